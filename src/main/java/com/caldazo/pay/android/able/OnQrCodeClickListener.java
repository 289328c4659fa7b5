/*
 * Declares three QR-code callbacks, each receiving a Dialog to act on.
 */
package com.caldazo.pay.android.able;

import android.app.Dialog;

public interface OnQrCodeClickListener {
    void onQrCodeClick(Dialog dialog);

    void onQrMaxCardShareClick(Dialog dialog);

    void onQrScannClick(Dialog dialog);
}

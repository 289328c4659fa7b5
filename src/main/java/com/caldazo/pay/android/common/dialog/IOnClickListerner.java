/*
 * Callback for a dialog button click that receives the clicked view, the dialog and a tag.
 */
package com.caldazo.pay.android.common.dialog;

import android.app.Dialog;
import android.view.View;

public interface IOnClickListerner {

    void onClickButton(View view, Dialog daialog, Object tag);
}

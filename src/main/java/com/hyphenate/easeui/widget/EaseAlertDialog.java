/*
 * Keeps the values passed to the constructor and binds them to the layout in onCreate, which runs
 * when the dialog is first shown. Both buttons close the dialog first and then report to the user
 * callback with the same Bundle. A null callback just closes the dialog.
 */
package com.hyphenate.easeui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.hyphenate.easeui.R;

/**
 * A confirm dialog: title (hidden when null), message, OK and, when asked for, Cancel. The user's
 * answer goes to the AlertDialogUser with the Bundle given.
 */
public class EaseAlertDialog extends Dialog {
    private final String title;
    private final String msg;
    private final Bundle bundle;
    private final AlertDialogUser user;
    private final boolean showCancel;

    public interface AlertDialogUser {
        void onResult(boolean confirmed, Bundle bundle);
    }

    public EaseAlertDialog(Context context, String title, String msg, Bundle bundle, AlertDialogUser user,
                           boolean showCancel) {
        super(context);
        this.title = title;
        this.msg = msg;
        this.bundle = bundle;
        this.user = user;
        this.showCancel = showCancel;
        // A touch outside closes the dialog, and nothing here reports that case to user.
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects window features requested after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.ease_alert_dialog);
        TextView titleView = (TextView) findViewById(R.id.ease_alert_title);
        TextView msgView = (TextView) findViewById(R.id.ease_alert_message);
        View cancel = findViewById(R.id.ease_alert_cancel);
        View ok = findViewById(R.id.ease_alert_ok);
        // An empty title hides the bar as well, not only a null one.
        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setText(title);
        }
        msgView.setText(msg);
        // When hidden, Cancel keeps its listener but cannot be tapped.
        cancel.setVisibility(showCancel ? View.VISIBLE : View.GONE);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is gone before onResult runs, so the callback sees it closed.
                dismiss();
                if (user != null) {
                    user.onResult(false, bundle);
                }
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (user != null) {
                    user.onResult(true, bundle);
                }
            }
        });
    }
}

/*
 * Confirmation popup built from window_logout, with a title, a cancel button and a confirm button.
 * Both buttons close the popup, and confirm then calls the given listener with the clicked view,
 * if there is one. The popup is focusable and outside-touchable, has a transparent background, and
 * uses AnimationFromMiddle.
 */
package com.caldazo.pay.android.common.dialog;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.caldazo.pay.android.R;

public class ShowMsgWindow extends PopupWindow {
    View contentView;

    public ShowMsgWindow(Context context, String title, final View.OnClickListener sureClick) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        ViewDataBinding bingding = DataBindingUtil.inflate(inflater, R.layout.window_logout, null, false);
        contentView = bingding.getRoot();
        ((TextView) contentView.findViewById(R.id.title)).setText(title);
        setContentView(contentView);
        this.sureClick = sureClick;
        initContentView();
        this.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        update();
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setAnimationStyle(R.style.AnimationFromMiddle);
    }

    /**
     * Read at click time; while it is null, confirm only closes the popup.
     */
    private View.OnClickListener sureClick;

    private void initContentView() {
        contentView.findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        contentView.findViewById(R.id.btnSure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup closes before the callback runs, matching the cancel button.
                dismiss();
                if (sureClick != null) {
                    sureClick.onClick(v);
                }
            }
        });
    }
}

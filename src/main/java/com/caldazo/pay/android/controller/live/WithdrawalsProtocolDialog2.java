/*
 * Displays a bundled HTML agreement page full screen on top of BaseDataBindingPayDialogFragment2;
 * WithdrawalsDialog2 opens it with "name" set to its language code plus "/withdrawals".
 */
package com.caldazo.pay.android.controller.live;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.common.click.ClickBinder;
import com.caldazo.pay.android.common.click.annotation.BindClick;
import com.caldazo.pay.android.common.component.BaseDataBindingPayDialogFragment2;
import com.caldazo.pay.android.databinding.DialogWithdrawalsProtocolBinding;

public class WithdrawalsProtocolDialog2 extends BaseDataBindingPayDialogFragment2<DialogWithdrawalsProtocolBinding> implements ClickBinder {


    @Override
    protected int getLayoutId() {
        return R.layout.dialog_withdrawals_protocol;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied in onCreate so the dialog is built with the light theme and no title bar.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Light_NoTitleBar);
    }

    @Override
    public void onStart() {
        super.onStart();
        // With no dialog, as when the fragment is not shown as one, there is no window to adjust.
        if (getDialog() == null) {
            return;
        }
        // Applies to the dialog's window: full size, transparent background, dim amount 0.
        Window window = getDialog().getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setDimAmount(0);
    }

    private String getName() {
        // Reads the asset path set by the caller; arguments must be supplied before the fragment
        // is shown.
        return getArguments().getString("name");
    }



    @Override
    protected void initData() {
        super.initData();
        mDataBinding.webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Keeps navigation inside this WebView; returning true marks the link as handled
                // here.
                view.loadUrl(url);
                return true;
            }
        });
        mDataBinding.webview.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Returning true swallows long presses, so the WebView's default long-press
                // behaviour does not start.
                return true;
            }
        });
        mDataBinding.webview.loadUrl("file:///android_asset/"+getName()+".html");
    }

    @BindClick({R.id.title_bar_left_view})
    @Override
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.title_bar_left_view:
                dismiss();
                break;
        }
    }


}

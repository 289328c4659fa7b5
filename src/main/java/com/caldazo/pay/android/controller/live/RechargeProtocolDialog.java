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
import com.caldazo.pay.android.common.component.BaseDataBindingPayDialogFragment;
import com.caldazo.pay.android.databinding.DialogRechargeProtocolBinding;

public class RechargeProtocolDialog extends BaseDataBindingPayDialogFragment<DialogRechargeProtocolBinding> implements ClickBinder {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A light theme without a title bar, applied in onCreate before the dialog is built.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Light_NoTitleBar);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog's own window, which exists once the dialog is started.
        Window window = getDialog().getWindow();
        // Stretches the window over the whole screen.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setBackgroundDrawableResource(R.color.transparent);
        //设置window背景
        window.setDimAmount(0f);
        //去除加载dialog之前的背景昏暗度
    }

    private String getName() {
        // Callers must put "name" in the arguments before showing the dialog, since both the
        // bundle and the key are read here without a fallback.
        return getArguments().getString("name");
    }

    @Override
    protected void initData() {
        super.initData();
        mDataBinding.webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true after loadUrl keeps every navigated link inside this WebView.
                view.loadUrl(url);
                return true;
            }
        });
        mDataBinding.webview.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Returning true consumes the long press, so the WebView's own long-press handling
                // does not run.
                return true;
            }
        });
        mDataBinding.webview.loadUrl("file:///android_asset/" + getName() + ".html");
    }

    @Override
    @BindClick({R.id.title_bar_left_view})
    public void onClickView(View v) {
        // Only the title bar's left view is bound, and it closes the dialog.
        switch (v.getId()) {
            case R.id.title_bar_left_view:
                dismiss();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_recharge_protocol;
    }

}

/*
 * Hosts one WebView built in code, with JavaScript and DOM storage turned on. The URL arrives
 * through initDataBundle, which must have run before onCreate reaches loadUrl; otherwise the view
 * stays blank. Back presses walk the page history first, and the WebView is destroyed with the
 * activity.
 */
package com.caldazo.pay.android.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the page given in the "URL" extra; links open in the same view and back walks the page
 * history before leaving.
 */
public class WebViewActivity extends BaseActivity {
    private String mUrl;
    private WebView mWebView;

    /**
     * Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that is
     * not itself an activity, such as the application.
     */
    public static void jump(Context context, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("URL", url);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mWebView = new WebView(this);
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // A plain WebViewClient keeps link navigation inside this view instead of passing it to an
        // outside browser.
        mWebView.setWebViewClient(new WebViewClient());
        setContentView(mWebView);
        // mUrl is filled only by initDataBundle; a missing or null "URL" extra leaves the page
        // empty.
        if (mUrl != null) {
            mWebView.loadUrl(mUrl);
        }
    }

    @Override
    public void initDataBundle(Bundle mBundle) {
        if (mBundle != null) {
            mUrl = mBundle.getString("URL");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Releases the WebView's resources when the screen goes away.
        if (mWebView != null) {
            mWebView.destroy();
        }
        super.onDestroy();
    }
}

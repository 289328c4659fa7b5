package com.caldazo.pay.android.controller.help;

import android.os.Bundle;
import android.webkit.WebView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.base.BaseActivity;

/**
 * One help topic: the page "help/<name>.html" of the app's assets, where name is the language
 * folder and file name that HelpListActivity passes ("en/qqkf"), under the topic's title.
 */
public class HelpDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_detail);
        setBackTitle(getIntent().getStringExtra("title"));
        WebView webView = (WebView) findViewById(R.id.help_web_view);
        webView.loadUrl("file:///android_asset/help/" + getIntent().getStringExtra("name") + ".html");
    }
}

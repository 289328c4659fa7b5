/*
 * Reuses ImActivity's contact screen, hiding the title bar's right view once the parent onCreate
 * has built the layout.
 */
package com.caldazo.pay.android.controller.chat;

import android.os.Bundle;
import android.view.View;

import com.caldazo.pay.android.R;

/**
 * <h1>SelectImActivity</h1>
 * IM选择联系人界面，隐藏标题栏右侧按钮
 */
public class SelectImActivity extends ImActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.title_bar_right_view).setVisibility(View.GONE);
    }
}

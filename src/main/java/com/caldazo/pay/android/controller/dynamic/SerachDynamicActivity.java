/*
 * Hosts the search screen: it finds the results fragment declared in its layout and forwards each
 * query from the keyboard's search action to it, while the title bar's left view goes back.
 */
package com.caldazo.pay.android.controller.dynamic;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.common.click.annotation.BindClick;
import com.caldazo.pay.android.common.view.OnlyToast;
import com.caldazo.pay.android.databinding.ActivitySerachDynamicBinding;
import com.caldazo.pay.android.preference.I18nPreference;
import com.caldazo.pay.android.utils.InputMethodUtil;

public class SerachDynamicActivity extends BaseFucnActivity<ActivitySerachDynamicBinding> {

    private SerachDynamicFragment fragment;

    public static void jump(Context context) {
        Intent intent = new Intent(context, SerachDynamicActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_serach_dynamic;
    }

    @Override
    protected void setWidgets() {
        super.setWidgets();
        // The cast requires the layout's content id to hold a SerachDynamicFragment.
        fragment = (SerachDynamicFragment) getFragmentManager().findFragmentById(R.id.content);

        mDataBinding.etSerach.setOnEditorActionListener(new TextView.OnEditorActionListener() {


            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Empty text shows a hint and stops. Text of only spaces passes this check, is
                    // trimmed to an empty string, and is then refused by serachDy with its own
                    // message.
                    if (TextUtils.isEmpty(v.getText())) {
                        OnlyToast.show(I18nPreference.getText("1925"));
                        return true;
                    }
                    InputMethodUtil.hideInputMethod(SerachDynamicActivity.this, mDataBinding.etSerach);
                    fragment.serachDy(v.getText().toString().trim());
                    return true;
                }
                // Returning true for every action consumes it, including actions other than
                // search.
                return true;
            }
        });

    }


    @BindClick(R.id.title_bar_left_view)
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.title_bar_left_view:
                onBackPressed();
                break;
        }
    }

}

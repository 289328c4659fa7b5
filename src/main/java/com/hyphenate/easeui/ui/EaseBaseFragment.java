package com.hyphenate.easeui.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * Once the view exists, the chat fragments find their views (initView) and then fill them
 * (setUpView).
 */
public abstract class EaseBaseFragment extends Fragment {

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        setUpView();
    }

    protected abstract void initView();

    protected abstract void setUpView();
}

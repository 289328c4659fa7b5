/*
 * Shows a confirmation message for a completed setting change and a button that goes back. The
 * message is chosen once in onCreate from the "setting_key" argument and only written into tvTips
 * after the view exists.
 */
package com.caldazo.pay.android.controller.mine.setting;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.base.BaseFragment;

public class SettingSuccessFragment extends BaseFragment
        implements View.OnClickListener, ISettingType {

    private TextView tvTips;
    private String tips;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, or without the key (getInt gives 0), the key stays 0 and is passed to
        // getSuccessTips as is.
        int settingKey = 0;
        if (getArguments() != null) {
            settingKey = getArguments().getInt("setting_key");
        }
        // Resolved early and kept in tips, because tvTips is only found in onViewCreated.
        tips = SettingTipHelper.getSuccessTips(settingKey);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_login_password_success, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        tvTips = (TextView) view.findViewById(R.id.tvTips);
        tvTips.setText(tips);

        view.findViewById(R.id.btnBack).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The back button acts like a system Back press on the host activity.
        getActivity().onBackPressed();
    }
}

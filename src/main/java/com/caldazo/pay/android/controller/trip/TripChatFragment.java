/*
 * Shows the trip chat screen. onCreateView inflates the fragment_trip_chat layout and then sets
 * the title bar text from the localized string looked up by key in I18nPreference. The success
 * callback only passes through to BaseFragment.
 */
package com.caldazo.pay.android.controller.trip;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.base.BaseFragment;
import com.caldazo.pay.android.preference.I18nPreference;
import com.caldazo.pay.android.service.Response;

public class TripChatFragment extends BaseFragment {

    private View contentView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSuccess(String code, Response response) {
        super.onSuccess(code, response);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the layout is not attached here and is returned for the
        // fragment to add.
        contentView = inflater.inflate(R.layout.fragment_trip_chat,null,false);
        initView();
        return contentView;
    }
    private void initView(){
        setTitle(contentView, I18nPreference.getText("1367"));
    }
}

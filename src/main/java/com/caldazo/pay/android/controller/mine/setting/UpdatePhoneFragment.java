/*
 * Inflates one of two layouts according to setting_key and sends the buttons of either layout to
 * one click handler, which either requests a verification code or submits the change through
 * doTask. target() and code() read whichever layout is active, so isPhone decides every branch.
 * Replies come back in onSuccess and onError, which hide the progress and show the server's
 * message; only a successful update finishes the host activity with RESULT_OK. For phones, the
 * nation picked in SelectNationActivity supplies nationId.
 */
package com.caldazo.pay.android.controller.mine.setting;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.base.BaseFragment;
import com.caldazo.pay.android.common.view.OnlyToast;
import com.caldazo.pay.android.controller.login.SelectNationActivity;
import com.caldazo.pay.android.databinding.FragmentUpdateEmailBinding;
import com.caldazo.pay.android.databinding.FragmentUpdatePhoneBinding;
import com.caldazo.pay.android.entity.login.NationInfo;
import com.caldazo.pay.android.preference.I18nPreference;
import com.caldazo.pay.android.service.Response;

import java.util.HashMap;
import java.util.Map;

/**
 * Changes the signed-in user's phone (setting_key 3) or email (setting_key 4): the new number or
 * address, a code sent to it, then the change.
 */
public class UpdatePhoneFragment extends BaseFragment implements View.OnClickListener {

    private static final int REQUEST_SELECTED_NATION = 200;

    /**
     * Fixed in onCreateView; only the binding that matches it is non-null afterwards.
     */
    private boolean isPhone;
    /**
     * Stays an empty string, and is sent that way, until a nation is picked.
     */
    private String nationId = "";
    private FragmentUpdatePhoneBinding phoneBinding;
    private FragmentUpdateEmailBinding emailBinding;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Missing arguments, a missing key or any value other than the email type all mean the
        // phone form.
        isPhone = getArguments() == null || getArguments().getInt("setting_key", ISettingType.SETTING_TYPE_PHONE) != ISettingType.SETTING_TYPE_EMAIL;
        if (isPhone) {
            phoneBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_update_phone, container, false);
            phoneBinding.btnNation.setOnClickListener(this);
            phoneBinding.btnCode.setOnClickListener(this);
            phoneBinding.btnNext.setOnClickListener(this);
            return phoneBinding.getRoot();
        }
        emailBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_update_email, container, false);
        emailBinding.btnCode.setOnClickListener(this);
        emailBinding.btnNext.setOnClickListener(this);
        return emailBinding.getRoot();
    }

    private String target() {
        // The email layout's address field is bound as etPhone too, so one expression serves both
        // forms.
        return (isPhone ? phoneBinding.etPhone : emailBinding.etPhone).getText().toString().trim();
    }

    private String code() {
        return (isPhone ? phoneBinding.etCode : emailBinding.etCode).getText().toString().trim();
    }

    @Override
    public void onClick(View v) {
        // Only the phone layout has a nation button, so isPhone is tested first to avoid reading
        // the null phone binding in email mode.
        if (isPhone && v == phoneBinding.btnNation) {
            startActivityForResult(new Intent(getActivity(), SelectNationActivity.class), REQUEST_SELECTED_NATION);
        } else if (v == (isPhone ? phoneBinding.btnCode : emailBinding.btnCode)) {
            sendCode();
        } else {
            // Only the code and next buttons remain registered with this listener, so anything
            // else is the next button.
            update();
        }
    }

    private void sendCode() {
        if (TextUtils.isEmpty(target())) {
            // The toast text is a localized string looked up by key, a different key for each
            // form.
            OnlyToast.show(I18nPreference.getText(isPhone ? "1562" : "1743"));
            return;
        }
        Map<String, String> map = new HashMap<>();
        if (isPhone) {
            map.put("mobile", target());
            map.put("nationId", nationId);
            // The phone request also carries the nation, because the same number can exist in
            // several countries; the email request needs only the address.
            doTask("sendVerifyCodeOnly", map);
        } else {
            map.put("email", target());
            doTask("sendEmailcode", map);
        }
        // The progress is shown after the request is issued and is hidden again in onSuccess or
        // onError.
        showProgress();
    }

    private void update() {
        // Both the target and the code must be filled in; an empty one of either shows the same
        // toast as sendCode.
        if (TextUtils.isEmpty(target()) || TextUtils.isEmpty(code())) {
            OnlyToast.show(I18nPreference.getText(isPhone ? "1562" : "1743"));
            return;
        }
        Map<String, String> map = new HashMap<>();
        if (isPhone) {
            map.put("mobile", target());
            map.put("mobileCode", code());
            map.put("nationId", nationId);
            // The phone update sends the code as mobileCode, the email update as code, each
            // matching its own server task.
            doTask("updatePhoneById", map);
        } else {
            map.put("email", target());
            map.put("code", code());
            doTask("updateEmailById", map);
        }
        showProgress();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_SELECTED_NATION) {
            NationInfo nationInfo = (NationInfo) data.getSerializableExtra("NationInfo");
            // Only the phone form starts this request, so the phone binding exists here.
            nationId = nationInfo.nationId;
            phoneBinding.tvNation.setText(nationInfo.title);
        }
    }

    @Override
    public void onSuccess(String task, Response result) {
        super.onSuccess(task, result);
        dismissProgress();
        OnlyToast.show(result.msg == null ? "" : result.msg);
        // A successful code request only shows the message and keeps the form open; an update
        // result closes the host screen.
        if ("updatePhoneById".equals(task) || "updateEmailById".equals(task)) {
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
    }

    @Override
    public void onError(String task, Response result) {
        super.onError(task, result);
        dismissProgress();
        // result may be null on an error, so both it and its message are checked before the toast.
        OnlyToast.show(result == null || result.msg == null ? "" : result.msg);
    }
}

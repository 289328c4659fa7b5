/*
 * Lets a user change the pay password with the same three-field form as the login password screen.
 * It submits an "updatePayPassword" task and, on success, stores the new pay password locally and
 * closes the screen without logging out. afterTextChanged shows each field's clear icon only while
 * it has trimmed text, and enables btnNext only when all three fields do. A click on btnNext runs
 * checkInputPassword and, if it passes, updatePayPassword. Values move between methods through the
 * oldPass, newPass and repeatPass fields, which both the checks and the watcher refresh from the
 * fields.
 */
package com.caldazo.pay.android.controller.mine.setting;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.base.BaseFragment;
import com.caldazo.pay.android.common.view.OnlyToast;
import com.caldazo.pay.android.preference.I18nPreference;
import com.caldazo.pay.android.preference.LoginPreference;
import com.caldazo.pay.android.service.Response;

import java.util.HashMap;
import java.util.Map;

public class SettingPayPasswordFragment extends BaseFragment
        implements View.OnClickListener, TextWatcher, ISettingType {

    private View mView;
    private EditText etOldPassword, etNewPassword, etRepeatNewPassword;
    private Button btnNext;
    private ImageView imgOldPassword, imgNewPassword, imgRepeatNewPassword;
    /**
     * onSuccess saves newPass, so it holds whatever the last read of the new-password field left.
     */
    private String oldPass, newPass, repeatPass;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_pay_password, container, false)
                .getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Stored for the view lookups in afterTextChanged.
        mView = view;

        etOldPassword = (EditText) view.findViewById(R.id.etOldPassword);
        etNewPassword = (EditText) view.findViewById(R.id.etNewPassword);
        etRepeatNewPassword = (EditText) view.findViewById(R.id.etRepeatNewPassword);
        // All three fields share this watcher, which rereads every field on each change.
        etOldPassword.addTextChangedListener(this);
        etNewPassword.addTextChangedListener(this);
        etRepeatNewPassword.addTextChangedListener(this);

        btnNext = (Button) view.findViewById(R.id.btnNext);
        btnNext.setOnClickListener(this);

        imgOldPassword = (ImageView) view.findViewById(R.id.imgOldPassword);
        imgNewPassword = (ImageView) view.findViewById(R.id.imgNewPassword);
        imgRepeatNewPassword = (ImageView) view.findViewById(R.id.imgRepeatNewPassword);
        imgOldPassword.setOnClickListener(this);
        imgNewPassword.setOnClickListener(this);
        imgRepeatNewPassword.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnNext:
                // Submission waits for all checks; a failing check shows its own toast instead.
                if (checkInputPassword()) {
                    updatePayPassword();
                }
                break;
            case R.id.imgOldPassword:
                // Setting empty text fires afterTextChanged, which also disables btnNext.
                etOldPassword.setText("");
                imgOldPassword.setVisibility(View.INVISIBLE);
                break;
            case R.id.imgNewPassword:
                etNewPassword.setText("");
                imgNewPassword.setVisibility(View.INVISIBLE);
                break;
            case R.id.imgRepeatNewPassword:
                etRepeatNewPassword.setText("");
                imgRepeatNewPassword.setVisibility(View.INVISIBLE);
                break;
        }
    }

    @Override
    public void onSuccess(String task, Response result) {
        super.onSuccess(task, result);
        dismissProgress();
        OnlyToast.show(result.msg);
        // The save happens only for this task name, while the finish below runs for any successful
        // task.
        if (task.equals("updatePayPassword")) {
            LoginPreference.savePayPassword(newPass);
        }

        // The host activity closes on success, so the user leaves the form.
        getActivity().finish();
    }

    private void updatePayPassword() {
        showProgress();
        Map<String, String> param = new HashMap<>();
        param.put("customerId",
                LoginPreference.getCustomerId());
        // The pay task uses its own parameter names, oldPayPassword and newPayPassword, alongside
        // the stored customer id.
        param.put("oldPayPassword", oldPass);
        param.put("newPayPassword", newPass);
        doTask("updatePayPassword", param);
    }

    /**
     * Same rules as the login form. The old password and then the new one must each be at least
     * six characters after trim, and the new one must equal the repeat; the first failure shows
     * one toast and stops. Example: old "654321" with new "12345" (five characters) fails the
     * second check even if the repeat matches.
     */
    private boolean checkInputPassword() {
        oldPass = etOldPassword.getText().toString().trim();
        newPass = etNewPassword.getText().toString().trim();
        repeatPass = etRepeatNewPassword.getText().toString().trim();
        if (oldPass.length() < 6) {
            OnlyToast.show(I18nPreference.getText("1337") + I18nPreference.getText("2305"));
            return false;
        } else if (newPass.length() < 6) {
            OnlyToast.show(I18nPreference.getText("1687") + I18nPreference.getText("2305"));
            return false;
        } else if (!TextUtils.equals(newPass, repeatPass)) {
            OnlyToast.show(I18nPreference.getText("1880"));
            return false;
        }
        return true;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Counts the fields that are non-empty once trimmed.
        int textNum = 0;
        oldPass = etOldPassword.getText().toString().trim();
        newPass = etNewPassword.getText().toString().trim();
        repeatPass = etRepeatNewPassword.getText().toString().trim();
        View v = mView.findViewById(R.id.imgOldPassword);
        if (TextUtils.isEmpty(oldPass)) {
            v.setVisibility(View.INVISIBLE);
        } else {
            v.setVisibility(View.VISIBLE);
            textNum++;
        }
        v.postInvalidate();

        v = mView.findViewById(R.id.imgNewPassword);
        if (TextUtils.isEmpty(newPass)) {
            v.setVisibility(View.INVISIBLE);
        } else {
            v.setVisibility(View.VISIBLE);
            textNum++;
        }
        v.postInvalidate();

        v = mView.findViewById(R.id.imgRepeatNewPassword);
        if (TextUtils.isEmpty(repeatPass)) {
            v.setVisibility(View.INVISIBLE);
        } else {
            v.setVisibility(View.VISIBLE);
            textNum++;
        }
        v.postInvalidate();

        v = mView.findViewById(R.id.btnNext);
        // Fewer than 3 filled fields keeps the button off. For example, all three filled with "a"
        // give 3 and enable it, though checkInputPassword will still reject that short input.
        if (textNum < 3) {
            v.setEnabled(false);
        } else {
            v.setEnabled(true);
        }
        v.postInvalidate();
    }
}

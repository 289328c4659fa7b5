/*
 * Email registration form: it collects nation, email, password and confirmation, verification
 * code, sex and an agent flag into a User and checks them locally. It then submits them as the
 * "register" task. A text watcher on the four inputs toggles their clear icons and enables the
 * submit button. The nation comes back from SelectNationActivity through onActivityResult with
 * request code 200, which the host activity forwards. On a successful register it opens
 * LoginActivity with the email prefilled and finishes the host.
 */
package com.caldazo.pay.android.controller.login;

import android.databinding.DataBindingUtil;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.base.BaseFragment;
import com.caldazo.pay.android.entity.User;
import com.caldazo.pay.android.entity.login.NationInfo;
import com.caldazo.pay.android.preference.I18nPreference;
import com.caldazo.pay.android.service.Response;
import com.caldazo.pay.android.utils.PatternUtils;
import com.caldazo.pay.android.utils.ToolUtils;
import com.talrirel.ui.login.LoginActivity;

public class RegisterEmailFragment extends BaseFragment implements View.OnClickListener {

    private View contentView;
    private CheckBox checkbox;
    private Button loginButton;
    private ImageView codeValImageView;
    private EditText codeEditText;
    /**
     * Cast in onCreate, so the fragment must be hosted by RegisterActivity or the cast throws.
     */
    private RegisterActivity activity;
    private ImageView accountImageView, passwordImageView, passwordValImageView;
    private EditText accountEditText, passwordEditText, passwordValEditText;
    private RadioGroup radio_group;
    private RadioButton rodioBoy, radioGirl;
    private TextView nationTextView;
    /**
     * Null until a nation is picked; register refuses to submit without it.
     */
    private String nationId;
    /**
     * Created in initView and filled in by the radio listener and by register.
     */
    private User user;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView = DataBindingUtil.inflate(inflater, R.layout.fragment_register_email, null, false).getRoot();
        initView();
        return contentView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (RegisterActivity) getActivity();
    }

    private void initView() {
        user = new User();
        // "0" matches the default checked radio_boy below, so sex is set even if the user never
        // touches the group.
        user.sex = "0";
        checkbox = (CheckBox) contentView.findViewById(R.id.check_box);
        radio_group = (RadioGroup) contentView.findViewById(R.id.radio_group);
        rodioBoy = (RadioButton) contentView.findViewById(R.id.radio_boy);
        radioGirl = (RadioButton) contentView.findViewById(R.id.radio_girl);
        radio_group.check(R.id.radio_boy);
        radio_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == rodioBoy.getId()) {
                    // Boy maps to "0" and girl to "1".
                    user.sex = "0";
                } else if (checkedId == radioGirl.getId()) {
                    user.sex = "1";
                }
            }
        });

        accountEditText = (EditText) contentView.findViewById(R.id.et_account);
        passwordEditText = (EditText) contentView.findViewById(R.id.et_password);
        passwordValEditText = (EditText) contentView.findViewById(R.id.et_password_val);
        codeEditText = ((EditText) contentView.findViewById(R.id.code_et));

        accountImageView = (ImageView) contentView.findViewById(R.id.img_account);
        passwordImageView = (ImageView) contentView.findViewById(R.id.img_password);
        passwordValImageView = (ImageView) contentView.findViewById(R.id.img_password_val);
        codeValImageView = (ImageView) contentView.findViewById(R.id.clear_code_iv);

        accountImageView.setOnClickListener(this);
        passwordImageView.setOnClickListener(this);
        passwordValImageView.setOnClickListener(this);
        codeValImageView.setOnClickListener(this);
        loginButton = (Button) contentView.findViewById(R.id.btn_login);
        loginButton.setOnClickListener(this);

        contentView.findViewById(R.id.btn_nation).setOnClickListener(this);
        nationTextView = (TextView) contentView.findViewById(R.id.tv_nation);

        // One watcher is shared by all four fields; every edit reruns isShowSign.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                isShowSign();
            }
        };
        accountEditText.addTextChangedListener(textWatcher);
        passwordEditText.addTextChangedListener(textWatcher);
        passwordValEditText.addTextChangedListener(textWatcher);
        codeEditText.addTextChangedListener(textWatcher);
    }

    private void isShowSign() {
        // Counts the non-empty fields among account, password and confirmation; the code field
        // only toggles its icon.
        int count = 0;

        if (!TextUtils.isEmpty(accountEditText.getText().toString())) {
            count++;
            accountImageView.setVisibility(View.VISIBLE);
        } else {
            // The account icon keeps its space when hidden (INVISIBLE); the others collapse
            // (GONE).
            accountImageView.setVisibility(View.INVISIBLE);
        }

        if (!TextUtils.isEmpty(passwordEditText.getText().toString())) {
            count++;
            passwordImageView.setVisibility(View.VISIBLE);
        } else {
            passwordImageView.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(passwordValEditText.getText().toString())) {
            count++;
            passwordValImageView.setVisibility(View.VISIBLE);
        } else {
            passwordValImageView.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(codeEditText.getText().toString())) {
            codeValImageView.setVisibility(View.VISIBLE);
        } else {
            codeValImageView.setVisibility(View.GONE);
        }

        // Needs all three counted fields; for example, account and password filled with
        // confirmation empty gives count 2 and a disabled button.
        if (count > 2) {
            loginButton.setEnabled(true);
        } else {
            loginButton.setEnabled(false);
        }
    }

    public void clearText(View view) {
        switch (view.getId()) {
            case R.id.img_account:
                accountEditText.setText("");
                break;
            case R.id.img_password:
                passwordEditText.setText("");
                break;
            case R.id.img_password_val:
                passwordValEditText.setText("");
                break;
            case R.id.clear_code_iv:
                // Setting empty text fires the watcher, which also hides the icon and re-evaluates
                // the button.
                codeEditText.setText("");
                break;
        }
        view.setVisibility(View.INVISIBLE);
        view.postInvalidate();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login:
                register();
                break;
            case R.id.btn_nation:
                seletionNation();
                break;
            // The only other views using this listener are the four clear icons, so default routes
            // them to clearText.
            default:
                clearText(v);
                break;
        }
    }

    /**
     * 注册
     */
    private void register() {
        // Checks run in order: nation, password length, confirmation length, match, then the email
        // format; the first failure shows a toast and stops.
        if (TextUtils.isEmpty(nationId)) {
            showToast(I18nPreference.getText("1235"));
            return;
        }
        user.nationId = nationId;
        user.email = accountEditText.getText().toString();
        user.pwd = passwordEditText.getText().toString();
        user.repwd = passwordValEditText.getText().toString();
        // Only the code is trimmed; the email and passwords are sent as typed.
        user.code = codeEditText.getText().toString().trim();
        // Minimum six characters; for example, "12345" is rejected.
        if (user.pwd.length() < 6) {
            showToast(I18nPreference.getText("1386") + I18nPreference.getText("2305"));
            return;
        }
        if (user.repwd.length() < 6) {
            showToast(I18nPreference.getText("1466") + I18nPreference.getText("2305"));
            return;
        }
        if (!user.pwd.contentEquals(user.repwd)) {
            showToast(I18nPreference.getText("1880"));
            return;
        }
        user.registType = "1";
        user.deviceNumber = ToolUtils.getDeviceId();
        user.isAgent = checkbox.isChecked() ? "1" : "0";

        // The format check runs only when the text contains '@'; input without '@' is submitted
        // unchecked.
        if (user.email.contains("@")) {
            if (!PatternUtils.isEmail(user.email)) {
                showToast(I18nPreference.getText("2304"));
                return;
            }
        }
        showProgress();
        doTask("register", user);
    }

    @Override
    public void onSuccess(String reqType, Response response) {
        super.onSuccess(reqType, response);
        // Only the "register" result is handled here; other request types reach just the base
        // handler.
        if (reqType.equals("register")) {
            dismissProgress();
            showToast(response.msg.toString());
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            // The typed email is passed as the "account" extra.
            intent.putExtra("account", accountEditText.getText().toString());
            startActivity(intent);
            activity.finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 200 matches seletionNation; data is read without a null check.
        if (resultCode == activity.RESULT_OK && requestCode == 200) {
            NationInfo info = (NationInfo) data.getSerializableExtra("NationInfo");
            nationId = info.nationId;
            nationTextView.setText(info.title);
            nationTextView.setTextColor(Color.WHITE);
        }
    }

    private void seletionNation() {
        showProgress();
        // The nation list is requested through the host activity, then the picker opens for result
        // 200.
        activity.doTask("getNations", "");
        presentResultController(SelectNationActivity.class, null, 200);
    }
}

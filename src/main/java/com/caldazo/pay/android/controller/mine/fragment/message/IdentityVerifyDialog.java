/*
 * A dialog that collects a name, phone, identity type and identification number, then submits
 * them. Each of the four fields has a text watcher; afterTextChanged toggles each clear icon and
 * enables save only when all four are non-empty. The identity type comes from a server list shown
 * in a picker: the picker writes the display name into the text view and the code into
 * identityType. On a successful submit the values are saved to LoginPreference, the listener hears
 * true, and the dialog closes.
 */
package com.caldazo.pay.android.controller.mine.fragment.message;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.api.req.RetrofitClient;
import com.caldazo.pay.android.api.req.SimpleSubscriber;
import com.caldazo.pay.android.api.resp.constants.SubConstant;
import com.caldazo.pay.android.common.click.ClickBinder;
import com.caldazo.pay.android.common.click.ClickUtils;
import com.caldazo.pay.android.common.click.annotation.BindClick;
import com.caldazo.pay.android.common.view.OnlyToast;
import com.caldazo.pay.android.databinding.DialogIdentityVerifyBinding;
import com.caldazo.pay.android.preference.CommonPreference;
import com.caldazo.pay.android.preference.LoginPreference;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class IdentityVerifyDialog extends Dialog implements ClickBinder, TextWatcher {

    private Context mContext;
    private DialogIdentityVerifyBinding mDataBinding;
    private OnAuthenticationListener onAuthenticationListener;
    /**
     * Null until a type is picked in showTagType. Clearing the type text does not reset it, but
     * save stays disabled until a new pick fills the text again.
     */
    private String identityType;


    public IdentityVerifyDialog(Context context) {
        super(context);
        // Must run before setContentView in init, because Android rejects window feature requests
        // after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.mContext = context;
        init();
    }

    private void init() {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        mDataBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_identity_verify, null, false);
        // Connects this dialog's @BindClick handler to the inflated binding's views.
        ClickUtils.invokeClick(this, mDataBinding);
        setContentView(mDataBinding.getRoot());
        Window window = getWindow();
        // Set after setContentView: full width and content height. The transparent background
        // leaves only the layout's own drawing visible.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawableResource(R.color.transparent);
        initData();
    }

    @BindClick({R.id.close_iv, R.id.save_bt, R.id.name_iv,
            R.id.phone_iv, R.id.identity_type_iv,
            R.id.paper_sel, R.id.identificationNumber_iv})
    @Override
    public void onClickView(View view) {
        // The clear icons only empty their field. The watcher then hides that icon and disables
        // save, because the count drops below 4.
        switch (view.getId()) {
            case R.id.close_iv:
                dismiss();
                break;
            case R.id.paper_sel:
                reqTagList();
                break;
            case R.id.name_iv:
                mDataBinding.nameEt.setText("");
                break;
            case R.id.phone_iv:
                mDataBinding.phoneEt.setText("");
                break;
            case R.id.identity_type_iv:
                mDataBinding.identityTypeTv.setText("");
                break;
            case R.id.identificationNumber_iv:
                mDataBinding.identificationNumberEt.setText("");
                break;
            case R.id.save_bt:
                reqAddLinkageIdentity();
                break;
        }
    }

    /**
     * The type TextView is watched too, so a pick made in showTagType also updates the save
     * button.
     */
    private void initData() {
        mDataBinding.nameEt.addTextChangedListener(this);
        mDataBinding.phoneEt.addTextChangedListener(this);
        mDataBinding.identificationNumberEt.addTextChangedListener(this);
        mDataBinding.identityTypeTv.addTextChangedListener(this);
    }

    private void reqTagList() {
        // Converts the stored language id to a string for the query that fetches the
        // "identityType" constants.
        String languageId = CommonPreference.getLanguageId() + "";
        RetrofitClient.getApiService()
                .selectSubConstantsListByCode(languageId, "identityType")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<SubConstant>>() {
                    @Override
                    public void onSuccess(String msg, List<SubConstant> data) {
                        super.onSuccess(msg, data);
                        showTagType(data);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        OnlyToast.show(msg);
                    }
                });
    }

    private void showTagType(final List<SubConstant> data) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        // ArrayAdapter shows each SubConstant through its toString, and the row index i maps back
        // into data.
        ArrayAdapter<SubConstant> myStringArrayAdapter = new ArrayAdapter<SubConstant>(mContext, android.R.layout.simple_list_item_1,
                android.R.id.text1, data);
        builder.setAdapter(myStringArrayAdapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // setText fires afterTextChanged immediately, which recounts the fields and may
                // enable save before identityType is assigned below.
                mDataBinding.identityTypeTv.setText(data.get(i).getDictName());
                if (!TextUtils.isEmpty(getIdentityType())) {
                    mDataBinding.identityTypeIv.setVisibility(View.VISIBLE);
                } else {
                    mDataBinding.identityTypeIv.setVisibility(View.GONE);
                }
                // The value sent to the server is dictValue, while the text view holds dictName.
                identityType = data.get(i).getDictValue();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    private String getIdentityType() {
        return mDataBinding.identityTypeTv.getText().toString();
    }

    private String getPhoneEt() {
        return mDataBinding.phoneEt.getText().toString();
    }

    private String getNameEt() {
        return mDataBinding.nameEt.getText().toString();
    }

    private String getEtIdentificationNumber() {
        return mDataBinding.identificationNumberEt.getText().toString();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {

        // Counts non-empty fields. Only 4 of 4 enables save.
        int conut = 0;
        View nameIv = findViewById(R.id.name_iv);
        if (TextUtils.isEmpty(getNameEt())) {
            // INVISIBLE rather than GONE keeps each icon's space, so the layout does not shift
            // while typing.
            nameIv.setVisibility(View.INVISIBLE);
        } else {
            nameIv.setVisibility(View.VISIBLE);
            conut++;
        }
        nameIv.postInvalidate();

        View phoneIv = findViewById(R.id.phone_iv);
        if (TextUtils.isEmpty(getPhoneEt())) {
            phoneIv.setVisibility(View.INVISIBLE);
        } else {
            phoneIv.setVisibility(View.VISIBLE);
            conut++;
        }
        phoneIv.postInvalidate();

        View identityTypeIv = findViewById(R.id.identity_type_iv);
        if (TextUtils.isEmpty(getIdentityType())) {
            identityTypeIv.setVisibility(View.INVISIBLE);
        } else {
            identityTypeIv.setVisibility(View.VISIBLE);
            conut++;
        }
        identityTypeIv.postInvalidate();

        View identificationNumberIv = findViewById(R.id.identificationNumber_iv);
        if (TextUtils.isEmpty(getEtIdentificationNumber())) {
            identificationNumberIv.setVisibility(View.INVISIBLE);
        } else {
            identificationNumberIv.setVisibility(View.VISIBLE);
            conut++;
        }
        identificationNumberIv.postInvalidate();

        // Example: name, phone and number filled but no type picked gives a count of 3, so save
        // stays disabled.
        if (conut < 4) {
            mDataBinding.saveBt.setEnabled(false);
        } else {
            mDataBinding.saveBt.setEnabled(true);
        }

    }

    private void reqAddLinkageIdentity() {
        // Values are captured when save is clicked. The success callback stores exactly what was
        // sent, even if the fields change while the request runs.
        final String checkCardName = getNameEt();
        final String checkPhone = getPhoneEt();
        final String checkCardNo = getEtIdentificationNumber();
        final String checkCardTypeName = getIdentityType();
        final String checkCardType = identityType;
        // Sends the identityType field, which holds the same code captured in checkCardType.
        RetrofitClient.getApiService()
                .addLinkageIdentity(checkCardName, checkPhone, checkCardNo, identityType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                    }

                    @Override
                    public void onSuccess(String msg, Object data) {
                        super.onSuccess(msg, data);
                        OnlyToast.show(msg);
                        // The saved values include both the type code and its display name,
                        // alongside the card number, name and phone.
                        LoginPreference.saveAuthenticationMsg(checkCardType, checkCardTypeName, checkCardNo, checkCardName, checkPhone);
                        if (onAuthenticationListener != null) {
                            onAuthenticationListener.onAuthentication(true);
                        }
                        dismiss();
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // On failure the dialog stays open with its fields intact, and the
                        // listener is not called.
                        super.onFail(code, msg);
                        OnlyToast.show(msg);
                    }
                });
    }


    /**
     * Returns this so it can be chained after the constructor; a null listener is skipped on
     * success.
     */
    public IdentityVerifyDialog setOnAuthentication(OnAuthenticationListener onAuthenticationListener) {
        this.onAuthenticationListener = onAuthenticationListener;
        return this;
    }

    public interface OnAuthenticationListener {
        void onAuthentication(boolean isSuccess);
    }

}

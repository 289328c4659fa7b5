/*
 * Lets the user choose a language, a currency and, if they have any, a store, then requests a
 * payment QR code and opens StoreQrCodeDetailActivity with it. setWidgets seeds the language and
 * currency from CommonPreference, and initData fetches the store list. The language and currency
 * lists are fetched on the first tap of their rows and cached after that. Each list is shown
 * through showSelectDialog, which maps the picked label back to its object. That object is written
 * to the data binding, which holds the current selection for the create request.
 */
package com.caldazo.pay.android.controller.scan;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.api.req.RetrofitClient;
import com.caldazo.pay.android.api.req.SimpleSubscriber;
import com.caldazo.pay.android.api.resp.language.LanguageInfo;
import com.caldazo.pay.android.common.PickerView;
import com.caldazo.pay.android.common.click.ClickBinder;
import com.caldazo.pay.android.common.click.annotation.BindClick;
import com.caldazo.pay.android.common.component.BaseDataBindingActivity;
import com.caldazo.pay.android.common.dialog.IOnClickListerner;
import com.caldazo.pay.android.common.dialog.IPickerResultHandler;
import com.caldazo.pay.android.common.dialog.SelectDailog;
import com.caldazo.pay.android.common.view.OnlyToast;
import com.caldazo.pay.android.databinding.ActivityStoreQrcodeCreateBinding;
import com.caldazo.pay.android.entity.home.CurrencyTypeInfo;
import com.caldazo.pay.android.entity.home.ProduceInfo;
import com.caldazo.pay.android.preference.CommonPreference;
import com.caldazo.pay.android.preference.I18nPreference;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 创建二维码activity
 */
public class StoreQrcodeCreateActivity extends BaseDataBindingActivity<ActivityStoreQrcodeCreateBinding> implements ClickBinder {

    /**
     * Type codes passed to showSelectDialog; each one picks the dialog title and the list that the
     * picked label is matched against.
     */
    private static final int SELECT_LANGUAGE = 1;
    private static final int SELECT_CURRENCY = 2;
    private static final int SELECT_STORE = 3;

    /**
     * The cached lists stay null until their request succeeds.
     */
    private List<LanguageInfo> mLanguageList;
    private List<CurrencyTypeInfo> mCurrencyList;
    private List<ProduceInfo> mStoreList;
    /**
     * Held so that onDestroy can unsubscribe and stop callbacks from touching a destroyed
     * activity.
     */
    private Subscription mLanguageSubscription;
    private Subscription mCurrencySubscription;

    @Override
    protected void setActivityAttributes() {
        super.setActivityAttributes();
        setTranslucentStatusBar();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_qrcode_create;
    }

    @Override
    protected void onDestroy() {
        // Either subscription may still be null, because each request is sent only on the first
        // tap of its row.
        if (mLanguageSubscription != null) {
            mLanguageSubscription.unsubscribe();
        }
        if (mCurrencySubscription != null) {
            mCurrencySubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    protected void initData() {
        super.initData();
        reqStoreList();
    }

    @Override
    protected void setWidgets() {
        super.setWidgets();
        // Only the id and code are set: the code preselects the language dialog item, and the id
        // is sent by reqGetCustomerPayQRCode.
        LanguageInfo languageInfo = new LanguageInfo();
        languageInfo.setId(CommonPreference.getLanguageId());
        languageInfo.setCode(CommonPreference.getLanguageCodeFull());
        mDataBinding.setLanguage(languageInfo);

        // The code serves both as the preselected dialog item and as the currency parameter of the
        // create request.
        CurrencyTypeInfo currencyTypeInfo = new CurrencyTypeInfo();
        currencyTypeInfo.id = (CommonPreference.getCurrencyId());
        currencyTypeInfo.code = (CommonPreference.getCurrencyCode());
        mDataBinding.setCurrency(currencyTypeInfo);
    }

    @Override
    @BindClick({R.id.title_bar_left_view, R.id.language_tv, R.id.currency_tv, R.id.store_tv, R.id.create_btn})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.title_bar_left_view:
                finish();
                break;
            case R.id.language_tv:
                // With no cached list, the row fetches the list instead, and a successful fetch
                // opens the dialog itself. If the result is empty, no dialog opens and the next
                // tap fetches again.
                if (isListHasData(mLanguageList)) {
                    showLanguageDialog();
                } else {
                    reqLanguageList();
                }
                break;
            case R.id.currency_tv:
                if (isListHasData(mCurrencyList)) {
                    showCurrencyDialog();
                } else {
                    reqCurrency();
                }
                break;
            case R.id.store_tv:
                // Nothing is fetched here; while the store list is null or empty the tap does
                // nothing.
                showStoreList();
                break;
            case R.id.create_btn:
                reqGetCustomerPayQRCode();

                break;
            default:
                break;
        }
    }

    /**
     * 获取语言列表
     */
    private void reqLanguageList() {
        // Runs on the io scheduler with callbacks on the main thread. Failures go only to
        // SimpleSubscriber's own handling, since onFail is not overridden here.
        mLanguageSubscription = RetrofitClient.getApiService().getLanguageList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<LanguageInfo>>() {
                    @Override
                    public void onSuccess(List<LanguageInfo> result) {
                        super.onSuccess(result);
                        mLanguageList = result;
                        showLanguageDialog();
                    }
                });
    }

    private void showLanguageDialog() {
        if (isListHasData(mLanguageList)) {
            List<String> languageNames = new ArrayList<>();
            for (LanguageInfo languageInfo : mLanguageList) {
                // Codes serve as the labels, and onPickerResult matches them back by equality, so
                // with duplicate codes the first entry wins.
                languageNames.add(languageInfo.getCode());
            }
            showSelectDialog(SELECT_LANGUAGE, languageNames, mDataBinding.getLanguage().getCode());
        }
    }

    private boolean isListHasData(List<?> list) {
        // Treats null and empty the same, so an empty server result counts as no data.
        return list != null && !list.isEmpty();
    }

    private void reqCurrency() {
        mCurrencySubscription = RetrofitClient.getApiService().currency().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<CurrencyTypeInfo>>() {

                    @Override
                    public void onSuccess(List<CurrencyTypeInfo> result) {
                        super.onSuccess(result);
                        mCurrencyList = result;
                        showCurrencyDialog();
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        // Shows the server's failure message.
                        OnlyToast.show(msg);
                    }
                });
    }

    private void showCurrencyDialog() {
        if (isListHasData(mCurrencyList)) {
            List<String> currencyNames = new ArrayList<>();
            for (CurrencyTypeInfo currencyTypeInfo : mCurrencyList) {
                currencyNames.add(currencyTypeInfo.getCode());
            }
            showSelectDialog(SELECT_CURRENCY, currencyNames, mDataBinding.getCurrency().code);
        }
    }

    private void reqStoreList() {
        RetrofitClient.getApiService().selectMchListByMemberId().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<ProduceInfo>>() {
                    @Override
                    public void onSuccess(List<ProduceInfo> result) {
                        super.onSuccess(result);
                        mStoreList = result;
                        // A non-empty list shows the store row and preselects the first store. An
                        // empty list leaves isShowStore unset, so the create request sends an
                        // empty store id.
                        if (!mStoreList.isEmpty()) {
                            mDataBinding.setIsShowStore(true);
                            mDataBinding.setStore(result.get(0));
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                    }
                });
    }

    private void showStoreList() {
        if (isListHasData(mStoreList)) {
            List<String> storeNames = new ArrayList<>();
            for (ProduceInfo produceInfo : mStoreList) {
                // Merchant names are the labels, so if two stores share a name, picking it selects
                // the first one.
                storeNames.add(produceInfo.merchantName);
            }
            // getStore() is set here, because this branch runs only when reqStoreList already
            // bound the first store.
            showSelectDialog(SELECT_STORE, storeNames, mDataBinding.getStore().merchantName);
        }
    }

    private void reqGetCustomerPayQRCode() {
        String currency = mDataBinding.getCurrency().code;
        // The store id is sent only while the store row is shown, and an empty string otherwise.
        // The request carries the currency code, the store id and the chosen language.
        String storeId = mDataBinding.getIsShowStore() ? mDataBinding.getStore().getId() : "";
        // The language id becomes text by concatenation; for example, id 3 is sent as "3".
        RetrofitClient.getApiService().getCustomerPayQRCode(currency, storeId, mDataBinding.getLanguage().getId() + "").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<String>() {
                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        // The returned string is the QR code address, passed on as the detail
                        // page's "qrcodeUrl" extra.
                        openDetailActivity(result);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        OnlyToast.show(msg);
                    }
                });
    }

    private void openDetailActivity(String qrcodeUrl) {
        Intent intent = new Intent(StoreQrcodeCreateActivity.this, StoreQrCodeDetailActivity.class);
        intent.putExtra("qrcodeUrl", qrcodeUrl);
        // The store stays null when no store list was loaded, and the detail page then binds null.
        intent.putExtra("store", mDataBinding.getStore());
        intent.putExtra("currency", mDataBinding.getCurrency());
        startActivity(intent);
    }

    private void showSelectDialog(final int type, final List<String> items, String selectItem) {
        final SelectDailog selectDailog = new SelectDailog(this, new IPickerResultHandler() {
            @Override
            public void onPickerResult(PickerView picker, String result) {
                // Matches the picked label against the list for this type, and the first equal
                // entry replaces the bound selection. With no match, the selection is left
                // unchanged.
                switch (type) {
                    case SELECT_LANGUAGE:
                        for (LanguageInfo languageInfo : mLanguageList) {
                            if (languageInfo.getCode().equals(result)) {
                                mDataBinding.setLanguage(languageInfo);
                                break;
                            }
                        }
                        break;
                    case SELECT_CURRENCY:
                        for (CurrencyTypeInfo currencyTypeInfo : mCurrencyList) {
                            if (currencyTypeInfo.code.equals(result)) {
                                mDataBinding.setCurrency(currencyTypeInfo);
                                break;
                            }
                        }
                        break;
                    case SELECT_STORE:
                        for (ProduceInfo produceInfo : mStoreList) {
                            if (produceInfo.merchantName.equals(result)) {
                                mDataBinding.setStore(produceInfo);
                                break;
                            }
                        }
                        break;
                }
            }
        }, items);
        // Only the currency picker gets the CURRENCY select type; language and store keep the
        // dialog's default.
        if (type == SELECT_CURRENCY) {
            selectDailog.setSelectType(SelectDailog.SelectType.CURRENCY);
        }
        selectDailog.setOnClickListerner(new IOnClickListerner() {
            @Override
            public void onClickButton(View v, Dialog dialog, final Object positive) {
                // The button only closes the dialog; changes to the selection come through the
                // picker callback above.
                dialog.dismiss();
            }
        });
        // Each type gets a localized title looked up by key.
        switch (type) {
            case SELECT_LANGUAGE:
                selectDailog.setTitle(I18nPreference.getText("2517"));
                break;
            case SELECT_CURRENCY:
                selectDailog.setTitle(I18nPreference.getText("1036"));
                break;
            case SELECT_STORE:
                selectDailog.setTitle(I18nPreference.getText("1128"));
                break;
            default:
        }
        // The current bound label is passed as the item to preselect.
        selectDailog.show(selectItem);
    }
}

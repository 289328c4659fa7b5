/*
 * Shows two drop-down pickers, one for currency and one for language, and keeps the user's choices
 * in CommonPreference. setWidgets builds both DropDownView popups. initData then asks the server
 * for the currency list and the language list, fills the popups and preselects the entries that
 * match the stored preferences. Picking a currency writes its code, id and display text to
 * preferences and binds it. Picking a language saves it and requests page texts. Tapping a picker
 * closes the other popup before opening its own. LANGUAGE_CHANGED bus events update the language
 * shown.
 */
package com.caldazo.pay.android.controller.home.fragment;

import android.view.View;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.api.req.RetrofitClient;
import com.caldazo.pay.android.api.req.SimpleSubscriber;
import com.caldazo.pay.android.api.resp.language.LanguageInfo;
import com.caldazo.pay.android.common.click.annotation.BindClick;
import com.caldazo.pay.android.common.component.BaseDataBindingFragment;
import com.caldazo.pay.android.common.rxbus.RxEventAcceptor;
import com.caldazo.pay.android.common.rxbus.annotation.RxEventAccept;
import com.caldazo.pay.android.common.rxbus.event.RxEvent;
import com.caldazo.pay.android.common.rxbus.event.RxEventType;
import com.caldazo.pay.android.common.view.DropDownView;
import com.caldazo.pay.android.common.view.recyclerview.DataBindingViewHolder;
import com.caldazo.pay.android.databinding.FragmentLangSelectBinding;
import com.caldazo.pay.android.databinding.RecyclerItemDropDownCurrencyBinding;
import com.caldazo.pay.android.databinding.RecyclerItemDropDownLangBinding;
import com.caldazo.pay.android.entity.home.CurrencyTypeInfo;
import com.caldazo.pay.android.preference.CommonPreference;
import com.caldazo.pay.android.preference.I18nStatusPreference;

import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 语言、货币选择页面
 */

public class LangSelectFragment extends BaseDataBindingFragment<FragmentLangSelectBinding> implements RxEventAcceptor {
    //语言
    private DropDownView<LanguageInfo> mLangPop;
    //货币清单
    private DropDownView<CurrencyTypeInfo> mCurrencyPop;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_lang_select;
    }
    @Override
    protected void setWidgets() {
        super.setWidgets();
        // Must exist before the currency response arrives, because onSuccess in reqCurrency calls
        // setData on this popup.
        mCurrencyPop = new DropDownView<CurrencyTypeInfo>(getActivity(), R.layout.recycler_item_drop_down_currency, new DropDownView.ConvertCallback<CurrencyTypeInfo>() {
            @Override
            public void convert(DataBindingViewHolder holder, int position, CurrencyTypeInfo currency) {
                RecyclerItemDropDownCurrencyBinding dataBinding = (RecyclerItemDropDownCurrencyBinding) holder.getDataBinding();
                // Each row binds both the item and its position, so the row layout can use the
                // index as well as the item.
                dataBinding.setCurreny(currency);
                dataBinding.setPosition(position);
            }

            @Override
            public void onItemSelected(int position, CurrencyTypeInfo selectCurrencyBean) {
                // Updates the visible selection straight away, then stores three values that other
                // screens read back from CommonPreference: the code (used here to preselect on the
                // next load), the id and the display text.
                mDataBinding.setCurreny(selectCurrencyBean);
                CommonPreference.setCurrencyCode(selectCurrencyBean.getCode());
                CommonPreference.setCurrencyId(selectCurrencyBean.getId());
                CommonPreference.setSymbolCurrencyCode(selectCurrencyBean.getShowText());
            }
        });
        // Unlike the currency popup, choosing an item here does not bind it to the screen
        // directly; it hands off to reqInitPageI18n, which saves the choice.
        mLangPop = new DropDownView<LanguageInfo>(getActivity(), R.layout.recycler_item_drop_down_lang, new DropDownView.ConvertCallback<LanguageInfo>() {
            @Override
            public void convert(DataBindingViewHolder holder, int position, LanguageInfo language) {
                RecyclerItemDropDownLangBinding dataBinding = (RecyclerItemDropDownLangBinding) holder.getDataBinding();
                dataBinding.setLang(language);
            }

            @Override
            public void onItemSelected(int position, LanguageInfo selectLanguage) {
                reqInitPageI18n(selectLanguage);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        reqCurrency();
        reqGetLanguageList();
    }
    //请求货币清单API
    private void reqCurrency(){
        // The request runs on the io scheduler and the callbacks run on the main thread, so
        // onSuccess can touch views and the binding directly.
        RetrofitClient.getApiService()
                .currency()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<CurrencyTypeInfo>>() {
                    @Override
                    public void onSuccess(List<CurrencyTypeInfo> data) {
                        super.onSuccess(data);
                        mCurrencyPop.setData(data);
                        // Preselection compares the stored code with each item's code and binds
                        // the first match, then stops. If nothing matches, the binding keeps its
                        // previous value.
                        String currencyCode = CommonPreference.getCurrencyCode();
                        for (CurrencyTypeInfo currencyTypeInfo : data) {
                            if(currencyCode.equals(currencyTypeInfo.getCode())){
                                mDataBinding.setCurreny(currencyTypeInfo);
                                break;
                            }
                        }
                    }
                });
    }
    //语言清单
    private void reqGetLanguageList(){
        RetrofitClient.getApiService()
                .getLanguageList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<LanguageInfo>>() {
                    @Override
                    public void onSuccess(List<LanguageInfo> data) {
                        super.onSuccess(data);
                        mLangPop.setData(data);
                        int languageId = CommonPreference.getLanguageId();
                        // Matching here is by numeric id rather than by code, and the loop does
                        // not stop at a match.
                        for (LanguageInfo languageInfo : data) {
                            if(languageId == languageInfo.getId()){
                                mDataBinding.setLang(languageInfo);
                            }
                        }
                    }
                });
    }
    /**
     *  语言切换，保存所选语言并请求多语言文字
     */
    private void reqInitPageI18n(final LanguageInfo selectLanguage){
        // Reads the current language id and code before they are overwritten on the next line.
        int languageId = CommonPreference.getLanguageId();
        String languageCode = CommonPreference.getLanguageCode();
        //保存语言
        CommonPreference.setLanguage(selectLanguage.getId(),selectLanguage.getCode());
        RetrofitClient.getApiService()
                .initPageI18n("")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Map<String, String>>() {
                    @Override
                    public void onSuccess(Map<String, String> data) {
                        super.onSuccess(data);
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                    }
                })
        ;
    }
    private void reqInitPageI18nStatus() {
        // Sends the locally stored version and hands the nested map it gets back to
        // I18nStatusPreference to store.
        RetrofitClient.getApiService()
                .initPageI18nStatus(I18nStatusPreference.getVersion())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Map<String, Map<String, String>>>() {
                    @Override
                    public void onSuccess(Map<String, Map<String, String>> data) {
                        super.onSuccess(data);
                        I18nStatusPreference.saveI18nStatus(data);
                    }
                });
    }
    /**
     * Each opener dismisses the other popup first, so at most one of the two is open at a time.
     * The popup is anchored below its own drop-down view, with a vertical offset equal to the
     * margin_10 dimension in pixels, truncated to an int.
     */
    @BindClick({R.id.drop_down_currency, R.id.drop_down_lang})
    public void onClickView(View v) {
        switch (v.getId()){
            case R.id.drop_down_currency:
                mLangPop.dismiss();
                mCurrencyPop.showAtBottom(mDataBinding.dropDownCurrency,0,(int)getActivity().getResources().getDimension(R.dimen.margin_10));
                break;
            case R.id.drop_down_lang:
                mCurrencyPop.dismiss();
                mLangPop.showAtBottom(mDataBinding.dropDownLang,0,(int)getActivity().getResources().getDimension(R.dimen.margin_10));
                break;
        }
    }


    @RxEventAccept(RxEventType.LANGUAGE_CHANGED)
    @Override
    public void onAcceptRxEvent(RxEvent event) {
        // Only LANGUAGE_CHANGED is declared in the annotation, and only that type is handled. A
        // null payload leaves the current binding as it is.
        switch (event.getType()) {
            case LANGUAGE_CHANGED:
                final LanguageInfo language = (LanguageInfo) event.getData();
                // 更新界面语言状态
                if (language != null) {
                    mDataBinding.setLang(language);
                }
                break;
        }
    }
}

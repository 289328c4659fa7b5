/*
 * Builds a full-window, bottom-anchored filter dialog with minimum and maximum amount fields and
 * three pickers: currency, store type and distance. The constructor inflates the layout and starts
 * two background requests whose results fill the currency and store-type lists. Each of those
 * lists gets an extra first entry labelled with text from I18nPreference. Choosing an item in a
 * picker only writes text into the matching field. Confirm reads all five field texts, hands them
 * to the listener and closes the dialog, and setAmount fills the same fields, so a caller can
 * reopen the dialog with the previous filter.
 */
package com.caldazo.pay.android.controller.region;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.api.req.RetrofitClient;
import com.caldazo.pay.android.api.req.SimpleSubscriber;
import com.caldazo.pay.android.api.resp.constants.SubConstant;
import com.caldazo.pay.android.common.click.ClickBinder;
import com.caldazo.pay.android.common.click.ClickUtils;
import com.caldazo.pay.android.common.click.annotation.BindClick;
import com.caldazo.pay.android.common.dialog.DistanceWindow;
import com.caldazo.pay.android.common.view.DropDownView;
import com.caldazo.pay.android.common.view.OnlyToast;
import com.caldazo.pay.android.common.view.recyclerview.DataBindingViewHolder;
import com.caldazo.pay.android.databinding.DialogStoreSearchBinding;
import com.caldazo.pay.android.databinding.RecyclerItemDropDownCurrencyBinding;
import com.caldazo.pay.android.databinding.RecyclerItemDropDownSearchBinding;
import com.caldazo.pay.android.entity.home.CurrencyTypeInfo;
import com.caldazo.pay.android.preference.CommonPreference;
import com.caldazo.pay.android.preference.I18nPreference;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @Description: 金额选择
 */
public class StoreSearchDialog extends Dialog implements ClickBinder, DistanceWindow.OnItemClickListener {


    /**
     * Kept from the constructor; showDistance casts it to Activity, so the dialog must be created
     * with an Activity context.
     */
    private Context mContext;
    private DialogStoreSearchBinding mDataBinding;
    /**
     * Store-type dropdown, created on its first open and reused after that; its data is reset from
     * mSubList on every open.
     */
    private DropDownView<SubConstant> mPop;
    /**
     * Currency dropdown, created anew each time it is opened.
     */
    private DropDownView<CurrencyTypeInfo> mCurrencyPop;
    /**
     * Stays null until the matching request succeeds; after that it holds the response list with
     * one extra entry at index 0.
     */
    private List<SubConstant> mSubList;
    private List<CurrencyTypeInfo> mCurrencyTypeInfoList;

    public StoreSearchDialog(Context context) {
        super(context);
        // Called before init, because Android only accepts window feature requests before
        // setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.mContext = context;
        init();
    }

    private void init() {
        // Inflated without a parent; the binding is kept so that onClickView, setAmount and the
        // dropdown callbacks can reach the fields.
        mDataBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.dialog_store_search, null, false);
        ClickUtils.invokeClick(this, mDataBinding);
        this.setContentView(mDataBinding.getRoot());
        // The window fills the screen with a transparent background and bottom gravity, so the
        // layout alone decides which panel is visible.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setBackgroundDrawableResource(R.color.transparent);

        // Both requests run asynchronously from construction, and each picker shows whatever list
        // has arrived by the time it is opened.
        reqSelectSubConstantsListByCode();

        //请求币种
        reqCurrency();
    }

    @Override
    @BindClick({R.id.btn_confirm, R.id.close_iv, R.id.tv_currency, R.id.tv_store_type, R.id.tv_distance})
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm:
                // Confirm passes the raw texts, unparsed and possibly empty, and the dialog closes
                // even when no listener is set.
                if (mOnAmountSelectedListener != null) {
                    String minAmount = mDataBinding.minAmountEt.getText().toString();
                    String maxAmount = mDataBinding.maxAmountEt.getText().toString();
                    String currency = mDataBinding.tvCurrency.getText().toString();
                    String tvStoreType = mDataBinding.tvStoreType.getText().toString();
                    String tvDistance = mDataBinding.tvDistance.getText().toString();
                    mOnAmountSelectedListener.onAmountSelected(minAmount, maxAmount, currency, tvStoreType, tvDistance);
                }
                dismiss();
                break;
            case R.id.close_iv:
                dismiss();
                break;
            case R.id.tv_currency:
                showCurrencyPop();
                break;
            case R.id.tv_store_type:
                showStoreTypePop();
                break;
            case R.id.tv_distance:
                showDistance(v);
                break;
        }
    }

    /**
     * Shows the distance options under the tapped view, shifted right by margin_170; the chosen
     * position comes back through onItemClick.
     */
    private void showDistance(View v) {
        DistanceWindow distanceWindow = new DistanceWindow((Activity) mContext);
        distanceWindow.setOnItemClickListener(this);
        distanceWindow.showAsDropDown(v, (int) getContext().getResources().getDimension(R.dimen.margin_170), 0);
    }

    private OnAmountSelectedListener mOnAmountSelectedListener;

    /**
     * Returns this so the call can be chained with setAmount.
     */
    public StoreSearchDialog setOnAmountSelectedListener(OnAmountSelectedListener listener) {
        this.mOnAmountSelectedListener = listener;
        return this;
    }

    public interface OnAmountSelectedListener {
        void onAmountSelected(String min, String max, String currency, String storeType, String distance);
    }

    /**
     * Prefills the five fields, for example with values a caller received from onAmountSelected,
     * so that reopening shows the last filter; nothing here validates the texts.
     */
    public StoreSearchDialog setAmount(String min, String max, String currency, String storeType, String distance) {
        mDataBinding.minAmountEt.setText(min);
        mDataBinding.maxAmountEt.setText(max);
        mDataBinding.tvCurrency.setText(currency);
        mDataBinding.tvStoreType.setText(storeType);
        mDataBinding.tvDistance.setText(distance);
        return this;
    }

    private void showStoreTypePop() {
        if(mPop==null){
            mPop = new DropDownView<>(getContext(), R.layout.recycler_item_drop_down_search, new DropDownView.ConvertCallback<SubConstant>() {
                @Override
                public void convert(DataBindingViewHolder holder, int position, SubConstant item) {
                    RecyclerItemDropDownSearchBinding dataBinding = (RecyclerItemDropDownSearchBinding) holder.getDataBinding();
                    dataBinding.setText(item.getDictName());
                }

                @Override
                public void onItemSelected(int position, SubConstant item) {
                    // Only the display name goes into the field, so confirm reports the name
                    // rather than the item's dictValue.
                    mDataBinding.tvStoreType.setText(item.getDictName());
                }
            });
        }
        mPop.setData(mSubList);
        mPop.showAtBottom(mDataBinding.tvStoreType, (int) getContext().getResources().getDimension(R.dimen.margin_170), 0);

    }

    /**
     * 获取字典表
     */
    private void reqSelectSubConstantsListByCode() {
        // The language id is sent as a string, and the requested dictionary code is "product".
        String languageId = CommonPreference.getLanguageId() + "";
        RetrofitClient.getApiService().selectSubConstantsListByCode(languageId, "product")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<SubConstant>>() {
                    @Override
                    public void onSuccess(String msg, List<SubConstant> subConstants) {
                        super.onSuccess(msg, subConstants);
                        // Keeps the response list itself and inserts an entry at index 0 with a
                        // localized name and an empty dictValue, so that entry is the first choice
                        // in the picker.
                        mSubList = subConstants;
                        SubConstant subConstant = new SubConstant();
                        subConstant.setDictName(I18nPreference.getText("2648"));
                        subConstant.setDictValue("");
                        mSubList.add(0, subConstant);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        // On failure mSubList keeps its earlier value and the server message is
                        // shown as a toast.
                        OnlyToast.show(msg);
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                    }
                });
    }

    private void showCurrencyPop() {
        mCurrencyPop = new DropDownView<>(getContext(), R.layout.recycler_item_drop_down_currency, new DropDownView.ConvertCallback<CurrencyTypeInfo>() {
            @Override
            public void convert(DataBindingViewHolder holder, int position, CurrencyTypeInfo item) {
                RecyclerItemDropDownCurrencyBinding binding = (RecyclerItemDropDownCurrencyBinding) holder.getDataBinding();
                binding.setCurreny(item);
                binding.setPosition(position);
            }

            @Override
            public void onItemSelected(int position, CurrencyTypeInfo item) {
                // Only the currency code is written into the field.
                mDataBinding.tvCurrency.setText(item.getCode());
            }
        });
        mCurrencyPop.setData(mCurrencyTypeInfoList);
        mCurrencyPop.showAtBottom(mDataBinding.tvCurrency, (int) getContext().getResources().getDimension(R.dimen.margin_170), 0);
    }

    private void reqCurrency() {
        RetrofitClient.getApiService().currency().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<CurrencyTypeInfo>>() {
                    @Override
                    public void onSuccess(List<CurrencyTypeInfo> data) {
                        super.onSuccess(data);
                        // Same pattern as the store types: the entry inserted at index 0 has the
                        // localized text as its code, so choosing it puts that text into
                        // tvCurrency.
                        mCurrencyTypeInfoList = data;
                        CurrencyTypeInfo currencyTypeInfo = new CurrencyTypeInfo();
                        currencyTypeInfo.setCode(I18nPreference.getText("2648"));
                        mCurrencyTypeInfoList.add(0, currencyTypeInfo);
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                    }
                });
    }

    @Override
    public void onItemClick(View view, int position) {
        // Each position maps to a fixed label. Position 0 clears the field, and positions 1 to 6
        // give labels from 0.5KM up to 100KM; position 3, for example, shows 5.0KM. Any other
        // position leaves the field unchanged.
        switch (position) {
            case 0:
                mDataBinding.tvDistance.setText("");
                break;
            case 1:
                mDataBinding.tvDistance.setText("0.5KM");
                break;
            case 2:
                mDataBinding.tvDistance.setText("1.0KM");
                break;
            case 3:
                mDataBinding.tvDistance.setText("5.0KM");
                break;
            case 4:
                mDataBinding.tvDistance.setText("10KM");
                break;
            case 5:
                mDataBinding.tvDistance.setText("50KM");
                break;
            case 6:
                mDataBinding.tvDistance.setText("100KM");
                break;
        }
    }
}

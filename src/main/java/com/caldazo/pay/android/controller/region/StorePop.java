/*
 * A popup filter panel for a minimum and maximum amount, a currency, a store type and a distance.
 * Its confirm button hands the five displayed field texts to an OnAmountSelectedListener and then
 * closes the popup. Construction starts two requests, one for the "product" store types and one
 * for the currency list, before inflating the layout. Their results are kept in fields and fed to
 * the drop-down lists when those are opened or, for currency, when the list arrives later.
 * Choosing a currency also saves it in CommonPreference, so the choice outlives the popup.
 * Distance choices come from a separate DistanceWindow, which reports a row position back through
 * onItemClick.
 */
package com.caldazo.pay.android.controller.region;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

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
import com.caldazo.pay.android.databinding.PopStoreBinding;
import com.caldazo.pay.android.databinding.RecyclerItemDropDownCurrencyBinding;
import com.caldazo.pay.android.databinding.RecyclerItemDropDownSearchBinding;
import com.caldazo.pay.android.entity.home.CurrencyTypeInfo;
import com.caldazo.pay.android.preference.CommonPreference;
import com.caldazo.pay.android.preference.I18nPreference;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The context must be an Activity for the distance picker, which casts mContext to Activity.
 */
public class StorePop extends PopupWindow implements ClickBinder ,DistanceWindow.OnItemClickListener{
    private Context mContext;
    private PopStoreBinding mDataBinding;
    private OnAmountSelectedListener mOnAmountSelectedListener;
    /**
     * Currency drop-down. It is rebuilt on every open, so it stays null until the currency field
     * is first tapped.
     */
    private DropDownView<CurrencyTypeInfo> mCurrencyPop;
    /**
     * Currency list from the last successful request, or null before it arrives.
     */
    private List<CurrencyTypeInfo> mCurrencyList;
    /**
     * Store-type drop-down, created on first open and then reused.
     */
    private DropDownView<SubConstant> mPop;
    /**
     * Store types from the server, with a leading empty-value entry added; null until that request
     * succeeds.
     */
    private  List<SubConstant> mSubList;
    public StorePop(Context context) {
        super();
        this.mContext = context;
        init();
    }

    private void init() {
        // Both requests deliver their results on the main thread through observeOn. So when the
        // popup is built on that thread, the binding inflated below already exists by the time the
        // currency callback writes to it.
        reqSelectSubConstantsListByCode();
        reqCurrency();
        mDataBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.pop_store, null, false);
        // Connects the @BindClick handler in onClickView to the inflated views.
        ClickUtils.invokeClick(this,mDataBinding);
        setContentView(mDataBinding.getRoot());
        // The popup spans the full width and is as tall as its content; being focusable lets the
        // amount fields take keyboard input.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setFocusable(true);
        setTouchable(true);
        setBackgroundDrawable(new BitmapDrawable());
        // 点击外部时关闭
        this.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Consuming the outside event stops it from going further; any other touch passes
                // through unchanged.
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    dismiss();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    @BindClick({R.id.tv_store_type, R.id.tv_currency, R.id.tv_distance, R.id.btn_confirm})
    public void onClickView(View view) {
        switch (view.getId()) {
            // Confirm reads the text currently displayed in each field, so the store type arrives
            // as the chosen display name, not its dict value. Without a listener, confirm only
            // closes the popup.
            case R.id.btn_confirm:
        if (mOnAmountSelectedListener != null) {
            String minAmount = mDataBinding.minAmountEt.getText().toString();
            String maxAmount = mDataBinding.maxAmountEt.getText().toString();
            String currency = mDataBinding.tvCurrency.getText().toString();
            String storeType = mDataBinding.tvStoreType.getText().toString();
            String distance = mDataBinding.tvDistance.getText().toString();
            mOnAmountSelectedListener.onAmountSelected(minAmount, maxAmount, currency,storeType,distance);
        }
        dismiss();
                break;
            case R.id.tv_currency:
                showCurrencyPop();
                break;
            case R.id.tv_distance:
                // 弹出距离
                DistanceWindow window = new DistanceWindow((Activity) mContext);
                // This popup receives the picked row through onItemClick, which writes the
                // distance field.
                window.setOnItemClickListener(this);
                window.showPopupWindow(view);
                break;
            case R.id.tv_store_type:
                showStoreTypePop();
                break;
        }

    }

    /**
     * Returns this so the call can be chained with setAmount.
     */
    public StorePop setOnAmountSelectedListener(OnAmountSelectedListener onAmountSelectedListener) {
        mOnAmountSelectedListener = onAmountSelectedListener;
        return this;
    }

    /**
     * Writes the given strings straight into the five fields and returns this for chaining.
     */
    public StorePop setAmount(String min, String max, String currency,String storeType,String distance) {
        mDataBinding.minAmountEt.setText(min);
        mDataBinding.maxAmountEt.setText(max);
        mDataBinding.tvCurrency.setText(currency);
        mDataBinding.tvStoreType.setText(storeType);
        mDataBinding.tvDistance.setText(distance);
        return this;
    }

    private void showStoreTypePop() {
        if(mPop==null){
            mPop = new DropDownView<>(
                    mContext,
                    R.layout.recycler_item_drop_down_search,
                    new DropDownView.ConvertCallback<SubConstant>() {
                        @Override
                        public void convert(DataBindingViewHolder holder, int position, SubConstant subConstant) {
                            RecyclerItemDropDownSearchBinding dataBinding = (RecyclerItemDropDownSearchBinding) holder.getDataBinding();
                            dataBinding.setText(subConstant.getDictName());
                        }

                        @Override
                        public void onItemSelected(int position, SubConstant subConstant) {
                            // Selecting an entry writes only its display name into the field.
                            mDataBinding.tvStoreType.setText(subConstant.getDictName());
                        }
                    }
            );
        }
        // The list is set on every open, so a store-type list that arrives after the first open is
        // still shown the next time.
        mPop.setData(mSubList);
        // Anchors the list below the store-type field, shifted down by the margin_10 dimension
        // truncated to whole pixels.
        mPop.showAtBottom(mDataBinding.tvStoreType, 0, (int) (mContext.getResources().getDimension(R.dimen.margin_10)));
    }
    private void reqSelectSubConstantsListByCode() {
        // The language id is sent as a string, so the returned names match the current language.
        final String languageId = "" +  CommonPreference.getLanguageId();
        RetrofitClient.getApiService().selectSubConstantsListByCode(languageId, "product")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<SubConstant>>() {
                    @Override
                    public void onSuccess(String msg, List<SubConstant> list) {
                        super.onSuccess(msg, list);
                        mSubList = list;
                        // Inserts at index 0 an extra entry with an empty dict value, named by the
                        // translated text for key "2648", so it is always the first store-type
                        // choice.
                        SubConstant constant = new SubConstant();
                        constant.setDictName(I18nPreference.getText("2648"));
                        constant.setDictValue("");
                        mSubList.add(0,constant);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        OnlyToast.show(msg);
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                    }
                });
    }

    private void showCurrencyPop() {
        // Unlike the store-type list, a new drop-down is built on each open and replaces
        // mCurrencyPop.
        mCurrencyPop=new DropDownView<>(
                mContext,
                R.layout.recycler_item_drop_down_currency,
                new DropDownView.ConvertCallback<CurrencyTypeInfo>() {
                    @Override
                    public void convert(DataBindingViewHolder holder, int position, CurrencyTypeInfo currencyTypeInfo) {
                        RecyclerItemDropDownCurrencyBinding dataBinding = (RecyclerItemDropDownCurrencyBinding) holder.getDataBinding();
                        dataBinding.setCurreny(currencyTypeInfo);
                        dataBinding.setPosition(position);
                    }
                    @Override
                    public void onItemSelected(int position, CurrencyTypeInfo currencyTypeInfo) {
                        mDataBinding.setCurreny(currencyTypeInfo);
                        // Selection updates the bound currency and saves its code, id and display
                        // text in CommonPreference, where other readers of those preferences see
                        // the change.
                        CommonPreference.setCurrencyCode(currencyTypeInfo.getCode());
                        CommonPreference.setCurrencyId(currencyTypeInfo.getId());
                        CommonPreference.setSymbolCurrencyCode(currencyTypeInfo.getShowText());
                    }
                }
        );
        // If the currency request has not yet succeeded, the drop-down opens without data, and
        // reqCurrency fills it later through mCurrencyPop.
        if (mCurrencyList != null) {
            mCurrencyPop.setData(mCurrencyList);
        }
        mCurrencyPop.showAtBottom(mDataBinding.tvCurrency,0, (int) (mContext.getResources().getDimension(R.dimen.margin_10)));
    }
    private void reqCurrency() {
        RetrofitClient.getApiService().currency()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new SimpleSubscriber<List<CurrencyTypeInfo>>(){
            @Override
            public void onSuccess(List<CurrencyTypeInfo> currencyTypeInfoList) {
                super.onSuccess(currencyTypeInfoList);
                // 弹窗可能尚未创建，先保存列表
                mCurrencyList = currencyTypeInfoList;
                if (mCurrencyPop != null) {
                    mCurrencyPop.setData(currencyTypeInfoList);
                }
                // Shows the first currency whose code equals the saved code; if none matches, the
                // bound currency is left as it was.
                String code = CommonPreference.getCurrencyCode();
                for (CurrencyTypeInfo currencyTypeInfo:currencyTypeInfoList){
                    if(code.equals(currencyTypeInfo.getCode())){
                        mDataBinding.setCurreny(currencyTypeInfo);
                        break;
                    }
                }
            }
            });
    }
    /**
     * Receives the five field texts as displayed; empty fields arrive as empty strings.
     */
    public interface OnAmountSelectedListener {
        void onAmountSelected(String min, String max,String currency,String storeType,String distance);
    }

    /**
     * Maps the DistanceWindow row to the distance field. Row 0 clears it, and rows 1 to 6 write
     * "500" through "100000"; for example, row 3 writes "5000". Any other position leaves the
     * field unchanged.
     */
    @Override
    public void onItemClick(View view, int position) {
        switch (position){
            case 0:
                mDataBinding.tvDistance.setText("");
                break;
            case 1:
                mDataBinding.tvDistance.setText("500");
                break;
            case 2:
                mDataBinding.tvDistance.setText("1000");
                break;
            case 3:
                mDataBinding.tvDistance.setText("5000");
                break;
            case 4:
                mDataBinding.tvDistance.setText("10000");
                break;
            case 5:
                mDataBinding.tvDistance.setText("50000");
                break;
            case 6:
                mDataBinding.tvDistance.setText("100000");
                break;
        }
    }
}

/*
 * Runs a screen that creates or edits a merchant listing: store photos, name, price, contact
 * details, discount window, trade type with guarantee days, logistics, and a list of products each
 * edited in a pop-up dialog. onCreate builds the guarantee label, then initView finds the views
 * and ends in initData. For a new listing, initData builds a fresh ProduceInfo from preferences
 * and the cached location; for an existing one, it takes the object from the intent and reloads it
 * through reqSelectMchByMchId and fillData. Every picker, upload and form field writes into the
 * shared `info` object, and addMerchant validates it and sends it with doTask. Results of doTask
 * come back by action name in onSuccess. Whether addDialog is showing decides whether an upload, a
 * deletion or a currency pick applies to the product being edited or to the store.
 */
package com.caldazo.pay.android.controller.region;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.caldazo.pay.android.R;
import com.caldazo.pay.android.api.req.RetrofitClient;
import com.caldazo.pay.android.api.req.SimpleSubscriber;
import com.caldazo.pay.android.api.req.object.ObjectApiCreator;
import com.caldazo.pay.android.api.resp.constants.SubConstant;
import com.caldazo.pay.android.base.BaseActivity;
import com.caldazo.pay.android.base.GPApplication;
import com.caldazo.pay.android.common.PickerView;
import com.caldazo.pay.android.common.dialog.AddMenuDialog;
import com.caldazo.pay.android.common.dialog.ConfirmCanceLiveDialog;
import com.caldazo.pay.android.common.dialog.ConfirmCancelDialog;
import com.caldazo.pay.android.common.dialog.IOnClickListerner;
import com.caldazo.pay.android.common.dialog.IPickerResultHandler;
import com.caldazo.pay.android.common.dialog.SelectDailog;
import com.caldazo.pay.android.common.dialog.SelectMediaDialog;
import com.caldazo.pay.android.common.dialog.ShowMsgWindow;
import com.caldazo.pay.android.common.dialog.TimeDialog;
import com.caldazo.pay.android.common.imageload.URLImageView;
import com.caldazo.pay.android.common.rxbus.RxBus;
import com.caldazo.pay.android.common.rxbus.event.RxEvent;
import com.caldazo.pay.android.common.rxbus.event.RxEventType;
import com.caldazo.pay.android.common.view.OnlyToast;
import com.caldazo.pay.android.controller.core.live.LiveSettingActivity;
import com.caldazo.pay.android.controller.region.activity.ImageBucketChooseActivity;
import com.caldazo.pay.android.controller.region.adapter.ImgVPAdapter;
import com.caldazo.pay.android.controller.region.adapter.ProduceAdapter;
import com.caldazo.pay.android.controller.region.model.ImageItem;
import com.caldazo.pay.android.controller.region.model.ProductEntity;
import com.caldazo.pay.android.databinding.ActivityPublishProduceBinding;
import com.caldazo.pay.android.databinding.DialogAddProductBinding;
import com.caldazo.pay.android.entity.home.CurrencyInfo;
import com.caldazo.pay.android.entity.home.CurrencyTypeInfo;
import com.caldazo.pay.android.entity.home.ProduceInfo;
import com.caldazo.pay.android.entity.home.ProduceTypeInfo;
import com.caldazo.pay.android.preference.CommonPreference;
import com.caldazo.pay.android.preference.I18nPreference;
import com.caldazo.pay.android.preference.LoginPreference;
import com.caldazo.pay.android.service.Response;
import com.caldazo.pay.android.utils.DateUtils;
import com.caldazo.pay.android.utils.DensityUtils;
import com.caldazo.pay.android.utils.FileUtils;
import com.caldazo.pay.android.utils.ToastUtils;
import com.caldazo.pay.android.utils.ToolUtils;
import com.caldazo.pay.android.utils.notification.NotificationCenter;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The activity is its own listener for text edits, media-dialog buttons, picker results, menu
 * picks, dialog button clicks and product-row actions, so each of those callbacks below has to
 * tell its sources apart by view id, tag or the current mode.
 */
public class PublishProduceActivity extends BaseActivity implements
        TextWatcher, IOnClickListerner, IPickerResultHandler,
        AddMenuDialog.IAddMenuClickListener, View.OnClickListener, ProduceAdapter.ShelvesListener {

    /**
     * Binding for the main layout; its logistics type, name, URL and description variables are
     * bound both ways and are read back into `info` when the listing is submitted.
     */
    private ActivityPublishProduceBinding mDataBinding;
    /**
     * Store photos shown in store_vp; each item's servicePath is the URL returned by an upload,
     * and the list is joined with "|" into info.imageUrl on submit.
     */
    private List<ImageItem> mStoreImgs = new ArrayList<>();
    /**
     * Photos of the product open in addDialog; showInitData clears it on every open, and it is
     * joined with "|" into productImg when the dialog is confirmed.
     */
    private List<ImageItem> mProductImgs = new ArrayList<>();
    /**
     * File the camera app writes into; it has to survive the activity being recreated while the
     * camera runs, because onActivityResult case 200 uploads from this path.
     */
    private String mCameraFilePath;
    private TextView pic_dialog_warn_tv, tv_currency_unit_price, et_product_comment, enter, cancel;
    private EditText unit_price, et_product_name, et_unit;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Same key that onRestoreInstanceState reads back.
        outState.putString("camera_file_path", mCameraFilePath);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        mCameraFilePath = savedInstanceState.getString("camera_file_path");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Makes the status bar translucent; the padding added after setContentView then pushes
        // content below it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//透明状态栏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_publish_produce);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//透明状态栏
            // The root view is padded by the status bar height so the layout does not sit under
            // the translucent bar.
            int statusBarHeight = DensityUtils.getStatusBarHeight(this);
            mDataBinding.getRoot().setPadding(0, statusBarHeight, 0, 0);
        }
        // Draws the guarantee-days label with a blank chip before any value is chosen; fillData
        // and onPickerResult redraw it with a real value later.
        setGuaranteeDays(" ");
        // initView must come after setContentView, and it calls initData last, because initData
        // writes into tv_currency and storeAddress.
        initView();
    }

    private void setGuaranteeDays(String days) {
        String text = I18nPreference.getText("2371");
        // The braces are escaped because split takes a regex; a template with no placeholder gives
        // one part, and only the prefix, chip and icon are shown.
        final String[] split = text.split("\\{0\\}");
        mDataBinding.tv1.setText(split[0]);
        // Full-width spaces on both sides widen the grey background around the value.
        String s = "　" + (days) + "　";
        SpannableString spanString = new SpannableString(s);
        spanString.setSpan(new BackgroundColorSpan(Color.parseColor("#999999")), 0, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan cs = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // A tap opens the guarantee-day picker, or first fetches the day list if it is not
                // loaded yet.
                selectGuaranteeDay(widget);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Overrides the default link styling so the chip text is white with no underline.
                ds.setColor(Color.WHITE);
                ds.setUnderlineText(false);
            }
        };
        spanString.setSpan(cs, 0, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mDataBinding.tv1.append(spanString);

        // The ImageSpan covers all four characters of "icon", so the drawable is shown in place of
        // that word.
        ImageSpan span = new ImageSpan(this, R.drawable.icon_gray_arrow_down, ImageSpan.ALIGN_BASELINE);
        SpannableString spannableString = new SpannableString("icon");
        spannableString.setSpan(span, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mDataBinding.tv1.append(" ");
        mDataBinding.tv1.append(spannableString);
        // Only appended when the template actually contained the placeholder.
        if (split.length > 1) {
            mDataBinding.tv1.append(split[1]);
        }
        //注意下面这行  没有的话点击事件没有效果
        mDataBinding.tv1.setMovementMethod(new LinkMovementMethod());
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registration happens on every start, and the matching removal is in onDestroy.
        NotificationCenter.shareInstance().register(this);
    }

    /**
     * A missing "ProduceInfo" extra means a new listing; otherwise the passed object is edited and
     * reloaded from the server.
     */
    private void initData() {
        Serializable serializableExtra = getIntent().getSerializableExtra("ProduceInfo");
        if (serializableExtra == null) {
            setBackTitle(I18nPreference.getText("2267"));
            info = new ProduceInfo();
            info.customerId = LoginPreference.getCustomerId();
            isEditor = false;
            // The currency label has to be set before getCurrencyText is split below. The label
            // has the form "symbol code", e.g. "$ USD" gives symbol "$" and code "USD"; a label
            // without a space would make index 1 throw.
            tv_currency.setText(CommonPreference.getSymbolCurrencyCode());
            info.symbol = getCurrencyText().split(" ")[0];
            info.mchCurrencyCode = getCurrencyText().split(" ")[1];
            info.merchantCurrency = CommonPreference.getCurrencyId();
            // Pre-fills the address from the last location fix, if there is one.
            autoSetAddress();
            // 默认值
            mDataBinding.setLogisticsType(-1);
        } else {
            setBackAndRightTitle(I18nPreference.getText("2351"), I18nPreference.getText("1491"));
            info = (ProduceInfo) serializableExtra;
            isEditor = true;
            // Shows the logistics settings from the passed object right away, before the fresh
            // copy arrives from the server.
            setLogisticsInfos();
            reqSelectMchByMchId();
        }
    }

    /**
     * Fetches the full merchant by info.id on the io scheduler and handles the result on the main
     * thread. A success replaces `info` as a whole, and fillData then overwrites the form with
     * server values. The method is also used to refresh the product list after a product is added,
     * deleted or moved on or off the shelf.
     */
    private void reqSelectMchByMchId() {
        showProgress();
        RetrofitClient.getApiService().selectMchByMchId(info.id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<ProduceInfo>() {
                    @Override
                    public void onSuccess(ProduceInfo produceInfo) {
                        super.onSuccess(produceInfo);
                        info = produceInfo;
                        fillData();
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        OnlyToast.show(msg);
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                        dismissProgress();
                    }
                });
    }

    /**
     * Only fills in the address when a fix exists and its error code is 0; the coordinates are
     * stored on `info` as strings.
     */
    private void autoSetAddress() {
        AMapLocation location = GPApplication.shareInstance().aMapLocation;
        if (location != null) {
            if (location.getErrorCode() == 0) {
                storeAddress.setText(location.getAddress());
                // Moves the cursor to the end of the filled-in address.
                storeAddress.setSelection(location.getAddress().length());
                info.latitude = location.getLatitude() + "";
                info.longitude = location.getLongitude() + "";
                info.areaCode = location.getDistrict();
                info.address = location.getAddress();
                // postInvalidate can be called from any thread, so the field can be redrawn even
                // when this runs off the main thread.
                storeAddress.postInvalidate();
            }
        }
    }

    /**
     * Copies `info` into the UI. Store photos come from the "|"-joined merchantImage, and each
     * part becomes an ImageItem that has only its server path set. The other fields are filled
     * only in edit mode.
     */
    private void fillData() {
        if (!TextUtils.isEmpty(info.merchantImage)) {
            String[] split = info.merchantImage.split("\\|");
            // Cleared first so a reload does not add duplicates to the photos already shown.
            mStoreImgs.clear();
            for (String str : split) {
                ImageItem imageItem = new ImageItem();
                imageItem.servicePath = str;
                mStoreImgs.add(imageItem);
            }
            showPager(mStoreImgs, index_layout, store_vp, mCameraWarnTv);
        }
        if (isEditor) {
            storeName.setText(info.merchantName);
            peopleAverage.setText(ToolUtils.formatMoney(info.merchantPrice));
            storeTelphone.setText(info.phone);
            storeMobilePhone.setText(info.mobile);
            // Language id 1 shows the stored discount unchanged. Other languages show a percentage
            // off: shown = (10 − stored) × 10. Example: stored 8.5 gives (10 − 8.5) × 10 = 15.
            // This is the inverse of the conversion in addMerchant.
            if (!TextUtils.isEmpty(info.discount)) {
                if (1 == CommonPreference.getLanguageId()) {
                    storeDiscount.setText(DateUtils.getAmount(info.discount));
                } else {
                    float i = 10 - Float.parseFloat(info.discount);
                    i = i * 10;
                    String f = DateUtils.getAmountTwo(i);
                    storeDiscount.setText(f);
                }
            }
            storeComment.setText(info.remark);
            TextView tv_end_time = (TextView) findViewById(R.id.tv_end_time);
            // Both validity dates are stored as epoch milliseconds in string form.
            if (!TextUtils.isEmpty(info.endValidDate)) {
                tv_end_time.setText(DateUtils.formatDate(Long.valueOf(info.endValidDate), "yyyy-MM-dd HH:mm:ss"));
            }
            TextView tv_start_time = (TextView) findViewById(R.id.tv_start_time);
            if (!TextUtils.isEmpty(info.startValidDate)) {
                tv_start_time.setText(DateUtils.formatDate(Long.valueOf(info.startValidDate), "yyyy-MM-dd HH:mm:ss"));
            }
            // This local hides the field of the same name but finds the same view.
            TextView tv_currency = (TextView) findViewById(R.id.tv_currency);
            tv_currency.setText(info.symbol + " " + info.mchCurrencyCode);
            TextView tv_type = (TextView) findViewById(R.id.tv_type);
            tv_type.setText(info.merchantTypeName);
            if (!TextUtils.isEmpty(info.address)) {
                storeAddress.setText(info.address);
                storeAddress.setSelection(info.address.length());
            }

            // Type "0" checks the first trade radio and redraws the guarantee chip with
            // securedDays, and "1" checks the second. setChecked fires the group listener, which
            // sets tradeType to match; any other value is left unchecked.
            if (!TextUtils.isEmpty(info.type)) {
                switch (Integer.parseInt(info.type)) {
                    case 0:
                        RadioButton viewById = (RadioButton) findViewById(R.id.trade_type_rb1);
                        viewById.setChecked(true);
                        setGuaranteeDays(info.securedDays);
                        break;
                    case 1:
                        RadioButton viewById1 = (RadioButton) findViewById(R.id.trade_type_rb2);
                        viewById1.setChecked(true);
                        break;
                }
            }
            publishTv.setEnabled(true);
            // The adapter is refilled from info.productList, which stays the source of truth for
            // the rows.
            mProduceAdapter.clear();
            mProduceAdapter.addAll(info.productList);
            mProduceAdapter.notifyDataSetChanged();
            ToolUtils.setHeightofListView(product_lv);
            setLogisticsInfos();
        }
    }

    /**
     * -1 checks the "not needed" radio. Any other value checks "needed" and also becomes
     * lastValidLogisticsType, so toggling back later restores it.
     */
    private void setLogisticsInfos() {
        int logisticsValue = info.getLogisticsType();
        if (logisticsValue == -1) {
            mDataBinding.notNeedLogisticsRb.setChecked(true);
        } else {
            mDataBinding.needLogisticsRb.setChecked(true);
            lastValidLogisticsType = logisticsValue;
            mDataBinding.setLogisticsName(info.logisticsName);
            mDataBinding.setLogisticsUrl(info.logisticsQueryUrl);
        }
        // Set after the radio change on purpose: setChecked fires the group listener, which may
        // already have written lastValidLogisticsType from before this call, and this line puts
        // the real value back.
        mDataBinding.setLogisticsType(logisticsValue);
        mDataBinding.setLogisticsDesc(info.postageExplain);
    }

    /**
     * "0" or "1" from the trade radio group; it stays null until a radio is checked and is copied
     * into info.type on submit.
     */
    private String tradeType;
    private EditText storeName, peopleAverage, storeAddress, storeTelphone, storeMobilePhone, storeDiscount, storeComment;
    private ViewPager store_vp, dialog_store_vp;
    private TextView tv_currency, add_more_product;
    private ListView product_lv;
    private ProduceAdapter mProduceAdapter;
    private TextView mCameraWarnTv;
    private TextView percent_tv, percent_discount_tv, publishTv;
    /**
     * The listing being edited; pickers, uploads and the submit all write into it, and
     * reqSelectMchByMchId replaces it.
     */
    private ProduceInfo info;
    /**
     * True when the screen was opened with an existing listing. In that case product changes go
     * straight to the server instead of only into info.productList.
     */
    private boolean isEditor;
    private RadioGroup mTradeTypeRg;

    /**
     * Page index shared by both pagers through mLivePageListener.
     */
    private int mPagePosition;  //当前点的位置
    private LinearLayout index_layout, dialog_index_layout;

    private void initView() {
        mCameraWarnTv = (TextView) findViewById(R.id.pic_warn_tv);
        tv_currency = (TextView) findViewById(R.id.tv_currency);
        product_lv = (ListView) findViewById(R.id.product_lv);
        // The second argument makes this activity receive the shelf, edit and delete actions from
        // each product row.
        mProduceAdapter = new ProduceAdapter(this, this);
        product_lv.setAdapter(mProduceAdapter);
        index_layout = (LinearLayout) findViewById(R.id.index_layout);
        store_vp = (ViewPager) findViewById(R.id.store_vp);
        add_more_product = (TextView) findViewById(R.id.add_more_product);
        add_more_product.setCompoundDrawablePadding(20);
        percent_tv = (TextView) findViewById(R.id.percent_tv);
        percent_discount_tv = (TextView) findViewById(R.id.percent_discount_tv);

        publishTv = (TextView) findViewById(R.id.publish_tv);

        storeName = (EditText) findViewById(R.id.et_store);
        peopleAverage = (EditText) findViewById(R.id.et_average);
        storeAddress = (EditText) findViewById(R.id.et_store_address);
        storeTelphone = (EditText) findViewById(R.id.et_telphone);
        storeMobilePhone = (EditText) findViewById(R.id.et_phone);
        storeDiscount = (EditText) findViewById(R.id.et_store_discount);
        storeComment = (EditText) findViewById(R.id.et_store_comment);

        // All seven fields share one afterTextChanged handler.
        storeName.addTextChangedListener(this);
        peopleAverage.addTextChangedListener(this);
        storeAddress.addTextChangedListener(this);
        storeTelphone.addTextChangedListener(this);
        storeMobilePhone.addTextChangedListener(this);
        storeDiscount.addTextChangedListener(this);
        storeComment.addTextChangedListener(this);

        // Gives focus to the pager so that no text field has it when the screen opens.
        store_vp.setFocusable(true);
        store_vp.setFocusableInTouchMode(true);
        store_vp.requestFocus();
        store_vp.requestFocusFromTouch();

        mTradeTypeRg = (RadioGroup) findViewById(R.id.trade_type_rg);
        mTradeTypeRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.trade_type_rb1:
                        tradeType = "0";
                        break;
                    case R.id.trade_type_rb2:
                        tradeType = "1";
                        break;
                }
            }
        });
        // Language id 1 shows the label for the raw discount scale, and every other language shows
        // the percent-off label, to match the two conversions in fillData and addMerchant.
        if (1 == CommonPreference.getLanguageId()) {
            percent_tv.setVisibility(View.VISIBLE);
            percent_discount_tv.setVisibility(View.GONE);
        } else {
            percent_tv.setVisibility(View.GONE);
            percent_discount_tv.setVisibility(View.VISIBLE);
        }

        // Switching to "not needed" saves the current type and sets -1; switching back restores
        // the saved one. Example: with type 3 chosen, choosing "not needed" stores 3 and sets -1,
        // and choosing "needed" sets 3 again.
        mDataBinding.logisticsRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.not_need_logistics_rb) {
                    lastValidLogisticsType = mDataBinding.getLogisticsType();
                    mDataBinding.setLogisticsType(-1);
                } else {
                    mDataBinding.setLogisticsType(lastValidLogisticsType);
                }
            }
        });
        mDataBinding.logisticsSelectIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reqLogistics();
            }
        });
        // Runs last because it relies on every view found above.
        initData();
    }

    /**
     * Last logistics type other than -1, restored when "needed" is chosen again.
     */
    private int lastValidLogisticsType;
    /**
     * Logistics options from the server; after the first successful fetch they are cached for the
     * life of the activity.
     */
    private List<SubConstant> mLogisticsList;

    /**
     * Shows the cached options at once, or fetches them by language id and dictionary code
     * "logistics" and then shows them.
     */
    private void reqLogistics() {
        if (mLogisticsList != null) {
            showLogisticsDialog();
        } else {
            RetrofitClient.getApiService().selectSubConstantsListByCode("" + CommonPreference.getLanguageId(), "logistics")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SimpleSubscriber<List<SubConstant>>() {
                        @Override
                        public void onSuccess(List<SubConstant> subConstants) {
                            super.onSuccess(subConstants);
                            mLogisticsList = subConstants;
                            showLogisticsDialog();
                        }
                    });
        }
    }

    /**
     * Lists the dictionary names. The chosen item's value is parsed as an int and becomes the
     * logistics type, so a non-numeric value would throw. Value 0 clears the name, any other value
     * uses the item's name, and the query URL is always reset.
     */
    private void showLogisticsDialog() {
        String[] items = new String[mLogisticsList.size()];
        for (int i = 0; i < mLogisticsList.size(); i++) {
            items[i] = mLogisticsList.get(i).getDictName();
        }
        new AlertDialog.Builder(this)
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SubConstant subConstant = mLogisticsList.get(which);
                        int value = Integer.parseInt(subConstant.getDictValue());
                        mDataBinding.setLogisticsType(value);
                        if (value != 0) {
                            mDataBinding.setLogisticsName(subConstant.getDictName());
                        }else{
                            mDataBinding.setLogisticsName("");
                        }
                        mDataBinding.setLogisticsUrl("");
                    }
                })
                .show();
    }

    /**
     * Receives doTask results by action name. Each branch dismisses the progress shown before its
     * request. The submit actions broadcast a list refresh and close the screen, and the three
     * lookup actions cache their lists and then reopen their picker.
     */
    @Override
    public void onSuccess(String action, Response result) {
        super.onSuccess(action, result);
        if (action.equals("addMerchant")) {
            dismissProgress();
            // The new merchant id from result.data is passed to the live-setting screen if the
            // user confirms.
            String id = String.valueOf(result.data);
            String success = result.msg.toString();
            ConfirmCanceLiveDialog dialog = new ConfirmCanceLiveDialog(this);
            dialog.msgI18nCode("2801")
                    .confirmListener(new ConfirmCanceLiveDialog.ConfirmListener() {
                        @Override
                        public void onConfirm(ConfirmCanceLiveDialog dialog) {
                            Intent intent = new Intent(PublishProduceActivity.this, LiveSettingActivity.class);
                            intent.putExtra("merchantId", id);
                            intent.putExtra("type", "merchantLive");
                            startActivity(intent);
                            // The refresh event is posted before finish, on both paths, so the
                            // listing screen reloads.
                            RxBus.get().post(new RxEvent(RxEventType.REFRESH_PUBLIST_PRODUCT_LIST));
                            finish();
                        }

                        @Override
                        public void onCancel(ConfirmCanceLiveDialog dialog) {
                            showToast(success);
                            RxBus.get().post(new RxEvent(RxEventType.REFRESH_PUBLIST_PRODUCT_LIST));
                            finish();
                        }
                    });
            // The dialog cannot be dismissed with back, so one of the two buttons always runs and
            // the screen always closes.
            dialog.setCancelable(false);
            dialog.show();
        } else if (action.equals("updateMerchant")) {
            dismissProgress();
            showToast(result.msg.toString());
            RxBus.get().post(new RxEvent(RxEventType.REFRESH_PUBLIST_PRODUCT_LIST));
            finish();
        } else if (action.equals("deleteMerchant")) {
            dismissProgress();
            showToast(result.msg.toString());
            RxBus.get().post(new RxEvent(RxEventType.REFRESH_PUBLIST_PRODUCT_LIST));
            finish();
        } else if (action.equals("selectProduceType")) {
            dismissProgress();
            // Inside these loops `info` is the list element, which hides the `info` field.
            productTypes = (List<ProduceTypeInfo>) result.data;
            types = new ArrayList<>();
            for (ProduceTypeInfo info : productTypes) {
                types.add(info.dictName);
            }
            // types is no longer null at this point, so selectType now opens the picker instead of
            // fetching again.
            selectType(null);
        } else if (action.equals("selectGuaranteeDays")) {
            dismissProgress();
            guaranteeDays = (List<ProduceTypeInfo>) result.data;
            days = new ArrayList<>();
            for (ProduceTypeInfo info : guaranteeDays) {
                days.add(info.dictName);
            }
            selectGuaranteeDay(null);
        } else if (action.equals("currencyType")) {
            dismissProgress();
            currencyTypes = (List<CurrencyTypeInfo>) result.data;
            currencys = new ArrayList<>();
            for (CurrencyTypeInfo info : currencyTypes) {
                // Same "symbol code" form that onPickerResult compares against and that the
                // currency label uses.
                currencys.add(info.symbol + " " + info.code);
            }
            selectCurrency(null);
        } else if (action.contentEquals("uploadImage")) {
            dismissProgress();
            String urlPath = (String) result.data;
            if (!TextUtils.isEmpty(urlPath) && urlPath.contains("http")) {
                ImageItem imageItem = new ImageItem();
                imageItem.servicePath = urlPath;
                if (addDialog != null && addDialog.isShowing()) {
                    mProductImgs.add(imageItem);
                    showPager(mProductImgs, dialog_index_layout, dialog_store_vp, pic_dialog_warn_tv);
                } else {
                    mStoreImgs.add(imageItem);
                    showPager(mStoreImgs, index_layout, store_vp, mCameraWarnTv);
                }
            }
        }
    }

    @Override
    public void onError(String action, Response result) {
        super.onError(action, result);
        // A null result shows nothing beyond what the base class does.
        if (result != null) {
            showToast(result.msg.toString());
        }
    }

    @Override
    public void onDestroy() {
        // Undoes the registration made in onStart.
        NotificationCenter.shareInstance().remove(this);
        super.onDestroy();
    }

    @Override
    public void backOnClick(View v) {
        super.backOnClick(v);
    }

    private int requestCode;

    /**
     * Any result other than OK stops here. Code 100 is the gallery picker and uploads only the
     * first returned image. Code 200 is the camera: it tells the media scanner about the file,
     * then uploads from mCameraFilePath. Which list the upload joins is decided later, in
     * onSuccess, by whether addDialog is showing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            log("**********未完成请求*********");
            return;
        }
        if (data != null) {
            data.getData();
        }

        List<ImageItem> images;
        switch (requestCode) {
            case 100:
                // Relies on data being non-null for a gallery result.
                images = (List<ImageItem>) data.getSerializableExtra("image_list");
                if (images != null && images.size() != 0) {
                    showProgress();
                    doTask("uploadImage", images.get(0));
                }
                break;
            case 200:
                // Reads the path saved before the camera was launched; it is restored from the
                // saved state if the activity was recreated.
                File file = new File(mCameraFilePath);
                Uri uri = Uri.fromFile(file);
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
                showProgress();
                doTask("uploadImage", new ImageItem(mCameraFilePath));
                break;

        }
    }

    /**
     * The right-hand title appears only in edit mode; confirming the pop-up sends deleteMerchant
     * with the customer and merchant ids.
     */
    @Override
    public void nextOnClick(View v) {
        super.nextOnClick(v);
        new ShowMsgWindow(this, I18nPreference.getText("2393"), new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showProgress();
                Map<String, Object> m = new HashMap<String, Object>();
                m.put("customerId", LoginPreference.getCustomerId());
                m.put("merchantId", info.id);
                doTask("deleteMerchant", m);
            }
        }).showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    private List<String> types;

    /**
     * Runs after an edit in any of the seven fields. Only the comment field's clear icon is
     * toggled here; INVISIBLE keeps its layout space so the row does not shift.
     */
    @Override
    public void afterTextChanged(Editable s) {
        String name = storeName.getText().toString();
        String average = peopleAverage.getText().toString();
        String address = storeAddress.getText().toString();
        String telphone = storeTelphone.getText().toString();

        String phone = storeMobilePhone.getText().toString();
        String discount = storeDiscount.getText().toString();
        String remark = storeComment.getText().toString();

        View viewById = findViewById(R.id.img_clear_comment);
        if (TextUtils.isEmpty(remark)) {
            viewById.setVisibility(View.INVISIBLE);
        } else {
            viewById.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onActivityReenter(int resultCode, Intent data) {
        super.onActivityReenter(resultCode, data);
    }

    /**
     * Called by SelectMediaDialog. The request codes 100 and 200 are fixed here whichever upload
     * button opened the dialog, and the dialog is dismissed after either choice.
     */
    @Override
    public void onClickButton(View view, Dialog dialog, Object tag) {
        switch (view.getId()) {
            case R.id.openImage:
                openImage(100);
                break;
            case R.id.openCamera:
                openCamera(200);
                break;
        }
        dialog.dismiss();
    }

    /**
     * Product dialog; whether it is showing is how uploads, photo deletions, page dots and
     * currency picks choose their target.
     */
    private Dialog addDialog;

    /**
     * The picker's tag identifies its source: 100 product type, 200 start time, 300 end time, 400
     * currency, 500 guarantee days. Ids are found by matching the display text, and the first
     * equal name wins.
     */
    @Override
    public void onPickerResult(PickerView pickerView, String result) {
        int tag = (int) pickerView.getTag();
        if (tag == 100) {
            TextView tv = (TextView) findViewById(R.id.tv_type);
            tv.setText(result);
            tv.postInvalidate();
            for (ProduceTypeInfo info : productTypes) {
                if (info.dictName.contentEquals(result)) {
                    this.info.merchantType = info.id;
                    break;
                }
            }
        } else if (tag == 200) {
            TextView tv = (TextView) findViewById(R.id.tv_start_time);
            tv.setText(result);
            tv.postInvalidate();
            // The picked text is parsed back to a Date and stored as epoch milliseconds in string
            // form, the same form fillData reads.
            info.startValidDate = DateUtils.parseDateString(result, "yyyy-MM-dd HH:mm:ss").getTime() + "";
        } else if (tag == 300) {
            TextView tv = (TextView) findViewById(R.id.tv_end_time);
            tv.setText(result);
            tv.postInvalidate();
            info.endValidDate = DateUtils.parseDateString(result, "yyyy-MM-dd HH:mm:ss").getTime() + "";
        } else if (tag == 400) {
            // With the product dialog open, only the dialog's currency label and typeTemp change;
            // the merchant and its other products are untouched.
            if (addDialog != null && addDialog.isShowing()) {
                tv_currency_unit_price.setText(result);

                tv_currency_unit_price.postInvalidate();
                for (CurrencyTypeInfo info : currencyTypes) {
                    if ((info.symbol + " " + info.code).contentEquals(result)) {
                        typeTemp = info;
                        break;
                    }
                }
            } else {
                TextView tv = (TextView) findViewById(R.id.tv_currency);
                tv.setText(result);
                tv.postInvalidate();
                for (CurrencyTypeInfo info : currencyTypes) {
                    if ((info.symbol + " " + info.code).contentEquals(result)) {
                        // Remembered so that addMerchant can write the merchant currency and new
                        // products can inherit it.
                        productTypeTemp = info;
                        break;
                    }
                }
                // Every product is moved to the newly chosen merchant currency. Symbol and code
                // come from the label set just above, and the id comes from productTypeTemp.
                for (ProductEntity entity : info.productList) {
                    entity.setSymbol(getCurrencyText().split(" ")[0]);
                    entity.setProductCurrencyCode(getCurrencyText().split(" ")[1]);
                    entity.setProductCurrency(productTypeTemp.id);
                }
                mProduceAdapter.clear();
                mProduceAdapter.addAll(info.productList);
            }
        } else if (tag == 500) {
            TextView tv = (TextView) findViewById(R.id.guarantee_day_tv);
            tv.setText(result);
            tv.postInvalidate();
            for (ProduceTypeInfo info : guaranteeDays) {
                if (info.dictName.contentEquals(result)) {
                    this.info.securedDaysId = info.id;
                    break;
                }
            }
            // Redraws the tv1 chip with the chosen number of days.
            setGuaranteeDays(result);
        }
    }

    @Override
    public void showProgress() {
        super.showProgress();
    }

    // 添加门店(编辑）
    public void addMerchant(View v) {
        // Copies every form value into `info` first, then runs the checks in order; the first
        // failing check shows its message and returns, and nothing is sent.
        info.merchantName = storeName.getText().toString();
        info.merchantPrice = peopleAverage.getText().toString();
        info.address = storeAddress.getText().toString();
        info.mobile = storeMobilePhone.getText().toString();
        info.logisticsType = mDataBinding.getLogisticsType();
        info.logisticsName = mDataBinding.logisticsNameEt.getText().toString().trim();
        info.logisticsQueryUrl = mDataBinding.logisticsUrlEt.getText().toString().trim();
        info.postageExplain = mDataBinding.logisticsDescEt.getText().toString().trim();
        // Without logistics, the name and query URL are blanked, while the postage explanation is
        // still sent.
        if (info.logisticsType == -1) {
            info.logisticsName = "";
            info.logisticsQueryUrl = "";
        }
        String currencyName = getCurrencyText();
        // Only set when a currency was picked on this screen; otherwise `info` keeps the currency
        // from initData or the server.
        if (productTypeTemp != null) {
            info.symbol = productTypeTemp.symbol;
            info.mchCurrencyCode = productTypeTemp.code;
            info.merchantCurrency = productTypeTemp.id;
        }
        info.remark = storeComment.getText().toString();
        info.type = tradeType;
        info.isLive = "0";
        info.phone = storeTelphone.getText().toString();

        // Uses the pager's child count to tell whether any store photo is shown.
        if (store_vp.getChildCount() < 1) {
            //请添加门店图片
            showToast(I18nPreference.getText("2421"));
            return;
        }
        if (TextUtils.isEmpty(info.merchantName)) {
            // 门店名称不能为空
            showToast(I18nPreference.getText("2416"));
            return;
        }
        if (TextUtils.isEmpty(info.merchantType)) {
            // 商品类型不能为空
            showToast(I18nPreference.getText("2415"));
            return;
        }
        if (TextUtils.isEmpty(info.merchantPrice)) {
            // 人均消费不能为空
            showToast(I18nPreference.getText("2414"));
            return;
        }
        if (TextUtils.isEmpty(currencyName)) {
            // 商品币种不能为空
            showToast(I18nPreference.getText("1270"));
            return;
        }
        if (TextUtils.isEmpty(info.address)) {
            // 门店地址不能为空
            showToast(I18nPreference.getText("2413"));
            return;
        }
        if (TextUtils.isEmpty(info.phone)) {
            // 固定电话不能为空
            showToast(I18nPreference.getText("2412"));
            return;
        }
        if (TextUtils.isEmpty(info.mobile)) {
            // 移动电话不能为空
            showToast(I18nPreference.getText("1562"));
            return;
        }
        String discount = storeDiscount.getText().toString().trim();
        // An empty discount is stored as the empty string. A non-empty discount needs both
        // validity dates. Language 1 accepts values below 10 and stores them as typed. Other
        // languages accept (0, 100] and store (100 − x) / 10, e.g. 20 becomes "8.0" and 100
        // becomes "0.0". Non-numeric text makes parseFloat throw.
        if (TextUtils.isEmpty(discount)) {
            info.discount = discount;
        } else {
            if (TextUtils.isEmpty(info.startValidDate)) {
                //没有优惠开始时间
                OnlyToast.showI18nText("2409");
                return;
            }
            if (TextUtils.isEmpty(info.endValidDate)) {
                // 没有优惠限制时间
                OnlyToast.showI18nText("2408");
                return;
            }
            if (1 == CommonPreference.getLanguageId()) {
                if (Float.parseFloat(discount) >= 10) {
                    // 优惠超出最大额度
                    showToast(I18nPreference.getText("2410"));
                    storeDiscount.setText(" ");
                    return;
                }
            } else {
                if (Float.parseFloat(discount) > 100) {
                    showToast(I18nPreference.getText("2666"));
                    storeDiscount.setText(" ");
                    return;
                }
                if (Float.parseFloat(discount) <= 0) {
                    showToast(I18nPreference.getText("2668"));
                    storeDiscount.setText(" ");
                    return;
                }
                discount = ((100 - Float.parseFloat(discount)) / 10) + "";
            }
            info.discount = discount;
        }
        // Both millisecond values are formatted to date strings before compareDate sees them.
        if (!TextUtils.isEmpty(info.startValidDate) && !TextUtils.isEmpty(info.endValidDate)) {
            if (DateUtils.compareDate(DateUtils.formatDate(Long.valueOf(info.startValidDate)), DateUtils.formatDate(Long.valueOf(info.endValidDate)))) {
                //结束时间大于开始时间
                String i18nText = I18nPreference.getText("2940");
                OnlyToast.show(i18nText);
                return;
            }
        }
        // Joins the server paths with "|", e.g. "a" and "b" become "a|b", the form that fillData
        // splits.
        StringBuffer pictureBuffer = new StringBuffer();
        for (int i = 0; i < mStoreImgs.size(); i++) {
            pictureBuffer.append(mStoreImgs.get(i).servicePath);
            if (i < mStoreImgs.size() - 1) {
                pictureBuffer.append("|");
            }
        }
        info.imageUrl = pictureBuffer.toString();
        if (TextUtils.isEmpty(info.imageUrl)) {
            /*门店图片不能为空*/
            showToast(I18nPreference.getText("2407"));
            return;
        }
        if (TextUtils.isEmpty(info.type)) {
            /*交易方式不能为空*/
            showToast(I18nPreference.getText("2406"));
            return;
        }
        // Guarantee days are required only for trade type "0".
        if ("0".equals(info.type)) {
            if (TextUtils.isEmpty(info.securedDaysId)) {
                /*担保天数不能为空*/
                showToast(I18nPreference.getText("2405"));
                return;
            }
        }
        if (info.productList.size() == 0) {
            /*未添加商品*/
            showToast(I18nPreference.getText("2404"));
            return;
        }
        // Products added locally before the first submit are marked "2" in onClick, and are turned
        // into "0" here just before the listing is sent.
        for (ProductEntity productEntity : info.productList) {
            if ("2".equals(productEntity.getOnOrOffShelves())) {
                productEntity.setOnOrOffShelves("0");
            }
        }
        showProgress();
        if (isEditor) {
            // An update sends the listing's own id as merchantId as well.
            info.merchantId = info.id;
            doTask("updateMerchant", info);
        } else {

            doTask("addMerchant", info);
        }
    }

    /**
     * Trimmed currency label in the form "symbol code"; callers split on the space and read index
     * 1, which needs both parts.
     */
    private String getCurrencyText() {
        return tv_currency.getText().toString().trim();
    }

    /**
     * Allows at most 9 product photos. The media dialog is tagged 200, but the activity result
     * code still comes from onClickButton.
     */
    public void uploadProductPic(View view) {
        if (mProductImgs.size() >= 9) {
            ToastUtils.showShortToast(this, I18nPreference.getText("3160"));
            return;
        }
        SelectMediaDialog selectMediaDialog = new SelectMediaDialog(this);
        selectMediaDialog.setOnClickListerner(this);
        selectMediaDialog.setTag(200);
        selectMediaDialog.show();
        requestCode = 200;
    }

    /**
     * Asks for confirmation, then removes the photo on the current page of whichever pager is
     * active and rebuilds that pager.
     */
    public void deleteProductPic(View view) {
        if (mProductImgs.size() == 0) {
            ToastUtils.showShortToast(this, I18nPreference.getText("2402"));
            return;
        }
        new ShowMsgWindow(this, I18nPreference.getText("2486"), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (addDialog != null && addDialog.isShowing()) {
                    mProductImgs.remove(dialog_store_vp.getCurrentItem());
                    showPager(mProductImgs, dialog_index_layout, dialog_store_vp, pic_dialog_warn_tv);
                } else {
                    mStoreImgs.remove(store_vp.getCurrentItem());
                    showPager(mStoreImgs, index_layout, store_vp, mCameraWarnTv);
                }
            }
        }).showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    /**
     * Confirming sends state "0" for the product; on success the merchant is reloaded to refresh
     * the rows.
     */
    @Override
    public void onShelvesFlag(String productId) {
        //产品上架
        ShowMsgWindow showMsgWindow = new ShowMsgWindow(this, I18nPreference.getText("2947"), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(productId)) {
                    reqOnOrOffProduct(productId, "0");
                }
            }
        });
        showMsgWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /**
     * Same flow as onShelvesFlag, but sends state "1".
     */
    @Override
    public void offShelvesFlag(String productId) {
        //产品下架
        ShowMsgWindow showMsgWindow = new ShowMsgWindow(this, I18nPreference.getText("2948"), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(productId)) {
                    reqOnOrOffProduct(productId, "1");
                }
            }
        });
        showMsgWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /**
     * Stores the row index that the dialog's buttons and reqUpdateProduct later use, then opens
     * the dialog filled with that product.
     */
    @Override
    public void updateProduct(int position) {
        proPosition = position;
        showAddDialog(info.productList.get(proPosition));
    }


    /**
     * In edit mode the product is deleted on the server after confirmation, and the merchant is
     * then reloaded. For a new listing it is only removed from the local list.
     */
    @Override
    public void deleteProduct(int position) {
        if (isEditor) {
            new ConfirmCancelDialog(this)
                    .msgI18nCode("2393")
                    .confirmListener(new ConfirmCancelDialog.ConfirmListener() {
                        @Override
                        public void onConfirm(ConfirmCancelDialog dialog) {
                            reqDeleteProduct(info.productList.get(position).getId());
                        }
                    })
                    .show();
        } else {
            info.productList.remove(position);
            mProduceAdapter.clear();
            mProduceAdapter.addAll(info.productList);
        }
    }

    /**
     * Sends the new shelf state. On success it shows the server message and reloads the merchant;
     * on failure it shows the error message.
     */
    private void reqOnOrOffProduct(String productId, String onOffState) {
        RetrofitClient.getApiService().onOrOffProduct(productId, onOffState)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber() {
                    @Override
                    public void onSuccess(String s, Object o) {
                        super.onSuccess(s, o);
                        OnlyToast.show(s);
                        reqSelectMchByMchId();
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        OnlyToast.show(msg);
                    }
                });
    }

    /**
     * Allows at most 9 store photos; opens the same media dialog with tag 100.
     */
    public void uploadStorePic(View view) {
        if (mStoreImgs.size() >= 9) {
            ToastUtils.showShortToast(this, I18nPreference.getText("3160"));
            return;
        }
        SelectMediaDialog selectMediaDialog = new SelectMediaDialog(this);
        selectMediaDialog.setOnClickListerner(this);
        selectMediaDialog.setTag(100);
        selectMediaDialog.show();
        requestCode = 100;
    }

    /**
     * Same confirmation-and-removal flow as deleteProductPic, but shown centred on the window.
     */
    public void deleteStorePic(View view) {
        if (mStoreImgs.size() == 0) {
            ToastUtils.showShortToast(this, I18nPreference.getText("2402"));
            return;
        }
        new ShowMsgWindow(this, I18nPreference.getText("2486"), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (addDialog != null && addDialog.isShowing()) {
                    mProductImgs.remove(dialog_store_vp.getCurrentItem());
                    showPager(mProductImgs, dialog_index_layout, dialog_store_vp, pic_dialog_warn_tv);
                } else {
                    mStoreImgs.remove(store_vp.getCurrentItem());
                    showPager(mStoreImgs, index_layout, store_vp, mCameraWarnTv);
                }
            }
        }).showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    private List<ProduceTypeInfo> productTypes;

    /**
     * Loads lazily: on the first call the product categories are requested and the method returns.
     * onSuccess then calls it again with types filled, and the picker opens with tag 100.
     */
    public void selectType(View view) {
        if (types == null) {
            showProgress();
            ProduceTypeInfo produceTypeInfo = new ProduceTypeInfo();
            produceTypeInfo.customerId = info.customerId;
            /*产品分类*/
            produceTypeInfo.dictCode = "product";
            doTask("selectProduceType", produceTypeInfo);
            return;
        }
        SelectDailog dailog = new SelectDailog(this, this, types);
        dailog.setTag(100);
        dailog.setOnClickListerner(this);
        // 选择商品分类
        dailog.setTitle(I18nPreference.getText("1351"));
        dailog.show();
    }

    private List<ProduceTypeInfo> guaranteeDays;
    private List<String> days;

    /**
     * Same lazy pattern for the "securedDays" dictionary; the picker uses tag 500.
     */
    public void selectGuaranteeDay(View view) {
        if (days == null) {
            showProgress();
            ProduceTypeInfo produceTypeInfo = new ProduceTypeInfo();
            produceTypeInfo.customerId = info.customerId;
            /*担保天数*/
            produceTypeInfo.dictCode = "securedDays";
            doTask("selectGuaranteeDays", produceTypeInfo);
            return;
        }
        SelectDailog dailog = new SelectDailog(this, this, days);
        dailog.setTag(500);
        dailog.setOnClickListerner(this);
        // 选择担保天数
        dailog.setTitle(I18nPreference.getText("2401"));
        dailog.show();
    }

    private List<CurrencyTypeInfo> currencyTypes;
    private List<String> currencys;
    private CurrencyTypeInfo typeTemp, productTypeTemp;//币种

    /**
     * Same lazy pattern for currencies. Tag 400 serves both the merchant and the product currency,
     * and onPickerResult picks the target by whether addDialog is showing.
     */
    public void selectCurrency(View view) {
        if (currencys == null) {
            showProgress();
            CurrencyInfo ci = new CurrencyInfo();
            ci.customerId = info.customerId;
            doTask("currencyType", ci);
            return;
        }
        SelectDailog dailog = new SelectDailog(this, this, currencys);
        dailog.setTag(400);
        dailog.setSelectType(SelectDailog.SelectType.CURRENCY);
        dailog.setOnClickListerner(this);
        // 选择货币种类
        dailog.setTitle(I18nPreference.getText("1036"));
        dailog.show();
    }

    public void location(View view) {
        showProgress();
        // Only starts a location request; the progress indicator is hidden again right away,
        // without waiting for a fix.
        GPApplication.shareInstance().startLocation();
        dismissProgress();
    }

    /**
     * The date range runs from now to the same moment ten years on, e.g. from the current date and
     * time in year Y to year Y+10; a pick comes back with tag 200.
     */
    public void startTimer(View view) {
        Calendar c = Calendar.getInstance();
        String today = DateUtils.format(c.getTime(), "yyyy-MM-dd HH:mm:ss");
        c.set(Calendar.YEAR, c.get(Calendar.YEAR) + 10);
        String ten_year_later = DateUtils.format(c.getTime(), "yyyy-MM-dd HH:mm:ss");
        TimeDialog dialog = new TimeDialog(this, this, today, ten_year_later);
        dialog.initDateDialog();
        dialog.setTag(200);
        dialog.show();
    }

    /**
     * Same range as startTimer; the result comes back with tag 300.
     */
    public void endTimer(View view) {
        Calendar c = Calendar.getInstance();
        String today = DateUtils.format(c.getTime(), "yyyy-MM-dd HH:mm:ss");
        c.set(Calendar.YEAR, c.get(Calendar.YEAR) + 10);
        String ten_year_later = DateUtils.format(c.getTime(), "yyyy-MM-dd HH:mm:ss");
        TimeDialog dialog = new TimeDialog(this, this, today, ten_year_later);
        dialog.initDateDialog();
        dialog.setTag(300);
        dialog.show();
    }

    /**
     * The path is saved before launching so that onActivityResult can find the file. The
     * FileProvider URI uses authority package + ".fileprovider", and the clip data and grant flags
     * let the camera app write to that URI.
     */
    public void openCamera(int requestCode) {
        File file = FileUtils.getImageFile();
        mCameraFilePath = file.getAbsolutePath();
        Intent mCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
        mCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        mCameraIntent.setClipData(ClipData.newRawUri(null, uri));
        mCameraIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivityForResult(mCameraIntent, requestCode);
    }

    public void openImage(int requestCode) {
        Intent intent = new Intent(this, ImageBucketChooseActivity.class);
        /*还能添加X张图片*/
        if (addDialog != null && addDialog.isShowing()) {
            // The gallery picker may return a single image either way.
            intent.putExtra("can_add_image_size", 1);
        } else {
            intent.putExtra("can_add_image_size", 1);
        }

        startActivityForResult(intent, requestCode);
    }

    /**
     * Empties the field that matches the tapped clear icon and nulls the matching value on `info`,
     * then hides the icon. Clearing the text also triggers afterTextChanged.
     */
    public void clearText(View v) {
        switch (v.getId()) {
            case R.id.img_clear_name:
                storeName.setText("");
                info.merchantName = null;
                break;
            case R.id.img_clear_average:
                peopleAverage.setText("");
                info.merchantPrice = null;
                break;
            case R.id.img_clear_address:
                storeAddress.setText("");
                info.address = null;
                break;
            case R.id.img_clear_telphone:
                storeTelphone.setText("");
                info.phone = null;
                break;
            case R.id.img_clear_phone:
                storeMobilePhone.setText("");
                info.mobile = null;
                break;
            case R.id.img_clear_discount:
                storeDiscount.setText("");
                info.discount = null;
                break;
            case R.id.img_clear_comment:
                storeComment.setText("");
                info.remark = null;
                break;
        }
        v.setVisibility(View.INVISIBLE);
        v.postInvalidate();
    }

    /**
     * Image views for the pager built most recently, and dot indicators. tips always belongs to
     * the last pager built; storeTips keeps the store pager's dots.
     */
    private List<URLImageView> views;
    private ImageView[] tips;  //存放小圆点的数组
    private ImageView[] storeTips;

    /**
     * Rebuilds one pager and its dots from the given list. An empty list shows the warning and
     * stops. Dots are made only for two or more images, with the first drawn red and the rest
     * grey. The pager is left on its last page, so a new upload is shown.
     */
    private void showPager(List<ImageItem> mImgs, LinearLayout index_layout, ViewPager store_vp, TextView warn_tv) {
        index_layout.removeAllViews();
        store_vp.removeAllViews();

        int size = mImgs.size();
        if (size == 0) {
            warn_tv.setVisibility(View.VISIBLE);
            return;
        } else {
            warn_tv.setVisibility(View.GONE);
            store_vp.setVisibility(View.VISIBLE);
        }
        views = new ArrayList<>();
        for (int i = 0; i < mImgs.size(); i++) {
            URLImageView imageView = new URLImageView(this);
            views.add(imageView);
        }
        if (mImgs.size() > 1) {
            tips = new ImageView[mImgs.size()];
            for (int i = 0; i < tips.length; i++) {
                ImageView imageView = new ImageView(this);
                imageView.setLayoutParams(new ViewGroup.LayoutParams(10, 10));
                tips[i] = imageView;
                if (i == 0) {
                    imageView.setBackgroundResource(R.mipmap.hongse_dhd);
                } else {
                    imageView.setBackgroundResource(R.mipmap.huise_dhd);
                }
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                layoutParams.leftMargin = 5;
                layoutParams.rightMargin = 5;
                index_layout.addView(imageView, layoutParams);
            }
            store_vp.setOnPageChangeListener(mLivePageListener);
            // Compares by reference, so only the main store pager updates storeTips; the dialog
            // pager's dots stay only in tips.
            if (store_vp == this.store_vp) {
                storeTips = tips;
            }
        }
        ImgVPAdapter adapter = new ImgVPAdapter(this, mImgs, views);
        store_vp.setAdapter(adapter);
        // views.size() − 1 is the last page, e.g. 3 images show page 2.
        store_vp.setCurrentItem(views.size() - 1);
    }

    /**
     * Draws the dot at selectItems red and all others grey.
     */
    private void setImageBackground(int selectItems, ImageView[] tips) {
        for (int i = 0; i < tips.length; i++) {
            if (i == selectItems) {
                tips[i].setBackgroundResource(R.mipmap.hongse_dhd);
            } else {
                tips[i].setBackgroundResource(R.mipmap.huise_dhd);
            }
        }
    }

    /**
     * Shared by both pagers; the dialog's dots are used while the product dialog is showing,
     * otherwise the store's dots.
     */
    ViewPager.OnPageChangeListener mLivePageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            // Stores the chosen page; the dots are repainted from it during the next scroll
            // callbacks.
            mPagePosition = position;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Uses the dialog's dots while the product dialog is showing, otherwise the store's.
            setImageBackground(mPagePosition, addDialog != null && addDialog.isShowing() ? tips : storeTips);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // When idle, snap to the selected page without animation.
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                if (addDialog != null && addDialog.isShowing()) {
                    dialog_store_vp.setCurrentItem(mPagePosition, false);
                } else {
                    store_vp.setCurrentItem(mPagePosition, false);
                }
            }
        }
    };

    /**
     * Index of the product being edited, set by updateProduct and read by the dialog's confirm,
     * cancel and update callbacks.
     */
    private int proPosition;

    /**
     * Appends each menu item to info.menus with a "|" separator, e.g. "a", then "b", gives "a|b".
     */
    @Override
    public void onClick(AddMenuDialog addMenuDialog, String result) {
        if (TextUtils.isEmpty(info.menus)) {
            info.menus = result;
        } else {
            info.menus += "|" + result;
        }
    }

    /**
     * Encodes the bitmap as JPEG, then, while the result is over 1024 KB, encodes again at a
     * quality that drops by 10 per pass: the first retry is at 100, then 90, 80 and so on. The
     * final bytes are decoded and handed to ToolUtils for conversion to a string, and any
     * exception returns "".
     */
    public static String compressImage(Bitmap bitmap) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            int quality = 100;
            while (out.toByteArray().length / 1024 > 1024) {// 循环判断如果压缩后图片是否大于1.0M,大于继续压缩
                out.reset();// 重置out即清空out
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);// 这里压缩options%，把压缩后的数据存放到out中
                quality = quality - 10;
            }
            Bitmap newBitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(out.toByteArray()), null, null);
            return ToolUtils.convertBitmapToString(newBitmap);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }


    //添加商品
    public void addProduct(View v) {
        // Allows at most 10 products per listing.
        if (info.productList.size() >= 10) {
            //添加商品最多10个
            ToastUtils.showShortToast(this, I18nPreference.getText("2395"));
            return;
        }
        showAddDialog(null);
    }

    /**
     * Each open inflates a new view, binding and dialog. A null entity means adding; otherwise the
     * dialog is filled from the entity. A tap outside closes it without saving.
     */
    private void showAddDialog(ProductEntity entity) {
        View addDialogView = LayoutInflater.from(this).inflate(R.layout.dialog_add_product, null);
        mDialogDataBinding = DataBindingUtil.bind(addDialogView);
        addDialog = new Dialog(this, R.style.dialog_add_product);
        addDialog.setContentView(addDialogView);
        addDialog.setCanceledOnTouchOutside(true);
        addDialog.show();
        showInitData(addDialogView, entity);
    }

    private DialogAddProductBinding mDialogDataBinding;

    /**
     * Fills the dialog. In edit mode the confirm and cancel buttons get the labels for keys "2351"
     * and "1491", and onClick later compares against those labels to tell an update from an add,
     * and to decide whether cancel also offers deletion.
     */
    private void showInitData(View view, ProductEntity entity) {
        dialog_store_vp = (ViewPager) view.findViewById(R.id.dialog_store_vp);
        dialog_store_vp.setFocusable(true);
        dialog_store_vp.setFocusableInTouchMode(true);
        dialog_store_vp.requestFocus();
        dialog_store_vp.requestFocusFromTouch();
        dialog_index_layout = (LinearLayout) view.findViewById(R.id.dialog_index_layout);
        enter = (TextView) view.findViewById(R.id.enter_tv);
        cancel = (TextView) view.findViewById(R.id.cancel_tv);
        enter.setOnClickListener(this);
        cancel.setOnClickListener(this);
        tv_currency_unit_price = (TextView) view.findViewById(R.id.tv_currency_unit_price);
        unit_price = (EditText) view.findViewById(R.id.unit_price);
        et_product_comment = (TextView) view.findViewById(R.id.et_product_comment);
        et_unit = (EditText) view.findViewById(R.id.et_unit);
        et_product_name = (EditText) view.findViewById(R.id.et_product_name);
        pic_dialog_warn_tv = (TextView) view.findViewById(R.id.pic_dialog_warn_tv);

        // Cleared on every open so images and the picked currency do not carry over from the
        // previous product.
        mProductImgs.clear();
        // Nulling it means a currency counts as chosen in this dialog only if it is picked again.
        typeTemp = null;

        if (entity != null) {
            enter.setText(I18nPreference.getText("2351"));
            cancel.setText(I18nPreference.getText("1491"));
            String[] split = null;
            // A missing image string shows the warning; otherwise the "|"-joined paths are rebuilt
            // into the pager.
            if (entity.productImg != null) {
                split = entity.productImg.split("\\|");
                mProductImgs.clear();
                for (String str : split) {
                    ImageItem imageItem = new ImageItem();
                    imageItem.servicePath = str;
                    mProductImgs.add(imageItem);
                }
                showPager(mProductImgs, dialog_index_layout, dialog_store_vp, pic_dialog_warn_tv);
                pic_dialog_warn_tv.setVisibility(View.GONE);
            } else {
                pic_dialog_warn_tv.setVisibility(View.VISIBLE);
            }
            et_product_name.setText(entity.productName);
            unit_price.setText(DateUtils.getAmount(entity.productPrice));
            tv_currency_unit_price.setText(entity.symbol + " " + entity.productCurrencyCode);
            et_unit.setText(entity.unit);
            et_product_comment.setText(entity.productDesc);
            // Postage is always shown; stock is shown only when needStock is 1.
            mDialogDataBinding.postagePriceTv.setText("" + entity.postage);
            if (entity.needStock == 1) {
                mDialogDataBinding.stockTv.setText("" + entity.stock);
            }
        } else {
            // A new product starts with the merchant currency label.
            tv_currency_unit_price.setText(getCurrencyText());
            enter.setText(I18nPreference.getText("1461"));
            //添加商品
        }

        mDialogDataBinding.postageUnitTv.setText(getCurrencyText());

    }

    @Override
    public void onClick(View v) {
        // Read before the switch; the confirm branch parses this "symbol code" label for the
        // product's symbol and currency code.
        String currency_unit_price = tv_currency_unit_price.getText().toString();
        switch (v.getId()) {
            case R.id.cancel_tv:
                // Only the edit label offers deletion. Confirming removes the product at
                // proPosition from the local list, and the dialog itself is dismissed whether or
                // not deletion is confirmed.
                if (cancel.getText().equals(I18nPreference.getText("1491"))) {
                    new ShowMsgWindow(PublishProduceActivity.this, I18nPreference.getText("2393"), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            info.productList.remove(proPosition);
                            mProduceAdapter.clear();
                            mProduceAdapter.addAll(info.productList);
                            ToolUtils.setHeightofListView(product_lv);
                        }
                    }).showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                }
                addDialog.dismiss();
                break;
            case R.id.enter_tv:
                // Same order of checks as in addMerchant; the first failure shows its message and
                // leaves the dialog open.
                if (dialog_store_vp.getChildCount() < 1) {
                    showToast(I18nPreference.getText("2421"));
                    return;
                }
                if (TextUtils.isEmpty(et_product_name.getText().toString())) {
                    //产品名称不能为空
                    showToast(I18nPreference.getText("2396"));
                    return;
                }
                if (TextUtils.isEmpty(unit_price.getText().toString())) {
                    //商品单价不能为空
                    showToast(I18nPreference.getText("2397"));
                    return;
                }
                if (TextUtils.isEmpty(tv_currency_unit_price.getText().toString())) {
                    //商品币种不能为空
                    showToast(I18nPreference.getText("1038"));
                    return;
                }
                if (TextUtils.isEmpty(et_unit.getText().toString())) {
                    //单位不能为空
                    showToast(I18nPreference.getText("2398"));
                    return;
                }
                if (TextUtils.isEmpty(et_product_comment.getText().toString())) {
                    //产品描述不能为空
                    showToast(I18nPreference.getText("2399"));
                    return;
                }
                if (TextUtils.isEmpty(currency_unit_price)) {
                    //币种不能为空
                    showToast(I18nPreference.getText("2400"));
                    return;
                }
                // The same "|" join used for the store photos.
                StringBuffer pictureBuffer = new StringBuffer();
                for (int i = 0; i < mProductImgs.size(); i++) {
                    pictureBuffer.append(mProductImgs.get(i).servicePath);
                    if (i < mProductImgs.size() - 1) {
                        pictureBuffer.append("|");
                    }
                }
                String productImg = pictureBuffer.toString();

                String productName = et_product_name.getText().toString();
                String productPrice = unit_price.getText().toString();
                String unit = et_unit.getText().toString();
                String productDesc = et_product_comment.getText().toString();

                String postageStr = mDialogDataBinding.postagePriceTv.getText().toString().trim();
                // Empty postage becomes 0; other text is parsed as a float and throws if it is not
                // a number.
                float f = postageStr.equals("") ? 0 : Float.parseFloat(postageStr);

                String stockStr = mDialogDataBinding.stockTv.getText().toString().trim();
                // An empty stock field means stock is not tracked: needStock 0 and stock 0.
                // Example: "5" gives needStock 1 and stock 5.
                boolean b = !TextUtils.isEmpty(stockStr);
                int needStock = b ? 1 : 0;
                int stock = b ? Integer.parseInt(stockStr) : 0;
                // For a new listing the change stays local until the merchant is submitted, and
                // the product is marked "2" so that addMerchant can turn it into "0".
                if (!isEditor) {
                    ProductEntity productEntity;
                    if (enter.getText().equals(I18nPreference.getText("2351"))) {
                        productEntity = info.productList.get(proPosition);
                    } else {
                        productEntity = new ProductEntity();
                    }
                    productEntity.productImg = productImg;
                    productEntity.productName = productName;
                    productEntity.productPrice = productPrice;
                    productEntity.unit = unit;
                    productEntity.productDesc = productDesc;
                    productEntity.setOnOrOffShelves("2");
                    productEntity.postage = f;
                    productEntity.needStock = needStock;
                    productEntity.stock = stock;
                    // Without a currency picked in the dialog, the label "symbol code" is split on
                    // the space. An edited product keeps its currency id; a new one takes the
                    // merchant's.
                    if (typeTemp != null) {
                        productEntity.productCurrency = typeTemp.id;
                        productEntity.productCurrencyCode = typeTemp.code;
                        productEntity.symbol = typeTemp.symbol;
                    } else {
                        if (!enter.getText().equals(I18nPreference.getText("2351"))) {
                            productEntity.productCurrency = productTypeTemp != null ? productTypeTemp.id : info.merchantCurrency;
                        }
                        // Example: the label "€ EUR" gives symbol "€" and code "EUR".
                        productEntity.symbol = currency_unit_price.split(" ")[0];
                        productEntity.productCurrencyCode = currency_unit_price.split(" ")[1];
                    }
                    // An edit replaces the entry in place, and an add appends it; only the append
                    // recomputes the list height.
                    if (enter.getText().equals(I18nPreference.getText("2351"))) {
                        info.productList.set(proPosition, productEntity);
                        mProduceAdapter.clear();
                        mProduceAdapter.addAll(info.productList);
                    } else {
                        info.productList.add(productEntity);
                        mProduceAdapter.clear();
                        mProduceAdapter.addAll(info.productList);
                        ToolUtils.setHeightofListView(product_lv);
                    }
                    addDialog.dismiss();
                } else {
                    // In edit mode the dialog stays open until the server call succeeds. An update
                    // sends the product's id and the dialog currency, or the merchant currency
                    // when none was picked in the dialog.
                    if (enter.getText().equals(I18nPreference.getText("2351"))) {
                        ProductEntity productEntity = info.productList.get(proPosition);
                        reqUpdateProduct(productEntity.getId(), productName, productImg, typeTemp != null ? typeTemp.id : info.merchantCurrency,
                                productPrice, productDesc, unit, f, needStock, stock);
                    } else {
                        ProductEntity productEntity = new ProductEntity();
                        productEntity.productImg = productImg;
                        productEntity.productName = productName;
                        productEntity.productPrice = productPrice;
                        productEntity.unit = unit;
                        productEntity.productDesc = productDesc;
                        productEntity.productCurrency = typeTemp != null ? typeTemp.id : info.merchantCurrency;
                        productEntity.postage = f;
                        productEntity.needStock = needStock;
                        productEntity.stock = stock;
                        reqAddProduct(productEntity);
                    }
                }
                break;
        }
    }

    /**
     * Sends the new product as a one-element list for this merchant. On success it shows the
     * message, reloads the merchant and closes the dialog; on failure the dialog stays open.
     */
    private void reqAddProduct(ProductEntity productEntity) {
        if (info == null)
            return;
        List<ProductEntity> productList = new ArrayList<>(1);
        productList.add(productEntity);
        ObjectApiCreator
                .addProduct(info.getId(), productList)
                .subscribe(new SimpleSubscriber() {
                    @Override
                    public void onSuccess(String s, Object o) {
                        super.onSuccess(s, o);
                        OnlyToast.show(s);
                        reqSelectMchByMchId();
                        addDialog.dismiss();
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        OnlyToast.show(msg);
                    }
                });
    }

    /**
     * The updated entity returned by the server replaces the row at proPosition, and the dialog
     * closes only on success.
     */
    private void reqUpdateProduct(String id, String productName, String productImg,
                                  String currencyId, String productPrice, String productDesc,
                                  String unit, float postage, int needStock, int stock) {
        RetrofitClient.getApiService().updateProduct(id, productName, productImg, currencyId,
                productPrice, productDesc, unit, postage, needStock, stock)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<ProductEntity>() {
                    @Override
                    public void onSuccess(String s, ProductEntity productEntity) {
                        super.onSuccess(s, productEntity);
                        OnlyToast.show(s);
                        info.productList.set(proPosition, productEntity);
                        mProduceAdapter.clear();
                        mProduceAdapter.addAll(info.productList);
                        addDialog.dismiss();
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        OnlyToast.show(msg);
                    }
                });
    }

    /**
     * On success the merchant is reloaded so the deleted row disappears; both outcomes show a
     * localized message by key.
     */
    private void reqDeleteProduct(String productId) {
        RetrofitClient.getApiService().deleteProduct(productId, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<ProductEntity>() {
                    @Override
                    public void onSuccess(String s, ProductEntity productEntity) {
                        super.onSuccess(s, productEntity);
                        OnlyToast.showI18nText("2077");
                        reqSelectMchByMchId();
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        OnlyToast.showI18nText("1496");
                    }
                });
    }
}

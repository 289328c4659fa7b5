/*
 * Shows a merchant's details taken from a ProduceInfo passed as a serializable intent extra: a
 * discount banner, a column of images and the fields bound into the layout. All of the work is
 * done in initData. The discount text depends on the language id: language 1 gets a formatted
 * discount with localized text, other languages get a percentage computed from it. The merchant
 * name and remark views are passed to TranslateUtil even when no ProduceInfo arrived.
 */
package com.caldazo.pay.android.controller.region.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.caldazo.pay.android.R;
import com.caldazo.pay.android.common.click.ClickBinder;
import com.caldazo.pay.android.common.click.annotation.BindClick;
import com.caldazo.pay.android.common.component.BaseDataBindingActivity;
import com.caldazo.pay.android.databinding.ActivityMerchantRemarkBinding;
import com.caldazo.pay.android.entity.home.ProduceInfo;
import com.caldazo.pay.android.preference.CommonPreference;
import com.caldazo.pay.android.preference.I18nPreference;
import com.caldazo.pay.android.translate.TranslateUtil;
import com.caldazo.pay.android.utils.DateUtils;
import com.caldazo.pay.android.utils.UIUtils;

public class MerchantRemarkActivity extends BaseDataBindingActivity<ActivityMerchantRemarkBinding> implements ClickBinder{

    @Override
    protected int getLayoutId() {
        return R.layout.activity_merchant_remark;
    }

    protected void setActivityAttributes() {
        super.setActivityAttributes();
        setTranslucentStatusBar();
    }

    @Override
    protected void setWidgets() {
        super.setWidgets();
    }

    @Override
    protected void initData() {
        super.initData();
        // Null when the extra is missing; in that case only the translation setup at the end runs.
        ProduceInfo produceInfo = (ProduceInfo) getIntent().getSerializableExtra("produceInfo");
        if(null!=produceInfo){
            if (!TextUtils.isEmpty(produceInfo.getDiscount())){
                // Text that is not a number makes parseFloat throw NumberFormatException, and it
                // is not caught here.
                float discount_value = Float.parseFloat(produceInfo.getDiscount());
                // The banner appears only for values strictly between 0 and 10; "0" or "10" hides
                // it, and an empty discount leaves its visibility as the layout sets it.
                if (discount_value>0 && discount_value<10){
                    mDataBinding.layoutDiscountMsg.setVisibility(View.VISIBLE);
                    // Language id 1 turns the percentage flag off and shows the discount formatted
                    // by DateUtils.getOneAmount, followed by the text for key "2487".
                    if (CommonPreference.getLanguageId() == 1){
                        mDataBinding.setIsShowDiscount(false);
                        mDataBinding.setDiscountMsg(DateUtils.getOneAmount(produceInfo.getDiscount())+" "+I18nPreference.getText("2487"));
                    }else {
                        // This uses the parsed discount. For example, "8.5" gives 100 - 85 = 15.0, which
                        // is shown as "15.0".
                        float accountDiscount = 100-(10 * discount_value);
                        mDataBinding.setDiscountMsg(accountDiscount+"");
                        mDataBinding.setIsShowDiscount(true);
                    }
                }else {
                    mDataBinding.layoutDiscountMsg.setVisibility(View.GONE);
                }
            }
            if (!TextUtils.isEmpty(produceInfo.merchantImage)){
                // Image URLs are separated by '|'; split takes a regex, so the pipe must be
                // escaped. For example "a.jpg|b.jpg" gives two images.
                String[] strings = produceInfo.merchantImage.split("\\|");
                setLayoutImage(strings);
            }
            mDataBinding.setProduceInfo(produceInfo);
        }

        // Runs whether or not a ProduceInfo was received.
        TranslateUtil.translasteInit(mDataBinding.tvMerchantName);
        TranslateUtil.translasteInit(mDataBinding.remarkTv);
    }

    /**
     * Each image fills the width and is half the screen width tall, so a 1080 px wide screen gives
     * 540 px rows with a 5 dp gap above each. Views are appended to layoutImage, so a second call
     * would add them again.
     */
    private void setLayoutImage(String[] strings) {
        int height = getResources().getDisplayMetrics().widthPixels/2;
        for (int i=0;i<strings.length;i++){
            ImageView imageView = new ImageView(MerchantRemarkActivity.this);
            LinearLayout.LayoutParams imageViewListParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,height);
            imageViewListParams.topMargin = UIUtils.dip2px(5);
            imageView.setLayoutParams(imageViewListParams);
            Glide.with(MerchantRemarkActivity.this).load(strings[i]).centerCrop().placeholder(R.mipmap.app).into(imageView);
            mDataBinding.layoutImage.addView(imageView);
        }
    }

    /**
     * The title bar's left view finishes the activity; any other id is ignored.
     */
    @BindClick({R.id.title_bar_left_view})
    @Override
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.title_bar_left_view:
                finish();
                break;

            default:
                break;
        }
    }
}

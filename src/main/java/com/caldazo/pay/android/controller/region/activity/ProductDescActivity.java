/*
 * Shows a product's images and fields from a ProductEntity passed as a serializable intent extra.
 * Unlike the merchant screen, the data is read and bound in setWidgets, not in initData. The title
 * bar's left view closes the screen.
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
import com.caldazo.pay.android.controller.region.model.ProductEntity;
import com.caldazo.pay.android.databinding.ActivityProductDescBinding;
import com.caldazo.pay.android.utils.UIUtils;

public class ProductDescActivity extends BaseDataBindingActivity<ActivityProductDescBinding> implements ClickBinder{

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_desc;
    }

    protected void setActivityAttributes() {
        super.setActivityAttributes();
        setTranslucentStatusBar();
    }

    @Override
    protected void setWidgets() {
        super.setWidgets();
        // Null if the extra is absent, and then nothing is bound and no images are added.
        ProductEntity productEntity = (ProductEntity) getIntent().getSerializableExtra("productEntity");
        if (null != productEntity) {
            if (!TextUtils.isEmpty(productEntity.productImg)){
                // '|' separates the image URLs and is escaped because split treats its argument as
                // a regex; "x.png|y.png|z.png" yields three images.
                String[] strings = productEntity.productImg.split("\\|");
                setLayoutImage(strings);
            }
            mDataBinding.setProductEntity(productEntity);
        }
    }

    /**
     * Rows are full width and half the screen width tall, so a 720 px wide screen gives 360 px
     * images, each with a 5 dp top margin. They are appended to layoutImage, so a second call
     * would add them again.
     */
    private void setLayoutImage(String[] strings) {
        int height = getResources().getDisplayMetrics().widthPixels/2;
        for (int i=0;i<strings.length;i++){
            ImageView imageView = new ImageView(ProductDescActivity.this);
            LinearLayout.LayoutParams imageViewListParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,height);
            imageViewListParams.topMargin = UIUtils.dip2px(5);
            imageView.setLayoutParams(imageViewListParams);
            Glide.with(ProductDescActivity.this).load(strings[i]).centerCrop().placeholder(R.mipmap.app).into(imageView);
            mDataBinding.layoutImage.addView(imageView);
        }
    }

    /**
     * Only the back view in the title bar is handled, by finishing the activity.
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

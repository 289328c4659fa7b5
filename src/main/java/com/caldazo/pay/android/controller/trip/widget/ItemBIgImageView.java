/*
 * One page of a large-image gallery. The item finds its image view after inflation and, when
 * bound, passes the TripMoreImage's image URL and a gallery icon resource to loadURLFitcenter.
 */
package com.caldazo.pay.android.controller.trip.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.common.imageload.URLImageView;
import com.caldazo.pay.android.controller.trip.entity.TripMoreImage;

/**
 * 大图展示里面的ViewPager
 */
public class ItemBIgImageView extends ItemRelativeLayout<TripMoreImage> {

    private URLImageView uiv_img;

    public ItemBIgImageView(Context context) {
        super(context);
    }

    public ItemBIgImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemBIgImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        // Runs from onFinishInflate, so uiv_img is set only when this view is inflated from a
        // layout containing uiv_img.
        uiv_img = (URLImageView) findViewById(R.id.uiv_img);
    }

    @Override
    public void bindData(TripMoreImage data) {
        // populate has already dropped null data and data equal to what is bound.
        uiv_img.loadURLFitcenter(data.getImage(), R.mipmap.icon_mine_gallery);
    }
}

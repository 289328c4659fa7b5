/*
 * Shows a full-screen, swipeable pager of trip images. It starts at the tapped image.
 * initDataBundle reads the image list and the start index from the launching bundle.
 * initContentView then feeds the list to a BigImageAdapter and jumps to that index.
 */
package com.caldazo.pay.android.controller.trip;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.base.BaseActivity;
import com.caldazo.pay.android.controller.trip.adpter.BigImageAdapter;
import com.caldazo.pay.android.controller.trip.entity.TripMoreImage;

import java.util.ArrayList;

public class TripBigImageViewActivity extends BaseActivity implements View.OnClickListener {
    private ViewPager big_imageview;
    private BigImageAdapter bigImageAdapter;
    private ArrayList<TripMoreImage> datas;
    private  int position;
    @Override
    public void onClick(View v) {
    }

    @Override
    public void initDataBundle(Bundle mBundle) {
        datas = (ArrayList<TripMoreImage>)mBundle.getSerializable("data");
        position = mBundle.getInt("position");
    }

    @Override
    public void initContentView() {
        super.initContentView();
        big_imageview = (ViewPager)findViewById(R.id.big_imageview);
        // Keeps up to four pages on each side of the current one alive while swiping.
        big_imageview.setOffscreenPageLimit(4);

        bigImageAdapter = new BigImageAdapter(this,big_imageview,null);
        big_imageview.setAdapter(bigImageAdapter);//给ViewPager设置适配
        bigImageAdapter.setData(datas);
        bigImageAdapter.notifyDataSetChanged();
        // Set after the data is loaded so that the pager has pages to jump to; a missing position
        // extra reads as 0.
        big_imageview.setCurrentItem(position);

    }
    @Override
    public int getLayoutID() {
        return R.layout.act_big_imge_view;
    }
}

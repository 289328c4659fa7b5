/*
 * Shows a fixed list of image views as ViewPager pages, loading each view's picture from the
 * ImageItem at the same position when the page is created. The page count comes from imgs, so
 * mList must hold at least as many items as imgs. Each page object is the view itself, which is
 * what isViewFromObject compares against.
 */
package com.caldazo.pay.android.controller.region.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.common.imageload.URLImageView;
import com.caldazo.pay.android.controller.region.model.ImageItem;

import java.util.List;

public class ImgVPAdapter extends PagerAdapter {
    private List<ImageItem> mList;
    private Context mContext;
    private List<URLImageView> imgs;

    public ImgVPAdapter(Context context, List<ImageItem> list,List<URLImageView> imgs) {
        this.mList = list;
        this.mContext = context;
        this.imgs = imgs;
    }

    @Override
    public int getCount() {
        return imgs.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {

        return view == object;

    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Uses servicePath when it is non-empty and falls back to sourcePath otherwise;
        // R.mipmap.icon_mine_gallery is the placeholder passed to loadURL.
        imgs.get(position).loadURL(!TextUtils.isEmpty(mList.get(position).servicePath) ? mList.get(position).servicePath
                : mList.get(position).sourcePath, R.mipmap.icon_mine_gallery);
        //继父类增加后需要在容器中移除以前的数据
        container.removeView(imgs.get(position));
        container.addView(imgs.get(position));
        return imgs.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position,
                            Object object) {
        // Only detaches the view; it stays in imgs and is added again when the page is
        // instantiated once more.
        container.removeView(imgs.get(position));
    }
}

/*
 * Shows one banner ad as a full-size image. The fragment builds a URLImageView in code, loads the
 * image URL from info with a placeholder, and logs the ad's id when the image is tapped. info must
 * be set before the view is created; when it is null, the view shows no loaded image and has no
 * click listener.
 */
package com.caldazo.pay.android.controller.trip;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.base.BaseFragment;
import com.caldazo.pay.android.common.imageload.URLImageView;
import com.caldazo.pay.android.controller.trip.entity.TripMainAdInfo;

public class TripMainBannerFragment extends BaseFragment implements View.OnClickListener {
    public TripMainAdInfo info;

    public TripMainBannerFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isStart = false;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        URLImageView urlImageView = new URLImageView(getActivity());
        urlImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        if (null != info) {
            urlImageView.loadURL(info.getImage(), R.mipmap.icon_mine_gallery);
            urlImageView.setOnClickListener(this);
        }
        return urlImageView;
    }

    @Override
    public void onClick(View v) {
        // info is not null here, because the listener is only attached when info was set.
        log("TripBanner Click Item:" + info.getId());
    }

}

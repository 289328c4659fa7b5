package com.caldazo.pay.android.controller.main;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.caldazo.pay.android.R;
import com.caldazo.pay.android.api.req.RetrofitClient;
import com.caldazo.pay.android.api.req.SimpleSubscriber;
import com.caldazo.pay.android.common.component.BaseDataBindingFragment;
import com.caldazo.pay.android.common.rxbus.RxEventAcceptor;
import com.caldazo.pay.android.common.rxbus.annotation.RxEventAccept;
import com.caldazo.pay.android.common.rxbus.event.RxEvent;
import com.caldazo.pay.android.common.rxbus.event.RxEventType;
import com.caldazo.pay.android.databinding.FragmentAdBinding;
import com.caldazo.pay.android.entity.adv.AdList;
import com.talrirel.ext.intent.WebIntentExt;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AdFragment extends BaseDataBindingFragment<FragmentAdBinding> implements RxEventAcceptor {

    private Subscription mAdListSubscription;

    @Override
    public void onDestroy() {
        if (mAdListSubscription != null) {
            mAdListSubscription.unsubscribe();
            mAdListSubscription = null;
        }
        super.onDestroy();
    }

    @Override
    protected void initData() {
        super.initData();
        getAdList();
    }

    /**
     * 获取首页广告
     */
    private void getAdList() {
        // The request runs on the io scheduler and the result is delivered on the main thread,
        // because onSuccess adds views to the flipper.
        if (mAdListSubscription != null) {
            mAdListSubscription.unsubscribe();
        }
        mAdListSubscription = RetrofitClient.getApiService().getAdList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<AdList>>() {

                    @Override
                    public void onSuccess(List<AdList> adLists) {
                        super.onSuccess(adLists);
                        // A null or empty list leaves the flipper with no pages, and nothing is
                        // flipped.
                        if (adLists == null || adLists.isEmpty()) {
                            return;
                        }
                        int size = adLists.size();
                        for (int i = 0; i < size; i++) {
                            // Each page carries its own indicator row, so page i shows dot i as
                            // active.
                            mDataBinding.viewFlipper.addView(newView(size, i, adLists.get(i)));
                        }
                        // A single ad stays still. With two or more, each page is shown for 5000
                        // ms, that is 5 s.
                        if (size > 1) {
                            mDataBinding.viewFlipper.setFlipInterval(5000);
                            mDataBinding.viewFlipper.setAutoStart(true);
                            mDataBinding.viewFlipper.startFlipping();
                        }
                    }
                });
    }

    /**
     * Builds one flipper page: a stretched image with a row of size dots over it. For size 3 and
     * position 1, the dots are normal, active, normal.
     */
    private View newView(final int size, final int position, final AdList adInfo) {
        Activity activity = getActivity();
        FrameLayout frameLayout = new FrameLayout(activity);
        ImageView adImage = new ImageView(getActivity());
        adImage.setScaleType(ImageView.ScaleType.FIT_XY);
        adImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAdClicked(adInfo);
            }
        });
        // If the image fails to load, the gallery icon is shown in its place.
        Glide.with(getActivity()).load(adInfo.getImgPath()).error(R.mipmap.icon_mine_gallery).into(adImage);
        frameLayout.addView(adImage);
        LinearLayout segmentLayout = new LinearLayout(activity);
        segmentLayout.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // The 10 px bottom padding keeps the dots off the lower edge. setPadding takes pixels, not
        // dp.
        segmentLayout.setPadding(0, 0, 0, 10);
        for (int i = 0; i < size; i++) {
            ImageView imageView = new ImageView(activity);
            if (i == position) {
                imageView.setImageResource(R.mipmap.img_segment_active);
            } else {
                imageView.setImageResource(R.mipmap.img_segment_normal);
            }
            segmentLayout.addView(imageView);
        }
        frameLayout.addView(segmentLayout);
        return frameLayout;
    }

    /**
     * 广告参数为网址时在应用内浏览器中打开
     * @param adInfo  广告详情
     */
    private void onAdClicked(AdList adInfo) {
        String param = adInfo.getParam();
        // Only a param containing "http" opens the in-app browser. A null or any other param makes
        // the tap do nothing.
        if (param != null && param.contains("http")) {
            WebIntentExt.appBrowser(getActivity(), param);
        }
    }

    @Override
    @RxEventAccept(RxEventType.LANGUAGE_CHANGED)
    public void onAcceptRxEvent(RxEvent event) {
        switch (event.getType()) {
            case LANGUAGE_CHANGED:
                // Old pages are removed first. Otherwise the reload would append a second set
                // after them.
                mDataBinding.viewFlipper.removeAllViews();
                getAdList();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ad;
    }

}

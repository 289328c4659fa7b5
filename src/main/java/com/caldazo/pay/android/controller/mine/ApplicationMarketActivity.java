/*
 * Shows an app store screen: a banner of rotating ads above a three-column grid of apps, both
 * filled from one getAppStoreList request. Each ad becomes a ViewFlipper page with its own row of
 * position dots, and the pages rotate on their own only when there is more than one ad. Tapping an
 * app of type 1 first requests a game ticket, then opens the app URL with the ticket appended;
 * other apps open their URL directly. An ad opens its parameter in the in-app browser only when
 * that parameter contains "http".
 */
package com.caldazo.pay.android.controller.mine;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.caldazo.pay.android.R;
import com.caldazo.pay.android.api.req.RetrofitClient;
import com.caldazo.pay.android.api.req.SimpleSubscriber;
import com.caldazo.pay.android.common.click.annotation.BindClick;
import com.caldazo.pay.android.common.component.BaseDataBindingActivity;
import com.caldazo.pay.android.common.view.OnlyToast;
import com.caldazo.pay.android.common.view.recyclerview.DataBindingRecyclerAdapter;
import com.caldazo.pay.android.common.view.recyclerview.DataBindingViewHolder;
import com.caldazo.pay.android.databinding.ActivityApplicationMarketBinding;
import com.caldazo.pay.android.databinding.RecyclerItemAppStoreBinding;
import com.caldazo.pay.android.entity.adv.ADEntity;
import com.caldazo.pay.android.entity.adv.AppStoreEntity;
import com.caldazo.pay.android.entity.adv.StoreList;
import com.caldazo.pay.android.utils.DensityUtils;
import com.talrirel.ext.intent.WebIntentExt;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Description: 应用市场
 *
 */
public class ApplicationMarketActivity extends BaseDataBindingActivity<ActivityApplicationMarketBinding> {

    /**
     * Created in initData and refreshed with the app list when the store request succeeds.
     */
    private DataBindingRecyclerAdapter<AppStoreEntity> mAdapter;

    @Override
    protected void setActivityAttributes() {
        super.setActivityAttributes();
        setTranslucentStatusBar();
    }

    @Override
    protected void setWidgets() {
        super.setWidgets();
        // 设置banner的宽高
        int width = DensityUtils.getScreenWidth();
        // The banner height is half the screen width, for example 540 px on a screen 1080 px wide,
        // so it keeps a 2:1 shape on any device.
        int height = width / 2;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        mDataBinding.bannerContainer.setLayoutParams(params);
    }

    @Override
    protected void initData() {
        super.initData();
        // The request starts before mAdapter exists, but its result is delivered on the main
        // thread, which is still busy running this method. The callback therefore cannot run until
        // the adapter below has been assigned.
        reqGetAppStoreList();

        mAdapter = new DataBindingRecyclerAdapter<AppStoreEntity>() {
            @Override
            public void convertView(DataBindingViewHolder holder, int viewType, int position, final AppStoreEntity item) {
                ((RecyclerItemAppStoreBinding) holder.getDataBinding()).setAppStoreEntity(item);
                holder.setOnItemClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Type 1 needs a ticket from the server before the page opens; any other
                        // type value opens the item URL unchanged.
                        if (item.getType() == 1) {
                            getGameTicket(item);
                        } else {
                            WebIntentExt.appBrowser(mContext, item.getUrl());
                        }
                    }
                });
            }

            @Override
            public int getItemLayoutId(int viewType, AppStoreEntity viewData) {
                return R.layout.recycler_item_app_store;
            }
        };
        RecyclerView recyclerView = mDataBinding.recyclerView;
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(mAdapter);
    }

    /**
     * The ticket is appended straight to the item URL with no separator, so the stored URL has to
     * end where the ticket belongs. On failure the server message is shown as a toast and nothing
     * opens.
     */
    private void getGameTicket(final AppStoreEntity item) {
        RetrofitClient.getApiService().gameTicketCreate()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<String>() {
                    @Override
                    public void onSuccess(String ticket) {
                        super.onSuccess(ticket);
                        String url = item.getUrl() + ticket;
                        WebIntentExt.appBrowser(mContext, url);
                    }

                    @Override
                    public void onFail(int code, String str) {
                        super.onFail(code, str);
                        OnlyToast.show(str);
                    }
                });
    }

    /**
     * 获取应用商店列表
     */
    private void reqGetAppStoreList() {
        RetrofitClient.getApiService().getAppStoreList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<StoreList>() {
                    @Override
                    public void onSuccess(StoreList storeList) {
                        super.onSuccess(storeList);
                        if (storeList != null) {
                            List<AppStoreEntity> appList = storeList.getAppList();
                            final List<ADEntity> adList = storeList.getAdList();

                            // The grid is refreshed before the banner pages are built.
                            mAdapter.refresh(appList);

                            // Each ad page gets the total count so it can draw its own dot row;
                            // with 3 ads, page 1 shows normal, active, normal.
                            int count = adList.size();
                            for (int i = 0; i < count; i++) {
                                View view = newView(count, i, adList.get(i));
                                mDataBinding.viewFlipper.addView(view);
                            }
                            // 设置定时
                            if (count > 1) {
                                mDataBinding.viewFlipper.setFlipInterval(5000);
                                mDataBinding.viewFlipper.setAutoStart(true);
                                mDataBinding.viewFlipper.startFlipping();
                            }
                        }
                    }

                    @Override
                    public void onFail(int code, String str) {
                        super.onFail(code, str);
                        OnlyToast.show(str);
                    }
                });
    }

    /**
     * Builds one banner page: the ad image stretched to fill, with a bottom-centred row of count
     * dots where index pos uses the active image. Glide shows the gallery image instead if the ad
     * image fails to load.
     */
    private View newView(int count, int pos, final ADEntity ad) {
        FrameLayout frameLayout = new FrameLayout(this);
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAdClicked(ad);
            }
        });
        Glide.with(this).load(ad.getImgPath()).error(R.mipmap.icon_mine_gallery).into(imageView);
        frameLayout.addView(imageView);

        LinearLayout group = new LinearLayout(this);
        group.setGravity(Gravity.BOTTOM | Gravity.CENTER);
        group.setPadding(0, 0, 0, 10);
        for (int i = 0; i < count; i++) {
            ImageView segment = new ImageView(this);
            if (i == pos) {
                segment.setImageResource(R.mipmap.img_segment_active);
            } else {
                segment.setImageResource(R.mipmap.img_segment_normal);
            }
            group.addView(segment);
        }
        frameLayout.addView(group);

        return frameLayout;
    }

    /**
     * A tap does nothing when the ad has no parameter or its parameter lacks "http".
     */
    private void onAdClicked(ADEntity ad) {
        String param = ad.getParam();
        if (param == null) return;
        if (param.contains("http")) {
            WebIntentExt.appBrowser(this, param);
        }
    }

    /**
     * Only the title bar's left view is bound here, and tapping it closes the screen.
     */
    @BindClick({R.id.title_bar_left_view})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.title_bar_left_view:
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_application_market;
    }
}

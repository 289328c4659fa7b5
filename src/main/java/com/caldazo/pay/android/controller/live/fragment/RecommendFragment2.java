/*
 * Renders a sideways-scrolling row of recommendation tiles whose behaviour depends on the boolean
 * "isDetail" argument. Without it, the fragment requests recommended live entries from the API,
 * and a tap opens the detail screen for the tapped entry's member. With it, the fragment splits
 * the bigImage string of the "recommend" argument into paths and builds one Recommend per path. A
 * tap then launches a full-screen image viewer positioned on that path. All state is set up in
 * initData, and the click listeners read that state when a tile is tapped.
 */
package com.caldazo.pay.android.controller.live.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.api.req.RetrofitClient;
import com.caldazo.pay.android.api.req.SimpleSubscriber;
import com.caldazo.pay.android.api.resp.live.Recommend;
import com.caldazo.pay.android.common.component.BaseDataBindingFragment;
import com.caldazo.pay.android.common.view.OnlyToast;
import com.caldazo.pay.android.common.view.recyclerview.CommonItemDecoration;
import com.caldazo.pay.android.common.view.recyclerview.DataBindingRecyclerAdapter;
import com.caldazo.pay.android.common.view.recyclerview.DataBindingViewHolder;
import com.caldazo.pay.android.controller.live.RecommendDetailActivity;
import com.caldazo.pay.android.databinding.FragmentRecommendBinding;
import com.caldazo.pay.android.databinding.RecyclerItemRecommendBinding;
import com.caldazo.pay.android.utils.DensityUtils;
import com.hyphenate.easeui.ui.EaseShowBigImageActivity;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RecommendFragment2 extends BaseDataBindingFragment<FragmentRecommendBinding> {

    /**
     * Built in initData. It shows either the server list or mRecommendList, depending on the mode.
     */
    private DataBindingRecyclerAdapter<Recommend> mRecommendAdapter;
    /**
     * Tiles made from image paths. It is only populated in detail mode.
     */
    private List<Recommend> mRecommendList = new ArrayList<>();
    /**
     * Parsed image paths. The viewer receives the whole list so it can move between images.
     */
    private ArrayList<String> mImageList = new ArrayList<>(0);

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recommend;
    }

    @Override
    protected void initData() {
        super.initData();

        // getBoolean returns false for an absent key, so list mode is the default. The serialized
        // Recommend matters only in detail mode.
        final boolean isDetail = getArguments().getBoolean("isDetail");
        final Recommend detailRecommend = (Recommend) getArguments().getSerializable(
                "recommend");

        // Shows or hides detail-only views of the fragment layout.
        mDataBinding.setIsShow(isDetail);

        mRecommendAdapter = new DataBindingRecyclerAdapter<Recommend>() {
            @Override
            public int getItemLayoutId(int viewType, final Recommend recommend) {
                return R.layout.recycler_item_recommend;
            }

            @Override
            public void convertView(DataBindingViewHolder holder, int viewType,
                    final int position, final Recommend recommend) {
                RecyclerItemRecommendBinding binding = (RecyclerItemRecommendBinding) holder
                        .getDataBinding();
                // The mode flag is bound per item so the tile layout can change with it.
                binding.setIsShow(isDetail);
                binding.setRecommend(recommend);
                binding.setPosition(position);

                /** 直播间图片比例 4:3 **/
                int itemViewWidth = (DensityUtils.getScreenWidth() - DensityUtils.dip2px(50)) / 3;
                // The screen width minus 50dp is shared by three tiles. For example, with 1080 px
                // and dip2px(50) = 150, the width is 930 / 3 = 310 px and the height is 1240 / 3 =
                // 413 px after integer truncation.
                int itemViewHeight = itemViewWidth * 4 / 3;
                // Reassigning the params on every bind resizes recycled views as well as new ones.
                ViewGroup.LayoutParams params = binding.itemLayoutPlayback.getLayoutParams();
                params.width = itemViewWidth;
                params.height = itemViewHeight;
                binding.itemLayoutPlayback.setLayoutParams(params);

                holder.setOnItemClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Outside detail mode, the tap opens the detail screen for the entry's
                        // member id.
                        if (!isDetail) {
                            RecommendDetailActivity.openRecommendDetailActivity(getActivity(),
                                    recommend.getMemberId());
                        } else {
                            // In detail mode the adapter position indexes mImageList, and the full
                            // list goes with the intent so the viewer can page.
                            Intent intent = new Intent(getActivity(),
                                    EaseShowBigImageActivity.class);
                            intent.putExtra("commonImg", true);
                            intent.putExtra("url", mImageList.get(position));
                            intent.putExtra("imgPathList", mImageList);
                            startActivity(intent);
                        }
                    }
                });
            }
        };

        // Horizontal LinearLayoutManager without reverse order.
        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(),
                LinearLayoutManager.HORIZONTAL, false));
        // Adds transparent 10dp spacing on each side of every tile.
        mDataBinding.recyclerView.addItemDecoration(
                new CommonItemDecoration().dpSize(10).color(Color.TRANSPARENT).drawLeft(true)
                        .drawRight(true));
        mDataBinding.recyclerView.setAdapter(mRecommendAdapter);

        if (isDetail) {
            if (detailRecommend != null) {
                String bigImage = detailRecommend.getBigImage();
                // The pipe is escaped because split treats its argument as a regex. Trailing empty
                // pieces are dropped by split, and inner ones are skipped below. For example,
                // "x|y||" gives ["x", "y"] and two paths.
                String[] split = bigImage.split("\\|");
                for (int i = 0; i < split.length; i++) {
                    String imgPath = split[i];
                    if (!TextUtils.isEmpty(imgPath)) {
                        mImageList.add(imgPath);
                    }
                }

                // Every non-empty path becomes a tile, matching mImageList positions.
                for (int i = 0; i < mImageList.size(); i++) {
                    Recommend recommend = new Recommend();
                    recommend.setBigImage(mImageList.get(i));
                    mRecommendList.add(recommend);
                }
                // A single refresh, made after all tiles exist.
                mRecommendAdapter.refresh(mRecommendList);
            }
        } else {
            // List mode loads tiles from the API.
            reqCommendLiveList();
        }
    }

    /**
     * The request is subscribed on an IO scheduler and observed on the main thread, because the
     * callbacks touch the adapter.
     */
    private void reqCommendLiveList() {
        RetrofitClient.getApiService().commendLiveList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<Recommend>>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        dismissProgress();
                    }

                    @Override
                    public void onSuccess(List<Recommend> list) {
                        super.onSuccess(list);
                        // A null result keeps whatever tiles are shown. An empty non-null list
                        // clears them.
                        if (list != null) {
                            mRecommendAdapter.refresh(list);
                        }
                    }

                    @Override
                    public void onFail(int code, String message) {
                        super.onFail(code, message);
                        // Shows the server's failure message as a toast. The tiles are left
                        // unchanged.
                        OnlyToast.show(message);
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                        // The progress indicator is dismissed in the final callback.
                        dismissProgress();
                    }
                });
    }

}

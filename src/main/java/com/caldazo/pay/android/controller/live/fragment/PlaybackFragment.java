/*
 * Shows playback entries in a three-column grid that is loaded once in initData. Tapping a cell
 * opens WishmeLiveListActivity for that entry's customer id. The request starts before the adapter
 * is built, which works because the callbacks are posted to the main thread and can only run after
 * initData returns.
 */
package com.caldazo.pay.android.controller.live.fragment;

import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.api.req.RetrofitClient;
import com.caldazo.pay.android.api.req.SimpleSubscriber;
import com.caldazo.pay.android.api.resp.live.PlaybackLive;
import com.caldazo.pay.android.common.component.BaseDataBindingSupportFragment;
import com.caldazo.pay.android.common.view.recyclerview.CommonItemDecoration;
import com.caldazo.pay.android.common.view.recyclerview.DataBindingRecyclerAdapter;
import com.caldazo.pay.android.common.view.recyclerview.DataBindingViewHolder;
import com.caldazo.pay.android.controller.core.live.WishmeLiveListActivity;
import com.caldazo.pay.android.databinding.FragmentPlaybackBinding;
import com.caldazo.pay.android.databinding.RecyclerItemPlayBackBinding;
import com.caldazo.pay.android.utils.DensityUtils;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PlaybackFragment extends BaseDataBindingSupportFragment<FragmentPlaybackBinding> {
    private DataBindingRecyclerAdapter<PlaybackLive> mAdapter;



    @Override
    protected int getLayoutId() {
        return R.layout.fragment_playback;
    }

    @Override
    protected void initData() {
        super.initData();
        reqSelectPlaybackLive();

        mAdapter = new DataBindingRecyclerAdapter<PlaybackLive>() {

            @Override
            public int getItemLayoutId(int viewType, PlaybackLive playbackLive) {
                return R.layout.recycler_item_play_back;
            }

            @Override
            public void convertView(DataBindingViewHolder holder, int position, int viewType, final PlaybackLive item) {

                RecyclerItemPlayBackBinding dataBinding = (RecyclerItemPlayBackBinding) holder.getDataBinding();
                dataBinding.setPlaybackLive(item);
                // Cell image height is the screen width minus 40 dp, split three ways. A 1080 px
                // screen at 3 px per dp gives (1080 - 120) / 3 = 320 px.
                int w = (DensityUtils.getScreenWidth() - DensityUtils.dip2px(40)) / 3;
                ViewGroup.LayoutParams layoutParams = dataBinding.avatarIv.getLayoutParams();
                layoutParams.height = w;
                dataBinding.avatarIv.setLayoutParams(layoutParams);

                holder.setOnItemClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        WishmeLiveListActivity.openWishmeLiveListActivity(getActivity(), item.getCustomerId());
                    }
                });


            }
        };

        RecyclerView recyclerView = mDataBinding.recyclerView;
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(),3));
        // Adds transparent 10 dp spacing on all four sides of every cell.
        mDataBinding.recyclerView.addItemDecoration(new CommonItemDecoration().color(Color.TRANSPARENT).dpSize(10).drawLeft(true).drawRight(true).drawTop(true).drawBottom(true));

        recyclerView.setAdapter(mAdapter);

    }

    private void reqSelectPlaybackLive() {
        RetrofitClient.getApiService()
                .selectPlaybackLive()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<PlaybackLive>>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        dismissProgress();
                    }

                    @Override
                    public void onSuccess(List<PlaybackLive> list) {
                        super.onSuccess(list);
                        // A null or empty result leaves the grid as it was.
                        if (list != null && !list.isEmpty()) {
                            mAdapter.refresh(list);
                        }
                    }


                    @Override
                    public void onFail(int code, String message) {
                        super.onFail(code, message);
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                        dismissProgress();
                    }
                });
    }

}

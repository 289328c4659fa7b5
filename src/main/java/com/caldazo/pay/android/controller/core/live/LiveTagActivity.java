/*
 * Shows the live-stream tags the server returns for the user's language in a three-column grid,
 * and hands the chosen tag back through RxBus. setWidgets builds the adapter and attaches it
 * before initData sends the request, so the success callback has an adapter to refresh. A tap on a
 * tag posts a LIVE_TAG event carrying that SubConstant and closes the screen. The title-bar back
 * button closes the screen without posting anything.
 */
package com.caldazo.pay.android.controller.core.live;

import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.api.req.RetrofitClient;
import com.caldazo.pay.android.api.req.SimpleSubscriber;
import com.caldazo.pay.android.api.resp.constants.SubConstant;
import com.caldazo.pay.android.common.click.ClickBinder;
import com.caldazo.pay.android.common.click.annotation.BindClick;
import com.caldazo.pay.android.common.component.BaseDataBindingActivity;
import com.caldazo.pay.android.common.rxbus.RxBus;
import com.caldazo.pay.android.common.rxbus.event.RxEvent;
import com.caldazo.pay.android.common.rxbus.event.RxEventType;
import com.caldazo.pay.android.common.view.recyclerview.CommonItemDecoration;
import com.caldazo.pay.android.common.view.recyclerview.DataBindingRecyclerAdapter;
import com.caldazo.pay.android.common.view.recyclerview.DataBindingViewHolder;
import com.caldazo.pay.android.databinding.ActivityLiveTagBinding;
import com.caldazo.pay.android.databinding.RecyclerItemLiveTagBinding;
import com.caldazo.pay.android.preference.CommonPreference;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LiveTagActivity extends BaseDataBindingActivity<ActivityLiveTagBinding> implements ClickBinder {

    /**
     * Created in setWidgets and filled by refresh when reqTagList succeeds.
     */
    private DataBindingRecyclerAdapter<SubConstant> mAdapter;

    @Override
    protected void setActivityAttributes() {
        super.setActivityAttributes();
        setTranslucentStatusBar(true);
    }

    @Override
    protected void setWidgets() {
        super.setWidgets();
        mAdapter = new DataBindingRecyclerAdapter<SubConstant>() {

            // Binds the tag's dictName as its label. The click listener captures this row's item,
            // so the posted event carries the tag shown in that cell, and finish runs right after
            // the post.
            @Override
            public void convertView(DataBindingViewHolder holder, int position, int viewType, final SubConstant item) {
                ((RecyclerItemLiveTagBinding) holder.getDataBinding()).setTagName(item.getDictName());
                holder.setOnItemClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RxBus.get().post(new RxEvent(RxEventType.LIVE_TAG, item));
                        finish();
                    }
                });
            }

            // Every row uses the same layout, so the grid has a single view type.
            @Override
            public int getItemLayoutId(int position, SubConstant item) {
                return R.layout.recycler_item_live_tag;
            }
        };

        // Three columns. The transparent 10 dp decoration below spaces the tags apart without
        // drawing a visible divider.
        mDataBinding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mDataBinding.recyclerView.addItemDecoration(new CommonItemDecoration().color(Color.TRANSPARENT).dpSize(10));
        mDataBinding.recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        reqTagList();
    }

    private void reqTagList() {
        // The numeric language id becomes a String by concatenation with an empty string, the form
        // the API method takes. The second argument names the constant group to fetch.
        String languageId = CommonPreference.getLanguageId() + "";
        // The request runs on the IO scheduler and its result is delivered on the main thread,
        // where the adapter may be touched.
        RetrofitClient.getApiService().selectSubConstantsListByCode(languageId, "liveFlag")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<SubConstant>>() {
                    @Override
                    public void onSuccess(List<SubConstant> resp) {
                        super.onSuccess(resp);
                        mAdapter.refresh(resp);
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_tag;
    }

    @BindClick(R.id.title_bar_left_view)
    @Override
    public void onClickView(View v) {
        // Only the title-bar left view is bound, and it closes the screen without choosing a tag.
        switch (v.getId()) {
            case R.id.title_bar_left_view:
                finish();
                break;
        }
    }
}

/*
 * Shows collected products in a vertical recycler list with transparent 10 dp gaps between rows.
 * setWidgets creates the adapter, which binds each ProduceInfo into one row layout, and attaches
 * it to the list. initData then makes a single myCollections request whose result replaces the
 * adapter's rows on the main thread, while failures are toasted. There is no pull-to-refresh or
 * paging wiring, so the list loads once per initData.
 */
package com.caldazo.pay.android.controller.mine.fragment;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.api.req.RetrofitClient;
import com.caldazo.pay.android.api.req.SimpleSubscriber;
import com.caldazo.pay.android.common.component.BaseDataBindingFragment;
import com.caldazo.pay.android.common.view.OnlyToast;
import com.caldazo.pay.android.common.view.recyclerview.CommonItemDecoration;
import com.caldazo.pay.android.common.view.recyclerview.DataBindingRecyclerAdapter;
import com.caldazo.pay.android.common.view.recyclerview.DataBindingViewHolder;
import com.caldazo.pay.android.databinding.FragmentCollectionProductBinding;
import com.caldazo.pay.android.databinding.ItemCollectionBinding;
import com.caldazo.pay.android.entity.home.ProduceInfo;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 收藏
 */

public class ProductCollectionFragment extends BaseDataBindingFragment<FragmentCollectionProductBinding> {
    /**
     * Built in setWidgets and filled from the network callback, so setWidgets has to run before
     * the response lands.
     */
    private DataBindingRecyclerAdapter<ProduceInfo> mAdapter;

    @Override
    protected void setWidgets() {
        super.setWidgets();
        mAdapter = new DataBindingRecyclerAdapter<ProduceInfo>() {
            @Override public int getItemLayoutId(int viewType, ProduceInfo item) {
                return R.layout.item_collection;
            }
            @Override public void convertView(DataBindingViewHolder holder,int viewType, int position, ProduceInfo item) {
                ItemCollectionBinding dataBinding = holder.getDataBinding();
                dataBinding.setStore(item);
                //点击
                holder.setOnItemClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
            }

        };
        RecyclerView recyclerView = mDataBinding.recyclerView;
        // getActivity gives the layout manager its context while the fragment is attached.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(mAdapter);
        // The divider is transparent, so it only adds 10 dp of spacing between rows.
        recyclerView.addItemDecoration(new CommonItemDecoration().color(Color.TRANSPARENT).dpSize(10));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_collection_product;
    }

    @Override
    protected void initData() {
        super.initData();
        // The only load trigger in this class; without another initData call the list is not
        // reloaded.
        reqMyCollections();
    }

    private void reqMyCollections() {
        // Sent with "0" and an empty second argument: unlike the file list there is no offset and
        // no append path.
        RetrofitClient.getApiService().myCollections("0", "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<ProduceInfo>>() {
                    @Override
                    public void onSuccess(List<ProduceInfo> myCollections) {
                        super.onSuccess(myCollections);
                        // The whole response replaces the rows, so an empty answer leaves the list
                        // blank.
                        mAdapter.refresh(myCollections);
                    }

                    @Override
                    public void onFail(int status, String msg) {
                        super.onFail(status, msg);
                        // No progress is shown for this request and no onFinally is overridden, so
                        // nothing else is reset on failure.
                        OnlyToast.show(msg);
                    }

                });
    }
}

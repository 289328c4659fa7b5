/*
 * Lists the user's collected images in a paged, pull-to-refresh recycler list and lets the user
 * remove entries or, when opened to return an image, pick one. setWidgets builds the adapter and
 * wires refresh and load-more to refreshList, which turns the gesture into an offset for
 * reqMyCollections; initData loads the first page. A long press confirms and then calls
 * reqCollect, whose success removes the row. When the activity's intent marks it for picking, a
 * tap downloads the image on a worker thread into the local image directory and finishes the
 * activity with that local path as its result.
 */
package com.caldazo.pay.android.controller.mine.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.api.req.RetrofitClient;
import com.caldazo.pay.android.api.req.SimpleSubscriber;
import com.caldazo.pay.android.common.component.BaseDataBindingFragment;
import com.caldazo.pay.android.common.dialog.ConfirmCancelDialog;
import com.caldazo.pay.android.common.view.OnlyToast;
import com.caldazo.pay.android.common.view.recyclerview.CommonItemDecoration;
import com.caldazo.pay.android.common.view.recyclerview.DataBindingRecyclerAdapter;
import com.caldazo.pay.android.common.view.recyclerview.DataBindingViewHolder;
import com.caldazo.pay.android.common.view.refresh.RefreshLayout;
import com.caldazo.pay.android.databinding.FragmentCollectionFileBinding;
import com.caldazo.pay.android.databinding.ItemCollectionFileBinding;
import com.caldazo.pay.android.entity.home.ProduceInfo;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.util.PathUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 收藏
 */

public class FileCollectionFragment extends BaseDataBindingFragment<FragmentCollectionFileBinding> {
    /**
     * Target of the most recent download; reassigned on every saveImage call, which runs on a
     * worker thread.
     */
    private File cameraFile;
    private DataBindingRecyclerAdapter<ProduceInfo> mAdapter;


    @Override
    protected void setWidgets() {
        super.setWidgets();
        mAdapter = new DataBindingRecyclerAdapter<ProduceInfo>() {
            @Override public int getItemLayoutId(int viewType, final ProduceInfo item) {
                return R.layout.item_collection_file;
            }
            @Override public void convertView(final DataBindingViewHolder holder,int viewType, final int position1, final ProduceInfo item) {
                ItemCollectionFileBinding dataBinding = holder.getDataBinding();
                dataBinding.setPosition(position1);
                dataBinding.setStore(item);
                //点击
                if ("type".equals(getActivity().getIntent().getStringExtra("type"))){
                    holder.setOnItemClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // saveImage does blocking network and file IO, which Android forbids
                            // on the main thread, so it runs on a new thread.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {

                                    saveImage(item);
                                }
                            }).start();

                        }
                    });
                }
                //长点击事件
                holder.setOnItemLongClickListener(new View.OnLongClickListener() {
                    @Override public boolean onLongClick(View v) {
                        // A confirm dialog guards the removal; cancelling leaves the row and the
                        // server untouched.
                        new ConfirmCancelDialog(getActivity())
                                .msgI18nCode("1887")
                                .confirmListener(new ConfirmCancelDialog.ConfirmListener() {
                                    @Override public void onConfirm(ConfirmCancelDialog dialog) {
                                        // position1 is the index captured when this row was bound;
                                        // it is the row removed when the request succeeds.
                                        reqCollect(item.getImageUrl(),position1);
                                    }
                                }).show();
                        return true;
                    }
                });
            }

        };
        RecyclerView recyclerView = mDataBinding.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(mAdapter);
        recyclerView.addItemDecoration(new CommonItemDecoration().color(Color.TRANSPARENT).dpSize(10));

        mDataBinding.refreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                refreshList(false);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                refreshList(true);
            }
        });

    }

    private void saveImage(ProduceInfo item) {
        if (!EaseCommonUtils.isSdcardExist()) {
            // saveImage runs off the main thread, so the toast is posted back to the UI thread
            // before showing.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(getActivity(), R.string.sd_card_does_not_exist, Toast.LENGTH_SHORT).show();
                }
            });
            return;
        }
        // Name is image directory + current user id + current millis + ".jpg" with no separator,
        // e.g. user "u1" at millis 123 gives "u1123.jpg"; the timestamp keeps repeated picks from
        // overwriting each other.
        String img = PathUtil.getInstance().getImagePath()+ EMClient.getInstance().getCurrentUser()
                +System.currentTimeMillis()+".jpg";
        cameraFile = new File(img);
        // Creates any missing parent directories so FileOutputStream can open the file.
        cameraFile.getParentFile().mkdirs();
        try {
            // With an empty URL nothing is downloaded and the activity stays open.
            if (!TextUtils.isEmpty(item.getImageUrl())) {
                saveImageUrl(item.getImageUrl(),img);
                Intent data = new Intent();
                data.putExtra("imageUrl",img);
                // The result extra "imageUrl" carries the local file path, not the remote URL;
                // setResult and finish are reached only after the download returns without
                // throwing.
                getActivity().setResult(getActivity().RESULT_OK,data);
                getActivity().finish();
            }
        } catch (Exception e) {
            // Download or write failures are only printed, so the user sees no message and the
            // screen stays open.
            e.printStackTrace();
        }
    }
    /**
     * Copies the URL's response body into fileName; the nested finally blocks close the output and
     * then the input even when a read or write throws.
     */
    private void saveImageUrl(String urlStr, String fileName) throws Exception {
        URL url = new URL(urlStr);
        InputStream in = url.openConnection().getInputStream();
        try {
            byte[] buffer = new byte[1024];
            int len = 0;
            OutputStream out = new FileOutputStream(fileName);
            try {
                // read returns -1 at end of stream; only len bytes are written each pass, so a
                // final short read of 300 bytes writes 300, not the whole 1024-byte buffer.
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
    }

    private void refreshList(boolean isLoadMore) {
        // First page or refresh asks from offset 0; load-more sends the number of rows already
        // shown, e.g. 20 rows gives "20".
        int key = 0;
        if (isLoadMore) {
            key = mAdapter.getItemCount();
        }
        reqMyCollections(key, isLoadMore);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_collection_file;
    }

    @Override
    protected void initData() {
        super.initData();
        refreshList(false);
    }

    private void reqMyCollections(int collectId, final boolean isLoadMore) {
        showProgress();
        // Both arguments go as strings, so the numeric offset is concatenated into text.
        RetrofitClient.getApiService().myCollections("2", collectId+"").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<ProduceInfo>>() {
                    @Override
                    public void onSuccess(List<ProduceInfo> myCollections) {
                        super.onSuccess(myCollections);
                        // Load-more appends the new page after existing rows; a refresh replaces
                        // them.
                        if (isLoadMore) {
                            mAdapter.add(myCollections);
                        } else {
                            mAdapter.refresh(myCollections);
                        }
                    }

                    @Override
                    public void onFail(int status, String msg) {
                        super.onFail(status, msg);
                        OnlyToast.show(msg);
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                        dismissProgress();
                        // Stops whichever header or footer animation matches the gesture that
                        // started this request.
                        if (isLoadMore) {
                            mDataBinding.refreshLayout.finishLoadmore();
                        } else {
                            mDataBinding.refreshLayout.finishRefreshing();
                        }

                        // The empty-state view is updated after every request, success or failure,
                        // from the adapter's current row count.
                        if(mAdapter.getItemCount() < 1){
                            mDataBinding.setIsShow(true);//暂无任何收藏数据
                        }else{
                            mDataBinding.setIsShow(false);
                        }
                    }
                });
    }

    private void reqCollect(final String imageUrl, final int position) {
        // Sent with the image URL; the success handler removes the row, so in this screen the call
        // serves as the removal of a collected image.
        RetrofitClient.getApiService().collect("", "", imageUrl, 2,"0")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber() {
                    @Override
                    public void onSuccess(String message, Object data) {
                        super.onSuccess(message, data);

                        OnlyToast.showI18nText("2077");
                        // notifyDataSetChanged rebinds every row, so the positions captured by the
                        // remaining rows' listeners are updated after the removal shifts them.
                        mAdapter.remove(position);
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFail(int status, String msg) {
                        super.onFail(status, msg);
                        OnlyToast.show(msg);
                    }

                    // No progress was shown for this request, so there is nothing to dismiss here.
                    @Override
                    public void onFinally() {
                    }
                });
    }
}

/*
 * Holds comment-screen actions tied to one Activity. convertCommentImages fills a RecyclerView
 * with a comment's images and opens a full-screen viewer when one is tapped. appreciate opens a
 * dialog fragment for a comment that is not yet marked as tipped. dealPraise toggles the praise
 * state on the server, updates the comment object in place and announces the change on RxBus so
 * other screens can redraw it.
 */
package com.caldazo.pay.android.controller.region.presenter;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.api.req.RetrofitClient;
import com.caldazo.pay.android.api.req.SimpleSubscriber;
import com.caldazo.pay.android.common.rxbus.RxBus;
import com.caldazo.pay.android.common.rxbus.event.RxEvent;
import com.caldazo.pay.android.common.rxbus.event.RxEventType;
import com.caldazo.pay.android.common.view.OnlyToast;
import com.caldazo.pay.android.common.view.recyclerview.DataBindingRecyclerAdapter;
import com.caldazo.pay.android.common.view.recyclerview.DataBindingViewHolder;
import com.caldazo.pay.android.controller.region.AppreciateFragment;
import com.caldazo.pay.android.databinding.RecyclerItemCommentImageBinding;
import com.caldazo.pay.android.entity.home.CommentInfo;
import com.caldazo.pay.android.utils.DensityUtils;
import com.hyphenate.easeui.ui.EaseShowBigImageActivity;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CommentPresenter {

    private Activity mContext;

    public CommentPresenter(Activity context) {
        mContext = context;
    }

    /**
     * Each call creates a new adapter and grid layout manager and attaches them to the given
     * RecyclerView.
     */
    public void convertCommentImages(RecyclerView recyclerView, CommentInfo comment) {
        DataBindingRecyclerAdapter<String> commentImagesAdapter = new DataBindingRecyclerAdapter<String>() {
            @Override
            public void convertView(DataBindingViewHolder holder, final int viewType, int position, final String item) {
                RecyclerItemCommentImageBinding dataBinding = (RecyclerItemCommentImageBinding) holder.getDataBinding();
                // Cells are square and a quarter of the screen width wide, in a three-column grid.
                // A 1080 px screen gives 270 px cells, 810 px per row.
                int widthHeight = DensityUtils.getScreenWidth() / 4;
                dataBinding.getRoot().setLayoutParams(new RecyclerView.LayoutParams(widthHeight, widthHeight));
                dataBinding.setUrl(item);
                holder.setOnItemClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, EaseShowBigImageActivity.class);
                        intent.putExtra("commonMode", true);
                        intent.putExtra("commonImg", true);
                        intent.putExtra("url", item);
                        // The viewer gets the clicked url plus the adapter's whole image list.
                        intent.putExtra("imgPathList", (ArrayList<String>) getData());
                        mContext.startActivity(intent);
                    }
                });
            }

            @Override
            public int getItemLayoutId(int itemType, String item) {
                return R.layout.recycler_item_comment_image;
            }
        };
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(commentImagesAdapter);

        // A null or empty images string passes null to refresh, so the grid gets no image list.
        if (TextUtils.isEmpty(comment.images)) {
            commentImagesAdapter.refresh(null);
        } else {
            List<String> imgSrcList = new ArrayList<>();
            // split takes a regex, so the pipe is escaped to match it literally. Empty pieces are
            // dropped: "a.jpg||b.jpg|" gives [a.jpg, b.jpg].
            String imgSrcs[] = comment.images.split("\\|");
            for (String imgSrc : imgSrcs) {
                if (!TextUtils.isEmpty(imgSrc)) {
                    imgSrcList.add(imgSrc);
                }
            }
            commentImagesAdapter.refresh(imgSrcList);
        }
    }

    public void appreciate(CommentInfo data) {
        // A comment with isGratuity equal to 1 does nothing here. Any other value opens the
        // dialog.
        if (data.isGratuity != 1) {
            AppreciateFragment appreciateFragment = (AppreciateFragment) Fragment.instantiate(mContext, AppreciateFragment.class.getName());
            appreciateFragment.setData(data)
                    .show(mContext.getFragmentManager(), null);
        }
    }

    public void dealPraise(final CommentInfo comment) {
        RetrofitClient.getApiService().updatePraiseStatus(comment.id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Integer>() {
                    @Override
                    public void onSuccess(String msg, Integer data) {
                        super.onSuccess(msg, data);
                        OnlyToast.show(msg);
                        // The server answers with the new praise status. A status of 0 lowers the
                        // local count by one, and any other value raises it by one.
                        comment.isPraise = data;
                        if (data == 0) {
                            comment.praiseCount--;
                        } else {
                            comment.praiseCount++;
                        }
                        // The same CommentInfo instance travels with the event, so subscribers see
                        // the updated fields.
                        RxBus.get().post(new RxEvent(RxEventType.REFRESH_COMMENT_ITEM, comment));
                    }
                });
    }
}

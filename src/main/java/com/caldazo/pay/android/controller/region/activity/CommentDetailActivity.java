/*
 * Shows one comment, received as a Serializable extra named "CommentInfo", together with its list
 * of replies. setWidgets binds the comment, lets CommentPresenter lay out its images and wires the
 * like, appreciate and list actions. initData then loads the replies by the comment's id, and
 * sending a reply saves it and reloads the list. When the loaded count differs from the comment's
 * replyCount, the corrected comment is broadcast as a REFRESH_COMMENT_ITEM event, and this
 * activity itself rebinds any comment it receives in that event.
 */
package com.caldazo.pay.android.controller.region.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.api.req.RetrofitClient;
import com.caldazo.pay.android.api.req.SimpleSubscriber;
import com.caldazo.pay.android.common.click.ClickBinder;
import com.caldazo.pay.android.common.click.ClickChecker;
import com.caldazo.pay.android.common.click.annotation.BindClick;
import com.caldazo.pay.android.common.component.BaseDataBindingActivity;
import com.caldazo.pay.android.common.rxbus.RxBus;
import com.caldazo.pay.android.common.rxbus.RxEventAcceptor;
import com.caldazo.pay.android.common.rxbus.annotation.RxEventAccept;
import com.caldazo.pay.android.common.rxbus.event.RxEvent;
import com.caldazo.pay.android.common.rxbus.event.RxEventType;
import com.caldazo.pay.android.common.view.OnlyToast;
import com.caldazo.pay.android.common.view.recyclerview.CommonItemDecoration;
import com.caldazo.pay.android.common.view.recyclerview.DataBindingRecyclerAdapter;
import com.caldazo.pay.android.common.view.recyclerview.DataBindingViewHolder;
import com.caldazo.pay.android.controller.region.model.ReplyEntity;
import com.caldazo.pay.android.controller.region.presenter.CommentPresenter;
import com.caldazo.pay.android.databinding.RegionCommentDetailBinding;
import com.caldazo.pay.android.databinding.RegionReplyItemBinding;
import com.caldazo.pay.android.entity.home.CommentInfo;
import com.caldazo.pay.android.translate.TranslateUtil;
import com.caldazo.pay.android.utils.InputMethodUtil;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @Description: 最近评论的详情
 */
public class CommentDetailActivity extends BaseDataBindingActivity<RegionCommentDetailBinding>
        implements ClickBinder, RxEventAcceptor {
    /**
     * Holds the reply list; after each load its item count is compared with the comment's
     * replyCount.
     */
    private DataBindingRecyclerAdapter<ReplyEntity> mAdapter;
    private CommentPresenter mCommentPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.region_comment_detail;
    }

    @Override
    protected void setActivityAttributes() {
        super.setActivityAttributes();
        setTranslucentStatusBar();
    }

    @Override
    protected void setWidgets() {
        super.setWidgets();
        mCommentPresenter = new CommentPresenter(this);
        // From here on the binding is the single holder of the current comment; the click handlers
        // and requests read it from there rather than from a local copy.
        CommentInfo commentInfo = (CommentInfo) getIntent().getSerializableExtra("CommentInfo");
        mDataBinding.setComment(commentInfo);
        mCommentPresenter.convertCommentImages(mDataBinding.commentLayout.recyclerView, commentInfo);
        mAdapter = new DataBindingRecyclerAdapter<ReplyEntity>() {
            @Override
            public void convertView(DataBindingViewHolder holder, int viewType, int position, ReplyEntity item) {
                RegionReplyItemBinding dataBinding = (RegionReplyItemBinding) holder.getDataBinding();
                dataBinding.setReply(item);
                // Each bound reply text gets the TranslateUtil setup.
                TranslateUtil.translasteInit(dataBinding.tvReplyContent);
            }

            @Override
            public int getItemLayoutId(int viewType, ReplyEntity item) {
                return R.layout.region_reply_item;
            }
        };
        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mDataBinding.recyclerView.setAdapter(mAdapter);
        // Adds 10dp of transparent spacing between replies, drawn above each item as well.
        mDataBinding.recyclerView.addItemDecoration(new CommonItemDecoration().color(Color.TRANSPARENT).dpSize(10).drawTop(true));

        // These handlers read getComment() at click time, so they act on the comment currently
        // bound, including one replaced by an RxBus event.
        mDataBinding.commentLayout.gratuityDetailTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MerchantDetailActivity.openMerchantGratuityListActivity(CommentDetailActivity.this, mDataBinding.getComment());
            }
        });
        mDataBinding.commentLayout.appreciateTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Appreciate and praise run only when the login check passes.
                if (ClickChecker.checkLogin(CommentDetailActivity.this))
                    mCommentPresenter.appreciate(mDataBinding.getComment());
            }
        });

        mDataBinding.commentLayout.praiseCountTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickChecker.checkLogin(CommentDetailActivity.this))
                    mCommentPresenter.dealPraise(mDataBinding.getComment());
            }
        });
        mDataBinding.commentLayout.listOfPointsTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MerchantDetailActivity.openMerchantPraiseListActivity(CommentDetailActivity.this, mDataBinding.getComment());
            }
        });
    }

    /**
     * Starts the praise list screen, passing the reply's merchant comment id as the "commentId"
     * extra.
     */
    private void openMerchantPraiseListActivity(ReplyEntity item) {
        Intent intent = new Intent(CommentDetailActivity.this, MerchantPraiseListActivity.class);
        intent.putExtra("commentId", item.getMerchantCommentId());
        startActivity(intent);
    }

    //打赏
    private void openMerchantGratuityListActivity(ReplyEntity item) {
        Intent intent = new Intent(CommentDetailActivity.this, MerchantGratuityListActivity.class);
        intent.putExtra("commentId", item.getReplyMemberId());
        startActivity(intent);
    }


    @Override
    protected void initData() {
        super.initData();
        // The request reads the comment id from the binding, so the comment must already be bound
        // by this point.
        reqSelectReplyListByCommentId();
    }


    @Override
    @BindClick({R.id.send_reply_tv, R.id.title_bar_left_view})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.title_bar_left_view:
                finish();
                break;
            case R.id.send_reply_tv:
                // Sending a reply requires a login.
                if (ClickChecker.checkLogin(this))
                    reqSaveMerchantCommentReply();
                break;
        }
    }


    private void reqSelectReplyListByCommentId() {
        RetrofitClient.getApiService().selectReplyListByCommentId(mDataBinding.getComment().id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<ReplyEntity>>() {
                    @Override
                    public void onSuccess(List<ReplyEntity> replyEntities) {
                        super.onSuccess(replyEntities);
                        // The list is replaced by the response, and replyCount is then corrected
                        // if it differs. For example, a replyCount of 3 with 4 returned replies
                        // becomes 4, and the updated comment is posted to other screens.
                        mAdapter.refresh(replyEntities);
                        if (mDataBinding.getComment().replyCount != mAdapter.getItemCount()) {
                            CommentInfo commentInfo = mDataBinding.getComment();
                            commentInfo.replyCount = mAdapter.getItemCount();
                            // This activity also accepts this event type, so it rebinds the same
                            // updated comment.
                            RxBus.get().post(new RxEvent(RxEventType.REFRESH_COMMENT_ITEM, commentInfo));
                        }
                    }
                });
    }

    private void reqSaveMerchantCommentReply() {
        // The text is trimmed first, and blank input sends nothing.
        String replyContent = mDataBinding.replyEdit.getText().toString().trim();
        if (replyContent.isEmpty())
            return;
        RetrofitClient.getApiService().saveMerchantCommentReply(mDataBinding.getComment().id, replyContent)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber() {
                    @Override
                    public void onSuccess(String msg, Object o) {
                        super.onSuccess(msg, o);
                        OnlyToast.show(msg);
                        // After a successful save the replies are reloaded, which may correct
                        // replyCount and post the event; then the input is cleared and the
                        // keyboard is hidden.
                        reqSelectReplyListByCommentId();
                        mDataBinding.replyEdit.setText("");
                        InputMethodUtil.hintInputMethod(CommentDetailActivity.this);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        // On failure the typed text stays in the field, so it can be sent again.
                        OnlyToast.show(msg);
                    }
                });
    }


    @Override
    @RxEventAccept(RxEventType.REFRESH_COMMENT_ITEM)
    public void onAcceptRxEvent(RxEvent event) {
        // Replaces the bound comment with the event's object, so the header and the click handlers
        // follow it; any other event type is ignored.
        switch (event.getType()) {
            case REFRESH_COMMENT_ITEM:
                CommentInfo commentInfo = (CommentInfo) event.getData();
                mDataBinding.setComment(commentInfo);
                break;
            default:
                break;
        }
    }
}

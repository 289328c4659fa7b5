/*
 * Binds one feed post into a recycled list row and routes taps on that row to screens or presenter
 * calls. Both onBindData overloads lead into realBindData. A plain bind refreshes everything. A
 * payload bind reads the post's change state and refreshes only the praise avatars or the comment
 * preview, then tells the subclass through the bindAll flag how much of its own layout to redo.
 * Subclasses supply the content text, praise list, comment layout and bottom click hook. The
 * praise adapter is built on the first bind and reused for every later post shown in the same
 * holder, and BottomOnClick carries the post, its position and the presenter into each tap.
 */
package com.caldazo.pay.android.controller.dynamic.vm;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.adapter.BaseDataBingViewHolder;
import com.caldazo.pay.android.api.req.RetrofitClient;
import com.caldazo.pay.android.api.req.SimpleSubscriber;
import com.caldazo.pay.android.api.resp.live.LiveRoomResp;
import com.caldazo.pay.android.base.WebViewActivity;
import com.caldazo.pay.android.common.click.ClickChecker;
import com.caldazo.pay.android.common.share.OneKeyShare;
import com.caldazo.pay.android.common.view.OnlyToast;
import com.caldazo.pay.android.common.view.recyclerview.DataBindingRecyclerAdapter;
import com.caldazo.pay.android.common.view.recyclerview.DataBindingViewHolder;
import com.caldazo.pay.android.controller.core.live.LiveWatchActivity;
import com.caldazo.pay.android.controller.core.live.WishmeLiveListActivity;
import com.caldazo.pay.android.controller.dynamic.CommentDyActivity;
import com.caldazo.pay.android.controller.dynamic.CommentLayout;
import com.caldazo.pay.android.controller.dynamic.DynamicDetailActivity;
import com.caldazo.pay.android.controller.dynamic.GratuityFragment;
import com.caldazo.pay.android.controller.dynamic.GratuityMeListActivity;
import com.caldazo.pay.android.controller.dynamic.MimePhotoActivity;
import com.caldazo.pay.android.controller.dynamic.ParsierUserListActivity;
import com.caldazo.pay.android.controller.dynamic.bean.DynamicBean;
import com.caldazo.pay.android.controller.dynamic.bean.PraiseBean;
import com.caldazo.pay.android.controller.dynamic.util.ImageWhUtil;
import com.caldazo.pay.android.controller.dynamic.vp.DynamicPrsenter;
import com.caldazo.pay.android.controller.region.activity.MerchantDetailActivity;
import com.caldazo.pay.android.databinding.DyItemPraiseImageBinding;
import com.caldazo.pay.android.entity.home.ProduceInfo;
import com.caldazo.pay.android.preference.I18nPreference;
import com.caldazo.pay.android.translate.TranslateUtil;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public abstract class BaseDynamicViewHolder<DB extends ViewDataBinding>
        extends BaseDataBingViewHolder<DB, DynamicBean> {
    /**
     * Presenter shared with every BottomOnClick this holder creates. Its isDetail flag switches
     * the text between long and three-line display and stops jumps to the detail screen when that
     * screen is already showing.
     */
    private DynamicPrsenter prsenter;
    /**
     * Upper bound on image heights returned by convertWh, set to 1.2 times the screen width (1296
     * on a 1080-pixel screen). Subclasses can overwrite it in their constructors, as the
     * detail-image holder does to lift the cap.
     */
    protected int MAX_H;

    public BaseDynamicViewHolder(DB mDataBinding, DynamicPrsenter dynamicPrsenter) {
        super(mDataBinding);
        prsenter = dynamicPrsenter;
        MAX_H = (int) (DynamicVm.scrrenWidth * 1.2);
    }


    @Override
    protected void onBindData(DynamicBean dynamicBean, int dataIndex, int viewType) {
        // A full bind refreshes the text, praise, comments and the subclass's whole layout.
        realBindData(dynamicBean, dataIndex, viewType, true, true, true);
    }

    @Override
    public void onBindData(DynamicBean dynamicBean, int dataIndex, int viewType, List<Object> payloads) {
        // The partial bind is driven by the post's change state, not by the payload list. State 1
        // rebinds only the praise row, state 2 only the comments, and any other value rebinds
        // neither. In every case the subclass gets bindAll false so it can skip heavy work such as
        // rebuilding images.
        int status = dynamicBean.getChangeState();
        boolean praiseChanged;
        boolean commentChanged;
        praiseChanged = status == 1;
        commentChanged = status == 2;
        realBindData(dynamicBean, dataIndex, viewType, false, commentChanged, praiseChanged);

    }

    protected abstract void onBindOtherData(DynamicBean dynamicBean, int dataIndex, int viewType, boolean bindAll);


    /**
     * Order matters here. The position is stored on the post before any click handler can read it,
     * and the praise adapter must exist before it is refreshed. The change state is cleared last
     * so a later payload bind does not repeat an update that has already been applied.
     */
    private void realBindData(final DynamicBean dynamicBean, final int dataIndex, int viewType, boolean bindAll, boolean bindComment, boolean bindPraise) {
        if (prsenter.isDetail()) {
            getTvContent().setMaxLines(500);
        } else {
            getTvContent().setMaxLines(3);
            getTvContent().setEllipsize(TextUtils.TruncateAt.END);
        }
        // The listener is replaced on every bind so it refers to the post now shown; in detail
        // mode a tap does nothing.
        getTvContent().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!prsenter.isDetail()) {
                    DynamicDetailActivity.jump((Activity) context, dynamicBean.getDynamicId(), false);
                }
            }
        });
        dynamicBean.setDataPosition(dataIndex);
        TranslateUtil.translasteInit(getTvContent());
        rvPraise = getRvPraise();
        rvPraise.setFocusable(false);
        if (bindPraise) {
            // The adapter, grid and spacing decoration are created once per holder. Adding the
            // decoration on every bind would stack another 20-pixel right offset each time.
            if (adapter == null) {
                rvPraise.setLayoutManager(new GridLayoutManager(context, 10));
                rvPraise.setAdapter(adapter = new DataBindingRecyclerAdapter<PraiseBean>() {
                    @Override
                    public int getItemLayoutId(int viewType, PraiseBean praiseBean) {
                        return R.layout.dy_item_praise_image;
                    }

                    @Override
                    public int getItemCount() {
                        // Caps the grid at one row of ten avatars however many praises the post
                        // has, matching the ten-column layout manager.
                        if (super.getItemCount() >= 10) {
                            return 10;
                        } else {
                            return super.getItemCount();
                        }
                    }

                    @Override
                    public void convertView(DataBindingViewHolder holder, final int viewType, final int position, final PraiseBean praiseBean) {
                        DyItemPraiseImageBinding itemPraiseImageBinding = (DyItemPraiseImageBinding) holder.getDataBinding();
                        // the tenth slot opens the full list of praising users
                        if (position == 9) {
                            itemPraiseImageBinding.setUserAvater("file:///android_asset/image/dy_icon_all_zan.png");
                        } else {
                            itemPraiseImageBinding.setUserAvater(praiseBean.getCommentAvatar());
                        }
                        itemPraiseImageBinding.setIsV(TextUtils.equals(praiseBean.getGrade(), "0"));
                        holder.setOnItemClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (position == 9) {
                                    // Reads the field rather than the bound post because this
                                    // adapter outlives a single bind. The field is updated before
                                    // each refresh, so the link follows the post currently shown.
                                    ParsierUserListActivity.jump(context, praiseDynamicId);
                                } else {
                                    MimePhotoActivity.jump(context, praiseBean.getPraiseCustomerId());
                                }
                            }
                        });
                    }
                });
                rvPraise.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
                        super.getItemOffsets(outRect, itemPosition, parent);
                        outRect.set(0, 0, 20, 0);
                    }
                });
            }
            praiseDynamicId = dynamicBean.getDynamicId();
            adapter.refresh(dynamicBean.getPraiseList());
        }
        if (bindComment) {
            getTvThreeComment().setComments(dynamicBean.getCommentList(), Color.parseColor("#4abdcc"), prsenter, dataIndex, dynamicBean.getDynamicId());
        }
        // A new listener per bind ties this row's taps to the post and position bound now.
        setBottomOnClick(new BottomOnClick(dynamicBean, dataIndex, prsenter));
        onBindOtherData(dynamicBean, dataIndex, viewType, bindAll);
        dynamicBean.setChangeState(0);
    }

    /**
     * Scales an image to the screen width, keeping the aspect ratio read from its URL and clamping
     * the height to MAX_H. If the URL does not yield exactly three parts with numeric width and
     * height, a square of screen width is returned. Example on a 1080-pixel screen: 800 by 1200
     * gives 1200 * 1080 / 800 = 1620, clamped to 1296, while 1200 by 800 gives 720. Integer
     * division truncates the height.
     */
    protected int[] convertWh(String url) {
        int w = DynamicVm.scrrenWidth;
        int h = DynamicVm.scrrenWidth;
        String[] whStr = ImageWhUtil.parse(url);
        if (whStr.length == 3 && whStr[1].matches("\\d+") && whStr[2].matches("\\d+")) {
            int oldw = Integer.parseInt(whStr[1]);
            int oldh = Integer.parseInt(whStr[2]);
            w = DynamicVm.scrrenWidth;
            h = oldh * w / oldw;
            if (h > MAX_H) {
                h = MAX_H;
            }
        }
        return new int[]{w, h};
    }


    /**
     * Subclass hooks: each returns or receives the matching view from the subclass's own binding,
     * so the shared bind logic works across the different row layouts.
     */
    protected abstract void setBottomOnClick(View.OnClickListener bottomClick);

    protected abstract TextView getTvContent();

    protected abstract RecyclerView getRvPraise();

    protected abstract CommentLayout getTvThreeComment();


    /**
     * Tap dispatcher for a row, keyed on the clicked view's id. It keeps its own reference to the
     * post, position and presenter, so each tap acts on the post bound when the listener was made.
     * Most branches need a logged-in user through ClickChecker; sharing, the tip list and some
     * linked-content branches do not.
     */
    protected class BottomOnClick implements View.OnClickListener {
        private DynamicBean dynamicBean;
        private int dataPosition;
        private DynamicPrsenter prsenter;

        public BottomOnClick(DynamicBean dynamicBean, int dataPosition, DynamicPrsenter dynamicPrsenter) {
            this.dynamicBean = dynamicBean;
            this.dataPosition = dataPosition;
            this.prsenter = dynamicPrsenter;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_comment:
                    if (ClickChecker.checkLogin(context)) {
                        CommentDyActivity.jump(v.getContext(), dynamicBean.getDynamicId(), dataPosition);
                    }
                    break;
                case R.id.tv_praise:
                    if (ClickChecker.checkLogin(context)) {
                        prsenter.praiseAndCancelDynamics(dynamicBean.getDynamicId(), dataPosition);
                    }
                    break;
                case R.id.tv_follow:
                    if (ClickChecker.checkLogin(context)) {
                        prsenter.followUser(dynamicBean.getCustomerId(), dataPosition);
                    }
                    break;
                case R.id.iv_user_head:
                    if (ClickChecker.checkLogin(context)) {
                        MimePhotoActivity.jump(v.getContext(), dynamicBean.getCustomerId(), dynamicBean.getNickname(), dynamicBean.getAvatar());
                    }
                    break;
                case R.id.ib_share:
                    OneKeyShare.shareDynamic(v.getContext(), dynamicBean);
                    break;
                case R.id.delete_dy:
                    if (ClickChecker.checkLogin(context)) {
                        prsenter.deleteDynamic(dynamicBean.getDynamicId(),dataPosition);
                    }
                    break;
                case R.id.tv_gratuity_detail:
                    GratuityMeListActivity.jump(v.getContext(), dynamicBean.getDynamicId());
                    break;
                // A post already tipped shows the tip list. Otherwise the tip dialog opens with
                // the avatar, post id, position and presenter passed in. The context must be an
                // Activity for the cast to its fragment manager.
                case R.id.tv_gratuity:
                    if (ClickChecker.checkLogin(context)) {
                        if (dynamicBean.isGratuity()) {
                            GratuityMeListActivity.jump(v.getContext(), dynamicBean.getDynamicId());
                        } else {
                            GratuityFragment.instance(dynamicBean.getAvatar(), dynamicBean.getDynamicId(), dataPosition)
                                    .setPreseter(prsenter)
                                    .show(((Activity) v.getContext()).getFragmentManager(), null);
                        }
                    }
                    break;
                case R.id.ll_live:
                    String businessId = dynamicBean.getBusinessId();
                    // Linked content is chosen by the post's type string. Type 3 opens a merchant
                    // page built from only the business id, and 4 asks the server about a live
                    // room. Type 6 opens another post whose id is the business id. Type 5 opens
                    // the post content as a web page when it starts with http, and otherwise a
                    // fixed share page. Any other type shows a localized message.
                    switch (dynamicBean.getType()) {
                        case "3":
                            ProduceInfo produceInfo = new ProduceInfo();
                            produceInfo.setId(dynamicBean.getBusinessId());
                            Intent intent = new Intent(mDataBinding.getRoot().getContext(), MerchantDetailActivity.class);
                            intent.putExtra("ProduceInfo", produceInfo);
                            mDataBinding.getRoot().getContext().startActivity(intent);
                            break;
                        case "4":
                            if (ClickChecker.checkLogin(context)) {
                                reqSelectLiveDetailByLiverId(dynamicBean.getBusinessId());
                            }
                            break;
                        case "6":
                            if (!prsenter.isDetail()) {
                                DynamicDetailActivity.jump((Activity) v.getContext(), businessId, false);
                            }
                            break;
                        case "5":
                            String url = dynamicBean.getContent();
                            if (TextUtils.isEmpty(url) || !url.startsWith("http")) {
                                WebViewActivity.jump(context, "http://www.share-site.example/#/sharePage");
                            } else {
                                WebViewActivity.jump(context, url);
                            }
                            break;
                        default:
                            OnlyToast.show(I18nPreference.getText("3133"));
                            break;
                    }
                    break;
            }

        }

        /**
         * Looks up the live room for the given id on an IO thread and handles the reply on the
         * main thread. Status 1 opens the live watch screen; any other status opens the list
         * screen for the room owner's customer id. Server failures show the returned message, and
         * transport errors show a fixed text.
         */
        private void reqSelectLiveDetailByLiverId(String businessId) {
            RetrofitClient.getApiService().selectLiveDetailByLiverId(businessId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SimpleSubscriber<LiveRoomResp>() {
                        @Override
                        public void onSuccess(LiveRoomResp t) {
                            super.onSuccess(t);
                            String liveId = t.getLiveEntity().getId();
                            int liveStatus = t.getLiveEntity().getStatus();
                            String customerId = t.getLiveEntity().getCustomerId();
                            if (liveStatus == 1) {
                                LiveWatchActivity.openLiveWatchActivity(mDataBinding.getRoot().getContext(), liveId);
                            } else {
                                WishmeLiveListActivity.openWishmeLiveListActivity(context, customerId);
                            }
                        }

                        @Override
                        public void onFail(int code, String message) {
                            super.onFail(code, message);
                            OnlyToast.show(message);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            OnlyToast.show("error");
                        }
                    });
        }
    }


    /**
     * Praise avatar adapter, null until the first bind that touches praise, then kept so later
     * binds only refresh its data.
     */
    private DataBindingRecyclerAdapter<PraiseBean> adapter;
    /**
     * Fetched again from the subclass hook on every bind.
     */
    private RecyclerView rvPraise;
    /**
     * Id of the post whose praise list is currently shown.
     */
    private String praiseDynamicId;
}

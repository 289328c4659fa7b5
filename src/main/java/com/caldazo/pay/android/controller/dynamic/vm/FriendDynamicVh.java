/*
 * Binds one friend feed entry (a DynamicBean) into its row: the content text, a capped grid of
 * praise avatars, the comment list and the bottom action buttons, with a hook for subclasses to
 * fill the rest of the row. Both bind entry points go through realBindData. A full bind refreshes
 * everything; a payload bind refreshes only the praise grid or the comments, as chosen by the
 * bean's change state, which is then reset to 0. The praise adapter and its spacing are built once
 * per holder and reused across beans.
 */
package com.caldazo.pay.android.controller.dynamic.vm;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.adapter.BaseDataBingViewHolder;
import com.caldazo.pay.android.common.view.recyclerview.DataBindingRecyclerAdapter;
import com.caldazo.pay.android.common.view.recyclerview.DataBindingViewHolder;
import com.caldazo.pay.android.controller.dynamic.CommentDyActivity;
import com.caldazo.pay.android.controller.dynamic.DynamicDetailActivity;
import com.caldazo.pay.android.controller.dynamic.GratuityFragment;
import com.caldazo.pay.android.controller.dynamic.GratuityMeListActivity;
import com.caldazo.pay.android.controller.dynamic.MimePhotoActivity;
import com.caldazo.pay.android.controller.dynamic.ParsierUserListActivity;
import com.caldazo.pay.android.controller.dynamic.bean.DynamicBean;
import com.caldazo.pay.android.controller.dynamic.bean.PraiseBean;
import com.caldazo.pay.android.controller.dynamic.util.ImageWhUtil;
import com.caldazo.pay.android.controller.dynamic.vp.DynamicPrsenter;
import com.caldazo.pay.android.databinding.DyItemPraiseImageBinding;
import com.caldazo.pay.android.databinding.VhDynamicFriendBinding;
import com.caldazo.pay.android.translate.TranslateUtil;

import java.util.List;

public class FriendDynamicVh extends BaseDataBingViewHolder<VhDynamicFriendBinding, DynamicBean> {

    private DynamicPrsenter prsenter;
    /**
     * Created on the first praise refresh and kept for the holder's life, so later binds only
     * refresh its data.
     */
    private DataBindingRecyclerAdapter<PraiseBean> adapter;
    /**
     * The bean of the latest bind; the praise adapter reads it at click time because the adapter
     * outlives the bean it was first built for.
     */
    private DynamicBean boundBean;

    public FriendDynamicVh(VhDynamicFriendBinding dataBinding, DynamicPrsenter prsenter) {
        super(dataBinding);
        this.prsenter = prsenter;


    }

    /**
     * Height cap in pixels used by convertWh; it stays 0 here, so subclasses that call convertWh
     * set it in their constructor.
     */
    protected int MAX_H;

    @Override
    final protected void onBindData(final DynamicBean dynamicBean, final int dataPositon, final int indexViewType) {
        realBindData(dynamicBean, dataPositon, indexViewType, true, true, true);
    }

    @Override
    final public void onBindData(final DynamicBean dynamicBean, final int dataPositon, final int indexViewType, List<Object> payloads) {
        // Change state 2 refreshes only comments and 1 only praises; any other value, such as 0,
        // refreshes neither, and allupdate is false so subclasses can skip their own work.
        int changeState = dynamicBean.getChangeState();
        realBindData(dynamicBean, dataPositon, indexViewType, false, changeState == 2, changeState == 1);
    }

    private void realBindData(final DynamicBean dynamicBean, final int dataPositon, final int indexViewType, boolean allupdate, boolean commentUpdate, boolean praisUpdate) {
        // Max lines is set on both branches of every bind because a recycled row keeps the
        // previous value.
        if (prsenter.isDetail()) {
            mDataBinding.tvContent.setMaxLines(500);
        } else {
            mDataBinding.tvContent.setMaxLines(3);
            mDataBinding.tvContent.setEllipsize(TextUtils.TruncateAt.END);
        }
        // A content click opens the detail page only from the list, so on the detail page the
        // content does nothing when clicked.
        mDataBinding.tvContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!prsenter.isDetail())
                    DynamicDetailActivity.jump((Activity) v.getContext(), dynamicBean.getDynamicId(), true);
            }
        });

        mDataBinding.setDynamicBean(dynamicBean);
        TranslateUtil.translasteInit(mDataBinding.tvContent);
        dynamicBean.setDataPosition(dataPositon);


        boundBean = dynamicBean;
        rvPraise = mDataBinding.rvPraise;
        rvPraise.setFocusable(false);
        if (praisUpdate) {
            if (adapter == null) {
                // Eight columns match the eight-cell cap in getItemCount, so the praise grid stays
                // on one row.
                GridLayoutManager layoutManager = new GridLayoutManager(context, 8);
                rvPraise.setLayoutManager(layoutManager);
                adapter = new DataBindingRecyclerAdapter<PraiseBean>() {
                    @Override
                    public void convertView(DataBindingViewHolder holder, int modleType, int itemPosition, PraiseBean bean) {
                        DyItemPraiseImageBinding dataBinding = (DyItemPraiseImageBinding) holder.getDataBinding();
                        // Once the list holds 8 or more entries, position 7 is the last cell and
                        // shows a bundled icon instead of an avatar; e.g. 12 praises give avatars
                        // in cells 0 to 6 and the icon in cell 7.
                        if (itemPosition == 7) {
                            dataBinding.setUserAvater("file:///android_asset/image/dy_icon_all_zan.png");
                        } else
                            dataBinding.setUserAvater(bean.getCommentAvatar());

                        holder.setOnItemClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (itemPosition == 7) {//预览查看当前点过赞的人
                                    ParsierUserListActivity.jump(context, boundBean.getDynamicId());
                                } else
                                    MimePhotoActivity.jump(context, bean.getPraiseCustomerId(), true);
                            }
                        });
                    }

                    @Override
                    public int getItemCount() {
                        // Caps the grid at 8 cells whatever the praise count; a shorter list shows
                        // one cell per entry, and an empty list shows none.
                        if (super.getItemCount() >= 8)
                            return 8;
                        return super.getItemCount();
                    }

                    @Override
                    public int getItemLayoutId(int indexModelType, PraiseBean praiseBean) {
                        return R.layout.dy_item_praise_image;
                    }
                };
                rvPraise.setAdapter(adapter);
                // Added inside the one-time setup, so the 20-pixel right gap after each cell is
                // not stacked again on every bind.
                rvPraise.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
                        super.getItemOffsets(outRect, itemPosition, parent);
                        outRect.set(0, 0, 20, 0);
                    }
                });
            }
            adapter.refresh(dynamicBean.getPraiseList());
        }


        if (commentUpdate)
            mDataBinding.commentLayout.setComments(dynamicBean.getCommentList(), Color.parseColor("#ff7800"), prsenter, dataPositon, dynamicBean.getDynamicId());


        // A new listener per bind captures this bean and position, so the buttons of a recycled
        // row act on the current entry.
        mDataBinding.setBottomClick(new BottomOnClick(dynamicBean, dataPositon, prsenter));

        onBindOtherData(dynamicBean, dataPositon, indexViewType, allupdate);

        // Clearing the change state means a later payload bind with no new change refreshes
        // neither praises nor comments.
        dynamicBean.setChangeState(0);
    }

    private RecyclerView rvPraise;

    protected void onBindOtherData(DynamicBean dynamicBean, int dataPositon, int indexViewType, boolean allupdate) {

    }

    /**
     * Click handler shared by the row's bottom widgets, dispatched by view id; ids not listed here
     * do nothing.
     */
    static protected class BottomOnClick implements View.OnClickListener {
        private DynamicBean dynamicBean;
        private int dataPosition;
        private DynamicPrsenter prsenter;

        public BottomOnClick(DynamicBean dynamicBean, int dataPosition, DynamicPrsenter prsenter) {
            this.dynamicBean = dynamicBean;
            this.dataPosition = dataPosition;
            this.prsenter = prsenter;

        }

        @Override
        public void onClick(View v) {

            switch (v.getId()) {
                case R.id.tv_praise:
                    prsenter.praiseAndCancelDynamics(dynamicBean.getDynamicId(), dataPosition);
                    break;
                case R.id.tv_comment:
                    CommentDyActivity.jump(v.getContext(), dynamicBean.getDynamicId(), dataPosition);
                    break;
                case R.id.tv_gratuity:
                    if (dynamicBean.isGratuity()) {//已打赏时查看打赏列表
                        GratuityMeListActivity.jump(v.getContext(), dynamicBean.getDynamicId());
                        return;
                    }
                    // The tip dialog needs the view's context to be an Activity, because it is
                    // shown through that Activity's fragment manager.
                    GratuityFragment.instance(dynamicBean.getAvatar(), dynamicBean.getDynamicId(), dataPosition).setPreseter(prsenter).show(((Activity) v.getContext()).getFragmentManager(), null);
                    break;
                case R.id.iv_user_head:
                    MimePhotoActivity.jump(v.getContext(), dynamicBean.getCustomerId(), dynamicBean.getNickname(), dynamicBean.getAvatar(), true);
                    break;
                case R.id.tv_gratuity_detail://打赏列表
                    GratuityMeListActivity.jump(v.getContext(), dynamicBean.getDynamicId());
                    break;
                case R.id.delete_dy://删除
                    prsenter.deleteDynamic(dynamicBean.getDynamicId(), dataPosition);
                    break;
            }
        }
    }

    /**
     * Returns {width, height} in pixels. The width is always the screen width. The height keeps
     * the parsed aspect ratio and is capped at MAX_H. If the parse does not give three parts with
     * numeric second and third parts, the result is an uncapped square of screen width. Example:
     * on a 1080-pixel screen, a parsed 800 by 600 gives 1080*600/800 = 810, which is under the
     * video cap of 1296.
     */
    protected int[] convertWh(String img) {

        int imgW = DynamicVm.scrrenWidth;
        int imgH = DynamicVm.scrrenWidth;

        String whStr[] = ImageWhUtil.parse(img);
        if (whStr.length == 3 && whStr[1].matches("\\d+") && whStr[2].matches("\\d+")) {
            int pro_w = Integer.parseInt(whStr[1]);
            int pro_h = Integer.parseInt(whStr[2]);
            // Multiplying before dividing keeps integer precision; dividing first would truncate
            // the ratio, since 600/800 is 0.
            imgH = DynamicVm.scrrenWidth * pro_h / pro_w;
            imgW = DynamicVm.scrrenWidth;
            if (imgH > MAX_H)
                imgH = MAX_H;
        }
        return new int[]{imgW, imgH};
    }
}

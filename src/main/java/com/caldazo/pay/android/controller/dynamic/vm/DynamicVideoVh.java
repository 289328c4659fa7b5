/*
 * Binds a video feed entry: it sizes the SmallVideoView from the cover image dimensions, then
 * hands the bean to the player. The bottom praise, comment and content views go to the base holder
 * through the same hooks as the text holder. Computed dimensions are stored on the bean, so
 * rebinding the same entry skips the calculation. Playback stops when the holder leaves the
 * window.
 */
package com.caldazo.pay.android.controller.dynamic.vm;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caldazo.pay.android.controller.dynamic.CommentLayout;
import com.caldazo.pay.android.controller.dynamic.bean.DynamicBean;
import com.caldazo.pay.android.controller.dynamic.video.SmallVideoView;
import com.caldazo.pay.android.controller.dynamic.vp.DynamicPrsenter;
import com.caldazo.pay.android.databinding.VhDynamicTypeVideoBinding;
import com.caldazo.pay.android.utils.DensityUtils;

/**
 * 视频类型的动态
 */

public class DynamicVideoVh extends BaseDynamicViewHolder<VhDynamicTypeVideoBinding> {

    private SmallVideoView smallVideoView;
    /**
     * One params object is reused for every sized bind; each call overwrites width and height
     * before applying it, so the zero starting size is never applied to the view.
     */
    private LinearLayout.LayoutParams videoLayoutParams =
        new LinearLayout.LayoutParams(0, 0);

    public DynamicVideoVh(VhDynamicTypeVideoBinding binding, DynamicPrsenter prsenter) {
        super(binding, prsenter);
    }

    @Override
    protected void onBindOtherData(DynamicBean mBean, int dataIndex, int viewType, boolean bindAll) {
        mDataBinding.setDynamicBean(mBean);
        // The player reference is kept because onDetachedFromWindow needs it to stop playback.
        smallVideoView = mDataBinding.smallVideo;
        //已记录宽高时不再重复计算
        String coverImg = mBean.getCoverImg();
        if (!TextUtils.isEmpty(coverImg)) {
            if (mBean.getImageWidth() != 0 && mBean.getImageHight() != 0) {
                resetImageWh(mBean.getImageWidth(), mBean.getImageHight());
            } else {
                // convertWh comes from the base holder; the result is written back into the bean
                // so the next bind of this bean takes the cached branch above.
                int[] wh = convertWh(coverImg);
                resetImageWh(mBean, wh[0], wh[1]);
            }
        } else {
            //没有封面时高度取屏幕宽度
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.getScreenWidth());
            mDataBinding.smallVideo.setLayoutParams(params);

        }
        smallVideoView.setVideo(mBean);
    }

    /**
     * 把宽高记录到bean中，再重设视频布局
     */
    private void resetImageWh(DynamicBean bean, int w, int h) {
        bean.setImageWidth(w);
        bean.setImageHight(h);
        resetImageWh(w, h);
    }

    private void resetImageWh(int w, int h) {
        videoLayoutParams.width = w;
        videoLayoutParams.height = h;
        mDataBinding.smallVideo.setLayoutParams(videoLayoutParams);
    }

    @Override
    protected RecyclerView getRvPraise() {
        return mDataBinding.layoutVhDynamicBottom.rvPraise;
    }

    @Override
    protected CommentLayout getTvThreeComment() {
        return mDataBinding.layoutVhDynamicBottom.commentLayout;
    }


    @Override
    protected void setBottomOnClick(View.OnClickListener listener) {
        mDataBinding.setBottomClick(listener);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        /**
         * 停止视频播放
         */
        smallVideoView.stop();
    }

    @Override
    protected TextView getTvContent() {
        return mDataBinding.layoutVhDynamicBottom.tvContent;
    }


}

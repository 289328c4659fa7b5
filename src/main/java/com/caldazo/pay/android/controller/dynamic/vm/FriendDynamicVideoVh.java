/*
 * Shows the friend-feed row for video entries. On full binds it inflates the video layout into the
 * stub once, sizes the player and hands it the bean. The size comes from dimensions stored on the
 * bean, from the cover image, or from a default when there is no cover. Sizes derived from the
 * cover are written back into the bean so later binds skip parsing, and the player is stopped when
 * the row leaves the window.
 */
package com.caldazo.pay.android.controller.dynamic.vm;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.common.view.refresh.utils.DensityUtil;
import com.caldazo.pay.android.controller.dynamic.bean.DynamicBean;
import com.caldazo.pay.android.controller.dynamic.video.SmallVideoView;
import com.caldazo.pay.android.controller.dynamic.vp.DynamicPrsenter;
import com.caldazo.pay.android.databinding.VhDynamicFriendBinding;
import com.caldazo.pay.android.utils.DensityUtils;

public class FriendDynamicVideoVh extends FriendDynamicVh {
    public FriendDynamicVideoVh(VhDynamicFriendBinding dataBinding, DynamicPrsenter prsenter) {
        super(dataBinding, prsenter);
        // Caps cover-derived heights at 1.2 screen widths, e.g. 1296 pixels on a 1080-pixel
        // screen.
        MAX_H = (int) (DynamicVm.scrrenWidth * 1.2);

    }

    @Override
    protected void onBindOtherData(final DynamicBean videoDynamic, int dataPositon, int indexViewType, boolean allupdate) {
        // Payload binds for praises or comments leave the player untouched.
        if (!allupdate)
            return;
        View view;
        // A ViewStub can be inflated only once, so the inflated view and the player are kept in
        // fields and reused on later binds.
        if (this.view == null) {
            mDataBinding.contentStup.getViewStub().setLayoutResource(R.layout.dy_friend_video_vs_new);
            mDataBinding.contentStup.getViewStub().setInflatedId(R.id.friend_dy_inflate_id);
            view = mDataBinding.contentStup.getViewStub().inflate();
            this.view = view;
            smallVideoView = (SmallVideoView) view.findViewById(R.id.small_video);
        }

        view = this.view;

        int dp70 = DensityUtil.dp2px(view.getContext(), 70);

        String img = videoDynamic.getCoverImg();
        if (!TextUtils.isEmpty(img)) {
            // Stored sizes are used only when both are non-zero; otherwise they are derived from
            // the cover and saved.
            if (videoDynamic.getImageWidth() == 0 || videoDynamic.getImageHight() == 0) {
                int[] ints = convertWh(img);
                // Example: 1080x810 with dp70 = 210 gives width 870 and height 810 - 210*810/1080
                // = 653.
                resetImageWh(videoDynamic, ints[0] - dp70, ints[1] - (dp70 * ints[1] / ints[0]));
            } else {
                resetImageWh(videoDynamic.getImageWidth(), videoDynamic.getImageHight());
            }

        } else {
            // Without a cover, the player fills the width and is as tall as the screen is wide.
            resetImageWh(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.getScreenWidth());
        }
        smallVideoView.setVideo(videoDynamic);

    }

    /**
     * Saves the size on the bean so later binds of the same entry reuse it.
     */
    private void resetImageWh(DynamicBean bean, int w, int h) {
        bean.setImageWidth(w);
        bean.setImageHight(h);
        resetImageWh(w, h);

    }

    private void resetImageWh(int w, int h) {
        // The player's own params are resized, so they stay of its parent's type.
        ViewGroup.LayoutParams fl = smallVideoView.getLayoutParams();
        fl.width = w;
        fl.height = h;
        smallVideoView.setLayoutParams(fl);
    }

    private View view;

    private SmallVideoView smallVideoView;

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        smallVideoView.stop();
    }
}

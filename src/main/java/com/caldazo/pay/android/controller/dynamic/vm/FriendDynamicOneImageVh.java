/*
 * Friend feed holder for single-image entries: on a full bind it inflates an image view into the
 * content stub once, loads the bean's first image and makes a tap open that image in
 * DynamicImageActivity. It also overrides convertWh to size against the available width, the
 * screen width minus a 70 margin dimension. The image width is fixed to that value and the height
 * is scaled to match.
 */
package com.caldazo.pay.android.controller.dynamic.vm;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.controller.dynamic.DynamicImageActivity;
import com.caldazo.pay.android.controller.dynamic.bean.DynamicBean;
import com.caldazo.pay.android.controller.dynamic.util.ImageWhUtil;
import com.caldazo.pay.android.controller.dynamic.vp.DynamicPrsenter;
import com.caldazo.pay.android.databinding.VhDynamicFriendBinding;

/**
 * Description: dynamic 图片
 * Type: 1.动态列表中
 */
public class FriendDynamicOneImageVh extends FriendDynamicVh {
    private ImageView imageView;
    private int[] wh;
    private View view;
    private int scrrenWidth;
    private FrameLayout.LayoutParams imageLayoutParams;//图片宽度布局;

    public FriendDynamicOneImageVh(VhDynamicFriendBinding mDataBinding,DynamicPrsenter prsenter) {
        super(mDataBinding,prsenter);
        // Reads the static width measured by DynamicVm before holders are created. Example: a 1080
        // px screen and a 210 px margin give 870.
        scrrenWidth = DynamicVm.scrrenWidth - mDataBinding.getRoot().getResources().getDimensionPixelOffset(R.dimen.margin_70);
    }


    @Override
    protected void onBindOtherData(DynamicBean mBean, int dataPositon, int indexViewType, boolean allupdate) {
        if(!allupdate){
            return;
        }
        if (view == null) {
            mDataBinding.contentStup.getViewStub().setLayoutResource(R.layout.view_nine_image_1);
            mDataBinding.contentStup.getViewStub().setInflatedId(R.id.friend_dy_inflate_id);
            view = mDataBinding.contentStup.getViewStub().inflate();
            imageView = (ImageView) view.findViewById(R.id.one_image);
        }
        resetImage(mBean.getFirstImage());
    }

    /**
     * fill image url
     * @param url
     */
    private void resetImage(final String url) {
        setImageUrl(imageView, url);

        // url is final so the listener captures the URL of this bind.
        setOnClickListner(imageView, new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DynamicImageActivity.jump(context, url);
            }
        });
    }

    @Override
    protected int[] convertWh(String imageInfo) {
        // Defaults to a square of the available width unless the info parses into three parts
        // whose second and third are all digits.
        int width = scrrenWidth;
        int height = scrrenWidth;
        String[] imageWhs = ImageWhUtil.parse(imageInfo);
        //宽高信息准确，按信息显示
        if (imageWhs.length == 3
                && imageWhs[1].matches("\\d+")
                && imageWhs[2].matches("\\d+")
                ) {
            int imageWidth = Integer.parseInt(imageWhs[1]);
            int imageHight = Integer.parseInt(imageWhs[2]);
            // Integer math, multiplying before dividing: with width 870 and a 400x600 image,
            // height is 870*600/400 = 1305.
            height = scrrenWidth * imageHight / imageWidth;
            width = scrrenWidth;//固定宽
        }
        return new int[]{width, height};
    }
}

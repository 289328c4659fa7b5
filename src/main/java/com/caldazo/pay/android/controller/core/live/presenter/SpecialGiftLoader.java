/*
 * Plays the full-screen animation for a special gift inside a given FrameLayout. loadAnimation
 * picks a GiftUtils builder by the gift code, and any code it does not list falls back to a GIF
 * loaded from the message's URL for the message's duration. The listener passed to the constructor
 * goes to every builder, so the caller is told when each animation ends and can start the next
 * one.
 */
package com.caldazo.pay.android.controller.core.live.presenter;

import android.widget.FrameLayout;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.controller.core.live.type.LiveGiftCode;
import com.caldazo.pay.android.controller.core.live.type.LiveMessage;
import com.caldazo.pay.android.controller.core.live.utils.GiftUtils;

public class SpecialGiftLoader {

    private FrameLayout mContainer;
    private GiftAnimationListener mListener;

    public SpecialGiftLoader(FrameLayout container, GiftAnimationListener listener) {
        this.mContainer = container;
        this.mListener = listener;
    }

    public void loadAnimation(LiveMessage bean) {
        // A null message or container is ignored, with no listener call.
        if (bean == null || mContainer == null) return;
        String code = bean.getGiftCode();
        // The gift code must be non-null, because a switch on a null String throws
        // NullPointerException.
        switch (code) {
            case LiveGiftCode.WALL_THUMP://捶墙
                GiftUtils.createWallThump(mContainer, mListener);
                break;
            case LiveGiftCode.HAND_LOVE://比心
                GiftUtils.createHandLove(mContainer, mListener);
                break;
            case LiveGiftCode.FISH://摸鱼
                GiftUtils.createFish(mContainer, mListener);
                break;
            case LiveGiftCode.SNOWMAN://堆雪人
                GiftUtils.createSnowman(mContainer, mListener);
                break;
            case LiveGiftCode.LAMBORGHINI://兰博基尼
                GiftUtils.createLamborghini(mContainer, mListener);
                break;
            case LiveGiftCode.FIREWORKS://烟花
                GiftUtils.createFireworks(mContainer, mListener);
                break;
            case LiveGiftCode.LOVE://一起爱
                // This gift uses a frame animation from a drawable resource instead of a dedicated
                // builder.
                GiftUtils.createFrameAnimation(mContainer, R.drawable.anim_gift_love, mListener);
                break;
            case LiveGiftCode.DIAMOND_RAIN://钻石雨
                GiftUtils.createDiamondRain(mContainer, mListener);
                break;
            default://默认礼物
                // Unknown codes rely on the message itself for the GIF URL and how long to show
                // it.
                String url = bean.getGiftGif();
                int duration = bean.getGiftDuration();
                GiftUtils.createGifAnimation(mContainer, url, duration, mListener);
                break;
        }

    }

    public interface GiftAnimationListener {
        void onGiftAnimationEnd();
    }

}

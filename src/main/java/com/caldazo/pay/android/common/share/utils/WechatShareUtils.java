/*
 * Shares a web link to a WeChat chat or to Moments, with a small thumbnail. share loads the image
 * asynchronously with Glide at 150x150 and passes a bitmap to shareWechat whether the load
 * succeeds or fails. shareWechat shrinks that bitmap to bytes with bitmap2Bytes, builds a webpage
 * message and sends it through a newly created IWXAPI. No result comes back through this class.
 */
package com.caldazo.pay.android.common.share.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.caldazo.pay.android.R;
import com.caldazo.pay.android.base.GPApplication;
import com.caldazo.pay.android.common.share.data.ShareContent;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

public class WechatShareUtils {

    /**
     * Tries PNG first. While the output exceeds 32 KB (32768 bytes), it recompresses as JPEG at
     * quality 100, 90 and so on down to 20. The loop stops once quality reaches 10 without
     * compressing at that level, so the returned bytes can still be over 32 KB. For example, a
     * 40000-byte PNG followed by a 30000-byte JPEG at quality 100 returns those 30000 bytes.
     */
    private static byte[] bitmap2Bytes(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);

        int quality = 100;
        while (baos.toByteArray().length > 32 * 1024) {
            if (quality == 10) {
                break;
            }
            // Clearing the buffer drops the previous attempt, so it holds only the latest encoding
            // when its size is checked.
            baos.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            quality -= 10;
        }

        return baos.toByteArray();
    }

    public static void share(final ShareContent content,
                             final boolean isWechatMoments) {
        Glide.with(GPApplication.shareInstance())
                .load(content.getImageUrl())
                .asBitmap()
                .override(150,150)
                .error(R.drawable.ic_launcher)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        // When the load fails, the error drawable (the launcher icon set above)
                        // supplies the thumbnail, so a share is still sent without the remote
                        // image.
                        Bitmap thumb = ((BitmapDrawable) errorDrawable).getBitmap();
                        shareWechat(content, isWechatMoments, thumb);
                    }

                    @Override
                    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                        shareWechat(content, isWechatMoments, bitmap);
                    }
                });
    }

    private static void shareWechat(ShareContent content, boolean isWechatMoments, Bitmap bitmap) {
        // A new API object is created and registered on every share.
        IWXAPI api = WXAPIFactory.createWXAPI(GPApplication.shareInstance(), "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");

        WXWebpageObject webpageObject = new WXWebpageObject();
        webpageObject.webpageUrl = content.getUrl();
        WXMediaMessage message = new WXMediaMessage(webpageObject);
        message.title = content.getTitle();
        message.description = content.getDescription();

        message.thumbData = bitmap2Bytes(bitmap);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction id is the current time in milliseconds as a string, so requests differ
        // unless two are sent within the same millisecond.
        req.transaction = System.currentTimeMillis() + "";
        req.message = message;
        // Moments maps to the timeline scene; otherwise the link goes to a chat session.
        req.scene = isWechatMoments ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }
}

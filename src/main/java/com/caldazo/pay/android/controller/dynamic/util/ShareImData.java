/*
 * Keeps one pending share payload in a process-wide singleton and turns it into a Hyphenate chat
 * text message. It also routes a tapped share to the matching screen by type. Callers set the
 * content, may check haveShare, and then call getMessage, which consumes the content so it goes
 * into only one message. jump handles the receiving side: from the type string and business id it
 * opens an activity, opens an external link, or starts a live-room lookup.
 */
package com.caldazo.pay.android.controller.dynamic.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.caldazo.pay.android.api.req.RetrofitClient;
import com.caldazo.pay.android.api.req.SimpleSubscriber;
import com.caldazo.pay.android.api.resp.live.LiveRoomResp;
import com.caldazo.pay.android.common.share.data.ShareContent;
import com.caldazo.pay.android.common.view.OnlyToast;
import com.caldazo.pay.android.controller.core.live.LiveWatchActivity;
import com.caldazo.pay.android.controller.core.live.WishmeLiveListActivity;
import com.caldazo.pay.android.controller.dynamic.DynamicDetailActivity;
import com.caldazo.pay.android.controller.region.activity.MerchantDetailActivity;
import com.caldazo.pay.android.entity.home.ProduceInfo;
import com.caldazo.pay.android.preference.I18nPreference;
import com.hyphenate.chat.EMMessage;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShareImData {
    /**
     * Created lazily in getInstance and never reset afterwards.
     */
    private static ShareImData intance;
    /**
     * Pending payload; setShareContent sets it and getMessage clears it.
     */
    private  ShareContent shareContent;

    private ShareImData(){

    }

    /**
     * Double-checked creation: the lock is taken only while the instance is still null.
     */
    public static ShareImData getInstance(){
        if(intance == null){
            synchronized (ShareImData.class){
                if(intance == null){
                    intance = new ShareImData();
                }
            }
        }
        return intance;
    }

    public void setShareContent(ShareContent shareContent) {
        this.shareContent = shareContent;
    }


    /**
     * Returns null when no payload is pending.
     */
    public EMMessage getMessage(String targetId){
        if(shareContent == null){
            return null;
        }
        // The visible body is fixed text. The share data travels in attributes, and
        // message_is_share set to true marks the message as a share.
        EMMessage message = EMMessage.createTxtSendMessage("[链接]", targetId);
        message.setAttribute("shareDescription",shareContent.getDescription());
        message.setAttribute("shareTitle",shareContent.getTitle());
        message.setAttribute("shareBusinessId",shareContent.getBusinessId());
        message.setAttribute("shareImageUrl",shareContent.getImageUrl());
        message.setAttribute("shareType",shareContent.getType());
        message.setAttribute("shareUrl",shareContent.getUrl());
        message.setAttribute("message_is_share", true);
        // Clearing here makes the payload single-use: a second getMessage returns null, and
        // haveShare reads false until setShareContent is called again.
        shareContent = null;
        return message ;
    }
    public boolean haveShare(){
        return shareContent != null;
    }
    /**
     * type must be non-null, because a switch on a null String throws NullPointerException.
     * Unknown types show a localized toast.
     */
    public static void jump(Context context, String type, String businessId) {
        switch (type) {
            case "3":
                ProduceInfo info = new ProduceInfo();
                info.setId(businessId);
                Intent intent = new Intent(context, MerchantDetailActivity.class);
                intent.putExtra("ProduceInfo", info);
                context.startActivity(intent);
                break;
            case "4":// 直播

                reqSelectLiveDetailByLiverId(context, businessId);
                break;
            case "5":
                openOtherLink(context, businessId);
                break;
            case "6":
                // The cast requires context to be an Activity; any other Context throws
                // ClassCastException.
                DynamicDetailActivity.jump((Activity) context, businessId,false);
                break;
            default:
                OnlyToast.show(I18nPreference.getText("3133"));
                break;
        }

    }

    /**
     * businessId is treated as a URI and opened with ACTION_VIEW. startActivity throws
     * ActivityNotFoundException if no app can handle it.
     */
    private static void openOtherLink(Context context, String businessId) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse(businessId);
        intent.setData(content_url);
        context.startActivity(intent);
    }

    /**
     * 通过主播id进入直播
     */
    private static void reqSelectLiveDetailByLiverId(final Context context, String liverId) {

        // Looks up the live room by the given id, then on the main thread opens the watch screen
        // when the status is 1, and otherwise opens the list for the room's customer id.
        RetrofitClient.getApiService().selectLiveDetailByLiverId(liverId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<LiveRoomResp>() {
                    @Override
                    public void onSuccess(LiveRoomResp liveRoomResp) {
                        super.onSuccess(liveRoomResp);
                        String id = liveRoomResp.getLiveEntity().getId();
                        String customerId = liveRoomResp.getLiveEntity().getCustomerId();
                        if (liveRoomResp.getLiveEntity().getStatus() == 1) {
                            //直播中
                            LiveWatchActivity.openLiveWatchActivity(context,id);

                        } else {
                            //未直播
                            WishmeLiveListActivity.openWishmeLiveListActivity(context,customerId);
                        }

                    }

                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        OnlyToast.show(msg);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Any transport error shows the fixed text "error" and no localized
                        // message.
                        OnlyToast.show("error");
                    }
                });
    }

}

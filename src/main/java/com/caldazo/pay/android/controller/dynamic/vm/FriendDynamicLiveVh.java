/*
 * Friend feed holder for entries whose tap opens a dynamic detail, a merchant page, a web page or
 * a live room. It inflates a cover image and text into the content stub once, fills them from the
 * bean, and attaches a click handler that routes on the bean's type string. For type 4 the click
 * fetches the live room from the API. Depending on the returned status it then opens either the
 * live watch screen or the customer's live list.
 */
package com.caldazo.pay.android.controller.dynamic.vm;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.api.req.RetrofitClient;
import com.caldazo.pay.android.api.req.SimpleSubscriber;
import com.caldazo.pay.android.api.resp.live.LiveRoomResp;
import com.caldazo.pay.android.base.WebViewActivity;
import com.caldazo.pay.android.common.view.OnlyToast;
import com.caldazo.pay.android.controller.core.live.LiveWatchActivity;
import com.caldazo.pay.android.controller.core.live.WishmeLiveListActivity;
import com.caldazo.pay.android.controller.dynamic.DynamicDetailActivity;
import com.caldazo.pay.android.controller.dynamic.bean.DynamicBean;
import com.caldazo.pay.android.controller.dynamic.vp.DynamicPrsenter;
import com.caldazo.pay.android.controller.region.activity.MerchantDetailActivity;
import com.caldazo.pay.android.databinding.VhDynamicFriendBinding;
import com.caldazo.pay.android.entity.home.ProduceInfo;
import com.caldazo.pay.android.preference.I18nPreference;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 朋友圈的live
 */

public class FriendDynamicLiveVh extends FriendDynamicVh {
    private View view;
    private TextView textView;
    private ImageView imageView;
    private View viewLive;

    public FriendDynamicLiveVh(VhDynamicFriendBinding dynamicFriendLiveVh, DynamicPrsenter prsenter) {
        super(dynamicFriendLiveVh, prsenter);
    }

    @Override
    protected void onBindOtherData(DynamicBean dynamicBean, int dataPositon, int indexViewType, boolean allupdate) {
        // Inflated once per holder; later binds reuse the cached views. Unlike the other friend
        // holders, this one rebinds even when allupdate is false.
        if (view == null) {
            mDataBinding.contentStup.getViewStub().setLayoutResource(R.layout.dy_friend_live_vs);
            mDataBinding.contentStup.getViewStub().setInflatedId(R.id.friend_dy_inflate_id);
            view = mDataBinding.contentStup.getViewStub().inflate();
            textView=(TextView)view.findViewById(R.id.tvContnet);
            imageView=(ImageView)view.findViewById(R.id.image);
            viewLive=view.findViewById(R.id.ll_live);
        }
        // Type 5 shows the title, because for that type the content field holds the URL opened on
        // click.
        String content="";
        if(TextUtils.equals("5",dynamicBean.getType()))
            content=dynamicBean.getTitle();
        else
            content=dynamicBean.getContent();
        setImageUrl(imageView,dynamicBean.getCoverImg()).setText(textView,content).setOnClickListner(viewLive, new android.view.View.OnClickListener() {
            // The business id is captured when the listener is created at bind time.
            final String id=dynamicBean.getBusinessId();
            @Override
            public void onClick(View v) {
                switch (dynamicBean.getType()){
                    // Opens the dynamic detail screen for the captured business id.
                    case "6":
                        DynamicDetailActivity.jump((Activity) context,id,true);
                        break;
                    case "3":
                        // The merchant screen receives a ProduceInfo whose only field set here is
                        // the business id.
                        ProduceInfo info=new ProduceInfo();
                        info.setId(dynamicBean.getBusinessId());
                        Intent intent=new Intent(mDataBinding.getRoot().getContext(), MerchantDetailActivity.class);
                        intent.putExtra("ProduceInfo",info);
                        mDataBinding.getRoot().getContext().startActivity(intent);
                        break;
                    case "5":
                        String url=dynamicBean.getContent();
                        // Content that does not start with http, including empty or null, falls
                        // back to the fixed share page.
                        if(!TextUtils.isEmpty(url)&&url.startsWith("http")){
                            WebViewActivity.jump(context,url);
                        }else {
                            WebViewActivity.jump(context, "http://www.share.example/#/sharePage");
                        }
                        break;
                    case "4":
                        reqSelectLiveDetailByLiverId(dynamicBean.getBusinessId());
                        break;
                    default:
                        // Unknown types only show a localized toast.
                        OnlyToast.show(I18nPreference.getText("3133"));
                        break;
                }
            }
        });
    }

    //根据直播id进入下一个界面
    private void reqSelectLiveDetailByLiverId(String id) {
        // The request runs on the IO scheduler and results arrive on the main thread, so the
        // callbacks can start activities and show toasts.
        RetrofitClient.getApiService().selectLiveDetailByLiverId(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<LiveRoomResp>() {
                    @Override
                    public void onSuccess(LiveRoomResp resp) {
                        super.onSuccess(resp);
                        String liveId=resp.getLiveEntity().getId();//后台返回直播id
                        int type=resp.getLiveEntity().getStatus();//状态，1为正在直播
                        String customerId= resp.getLiveEntity().getCustomerId();
                        // Any status other than 1 opens the live list for the room's customer id
                        // instead of the watch screen.
                        if (type == 1) {//正在直播
                            LiveWatchActivity.openLiveWatchActivity(mDataBinding.getRoot().getContext(),liveId);
                        }else {
                            WishmeLiveListActivity.openWishmeLiveListActivity( context, customerId);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        // A failure result shows the returned message, while exceptions reach
                        // onError, which shows a fixed text.
                        OnlyToast.show(msg);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        OnlyToast.show("error");
                    }
                });
    }
}

/*
 * Confirmation dialog that publishes a ShareContent to the user's public or private zone through
 * the publishDynamic API call. The share button starts one request at a time. Its result, or a tap
 * on cancel, is reported to the listener held statically in OneKeyShare, mapped to PUBLIC_ZONE or
 * PRIVATE_ZONE by isPublic, and the dialog then closes itself. The pending request is kept in
 * mPublishSubscription so that cancel can stop it and repeat taps can be ignored.
 */
package com.caldazo.pay.android.common.share.dialog;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.api.req.RetrofitClient;
import com.caldazo.pay.android.api.req.SimpleSubscriber;
import com.caldazo.pay.android.common.click.ClickBinder;
import com.caldazo.pay.android.common.click.ClickUtils;
import com.caldazo.pay.android.common.click.annotation.BindClick;
import com.caldazo.pay.android.common.share.OneKeyShare;
import com.caldazo.pay.android.common.share.data.ShareContent;
import com.caldazo.pay.android.common.share.data.SharePlatform;
import com.caldazo.pay.android.common.view.OnlyToast;
import com.caldazo.pay.android.databinding.DialogSelfShareBinding;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SelfShareDialog extends Dialog implements ClickBinder {

    private DialogSelfShareBinding mDataBinding;
    private ShareContent mShareContent;
    private boolean isPublic;
    /**
     * Non-null once a publish has started; whether it is still subscribed serves as the in-flight
     * flag for the share button.
     */
    private Subscription mPublishSubscription;

    public SelfShareDialog(Context context, ShareContent shareContent, boolean isPublic) {
        super(context);
        mShareContent = shareContent;
        this.isPublic = isPublic;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDataBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_self_share, null, false);
        ClickUtils.invokeClick(this, mDataBinding);
        mDataBinding.setIsPublic(isPublic);
        mDataBinding.setShareContent(shareContent);
        setContentView(mDataBinding.getRoot());

        init();
    }

    private void init() {
        Window window = getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        // Back presses do not close the dialog, so it ends only through the cancel button or a
        // request callback, each of which reports to the listener when one is set.
        setCancelable(false);
    }

    @BindClick({R.id.share_cancel_tv, R.id.share_tv})
    @Override
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.share_cancel_tv:
                // Unsubscribing first stops a pending publish from reporting success or failure
                // after the cancel has already been reported.
                if (mPublishSubscription != null) {
                    mPublishSubscription.unsubscribe();
                }

                OneKeyShare.OnShareResultListener onShareResultListener = OneKeyShare.getOnShareResultListener();
                if (onShareResultListener != null) {
                    onShareResultListener.onShareCancel(isPublic ? SharePlatform.PUBLIC_ZONE : SharePlatform.PRIVATE_ZONE);
                }

                dismiss();
                break;

            case R.id.share_tv:
                // A subscription that is still subscribed means a request is in flight, so extra
                // taps are ignored; a new request starts only when none is pending.
                if (mPublishSubscription != null && !mPublishSubscription.isUnsubscribed()) {
                    break;
                }

                reqPublishDynamic();
                break;
        }
    }

    /**
     * 发布动态
     */
    private void reqPublishDynamic() {
        String title = mShareContent.getTitle();
        String desc = mShareContent.getDescription();
        // auth "0" publishes publicly and "1" privately.
        String auth = isPublic ? "0" : "1";
        String type = mShareContent.getType();
        // For invite content (type "5"), the description becomes the title and the link becomes
        // the body; for example, the description Join me with an invite link publishes the title
        // Join me with that link as its text.
        if (TextUtils.equals("5", type)) {
            title = mShareContent.getDescription();
            desc = mShareContent.getUrl();
        }
        String cover = mShareContent.getImageUrl();
        String busId = mShareContent.getBusinessId();
        // The request runs on the io scheduler and its callbacks run on the main thread, where the
        // listener and dismiss are called.
        mPublishSubscription = RetrofitClient.getApiService().publishDynamic(title, null, auth,
                type, cover, busId, desc, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<String>() {
                    @Override
                    public void onSuccess(String resp, String desc) {
                        super.onSuccess(resp, desc);

                        OneKeyShare.OnShareResultListener onShareResultListener = OneKeyShare.getOnShareResultListener();
                        if (onShareResultListener != null) {
                            onShareResultListener.onShareSuccess(isPublic ? SharePlatform.PUBLIC_ZONE : SharePlatform.PRIVATE_ZONE);
                        }
                        SelfShareDialog.this.dismiss();
                    }

                    @Override
                    public void onFail(int code, String message) {
                        // Failures returned with a code and message report onShareFail and also
                        // toast the message; onError below reports failure without a toast.
                        super.onFail(code, message);

                        OneKeyShare.OnShareResultListener onShareResultListener = OneKeyShare.getOnShareResultListener();
                        if (onShareResultListener != null) {
                            onShareResultListener.onShareFail(isPublic ? SharePlatform.PUBLIC_ZONE : SharePlatform.PRIVATE_ZONE);
                        }

                        SelfShareDialog.this.dismiss();
                        OnlyToast.show(message);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);

                        OneKeyShare.OnShareResultListener onShareResultListener = OneKeyShare.getOnShareResultListener();
                        if (onShareResultListener != null) {
                            onShareResultListener.onShareFail(isPublic ? SharePlatform.PUBLIC_ZONE : SharePlatform.PRIVATE_ZONE);
                        }

                        SelfShareDialog.this.dismiss();
                    }
                });
    }

}

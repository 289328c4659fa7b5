/*
 * Lets the user rate a merchant on three scales, write a comment and attach images, then publishes
 * them. Changes to the comment text drive the publish button's enabled state, so a click can only
 * start a request once trimmed text exists. On publish, the image upload observable runs first,
 * and the string it emits is passed into the save-comment request. Success shows the server
 * message, posts a comment-list refresh event on RxBus and closes the screen; failure only shows
 * the message and keeps the user's input.
 */
package com.caldazo.pay.android.controller.region;

import android.text.TextUtils;
import android.view.View;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.api.req.RetrofitClient;
import com.caldazo.pay.android.api.req.SimpleSubscriber;
import com.caldazo.pay.android.api.resp.Resp;
import com.caldazo.pay.android.common.click.ClickBinder;
import com.caldazo.pay.android.common.click.annotation.BindClick;
import com.caldazo.pay.android.common.rxbinding.view.RxView;
import com.caldazo.pay.android.common.rxbinding.widget.RxTextView;
import com.caldazo.pay.android.common.rxbus.RxBus;
import com.caldazo.pay.android.common.rxbus.event.RxEvent;
import com.caldazo.pay.android.common.rxbus.event.RxEventType;
import com.caldazo.pay.android.common.view.OnlyToast;
import com.caldazo.pay.android.databinding.ActivityPublishCommentBinding;
import com.talrirel.ui.base.view.recyclerview.imagesdisplay.ImagesDisplayActivity;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class PublishCommentActivity extends ImagesDisplayActivity<ActivityPublishCommentBinding> implements ClickBinder {

    @Override
    protected void setActivityAttributes() {
        super.setActivityAttributes();
        setTranslucentStatusBar();
    }

    @Override
    protected void setWidgets() {
        super.setWidgets();
        // Runs after the base class's own widget setup and hands it this layout's recycler view,
        // so the inherited image display renders here.
        setImagesDisplayView(mDataBinding.recyclerView);

        // The publish button is only enabled while the comment has non-blank text
        RxTextView.textChanges(mDataBinding.commentEt)
                .map(new Func1<CharSequence, Boolean>() {
                    @Override
                    public Boolean call(CharSequence charSequence) {
                        return !TextUtils.isEmpty(charSequence.toString().trim());
                    }
                })
                .subscribe(RxView.enabled(mDataBinding.publishBtn));

    }


    /**
     * Collects every input before subscribing, so the request sends the values on screen at click
     * time. The rating casts truncate: 3.5 stars becomes 3. merchantId is null if the launching
     * intent lacked that extra.
     */
    private void reqSaveMerchantComment() {
        final String merchantId = getIntent().getStringExtra("merchantId");
        final int taste = (int) mDataBinding.tasteRating.getRating();
        final int environment = (int) mDataBinding.environmentRating.getRating();
        final int service = (int) mDataBinding.serviceRating.getRating();
        final String comment = mDataBinding.commentEt.getText().toString().trim();

        // The save request is chained after the upload, so it only runs once the images string
        // exists. The io scheduler keeps both calls off the main thread, and results are observed
        // on the main thread because the callbacks show toasts and finish the activity.
        imageUploadObserver().flatMap(new Func1<String, Observable<Resp>>() {
            @Override
            public Observable<Resp> call(String images) {
                return RetrofitClient.getApiService().saveMerchantComment(merchantId, taste, environment, service, comment, images);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber() {
                    @Override
                    public void onSuccess(String msg, Object resp) {
                        super.onSuccess(msg, resp);
                        OnlyToast.show(msg);
                        // Posted before finish so any subscriber to REFRESH_COMMENT_LIST can
                        // reload its data.
                        RxBus.get().post(new RxEvent(RxEventType.REFRESH_COMMENT_LIST));
                        finish();
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        OnlyToast.show(msg);
                    }

                });
    }


    @Override
    @BindClick({R.id.publish_btn, R.id.title_bar_left_view})
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.publish_btn:
                reqSaveMerchantComment();
                break;
            case R.id.title_bar_left_view:
                finish();
                break;

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish_comment;
    }
}

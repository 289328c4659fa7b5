/*
 * Feedback form with a comment field, an image list managed by the ImagesDisplayActivity base
 * class, and a submit button. An Rx text-change stream enables the button only while the trimmed
 * comment is non-empty. Submitting first runs the base class's image upload observable, then sends
 * the comment with each value it emits to the save-opinion API. Success posts a comment-list
 * refresh event on the RxBus and closes the screen.
 */
package com.caldazo.pay.android.controller.mine;

import android.text.TextUtils;
import android.view.View;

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
import com.caldazo.pay.android.databinding.ActivityFeedbackBinding;
import com.talrirel.ui.base.view.recyclerview.imagesdisplay.ImagesDisplayActivity;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class FeedbackActivity extends ImagesDisplayActivity<ActivityFeedbackBinding> implements ClickBinder {

    @Override
    protected void setActivityAttributes() {
        super.setActivityAttributes();
        setTranslucentStatusBar();
    }

    @Override
    protected void setWidgets() {
        super.setWidgets();
        // Gives the base class the recycler view in which to display images.
        setImagesDisplayView(mDataBinding.recyclerView);
        RxTextView.textChanges(mDataBinding.commentEt)
                .map(new Func1<CharSequence, Boolean>() {
                    @Override
                    public Boolean call(CharSequence cs) {
                        // Whitespace-only text counts as empty: "   " trims to "", so the button
                        // stays disabled.
                        return !TextUtils.isEmpty(cs.toString().trim());
                    }
                })
                .subscribe(RxView.enabled(mDataBinding.submitBt));
    }

    private void reqSaveOpinion() {
        // The comment is read and trimmed once, before the upload starts, so the text sent is the
        // field's content at the moment submit was tapped. Declaring it final lets the flatMap
        // function capture it.
        final String comment = mDataBinding.commentEt.getText().toString().trim();
        imageUploadObserver()
                .flatMap(new Func1<String, Observable<Resp>>() {
                    @Override
                    public Observable<Resp> call(String img) {
                        return RetrofitClient.getApiService().saveOpinion(comment, img);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        showProgress();
                    }

                    @Override
                    public void onSuccess(String msg, Object o) {
                        super.onSuccess(msg, o);
                        OnlyToast.show(msg);
                        RxBus.get().post(new RxEvent(RxEventType.REFRESH_COMMENT_LIST));
                        finish();
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        OnlyToast.show(msg);
                    }

                    // Dismisses the progress that onStart opened once the stream completes.
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        dismissProgress();
                    }
                });
    }

    @Override
    @BindClick({com.caldazo.pay.android.R.id.title_bar_left_view, com.caldazo.pay.android.R.id.submit_bt})
    public void onClickView(View v) {
        switch (v.getId()) {
            case com.caldazo.pay.android.R.id.title_bar_left_view:
                finish();
                break;
            case com.caldazo.pay.android.R.id.submit_bt:
                reqSaveOpinion();
                break;
            default:
                break;
        }
    }


    @Override
    protected int getLayoutId() {
        return com.caldazo.pay.android.R.layout.activity_feedback;
    }
}

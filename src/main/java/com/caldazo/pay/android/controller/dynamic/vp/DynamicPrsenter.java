/*
 * Sends user actions on feed entries (praise, comment, reward, deleting a comment or an entry,
 * following the author) to the API service, and reports each success back to the view along with
 * the list position the action came from. Every request is subscribed on the io scheduler and
 * observed on the Android main thread, so view callbacks and toasts run on the UI thread. The two
 * delete actions first go through a confirmation dialog built from the view's context, and the
 * request is only sent after the user confirms. Except for follow, a failure shows the server's
 * message and an error shows a localized text looked up by key.
 */
package com.caldazo.pay.android.controller.dynamic.vp;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.caldazo.pay.android.api.req.RetrofitClient;
import com.caldazo.pay.android.api.req.SimpleSubscriber;
import com.caldazo.pay.android.common.view.OnlyToast;
import com.caldazo.pay.android.controller.dynamic.bean.DynamicBean;
import com.caldazo.pay.android.preference.I18nPreference;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DynamicPrsenter implements IDynamicContact.IPreseter {

    /**
     * Receives every success callback and also supplies the context for the confirmation dialog,
     * so it is fixed at construction.
     */
    private final IDynamicContact.IView view;
    private boolean detail;

    public boolean isDetail() {
        return detail;
    }

    public void setDetail(boolean detail) {
        this.detail = detail;
    }

    public DynamicPrsenter(IDynamicContact.IView view) {
        this.view = view;
    }

    /**
     * One call is made no matter what the entry's current praise state is, and the bean the server
     * returns is passed on so the view can redraw that row. dataPosition is final so the anonymous
     * subscriber can capture it.
     */
    @Override
    public void praiseAndCancelDynamics(String dynamicId, final int dataPosition) {
        RetrofitClient.getApiService().praiseAndCancelDynamics(dynamicId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<DynamicBean>() {
            @Override
            public void onSuccess(DynamicBean dynamicBean) {
                super.onSuccess(dynamicBean);
                view.praiseOrSuccess(dynamicBean,dataPosition);
            }

            // onFail shows the server's own message, while onError shows a fixed localized text.
            // Each runs only after the base subscriber's handling.
            @Override
            public void onFail(int codethat, String message) {
                super.onFail(codethat, message);
                OnlyToast.show(message);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                OnlyToast.show(I18nPreference.getText("2823"));
            }
        });
    }

    @Override
    public void commentDynamics(String dynamicId, String replyCustomerId, String replyCustomerName, String content, final int dataPosition) {

            // The reply customer id is sent with the content. The bean the server returns is
            // handed to the view for the row at dataPosition.
            RetrofitClient.getApiService().reviewDynamics(dynamicId, replyCustomerId, content).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<DynamicBean>() {
                @Override
                public void onSuccess(DynamicBean dynamicBean) {
                    super.onSuccess(dynamicBean);
                    view.commentSuccess(dynamicBean, dataPosition);
                }

                @Override
                public void onFail(int codethat, String message) {
                    super.onFail(codethat, message);
                    OnlyToast.show(message);
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    OnlyToast.show(I18nPreference.getText("2823"));
                }
            });

    }

    @Override
    public void gratuityDynamics(String dynamicId, String money, String currency, final int dataPosition) {
        // The amount and currency go out exactly as passed in, with no local checks. Success
        // carries no payload, so the view only receives the position.
        RetrofitClient.getApiService().rewardDynamics(dynamicId, money, currency).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber() {
            // The subscriber is untyped here, so the no-argument onSuccess is the one that fires.
            @Override
            public void onSuccess() {
                super.onSuccess();
                view.gratuitySuccess(dataPosition);
            }

            @Override
            public void onFail(int codethat, String message) {
                super.onFail(codethat, message);
                OnlyToast.show(message);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                OnlyToast.show(I18nPreference.getText("2823"));
            }
        });
    }

    /**
     * Nothing is sent until the user presses the confirm button. The commentId goes back to the
     * view with the position, so the view can tell which comment inside that row was removed.
     */
    @Override
    public void deleteComment(final String commentId, final int dataPosition) {
        showSureDialog(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                RetrofitClient.getApiService().deleteComment(commentId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber() {
                    @Override
                    public void onSuccess() {
                        super.onSuccess();
                        view.deleteCommentSuccess(commentId, dataPosition);
                    }

                    @Override
                    public void onFail(int codethat, String message) {
                        super.onFail(codethat, message);
                        OnlyToast.show(message);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        OnlyToast.show(I18nPreference.getText("2823"));
                    }
                });
            }
        });
    }

    /**
     * Also gated by the confirmation dialog. Unlike deleteComment, the view only gets the position
     * back, because the whole row at that position is affected.
     */
    @Override
    public void deleteDynamic(final String dynamicId, final int dataPosition) {
        showSureDialog(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                RetrofitClient.getApiService().deleteDynamics(dynamicId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber() {
                    @Override
                    public void onSuccess() {
                        super.onSuccess();
                        view.deleteDynamicSuccess(dataPosition);
                    }

                    @Override
                    public void onFail(int codethat, String message) {
                        super.onFail(codethat, message);
                        OnlyToast.show(message);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        OnlyToast.show(I18nPreference.getText("2823"));
                    }
                });
            }
        });
    }

    /**
     * Only onSuccess is overridden, so failures and errors get just the base subscriber's handling
     * and no toast. The string the server returns goes to the view unchanged.
     */
    @Override
    public void followUser(String userId, final int dataPosition) {
        RetrofitClient.getApiService().focusAndCancel(userId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<String>() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                view.followUser(s,dataPosition);
            }
        });
    }

    /**
     * The listener is attached to the neutral button and runs only when the user confirms. The
     * negative button just dismisses the dialog. The context comes from view.getDialogContext()
     * and must be able to show a window, such as an Activity.
     */
    private void showSureDialog(DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(view.getDialogContext()).setMessage(I18nPreference.getText("1887","确定删除")).setNeutralButton(I18nPreference.getText("1461","确定"), listener).setNegativeButton(I18nPreference.getText("1447","取消"), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }
}

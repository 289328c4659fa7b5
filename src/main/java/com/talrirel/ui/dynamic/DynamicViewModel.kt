/*
 * Wraps five network requests on dynamics and their comments, each sharing the same flow: start
 * the request on the IO scheduler, deliver callbacks on the Android main thread, then hand the
 * result to a caller-supplied closure. On failure, it toasts the server's message or, on an error,
 * a localized text looked up by key. Deleting, praising and commenting also show a single shared
 * loading dialog before subscribing and close it in onFinally. The gratuity request skips the
 * dialog entirely.
 */
package com.talrirel.ui.dynamic

import android.content.Context
import com.caldazo.pay.android.api.req.RetrofitClient
import com.caldazo.pay.android.api.req.SimpleSubscriber
import com.caldazo.pay.android.common.dialog.LoadingDialog
import com.caldazo.pay.android.common.view.OnlyToast
import com.caldazo.pay.android.controller.dynamic.bean.DynamicBean
import com.caldazo.pay.android.preference.I18nPreference
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class DynamicViewModel(val context: Context) {

    /**
     * Created on first use against the constructor's context. Later calls reuse this one instance,
     * so each dismiss acts on the dialog that was shown.
     */
    private val loadingDialog: LoadingDialog by lazy {
        LoadingDialog(this.context)
    }

    private fun showProgress() {
        loadingDialog.show()
    }

    private fun dismissDialog() {
        loadingDialog.dismiss()
    }
    /**
     * The closure takes no data and runs only from onSuccess, on the main thread, after the server
     * accepts the deletion.
     */
    fun deleteDynamic(dynamicId: String, closure: () -> Unit) {
        showProgress()
        // Callbacks touch the dialog and toasts, so observeOn moves them to the main thread while
        // the request itself runs on IO.
        RetrofitClient.getApiService().deleteDynamics(dynamicId).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SimpleSubscriber<Any>() {
                override fun onSuccess() {
                    super.onSuccess()
                    closure()
                }

                // Reached when the server answers with a failing status; its message is shown
                // verbatim, without translation.
                override fun onFail(status: Int, msg: String) {
                    super.onFail(status, msg)
                    OnlyToast.show(msg)
                }

                // Covers transport or parsing errors, which carry no server message. A fixed
                // localized text is shown instead of the exception's text.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    OnlyToast.show(I18nPreference.getText("2823"))
                }

                // Closes the dialog opened in showProgress, keeping the show and dismiss calls
                // paired for this request.
                override fun onFinally() {
                    super.onFinally()
                    dismissDialog()
                }
            })
    }

    /**
     * Praise and cancel share one endpoint keyed only by the dynamic id. The caller receives the
     * DynamicBean the server returns, so it can refresh from server state rather than toggling
     * locally.
     */
    fun praiseOrCancelDynamic(dynamicId: String, closure: (data: DynamicBean) -> Unit) {
        showProgress()
        RetrofitClient.getApiService().praiseAndCancelDynamics(dynamicId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SimpleSubscriber<DynamicBean>() {
                override fun onSuccess(data: DynamicBean) {
                    super.onSuccess(data)
                    closure(data)
                }

                override fun onFail(status: Int, msg: String) {
                    super.onFail(status, msg)
                    OnlyToast.show(msg)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    OnlyToast.show(I18nPreference.getText("2823"))
                }

                override fun onFinally() {
                    super.onFinally()
                    dismissDialog()
                }
            })
    }

    /**
     * The dynamic id, user id and comment text are passed through unchanged; no trimming or empty
     * check happens here. The closure gets the updated DynamicBean from the response.
     */
    fun commentDynamics(dynamicId: String, userId: String, content: String, closure: (dynamic: DynamicBean) -> Unit) {
        showProgress()
        RetrofitClient.getApiService().reviewDynamics(dynamicId, userId, content).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SimpleSubscriber<DynamicBean>() {
                override fun onSuccess(data: DynamicBean) {
                    super.onSuccess(data)
                    closure(data)
                }

                override fun onFail(status: Int, msg: String) {
                    super.onFail(status, msg)
                    OnlyToast.show(msg)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    OnlyToast.show(I18nPreference.getText("2823"))
                }

                override fun onFinally() {
                    super.onFinally()
                    dismissDialog()
                }
            })
    }

    /**
     * Same flow as deleteDynamic, keyed by comment id. Only the success path invokes the closure.
     */
    fun deleteComment(commentId: String, closure: () -> Unit) {
        showProgress()
        RetrofitClient.getApiService().deleteComment(commentId).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SimpleSubscriber<Any>() {
                override fun onSuccess() {
                    super.onSuccess()
                    closure()
                }

                override fun onFail(status: Int, msg: String) {
                    super.onFail(status, msg)
                    OnlyToast.show(msg)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    OnlyToast.show(I18nPreference.getText("2823"))
                }

                override fun onFinally() {
                    super.onFinally()
                    dismissDialog()
                }
            })
    }

    /**
     * The amount and currency are forwarded as strings without parsing. No loading dialog is shown
     * and no onFinally is overridden, so the caller's screen stays interactive during the request.
     */
    fun gratuity(dynamicId: String,
                 gratuity: String,
                 currency: String,
                 onSuccessDelegate: () -> Unit) {
        RetrofitClient.getApiService()
                .rewardDynamics(dynamicId,gratuity,currency)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SimpleSubscriber<Any>() {
                    override fun onSuccess() {
                        super.onSuccess()
                        onSuccessDelegate()
                    }
                    override fun onFail(status: Int, msg: String) {
                        super.onFail(status, msg)
                        OnlyToast.show(msg)
                    }
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        OnlyToast.show(I18nPreference.getText("2823"))
                    }
                })
    }

}

/*
 * Flags a caller passes to post, which reads only okToast and failToast, each combining several
 * flag names.
 */
package com.sollazo.beibei.api

data class ReqConfigMsg(
        val showOKMsg: Boolean = false,
        val showFailErrorMsg: Boolean = false,
        val overrideLanguageId: String? = null,
        val toastErrorMsg: Boolean = false,
        val enableHandleError: Boolean = false,
        val enableToast: Boolean = false,
        val showLoading: Boolean = false,
        val alertFailMsg: Boolean = false
) {
    // The later callers' names for the same two toasts.
    val okToast: Boolean get() = showOKMsg || enableToast
    /**
     * In post, alertFailMsg also shows only a toast.
     */
    val failToast: Boolean get() = showFailErrorMsg || toastErrorMsg || enableToast || alertFailMsg
}

/*
 * Base type for share targets: each shares a link, reports the outcome to a delegate, and answers
 * isClientValid.
 */
package com.sollazo.share

abstract class SharePlatform {

    abstract fun shareLink(
            title: String,
            text: String,
            url: String,
            imageUrl: String,
            shareDelegate: (status: ShareStatus, msg: String) -> Unit)

    abstract fun isClientValid(): Boolean
}

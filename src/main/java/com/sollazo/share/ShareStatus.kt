/*
 * Outcomes passed to share delegates: completed, failed, or cancelled by the user.
 */
package com.sollazo.share

enum class ShareStatus {
    SUCCESS, FAIL, CANCEL
}

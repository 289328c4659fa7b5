/*
 * Immutable holder for the text, code, title, link and image of one share.
 */
package com.talrirel.model.share

data class CodeShare(
        val shareContent: String,
        val code: String,
        val shareTitle: String,
        val shareUrl: String,
        val shareImg: String
)

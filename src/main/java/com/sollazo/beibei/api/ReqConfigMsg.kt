package com.sollazo.beibei.api

/**
 * Both toast flags default to false, so requests stay silent unless asked.
 */
data class ReqConfigMsg(
        val showOKMsg: Boolean = false,
        val showFailErrorMsg: Boolean = false,
        val overrideLanguageId: String? = null
)

/*
 * Each constant holds the category string used to look up status text.
 */
package com.talrirel.extension.android.view

enum class I18nStatusType(val type:String) {
    ACCOUNT_PRODUCE_STATUS("accountProduceStatus"),
    COMPLAINT_STATUS("complaintStatus")
}

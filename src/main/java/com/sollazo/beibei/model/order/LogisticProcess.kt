/*
 * One logistics tracking step; time, date and status are plain strings.
 */
package com.sollazo.beibei.model.order

data class LogisticProcess(
        val time: String,
        val date: String,
        val status: String
)

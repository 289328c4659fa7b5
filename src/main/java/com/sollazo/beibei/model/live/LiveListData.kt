/*
 * Groups live stream entries under a single date string.
 */
package com.sollazo.beibei.model.live

data class LiveListData(
        val liveList: List<LiveData>,
        val date: String
)

/*
 * Gson maps Weibo's idstr, screen_name, gender and profile_image_url JSON fields onto these
 * properties.
 */
package com.talrirel.api.resp

import com.google.gson.annotations.SerializedName

data class WeiboUser(
    @SerializedName("idstr") val uid: String = "",
    @SerializedName("screen_name") val nickname: String = "",
    @SerializedName("gender") val gender: String = "1",
    @SerializedName("profile_image_url") val avatar: String
)

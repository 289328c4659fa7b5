/*
 * Holds app-wide settings: compile-time flags, values derived once when the object loads, and
 * language, currency and nation choices kept through PrefExt delegates with fixed defaults.
 */
package com.sollazo.beibei.common.pref

import com.sollazo.beibei.apis.constant.ApiConstant

object AppPref {

    /**
     * 当前的接口环境是否是国外
     */
    const val isGlobal: Boolean = true

    /**
     * 系统的pageSize
     */
    val pageSize = Integer.parseInt(ApiConstant.PAGE_SIZE.constantValue)

    /**
     * 搜索历史
     */
    var searchHistory by PrefExt.preference("searchHistory", "")


    /**
     * 应用版本编号
     */
    val versionInt = "1.1.7".replace(".", "").toInt()


    var languageId by PrefExt.preference("languageId", "1")

    var languageCode by PrefExt.preference("languageCode", "zh-cn")

    var languageImage by PrefExt.preference(
        "languageImage",
        "http://flags.cdn.example/Public/Static/flags/small/cn.png"
    )


    var currencyId by PrefExt.preference("currencyId", "3")

    var currencyCode by PrefExt.preference("currencyCode", "CNY")

    var currencySymbolCode by PrefExt.preference("currencySymbolCode", "RMB￥ CNY")


    var nationId by PrefExt.preference("nationId", "11275")

    var nationMobileCode by PrefExt.preference("nationMobileCode", "86")


    // 当前渠道与gopay比较
    private var isGoPayApp = "gopay" == "gopay"


    /**
     * 是否是gopay应用
     */
    fun isGoPayApp(): Boolean {
        return isGoPayApp
    }


    /**
     * 阅读的文件的一层父路径
     */
    fun getLanguagePath(): String {
        // Any code containing "zh", such as the default "zh-cn", maps to "zh"; every other code
        // maps to "en".
        return if (languageCode.contains("zh")) "zh" else "en"
    }

}

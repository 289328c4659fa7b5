package com.talrirel.ui.dynamic.type

/**
 * 圈子列表类型; the declaration order is the tab order (as DynamicMainPageAdapter orders its titles).
 */
enum class DynamicListType(val titleI18nCode: Int) {
    RECOMMEND(3215),
    FIND(3245),
    NEWEST(2710),
    HOTTEST(2711),
    FOCUS(1230),
    VIDEO(3040)
}

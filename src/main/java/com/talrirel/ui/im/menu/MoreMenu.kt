/*
 * Lists the chat's extra-menu entries. Each entry pairs an i18n text code, a drawable icon and a
 * menu id, and the ids run 1 to 9 in declaration order.
 */
package com.talrirel.ui.im.menu

import com.global.pay.android.R

enum class MoreMenu(val menuI18nCode: Int, val imageResId: Int, val menuId: Int) {
    TRANSFER(1838, R.drawable.icon_em_menu_transfer, 1),
    LOCATION(1648, R.drawable.icon_em_menu_location, 2),
    MULTI_MEDIA(2607, R.drawable.icon_em_menu_pic, 3),
    COLLECTION(1536, R.drawable.icon_em_menu_favorite, 4),
    RED_PACKET(1241, R.drawable.icon_em_menu_red_package, 5),
    VOICE_CHAT(1755, R.drawable.icon_em_menu_voice_call, 6),
    VIDEO_CHAT(1529, R.drawable.icon_em_menu_viedo_call, 7),
    SMALL_VIDEO(1639, R.drawable.icon_em_menu_small_video, 8),
    GROUP_LIVE(2895, R.drawable.icon_em_menu_group_live, 9)
}

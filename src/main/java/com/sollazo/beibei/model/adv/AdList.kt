/*
 * Holds one advert entry; every field defaults to an empty string, so it can be built with no
 * arguments.
 */
package com.sollazo.beibei.model.adv

class AdList(
        val id:String="",
        val title: String="",
        val imgPath: String = "",
        val type: String = ""
)

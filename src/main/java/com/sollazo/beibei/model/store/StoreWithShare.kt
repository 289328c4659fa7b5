/*
 * Bundles a Store with the title, text, link and image used to share it.
 */
package com.sollazo.beibei.model.store

data class StoreWithShare(
    val merchantEntity: Store,
    val shareContent: String,
    val shareTitle: String,
    val shareUrl: String,
    val shareImg: String
)

/*
 * Distinct integer request codes that match startActivityForResult calls to their onActivityResult
 * checks.
 */
package com.sollazo.beibei.ui.store.publish.type

object StoreRequestCode {
    val SELECT_BANNER_IMAGE = 100
    val SELECT_DETAIL_IMAGES = 101
    val EDIT_STORE = 102
    val EDIT_PRODUCT = 103
    val EDIT_PRODUCT_STYLE = 104
    val SELECT_PAY_TYPE = 105
}

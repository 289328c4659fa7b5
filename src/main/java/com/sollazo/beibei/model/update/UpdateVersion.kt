/*
 * Carries a version number, an Int flag for forced updating, a nullable update address and title
 * and body text.
 */
package com.sollazo.beibei.model.update

data class UpdateVersion(
    val version: Int,
    val isCompulsoryUpdate: Int,
    val updateAddress: String?,
    val title: String,
    val content: String
)

/*
 * Describes one style by id, size, collor, stock and images, and can be Java-serialized.
 */
package com.sollazo.beibei.model.product

import java.io.Serializable

data class StyleMsg(
    val id: String,
    val size: String,
    val collor: String,
    val stock: Int,
    val images: String
) : Serializable

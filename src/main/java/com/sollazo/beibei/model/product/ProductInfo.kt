/*
 * Bundles an optional product with an optional style list, and can be Java-serialized.
 */
package com.sollazo.beibei.model.product

import java.io.Serializable

data class ProductInfo(
    val productEntity: Product?,
    val styleList: List<StyleMsg>?
) : Serializable

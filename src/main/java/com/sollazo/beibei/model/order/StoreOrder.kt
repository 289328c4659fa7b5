/*
 * Holds one store order and exposes its first style entry as product fields. Each getter re-reads
 * that entry on every access and turns numeric text into Int or Float. When a key is missing or
 * its text does not parse, the getter falls back to an empty string or zero; for example,
 * productQty is 0 for "2.5".
 */
package com.sollazo.beibei.model.order

data class StoreOrder(
    val id: String,
    val orderNo: String,
    val currency: String,
    val amt: Float,
    val status: Int,
    val totalPostage: Float,
    val ppoNo: String?,
    val ppoDate: Long,
    val ppoName: String?,
    val ppoRemark: String?,
    val ppoImage: String?,
    private val orderStyleList: List<Map<String, String>>
) {
    /**
     * Only index 0 is read, so later entries are ignored, and an empty list gives an empty map.
     */
    private val orderMap: Map<String, String>
        get() = orderStyleList.getOrNull(0) ?: emptyMap()

    val productId: String get() {
        return orderMap["productId"] ?: ""
    }

    val productQty: Int get() {
        return orderMap["productQty"]?.toIntOrNull() ?: 0
    }

    val productName: String get() {
        return orderMap["productName"] ?: ""
    }

    val productPrice: Float get() {
        return orderMap["productPrice"]?.toFloatOrNull() ?: 0f
    }

    val styleImage: String get() {
        return orderMap["styleImage"] ?: ""
    }

    val size: String get() {
        return orderMap["size"] ?: ""
    }

    val color: String get() {
        return orderMap["color"] ?: ""
    }

    val falsePrice: Float get() {
        return orderMap["falsePrice"]?.toFloatOrNull() ?: 0f
    }
}

package com.sollazo.beibei.model.order

/**
 * Each getter reads only the first entry of orderStyleList. Missing keys give an empty string or
 * zero.
 */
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
     * An empty style list yields an empty map, so every getter falls back to its default.
     */
    private val orderMap: Map<String, String>
        get() = orderStyleList.getOrNull(0) ?: emptyMap()

    fun getProductId(): String {
        return orderMap["productId"] ?: ""
    }

    fun getProductQty(): Int {
        // Missing or non-numeric text becomes 0 instead of throwing.
        return orderMap["productQty"]?.toIntOrNull() ?: 0
    }

    fun getProductName(): String {
        return orderMap["productName"] ?: ""
    }

    fun getProductPrice(): Float {
        return orderMap["productPrice"]?.toFloatOrNull() ?: 0f
    }

    fun getStyleImage(): String {
        return orderMap["styleImage"] ?: ""
    }

    fun getSize(): String {
        return orderMap["size"] ?: ""
    }

    fun getColor(): String {
        return orderMap["color"] ?: ""
    }

    fun getFalsePrice(): Float {
        return orderMap["falsePrice"]?.toFloatOrNull() ?: 0f
    }
}

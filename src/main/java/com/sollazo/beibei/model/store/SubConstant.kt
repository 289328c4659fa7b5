/*
 * Holds one code, name and value entry, with a parent id and an Int deleteFlag; being Serializable
 * lets Java serialization write it.
 */
package com.sollazo.beibei.model.store

import java.io.Serializable

data class SubConstant(
    val id: String,
    val dictCode: String,
    val dictName: String,
    val dictValue: String,
    val parentId: String,
    val remark: String,
    val deleteFlag: Int
): Serializable

/*
 * Holds an insertion-ordered map from strings to integers alongside the now and countDown values.
 */
package com.sollazo.beibei.model.product

class Spike(
    val resultMap: LinkedHashMap<String, Int>,
    val now: Long,
    val countDown: Long
)

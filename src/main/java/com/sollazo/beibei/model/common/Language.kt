/*
 * Holds a language's id and code along with an image string.
 */
package com.sollazo.beibei.model.common

data class Language(
        val id: String,
        val code: String,
        val image: String)

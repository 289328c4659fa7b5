/*
 * Carries optional request inputs; each ReqMethod reads only the fields it requires.
 */
package com.sollazo.base.http

import java.io.File

data class ReqConfig(
    val params: Map<String, String>? = null,
    val json: String? = null,
    val file: Pair<String, File>? = null
)

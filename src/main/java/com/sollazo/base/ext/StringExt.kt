/*
 * String helpers that test for an http prefix and create a directory path.
 */
package com.sollazo.base.ext

import android.util.Log

import java.io.File

fun String.isHttpLink(): Boolean {
    return this.startsWith("http")
}

fun String.createDirectoryIfNotExists() {
    val dir = File(this)
    if (!dir.exists()) {
        val success = dir.mkdirs()
        Log.d("file", "${dir.path}->$success")
    }
}

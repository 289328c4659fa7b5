/*
 * Reads a JSON asset into one string with line breaks and indentation removed, and parses JSON
 * with Gson. The parser returns null instead of throwing on bad input.
 */
@file:JvmName("LocalJsonUtils")

package com.talrirel.utils

import com.caldazo.pay.android.base.GPApplication
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * 获取 asserts json

 * @param path xxx/text.json
 * @return json content
 */

fun getAssertsJsonString(path: String): String {

    // Each newline and the whitespace after it is removed, so "{\n  \"a\": 1\n}" becomes "{\"a\":
    // 1}". A missing asset throws an IOException.
    return GPApplication.shareInstance().resources.assets.open(path)
            .bufferedReader()
            .use { it.readText() }
            .replace("\n\\s*".toRegex(), "")
}

private inline fun <reified T : Any> jsonToObject(json: String): T? {

    try {
        // The anonymous TypeToken subclass with the reified T keeps generic arguments such as
        // List<Foo>.
        return Gson().fromJson<T>(json, object : TypeToken<T>() {}.type)
    } catch (e: Exception) {
        return null
    }

}

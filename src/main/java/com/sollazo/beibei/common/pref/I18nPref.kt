/*
 * Looks up translated text by language and code, building keys as languageId_<current id>_<code>.
 * Depending on isGoPayApp, it reads them from the "I18nPref" shared preferences or from a JSON map
 * bundled in assets. saveI18n writes under the same key scheme, so saved text is found by codeText
 * only while languageId stays the same.
 */
package com.sollazo.beibei.common.pref

import android.content.Context
import android.content.SharedPreferences
import com.sollazo.beibei.App
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * 多语言的保存
 */
object I18nPref {

    /**
     * 返回当前语言多语言的版本
     */
    val version: String get() {
        return getValue("languageId_" + AppPref.languageId + "_version", "")
    }

    /**
     * 返回本地的多语言
     */
    private fun getLocaleMap(): Map<String, String> {
        // Reads and parses the asset on every call; nothing is cached.
        val json = getAssertsJsonString("i18n/i18n.json")
        return Gson().fromJson<Map<String, String>>(
            json,
            object : TypeToken<Map<String, String>>() {}.type
        )
    }

    /**
     *  读取assets中指定文件的内容，并去掉换行及其后的空白
     */
    private fun getAssertsJsonString(fileName: String): String {
        val assets = App.instance.resources.assets
        // Removes each newline together with the whitespace after it, joining the JSON onto one
        // line.
        return assets.open(fileName).bufferedReader().use { it.readText() }.replace("\n\\s*".toRegex(), "")
    }


    private val sp: SharedPreferences
        get() = App.instance.getSharedPreferences("I18nPref", Context.MODE_PRIVATE)


    private fun getValue(key: String, defaultValue: String): String {
        return if (AppPref.isGoPayApp()) {
            sp.getString(key, defaultValue)
        } else {
            getLocaleMap().getOrDefault(key, defaultValue)
        }
    }

    fun codeText(code: Int, defaultValue: String): String {
        // With languageId "1" and code 1461 the key is languageId_1_1461.
        return I18nPref.getValue("languageId_" + AppPref.languageId + "_" + code, defaultValue)
    }


    fun codeText(code: Int): String {
        return codeText(code, "")
    }

    /**
     * 保存多语言数据
     */
    fun saveI18n(data: Map<String, String>) {
        val editor = sp.edit()
        data.forEach { (key, value) ->
            editor.putString("languageId_" + AppPref.languageId + "_" + key, value)
        }
        editor.apply()
    }



}

/*
 * Stores and reads primitive values in one app-wide SharedPreferences file named "default", either
 * as a delegated property or through the companion helpers. getValue and setValue pass straight to
 * findPreference and putPreference, which choose the typed getter or setter from the runtime type
 * of the default or the value. The prefs handle is created lazily on first use, so App.instance
 * must already exist by then.
 */
package com.sollazo.beibei.common.pref

import android.content.Context.MODE_PRIVATE
import android.content.SharedPreferences
import com.sollazo.beibei.App
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * 通过属性委托读写 SharedPreferences 中的基本数据.
 */
class Preference<T>(val name: String, val default: T): ReadWriteProperty<Any?, T> {
    companion object {
        /**
         * 用于存储, 读取SharedPreference 的字段
         */
        val prefs: SharedPreferences by lazy { App.instance.getSharedPreferences("default", MODE_PRIVATE) }

        /**
         * 批量保存数据
         */
        fun putPreferences(map: Map<String, String>) {
            // An empty map returns without opening an editor.
            if (map.isNotEmpty()) {
                val editor = prefs.edit()
                for ((key, value) in map) {
                    editor.putString(key, value)
                }
                // A single apply writes every string in the map together.
                editor.apply()
            }
        }

        /**
         * 获得数据(基本数据)
         */
        @Suppress("UNCHECKED_CAST")
        fun <T> findPreference(name: String, default: T): T = with(prefs) {
            // The type comes from the default, so a null default or a type other than the five
            // listed throws IllegalArgumentException.
            val res: Any = when (default) {
                is Long -> getLong(name, default)
                is String -> getString(name, default)
                is Int -> getInt(name, default)
                is Boolean -> getBoolean(name, default)
                is Float -> getFloat(name, default)
                else -> throw IllegalArgumentException("This type can be saved into Preferences")
            }
            // Unchecked cast: the result has the default's type, so it matches T only when T is
            // that type.
            res as T
        }

        /**
         * 保存数据(基本数据)
         */
        fun <U> putPreference(name: String, value: U) = with(prefs.edit()) {
            // Each put call returns the same Editor, so the when expression's value is the editor
            // that apply is called on.
            when (value) {
                is Long -> putLong(name, value)
                is String -> putString(name, value)
                is Int -> putInt(name, value)
                is Boolean -> putBoolean(name, value)
                is Float -> putFloat(name, value)
                else -> throw IllegalArgumentException("This type can be saved into Preferences")
            }.apply()
        }
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): T = findPreference(name, default)
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) = putPreference(name, value)
}

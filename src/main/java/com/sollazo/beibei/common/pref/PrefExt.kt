/*
 * Supplies the factory behind AppPref's by-delegates, pairing a key with its default.
 */
package com.sollazo.beibei.common.pref

/**
 * shared_preferences 便捷操作
 */
 object PrefExt {

    fun <T : Any> preference(name: String, default: T) = Preference(name, default)
}

/*
 * Loads per-platform settings from the PayPlatforms.xml asset once and answers attribute lookups
 * from that cache. Each child of the root element maps its element name to its attributes as
 * name-value pairs.
 */
package com.sollazo.pay

import android.content.Context
import android.content.res.Resources
import android.util.Log
import org.dom4j.io.SAXReader

object PayUtils {
    /**
     * Null until parsed, and still null if the root has no children, so the file is reread on
     * later calls.
     */
    private var mMap: Map<String, Map<String, String>>? = null

    /**
     * a.把配置信息从XML中读取出来放入一个Map
     * b.需要的调用初始化
     */
    private fun initIfNull(context: Context) {
        if (mMap == null) {
            val res: Resources = context.getResources()
            val inputStream = res.getAssets().open("PayPlatforms.xml")
            val reader = SAXReader()
            val doc = reader.read(inputStream)
            val root = doc.rootElement
            if (!root.elements().isEmpty()) {
                mMap = mutableMapOf<String, Map<String, String>>()
                val list = root.elements()
                list.forEach {
                    val map = mutableMapOf<String, String>()
                    val attrs = it.attributes()
                    attrs.forEach {
                        val attrName: String = it.name
                        val attrValue = it.value
                        map[attrName] = attrValue
                    }
                    (mMap as MutableMap)[it.name] = map
                }
            }
        }
    }

    fun getPlatformAttr(context: Context, platform: AbsPayPlatform, attr: String): String? {
        initIfNull(context)
        // Keyed by the class's simple name, e.g. WXPay; a missing element or attribute yields
        // null.
        val platfromPros = mMap?.get(platform::class.java.simpleName)
        val value = platfromPros?.get(attr)
        Log.d("PayPlatform", "$attr=$value")
        return value
    }

}

/*
 * Derives a repeatable device identifier from build properties and checks connectivity. When there
 * is no Wi-Fi or mobile connection, it prompts the user to open wireless settings, but only if the
 * context is an Activity.
 */
package com.sollazo.beibei.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Build
import android.provider.Settings
import com.sollazo.beibei.ui.dialog.EasyDialog
import java.util.UUID

object DeviceUtils {

    /**
     * 获取设备的唯一标识，来源于[Build.SERIAL]和多个固有ID
     *
     * @return 设备的唯一标识
     */
    fun getDeviceId(): String {
        // Each field contributes only the last digit of its length, so a BRAND of length 12 adds
        // "2".
        val betterId = "86" + unique(Build.BOARD) + unique(Build.BRAND) +
            unique(Build.CPU_ABI) + unique(Build.DEVICE) +
            unique(Build.MANUFACTURER) + unique(Build.MODEL) +
            unique(Build.PRODUCT)

        var serial = "serial"
        try {
            // Reads the static field by reflection; on any failure the placeholder "serial" is
            // hashed instead.
            serial = Build::class.java.getField("SERIAL")[null].toString()
        } catch (ignore: Exception) { }

        // The two string hashes become the UUID's most and least significant bits.
        return UUID(betterId.hashCode().toLong(), serial.hashCode().toLong()).toString()
    }

    private fun unique(filed: String) = filed.length % 10

    /**
     * 是否有网络连接
     */
    fun hasNetwork(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        manager?.activeNetworkInfo?.let {
            // Any other active connection type counts as no network.
            return it.isConnected && (it.type == ConnectivityManager.TYPE_WIFI || it.type == ConnectivityManager.TYPE_MOBILE)
        }
        return false
    }


    /**
     * 检查网络，如果不可用的话打开网络配置。
     */
    fun checkNetwork(context: Context, closure: (() -> Unit)? = null) {
        if (hasNetwork(context))  {
            closure?.invoke()
        }
        else if (context is Activity){
            EasyDialog(context)
                .setTitle("网络不可用,请先设置网络！")
                .setConfirm("设置网络") {
                    context.startActivity(Intent(Settings.ACTION_WIRELESS_SETTINGS))
                }
                .show()
        }
    }
}

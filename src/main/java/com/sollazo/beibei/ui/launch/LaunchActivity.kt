/*
 * Full-screen launch screen that makes sure five runtime permissions are granted, then waits three
 * seconds, hands off to the login check and closes. The grants are checked first. When some are
 * missing, EasyPermissions asks the user and reports back through the callbacks. A permanent
 * denial sends the user to system settings, after which the check runs again.
 */
package com.sollazo.beibei.ui.launch

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import com.sollazo.beibei.R
import com.sollazo.beibei.common.components.BaseActivity
import com.sollazo.beibei.common.pref.LoginPref
import com.sollazo.beibei.ui.main.MainActivity
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.startActivity
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions

class LaunchActivity : BaseActivity(), EasyPermissions.PermissionCallbacks {

    override fun onCreate(savedInstanceState: Bundle?) {
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        super.onCreate(savedInstanceState)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_launch_new
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        requestPermissionsFirst()
    }

    /**
     * 动态权限申请
     */
    @AfterPermissionGranted(REQUEST_PERMISSIONS_CODE)
    private fun requestPermissionsFirst() {
        // EasyPermissions runs this method again once every permission under
        // REQUEST_PERMISSIONS_CODE is granted, which is how a granted request reaches delayStart.
        val perms = arrayOf(
                Manifest.permission.RECORD_AUDIO,                       //麦克风权限
                Manifest.permission.CAMERA,                             //摄像头权限
                Manifest.permission.ACCESS_COARSE_LOCATION,             //查看定位权限
                Manifest.permission.WRITE_EXTERNAL_STORAGE,              //读写手机存储权限
                Manifest.permission.READ_PHONE_STATE                    //读取手机硬件信息权限
        )

        if (EasyPermissions.hasPermissions(this, *perms)) {
            //具有权限，直接处理要做的事情
            delayStart()
        } else {
            //说明没有权限，向用户申请权限
            EasyPermissions.requestPermissions(this, "为了最佳的用户体验, 应用需要申请以下权限：\n\n外部存储\n定位\n相机\n麦克风\n获取设备信息", REQUEST_PERMISSIONS_CODE, *perms)
        }
    }


    /**
     *  启动页延时跳转主页
     */
    private fun delayStart() {
        // Waits on a background thread, then posts back to the main thread; the isFinishing check
        // skips navigation if the screen was closed during the wait.
        doAsync {
            Thread.sleep(3000)
            runOnUiThread {
                if (isFinishing) return@runOnUiThread
                LoginPref.checkLogin {
                    startActivity<MainActivity>()
                }
                // finish runs whether or not the checkLogin block starts MainActivity.
                finish()
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Coming back from the settings screen checks the grants again.
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            requestPermissionsFirst()
        }
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        // A permanently denied permission can no longer be requested in-app, so the user is sent
        // to settings; any other denial brings the prompt back at once.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            AppSettingsDialog.Builder(this)
                    .setTitle("权限请求")
                    .setRationale("为了最佳的用户体验, 应用需要申请以下权限：\n\n外部存储\n定位\n相机\n麦克风\n获取设备信息")
                    .build().show()
        } else {
            requestPermissionsFirst()
        }
    }

    /**
     * Nothing is needed here, because the annotation on requestPermissionsFirst handles the
     * granted case.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {

    }

    companion object {
        //权限的请求码
        private const val REQUEST_PERMISSIONS_CODE = 123
    }
}

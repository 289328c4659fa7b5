/*
 * Lets a subclass activity bring the app up to a given version from an APK URL. It reuses an APK
 * already in the public Downloads folder if that file checks out, and otherwise queues a
 * DownloadManager download into that folder and shows a progress dialog. download stores the
 * download id and target file in two fields. A receiver registered in onCreate and removed in
 * onDestroy compares each finished download's id with the stored one before launching the package
 * installer. An APK counts as ready only when its package name and full signature set match the
 * installed app, both before downloading and after completion.
 */
package com.sollazo.beibei.ui.update

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Environment

import com.sollazo.beibei.common.components.BaseActivity

import java.io.File

abstract class AbsUpdateActivity : BaseActivity() {

    /**
     * Null until download runs. It is used to match completion broadcasts and to remove the
     * earlier request on the next updateApk call.
     */
    private var mDownloadId: Long? = null
    private var mDownloadFile: File?= null
    /**
     * Lazy, so the same instance is registered in onCreate and unregistered in onDestroy;
     * completions of any other download fail the id check and are ignored.
     */
    private val mApkInstallReceiver by lazy {
            object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent?) {
                    if(intent?.action == DownloadManager.ACTION_DOWNLOAD_COMPLETE) {
                        // -1 stands for a missing extra; while mDownloadId is null the comparison
                        // is false, so nothing is installed before a download was queued.
                        val completeDownloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L)
                        if(mDownloadId == completeDownloadId) {
                            val file = mDownloadFile
                            if(file != null && file.exists() && hasApkDownloaded(file)) {
                                val uri = Uri.fromFile(file)
                                installApk(uri)
                            }
                        }
                    }
                }
            }
        }

    /**
     * The name comes from the version number alone, e.g. version 12 gives <Downloads>/…_12.apk. It
     * must match the name given to setDestinationInExternalPublicDir in download, so that both
     * sides refer to the same file.
     */
    private fun getApkPath(version: Int): String{
        val downLoadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString()
        return "$downLoadDir/贝贝VIP_$version.apk"
    }

    /**
     * Installs at once if a verified APK for lastVersion is present; otherwise it clears any
     * earlier request and the unverified file, then starts a fresh download.
     */
    open fun updateApk(apkUrl: String, lastVersion: Int){
        val apkFile = File(getApkPath(lastVersion))
        if(apkFile.exists() && hasApkDownloaded(apkFile)){
            val uri = Uri.fromFile(apkFile)
            installApk(uri)
        } else {
            val previousDownloadId = mDownloadId
            if (previousDownloadId != null) {
                val downloadManager = getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                // Drops the previous request before a new enqueue replaces mDownloadId.
                downloadManager.remove(previousDownloadId)
            }
            // Removes a file that exists but failed verification, such as a partial or differently
            // signed APK, so the new download can reuse the same name.
            apkFile.delete()

            // 开始下载
            download(apkUrl, lastVersion)
        }
    }

    private fun hasApkDownloaded(apkFile: File): Boolean{
        // Null when the file can't be parsed as a package, which counts as not downloaded.
        val packageArchiveInfo = packageManager.getPackageArchiveInfo(apkFile.absolutePath, PackageManager.GET_SIGNATURES)
            ?: return false
        return isSignedLikeInstalledApp(packageArchiveInfo.packageName, packageArchiveInfo.signatures)
    }

    private fun isSignedLikeInstalledApp(archivePackageName: String?, archiveSignatures: Array<android.content.pm.Signature>?): Boolean {
        if (archivePackageName != packageName) return false
        val installedSignatures = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures
        if (installedSignatures.isNullOrEmpty() || archiveSignatures.isNullOrEmpty()) return false
        // Set comparison ignores signature order but requires the same signatures on both sides.
        return installedSignatures.toSet() == archiveSignatures.toSet()
    }

    private fun download(apkUrl: String, newestVersion: Int){

        val downloadManager = getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val uri = Uri.parse(apkUrl)
        val request = DownloadManager.Request(uri)
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "/贝贝VIP_$newestVersion.apk")

        // The target file is recorded before enqueue, so the receiver already knows which file to
        // verify when the completion arrives.
        val apkPath = getApkPath(newestVersion)
        mDownloadFile = File(apkPath)
        mDownloadId = downloadManager.enqueue(request)
        // The dialog polls DownloadManager with this id for progress.
        DownloadProgressDialog(mDownloadId!!, this).show()
    }

    internal fun installApk(uri: Uri) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // The APK MIME type routes the intent to the system package installer.
        intent.setDataAndType(uri, "application/vnd.android.package-archive")
        startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The receiver stays registered for the activity's whole lifetime, so only downloads that
        // finish while it is alive lead to an install.
        registerReceiver(mApkInstallReceiver, IntentFilter().apply {
            addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        })
    }

    override fun onDestroy() {
        unregisterReceiver(mApkInstallReceiver)
        super.onDestroy()
    }
}

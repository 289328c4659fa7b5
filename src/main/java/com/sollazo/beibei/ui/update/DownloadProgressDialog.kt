/*
 * Shows live progress for one DownloadManager download, identified by its id. show starts a timer
 * that queries DownloadManager once a second on the timer's background thread for bytes done and
 * total size. While the transfer is in progress, the labels and bar are updated on the UI thread;
 * when the two counts are equal, the timer stops and the dialog closes. The timer is also
 * cancelled on dismiss and on detach from the window.
 */
package com.sollazo.beibei.ui.update

import android.annotation.SuppressLint
import android.app.Dialog
import android.app.DownloadManager
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView

import com.sollazo.beibei.R

import java.text.DecimalFormat
import java.util.Timer
import java.util.TimerTask

import org.jetbrains.anko.runOnUiThread

class DownloadProgressDialog(private val downloadId: Long, context: Context) : Dialog(context) {
    /**
     * Shared by show and by every cancel path.
     */
    private val mTimer: Timer by lazy { Timer() }

    init {
        setContentView(R.layout.dialog_download_progress)
        // Full width, content height, vertically centered on a transparent background.
        window.apply {
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setGravity(Gravity.CENTER_VERTICAL)
            setBackgroundDrawableResource(R.color.transparent)
        }

        setOnDismissListener {
            mTimer.cancel()
        }
    }

    override fun show() {
        super.show()
        // First poll runs immediately (delay 0), then every 1000 ms.
        mTimer.schedule(object : TimerTask() {
            override fun run() {
                showProgress()
            }
        }, 0, 1000)
    }

    private fun showProgress(){
        val downLoadQuery = DownloadManager.Query()
        downLoadQuery.setFilterById(downloadId)

        val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val cursor = downloadManager.query(downLoadQuery)
        // No row when DownloadManager has no entry for the id; the views stay unchanged and
        // polling goes on.
        if(cursor.moveToFirst()){
            val byteTotalNow = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))
            val bytesTotal = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))
            cursor.close()
            // Only a partial transfer with a known total updates the views, and it is posted to
            // the UI thread because this runs on the timer thread.
            if(bytesTotal > 0 && byteTotalNow > 0 && byteTotalNow < bytesTotal){
                context.runOnUiThread {
                    setViews(byteTotalNow, bytesTotal)
                }
            } else if (byteTotalNow == bytesTotal) {
                mTimer.cancel()
                dismiss()
            }
        } else {
            cursor.close()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setViews(byteTotalNow: Int, bytesTotal: Int) {
        val decimalFormat = DecimalFormat("#0.0")
        val byteTotalNowFloat = byteTotalNow.toFloat()
        val bytesTotalFloat = bytesTotal.toFloat()
        // E.g. 3,145,728 of 10,485,760 bytes gives 30, shown as 30% with labels 3.0M and 10.0M.
        val progress = (100 * byteTotalNowFloat / bytesTotalFloat).toInt()
        findViewById<TextView>(R.id.download_current_kb)?.apply {
            text = "${decimalFormat.format(byteTotalNowFloat/ 1024f / 1024f)}M"
        }
        findViewById<TextView>(R.id.download_total_kb)?.apply {
            text = "${decimalFormat.format(bytesTotalFloat/ 1024f / 1024f)}M"
        }
        findViewById<ProgressBar>(R.id.download_progress)?.apply {
            setProgress(progress)
        }
        findViewById<TextView>(R.id.download_percent)?.apply {
            text = "$progress%"
        }
    }

    /**
     * Stops polling even when the window goes away without a dismiss.
     */
    override fun onDetachedFromWindow() {
        mTimer.cancel()
        super.onDetachedFromWindow()
    }
}

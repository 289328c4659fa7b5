/*
 * A looping video view built on PLMediaPlayer, with a cover layer, a loading spinner and a
 * PlayerController. The player is created when the surface is created and released when the view
 * is detached. Clicking the cover hides it. If the stopped flag is set, the player is prepared
 * asynchronously, and onPrepared then starts playback and clears the flag. Otherwise playback
 * resumes. Clicking the view while playing pauses and shows the cover again. Player callbacks post
 * messages to a Handler, and the Handler updates the spinner, the cover and the controller's
 * progress.
 */
package com.sollazo.live

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.sollazo.base.ext.gone
import com.sollazo.base.ext.visible
import com.sollazo.base.view.BaseImageView
import com.pili.pldroid.player.AVOptions
import com.pili.pldroid.player.PLMediaPlayer
import com.pili.pldroid.player.PLOnErrorListener
import com.pili.pldroid.player.PLOnInfoListener
import com.pili.pldroid.player.PLOnPreparedListener

class VideoPlayer : FrameLayout, SurfaceHolder.Callback, PLOnPreparedListener, PLOnInfoListener,
    PLOnErrorListener {

    //视频地址
    private var mVideoUrl: String? = null
    //视频的播放器
    private var mPlayer: PLMediaPlayer? = null
    //播放器配置
    private val mAvOptions: AVOptions by lazy {
        AVOptions().apply {
            //连接超时 10秒
            setInteger("timeout", 10 * 1000)
            //解码方式
            setInteger("mediacodec", 2)
            //缓存目录
            setString("cache-dir", context.cacheDir.path)
        }
    }

    //是否停止播放器
    private var isStopped = true

    /**
     * Looper.myLooper() is read on first access, so messages are handled on the thread that first
     * reads mHandler. onAttachedToWindow reads it, which normally happens on the UI thread.
     */
    private val mHandler: Handler by lazy {

        Handler(Looper.myLooper(), Handler.Callback {

            when (it.what) {
                MSG_UPDATE_PROGRESS ->
                    //更新进度
                    findViewById<PlayerController>(R.id.player_controller)?.updateProgress(it.arg1, it.arg2)
                MSG_SHOW_LOADING ->
                    //显示加载
                    findViewById<ProgressBar>(R.id.player_loading)?.visible()
                MSG_HIDE_LOADING ->
                    //隐藏加载
                    findViewById<ProgressBar>(R.id.player_loading)?.gone()
                MSG_SHOW_COVER ->
                    //显示封面
                    findViewById<FrameLayout>(R.id.player_cover_layout)?.visible()
            }

            // Returning true marks every message as handled, including unknown codes.
            return@Callback true
        })
    }

    constructor(context: Context) : super(context) {
        FrameLayout.inflate(context, R.layout.layout_video_player, this)
        //设置控制id的回调事件
        findViewById<PlayerController>(R.id.player_controller)?.setSeekDelegate { position ->
            mPlayer?.seekTo(position.toLong())
        }
        //设置surface的回调事件
        findViewById<SurfaceView>(R.id.player_surface_view)?.holder?.addCallback(this)

        findViewById<FrameLayout>(R.id.player_cover_layout)?.setOnClickListener { clickPlay() }

        // A click on the view only acts while playing. It pauses and shows the cover, and clicking
        // the cover then resumes because the stopped flag is still clear.
        setOnClickListener {
            if (mPlayer?.isPlaying == true) {
                mPlayer?.pause()
                mHandler.sendMessage(mHandler.obtainMessage(MSG_SHOW_COVER))
            }
        }
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        FrameLayout.inflate(context, R.layout.layout_video_player, this)
        //设置控制id的回调事件
        findViewById<PlayerController>(R.id.player_controller)?.setSeekDelegate { position ->
            mPlayer?.seekTo(position.toLong())
        }
        //设置surface的回调事件
        findViewById<SurfaceView>(R.id.player_surface_view)?.holder?.addCallback(this)

        findViewById<FrameLayout>(R.id.player_cover_layout)?.setOnClickListener { clickPlay() }

        setOnClickListener {
            if (mPlayer?.isPlaying == true) {
                mPlayer?.pause()
                mHandler.sendMessage(mHandler.obtainMessage(MSG_SHOW_COVER))
            }
        }
    }

    constructor(context: Context, attrs: AttributeSet, theme: Int) : super(context, attrs, theme) {
        FrameLayout.inflate(context, R.layout.layout_video_player, this)
        //设置控制id的回调事件
        findViewById<PlayerController>(R.id.player_controller)?.setSeekDelegate { position ->
            mPlayer?.seekTo(position.toLong())
        }
        //设置surface的回调事件
        findViewById<SurfaceView>(R.id.player_surface_view)?.holder?.addCallback(this)

        findViewById<FrameLayout>(R.id.player_cover_layout)?.setOnClickListener { clickPlay() }

        setOnClickListener {
            if (mPlayer?.isPlaying == true) {
                mPlayer?.pause()
                mHandler.sendMessage(mHandler.obtainMessage(MSG_SHOW_COVER))
            }
        }
    }

    fun setCoverUrl(coverUrl: String?) {
        findViewById<BaseImageView>(R.id.player_cover_image)?.loadImage(coverUrl)
    }

    //设置视频的url
    fun setVideoUrl(videoUrl: String?) {
        mVideoUrl = videoUrl
    }

    private fun preparePlayer() {

        if (mPlayer == null) {
            try {
                // The player is built only when none exists. Later calls only reattach the display. If
                // construction throws, mPlayer stays null and the next call tries again.
                val player = PLMediaPlayer(context, mAvOptions)
                player.isLooping = true
                player.setOnPreparedListener(this)
                //设置错误监听的回调事件
                player.setOnErrorListener(this)
                //设置信息监听的回调事件
                player.setOnInfoListener(this)
                //设置视频的地址
                player.setDataSource(mVideoUrl)
                // A null holder is passed through if the surface view is not found.
                player.setDisplay(findViewById<SurfaceView>(R.id.player_surface_view)?.holder)
                mPlayer = player
            } catch (ignore: Exception) {
            }
        } else {
            mPlayer?.setDisplay(findViewById<SurfaceView>(R.id.player_surface_view)?.holder)
        }
    }

    /**
     * When no player exists yet, this only hides the cover.
     */
    private fun clickPlay() {
        //隐藏封面
        findViewById<FrameLayout>(R.id.player_cover_layout)?.gone()
        //触发点击事件
        if (mPlayer != null) {
            //已停止时重新准备并异步加载
            if (isStopped) {
                // The player already exists at this point, so preparePlayer just reattaches the
                // surface before preparing.
                preparePlayer()
                mPlayer?.prepareAsync()
            } else
                mPlayer?.start()
        }
    }

    /**
     * Only the display is dropped, and the player is kept. surfaceCreated reattaches the new
     * holder through preparePlayer.
     */
    override fun surfaceDestroyed(holder: SurfaceHolder) {
        mPlayer?.setDisplay(null)
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        preparePlayer()
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
    }

    override fun onPrepared(preparedTime: Int) {
        //开始播放
        mPlayer?.start()
        isStopped = false
        //隐藏封面
        findViewById<FrameLayout>(R.id.player_cover_layout)?.gone()
    }

    /**
     * Each case only posts a message, so the view changes run on the Handler's thread and not on
     * the thread delivering this callback.
     */
    override fun onInfo(what: Int, extra: Int) {
        when (what) {
            PLOnInfoListener.MEDIA_INFO_BUFFERING_START -> {
                //开启buff
                mHandler.sendMessage(mHandler.obtainMessage(MSG_SHOW_LOADING))
            }
            PLOnInfoListener.MEDIA_INFO_BUFFERING_END,
            PLOnInfoListener.MEDIA_INFO_VIDEO_RENDERING_START,
            10002 -> {
                //关闭buff
                mHandler.sendMessage(mHandler.obtainMessage(MSG_HIDE_LOADING))
            }
            10004 -> {
                //更新进度
                mHandler.sendMessage(
                    mHandler.obtainMessage(
                        MSG_UPDATE_PROGRESS,
                        mPlayer?.currentPosition?.toInt() ?: 0,
                        mPlayer?.duration?.toInt() ?: 0
                    )
                )
            }
        }
    }

    /**
     * The cover is shown and the stopped flag is set, so the next cover click prepares the player
     * from scratch.
     */
    override fun onError(what: Int): Boolean {
        isStopped = true
        mHandler.sendMessage(mHandler.obtainMessage(MSG_SHOW_COVER))
        return true
    }

    /**
     * The cover is shown on every attach, so the view starts hidden behind the cover until a click
     * or onPrepared hides it.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        mHandler.sendMessage(mHandler.obtainMessage(MSG_SHOW_COVER))
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The player is released here and rebuilt when the surface is created again. The flag
        // makes the next cover click prepare again rather than resume.
        isStopped = true
        // The player is paused before release, and the field is cleared so a later surfaceCreated
        // builds a fresh player.
        if (mPlayer?.isPlaying == true) {
            mPlayer?.pause()
        }
        mPlayer?.release()
        mPlayer = null
    }

    /**
     * These message codes are distinct values that are matched in the Handler callback.
     */
    companion object {

        private const val MSG_UPDATE_PROGRESS = 1

        private const val MSG_SHOW_LOADING = 2

        private const val MSG_HIDE_LOADING = 3

        private const val MSG_SHOW_COVER = 4

    }

}

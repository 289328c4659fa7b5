/*
 * Downloads a GIF, caches it on disk and plays it once on a transparent SurfaceView drawn above
 * the window. loadNetworkGif cancels earlier work, decodes the file into a Movie off the main
 * thread, then stores it with a start time and requests a new layout. A 50 ms handler loop draws
 * the frame for the elapsed time, and it runs only between surfaceCreated and surfaceDestroyed. A
 * GifCallback is told of a load failure, or of the finish half a second after one play-through.
 */
package com.talrirel.ui.live.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Movie
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.os.Handler
import android.util.AttributeSet
import android.view.SurfaceHolder
import android.view.SurfaceView

import com.caldazo.pay.android.translate.MD5
import com.caldazo.pay.android.utils.DensityUtils

import java.io.File
import java.net.URL
import java.util.concurrent.TimeUnit

import rx.Observable
import rx.Subscriber
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class GifView : SurfaceView, SurfaceHolder.Callback {

    /**
     * Null while nothing is loaded, which makes the draw loop skip drawing and onMeasure fall back
     * to the default size.
     */
    private var mMovie: Movie? = null
    /**
     * Wall-clock millis when playback began. A value of 0 means not started, and the draw loop
     * draws nothing until it is set.
     */
    private var mStartTime: Long = 0L
    /**
     * Finish timer from the last load. It is cancelled by a new load or when the surface is
     * destroyed.
     */
    private var mSubscription:Subscription? = null
    private var mLoadSubscription:Subscription? = null
    /**
     * Exists only while the surface lives, and null stops the loop from re-posting.
     */
    private var mHandler: Handler? = null
    private var mGifCallback:GifCallback? = null

    interface GifCallback{
        fun onGifLoadError()
        fun onGifLoadFinish()
    }

    /**
     * Draws one frame if a movie is playing, then always re-posts itself, so it keeps ticking
     * every 50 ms even while idle.
     */
    private val mRunnable = object : Runnable {
        override fun run() {
            mMovie?.let {
                if (mStartTime > 0) {
                    val canvas: Canvas = holder.lockCanvas()
                    canvas.apply {
                        save()
                        // Fits the GIF to the full screen width. For example, a 1080 px screen
                        // over a 360 px GIF gives a scale of 3.0.
                        val scale = DensityUtils.getScreenWidth().toFloat() / it.width()
                        scale(scale, scale)
                        drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
                        // Elapsed time is clamped to the duration, so the last frame stays on
                        // screen instead of looping. For example, 3500 ms into a 2000 ms GIF draws
                        // frame time 2000.
                        var time = ((System.currentTimeMillis() - mStartTime).toInt())
                        val duration = it.duration()
                        if (time >= duration) time = duration
                        it.setTime(time)
                        it.draw(this, 0f, 0f)
                        restore()
                    }
                    holder.unlockCanvasAndPost(canvas)
                }
            }
            postDelayed()
        }
    }

    constructor(context: Context?) : this(context, null)
    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        //这句很重要，不加的话，surfaceView会被主窗口压住
        setZOrderOnTop(true)
        // A translucent format, together with the CLEAR fill in the draw loop, keeps the area
        // around the GIF see-through.
        holder.setFormat(PixelFormat.TRANSLUCENT)
        holder.addCallback(this)
    }

    fun postDelayed() { mHandler?.postDelayed(mRunnable, 50L) }
    fun loadNetworkGif(gifUrl:String) {
        // Cancels the finish timer and download from an earlier call, so a stale result cannot
        // replace the new GIF.
        mSubscription?.let {
            if (!it.isUnsubscribed) it.unsubscribe()
        }
        mLoadSubscription?.let {
            if (!it.isUnsubscribed) it.unsubscribe()
        }
        mMovie = null
        mStartTime = 0L
        mLoadSubscription = Observable.just(gifUrl).map {
            // The cache file is named by the MD5 of the URL, so each URL is downloaded once and
            // later loads read it from disk.
            val file = File(context.cacheDir,MD5.md5(it))
            if (!file.exists()) file.writeBytes(URL(it).readBytes())
            Movie.decodeFile(file.absolutePath)
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Subscriber<Movie>() {
                    override fun onNext(movie: Movie) {
                        this@GifView.apply {
                            mMovie = movie
                            // Setting the clock lets the draw loop pick up the movie on its next
                            // tick. requestLayout resizes the view to the GIF's aspect ratio.
                            mStartTime = System.currentTimeMillis()
                            requestLayout()
                            // Fires onGifLoadFinish 500 ms after one play-through, for example at
                            // 2500 ms for a 2000 ms GIF.
                            mSubscription = Observable.timer(mMovie!!.duration().toLong() + 500, TimeUnit.MILLISECONDS)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe { mGifCallback?.onGifLoadFinish() }
                        }
                    }

                    // Download, write or decode failures land here, and no retry is made.
                    override fun onError(e: Throwable?) {
                        mGifCallback?.onGifLoadError()
                    }

                    override fun onCompleted() {}
                })
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        mMovie?.let {
            // Keeps the GIF's aspect ratio at the width offered by the parent. For example, a
            // 360x240 GIF offered 1080 px measures 1080x720.
            val scale = MeasureSpec.getSize(widthMeasureSpec).toFloat() / it.width()
            val width = (it.width() * scale).toInt()
            val height = (it.height() * scale).toInt()
            setMeasuredDimension(width, height)
        } ?: super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun surfaceCreated(surfaceHolder: SurfaceHolder) {
        // The Handler is created on the main thread, and the first post starts the frame loop.
        mHandler = android.os.Handler()
        postDelayed()
    }

    override fun surfaceChanged(surfaceHolder: SurfaceHolder, format: Int, width: Int, height: Int) {
    }

    override fun surfaceDestroyed(surfaceHolder: SurfaceHolder) {
        // Removing the pending frame and dropping the handler makes later postDelayed calls no-ops
        // until the surface is created again.
        mHandler?.removeCallbacks(mRunnable)
        mHandler = null
        if (mSubscription != null &&mSubscription?.isUnsubscribed==false ) mSubscription?.unsubscribe()
    }

    fun setGifCallback(callback: GifCallback){
        mGifCallback=callback
    }
}

/*
 * Plays video from the shared MediaManager singleton on a TextureView and drives overlay controls
 * from the playback state. setVideo loads the bean's url, tag, title, cover and length. When the
 * manager reports NORMAL for that url and tag, playOrPause shows the preparing state, creates a
 * fresh texture view and tags the manager before asking it to play or pause.
 * onSurfaceTextureAvailable hands the surface to the manager and registers this view for state,
 * size, buffering and progress callbacks. showToolView and hideTool map each state to control
 * visibility, the screen-on flag and the button icon, with a 2.5 s delayed hide; fullScrren and
 * continueLastSameVideo let a second view attach to a session the manager already holds.
 */
package com.caldazo.pay.android.controller.dynamic.video;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.caldazo.pay.android.R;
import com.caldazo.pay.android.common.view.OnlyToast;
import com.caldazo.pay.android.utils.LogUtils;

/**
 * 使用TextureView播放视频
 */
public class VideoView extends RelativeLayout implements IUIChangeLisentner, TextureView.SurfaceTextureListener, View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    /**
     * Recreated by addSurfaceView on each fresh start; null until the first start, which is why
     * onVideoSizeChange checks it.
     */
    private VideoTextureView textureView;
    private ViewGroup textureViewContainer;
    private ViewGroup topContainer, bottomContainer, centerContainer;
    private SeekBar progressBar;
    private ProgressBar loadingProgressBar, bottomProgressBar;
    private TextView titleTextView, currentTimeTextView, totalTimeTextView, tvNormalPlayNum, tvNormalTime;
    private ImageView startButton, fullscreenButton, backButton, thumbImageView;
    //播放的地址
    protected String videoUrl;
    /**
     * Surface wrapping this view's texture, kept so onSurfaceTextureDestroyed can detach exactly
     * this surface from the manager.
     */
    private Surface mSurface;
    /**
     * When true, the fullscreen button finishes the activity, the back button shows, and the thin
     * bottom progress strip stays hidden.
     */
    private boolean isFullScrren;
    /**
     * Runs the delayed hides on the main thread; removeCallbacksAndMessages(null) cancels every
     * pending one.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private LinearLayout llNormal;
    /**
     * Bean id that the manager compares through isCurrentPlay to decide whether this view owns the
     * current playback.
     */
    private String playTag;//播放标志
    private MediaManager mediaManager;
    protected IVideoBean videoBean;
    /**
     * Set once this view has attached to an existing session; detaching or hiding the view then
     * neither releases nor pauses it.
     */
    private boolean isContinueLastSameVideo;//是否继续最近一次相同的视频
    /**
     * True from a fullscreen click until this view is visible again, so being hidden during the
     * switch does not pause playback.
     */
    private boolean isToFullScrren;

    public VideoView(Context context) {
        super(context);
        initView(context);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    {
        // Instance initializers run before constructor bodies, so mediaManager is ready when
        // initView calls showToolView.
        mediaManager = MediaManager.getInstance();
    }

    private void initView(final Context context) {
        inflate(context, R.layout.mp_video_view, this);
        llNormal = (LinearLayout) findViewById(R.id.llNormal);
        tvNormalPlayNum = (TextView) findViewById(R.id.tvNormalPlayNum);
        tvNormalTime = (TextView) findViewById(R.id.tvNormalTime);
        startButton = (ImageView) findViewById(R.id.start);
        fullscreenButton = (ImageView) findViewById(R.id.fullscreen);
        progressBar = (SeekBar) findViewById(R.id.progress);
        progressBar.setOnSeekBarChangeListener(this);
        currentTimeTextView = (TextView) findViewById(R.id.current);
        totalTimeTextView = (TextView) findViewById(R.id.total);
        bottomContainer = (ViewGroup) findViewById(R.id.layout_bottom);
        textureViewContainer = (RelativeLayout) findViewById(R.id.surface_container);
        topContainer = (ViewGroup) findViewById(R.id.layout_top);
        centerContainer = (ViewGroup) findViewById(R.id.layout_center);
        bottomProgressBar = (ProgressBar) findViewById(R.id.bottom_progressbar);
        titleTextView = (TextView) findViewById(R.id.title);
        backButton = (ImageView) findViewById(R.id.back);
        thumbImageView = (ImageView) findViewById(R.id.thumb);
        loadingProgressBar = (ProgressBar) findViewById(R.id.loading);

        startButton.setOnClickListener(this);
        fullscreenButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        startButton.setVisibility(VISIBLE);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickUiToggle();
            }
        });
        // Starting in NORMAL shows the thumbnail and start button and clears any texture view.
        showToolView(true, NORMAL);
    }

    private void addSurfaceView() {
        // The old texture is removed so each start gets a new surface and a new
        // onSurfaceTextureAvailable call.
        if (textureViewContainer.getChildCount() > 0) {
            textureViewContainer.removeAllViews();
        }
        textureView = new VideoTextureView(getContext());
        textureView.setSurfaceTextureListener(this);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        layoutParams.addRule(CENTER_IN_PARENT);
        textureViewContainer.addView(textureView, layoutParams);
    }

    /**
     * 设置视频资源
     */
    public <T extends IVideoBean> void setVideo(T videoBean) {
        // With a null bean, url and tag are cleared, so a later playOrPause shows the error state
        // again.
        if (videoBean == null) {
            videoUrl = "";
            playTag = "";
            showToolView(true, ERROR);
            return;
        }
        playTag = videoBean.getId();
        this.videoBean = videoBean;
        this.videoUrl = videoBean.getVideoUrl();
        titleTextView.setText(videoBean.getTitle());
        Glide.with(getContext())
                .load(videoBean.getCoverUrl())
                .placeholder(R.mipmap.app)
                .centerCrop()
                .thumbnail(0.1f)
                .into(thumbImageView);
        totalTimeTextView.setText(videoBean.getPlayTime());
        currentTimeTextView.setText("00:00");
    }

    public void relase() {
        // The manager is released only if this view's tag owns the current playback, so releasing
        // one view does not stop another view's video.
        if (videoBean != null && mediaManager.isCurrentPlay(playTag)) {
            mediaManager.relase();
            keepOff();
        }
        showToolView(true, NORMAL);
    }

    public void playOrPause() {
        if (TextUtils.isEmpty(videoUrl)) {
            showToolView(true, ERROR);
            OnlyToast.show("无效的播放地址");
            return;
        }
        // NORMAL means nothing has started yet for this url and tag, so setup is needed; in any
        // other state the manager only toggles.
        int state = mediaManager.getState(videoUrl, playTag);
        if (state == NORMAL) {
            showToolView(true, PREPAREING);
            addSurfaceView();
            mediaManager.setPalyTag(playTag);
        }
        MediaManager.getInstance().palyOrPause(videoUrl, this);
    }

    /**
     * The context must be an Activity, or the cast throws; the same holds for keepOff and the
     * finish calls.
     */
    private void keepOn() {
        ((Activity) getContext()).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    private void keepOff() {
        ((Activity) getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * 全屏时调用
     */
    public void fullScrren() {
        // The flag is set first so that the fullscreen controls are shown. The surface is
        // re-attached before start.
        setIsFullScrren(true);
        // Attaching to the existing session and re-adding the surface comes before start, so
        // playback resumes on this view.
        continueLastSameVideo();
        MediaManager.getInstance().start();
    }

    /**
     * 如果是相同的视频链接地址，继续上次的进度播放
     */
    public void continueLastSameVideo() {
        if (videoBean == null) {
            return;
        } else if (mediaManager.isSameUrl(videoUrl)
                && !TextUtils.isEmpty(mediaManager.getPalyTag())) {
            isContinueLastSameVideo = true;
            // Copying the manager's tag into the bean and into playTag makes later isCurrentPlay
            // checks match this view.
            videoBean.setId(mediaManager.getPalyTag());
            this.playTag = mediaManager.getPalyTag();
            mediaManager.setIUIChangeLisentner(this);
            int state = mediaManager.getState();
            showToolView(true, state);
            delayHide(state);
            // The new texture's availability callback later hands its surface to the manager.
            addSurfaceView();
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // Each new texture gets a new Surface, which replaces the manager's previous display.
        mSurface = new Surface(surface);
        mediaManager.setDisplay(mSurface);
        mediaManager.setIUIChangeLisentner(this);
        int state = mediaManager.getState();
        showToolView(true, state);
        delayHide(state);
        LogUtils.e("VideoView", "   onSurfaceTextureAvailable");
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        LogUtils.e("VideoView", "   onSurfaceTextureSizeChanged");
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // The manager's display is dropped only while it is still this view's surface, so a
        // surface another view set meanwhile (fullscreen and back) is kept. Returning true means
        // this texture is released here and not reused.
        if (mSurface != null) {
            mediaManager.clearDisplay(mSurface);
            mSurface.release();
            mSurface = null;
        }
        surface.release();
        LogUtils.e("VideoView", "   onSurfaceTextureDestroyed");
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.start) {
            playOrPause();
        } else if (id == R.id.fullscreen) {
            // The manager's output is detached before the activity switch; the next view to get a
            // surface sets its own display.
            mediaManager.setDisplay(null);
            if (isFullScrren) {
                ((Activity) getContext()).finish();
            } else {
                isToFullScrren = true;
                Intent intent = new Intent(getContext(), FullScreenVideoActivity.class);
                intent.putExtra("videoBean", this.videoBean);
                getContext().startActivity(intent);
            }
        } else if (id == R.id.back) {
            ((Activity) getContext()).finish();
        }
    }

    @Override
    public void onStateChange(int state) {
        showToolView(true, state);
    }

    @Override
    public void onVideoSizeChange(int videoWidth, int videoHeight) {
        if (textureView != null) {
            textureView.updateSize(videoWidth, videoHeight);
        }
    }

    @Override
    public void onBufferingUpdate(int percent) {
        progressBar.setSecondaryProgress(percent);
    }

    @Override
    public void onProgressChange(int progress, String currentTime, String totalTime) {
        // Only visible bars are updated; a hidden bar catches up on the next callback after it is
        // shown.
        if (progressBar.getVisibility() == VISIBLE) {
            progressBar.setProgress(progress);
            currentTimeTextView.setText(currentTime);
            totalTimeTextView.setText(totalTime);
        }
        if (bottomProgressBar.getVisibility() == VISIBLE) {
            bottomProgressBar.setProgress(progress);
        }
    }

    @Override
    public String getTotalTime() {
        if (videoBean != null) {
            return videoBean.getPlayTime();
        }
        return "";
    }

    private void onClickUiToggle() {
        // Example: while PLAYING with the top bar hidden, a tap shows the controls and schedules a
        // hide; a second tap hides them and cancels that hide.
        int state = mediaManager.getState(videoUrl, playTag);
        if (state == PREPAREING) {//加载中点击无效
            return;
        } else if (state != NORMAL) {
            boolean show = topContainer.getVisibility() != VISIBLE;
            showToolView(show, state);
            // Pending hides are cleared first so an older timer cannot hide controls that were
            // just shown.
            handler.removeCallbacksAndMessages(null);
            if (show) {
                delayHide(state);
            }
        } else {
            playOrPause();
        }
    }

    private void delayHide(final int state) {
        // After 2500 ms the controls are hidden using the state captured here, even if the state
        // changed meanwhile.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                hideTool(false, state);
            }
        }, 2500);
    }

    public void setIsFullScrren(boolean isFullScrren) {
        this.isFullScrren = isFullScrren;
        // Only the switch to true changes the icon; passing false leaves the current icon
        // unchanged.
        if (isFullScrren) {
            fullscreenButton.setImageResource(R.drawable.mp_shrink);
        }
    }

    /**
     * Example with PAUSE and show false: the top and bottom bars hide, the center stays for the
     * play button, the bottom strip shows unless fullscreen, and the thumbnail hides.
     */
    private void hideTool(boolean show, int state) {
        setVisable(topContainer, show);
        setVisable(backButton, isFullScrren);
        setVisable(centerContainer, (show || state == PAUSE));
        setVisable(loadingProgressBar, state == PREPAREING);
        setVisable(startButton, state != PREPAREING);
        setVisable(bottomContainer, (show && (state != NORMAL)));
        // The thin strip shows whenever controls are hidden outside fullscreen, including in
        // NORMAL.
        setVisable(bottomProgressBar, (!show && !isFullScrren));
        setVisable(thumbImageView, state == NORMAL || state == COMPLETE);
    }

    protected void showToolView(boolean show, int state) {
        // Only PLAYING turns the screen-on flag on; PAUSE, ERROR and COMPLETE turn it off, and
        // other states leave it as it is.
        switch (state) {
            case PLAYING:
                keepOn();
                break;
            case PAUSE:
            case ERROR:
            case COMPLETE:
                keepOff();
                break;

        }
        hideTool(show, state);
        switch (state) {
            case PREPAREING:
                break;
            case PLAYING:
                startButton.setImageResource(R.drawable.mp_click_pause_selector);
                // Each PLAYING update schedules another hide, so controls shown on a state change
                // vanish 2.5 s later.
                delayHide(state);
                break;
            case PAUSE:
                startButton.setImageResource(R.drawable.mp_click_play_selector);
                break;
            case ERROR:
                startButton.setImageResource(R.drawable.mp_click_error_selector);
                break;
            case COMPLETE:
                // On completion, pending hides are cancelled and progress is reset, so the
                // controls stay up for a replay.
                handler.removeCallbacksAndMessages(null);
                startButton.setImageResource(R.drawable.mp_click_play_selector);
                progressBar.setProgress(0);
                bottomProgressBar.setProgress(0);
                currentTimeTextView.setText("00:00");
                break;
            case PREPAREED:
                delayHide(state);
                break;

            default:
                // The default covers NORMAL and any unknown state; removing the texture view
                // forces addSurfaceView to build a new one on the next start.
                handler.removeCallbacksAndMessages(null);
                startButton.setImageResource(R.drawable.mp_click_play_selector);
                if (textureViewContainer.getChildCount() > 0) {
                    textureViewContainer.removeAllViews();
                }
                progressBar.setProgress(0);
                progressBar.setSecondaryProgress(0);
                bottomProgressBar.setProgress(0);
                break;
        }
    }

    /**
     * A null view is ignored; false means GONE, not INVISIBLE, so hidden controls take no layout
     * space.
     */
    private void setVisable(View loadingProgressBar, boolean b) {
        if (loadingProgressBar != null) {
            if (b) {
                loadingProgressBar.setVisibility(VISIBLE);
            } else {
                loadingProgressBar.setVisibility(GONE);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Releases only when this view owns the playback and has not attached to continue a
        // session.
        if (!isContinueLastSameVideo && mediaManager.isCurrentPlay(playTag)) {
            relase();
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags seek; setProgress from onProgressChange reports fromUser false, so
        // progress updates do not seek back into the manager.
        if (fromUser && mediaManager.isCurrentPlay(playTag)) {
            mediaManager.setProgress(progress);
        }
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Becoming visible ends the fullscreen switch, so a later hide pauses playback again.
        if (visibility == VISIBLE) {
            isToFullScrren = false;
        } else if (mediaManager.isCurrentPlay(playTag) && !isContinueLastSameVideo&&!isToFullScrren) {
            // Hiding pauses this view's playback unless it attached to an existing session or is
            // switching to fullscreen.
            mediaManager.pause();
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}

/*
 * Shows one video full screen: it takes the IVideoBean from the videoBean intent extra and hands
 * it to a SmallVideoView. The status and navigation bars stay hidden because mHideRunnable is
 * posted again on every system UI visibility change. Playback lives in the shared MediaManager.
 * onPause records its state and pauses it, and onResume and onDestroy restart it only if that
 * state was PLAYING.
 */
package com.caldazo.pay.android.controller.dynamic.video;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.caldazo.pay.android.R;

public class FullScreenVideoActivity extends Activity {
    private IVideoBean videoBean;
    private SmallVideoView videoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen_video);
        videoView = (SmallVideoView) findViewById(R.id.video);

        videoBean = getIntent().getParcelableExtra("videoBean");
        videoView.setVideo(videoBean);
        videoView.fullScrren();

        // Posting applies the flags after onCreate returns; hideBar then re-applies them on every
        // visibility change.
        new Handler().post(mHideRunnable);
        getWindow().getDecorView().setFitsSystemWindows(true);
        hideBar();
    }

    Runnable mHideRunnable = new Runnable() {
        @Override
        public void run() {
            int flag = 0;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                flag = View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION; // hide status and nav bars
            } else {
                flag = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            }
            getWindow().getDecorView().setSystemUiVisibility(flag);
        }
    };

    private void hideBar() {
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                new Handler().post(mHideRunnable);
            }
        });
    }

    /**
     * Clears the display so that the shared player keeps no surface from this activity after it
     * closes.
     */
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        MediaManager.getInstance().setDisplay(null);
    }

    /**
     * Defaults to NORMAL, so a resume with no earlier pause starts nothing.
     */
    private int state;

    @Override
    protected void onPause() {
        super.onPause();
        // The state is read before pausing, so it records PLAYING if the video was running.
        state = MediaManager.getInstance().getState();
        MediaManager.getInstance().pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        reCoverState();
    }

    @Override
    protected void onResume() {
        super.onResume();
        reCoverState();
    }

    private void reCoverState() {
        if (state == IState.PLAYING) {
            MediaManager.getInstance().start();

        }
    }
}

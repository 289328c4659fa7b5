/*
 * Records a short video while the user holds down a press area, and returns the file to the
 * caller. Pressing down starts the recording and a countdown, which ticks every 50 ms on the
 * main-thread handler and moves two progress bars in opposite directions. Lifting the finger keeps
 * the recording, unless it is lifted at or above the top edge of the press area, which cancels it.
 * Recordings of 2 seconds or less are discarded with a toast. A kept recording is passed back with
 * RESULT_OK under "FilePath", and the screen closes.
 */
package com.caldazo.pay.android.controller.message.ui;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.base.BaseActivity;
import com.caldazo.pay.android.preference.I18nPreference;

/**
 * @description  录像
 */
public class RecorderActivity extends BaseActivity {
    private RelativeLayout view;

    static final String TAG = "RecorderActivity";
    /**
     * Screen Y of the press area's top edge. A touch whose raw Y is at or above it counts as a
     * cancel. It stays 0 until the layout has been measured, see init.
     */
    private int pointCancel;
    private ProgressBar progressBar_left;
    private ProgressBar progressBar_right;
    private TextView tvTip;
    private CameraPreviewView cameraPreviewView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this,getLayoutId());
        init();
    }

    protected int getLayoutId(){
        return R.layout.activity_recorder;
    }

    /**
     * Total recording length in milliseconds; at 50 ms per tick the countdown runs 160 ticks.
     */
    private static final long MAX_TIME=8000;//录像时长

    private static final long step=50;//时间递减值
    private boolean isRecordering;
    /**
     * All timed work runs on the main looper, so the runnables can touch views directly; onDestroy
     * clears this handler.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    protected void init() {

        view = (RelativeLayout) findViewById(R.id.view);
        cameraPreviewView = (CameraPreviewView) findViewById(R.id.cameraPreviewView);

        progressBar_left = (ProgressBar) findViewById(R.id.progressBar_left);
        progressBar_right = (ProgressBar) findViewById(R.id.progressBar_right);
        tvTip=(TextView)findViewById(R.id.tvTip);

        // The hint shows for one second on entry, and is hidden then unless a recording has
        // already started.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isRecordering) {
                    tvTip.setVisibility(View.GONE);
                }
            }
        },1000);

        // Reading the position a little later gives the layout time to place the view, since
        // getLocationOnScreen is only meaningful after layout.
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                int [] location=new int[2];
                view.getLocationOnScreen(location);
                pointCancel=location[1];
            }
        },20);

        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        startRec();
                        break;
                    case MotionEvent.ACTION_UP:
                        tvTip.setTextColor(Color.parseColor("#ffffff"));
                        if (isCancel(event)) {
                            cancelRec();
                        } else {
                            endRec();
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        Log.d(TAG, "event = [" + event.getRawY() + "]");
                        if (isCancel(event)) {
                            tvTip.setTextColor(Color.parseColor("#ff0000"));
                            tvTip.setText(I18nPreference.getText("2855"));
                        }else{
                            tvTip.setTextColor(Color.parseColor("#ffffff"));
                            tvTip.setText(I18nPreference.getText("2854"));
                        }
                        break;
                    default:
                        break;
                }
                // Returning true on ACTION_DOWN is what keeps the following move and up events
                // coming to this listener.
                return true;
            }
        });
    }

    private long time;
    private Runnable countTime =new Runnable() {
        @Override
        public void run() {

            // Percent of time still left: at 8000 ms it is 100, so the left bar shows 0 and the
            // right shows 100; at 2000 ms it is 25, giving 75 and 25.
            int percent= (int) (time*100/MAX_TIME);
            progressBar_left.setProgress(100-percent);
            progressBar_right.setProgress(percent);

            // The bars are updated before this check, so the final tick at time 0 shows the left
            // bar full before endRec runs with the full 8000 ms recorded.
            if(time<=0){
                endRec();
                return;
            }
            time-=step;
            // Re-posting itself makes a repeating tick until endRec or cancelRec removes it.
            handler.postDelayed(this,step);

        }
    };

    private void startRec() {

        isRecordering=true;
        tvTip.setVisibility(View.VISIBLE);
        tvTip.setText(I18nPreference.getText("2854"));
        time=MAX_TIME;
        handler.post(countTime);
        cameraPreviewView.startRecord();
    }

    private void endRec(){
        // Elapsed time, counted in ticks rather than wall-clock time. Releasing after 1500 ms
        // gives a diff of about 1500, which is 2000 or less, so the clip is discarded.
        long diff = MAX_TIME - time;
        if (diff<=2000){
            final Toast show = Toast.makeText(this, I18nPreference.getText("2856"), Toast.LENGTH_LONG);
            show.show();
            cancelRec();
            return;
        }
        isRecordering=false;
        tvTip.setVisibility(View.GONE);
        handler.removeCallbacks(countTime);
        cameraPreviewView.endRecord();
        // A failed stop leaves no file; the screen stays open for another try.
        if (cameraPreviewView.getFile() == null) {
            cancelRec();
            return;
        }
        Intent intent=new Intent();
        intent.putExtra("FilePath",cameraPreviewView.getFile());
        setResult(RESULT_OK,intent);
        finish();
    }

    private void cancelRec(){
        isRecordering=false;
        tvTip.setVisibility(View.GONE);
        handler.removeCallbacks(countTime);
        cameraPreviewView.cancelRecord();
        // The bars return to 100 and 0, so a fresh attempt does not show stale progress.
        progressBar_left.setProgress(100);
        progressBar_right.setProgress(0);
    }

    private boolean isCancel(MotionEvent event){
        float y=event.getRawY();
        if(y<=pointCancel){
            return true;
        }else{
            return false;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Leaving the screen, for example going to the background, closes it, so a recording never
        // resumes after onStop.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }
}

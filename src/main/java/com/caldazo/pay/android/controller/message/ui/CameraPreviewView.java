/*
 * Ties the camera to the surface callbacks: surfaceCreated opens it and starts the preview,
 * surfaceDestroyed releases the recorder and then the camera. startRecord needs an open camera and
 * no recording in progress; it unlocks the camera and hands it to a MediaRecorder writing a new
 * cache file. endRecord and cancelRecord stop the recorder, and releaseRecorder locks the camera
 * again so this view owns it for the preview. The file field keeps the last recording for getFile
 * until cancel or a failed stop clears it.
 */
package com.caldazo.pay.android.controller.message.ui;

import android.content.Context;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.File;

/**
 * Shows the back camera and records a short video from it into the app's cache folder. The
 * camera is opened while the surface exists and released with it.
 */
public class CameraPreviewView extends SurfaceView implements SurfaceHolder.Callback {

    private static final String TAG = "CameraPreviewView";

    private Camera camera;
    private MediaRecorder recorder;
    private File file;

    public CameraPreviewView(Context context) {
        this(context, null);
    }

    public CameraPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            camera = Camera.open();
            if (camera != null) {
                // Turns the preview for portrait; the recorder gets the matching 90-degree
                // orientation hint.
                camera.setDisplayOrientation(90);
                camera.setPreviewDisplay(holder);
                camera.startPreview();
            }
        } catch (Exception e) {
            Log.e(TAG, "camera unavailable", e);
            // Drops a half-opened camera, so startRecord later sees null and does nothing.
            releaseCamera();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The recorder goes first because it still uses the camera; releasing it locks the camera
        // before the camera is released.
        releaseRecorder();
        releaseCamera();
    }

    /**
     * Starts recording into a new file; getFile names it.
     */
    public void startRecord() {
        if (camera == null || recorder != null) {
            return;
        }
        // The millisecond timestamp gives every recording its own file name in the cache folder.
        file = new File(getContext().getCacheDir(), "VID_" + System.currentTimeMillis() + ".mp4");
        try {
            // The camera must be unlocked before a MediaRecorder may take it over.
            camera.unlock();
            recorder = new MediaRecorder();
            recorder.setCamera(camera);
            recorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
            recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            recorder.setProfile(CamcorderProfile.get(CamcorderProfile.QUALITY_480P));
            recorder.setOrientationHint(90);
            recorder.setOutputFile(file.getAbsolutePath());
            recorder.setPreviewDisplay(getHolder().getSurface());
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            Log.e(TAG, "recording failed", e);
            releaseRecorder();
        }
    }

    /**
     * Stops recording and keeps the file.
     */
    public void endRecord() {
        if (recorder != null) {
            try {
                // stop throws a RuntimeException when no usable data was recorded, for example
                // when it comes right after start; the partial file is then deleted and getFile
                // returns null.
                recorder.stop();
            } catch (RuntimeException e) {
                Log.e(TAG, "stop failed", e);
                file.delete();
                file = null;
            }
            releaseRecorder();
        }
    }

    /**
     * Stops recording and deletes what was recorded.
     */
    public void cancelRecord() {
        // If the stop already failed, file is null here and nothing more is deleted.
        endRecord();
        if (file != null) {
            file.delete();
            file = null;
        }
    }

    /**
     * The path of the last recording, or null when there is none.
     */
    public String getFile() {
        return file == null ? null : file.getAbsolutePath();
    }

    private void releaseRecorder() {
        if (recorder != null) {
            recorder.reset();
            recorder.release();
            recorder = null;
            if (camera != null) {
                camera.lock();
            }
        }
    }

    private void releaseCamera() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }
}

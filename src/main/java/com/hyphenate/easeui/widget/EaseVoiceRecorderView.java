/*
 * Drives recording from the touch events of the press-to-speak button. A press starts a recorder
 * writing a new AMR file under the app's files dir in "voice". Moves switch the hint by whether
 * the finger is above the button. A release either keeps the file and reports its length in
 * seconds, or deletes it. The recorder, file and start time are shared between these steps, and a
 * null recorder means nothing is recording. The view is visible only while a recording runs.
 */
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.easeui.R;

import java.io.File;

/**
 * Records a voice message while the press-to-speak button is held. Sliding the finger up off the
 * button and releasing cancels; the hint says which will happen.
 */
public class EaseVoiceRecorderView extends LinearLayout {
    /** Hint shown while recording. */
    public static final int HINT_RECORDING = 1;
    /** Hint shown while the finger is above the button (release cancels). */
    public static final int HINT_RELEASE_TO_CANCEL = 2;

    private final TextView hintView;
    /**
     * Defaults come from resources, and setHintText can replace either hint.
     */
    private String recordingHint;
    private String releaseToCancelHint;
    /**
     * Null when no recording runs, including after a failed start.
     */
    private MediaRecorder recorder;
    private File voiceFile;
    private long startTime;

    public interface EaseVoiceRecorderCallback {
        void onVoiceRecordComplete(String voiceFilePath, int voiceTimeLength);
    }

    public EaseVoiceRecorderView(Context context) {
        this(context, null);
    }

    public EaseVoiceRecorderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.ease_widget_voice_recorder, this);
        hintView = (TextView) findViewById(R.id.ease_recording_hint);
        recordingHint = context.getString(R.string.ease_move_up_to_cancel);
        releaseToCancelHint = context.getString(R.string.ease_release_to_cancel);
    }

    /**
     * Any other value of which is ignored.
     */
    public void setHintText(int which, String text) {
        if (which == HINT_RECORDING) {
            recordingHint = text;
        } else if (which == HINT_RELEASE_TO_CANCEL) {
            releaseToCancelHint = text;
        }
    }

    public boolean onPressToSpeakBtnTouch(View v, MotionEvent event, EaseVoiceRecorderCallback callback) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                v.setPressed(true);
                startRecording();
                return true;
            case MotionEvent.ACTION_MOVE:
                // getY is measured from the top of v, so a negative value means the finger is
                // above the button.
                hintView.setText(event.getY() < 0 ? releaseToCancelHint : recordingHint);
                return true;
            case MotionEvent.ACTION_UP:
                v.setPressed(false);
                // The same test as on move, which decides between cancelling and keeping the
                // recording.
                if (event.getY() < 0) {
                    discardRecording();
                } else {
                    int seconds = stopRecording();
                    // A length of 0 means the recording was too short or failed. For example, 800
                    // ms gives 0, so no callback is made and the file is already deleted.
                    if (seconds > 0 && callback != null) {
                        callback.onVoiceRecordComplete(voiceFile.getAbsolutePath(), seconds);
                    }
                }
                return true;
            // ACTION_CANCEL and every other action end up here. The recording is dropped and the
            // event is not consumed.
            default:
                v.setPressed(false);
                discardRecording();
                return false;
        }
    }

    private void startRecording() {
        File dir = new File(getContext().getFilesDir(), "voice");
        dir.mkdirs();
        // Named by the current time in milliseconds, so each press gets a fresh file.
        voiceFile = new File(dir, System.currentTimeMillis() + ".amr");
        try {
            recorder = new MediaRecorder();
            // MediaRecorder requires this order: source, format, encoder, output file, prepare,
            // start. Any other order throws IllegalStateException.
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(voiceFile.getAbsolutePath());
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            e.printStackTrace();
            if (recorder != null) {
                recorder.release();
            }
            recorder = null;
            return;
        }
        // Set only after a successful start, and the measured length is counted from here.
        startTime = SystemClock.elapsedRealtime();
        hintView.setText(recordingHint);
        setVisibility(VISIBLE);
    }

    /** The length in whole seconds; 0 (and no file) when nothing usable was recorded. */
    private int stopRecording() {
        setVisibility(GONE);
        if (recorder == null) {
            return 0;
        }
        // Integer division truncates the time, so 2,999 ms gives 2 and 999 ms gives 0.
        int seconds = (int) ((SystemClock.elapsedRealtime() - startTime) / 1000);
        try {
            // stop throws a RuntimeException when no valid audio was received. That case is
            // counted as 0 seconds.
            recorder.stop();
        } catch (RuntimeException e) {
            seconds = 0;
        }
        recorder.release();
        recorder = null;
        if (seconds <= 0) {
            // A zero length deletes the file, so only recordings of at least one second remain.
            voiceFile.delete();
        }
        return seconds;
    }

    private void discardRecording() {
        // stopRecording already deletes the file for zero lengths. This call deletes it for longer
        // ones, so a cancelled recording leaves no file either way.
        if (stopRecording() > 0) {
            voiceFile.delete();
        }
    }
}

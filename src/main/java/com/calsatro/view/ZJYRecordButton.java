/*
 * Drives a MediaRecorder from the touch events of one button. DOWN creates and starts a recorder
 * that writes to savePath, and MOVE works out again whether the finger has slid far enough up to
 * cancel. UP or CANCEL stops and releases the recorder. recorder is non-null only while a
 * recording runs, and finishRecord returns early when it is null, so a start that failed never
 * reaches stop. savePath is read both when recording starts and when it finishes, so it should not
 * change during a press.
 */
package com.calsatro.view;

import android.content.Context;
import android.media.MediaRecorder;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.calsatro.utils.LCIMLogUtils;

import java.io.File;
import java.io.IOException;

/**
 * 按住说话的录音按钮. Pressing records to the save path; releasing ends the recording and reports
 * the file and its length in whole seconds. Sliding the finger up off the button and releasing
 * there cancels: the file is deleted and nothing is reported. The hint view set by setUpTextView
 * shows what releasing will do.
 */
public class ZJYRecordButton extends Button {
    /**
     * On a density-3 screen the finger must be more than 150 px above the press point for a
     * release to cancel.
     */
    private static final int CANCEL_DISTANCE_DP = 50;

    private TextView hintView;
    private String savePath;
    private RecordEventListener recordEventListener;
    private MediaRecorder recorder;
    private long startTime;
    private float downY;
    /**
     * Set again on every MOVE, so sliding back down before release undoes the cancel.
     */
    private boolean cancel;

    public interface RecordEventListener {
        void onFinishedRecord(String audioPath, int secs);

        void onStartRecord();
    }

    public ZJYRecordButton(Context context) {
        this(context, null);
    }

    public ZJYRecordButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.buttonStyle);
    }

    public ZJYRecordButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setText("按住 说话");
    }

    public void setUpTextView(TextView textView) {
        hintView = textView;
        hintView.setVisibility(View.GONE);
    }

    public void setSavePath(String path) {
        savePath = path;
    }

    public void setRecordEventListener(RecordEventListener listener) {
        recordEventListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                cancel = false;
                setPressed(true);
                startRecord();
                return true;
            case MotionEvent.ACTION_MOVE:
                // downY minus y is positive only when the finger is above the press point; a
                // finger below it never cancels.
                cancel = downY - event.getY() > CANCEL_DISTANCE_DP * getResources().getDisplayMetrics().density;
                showHint(cancel ? "松开手指，取消发送" : "手指上滑，取消发送");
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                // A system CANCEL counts as the user cancelling, so the file is deleted and
                // nothing is reported.
                finishRecord(cancel || event.getAction() == MotionEvent.ACTION_CANCEL);
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void startRecord() {
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(savePath);
            recorder.prepare();
            recorder.start();
        } catch (IOException | RuntimeException e) {
            // No microphone or no permission.
            LCIMLogUtils.logException(e);
            // Released and nulled here, so the coming release only resets the label and hint.
            recorder.release();
            recorder = null;
            showHint("录音失败，请检查录音权限");
            return;
        }
        // Timing starts only after start() has succeeded, so secs measures the recorded span.
        startTime = System.currentTimeMillis();
        setText("松开 发送");
        showHint("手指上滑，取消发送");
        if (recordEventListener != null) {
            recordEventListener.onStartRecord();
        }
    }

    private void finishRecord(boolean cancelled) {
        setText("按住 说话");
        if (hintView != null) {
            hintView.setVisibility(View.GONE);
        }
        if (recorder == null) {
            return;
        }
        boolean saved = true;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // Released right after pressing: nothing was recorded.
            saved = false;
        }
        recorder.release();
        recorder = null;
        // Truncated to whole seconds: a 2.9 s recording reports 2.
        int secs = (int) ((System.currentTimeMillis() - startTime) / 1000);
        if (cancelled || !saved) {
            // The file is deleted both on cancel and when stop failed, and the listener is not
            // called in either case.
            new File(savePath).delete();
        } else if (recordEventListener != null) {
            recordEventListener.onFinishedRecord(savePath, secs);
        }
    }

    private void showHint(String hint) {
        if (hintView != null) {
            hintView.setText(hint);
            hintView.setVisibility(View.VISIBLE);
        }
    }
}

package com.brarilin.tourism.common.widget;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * A hold-to-record button: a press starts the recording and its release completes it, a press
 * shorter than MIN_TIME is reported as too short, and a press on the disabled button as unable.
 * A recording held for MAX_TIME completes by itself.
 */
public class NewRecordView extends TextView {

    public interface TouchViewListener {
        void startRecord();

        void completeVoice(long millisUntilFinished);

        void cancleRecord(boolean isSign);

        void recordTimeShort();

        void unableRecord();
    }

    public static final long MIN_TIME = 1000;
    public static final long MAX_TIME = 60000;

    private TouchViewListener mTouchViewListener;
    private boolean mRecording;
    private long mStartTime;
    private final Runnable mTimeUp = new Runnable() {
        @Override
        public void run() {
            stopRecord(SystemClock.uptimeMillis());
        }
    };

    public NewRecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTouchViewListener(TouchViewListener listener) {
        mTouchViewListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mTouchViewListener == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (!isEnabled()) {
                    mTouchViewListener.unableRecord();
                } else {
                    // Set before the listener, which may disable this button while it is held.
                    mRecording = true;
                    mStartTime = event.getEventTime();
                    postDelayed(mTimeUp, MAX_TIME);
                    mTouchViewListener.startRecord();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                stopRecord(event.getEventTime());
                break;
        }
        return true;
    }

    private void stopRecord(long time) {
        if (!mRecording) {
            return;
        }
        mRecording = false;
        removeCallbacks(mTimeUp);
        long held = time - mStartTime;
        if (held < MIN_TIME) {
            mTouchViewListener.recordTimeShort();
        } else {
            mTouchViewListener.completeVoice(Math.max(0, MAX_TIME - held));
        }
    }
}

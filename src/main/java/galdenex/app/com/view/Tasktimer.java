/*
 * Counts down by hooking the Chronometer's once-per-second tick: initTime sets and shows the
 * seconds left, the inherited start begins the ticks, and each tick lowers the count, rewrites the
 * text and, at zero, stops and notifies.
 */
package galdenex.app.com.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Chronometer;

/**
 * Chronometer that counts its own seconds down to zero, shown as hh:mm:ss, and tells its listener
 * when the time is up.
 */
public class Tasktimer extends Chronometer {
    private long mNextTime;

    private OnTimeCompleteListener mListener;

    Chronometer.OnChronometerTickListener listener = new OnChronometerTickListener() {

        @Override
        public void onChronometerTick(Chronometer chronometer) {
            // One second less per tick; at zero the timer stops and reports once.
            if (mNextTime <= 0) {
                return;
            }
            // Chronometer writes its own elapsed text before calling this listener, so
            // updateTimeText has to run on every tick to put the countdown back.
            mNextTime--;
            updateTimeText();
            if (mNextTime == 0) {
                stop();
                if (mListener != null) {
                    mListener.onTimeComplete();
                }
            }
        }
    };

    public Tasktimer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnChronometerTickListener(listener);
    }

    public Tasktimer(Context context) {
        this(context, null);
    }

    public void setOnTimeCompleteListener(OnTimeCompleteListener listener) {
        this.mListener = listener;
    }

    /**
     * Sets the seconds left.
     */
    public void initTime(long seconds) {
        // For 90 the text shows 00:01:30 at once, and onTimeComplete comes after 90 ticks.
        mNextTime = seconds;
        updateTimeText();
    }

    private void updateTimeText() {
        setText(FormatMiss(mNextTime));
    }

    /**
     * 秒数转化为 时:分:秒
     */
    public String FormatMiss(long time) {
        // For 3725: 3725 / 3600 = 1, 125 / 60 = 2, 3725 % 60 = 5, giving "01:02:05"; 100 hours or
        // more print three hour digits.
        return String.format("%02d:%02d:%02d", time / 3600, (time % 3600) / 60, time % 60);
    }

    public interface OnTimeCompleteListener {
        void onTimeComplete();
    }
}

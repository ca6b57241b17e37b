/*
 * A Chronometer that keeps its own seconds counter and replaces the text on each tick with an
 * HH:MM:SS string from FormatMiss. initTime sets the starting value and shows it, reStart restarts
 * counting from a new or saved value, and onResume/onPause start and stop the ticking.
 */
package galdenex.app.com.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Chronometer;

import java.text.SimpleDateFormat;

public class TasktimerOld extends Chronometer{
    private long mTime;
    private long mNextTime;
    private SimpleDateFormat mTimeFormat;

    private OnTimeCompleteListener mListener;

    Chronometer.OnChronometerTickListener listener=new OnChronometerTickListener(){

        @Override
        public void onChronometerTick(Chronometer chronometer) {
            // Adds one per tick, so the shown time counts up from the starting value rather than
            // from the base's elapsed time.
            mNextTime++;
            updateTimeText();
        }
    };
    public TasktimerOld(Context context, AttributeSet attrs) {
        super(context, attrs);

        mTimeFormat = new SimpleDateFormat("hh:mm:ss");
        setOnChronometerTickListener(listener);
    }
    public TasktimerOld(Context context) {
        super(context);
    }
    public void reStart(long seconds){
        // -1 restarts from the last value set by initTime or reStart(seconds); any other value
        // becomes both the new start and the saved value.
        if(seconds == -1){
            mNextTime = mTime;
        }else{
            mNextTime = seconds;
            mTime = seconds;
        }
        start();
    }

    public void reStart(){
        reStart(-1);
    }

    public void onResume(){
        start();
    }

    public void onPause(){
        stop();
    }

    public void setTimeFormat(String format){
        mTimeFormat = new SimpleDateFormat(format);
    }

    public void setOnTimeCompleteListener(OnTimeCompleteListener listener) {
        this.mListener = listener;
    }

    public void initTime(long seconds){
        mTime = seconds;
        mNextTime = mTime;
        updateTimeText();
    }

    public void initTime(long hour, long min, long sec){
        // Folds the parts into seconds, so 1, 2, 5 gives 3725.
        long seconds = hour*3600 + min*60 +sec;
        initTime(seconds);
    }

    private void updateTimeText(){
        String formatString = FormatMiss(mNextTime);
        setText(formatString);
    }
    /**
     * 秒数转化为 时:分:秒
     *
     * @return
     */
    public String FormatMiss(long time) {
        // For example, 3725 gives 3725/3600 = 1 ("01"), then 125/60 = 2 ("02"), then 125%60 = 5
        // ("05"), so "01:02:05". Hours above 99 print all their digits.
        String hour = time / 3600 > 9 ? time / 3600 + "" : "0" + time / 3600;
        String minute = (time % 3600) / 60 > 9 ? (time % 3600) / 60 + "" : "0" + (time % 3600) / 60;
        String second = (time % 3600) % 60 > 9 ? (time % 3600) % 60 + "" : "0" + (time % 3600) % 60;

        return hour + ":" + minute + ":" + second;
    }

    public interface OnTimeCompleteListener
    {
        void onTimeComplete();
    }
}

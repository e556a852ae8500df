/*
 * Runs a countdown in one-second steps, shown as "MM : SS" in a TextView. start asks the callback
 * how much time is left. A negative value shows the cover at once; otherwise the countdown runs
 * for the smaller of that value and timerMillis. When it finishes, the cover is shown and
 * onFinished is called.
 */
package btc.free.get.crane.control;

import android.os.CountDownTimer;
import android.util.Log;
import android.widget.TextView;

public class PureTimerControl {

    public interface TimerCallback{
        long getTimePassed();
        void onShowCoverView();
        void onShowTimerView();
        void onFinished();
    }

    /**
     * Upper bound on a countdown, in milliseconds; setTimer replaces it.
     */
    private long timerMillis = 15000;
    private CountDownTimer countDownTimer;

    public PureTimerControl(TextView textView,TimerCallback callback){
        this.textView = textView;
        this.callback = callback;
    }

    private TextView textView;
    private TimerCallback callback;

    public void setTimer(long time){
        timerMillis = time;
    }

    public void start(){
        Log.d("Timer",""+callback.getTimePassed());

        // Zero is not negative, so it starts a zero-length countdown that goes straight to
        // onFinish.
        if (callback.getTimePassed()< 0) {
            callback.onShowCoverView();
        }
        else{
            callback.onShowTimerView();
            // E.g. with timerMillis 15000, a remaining time of 9000 gives 9000 ms, while 60000 is
            // cut to 15000.
            long duration = Math.min(timerMillis,callback.getTimePassed());
            Log.d("Timer ","min second: "+callback.getTimePassed());
            // Each start creates a new timer and overwrites this field, so stop cancels only the
            // timer from the latest start.
            countDownTimer = new CountDownTimer(duration,1000) {
                @Override
                public void onTick(long timeleft) {
                    Log.d("Timer", "timeleft " + timeleft);
                    // E.g. timeleft 74500 gives 74 s, so seconds 14 and minutes 1, shown as "01 :
                    // 14"; minutes wrap at 60, so hours are never shown.
                    int seconds = (int) (timeleft / 1000) % 60;
                    int minutes = (int) ((timeleft / (1000 * 60)) % 60);
                    String timerLeftString = formatTwoDigits(minutes) + " : " + formatTwoDigits(seconds);
                    textView.setText(timerLeftString);
                }
                @Override
                public void onFinish() {
                    callback.onShowCoverView();
                    callback.onFinished();
                }
            };
            countDownTimer.start();

        }

    }

    public void stop(){
        if(countDownTimer !=null){
            countDownTimer.cancel();
        }
    }

    public long getTimer(){
        return timerMillis;
    }

    /**
     * Pads single digits with a leading zero; e.g. 7 becomes "07" and 42 stays "42".
     */
    private String formatTwoDigits(int d){
        if(d<10) return "0"+d;
        return ""+d;
    }

}

/*
 * Connects the reward button to a PureTimerControl. The callback supplies the remaining time and
 * records when an ad was watched. The timer's callbacks swap visibility between the cover view and
 * the countdown text. A reward click saves the ad time first and only then starts the timer, so
 * the timer reads the newly saved state.
 */
package btc.free.get.crane.control;

import android.view.View;
import android.widget.TextView;

public class GetMoneyTimerControl {


    /**
     * getTimePassed's result decides in PureTimerControl whether the cover or the countdown
     * appears; a negative value means the cover.
     */
    public interface GetMoneyCallback{
       void saveAdTime();
        long getTimePassed();
    }

    private GetMoneyCallback callback;
    private TextView timerView;
    private View coverView;
    private PureTimerControl timer;


    public GetMoneyTimerControl(TextView timerView, View coverView, GetMoneyCallback callback) {
        this.timerView = timerView;
        this.coverView = coverView;
        this.callback = callback;
        setupTimer();
    }

    private void setupTimer() {
        timer = new PureTimerControl(timerView, new PureTimerControl.TimerCallback() {
            @Override
            public long getTimePassed() {
                return callback.getTimePassed();
            }

            @Override
            public void onShowCoverView() {
                // Cover and timer text are kept mutually exclusive: after either callback exactly
                // one of the two is visible.
                coverView.setVisibility(View.VISIBLE);
                timerView.setVisibility(View.GONE);
            }

            @Override
            public void onShowTimerView() {
                coverView.setVisibility(View.GONE);
                timerView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFinished() {

            }
        });
    }


    public void onGetRewardClicked() {
        // Order matters: start reads getTimePassed, so saving the ad time after it would start the
        // countdown from the old value.
        callback.saveAdTime();
        start();
    }

    public void setTimer(long time) {
        timer.setTimer(time);
    }

    public long getTimer() {
        return timer.getTimer();
    }

    public void start(){
       timer.start();
    }

    public void stop(){
        timer.stop();
    }

}

/*
 * Shows a temporary banner holding a randomly generated id and reward amount, but only while the
 * device has internet access. The banner is hidden after 4500 ms or when tapped.
 */
package btc.free.get.crane.control;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import btc.free.get.crane.App;
import btc.free.get.crane.R;
import btc.free.get.crane.Shit;
import btc.free.get.crane.helper.Constants;
import btc.free.get.crane.helper.Utility;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.text.DecimalFormat;
import java.util.Random;

public class InAppNotificationControl {

    @BindView(R.id.llNotif)
    protected LinearLayout llNotif;

    @BindView(R.id.tvReward)
    protected TextView tvReward;

    private Random random = new Random();
    private static DecimalFormat rewardFormat = new DecimalFormat("#.#####");

    public InAppNotificationControl(LinearLayout notificationView) {

        ButterKnife.bind(this, notificationView);
    }

    public void show() {

        // Without internet the method returns before touching any view, so nothing is shown and no
        // hide task is posted.
        if (!Utility.hasInternet(App.getContext())) {
            return;
        }
        Shit.f();
        llNotif.setVisibility(View.VISIBLE);

        // nextInt(10000) yields 0 to 9999, so the number is 10000 to 19999 and the id string runs
        // from "010000" to "019999", always six characters.
        String id = "0" + (10000 + random.nextInt(10000));
        // nextDouble() lies in [0, 1), so the reward falls in [minPayoutBtc, minPayoutBtc +
        // 0.002).
        double reward =  Constants.minPayoutBtc + random.nextDouble() / 500;

        // The reward is scaled by btcToSatoshi and truncated to int, then inserted with the id
        // into the riched_payout string resource.
        String message = tvReward.getContext().getString(R.string.riched_payout, id, (int) (Constants.btcToSatoshi * reward) + " ctokens");
        tvReward.setText(message);

        // hide the notification again after a short delay
        App.getUIHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Each show posts its own hide task; if show runs twice in quick succession, the
                // first task can hide the second banner before that banner's own 4500 ms have
                // passed.
                llNotif.setVisibility(View.GONE);
            }
        }, 4500);

    }

    @OnClick(R.id.llNotif)
    public void onllNotifClick(){
        llNotif.setVisibility(View.GONE);
    }
}

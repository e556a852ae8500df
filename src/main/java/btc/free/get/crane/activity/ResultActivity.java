/*
 * Shows the reward the user just earned at the top of a scrolling list of ads and credits that
 * reward to the current user. onCreate binds the views and builds the AdAdapter through
 * updateEarnings, which both updates the balance and produces the header text; a recreated
 * screen restores that text and credits nothing. After a 100 ms
 * delay the ad sources are loaded into the adapter and the list container slides down from above
 * the screen. Watching a rewarded ad that returns to onActivityResult credits a further amount and
 * appends a second line to the same header. Tapping the empty space closes the screen, and leaving
 * the screen pushes the balance.
 */
package btc.free.get.crane.activity;

import android.animation.AnimatorSet;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import btc.free.get.crane.App;
import btc.free.get.crane.R;
import btc.free.get.crane.Shit;
import btc.free.get.crane.adapter.AdAdapter;
import btc.free.get.crane.ads.NativeHelper;
import btc.free.get.crane.helper.AnimationFactory;
import btc.free.get.crane.helper.RewardManager;
import btc.free.get.crane.model.AppInfo;
import btc.free.get.crane.model.User;

import butterknife.BindView;
import butterknife.ButterKnife;

import code.junker.JunkProvider;

import java.util.LinkedList;
import java.util.Random;

import solution.great.lib.ads.AdmobRewardHelper;

/**
 * Shows the earned reward together with a list of ads.
 */
public class ResultActivity extends AppCompatActivity {

    public static final String IS_SPIN = "lmfmrewlmd";
    private static final String REWARD_MESSAGE = "rewardMessage";
    private static final String BIG_SPACE = "bigSpace";

    @BindView(R.id.parent_result) protected RelativeLayout parent;
    @BindView(R.id.list_ads) protected RecyclerView adsRecyclerView;
    @BindView(R.id.list_container) protected FrameLayout listContainer;


    private Random rewardRandom = new Random();

    /**
     * Header text for the adapter: replaced on the first credit, then extended by one line for
     * each further credit.
     */
    String rewardMessage = "";
    private Random shuffleRandom = new Random();
    private int pendingIndex = -1;
    private AdAdapter adsAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.result_activity);
        ButterKnife.bind(this);

        Shit.f();
        Shit.f();
        // Prepares the rewarded ad that onRewardClicked later shows from the list.
        AdmobRewardHelper.preload(this);
        if (savedInstanceState != null) {
            // A recreated screen shows the reward it already credited instead of crediting it again.
            rewardMessage = savedInstanceState.getString(REWARD_MESSAGE);
            adsAdapter = new AdAdapter(savedInstanceState.getBoolean(BIG_SPACE), rewardMessage);
        }
        setupAdapter();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(REWARD_MESSAGE, rewardMessage);
        outState.putBoolean(BIG_SPACE, adsAdapter.isBigSpace());
    }

    /**
     * Credits one reward and refreshes the header; spin is true only for the first call from
     * setupAdapter. The first call creates the adapter with the big header; later calls reuse it
     * and redraw row 0.
     */
    private void updateEarnings(boolean spin) {
        double amount = RewardManager.reward();
        if(spin) {
            // The spin credit is half the base reward, so if reward() returns 10, the first credit
            // adds 5 and a later ad reward adds the full 10.
            amount = amount / 2;
        }

        User user = App.getCurrentUser();
        String value = user.increaseRandomBalance(amount);
        // The spin counter is reset on every credit, both the spin and the extra reward.
        user.changeSpinCount(0);
        // The modified user is handed back to App so the new balance and spin count are kept.
        App.setCurrentUser(user);

        Shit.f();

        // A later credit adds a line to the existing text, so the header shows both amounts; the
        // spin credit starts the text afresh.
        if(!spin) {
            rewardMessage += "\n" + getResources().getString(R.string.earned_descr_extra, value);
        } else {
            rewardMessage = getResources().getString(R.string.earned_descr, value);
        }
        if(adsAdapter == null) {
            adsAdapter = new AdAdapter(spin, rewardMessage);
        } else {
            // Switches the header off its big-space layout and redraws only the first item rather
            // than the whole list.
            adsAdapter.setIsBigSpace(false, rewardMessage);
            adsAdapter.notifyItemChanged(0);
        }
    }

    private void setupAdapter() {
        // Must run first: adsAdapter is only created inside updateEarnings (or restored in
        // onCreate), and the listener setup below would fail on a null adapter.
        if (adsAdapter == null) {
            updateEarnings(true);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        adsRecyclerView.setLayoutManager(layoutManager);
        adsRecyclerView.setHasFixedSize(false);
        adsAdapter.setOnAppClickListener(new AdAdapter.OnAppClickListener() {
            @Override
            public void onRewardClicked() {
                AdmobRewardHelper.show(ResultActivity.this);
            }

            @Override
            public void onCustomadClick(String packageId) {
                // A null or empty package id falls back to one fixed store listing.
                if(packageId == null || packageId.length() == 0) {
                    packageId = "great.apps.volume.flash";
                }
                // Opens the store app by market URI; if no app handles it, the same listing is
                // opened as a web page instead.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + packageId)));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + packageId)));
                }
            }
        });

        // Taps on the adapter's empty space close the screen.
        adsAdapter.setOnSpaceTouchListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickDone();
            }
        });

        adsRecyclerView.setAdapter(adsAdapter);
        // The adapter is attached before the ads are loaded, so the list exists, still empty,
        // while the container is hidden.
        scheduleAdLoad();
    }

    /**
     * Loads the ads after a short delay.
     */
    private void scheduleAdLoad() {
        // The 100 ms delay runs the load on the UI thread after onCreate returns.
        adsRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadAds();
            }
        }, 100);
    }

    private void loadAds() {
        Shit.f();

        LinkedList<AppInfo> customAds = new LinkedList<>();
        // Called twice, so the custom list gets two rounds of entries before it is given to the
        // adapter.
        NativeHelper.addCustomAd(customAds);
        NativeHelper.addCustomAd(customAds);
        adsAdapter.setAppInfos(customAds);
        // The other ad networks receive the adapter itself and add to it after the custom entries
        // are set.
        NativeHelper.addStartApp(this, adsAdapter);
        NativeHelper.addApplovin(this, adsAdapter);
        animateListIn();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Runs on every pause, so the balance is pushed even when the user leaves without tapping
        // Done.
        App.pushUserBalance();
    }

    private void animateListIn() {
        listContainer.post(new Runnable() {
            @Override
            public void run() {
                // Posted so the parent has been measured: the container is first moved up by the
                // full parent height, e.g. 1920 px above its place, then slid back down by the
                // same distance.
                listContainer.setY(listContainer.getY() - parent.getHeight());
                adsAdapter.notifyDataSetChanged();
                listContainer.setVisibility(View.VISIBLE);

                AnimatorSet animator = new AnimatorSet();
                animator.playTogether(
                        AnimationFactory.slideDown(listContainer, parent.getHeight())
                );
                // The slide takes 500 ms with easing at both ends.
                animator.setDuration(500);
                animator.setInterpolator(new AccelerateDecelerateInterpolator());
                animator.start();
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 8274 with RESULT_OK credits the extra reward; cancelled or other
        // results leave the balance unchanged.
        if(requestCode == 8274 && resultCode == RESULT_OK) {
            updateEarnings(false);
        }
        JunkProvider.f();
    }

    public void clickDone() {
        // Closes with the tab transition animations instead of the default.
        finish();
        overridePendingTransition(R.anim.tab_activity_transition_in, R.anim.tab_activity_transition_out);
    }

}

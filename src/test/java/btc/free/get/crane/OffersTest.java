/*
 * Robolectric tests drive the offer list screen and the adapter behind it: which offers are
 * listed, how a visited offer pays, and how the screen reacts to losing the network. The tests
 * share offer state, read through AwsApp.getOffers and written back with OffersHelper.update, and
 * the current user's balance from App. Rows are read through the Screens helpers and clicks go
 * through Host. Toasts, started intents and delayed view changes are observed through Robolectric
 * shadows and the main looper. The paying test must click, pause, let real time pass and then
 * resume in that order, because the balance is checked after the screen comes back.
 */
package btc.free.get.crane;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import btc.free.get.crane.activity.OffersActivity;
import btc.free.get.crane.adapter.PayAdapter;
import btc.free.get.crane.helper.Constants;
import btc.free.get.crane.model.PayModel;

import serverconfig.great.app.serverconfig.AwsApp;
import serverconfig.great.app.serverconfig.model.Offer;
import serverconfig.great.app.serverconfig.model.modelhelper.OffersHelper;

/** The offer wall and the offer list; the rules of the list (PayAdapterLogic, PayAdapter). */
@RunWith(RobolectricTestRunner.class)
public class OffersTest {

    @After
    public void tearDown() {
        // JUnit runs @After methods even when a test fails, so Host.reset runs between every pair
        // of tests.
        Host.reset();
    }

    /**
     * Needs an exact URL match among the configured offers; an unknown URL fails the test with an
     * AssertionError naming it instead of returning null.
     */
    private static Offer offer(String url) {
        for (Offer offer : AwsApp.getOffers()) {
            if (offer.getUrl().equals(url)) {
                return offer;
            }
        }
        throw new AssertionError(url);
    }

    /**
     * Walks adapter positions 0 to getItemCount() - 1 in order through Screens.row, so an empty
     * adapter yields an empty list.
     */
    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            titles.add(Screens.text(Screens.row(list, i), R.id.tvTitle));
        }
        return titles;
    }

    @Test
    public void offerWallOpensFromEachEntryAndAnOfferPaysOnlyAfterItsSeconds() throws Exception {
        Activity main = Screens.main();
        // Math.round turns the BTC balance times the satoshi factor into the whole number the
        // toast should print; a product such as 11999.9999 would otherwise print as one satoshi
        // less.
        long satoshi = Math.round(App.getCurrentUser().getBalance() * Constants.btcToSatoshi);
        int toasts = ShadowToast.shownToastCount();
        // Three entry points are used, the menu entry with both flag values and the abOffers view,
        // and each must add one toast, hence toasts + 3.
        Screens.tapMenu(main, false, R.string.offers);
        Screens.tapMenu(main, true, R.string.offers);
        Host.click(main.findViewById(R.id.abOffers));
        assertEquals(toasts + 3, ShadowToast.shownToastCount()); // the stand-in's open
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Balance: " + satoshi + " satoshi"));

        ActivityController<OffersActivity> controller = Host.controller(OffersActivity.class,
                new Intent(Host.context(), OffersActivity.class));
        OffersActivity offers = controller.get();
        // Five offers are expected, numbered in row order: row i's title starts with the
        // offer_number string, then i + 1 and a space.
        List<String> titles = titles(offers.rvItems);
        assertEquals(5, titles.size());
        for (int i = 0; i < 5; i++) {
            assertTrue(titles.get(i).startsWith(offers.getString(R.string.offer_number) + (i + 1) + " "));
        }
        double before = App.getCurrentUser().getBalance();
        View banner = offers.findViewById(R.id.flBallance);
        // The started intent's data string is the offer's URL, which finds the offer and shows it
        // is now marked clicked; the clicked row also leaves the list, so 5 rows become 4.
        Host.click(Screens.row(offers.rvItems, 0));
        assertTrue(offer(shadowOf(offers).getNextStartedActivity().getDataString()).getIsClicked());
        assertEquals(4, offers.rvItems.getAdapter().getItemCount());
        controller.pause().resume(); // back before the offer's 30 s or more: nothing
        assertEquals(before, App.getCurrentUser().getBalance(), 0);
        assertEquals(View.GONE, banner.getVisibility());

        // The minimum time is a private field, so reflection sets it to 1 on every offer.
        Field seconds = Offer.class.getDeclaredField("secondsMustBeSpend");
        seconds.setAccessible(true);
        for (Offer offer : AwsApp.getOffers()) {
            seconds.setInt(offer, 1); // the config asks for 1 s
        }
        // Pausing right after the click, sleeping 1100 ms of real time and resuming gives 100 ms
        // more than the 1 s minimum, so this time the balance must rise and the banner appear.
        Host.click(Screens.row(offers.rvItems, 0));
        controller.pause();
        Thread.sleep(1100);
        controller.resume();
        assertTrue(App.getCurrentUser().getBalance() > before);
        assertEquals(View.VISIBLE, banner.getVisibility());
        // The banner must read the you_got string, an amount of digits, dots or commas, and one of
        // five coin tickers.
        assertTrue(Screens.text(offers.getWindow().getDecorView(), R.id.tvBallance)
                .matches(offers.getString(R.string.you_got) + " [0-9.,]+ (BTC|ETH|BCH|LTC|DOGE)"));
        // After 6900 ms the banner is still shown and 200 ms later it is hidden, which puts its
        // hide delay between 6.9 s and 7.1 s after the reward.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(6900));
        assertEquals(View.VISIBLE, banner.getVisibility());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void offlineShowsTheBannerAndNoOffersLeftShowsTheEmptyView() {
        // Marking every offer clicked and saving it leaves nothing to list, which is what makes
        // the empty view appear below.
        for (Offer offer : AwsApp.getOffers()) {
            offer.setIsClicked(true);
            OffersHelper.update(offer);
        }
        // The current network info is kept for restoring later; setting it to null makes the
        // device look offline before the screen is launched.
        ConnectivityManager connectivity = (ConnectivityManager) Host.context().getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        OffersActivity offers = Host.launch(OffersActivity.class);
        assertEquals(View.VISIBLE, offers.findViewById(R.id.llNoInet).getVisibility());
        assertEquals(0, offers.rvItems.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, offers.findViewById(R.id.emptyView).getVisibility());

        // With the network restored, the CONNECTIVITY_ACTION broadcast is delivered once the
        // looper idles, and the offline banner must then be gone.
        shadowOf(connectivity).setActiveNetworkInfo(online);
        offers.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Host.idle();
        assertEquals(View.GONE, offers.findViewById(R.id.llNoInet).getVisibility());
    }

    @Test
    public void offersShownFourTimesOrClickedAreLeftOutAndEachListingCountsAsShown() {
        // One offer is pushed to a shown count of 4 and another is marked clicked, both saved, so
        // the next listing must skip these two.
        Offer shown = offer("https://example.com/offer/blog");
        shown.setShownCount(4);
        OffersHelper.update(shown);
        Offer clicked = offer("https://example.com/offer/shop");
        clicked.setIsClicked(true);
        OffersHelper.update(clicked);

        List<String> titles = titles(Host.launch(OffersActivity.class).rvItems);
        assertEquals(4, titles.size());
        // Numbering stays consecutive from 1 over the remaining rows, and no title ends with
        // either skipped offer's title.
        for (int i = 0; i < 4; i++) {
            assertTrue(titles.get(i).startsWith(Host.context().getString(R.string.offer_number) + (i + 1) + " "));
            assertFalse(titles.get(i).endsWith(shown.title) || titles.get(i).endsWith(clicked.title));
        }
        // The skipped offer keeps its count of 4, while the guide offer reads 1 after this single
        // listing.
        assertEquals(4, offer("https://example.com/offer/blog").getShownCount());
        assertEquals(1, offer("https://example.com/offer/guide").getShownCount());
    }

    @Test
    public void payAdapterRowTypesAndClicks() {
        // Row clicks and the rate callback append to one list, so the final check covers both
        // which actions fired and their order.
        final List<String> heard = new ArrayList<>();
        PayAdapter adapter = new PayAdapter(new PayAdapter.PayAdapterCallback() {
            @Override
            public void onRated() {
                heard.add("rated");
            }
        });
        // Seven models in this order: miners built from 1 and 2, an offer miner, the first
        // configured custom ad, a rate-us custom, an admob model and a custom model built from the
        // value 5.
        List<PayModel> models = new ArrayList<>(Arrays.asList(PayModel.createMiner(1, "n", "", "", 0),
                PayModel.createMiner(2, "a", "", "", 0), PayModel.createOfferMiner(3, "o", "", "", null, "u"),
                PayModel.createCustomAd(AwsApp.getCustomAds().get(0)), PayModel.createCustom(PayModel.CUSTOM_RATE_US),
                PayModel.createAdmob(), PayModel.createCustom(5)));
        for (final PayModel model : models.subList(0, 3)) {
            model.miner.listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    heard.add(model.miner.title);
                }
            };
        }
        adapter.addPayModel(models);
        // The miners built from 1 and 2 map to different types, and the admob model and the custom
        // built from 5 both map to ADMOB.
        int[] types = {PayAdapter.APPODEAL_OFFER, PayAdapter.ADMOB_OFFER, PayAdapter.OFFER, PayAdapter.CUSTOM_AD,
                PayAdapter.RATE_US, PayAdapter.ADMOB, PayAdapter.ADMOB};
        for (int i = 0; i < types.length; i++) {
            assertEquals(types[i], adapter.getItemViewType(i));
        }

        Activity host = Host.launch(OffersActivity.class);
        // The launched activity supplies the context for a new RecyclerView that shows only this
        // adapter.
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        list.setAdapter(adapter);
        // While the network is flagged as unavailable, the first row's action button is disabled;
        // it is enabled again before the click.
        adapter.networkAvailable(false);
        assertFalse(Screens.row(list, 0).findViewById(R.id.btnAction).isEnabled());
        adapter.networkAvailable(true);
        // Trace: row 0's button records n, and a click on row 2 records o and removes that row, so
        // the custom ad moves up to 2 and the rate-us row to 3. Its button calls onRated and
        // removes it too, so 7 rows become 5. The miner built from 2 is never clicked, hence no a.
        Host.click(Screens.row(list, 0).findViewById(R.id.btnAction));
        Host.click(Screens.row(list, 2));
        assertEquals(PayAdapter.CUSTOM_AD, adapter.getItemViewType(2));
        Host.click(Screens.row(list, 3).findViewById(R.id.btnAction));
        assertEquals(5, adapter.getItemCount());
        assertEquals(Arrays.asList("n", "o", "rated"), heard);
        // The rate-us click also starts an activity whose data begins with the market URL prefix.
        assertTrue(shadowOf(host).getNextStartedActivity().getDataString().startsWith(Constants.MARKET_URL_PREFIX));
    }
}

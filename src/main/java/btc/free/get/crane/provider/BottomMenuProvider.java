/*
 * Builds the ordered list of bottom-menu entries. Each entry pairs a title string, a description
 * string and an icon with a click listener that forwards to one method of the stored callback. Two
 * entries are conditional: the review entry appears only when User.showldShowReviewOption() is
 * true, and the offers entry appears only once the time since install exceeds the server's
 * getTimeNoOffers() value. provide() builds a new list on each call, so both conditions are
 * checked again every time the menu is rebuilt.
 */
package btc.free.get.crane.provider;

import android.view.View;

import btc.free.get.crane.R;
import btc.free.get.crane.activity.MainActivity;
import btc.free.get.crane.adapter.BottomMenuAdapter;
import btc.free.get.crane.model.User;

import java.util.ArrayList;
import java.util.List;

import serverconfig.great.app.serverconfig.AwsApp;
import serverconfig.great.app.serverconfig.helper.AwsAppPreferenceManager;

public class BottomMenuProvider {
    /**
     * Read by every listener when the click happens, not when the list is built, so it must be
     * non-null before any entry is tapped.
     */
    private BottomMenuProviderCallback callback;
    private MainActivity activity;

    /**
     * Host-side receiver of menu taps; each entry built by provide() calls exactly one of these
     * methods.
     */
    public interface BottomMenuProviderCallback {
        void onBalanceClicked();

        void onNewsClicked();

        void onCursClicked();

        void onCryptoRatesClicked();

        void onInfoClicked();

        void onInfoWalletClicked();

        void onInfoCranebitsClicked();

        void onReferralSystemClicked();

        void onReviewSend();

        void onExchangeClicked();

        void onOffersClicked();
    }

    public BottomMenuProvider(BottomMenuProviderCallback callback, MainActivity activity) {

        this.callback = callback;
        this.activity = activity;
    }

    /**
     * Returns a new mutable list in display order: review (optional), balance, exchange, news,
     * rates, referral, offers (optional), wallet info, cranebit info. That gives 7, 8 or 9 entries
     * depending on the two conditions.
     */
    public List<BottomMenuAdapter.Type> provide() {
        List<BottomMenuAdapter.Type> types = new ArrayList<>();


        // Checked first so that, when shown, the review entry heads the list.
        if (User.showldShowReviewOption()) {
            types.add(BottomMenuAdapter.Type.create(R.string.review_title, R.string.review_descr_small, R.drawable.reviewsmenu,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            callback.onReviewSend();
                        }
                    }));
        }
        // The entries from balance to referral are added unconditionally and keep this fixed
        // order.
        types.add(BottomMenuAdapter.Type.create(R.string.balance, R.string.balance_descr, R.drawable.balance,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        callback.onBalanceClicked();
                    }
                }));
        types.add(BottomMenuAdapter.Type.create(R.string.exchange, R.string.exchange_descr, R.drawable.exchange,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        callback.onExchangeClicked();
                    }
                }));
        types.add(BottomMenuAdapter.Type.create(R.string.news, R.string.news_descr, R.drawable.news_menu,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        callback.onNewsClicked();
                    }
                }));

        types.add(BottomMenuAdapter.Type.create(R.string.rates, R.string.rates_descr, R.drawable.exchange_rate,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        callback.onCryptoRatesClicked();
                    }
                }));
        types.add(BottomMenuAdapter.Type.create(R.string.referral_system, R.string.referral_system_descr, R.drawable.share_menu,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        callback.onReferralSystemClicked();
                    }
                }));
        // Strict comparison of elapsed time since install with the server delay; both are taken
        // against System.currentTimeMillis(), so they must be in milliseconds. Example: installed
        // at T with a delay of 86400000, offers appear only when now exceeds T + 86400000, and
        // stay hidden at exactly that moment.
        if (System.currentTimeMillis() - AwsAppPreferenceManager.getInstance().getTimeInstalled() > AwsApp.getServerConfig().getTimeNoOffers()) {
            types.add(BottomMenuAdapter.Type.create(R.string.offers, R.string.offers_descr, R.drawable.offers_menu,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            callback.onOffersClicked();
                        }
                    }));
        }
        // The two info entries always close the list, whichever optional entries were added.
        types.add(BottomMenuAdapter.Type.create(R.string.info_btc_wallet, R.string.info_btc_wallet_descr, R.drawable.purseinfo_mainmenu,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        callback.onInfoWalletClicked();
                    }
                }));
        types.add(BottomMenuAdapter.Type.create(R.string.cranebit_info, R.string.cranebit_info_descr, R.drawable.info_menu,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        callback.onInfoCranebitsClicked();
                    }
                }));
        return types;
    }
}

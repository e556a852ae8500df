/*
 * Builds the drawer menu's entry list, pairing each title and icon with a listener that forwards
 * to the stored callback. The offers entry uses the same install-age check as the bottom menu, so
 * while the server delay and install time are unchanged, both menus show or hide offers together.
 */
package btc.free.get.crane.provider;

import android.view.View;

import btc.free.get.crane.R;
import btc.free.get.crane.adapter.DrawerAdapter;

import java.util.ArrayList;
import java.util.List;

import serverconfig.great.app.serverconfig.AwsApp;
import serverconfig.great.app.serverconfig.helper.AwsAppPreferenceManager;

public class MenuProvider {
    /**
     * Read by every listener when the click happens, so it must be non-null before any drawer
     * entry is tapped.
     */
    private MenuProviderCallback callback;

    public interface MenuProviderCallback {
        void onMainClicked();

        void onNewsClicked();

        void onWithdrawHistoryClicked();

        void onOffersClicked();

        void onSettingsClicked();
    }

    public MenuProvider(MenuProviderCallback callback) {

        this.callback = callback;
    }

    /**
     * Returns a new list of 4 or 5 entries: main, news, withdraw history, offers (optional) and
     * settings, in that order.
     */
    public List<DrawerAdapter.Type> provide() {
        List<DrawerAdapter.Type> types = new ArrayList<>();

        types.add(DrawerAdapter.Type.create(R.string.main, R.drawable.home,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        callback.onMainClicked();
                    }
                }));
        types.add(DrawerAdapter.Type.create(R.string.news, R.drawable.vkladka_news,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        callback.onNewsClicked();
                    }
                }));
        types.add(DrawerAdapter.Type.create(R.string.withdraw_history, R.drawable.history_vkladka,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        callback.onWithdrawHistoryClicked();
                    }
                }));
        // Offers appear only when the elapsed milliseconds since install strictly exceed the
        // server delay; at exactly the delay the entry is still left out.
        if (System.currentTimeMillis() - AwsAppPreferenceManager.getInstance().getTimeInstalled() > AwsApp.getServerConfig().getTimeNoOffers()) {
            types.add(DrawerAdapter.Type.create(R.string.offers, R.drawable.vkladka_offers,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            callback.onOffersClicked();
                        }
                    }));
        }

        // Settings is added last, whether or not offers was included.
        types.add(DrawerAdapter.Type.create(R.string.settings, R.drawable.settings_menu,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        callback.onSettingsClicked();
                    }
                }));
        return types;
    }
}

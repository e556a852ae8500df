/*
 * Loads one native ad from AppLovin or StartApp and adds it to the top of an AdAdapter, or hands a
 * StartApp ad to a callback. It also picks one custom ad from the server config to append to a
 * list. Adapter changes and callbacks are posted to the App UI handler, so they run on the main
 * thread even when the SDK replies on another thread. The static lastIndex and random are shared
 * by every addCustomAd call, which lets each call avoid the previous pick.
 */
package btc.free.get.crane.ads;

import android.content.Context;

import btc.free.get.crane.App;
import btc.free.get.crane.adapter.AdAdapter;
import btc.free.get.crane.model.AppInfo;

import com.applovin.nativeAds.AppLovinNativeAd;
import com.applovin.nativeAds.AppLovinNativeAdLoadListener;
import com.applovin.sdk.AppLovinSdk;
import com.startapp.android.publish.ads.nativead.NativeAdDetails;
import com.startapp.android.publish.ads.nativead.NativeAdPreferences;
import com.startapp.android.publish.ads.nativead.StartAppNativeAd;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

import serverconfig.great.app.serverconfig.AwsApp;
import serverconfig.great.app.serverconfig.model.CustomAd;

public class NativeHelper {

    /**
     * Index chosen by the previous addCustomAd call, or -1 before the first call. It may refer to
     * a different list than the one the next call uses.
     */
    private static int lastIndex = -1;
    private static Random random = new Random();

    public static void addApplovin(final Context context, final AdAdapter adapter) {
        // Asks for a single ad. An empty result or a failed load adds nothing.
        AppLovinSdk.getInstance(context).getNativeAdService().loadNativeAds(1, new AppLovinNativeAdLoadListener() {
            @Override
            public void onNativeAdsLoaded(List<AppLovinNativeAd> list) {
                if (list.size() <= 0) {
                    return;
                }

                final AppLovinNativeAd ad = list.get(0);
                App.getUIHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        AppInfo appInfo = AppInfo.createApplovin(ad);

                        adapter.addAppInfoToBeginning(appInfo);
                    }
                });

            }

            @Override
            public void onNativeAdsFailedToLoad(int errorCode) {

            }
        });
    }

    public static void addStartApp(final Context context, final AdAdapter adapter) {
        // Kept final so the listener can read the loaded ads back from it.
        final StartAppNativeAd nativeAd = new StartAppNativeAd(context);

        final AdEventListener listener = new AdEventListener() {
            @Override
            public void onReceiveAd(Ad ad) {
                ArrayList<NativeAdDetails> ads = nativeAd.getNativeAds();
                if (ads.size() <= 0) {
                    return;
                }

                final NativeAdDetails nativeAdDetails = ads.get(0);

                App.getUIHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        // The impression is sent on the main thread just before the ad is
                        // inserted.
                        nativeAdDetails.sendImpression(context);
                        AppInfo appInfo = AppInfo.createStartApp(nativeAdDetails);

                        adapter.addAppInfoToBeginning(appInfo);
                    }
                });
            }

            @Override
            public void onFailedToReceiveAd(Ad ad) {

            }
        };

        // Asks for a single ad and has the SDK download its bitmaps itself.
        NativeAdPreferences nativeAdPreferences = new NativeAdPreferences()
                .setAdsNumber(1)                // Load one ad
                .setAutoBitmapDownload(true)
                .setPrimaryImageSize(2);

        nativeAd.loadAd(nativeAdPreferences, listener);
    }

    /**
     * The same load as the adapter version, but the ad goes to callback instead of becoming an
     * AppInfo. callback must not be null.
     */
    public static void addStartApp(final Context context, final OnStartappCallback callback) {
        final StartAppNativeAd nativeAd = new StartAppNativeAd(context);

        final AdEventListener listener = new AdEventListener() {
            @Override
            public void onReceiveAd(Ad ad) {
                ArrayList<NativeAdDetails> ads = nativeAd.getNativeAds();
                if (ads.size() <= 0) {
                    return;
                }

                final NativeAdDetails nativeAdDetails = ads.get(0);

                App.getUIHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        nativeAdDetails.sendImpression(context);
                        callback.onLoaded(nativeAdDetails);
                    }
                });
            }

            @Override
            public void onFailedToReceiveAd(Ad ad) {

            }
        };

        NativeAdPreferences nativeAdPreferences = new NativeAdPreferences()
                .setAdsNumber(1)                // Load one ad
                .setAutoBitmapDownload(true)
                .setPrimaryImageSize(2);

        nativeAd.loadAd(nativeAdPreferences, listener);
    }

    /**
     * Adds an AdMob entry to the end of the list, with nothing loaded here.
     */
    public static void addAdmobAd(LinkedList<AppInfo> appInfos) {
        appInfos.add(AppInfo.createAdmob());
    }

    public static void addCustomAd(LinkedList<AppInfo> appInfos) {
        // The "crypto" list is preferred. With 0 or 1 entries the full list is used instead. With
        // 2 or 3 the full list replaces it half the time (nextInt(2) == 0). With 4 or more it is
        // always kept. Example: 3 crypto ads gives a 50% chance of picking from the full list.
        List<CustomAd> customAds = AwsApp.getCustomAds("crypto");
        if (customAds.size() <= 1) {
            customAds = AwsApp.getCustomAds();
        } else {
            if (customAds.size() <= 3) {
                if(new Random().nextInt(2) == 0) {
                    customAds = AwsApp.getCustomAds();
                }
            }
        }
        // Nothing is added when the chosen list is empty.
        if (customAds.size() <= 0) {
            return;
        }
        int size = customAds.size();
        int index = random.nextInt(size);
        // Skip this app's own ad and the one shown last time
        if(customAds.get(index).packageName.equalsIgnoreCase(App.getContext().getPackageName())) {
            // Steps back one place, wrapping from 0 to size - 1. Example: with size 4 and index 0,
            // index becomes 3. With a single ad the index stays 0.
            if(index > 0) {
                --index;
            } else {
                index = size - 1;
            }
        }
        if(index == lastIndex) {
            if(index > 0) {
                --index;
            } else {
                index = size - 1;
            }
            // A step back onto this app's own ad steps once more, past it.
            if(customAds.get(index).packageName.equalsIgnoreCase(App.getContext().getPackageName())) {
                index = index > 0 ? index - 1 : size - 1;
            }
        }
        // The final pick is saved so the next call can skip it.
        lastIndex = index;

        appInfos.add(AppInfo.createCustomAd(customAds.get(index)));
    }

    public interface OnStartappCallback {
        void onLoaded(NativeAdDetails startAppAd);
    }
}

/*
 * Robolectric tests of ad placement. One test builds NewsAdapter feeds of blank articles over
 * AwsApp's custom ads and compares the resulting row-type strings. The other forces NativeHelper's
 * lastIndex to -1 before each pair of picks, then checks each pair against ad categories and the
 * app's own package name. Host.reset runs after each test.
 */
package btc.free.get.crane;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;

import com.prof.rssparser.Article;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import btc.free.get.crane.adapter.NewsAdapter;
import btc.free.get.crane.ads.NativeHelper;
import btc.free.get.crane.model.AppInfo;

import serverconfig.great.app.serverconfig.AwsApp;
import serverconfig.great.app.serverconfig.model.CustomAd;

/** Rules under the news feed and the reward: where the news feed puts its ads, which custom ad NativeHelper picks. */
@RunWith(RobolectricTestRunner.class)
public class AdRulesTest {

    @After
    public void tearDown() {
        Host.reset();
    }

    /** The row types of a feed of n articles: 0 article, 1 ad. */
    private static String rows(int n, List<CustomAd> ads) {
        List<Article> articles = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            articles.add(new Article());
        }
        NewsAdapter adapter = new NewsAdapter(articles, ads);
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            rows.append(adapter.getItemViewType(i));
        }
        return rows.toString();
    }

    @Test
    public void newsFeedPutsOneAdAfterEverySixthArticleWhileAdsLast() {
        assertEquals("00000", rows(5, AwsApp.getCustomAds()));
        // With 19 articles, ads follow the 6th, 12th and 18th articles, giving 6+1+6+1+6+1+1 = 22
        // rows. This case needs at least three custom ads.
        assertEquals("0000001000000100000010", rows(19, AwsApp.getCustomAds()));
        // A one-ad list stops insertion after the first ad: 13 articles give 6+1+7 = 14 rows.
        assertEquals("00000010000000", rows(13, AwsApp.getCustomAds().subList(0, 1)));
        // A null ad list yields article rows only.
        assertEquals("0000000", rows(7, null));
    }

    private static CustomAd[] twoPicks() {
        // Every pair starts from the same forced lastIndex of -1, so earlier iterations cannot
        // carry over through that field.
        Host.setStatic(NativeHelper.class, "lastIndex", -1);
        LinkedList<AppInfo> picked = new LinkedList<>();
        NativeHelper.addCustomAd(picked);
        NativeHelper.addCustomAd(picked);
        assertEquals(2, picked.size());
        return new CustomAd[]{picked.get(0).customAd, picked.get(1).customAd};
    }

    @Test
    public void customAdPickSkipsOwnAppAndLastPickAndPrefersFourCryptoAds() {
        List<CustomAd> all = AwsApp.getCustomAds();
        for (CustomAd ad : all) {
            ad.category = "crypto";
        }
        // Index 4 becomes the only non-crypto ad and index 1 takes this app's package name. The 40
        // pairs must therefore avoid index 4, the first pick must not be the own app, and the two
        // picks must differ.
        all.get(4).category = "tools";
        all.get(1).packageName = Host.context().getPackageName();
        for (int i = 0; i < 40; i++) {
            CustomAd[] picks = twoPicks();
            assertEquals("crypto", picks[0].category);
            assertEquals("crypto", picks[1].category);
            assertNotEquals(Host.context().getPackageName(), picks[0].packageName);
            assertNotSame(picks[0], picks[1]);
        }

        for (CustomAd ad : all) {
            ad.category = "tools";
        }
        // Second case: only index 0 stays crypto, and the ten pairs are checked just for holding
        // two different ads.
        all.get(0).category = "crypto";
        for (int i = 0; i < 10; i++) {
            CustomAd[] picks = twoPicks();
            assertNotSame(picks[0], picks[1]);
        }
    }
}

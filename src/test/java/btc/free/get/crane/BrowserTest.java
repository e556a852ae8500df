/*
 * Drives the rates screen and the in-app browser through the Host helpers and Robolectric's
 * WebView shadow, checking the URL each screen last loaded. The shadow keeps no history, so each
 * test pushes every loaded page into it before pressing back; this gives back an earlier entry to
 * return to. Host.reset after each test clears the cached user and preference instance.
 */
package btc.free.get.crane;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebChromeClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import btc.free.get.crane.activity.RatesActivity;
import btc.free.get.crane.activity.WebViewActivity;

/**
 * The rates screen and the in-app browser. Robolectric's WebView keeps no history of its own: each page
 * it shows is recorded with pushEntryToHistory.
 */
@RunWith(RobolectricTestRunner.class)
public class BrowserTest {
    /**
     * Prefix of the coin pages the rates screen loads; the coin name is appended, as in the
     * bitcoin and litecoin pages asserted below.
     */
    private static final String COIN = "https://www.worldcoinindex.com/coin/";
    private static final String URL = "https://example.com/page";

    @After
    public void tearDown() {
        Host.reset();
    }

    @Test
    public void ratesFromTheBottomMenuLoadTheChosenCoinShareWalkBackAndClose() throws Exception {
        Screens.allowShare();
        Activity main = Screens.main();
        Screens.tapMenu(main, false, R.string.rates);
        // Host.follow launches whatever the main screen recorded as started, so the cast fails if
        // the rates item opened another screen.
        RatesActivity rates = (RatesActivity) Host.follow(main);
        ShadowWebView web = shadowOf(rates.webView);
        // On creation the rates screen loads the bitcoin page first.
        assertEquals(COIN + "bitcoin", web.getLastLoadedUrl());
        // Records the bitcoin page in the shadow history so the later back press has an entry to
        // return to.
        web.pushEntryToHistory(web.getLastLoadedUrl());
        // The test expects spinner position 3 to load the litecoin page.
        Screens.pick(rates.nice_spinner, 3);
        assertEquals(COIN + "litecoin", web.getLastLoadedUrl());
        web.pushEntryToHistory(web.getLastLoadedUrl());

        Host.click(rates.findViewById(R.id.abShare));
        // Share sends the last loaded page, litecoin, not the first one.
        assertEquals(COIN + "litecoin", Screens.shared(rates));

        // With two history entries, back returns to the bitcoin page instead of finishing the
        // activity.
        rates.onBackPressed();
        assertEquals(COIN + "bitcoin", rates.webView.getOriginalUrl());
        assertFalse(rates.isFinishing());
        // Close finishes the screen even though a back press would still have stayed in the
        // history.
        Host.click(rates.abClose);
        assertTrue(rates.isFinishing());
    }

    @Test
    public void pageShowsTitleOrUrlAndProgressSharesWalksBackAndCloses() throws Exception {
        Screens.allowShare();
        // The "TITLE" extra fills the header; "url" fills the subtitle and is the page loaded.
        WebViewActivity page = (WebViewActivity) Host.launch(new Intent(Host.context(), WebViewActivity.class)
                .putExtra("url", URL).putExtra("TITLE", "A page"));
        ShadowWebView web = shadowOf(page.webView);
        assertEquals("A page", page.abName.getText().toString());
        assertEquals(URL, page.abNameUrl.getText().toString());
        assertEquals(URL, web.getLastLoadedUrl());

        // Progress reaches the screen through the chrome client, called here by hand because the
        // shadow WebView loads nothing.
        WebChromeClient chrome = web.getWebChromeClient();
        // Below 100 the progress bar shows; at 100 it is hidden.
        chrome.onProgressChanged(page.webView, 40);
        assertEquals(View.VISIBLE, page.pbProcessing.getVisibility());
        chrome.onProgressChanged(page.webView, 100);
        assertEquals(View.GONE, page.pbProcessing.getVisibility());

        Host.click(page.findViewById(R.id.abShare));
        assertEquals(URL, Screens.shared(page));

        // Records the first page so the back presses below can return to it.
        web.pushEntryToHistory(URL);
        // The client returns true and loads the link in the same WebView itself, as the last
        // loaded URL shows.
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(page.webView, URL + "/next"));
        assertEquals(URL + "/next", web.getLastLoadedUrl());
        web.pushEntryToHistory(URL + "/next");
        // The first back returns within the history; the second, with one entry left, finishes the
        // screen.
        Host.click(page.findViewById(R.id.abBack));
        assertEquals(URL, page.webView.getOriginalUrl());
        assertFalse(page.isFinishing());
        Host.click(page.findViewById(R.id.abBack));
        assertTrue(page.isFinishing());

        // Without a "TITLE" extra the header falls back to the URL.
        page = (WebViewActivity) Host.launch(new Intent(Host.context(), WebViewActivity.class).putExtra("url", URL));
        assertEquals(URL, page.abName.getText().toString());
        Host.click(page.abClose);
        assertTrue(page.isFinishing());
    }
}

/*
 * Runs the news screen against the stub server, which serves the shipped feeds at the settings
 * URL. It checks the list, the ad row, opening an article, feed choice by region and the error
 * state. loaded waits on the progress overlay, because a feed's result reaches the screen only
 * while the main looper runs. The last test starts its own HTTP server to build a feed and records
 * which image paths the list requests. tearDown restores the default locale because the region
 * test changes it for the whole process.
 */
package btc.free.get.crane;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.prof.rssparser.Article;
import com.prof.rssparser.Parser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import btc.free.get.crane.activity.NewsFeedActivity;
import btc.free.get.crane.activity.WebViewActivity;
import btc.free.get.crane.adapter.NewsAdapter;

import stubs.server.StubServer;

/** The news feed, as the server replacement serves the shipped feeds (stubs/server/news) at the setting's URL. */
@RunWith(RobolectricTestRunner.class)
public class NewsFeedTest {
    /**
     * A new stub server for each test: started in setUp, stopped in tearDown.
     */
    private StubServer server;
    /**
     * Read when the test instance is created, before any test changes it.
     */
    private final Locale locale = Locale.getDefault();

    @Before
    public void setUp() throws IOException {
        server = Host.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
        Locale.setDefault(locale);
        Host.reset();
    }

    /** Waits until the feed that the screen asked for has loaded or failed. */
    private static void loaded(final NewsFeedActivity news) throws Exception {
        // Expects the overlay to become GONE on success and on failure alike; if it never hides,
        // the wait fails after five seconds.
        Host.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return news.rlProgress.getVisibility() == View.GONE;
            }
        });
    }

    /**
     * Text of the title view in the given adapter row.
     */
    private static String title(NewsFeedActivity news, int row) {
        return Screens.text(Screens.row(news.rvItems, row), R.id.tvTitle);
    }

    @Test
    public void newsFromTheMainMenuListsTheShippedFeedWithAnAdAfterTheSixth() throws Exception {
        Activity main = Screens.main();
        Screens.tapMenu(main, false, R.string.news);
        NewsFeedActivity news = (NewsFeedActivity) Host.follow(main);
        loaded(news);
        assertEquals(View.VISIBLE, news.rvItems.getVisibility());
        // Eight rows: seven articles, with an ad at position 6 after the sixth article.
        assertEquals(8, news.rvItems.getAdapter().getItemCount());

        View first = Screens.row(news.rvItems, 0);
        assertEquals("Bitcoin holds above its monthly average", Screens.text(first, R.id.tvTitle));
        // trim allows for whitespace around the rendered description.
        assertEquals("The price stayed above the 30-day average for a third week.", Screens.text(first, R.id.tvDescr).trim());
        assertEquals("Bitcoin, Markets", Screens.text(first, R.id.tvTags));
        // Only part of the formatted time is checked, so the exact format is not fixed by the
        // test.
        assertTrue(Screens.text(first, R.id.tvTime).contains("18"));
        assertEquals("Regulators publish draft rules for crypto exchanges", title(news, 5));
        assertEquals("Dogecoin community funds a new wallet release", title(news, 7));
        // The ad row opens a store listing rather than an article.
        Host.click(Screens.row(news.rvItems, 6));
        assertTrue(shadowOf(news).getNextStartedActivity().getDataString().startsWith("market://details?id=com.example."));

        // Tapping an article opens the browser with its title in the header and its link beneath.
        Host.click(first);
        WebViewActivity page = (WebViewActivity) Host.follow(news);
        assertEquals("Bitcoin holds above its monthly average", page.abName.getText().toString());
        assertEquals("https://example.com/en/news/1", page.abNameUrl.getText().toString());
    }

    @Test
    public void ruRegionReadsTheRussianFeedsAFeedThatIsMissingShowsTheErrorUntilOneLoads() throws Exception {
        // A Russian default locale is expected to make the screen choose the Russian feeds.
        Locale.setDefault(new Locale("ru", "RU"));
        NewsFeedActivity news = Host.launch(NewsFeedActivity.class);
        loaded(news);
        assertEquals("Биткоин держится выше месячного среднего", title(news, 0));

        // The feed at spinner position 1 holds two articles.
        Screens.pick(news.spinner, 1);
        loaded(news);
        assertEquals(2, news.rvItems.getAdapter().getItemCount());
        assertEquals("Майнеры биткоина обновляют оборудование", title(news, 1));

        // The feed at position 2 fails to load: the error shows and the list hides.
        Screens.pick(news.spinner, 2);
        loaded(news);
        assertEquals(View.VISIBLE, news.tvError.getVisibility());
        assertEquals(View.GONE, news.rvItems.getVisibility());

        // Switching back to a feed that loads hides the error again, so the error does not
        // persist.
        Screens.pick(news.spinner, 0);
        loaded(news);
        assertEquals(View.GONE, news.tvError.getVisibility());
        assertEquals(View.VISIBLE, news.rvItems.getVisibility());
        assertEquals(8, news.rvItems.getAdapter().getItemCount());
    }

    /**
     * Item 1 has an enclosure and an inline image, item 2 an inline image only, item 3 a relative inline image and no
     * date, item 4 an inline image without a source; the server notes what is fetched.
     */
    @Test
    public void anArticlesOwnImageWinsOverItsInlineImageWhichResolvesAgainstItsLink() throws Exception {
        // A concurrent list, because the server's handler thread adds paths while the test thread
        // reads them.
        final List<String> served = new CopyOnWriteArrayList<>();
        // Port 0 lets the system pick a free loopback port, and base uses the port actually bound;
        // backlog 0 takes the system default.
        HttpServer images = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        final String base = "http://127.0.0.1:" + images.getAddress().getPort();
        images.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                served.add(exchange.getRequestURI().getPath());
                // Every path gets this same feed body. Only the feed request uses it; for image
                // requests the point is that their paths are recorded.
                byte[] body = ("<rss version=\"2.0\"><channel><item><title>One</title><enclosure url=\"" + base
                        + "/img/1.png\" type=\"image/png\"/><description><![CDATA[<img src=\"" + base + "/img/inline1.png\"/>]]>"
                        + "</description><pubDate>Mon, 14 Dec 2026 10:00:00 +0000</pubDate></item><item><title>Two</title>"
                        + "<description><![CDATA[<img src=\"" + base + "/img/inline2.png\"/>]]></description>"
                        + "<pubDate>Mon, 14 Dec 2026 10:00:00 +0000</pubDate></item><item><title>Three</title><link>" + base
                        + "/news/3</link><description><![CDATA[<img src=\"/img/inline3.png\"/>]]></description></item>"
                        + "<item><title>Four</title><description><![CDATA[<img alt=\"none\"/>]]></description>"
                        + "<pubDate>Mon, 14 Dec 2026 10:00:00 +0000</pubDate></item></channel></rss>").getBytes("UTF-8");
                // The body length is known up front, so it is sent as a fixed content length.
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
                exchange.close();
            }
        });
        images.start();
        try {
            final List<Article> articles = new ArrayList<>();
            // The parser runs directly so its four articles can be handed to the list; the wait
            // runs the main looper until all of them arrive.
            Parser parser = new Parser();
            parser.onFinish(new Parser.OnTaskCompleted() {
                @Override
                public void onTaskCompleted(ArrayList<Article> list) {
                    articles.addAll(list);
                }

                @Override
                public void onError() {
                }
            });
            parser.execute(base + "/feed");
            Host.await(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return articles.size() == 4;
                }
            });
            // A real news screen supplies the list. Waiting for its own feed first keeps that
            // result from replacing the adapter swapped in next.
            NewsFeedActivity news = Host.launch(NewsFeedActivity.class);
            loaded(news);
            news.rvItems.setAdapter(new NewsAdapter(articles, null));
            // Row 2, item Three, has no date and shows an empty time.
            assertEquals("", Screens.text(Screens.row(news.rvItems, 2), R.id.tvTime));
            // Item Four, whose image has no source, still gets its row.
            assertEquals("Four", title(news, 3));
            // Waits for the images the rows load: item one's enclosure, item two's inline image,
            // and item three's relative path resolved against its link.
            Host.await(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return served.contains("/img/1.png") && served.contains("/img/inline2.png")
                            && served.contains("/img/inline3.png");
                }
            });
            // Item one's inline image is never fetched because its enclosure takes precedence.
            assertFalse(served.contains("/img/inline1.png"));
        } finally {
            // stop(0) shuts the server down without waiting for open exchanges.
            images.stop(0);
        }
    }
}

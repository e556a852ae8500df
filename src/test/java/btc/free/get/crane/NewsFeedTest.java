package btc.free.get.crane;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;
import android.net.Uri;
import android.view.View;

import com.prof.rssparser.Parser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import btc.free.get.crane.activity.NewsFeedActivity;
import btc.free.get.crane.activity.WebViewActivity;

/**
 * J7: the news feed. The app names its public feed host; a shadow of the RSS stand-in's execute
 * sends the URL's path to a local server instead, which the stand-in then downloads for real.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = NewsFeedTest.LocalFeed.class, instrumentedPackages = "com.prof.rssparser")
public class NewsFeedTest {
    static final List<String> asked = new CopyOnWriteArrayList<>();
    static final List<String> served = new CopyOnWriteArrayList<>();
    static String base;
    private HttpServer server;
    private final Locale locale = Locale.getDefault();

    @Implements(value = Parser.class, isInAndroidSdk = false)
    public static class LocalFeed {
        @RealObject
        Parser parser;

        @Implementation
        protected void execute(String url) {
            asked.add(url);
            reflector(Execute.class, parser).execute(base + Uri.parse(url).getPath());
        }
    }

    @ForType(Parser.class)
    interface Execute {
        @Direct
        void execute(String url);
    }

    /** Seven items; the first has tags and an enclosure, each has an image in its text. A "bitkoin" path fails. */
    @Before
    public void setUp() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String path = exchange.getRequestURI().getPath();
                served.add(path);
                StringBuilder rss = new StringBuilder("<?xml version=\"1.0\"?><rss version=\"2.0\"><channel>");
                for (int i = 1; i <= 7; i++) {
                    rss.append("<item><title>Story ").append(i).append("</title><link>https://example.com/s").append(i)
                            .append("</link><pubDate>Mon, 15 Jan 2024 10:00:00 +0000</pubDate>").append(i > 1 ? ""
                            : "<category>Bitcoin</category><category>Markets</category><enclosure url=\"" + base
                            + "/img/1.png\" type=\"image/png\"/>").append("<description><![CDATA[<p>Text ").append(i)
                            .append(" <img src=\"").append(base).append("/img/inline").append(i).append(".png\"/></p>]]>")
                            .append("</description></item>");
                }
                byte[] body = rss.append("</channel></rss>").toString().getBytes("UTF-8");
                exchange.sendResponseHeaders(path.contains("bitkoin") ? 500 : 200, body.length);
                exchange.getResponseBody().write(body);
                exchange.close();
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void tearDown() {
        server.stop(0);
        asked.clear();
        served.clear();
        Locale.setDefault(locale);
        Host.reset();
    }

    private static void await(final NewsFeedActivity news, final boolean failed) throws Exception {
        Host.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return failed ? news.tvError.getVisibility() == View.VISIBLE : news.rvItems.getAdapter() != null;
            }
        });
    }

    @Test
    public void newsFromTheBottomMenuListsArticlesWithAnAdAfterTheSixth() throws Exception {
        Activity main = Screens.main();
        Screens.tapMenu(main, false, R.string.news);
        NewsFeedActivity news = (NewsFeedActivity) Host.follow(main);
        await(news, false);
        assertEquals("https://crypto-news.space/en/feed/", asked.get(0));
        assertEquals(View.GONE, news.rlProgress.getVisibility());
        assertEquals(8, news.rvItems.getAdapter().getItemCount());

        View first = Screens.row(news.rvItems, 0);
        assertEquals("Story 1", Screens.text(first, R.id.tvTitle));
        assertEquals("Text 1", Screens.text(first, R.id.tvDescr).trim());
        assertEquals("Bitcoin, Markets", Screens.text(first, R.id.tvTags));
        assertTrue(Screens.text(first, R.id.tvTime).contains("15"));
        Host.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return served.contains("/img/1.png") && served.contains("/img/inline2.png");
            }
        });
        assertFalse(served.contains("/img/inline1.png"));

        assertEquals("Story 6", Screens.text(Screens.row(news.rvItems, 5), R.id.tvTitle));
        assertEquals("Story 7", Screens.text(Screens.row(news.rvItems, 7), R.id.tvTitle));
        Host.click(Screens.row(news.rvItems, 6));
        assertTrue(shadowOf(news).getNextStartedActivity().getDataString().startsWith("market://details?id=com.example."));

        Host.click(first);
        WebViewActivity page = (WebViewActivity) Host.follow(news);
        assertEquals("Story 1", page.abName.getText().toString());
        assertEquals("https://example.com/s1", page.abNameUrl.getText().toString());
    }

    @Test
    public void ruRegionReadsTheRussianFeedAndAFailedCategoryShowsTheError() throws Exception {
        Locale.setDefault(new Locale("ru", "RU"));
        NewsFeedActivity news = Host.launch(NewsFeedActivity.class);
        await(news, false);
        assertEquals("https://crypto-news.space/feed/", asked.get(0));

        Screens.pick(news.spinner, 1);
        await(news, true);
        assertEquals("https://crypto-news.space/category/bitkoin/feed/", asked.get(1));
        assertEquals(View.GONE, news.rvItems.getVisibility());
        assertEquals(View.GONE, news.rlProgress.getVisibility());
    }
}

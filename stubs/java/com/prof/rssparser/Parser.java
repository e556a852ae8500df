// Stand-in for the RSS parser library (not served): a working replacement that downloads an RSS 2.0 feed off the
// main thread and reads its items; the listener set with onFinish hears the result on the main thread.
package com.prof.rssparser;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.Xml;

import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class Parser {
    private OnTaskCompleted listener;

    /**
     * The listener may be set after execute: the result is posted to the main thread, so it is
     * read there when the download is done.
     */
    public void onFinish(OnTaskCompleted listener) {
        this.listener = listener;
    }

    public void execute(final String url) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                ArrayList<Article> articles = null;
                try {
                    articles = download(url);
                } catch (IOException | XmlPullParserException e) {
                    Log.w("Parser", "feed " + url + " failed: " + e);
                }
                final ArrayList<Article> result = articles;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener == null) {
                            return;
                        }
                        if (result != null) {
                            listener.onTaskCompleted(result);
                        } else {
                            listener.onError();
                        }
                    }
                });
            }
        }).start();
    }

    private static ArrayList<Article> download(String url) throws IOException, XmlPullParserException {
        Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute();
        try {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            return parse(response.body().byteStream());
        } finally {
            response.close();
        }
    }

    static ArrayList<Article> parse(InputStream in) throws IOException, XmlPullParserException {
        XmlPullParser xml = Xml.newPullParser();
        xml.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
        xml.setInput(in, null);
        SimpleDateFormat dateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss Z", Locale.US);
        ArrayList<Article> articles = new ArrayList<>();
        Article article = null;
        for (int event = xml.getEventType(); event != XmlPullParser.END_DOCUMENT; event = xml.next()) {
            String name = xml.getName();
            if (event == XmlPullParser.END_TAG && "item".equals(name) && article != null) {
                articles.add(article);
                article = null;
            } else if (event != XmlPullParser.START_TAG) {
                continue;
            } else if ("item".equals(name)) {
                article = new Article();
            } else if (article == null) {
                continue;
            } else if ("title".equals(name)) {
                article.title = xml.nextText().trim();
            } else if ("link".equals(name)) {
                article.link = xml.nextText().trim();
            } else if ("description".equals(name)) {
                article.description = xml.nextText();
            } else if ("category".equals(name)) {
                article.categories.add(xml.nextText().trim());
            } else if ("pubDate".equals(name)) {
                try {
                    article.pubDate = dateFormat.parse(xml.nextText().trim());
                } catch (ParseException e) {
                    Log.w("Parser", "unreadable pubDate: " + e.getMessage());
                }
            } else if ("enclosure".equals(name) || "media:content".equals(name) || "media:thumbnail".equals(name)) {
                String type = xml.getAttributeValue(null, "type");
                String imageUrl = xml.getAttributeValue(null, "url");
                if (article.image == null && imageUrl != null && imageUrl.length() > 0
                        && (type == null || type.startsWith("image"))) {
                    article.image = imageUrl;
                }
            }
        }
        return articles;
    }

    public interface OnTaskCompleted {
        void onTaskCompleted(ArrayList<Article> list);

        void onError();
    }
}

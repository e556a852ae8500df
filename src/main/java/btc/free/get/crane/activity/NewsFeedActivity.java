/*
 * Shows a news RSS feed as a list, with a spinner that picks the category to load. Each loadFeed
 * builds the feed URL from the category and the region check, shows the progress panel, and starts
 * a new Parser. The parser's callbacks either fill the list with a fresh NewsAdapter or show the
 * error text. Both callbacks compare against feedParser, so a slower, earlier request cannot
 * overwrite the screen. Adapter clicks open a custom ad's store page or an article in
 * WebViewActivity.
 */
package btc.free.get.crane.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import btc.free.get.crane.App;
import btc.free.get.crane.R;
import btc.free.get.crane.Shit;
import btc.free.get.crane.adapter.NewsAdapter;
import btc.free.get.crane.helper.UIHelper;
import btc.free.get.crane.helper.Utility;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prof.rssparser.Article;
import com.prof.rssparser.Parser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import org.angmarch.views.NiceSpinner;

import serverconfig.great.app.serverconfig.AwsApp;
import serverconfig.great.app.serverconfig.helper.LocalHelper;

public class NewsFeedActivity extends BaseActivity {

    /**
     * Replaced with a new instance on every successful load.
     */
    private NewsAdapter newsAdapter;
    /** The latest load's parser: an earlier category's feed that arrives later is dropped. */
    private Parser feedParser;
    private String[] newsCategories;

    @BindView(R.id.abBack)
    public ImageView abBack;
    @BindView(R.id.rvItems)
    public RecyclerView rvItems;
    @BindView(R.id.pbProgress)
    public RelativeLayout rlProgress;
    @BindView(R.id.tvError)
    public TextView tvError;
    @BindView(R.id.vMargin)
    protected View vMargin;
    @BindView(R.id.spinner)
    public NiceSpinner spinner;

    @Override
    protected void inflateLayout() {
        // Lets content draw under the status bar; the colour call exists only from API 21.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        if (Build.VERSION.SDK_INT >= 21)
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.statusBarColor));
        setContentView(R.layout.news_feed);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding needs the content view in place, and inflateLayout is the only place in this
        // class that sets it.
        ButterKnife.bind(this);
        Shit.f();
        newsCategories = getResources().getStringArray(R.array.news_array);
        Utility.setDrawableColor(abBack,App.getContext().getResources().getColor(R.color.iconColor));
        if (Build.VERSION.SDK_INT >= 21)
            vMargin.getLayoutParams().height = UIHelper.getStatusBarHeight();

        setupCategorySpinner();

        // The first load uses the empty category, the same as spinner position 0.
        loadFeed("");
    }

    private void setupCategorySpinner() {
        // The spinner gets a modifiable copy of the category array rather than the fixed-size list
        // that Arrays.asList returns.
        List<String> dataset = new LinkedList<>(Arrays.asList(getResources().getStringArray(R.array.news_array)));
        spinner.attachDataSource(dataset);
        Shit.f();
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Positions 1 to 6 map to category path segments and position 0 loads the
                // unfiltered feed; any other position leaves the current list in place. The order
                // follows the entries of news_array.
                switch (position) {
                    case 0:
                        loadFeed("");
                        break;
                    case 1:
                        loadFeed("bitkoin/");
                        break;
                    case 2:
                        loadFeed("efir/");
                        break;
                    case 3:
                        loadFeed("kriptovalyuty/");
                        break;
                    case 4:
                        loadFeed("trejding/");
                        break;
                    case 5:
                        loadFeed("biznes/");
                        break;
                    case 6:
                        loadFeed("zakon/");
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void loadFeed(String category) {
        // A new layout manager is set on each load, replacing the previous one.
        LinearLayoutManager layoutManager = new LinearLayoutManager(rvItems.getContext(), LinearLayoutManager.VERTICAL, false);
        rvItems.setLayoutManager(layoutManager);
        rvItems.setHasFixedSize(true);
        Shit.f();

        // Only the progress panel stays visible until a callback for this load runs.
        rlProgress.setVisibility(View.VISIBLE);
        rvItems.setVisibility(View.GONE);
        tvError.setVisibility(View.GONE);

        // A non-empty category gets a "category/" prefix and the empty one stays empty. For
        // "biznes/" the URL is news_base_url + "category/biznes/feed/" when isRuRegion() is true,
        // and news_base_url + "en/category/biznes/feed/" otherwise. The empty category gives
        // news_base_url + "feed/" or + "en/feed/".
        String categoryParam = category;
        if (category != null && category.length() > 0)
            categoryParam = "category/" + category;

        String rssUrl;
        if (LocalHelper.isRuRegion())
            rssUrl = getString(R.string.news_base_url) + categoryParam + "feed/";
        else
         rssUrl = getString(R.string.news_base_url) + "en/" + categoryParam + "feed/";

        final Parser parser = new Parser();
        // Recording this parser as the newest before it starts makes every earlier parser's
        // callbacks fail the identity check.
        feedParser = parser;
        parser.execute(rssUrl);
        parser.onFinish(new Parser.OnTaskCompleted() {

            @Override
            public void onTaskCompleted(ArrayList<Article> list) {
                // A result from a parser that a later loadFeed replaced is ignored, so quick
                // category switches show only the last choice.
                if (parser != feedParser) {
                    return;
                }

                rvItems.setVisibility(View.VISIBLE);
                rlProgress.setVisibility(View.GONE);
                // Each result gets a new adapter that carries the articles together with the
                // custom ads from AwsApp.
                newsAdapter = new NewsAdapter(list, AwsApp.getCustomAds());
                newsAdapter.setOnAdapterClick(new NewsAdapter.OnAdapterClick() {
                    @Override
                    public void onCustomadClick(String packageName) {
                        // A null or empty package falls back to a fixed default package.
                        if (packageName == null || packageName.length() == 0)
                            packageName = "great.apps.volume.flash";
                        try {
                            // The market: scheme opens a store app; if no app handles it, the
                            // ActivityNotFoundException leads to the web store page for the same
                            // package.
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
                        } catch (ActivityNotFoundException anfe) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                        }
                    }

                    @Override
                    public void onArticle(String link, String title) {
                        Intent intent = new Intent(NewsFeedActivity.this, WebViewActivity.class);
                        // The extras use the keys "url" and "TITLE", so the receiving activity has
                        // to read exactly these.
                        intent.putExtra("url", link);
                        intent.putExtra("TITLE", title);
                        startActivity(intent);
                    }
                });
                rvItems.setAdapter(newsAdapter);
            }

            @Override
            public void onError() {

                // The error view change is posted to the UI handler. The newest-parser check runs
                // inside the posted runnable, so it also sees any loadFeed started before the
                // runnable runs.
                App.getUIHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        if (parser != feedParser) {
                            return;
                        }

                        rlProgress.setVisibility(View.GONE);
                        rvItems.setVisibility(View.GONE);
                        tvError.setVisibility(View.VISIBLE);
                    }
                });
            }
        });
    }

    @OnClick(R.id.abBack)
    public void abBackClick() {
        onBackPressed();
    }

}

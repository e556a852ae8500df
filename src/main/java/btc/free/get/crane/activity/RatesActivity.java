/*
 * Shows a coin price page in a WebView, with a spinner that picks which of five coins to load and
 * an animated progress bar that tracks page loads. currentUrl holds the page for the selected
 * coin: spinner clicks replace it and reload, and the share button sends it out. Links clicked
 * inside the page load in the same WebView, and the back key walks that WebView's history before
 * leaving the activity.
 */
package btc.free.get.crane.activity;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import btc.free.get.crane.R;
import btc.free.get.crane.Shit;
import btc.free.get.crane.helper.Utility;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.Arrays;
import java.util.LinkedList;

import org.angmarch.views.NiceSpinner;

import solution.great.lib.helper.GreatSmartBanner;

public class RatesActivity extends AppCompatActivity  {

    /**
     * The URL last set by the spinner, starting at the first entry; sharing sends this value, not
     * any page reached by following links inside the WebView.
     */
    private String currentUrl;

    @BindView(R.id.webView)
    public WebView webView;
    @BindView(R.id.pbProgress)
    public RelativeLayout rlProgress;
    @BindView(R.id.pbProcessing)
    public ProgressBar pbProcessing;
    @BindView(R.id.abClose)
    public ImageView abClose;
    @BindView(R.id.nice_spinner)
    public NiceSpinner nice_spinner;
    @BindView(R.id.flAdLayout)
    protected FrameLayout flAdLayout;

    public static final String URL = "url";
    public static final String TITLE = "TITLE";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rates);

        ButterKnife.bind(this);
        Shit.f();
        currentUrl = "https://www.worldcoinindex.com/coin/bitcoin";
        // The order must match the switch positions in the click listener below.
        LinkedList<String> dataset = new LinkedList<>(Arrays.asList("Bitcoin", "Ethereum", "Bitcoin Cash", "Litecoin", "Dogecoin"));
        nice_spinner.attachDataSource(dataset);
        nice_spinner.addOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each position maps to a fixed URL; an unmatched position leaves currentUrl
                // unchanged and simply reloads it.
                switch (position) {
                    case 0:
                        currentUrl = "https://www.worldcoinindex.com/coin/bitcoin";
                        break;
                    case 1:
                        currentUrl = "https://www.worldcoinindex.com/coin/Ethereum";
                        break;
                    case 2:
                        currentUrl = "https://www.worldcoinindex.com/coin/bitcoincash";
                        break;
                    case 3:
                        currentUrl = "https://www.worldcoinindex.com/coin/litecoin";
                        break;
                    case 4:
                        currentUrl = "https://www.worldcoinindex.com/coin/dogecoin";
                        break;
                }
                loadCurrentUrl();
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            public void onProgressChanged(WebView view, int progress) {
                super.onProgressChanged(view, progress);

                // Below 100 the bar is shown. Its value is animated up to the report, or restarted
                // from 0 when a new load reports less than the current value.
                if(progress< 100) {
                    pbProcessing.setVisibility(View.VISIBLE);
                    // Example: with the bar at 40, a report of 70 animates from 40 to 70 over 200
                    // ms; with the bar at 90, a new load reporting 10 animates from 0 to 10. An
                    // equal value starts no animation.
                    if(progress>pbProcessing.getProgress()) {
                        ObjectAnimator animation = ObjectAnimator.ofInt(pbProcessing, "progress", progress);
                        animation.setDuration(200);
                        animation.setInterpolator(new DecelerateInterpolator());
                        animation.start();
                    } else if(progress<pbProcessing.getProgress()) {
                        ObjectAnimator animation = ObjectAnimator.ofInt(pbProcessing, "progress", 0, progress);
                        animation.setDuration(200);
                        animation.setInterpolator(new DecelerateInterpolator());
                        animation.start();
                    }
                } else {
                    // progress will be 100 when loading complete
                    pbProcessing.setVisibility(View.GONE);
                }
            }
        });
        Shit.f();

        WebSettings webSettings = webView.getSettings();
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);

        webSettings.setJavaScriptEnabled(true);

        webView.setWebViewClient(new WebViewClient() {
            // Loading the URL here and returning true keeps navigation inside this WebView instead
            // of handing it to a browser, which is what lets onBackPressed step back through it.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

        smartBanner = GreatSmartBanner.createBanner(flAdLayout);

        // Loads the default coin page after the clients and settings above are in place, so the
        // first load already reports progress.
        loadCurrentUrl();
    }

    private void loadCurrentUrl() {
        webView.loadUrl(currentUrl);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick(R.id.abShare)
    public void shareClicked() {
        Utility.shareUrl(this, currentUrl);
    }

    @OnClick(R.id.abClose)
    public void onabCloseClick() {
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back steps through in-page history first, and only when none is left does the activity
        // close.
        if(webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    private GreatSmartBanner smartBanner;

}

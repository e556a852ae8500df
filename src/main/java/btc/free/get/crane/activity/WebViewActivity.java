/*
 * Shows one web page in a WebView, with a toolbar, a load progress bar and a banner ad. onCreate
 * reads the address and an optional title from the starting Intent and fills the toolbar texts. It
 * then sets up the progress animation and the WebView, starts loading, and creates the banner
 * inside flAdLayout. The address is kept in a field for the share button. Back presses step
 * through the WebView's history before leaving the screen.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import btc.free.get.crane.R;
import btc.free.get.crane.Shit;
import btc.free.get.crane.helper.Utility;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import code.junker.JunkProvider;

import solution.great.lib.helper.GreatSmartBanner;

public class WebViewActivity extends AppCompatActivity {


    @BindView(R.id.webView)
    public WebView webView;
    @BindView(R.id.pbProgress)
    public RelativeLayout rlProgress;
    @BindView(R.id.pbProcessing)
    public ProgressBar pbProcessing;
    @BindView(R.id.abClose)
    public ImageView abClose;
    @BindView(R.id.abName)
    public TextView abName;

    /**
     * Intent extra key for the page address; whoever starts this activity puts the address under
     * it.
     */
    public static final String URL ="url";

    @BindView(R.id.abNameUrl)
    public TextView abNameUrl;

    private String url;

    @BindView(R.id.flAdLayout)
    protected FrameLayout flAdLayout;
    private GreatSmartBanner smartBanner;

    /**
     * Intent extra key for an optional toolbar title.
     */
    public static final String TITLE = "TITLE";



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.graph_activity);
        // Must follow setContentView, because binding looks the annotated views up in the layout
        // just set; every BindView field is null before this call.
        ButterKnife.bind(this);


        JunkProvider.f();
        url = getIntent().getStringExtra(URL);
        String title = getIntent().getStringExtra(TITLE);
        // A null or empty title falls back to the address, so the toolbar shows the address
        // instead of nothing.
        if(title != null && title.length() > 0){
            abName.setText(title);
        } else {
            abName.setText(url);
        }
        Shit.f();
        abNameUrl.setText(url);


        webView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int progress)
            {
                super.onProgressChanged(view, progress);
                // Below 100 the bar stays visible and animates over 200 ms: from 40 to 70 it runs
                // 40 to 70, and from 80 down to 10 (a new page starting) it restarts from 0 to 10.
                // An equal value starts no animation.
                if (progress < 100)
                {
                    pbProcessing.setVisibility(View.VISIBLE);
                    if (progress > pbProcessing.getProgress()) {
                        ObjectAnimator animation = ObjectAnimator.ofInt (pbProcessing, "progress", progress);
                        animation.setDuration (200);
                        animation.setInterpolator (new DecelerateInterpolator());
                        animation.start ();
                    } else if(progress < pbProcessing.getProgress()){
                        ObjectAnimator animation = ObjectAnimator.ofInt(pbProcessing, "progress", 0, progress);
                        animation.setDuration (200);
                        animation.setInterpolator (new DecelerateInterpolator());
                        animation.start ();
                    }

                }
                else
                {
                    // At 100 the page is done and the bar is removed from the layout.
                    pbProcessing.setVisibility(View.GONE);
                }
            }
        });

        WebSettings settings = webView.getSettings();
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls (true);
        settings.setDisplayZoomControls (false);
        settings.setJavaScriptEnabled(true);
        // Every followed link is loaded in this same WebView, and returning true tells the WebView
        // the navigation was handled here.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });



        // Loading starts only after the settings and both clients are in place, so the first page
        // already uses them.
        webView.loadUrl(url);
        smartBanner = GreatSmartBanner.createBanner(flAdLayout);

    }


    @Override
    protected void onResume() {
        super.onResume();
    }


    @OnClick(R.id.abShare)
    public void shareClicked() {
        Utility.shareUrl(this, url);
    }

    @OnClick(R.id.abBack)
    public void onBackBtnClick(){
        // Goes through onBackPressed, so the toolbar back arrow also steps back through page
        // history.
        onBackPressed();
    }


    @OnClick(R.id.abClose)
    public void onabCloseClick(){
        // Leaves at once, even when the WebView still has history.
        finish();
    }

    @Override
    public void onBackPressed()
    {
        Shit.f();
        // History goes first; the activity only closes when there is no page left to go back to.
        if(webView.canGoBack())
            webView.goBack();
        else
            super.onBackPressed();
    }
}

package btc.free.get.crane.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import btc.free.get.crane.App;
import btc.free.get.crane.R;
import btc.free.get.crane.Shit;
import btc.free.get.crane.helper.Utility;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import serverconfig.great.app.serverconfig.AwsApp;

public class InfoWalletActivity extends AppCompatActivity {

    /**
     * Set in onCreate before any click handler can run, so onBtnInstallClick always sees a
     * non-empty value.
     */
    private String packageId;
    @BindView(R.id.abBack)
    public ImageView abBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wallet_info_activity);
        ButterKnife.bind(this);
        tintBackIcon();
        Shit.f();
        packageId = AwsApp.getServerConfig().customPropery;
        // Both null and empty config values fall back, so the link below never ends with an empty
        // id.
        if (packageId == null || packageId.length() == 0) {
            packageId = "portable.bitcoin.wallet";
        }
    }

    private void tintBackIcon() {
        int color = App.getContext().getResources().getColor(R.color.iconColor);
        Utility.setDrawableColor(abBack, color);
    }

    @OnClick(R.id.btnInstall)
    public void onBtnInstallClick() {
        Intent marketIntent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + packageId));
        startActivity(marketIntent);
    }

    @OnClick(R.id.abBack)
    public void abBackClick() {
        onBackPressed();
    }
}

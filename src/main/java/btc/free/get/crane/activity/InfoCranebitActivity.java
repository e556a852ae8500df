/*
 * Shows the static screen from cranebit_info_activity, whose only control is a back arrow tinted
 * with iconColor that does the same as the system back action.
 */
package btc.free.get.crane.activity;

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

public class InfoCranebitActivity extends AppCompatActivity {

    @BindView(R.id.abBack)
    public ImageView abBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cranebit_info_activity);
        // bind must come before tintBackIcon, because abBack stays null until ButterKnife fills
        // it.
        ButterKnife.bind(this);  Shit.f();
        tintBackIcon();
    }

    private void tintBackIcon() {
        // The color is read from the application context's resources rather than from this
        // activity.
        int color = App.getContext().getResources().getColor(R.color.iconColor);
        Utility.setDrawableColor(abBack, color);
    }

    @OnClick(R.id.abBack)
    public void abBackClick() {
        onBackPressed();
    }
}

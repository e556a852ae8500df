/*
 * Shows the current user's balance in five coins and a USD total on a screen drawn under the
 * status bar, with the pie chart handed to a PieChartController. onCreate sets the window flags,
 * inflates the layout, binds the annotated fields and only then fills them, because every later
 * step reads those fields. Closing by the close icon or by the back key finishes the activity with
 * a slide-down exit animation.
 */
package btc.free.get.crane.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import btc.free.get.crane.App;
import btc.free.get.crane.R;
import btc.free.get.crane.Shit;
import btc.free.get.crane.control.PieChartController;
import btc.free.get.crane.helper.UIHelper;
import btc.free.get.crane.helper.Utility;
import btc.free.get.crane.model.User;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.PieChart;

public class MyBalanceActivity extends AppCompatActivity {

    @BindView(R.id.abClose)
    public ImageView abClose;
    @BindView(R.id.tv1BTC)
    public TextView tv1BTC;
    @BindView(R.id.tv1ETH)
    public TextView tv1ETH;
    @BindView(R.id.tv1BCH)
    public TextView tv1BCH;
    @BindView(R.id.tv1LTC)
    public TextView tv1LTC;
    @BindView(R.id.tv1DOGE)
    public TextView tv1DOGE;
    @BindView(R.id.tvTotal)
    public TextView tvTotal;
    @BindView(R.id.vMargin)
    protected View vMargin;
    @BindView(R.id.chart1)
    protected PieChart mChart;
    /**
     * Built from mChart once per onCreate and kept for the activity's lifetime.
     */
    private PieChartController pieChartController;

    /**
     * The two layout flags let content draw behind the status bar; setStatusBarColor exists only
     * from API 21, hence the version check.
     */
    private void applyWindowStyle() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        if (Build.VERSION.SDK_INT >= 21)
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.statusBarColor));
        Shit.f();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyWindowStyle();
        setContentView(R.layout.balance_activity);
        ButterKnife.bind(this);
        showBalances();
    }

    private void showBalances() {
        pieChartController = new PieChartController(mChart);
        // On API 21 and up the spacer takes the status bar's height, so the views below it are not
        // hidden under the bar. The spacer is changed before the first layout pass, so no extra
        // layout request is needed.
        if (Build.VERSION.SDK_INT >= 21)
            vMargin.getLayoutParams().height = UIHelper.getStatusBarHeight();
        Shit.f();
        User user = App.getCurrentUser();
        // Each line reads "<amount> <coin> ~ <usd> USD", with the amount formatted by
        // formatCryptMax and the USD value by format.
        tv1BTC.setText(Utility.formatCryptMax(user.getBalanceBTC()) + " " + "BTC" + " ~ " + Utility.format(user.getBalanceBTCinUsd()) + " USD");
        tv1ETH.setText(Utility.formatCryptMax(user.getBalanceETH()) + " " + "ETH" + " ~ " + Utility.format(user.getBalanceETHinUsd()) + " USD");
        tv1BCH.setText(Utility.formatCryptMax(user.getBalanceBCH()) + " " + "BCH" + " ~ " + Utility.format(user.getBalanceBCHinUsd()) + " USD");
        tv1LTC.setText(Utility.formatCryptMax(user.getBalanceLTC()) + " " + "LTC" + " ~ " + Utility.format(user.getBalanceLTCinUsd()) + " USD");
        tv1DOGE.setText(Utility.formatCryptMax(user.getBalanceDOGE()) + " " + "DOGE" + " ~ " + Utility.format(user.getBalanceDOGEinUsd()) + " USD");
        tvTotal.setText("Total Balance: " + Utility.format(user.getUserBalanceInUSD()) + " USD");
    }

    @OnClick(R.id.abClose)
    public void abBackClick() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // overridePendingTransition comes right after finish so that it applies to this closing
        // transition: the screen beneath stays still while this one slides down.
        this.finish();
        overridePendingTransition(R.anim.no_change, R.anim.slide_down_info);
    }

}

/*
 * Draws the user's per-coin balances as a percentage pie chart with MPAndroidChart. setupChart
 * sizes and styles the chart, then refreshData adds one slice for each coin worth more than 0.01
 * USD, each tagged with an integer code and its color. The center text shows the total USD
 * balance. Selecting a slice switches it to that coin's own balance, found through the stored
 * code, and clearing the selection restores the total. update rebuilds the data from the current
 * user.
 */
package btc.free.get.crane.control;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

import btc.free.get.crane.App;
import btc.free.get.crane.R;
import btc.free.get.crane.Shit;
import btc.free.get.crane.helper.UIHelper;
import btc.free.get.crane.helper.Utility;
import btc.free.get.crane.model.User;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.ArrayList;

public class PieChartController implements OnChartValueSelectedListener {

    public static final String FIAT_REQ = "USD,EUR,RUB";
    public static final String CRYPTO_REQ = "BTC,BCH,LTC,DOGE,ETH";

    /**
     * These colors are read once, when the class is first loaded, through the application context,
     * so App must have its context by then.
     */
    private static final int btcColor = App.getContext().getResources().getColor(R.color.btc_color);
    private static final int ethColor = App.getContext().getResources().getColor(R.color.eth_color);
    private static final int bchColor = App.getContext().getResources().getColor(R.color.bch_color);
    private static final int ltcColor = App.getContext().getResources().getColor(R.color.ltc_color);
    private static final int dogeColor = App.getContext().getResources().getColor(R.color.doge_color);

    public PieChart mChart;

    public PieChartController(PieChart pieChart) {
        this.mChart = pieChart;
        setupChart();
    }

    public void update() {
        refreshData();
    }

    private void setupChart() {

        Shit.f();

        // The chart is made square at three quarters of UIHelper.getW(); e.g. a width of 1080
        // gives 810 by 810.
        mChart.getLayoutParams().width = (int) (UIHelper.getW() * 0.75f);
        mChart.getLayoutParams().height = (int) (UIHelper.getW() * 0.75f);

        // forceLayout and invalidate request a new measure and redraw so the changed layout params
        // take effect.
        mChart.forceLayout();
        mChart.invalidate();

        // With percent values on, slice labels show each coin's share of the total, formatted by
        // PercentFormatter, rather than its USD amount.
        mChart.setUsePercentValues(true);
        mChart.getDescription().setEnabled(false);
        mChart.setDragDecelerationFrictionCoef(0.95f);
        mChart.setDrawHoleEnabled(true);
        mChart.setHoleColor(Color.WHITE);
        mChart.setTransparentCircleColor(Color.WHITE);
        mChart.setTransparentCircleAlpha(110);
        mChart.setHoleRadius(40f);
        mChart.setTransparentCircleRadius(44f);
        mChart.setDrawCenterText(true);
        mChart.setRotationAngle(0);
        mChart.setRotationEnabled(true);
        mChart.setHighlightPerTapEnabled(true);
        // Registers this controller so slice taps reach onValueSelected and onNothingSelected.
        mChart.setOnChartValueSelectedListener(this);

        // Data is set before animateY, because the animation plays over the chart's current data.
        refreshData();

        mChart.animateY(1400, Easing.EasingOption.EaseOutCubic);

        Legend l = mChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setDrawInside(false);
        l.setXEntrySpace(7f);
        l.setYEntrySpace(0f);
        l.setYOffset(0f);
        // The legend is configured and then disabled, so none of these settings show while it
        // stays off.
        mChart.getLegend().setEnabled(false);

        mChart.setEntryLabelColor(Color.WHITE);
        mChart.setEntryLabelTextSize(12f);
    }

    private void refreshData() {
        // Resets the center text to the total, so a refresh replaces any per-coin text left from a
        // selection.
        mChart.setCenterText(buildTotalBalanceText());

        ArrayList<PieEntry> entries = new ArrayList<>();

        User user = App.getCurrentUser();
        ArrayList<Integer> colors = new ArrayList<>();

        // Only coins above 0.01 USD get a slice; e.g. 0.005 USD of ETH is left out. Each slice's
        // data code (0 BTC, 1 ETH, 2 BCH, 3 LTC, 4 DOGE) must match the cases in buildBalanceText.
        // A color is added alongside each entry, so the i-th color belongs to the i-th slice.
        if (user.getBalanceBTCinUsd() > 0.01f) {
            PieEntry btcEntry = new PieEntry((float) user.getBalanceBTCinUsd(), "Bitcoin",
                    mChart.getContext().getResources().getDrawable(R.drawable.ic_crown));
            btcEntry.setData(0);
            entries.add(btcEntry);
            colors.add(btcColor);
        }

        if (user.getBalanceETHinUsd() > 0.01f) {
            PieEntry ethEntry = new PieEntry((float) user.getBalanceETHinUsd(), "Ethereum",
                    mChart.getContext().getResources().getDrawable(R.drawable.ic_crown));
            ethEntry.setData(1);
            entries.add(ethEntry);
            colors.add(ethColor);
        }
        if (user.getBalanceBCHinUsd() > 0.01f) {

            PieEntry bchEntry = new PieEntry((float) user.getBalanceBCHinUsd(), "Bitcoin Cash",
                    mChart.getContext().getResources().getDrawable(R.drawable.ic_crown));
            bchEntry.setData(2);
            entries.add(bchEntry);
            colors.add(bchColor);
        }
        if (user.getBalanceLTCinUsd() > 0.01f) {

            PieEntry ltcEntry = new PieEntry((float) user.getBalanceLTCinUsd(), "Litecoin",
                    mChart.getContext().getResources().getDrawable(R.drawable.ic_crown));
            ltcEntry.setData(3);
            entries.add(ltcEntry);
            colors.add(ltcColor);
        }
        if (user.getBalanceDOGEinUsd() > 0.01f) {

            PieEntry dogeEntry = new PieEntry((float) user.getBalanceDOGEinUsd(), "Dogecoin",
                    mChart.getContext().getResources().getDrawable(R.drawable.ic_crown));
            dogeEntry.setData(4);
            entries.add(dogeEntry);

            colors.add(dogeColor);
        }

        // If no coin passes the threshold, the data set is empty and the chart shows no slices.
        PieDataSet dataSet = new PieDataSet(entries, "Your Balance");

        // Each entry carries an icon, but drawing of icons is turned off here.
        dataSet.setDrawIcons(false);

        dataSet.setSliceSpace(3f);
        dataSet.setIconsOffset(new MPPointF(0, 40));
        dataSet.setSelectionShift(5f);

        dataSet.setDrawValues(true);

        dataSet.setColors(colors);

        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(18f);
        data.setValueTextColor(Color.WHITE);
        // The font is loaded from the assets on every refresh, and loading fails if
        // OpenSans-Regular.ttf is not among them.
        data.setValueTypeface(Typeface.createFromAsset(mChart.getContext().getAssets(), "OpenSans-Regular.ttf"));

        mChart.setData(data);

        // Clears any highlighted slice, so the rebuilt chart starts with nothing selected.
        mChart.highlightValues(null);
        mChart.invalidate();
    }


    /**
     * "Total Balance:" is 14 characters, so span 0 to 14 enlarges that label by 1.1, and from 14
     * to the end the newline, amount and " USD" get the onboadingback color at 1.8 size.
     */
    private SpannableString buildTotalBalanceText() {
        SpannableString s = new SpannableString("Total Balance:\n" + Utility.format(App.getCurrentUser().getUserBalanceInUSD()) + " USD");
        s.setSpan(new RelativeSizeSpan(1.1f), 0, 14, 0);
        s.setSpan(new ForegroundColorSpan(App.getContext().getResources().getColor(R.color.onboadingback)), 14, s.length(), 0);
        s.setSpan(new RelativeSizeSpan(1.8f), 14, s.length(), 0);
        return s;
    }

    /**
     * type is the code stored in a slice's data; 0 to 3 pick BTC, ETH, BCH and LTC, and the
     * default covers 4 and any other value as DOGE.
     */
    private SpannableString buildBalanceText(int type) {

        SpannableString s;

        String msg;
        int color;

        switch (type) {
            case 0: {
                msg = Utility.formatCrypt(App.getCurrentUser().getBalanceBTC()) + " BTC";
                color = btcColor;
                break;
            }
            case 1: {
                msg = Utility.formatCrypt(App.getCurrentUser().getBalanceETH()) + " ETH";
                color = ethColor;
                break;
            }
            case 2: {
                msg = Utility.formatCrypt(App.getCurrentUser().getBalanceBCH()) + " BCH";
                color = bchColor;
                break;
            }
            case 3: {
                msg = Utility.formatCrypt(App.getCurrentUser().getBalanceLTC()) + " LTC";
                color = ltcColor;
                break;
            }
            default: {
                msg = Utility.formatCrypt(App.getCurrentUser().getBalanceDOGE()) + " DOGE";
                color = dogeColor;
                break;
            }
        }

        s = new SpannableString("Balance:\n" + msg);
        // "Balance:" is 8 characters, so span 0 to 8 enlarges the label by 1.3, and the rest is
        // drawn in the coin's color at normal size.
        s.setSpan(new RelativeSizeSpan(1.3f), 0, 8, 0);
        s.setSpan(new ForegroundColorSpan(color), 8, s.length(), 0);
        s.setSpan(new RelativeSizeSpan(1.0f), 8, s.length(), 0);

        return s;
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        // The entry's data is the Integer code set in refreshData; e.g. tapping the Litecoin slice
        // passes 3 and shows the LTC balance.
        mChart.setCenterText(buildBalanceText((Integer) e.getData()));
    }

    @Override
    public void onNothingSelected() {
        mChart.setCenterText(buildTotalBalanceText());
    }
}

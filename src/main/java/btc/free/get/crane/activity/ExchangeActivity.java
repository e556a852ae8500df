/*
 * Runs a simulated coin-to-coin exchange screen over the balances and USD prices stored on the
 * current App user. Two rows of coin labels pick a source and a target index (0 BTC, 1 ETH, 2 BCH,
 * 3 LTC, 4 DOGE). Those indices drive the price lookups, the two linked amount fields and the
 * labels. Pressing the exchange button debits the source balance, credits the target, saves and
 * pushes the user, and shows a progress overlay for two seconds. A connectivity receiver enables
 * the button only while the network is available.
 */
package btc.free.get.crane.activity;

import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import btc.free.get.crane.App;
import btc.free.get.crane.R;
import btc.free.get.crane.Shit;
import btc.free.get.crane.helper.Utility;
import btc.free.get.crane.model.User;
import btc.free.get.crane.receiver.NetworkStateReceiver;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import code.junker.JunkProvider;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

public class ExchangeActivity extends AppCompatActivity implements NetworkStateReceiver.NetworkStateReceiverListener {
    /**
     * Registered in onCreate and unregistered in onDestroy; its availability callbacks turn
     * btnExchange on and off.
     */
    private NetworkStateReceiver networkStateReceiver;
    @BindView(R.id.abBack)
    public ImageView abBack;
    @BindView(R.id.btnExchange)
    public ImageView btnExchange;

    @BindView(R.id.tv1UserHas)
    public TextView tv1UserHas;
    @BindView(R.id.tv2UserHas)
    public TextView tv2UserHas;

    /**
     * The tv1 row chooses the coin being given up (fromIndex); each label is marked selected when
     * chosen.
     */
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

    /**
     * The tv2 row chooses the coin being received (toIndex), mirroring the tv1 row.
     */
    @BindView(R.id.tv2BTC)
    public TextView tv2BTC;
    @BindView(R.id.tv2ETH)
    public TextView tv2ETH;
    @BindView(R.id.tv2BCH)
    public TextView tv2BCH;
    @BindView(R.id.tv2LTC)
    public TextView tv2LTC;
    @BindView(R.id.tv2DOGE)
    public TextView tv2DOGE;

    @BindView(R.id.tvCrypt1)
    public TextView tvCrypt1;
    @BindView(R.id.tvCrypt2)
    public TextView tvCrypt2;

    /**
     * The two amount fields are linked: typing in either recomputes the other through the
     * TextWatchers added in setupViews.
     */
    @BindView(R.id.etExchangableVal)
    public EditText etExchangableVal;
    @BindView(R.id.etReceivedVal)
    public EditText etReceivedVal;

    @BindView(R.id.tv1Curs)
    public TextView tv1Curs;
    @BindView(R.id.tv2Curs)
    public TextView tv2Curs;

    /**
     * Shown and hidden together with flFrame by setProgressVisible.
     */
    @BindView(R.id.rlProgress)
    public SmoothProgressBar rlProgress;
    @BindView(R.id.flFrame)
    protected FrameLayout flFrame;

    /**
     * Both indices use the same 0–4 coin order in every switch here; any other value makes the
     * price getters return 1 and leaves balances and labels untouched.
     */
    private int fromIndex = 0;
    private int toIndex = 0;

    /**
     * True while the progress overlay is up; onBackPressed ignores back presses during that time.
     */
    private boolean busy = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exchange_activity);
        // Must run before setupViews, which reads the bound views; unbound fields would be null
        // there.
        ButterKnife.bind(this);
        setupViews();
        JunkProvider.f();
        networkStateReceiver = new NetworkStateReceiver();
        networkStateReceiver.addListener(this);
        // The receiver is told about the activity as a listener before registration, so the first
        // broadcast can already reach networkAvailable or networkUnavailable.
        this.registerReceiver(networkStateReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    protected void onDestroy() {
        // Mirrors the registration in onCreate so the receiver does not outlive the activity.
        networkStateReceiver.removeListener(this);
        this.unregisterReceiver(networkStateReceiver);
        super.onDestroy();
    }


    private void setupViews() {
        Utility.setDrawableColor(btnExchange, App.getContext().getResources().getColor(R.color.onboadingback));
        Utility.setDrawableColor(abBack, App.getContext().getResources().getColor(R.color.iconColor));

        JunkProvider.f();

        // Simulates taps to set the default pair BTC to ETH; each handler also calls updateLabels,
        // so the labels are filled before any user input.
        onClick1BTC();
        onClicktv2ETH();

        etExchangableVal.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires on every edit, including ones made by setText; updateReceivedValue only
                // acts while this field has focus, which stops the two watchers from feeding each
                // other.
                updateReceivedValue();
            }
        });
        etReceivedVal.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same focus guard on the other side, in updateExchangableValue.
                updateExchangableValue();
            }
        });
    }



    /**
     * Reads the USD price of the source coin from the current user, narrowed to float; it is used
     * as a plain number in the conversion formulas.
     */
    private float getFromPriceUSD() {
        User user = App.getCurrentUser();
        float price = 1;
        switch (fromIndex) {
            case 0:{
                price = (float) user.priceBTCUSD;
            }break;
            case 1:{
                price = (float) user.priceETHUSD;
            }break;
            case 2:{
                price = (float) user.priceBCHUSD;
            }break;
            case 3:{
                price = (float) user.priceLTCUSD;
            }break;
            case 4:{
                price = (float) user.priceDOGEUSD;
            }break;
        }
        return price;
    }

    /**
     * Same lookup for the target coin, kept as a double; the starting value of 1 is what an index
     * outside 0–4 returns.
     */
    private double getToPriceUSD() {
        User user = App.getCurrentUser();
        Shit.f();
        double price = 1;
        switch (toIndex) {
            case 0:{
                price = user.priceBTCUSD;
            }break;
            case 1:{
                price = user.priceETHUSD;
            }break;
            case 2:{
                price = user.priceBCHUSD;
            }break;
            case 3:{
                price = user.priceLTCUSD;
            }break;
            case 4:{
                price = user.priceDOGEUSD;
            }break;
        }
        return price;
    }

    private void clearFromSelection(){
        tv1BTC.setSelected(false);
        tv1ETH.setSelected(false);
        tv1BCH.setSelected(false);
        tv1LTC.setSelected(false);
        tv1DOGE.setSelected(false);
    }

    /**
     * Every selection handler follows one pattern: clear the row, select the tapped label, set the
     * index, then refresh labels and amounts.
     */
    @OnClick(R.id.tv1BTC)
    public void onClick1BTC() {
        clearFromSelection();
        tv1BTC.setSelected(true);
        JunkProvider.f();
        fromIndex = 0;
        updateLabels();
    }
    @OnClick(R.id.tv1ETH)
    public void onClicktv1ETH() {
        clearFromSelection();
        tv1ETH.setSelected(true);
        Shit.f();
        fromIndex = 1;
        updateLabels();
    }
    @OnClick(R.id.tv1BCH)
    public void onClicktv1BCH() {
        clearFromSelection();
        tv1BCH.setSelected(true);
        fromIndex = 2;
        updateLabels();
    }
    @OnClick(R.id.tv1LTC)
    public void onClick1LTC() {
        clearFromSelection();
        tv1LTC.setSelected(true);
        JunkProvider.f();
        fromIndex = 3;
        updateLabels();
    }
    @OnClick(R.id.tv1DOGE)
    public void onClick1DOGE() {
        clearFromSelection();
        tv1DOGE.setSelected(true);
        fromIndex = 4;
        updateLabels();
    }

    private void clearToSelection(){
        tv2BTC.setSelected(false);
        tv2ETH.setSelected(false);
        tv2BCH.setSelected(false);
        tv2LTC.setSelected(false);
        tv2DOGE.setSelected(false);
    }


    @OnClick(R.id.tv2BTC)
    public void onClick2BTC() {
        clearToSelection();
        tv2BTC.setSelected(true);
        toIndex = 0;
        updateLabels();
    }
    @OnClick(R.id.tv2ETH)
    public void onClicktv2ETH() {
        clearToSelection();
        tv2ETH.setSelected(true);
        toIndex = 1;
        updateLabels();
    }
    @OnClick(R.id.tv2BCH)
    public void onClicktv2BCH() {
        clearToSelection();
        tv2BCH.setSelected(true);
        Shit.f();
        toIndex = 2;
        updateLabels();
    }
    @OnClick(R.id.tv2LTC)
    public void onClicktv2LTC() {
        clearToSelection();
        tv2LTC.setSelected(true);
        toIndex = 3;
        updateLabels();
    }
    @OnClick(R.id.tv2DOGE)
    public void onClick2DOGE() {
        clearToSelection();
        tv2DOGE.setSelected(true);
        toIndex = 4;
        updateLabels();
    }


    /**
     * Moves the typed amounts between balances; the receive amount is taken from its field as
     * shown, not recalculated here.
     */
    @OnClick(R.id.btnExchange)
    public void onbtnExchangeClick() {
        try {
            // Commas become dots so decimal input like "0,5" parses; an empty or non-numeric field
            // throws and lands in the catch below.
            double toExchange = Double.parseDouble(etExchangableVal.getText().toString().replace(',', '.'));
            double toReceive = Double.parseDouble(etReceivedVal.getText().toString().replace(',', '.'));

            Shit.f();
            User user = App.getCurrentUser();

            // Only the source balance is checked; if the amount to give exceeds it, a toast is
            // shown and neither balance changes.
            switch (fromIndex) {
                case 0:
                    if (toExchange > user.getBalanceBTC()) {
                        showNotEnoughBalance();
                    } else {
                        user.setBalanceBTC(user.getBalanceBTC() - toExchange);
                        addToBalance(user, toReceive);
                    }
                break;
                case 1:
                    if (toExchange > user.getBalanceETH()) {
                        showNotEnoughBalance();
                    } else {
                        user.setBalanceETH(user.getBalanceETH() - toExchange);
                        addToBalance(user, toReceive);
                    }
                    break;
                case 2:
                    if (toExchange > user.getBalanceBCH()) {
                        showNotEnoughBalance();
                    } else {
                        user.setBalanceBCH(user.getBalanceBCH() - toExchange);
                        addToBalance(user, toReceive);
                    }
                    break;
                case 3:
                    if (toExchange > user.getBalanceLTC()) {
                        showNotEnoughBalance();
                    } else {
                        user.setBalanceLTC(user.getBalanceLTC() - toExchange);
                        addToBalance(user, toReceive);
                    }
                    break;
                case 4:
                    if (toExchange > user.getBalanceDOGE()) {
                        showNotEnoughBalance();
                    } else {
                        user.setBalanceDOGE(user.getBalanceDOGE() - toExchange);
                        addToBalance(user, toReceive);
                    }
                    break;
            }
            // Both the successful and the insufficient-balance paths reach this point, so the user
            // is stored and pushed either way.
            App.setCurrentUser(user);
            App.pushUserBalance();
            updateLabels();
            // Shows the progress overlay for two seconds, which also blocks back navigation
            // through busy.
            showProgressThenHide();
        } catch (NumberFormatException e) {
            // Reached before any balance change, because both fields are parsed before the user is
            // touched.
            Toast.makeText(this, "Enter number, please",Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Credits toReceive to the balance chosen by toIndex; the same user object debited by the
     * caller is changed, so the caller then saves both changes together.
     */
    private void addToBalance(User user, double toReceive) {
        switch (toIndex) {
            case 0: {
                user.setBalanceBTC(user.getBalanceBTC() + toReceive);
            }
            break;
            case 1: {
                user.setBalanceETH(user.getBalanceETH() + toReceive);
            }
            break;
            case 2: {
                user.setBalanceBCH(user.getBalanceBCH() + toReceive);
            }
            break;
            case 3: {
                user.setBalanceLTC(user.getBalanceLTC() + toReceive);
            }
            break;
            case 4: {
                user.setBalanceDOGE(user.getBalanceDOGE() + toReceive);
            }
            break;
        }
    }

    private void showNotEnoughBalance(){
        JunkProvider.f();
        Toast.makeText(this, "Not enough Balance!",Toast.LENGTH_LONG).show();
    }
    private void showProgressThenHide() {
        setProgressVisible(true);
        // Removing the pending hide first makes repeated exchanges restart the two-second timer
        // instead of letting an earlier timer hide the overlay early.
        App.getUIHandler().removeCallbacks(hideProgressRunnable);
        App.getUIHandler().postDelayed(hideProgressRunnable, 2000);
    }

    /**
     * Kept as one instance so removeCallbacks in showProgressThenHide can find and cancel it.
     */
    private Runnable hideProgressRunnable = new Runnable() {
        @Override
        public void run() {
            setProgressVisible(false);
        }
    };


    /**
     * busy is set here together with the visibility, so the back-press guard always matches what
     * is on screen.
     */
    private void setProgressVisible(boolean visible) {
        busy = visible;
        if (visible) {
            flFrame.setVisibility(View.VISIBLE);
            rlProgress.setVisibility(View.VISIBLE);
        } else {
            flFrame.setVisibility(View.GONE);
            rlProgress.setVisibility(View.GONE);
        }
    }

    private void updateReceivedValue() {
        // Only recomputes when the user is typing in the give field; otherwise the change came
        // from setText in updateExchangableValue and is ignored.
        if(etExchangableVal.hasFocus()) {
            double priceUSDFrom = getFromPriceUSD();
            double priceUSDTo = getToPriceUSD();
            try {
                double toExchange = Double.parseDouble(etExchangableVal.getText().toString().replace(',', '.'));
                // Converts through USD: with BTC at 60000 and ETH at 3000, giving 1 BTC yields 1 *
                // 60000 / 3000 = 20 ETH, and after the fee about 19.9.
                double toReceive = toExchange * priceUSDFrom / priceUSDTo;
                // 0.5% exchange fee deducted
                toReceive = toReceive * 0.995f;

                etReceivedVal.setText(Utility.formatCryptMax(toReceive));
            } catch (NumberFormatException ex) {

            }
        }
    }
    private void updateExchangableValue() {
        JunkProvider.f();
        if(etReceivedVal.hasFocus()) {
            double priceUSDFrom = getFromPriceUSD();
            double priceUSDTo = getToPriceUSD();
            try {
                double toReceive = Double.parseDouble(etReceivedVal.getText().toString().replace(',', '.'));
                // Inverse of the receive formula: asking for 19.9 ETH at the same prices needs
                // 19.9 * 3000 / 60000 = 0.995 BTC, and with the fee about 0.999975.
                double toExchange = toReceive * priceUSDTo / priceUSDFrom;
                // 0.5% exchange fee added
                toExchange = toExchange * 1.005f;

                // This setText fires the give field's watcher, but that field has no focus, so
                // nothing recomputes in return.
                etExchangableVal.setText(Utility.formatCryptMax(toExchange));
            } catch (NumberFormatException ex) {

            }
        }
    }

    /**
     * Refreshes the coin name, USD rate line and current balance for both sides from the current
     * user, then refreshes the amounts.
     */
    private void updateLabels() {
        User user = App.getCurrentUser();

        Shit.f();

        switch (fromIndex) {
            case 0: {
                tvCrypt1.setText("BTC");
                tv1Curs.setText("1 BTC = " + Utility.formatCrypt(user.priceBTCUSD) + " USD");
                tv1UserHas.setText(App.getContext().getString(R.string.you_have) + " " + Utility.formatCrypt(user.getBalanceBTC()) + " BTC");
            } break;
            case 1: {
                tvCrypt1.setText("ETH");
                tv1Curs.setText("1 ETH = " + Utility.formatCrypt(user.priceETHUSD) + " USD");
                tv1UserHas.setText(App.getContext().getString(R.string.you_have) + " " + Utility.formatCrypt(user.getBalanceETH()) + " ETH");
            } break;
            case 2: {
                tvCrypt1.setText("BCH");
                tv1Curs.setText("1 BCH = " + Utility.formatCrypt(user.priceBCHUSD) + " USD");
                tv1UserHas.setText(App.getContext().getString(R.string.you_have) + " " + Utility.formatCrypt(user.getBalanceBCH()) + " BCH");
            } break;
            case 3: {
                tvCrypt1.setText("LTC");
                tv1Curs.setText("1 LTC = " + Utility.formatCrypt(user.priceLTCUSD) + " USD");
                tv1UserHas.setText(App.getContext().getString(R.string.you_have) + " " + Utility.formatCrypt(user.getBalanceLTC()) + " LTC");
            } break;
            case 4: {
                tvCrypt1.setText("DOGE");
                tv1Curs.setText("1 DOGE = " + Utility.formatCrypt(user.priceDOGEUSD) + " USD");
                tv1UserHas.setText(App.getContext().getString(R.string.you_have) + " " + Utility.formatCrypt(user.getBalanceDOGE()) + " DOGE");
            } break;
        }

        switch (toIndex) {
            case 0: {
                tvCrypt2.setText("BTC");
                tv2Curs.setText("1 BTC = " + Utility.formatCrypt(user.priceBTCUSD) + " USD");
                tv2UserHas.setText(App.getContext().getString(R.string.you_have) + " " + Utility.formatCrypt(user.getBalanceBTC()) + " BTC");
            } break;
            case 1: {
                tvCrypt2.setText("ETH");
                tv2Curs.setText("1 ETH = " + Utility.formatCrypt(user.priceETHUSD) + " USD");
                tv2UserHas.setText(App.getContext().getString(R.string.you_have) + " " + Utility.formatCrypt(user.getBalanceETH()) + " ETH");
            } break;
            case 2: {
                tvCrypt2.setText("BCH");
                tv2Curs.setText("1 BCH = " + Utility.formatCrypt(user.priceBCHUSD) + " USD");
                tv2UserHas.setText(App.getContext().getString(R.string.you_have) + " " + Utility.formatCrypt(user.getBalanceBCH()) + " BCH");
            } break;
            case 3: {
                tvCrypt2.setText("LTC");
                tv2Curs.setText("1 LTC = " + Utility.formatCrypt(user.priceLTCUSD) + " USD");
                tv2UserHas.setText(App.getContext().getString(R.string.you_have) + " " + Utility.formatCrypt(user.getBalanceLTC()) + " LTC");
            } break;
            case 4: {
                tvCrypt2.setText("DOGE");
                tv2Curs.setText("1 DOGE = " + Utility.formatCrypt(user.priceDOGEUSD) + " USD");
                tv2UserHas.setText(App.getContext().getString(R.string.you_have) + " " + Utility.formatCrypt(user.getBalanceDOGE()) + " DOGE");
            } break;
        }

        // Both are called, but each recomputes only when its own field has focus, so at most one
        // field is rewritten after a coin change.
        updateReceivedValue();
        updateExchangableValue();
    }

    @OnClick(R.id.abBack)
    public void abBackClick() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        Shit.f();
        // Back presses are ignored while busy is set, including those from the toolbar back icon,
        // which routes here.
        if (busy) return;
        super.onBackPressed();
    }

    @Override
    public void networkAvailable() {
        // Lets exchanges proceed once connectivity returns.
        btnExchange.setEnabled(true);
    }

    @Override
    public void networkUnavailable() {
        // Disables exchanges while there is no network.
        btnExchange.setEnabled(false);
    }
}

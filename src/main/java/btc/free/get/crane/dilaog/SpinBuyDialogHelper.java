/*
 * Shows a purchase dialog that offers packs of one, five or ten spins and four one-time unlocks.
 * show builds the helper, and its constructor stores the listener and runs setupDialog.
 * setupDialog prices the spin packs from the reward constant, fills the labels, greys out unlocks
 * the current user already owns and starts the button animations. Each click is handed to the
 * listener. Spin packs and the x2 item always close the dialog. A secret unlock keeps it open only
 * when the listener reports success.
 */
package btc.free.get.crane.dilaog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import btc.free.get.crane.App;
import btc.free.get.crane.R;
import btc.free.get.crane.Shit;
import btc.free.get.crane.helper.Constants;
import btc.free.get.crane.helper.RewardManager;
import btc.free.get.crane.model.User;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class SpinBuyDialogHelper extends BaseDialogHelper {

    /**
     * The instance is not kept, so the caller has no handle and hears from the dialog only through
     * clickListener.
     */
    public static void show(Context context, final SpinBuyDialogHelperClickListener clickListener) {
        new SpinBuyDialogHelper(context, clickListener);
    }

    @BindView(R.id.btnBuy1) public Button btnBuy1;
    @BindView(R.id.btnBuy5) public Button btnBuy5;
    @BindView(R.id.btnBuy10) public Button btnBuy10;
    @BindView(R.id.tvDescrBuy1) public TextView tvDescrBuy1;
    @BindView(R.id.tvDescrBuy5) public TextView tvDescrBuy5;
    @BindView(R.id.tvDescrBuy10) public TextView tvDescrBuy10;

    @BindView(R.id.tvDescrBuySecret1) public TextView tvDescrBuySecret1;
    @BindView(R.id.tvDescrBuySecret2) public TextView tvDescrBuySecret2;
    @BindView(R.id.tvDescrBuySecret3) public TextView tvDescrBuySecret3;
    @BindView(R.id.tvDescrBuySecret1Opened) public TextView tvDescrBuySecret1Opened;
    @BindView(R.id.tvDescrBuySecret2Opened) public TextView tvDescrBuySecret2Opened;
    @BindView(R.id.tvDescrBuySecret3Opened) public TextView tvDescrBuySecret3Opened;

    @BindView(R.id.btnDescrBuySecret1) public Button btnDescrBuySecret1;
    @BindView(R.id.btnDescrBuySecret2) public Button btnDescrBuySecret2;
    @BindView(R.id.btnDescrBuySecret3) public Button btnDescrBuySecret3;

    @BindView(R.id.tvDescrBuyBallancex2) public TextView tvDescrBuyBallancex2;
    @BindView(R.id.tvDescrBuyBallancex2Opened) public TextView tvDescrBuyBallancex2Opened;
    @BindView(R.id.btnDescrBuyBallancex2) public Button btnDescrBuyBallancex2;
    @BindView(R.id.llBuyBallancex2) public LinearLayout llBuyBallancex2;
    @BindView(R.id.x2Line) public View x2Line;

    /**
     * May be null, and every click handler checks it. With no listener, spin and x2 clicks just
     * dismiss the dialog, while secret clicks do nothing at all.
     */
    private SpinBuyDialogHelperClickListener clickListener;
    /**
     * price1, price5 and price10 are computed once in setupDialog and reused by the click
     * handlers, so the price passed to the listener is the one shown in the text.
     */
    private int price1;
    private int price5;
    private int price10;

    private SpinBuyDialogHelper(Context context, final SpinBuyDialogHelperClickListener clickListener) {
        super(context);
        this.clickListener = clickListener;
        Shit.f();
        // setupDialog reads the bound views, so it depends on onCreateView having already bound
        // them.
        setupDialog();
    }

    @Override
    protected View onCreateView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View dialogView = inflater.inflate(R.layout.buy_spin_dialog, null);
        // Fills the @BindView fields from dialogView; until this runs they are all null.
        ButterKnife.bind(this, dialogView);
        Shit.f();
        return dialogView;
    }

    private void setupDialog() {

        // The reward times btcToSatoshi is cast to int, which truncates any fraction toward zero;
        // this whole number is also the one-spin price.
        int spinPrice = (int)(RewardManager.getConstReward() * Constants.btcToSatoshi);
        price1 = spinPrice;
        // Float math then truncation: with spinPrice 100, five spins cost 475 and ten cost 900.
        price5 = (int)(5.0f * spinPrice * 0.95); // 5% discount
        price10 = (int)(10.0f * spinPrice * 0.9); // 10% discount

        tvDescrBuy1.setText(getContext().getResources().getString(R.string.buy_1_spin, spinPrice));
        tvDescrBuy5.setText(getContext().getResources().getString(R.string.buy_5_spin, price5));
        tvDescrBuy10.setText(getContext().getResources().getString(R.string.buy_10_spin, price10));
        Shit.f();

        // The same literal prices are passed to the listener in the matching click handlers, so
        // changing a price means editing both places.
        tvDescrBuySecret1.setText(getContext().getResources().getString(R.string.buy_secret_1, 3000));
        tvDescrBuySecret2.setText(getContext().getResources().getString(R.string.buy_secret_2, 7000));
        tvDescrBuySecret3.setText(getContext().getResources().getString(R.string.buy_secret_3, 20000));
        tvDescrBuyBallancex2.setText(getContext().getResources().getString(R.string.buy_balance_x2, 100000));


        // Dereferenced without a null check, so a current user must exist before the dialog is
        // shown.
        User user = App.getCurrentUser();

        if (user.secret1Bought) {
            showSecret1Opened();
        }

        if (user.secret2Bought) {
            showSecret2Opened();
        }
        if (user.secret3Bought) {
            showSecret3Opened();
        }
        if (user.secretX2Bought) {
            showBalanceX2Opened();
        }

        // Reveals the x2 row once the balance exceeds half of minPayoutBtc. For example, with a
        // minimum of 0.001 the row appears above 0.0005. An owned x2 shows the row anyway through
        // showBalanceX2Opened, whatever the balance.
        if (user.getBalance() > Constants.minPayoutBtc / 2.0) {
            llBuyBallancex2.setVisibility(View.VISIBLE);
            x2Line.setVisibility(View.VISIBLE);
        }

        initButtonAnimations(user);
    }

    /**
     * Marks an owned unlock by revealing its opened label, then disabling its button and dimming
     * it to 30% alpha so it cannot be bought again.
     */
    private void showSecret1Opened() {
        tvDescrBuySecret1Opened.setVisibility(View.VISIBLE);
        btnDescrBuySecret1.setEnabled(false);
        btnDescrBuySecret1.setAlpha(0.3f);
    }

    private void showSecret2Opened() {
        tvDescrBuySecret2Opened.setVisibility(View.VISIBLE);
        btnDescrBuySecret2.setEnabled(false);
        btnDescrBuySecret2.setAlpha(0.3f);
        Shit.f();
    }

    private void showSecret3Opened() {
        tvDescrBuySecret3Opened.setVisibility(View.VISIBLE);
        btnDescrBuySecret3.setEnabled(false);
        btnDescrBuySecret3.setAlpha(0.3f);
    }

    /**
     * Unlike the secret rows, the x2 row can start out not shown, so its container and divider are
     * made visible here as well.
     */
    private void showBalanceX2Opened() {
        llBuyBallancex2.setVisibility(View.VISIBLE);
        x2Line.setVisibility(View.VISIBLE);
        tvDescrBuyBallancex2Opened.setVisibility(View.VISIBLE);
        btnDescrBuyBallancex2.setEnabled(false);
        btnDescrBuyBallancex2.setAlpha(0.3f);
    }

    /**
     * The spin buttons are always animated, with values 100, 150 and 200. Each unlock button is
     * animated only while not yet owned, with values rising by 50 up to 400.
     */
    private void initButtonAnimations(User user) {

        initAnimation(btnBuy1, 100);
        initAnimation(btnBuy5, 150);
        initAnimation(btnBuy10, 200);
        Shit.f();
        if (!user.secretX2Bought) {
            initAnimation(btnDescrBuyBallancex2, 250);
        }

        if (!user.secret1Bought) {
            initAnimation(btnDescrBuySecret1, 300);
        }
        if (!user.secret2Bought) {
            initAnimation(btnDescrBuySecret2, 350);
        }
        if (!user.secret3Bought) {
            initAnimation(btnDescrBuySecret3, 400);
        }

    }

    @OnClick(R.id.btnBuy1)
    public void onBuy_1_Click() {
        notifySpinsClicked(1, price1);
    }

    @OnClick(R.id.btnBuy5)
    public void onBuy_5_Click() {
        notifySpinsClicked(5, price5);
    }

    @OnClick(R.id.btnBuy10)
    public void onBuy_10_Click() {
        notifySpinsClicked(10, price10);
    }

    /**
     * The boolean from onBuySecretX2 is ignored and the dialog closes in every case, unlike the
     * secret handlers.
     */
    @OnClick(R.id.btnDescrBuyBallancex2)
    public void onBuy_X2_Click() {
        if (clickListener != null) {
            clickListener.onBuySecretX2(100000);
        }
        dismiss();
    }

    /**
     * A true result keeps the dialog open and switches the row to its opened state, while false
     * closes the dialog. The same pattern holds for secrets 2 and 3.
     */
    @OnClick(R.id.btnDescrBuySecret1)
    public void onBuySecret1() {
        Shit.f();
        if (clickListener != null) {
            if (clickListener.onBuySecret1(3000)) {
                showSecret1Opened();
            } else {
                dismiss();
            }
        }
    }

    @OnClick(R.id.btnDescrBuySecret2)
    public void onBuySecret2() {
        Shit.f();
        if (clickListener != null) {
            if (clickListener.onBuySecret2(7000)) {
                showSecret2Opened();
            } else {
                dismiss();
            }
        }
    }

    @OnClick(R.id.btnDescrBuySecret3)
    public void onBuySecret3() {
        Shit.f();
        if (clickListener != null) {
            if (clickListener.onBuySecret3(20000)) {
                showSecret3Opened();
            } else {
                dismiss();
            }
        }
    }

    /**
     * Dismisses even when no listener is set.
     */
    private void notifySpinsClicked(int amount, int price) {
        if (clickListener != null) {
            clickListener.onBuySpinsClicked(amount, price);
        }
        dismiss();
    }

    /**
     * Each onBuySecret method returns whether the purchase went through, and that result decides
     * whether the dialog stays open.
     */
    public interface SpinBuyDialogHelperClickListener {
        void onBuySpinsClicked(int amount, int price);

        boolean onBuySecret1(int price);
        boolean onBuySecret2(int price);
        boolean onBuySecret3(int price);
        boolean onBuySecretX2(int price);
    }

}

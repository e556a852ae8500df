/*
 * Shows the payout dialog: a description that reports the user's BTC balance and progress toward
 * the minimum payout, coloured in alternating segments, plus two buttons. Inside the base
 * constructor, onCreateView binds the views and builds this text before the dialog is shown. The
 * constructor then takes the context as the callback and animates both buttons. The history button
 * notifies that callback before closing, and the buy button only closes.
 */
package btc.free.get.crane.dilaog;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import btc.free.get.crane.App;
import btc.free.get.crane.R;
import btc.free.get.crane.Shit;
import btc.free.get.crane.helper.Constants;
import btc.free.get.crane.helper.Utility;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class PayoutDialogHelper extends BaseDialogHelper {

    public static void show(Context context) {
        new PayoutDialogHelper(context);
    }

    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.tvDescr)
    public TextView tvDescr;
    @BindView(R.id.btnBuy)
    public Button btnBuy;
    @BindView(R.id.btnHistory)
    public Button btnHistory;

    private PayoutDialogHelperCallback callback;

    private PayoutDialogHelper(Context context) {

        super(context);
        // The context must implement PayoutDialogHelperCallback, or this cast throws
        // ClassCastException. By that point the dialog is already on screen, because super has
        // shown it.
        callback = (PayoutDialogHelperCallback) context;
        setupAnimations();
    }

    @Override
    protected View onCreateView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.payout_dlg, null);
        ButterKnife.bind(this, view);
        setupDescription();
        Shit.f();
        return view;
    }

    /**
     * Runs from onCreateView inside the base constructor, after ButterKnife.bind, so tvDescr is
     * set here. callback is still null at this point.
     */
    private void setupDescription() {

        // Each setSpan call needs its own span object, because attaching an already attached span
        // only moves it. That is why there are seven separate instances.
        ForegroundColorSpan blackSpan1 = new ForegroundColorSpan(App.getContext().getResources().getColor(R.color.black));
        ForegroundColorSpan greenSpan1 = new ForegroundColorSpan(App.getContext().getResources().getColor(R.color.onboadingback));

        ForegroundColorSpan blackSpan2 = new ForegroundColorSpan(App.getContext().getResources().getColor(R.color.black));
        ForegroundColorSpan greenSpan2 = new ForegroundColorSpan(App.getContext().getResources().getColor(R.color.onboadingback));
        Shit.f();
        ForegroundColorSpan blackSpan3 = new ForegroundColorSpan(App.getContext().getResources().getColor(R.color.black));
        ForegroundColorSpan greenSpan3 = new ForegroundColorSpan(App.getContext().getResources().getColor(R.color.onboadingback));
        ForegroundColorSpan blackSpan4 = new ForegroundColorSpan(App.getContext().getResources().getColor(R.color.black));


        double balanceBTC = App.getCurrentUser().getBalanceBTC();
        // The balance ratio is scaled to a whole percentage, and the cast truncates toward zero.
        // For example, a balance of 0.4 of Constants.minPayoutBtc gives 40, while 0.009 of it
        // gives 0 and uses the less_then_1 text.
        int percentReached = (int) (100 * (App.getCurrentUser().getBalanceBTC() / Constants.minPayoutBtc));

        String description = App.getContext().getResources().getString(R.string.payout_descr);
        String balanceLabel = App.getContext().getResources().getString(R.string.payout_descr2);
        String balanceText = Utility.formatCrypt(balanceBTC) + " BTC.\n";
        String reachedLabel = App.getContext().getResources().getString(R.string.payout_descr3);
        String percentReachedStr = percentReached + "%";
        if (percentReached < 1) {
            percentReachedStr = App.getContext().getResources().getString(R.string.less_then_1) + "%";
        }
        String closingText = App.getContext().getResources().getString(R.string.payout_descr4);

        // Each Pos value records the text length before the next piece is appended, so it marks
        // where that piece starts. For example, black1Pos is the end of the base description and
        // green1Pos is the end of the amount line.
        int black1Pos = description.length();
        description += "  0.005 BTC.\n";

        int green1Pos = description.length();
        description += " " + balanceLabel;

        int black2Pos = description.length();
        description += " " + balanceText;

        int green2Pos = description.length();
        description += reachedLabel;

        int black3Pos = description.length();
        description += " " + percentReachedStr;

        int green3Pos = description.length();
        description += " " + closingText;

        Spannable span = new SpannableString(description);

        // The spans tile the whole string with no gaps. The labels get black, and the required
        // amount, balance and percentage pieces get onboadingback.
        span.setSpan(blackSpan1, 0, black1Pos, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        span.setSpan(greenSpan1, black1Pos, green1Pos, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        span.setSpan(blackSpan2, green1Pos, black2Pos, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        span.setSpan(greenSpan2, black2Pos, green2Pos, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        span.setSpan(blackSpan3, green2Pos, black3Pos, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        span.setSpan(greenSpan3, black3Pos, green3Pos, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        span.setSpan(blackSpan4, green3Pos, description.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        tvDescr.setText(span);
    }

    private void setupAnimations() {
        initAnimation(btnBuy, 100);
        initAnimation(btnHistory, 100);

    }

    @OnClick(R.id.btnBuy)
    public void onBtnBuy() {
        dismiss();
    }

    @OnClick(R.id.btnHistory)
    public void onBtnHistory() {
        callback.onWithdrawHistoryClicked();
        dismiss();
    }

    public interface PayoutDialogHelperCallback {
        void onWithdrawHistoryClicked();
    }
}

/*
 * Shows the leave_review dialog and records the time it was shown in AppPreferenceManager. btnBuy
 * tells the listener a review is being sent and then closes the dialog; btnHistory only closes it.
 */
package btc.free.get.crane.dilaog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import btc.free.get.crane.R;
import btc.free.get.crane.Shit;
import btc.free.get.crane.helper.AppPreferenceManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class RateUsDialogHelper extends BaseDialogHelper {

    public static void show(Context context, RateUsDialogListener listener) {
        new RateUsDialogHelper(context, listener);
        // The timestamp is saved after the constructor returns, when the dialog is already
        // showing. It is written no matter which button the user later presses.
        AppPreferenceManager.getInstance().setLastRateWidgetShownTime(System.currentTimeMillis());
    }

    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.tvDescr)
    public TextView tvDescr;
    @BindView(R.id.btnBuy)
    public Button btnBuy;
    @BindView(R.id.btnHistory)
    public Button btnHistory;

    private RateUsDialogListener listener;

    private RateUsDialogHelper(Context context, RateUsDialogListener listener) {

        super(context);
        this.listener = listener;

        setupView();
    }

    @Override
    protected View onCreateView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.leave_review, null);
        ButterKnife.bind(this, view);


        return view;
    }

    private void setupView() {
        initAnimation(btnBuy, 100);
        Shit.f();
    }

    @OnClick(R.id.btnBuy)
    public void onBtnBuy() {
        // listener may be null, because show passes on any value. With a null listener, this
        // button behaves like btnHistory.
        if (listener != null) {
            listener.onReviewSend();
        }
        dismiss();
    }

    @OnClick(R.id.btnHistory)
    public void btnHistoryClick() {
        dismiss();
    }

    public interface RateUsDialogListener {
        void onReviewSend();
    }

}

/*
 * Shows the not_enough_balance dialog, records an analytics event with the current user's balance,
 * and closes when OK is pressed. The view is inflated and bound inside the base constructor, so
 * btnOk is ready when setupView animates it with a 100 ms delay.
 */
package btc.free.get.crane.dilaog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import btc.free.get.crane.App;
import btc.free.get.crane.R;
import btc.free.get.crane.Shit;
import btc.free.get.crane.helper.AnalHelper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class NoMoneyDialogHelper extends BaseDialogHelper {


    public static void show(Context context) {
        new NoMoneyDialogHelper(context);
    }


    @BindView(R.id.btnOk)
    public Button btnOk;

    private NoMoneyDialogHelper(Context context) {
        super(context);
        setupView();
    }

    @Override
    protected View onCreateView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.not_enough_balance, null);
        ButterKnife.bind(this, view);
        Shit.f();
        return view;
    }


    private void setupView() {
        initAnimation(btnOk, 100);

        AnalHelper.onRouletteNoMoneyDlgShown(App.getCurrentUser().getBalance());

    }


    @OnClick(R.id.btnOk)
    public void btnOkClick() {
        dismiss();
    }

}

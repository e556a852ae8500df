/*
 * Shows a dialog built from no_spin_dialog with a title, a description and an animated buy button.
 * Pressing the button only dismisses the dialog, and show keeps no handle to it, so nothing else
 * can close or update it.
 */
package btc.free.get.crane.dilaog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import btc.free.get.crane.R;
import btc.free.get.crane.Shit;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class NoSpinDialogHelper extends BaseDialogHelper {

    /**
     * The instance is not kept; showing happens in the constructor.
     */
    public static void show(Context context) {
        new NoSpinDialogHelper(context);
    }

    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.tvDescr)
    public TextView tvDescr;
    @BindView(R.id.btnBuy)
    public Button btnBuy;

    private NoSpinDialogHelper(Context context) {
        super(context);
        // btnBuy is already bound here because onCreateView ran inside super().
        initAnimation(btnBuy, 100);
    }

    @Override
    protected View onCreateView() {
        // The layout is inflated with a null parent, so its root's layout parameters are not
        // resolved against a container. ButterKnife then fills the three bound fields and the
        // click handler from this view.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.no_spin_dialog, null);
        ButterKnife.bind(this, view);
        Shit.f();
        return view;
    }

    @OnClick(R.id.btnBuy)
    public void onBtnBuy() {
        dismiss();
    }
}

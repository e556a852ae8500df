/*
 * Shows a dialog built from the free_spin_dialog layout, logs an analytics event and closes when
 * its OK button is pressed. The static show method passes the same MainActivity as both the
 * context and the listener.
 */
package btc.free.get.crane.dilaog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import btc.free.get.crane.R;
import btc.free.get.crane.Shit;
import btc.free.get.crane.activity.MainActivity;
import btc.free.get.crane.helper.AnalHelper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class FreeSpinDialogHelper extends BaseDialogHelper {

    public static void show(MainActivity context) {
        new FreeSpinDialogHelper(context, context);
    }

    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.tvDescr)
    public TextView tvDescr;
    @BindView(R.id.btnOk)
    public Button btnOk;

    private OnFreeSpinClickListener listener;

    /**
     * super runs onCreateView, which binds the views and shows the dialog, so btnOk is already set
     * when setupView animates it. The listener is assigned only after the dialog is visible, so it
     * is still null while onCreateView runs.
     */
    private FreeSpinDialogHelper(Context context, OnFreeSpinClickListener listener) {

        super(context);
        this.listener = listener;

        setupView();
    }

    @Override
    protected View onCreateView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.free_spin_dialog, null);
        ButterKnife.bind(this, view);
        Shit.f();
        return view;
    }


    private void setupView() {
        initAnimation(btnOk, 100);
        AnalHelper.onRouletteFreeSpinDlg();
    }

    @OnClick(R.id.btnOk)
    public void onCLick() {
        dismiss();
    }


    public interface OnFreeSpinClickListener {
    }
}

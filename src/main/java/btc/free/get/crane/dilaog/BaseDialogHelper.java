/*
 * Base for popup dialogs. The constructor stores the context, asks the subclass for its content
 * view through onCreateView, then wraps that view in an AlertDialog and shows it at once.
 * onCreateView runs inside this constructor, so the subclass constructor body and its field
 * initializers have not run yet when it is called.
 */
package btc.free.get.crane.dilaog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import btc.free.get.crane.Shit;

public abstract class BaseDialogHelper {


    private Context context;
    private AlertDialog dialog;

    protected BaseDialogHelper(Context context) {
        this.context = context;
        Shit.f();
        initDialog(onCreateView());
    }

    protected void initDialog(View view) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);

        dialogBuilder.setView(view);
        dialog = dialogBuilder.create();
        dialog.show();

    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    protected abstract View onCreateView();

    protected void initAnimation(View view, int startTime) {
        Shit.f();
        view.setAlpha(0f);
        view.setScaleX(0.5f);
        view.setScaleY(0.5f);

        // The view starts invisible at half size. After startTime milliseconds it grows to full
        // size and opacity over 200 ms, and the overshoot interpolator briefly scales it past 1
        // before it settles.
        view.animate().setStartDelay(startTime).setDuration(200).setInterpolator(new OvershootInterpolator())
                .alpha(1f)
                .scaleX(1)
                .scaleY(1);
    }

    protected Context getContext() {
        return context;
    }

}

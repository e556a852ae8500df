/*
 * Binds TutorialThirdFragment's fields and click handlers to the inflated layout. btnInstall is
 * both a field and a click target, btnNext is only a click target, and parent is only a field. The
 * clicked views are kept in installView and nextView so unbind can remove their listeners.
 * DebouncingOnClickListener drops quick repeat taps, so the store or the done step is not
 * triggered twice by one double tap.
 */
package btc.free.get.crane.tutorial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import btc.free.get.crane.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TutorialThirdFragment_ViewBinding<T extends TutorialThirdFragment> implements Unbinder {
  protected T target;

  private View installView;

  private View nextView;

  @UiThread
  public TutorialThirdFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field cast and the listener, so the field and the click target
    // are the same view instance.
    view = Utils.findRequiredView(source, R.id.btnInstall, "field 'btnInstall' and method 'onBtnInstallClick'");
    target.btnInstall = Utils.castView(view, R.id.btnInstall, "field 'btnInstall'", TextView.class);
    installView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnInstallClick();
      }
    });
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
    // btnNext has no field on the target, so the view is only found and kept here for unbinding.
    view = Utils.findRequiredView(source, R.id.btnNext, "method 'onBtnNextClick'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnNextClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnInstall = null;
    target.parent = null;

    // Removing the listeners stops the views from keeping the fragment reachable through the
    // anonymous listeners after unbind.
    installView.setOnClickListener(null);
    installView = null;
    nextView.setOnClickListener(null);
    nextView = null;

    this.target = null;
  }
}

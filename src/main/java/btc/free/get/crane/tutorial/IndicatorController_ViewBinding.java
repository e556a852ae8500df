/*
 * Binding for IndicatorController. The constructor looks up indicator and vDots in the source view
 * and assigns them to the target; findRequiredView throws if an id is missing, quoting the field
 * name in its message. unbind() clears both fields and drops the target, so a second call throws
 * IllegalStateException.
 */
package btc.free.get.crane.tutorial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import btc.free.get.crane.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class IndicatorController_ViewBinding<T extends IndicatorController> implements Unbinder {
  protected T target;

  @UiThread
  public IndicatorController_ViewBinding(T target, View source) {
    this.target = target;

    target.indicator = Utils.findRequiredView(source, R.id.indicator, "field 'indicator'");
    target.vDots = Utils.findRequiredView(source, R.id.vDots, "field 'vDots'");
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.indicator = null;
    target.vDots = null;

    this.target = null;
  }
}

/*
 * Binding for TutorialActivity. It assigns the pager, root view, both arrows and Done to the
 * target, and routes their clicks to onLeftClicked, onRightClicked and onDoneClicked through
 * DebouncingOnClickListener, which ignores a click that follows another too quickly. unbind()
 * clears the fields and detaches the listeners; calling it twice throws IllegalStateException.
 */
package btc.free.get.crane.tutorial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import btc.free.get.crane.R;
import btc.free.get.crane.view.CustomViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TutorialActivity_ViewBinding<T extends TutorialActivity> implements Unbinder {
  protected T target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the target's
   * fields are nulled.
   */
  private View leftView;
  private View rightView;
  private View doneView;

  @UiThread
  public TutorialActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the view is missing or is not a CustomViewPager, quoting the field name in the
    // message.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", CustomViewPager.class);
    target.activity_tutorial = Utils.findRequiredView(source, R.id.activity_tutorial, "field 'activity_tutorial'");
    // The description names both the field and the click method so a missing-view error points at
    // both.
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onLeftClicked'");
    target.ivLeft = Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    leftView = view;
    // The listeners capture target, so they call into the activity until unbind removes them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLeftClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivRight, "field 'ivRight' and method 'onRightClicked'");
    target.ivRight = Utils.castView(view, R.id.ivRight, "field 'ivRight'", ImageView.class);
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRightClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDone, "field 'tvDone' and method 'onDoneClicked'");
    target.tvDone = Utils.castView(view, R.id.tvDone, "field 'tvDone'", TextView.class);
    doneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDoneClicked();
      }
    });
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mViewPager = null;
    target.activity_tutorial = null;
    target.ivLeft = null;
    target.ivRight = null;
    target.tvDone = null;

    // Detaching the listeners stops taps from reaching an activity whose views have been cleared.
    leftView.setOnClickListener(null);
    leftView = null;
    rightView.setOnClickListener(null);
    rightView = null;
    doneView.setOnClickListener(null);
    doneView = null;

    // Dropping the target last is what makes a repeat unbind fail on the check above.
    this.target = null;
  }
}

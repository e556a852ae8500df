/*
 * Binds TutorialZeroItem's four view fields and its two handlers: checkbox changes call
 * cbPrivacyChechChange, and sign-in taps call onSignInClick. The checkbox and sign-in views are
 * kept so unbind can detach their listeners. tvAgree and parent are fields only.
 */
package btc.free.get.crane.tutorial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import btc.free.get.crane.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.common.SignInButton;

public class TutorialZeroItem_ViewBinding<T extends TutorialZeroItem> implements Unbinder {
  protected T target;

  private View privacyCheckBoxView;

  private View signInView;

  @UiThread
  public TutorialZeroItem_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The checked-change listener forwards every change, including one made in code through
    // setChecked. It ignores the checked argument, and the fragment reads the box state itself.
    view = Utils.findRequiredView(source, R.id.cbPrivacy, "field 'cbPrivacy' and method 'cbPrivacyChechChange'");
    target.cbPrivacy = Utils.castView(view, R.id.cbPrivacy, "field 'cbPrivacy'", CheckBox.class);
    privacyCheckBoxView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.cbPrivacyChechChange();
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_in_button, "field 'signInButton' and method 'onSignInClick'");
    target.signInButton = Utils.castView(view, R.id.sign_in_button, "field 'signInButton'", SignInButton.class);
    signInView = view;
    // Sign-in taps are debounced, so a quick double tap does not launch the sign-in intent twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSignInClick();
      }
    });
    target.tvAgree = Utils.findRequiredViewAsType(source, R.id.tvAgree, "field 'tvAgree'", TextView.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind is rejected, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The fields are cleared first, and then the kept views lose their listeners. After that
    // neither the fragment nor the views reference each other through this binding.
    target.cbPrivacy = null;
    target.signInButton = null;
    target.tvAgree = null;
    target.parent = null;

    ((CompoundButton) privacyCheckBoxView).setOnCheckedChangeListener(null);
    privacyCheckBoxView = null;
    signInView.setOnClickListener(null);
    signInView = null;

    this.target = null;
  }
}

/*
 * Binds the settings screen's views onto a SettingsActivity and wires its taps and checkbox
 * changes to the activity's handlers. The constructor looks up every required view, stores the
 * typed views on the target, and attaches listeners to the back icon, notify checkbox, apply
 * button and the privacy, site and logout rows. The rows only get listeners, not fields on the
 * target. unbind clears all target fields, detaches every listener it attached and drops the
 * target; it must run at most once.
 */
package btc.free.get.crane.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import btc.free.get.crane.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SettingsActivity_ViewBinding<T extends SettingsActivity> implements Unbinder {
  protected T target;

  /**
   * One reference per view that got a listener, kept so unbind can detach the listener even for
   * rows that have no field on the target.
   */
  private View backView;

  private View notifyView;

  private View applyView;

  private View privacyView;

  private View siteView;

  private View logoutView;

  @UiThread
  public SettingsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing; the message names both the field and the handler bound to it.
    view = Utils.findRequiredView(source, R.id.abBack, "field 'abBack' and method 'onBackClicked'");
    target.abBack = Utils.castView(view, R.id.abBack, "field 'abBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.cbNotify, "field 'cbNotify' and method 'onNotifyCheckedChanged'");
    target.cbNotify = Utils.castView(view, R.id.cbNotify, "field 'cbNotify'", CheckBox.class);
    notifyView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // Both listener arguments are ignored; the handler reads nothing from the change.
        target.onNotifyCheckedChanged();
      }
    });
    target.cbAnonStat = Utils.findRequiredViewAsType(source, R.id.cbAnonStat, "field 'cbAnonStat'", CheckBox.class);
    target.ivPrivacy = Utils.findRequiredViewAsType(source, R.id.ivPrivacy, "field 'ivPrivacy'", ImageView.class);
    target.etPromoCode = Utils.findRequiredViewAsType(source, R.id.etPromoCode, "field 'etPromoCode'", EditText.class);
    // Apply taps are debounced, so a fast double tap stores the promo code once.
    view = Utils.findRequiredView(source, R.id.btnApply, "field 'btnApply' and method 'onBtnApplyCLicked'");
    target.btnApply = Utils.castView(view, R.id.btnApply, "field 'btnApply'", Button.class);
    applyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnApplyCLicked();
      }
    });
    target.ivSite = Utils.findRequiredViewAsType(source, R.id.ivSite, "field 'ivSite'", ImageView.class);
    // Bound as a plain View because only its layout params are used.
    target.vMargin = Utils.findRequiredView(source, R.id.vMargin, "field 'vMargin'");
    target.flGdpr = Utils.findRequiredViewAsType(source, R.id.flGdpr, "field 'flGdpr'", FrameLayout.class);
    // The privacy, site and logout rows are looked up only to attach listeners.
    view = Utils.findRequiredView(source, R.id.llPrivacy, "method 'onPrivacyClick'");
    privacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrivacyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.llOurSite, "method 'onOurSiteClick'");
    siteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOurSiteClick();
      }
    });
    // The logout row is debounced like the others, which keeps a double tap from starting two
    // sign-outs.
    view = Utils.findRequiredView(source, R.id.llLogout, "method 'llLogoutClick'");
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.llLogoutClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws because the target was set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.abBack = null;
    target.cbNotify = null;
    target.cbAnonStat = null;
    target.ivPrivacy = null;
    target.etPromoCode = null;
    target.btnApply = null;
    target.ivSite = null;
    target.vMargin = null;
    target.flGdpr = null;

    backView.setOnClickListener(null);
    backView = null;
    ((CompoundButton) notifyView).setOnCheckedChangeListener(null);
    notifyView = null;
    applyView.setOnClickListener(null);
    applyView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;
    siteView.setOnClickListener(null);
    siteView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;

    // Clearing the target last makes any further unbind call fail at the check above.
    this.target = null;
  }
}

/*
 * Binds the referral screen's views to a ReferralActivity and routes its three icon taps to the
 * activity's handlers. The constructor finds each view in the source layout, stores it on the
 * target's fields, and attaches click listeners that call onBackClicked, shareClicked and
 * onCopyRefCode. unbind reverses this: it clears the target's fields, detaches the listeners and
 * drops the target. Construction must happen after the layout is set, and unbind may run only
 * once.
 */
package btc.free.get.crane.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import btc.free.get.crane.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ReferralActivity_ViewBinding<T extends ReferralActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind, so a null value marks this binding as already
   * released.
   */
  protected T target;

  /**
   * The clickable views are kept here as well as on the target, so unbind can still detach their
   * listeners after the target's fields are nulled.
   */
  private View backView;

  private View shareView;

  private View copyView;

  @UiThread
  public ReferralActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not the
    // given type; the quoted text only names the field in that error.
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.abBack, "field 'abBack' and method 'onBackClicked'");
    target.abBack = Utils.castView(view, R.id.abBack, "field 'abBack'", ImageView.class);
    backView = view;
    // A debouncing listener drops repeat taps that arrive in quick succession, so a double tap
    // calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivShare, "field 'ivShare' and method 'shareClicked'");
    target.ivShare = Utils.castView(view, R.id.ivShare, "field 'ivShare'", ImageView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivCopy, "field 'ivCopy' and method 'onCopyRefCode'");
    target.ivCopy = Utils.castView(view, R.id.ivCopy, "field 'ivCopy'", ImageView.class);
    copyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCopyRefCode();
      }
    });
    target.tvRefCode = Utils.findRequiredViewAsType(source, R.id.tvRefCode, "field 'tvRefCode'", TextView.class);
    target.etRefCode = Utils.findRequiredViewAsType(source, R.id.etRefCode, "field 'etRefCode'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of dereferencing the already nulled view references
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.adView = null;
    target.abBack = null;
    target.ivShare = null;
    target.ivCopy = null;
    target.tvRefCode = null;
    target.etRefCode = null;

    // Listeners are removed before the references are dropped so the views no longer hold the
    // anonymous classes that capture the target.
    backView.setOnClickListener(null);
    backView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    copyView.setOnClickListener(null);
    copyView = null;

    this.target = null;
  }
}

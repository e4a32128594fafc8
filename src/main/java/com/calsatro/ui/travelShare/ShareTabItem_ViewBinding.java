/*
 * Binds and releases the two views of ShareTabItem. The constructor finds tvTab and ivIndicator in
 * the source view and fails if either one is missing or of the wrong type. unbind clears both
 * fields and the held target.
 */
package com.calsatro.ui.travelShare;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calsatro.R;

public class ShareTabItem_ViewBinding implements Unbinder {
  private ShareTabItem target;

  @UiThread
  public ShareTabItem_ViewBinding(ShareTabItem target, View source) {
    this.target = target;

    target.tvTab = Utils.findRequiredViewAsType(source, R.id.tvTab, "field 'tvTab'", TextView.class);
    target.ivIndicator = Utils.findRequiredViewAsType(source, R.id.ivIndicator, "field 'ivIndicator'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareTabItem target = this.target;
    // A second unbind finds the target already null and throws instead of clearing it again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are cleared, so this binding no longer keeps the
    // item reachable.
    this.target = null;

    target.tvTab = null;
    target.ivIndicator = null;
  }
}

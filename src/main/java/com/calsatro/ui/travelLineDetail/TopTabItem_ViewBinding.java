/*
 * Binds tvTab of a TopTabItem to its view in source and clears it again in unbind(), which throws
 * if called a second time after target has been set to null.
 */
package com.calsatro.ui.travelLineDetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calsatro.R;

public class TopTabItem_ViewBinding implements Unbinder {
  private TopTabItem target;

  @UiThread
  public TopTabItem_ViewBinding(TopTabItem target, View source) {
    this.target = target;

    target.tvTab = Utils.findRequiredViewAsType(source, R.id.tvTab, "field 'tvTab'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopTabItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTab = null;
  }
}

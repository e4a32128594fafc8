/*
 * Butterknife binding for ZJYPlayButton: the constructor finds ivAvatar in the source view and
 * stores it on the target, and unbind clears it again.
 */
package com.calsatro.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.calsatro.R;
import com.calsatro.cloud.mvpkit.frescoKit.MySimpleDraweeView;

public class ZJYPlayButton_ViewBinding implements Unbinder {
  private ZJYPlayButton target;

  @UiThread
  public ZJYPlayButton_ViewBinding(ZJYPlayButton target) {
    // Uses the target as its own source, so ivAvatar is looked up among the target's own views.
    this(target, target);
  }

  @UiThread
  public ZJYPlayButton_ViewBinding(ZJYPlayButton target, View source) {
    this.target = target;

    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", MySimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZJYPlayButton target = this.target;
    // target is nulled below, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
  }
}

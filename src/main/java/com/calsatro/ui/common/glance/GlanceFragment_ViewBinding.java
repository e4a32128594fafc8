/*
 * Binds a GlanceFragment's ivImage to the PhotoDraweeView with id iv_image under the fragment view
 * passed as source, and clears it in unbind. Unlike the activity bindings, this one has no base
 * binding to call.
 */
package com.calsatro.ui.common.glance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calsatro.R;
import com.calsatro.cloud.mvpkit.widget.PhotoDraweeView;

public class GlanceFragment_ViewBinding implements Unbinder {
  private GlanceFragment target;

  @UiThread
  public GlanceFragment_ViewBinding(GlanceFragment target, View source) {
    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", PhotoDraweeView.class);
  }

  /**
   * CallSuper obliges any subclass that overrides unbind to call this one.
   */
  @Override
  @CallSuper
  public void unbind() {
    GlanceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
  }
}

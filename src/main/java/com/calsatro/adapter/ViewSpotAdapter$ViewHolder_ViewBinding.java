/*
 * Connects a ViewSpotAdapter.ViewHolder to its inflated item layout. The constructor looks up six
 * child views by id in source and stores each one in the matching holder field. unbind later nulls
 * those fields and the target reference. Every lookup is required, so a layout missing any of
 * these ids fails during construction instead of leaving a null field.
 */
package com.calsatro.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calsatro.R;
import com.calsatro.cloud.mvpkit.frescoKit.MySimpleDraweeView;

public class ViewSpotAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ViewSpotAdapter.ViewHolder target;

  @UiThread
  public ViewSpotAdapter$ViewHolder_ViewBinding(ViewSpotAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvIndex = Utils.findRequiredViewAsType(source, R.id.tvIndex, "field 'tvIndex'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", MySimpleDraweeView.class);
    target.tvViewSpot = Utils.findRequiredViewAsType(source, R.id.tvViewSpot, "field 'tvViewSpot'", TextView.class);
    target.vDividerTop = Utils.findRequiredView(source, R.id.vDividerTop, "field 'vDividerTop'");
    target.vDividerBottom = Utils.findRequiredView(source, R.id.vDividerBottom, "field 'vDividerBottom'");
    target.linStar = Utils.findRequiredViewAsType(source, R.id.linStar, "field 'linStar'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewSpotAdapter.ViewHolder target = this.target;
    // The target reference doubles as the bound flag, so a second unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIndex = null;
    target.ivImage = null;
    target.tvViewSpot = null;
    target.vDividerTop = null;
    target.vDividerBottom = null;
    target.linStar = null;
  }
}

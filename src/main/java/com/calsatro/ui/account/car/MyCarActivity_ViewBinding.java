/*
 * Binds MyCarActivity's list, refresh layout and empty container fields to their views by id and
 * clears them on unbind.
 */
package com.calsatro.ui.account.car;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.Utils;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.calsatro.R;
import com.calsatro.ui.base.BaseActivity_ViewBinding;

public class MyCarActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyCarActivity target;

  @UiThread
  public MyCarActivity_ViewBinding(MyCarActivity target) {
    // With no source given, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCarActivity_ViewBinding(MyCarActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if its view is missing or has another type, so the layout must hold all
    // three ids with matching types.
    target.rvMyCar = Utils.findRequiredViewAsType(source, R.id.rvMyCar, "field 'rvMyCar'", SwipeMenuRecyclerView.class);
    target.swiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'", SwipeRefreshLayout.class);
    target.emptyContainer = Utils.findRequiredViewAsType(source, R.id.emptyContainer, "field 'emptyContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    MyCarActivity target = this.target;
    // Guards against a second unbind; target is dropped before its fields are cleared, so any
    // later call fails this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMyCar = null;
    target.swiperefreshlayout = null;
    target.emptyContainer = null;

    // The base binding is released after this class's own fields.
    super.unbind();
  }
}

/*
 * Binds FollowMainFragment's navigation bar, sliding tab layout and view pager from the fragment's
 * root view, and clears them again on unbind. There are no click bindings and no base binding to
 * chain to.
 */
package com.calsatro.ui.follow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calsatro.R;
import com.calsatro.cloud.mvpkit.widget.tablayout.SlidingTabLayout;
import com.calsatro.ui.base.TopNavBar;

public class FollowMainFragment_ViewBinding implements Unbinder {
  private FollowMainFragment target;

  @UiThread
  public FollowMainFragment_ViewBinding(FollowMainFragment target, View source) {
    // Kept until unbind; null marks a binding that has already been cleared.
    this.target = target;

    // Throws IllegalStateException if the id is missing or the view is of another type.
    target.baseNavbar = Utils.findRequiredViewAsType(source, R.id.base_navbar, "field 'baseNavbar'", TopNavBar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowMainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second call throws before touching the fields.
    this.target = null;

    target.baseNavbar = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}

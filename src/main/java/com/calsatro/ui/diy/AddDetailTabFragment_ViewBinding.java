/*
 * Binds an AddDetailTabFragment's pager and bottom tab layout from the fragment's view. unbind
 * clears both fields and throws if the binding was already released.
 */
package com.calsatro.ui.diy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calsatro.R;
import me.majiajie.pagerbottomtabstrip.PageBottomTabLayout;

public class AddDetailTabFragment_ViewBinding implements Unbinder {
  private AddDetailTabFragment target;

  @UiThread
  public AddDetailTabFragment_ViewBinding(AddDetailTabFragment target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    // The mTabLayout field is read from id addTabLayout, so the layout must carry that id with a
    // PageBottomTabLayout, or the constructor throws.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.addTabLayout, "field 'mTabLayout'", PageBottomTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddDetailTabFragment target = this.target;
    // A second unbind finds target null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTabLayout = null;
  }
}

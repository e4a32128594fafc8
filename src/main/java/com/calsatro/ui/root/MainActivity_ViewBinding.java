/*
 * Looks up MainActivity's home view pager and bottom tab layout and stores them in the activity.
 * It binds no click handlers. unbind nulls both fields and may be called only once.
 */
package com.calsatro.ui.root;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import me.majiajie.pagerbottomtabstrip.PageBottomTabLayout;

import com.calsatro.R;
import com.calsatro.ui.base.BaseActivity_ViewBinding;
import com.calsatro.view.NoScrollViewPager;

public class MainActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The decor view is searched, so MainActivity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    super(target, source);

    this.target = target;

    // A missing id, or a view of a different type, makes the lookup throw at bind time rather than
    // later.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.homeViewPager, "field 'mViewPager'", NoScrollViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.homeTabLayout, "field 'mTabLayout'", PageBottomTabLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind throw at the guard above.
    this.target = null;

    target.mViewPager = null;
    target.mTabLayout = null;

    super.unbind();
  }
}

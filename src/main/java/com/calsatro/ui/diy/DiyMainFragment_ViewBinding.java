/*
 * Generated ButterKnife binder: the constructor finds the required nav bar view and the tvNavRight
 * view, and routes clicks on the latter to clickAdd. unbind clears these references and may be
 * called only once.
 */
package com.calsatro.ui.diy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calsatro.R;
import com.calsatro.ui.base.TopNavBar;

public class DiyMainFragment_ViewBinding implements Unbinder {
  private DiyMainFragment target;

  /**
   * Holds the clickable view so that unbind can remove its listener.
   */
  private View view2131756114;

  @UiThread
  public DiyMainFragment_ViewBinding(final DiyMainFragment target, View source) {
    this.target = target;

    View view;
    target.baseNavbar = Utils.findRequiredViewAsType(source, R.id.base_navbar, "field 'baseNavbar'", TopNavBar.class);
    view = Utils.findRequiredView(source, R.id.tvNavRight, "method 'clickAdd'");
    view2131756114 = view;
    // ButterKnife's debouncing listener drops a click that arrives right after another, so
    // clickAdd is not run twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAdd();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DiyMainFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseNavbar = null;

    view2131756114.setOnClickListener(null);
    view2131756114 = null;
  }
}

/*
 * Binds a WalletFragment to the views under its root view. The constructor fills the tab layout,
 * the pager and the two text fields, and sends taps on the recharge and withdraw texts to the
 * fragment's single onViewClicked. unbind later clears those fields and both click listeners. It
 * may run only once, because the target reference is nulled as it goes.
 */
package com.calsatro.ui.account.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calsatro.R;
import com.calsatro.cloud.mvpkit.widget.tablayout.SlidingTabLayout;

public class WalletFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment. It is null after unbind, which is how a second unbind is caught.
   */
  private WalletFragment target;

  /**
   * Kept so that unbind removes the listener from the same view it was set on.
   */
  private View viewTvRecharge;

  private View viewTvWithDraw;

  @UiThread
  public WalletFragment_ViewBinding(final WalletFragment target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // If the id is missing from the layout, this call throws, naming the field and the method in
    // its message.
    view = Utils.findRequiredView(source, R.id.tvRecharge, "field 'tvRecharge' and method 'onViewClicked'");
    target.tvRecharge = Utils.castView(view, R.id.tvRecharge, "field 'tvRecharge'", TextView.class);
    viewTvRecharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both texts call the same onViewClicked, so the fragment must tell them apart by the view
        // passed in.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvWithDraw, "field 'tvWithDraw' and method 'onViewClicked'");
    target.tvWithDraw = Utils.castView(view, R.id.tvWithDraw, "field 'tvWithDraw'", TextView.class);
    viewTvWithDraw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletFragment target = this.target;
    // Nulling target before the fields are cleared makes a repeated unbind throw here instead of
    // working on a cleared fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.tvRecharge = null;
    target.tvWithDraw = null;

    // The anonymous listeners capture the fragment, so removing them stops the views from holding
    // on to it.
    viewTvRecharge.setOnClickListener(null);
    viewTvRecharge = null;
    viewTvWithDraw.setOnClickListener(null);
    viewTvWithDraw = null;
  }
}

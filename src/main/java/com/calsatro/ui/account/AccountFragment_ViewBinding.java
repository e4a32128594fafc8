/*
 * Attaches AccountFragment's views found under the root view it is given, and routes six clickable
 * views to the fragment's single onViewClicked(View), which must tell them apart by view id. Each
 * clickable view is also kept in a private field so unbind can remove its listener; unbind then
 * nulls the fragment's view fields. There is no base class, so nothing else is released, and no
 * constructor that finds the root itself: the caller supplies the fragment's view.
 */
package com.calsatro.ui.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calsatro.R;
import com.calsatro.cloud.mvpkit.frescoKit.MySimpleDraweeView;
import com.calsatro.view.NoScrollGridView;

public class AccountFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the binding as already released.
   */
  private AccountFragment target;

  private View viewIvAvatar;

  private View viewIvEditSign;

  private View viewTvFollow;

  private View viewTvFans;

  private View viewIvSetting;

  private View viewTvMore;

  /**
   * The target is final because every click listener below captures it. A missing id or a view of
   * the wrong class makes a lookup throw, so the layout must hold all of these ids.
   */
  @UiThread
  public AccountFragment_ViewBinding(final AccountFragment target, View source) {
    this.target = target;

    View view;
    target.gvMenu = Utils.findRequiredViewAsType(source, R.id.gvGridMenu, "field 'gvMenu'", NoScrollGridView.class);
    // This view is both a field and a click source, so it is found once and then cast rather than
    // looked up twice.
    view = Utils.findRequiredView(source, R.id.ivAvatar, "field 'ivAvatar' and method 'onViewClicked'");
    target.ivAvatar = Utils.castView(view, R.id.ivAvatar, "field 'ivAvatar'", MySimpleDraweeView.class);
    viewIvAvatar = view;
    // The debouncing listener ignores a click that arrives while an earlier debounced click is
    // still pending, which damps rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tvSign, "field 'tvSign'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivEditSign, "field 'ivEditSign' and method 'onViewClicked'");
    target.ivEditSign = Utils.castView(view, R.id.ivEditSign, "field 'ivEditSign'", ImageView.class);
    viewIvEditSign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tvRank, "field 'tvRank'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvFollow, "field 'tvFollow' and method 'onViewClicked'");
    target.tvFollow = Utils.castView(view, R.id.tvFollow, "field 'tvFollow'", TextView.class);
    viewTvFollow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFans, "field 'tvFans' and method 'onViewClicked'");
    target.tvFans = Utils.castView(view, R.id.tvFans, "field 'tvFans'", TextView.class);
    viewTvFans = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvLine = Utils.findRequiredViewAsType(source, R.id.rvLine, "field 'rvLine'", RecyclerView.class);
    target.linEmptyLine = Utils.findRequiredViewAsType(source, R.id.linEmptyLine, "field 'linEmptyLine'", LinearLayout.class);
    // The settings icon and the more text have no field in the fragment; only their listeners are
    // bound, so unbind reaches them only through these saved views.
    view = Utils.findRequiredView(source, R.id.ivSetting, "method 'onViewClicked'");
    viewIvSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMore, "method 'onViewClicked'");
    viewTvMore = view;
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
    AccountFragment target = this.target;
    // Calling unbind twice throws rather than releasing views that are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gvMenu = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvSign = null;
    target.ivEditSign = null;
    target.tvRank = null;
    target.tvFollow = null;
    target.tvFans = null;
    target.rvLine = null;
    target.linEmptyLine = null;

    // Listeners are removed before the saved views are dropped, because each listener holds the
    // fragment and would keep it reachable from a view that outlives it.
    viewIvAvatar.setOnClickListener(null);
    viewIvAvatar = null;
    viewIvEditSign.setOnClickListener(null);
    viewIvEditSign = null;
    viewTvFollow.setOnClickListener(null);
    viewTvFollow = null;
    viewTvFans.setOnClickListener(null);
    viewTvFans = null;
    viewIvSetting.setOnClickListener(null);
    viewIvSetting = null;
    viewTvMore.setOnClickListener(null);
    viewTvMore = null;
  }
}

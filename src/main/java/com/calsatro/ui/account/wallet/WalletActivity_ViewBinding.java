/*
 * Binds WalletActivity's balance, point, rule and back views plus its pager. Taps on four of them
 * go to onViewClicked(View), which tells them apart by the view passed, and balance, point and
 * rule are also kept in activity fields. unbind clears the four fields and four listeners before
 * the base class's bindings, and it throws on a second call.
 */
package com.calsatro.ui.account.wallet;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calsatro.R;
import com.calsatro.ui.base.BaseActivity_ViewBinding;
import com.calsatro.view.NoScrollViewPager;
import com.calsatro.view.WalletTextView;

public class WalletActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WalletActivity target;

  private View viewTvBalance;

  private View viewTvPoint;

  private View viewTvRule;

  private View viewIvBack;

  @UiThread
  public WalletActivity_ViewBinding(WalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletActivity_ViewBinding(final WalletActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The lookup fails if the id is absent, and castView fails if the view is not a
    // WalletTextView.
    view = Utils.findRequiredView(source, R.id.tvBalance, "field 'tvBalance' and method 'onViewClicked'");
    target.tvBalance = Utils.castView(view, R.id.tvBalance, "field 'tvBalance'", WalletTextView.class);
    viewTvBalance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPoint, "field 'tvPoint' and method 'onViewClicked'");
    target.tvPoint = Utils.castView(view, R.id.tvPoint, "field 'tvPoint'", WalletTextView.class);
    viewTvPoint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The pager is only stored, and no click listener is bound to it.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.tvRule, "field 'tvRule' and method 'onViewClicked'");
    target.tvRule = Utils.castView(view, R.id.tvRule, "field 'tvRule'", TextView.class);
    viewTvRule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivBack has a listener but no activity field.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WalletActivity target = this.target;
    // A second unbind throws here, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBalance = null;
    target.tvPoint = null;
    target.viewPager = null;
    target.tvRule = null;

    // Each listener captures target, so removing them drops the views' references to the activity.
    viewTvBalance.setOnClickListener(null);
    viewTvBalance = null;
    viewTvPoint.setOnClickListener(null);
    viewTvPoint = null;
    viewTvRule.setOnClickListener(null);
    viewTvRule = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;

    super.unbind();
  }
}

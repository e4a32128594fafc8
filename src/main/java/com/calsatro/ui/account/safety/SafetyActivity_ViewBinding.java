/*
 * Binds SafetyActivity's one tap target, tvModifyPay, to onViewClicked and removes that listener
 * in unbind. No view is stored in an activity field.
 */
package com.calsatro.ui.account.safety;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calsatro.R;
import com.calsatro.ui.base.BaseActivity_ViewBinding;

public class SafetyActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SafetyActivity target;

  private View viewTvModifyPay;

  @UiThread
  public SafetyActivity_ViewBinding(SafetyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SafetyActivity_ViewBinding(final SafetyActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvModifyPay, "method 'onViewClicked'");
    viewTvModifyPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This onViewClicked takes no argument, so the tapped view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SafetyActivity target = this.target;
    // unbind may run once, and the next call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewTvModifyPay.setOnClickListener(null);
    viewTvModifyPay = null;

    super.unbind();
  }
}

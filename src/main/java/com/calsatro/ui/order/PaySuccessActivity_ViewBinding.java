/*
 * Binds PaySuccessActivity's views: it looks up the paid-amount text and sends taps on the back
 * and check-order buttons to target.onViewClicked. The two buttons have no field in the activity;
 * they are kept here only so unbind can remove their listeners. unbind clears everything, and a
 * second call throws.
 */
package com.calsatro.ui.order;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calsatro.R;
import com.calsatro.ui.base.BaseActivity_ViewBinding;

public class PaySuccessActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PaySuccessActivity target;

  private View viewBtnBack;

  private View viewBtnCheckOrder;

  @UiThread
  public PaySuccessActivity_ViewBinding(PaySuccessActivity target) {
    // Searching the decor view requires the activity's layout to be set already; a missing
    // required id throws here.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaySuccessActivity_ViewBinding(final PaySuccessActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvPayAmount = Utils.findRequiredViewAsType(source, R.id.tvPayAmount, "field 'tvPayAmount'", TextView.class);
    // The description mentions only a method, since btnBack is never stored on the activity and
    // viewBtnBack is its only reference.
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'onViewClicked'");
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both buttons call the same onViewClicked, so the activity has to tell them apart by the
        // view passed in.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCheckOrder, "method 'onViewClicked'");
    viewBtnCheckOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PaySuccessActivity target = this.target;
    // A null target means unbind already ran, so calling it twice fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPayAmount = null;

    // Listeners are removed because they capture target and would otherwise keep the activity
    // reachable from its views.
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewBtnCheckOrder.setOnClickListener(null);
    viewBtnCheckOrder = null;

    super.unbind();
  }
}

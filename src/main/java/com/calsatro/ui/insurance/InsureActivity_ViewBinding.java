/*
 * Binds InsureActivity's insured name, days, start and end time, fee and item list. Taps on the
 * days row, the start-time row and the next button all go to one onViewClicked(View), which must
 * branch on the view it receives. unbind() reverses this and ends with the base binding's
 * unbind(); it throws if the bindings were already cleared.
 */
package com.calsatro.ui.insurance;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calsatro.R;
import com.calsatro.ui.base.BaseActivity_ViewBinding;

public class InsureActivity_ViewBinding extends BaseActivity_ViewBinding {
  private InsureActivity target;

  /**
   * These three clickable views have no fields on the activity; the references exist only so that
   * unbind() can remove their listeners.
   */
  private View viewRlDays;

  private View viewRlStartTime;

  private View viewBtnNext;

  @UiThread
  public InsureActivity_ViewBinding(InsureActivity target) {
    // Without an explicit root the decor view is used, so the ids may sit anywhere in the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InsureActivity_ViewBinding(final InsureActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field if the layout lacks the id or the
    // view has another type.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvDays = Utils.findRequiredViewAsType(source, R.id.tvDays, "field 'tvDays'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tvStartTime, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tvEndTime, "field 'tvEndTime'", TextView.class);
    target.tvFee = Utils.findRequiredViewAsType(source, R.id.tvFee, "field 'tvFee'", TextView.class);
    target.rvItem = Utils.findRequiredViewAsType(source, R.id.rvItem, "field 'rvItem'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rlDays, "method 'onViewClicked'");
    viewRlDays = view;
    // The debouncing listener drops a second tap that arrives before the first has been handled,
    // then forwards the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlStartTime, "method 'onViewClicked'");
    viewRlStartTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNext, "method 'onViewClicked'");
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InsureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvDays = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvFee = null;
    target.rvItem = null;

    // Listeners are removed so that the released views no longer refer to the activity through
    // these callbacks.
    viewRlDays.setOnClickListener(null);
    viewRlDays = null;
    viewRlStartTime.setOnClickListener(null);
    viewRlStartTime = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;

    super.unbind();
  }
}

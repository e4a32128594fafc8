/*
 * Connects DatePickActivity's fields and click handlers to its layout. The constructor looks up
 * the calendar, nav bar and tvInfo views and sets debounced click listeners on tvInfo and
 * tvNavRight, and unbind undoes all of it. The two view fields keep the clicked views so their
 * listeners can be removed later.
 */
package com.calsatro.ui.diy;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.calsatro.R;
import com.calsatro.ui.base.BaseActivity_ViewBinding;
import com.calsatro.ui.base.TopNavBar;

public class DatePickActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DatePickActivity target;

  private View view2131755482;

  private View view2131756114;

  @UiThread
  public DatePickActivity_ViewBinding(DatePickActivity target) {
    // With no source view given, lookups search the activity window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DatePickActivity_ViewBinding(final DatePickActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The required lookups throw if the id is missing or the view has the wrong type, naming the
    // field or method in the message.
    target.materialCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'materialCalendarView'", MaterialCalendarView.class);
    target.baseNavbar = Utils.findRequiredViewAsType(source, R.id.base_navbar, "field 'baseNavbar'", TopNavBar.class);
    view = Utils.findRequiredView(source, R.id.tvInfo, "field 'tvInfo' and method 'onViewClicked'");
    target.tvInfo = Utils.castView(view, R.id.tvInfo, "field 'tvInfo'", TextView.class);
    view2131755482 = view;
    // The debouncing listener drops clicks that arrive right after another, so a quick double tap
    // runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNavRight, "method 'clickNext'");
    view2131756114 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickNext();
      }
    });
  }

  @Override
  public void unbind() {
    DatePickActivity target = this.target;
    // A second unbind throws because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.materialCalendarView = null;
    target.baseNavbar = null;
    target.tvInfo = null;

    // Listeners are cleared before the view references are dropped, so the views no longer hold
    // the activity through the anonymous listeners.
    view2131755482.setOnClickListener(null);
    view2131755482 = null;
    view2131756114.setOnClickListener(null);
    view2131756114 = null;

    super.unbind();
  }
}

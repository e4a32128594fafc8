/*
 * Connects a SelectCityActivity to the views in its layout. The constructor looks up each required
 * view by id and stores it in the activity's fields. It also gives btnNext a debouncing click
 * listener that calls the activity's onViewClicked. unbind undoes this by clearing the fields and
 * detaching the listener, and it may run only once per binding.
 */
package com.calsatro.ui.common;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calsatro.R;
import com.calsatro.ui.base.BaseActivity_ViewBinding;

public class SelectCityActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set by the constructor and nulled at the start of unbind, so null here means the binding has
   * already been released.
   */
  private SelectCityActivity target;

  /**
   * Kept so unbind can still reach the button and detach its listener after the activity's btnNext
   * field is nulled.
   */
  private View viewBtnNext;

  @UiThread
  public SelectCityActivity_ViewBinding(SelectCityActivity target) {
    // Searches under the window's decor view, so the activity must have set its content view
    // before binding or every lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCityActivity_ViewBinding(final SelectCityActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.rvProvince = Utils.findRequiredViewAsType(source, R.id.rvProvince, "field 'rvProvince'", RecyclerView.class);
    target.rvCity = Utils.findRequiredViewAsType(source, R.id.rvCity, "field 'rvCity'", RecyclerView.class);
    target.llCurrent = Utils.findRequiredViewAsType(source, R.id.llCurrent, "field 'llCurrent'", LinearLayout.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tvCity, "field 'tvCity'", TextView.class);
    // The button is looked up once as a plain View, then cast for the field and reused as the
    // listener target, so the field and the listener share one view.
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", TextView.class);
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
    SelectCityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvProvince = null;
    target.rvCity = null;
    target.btnNext = null;
    target.llCurrent = null;
    target.tvCity = null;

    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;

    super.unbind();
  }
}

/*
 * Binds TravelStepFragment's swipe-menu list and title text, and wires its title row to
 * onViewClicked(). Unlike the activity bindings, it implements Unbinder directly and has no base
 * binding. The caller must pass the fragment's root view, and unbind leaves nothing for a parent
 * class to clear.
 */
package com.calsatro.ui.travelDesign;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calsatro.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class TravelStepFragment_ViewBinding implements Unbinder {
  private TravelStepFragment target;

  private View viewLlTitle;

  /**
   * Takes only an explicit root view; there is no constructor that finds the root from a window.
   */
  @UiThread
  public TravelStepFragment_ViewBinding(final TravelStepFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SwipeMenuRecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llTitle, "method 'onViewClicked'");
    viewLlTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no view argument, as llTitle is the only clickable view bound here.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TravelStepFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvTitle = null;

    // @CallSuper makes any subclass override of unbind call this one so the listener is still
    // removed.
    viewLlTitle.setOnClickListener(null);
    viewLlTitle = null;
  }
}

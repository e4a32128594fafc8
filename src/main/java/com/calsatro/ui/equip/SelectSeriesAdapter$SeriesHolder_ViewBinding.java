/*
 * Binds a SeriesHolder's series-name TextView and NoScrollGridView to views found by id in the row
 * layout, and clears them again. The constructor fails if either view is absent or of the wrong
 * type. unbind may be called only once, after which both holder fields are null.
 */
package com.calsatro.ui.equip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calsatro.R;
import com.calsatro.view.NoScrollGridView;

public class SelectSeriesAdapter$SeriesHolder_ViewBinding implements Unbinder {
  private SelectSeriesAdapter.SeriesHolder target;

  @UiThread
  public SelectSeriesAdapter$SeriesHolder_ViewBinding(SelectSeriesAdapter.SeriesHolder target,
      View source) {
    this.target = target;

    target.tvSeriesName = Utils.findRequiredViewAsType(source, R.id.tvSeriesName, "field 'tvSeriesName'", TextView.class);
    target.gvSecond = Utils.findRequiredViewAsType(source, R.id.gvSecond, "field 'gvSecond'", NoScrollGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectSeriesAdapter.SeriesHolder target = this.target;
    // A second call throws here, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSeriesName = null;
    target.gvSecond = null;
  }
}

/*
 * Binds the fragment's rvPoint field to the R.id.rvPoint view inside the given source view and
 * clears it on unbind; findRequiredViewAsType fails if that view is missing or of another type.
 */
package com.calsatro.ui.interphone.travelLinePoint;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calsatro.R;

public class TravelLinePointListFragment_ViewBinding implements Unbinder {
  private TravelLinePointListFragment target;

  @UiThread
  public TravelLinePointListFragment_ViewBinding(TravelLinePointListFragment target, View source) {
    this.target = target;

    target.rvPoint = Utils.findRequiredViewAsType(source, R.id.rvPoint, "field 'rvPoint'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TravelLinePointListFragment target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPoint = null;
  }
}

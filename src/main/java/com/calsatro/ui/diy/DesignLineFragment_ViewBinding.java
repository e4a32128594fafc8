/*
 * Binds a DesignLineFragment's recyclerView to the SwipeMenuRecyclerView with that id under the
 * fragment's view, and nulls it in unbind. The constructor throws if that view is missing or has
 * another class.
 */
package com.calsatro.ui.diy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calsatro.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class DesignLineFragment_ViewBinding implements Unbinder {
  private DesignLineFragment target;

  @UiThread
  public DesignLineFragment_ViewBinding(DesignLineFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SwipeMenuRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DesignLineFragment target = this.target;
    // Throws on a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}

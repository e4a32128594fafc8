/*
 * Connects the fragment's reset and confirm views to clickReset and clickConfirm. It keeps both
 * views so that unbind can remove their listeners. Each listener is a DebouncingOnClickListener,
 * which suppresses rapid repeated clicks.
 */
package com.calsatro.ui.equip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calsatro.R;

public class SelectSeriesFragment_ViewBinding implements Unbinder {
  private SelectSeriesFragment target;

  private View view2131755813;

  private View view2131755334;

  @UiThread
  public SelectSeriesFragment_ViewBinding(final SelectSeriesFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent, so the layout must contain both views.
    view = Utils.findRequiredView(source, R.id.tvReset, "method 'clickReset'");
    view2131755813 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickReset();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvConfirm, "method 'clickConfirm'");
    view2131755334 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickConfirm();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Unbinding twice throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners stops clicks from reaching a fragment that is no longer bound.
    view2131755813.setOnClickListener(null);
    view2131755813 = null;
    view2131755334.setOnClickListener(null);
    view2131755334 = null;
  }
}

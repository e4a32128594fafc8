/*
 * Binds OrderMainActivity's list view and the finish icon's click, and clears both in unbind. Both
 * lookups fail at bind time if their id is missing, and a tap on ivFinish calls clickFinish
 * through a debouncing listener.
 */
package com.calsatro.ui.order;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calsatro.R;
import com.calsatro.ui.base.BaseActivity_ViewBinding;

public class OrderMainActivity_ViewBinding extends BaseActivity_ViewBinding {
  private OrderMainActivity target;

  private View finishClickView;

  @UiThread
  public OrderMainActivity_ViewBinding(OrderMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderMainActivity_ViewBinding(final OrderMainActivity target, View source) {
    super(target, source);

    this.target = target;

    target.lvItems = Utils.findRequiredViewAsType(source, R.id.lvItems, "field 'lvItems'", ListView.class);

    View view;
    view = Utils.findRequiredView(source, R.id.ivFinish, "method 'clickFinish'");
    // Kept only so unbind can remove the listener; the activity has no field for this view.
    finishClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickFinish();
      }
    });
  }

  @Override
  public void unbind() {
    OrderMainActivity target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on the already
    // cleared finishClickView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvItems = null;

    finishClickView.setOnClickListener(null);
    finishClickView = null;

    super.unbind();
  }
}

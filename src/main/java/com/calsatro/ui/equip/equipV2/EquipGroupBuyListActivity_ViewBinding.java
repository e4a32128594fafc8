/*
 * Binds EquipGroupBuyListActivity's views by id from a root view. A recycler list, a search box
 * and a refresh layout become fields of the activity, and the finish and search buttons forward
 * debounced taps to its onViewClicked. unbind reverses all of this and may run only once.
 */
package com.calsatro.ui.equip.equipV2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.calsatro.R;
import com.calsatro.ui.base.BaseActivity_ViewBinding;

public class EquipGroupBuyListActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the activity until unbind and is null afterwards, which is how a second unbind is
   * detected.
   */
  private EquipGroupBuyListActivity target;

  /**
   * Kept only so unbind can detach the click listeners.
   */
  private View ivFinishView;
  private View btnSearchView;

  @UiThread
  public EquipGroupBuyListActivity_ViewBinding(EquipGroupBuyListActivity target) {
    // When no root view is given, the window's decor view is searched, so every id below must
    // exist somewhere in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EquipGroupBuyListActivity_ViewBinding(final EquipGroupBuyListActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A missing id, or a view of another class, throws IllegalStateException here with the field
    // named in the message.
    target.rvEquipGroupBuy = Utils.findRequiredViewAsType(source, R.id.rvEquipGroupBuy, "field 'rvEquipGroupBuy'", RecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ivFinish, "method 'onViewClicked'");
    ivFinishView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous debounced
    // click's re-enable has been posted back on the main thread, so a double tap acts once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both buttons call the same method, which must tell them apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSearch, "method 'onViewClicked'");
    btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EquipGroupBuyListActivity target = this.target;
    // Clearing target before the views makes a repeated call fail at once instead of touching
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvEquipGroupBuy = null;
    target.etSearch = null;
    target.swipeRefreshLayout = null;

    ivFinishView.setOnClickListener(null);
    ivFinishView = null;
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;

    // The base binding releases its own views after this class's.
    super.unbind();
  }
}

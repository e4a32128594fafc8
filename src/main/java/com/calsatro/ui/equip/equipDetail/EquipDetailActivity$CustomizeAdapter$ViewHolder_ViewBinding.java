/*
 * Binds the price, discount and count text views of one row holder of EquipDetailActivity's
 * CustomizeAdapter, found by ID under the given row view, and nulls them on unbind. It implements
 * Unbinder directly, so nothing else is bound or unbound with it.
 */
package com.calsatro.ui.equip.equipDetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.calsatro.R;

public class EquipDetailActivity$CustomizeAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared on unbind; a second unbind sees null and throws.
   */
  private EquipDetailActivity.CustomizeAdapter.ViewHolder target;

  @UiThread
  public EquipDetailActivity$CustomizeAdapter$ViewHolder_ViewBinding(EquipDetailActivity.CustomizeAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws at bind time if the row layout lacks the ID or the view is not a TextView.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tvDiscount, "field 'tvDiscount'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EquipDetailActivity.CustomizeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPrice = null;
    target.tvDiscount = null;
    target.tvCount = null;
  }
}

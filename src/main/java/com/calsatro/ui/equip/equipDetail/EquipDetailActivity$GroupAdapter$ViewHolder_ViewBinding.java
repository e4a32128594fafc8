/*
 * Binds the price, discount and count text views of one row holder of EquipDetailActivity's
 * GroupAdapter by ID under the given row view, and nulls them on unbind without any base class
 * step.
 */
package com.calsatro.ui.equip.equipDetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.calsatro.R;

public class EquipDetailActivity$GroupAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Nulled on unbind, so a repeated unbind throws.
   */
  private EquipDetailActivity.GroupAdapter.ViewHolder target;

  @UiThread
  public EquipDetailActivity$GroupAdapter$ViewHolder_ViewBinding(EquipDetailActivity.GroupAdapter.ViewHolder target, View source) {
    this.target = target;

    // These are the same three IDs the CustomizeAdapter holder binds; each must exist as a
    // TextView in this adapter's row layout, or binding throws.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tvDiscount, "field 'tvDiscount'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EquipDetailActivity.GroupAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPrice = null;
    target.tvDiscount = null;
    target.tvCount = null;
  }
}

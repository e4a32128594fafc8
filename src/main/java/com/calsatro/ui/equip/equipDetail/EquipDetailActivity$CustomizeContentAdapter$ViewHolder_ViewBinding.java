/*
 * Binds the index and content text views of one row holder of EquipDetailActivity's
 * CustomizeContentAdapter by ID within the row view, and clears both on unbind. There is no base
 * binding to call.
 */
package com.calsatro.ui.equip.equipDetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.calsatro.R;

public class EquipDetailActivity$CustomizeContentAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so unbinding a second time throws.
   */
  private EquipDetailActivity.CustomizeContentAdapter.ViewHolder target;

  @UiThread
  public EquipDetailActivity$CustomizeContentAdapter$ViewHolder_ViewBinding(EquipDetailActivity.CustomizeContentAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the ID or has a non-TextView there.
    target.tvIndex = Utils.findRequiredViewAsType(source, R.id.tvIndex, "field 'tvIndex'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EquipDetailActivity.CustomizeContentAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIndex = null;
    target.tvContent = null;
  }
}

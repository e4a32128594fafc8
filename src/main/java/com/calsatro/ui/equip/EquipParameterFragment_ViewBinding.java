/*
 * Binds and releases the lvParameter field of EquipParameterFragment. The constructor finds the
 * view by id in source and fails if it is missing or is not a NoScrollListView; unbind() sets the
 * field to null. A null target marks the binding as released, so a second unbind() throws.
 */
package com.calsatro.ui.equip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calsatro.R;
import com.calsatro.view.NoScrollListView;

public class EquipParameterFragment_ViewBinding implements Unbinder {
  private EquipParameterFragment target;

  @UiThread
  public EquipParameterFragment_ViewBinding(EquipParameterFragment target, View source) {
    this.target = target;

    target.lvParameter = Utils.findRequiredViewAsType(source, R.id.lvParameter, "field 'lvParameter'", NoScrollListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EquipParameterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvParameter = null;
  }
}

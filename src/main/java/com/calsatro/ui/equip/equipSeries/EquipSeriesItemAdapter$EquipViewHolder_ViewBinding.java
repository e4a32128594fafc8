/*
 * Connects each widget field of an EquipSeriesItemAdapter.EquipViewHolder to its view in a row
 * layout, and releases them again. The constructor assigns the fields directly, which works
 * because they are not private and share this package. unbind sets them to null so the holder no
 * longer references the views.
 */
package com.calsatro.ui.equip.equipSeries;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calsatro.R;
import com.calsatro.cloud.mvpkit.frescoKit.MySimpleDraweeView;

public class EquipSeriesItemAdapter$EquipViewHolder_ViewBinding implements Unbinder {
  private EquipSeriesItemAdapter.EquipViewHolder target;

  @UiThread
  public EquipSeriesItemAdapter$EquipViewHolder_ViewBinding(EquipSeriesItemAdapter.EquipViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception whose message names the field if the id is absent from
    // the row layout or the view has a different type.
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.ivCover, "field 'ivCover'", MySimpleDraweeView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", TextView.class);
    target.tvGroup = Utils.findRequiredViewAsType(source, R.id.tvGroup, "field 'tvGroup'", TextView.class);
    target.tvCustomized = Utils.findRequiredViewAsType(source, R.id.tvCustomized, "field 'tvCustomized'", TextView.class);
    target.tvRetail = Utils.findRequiredViewAsType(source, R.id.tvRetail, "field 'tvRetail'", TextView.class);
    target.tvDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tvDiscountPrice, "field 'tvDiscountPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EquipSeriesItemAdapter.EquipViewHolder target = this.target;
    // Clearing target first makes a second unbind fail here instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCover = null;
    target.tvPrice = null;
    target.tvName = null;
    target.tvDescription = null;
    target.tvGroup = null;
    target.tvCustomized = null;
    target.tvRetail = null;
    target.tvDiscountPrice = null;
  }
}

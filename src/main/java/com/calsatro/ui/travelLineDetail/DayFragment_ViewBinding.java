/*
 * Binds and unbinds the view fields of DayFragment. The constructor looks up each field's view in
 * source by id and casts it to the field's type. unbind() sets the same twelve fields back to
 * null, so the fragment no longer holds the views. A binding can be released once; after that
 * target is null and a second unbind() throws.
 */
package com.calsatro.ui.travelLineDetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.TextureMapView;
import com.calsatro.R;

public class DayFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(); a null value marks a binding already released.
   */
  private DayFragment target;

  @UiThread
  public DayFragment_ViewBinding(DayFragment target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of the wrong type makes the call throw, and
    // the quoted field description names the field in that error.
    target.tvTicketCost = Utils.findRequiredViewAsType(source, R.id.tvTicketCost, "field 'tvTicketCost'", TextView.class);
    target.tvHotelCost = Utils.findRequiredViewAsType(source, R.id.tvHotelCost, "field 'tvHotelCost'", TextView.class);
    target.tvFoodCost = Utils.findRequiredViewAsType(source, R.id.tvFoodCost, "field 'tvFoodCost'", TextView.class);
    target.tvProductCost = Utils.findRequiredViewAsType(source, R.id.tvProductCost, "field 'tvProductCost'", TextView.class);
    target.tvKM = Utils.findRequiredViewAsType(source, R.id.tvKM, "field 'tvKM'", TextView.class);
    target.tvKms = Utils.findRequiredViewAsType(source, R.id.tvKms, "field 'tvKms'", TextView.class);
    target.rvViewspot = Utils.findRequiredViewAsType(source, R.id.rvViewspot, "field 'rvViewspot'", RecyclerView.class);
    target.tvAverageFee = Utils.findRequiredViewAsType(source, R.id.tvAverageFee, "field 'tvAverageFee'", TextView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", TextureMapView.class);
    target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tvIntroduce, "field 'tvIntroduce'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'scrollView'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the fields be cleared after this.target has already been set to null.
    DayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTicketCost = null;
    target.tvHotelCost = null;
    target.tvFoodCost = null;
    target.tvProductCost = null;
    target.tvKM = null;
    target.tvKms = null;
    target.rvViewspot = null;
    target.tvAverageFee = null;
    target.mapView = null;
    target.tvIntroduce = null;
    target.tvTitle = null;
    target.scrollView = null;
  }
}

/*
 * Connects GatheringLocationActivity to its layout. The nav bar, search box, map view and location
 * list go into its fields. Three tappable texts (tvNoList, tvSearch, tvChoice) all forward to the
 * one onViewClicked(View), which can tell them apart by the view it receives. Those three views
 * are kept here so unbind can detach their listeners: activity fields are nulled first, then the
 * listeners are removed, and the base binding unbinds last.
 */
package com.calsatro.ui.travelDesign;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.calsatro.R;
import com.calsatro.ui.base.BaseActivity_ViewBinding;
import com.calsatro.ui.base.TopNavBar;

public class GatheringLocationActivity_ViewBinding extends BaseActivity_ViewBinding {
  private GatheringLocationActivity target;

  /**
   * Held only so unbind can remove its click listener, since the activity has no field for this
   * view.
   */
  private View viewTvNoList;

  private View viewTvSearch;

  private View viewTvChoice;

  @UiThread
  public GatheringLocationActivity_ViewBinding(GatheringLocationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GatheringLocationActivity_ViewBinding(final GatheringLocationActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws, naming the field in the message, when the id is missing or the
    // view has another type. A layout change therefore fails at bind time, not as a later null.
    target.baseNavbar = Utils.findRequiredViewAsType(source, R.id.base_navbar, "field 'baseNavbar'", TopNavBar.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'mMapView'", MapView.class);
    target.rvLocation = Utils.findRequiredViewAsType(source, R.id.rvLocation, "field 'rvLocation'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvNoList, "method 'onViewClicked'");
    viewTvNoList = view;
    // Debounced, so rapid repeat taps are dropped; p0 is the tapped view that onViewClicked
    // switches on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSearch, "method 'onViewClicked'");
    viewTvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvChoice, "method 'onViewClicked'");
    viewTvChoice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GatheringLocationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseNavbar = null;
    target.etSearch = null;
    target.mMapView = null;
    target.rvLocation = null;

    // Removing the listener drops its reference to the activity, which the anonymous listener
    // holds through the captured target.
    viewTvNoList.setOnClickListener(null);
    viewTvNoList = null;
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
    viewTvChoice.setOnClickListener(null);
    viewTvChoice = null;

    super.unbind();
  }
}

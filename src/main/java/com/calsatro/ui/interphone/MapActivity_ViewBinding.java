/*
 * Binds MapActivity's map, online-user and chat lists, record button, and online and hint texts,
 * plus six clickable views: fence, add-user, back, zoom-in, zoom-out and destination. Every click
 * goes to one onViewClicked(View), which has to branch on the view it receives. unbind() nulls the
 * seven view fields, detaches the six listeners and then runs the base binding's unbind(); it can
 * run only once.
 */
package com.calsatro.ui.interphone;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.baidu.mapapi.map.MapView;
import com.calsatro.R;
import com.calsatro.cloud.mvpkit.widget.StateButton;
import com.calsatro.ui.base.BaseActivity_ViewBinding;
import com.calsatro.view.ZJYRecordButton;

public class MapActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MapActivity target;

  /**
   * These six references are kept only to remove click listeners in unbind(). tvFence also has a
   * field on the activity; the other five do not.
   */
  private View tvFenceView;
  private View tvAddUserView;
  private View btnBackView;
  private View btnZoomInView;
  private View btnZoomOutView;
  private View btnDestinationView;

  @UiThread
  public MapActivity_ViewBinding(MapActivity target) {
    // Using the decor view as the root lets ids anywhere in the window be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapActivity_ViewBinding(final MapActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // One lookup serves both the fence field and its click; the cast then requires a StateButton.
    view = Utils.findRequiredView(source, R.id.tvFence, "field 'tvFence' and method 'onViewClicked'");
    target.tvFence = Utils.castView(view, R.id.tvFence, "field 'tvFence'", StateButton.class);
    tvFenceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOnline = Utils.findRequiredViewAsType(source, R.id.tvOnline, "field 'tvOnline'", TextView.class);
    target.rvOnline = Utils.findRequiredViewAsType(source, R.id.rvOnline, "field 'rvOnline'", RecyclerView.class);
    target.rvChat = Utils.findRequiredViewAsType(source, R.id.rvChat, "field 'rvChat'", RecyclerView.class);
    // Field names need not match ids: mMapView comes from R.id.mapView and hintTextView from
    // R.id.textView.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", MapView.class);
    target.btnRecord = Utils.findRequiredViewAsType(source, R.id.btnRecord, "field 'btnRecord'", ZJYRecordButton.class);
    target.hintTextView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'hintTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvAddUser, "method 'onViewClicked'");
    tvAddUserView = view;
    // Each button uses the same pattern: debounced so that a fast second tap is dropped, then
    // forwarded with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'onViewClicked'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnZoomIn, "method 'onViewClicked'");
    btnZoomInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnZoomOut, "method 'onViewClicked'");
    btnZoomOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDestination, "method 'onViewClicked'");
    btnDestinationView = view;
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
    MapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFence = null;
    target.tvOnline = null;
    target.rvOnline = null;
    target.rvChat = null;
    target.mMapView = null;
    target.btnRecord = null;
    target.hintTextView = null;

    // Listeners are detached so that the views no longer refer back to the activity through them.
    tvFenceView.setOnClickListener(null);
    tvFenceView = null;
    tvAddUserView.setOnClickListener(null);
    tvAddUserView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnZoomInView.setOnClickListener(null);
    btnZoomInView = null;
    btnZoomOutView.setOnClickListener(null);
    btnZoomOutView = null;
    btnDestinationView.setOnClickListener(null);
    btnDestinationView = null;

    super.unbind();
  }
}

/*
 * Binds TravelInfoActivity's views: it looks up the person and car lists and sends taps on
 * confirm, add-person and add-car to target.onViewClicked. None of the three clickable views is a
 * field on the activity; this binding holds them so the listeners can be removed later. unbind
 * nulls the two list fields and detaches the listeners, and it can only run once.
 */
package com.calsatro.ui.order;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calsatro.R;
import com.calsatro.ui.base.BaseActivity_ViewBinding;

public class TravelInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TravelInfoActivity target;

  private View viewTvConfirm;

  private View viewTvAddPerson;

  private View viewTvAddCar;

  @UiThread
  public TravelInfoActivity_ViewBinding(TravelInfoActivity target) {
    // Uses the window's decor view as the search root, so this must run after setContentView or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TravelInfoActivity_ViewBinding(final TravelInfoActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.rvPerson = Utils.findRequiredViewAsType(source, R.id.rvPerson, "field 'rvPerson'", RecyclerView.class);
    target.rvCar = Utils.findRequiredViewAsType(source, R.id.rvCar, "field 'rvCar'", RecyclerView.class);
    // Only the click is bound here, with no activity field, so viewTvConfirm is the sole reference
    // to this view.
    view = Utils.findRequiredView(source, R.id.tvConfirm, "method 'onViewClicked'");
    viewTvConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three views route to one onViewClicked, which gets the tapped view and must branch
        // on it.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAddPerson, "method 'onViewClicked'");
    viewTvAddPerson = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAddCar, "method 'onViewClicked'");
    viewTvAddCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TravelInfoActivity target = this.target;
    // A null target marks an already-cleared binding; the exception stops a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbind, and stops it from
    // using them.
    target.rvPerson = null;
    target.rvCar = null;

    // Removing each listener drops the captured target, so the views no longer reference the
    // activity.
    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;
    viewTvAddPerson.setOnClickListener(null);
    viewTvAddPerson = null;
    viewTvAddCar.setOnClickListener(null);
    viewTvAddCar = null;

    // Base fields are cleared after this class's own.
    super.unbind();
  }
}

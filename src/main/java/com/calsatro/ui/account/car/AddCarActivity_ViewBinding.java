/*
 * Connects AddCarActivity to its layout. Seven text views are looked up by id and stored in the
 * activity's fields, and eight views (seven areas and the save button) each get a click listener.
 * All eight call the same onViewClicked(View) with the tapped view, so the activity must tell them
 * apart by that view, such as by its id. unbind clears the fields, detaches the eight listeners
 * and then releases the base binding; it may run only once.
 */
package com.calsatro.ui.account.car;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calsatro.R;
import com.calsatro.ui.base.BaseActivity_ViewBinding;

public class AddCarActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind, which nulls it first so a second call throws.
   */
  private AddCarActivity target;

  /**
   * These eight fields hold the clickable views only so unbind can detach their listeners; the
   * activity has no fields for them.
   */
  private View viewLinBrand;

  private View viewLinCar;

  private View viewLinCarNumber;

  private View viewLinCarVIN;

  private View viewLinOilConsumption;

  private View viewRlOliType;

  private View viewLinDate;

  private View viewBtnSave;

  @UiThread
  public AddCarActivity_ViewBinding(AddCarActivity target) {
    // Searches the ids in the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddCarActivity_ViewBinding(final AddCarActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the field if the id is missing or the view
    // is not a TextView, so a layout change shows up at bind time.
    target.tvCar = Utils.findRequiredViewAsType(source, R.id.tvCar, "field 'tvCar'", TextView.class);
    target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tvBrand, "field 'tvBrand'", TextView.class);
    target.tvCarNumber = Utils.findRequiredViewAsType(source, R.id.tvCarNumber, "field 'tvCarNumber'", TextView.class);
    target.tvCarVIN = Utils.findRequiredViewAsType(source, R.id.tvCarVIN, "field 'tvCarVIN'", TextView.class);
    target.tvOilConsumption = Utils.findRequiredViewAsType(source, R.id.tvOilConsumption, "field 'tvOilConsumption'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvOliType = Utils.findRequiredViewAsType(source, R.id.tvOliType, "field 'tvOliType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linBrand, "method 'onViewClicked'");
    viewLinBrand = view;
    // The debouncing listener drops further taps until the main-thread message it posts has run.
    // Its enabled flag is shared by all debouncing listeners, so a second tap on any of these
    // views in that window is dropped too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linCar, "method 'onViewClicked'");
    viewLinCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linCarNumber, "method 'onViewClicked'");
    viewLinCarNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linCarVIN, "method 'onViewClicked'");
    viewLinCarVIN = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linOilConsumption, "method 'onViewClicked'");
    viewLinOilConsumption = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlOliType, "method 'onViewClicked'");
    viewRlOliType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linDate, "method 'onViewClicked'");
    viewLinDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Save is debounced the same way, so a quick double tap on it calls onViewClicked once rather
    // than twice.
    view = Utils.findRequiredView(source, R.id.btnSave, "method 'onViewClicked'");
    viewBtnSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddCarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCar = null;
    target.tvBrand = null;
    target.tvCarNumber = null;
    target.tvCarVIN = null;
    target.tvOilConsumption = null;
    target.tvDate = null;
    target.tvOliType = null;

    // The listeners are removed from the views themselves, since nulling the fields alone would
    // leave each view holding a listener that refers to the activity.
    viewLinBrand.setOnClickListener(null);
    viewLinBrand = null;
    viewLinCar.setOnClickListener(null);
    viewLinCar = null;
    viewLinCarNumber.setOnClickListener(null);
    viewLinCarNumber = null;
    viewLinCarVIN.setOnClickListener(null);
    viewLinCarVIN = null;
    viewLinOilConsumption.setOnClickListener(null);
    viewLinOilConsumption = null;
    viewRlOliType.setOnClickListener(null);
    viewRlOliType = null;
    viewLinDate.setOnClickListener(null);
    viewLinDate = null;
    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;

    // The base binding is released last, after this class's own fields.
    super.unbind();
  }
}

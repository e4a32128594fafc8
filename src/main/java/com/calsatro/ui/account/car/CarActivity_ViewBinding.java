/*
 * Binds CarActivity's rvCar field to the R.id.rvCar view and clears it again on unbind.
 */
package com.calsatro.ui.account.car;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.calsatro.R;
import com.calsatro.ui.base.BaseActivity_ViewBinding;

public class CarActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CarActivity target;

  @UiThread
  public CarActivity_ViewBinding(CarActivity target) {
    // With no source view given, the lookup searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarActivity_ViewBinding(CarActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout has no view with this id or if that view is not a RecyclerView.
    target.rvCar = Utils.findRequiredViewAsType(source, R.id.rvCar, "field 'rvCar'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CarActivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCar = null;

    super.unbind();
  }
}

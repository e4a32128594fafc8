/*
 * Binds BrandActivity's recycler and side bar fields to views under the decor view or a given root
 * after the base binding runs. Unbinding clears those fields before the base unbinds.
 */
package com.calsatro.ui.account.car;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.gjiazhe.wavesidebar.WaveSideBar;
import com.calsatro.R;
import com.calsatro.ui.base.BaseActivity_ViewBinding;

public class BrandActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BrandActivity target;

  @UiThread
  public BrandActivity_ViewBinding(BrandActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrandActivity_ViewBinding(BrandActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type, and its
    // description string names the field in that error.
    target.rvBrand = Utils.findRequiredViewAsType(source, R.id.rvBrand, "field 'rvBrand'", RecyclerView.class);
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.side_bar, "field 'sideBar'", WaveSideBar.class);
  }

  @Override
  public void unbind() {
    BrandActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws here instead of nulling
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvBrand = null;
    target.sideBar = null;

    super.unbind();
  }
}

/*
 * Fills DepartureActivity.rvImage from the screen's view tree and clears it again on unbind. The
 * constructor lets the base binding run first on the same root, and unbind clears this class's
 * field before handing over to the base.
 */
package com.calsatro.ui.travelDesign;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.calsatro.R;
import com.calsatro.ui.base.BaseActivity_ViewBinding;

public class DepartureActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DepartureActivity target;

  @UiThread
  public DepartureActivity_ViewBinding(DepartureActivity target) {
    // With no root given, the lookup searches the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DepartureActivity_ViewBinding(DepartureActivity target, View source) {
    super(target, source);

    this.target = target;

    target.rvImage = Utils.findRequiredViewAsType(source, R.id.rvImage, "field 'rvImage'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DepartureActivity target = this.target;
    // The target is nulled on the first unbind, so a second call fails here and does not clear
    // anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvImage = null;

    super.unbind();
  }
}

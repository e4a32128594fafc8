/*
 * Binds the description text and image view of one row holder of EquipDetailActivity's
 * PreviewAdapter by ID within the row view, and clears both on unbind.
 */
package com.calsatro.ui.equip.equipDetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.calsatro.R;
import com.calsatro.cloud.mvpkit.frescoKit.MySimpleDraweeView;

public class EquipDetailActivity$PreviewAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null on unbind, so a second unbind throws.
   */
  private EquipDetailActivity.PreviewAdapter.ViewHolder target;

  @UiThread
  public EquipDetailActivity$PreviewAdapter$ViewHolder_ViewBinding(EquipDetailActivity.PreviewAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", TextView.class);
    // The image view must be a MySimpleDraweeView; any other view type makes the lookup throw.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", MySimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EquipDetailActivity.PreviewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDescription = null;
    target.ivImage = null;
  }
}

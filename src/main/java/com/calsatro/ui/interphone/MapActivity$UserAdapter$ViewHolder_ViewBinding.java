/*
 * Binds the avatar view of a MapActivity.UserAdapter row holder, found in the row's own view, and
 * clears it on unbind(). It has no base binding to defer to.
 */
package com.calsatro.ui.interphone;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.calsatro.R;
import com.calsatro.cloud.mvpkit.frescoKit.MySimpleDraweeView;

public class MapActivity$UserAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MapActivity.UserAdapter.ViewHolder target;

  @UiThread
  public MapActivity$UserAdapter$ViewHolder_ViewBinding(MapActivity.UserAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", MySimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MapActivity.UserAdapter.ViewHolder target = this.target;
    // The target is nulled on the first unbind(), so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
  }
}

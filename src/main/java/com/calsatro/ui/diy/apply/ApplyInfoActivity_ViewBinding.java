/*
 * Binds the sign-up detail screen's avatar, five text views and list to fields of an
 * ApplyInfoActivity, looking each up by ID under a root view, and nulls them again on unbind. The
 * one-argument constructor uses the activity's window decor view as that root. The base class
 * binds first and is unbound last, so this subclass's fields sit between its two steps.
 */
package com.calsatro.ui.diy.apply;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.calsatro.R;
import com.calsatro.cloud.mvpkit.frescoKit.MySimpleDraweeView;
import com.calsatro.ui.base.BaseActivity_ViewBinding;

public class ApplyInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held until unbind; set to null there so that a second unbind call throws instead of clearing
   * twice.
   */
  private ApplyInfoActivity target;

  @UiThread
  public ApplyInfoActivity_ViewBinding(ApplyInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyInfoActivity_ViewBinding(ApplyInfoActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the ID is missing from the layout or the view is of another
    // class, so a layout change that drops or retypes one of these views fails here, when the
    // screen is bound.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", MySimpleDraweeView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvCarNum = Utils.findRequiredViewAsType(source, R.id.tvCarNum, "field 'tvCarNum'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ApplyInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared before super.unbind so the base class finishes its own clearing only
    // after this subclass is done.
    target.ivAvatar = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvCarNum = null;
    target.tvDate = null;
    target.tvStatus = null;
    target.recyclerView = null;

    super.unbind();
  }
}

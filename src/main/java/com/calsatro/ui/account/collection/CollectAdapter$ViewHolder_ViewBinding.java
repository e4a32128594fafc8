/*
 * Binds the nine view fields of a CollectAdapter.ViewHolder to the children of an inflated item
 * view, and later clears them. The constructor looks up each id in source and casts the view to
 * the field's type. unbind nulls the same fields and rejects a second call.
 */
package com.calsatro.ui.account.collection;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calsatro.R;
import com.calsatro.cloud.mvpkit.frescoKit.MySimpleDraweeView;

public class CollectAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder whose fields are filled. unbind sets it to null, which is how a repeated
   * unbind is detected.
   */
  private CollectAdapter.ViewHolder target;

  @UiThread
  public CollectAdapter$ViewHolder_ViewBinding(CollectAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if source has no view with this id, or if the view is not of
    // the given class. The quoted text names the field in that error.
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.ivCover, "field 'ivCover'", MySimpleDraweeView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", MySimpleDraweeView.class);
    target.tvViewCount = Utils.findRequiredViewAsType(source, R.id.tvViewCount, "field 'tvViewCount'", TextView.class);
    target.tvStarCount = Utils.findRequiredViewAsType(source, R.id.tvStarCount, "field 'tvStarCount'", TextView.class);
    target.tvAverageFee = Utils.findRequiredViewAsType(source, R.id.tvAverageFee, "field 'tvAverageFee'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.linTag = Utils.findRequiredViewAsType(source, R.id.linTag, "field 'linTag'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectAdapter.ViewHolder target = this.target;
    // A second unbind call fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so this binding no longer holds the holder.
    this.target = null;

    target.ivCover = null;
    target.tvName = null;
    target.ivAvatar = null;
    target.tvViewCount = null;
    target.tvStarCount = null;
    target.tvAverageFee = null;
    target.tvTitle = null;
    target.tvDate = null;
    target.linTag = null;
  }
}

/*
 * Wires the row views of a ShareLineAdapter.ViewHolder to the views of one inflated item layout
 * and later releases them. The constructor fills each annotated holder field by id, and unbind
 * clears them all. One instance serves exactly one holder, so unbind may be called only once.
 */
package com.calsatro.ui.shareLine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calsatro.R;
import com.calsatro.cloud.mvpkit.frescoKit.MySimpleDraweeView;
import com.calsatro.cloud.mvpkit.widget.countdownview.CountdownView;

public class ShareLineAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder being filled. unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private ShareLineAdapter.ViewHolder target;

  @UiThread
  public ShareLineAdapter$ViewHolder_ViewBinding(ShareLineAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the given class.
    // The quoted field name only labels that error, so a layout mismatch fails here at bind time
    // rather than later as a null field.
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.ivCover, "field 'ivCover'", MySimpleDraweeView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", MySimpleDraweeView.class);
    target.tvViewCount = Utils.findRequiredViewAsType(source, R.id.tvViewCount, "field 'tvViewCount'", TextView.class);
    target.tvStarCount = Utils.findRequiredViewAsType(source, R.id.tvStarCount, "field 'tvStarCount'", TextView.class);
    target.tvAverageFee = Utils.findRequiredViewAsType(source, R.id.tvAverageFee, "field 'tvAverageFee'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvJoinCount = Utils.findRequiredViewAsType(source, R.id.tvJoinCount, "field 'tvJoinCount'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.linTag = Utils.findRequiredViewAsType(source, R.id.linTag, "field 'linTag'", LinearLayout.class);
    target.tvScaleFee = Utils.findRequiredViewAsType(source, R.id.tvScaleFee, "field 'tvScaleFee'", TextView.class);
    target.tvScale = Utils.findRequiredViewAsType(source, R.id.tvScale, "field 'tvScale'", TextView.class);
    target.cvCountdown = Utils.findRequiredViewAsType(source, R.id.cvCountdown, "field 'cvCountdown'", CountdownView.class);
    target.linCountDown = Utils.findRequiredViewAsType(source, R.id.linCountDown, "field 'linCountDown'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareLineAdapter.ViewHolder target = this.target;
    // A second unbind fails loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the item's view hierarchy be collected even if the holder
    // object lives on.
    target.ivCover = null;
    target.tvName = null;
    target.ivAvatar = null;
    target.tvViewCount = null;
    target.tvStarCount = null;
    target.tvAverageFee = null;
    target.tvTitle = null;
    target.tvJoinCount = null;
    target.tvDate = null;
    target.linTag = null;
    target.tvScaleFee = null;
    target.tvScale = null;
    target.cvCountdown = null;
    target.linCountDown = null;
  }
}

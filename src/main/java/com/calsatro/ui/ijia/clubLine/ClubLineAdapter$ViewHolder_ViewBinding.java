/*
 * Binds the views of a ClubLineAdapter.ViewHolder from an item view in ButterKnife's binding
 * style. The constructor looks up each annotated id in the source view and assigns it to the
 * matching holder field. unbind clears every field and the stored target, so a binding can be
 * released only once.
 */
package com.calsatro.ui.ijia.clubLine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calsatro.R;
import com.calsatro.cloud.mvpkit.frescoKit.MySimpleDraweeView;
import com.calsatro.cloud.mvpkit.widget.countdownview.CountdownView;

public class ClubLineAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * This holds the bound holder until unbind runs, after which it is null.
   */
  private ClubLineAdapter.ViewHolder target;

  @UiThread
  public ClubLineAdapter$ViewHolder_ViewBinding(ClubLineAdapter.ViewHolder target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws when the id is missing or the view has the wrong
    // type, and its error names the field, such as 'ivCover'.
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
    target.btnJoin = Utils.findRequiredViewAsType(source, R.id.btnJoin, "field 'btnJoin'", Button.class);
    target.cvCountdown = Utils.findRequiredViewAsType(source, R.id.cvCountdown, "field 'cvCountdown'", CountdownView.class);
    target.linCountDown = Utils.findRequiredViewAsType(source, R.id.linCountDown, "field 'linCountDown'", LinearLayout.class);
    target.tvOverTime = Utils.findRequiredViewAsType(source, R.id.tvOverTime, "field 'tvOverTime'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tvCity, "field 'tvCity'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClubLineAdapter.ViewHolder target = this.target;
    // Calling unbind a second time fails here, because the target was already cleared by the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a later call hits the check above even if
    // clearing the fields is interrupted.
    this.target = null;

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
    target.btnJoin = null;
    target.cvCountdown = null;
    target.linCountDown = null;
    target.tvOverTime = null;
    target.tvCity = null;
  }
}

/*
 * Wires the eleven view fields of EquipListAdapter.EquipViewHolder to the views in an inflated
 * item layout, and clears them again when asked. The constructor runs once per holder, from the
 * ButterKnife.bind(this, itemView) call in EquipViewHolder, and looks up each id inside source;
 * unbind() undoes that work. The target reference also records the bound state: non-null means
 * bound, null means already released.
 */
package com.calsatro.ui.equip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.calsatro.R;
import com.calsatro.cloud.mvpkit.frescoKit.MySimpleDraweeView;
import com.calsatro.cloud.mvpkit.widget.countdownview.CountdownView;

public class EquipListAdapter$EquipViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept so that unbind() can reach the holder. It is set to null on unbind, which is how a
   * repeated unbind is detected.
   */
  private EquipListAdapter.EquipViewHolder target;

  @UiThread
  public EquipListAdapter$EquipViewHolder_ViewBinding(EquipListAdapter.EquipViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception when the id is absent from source or the view is not of
    // the given class. The quoted field name goes into that message, so a layout mismatch shows up
    // when the holder is created rather than later as a null view.
    target.ivGroupBuyImg = Utils.findRequiredViewAsType(source, R.id.ivGroupBuyImg, "field 'ivGroupBuyImg'", MySimpleDraweeView.class);
    target.tvGroupBuyLabel = Utils.findRequiredViewAsType(source, R.id.tvGroupBuyLabel, "field 'tvGroupBuyLabel'", RoundTextView.class);
    target.ivGroupBuyLogo = Utils.findRequiredViewAsType(source, R.id.ivGroupBuyLogo, "field 'ivGroupBuyLogo'", MySimpleDraweeView.class);
    target.tvGroupBuyLogoName = Utils.findRequiredViewAsType(source, R.id.tvGroupBuyLogoName, "field 'tvGroupBuyLogoName'", TextView.class);
    target.tvGroupBuyName = Utils.findRequiredViewAsType(source, R.id.tvGroupBuyName, "field 'tvGroupBuyName'", TextView.class);
    target.tvGroupBuyPrice = Utils.findRequiredViewAsType(source, R.id.tvGroupBuyPrice, "field 'tvGroupBuyPrice'", TextView.class);
    target.tvLeftDate = Utils.findRequiredViewAsType(source, R.id.tvLeftDate, "field 'tvLeftDate'", TextView.class);
    target.cvGroupBuy = Utils.findRequiredViewAsType(source, R.id.cvGroupBuy, "field 'cvGroupBuy'", CountdownView.class);
    target.tvPlaceOrder = Utils.findRequiredViewAsType(source, R.id.tvPlaceOrder, "field 'tvPlaceOrder'", RoundTextView.class);
    target.pbRemain = Utils.findRequiredViewAsType(source, R.id.pbRemain, "field 'pbRemain'", ProgressBar.class);
    target.tvRemainNum = Utils.findRequiredViewAsType(source, R.id.tvRemainNum, "field 'tvRemainNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EquipListAdapter.EquipViewHolder target = this.target;
    // A second unbind() throws here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that this binding no longer keeps the holder reachable.
    this.target = null;

    target.ivGroupBuyImg = null;
    target.tvGroupBuyLabel = null;
    target.ivGroupBuyLogo = null;
    target.tvGroupBuyLogoName = null;
    target.tvGroupBuyName = null;
    target.tvGroupBuyPrice = null;
    target.tvLeftDate = null;
    target.cvGroupBuy = null;
    target.tvPlaceOrder = null;
    target.pbRemain = null;
    target.tvRemainNum = null;
  }
}

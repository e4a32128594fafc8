/*
 * Fills the four views of an IJiaViewSpotListAdapter.ViewHolder from its row layout by id. unbind
 * nulls them again and may run only once. The holder's constructor triggers this binding through
 * ButterKnife.bind.
 */
package com.calsatro.ui.ijia;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calsatro.R;
import com.calsatro.cloud.mvpkit.frescoKit.MySimpleDraweeView;

public class IJiaViewSpotListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private IJiaViewSpotListAdapter.ViewHolder target;

  @UiThread
  public IJiaViewSpotListAdapter$ViewHolder_ViewBinding(IJiaViewSpotListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type, and names the field in the
    // message.
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.ivCover, "field 'ivCover'", MySimpleDraweeView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tvIntroduce, "field 'tvIntroduce'", TextView.class);
    target.tvSeq = Utils.findRequiredViewAsType(source, R.id.tvSeq, "field 'tvSeq'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IJiaViewSpotListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCover = null;
    target.tvName = null;
    target.tvIntroduce = null;
    target.tvSeq = null;
  }
}

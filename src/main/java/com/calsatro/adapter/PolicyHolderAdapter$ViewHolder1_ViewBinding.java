/*
 * Binds the two views of PolicyHolderAdapter.ViewHolder1 with ButterKnife. The constructor looks
 * them up in the item view and stores them on the holder, and unbind clears them again.
 */
package com.calsatro.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calsatro.R;

import net.cachapa.expandablelayout.ExpandableLayout;

public class PolicyHolderAdapter$ViewHolder1_ViewBinding implements Unbinder {
  private PolicyHolderAdapter.ViewHolder1 target;

  @UiThread
  public PolicyHolderAdapter$ViewHolder1_ViewBinding(PolicyHolderAdapter.ViewHolder1 target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type; the quoted text names the field in that message.
    target.expandableLayout = Utils.findRequiredViewAsType(source, R.id.expandable_layout, "field 'expandableLayout'", ExpandableLayout.class);
    target.tvExpand = Utils.findRequiredViewAsType(source, R.id.tvExpand, "field 'tvExpand'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PolicyHolderAdapter.ViewHolder1 target = this.target;
    // A second unbind call fails here, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.expandableLayout = null;
    target.tvExpand = null;
  }
}

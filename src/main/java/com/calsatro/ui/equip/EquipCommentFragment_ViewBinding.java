/*
 * Binds the comment count, comment list and empty-state layout of an EquipCommentFragment by ID,
 * and sends clicks on the add-comment and more-comments views to its onViewClicked. Unlike the
 * activity bindings it has no base binding, and it takes its root view from the caller, so the
 * fragment passes in its own inflated view. unbind nulls the three fields and detaches both
 * listeners.
 */
package com.calsatro.ui.equip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.calsatro.R;

public class EquipCommentFragment_ViewBinding implements Unbinder {
  private EquipCommentFragment target;

  /**
   * Neither clickable view has a field on the fragment, so these references are the only way
   * unbind can reach them.
   */
  private View tvAddCommentView;
  private View tvCommentMoreView;

  @UiThread
  public EquipCommentFragment_ViewBinding(final EquipCommentFragment target, View source) {
    // Unbinder is implemented directly, so no superclass binding runs before or after this one.
    this.target = target;

    View view;
    target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tvCommentCount, "field 'tvCommentCount'", TextView.class);
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rvComment, "field 'rvComment'", RecyclerView.class);
    target.linEmptyComment = Utils.findRequiredViewAsType(source, R.id.linEmptyComment, "field 'linEmptyComment'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvAddComment, "method 'onViewClicked'");
    tvAddCommentView = view;
    // Debounced: a click that arrives before the listener's posted reset has run on the main
    // thread is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCommentMore, "method 'onViewClicked'");
    tvCommentMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EquipCommentFragment target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCommentCount = null;
    target.rvComment = null;
    target.linEmptyComment = null;

    tvAddCommentView.setOnClickListener(null);
    tvAddCommentView = null;
    tvCommentMoreView.setOnClickListener(null);
    tvCommentMoreView = null;
  }
}

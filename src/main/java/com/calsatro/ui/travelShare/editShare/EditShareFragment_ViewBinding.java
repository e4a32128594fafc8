/*
 * Binds EditShareFragment's list and wires its save button to onViewClicked(). Like the other
 * fragment binding, it implements Unbinder itself, takes the fragment's root view and has no base
 * to call on unbind.
 */
package com.calsatro.ui.travelShare.editShare;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.calsatro.R;

public class EditShareFragment_ViewBinding implements Unbinder {
  private EditShareFragment target;

  private View btnSaveView;

  @UiThread
  public EditShareFragment_ViewBinding(final EditShareFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btnSave, "method 'onViewClicked'");
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The save button is the only clickable view, so the handler gets no view argument.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditShareFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    // The held button reference exists only for this removal, since the fragment has no field for
    // it.
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}

/*
 * Binds InsureDetailActivity's single recycler view on top of the base binding, with no click
 * handlers. unbind() clears the field and then the base part, and it throws if called twice.
 */
package com.calsatro.ui.insurance;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.calsatro.R;
import com.calsatro.ui.base.BaseActivity_ViewBinding;

public class InsureDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private InsureDetailActivity target;

  @UiThread
  public InsureDetailActivity_ViewBinding(InsureDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InsureDetailActivity_ViewBinding(InsureDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws, naming 'recyclerView', if the layout has no view with that id and type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    InsureDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    super.unbind();
  }
}

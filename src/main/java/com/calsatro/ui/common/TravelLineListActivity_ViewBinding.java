/*
 * Binds the lvLines view of a TravelLineListActivity into its lvLine field on top of the base
 * activity's bindings, and clears that field again on unbind.
 */
package com.calsatro.ui.common;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.internal.Utils;

import com.calsatro.R;
import com.calsatro.ui.base.BaseActivity_ViewBinding;

public class TravelLineListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TravelLineListActivity target;

  @UiThread
  public TravelLineListActivity_ViewBinding(TravelLineListActivity target) {
    // This form searches the activity's whole decor view for the bound views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TravelLineListActivity_ViewBinding(TravelLineListActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if source holds no ListView with id lvLines, naming the field in the message.
    target.lvLine = Utils.findRequiredViewAsType(source, R.id.lvLines, "field 'lvLine'", ListView.class);
  }

  @Override
  public void unbind() {
    TravelLineListActivity target = this.target;
    // A second unbind fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvLine = null;

    super.unbind();
  }
}

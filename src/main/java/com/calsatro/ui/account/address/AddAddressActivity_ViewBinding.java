/*
 * Connects AddAddressActivity to its layout. Five views are looked up by id and stored in the
 * activity's fields, and the area row gets a click listener that calls onViewClicked(). The base
 * binding is bound first and released last. unbind may run only once.
 */
package com.calsatro.ui.account.address;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calsatro.R;
import com.calsatro.ui.base.BaseActivity_ViewBinding;

public class AddAddressActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set by the constructor and cleared first in unbind, so a second unbind finds null and throws.
   */
  private AddAddressActivity target;

  /**
   * Kept so unbind can detach the listener, since the activity has no field for this row.
   */
  private View viewRlArea;

  @UiThread
  public AddAddressActivity_ViewBinding(AddAddressActivity target) {
    // Binds against the window's decor view, so the ids are searched in the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tvArea, "field 'tvArea'", TextView.class);
    target.etDetail = Utils.findRequiredViewAsType(source, R.id.etDetail, "field 'etDetail'", EditText.class);
    target.cbDefault = Utils.findRequiredViewAsType(source, R.id.cbDefault, "field 'cbDefault'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.rlArea, "method 'onViewClicked'");
    viewRlArea = view;
    // The debouncing listener ignores further taps until the main-thread message it posts has run,
    // so a quick double tap on the area row calls onViewClicked() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AddAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etPhone = null;
    target.tvArea = null;
    target.etDetail = null;
    target.cbDefault = null;

    viewRlArea.setOnClickListener(null);
    viewRlArea = null;

    super.unbind();
  }
}

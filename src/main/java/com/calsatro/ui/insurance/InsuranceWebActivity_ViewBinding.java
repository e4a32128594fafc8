/*
 * Connects InsuranceWebActivity to its views. It looks up the web container as a LinearLayout and
 * wires the btnInsure button to onViewClicked through a debouncing click listener; unbind undoes
 * both.
 */
package com.calsatro.ui.insurance;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calsatro.R;
import com.calsatro.ui.base.BaseActivity_ViewBinding;

public class InsuranceWebActivity_ViewBinding extends BaseActivity_ViewBinding {
  private InsuranceWebActivity target;

  private View view2131755586;

  @UiThread
  public InsuranceWebActivity_ViewBinding(InsuranceWebActivity target) {
    // Uses the window's decor view as the root under which the views are searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InsuranceWebActivity_ViewBinding(final InsuranceWebActivity target, View source) {
    super(target, source);

    this.target = target;

    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnInsure, "method 'onViewClicked'");
    view2131755586 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    InsuranceWebActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.web = null;

    // The listener is removed before the reference is dropped, so the button no longer calls into
    // the activity after unbind.
    view2131755586.setOnClickListener(null);
    view2131755586 = null;

    super.unbind();
  }
}

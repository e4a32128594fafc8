/*
 * Assigns HTMLActivity.webView from the layout after the base binding has run on the same root,
 * and nulls it on unbind before the base unbinds. It is the simplest shape of the screen bindings
 * here.
 */
package com.calsatro.ui.travelDesign;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.internal.Utils;

import com.calsatro.R;
import com.calsatro.ui.base.BaseActivity_ViewBinding;

public class HTMLActivity_ViewBinding extends BaseActivity_ViewBinding {
  private HTMLActivity target;

  @UiThread
  public HTMLActivity_ViewBinding(HTMLActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HTMLActivity_ViewBinding(HTMLActivity target, View source) {
    super(target, source);

    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    HTMLActivity target = this.target;
    // Once target is null the binding is spent; unbinding again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;

    super.unbind();
  }
}

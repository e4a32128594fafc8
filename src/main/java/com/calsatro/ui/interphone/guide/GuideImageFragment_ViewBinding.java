/*
 * Binds a guide page fragment's image and caption, found in its own view, and clears both on
 * unbind(); a second unbind() throws.
 */
package com.calsatro.ui.interphone.guide;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.calsatro.R;
import com.calsatro.cloud.mvpkit.frescoKit.MySimpleDraweeView;

public class GuideImageFragment_ViewBinding implements Unbinder {
  private GuideImageFragment target;

  @UiThread
  public GuideImageFragment_ViewBinding(GuideImageFragment target, View source) {
    this.target = target;

    // Either lookup throws with the quoted field name when the page layout lacks that id or the
    // view has another type.
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.ivCover, "field 'ivCover'", MySimpleDraweeView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideImageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCover = null;
    target.textView = null;
  }
}

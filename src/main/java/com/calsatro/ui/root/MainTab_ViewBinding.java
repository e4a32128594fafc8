/*
 * Fills MainTab's three view fields from a source view and clears them again. The constructor
 * looks up each id and throws if a view is missing or has the wrong type. unbind nulls the fields
 * and throws IllegalStateException if called a second time.
 */
package com.calsatro.ui.root;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calsatro.R;

public class MainTab_ViewBinding implements Unbinder {
  private MainTab target;

  @UiThread
  public MainTab_ViewBinding(MainTab target, View source) {
    this.target = target;

    target.iconView = Utils.findRequiredViewAsType(source, R.id.tab_item_img, "field 'iconView'", ImageView.class);
    target.txtView = Utils.findRequiredViewAsType(source, R.id.tab_item_tv, "field 'txtView'", TextView.class);
    target.reddot = Utils.findRequiredView(source, R.id.tab_item_reddot, "field 'reddot'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MainTab target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconView = null;
    target.txtView = null;
    target.reddot = null;
  }
}

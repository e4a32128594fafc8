/*
 * Binds the rating bar, check box and content box of an AddCommentActivity by ID after the base
 * binding has run, and clears them on unbind before the base class unbinds. When only the activity
 * is given, the root that is searched is its window decor view.
 */
package com.calsatro.ui.diy.comment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.Utils;

import com.calsatro.R;
import com.calsatro.cloud.mvpkit.widget.materialdesign.views.CheckBox;
import com.calsatro.ui.base.BaseActivity_ViewBinding;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

public class AddCommentActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null on unbind, which makes a repeated unbind throw.
   */
  private AddCommentActivity target;

  @UiThread
  public AddCommentActivity_ViewBinding(AddCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddCommentActivity_ViewBinding(AddCommentActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws when the layout lacks the ID or holds a view of another type, so any
    // mismatch fails as soon as the screen is bound.
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", SimpleRatingBar.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
  }

  @Override
  public void unbind() {
    AddCommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ratingBar = null;
    target.checkBox = null;
    target.etContent = null;

    super.unbind();
  }
}

/*
 * Fills a GlanceActivity's view fields, a title text, a back icon, a ScaleViewPager and a toolbar,
 * from the layout once the base binding has run. unbind nulls them and then hands over to the base
 * binding. If any id is missing or its view has a different class, the constructor throws an error
 * naming the field.
 */
package com.calsatro.ui.common.glance;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.calsatro.R;
import com.calsatro.cloud.mvpkit.widget.ScaleViewPager;
import com.calsatro.ui.base.BaseActivity_ViewBinding;

public class GlanceActivity_ViewBinding extends BaseActivity_ViewBinding {
  private GlanceActivity target;

  @UiThread
  public GlanceActivity_ViewBinding(GlanceActivity target) {
    // The decor view is the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GlanceActivity_ViewBinding(GlanceActivity target, View source) {
    // Base views are bound before this class's own fields.
    super(target, source);

    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ScaleViewPager.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    GlanceActivity target = this.target;
    // Guards against a second unbind, which would find target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.ivBack = null;
    target.viewpager = null;
    target.toolbar = null;

    // Called after this class's fields are cleared.
    super.unbind();
  }
}

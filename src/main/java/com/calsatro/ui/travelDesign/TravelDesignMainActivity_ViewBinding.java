/*
 * Connects TravelDesignMainActivity to its layout in the ButterKnife style. The constructor looks
 * up the tab layout and the non-scrolling pager by id, failing if either view is missing or of the
 * wrong type, and reads the title string from resources. unbind clears the two view fields and
 * then defers to the base binding; a second unbind throws.
 */
package com.calsatro.ui.travelDesign;

import android.content.Context;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.calsatro.R;
import com.calsatro.ui.base.BaseActivity_ViewBinding;
import com.calsatro.view.NoScrollViewPager;

import me.majiajie.pagerbottomtabstrip.PageBottomTabLayout;

public class TravelDesignMainActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TravelDesignMainActivity target;

  @UiThread
  public TravelDesignMainActivity_ViewBinding(TravelDesignMainActivity target) {
    // Binds against the window's decor view, so the views must be findable from the whole content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TravelDesignMainActivity_ViewBinding(TravelDesignMainActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.travelTabLayout, "field 'mTabLayout'", PageBottomTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.travelViewPager, "field 'mViewPager'", NoScrollViewPager.class);

    Context context = source.getContext();
    target.title = context.getResources().getString(R.string.travel_line_design);
  }

  @Override
  public void unbind() {
    TravelDesignMainActivity target = this.target;
    // target is nulled on the first unbind, so any second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the views are cleared; the title string stays on the activity.
    target.mTabLayout = null;
    target.mViewPager = null;

    super.unbind();
  }
}

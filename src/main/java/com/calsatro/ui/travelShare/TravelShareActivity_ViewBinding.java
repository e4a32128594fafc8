/*
 * Binds TravelShareActivity's search box, search button, tab strip and view pager. It sends taps
 * on the search button and the finish icon to onViewClicked(View), which receives the tapped view
 * to tell them apart. tvSearch is both a field and a click target; ivFinish is only clickable.
 * unbind nulls the four fields, removes both listeners, then lets the base binding unbind.
 */
package com.calsatro.ui.travelShare;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.calsatro.R;
import com.calsatro.cloud.mvpkit.widget.tablayout.SlidingTabLayout;
import com.calsatro.ui.base.BaseActivity_ViewBinding;

public class TravelShareActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TravelShareActivity target;

  private View tvSearchView;
  private View ivFinishView;

  @UiThread
  public TravelShareActivity_ViewBinding(TravelShareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TravelShareActivity_ViewBinding(final TravelShareActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    // Looked up once, then cast for the field and given the listener, so both uses share one view.
    view = Utils.findRequiredView(source, R.id.tvSearch, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tvSearch, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    // A plain support ViewPager here, while other screens use NoScrollViewPager; a layout swap
    // would fail this type check.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // The activity keeps no field for ivFinish, so this binding's reference is the only handle for
    // removing its listener.
    view = Utils.findRequiredView(source, R.id.ivFinish, "method 'onViewClicked'");
    ivFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TravelShareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.tvSearch = null;
    target.tabLayout = null;
    target.viewPager = null;

    // Clearing the listeners releases the activity the anonymous listeners reach through the
    // captured target.
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    ivFinishView.setOnClickListener(null);
    ivFinishView = null;

    super.unbind();
  }
}

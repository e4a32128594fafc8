/*
 * Binds the search text, search field, tab strip and pager of an EquipSeriesActivity, and sends
 * clicks on the search text and the finish icon to onViewClicked through debounced listeners.
 * tvSearch is both a field and a click target, so it is found raw, cast, and also kept here.
 * ivFinish has no field on the activity and is held only for unbind. unbind nulls the four fields
 * and detaches both listeners before the base class unbinds.
 */
package com.calsatro.ui.equip.equipSeries;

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

public class EquipSeriesActivity_ViewBinding extends BaseActivity_ViewBinding {
  private EquipSeriesActivity target;

  /**
   * References kept only so unbind can remove the click listeners.
   */
  private View tvSearchView;
  private View ivFinishView;

  @UiThread
  public EquipSeriesActivity_ViewBinding(EquipSeriesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EquipSeriesActivity_ViewBinding(final EquipSeriesActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The message names both the field and the method, so an error for a missing tvSearch reports
    // both uses.
    view = Utils.findRequiredView(source, R.id.tvSearch, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tvSearch, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // ivFinish is only a click target and is never stored on the activity.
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
    EquipSeriesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSearch = null;
    target.etSearch = null;
    target.tabLayout = null;
    target.viewPager = null;

    // Listeners are detached before the references are dropped, so the views no longer hold
    // listeners that capture the activity.
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    ivFinishView.setOnClickListener(null);
    ivFinishView = null;

    super.unbind();
  }
}

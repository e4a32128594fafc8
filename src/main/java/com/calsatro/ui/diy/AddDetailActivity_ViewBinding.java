/*
 * Attaches an AddDetailActivity to its layout. The pager, tab strip and search box are filled from
 * the root view. The search text, the add-city icon and the add text each get a debouncing
 * listener, and all three forward the tapped view to the one onViewClicked. Only tvSearch is both
 * an activity field and a click target; the other two clickables are held only in this binding so
 * that unbind can remove their listeners. unbind clears the fields, then the listeners, then calls
 * the base unbind, and a second call throws.
 */
package com.calsatro.ui.diy;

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

public class AddDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AddDetailActivity target;

  /**
   * This and the next two fields keep the clickable views so unbind can detach their listeners.
   */
  private View viewTvSearch;

  private View viewIvAddCity;

  private View viewTvAdd;

  @UiThread
  public AddDetailActivity_ViewBinding(AddDetailActivity target) {
    // The decor view is the lookup root, so setContentView must come first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddDetailActivity_ViewBinding(final AddDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvSearch, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tvSearch, "field 'tvSearch'", TextView.class);
    viewTvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The description names only the method because this view is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.ivAddCity, "method 'onViewClicked'");
    viewIvAddCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAdd, "method 'onViewClicked'");
    viewTvAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
    target.etSearch = null;
    target.tvSearch = null;

    // The listeners are removed after the fields are cleared, using this binding's own copies of
    // the views.
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
    viewIvAddCity.setOnClickListener(null);
    viewIvAddCity = null;
    viewTvAdd.setOnClickListener(null);
    viewTvAdd = null;

    super.unbind();
  }
}

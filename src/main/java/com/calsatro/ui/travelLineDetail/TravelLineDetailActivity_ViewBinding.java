/*
 * Binds TravelLineDetailActivity's tab strip, view pager and join button, and sends taps on three
 * buttons (consult, copy, join) to the one onViewClicked(View). btnJoin is both a field and a
 * click target; the other two are kept only here for listener removal. unbind nulls the activity
 * fields, detaches all three listeners, then lets the base binding unbind.
 */
package com.calsatro.ui.travelLineDetail;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.calsatro.R;
import com.calsatro.cloud.mvpkit.widget.tablayout.SlidingTabLayout;
import com.calsatro.ui.base.BaseActivity_ViewBinding;
import com.calsatro.view.NoScrollViewPager;

public class TravelLineDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TravelLineDetailActivity target;

  private View viewBtnConsult;

  private View viewBtnCopy;

  private View viewBtnJoin;

  @UiThread
  public TravelLineDetailActivity_ViewBinding(TravelLineDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TravelLineDetailActivity_ViewBinding(final TravelLineDetailActivity target, View source) {
    // The base binding runs first on the same root, before this class's lookups.
    super(target, source);

    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.btnConsult, "method 'onViewClicked'");
    viewBtnConsult = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCopy, "method 'onViewClicked'");
    viewBtnCopy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A single lookup serves both uses: the view is cast for the field and the same instance gets
    // the listener. A type mismatch fails with the 'btnJoin' field name.
    view = Utils.findRequiredView(source, R.id.btnJoin, "field 'btnJoin' and method 'onViewClicked'");
    target.btnJoin = Utils.castView(view, R.id.btnJoin, "field 'btnJoin'", SuperButton.class);
    viewBtnJoin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TravelLineDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.btnJoin = null;

    // Detaching the listeners drops the last references these views hold to the activity.
    viewBtnConsult.setOnClickListener(null);
    viewBtnConsult = null;
    viewBtnCopy.setOnClickListener(null);
    viewBtnCopy = null;
    viewBtnJoin.setOnClickListener(null);
    viewBtnJoin = null;

    super.unbind();
  }
}

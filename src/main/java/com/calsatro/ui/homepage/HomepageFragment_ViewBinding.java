/*
 * Connects a HomepageFragment to its layout in the same way. Required views are looked up by id
 * and stored in the fragment's fields, and debounced click listeners call clickShareLine,
 * clickCitySelect, clickClubMore, clickUserMore, clickNationMore, clickSearch and clickMessageBtn.
 * unbind reverses both steps, and a second call throws.
 */
package com.calsatro.ui.homepage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.youth.banner.Banner;
import com.calsatro.R;
import com.calsatro.cloud.mvpkit.frescoKit.MySimpleDraweeView;
import com.calsatro.view.NoScrollGridView;
import com.calsatro.view.ObservableScrollView;
import com.calsatro.view.RatioRelativeLayout;

public class HomepageFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind; unbind uses it to refuse a repeated
   * call.
   */
  private HomepageFragment target;

  /**
   * Each of these seven fields holds a view that has a click listener attached, so unbind can
   * later detach it. tvClubMore, tvUserMore, tvNationMore, rlSearch and rlMsg have no fragment
   * field, so these fields are their only handle here.
   */
  private View rlShareLineView;

  private View tvCityView;

  private View tvClubMoreView;

  private View tvUserMoreView;

  private View tvNationMoreView;

  private View rlSearchView;

  private View rlMsgView;

  @UiThread
  public HomepageFragment_ViewBinding(final HomepageFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another class throws here with the quoted field name. All listed
    // ids must therefore exist in the layout this fragment inflates.
    target.svMain = Utils.findRequiredViewAsType(source, R.id.svMain, "field 'svMain'", ObservableScrollView.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
    target.rlRecommend = Utils.findRequiredViewAsType(source, R.id.rlRecommend, "field 'rlRecommend'", RatioRelativeLayout.class);
    target.viewHead = Utils.findRequiredView(source, R.id.viewHead, "field 'viewHead'");
    target.vpRecommend = Utils.findRequiredViewAsType(source, R.id.vpRecommend, "field 'vpRecommend'", Banner.class);
    // Field gvMenu takes the view with id menuGrid; the names differ, so changes to either must
    // keep them matched.
    target.gvMenu = Utils.findRequiredViewAsType(source, R.id.menuGrid, "field 'gvMenu'", NoScrollGridView.class);
    target.rvClubLines = Utils.findRequiredViewAsType(source, R.id.rvClubLines, "field 'rvClubLines'", RecyclerView.class);
    target.rvUserLines = Utils.findRequiredViewAsType(source, R.id.rvUserLines, "field 'rvUserLines'", RecyclerView.class);
    target.rvCountryLines = Utils.findRequiredViewAsType(source, R.id.rvCountryLines, "field 'rvCountryLines'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // rlShareLine is cast to RelativeLayout for the field, and the same view is kept in
    // rlShareLineView. The listener can then be removed in unbind even after the fragment field is
    // cleared.
    view = Utils.findRequiredView(source, R.id.rlShareLine, "field 'rlShareLine' and method 'clickShareLine'");
    target.rlShareLine = Utils.castView(view, R.id.rlShareLine, "field 'rlShareLine'", RelativeLayout.class);
    rlShareLineView = view;
    // A second tap arriving before the main thread has run the debouncer's posted re-enable is
    // dropped, so clickShareLine runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickShareLine();
      }
    });
    target.ivShareLine = Utils.findRequiredViewAsType(source, R.id.ivShareLine, "field 'ivShareLine'", MySimpleDraweeView.class);
    target.tvMsgCount = Utils.findRequiredViewAsType(source, R.id.tvMsgCount, "field 'tvMsgCount'", SuperButton.class);
    view = Utils.findRequiredView(source, R.id.tvCity, "field 'tvCity' and method 'clickCitySelect'");
    target.tvCity = Utils.castView(view, R.id.tvCity, "field 'tvCity'", TextView.class);
    tvCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCitySelect();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvClubMore, "method 'clickClubMore'");
    tvClubMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickClubMore();
      }
    });
    // Only this binding wires tvUserMore, which calls clickUserMore. The V2 binding wires
    // tvHotCityMore in its place.
    view = Utils.findRequiredView(source, R.id.tvUserMore, "method 'clickUserMore'");
    tvUserMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickUserMore();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNationMore, "method 'clickNationMore'");
    tvNationMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickNationMore();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlSearch, "method 'clickSearch'");
    rlSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlMsg, "method 'clickMessageBtn'");
    rlMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMessageBtn();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomepageFragment target = this.target;
    // Fails fast on a repeated unbind, because this.target is nulled on the next line before any
    // other work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound field of the fragment, including tvCity and rlShareLine, which also had
    // listeners. Code touching these fields after unbind will see null.
    target.svMain = null;
    target.topBar = null;
    target.rlRecommend = null;
    target.viewHead = null;
    target.vpRecommend = null;
    target.gvMenu = null;
    target.rvClubLines = null;
    target.rvUserLines = null;
    target.rvCountryLines = null;
    target.swipeRefreshLayout = null;
    target.rlShareLine = null;
    target.ivShareLine = null;
    target.tvMsgCount = null;
    target.tvCity = null;

    // Listeners capture target and are removed before the field is nulled. Skipping this would
    // leave the views still calling into a fragment whose view fields are already null.
    rlShareLineView.setOnClickListener(null);
    rlShareLineView = null;
    tvCityView.setOnClickListener(null);
    tvCityView = null;
    tvClubMoreView.setOnClickListener(null);
    tvClubMoreView = null;
    tvUserMoreView.setOnClickListener(null);
    tvUserMoreView = null;
    tvNationMoreView.setOnClickListener(null);
    tvNationMoreView = null;
    rlSearchView.setOnClickListener(null);
    rlSearchView = null;
    rlMsgView.setOnClickListener(null);
    rlMsgView = null;
  }
}

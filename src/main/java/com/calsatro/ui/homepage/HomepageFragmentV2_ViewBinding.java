/*
 * Connects a HomepageFragmentV2 to the views of its inflated layout. The constructor looks up each
 * required view by id inside source and stores it in a field of the fragment. It also attaches
 * debounced click listeners that call the fragment's click methods, keeping those views in this
 * object's own fields. Construct it on the UI thread once the layout exists, then call unbind
 * once: it nulls the fragment's fields and detaches every listener, and a second call throws.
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

public class HomepageFragmentV2_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. It is set to null by unbind, and that null is how a repeated unbind call
   * is detected.
   */
  private HomepageFragmentV2 target;

  /**
   * Views with a click listener are kept here because unbind must detach the listeners. Several of
   * them, such as tvClubMore, have no field on the fragment, so this object holds the only
   * reference to them.
   */
  private View tvCityView;

  private View rlShareLineView;

  private View tvClubMoreView;

  private View tvNationMoreView;

  private View tvHotCityMoreView;

  private View rlSearchView;

  private View rlMsgView;

  @UiThread
  public HomepageFragmentV2_ViewBinding(final HomepageFragmentV2 target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if source lacks the id or the view is not of the given class. The quoted
    // text names the field in that error, so a layout that drops one of these ids fails at bind
    // time rather than later with a null field.
    target.svMain = Utils.findRequiredViewAsType(source, R.id.svMain, "field 'svMain'", ObservableScrollView.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
    target.rlRecommend = Utils.findRequiredViewAsType(source, R.id.rlRecommend, "field 'rlRecommend'", RatioRelativeLayout.class);
    target.viewHead = Utils.findRequiredView(source, R.id.viewHead, "field 'viewHead'");
    target.vpRecommend = Utils.findRequiredViewAsType(source, R.id.vpRecommend, "field 'vpRecommend'", Banner.class);
    // The field gvMenu is paired with the layout id menuGrid, so the names differ; renaming either
    // side must keep this pairing.
    target.gvMenu = Utils.findRequiredViewAsType(source, R.id.menuGrid, "field 'gvMenu'", NoScrollGridView.class);
    target.rvClubLines = Utils.findRequiredViewAsType(source, R.id.rvClubLines, "field 'rvClubLines'", RecyclerView.class);
    target.rvHotTheme = Utils.findRequiredViewAsType(source, R.id.rvHotTheme, "field 'rvHotTheme'", RecyclerView.class);
    target.rvIJia = Utils.findRequiredViewAsType(source, R.id.rvIJia, "field 'rvIJia'", RecyclerView.class);
    target.rvHotCity = Utils.findRequiredViewAsType(source, R.id.rvHotCity, "field 'rvHotCity'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.tvMsgCount = Utils.findRequiredViewAsType(source, R.id.tvMsgCount, "field 'tvMsgCount'", SuperButton.class);
    // tvCity is both a field and a click target. It is looked up once as a plain View, cast to
    // TextView for the field, and the same instance is saved in tvCityView for unbind.
    view = Utils.findRequiredView(source, R.id.tvCity, "field 'tvCity' and method 'clickCitySelect'");
    target.tvCity = Utils.castView(view, R.id.tvCity, "field 'tvCity'", TextView.class);
    tvCityView = view;
    // The debouncing listener ignores further clicks until the main thread runs the re-enable it
    // posts, so a quick double tap calls clickCitySelect once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCitySelect();
      }
    });
    target.rlLocalClubRoute = Utils.findRequiredViewAsType(source, R.id.rlLocalClubRoute, "field 'rlLocalClubRoute'", RelativeLayout.class);
    target.rlHotTheme = Utils.findRequiredViewAsType(source, R.id.rlHotTheme, "field 'rlHotTheme'", RelativeLayout.class);
    target.tvClubRoute = Utils.findRequiredViewAsType(source, R.id.tvClubRoute, "field 'tvClubRoute'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlShareLine, "field 'rlShareLine' and method 'clickShareLine'");
    target.rlShareLine = Utils.castView(view, R.id.rlShareLine, "field 'rlShareLine'", RelativeLayout.class);
    rlShareLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickShareLine();
      }
    });
    target.ivShareLine = Utils.findRequiredViewAsType(source, R.id.ivShareLine, "field 'ivShareLine'", MySimpleDraweeView.class);
    // tvClubMore, tvNationMore, tvHotCityMore, rlSearch and rlMsg are bound only for clicks. Their
    // message text mentions just the method, because no fragment field receives them.
    view = Utils.findRequiredView(source, R.id.tvClubMore, "method 'clickClubMore'");
    tvClubMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickClubMore();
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
    view = Utils.findRequiredView(source, R.id.tvHotCityMore, "method 'clickHotCityMore'");
    tvHotCityMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickHotCityMore();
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
    HomepageFragmentV2 target = this.target;
    // this.target is cleared before any field, so a later call always reaches this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the fragment's view references means any use of these fields after unbind fails
    // fast with a NullPointerException instead of touching a detached layout.
    target.svMain = null;
    target.topBar = null;
    target.rlRecommend = null;
    target.viewHead = null;
    target.vpRecommend = null;
    target.gvMenu = null;
    target.rvClubLines = null;
    target.rvHotTheme = null;
    target.rvIJia = null;
    target.rvHotCity = null;
    target.swipeRefreshLayout = null;
    target.tvMsgCount = null;
    target.tvCity = null;
    target.rlLocalClubRoute = null;
    target.rlHotTheme = null;
    target.tvClubRoute = null;
    target.rlShareLine = null;
    target.ivShareLine = null;

    // Each anonymous listener captures target, so removing it cuts the link from the view back to
    // the fragment. The listener must be removed before the field is nulled, since the field is
    // the only handle on the view.
    tvCityView.setOnClickListener(null);
    tvCityView = null;
    rlShareLineView.setOnClickListener(null);
    rlShareLineView = null;
    tvClubMoreView.setOnClickListener(null);
    tvClubMoreView = null;
    tvNationMoreView.setOnClickListener(null);
    tvNationMoreView = null;
    tvHotCityMoreView.setOnClickListener(null);
    tvHotCityMoreView = null;
    rlSearchView.setOnClickListener(null);
    rlSearchView = null;
    rlMsgView.setOnClickListener(null);
    rlMsgView = null;
  }
}

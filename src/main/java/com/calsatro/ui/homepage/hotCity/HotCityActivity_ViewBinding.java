/*
 * Binds HotCityActivity's views by id from a root view. A cover, texts, an image list, counters, a
 * pager, a top bar and a pull-up layout become fields, and ten views forward debounced taps to the
 * single onViewClicked. Three of the clickable rows are also kept as fields. unbind clears the
 * activity's fields and this object's references, then calls the base binding, and a second unbind
 * throws.
 */
package com.calsatro.ui.homepage.hotCity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calsatro.R;
import com.calsatro.cloud.mvpkit.frescoKit.MySimpleDraweeView;
import com.calsatro.ui.base.BaseActivity_ViewBinding;
import com.calsatro.view.NoScrollViewPager;
import com.calsatro.view.PullUpToLoadMore;

public class HotCityActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null until unbind, which uses null to detect a repeated call.
   */
  private HotCityActivity target;

  /**
   * Each of these ten fields mirrors one clickable view and is read only in unbind, to remove its
   * listener.
   */
  private View viewIvBack;

  private View viewBtnViewSpot;

  private View viewBtnRestaurant;

  private View viewBtnProduct;

  private View viewBtnHotel;

  private View viewIvLocate;

  private View viewBtnSwitchCity;

  private View viewLinHistoryLine;

  private View viewLinRecentLine;

  private View viewLinShare;

  @UiThread
  public HotCityActivity_ViewBinding(HotCityActivity target) {
    // Searches the window's decor view, so all ids below must be in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotCityActivity_ViewBinding(final HotCityActivity target, View source) {
    // The base class binds its own views first; unbind releases them last.
    super(target, source);

    this.target = target;

    View view;
    // Ten plain field lookups. Each throws IllegalStateException if the id is absent or the view
    // is not of the stated class, for example NoScrollViewPager for viewPager.
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.ivCover, "field 'ivCover'", MySimpleDraweeView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tvIntroduce, "field 'tvIntroduce'", TextView.class);
    target.rvImage = Utils.findRequiredViewAsType(source, R.id.rvImage, "field 'rvImage'", RecyclerView.class);
    target.tvHistoryNum = Utils.findRequiredViewAsType(source, R.id.tvHistoryNum, "field 'tvHistoryNum'", TextView.class);
    target.tvRecentNum = Utils.findRequiredViewAsType(source, R.id.tvRecentNum, "field 'tvRecentNum'", TextView.class);
    target.tvShareNum = Utils.findRequiredViewAsType(source, R.id.tvShareNum, "field 'tvShareNum'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoScrollViewPager.class);
    target.rlTopBar = Utils.findRequiredViewAsType(source, R.id.rlTopBar, "field 'rlTopBar'", RelativeLayout.class);
    target.pullUpToLoadMore = Utils.findRequiredViewAsType(source, R.id.pullUpToLoadMore, "field 'pullUpToLoadMore'", PullUpToLoadMore.class);
    // From here on, each clickable view gets its own listener instance, and all of them call
    // onViewClicked. The activity must branch on p0's id to tell back, the four resource buttons,
    // locate, switch city and the three line rows apart.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    viewIvBack = view;
    // A tap is dropped if it comes before the main thread has run the re-enable posted by the
    // previous debounced tap, so rapid taps on any two of these views act once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four resource buttons differ only in id; what each one does is decided in onViewClicked.
    view = Utils.findRequiredView(source, R.id.btnViewSpot, "method 'onViewClicked'");
    viewBtnViewSpot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRestaurant, "method 'onViewClicked'");
    viewBtnRestaurant = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnProduct, "method 'onViewClicked'");
    viewBtnProduct = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnHotel, "method 'onViewClicked'");
    viewBtnHotel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // If any of these ids is missing, construction fails with a message naming method
    // 'onViewClicked'.
    view = Utils.findRequiredView(source, R.id.ivLocate, "method 'onViewClicked'");
    viewIvLocate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSwitchCity, "method 'onViewClicked'");
    viewBtnSwitchCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view is both a field and a click target, so it is looked up once and then cast to
    // LinearLayout. castView throws IllegalStateException if the view is of another class.
    view = Utils.findRequiredView(source, R.id.linHistoryLine, "field 'linHistoryLine' and method 'onViewClicked'");
    target.linHistoryLine = Utils.castView(view, R.id.linHistoryLine, "field 'linHistoryLine'", LinearLayout.class);
    viewLinHistoryLine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern as linHistoryLine: one lookup is shared by the field and the listener.
    view = Utils.findRequiredView(source, R.id.linRecentLine, "field 'linRecentLine' and method 'onViewClicked'");
    target.linRecentLine = Utils.castView(view, R.id.linRecentLine, "field 'linRecentLine'", LinearLayout.class);
    viewLinRecentLine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linShare, "field 'linShare' and method 'onViewClicked'");
    target.linShare = Utils.castView(view, R.id.linShare, "field 'linShare'", LinearLayout.class);
    viewLinShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must run at most once; the fields and listeners hold the activity and its views until it does.
   */
  @Override
  public void unbind() {
    HotCityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a second call fails at the check above instead of on a null
    // reference below.
    this.target = null;

    // Nulls every field bound above, including the three rows bound both ways.
    target.ivCover = null;
    target.tvName = null;
    target.tvIntroduce = null;
    target.rvImage = null;
    target.tvHistoryNum = null;
    target.tvRecentNum = null;
    target.tvShareNum = null;
    target.viewPager = null;
    target.linHistoryLine = null;
    target.linRecentLine = null;
    target.linShare = null;
    target.rlTopBar = null;
    target.pullUpToLoadMore = null;

    // Detaches each listener before dropping the reference, since each anonymous listener captures
    // target.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewBtnViewSpot.setOnClickListener(null);
    viewBtnViewSpot = null;
    viewBtnRestaurant.setOnClickListener(null);
    viewBtnRestaurant = null;
    viewBtnProduct.setOnClickListener(null);
    viewBtnProduct = null;
    viewBtnHotel.setOnClickListener(null);
    viewBtnHotel = null;
    viewIvLocate.setOnClickListener(null);
    viewIvLocate = null;
    viewBtnSwitchCity.setOnClickListener(null);
    viewBtnSwitchCity = null;
    viewLinHistoryLine.setOnClickListener(null);
    viewLinHistoryLine = null;
    viewLinRecentLine.setOnClickListener(null);
    viewLinRecentLine = null;
    viewLinShare.setOnClickListener(null);
    viewLinShare = null;

    // Called last, once this class's references are gone.
    super.unbind();
  }
}

/*
 * Binds EquipMainV2Activity's views from a root view. An UltraViewPager, four recycler lists, two
 * relative layouts and a refresh layout become fields, and three text links forward debounced taps
 * to onViewClicked. unbind clears the fields and listeners, then calls the base binding, and
 * throws if it is called a second time.
 */
package com.calsatro.ui.equip.equipV2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.calsatro.R;
import com.calsatro.ui.base.BaseActivity_ViewBinding;
import com.tmall.ultraviewpager.UltraViewPager;

public class EquipMainV2Activity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind; the null check in unbind relies on this.
   */
  private EquipMainV2Activity target;

  /**
   * References to the three clickable views, held only so their listeners can be removed.
   */
  private View tvMoreTimeLimitView;
  private View tvMoreGroupBuyView;
  private View tvChangeView;

  @UiThread
  public EquipMainV2Activity_ViewBinding(EquipMainV2Activity target) {
    // Looks the ids up under the window's decor view, which covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EquipMainV2Activity_ViewBinding(final EquipMainV2Activity target, View source) {
    // The base binding is built first, so its views are bound before these.
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws IllegalStateException when the id is absent or the view is not of the
    // named class, so the layout must contain all eight.
    target.uvpEquip = Utils.findRequiredViewAsType(source, R.id.uvpEquip, "field 'uvpEquip'", UltraViewPager.class);
    target.rvEquipTheme = Utils.findRequiredViewAsType(source, R.id.rvEquipTheme, "field 'rvEquipTheme'", RecyclerView.class);
    target.rvTimeLimit = Utils.findRequiredViewAsType(source, R.id.rvTimeLimit, "field 'rvTimeLimit'", RecyclerView.class);
    target.rlTimeLimited = Utils.findRequiredViewAsType(source, R.id.rlTimeLimited, "field 'rlTimeLimited'", RelativeLayout.class);
    target.rvNewProduct = Utils.findRequiredViewAsType(source, R.id.rvNewProduct, "field 'rvNewProduct'", RecyclerView.class);
    target.rvHotGroupBuy = Utils.findRequiredViewAsType(source, R.id.rvHotGroupBuy, "field 'rvHotGroupBuy'", RecyclerView.class);
    target.rlGroupBuy = Utils.findRequiredViewAsType(source, R.id.rlGroupBuy, "field 'rlGroupBuy'", RelativeLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // The three links get separate listener instances, yet each calls the same onViewClicked,
    // which has to branch on p0's id.
    view = Utils.findRequiredView(source, R.id.tvMoreTimeLimit, "method 'onViewClicked'");
    tvMoreTimeLimitView = view;
    // Taps that arrive before the main thread posts the listener's re-enable are dropped, and this
    // applies across all debounced views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMoreGroupBuy, "method 'onViewClicked'");
    tvMoreGroupBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvChange, "method 'onViewClicked'");
    tvChangeView = view;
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
    EquipMainV2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Done before the fields are cleared, so a second unbind throws at once.
    this.target = null;

    target.uvpEquip = null;
    target.rvEquipTheme = null;
    target.rvTimeLimit = null;
    target.rlTimeLimited = null;
    target.rvNewProduct = null;
    target.rvHotGroupBuy = null;
    target.rlGroupBuy = null;
    target.swipeRefreshLayout = null;

    // Removing the listener releases the anonymous class, which captures target.
    tvMoreTimeLimitView.setOnClickListener(null);
    tvMoreTimeLimitView = null;
    tvMoreGroupBuyView.setOnClickListener(null);
    tvMoreGroupBuyView = null;
    tvChangeView.setOnClickListener(null);
    tvChangeView = null;

    // Called last, after this class's own references are gone.
    super.unbind();
  }
}

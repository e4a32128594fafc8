/*
 * Connects EquipOrderActivity to its layout. The constructor finds each view by id, requires it to
 * exist with the expected type, and stores it in the activity's field. It then routes taps on the
 * address row, place order, add and subtract to onViewClicked. The four clickable views are kept
 * in fields so unbind can detach their listeners. unbind nulls every field and listener and may
 * run only once, with the base binding handling inherited views first on bind and last on unbind.
 */
package com.calsatro.ui.equip.equipDetail;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calsatro.R;
import com.calsatro.cloud.mvpkit.frescoKit.MySimpleDraweeView;
import com.calsatro.cloud.mvpkit.widget.RichText;
import com.calsatro.ui.base.BaseActivity_ViewBinding;
import com.zhy.view.flowlayout.TagFlowLayout;

public class EquipOrderActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set in the constructor and nulled first in unbind, which is what makes a second unbind fail.
   */
  private EquipOrderActivity target;

  /**
   * Clickable views kept only so unbind can remove their listeners.
   */
  private View linAddressView;
  private View tvPlaceOrderView;
  private View tvAddView;
  private View tvSubView;

  @UiThread
  public EquipOrderActivity_ViewBinding(EquipOrderActivity target) {
    // Without an explicit root, views are searched from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EquipOrderActivity_ViewBinding(final EquipOrderActivity target, View source) {
    // The base class binds inherited fields before this class binds its own.
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, and the string
    // names the field in that error.
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.ivCover, "field 'ivCover'", MySimpleDraweeView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", RichText.class);
    target.etNum = Utils.findRequiredViewAsType(source, R.id.etNum, "field 'etNum'", EditText.class);
    target.tvEquipStock = Utils.findRequiredViewAsType(source, R.id.tvEquipStock, "field 'tvEquipStock'", TextView.class);
    target.tvUnitPrice = Utils.findRequiredViewAsType(source, R.id.tvUnitPrice, "field 'tvUnitPrice'", TextView.class);
    target.tvColor = Utils.findRequiredViewAsType(source, R.id.tvColor, "field 'tvColor'", TextView.class);
    target.rlNum = Utils.findRequiredViewAsType(source, R.id.rlNum, "field 'rlNum'", RelativeLayout.class);
    View view;
    // linAddress is both a field and a click target, so it is found once, cast for the field and
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.linAddress, "field 'linAddress' and method 'onViewClicked'");
    target.linAddress = Utils.castView(view, R.id.linAddress, "field 'linAddress'", LinearLayout.class);
    linAddressView = view;
    // The debouncing listener drops a tap arriving in the same instant as the previous one, so a
    // double tap does not fire onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvConsignee = Utils.findRequiredViewAsType(source, R.id.tvConsignee, "field 'tvConsignee'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.linSize = Utils.findRequiredViewAsType(source, R.id.linSize, "field 'linSize'", LinearLayout.class);
    target.sizeFlowLayout = Utils.findRequiredViewAsType(source, R.id.sizeFlowLayout, "field 'sizeFlowLayout'", TagFlowLayout.class);
    target.linColor = Utils.findRequiredViewAsType(source, R.id.linColor, "field 'linColor'", LinearLayout.class);
    target.colorFlowLayout = Utils.findRequiredViewAsType(source, R.id.colorFlowLayout, "field 'colorFlowLayout'", TagFlowLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tvOriginalPrice, "field 'tvOriginalPrice'", TextView.class);
    target.llPriceOrder = Utils.findRequiredViewAsType(source, R.id.llPriceOrder, "field 'llPriceOrder'", LinearLayout.class);
    target.tvNoStock = Utils.findRequiredViewAsType(source, R.id.tvNoStock, "field 'tvNoStock'", TextView.class);
    // Place order, add and subtract have no field; only their clicks are bound.
    view = Utils.findRequiredView(source, R.id.tvPlaceOrder, "method 'onViewClicked'");
    tvPlaceOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAdd, "method 'onViewClicked'");
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSub, "method 'onViewClicked'");
    tvSubView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EquipOrderActivity target = this.target;
    // A second unbind fails here instead of touching already cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCover = null;
    target.tvName = null;
    target.etNum = null;
    target.tvEquipStock = null;
    target.tvUnitPrice = null;
    target.tvColor = null;
    target.rlNum = null;
    target.linAddress = null;
    target.tvConsignee = null;
    target.tvAddress = null;
    target.linSize = null;
    target.sizeFlowLayout = null;
    target.linColor = null;
    target.colorFlowLayout = null;
    target.tvPrice = null;
    target.tvOriginalPrice = null;
    target.llPriceOrder = null;
    target.tvNoStock = null;

    // Listeners are removed so the views stop pointing back at the activity.
    linAddressView.setOnClickListener(null);
    linAddressView = null;
    tvPlaceOrderView.setOnClickListener(null);
    tvPlaceOrderView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    tvSubView.setOnClickListener(null);
    tvSubView = null;

    // Base fields are cleared last, reversing the bind order.
    super.unbind();
  }
}

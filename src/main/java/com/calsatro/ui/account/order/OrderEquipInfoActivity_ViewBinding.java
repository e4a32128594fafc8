/*
 * Connects OrderEquipInfoActivity to its layout. The constructor looks up the order detail views
 * by id into the activity's fields. It gives six views, four of them also stored as SuperButton
 * fields, a click listener that calls onViewClicked with the tapped view. unbind nulls every
 * field, detaches the six listeners and then releases the base binding; it may run only once and
 * throws IllegalStateException after that.
 */
package com.calsatro.ui.account.order;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.calsatro.R;
import com.calsatro.cloud.mvpkit.frescoKit.MySimpleDraweeView;
import com.calsatro.ui.base.BaseActivity_ViewBinding;

public class OrderEquipInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held from construction until unbind, which nulls it before anything else so a repeated unbind
   * throws rather than clearing twice.
   */
  private OrderEquipInfoActivity target;

  /**
   * The six clickable views are kept apart from the activity's fields so unbind can still reach
   * them to detach listeners after those fields are nulled.
   */
  private View viewBtnCancle;

  private View viewBtnPay;

  private View viewBtnDelete;

  private View viewBtnComment;

  private View viewTvContactService;

  private View viewRlEquipInfo;

  @UiThread
  public OrderEquipInfoActivity_ViewBinding(OrderEquipInfoActivity target) {
    // Binds against the window's decor view, so every id is searched in the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderEquipInfoActivity_ViewBinding(final OrderEquipInfoActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field when the id is missing or
    // the view is not of the given type, so a layout mismatch fails here rather than later.
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.ivCover, "field 'ivCover'", MySimpleDraweeView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tvSubTitle, "field 'tvSubTitle'", TextView.class);
    target.tvColor = Utils.findRequiredViewAsType(source, R.id.tvColor, "field 'tvColor'", TextView.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tvSize, "field 'tvSize'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tvDiscountPrice, "field 'tvDiscountPrice'", TextView.class);
    target.tvPayWay = Utils.findRequiredViewAsType(source, R.id.tvPayWay, "field 'tvPayWay'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tvOrderTime, "field 'tvOrderTime'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tvOrderNum, "field 'tvOrderNum'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    // A view that is both a field and a click target is found once: the raw view keeps the
    // listener and the cast copy goes to the field.
    view = Utils.findRequiredView(source, R.id.btnCancle, "field 'btnCancle' and method 'onViewClicked'");
    // castView throws IllegalStateException naming the field if the view is not a SuperButton.
    target.btnCancle = Utils.castView(view, R.id.btnCancle, "field 'btnCancle'", SuperButton.class);
    viewBtnCancle = view;
    // All six listeners call the same onViewClicked(View), so the activity must tell cancel, pay,
    // delete, comment, contact and equipment info apart by the view passed, such as by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPay, "field 'btnPay' and method 'onViewClicked'");
    target.btnPay = Utils.castView(view, R.id.btnPay, "field 'btnPay'", SuperButton.class);
    viewBtnPay = view;
    // The debouncing listener drops a tap that arrives before the main-thread message posted by
    // the previous accepted tap has run. The flag is shared by all such listeners, so a quick
    // double tap on pay reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linBtn = Utils.findRequiredViewAsType(source, R.id.linBtn, "field 'linBtn'", LinearLayout.class);
    target.tvConsignee = Utils.findRequiredViewAsType(source, R.id.tvConsignee, "field 'tvConsignee'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    target.tvTotalFee = Utils.findRequiredViewAsType(source, R.id.tvTotalFee, "field 'tvTotalFee'", TextView.class);
    target.tvUnitPrice = Utils.findRequiredViewAsType(source, R.id.tvUnitPrice, "field 'tvUnitPrice'", TextView.class);
    target.linPayWay = Utils.findRequiredViewAsType(source, R.id.linPayWay, "field 'linPayWay'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnDelete, "field 'btnDelete' and method 'onViewClicked'");
    target.btnDelete = Utils.castView(view, R.id.btnDelete, "field 'btnDelete'", SuperButton.class);
    viewBtnDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnComment, "field 'btnComment' and method 'onViewClicked'");
    target.btnComment = Utils.castView(view, R.id.btnComment, "field 'btnComment'", SuperButton.class);
    viewBtnComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Contact service and the equipment info area have no field in the activity; only their click
    // is bound.
    view = Utils.findRequiredView(source, R.id.tvContactService, "method 'onViewClicked'");
    viewTvContactService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlEquipInfo, "method 'onViewClicked'");
    viewRlEquipInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderEquipInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity no longer holds its views once unbound.
    target.ivCover = null;
    target.tvSubTitle = null;
    target.tvColor = null;
    target.tvSize = null;
    target.tvPrice = null;
    target.tvDiscountPrice = null;
    target.tvPayWay = null;
    target.tvOrderTime = null;
    target.tvOrderNum = null;
    target.tvStatus = null;
    target.btnCancle = null;
    target.btnPay = null;
    target.linBtn = null;
    target.tvConsignee = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.tvNum = null;
    target.tvTotalFee = null;
    target.tvUnitPrice = null;
    target.linPayWay = null;
    target.btnDelete = null;
    target.btnComment = null;

    // Removing the listeners breaks each view's link back to the activity through the listener.
    viewBtnCancle.setOnClickListener(null);
    viewBtnCancle = null;
    viewBtnPay.setOnClickListener(null);
    viewBtnPay = null;
    viewBtnDelete.setOnClickListener(null);
    viewBtnDelete = null;
    viewBtnComment.setOnClickListener(null);
    viewBtnComment = null;
    viewTvContactService.setOnClickListener(null);
    viewTvContactService = null;
    viewRlEquipInfo.setOnClickListener(null);
    viewRlEquipInfo = null;

    // The base binding is released last.
    super.unbind();
  }
}

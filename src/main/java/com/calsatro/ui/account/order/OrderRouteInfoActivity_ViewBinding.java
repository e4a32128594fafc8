/*
 * Connects an OrderRouteInfoActivity to its layout by looking up each view by id, storing it in
 * the activity's fields, and wiring six clickable views to the activity's single onViewClicked
 * method. The constructor does all lookups and listener setup at once, and unbind reverses it by
 * nulling the activity's fields and detaching every listener. The six view fields are kept only so
 * unbind can reach views that were given listeners. The base class binding runs first on
 * construction and is cleared last on unbind.
 */
package com.calsatro.ui.account.order;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.calsatro.R;
import com.calsatro.cloud.mvpkit.frescoKit.MySimpleDraweeView;
import com.calsatro.ui.base.BaseActivity_ViewBinding;

public class OrderRouteInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The bound activity, held until unbind; null means the bindings are already cleared, which
   * unbind checks for.
   */
  private OrderRouteInfoActivity target;

  /**
   * This and the five fields below keep the views that received click listeners so unbind can
   * remove them; rlDetail and btnConsult have no field on the activity, so these are the only
   * references to them.
   */
  private View view2131755631;

  private View view2131755487;

  private View view2131755629;

  private View view2131755643;

  private View view2131755636;

  private View view2131755646;

  @UiThread
  public OrderRouteInfoActivity_ViewBinding(OrderRouteInfoActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderRouteInfoActivity_ViewBinding(final OrderRouteInfoActivity target, View source) {
    // The base binding is set up before this class's fields, so any views it binds are ready
    // first.
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws if the id is absent from the layout or the view is not of the requested
    // type; the quoted text names the field in that error.
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.ivCover, "field 'ivCover'", MySimpleDraweeView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tvSubTitle, "field 'tvSubTitle'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvDays = Utils.findRequiredViewAsType(source, R.id.tvDays, "field 'tvDays'", TextView.class);
    target.tvPayWay = Utils.findRequiredViewAsType(source, R.id.tvPayWay, "field 'tvPayWay'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tvOrderNum, "field 'tvOrderNum'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tvOrderTime, "field 'tvOrderTime'", TextView.class);
    target.tvAdultCount = Utils.findRequiredViewAsType(source, R.id.tvAdultCount, "field 'tvAdultCount'", TextView.class);
    target.tvAdultTotal = Utils.findRequiredViewAsType(source, R.id.tvAdultTotal, "field 'tvAdultTotal'", TextView.class);
    target.tvChileCount = Utils.findRequiredViewAsType(source, R.id.tvChileCount, "field 'tvChileCount'", TextView.class);
    target.tvChildTotal = Utils.findRequiredViewAsType(source, R.id.tvChildTotal, "field 'tvChildTotal'", TextView.class);
    target.tvCarNumber = Utils.findRequiredViewAsType(source, R.id.tvCarNumber, "field 'tvCarNumber'", TextView.class);
    target.tvInsurance = Utils.findRequiredViewAsType(source, R.id.tvInsurance, "field 'tvInsurance'", TextView.class);
    target.tvInsuranceInfo = Utils.findRequiredViewAsType(source, R.id.tvInsuranceInfo, "field 'tvInsuranceInfo'", TextView.class);
    target.tvInsuranceTotal = Utils.findRequiredViewAsType(source, R.id.tvInsuranceTotal, "field 'tvInsuranceTotal'", TextView.class);
    target.tvTotalFee = Utils.findRequiredViewAsType(source, R.id.tvTotalFee, "field 'tvTotalFee'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    // The view is fetched once and then cast, so the same instance is stored in the field and also
    // gets the click listener.
    view = Utils.findRequiredView(source, R.id.btnCancle, "field 'btnCancle' and method 'onViewClicked'");
    target.btnCancle = Utils.castView(view, R.id.btnCancle, "field 'btnCancle'", SuperButton.class);
    view2131755631 = view;
    // DebouncingOnClickListener ignores further clicks until the next frame after one is handled,
    // and its guard is shared by all such listeners, so a quick double tap or two buttons tapped
    // together run the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same method, so the activity must tell the buttons apart by
        // the id of the view it receives.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPay, "field 'btnPay' and method 'onViewClicked'");
    target.btnPay = Utils.castView(view, R.id.btnPay, "field 'btnPay'", SuperButton.class);
    view2131755487 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDelete, "field 'btnDelete' and method 'onViewClicked'");
    target.btnDelete = Utils.castView(view, R.id.btnDelete, "field 'btnDelete'", SuperButton.class);
    view2131755629 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivQuestion, "field 'ivQuestionMark' and method 'onViewClicked'");
    target.ivQuestionMark = Utils.castView(view, R.id.ivQuestion, "field 'ivQuestionMark'", ImageView.class);
    view2131755643 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rlDetail only gets a click listener; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.rlDetail, "method 'onViewClicked'");
    view2131755636 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnConsult, "method 'onViewClicked'");
    view2131755646 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderRouteInfoActivity target = this.target;
    // A second call to unbind fails here instead of dereferencing views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the rest of the teardown, so any later call hits the check
    // above.
    this.target = null;

    // Nulling the activity's fields drops its references to the views, so they are not kept
    // reachable through the activity after unbinding.
    target.ivCover = null;
    target.tvSubTitle = null;
    target.tvDate = null;
    target.tvDays = null;
    target.tvPayWay = null;
    target.tvOrderNum = null;
    target.tvOrderTime = null;
    target.tvAdultCount = null;
    target.tvAdultTotal = null;
    target.tvChileCount = null;
    target.tvChildTotal = null;
    target.tvCarNumber = null;
    target.tvInsurance = null;
    target.tvInsuranceInfo = null;
    target.tvInsuranceTotal = null;
    target.tvTotalFee = null;
    target.tvStatus = null;
    target.btnCancle = null;
    target.btnPay = null;
    target.btnDelete = null;
    target.ivQuestionMark = null;

    // Each anonymous listener captures the activity, so detaching it releases that reference from
    // the view as well.
    view2131755631.setOnClickListener(null);
    view2131755631 = null;
    view2131755487.setOnClickListener(null);
    view2131755487 = null;
    view2131755629.setOnClickListener(null);
    view2131755629 = null;
    view2131755643.setOnClickListener(null);
    view2131755643 = null;
    view2131755636.setOnClickListener(null);
    view2131755636 = null;
    view2131755646.setOnClickListener(null);
    view2131755646 = null;

    // The base binding is cleared last, mirroring the constructor where it was set up first.
    super.unbind();
  }
}

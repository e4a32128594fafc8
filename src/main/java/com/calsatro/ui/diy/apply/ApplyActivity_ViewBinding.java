/*
 * Connects an ApplyActivity's order screen to its layout. A cover image, a switch and many text
 * fields are looked up under the root view. Five views get debouncing listeners, and each calls
 * onViewClicked with the tapped view. Two of the clickables, the insurance-detail text and the pay
 * text, are also activity fields. The person, child and car rows only take clicks and are held
 * only in this binding. unbind nulls every activity field, removes the five listeners and then
 * calls the base unbind; calling it again throws.
 */
package com.calsatro.ui.diy.apply;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calsatro.R;
import com.calsatro.cloud.mvpkit.frescoKit.MySimpleDraweeView;
import com.calsatro.ui.base.BaseActivity_ViewBinding;
import com.kyleduo.switchbutton.SwitchButton;

public class ApplyActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind, so it doubles as the guard against a second unbind.
   */
  private ApplyActivity target;

  /**
   * This and the following four fields keep the clickable views so unbind can still detach their
   * listeners after the activity's fields are nulled.
   */
  private View viewTvInsuranceDetail;

  private View viewTvPay;

  private View viewRlPerson;

  private View viewRlChild;

  private View viewRlCar;

  @UiThread
  public ApplyActivity_ViewBinding(ApplyActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyActivity_ViewBinding(final ApplyActivity target, View source) {
    // The base class's views are bound before this class's fields.
    super(target, source);

    this.target = target;

    View view;
    // The view at this id must be a MySimpleDraweeView, or the typed lookup throws.
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.ivCover, "field 'ivCover'", MySimpleDraweeView.class);
    target.tvPerson = Utils.findRequiredViewAsType(source, R.id.tvPerson, "field 'tvPerson'", TextView.class);
    target.tvCarNumber = Utils.findRequiredViewAsType(source, R.id.tvCarNumber, "field 'tvCarNumber'", TextView.class);
    target.tvInsuranceName = Utils.findRequiredViewAsType(source, R.id.tvInsuranceName, "field 'tvInsuranceName'", TextView.class);
    // The description names both the field and the method, so the error for a missing view shows
    // what depended on it.
    view = Utils.findRequiredView(source, R.id.tvInsuranceDetail, "field 'tvInsuranceDetail' and method 'onViewClicked'");
    target.tvInsuranceDetail = Utils.castView(view, R.id.tvInsuranceDetail, "field 'tvInsuranceDetail'", TextView.class);
    viewTvInsuranceDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A plain field binding: the fee text gets no listener here.
    target.tvInsuranceFee = Utils.findRequiredViewAsType(source, R.id.tvInsuranceFee, "field 'tvInsuranceFee'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvPay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tvPay, "field 'tvPay'", TextView.class);
    viewTvPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No listener is attached to the switch in this binding.
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.switchButton, "field 'switchButton'", SwitchButton.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tvSubTitle, "field 'tvSubTitle'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tvCity, "field 'tvCity'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvRemainNum = Utils.findRequiredViewAsType(source, R.id.tvRemainNum, "field 'tvRemainNum'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvAdultNumber = Utils.findRequiredViewAsType(source, R.id.tvAdultNumber, "field 'tvAdultNumber'", TextView.class);
    target.tvAdultPrice = Utils.findRequiredViewAsType(source, R.id.tvAdultPrice, "field 'tvAdultPrice'", TextView.class);
    target.tvChildNumber = Utils.findRequiredViewAsType(source, R.id.tvChildNumber, "field 'tvChildNumber'", TextView.class);
    // The field and the id are both spelled tvChilePrice, and the id must match exactly for the
    // lookup to succeed.
    target.tvChilePrice = Utils.findRequiredViewAsType(source, R.id.tvChilePrice, "field 'tvChilePrice'", TextView.class);
    target.tvTotalInsuranceFee = Utils.findRequiredViewAsType(source, R.id.tvTotalInsuranceFee, "field 'tvTotalInsuranceFee'", TextView.class);
    target.tvPersonSelect = Utils.findRequiredViewAsType(source, R.id.tvPersonSelect, "field 'tvPersonSelect'", TextView.class);
    // The three rows from here on feed the same onViewClicked as the two clickable texts.
    view = Utils.findRequiredView(source, R.id.rlPerson, "method 'onViewClicked'");
    viewRlPerson = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlChild, "method 'onViewClicked'");
    viewRlChild = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlCar, "method 'onViewClicked'");
    viewRlCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ApplyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A repeated unbind finds target null and throws before touching any view.
    this.target = null;

    target.ivCover = null;
    target.tvPerson = null;
    target.tvCarNumber = null;
    target.tvInsuranceName = null;
    target.tvInsuranceDetail = null;
    target.tvInsuranceFee = null;
    target.tvPay = null;
    target.switchButton = null;
    target.tvSubTitle = null;
    target.tvCity = null;
    target.tvDate = null;
    target.tvRemainNum = null;
    target.tvPrice = null;
    target.tvAdultNumber = null;
    target.tvAdultPrice = null;
    target.tvChildNumber = null;
    target.tvChilePrice = null;
    target.tvTotalInsuranceFee = null;
    target.tvPersonSelect = null;

    // Listeners are removed through this binding's copies, because the activity's fields were just
    // nulled.
    viewTvInsuranceDetail.setOnClickListener(null);
    viewTvInsuranceDetail = null;
    viewTvPay.setOnClickListener(null);
    viewTvPay = null;
    viewRlPerson.setOnClickListener(null);
    viewRlPerson = null;
    viewRlChild.setOnClickListener(null);
    viewRlChild = null;
    viewRlCar.setOnClickListener(null);
    viewRlCar = null;

    // Called after this class has released all of its own views.
    super.unbind();
  }
}

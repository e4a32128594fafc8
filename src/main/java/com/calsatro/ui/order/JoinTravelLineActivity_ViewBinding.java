/*
 * Wires JoinTravelLineActivity's views and click handlers, and undoes that in unbind. The
 * constructor looks up each required view from the source view and stores it in the activity's
 * fields. It then attaches debouncing listeners that call clickPay, clickPerson, clickChild and
 * clickCar, and keeps the clickable views in fields so unbind can detach them. unbind may run only
 * once; afterwards the activity's view fields are null.
 */
package com.calsatro.ui.order;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calsatro.R;
import com.calsatro.cloud.mvpkit.frescoKit.MySimpleDraweeView;
import com.calsatro.ui.base.BaseActivity_ViewBinding;

public class JoinTravelLineActivity_ViewBinding extends BaseActivity_ViewBinding {
  private JoinTravelLineActivity target;

  /**
   * Kept only so unbind can remove their listeners; the three row views have no field on the
   * activity.
   */
  private View payClickView;
  private View personClickView;
  private View childClickView;
  private View carClickView;

  @UiThread
  public JoinTravelLineActivity_ViewBinding(JoinTravelLineActivity target) {
    // Binding against the window's decor view lets lookups reach any view in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JoinTravelLineActivity_ViewBinding(final JoinTravelLineActivity target, View source) {
    // The base class binds its own fields first; unbind calls super.unbind last, in the reverse
    // order.
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the given
    // type. A layout change that drops one of these views therefore fails here, at bind time.
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.ivCover, "field 'ivCover'", MySimpleDraweeView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvLine = Utils.findRequiredViewAsType(source, R.id.tvLine, "field 'tvLine'", TextView.class);
    target.tvTicketType = Utils.findRequiredViewAsType(source, R.id.tvTicketType, "field 'tvTicketType'", TextView.class);
    target.tvPerson = Utils.findRequiredViewAsType(source, R.id.tvPerson, "field 'tvPerson'", TextView.class);
    target.tvPersonSelect = Utils.findRequiredViewAsType(source, R.id.tvPersonSelect, "field 'tvPersonSelect'", TextView.class);
    target.tvChild = Utils.findRequiredViewAsType(source, R.id.tvChild, "field 'tvChild'", TextView.class);
    target.tvChildSelect = Utils.findRequiredViewAsType(source, R.id.tvChildSelect, "field 'tvChildSelect'", TextView.class);
    target.tvCar = Utils.findRequiredViewAsType(source, R.id.tvCar, "field 'tvCar'", TextView.class);
    target.tvCarSelect = Utils.findRequiredViewAsType(source, R.id.tvCarSelect, "field 'tvCarSelect'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);

    View view;
    // tvPay is both a field and a click target, so it is looked up once, then cast, and the same
    // view gets the listener.
    view = Utils.findRequiredView(source, R.id.tvPay, "field 'tvPay' and method 'clickPay'");
    target.tvPay = Utils.castView(view, R.id.tvPay, "field 'tvPay'", TextView.class);
    payClickView = view;
    // The debouncing listener ignores clicks that follow another too closely, so a quick double
    // tap calls clickPay once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPay();
      }
    });

    view = Utils.findRequiredView(source, R.id.rlPerson, "method 'clickPerson'");
    personClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPerson();
      }
    });

    view = Utils.findRequiredView(source, R.id.rlChild, "method 'clickChild'");
    childClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickChild();
      }
    });

    view = Utils.findRequiredView(source, R.id.rlCar, "method 'clickCar'");
    carClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCar();
      }
    });
  }

  @Override
  public void unbind() {
    JoinTravelLineActivity target = this.target;
    // A second unbind fails here instead of running into the null click views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCover = null;
    target.tvTitle = null;
    target.tvLine = null;
    target.tvTicketType = null;
    target.tvPerson = null;
    target.tvPersonSelect = null;
    target.tvChild = null;
    target.tvChildSelect = null;
    target.tvCar = null;
    target.tvCarSelect = null;
    target.tvPrice = null;
    target.tvPay = null;

    // Removing the listeners drops their hold on the activity, so these views no longer reach it.
    payClickView.setOnClickListener(null);
    payClickView = null;
    personClickView.setOnClickListener(null);
    personClickView = null;
    childClickView.setOnClickListener(null);
    childClickView = null;
    carClickView.setOnClickListener(null);
    carClickView = null;

    super.unbind();
  }
}

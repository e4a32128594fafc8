/*
 * Binds SelectPayTypeActivity's three payment checkboxes and the confirm button. Each checkbox is
 * looked up once, stored in the activity's field and given a debouncing listener that calls the
 * matching click handler. The confirm view only gets a listener. unbind clears the fields, removes
 * all four listeners and then lets the base class unbind.
 */
package com.calsatro.ui.order;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calsatro.R;
import com.calsatro.ui.base.BaseActivity_ViewBinding;

public class SelectPayTypeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SelectPayTypeActivity target;

  /**
   * Held only so unbind can remove the listeners from these views.
   */
  private View walletClickView;
  private View alipayClickView;
  private View wechatPayClickView;
  private View confirmClickView;

  @UiThread
  public SelectPayTypeActivity_ViewBinding(SelectPayTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectPayTypeActivity_ViewBinding(final SelectPayTypeActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A missing cbWallet id, or a view that is not a CheckBox, fails here at bind time rather than
    // at the first tap.
    view = Utils.findRequiredView(source, R.id.cbWallet, "field 'cbWallet' and method 'clickWalletPay'");
    target.cbWallet = Utils.castView(view, R.id.cbWallet, "field 'cbWallet'", CheckBox.class);
    walletClickView = view;
    // This handler runs after the CheckBox has toggled itself, so clickWalletPay's
    // setChecked(true) decides the final state.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickWalletPay();
      }
    });

    view = Utils.findRequiredView(source, R.id.cbAlipay, "field 'cbAlipay' and method 'clickAlipay'");
    target.cbAlipay = Utils.castView(view, R.id.cbAlipay, "field 'cbAlipay'", CheckBox.class);
    alipayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAlipay();
      }
    });

    view = Utils.findRequiredView(source, R.id.cbWechatPay, "field 'cbWechatPay' and method 'clickWechatPay'");
    target.cbWechatPay = Utils.castView(view, R.id.cbWechatPay, "field 'cbWechatPay'", CheckBox.class);
    wechatPayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickWechatPay();
      }
    });

    view = Utils.findRequiredView(source, R.id.tvConfirm, "method 'clickConfirm'");
    confirmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickConfirm();
      }
    });
  }

  @Override
  public void unbind() {
    SelectPayTypeActivity target = this.target;
    // unbind may run only once; a second call throws before touching the click views, whose
    // references are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbWallet = null;
    target.cbAlipay = null;
    target.cbWechatPay = null;

    walletClickView.setOnClickListener(null);
    walletClickView = null;
    alipayClickView.setOnClickListener(null);
    alipayClickView = null;
    wechatPayClickView.setOnClickListener(null);
    wechatPayClickView = null;
    confirmClickView.setOnClickListener(null);
    confirmClickView = null;

    super.unbind();
  }
}

/*
 * Connects PayActivity's layout to its fields and click handling. The constructor finds each
 * required view by id and stores it in the activity field. Taps on five views all go to
 * onViewClicked(View), which must tell them apart by the view passed. The base class binds first
 * in the constructor and unbinds last, and unbind may run once.
 */
package com.calsatro.ui.account.order;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calsatro.R;
import com.calsatro.ui.base.BaseActivity_ViewBinding;
import com.kyleduo.switchbutton.SwitchButton;
import com.mixiaoxiao.smoothcompoundbutton.SmoothRadioButton;

public class PayActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set in the constructor and cleared by unbind, so null means the bindings are gone.
   */
  private PayActivity target;

  /**
   * Click views are kept here rather than in the activity so that unbind can remove their
   * listeners.
   */
  private View viewVWallet;

  private View viewVAliPay;

  private View viewVWechat;

  private View viewIvInstruction;

  private View viewBtnConfirm;

  @UiThread
  public PayActivity_ViewBinding(PayActivity target) {
    // With no source given, lookups run from the window's decor view, which covers the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayActivity_ViewBinding(final PayActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.rbAliPay = Utils.findRequiredViewAsType(source, R.id.rbAliPay, "field 'rbAliPay'", SmoothRadioButton.class);
    target.rbWechat = Utils.findRequiredViewAsType(source, R.id.rbWechat, "field 'rbWechat'", SmoothRadioButton.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
    target.rbWallet = Utils.findRequiredViewAsType(source, R.id.rbWallet, "field 'rbWallet'", SmoothRadioButton.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tvBalance, "field 'tvBalance'", TextView.class);
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.switchButton, "field 'switchButton'", SwitchButton.class);
    target.tvRemainPoint = Utils.findRequiredViewAsType(source, R.id.tvRemainPoint, "field 'tvRemainPoint'", TextView.class);
    target.tvUsePoint = Utils.findRequiredViewAsType(source, R.id.tvUsePoint, "field 'tvUsePoint'", TextView.class);
    // vWallet, vAliPay, vWechat, ivInstruction and btnConfirm have no activity field. Only their
    // views are kept, for removing listeners.
    view = Utils.findRequiredView(source, R.id.vWallet, "method 'onViewClicked'");
    viewVWallet = view;
    // A DebouncingOnClickListener ignores a click that comes before the re-enable step from the
    // previous debounced click has run on the main thread, and this holds across all debounced
    // views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vAliPay, "method 'onViewClicked'");
    viewVAliPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vWechat, "method 'onViewClicked'");
    viewVWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivInstruction, "method 'onViewClicked'");
    viewIvInstruction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnConfirm, "method 'onViewClicked'");
    viewBtnConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PayActivity target = this.target;
    // A second unbind finds target null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so the check above sees null on any later call.
    this.target = null;

    target.rbAliPay = null;
    target.rbWechat = null;
    target.tvAmount = null;
    target.rbWallet = null;
    target.tvBalance = null;
    target.switchButton = null;
    target.tvRemainPoint = null;
    target.tvUsePoint = null;

    // Each listener captures target, so detaching it drops the view's reference to the activity.
    viewVWallet.setOnClickListener(null);
    viewVWallet = null;
    viewVAliPay.setOnClickListener(null);
    viewVAliPay = null;
    viewVWechat.setOnClickListener(null);
    viewVWechat = null;
    viewIvInstruction.setOnClickListener(null);
    viewIvInstruction = null;
    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;

    // The base class's bindings are cleared last, after this class's own.
    super.unbind();
  }
}

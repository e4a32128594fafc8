/*
 * Binds PayPassWordActivity's phone, code, password and get-code views, sends get-code taps to
 * onViewClicked, and copies two string resources into the activity. unbind clears the four view
 * fields and the listener but leaves the two strings set.
 */
package com.calsatro.ui.account.safety;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.calsatro.R;
import com.calsatro.ui.base.BaseActivity_ViewBinding;

public class PayPassWordActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PayPassWordActivity target;

  private View viewBtnGetCode;

  @UiThread
  public PayPassWordActivity_ViewBinding(PayPassWordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayPassWordActivity_ViewBinding(final PayPassWordActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnGetCode, "field 'btnGetCode' and method 'onViewClicked'");
    // btnGetCode is both a field and a click target. castView checks that the found view is a
    // SuperButton, and the plain view is also kept so unbind can detach its listener.
    target.btnGetCode = Utils.castView(view, R.id.btnGetCode, "field 'btnGetCode'", SuperButton.class);
    viewBtnGetCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);

    // The strings come from the source view's context, so they follow that context's resources and
    // locale.
    Context context = source.getContext();
    Resources res = context.getResources();
    // These two values are set once here, and unbind does not clear them.
    target.getCode = res.getString(R.string.get_code);
    target.getCodeAgain = res.getString(R.string.get_code_again);
  }

  @Override
  public void unbind() {
    PayPassWordActivity target = this.target;
    // unbind may run once, and any later call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhone = null;
    target.etCode = null;
    target.btnGetCode = null;
    target.etPassword = null;

    viewBtnGetCode.setOnClickListener(null);
    viewBtnGetCode = null;

    super.unbind();
  }
}

/*
 * Binds the login screen's views for LoginActivity: it looks up the phone and code fields and the
 * background video view, then wires three clickable views to target.onViewClicked. It also loads
 * the two get-code labels from string resources. unbind undoes all of it, and it only works once.
 * The constructor must run after the layout is inflated, because each required lookup throws if
 * its id is missing.
 */
package com.calsatro.ui.login;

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
import com.calsatro.view.FullScreenVideoView;

public class LoginActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LoginActivity target;

  private View viewBtnGetCode;

  private View viewBtnLogin;

  private View viewTvTerm;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // With no source view given, the window's decor view is searched, so LoginActivity must have
    // set its content view first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
    target.fsvvBG = Utils.findRequiredViewAsType(source, R.id.fsvvBg, "field 'fsvvBG'", FullScreenVideoView.class);
    // The same view goes into the activity field and into viewBtnGetCode, so unbind can still
    // reach it to remove the listener after the activity field is nulled.
    view = Utils.findRequiredView(source, R.id.btnGetCode, "field 'btnGetCode' and method 'onViewClicked'");
    target.btnGetCode = Utils.castView(view, R.id.btnGetCode, "field 'btnGetCode'", SuperButton.class);
    viewBtnGetCode = view;
    // Each anonymous listener captures target, so the view keeps a reference to the activity until
    // unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btnLogin, "field 'btnLogin'", SuperButton.class);
    viewBtnLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTerm, "field 'tvTerm' and method 'onViewClicked'");
    target.tvTerm = Utils.castView(view, R.id.tvTerm, "field 'tvTerm'", TextView.class);
    viewTvTerm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    // The two strings come from the source view's context, so they follow that context's resource
    // configuration.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.getCode = res.getString(R.string.get_code);
    target.getCodeAgain = res.getString(R.string.get_code_again);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // target doubles as the "still bound" flag; a second unbind throws instead of dereferencing
    // nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etCode = null;
    target.btnGetCode = null;
    target.btnLogin = null;
    target.tvTerm = null;
    target.fsvvBG = null;

    // Listeners are detached before the references are dropped, so the views stop pointing at the
    // activity through the captured target.
    viewBtnGetCode.setOnClickListener(null);
    viewBtnGetCode = null;
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
    viewTvTerm.setOnClickListener(null);
    viewTvTerm = null;

    // The base binding is unbound last, after this subclass has cleared its own fields.
    super.unbind();
  }
}

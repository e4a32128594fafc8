/*
 * Binds UserInfoActivity's profile views: nine fields, the avatar, text views and a RichText birth
 * field, and ten clickable views that all call onViewClicked(View). The signature text is
 * clickable on its own as well as its row, so the two taps reach the activity with different
 * views. Clickable views are kept in private fields only so unbind can detach their listeners
 * before the base bindings are released.
 */
package com.calsatro.ui.account;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calsatro.R;
import com.calsatro.cloud.mvpkit.frescoKit.MySimpleDraweeView;
import com.calsatro.cloud.mvpkit.widget.RichText;
import com.calsatro.ui.base.BaseActivity_ViewBinding;

public class UserInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Cleared by unbind; null marks the binding as released.
   */
  private UserInfoActivity target;

  private View viewTvSign;

  private View viewLinAvatar;

  private View viewLinName;

  private View viewLinSign;

  private View viewLinIdType;

  private View viewLinId;

  private View viewLinBirth;

  private View viewLinPhone;

  private View viewLinMail;

  private View viewLinAddress;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // Searches the window's decor view, which needs setContentView to have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The avatar image gets no listener of its own here; only linAvatar below is clickable.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", MySimpleDraweeView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    // tvSign is the one view that is both a field and a click source, so it is found once and
    // cast; a wrong class makes castView throw.
    view = Utils.findRequiredView(source, R.id.tvSign, "field 'tvSign' and method 'onViewClicked'");
    target.tvSign = Utils.castView(view, R.id.tvSign, "field 'tvSign'", TextView.class);
    viewTvSign = view;
    // Debounced: a click arriving while another debounced click is still pending is dropped, so
    // touching tvSign and linSign in quick succession need not fire both.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvIdType = Utils.findRequiredViewAsType(source, R.id.tvIdType, "field 'tvIdType'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tvId, "field 'tvId'", TextView.class);
    // Bound as RichText, so the layout's tvBirth must be that class or the lookup throws.
    target.tvBirth = Utils.findRequiredViewAsType(source, R.id.tvBirth, "field 'tvBirth'", RichText.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvMail = Utils.findRequiredViewAsType(source, R.id.tvMail, "field 'tvMail'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    // Each row from here on is bound for clicks only; the activity reads values through the text
    // fields above.
    view = Utils.findRequiredView(source, R.id.linAvatar, "method 'onViewClicked'");
    viewLinAvatar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linName, "method 'onViewClicked'");
    viewLinName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A tap on linSign and one on tvSign arrive at onViewClicked with different views, so both ids
    // need handling there.
    view = Utils.findRequiredView(source, R.id.linSign, "method 'onViewClicked'");
    viewLinSign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linIdType, "method 'onViewClicked'");
    viewLinIdType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linId, "method 'onViewClicked'");
    viewLinId = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linBirth, "method 'onViewClicked'");
    viewLinBirth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linPhone, "method 'onViewClicked'");
    viewLinPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linMail, "method 'onViewClicked'");
    viewLinMail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linAddress, "method 'onViewClicked'");
    viewLinAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserInfoActivity target = this.target;
    // A second unbind throws instead of repeating the release.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvName = null;
    target.tvSign = null;
    target.tvIdType = null;
    target.tvId = null;
    target.tvBirth = null;
    target.tvPhone = null;
    target.tvMail = null;
    target.tvAddress = null;

    // Detaching each listener before dropping the view stops the view from holding the activity
    // through the captured target.
    viewTvSign.setOnClickListener(null);
    viewTvSign = null;
    viewLinAvatar.setOnClickListener(null);
    viewLinAvatar = null;
    viewLinName.setOnClickListener(null);
    viewLinName = null;
    viewLinSign.setOnClickListener(null);
    viewLinSign = null;
    viewLinIdType.setOnClickListener(null);
    viewLinIdType = null;
    viewLinId.setOnClickListener(null);
    viewLinId = null;
    viewLinBirth.setOnClickListener(null);
    viewLinBirth = null;
    viewLinPhone.setOnClickListener(null);
    viewLinPhone = null;
    viewLinMail.setOnClickListener(null);
    viewLinMail = null;
    viewLinAddress.setOnClickListener(null);
    viewLinAddress = null;

    // The base release comes after this class has cleared everything it added.
    super.unbind();
  }
}

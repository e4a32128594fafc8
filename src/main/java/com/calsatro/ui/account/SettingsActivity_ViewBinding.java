/*
 * Binds SettingsActivity's two text views and wires seven clickable views, the version text and
 * six rows, to its single onViewClicked(View), which must tell them apart by id. Each clickable
 * view is kept only so unbind can detach its listener; unbind clears the activity's fields, then
 * the listeners, then the base bindings.
 */
package com.calsatro.ui.account;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calsatro.R;
import com.calsatro.ui.base.BaseActivity_ViewBinding;

public class SettingsActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private SettingsActivity target;

  private View viewTvVersion;

  private View viewLlUserInfo;

  private View viewLlSafety;

  private View viewLlAboutUs;

  private View viewLlFeedback;

  private View viewLlClearCache;

  private View viewLinLogOut;

  @UiThread
  public SettingsActivity_ViewBinding(SettingsActivity target) {
    // Searches the decor view, so the content view has to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The version text is both a field and a click source, so it is found once and cast, and its
    // view is saved for unbind like the rows.
    view = Utils.findRequiredView(source, R.id.tvVersion, "field 'tvVersion' and method 'onViewClicked'");
    target.tvVersion = Utils.castView(view, R.id.tvVersion, "field 'tvVersion'", TextView.class);
    viewTvVersion = view;
    // Debounced: a click that comes while an earlier debounced click is still pending is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCache = Utils.findRequiredViewAsType(source, R.id.tvCache, "field 'tvCache'", TextView.class);
    // Rows are bound for clicks only; the activity holds no field for them.
    view = Utils.findRequiredView(source, R.id.llUserInfo, "method 'onViewClicked'");
    viewLlUserInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llSafety, "method 'onViewClicked'");
    viewLlSafety = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llAboutUs, "method 'onViewClicked'");
    viewLlAboutUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llFeedback, "method 'onViewClicked'");
    viewLlFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llClearCache, "method 'onViewClicked'");
    viewLlClearCache = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The log-out row shares onViewClicked with the rest, so what it does is chosen there by view
    // id.
    view = Utils.findRequiredView(source, R.id.linLogOut, "method 'onViewClicked'");
    viewLinLogOut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVersion = null;
    target.tvCache = null;

    // Listeners come off before references are dropped, since each one captures the activity.
    viewTvVersion.setOnClickListener(null);
    viewTvVersion = null;
    viewLlUserInfo.setOnClickListener(null);
    viewLlUserInfo = null;
    viewLlSafety.setOnClickListener(null);
    viewLlSafety = null;
    viewLlAboutUs.setOnClickListener(null);
    viewLlAboutUs = null;
    viewLlFeedback.setOnClickListener(null);
    viewLlFeedback = null;
    viewLlClearCache.setOnClickListener(null);
    viewLlClearCache = null;
    viewLinLogOut.setOnClickListener(null);
    viewLinLogOut = null;

    // Base bindings are released last.
    super.unbind();
  }
}

/*
 * Binds the theme list of an EquipMainActivity and wires six views to its single onViewClicked
 * handler through debounced listeners: back, customize, group buy, the search field, the search
 * button and rent. Only rvThemes becomes an activity field; the six clickable views are held here
 * so unbind can detach their listeners. Binding runs after the base class binds, and unbind clears
 * the field and the listeners before the base class unbinds.
 */
package com.calsatro.ui.equip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.calsatro.R;
import com.calsatro.ui.base.BaseActivity_ViewBinding;

public class EquipMainActivity_ViewBinding extends BaseActivity_ViewBinding {
  private EquipMainActivity target;

  /**
   * One reference per clickable view; each is set during construction and nulled in unbind after
   * its listener is removed.
   */
  private View ivBackView;
  private View llCustomizeView;
  private View llGroupBuyView;
  private View etSearchView;
  private View tvSearchView;
  private View llRentView;

  @UiThread
  public EquipMainActivity_ViewBinding(EquipMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EquipMainActivity_ViewBinding(final EquipMainActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.rvThemes = Utils.findRequiredViewAsType(source, R.id.rvThemes, "field 'rvThemes'", RecyclerView.class);
    // findRequiredView throws when the layout lacks ivBack, with the method named in its message,
    // so a layout without this ID fails at bind time.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llCustomize, "method 'onViewClicked'");
    llCustomizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llGroupBuy, "method 'onViewClicked'");
    llGroupBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The search field gets a click listener too, so a tap on etSearch reaches onViewClicked in
    // the same way as the buttons.
    view = Utils.findRequiredView(source, R.id.etSearch, "method 'onViewClicked'");
    etSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSearch, "method 'onViewClicked'");
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llRent, "method 'onViewClicked'");
    llRentView = view;
    // ButterKnife's debounce flag is shared by every DebouncingOnClickListener, so a tap on one of
    // these views can swallow a tap on another that follows before the main thread resets the
    // flag.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EquipMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvThemes = null;

    // Removing each listener stops the view from holding the anonymous listener, which captures
    // the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llCustomizeView.setOnClickListener(null);
    llCustomizeView = null;
    llGroupBuyView.setOnClickListener(null);
    llGroupBuyView = null;
    etSearchView.setOnClickListener(null);
    etSearchView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    llRentView.setOnClickListener(null);
    llRentView = null;

    // The base class is unbound last, after this class has cleared its own field and listeners.
    super.unbind();
  }
}

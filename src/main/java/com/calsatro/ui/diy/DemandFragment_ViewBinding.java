/*
 * Wires a DemandFragment's form to its layout. The remark box and six display texts are plain
 * field bindings. The submit button and six row containers are each stored on the fragment and
 * given a debouncing listener that passes the clicked view to the fragment's onViewClicked. Each
 * clickable view is also kept in a field of this binding, so unbind can detach its listener after
 * the fragment's fields have been cleared. A missing or mistyped id makes construction throw, and
 * calling unbind twice throws as well.
 */
package com.calsatro.ui.diy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calsatro.R;

public class DemandFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, so it also serves as the released-once guard.
   */
  private DemandFragment target;

  /**
   * This and the six fields after it mirror the clickable views. unbind nulls the fragment's
   * fields before it removes listeners, so it reaches the views through these copies.
   */
  private View viewBtnSubmit;

  private View viewRlPhone;

  private View viewRlCity;

  private View viewRlDate;

  private View viewRlNum;

  private View viewRlCost;

  private View viewRlContact;

  @UiThread
  public DemandFragment_ViewBinding(final DemandFragment target, View source) {
    this.target = target;

    View view;
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.etRemark, "field 'etRemark'", EditText.class);
    // Each clickable is looked up once as a plain View, cast to the field's type and reused as the
    // listener target, so the field and the listener always refer to the same view.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", TextView.class);
    viewBtnSubmit = view;
    // The debouncing listener ignores further clicks until a reset it posts to the main thread has
    // run, so a quick double tap on submit calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The six rows share the same onViewClicked, each passing the view that was clicked.
    view = Utils.findRequiredView(source, R.id.rlPhone, "field 'rlPhone' and method 'onViewClicked'");
    target.rlPhone = Utils.castView(view, R.id.rlPhone, "field 'rlPhone'", RelativeLayout.class);
    viewRlPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlCity, "field 'rlCity' and method 'onViewClicked'");
    target.rlCity = Utils.castView(view, R.id.rlCity, "field 'rlCity'", RelativeLayout.class);
    viewRlCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlDate, "field 'rlDate' and method 'onViewClicked'");
    target.rlDate = Utils.castView(view, R.id.rlDate, "field 'rlDate'", RelativeLayout.class);
    viewRlDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlNum, "field 'rlNum' and method 'onViewClicked'");
    target.rlNum = Utils.castView(view, R.id.rlNum, "field 'rlNum'", RelativeLayout.class);
    viewRlNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlCost, "field 'rlCost' and method 'onViewClicked'");
    target.rlCost = Utils.castView(view, R.id.rlCost, "field 'rlCost'", RelativeLayout.class);
    viewRlCost = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlContact, "field 'rlContact' and method 'onViewClicked'");
    target.rlContact = Utils.castView(view, R.id.rlContact, "field 'rlContact'", RelativeLayout.class);
    viewRlContact = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No listeners are attached from here on; these text views are display fields only.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvDestination = Utils.findRequiredViewAsType(source, R.id.tvDestination, "field 'tvDestination'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    target.tvCost = Utils.findRequiredViewAsType(source, R.id.tvCost, "field 'tvCost'", TextView.class);
    target.tvContact = Utils.findRequiredViewAsType(source, R.id.tvContact, "field 'tvContact'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DemandFragment target = this.target;
    // A second call finds target already null and throws, rather than touching views it no longer
    // owns.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etRemark = null;
    target.btnSubmit = null;
    target.rlPhone = null;
    target.rlCity = null;
    target.rlDate = null;
    target.rlNum = null;
    target.rlCost = null;
    target.rlContact = null;
    target.tvPhone = null;
    target.tvDestination = null;
    target.tvDate = null;
    target.tvNum = null;
    target.tvCost = null;
    target.tvContact = null;

    // Detaching the listeners drops the anonymous classes that hold the fragment, so the views no
    // longer reference it.
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
    viewRlPhone.setOnClickListener(null);
    viewRlPhone = null;
    viewRlCity.setOnClickListener(null);
    viewRlCity = null;
    viewRlDate.setOnClickListener(null);
    viewRlDate = null;
    viewRlNum.setOnClickListener(null);
    viewRlNum = null;
    viewRlCost.setOnClickListener(null);
    viewRlCost = null;
    viewRlContact.setOnClickListener(null);
    viewRlContact = null;
  }
}

/*
 * Binds InsuranceApplicantActivity's applicant list, submit button and applicant header (name and
 * ID number). Taps on the submit button and the edit icon both go to onViewClicked(View), which
 * tells them apart by the view it receives. unbind() clears the fields and listeners, then the
 * base binding's; a second call throws.
 */
package com.calsatro.ui.insurance;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calsatro.R;
import com.calsatro.ui.base.BaseActivity_ViewBinding;

public class InsuranceApplicantActivity_ViewBinding extends BaseActivity_ViewBinding {
  private InsuranceApplicantActivity target;

  /**
   * Click views are kept so that unbind() can detach their listeners; the edit icon has no field
   * on the activity, so this is its only reference.
   */
  private View viewBtnSubmit;

  private View viewIvEdit;

  @UiThread
  public InsuranceApplicantActivity_ViewBinding(InsuranceApplicantActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InsuranceApplicantActivity_ViewBinding(final InsuranceApplicantActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.rvApplicant = Utils.findRequiredViewAsType(source, R.id.rvApplicant, "field 'rvApplicant'", RecyclerView.class);
    // The submit view is looked up once and then cast, serving both the field and the click; the
    // cast throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", TextView.class);
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, so the activity can compare it with btnSubmit or read its id.
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvIdNumber = Utils.findRequiredViewAsType(source, R.id.tvIdNumber, "field 'tvIdNumber'", TextView.class);
    // The edit icon needs only a listener, so it is not cast to any type.
    view = Utils.findRequiredView(source, R.id.ivEdit, "method 'onViewClicked'");
    viewIvEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InsuranceApplicantActivity target = this.target;
    // The target is cleared before the fields, so a repeated call fails here instead of nulling
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvApplicant = null;
    target.btnSubmit = null;
    target.tvName = null;
    target.tvIdNumber = null;

    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
    viewIvEdit.setOnClickListener(null);
    viewIvEdit = null;

    super.unbind();
  }
}

/*
 * Binds ContactAddActivity's form: fourteen fields, the two radio groups with their buttons and
 * the text views showing each entry, plus eight clickable rows and a submit button, all of which
 * call the activity's onViewClicked(View). The base binding is set up first in the constructor and
 * released last in unbind, after this class has nulled its own fields and detached its listeners.
 * The saved row views exist only so their listeners can be removed; the activity gets no field for
 * them.
 */
package com.calsatro.ui.account;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calsatro.R;
import com.calsatro.ui.base.BaseActivity_ViewBinding;
import com.mixiaoxiao.smoothcompoundbutton.SmoothRadioButton;
import com.mixiaoxiao.smoothcompoundbutton.SmoothRadioGroup;

public class ContactAddActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Cleared by unbind; null means the bindings were already released.
   */
  private ContactAddActivity target;

  private View viewRlName;

  private View viewTvSubmit;

  private View viewRlId;

  private View viewRlIdType;

  private View viewRlPhone;

  private View viewRlRelationShip;

  private View viewRlBirth;

  private View viewRlEmail;

  @UiThread
  public ContactAddActivity_ViewBinding(ContactAddActivity target) {
    // Looks views up from the window's decor view, so it has to run after the activity has set its
    // content view, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactAddActivity_ViewBinding(final ContactAddActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws, naming the field in its message, when the id is absent or the
    // view is another class, so layout and field types must stay in step.
    target.rbFemale = Utils.findRequiredViewAsType(source, R.id.rbFemale, "field 'rbFemale'", SmoothRadioButton.class);
    target.rbMale = Utils.findRequiredViewAsType(source, R.id.rbMale, "field 'rbMale'", SmoothRadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", SmoothRadioGroup.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvRelationShip = Utils.findRequiredViewAsType(source, R.id.tvRelationShip, "field 'tvRelationShip'", TextView.class);
    target.tvIdType = Utils.findRequiredViewAsType(source, R.id.tvIdType, "field 'tvIdType'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tvId, "field 'tvId'", TextView.class);
    target.tvBirth = Utils.findRequiredViewAsType(source, R.id.tvBirth, "field 'tvBirth'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tvEmail, "field 'tvEmail'", TextView.class);
    target.rbAdult = Utils.findRequiredViewAsType(source, R.id.rbAdult, "field 'rbAdult'", SmoothRadioButton.class);
    target.rb1m4 = Utils.findRequiredViewAsType(source, R.id.rb1m4, "field 'rb1m4'", SmoothRadioButton.class);
    target.rb1m2 = Utils.findRequiredViewAsType(source, R.id.rb1m2, "field 'rb1m2'", SmoothRadioButton.class);
    target.radioGroup1 = Utils.findRequiredViewAsType(source, R.id.radioGroup1, "field 'radioGroup1'", SmoothRadioGroup.class);
    // Only the row carries the listener; its text view tvName is bound above as a plain field.
    view = Utils.findRequiredView(source, R.id.rlName, "method 'onViewClicked'");
    viewRlName = view;
    // The debouncing listener ignores a click that comes while an earlier debounced click is still
    // pending, so a double tap on submit is less likely to fire twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The submit button goes through the same onViewClicked as the rows, so that method must
    // branch on the view id to tell submit from a row tap.
    view = Utils.findRequiredView(source, R.id.tvSubmit, "method 'onViewClicked'");
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlId, "method 'onViewClicked'");
    viewRlId = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlIdType, "method 'onViewClicked'");
    viewRlIdType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlPhone, "method 'onViewClicked'");
    viewRlPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlRelationShip, "method 'onViewClicked'");
    viewRlRelationShip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlBirth, "method 'onViewClicked'");
    viewRlBirth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlEmail, "method 'onViewClicked'");
    viewRlEmail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ContactAddActivity target = this.target;
    // A second unbind throws instead of running over fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbFemale = null;
    target.rbMale = null;
    target.radioGroup = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvRelationShip = null;
    target.tvIdType = null;
    target.tvId = null;
    target.tvBirth = null;
    target.tvEmail = null;
    target.rbAdult = null;
    target.rb1m4 = null;
    target.rb1m2 = null;
    target.radioGroup1 = null;

    // Each saved view drops its listener before the reference is cleared, since the listener
    // captures the activity and would keep it alive through the view.
    viewRlName.setOnClickListener(null);
    viewRlName = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
    viewRlId.setOnClickListener(null);
    viewRlId = null;
    viewRlIdType.setOnClickListener(null);
    viewRlIdType = null;
    viewRlPhone.setOnClickListener(null);
    viewRlPhone = null;
    viewRlRelationShip.setOnClickListener(null);
    viewRlRelationShip = null;
    viewRlBirth.setOnClickListener(null);
    viewRlBirth = null;
    viewRlEmail.setOnClickListener(null);
    viewRlEmail = null;

    // The base release runs last, after everything this class added is gone.
    super.unbind();
  }
}

/*
 * Binds a ScheduleActivity's date text (a RichText), its swipe-menu list and its introduction box.
 * Taps on the add icon, the sort icon and the save button go to the activity's onViewClicked
 * through debouncing listeners. None of the three clickables is an activity field, so this binding
 * keeps them in its own fields for unbind to detach. Construction throws on a missing or mistyped
 * view. unbind throws if the binding was already released, and it ends by calling the base unbind.
 */
package com.calsatro.ui.diy;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calsatro.R;
import com.calsatro.cloud.mvpkit.widget.RichText;
import com.calsatro.ui.base.BaseActivity_ViewBinding;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class ScheduleActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ScheduleActivity target;

  private View viewIvAdd;

  private View viewIvSort;

  private View viewBtnSave;

  @UiThread
  public ScheduleActivity_ViewBinding(ScheduleActivity target) {
    // The decor view is the lookup root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScheduleActivity_ViewBinding(final ScheduleActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // tvDate is typed RichText, so the view with this id must be a RichText or a subclass, or the
    // cast fails when binding.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", RichText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SwipeMenuRecyclerView.class);
    target.etIntroduce = Utils.findRequiredViewAsType(source, R.id.etIntroduce, "field 'etIntroduce'", EditText.class);
    // The description names only the method, since no field on the activity holds this view.
    view = Utils.findRequiredView(source, R.id.ivAdd, "method 'onViewClicked'");
    viewIvAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSort, "method 'onViewClicked'");
    viewIvSort = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSave, "method 'onViewClicked'");
    viewBtnSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ScheduleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.recyclerView = null;
    target.etIntroduce = null;

    // Removing the listeners drops the activity references held by the anonymous listener classes.
    viewIvAdd.setOnClickListener(null);
    viewIvAdd = null;
    viewIvSort.setOnClickListener(null);
    viewIvSort = null;
    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;

    // Runs last, after this class has released its own views.
    super.unbind();
  }
}

/*
 * Binds eleven views of an EditGroupActivity by ID and routes clicks on the confirm text, the
 * number row and the date row to its onViewClicked, which receives the clicked view. The three
 * clickable views are also kept in fields here, since linNum and linDate have no field on the
 * activity and unbind needs all three to remove their listeners. unbind clears the activity's
 * fields, detaches the listeners, and lets the base class unbind last.
 */
package com.calsatro.ui.equip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.calsatro.R;
import com.calsatro.cloud.mvpkit.frescoKit.MySimpleDraweeView;
import com.calsatro.ui.base.BaseActivity_ViewBinding;
import com.calsatro.view.NoScrollListView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class EditGroupActivity_ViewBinding extends BaseActivity_ViewBinding {
  private EditGroupActivity target;

  /**
   * Kept only so unbind can detach the click listener; each is set to null afterwards.
   */
  private View tvConfirmView;
  private View linNumView;
  private View linDateView;

  @UiThread
  public EditGroupActivity_ViewBinding(EditGroupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditGroupActivity_ViewBinding(final EditGroupActivity target, View source) {
    super(target, source);

    this.target = target;

    // Reused for every view that needs a click listener, whether or not it also fills an activity
    // field.
    View view;
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.ivCover, "field 'ivCover'", MySimpleDraweeView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    // findRequiredView and castView are used instead of findRequiredViewAsType because the same
    // raw view also needs the click listener; castView throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tvConfirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    // DebouncingOnClickListener ignores further clicks until a reset it posts to the main thread
    // has run, so a quick double tap on confirm reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llCustomize = Utils.findRequiredViewAsType(source, R.id.llCustomize, "field 'llCustomize'", LinearLayout.class);
    target.lvCustomize = Utils.findRequiredViewAsType(source, R.id.lvCustomize, "field 'lvCustomize'", NoScrollListView.class);
    target.etDemand = Utils.findRequiredViewAsType(source, R.id.etDemand, "field 'etDemand'", EditText.class);
    target.linColor = Utils.findRequiredViewAsType(source, R.id.linColor, "field 'linColor'", LinearLayout.class);
    // The field flowLayout is bound to the ID flowlayout, in lower case, so renaming either side
    // must keep this pairing.
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'flowLayout'", TagFlowLayout.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    // linNum is only a click target; its view is found but never stored on the activity.
    view = Utils.findRequiredView(source, R.id.linNum, "method 'onViewClicked'");
    linNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linDate, "method 'onViewClicked'");
    linDateView = view;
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
    EditGroupActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCover = null;
    target.tvName = null;
    target.tvPrice = null;
    target.tvConfirm = null;
    target.llCustomize = null;
    target.lvCustomize = null;
    target.etDemand = null;
    target.linColor = null;
    target.flowLayout = null;
    target.tvNum = null;
    target.tvDate = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // anonymous listeners that capture the activity.
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    linNumView.setOnClickListener(null);
    linNumView = null;
    linDateView.setOnClickListener(null);
    linDateView = null;

    super.unbind();
  }
}

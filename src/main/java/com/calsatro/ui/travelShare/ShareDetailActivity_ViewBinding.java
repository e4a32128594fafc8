/*
 * Binds ShareDetailActivity's author avatar and name, share title, publish time, view count and
 * detail list. It wires taps on focus, collect, share and the back arrow. Three of these go to
 * onViewClicked(View); nav_back alone goes to clickNavBack(). tvFocus and tvCollect are both
 * fields and click targets, so each is looked up once and used for both. unbind nulls the eight
 * activity fields, removes the four listeners and lets the base binding unbind last.
 */
package com.calsatro.ui.travelShare;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.calsatro.R;
import com.calsatro.cloud.mvpkit.frescoKit.MySimpleDraweeView;
import com.calsatro.ui.base.BaseActivity_ViewBinding;

public class ShareDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ShareDetailActivity target;

  /**
   * Each held only so unbind can remove its click listener.
   */
  private View tvFocusView;
  private View tvCollectView;
  private View nav_backView;
  private View tvShareView;

  @UiThread
  public ShareDetailActivity_ViewBinding(ShareDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareDetailActivity_ViewBinding(final ShareDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.ivAuthor = Utils.findRequiredViewAsType(source, R.id.ivAuthor, "field 'ivAuthor'", MySimpleDraweeView.class);
    target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tvAuthor, "field 'tvAuthor'", TextView.class);
    // One lookup is cast for the field and then given the listener, so the field and the clickable
    // view are the same instance.
    view = Utils.findRequiredView(source, R.id.tvFocus, "field 'tvFocus' and method 'onViewClicked'");
    target.tvFocus = Utils.castView(view, R.id.tvFocus, "field 'tvFocus'", TextView.class);
    tvFocusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain display fields get no listener and need no entry among the held views.
    target.tvShareName = Utils.findRequiredViewAsType(source, R.id.tvShareName, "field 'tvShareName'", TextView.class);
    target.tvPublishTime = Utils.findRequiredViewAsType(source, R.id.tvPublishTime, "field 'tvPublishTime'", TextView.class);
    target.tvViewCount = Utils.findRequiredViewAsType(source, R.id.tvViewCount, "field 'tvViewCount'", TextView.class);
    target.rvDetail = Utils.findRequiredViewAsType(source, R.id.rvDetail, "field 'rvDetail'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvCollect, "field 'tvCollect' and method 'onViewClicked'");
    target.tvCollect = Utils.castView(view, R.id.tvCollect, "field 'tvCollect'", TextView.class);
    tvCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The only click here not routed through onViewClicked, so back has its own handler and needs
    // no view argument.
    view = Utils.findRequiredView(source, R.id.nav_back, "method 'clickNavBack'");
    nav_backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickNavBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvShare, "method 'onViewClicked'");
    tvShareView = view;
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
    ShareDetailActivity target = this.target;
    // A repeated unbind throws rather than touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAuthor = null;
    target.tvAuthor = null;
    target.tvFocus = null;
    target.tvShareName = null;
    target.tvPublishTime = null;
    target.tvViewCount = null;
    target.rvDetail = null;
    target.tvCollect = null;

    // Fields are nulled before listeners are removed; the held views stay set until their own
    // listener is cleared.
    tvFocusView.setOnClickListener(null);
    tvFocusView = null;
    tvCollectView.setOnClickListener(null);
    tvCollectView = null;
    nav_backView.setOnClickListener(null);
    nav_backView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;

    super.unbind();
  }
}

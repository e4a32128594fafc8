/*
 * Binds the views of IJiaPagerActivity. It finds the carousel and the spot list by id, assigns
 * them to the activity's fields, and wires the back button to onViewClicked through a debouncing
 * click listener. unbind reverses this by clearing the fields and the listener, and it may run
 * only once.
 */
package com.calsatro.ui.ijia;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tmall.ultraviewpager.UltraViewPager;
import com.calsatro.R;
import com.calsatro.ui.base.BaseActivity_ViewBinding;

public class IJiaPagerActivity_ViewBinding extends BaseActivity_ViewBinding {
  private IJiaPagerActivity target;

  private View view2131755428;

  @UiThread
  public IJiaPagerActivity_ViewBinding(IJiaPagerActivity target) {
    // Searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IJiaPagerActivity_ViewBinding(final IJiaPagerActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.ultraViewpager = Utils.findRequiredViewAsType(source, R.id.ultraViewpager, "field 'ultraViewpager'", UltraViewPager.class);
    target.rvViewspot = Utils.findRequiredViewAsType(source, R.id.rvViewspot, "field 'rvViewspot'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    // Kept so that unbind can remove the click listener from the back button.
    view2131755428 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    IJiaPagerActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ultraViewpager = null;
    target.rvViewspot = null;

    view2131755428.setOnClickListener(null);
    view2131755428 = null;

    // The parent's bindings are released after this class's own.
    super.unbind();
  }
}

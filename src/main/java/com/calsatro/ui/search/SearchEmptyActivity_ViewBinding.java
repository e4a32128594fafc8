/*
 * Binds SearchEmptyActivity's list field and back-icon click to views found under a source view,
 * and undoes both in unbind. The one-argument constructor uses the window's decor view as that
 * source. The Utils.findRequired calls throw when an id is missing, so the layout must be set
 * before binding.
 */
package com.calsatro.ui.search;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calsatro.R;
import com.calsatro.ui.base.BaseActivity_ViewBinding;
import com.calsatro.view.NoScrollListView;

public class SearchEmptyActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SearchEmptyActivity target;

  /**
   * Kept so unbind can remove the listener it sets on the back icon.
   */
  private View view2131755428;

  @UiThread
  public SearchEmptyActivity_ViewBinding(SearchEmptyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchEmptyActivity_ViewBinding(SearchEmptyActivity target, View source) {
    super(target, source);

    this.target = target;

    target.lvSearchResult = Utils.findRequiredViewAsType(source, R.id.lvSearchResult, "field 'lvSearchResult'", NoScrollListView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'clickNavBack'");
    view2131755428 = view;
    // ButterKnife's debouncing listener drops a second click arriving in the same frame, so finish
    // is not requested twice for one tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickNavBack();
      }
    });
  }

  @Override
  public void unbind() {
    SearchEmptyActivity target = this.target;
    // unbind may run only once; the target is cleared first, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvSearchResult = null;

    view2131755428.setOnClickListener(null);
    view2131755428 = null;

    super.unbind();
  }
}

/*
 * Binds SearchActivity's views: it looks up the input box, result list and history tag layout, and
 * sends taps on back, city and delete to target.onViewClicked. Two of the clickable views, city
 * and delete, are also activity fields; back is click-only. Each clickable view is kept in a
 * private field so unbind can remove its listener. unbind clears everything and throws if it runs
 * again.
 */
package com.calsatro.ui.search;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calsatro.R;
import com.calsatro.ui.base.BaseActivity_ViewBinding;
import com.calsatro.view.TagFlowLayout.TagFlowLayout;

public class SearchActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SearchActivity target;

  private View viewIvBack;

  private View viewTvCity;

  private View viewIvDelete;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Binding from the decor view needs the content view to exist; otherwise the required lookups
    // fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.etInput = Utils.findRequiredViewAsType(source, R.id.etInput, "field 'etInput'", EditText.class);
    target.rvSearch = Utils.findRequiredViewAsType(source, R.id.rvSearch, "field 'rvSearch'", RecyclerView.class);
    target.fllHistory = Utils.findRequiredViewAsType(source, R.id.fllHistory, "field 'fllHistory'", TagFlowLayout.class);
    // ivBack is not stored on the activity, so viewIvBack is the only handle for detaching its
    // listener.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvCity is found once and then cast, so the activity field and the click view are the same
    // object.
    view = Utils.findRequiredView(source, R.id.tvCity, "field 'tvCity' and method 'onViewClicked'");
    target.tvCity = Utils.castView(view, R.id.tvCity, "field 'tvCity'", TextView.class);
    viewTvCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clicks reach one onViewClicked, which receives the tapped view and must
        // dispatch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivDelete, "field 'ivDelete' and method 'onViewClicked'");
    target.ivDelete = Utils.castView(view, R.id.ivDelete, "field 'ivDelete'", ImageView.class);
    viewIvDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // The guard makes unbind single-use by treating a null target as already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etInput = null;
    target.rvSearch = null;
    target.fllHistory = null;
    target.tvCity = null;
    target.ivDelete = null;

    // Listeners capture target, so they are removed here to drop the views' references to the
    // activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvCity.setOnClickListener(null);
    viewTvCity = null;
    viewIvDelete.setOnClickListener(null);
    viewIvDelete = null;

    super.unbind();
  }
}

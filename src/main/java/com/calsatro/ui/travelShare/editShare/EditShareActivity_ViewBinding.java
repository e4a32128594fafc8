/*
 * Binds EditShareActivity's cover image, title and music texts, tab strip, non-swiping pager and
 * tag row. Four taps go to onViewClicked(View): edit title, add music, edit cover and add tag.
 * tvEditTitle and tvAddMusic are both fields and click targets, while tvEditCover and btnAddTag
 * are only clickable. unbind nulls the six activity fields, removes all four listeners, then lets
 * the base binding unbind.
 */
package com.calsatro.ui.travelShare.editShare;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.calsatro.R;
import com.calsatro.cloud.mvpkit.frescoKit.MySimpleDraweeView;
import com.calsatro.cloud.mvpkit.widget.tablayout.SlidingTabLayout;
import com.calsatro.ui.base.BaseActivity_ViewBinding;
import com.calsatro.view.NoScrollViewPager;

public class EditShareActivity_ViewBinding extends BaseActivity_ViewBinding {
  private EditShareActivity target;

  /**
   * Held only for unbind, which must detach each listener set in the constructor.
   */
  private View tvEditTitleView;
  private View tvAddMusicView;
  private View tvEditCoverView;
  private View btnAddTagView;

  @UiThread
  public EditShareActivity_ViewBinding(EditShareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditShareActivity_ViewBinding(final EditShareActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.ivCover, "field 'ivCover'", MySimpleDraweeView.class);
    // The same view is cast for the field and given the listener; a wrong type fails naming
    // 'tvEditTitle'.
    view = Utils.findRequiredView(source, R.id.tvEditTitle, "field 'tvEditTitle' and method 'onViewClicked'");
    target.tvEditTitle = Utils.castView(view, R.id.tvEditTitle, "field 'tvEditTitle'", TextView.class);
    tvEditTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAddMusic, "field 'tvAddMusic' and method 'onViewClicked'");
    target.tvAddMusic = Utils.castView(view, R.id.tvAddMusic, "field 'tvAddMusic'", TextView.class);
    tvAddMusicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    // NoScrollViewPager is required here; a plain ViewPager in the layout would fail the type
    // check at bind time.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoScrollViewPager.class);
    target.linTag = Utils.findRequiredViewAsType(source, R.id.linTag, "field 'linTag'", LinearLayout.class);
    // Clickable only: the activity gets no field, and onViewClicked tells it apart by the view
    // passed in.
    view = Utils.findRequiredView(source, R.id.tvEditCover, "method 'onViewClicked'");
    tvEditCoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAddTag, "method 'onViewClicked'");
    btnAddTagView = view;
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
    EditShareActivity target = this.target;
    // Throwing on a second call keeps a spent binding from running its listener removal on nulled
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCover = null;
    target.tvEditTitle = null;
    target.tvAddMusic = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.linTag = null;

    // Listeners are removed only after the activity fields are nulled, then the base binding
    // unbinds last.
    tvEditTitleView.setOnClickListener(null);
    tvEditTitleView = null;
    tvAddMusicView.setOnClickListener(null);
    tvAddMusicView = null;
    tvEditCoverView.setOnClickListener(null);
    tvEditCoverView = null;
    btnAddTagView.setOnClickListener(null);
    btnAddTagView = null;

    super.unbind();
  }
}

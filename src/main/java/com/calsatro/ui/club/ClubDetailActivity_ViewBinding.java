/*
 * Connects a ClubDetailActivity's fields to views found in a root view and sends clicks on eight
 * views to the activity's onViewClicked through ButterKnife's debouncing listener. Build it only
 * after the layout is in place: every lookup is required and fails if a view is absent or has the
 * wrong type. unbind reverses every step exactly once: it clears the activity's fields, detaches
 * each click listener, then unbinds the base binding. A second call throws.
 */
package com.calsatro.ui.club;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.calsatro.R;
import com.calsatro.cloud.mvpkit.frescoKit.MySimpleDraweeView;
import com.calsatro.ui.base.BaseActivity_ViewBinding;

public class ClubDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ClubDetailActivity target;

  /**
   * Each clicked view is kept in its own field only so that unbind can remove its listener after
   * the activity's fields are cleared.
   */
  private View viewTvPhone;

  private View viewIvBack;

  private View viewIvShare;

  private View viewTvFocus;

  private View viewIvQrCode;

  private View viewIvLocation;

  private View viewTvRecent;

  private View viewTvHistory;

  @UiThread
  public ClubDetailActivity_ViewBinding(ClubDetailActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClubDetailActivity_ViewBinding(final ClubDetailActivity target, View source) {
    // The base binding is set up first, with the same target and root view.
    super(target, source);

    this.target = target;

    View view;
    // The quoted descriptions only feed the error message thrown when a required view is missing
    // or has another type.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tvSign, "field 'tvSign'", TextView.class);
    target.tvMemberCount = Utils.findRequiredViewAsType(source, R.id.tvMemberCount, "field 'tvMemberCount'", TextView.class);
    target.tvActiveCount = Utils.findRequiredViewAsType(source, R.id.tvActiveCount, "field 'tvActiveCount'", TextView.class);
    target.tvFocusCount = Utils.findRequiredViewAsType(source, R.id.tvFocusCount, "field 'tvFocusCount'", TextView.class);
    target.rvImage = Utils.findRequiredViewAsType(source, R.id.rvImage, "field 'rvImage'", RecyclerView.class);
    target.rvLine = Utils.findRequiredViewAsType(source, R.id.rvLine, "field 'rvLine'", RecyclerView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", MySimpleDraweeView.class);
    target.linEmptyLine = Utils.findRequiredViewAsType(source, R.id.linEmptyLine, "field 'linEmptyLine'", LinearLayout.class);
    // Views bound only for clicks are looked up without a cast. All eight share onViewClicked, so
    // the activity must tell them apart from the view it receives.
    view = Utils.findRequiredView(source, R.id.tvPhone, "method 'onViewClicked'");
    viewTvPhone = view;
    // ButterKnife's debouncing listener ignores further clicks, on any view that uses it, until a
    // re-enable step posted after the first click has run. A quick double tap therefore calls
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivShare, "method 'onViewClicked'");
    viewIvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvFocus, tvRecent and tvHistory are both fields and click targets: one lookup is cast for
    // the field and also gets the listener.
    view = Utils.findRequiredView(source, R.id.tvFocus, "field 'tvFocus' and method 'onViewClicked'");
    target.tvFocus = Utils.castView(view, R.id.tvFocus, "field 'tvFocus'", SuperTextView.class);
    viewTvFocus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivQrCode, "method 'onViewClicked'");
    viewIvQrCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivLocation, "method 'onViewClicked'");
    viewIvLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRecent, "field 'tvRecent' and method 'onViewClicked'");
    target.tvRecent = Utils.castView(view, R.id.tvRecent, "field 'tvRecent'", TextView.class);
    viewTvRecent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvHistory, "field 'tvHistory' and method 'onViewClicked'");
    target.tvHistory = Utils.castView(view, R.id.tvHistory, "field 'tvHistory'", TextView.class);
    viewTvHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ClubDetailActivity target = this.target;
    // The target is cleared before anything else, so a second unbind fails fast instead of
    // touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvSign = null;
    target.tvMemberCount = null;
    target.tvActiveCount = null;
    target.tvFocusCount = null;
    target.rvImage = null;
    target.rvLine = null;
    target.ivAvatar = null;
    target.tvFocus = null;
    target.tvRecent = null;
    target.tvHistory = null;
    target.linEmptyLine = null;

    // Removing each listener also drops that listener's reference to the activity.
    viewTvPhone.setOnClickListener(null);
    viewTvPhone = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvShare.setOnClickListener(null);
    viewIvShare = null;
    viewTvFocus.setOnClickListener(null);
    viewTvFocus = null;
    viewIvQrCode.setOnClickListener(null);
    viewIvQrCode = null;
    viewIvLocation.setOnClickListener(null);
    viewIvLocation = null;
    viewTvRecent.setOnClickListener(null);
    viewTvRecent = null;
    viewTvHistory.setOnClickListener(null);
    viewTvHistory = null;

    // The base binding is unbound last, after this class has released everything it added.
    super.unbind();
  }
}

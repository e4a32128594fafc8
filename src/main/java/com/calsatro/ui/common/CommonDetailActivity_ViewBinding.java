/*
 * Binds the detail screen's views to CommonDetailActivity's fields and wires its clickable views,
 * using ButterKnife's Utils. The constructor looks up each required id in the source view, checks
 * its type, stores it on the target, and gives five views a debouncing listener that forwards to
 * target.onViewClicked. Those five views are also kept here so that unbind can detach their
 * listeners after nulling every target field. A binding is used once: unbind throws if called
 * again.
 */
package com.calsatro.ui.common;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.calsatro.R;
import com.calsatro.cloud.mvpkit.frescoKit.MySimpleDraweeView;
import com.calsatro.ui.base.BaseActivity_ViewBinding;
import com.calsatro.view.ExpandableTextView;

public class CommonDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held until unbind; a null value here is how unbind detects that the bindings were already
   * cleared.
   */
  private CommonDetailActivity target;

  /**
   * Each viewNNN field keeps one clicked view only so unbind can remove its listener; this one
   * holds ivCover.
   */
  private View view2131755335;

  /**
   * Holds ivFocus.
   */
  private View view2131755825;

  /**
   * Holds ivFinish, which has a listener but no field on the target.
   */
  private View view2131755437;

  /**
   * Holds tvAddComment.
   */
  private View view2131755784;

  /**
   * Holds tvCommentMore.
   */
  private View view2131755783;

  @UiThread
  public CommonDetailActivity_ViewBinding(CommonDetailActivity target) {
    // Searches the whole window's decor view, so the activity's layout must already be set;
    // findRequiredView throws when an id is absent.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonDetailActivity_ViewBinding(final CommonDetailActivity target, View source) {
    // The base binding handles its own fields first, before this class touches the target.
    super(target, source);

    this.target = target;

    // Reused as a temporary for each view that needs a listener as well as, or instead of, a
    // field.
    View view;
    // Throws if the id is missing or the view is of another type; the quoted string names the
    // field in that error message.
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rvComment, "field 'rvComment'", RecyclerView.class);
    target.tvIntroduceContent = Utils.findRequiredViewAsType(source, R.id.tvIntroduceContent, "field 'tvIntroduceContent'", ExpandableTextView.class);
    target.tvCheckInIntroduceContent = Utils.findRequiredViewAsType(source, R.id.tvCheckInIntroduceContent, "field 'tvCheckInIntroduceContent'", ExpandableTextView.class);
    target.linCheckInIntroduce = Utils.findRequiredViewAsType(source, R.id.linCheckInIntroduce, "field 'linCheckInIntroduce'", LinearLayout.class);
    target.linFacility = Utils.findRequiredViewAsType(source, R.id.linFacility, "field 'linFacility'", LinearLayout.class);
    // ivCover is both a field and a click source: it is found untyped, castView checks its type,
    // then it is kept and given a listener.
    view = Utils.findRequiredView(source, R.id.ivCover, "field 'ivCover' and method 'onViewClicked'");
    target.ivCover = Utils.castView(view, R.id.ivCover, "field 'ivCover'", MySimpleDraweeView.class);
    view2131755335 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a fast double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same method, so the activity must tell them apart by p0's
        // id.
        target.onViewClicked(p0);
      }
    });
    target.tvNavTitle = Utils.findRequiredViewAsType(source, R.id.tvNavTitle, "field 'tvNavTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tvCommentCount, "field 'tvCommentCount'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.rlAdultPrice = Utils.findRequiredViewAsType(source, R.id.rlAdultPrice, "field 'rlAdultPrice'", RelativeLayout.class);
    target.rlChildPrice = Utils.findRequiredViewAsType(source, R.id.rlChildPrice, "field 'rlChildPrice'", RelativeLayout.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", SimpleRatingBar.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tvLevel, "field 'tvLevel'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tvEndTime, "field 'tvEndTime'", TextView.class);
    target.rlPrice = Utils.findRequiredViewAsType(source, R.id.rlPrice, "field 'rlPrice'", RelativeLayout.class);
    target.tvAdultPrice = Utils.findRequiredViewAsType(source, R.id.tvAdultPrice, "field 'tvAdultPrice'", TextView.class);
    target.tvChildPrice = Utils.findRequiredViewAsType(source, R.id.tvChildPrice, "field 'tvChildPrice'", TextView.class);
    target.tvAdultDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tvAdultDiscountPrice, "field 'tvAdultDiscountPrice'", TextView.class);
    target.tvChildDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tvChildDiscountPrice, "field 'tvChildDiscountPrice'", TextView.class);
    target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tvIntroduce, "field 'tvIntroduce'", TextView.class);
    target.tvPriceTitle = Utils.findRequiredViewAsType(source, R.id.tvPriceTitle, "field 'tvPriceTitle'", TextView.class);
    target.tvAverageFee = Utils.findRequiredViewAsType(source, R.id.tvAverageFee, "field 'tvAverageFee'", TextView.class);
    target.tvPicCount = Utils.findRequiredViewAsType(source, R.id.tvPicCount, "field 'tvPicCount'", TextView.class);
    target.tvViewCount = Utils.findRequiredViewAsType(source, R.id.tvViewCount, "field 'tvViewCount'", TextView.class);
    target.linTag = Utils.findRequiredViewAsType(source, R.id.linTag, "field 'linTag'", LinearLayout.class);
    target.linEmptyComment = Utils.findRequiredViewAsType(source, R.id.linEmptyComment, "field 'linEmptyComment'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ivFocus, "field 'ivFocus' and method 'onViewClicked'");
    target.ivFocus = Utils.castView(view, R.id.ivFocus, "field 'ivFocus'", ImageView.class);
    view2131755825 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvFacility = Utils.findRequiredViewAsType(source, R.id.rvFacility, "field 'rvFacility'", RecyclerView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvChildActivityPrice = Utils.findRequiredViewAsType(source, R.id.tvChildActivityPrice, "field 'tvChildActivityPrice'", TextView.class);
    target.tvAdultActivityPrice = Utils.findRequiredViewAsType(source, R.id.tvAdultActivityPrice, "field 'tvAdultActivityPrice'", TextView.class);
    target.rtvCode = Utils.findRequiredViewAsType(source, R.id.rtvCode, "field 'rtvCode'", RoundTextView.class);
    // Only the click matters here, so the view is kept for unbind but never cast or stored on the
    // target.
    view = Utils.findRequiredView(source, R.id.ivFinish, "method 'onViewClicked'");
    view2131755437 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAddComment, "method 'onViewClicked'");
    view2131755784 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCommentMore, "method 'onViewClicked'");
    view2131755783 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads into a local first, so the field can be cleared before the views are released.
    CommonDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a second unbind call fails at the check above.
    this.target = null;

    // Nulling the fields stops the activity from holding views of a layout it no longer uses.
    target.rvComment = null;
    target.tvIntroduceContent = null;
    target.tvCheckInIntroduceContent = null;
    target.linCheckInIntroduce = null;
    target.linFacility = null;
    target.ivCover = null;
    target.tvNavTitle = null;
    target.tvName = null;
    target.tvCommentCount = null;
    target.tvAddress = null;
    target.rlAdultPrice = null;
    target.rlChildPrice = null;
    target.ratingBar = null;
    target.tvLevel = null;
    target.tvEndTime = null;
    target.rlPrice = null;
    target.tvAdultPrice = null;
    target.tvChildPrice = null;
    target.tvAdultDiscountPrice = null;
    target.tvChildDiscountPrice = null;
    target.tvIntroduce = null;
    target.tvPriceTitle = null;
    target.tvAverageFee = null;
    target.tvPicCount = null;
    target.tvViewCount = null;
    target.linTag = null;
    target.linEmptyComment = null;
    target.ivFocus = null;
    target.rvFacility = null;
    target.tvPrice = null;
    target.tvChildActivityPrice = null;
    target.tvAdultActivityPrice = null;
    target.rtvCode = null;

    // Each listener captures the final target, so detaching it keeps a retained view from keeping
    // the activity reachable.
    view2131755335.setOnClickListener(null);
    view2131755335 = null;
    view2131755825.setOnClickListener(null);
    view2131755825 = null;
    view2131755437.setOnClickListener(null);
    view2131755437 = null;
    view2131755784.setOnClickListener(null);
    view2131755784 = null;
    view2131755783.setOnClickListener(null);
    view2131755783 = null;

    // Runs last, after this class has released its own fields and listeners.
    super.unbind();
  }
}

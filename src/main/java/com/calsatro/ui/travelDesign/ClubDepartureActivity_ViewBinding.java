/*
 * Binds ClubDepartureActivity's views for the departure form. It looks up the image grid, text
 * inputs, fee and time texts, layout rows and switch, and stores each one in an activity field.
 * Fourteen clickable views all send taps to the single target.onViewClicked through debouncing
 * listeners. Four of those clickable views are also activity fields; the other ten exist only as
 * this binding's private view fields. unbind reverses everything: it nulls every activity field,
 * detaches every listener and clears the private references, and a second call throws.
 */
package com.calsatro.ui.travelDesign;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calsatro.R;
import com.calsatro.ui.base.BaseActivity_ViewBinding;
import com.kyleduo.switchbutton.SwitchButton;

public class ClubDepartureActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null exactly while the binding is live; unbind uses it as its "already cleared" flag.
   */
  private ClubDepartureActivity target;

  /**
   * This and the following view fields hold the clickable views only so unbind can remove their
   * listeners. Some of them, such as rlGatheringLocation and btnSubmit, have no activity field at
   * all.
   */
  private View viewTvScale;

  private View viewRlPhone;

  private View viewRlHouseKeeperFee;

  private View viewTvDetail;

  private View viewRlGatheringLocation;

  private View viewRlGatheringTime;

  private View viewBtnAddTag;

  private View viewBtnSubmit;

  private View viewRlDismisstTime;

  private View viewRlDismissLocation;

  private View viewRlLeader;

  private View viewRlAcceptQty;

  private View viewRlCarNumber;

  private View viewRlOtherFee;

  @UiThread
  public ClubDepartureActivity_ViewBinding(ClubDepartureActivity target) {
    // With no explicit source, the decor view is searched; the activity's layout must be set
    // before this runs, or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClubDepartureActivity_ViewBinding(final ClubDepartureActivity target, View source) {
    super(target, source);

    // Stored before any lookup, so the field reflects the activity this binding serves.
    this.target = target;

    View view;
    // Plain lookups fail immediately if the id is missing from the layout or the view has another
    // type, so layout changes surface at bind time.
    target.rvImage = Utils.findRequiredViewAsType(source, R.id.rvImage, "field 'rvImage'", RecyclerView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.etTitle, "field 'etTitle'", EditText.class);
    target.tvGatheringTime = Utils.findRequiredViewAsType(source, R.id.tvGatheringTime, "field 'tvGatheringTime'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.linTag = Utils.findRequiredViewAsType(source, R.id.linTag, "field 'linTag'", LinearLayout.class);
    target.etIntroduce = Utils.findRequiredViewAsType(source, R.id.etIntroduce, "field 'etIntroduce'", EditText.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.etRemark, "field 'etRemark'", EditText.class);
    target.tvAverageFee = Utils.findRequiredViewAsType(source, R.id.tvAverageFee, "field 'tvAverageFee'", TextView.class);
    target.tvChildAverageFee = Utils.findRequiredViewAsType(source, R.id.tvChildAverageFee, "field 'tvChildAverageFee'", TextView.class);
    target.tvDissolutionTime = Utils.findRequiredViewAsType(source, R.id.tvDissolutionTime, "field 'tvDissolutionTime'", TextView.class);
    target.tvMeetingAddress = Utils.findRequiredViewAsType(source, R.id.tvMeetingAddress, "field 'tvMeetingAddress'", TextView.class);
    target.tvDissolutionAddress = Utils.findRequiredViewAsType(source, R.id.tvDissolutionAddress, "field 'tvDissolutionAddress'", TextView.class);
    target.tvAcceptQty = Utils.findRequiredViewAsType(source, R.id.tvAcceptQty, "field 'tvAcceptQty'", TextView.class);
    target.tvCarNumber = Utils.findRequiredViewAsType(source, R.id.tvCarNumber, "field 'tvCarNumber'", TextView.class);
    target.tvOtherFee = Utils.findRequiredViewAsType(source, R.id.tvOtherFee, "field 'tvOtherFee'", TextView.class);
    target.tvHouseKeeperFee = Utils.findRequiredViewAsType(source, R.id.tvHouseKeeperFee, "field 'tvHouseKeeperFee'", TextView.class);
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.switchButton, "field 'switchButton'", SwitchButton.class);
    // tvScale is both a field and a click target: it is found once, cast into the field, and kept
    // in viewTvScale for unbind.
    view = Utils.findRequiredView(source, R.id.tvScale, "field 'tvScale' and method 'onViewClicked'");
    target.tvScale = Utils.castView(view, R.id.tvScale, "field 'tvScale'", TextView.class);
    viewTvScale = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The captured target makes each listener keep a reference to the activity until unbind
        // detaches it.
        target.onViewClicked(p0);
      }
    });
    // These three rows are fields only; taps on them are not handled by this binding.
    target.rlShare = Utils.findRequiredViewAsType(source, R.id.rlShare, "field 'rlShare'", RelativeLayout.class);
    target.rlCommission = Utils.findRequiredViewAsType(source, R.id.rlCommission, "field 'rlCommission'", RelativeLayout.class);
    target.rlCost = Utils.findRequiredViewAsType(source, R.id.rlCost, "field 'rlCost'", RelativeLayout.class);
    // rlPhone, like rlHouseKeeperFee and tvDetail after it, follows the same find-cast-keep
    // pattern as tvScale.
    view = Utils.findRequiredView(source, R.id.rlPhone, "field 'rlPhone' and method 'onViewClicked'");
    target.rlPhone = Utils.castView(view, R.id.rlPhone, "field 'rlPhone'", RelativeLayout.class);
    viewRlPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlHouseKeeperFee, "field 'rlHouseKeeperFee' and method 'onViewClicked'");
    target.rlHouseKeeperFee = Utils.castView(view, R.id.rlHouseKeeperFee, "field 'rlHouseKeeperFee'", RelativeLayout.class);
    viewRlHouseKeeperFee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvChildCost = Utils.findRequiredViewAsType(source, R.id.tvChildCost, "field 'tvChildCost'", TextView.class);
    target.tvCost = Utils.findRequiredViewAsType(source, R.id.tvCost, "field 'tvCost'", TextView.class);
    target.tvCommission = Utils.findRequiredViewAsType(source, R.id.tvCommission, "field 'tvCommission'", TextView.class);
    target.tvChildCommission = Utils.findRequiredViewAsType(source, R.id.tvChildCommission, "field 'tvChildCommission'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvDetail, "field 'tvDetail' and method 'onViewClicked'");
    target.tvDetail = Utils.castView(view, R.id.tvDetail, "field 'tvDetail'", TextView.class);
    viewTvDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the views are click-only: the description names only the method, and the
    // private field is the sole reference.
    view = Utils.findRequiredView(source, R.id.rlGatheringLocation, "method 'onViewClicked'");
    viewRlGatheringLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlGatheringTime, "method 'onViewClicked'");
    viewRlGatheringTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAddTag, "method 'onViewClicked'");
    viewBtnAddTag = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Submit goes through the same onViewClicked as every other view, so the activity must branch
    // on the view passed in.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onViewClicked'");
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlDismisstTime, "method 'onViewClicked'");
    viewRlDismisstTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlDismissLocation, "method 'onViewClicked'");
    viewRlDismissLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlLeader, "method 'onViewClicked'");
    viewRlLeader = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlAcceptQty, "method 'onViewClicked'");
    viewRlAcceptQty = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlCarNumber, "method 'onViewClicked'");
    viewRlCarNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlOtherFee, "method 'onViewClicked'");
    viewRlOtherFee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The debouncing listener lets the activity's handler run once per tap, even if the same
        // view is tapped rapidly.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ClubDepartureActivity target = this.target;
    // A null target means unbind already ran; throwing here stops the nulled views below from
    // being used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled, so the activity cannot touch views after
    // unbind and no longer holds them.
    target.rvImage = null;
    target.etTitle = null;
    target.tvGatheringTime = null;
    target.tvName = null;
    target.linTag = null;
    target.etIntroduce = null;
    target.tvPhone = null;
    target.etRemark = null;
    target.tvAverageFee = null;
    target.tvChildAverageFee = null;
    target.tvDissolutionTime = null;
    target.tvMeetingAddress = null;
    target.tvDissolutionAddress = null;
    target.tvAcceptQty = null;
    target.tvCarNumber = null;
    target.tvOtherFee = null;
    target.tvHouseKeeperFee = null;
    target.switchButton = null;
    target.tvScale = null;
    target.rlShare = null;
    target.rlCommission = null;
    target.rlCost = null;
    target.rlPhone = null;
    target.rlHouseKeeperFee = null;
    target.tvChildCost = null;
    target.tvCost = null;
    target.tvCommission = null;
    target.tvChildCommission = null;
    target.tvDetail = null;

    // Each listener is detached before its reference is dropped, which removes the captured
    // activity from the view.
    viewTvScale.setOnClickListener(null);
    viewTvScale = null;
    viewRlPhone.setOnClickListener(null);
    viewRlPhone = null;
    viewRlHouseKeeperFee.setOnClickListener(null);
    viewRlHouseKeeperFee = null;
    viewTvDetail.setOnClickListener(null);
    viewTvDetail = null;
    viewRlGatheringLocation.setOnClickListener(null);
    viewRlGatheringLocation = null;
    viewRlGatheringTime.setOnClickListener(null);
    viewRlGatheringTime = null;
    viewBtnAddTag.setOnClickListener(null);
    viewBtnAddTag = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
    viewRlDismisstTime.setOnClickListener(null);
    viewRlDismisstTime = null;
    viewRlDismissLocation.setOnClickListener(null);
    viewRlDismissLocation = null;
    viewRlLeader.setOnClickListener(null);
    viewRlLeader = null;
    viewRlAcceptQty.setOnClickListener(null);
    viewRlAcceptQty = null;
    viewRlCarNumber.setOnClickListener(null);
    viewRlCarNumber = null;
    viewRlOtherFee.setOnClickListener(null);
    viewRlOtherFee = null;

    // The base binding's fields are cleared last.
    super.unbind();
  }
}

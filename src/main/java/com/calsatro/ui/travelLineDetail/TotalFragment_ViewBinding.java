/*
 * Binds the views of a TotalFragment layout to the fragment's fields and sends clicks on six views
 * to the fragment's single onViewClicked handler, and unbind undoes all of it. The constructor
 * looks up each view by id under the given source view, casts it to the field's type and stores it
 * on the target. For each clickable view it also keeps that view in one of the view… fields, so
 * unbind can later detach its listener. unbind may run only once; afterwards the fragment's bound
 * fields are null and none of the six views has a click listener.
 */
package com.calsatro.ui.travelLineDetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.flyco.roundview.RoundTextView;
import com.calsatro.R;
import com.calsatro.cloud.mvpkit.frescoKit.MySimpleDraweeView;
import com.calsatro.cloud.mvpkit.widget.countdownview.CountdownView;

public class TotalFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields get filled in; unbind sets this to null, which is how a second unbind
     * call is detected.
     */
    private TotalFragment target;

    /**
     * Each of these six fields keeps one view that got a click listener, so unbind can clear it;
     * ivCover and ivFocus are also stored on the target, while the other four views are held only
     * here.
     */
    private View view2131755335;
    private View view2131755825;
    private View view2131755833;
    private View view2131755834;
    private View view2131755822;
    private View view2131755429;

    /**
     * Must run on the UI thread, with source being the fragment's inflated view. The findRequired…
     * helpers throw if an id is missing from source, and the cast helpers throw if a view has a
     * different class, so a layout lacking any of these ids fails the whole binding instead of
     * leaving a field null.
     */
    @UiThread
    public TotalFragment_ViewBinding(final TotalFragment target, View source) {
        this.target = target;

        // Reused for each view that needs both a field and a listener, or a listener only.
        View view;
        // The description string is used only to build the error message if the view is missing or
        // has the wrong type.
        view = Utils.findRequiredView(source, R.id.ivCover, "field 'ivCover' and method 'onViewClicked'");
        target.ivCover = Utils.castView(view, R.id.ivCover, "field 'ivCover'", MySimpleDraweeView.class);
        view2131755335 = view;
        // DebouncingOnClickListener ignores a repeat click that arrives before the main thread has
        // handled the previous one, so a fast double tap calls onViewClicked once. All six
        // listeners call the same method with the clicked view, so the fragment must tell them
        // apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Plain fields from here on: each is looked up and cast in one step and gets no listener.
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", MySimpleDraweeView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.tvTicketCost = Utils.findRequiredViewAsType(source, R.id.tvTicketCost, "field 'tvTicketCost'", TextView.class);
        target.tvHotelCost = Utils.findRequiredViewAsType(source, R.id.tvHotelCost, "field 'tvHotelCost'", TextView.class);
        target.tvFoodCost = Utils.findRequiredViewAsType(source, R.id.tvFoodCost, "field 'tvFoodCost'", TextView.class);
        target.tvProductCost = Utils.findRequiredViewAsType(source, R.id.tvProductCost, "field 'tvProductCost'", TextView.class);
        target.tvKM = Utils.findRequiredViewAsType(source, R.id.tvKM, "field 'tvKM'", TextView.class);
        target.tvKms = Utils.findRequiredViewAsType(source, R.id.tvKms, "field 'tvKms'", TextView.class);
        target.tvLeader = Utils.findRequiredViewAsType(source, R.id.tvLeader, "field 'tvLeader'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
        target.tvDepart = Utils.findRequiredViewAsType(source, R.id.tvDepart, "field 'tvDepart'", TextView.class);
        target.tvDismiss = Utils.findRequiredViewAsType(source, R.id.tvDismiss, "field 'tvDismiss'", TextView.class);
        target.tvAverageFee = Utils.findRequiredViewAsType(source, R.id.tvAverageFee, "field 'tvAverageFee'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tvDuration, "field 'tvDuration'", TextView.class);
        target.linTag = Utils.findRequiredViewAsType(source, R.id.linTag, "field 'linTag'", LinearLayout.class);
        target.tvJoinNum = Utils.findRequiredViewAsType(source, R.id.tvJoinNum, "field 'tvJoinNum'", TextView.class);
        target.tvAcceptNum = Utils.findRequiredViewAsType(source, R.id.tvAcceptNum, "field 'tvAcceptNum'", TextView.class);
        target.tvHouseKeeperFee = Utils.findRequiredViewAsType(source, R.id.tvHouseKeeperFee, "field 'tvHouseKeeperFee'", TextView.class);
        target.tvDateRange = Utils.findRequiredViewAsType(source, R.id.tvDateRange, "field 'tvDateRange'", TextView.class);
        target.tvDays = Utils.findRequiredViewAsType(source, R.id.tvDays, "field 'tvDays'", TextView.class);
        target.rvImage = Utils.findRequiredViewAsType(source, R.id.rvImage, "field 'rvImage'", RecyclerView.class);
        target.tvViewCount = Utils.findRequiredViewAsType(source, R.id.tvViewCount, "field 'tvViewCount'", TextView.class);
        target.tvStarCount = Utils.findRequiredViewAsType(source, R.id.tvStarCount, "field 'tvStarCount'", TextView.class);
        // tvPicCount is cast to SuperTextView rather than TextView, so the fragment's field must
        // be declared with a compatible type.
        target.tvPicCount = Utils.findRequiredViewAsType(source, R.id.tvPicCount, "field 'tvPicCount'", SuperTextView.class);
        // ivFocus is handled like ivCover: stored on the fragment and also given a click listener.
        view = Utils.findRequiredView(source, R.id.ivFocus, "field 'ivFocus' and method 'onViewClicked'");
        target.ivFocus = Utils.castView(view, R.id.ivFocus, "field 'ivFocus'", ImageView.class);
        view2131755825 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The field name countdownView differs from the id cvCountdown; binding goes by the id
        // passed here, not by the field name.
        target.countdownView = Utils.findRequiredViewAsType(source, R.id.cvCountdown, "field 'countdownView'", CountdownView.class);
        target.linCountDown = Utils.findRequiredViewAsType(source, R.id.linCountDown, "field 'linCountDown'", LinearLayout.class);
        target.tvOverTime = Utils.findRequiredViewAsType(source, R.id.tvOverTime, "field 'tvOverTime'", TextView.class);
        target.rtvCode = Utils.findRequiredViewAsType(source, R.id.rtvCode, "field 'rtvCode'", RoundTextView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        // The next four views get only a listener; the fragment has no field for them, so the
        // view… fields are the only place they are kept.
        view = Utils.findRequiredView(source, R.id.ivIntroduceLocate, "method 'onViewClicked'");
        view2131755833 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivDepart, "method 'onViewClicked'");
        view2131755834 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.linLeader, "method 'onViewClicked'");
        view2131755822 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivShare, "method 'onViewClicked'");
        view2131755429 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Nulls every view reference on the fragment and detaches the six listeners, so that after
     * teardown the fragment no longer points at the views and the views no longer point at the
     * fragment.
     */
    @Override
    @CallSuper
    public void unbind() {
        TotalFragment target = this.target;
        // A second call lands here and throws, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else, so any later call trips the guard above even if this one
        // fails partway.
        this.target = null;

        target.ivCover = null;
        target.ivAvatar = null;
        target.tvName = null;
        target.tvTicketCost = null;
        target.tvHotelCost = null;
        target.tvFoodCost = null;
        target.tvProductCost = null;
        target.tvKM = null;
        target.tvKms = null;
        target.tvLeader = null;
        target.tvDate = null;
        target.tvDepart = null;
        target.tvDismiss = null;
        target.tvAverageFee = null;
        target.tvTitle = null;
        target.tvDuration = null;
        target.linTag = null;
        target.tvJoinNum = null;
        target.tvAcceptNum = null;
        target.tvHouseKeeperFee = null;
        target.tvDateRange = null;
        target.tvDays = null;
        target.rvImage = null;
        target.tvViewCount = null;
        target.tvStarCount = null;
        target.tvPicCount = null;
        target.ivFocus = null;
        target.countdownView = null;
        target.linCountDown = null;
        target.tvOverTime = null;
        target.rtvCode = null;
        target.webView = null;

        // Each anonymous listener captures the fragment, so it is removed explicitly; otherwise
        // the views would still reach the fragment through their click listeners.
        view2131755335.setOnClickListener(null);
        view2131755335 = null;
        view2131755825.setOnClickListener(null);
        view2131755825 = null;
        view2131755833.setOnClickListener(null);
        view2131755833 = null;
        view2131755834.setOnClickListener(null);
        view2131755834 = null;
        view2131755822.setOnClickListener(null);
        view2131755822 = null;
        view2131755429.setOnClickListener(null);
        view2131755429 = null;
    }
}

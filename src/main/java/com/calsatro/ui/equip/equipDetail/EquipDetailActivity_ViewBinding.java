/*
 * Connects EquipDetailActivity's view fields to the views in its layout, routes clicks on four of
 * them to the activity's single onViewClicked handler, and undoes all of this on unbind. The
 * constructor looks up each view by resource id under the source view, checks its type and stores
 * it on the target. The four clickable views are also kept in this binding so their listeners can
 * be removed later. The parent binding is set up first and torn down last, and unbind may run only
 * once.
 */
package com.calsatro.ui.equip.equipDetail;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.calsatro.R;
import com.calsatro.cloud.mvpkit.widget.countdownview.CountdownView;
import com.calsatro.cloud.mvpkit.widget.tablayout.SlidingTabLayout;
import com.calsatro.ui.base.BaseActivity_ViewBinding;
import com.calsatro.view.PullUpToLoadMore;

public class EquipDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Kept so unbind can clear the activity's fields; setting it to null marks this binding as
     * already cleared.
     */
    private EquipDetailActivity target;

    /**
     * References to the clickable views, held here because unbind nulls the activity's fields
     * before detaching these listeners.
     */
    private View view2131755298;
    private View view2131755524;
    private View view2131755525;
    private View view2131755526;

    @UiThread
    public EquipDetailActivity_ViewBinding(EquipDetailActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set, or the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EquipDetailActivity_ViewBinding(final EquipDetailActivity target, View source) {
        // The base binding fills its own fields before this class binds the rest.
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // quoted text only names the field in that exception message.
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tvNumber, "field 'tvNumber'", TextView.class);
        target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tvOrderNum, "field 'tvOrderNum'", TextView.class);
        target.tvRemain = Utils.findRequiredViewAsType(source, R.id.tvRemain, "field 'tvRemain'", TextView.class);

        // Clickable views are found once as a plain View, then cast for the field, so the same
        // instance can later have its listener removed.
        View view = Utils.findRequiredView(source, R.id.tvContact, "field 'tvContact' and method 'onViewClicked'");
        target.tvContact = Utils.castView(view, R.id.tvContact, "field 'tvContact'", TextView.class);
        view2131755298 = view;
        // ButterKnife's debouncing listener drops clicks that arrive before it re-enables itself
        // on the main thread, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // All four clickable views share this handler, which must tell them apart by the
                // view passed in.
                target.onViewClicked(view);
            }
        });

        view = Utils.findRequiredView(source, R.id.tvStartGroup, "field 'tvStartGroup' and method 'onViewClicked'");
        target.tvStartGroup = Utils.castView(view, R.id.tvStartGroup, "field 'tvStartGroup'", TextView.class);
        view2131755524 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
        target.tvSalePrice = Utils.findRequiredViewAsType(source, R.id.tvSalePrice, "field 'tvSalePrice'", TextView.class);
        target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", TextView.class);
        // The field name and the layout id differ here (llGroup and llGroupBuy), so a rename must
        // change the id argument, not the field name.
        target.llGroup = Utils.findRequiredViewAsType(source, R.id.llGroupBuy, "field 'llGroup'", LinearLayout.class);
        target.lvGroup = Utils.findRequiredViewAsType(source, R.id.lvGroup, "field 'lvGroup'", RecyclerView.class);
        target.llCustomize = Utils.findRequiredViewAsType(source, R.id.llCustomize, "field 'llCustomize'", LinearLayout.class);
        target.lvCustomize = Utils.findRequiredViewAsType(source, R.id.lvCustomize, "field 'lvCustomize'", RecyclerView.class);
        target.lvCustomizeContent = Utils.findRequiredViewAsType(source, R.id.lvCustomizeContent, "field 'lvCustomizeContent'", RecyclerView.class);
        target.lvCustomizePreview = Utils.findRequiredViewAsType(source, R.id.lvCustomizePreview, "field 'lvCustomizePreview'", RecyclerView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);

        target.linGroupBuy = Utils.findRequiredViewAsType(source, R.id.linGroupBuy, "field 'linGroupBuy'", LinearLayout.class);
        // Bound to the id rlCountDown, and it must be a RelativeLayout, or the type check fails.
        target.linCountDown = Utils.findRequiredViewAsType(source, R.id.rlCountDown, "field 'linCountDown'", RelativeLayout.class);
        target.rlActivityCreator = Utils.findRequiredViewAsType(source, R.id.rlActivityCreator, "field 'rlActivityCreator'", RelativeLayout.class);
        target.tvJoinCount = Utils.findRequiredViewAsType(source, R.id.tvJoinCount, "field 'tvJoinCount'", TextView.class);
        target.tvGroupBuyColor = Utils.findRequiredViewAsType(source, R.id.tvGroupBuyColor, "field 'tvGroupBuyColor'", TextView.class);
        target.tvGroupBuyCreator = Utils.findRequiredViewAsType(source, R.id.tvGroupBuyCreator, "field 'tvGroupBuyCreator'", TextView.class);
        // Bound to the id cvCountdown.
        target.countdownView = Utils.findRequiredViewAsType(source, R.id.cvCountdown, "field 'countdownView'", CountdownView.class);

        view = Utils.findRequiredView(source, R.id.tvBuy, "field 'tvBuy' and method 'onViewClicked'");
        target.tvBuy = Utils.castView(view, R.id.tvBuy, "field 'tvBuy'", TextView.class);
        view2131755525 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        // vpImage must be a Banner in the layout despite its name.
        target.vpImage = Utils.findRequiredViewAsType(source, R.id.vpImage,"field 'vpImage'", Banner.class);
        target.ptlm=  Utils.findRequiredViewAsType(source, R.id.ptlm,"field 'ptlm'", PullUpToLoadMore.class);
        target.tvCustomerizedImg = Utils.findRequiredViewAsType(source, R.id.tvCustomerizedImg,"field 'tvCustomerizedImg'", TextView.class);
        // The field is spelled tvCustomerizedCondition but the id is tvCustomizedCondition.
        target.tvCustomerizedCondition = Utils.findRequiredViewAsType(source, R.id.tvCustomizedCondition,"field 'tvCustomerizedCondition'", TextView.class);
        target.llFunctionBtn = Utils.findRequiredViewAsType(source, R.id.llFunctionBtn,"field 'llFunctionBtn'", LinearLayout.class);

        view = Utils.findRequiredView(source, R.id.tvBuyNow, "field 'tvBuyNow' and method 'onViewClicked'");
        target.tvBuyNow = Utils.castView(view, R.id.tvBuyNow, "field 'tvBuyNow'", TextView.class);
        view2131755526 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        // Copies the target to a local before nulling the field, so a second unbind call hits the
        // null check and throws.
        EquipDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After this, every bound field on the activity is null, so code that uses these views
        // after unbind gets a NullPointerException.
        target.tvNumber = null;
        target.tvOrderNum = null;
        target.tvRemain = null;
        target.tvContact = null;
        target.tvStartGroup = null;
        target.tvName = null;
        target.tvPrice = null;
        target.tvSalePrice = null;
        target.tvDescription = null;
        target.llGroup = null;
        target.lvGroup = null;
        target.llCustomize = null;
        target.lvCustomize = null;
        target.lvCustomizeContent = null;
        target.lvCustomizePreview = null;
        target.tabLayout = null;
        target.viewPager = null;

        target.linGroupBuy = null;
        target.linCountDown = null;
        target.rlActivityCreator = null;
        target.tvJoinCount = null;
        target.tvGroupBuyColor = null;
        target.tvGroupBuyCreator = null;
        target.countdownView = null;

        target.tvBuy = null;

        target.vpImage = null;
        target.ptlm = null;
        target.tvCustomerizedImg = null;
        target.tvCustomerizedCondition = null;
        target.llFunctionBtn = null;
        target.tvBuyNow = null;

        // The listeners are detached through this binding's own references, because the activity's
        // fields were nulled above.
        view2131755298.setOnClickListener(null);
        view2131755298 = null;

        view2131755524.setOnClickListener(null);
        view2131755524 = null;

        view2131755525.setOnClickListener(null);
        view2131755525 = null;

        view2131755526.setOnClickListener(null);
        view2131755526 = null;

        // The parent is unbound last, the reverse of the order used in the constructor.
        super.unbind();
    }
}

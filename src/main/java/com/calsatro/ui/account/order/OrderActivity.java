/*
 * Hosts a tabbed order screen: a ViewPager filled by OrderTabAdapter and a SlidingTabLayout follow
 * each other, and setOrderCount puts badge counts on the first three tabs. The top bar's right
 * text opens a complaint dialog, and the ComplaintDialogFragmentListener callback callPhone asks
 * for a permission and sets isCall. A bus subscription for event 44 then calls call when the
 * result code is 801. call shows a confirmation dialog only while isCall is set, and starts the
 * phone call from its positive button.
 */
package com.calsatro.ui.account.order;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.calsatro.R;
import com.calsatro.cloud.mvpkit.widget.tablayout.SlidingTabLayout;
import com.calsatro.cloud.mvpkit.widget.tablayout.listener.OnTabSelectListener;
import com.calsatro.event.Events;
import com.calsatro.event.RxBus;
import com.calsatro.model.PermissinResult;
import com.calsatro.ui.base.BaseActivity;
import com.calsatro.ui.base.dialog.ComplaintDialogFragment;
import com.calsatro.utils.PermissionsHelper;

import io.reactivex.functions.Consumer;

public class OrderActivity extends BaseActivity implements ComplaintDialogFragment.ComplaintDialogFragmentListener {
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private OrderTabAdapter mAdapter;
    /**
     * Set by callPhone and cleared by call, so a permission-result event opens the dial dialog
     * only after a call was asked for on this screen, and at most once per request.
     */
    private boolean isCall = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableNavBar = true;
        setContentView(R.layout.activity_order);
        initContentView();
    }

    private void initContentView() {
        topNavBarView.setTitleText("我的订单");
        topNavBarView.setRightText("服务投诉");

        mAdapter = new OrderTabAdapter(getSupportFragmentManager(), this);
        viewPager.setAdapter(mAdapter);
        // Keeps pages within three positions of the current one alive, so the tab fragments
        // (indices 0–2 in setOrderCount) are not rebuilt when switching tabs.
        viewPager.setOffscreenPageLimit(3);
        tabLayout.setViewPager(viewPager);
        // Tab taps move the pager, and the page-change listener below moves the tab back, so
        // swiping and tapping both keep the two views on the same index.
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        topNavBarView.setRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialogFactory.showComplaintDialog(OrderActivity.this);
            }
        });
        // The content of event 44 is cast to PermissinResult, so this subscription expects only
        // that type. Only result code 801 leads to call, and any other code is ignored.
        RxBus.withActivity(this)
                .setEvent(44)
                .onNext(new Consumer<Events<?>>() {
                    @Override
                    public void accept(Events<?> events) throws Exception {
                        PermissinResult result = (PermissinResult) events.getContent();
                        switch (result.getResult()) {
                            case 801:
                                call("0100—5550100");
                                break;
                        }
                    }
                })
                .onError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.d("TravelLineDetailActivit", throwable.toString());
                    }
                })
                .create();
    }

    @Override
    public void callPhone() {
        // Request code 10005 marks this request. isCall records that the next matching permission
        // event should open the dial dialog.
        PermissionsHelper.askPermission(this, 10005);
        isCall = true;
    }

    /**
     * Each tab gets a badge only for a positive count; zero or negative hides it. For example,
     * setOrderCount(2, 0, 5) shows 2 on tab 0, hides tab 1 and shows 5 on tab 2, each shown badge
     * placed with margins 30 and 5.
     */
    public void setOrderCount(int routerCount, int tripCount, int equipCount) {
        if (routerCount > 0) {
            tabLayout.showMsg(0, routerCount);
            tabLayout.setMsgMargin(0, 30, 5);
        } else {
            tabLayout.hideMsg(0);
        }
        if (tripCount > 0) {
            tabLayout.showMsg(1, tripCount);
            tabLayout.setMsgMargin(1, 30, 5);
        } else {
            tabLayout.hideMsg(1);
        }
        if (equipCount > 0) {
            tabLayout.showMsg(2, equipCount);
            tabLayout.setMsgMargin(2, 30, 5);
        } else {
            tabLayout.hideMsg(2);
        }
    }

    @SuppressLint("MissingPermission")
    public void call(String phone) {//打电话
        // The flag is cleared before the dialog is built, so a repeated 801 event with no new
        // callPhone shows nothing.
        if (isCall) {
            isCall = false;
            new MaterialDialog.Builder(this)
                    .theme(Theme.LIGHT)
                    .content(phone)
                    .contentGravity(GravityEnum.CENTER)
                    .titleColor(ContextCompat.getColor(this, R.color.black))
                    .contentColor(ContextCompat.getColor(this, R.color.black))
                    .negativeText(android.R.string.cancel)
                    .negativeColor(ContextCompat.getColor(this, R.color.black))
                    .positiveText("拨打电话")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // ACTION_CALL places the call straight away with no dialer screen,
                            // which is why the dialog asks first. The lint check for CALL_PHONE is
                            // suppressed on this method, and the permission is requested in
                            // callPhone before this path runs.
                            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:01005550100"));
                            startActivity(intent);
                        }
                    })
                    .show();

        }
    }
}

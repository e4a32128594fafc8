/*
 * Shows one route order's details and lets the user pay, cancel, open the line or insurance page,
 * or call the leader. onCreate reads the order id from the intent and asks the presenter for the
 * details. setData then stores the result and fills the views, and each handler that reads the
 * details returns early until that has happened. Which buttons stay visible follows from the join
 * status and, for joined orders, the order status. After a cancel, a delete or an event 26, event
 * 31 is sent with the order id so the order list fragment reloads.
 */
package com.calsatro.ui.account.order;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.allen.library.SuperButton;
import com.binaryfork.spanny.Spanny;
import com.calsatro.R;
import com.calsatro.cloud.mvpkit.frescoKit.MySimpleDraweeView;
import com.calsatro.cloud.mvpkit.nucleus5.factory.RequiresPresenter;
import com.calsatro.event.Events;
import com.calsatro.event.RxBus;
import com.calsatro.model.OrderRouteInfo;
import com.calsatro.model.PermissinResult;
import com.calsatro.ui.account.presenters.OrderRouteInfoPresenter;
import com.calsatro.ui.base.BaseActivity;
import com.calsatro.utils.ActivityUtils;
import com.calsatro.utils.PermissionsHelper;

import io.reactivex.functions.Consumer;

@RequiresPresenter(OrderRouteInfoPresenter.class)
public class OrderRouteInfoActivity extends BaseActivity<OrderRouteInfoPresenter> {

    @BindView(R.id.ivCover)
    MySimpleDraweeView ivCover;
    @BindView(R.id.tvSubTitle)
    TextView tvSubTitle;
    @BindView(R.id.tvPayWay)
    TextView tvPayWay;
    @BindView(R.id.tvOrderNum)
    TextView tvOrderNum;
    @BindView(R.id.tvOrderTime)
    TextView tvOrderTime;
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.tvDays)
    TextView tvDays;
    @BindView(R.id.tvInsuranceInfo)
    TextView tvInsuranceInfo;
    @BindView(R.id.tvAdultCount)
    TextView tvAdultCount;
    @BindView(R.id.tvChileCount)
    TextView tvChileCount;
    @BindView(R.id.tvAdultTotal)
    TextView tvAdultTotal;
    @BindView(R.id.tvChildTotal)
    TextView tvChildTotal;
    @BindView(R.id.tvCarNumber)
    TextView tvCarNumber;
    @BindView(R.id.tvInsuranceTotal)
    TextView tvInsuranceTotal;
    @BindView(R.id.tvTotalFee)
    TextView tvTotalFee;
    @BindView(R.id.btnDelete)
    SuperButton btnDelete;
    @BindView(R.id.btnCancle)
    SuperButton btnCancle;
    @BindView(R.id.btnPay)
    SuperButton btnPay;
    @BindView(R.id.tvInsurance)
    TextView tvInsurance;
    /**
     * Bound to the ivQuestion view; clicking it opens the insurance page named in the loaded
     * details.
     */
    @BindView(R.id.ivQuestion)
    ImageView ivQuestionMark;


    /**
     * Read once in onCreate from the "orderId" extra and reused for every reload, pay, cancel,
     * delete and list-refresh event.
     */
    private String orderId;
    /**
     * Null until setData runs; the click and permission handlers test it before reading any detail
     * field.
     */
    private OrderRouteInfo orderRouteInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.enableNavBar = true;
        setContentView(R.layout.activity_order_route_info);
        this.topNavBarView.setTitleText("订单详情");

        // getStringExtra returns null when the extra is absent, and that null goes to the
        // presenter unchanged.
        orderId = this.getIntent().getStringExtra("orderId");
        getPresenter().getOrderRouteInfo(orderId);
        initEvent();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reloads with the id kept from onCreate; the new intent's extras are not read, so the
        // screen keeps showing the same order.
        getPresenter().getOrderRouteInfo(orderId);
    }


    private void initEvent() {
        // order info changed: reload details and notify the order list
        RxBus.withActivity(this).setEvent(26).onNext(new Consumer<Events<?>>() {
            @Override
            public void accept(Events<?> event) throws Exception {
                getPresenter().getOrderRouteInfo(orderId);
                // The list fragment listens for event 31 and reloads its first page, so the list
                // follows the change that reloaded these details.
                RxBus.getInstance().send(31, orderId);
            }
        }).create();


        // permission result
        RxBus.withActivity(this).setEvent(44).onNext(new Consumer<Events<?>>() {
            @Override
            public void accept(Events<?> event) throws Exception {
                // The event content is cast straight to PermissinResult, so this event must carry
                // that type.
                PermissinResult permiss = (PermissinResult) event.getContent();
                // Results other than 801 are ignored. On 801 the leader's phone is read from
                // orderRouteInfo, so nothing happens before the details have loaded.
                switch (permiss.getResult()) {
                    case 801:
                        if (orderRouteInfo == null) {
                            return;
                        }
                        call(orderRouteInfo.getTravelLine().getPhone());
                        break;
                }
            }
        }).onError(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Log.d("TravelLineDetailActivit", throwable.toString());
            }
        }).create();
    }

    private void initContentView(OrderRouteInfo orderRouteInfo) {
        // Stored before any view is touched; the click and permission handlers read this copy.
        this.orderRouteInfo = orderRouteInfo;
        ivCover.setDraweeViewUrl(orderRouteInfo.getTravelLine().getCoverImage());
        tvSubTitle.setText(orderRouteInfo.getTravelLine().getTitle());
        tvPayWay.setText(String.format(getString(R.string.pay_way), orderRouteInfo.getPayWay()));
        tvOrderNum.setText(String.format(getString(R.string.order_num), orderRouteInfo.getOrderNum()));
        tvOrderTime.setText(String.format(getString(R.string.order_time), orderRouteInfo.getCreateTime()));

        // substring(5) drops the first five characters of the end time, so an end time shorter
        // than five characters throws StringIndexOutOfBoundsException; the start time is shown in
        // full.
        Spanny citySpanny = new Spanny("日期：", new ForegroundColorSpan(ContextCompat.getColor(this, R.color.grey_86)))
                .append(String.format(getString(R.string.date_range), orderRouteInfo.getTravelLine().getStartTime(), orderRouteInfo.getTravelLine().getEndTime().substring(5)),
                        new ForegroundColorSpan(ContextCompat.getColor(this, R.color.blue_45)));
        tvDate.setText(citySpanny);
        Spanny TypeSpanny = new Spanny("天数：", new ForegroundColorSpan(ContextCompat.getColor(this, R.color.grey_86)))
                .append(String.format(getString(R.string.day), orderRouteInfo.getTravelLine().getDays()),
                        new ForegroundColorSpan(ContextCompat.getColor(this, R.color.blue_45)));
        tvDays.setText(TypeSpanny);
        // Only the day-count part gets the grey span; the appended person count keeps the view's
        // own text color.
        Spanny insuranceSpanny = new Spanny(String.format(getString(R.string.travel_days), orderRouteInfo.getTravelLine().getDays()),
                new ForegroundColorSpan(ContextCompat.getColor(this, R.color.grey_45)))
                .append("  " + String.format(getString(R.string.num), orderRouteInfo.getPersonQty()));
        tvInsuranceInfo.setText(insuranceSpanny);
        // Adult and child counts use the same num format as the person count in the insurance
        // line.
        tvAdultCount.setText(String.format(getString(R.string.num), orderRouteInfo.getAdultQty()));
        tvChileCount.setText(String.format(getString(R.string.num), orderRouteInfo.getChildQty()));
        // Each amount is turned into a string with String.valueOf before it is put into the RMB
        // format.
        tvAdultTotal.setText(String.format(getString(R.string.RMB), String.valueOf(orderRouteInfo.getAdultAmount())));
        tvChildTotal.setText(String.format(getString(R.string.RMB), String.valueOf(orderRouteInfo.getChildAmount())));
        tvCarNumber.setText(String.format(getString(R.string.car_num), String.valueOf(orderRouteInfo.getCarQty())));
        tvInsuranceTotal.setText(String.format(getString(R.string.RMB), String.valueOf(orderRouteInfo.getInsuranceFee())));
        tvInsurance.setText(orderRouteInfo.getInsuranceName());
        tvTotalFee.setText(String.format(getString(R.string.RMB), String.valueOf(orderRouteInfo.getTotalAmount())));
        // Join status is checked first: 0, -1 and 99 hide pay and cancel, and only 1 goes on to
        // the order status. Any other join status leaves the status text and buttons as they were.
        switch (orderRouteInfo.getJoinStatus()) {
            case 0:
                //待审核
                tvStatus.setText("待审核");
                btnPay.setVisibility(View.GONE);
                btnCancle.setVisibility(View.GONE);
                tvStatus.setTextColor(ContextCompat.getColor(this, R.color.red_ff74));
                break;
            case -1:
                //已拒绝
                tvStatus.setText("已拒绝");
                btnPay.setVisibility(View.GONE);
                btnCancle.setVisibility(View.GONE);
                tvStatus.setTextColor(ContextCompat.getColor(this, R.color.grey_99));
                break;
            case 99:
                //已关闭
                tvStatus.setText("已关闭");
                btnPay.setVisibility(View.GONE);
                btnCancle.setVisibility(View.GONE);
                tvStatus.setTextColor(ContextCompat.getColor(this, R.color.grey_99));
                break;
            case 1:
                // For a joined order, -1, 99 and 100 hide both pay and cancel. 1 hides only pay,
                // so cancel stays. 0, 97 and 98 change only the label and color, and any other
                // value changes nothing.
                switch (orderRouteInfo.getOrderStatus()) {
                    case -1:
                        //已关闭
                        tvStatus.setText("已关闭");
                        btnPay.setVisibility(View.GONE);
                        btnCancle.setVisibility(View.GONE);
                        tvStatus.setTextColor(ContextCompat.getColor(this, R.color.grey_99));
                        break;
                    case 0:
                        //待支付
                        tvStatus.setText("待支付");
                        tvStatus.setTextColor(ContextCompat.getColor(this, R.color.color_fd992b));
                        break;
                    case 1:
                        //已支付
                        tvStatus.setText("已支付");
                        btnPay.setVisibility(View.GONE);
                        tvStatus.setTextColor(ContextCompat.getColor(this, R.color.color_4ab0ff));
                        break;
                    case 97:
                        //退款失败
                        tvStatus.setText("退款失败");
                        tvStatus.setTextColor(ContextCompat.getColor(this, R.color.red_ff4a));
                        break;
                    case 98:
                        //退款中
                        tvStatus.setText("退款中");
                        tvStatus.setTextColor(ContextCompat.getColor(this, R.color.red_ff74));
                        break;
                    case 99:
                        //已退款
                        tvStatus.setText("已退款");
                        btnPay.setVisibility(View.GONE);
                        btnCancle.setVisibility(View.GONE);
                        tvStatus.setTextColor(ContextCompat.getColor(this, R.color.color_4ab0ff));
                        break;
                    case 100:
                        //已完成
                        tvStatus.setText("已完成");
                        btnPay.setVisibility(View.GONE);
                        btnCancle.setVisibility(View.GONE);
                        tvStatus.setTextColor(ContextCompat.getColor(this, R.color.color_4ab0ff));
                        break;
                }
                break;
        }
        // Delete is hidden for every status. This method only ever hides buttons and never makes
        // one visible, so a later reload keeps whatever an earlier call hid.
        btnDelete.setVisibility(View.GONE);
    }

    /**
     * Receives the loaded details and hands them to initContentView, which both stores them and
     * fills the views.
     */
    public void setData(OrderRouteInfo orderRouteInfo) {
        initContentView(orderRouteInfo);
    }

    /**
     * The annotation lists view ids as raw numbers, while the switch compares against R.id
     * constants; an id with no case does nothing.
     */
    @OnClick({2131755636, 2131755629, 2131755643, 2131755631, 2131755487, 2131755646})
    public void onViewClicked(View view) {
        // orderRouteInfo is set only through setData, so every case that reads it does nothing
        // before the details have loaded.
        switch (view.getId()) {
            case R.id.btnPay:
                if (orderRouteInfo == null) {
                    return;
                }
                // A join status of 0 stops payment with a toast; any other join status goes on to
                // the pay screen with the stored order id.
                if (orderRouteInfo.getJoinStatus() == 0) {
                    Toast.makeText(this, "报名订单还未被领队确认,请等待领队确认", Toast.LENGTH_SHORT).show();
                    return;
                }
                ActivityUtils.gotoPayActivity(this, orderId, 10);
                break;
            case R.id.btnCancle:
                // The button's label decides between delete and cancel. The delete branch needs
                // only orderId, not the details, so it is checked before the null test.
                if (btnCancle.getText().equals("删除订单")) {
                    new MaterialDialog.Builder(this)
                            .theme(Theme.LIGHT)
                            .content("是否删除此订单")
                            .contentColor(ContextCompat.getColor(this, R.color.grey_66))
                            .positiveText(R.string.confirm)
                            .negativeText(R.string.cancle)
                            .negativeColor(ContextCompat.getColor(this, R.color.grey_66))
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    // The order is deleted only when the positive button is
                                    // pressed; dismissing the dialog does nothing.
                                    getPresenter().deleteOrder(orderId);
                                }
                            })
                            .show();
                } else if (orderRouteInfo == null) {
                    return;
                } else if (orderRouteInfo.getJoinStatus() == 1 && orderRouteInfo.getOrderStatus() == 1) {
                    new MaterialDialog.Builder(this)
                            .theme(Theme.LIGHT)
                            .content("您的订单已支付，如果确定要取消，请跟领队事先沟通，可能会有部分的违约金")
                            .contentColor(ContextCompat.getColor(this, R.color.grey_66))
                            .positiveText("确定取消")
                            .negativeText("放弃")
                            .negativeColor(ContextCompat.getColor(this, R.color.grey_66))
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    getPresenter().cancelOrder(orderId);
                                }
                            })
                            .show();
                } else {
                    new MaterialDialog.Builder(this)
                            .theme(Theme.LIGHT)
                            .content("是否取消此订单")
                            .contentColor(ContextCompat.getColor(this, R.color.grey_66))
                            .positiveText(R.string.confirm)
                            .negativeText(R.string.cancle)
                            .negativeColor(ContextCompat.getColor(this, R.color.grey_66))
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    getPresenter().cancelOrder(orderId);
                                }
                            })
                            .show();
                }
                break;
            case R.id.rlDetail:
                if (orderRouteInfo == null) {
                    return;
                }
                // Opens the detail screen of the travel line this order belongs to, by the line's
                // id.
                ActivityUtils.gotoTravelLineDetailActivity(this, orderRouteInfo.getTravelLine().getId());
                break;
            case R.id.ivQuestion:
                if (orderRouteInfo == null) {
                    return;
                }
                // Opens a web page titled with the insurance name at the insurance URL from the
                // loaded details.
                ActivityUtils.gotoWebActivity(this,orderRouteInfo.getInsuranceName(),orderRouteInfo.getInsuranceUrl());
                break;
            case R.id.btnConsult:
                // Only asks for the permission here. The number is offered for dialing later, from
                // the event 44 handler in initEvent, when a result of 801 arrives.
                PermissionsHelper.askPermission(this, 10005);
                break;
        }
    }

    /**
     * Shows a toast, sends event 31 with the order id so the list fragment reloads, then finishes
     * the activity so this order's details are no longer shown.
     */
    public void cancelOrderOK() {
        Toast.makeText(this, "订单取消成功", Toast.LENGTH_SHORT).show();
        RxBus.getInstance().send(31, orderId);
        this.finish();
    }

    /**
     * Follows the same steps as cancelOrderOK with the delete message: toast, event 31 for the
     * list, then finish.
     */
    public void deleteOrderOK() {
        Toast.makeText(this, "订单删除成功", Toast.LENGTH_SHORT).show();
        RxBus.getInstance().send(31, orderId);
        this.finish();
    }

    /**
     * Shows the number in a dialog and dials only when the positive button is pressed. ACTION_CALL
     * needs the CALL_PHONE permission at runtime, and the lint check for it is suppressed here.
     */
    @SuppressLint("MissingPermission")
    public void call(String phone) {
        new MaterialDialog.Builder(this)
                .theme(Theme.LIGHT)
                .title("联系领队")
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
                        // The number is read back from the dialog's content view, which holds the
                        // phone passed to call, and is appended to "tel:" as is.
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + dialog.getContentView().getText()));
                        startActivity(intent);
                    }
                })
                .show();
    }
}

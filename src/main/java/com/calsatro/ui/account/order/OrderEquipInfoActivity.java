/*
 * Shows one equipment order, identified by the "orderId" intent extra, and lets the user pay,
 * cancel, confirm receipt, delete, comment on the order or call customer service. onCreate asks
 * the presenter for the order, and setData is the public entry for a loaded OrderEquipInfo: it
 * stores the order and redraws every field, with the order status deciding which buttons and
 * labels appear. Clicks go either to the presenter or to other screens, and the public ...OK
 * methods refresh the screen or close it. RxBus subscriptions made in initEvent can trigger a
 * reload, hide the comment button or open the call dialog. Event 32 is sent so that
 * OrderEquipMentFragment reloads its list.
 */
package com.calsatro.ui.account.order;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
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
import com.calsatro.cloud.mvpkit.util.CommonUtils;
import com.calsatro.event.Events;
import com.calsatro.event.RxBus;
import com.calsatro.model.OrderEquipInfo;
import com.calsatro.model.PermissinResult;
import com.calsatro.ui.account.presenters.OrderEquipInfoPresenter;
import com.calsatro.ui.base.BaseActivity;
import com.calsatro.utils.ActivityUtils;
import com.calsatro.utils.PermissionsHelper;

import io.reactivex.functions.Consumer;

/**
 * 订单详情
 * */

@RequiresPresenter(OrderEquipInfoPresenter.class)
public class OrderEquipInfoActivity extends BaseActivity<OrderEquipInfoPresenter> {

    @BindView(R.id.ivCover)
    MySimpleDraweeView ivCover;
    @BindView(R.id.tvSubTitle)
    TextView tvSubTitle;
    @BindView(R.id.tvColor)
    TextView tvColor;
    @BindView(R.id.tvSize)
    TextView tvSize;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvDiscountPrice)
    TextView tvDiscountPrice;
    @BindView(R.id.tvPayWay)
    TextView tvPayWay;
    @BindView(R.id.tvOrderTime)
    TextView tvOrderTime;
    @BindView(R.id.tvOrderNum)
    TextView tvOrderNum;
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    /**
     * Its label is compared in onViewClicked: the text "删除订单" opens the delete dialog, and any
     * other text asks to cancel the order.
     */
    @BindView(R.id.btnCancle)
    SuperButton btnCancle;
    /**
     * Its label, set per status in initContentView, selects the click action: "立即支付" opens
     * payment, "确认收货" confirms receipt, and any other label requests permission 10005.
     */
    @BindView(R.id.btnPay)
    SuperButton btnPay;
    @BindView(R.id.linBtn)
    LinearLayout linBtn;
    @BindView(R.id.tvConsignee)
    TextView tvConsignee;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.tvTotalFee)
    TextView tvTotalFee;
    @BindView(R.id.tvUnitPrice)
    TextView tvUnitPrice;
    @BindView(R.id.linPayWay)
    LinearLayout linPayWay;
    @BindView(R.id.btnDelete)
    SuperButton btnDelete;
    @BindView(R.id.btnComment)
    SuperButton btnComment;
    /**
     * Read once from the launching intent in onCreate, then used for every presenter call, dialog
     * and event sent from this screen.
     */
    private String orderId;
    /**
     * Built on the first delete request and reused afterwards; its callback deletes orderId, which
     * is assigned only in onCreate.
     */
    private MaterialDialog mDeleteDialog;
    /**
     * Last rendered order, or null until the first load arrives; the call-permission handler, the
     * equipment link and the comment button all return early while it is null.
     */
    private OrderEquipInfo orderEquipInfo;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableNavBar = true;
        setContentView(R.layout.activity_order_equip_info);
        topNavBarView.setTitleText("订单详情");
        // getStringExtra has no default here, so a missing extra leaves orderId null, and that
        // null is still passed to the presenter.
        orderId=getIntent().getStringExtra("orderId");
        getPresenter().getOrderEquipInfo(orderId);
        initEvent();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reloads with the orderId saved in onCreate; the new intent's extras are not read, so a
        // relaunch onto this instance refreshes the same order.
        getPresenter().getOrderEquipInfo(orderId);
    }

    private void initEvent() {
        // Event 44 carries a PermissinResult. The call dialog opens only when the permission name
        // contains CALL_PHONE and the result code is 801; other codes fall through the switch and
        // do nothing.
        RxBus.withActivity(this)
                .setEvent(44)
                .onNext(new Consumer<Events<?>>() {
                    @Override
                    public void accept(Events<?> events) throws Exception {
                        PermissinResult permissonResult=(PermissinResult) events.getContent();
                        Log.d("OrderEquipInfoActivity",permissonResult.getPermissionName());
                        if (permissonResult.getPermissionName().contains(Manifest.permission.CALL_PHONE)){
                            switch (permissonResult.getResult()) {
                                case 801:
                                    if (orderEquipInfo == null) {
                                        return;
                                    }
                                    // An empty customer phone is replaced by a fixed digit string,
                                    // so the call dialog always has content to show and dial.
                                    String phone = TextUtils.isEmpty(orderEquipInfo.getCustomerPhone()) ? "00000000000" : orderEquipInfo.getCustomerPhone();
                                    call(phone);
                                    break;
                            }
                        }
                    }
                }).onError(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Log.d("TravelLineDetailActivit",throwable.toString());
            }
        }).create();

        // Event 26 reloads this order and re-sends event 32 with orderId, so
        // OrderEquipMentFragment reloads its first page too.
        RxBus.withActivity(this)
                .setEvent(26)
                .onNext(new Consumer<Events<?>>() {
                    @Override
                    public void accept(Events<?> events) throws Exception {
                        getPresenter().getOrderEquipInfo(orderId);
                        RxBus.getInstance().send(32,orderId);
                    }
                })
                .create();
        // Event 24 only hides the button; orderEquipInfo is not changed, so the next reload
        // decides visibility again from getIsComment.
        RxBus.withActivity(this)
                .setEvent(24)
                .onNext(new Consumer<Events<?>>() {
                    @Override
                    public void accept(Events<?> events) throws Exception {
                        btnComment.setVisibility(View.GONE);
                    }
                })
                .create();
    }

    /**
     * Shows a toast, broadcasts event 32 so the order list refreshes, then reloads this order so
     * the status block is redrawn.
     */
    public void cancelOrderOK(){
        Toast.makeText(this,"订单取消成功",Toast.LENGTH_SHORT).show();
        RxBus.getInstance().send(32,orderId);
        getPresenter().getOrderEquipInfo(orderId);
    }

    /**
     * Closes the screen instead of reloading; unlike the cancel and receipt callbacks, it sends no
     * event 32.
     */
    public void deleteOrderOK(){
        Toast.makeText(this,"订单删除成功",Toast.LENGTH_SHORT).show();
        finish();
    }

    /**
     * Public entry for a loaded order; all the work is delegated to initContentView.
     */
    public void setData(OrderEquipInfo orderEquipInfo){
        initContentView(orderEquipInfo);
    }

    /**
     * Stores the order first so that click and event handlers see the latest data, then fills
     * every view. Button visibility and text are set again on each call, but a case that skips a
     * setter leaves that property as it was before the call.
     */
    private void initContentView(OrderEquipInfo orderEquipInfo) {
        this.orderEquipInfo=orderEquipInfo;
        ivCover.setDraweeViewUrl(orderEquipInfo.getCoverImage(), false, 75);
        tvSubTitle.setText(orderEquipInfo.getEquipName());
        // The label prefix is drawn in grey and the value in blue; an empty color or size is shown
        // as a default-label string instead.
        Spanny colorSpanny=new Spanny("颜色：",new ForegroundColorSpan(ContextCompat.getColor(this,R.color.grey_86)))
                .append(TextUtils.isEmpty(orderEquipInfo.getColor()) ?"默认颜色":orderEquipInfo.getColor(),new ForegroundColorSpan(ContextCompat.getColor(this,R.color.blue_45)));
        tvColor.setText(colorSpanny);
        Spanny sizeSpanny=new Spanny("尺码：",new ForegroundColorSpan(ContextCompat.getColor(this,R.color.grey_86)))
                .append(TextUtils.isEmpty(orderEquipInfo.getSize()) ?"默认尺寸":orderEquipInfo.getSize(),new ForegroundColorSpan(ContextCompat.getColor(this,R.color.blue_45)));
        tvSize.setText(sizeSpanny);
        // The standard price is struck through, and the pay price appears as the discounted price.
        // Both go through CommonUtils.doubleTrans2Int before being formatted into R.string.RMB.
        Spanny priceSpanny=new Spanny(String.format(getString(R.string.RMB), CommonUtils.doubleTrans2Int(orderEquipInfo.getStdPrice())),new StrikethroughSpan());
        tvPrice.setText(priceSpanny);
        tvDiscountPrice.setText(String.format(getString(R.string.RMB),CommonUtils.doubleTrans2Int(orderEquipInfo.getPayPrice())));
        // Pay-way codes 0 to 6 each map to a label, and any other code leaves the text unchanged.
        // Only code 0 touches visibility: it hides the line when the order status is -1 and shows
        // it otherwise.
        switch (orderEquipInfo.getPayWay()) {
            case 0:
                tvPayWay.setText(String.format(getString(R.string.pay_way), "混合支付"));
                if (orderEquipInfo.getOrderStatus() == -1) {
                    tvPayWay.setVisibility(View.INVISIBLE);
                } else {
                    tvPayWay.setVisibility(View.VISIBLE);
                }
                break;
            case 1:
                tvPayWay.setText(String.format(getString(R.string.pay_way), "微信支付"));
                break;
            case 2:
                tvPayWay.setText(String.format(getString(R.string.pay_way), "支付宝支付"));
                break;
            case 3:
                tvPayWay.setText(String.format(getString(R.string.pay_way), "余额支付"));
                break;
            case 4:
                tvPayWay.setText(String.format(getString(R.string.pay_way), "积分支付"));
                break;
            case 5:
                tvPayWay.setText(String.format(getString(R.string.pay_way), "银行支付"));
                break;
            case 6:
                tvPayWay.setText(String.format(getString(R.string.pay_way), "现金支付"));
                break;
        }
        tvOrderTime.setText(String.format(getString(R.string.order_time),orderEquipInfo.getCreatedAt()));
        tvOrderNum.setText(String.format(getString(R.string.order_num),orderEquipInfo.getOrderNum()));
        // Flags are collected in the status switch and applied once after it. delete is true for
        // statuses -1, 3, 4, 99, 100 and any unlisted code; comment is true only for 3. For
        // example, status 3 with getIsComment() == 1 shows delete but hides the comment button.
        boolean delete=false,comment=false;
        switch (orderEquipInfo.getOrderStatus()) {
            // A closed order can only be deleted, so both action buttons are hidden.
            case -1:
                tvStatus.setText("已关闭");
                tvStatus.setTextColor(ContextCompat.getColor(this, R.color.grey_99));
                btnCancle.setVisibility(View.GONE);
                btnPay.setVisibility(View.GONE);
                delete=true;
                break;
            // Awaiting payment shows both buttons but sets no text on either, so their labels stay
            // as they were.
            case 0:
                tvStatus.setText("待支付");
                tvStatus.setTextColor(ContextCompat.getColor(this, R.color.color_fd992b));
                btnCancle.setVisibility(View.VISIBLE);
                btnPay.setVisibility(View.VISIBLE);
                break;
            // btnCancle gets the cancel label here, so a tap goes to the cancel confirmation
            // rather than to delete.
            case 1:
                tvStatus.setText("待发货");
                tvStatus.setTextColor(ContextCompat.getColor(this, R.color.color_fd992b));
                btnCancle.setText("取消订单");
                btnCancle.setVisibility(View.VISIBLE);
                btnPay.setVisibility(View.GONE);
                break;
            // btnPay becomes "确认收货", which onViewClicked maps to the presenter's sureReceipt.
            case 2:
                tvStatus.setText("待收货");
                tvStatus.setTextColor(ContextCompat.getColor(this, R.color.color_fd992b));
                btnCancle.setVisibility(View.GONE);
                btnPay.setVisibility(View.VISIBLE);
                btnPay.setText("确认收货");
                break;
            case 3:
                tvStatus.setText("交易成功");
                tvStatus.setTextColor(ContextCompat.getColor(this, R.color.color_4ab0ff));
                btnCancle.setVisibility(View.GONE);
                btnPay.setVisibility(View.GONE);
                btnPay.setText("申请售后");
                delete=true;
                comment=true;
                break;
            // A cancelled order shows btnPay as "申请退款". That label matches neither literal checked
            // on click, so a tap requests permission 10005.
            case 4:
                tvStatus.setText("已取消");
                tvStatus.setTextColor(ContextCompat.getColor(this, R.color.grey_99));
                btnCancle.setVisibility(View.GONE);
                btnPay.setVisibility(View.VISIBLE);
                btnPay.setText("申请退款");
                delete=true;
                break;
            // Refund states 97 and 98 hide both buttons, so the text they set on btnPay is never
            // visible.
            case 97:  //退款失败
                tvStatus.setText("退款失败");
                tvStatus.setTextColor(ContextCompat.getColor(this, R.color.red_ff4a));
                btnCancle.setVisibility(View.GONE);
                btnPay.setVisibility(View.GONE);
                btnPay.setText("申请售后");
                break;
            case 98: //退款中
                tvStatus.setText("退款中");
                tvStatus.setTextColor(ContextCompat.getColor(this, R.color.red_ff74));
                btnCancle.setVisibility(View.GONE);
                btnPay.setVisibility(View.GONE);
                btnPay.setText("申请售后");
                break;
            case 99: //已退款
                tvStatus.setText("已退款");
                tvStatus.setTextColor(ContextCompat.getColor(this, R.color.color_4ab0ff));
                btnCancle.setVisibility(View.GONE);
                btnPay.setVisibility(View.GONE);
                delete=true;
                break;
            // Shares the "交易成功" label with status 3 but shows btnPay as "申请售后" and offers no
            // comment. A tap then falls to the else branch in onViewClicked and requests
            // permission 10005, the same path as contacting service.
            case 100:
                tvStatus.setText("交易成功");
                tvStatus.setTextColor(ContextCompat.getColor(this, R.color.color_4ab0ff));
                btnCancle.setVisibility(View.GONE);
                btnPay.setVisibility(View.VISIBLE);
                btnPay.setText("申请售后");
                delete = true;
                break;
            // Any unlisted status is shown as cancelled, with both action buttons hidden and
            // delete allowed.
            default:
                tvStatus.setText("已取消");
                tvStatus.setTextColor(ContextCompat.getColor(this, R.color.grey_99));
                btnCancle.setVisibility(View.GONE);
                btnPay.setVisibility(View.GONE);
                btnPay.setText("申请售后");
                delete=true;
                break;
        }
        //删除按钮
        btnDelete.setVisibility(delete ? View.VISIBLE:View.GONE);
        //评论按钮
        btnComment.setVisibility((comment && orderEquipInfo.getIsComment()!=1)?View.VISIBLE:View.GONE);

        tvConsignee.setText(orderEquipInfo.getConsignee());
        tvPhone.setText(orderEquipInfo.getPhone());
        tvAddress.setText(orderEquipInfo.getAddress());
        // Quantity gets a counting suffix; the total uses getAmountPrice, while the unit price
        // repeats the getPayPrice value shown above.
        tvNum.setText(orderEquipInfo.getNum()+"个");
        tvTotalFee.setText(String.format(getString(R.string.RMB),CommonUtils.doubleTrans2Int(orderEquipInfo.getAmountPrice())));
        tvUnitPrice.setText(String.format(getString(R.string.RMB),CommonUtils.doubleTrans2Int(orderEquipInfo.getPayPrice())));
    }

    /**
     * One handler serves all clickable views. btnPay and btnCancle pick their action from their
     * current label, so that text must match these string literals exactly.
     */
    @OnClick({R.id.tvContactService, R.id.rlEquipInfo, R.id.btnPay, R.id.btnCancle, R.id.btnDelete,R.id.btnComment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnPay:  //支付
                Log.d("OrderEquipInfoActivity","btnPay");
                if (btnPay.getText().equals("立即支付")){
                    ActivityUtils.gotoPayActivity(this,orderId,11);
                }else if (btnPay.getText().equals("确认收货")){
                    getPresenter().sureReceipt(orderId);
                }else {
                    PermissionsHelper.askPermission(this,10005);
                }
                break;
            case R.id.rlEquipInfo: //查看装备信息
                if (orderEquipInfo == null) {
                    return;
                }
                // The detail type and id come from the order type: 1 gives type 1 with the club
                // equipment order id, 2 gives type 4 with the same id, and 4 gives type 3 with the
                // time-limit id. Any other type keeps type 0 with getEquipId(); for example,
                // orderType 2 opens type 4 for getClubEquipOrderId().
                int type=0;
                String equipId=orderEquipInfo.getEquipId();
                switch (orderEquipInfo.getOrderType()){
                    case 1:
                        type=1;
                        equipId=orderEquipInfo.getClubEquipOrderId();
                        break;
                    case 2:
                        type=4;
                        equipId=orderEquipInfo.getClubEquipOrderId();
                        break;
                    case 4:
                        type=3;
                        equipId=orderEquipInfo.getEquipTimeLimitId();
                        break;
                }
                ActivityUtils.gotoEquipDetailActivity(this,equipId,type);
                break;
            case R.id.tvContactService: //联系客服
                // Only requests permission 10005 here; within this class, the call dialog opens
                // from the event-44 handler when a CALL_PHONE result with code 801 arrives.
                PermissionsHelper.askPermission(this,10005);
                break;
            case R.id.btnDelete: //删除
                showDeleteOrderDialog();
                break;
            case R.id.btnComment:  //评论
                if (orderEquipInfo == null) {
                    return;
                }
                // Passes request code 12, the comment pid and this order id to the comment screen.
                ActivityUtils.gotoAddCommentActivity(this, 12, orderEquipInfo.getCommentPid(), orderId);
                break;
            case R.id.btnCancle:  //取消订单
                if (btnCancle.getText().equals("删除订单")){
                    showDeleteOrderDialog();
                } else {
                    // A new confirmation dialog is built on each tap, and only its positive button
                    // calls cancelOrder.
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
        }
    }

    /**
     * Builds the dialog once with build() and shows it on each call; reuse works because orderId
     * is fixed for the activity's life.
     */
    private void showDeleteOrderDialog(){
        if (mDeleteDialog==null){
            mDeleteDialog=new MaterialDialog.Builder(this)
                    .theme(Theme.LIGHT)
                    .content("是否删除此订单")
                    .contentColor(ContextCompat.getColor(this, R.color.grey_66))
                    .positiveText(R.string.confirm)
                    .negativeText(R.string.cancle)
                    .negativeColor(ContextCompat.getColor(this, R.color.grey_66))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            getPresenter().deleteOrder(orderId);
                        }
                    })
                    .build();
        }
        mDeleteDialog.show();
    }

    /**
     * Shows the number and, on the positive button, dials with ACTION_CALL using a tel: URI. The
     * number is read back from the dialog's content view, not from the parameter. Lint's
     * permission check is suppressed; within this class, the method is reached from the event-44
     * handler after a CALL_PHONE result.
     */
    @SuppressLint("MissingPermission")
    public void call(String phone) {
        new MaterialDialog.Builder(this)
                .theme(Theme.LIGHT)
                .title("联系客服")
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
                        Intent intent = new Intent("android.intent.action.CALL", Uri.parse("tel:" + dialog.getContentView().getText()));
                        startActivity(intent);
                    }
                }).show();
    }

    /**
     * Same refresh sequence as cancelOrderOK: a toast, event 32 for the order list, then a reload
     * of this order.
     */
    public void sureReceiptOK(){
        Toast.makeText(this,"收货成功",Toast.LENGTH_SHORT).show();
        RxBus.getInstance().send(32,orderId);
        getPresenter().getOrderEquipInfo(orderId);
    }

}

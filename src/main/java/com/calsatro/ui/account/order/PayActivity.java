/*
 * Lets the user pay for one order with wallet balance, AliPay or WeChat Pay. onCreate reads the
 * order id and type from the intent and asks the presenter for payment details. initContentView
 * then shows the amount, balance and points, sets up the WeChat API and subscribes to an RxBus
 * event that carries the WeChat result code. The confirm button picks a route from the radio
 * buttons. Wallet payment goes through a password dialog to the presenter, while the other two
 * fetch provider data that returns through startAliPay or startWechatPay. Every success path shows
 * a toast, opens the success screen with mPayOrderInfo and finishes the activity.
 */
package com.calsatro.ui.account.order;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.InputType;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.alipay.sdk.app.PayTask;
import com.binaryfork.spanny.Spanny;
import com.kyleduo.switchbutton.SwitchButton;
import com.mixiaoxiao.smoothcompoundbutton.SmoothRadioButton;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.calsatro.R;
import com.calsatro.cloud.mvpkit.nucleus5.factory.RequiresPresenter;
import com.calsatro.cloud.mvpkit.util.CommonUtils;
import com.calsatro.event.Events;
import com.calsatro.event.RxBus;
import com.calsatro.model.PayOrderInfo;
import com.calsatro.model.PayResult;
import com.calsatro.model.WechatResult;
import com.calsatro.ui.account.presenters.PayPresenter;
import com.calsatro.ui.base.BaseActivity;
import com.calsatro.utils.ActivityUtils;

import io.reactivex.functions.Consumer;

import java.util.Map;

@RequiresPresenter(PayPresenter.class)
public class PayActivity extends BaseActivity<PayPresenter> {

    @BindView(R.id.rbAliPay)
    SmoothRadioButton rbAliPay;
    @BindView(R.id.rbWechat)
    SmoothRadioButton rbWechat;
    @BindView(R.id.tvAmount)
    TextView tvAmount;
    @BindView(R.id.rbWallet)
    SmoothRadioButton rbWallet;
    @BindView(R.id.tvBalance)
    TextView tvBalance;
    @BindView(R.id.switchButton)
    SwitchButton switchButton;
    @BindView(R.id.tvRemainPoint)
    TextView tvRemainPoint;
    @BindView(R.id.tvUsePoint)
    TextView tvUsePoint;
    /**
     * Taken from the intent in onCreate; if the extra is missing this is null and is still passed
     * to every presenter call.
     */
    private String orderId;
    /**
     * Defaults to 10 when the intent has no "orderType" extra, and is copied into mPayOrderInfo
     * once it arrives.
     */
    private int orderType;
    private String payPassword;
    /**
     * Set in initContentView and passed to the success screen, so every success path relies on
     * initContentView having run first.
     */
    private PayOrderInfo mPayOrderInfo;
    //微信
    IWXAPI msgApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableNavBar = true;
        setContentView(R.layout.activity_pay);
        topNavBarView.setTitleText("订单付款");
        orderId = getIntent().getStringExtra("orderId");
        // The presenter request is sent last, after the layout and title are in place, so the
        // views already exist when its result reaches initContentView.
        orderType = getIntent().getIntExtra("orderType", 10);
        getPresenter().getPayOrderInfo(orderId);
    }

    /**
     * msgApi is created only here, so startWechatPay and startBalancePay must not run before this
     * method.
     */
    public void initContentView(PayOrderInfo payOrderInfo) {
        mPayOrderInfo = payOrderInfo;
        // Overwrites whatever order type the server data held with the value this screen was
        // opened with.
        mPayOrderInfo.setOrderType(orderType);
        msgApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        msgApi.registerApp("YOUR_WECHAT_APP_ID");

        // The label is built from three spans: grey 13sp prefix, red 17sp amount, red 13sp unit,
        // so only the number stands out.
        Spanny priceSpanny = new Spanny("订单总金额:",
                new AbsoluteSizeSpan(13, true),
                new ForegroundColorSpan(ContextCompat.getColor(this, R.color.grey_7b)))
                .append(CommonUtils.doubleTrans2Int(payOrderInfo.getTotalAmount()),
                        new AbsoluteSizeSpan(17, true),
                        new ForegroundColorSpan(ContextCompat.getColor(this, R.color.red_fd)))
                .append("元",
                        new AbsoluteSizeSpan(13, true),
                        new ForegroundColorSpan(ContextCompat.getColor(this, R.color.red_fd)));
        tvAmount.setText(priceSpanny);

        tvBalance.setText(CommonUtils.doubleTrans2Int(payOrderInfo.getBalanceAmount()));
        // Usable points are the total minus the frozen part; for example 230 total with 50 frozen
        // shows 180.
        tvRemainPoint.setText(String.valueOf(payOrderInfo.getPointAmount() - payOrderInfo.getFreezePointAmount()));
        // With integer amounts the division truncates, so the shown points round down to a
        // multiple of 50; for example 180 usable shows 150.
        tvUsePoint.setText(String.valueOf(((payOrderInfo.getPointAmount() - payOrderInfo.getFreezePointAmount()) / 50) * 50));
        // When the order costs more than the wallet holds, for example total 300 and balance 200,
        // the wallet option is disabled and AliPay is preselected. When total equals balance the
        // wallet stays enabled.
        if (payOrderInfo.getTotalAmount() > payOrderInfo.getBalanceAmount()) {
            rbWallet.setEnabled(false);
            rbAliPay.setChecked(true);
        }
        // Listens for RxBus event 62, whose content is the WeChat result code. It must be an
        // Integer or the cast below throws.
        RxBus.withActivity(this).setEvent(62).onNext(new Consumer<Events<?>>() {
            @Override
            public void accept(Events<?> events) throws Exception {
                int errorCode = (int) events.getContent();
                // 0 is success, -1 failure and -2 cancelled; any other code is ignored without
                // feedback.
                switch (errorCode) {
                    case 0:
                        Toast.makeText(PayActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        ActivityUtils.gotoPaySuccessActivity(PayActivity.this, mPayOrderInfo);
                        PayActivity.this.finish();
                        break;
                    case -1:
                        Toast.makeText(PayActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                        break;
                    case -2:
                        Toast.makeText(PayActivity.this, "支付取消", Toast.LENGTH_SHORT).show();
                        break;
                }
            }
        }).create();
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();

                    // Only the status string "9000" counts as success; any other value, including
                    // null, shows the failure toast. TextUtils.equals accepts null.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(PayActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        ActivityUtils.gotoPaySuccessActivity(PayActivity.this, mPayOrderInfo);
                        PayActivity.this.finish();
                    } else {
                        Toast.makeText(PayActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    };

    /**
     * payV2 blocks until the AliPay flow ends, so it runs on its own thread and hands its result
     * map back through mHandler as message 1.
     */
    public void startAliPay(final String orderInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(PayActivity.this);
                // 调用支付接口，并返回支付结果
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 在后台线程中调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Copies the server-signed fields into a PayReq and sends it through msgApi. The result comes
     * back through the RxBus event subscribed in initContentView, not as a return value.
     */
    public void startWechatPay(WechatResult wechatResult) {
        PayReq req = new PayReq();
        req.appId = wechatResult.getAppId();
        req.partnerId = wechatResult.getPartnerId();
        req.prepayId = wechatResult.getPrepayId();
        req.packageValue = "Sign=WXPay";
        req.nonceStr = wechatResult.getNonceStr();
        req.timeStamp = wechatResult.getTimeStamp();
        req.sign = wechatResult.getSign();
        msgApi.sendReq(req);
    }

    /**
     * Builds and sends the same WeChat PayReq from the same fields as startWechatPay.
     */
    public void startBalancePay(WechatResult wechatResult) {
        PayReq req = new PayReq();
        req.appId = wechatResult.getAppId();
        req.partnerId = wechatResult.getPartnerId();
        req.prepayId = wechatResult.getPrepayId();
        req.packageValue = "Sign=WXPay";
        req.nonceStr = wechatResult.getNonceStr();
        req.timeStamp = wechatResult.getTimeStamp();
        req.sign = wechatResult.getSign();
        msgApi.sendReq(req);
    }

    @OnClick({R.id.vWallet, R.id.vAliPay, R.id.vWechat, R.id.ivInstruction, R.id.btnConfirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.vWallet:
                // Tapping the wallet row does nothing while the wallet is disabled, so an
                // unaffordable order cannot be switched back to wallet.
                if (rbWallet.isEnabled()) {
                    rbWallet.setChecked(true);
                    rbAliPay.setChecked(false);
                    rbWechat.setChecked(false);
                }
                break;
            case R.id.vAliPay:
                // The three radio buttons are set by hand on every tap, which keeps exactly one
                // checked.
                rbWallet.setChecked(false);
                rbAliPay.setChecked(true);
                rbWechat.setChecked(false);
                break;
            case R.id.vWechat:
                rbWallet.setChecked(false);
                rbAliPay.setChecked(false);
                rbWechat.setChecked(true);
                break;
            case R.id.ivInstruction:
                mDialogFactory.showInstructionDialog();
                break;
            case R.id.btnConfirm:
                // Routes are tried in order: wallet, then AliPay, then WeChat as the fallback, so
                // WeChat is used whenever neither of the first two is checked.
                if (rbWallet.isChecked()) {
                    new MaterialDialog.Builder(this)
                            .title("请输入支付密码")
                            .inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)
                            .theme(Theme.LIGHT)
                            .positiveText(R.string.confirm)
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    // Surrounding spaces are trimmed from the password before it
                                    // is sent. The last argument is 1 when switchButton is on and
                                    // 0 otherwise.
                                    payPassword = dialog.getInputEditText().getText().toString().trim();
                                    getPresenter().payOrderByBalance(orderId, payPassword, switchButton.isChecked() ? 1 : 0);
                                }
                            })
                            .positiveColor(ContextCompat.getColor(this, R.color.colorPrimary))
                            .input("", "", false, new MaterialDialog.InputCallback() {
                                @Override
                                public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                                    if (TextUtils.isEmpty(input.toString().trim())) {
                                    }
                                }
                            }).show();
                    break;
                }
                if (rbAliPay.isChecked()) {
                    getPresenter().getAliPayInfo(orderId);
                    break;
                }
                getPresenter().getWechatPayInfo(orderId);
                break;
        }
    }

    /**
     * Offers to open the pay password screen; the negative button only closes the dialog, so no
     * payment is made.
     */
    public void gotoSavetyActivity() {
        new MaterialDialog.Builder(this)
                .title("支付密码")
                .content("为了您的账号安全,请设置支付密码！")
                .theme(Theme.LIGHT)
                .positiveText("前往设置")
                .negativeText("暂不设置")
                .positiveColor(ContextCompat.getColor(this, R.color.colorPrimary))
                .negativeColor(ContextCompat.getColor(this, R.color.grey_99))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        ActivityUtils.gotoPayPasswordActivity(PayActivity.this);
                    }
                })
                .show();
    }

    /**
     * Ends the wallet flow the same way as the WeChat code 0 and AliPay "9000" paths.
     */
    public void payOK() {
        Toast.makeText(PayActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
        ActivityUtils.gotoPaySuccessActivity(PayActivity.this, mPayOrderInfo);
        PayActivity.this.finish();
    }

    /**
     * Asks for the password again and retries payOrderByBalance with the same order id and the
     * current switchButton state. The "forgot password" button opens the pay password screen
     * instead.
     */
    public void errorPayPassword() {
        new MaterialDialog.Builder(this)
                .title("支付密码错误")
                .inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)
                .theme(Theme.LIGHT)
                .positiveText(R.string.confirm)
                .negativeText("忘记密码")
                .negativeColor(ContextCompat.getColor(PayActivity.this, R.color.grey_99))
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        ActivityUtils.gotoPayPasswordActivity(PayActivity.this);
                    }
                })
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Reads the new input on each retry, so the previous wrong password is
                        // replaced rather than reused.
                        payPassword = dialog.getInputEditText().getText().toString().trim();
                        getPresenter().payOrderByBalance(orderId, payPassword, switchButton.isChecked() ? 1 : 0);
                    }
                })
                .positiveColor(ContextCompat.getColor(PayActivity.this, R.color.colorPrimary))
                .input("", "", false, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                        if (TextUtils.isEmpty(input.toString().trim())) {
                        }
                    }
                }).show();
    }

}

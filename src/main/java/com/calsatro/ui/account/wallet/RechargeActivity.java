/*
 * Top-up screen: the user enters a whole amount and picks AliPay or WeChat Pay, the presenter is
 * asked to create an order, and startAliPay or startWechatPay launches the matching SDK. AliPay
 * outcomes return through mHandler on the main thread. WeChat outcomes arrive as RxBus event 62
 * carrying an int code. Either success shows a toast and sends event 65, and WalletActivity
 * reloads the wallet when it receives that event. setData, startAliPay and startWechatPay are the
 * public entry points for wallet and order data.
 */
package com.calsatro.ui.account.wallet;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.mixiaoxiao.smoothcompoundbutton.SmoothRadioButton;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.calsatro.R;
import com.calsatro.cloud.mvpkit.nucleus5.factory.RequiresPresenter;
import com.calsatro.event.Events;
import com.calsatro.event.RxBus;
import com.calsatro.model.Parameter;
import com.calsatro.model.PayResult;
import com.calsatro.model.WechatResult;
import com.calsatro.ui.account.presenters.RechargePresenter;
import com.calsatro.ui.base.BaseActivity;

import io.reactivex.functions.Consumer;

import java.util.Map;

@RequiresPresenter(RechargePresenter.class)
public class RechargeActivity extends BaseActivity<RechargePresenter> {
  @BindView(R.id.tvAmount) TextView tvAmount;
  @BindView(R.id.etAmount) EditText etAmount;
  @BindView(R.id.rbAliPay) SmoothRadioButton rbAliPay;
  @BindView(R.id.rbWechat) SmoothRadioButton rbWechat;
  /**
   * Set in initContentView, so startWechatPay relies on onCreate having already run.
   */
  IWXAPI msgApi;

  /**
   * Built during construction on the main thread, so handleMessage runs there and can show toasts.
   * what 1 is the AliPay result map posted by startAliPay's worker thread, and other values are
   * ignored.
   */
  @SuppressLint("HandlerLeak") private Handler mHandler = new Handler() {
    @Override public void handleMessage(Message msg) {
      switch (msg.what) {
        case 1:
          @SuppressWarnings("unchecked") PayResult payResult =
              new PayResult((Map<String, String>) msg.obj);
          payResult.getResult();
          String resultStatus = payResult.getResultStatus();
          // 判断resultStatus 为9000则代表支付成功
          if (TextUtils.equals(resultStatus, "9000")) {
            Toast.makeText(RechargeActivity.this, "充值成功", Toast.LENGTH_SHORT).show();
            // Sends event 65 with no payload. WalletActivity listens for it and reloads its
            // balance and points.
            RxBus.getInstance().send(65, null);
          } else {
            Toast.makeText(RechargeActivity.this, "充值失败", Toast.LENGTH_SHORT).show();
          }
          break;
        default:
          break;
      }
    }
  };

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    enableNavBar = true;
    setContentView(R.layout.activity_recharge);
    initContentView();
  }

  private void initContentView() {
    topNavBarView.setTitleText("充值");
    topNavBarView.setRightText("常见问题");
    // The same app id goes to createWXAPI and registerApp, and true turns on the SDK's signature
    // check.
    msgApi = WXAPIFactory.createWXAPI(RechargeActivity.this, "YOUR_WECHAT_APP_ID", true);
    msgApi.registerApp("YOUR_WECHAT_APP_ID");
    // Fetches the wallet so setData can show the available balance.
    getPresenter().getMyWallet();
    // WeChat Pay results: the content must be an Integer, or the cast throws. 0, -1 and -2 map to
    // the success, failure and cancel toasts. Any other code shows nothing. Only success sends
    // event 65.
    RxBus.withActivity(RechargeActivity.this)
        .setEvent(62)
        .onNext(new Consumer<Events<?>>() {
          @Override public void accept(Events<?> events) throws Exception {
            int code = (int) events.getContent();
            switch (code) {
              case 0:

                Toast.makeText(RechargeActivity.this, "充值成功", Toast.LENGTH_SHORT).show();
                RxBus.getInstance().send(65, null);
                break;
              case -1:

                Toast.makeText(RechargeActivity.this, "充值失败", Toast.LENGTH_SHORT).show();
                break;
              case -2:
                Toast.makeText(RechargeActivity.this, "充值取消", Toast.LENGTH_SHORT).show();
                break;
            }
          }
        })
        .create();
  }

  public void setData(Parameter parameter) {
    // Only the balance is used here; the points value in parameter is ignored.
    tvAmount.setText("可用余额:" + parameter.getUserBalance() + "元");
  }

  public void startAliPay(String orderInfo) {
    Runnable payRunnable = new Runnable() {

      @Override public void run() {
        PayTask alipay = new PayTask(RechargeActivity.this);
        // payV2 blocks until the AliPay flow ends and then returns the raw result map. That map is
        // posted to mHandler as what 1 so it is handled back on the main thread.
        Map<String, String> result = alipay.payV2(orderInfo, true);

        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        mHandler.sendMessage(msg);
      }
    };

    // 必须异步调用
    Thread payThread = new Thread(payRunnable);
    payThread.start();
  }

  public void startWechatPay(WechatResult wechatResult) {
    // Every field comes from the server-built order except packageValue, which WeChat app payments
    // expect to be the fixed value Sign=WXPay. sendReq does not return the payment outcome; this
    // screen only learns it through the event 62 subscription.
    PayReq request = new PayReq();
    request.appId = wechatResult.getAppId();
    request.partnerId = wechatResult.getPartnerId();
    request.prepayId = wechatResult.getPrepayId();
    request.packageValue = "Sign=WXPay";
    request.nonceStr = wechatResult.getNonceStr();
    request.timeStamp = wechatResult.getTimeStamp();
    request.sign = wechatResult.getSign();
    msgApi.sendReq(request);
  }

  /**
   * Empty or whitespace-only input only shows a toast. Otherwise the trimmed text is parsed as a
   * whole number, so input like "10.5" also only shows a toast.
   */
  @OnClick(R.id.btnConfirm) public void onViewClicked() {
    if (TextUtils.isEmpty(etAmount.getText().toString().trim())) {
      Toast.makeText(RechargeActivity.this, "请输入金额", Toast.LENGTH_SHORT).show();
    } else {
      try {
        // Whenever AliPay is unchecked, including when neither button is checked, the amount goes
        // to WeChat Pay.
        if (rbAliPay.isChecked()) {
          getPresenter().rechargeAliPay(Integer.valueOf(etAmount.getText().toString().trim()));
        } else {
          getPresenter().rechargeWechatPay(Integer.valueOf(etAmount.getText().toString().trim()));
        }
      } catch (NumberFormatException e) {
        Toast.makeText(RechargeActivity.this, "请输入金额", Toast.LENGTH_SHORT).show();
      }
    }
  }
}

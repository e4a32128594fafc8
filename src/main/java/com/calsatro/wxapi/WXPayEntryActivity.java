/*
 * Receives the WeChat SDK callback intent, whether the activity is newly created or reused with a
 * new intent, and routes it through IWXAPI.handleIntent back to onReq and onResp. For pay
 * responses it sends the error code on RxBus as event 62, and then it closes itself.
 */
package com.calsatro.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.calsatro.event.RxBus;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * The callback screen the WeChat SDK opens after a payment: hands the result code (0 paid,
 * -1 failed, -2 cancelled) to PayActivity and RechargeActivity as RxBus event 62.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // handleIntent calls back into this handler. api must be assigned here first, because
        // onNewIntent reuses it.
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest callback, so a later read does not see
        // the first intent.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            RxBus.getInstance().send(62, resp.errCode);
        }
        // finish runs for every response, paid or not, so this screen never stays open. Responses
        // that are not payments close it without sending an event.
        finish();
    }
}

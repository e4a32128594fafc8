/*
 * Confirms a finished payment: it reads the order passed in the intent, shows the paid amount and
 * offers two buttons. Both buttons send RxBus event 26 before the screen closes. The check-order
 * button also opens the order detail screen that matches the order type.
 */
package com.calsatro.ui.order;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calsatro.R;
import com.calsatro.cloud.mvpkit.util.CommonUtils;
import com.calsatro.event.RxBus;
import com.calsatro.model.PayOrderInfo;
import com.calsatro.ui.base.BaseActivity;
import com.calsatro.utils.ActivityUtils;

public class PaySuccessActivity extends BaseActivity {

    @BindView(R.id.tvPayAmount)
    TextView tvPayAmount;

    private PayOrderInfo payOrderInfo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.enableNavBar = true;
        setContentView(R.layout.activity_pay_success);
        initContentView();
    }

    private void initContentView() {
        topNavBarView.setTitleText("支付成功");
        // The intent must carry a PayOrderInfo under "payOrderInfo", because the next line and
        // onViewClicked dereference it.
        payOrderInfo = (PayOrderInfo) getIntent().getSerializableExtra("payOrderInfo");
        // The pay_success string is a format pattern, filled with the total amount after
        // doubleTrans2Int converts it from a double.
        tvPayAmount.setText(String.format(getString(R.string.pay_success), CommonUtils.doubleTrans2Int(payOrderInfo.getTotalAmount())));
    }


    @OnClick({R.id.btnBack, R.id.btnCheckOrder})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                RxBus.getInstance().send(26, null);
                finish();
                break;
            case R.id.btnCheckOrder:
                RxBus.getInstance().send(26, null);
                // Type 10 opens the order detail screen and type 11 the equipment order screen.
                // Any other type opens nothing, but the screen still closes.
                switch (payOrderInfo.getOrderType()) {
                    case 10:
                        ActivityUtils.gotoOrderInfoActivity(this, payOrderInfo.getOrderId());
                        break;
                    case 11:
                        ActivityUtils.gotoOrderEquipMentInfoActivity(this, payOrderInfo.getOrderId());
                        break;
                }
                finish();
                break;
        }
    }
}

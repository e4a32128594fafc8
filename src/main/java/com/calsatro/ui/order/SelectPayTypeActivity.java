/*
 * Payment method picker that keeps the wallet, Alipay and WeChat Pay checkboxes mutually
 * exclusive.
 */
package com.calsatro.ui.order;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.OnClick;

import com.calsatro.R;
import com.calsatro.ui.base.BaseActivity;

public class SelectPayTypeActivity extends BaseActivity {
    @BindView(R.id.cbWallet)
    protected CheckBox cbWallet;
    @BindView(R.id.cbAlipay)
    protected CheckBox cbAlipay;
    @BindView(R.id.cbWechatPay)
    protected CheckBox cbWechatPay;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.enableNavBar = true;
        setContentView(R.layout.activity_select_pay_type);
        initContentView();
    }

    private void initContentView() {
        topNavBarView.setTitleText("选择付款方式");

    }

    @OnClick(R.id.tvConfirm)
    protected void clickConfirm() {

    }

    /**
     * Each click handler checks its own box and unchecks the other two, so exactly one stays
     * checked after any tap. Tapping an already checked box, which the CheckBox itself toggles
     * off, leaves it checked because the handler sets it back to true.
     */
    @OnClick(R.id.cbWallet)
    protected void clickWalletPay() {
        cbWallet.setChecked(true);
        cbAlipay.setChecked(false);
        cbWechatPay.setChecked(false);
    }

    @OnClick(R.id.cbAlipay)
    protected void clickAlipay() {
        cbWallet.setChecked(false);
        cbAlipay.setChecked(true);
        cbWechatPay.setChecked(false);
    }

    @OnClick(R.id.cbWechatPay)
    protected void clickWechatPay() {
        cbWallet.setChecked(false);
        cbAlipay.setChecked(false);
        cbWechatPay.setChecked(true);
    }

}

/*
 * Lets the user change the payment password: it shows the stored account with its middle
 * characters masked, asks the presenter for an SMS code when the code button is tapped, and passes
 * the code and new password to the presenter on save. getCodeOK and saveOK are public callbacks:
 * the first starts a 60-second lockout of the code button, and the second confirms and closes the
 * screen. The timer's onTick and onFinish drive the button label during and after that lockout.
 */
package com.calsatro.ui.account.safety;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperButton;
import com.orhanobut.hawk.Hawk;
import com.calsatro.R;
import com.calsatro.cloud.mvpkit.nucleus5.factory.RequiresPresenter;
import com.calsatro.cloud.mvpkit.util.downtime.DownTimer;
import com.calsatro.cloud.mvpkit.util.downtime.DownTimerListener;
import com.calsatro.model.UserInfo;
import com.calsatro.ui.account.presenters.PayPasswordPresenter;
import com.calsatro.ui.base.BaseActivity;

@RequiresPresenter(PayPasswordPresenter.class)
public class PayPassWordActivity extends BaseActivity<PayPasswordPresenter>
        implements DownTimerListener {

    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.etCode)
    protected EditText etCode;
    @BindView(R.id.btnGetCode)
    protected SuperButton btnGetCode;
    @BindString(R.string.get_code)
    String getCode;
    @BindString(R.string.get_code_again)
    String getCodeAgain;
    @BindView(R.id.etPassword)
    protected EditText etPassword;
    /**
     * Created in initContentView with this activity as its listener, so onTick and onFinish update
     * the code button.
     */
    private DownTimer downTimer;
    private String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableNavBar = true;
        setContentView(R.layout.activity_pay_pass_word);
        initContentView();
    }

    private void initContentView() {
        topNavBarView.setTitleText("修改密码");
        topNavBarView.setRightText("保存");
        topNavBarView.setRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The code is checked before the password, so only the first missing field is
                // reported; the presenter is called only when both are non-empty.
                if (TextUtils.isEmpty(etCode.getText())) {
                    Toast.makeText(PayPassWordActivity.this, "请输入验证码", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(etPassword.getText())) {
                    Toast.makeText(PayPassWordActivity.this, "请输入新的支付密码", Toast.LENGTH_SHORT).show();
                } else {
                    getPresenter().setPayPassword(etCode.getText().toString().trim(), etPassword.getText().toString().trim());
                }
            }
        });

        downTimer = new DownTimer();
        downTimer.setListener(this);
        UserInfo userInfo = Hawk.get("user_info");
        phone = userInfo.getAccount();
        // Masks the characters at indices 3 to 6; for example, 13812345678 becomes 138****5678,
        // and an account of three characters or fewer is shown unmasked.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < phone.length(); i++) {
            char c = phone.charAt(i);
            if ((i >= 3 && i <= 6)) {
                sb.append('*');
            } else {
                sb.append(c);
            }
        }
        tvPhone.setText(sb.toString());
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division drops the fraction, so 59500 ms shows as 59.
        btnGetCode.setText("倒计时 " + String.valueOf(millisUntilFinished / 1000));
    }

    @Override
    public void onFinish() {
        btnGetCode.setText(getCodeAgain);
        btnGetCode.setEnabled(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // downTimer is assigned in initContentView, so this check only matters if the activity is
        // destroyed before that runs.
        if (downTimer != null) {
            downTimer.stopDown();
        }
    }

    @OnClick(R.id.btnGetCode)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnGetCode:
                getPresenter().getSmsCode();
                etCode.requestFocus();
                break;
        }
    }

    public void getCodeOK() {
        // Starts a 60000 ms countdown and disables the button, so no new code can be requested
        // until onFinish enables it again.
        downTimer.startDown(60000);
        btnGetCode.setEnabled(false);
    }

    public void saveOK() {
        Toast.makeText(this, "支付密码修改成功", Toast.LENGTH_SHORT).show();
        finish();
    }
}

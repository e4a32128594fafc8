/*
 * Phone-and-SMS-code login screen over a looping background video. On creation it tints the system
 * bars, wires the countdown timer and phone validation, and asks LoginPresenter for version info.
 * Button clicks send code and login requests to the presenter, which calls back getCodeOK,
 * LoginOK, setVersion or onRequestError. A successful code request starts a 60-second countdown
 * that keeps the get-code button disabled until onFinish; a successful login stores the token and
 * moves to the main activity.
 */
package com.calsatro.ui.login;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperButton;
import com.orhanobut.hawk.Hawk;
import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.calsatro.R;
import com.calsatro.cloud.mvpkit.nucleus5.factory.RequiresPresenter;
import com.calsatro.cloud.mvpkit.util.CommonUtils;
import com.calsatro.cloud.mvpkit.util.downtime.DownTimer;
import com.calsatro.cloud.mvpkit.util.downtime.DownTimerListener;
import com.calsatro.model.TokenInfo;
import com.calsatro.model.Version;
import com.calsatro.ui.base.BaseActivity;
import com.calsatro.utils.ActivityUtils;
import com.calsatro.utils.DialogHelper;
import com.calsatro.view.FullScreenVideoView;

@RequiresPresenter(LoginPresenter.class)
public class LoginActivity extends BaseActivity<LoginPresenter> implements DownTimerListener {

    @BindView(R.id.etPhone)
    protected EditText etPhone;
    @BindView(R.id.etCode)
    protected EditText etCode;
    @BindView(R.id.btnGetCode)
    protected SuperButton btnGetCode;
    @BindView(R.id.btnLogin)
    protected SuperButton btnLogin;
    @BindString(R.string.get_code)
    String getCode;
    @BindString(R.string.get_code_again)
    String getCodeAgain;
    /**
     * Created in initContentView and stopped in onDestroy; its ticks and finish arrive through
     * this activity's onTick and onFinish.
     */
    private DownTimer downTimer;
    @BindView(R.id.tvTerm)
    TextView tvTerm;
    @BindView(R.id.fsvvBg)
    FullScreenVideoView fsvvBG;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        initContentView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Video playback follows the lifecycle: resumed in onStart, started in onResume, paused in
        // onPause and released with stopPlayback in onStop.
        fsvvBG.resume();
    }

    @Override
    protected void onResume() {
        super.onResume();
        fsvvBG.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        fsvvBG.pause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        fsvvBG.stopPlayback();
    }

    private void initContentView() {
        // Translucent status is requested only on KitKat and later; the tint manager below then
        // applies a transparent tint to the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //透明状态栏
            setTranslucentStatus(true);
        }
        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintResource(R.color.transparent);// 通知栏所需颜色
        tintManager.setNavigationBarTintEnabled(true);

        downTimer = new DownTimer();
        downTimer.setListener(this);
        etPhone.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean isok = false;
                // 5 is the "next" IME action
                if (actionId == 5) {
                    // After trimming, this accepts 11 digits that begin with 1 and have 3, 4, 5,
                    // 7, 8 or 9 as the second digit; for example, 13812345678 passes and
                    // 12812345678 fails on its second digit.
                    if (!etPhone.getText().toString().trim().matches("[1][347589]\\d{9}")) {
                        etPhone.setError("请输入正确的手机号");
                        // Returning true consumes the Next action, so focus stays on the phone
                        // field while the error shows; a valid number returns false and default
                        // handling moves on.
                        isok = true;
                    }
                }
                return isok;
            }
        });
        //版本更新检测
        getPresenter().getVersion(CommonUtils.getVersionName());
        fsvvBG.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/2131230721"));
        // Restarting on completion makes the background video loop.
        fsvvBG.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                fsvvBG.start();
            }
        });
        fsvvBG.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
            }
        });

    }

    public void getCodeOK() {
        // 60000 ms gives a 60-second countdown, and the button stays disabled until onFinish
        // re-enables it, so a second code request cannot start in the meantime.
        downTimer.startDown(60000L);
        btnGetCode.setEnabled(false);
    }

    @OnClick({R.id.btnGetCode, R.id.btnLogin, R.id.tvTerm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnGetCode:
                // Focus moves to the code field at once, before the request has answered.
                getPresenter().getSmsCode(etPhone.getText().toString().trim());
                etCode.requestFocus();
                break;
            case R.id.btnLogin:
                // Neither field is checked locally before login; bad input only surfaces through
                // the presenter's error path to onRequestError.
                getPresenter().userLogin(etPhone.getText().toString().trim(),
                        etCode.getText().toString().trim(),
                        LoginActivity.this);
                break;
            case R.id.tvTerm:
                ActivityUtils.gotoWebActivity(this, "悦行服务条款",
                        "https://www.app.example/html/share/policyDetail.html");
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division shows whole seconds, so 59500 ms remaining displays 59.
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
        // The null check covers an activity destroyed before initContentView created the timer.
        if (downTimer != null) {
            downTimer.stopDown();
        }
    }

    public void LoginOK(TokenInfo tokenInfo) {
        // The token is persisted with Hawk under "key_token" before leaving, and finish removes
        // the login screen from the back stack.
        Hawk.put("key_token", tokenInfo);
        ActivityUtils.gotoMainActivity(this);
        finish();
    }

    public void setVersion(Version version) {
        // Any nonzero forceUpdate shows the update dialog; zero shows nothing.
        if (version.getForceUpdate() != 0) {
            DialogHelper updateDialog = new DialogHelper(LoginActivity.this);
            updateDialog.showUpdateInfo(version);
        }
    }
}

/*
 * Drives the start screens under Robolectric. Each test begins from JobTestSupport.start, which
 * clears the stored login and the RxBus state left by earlier tests. The screen the splash opens
 * depends on whether Hawk holds key_token. The login test reads the SMS code from the printed log,
 * and sending RxBus event 12 to a running main screen must start LoginActivity again.
 */
package com.calsatro.ui;

import android.widget.EditText;

import com.calsatro.JobTestSupport;
import com.calsatro.R;
import com.calsatro.event.RxBus;
import com.calsatro.model.TokenInfo;
import com.calsatro.ui.common.SplashActivity;
import com.calsatro.ui.login.LoginActivity;
import com.calsatro.ui.root.MainActivity;
import com.orhanobut.hawk.Hawk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.calsatro.JobTestSupport.next;
import static com.calsatro.JobTestSupport.started;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The start: the launcher, login with the printed SMS code, and an expired session. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() throws Exception {
        JobTestSupport.start();
    }

    @Test
    public void splashLeadsToLoginWithoutAToken() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        next(splash, LoginActivity.class);
        // Besides starting login, the splash must finish itself rather than stay underneath.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashLeadsToTheMainScreenWithAToken() throws Exception {
        JobTestSupport.login(JobTestSupport.MEMBER);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        next(splash, MainActivity.class);
    }

    @Test
    public void loginWithThePrintedCodeReachesTheMainScreen() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.etPhone)).setText(JobTestSupport.MEMBER);
        String code = JobTestSupport.smsCodeOf(JobTestSupport.MEMBER, () -> {
            login.findViewById(R.id.btnGetCode).performClick();
            // Waiting until the button is disabled keeps System.out captured until the code
            // request has run, so the printed code is in the log.
            JobTestSupport.waitFor(() -> !login.findViewById(R.id.btnGetCode).isEnabled());
            return null;
        });
        ((EditText) login.findViewById(R.id.etCode)).setText(code);
        login.findViewById(R.id.btnLogin).performClick();
        // The login screen finishing is the sign that login is done, and key_token is checked
        // straight after it.
        JobTestSupport.waitFor(login::isFinishing);

        assertNotNull(Hawk.<TokenInfo>get("key_token"));
        next(login, MainActivity.class);
    }

    @Test
    public void anExpiredSessionBringsTheLoginScreenBack() throws Exception {
        JobTestSupport.login(JobTestSupport.MEMBER);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RxBus.getInstance().send(12, null);
        JobTestSupport.settle();
        // started only checks the intent; the login screen is not brought up.
        started(main, LoginActivity.class);
    }
}

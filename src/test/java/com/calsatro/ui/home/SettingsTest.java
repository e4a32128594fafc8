/*
 * Robolectric tests for the login screen and the settings reached from the Me tab's gear.
 * openSettings logs in, opens the Me tab, waits for the stored profile, taps the gear and returns
 * the started SettingsActivity. Tests then walk into sub-screens with next and check toasts, Hawk
 * keys and server state read back through ServiceAPI. SMS codes are captured by smsCodeOf around
 * the action that requests them. Tests that change the profile or pay password use USER, so other
 * accounts keep their data.
 */
package com.calsatro.ui.home;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.calsatro.JobTestSupport;
import com.calsatro.R;
import com.calsatro.model.UserInfo;
import com.calsatro.service.ServiceAPI;
import com.calsatro.ui.account.AboutUsActivity;
import com.calsatro.ui.account.FeedbackActivity;
import com.calsatro.ui.account.SettingsActivity;
import com.calsatro.ui.account.UserInfoActivity;
import com.calsatro.ui.account.safety.PayPassWordActivity;
import com.calsatro.ui.account.safety.SafetyActivity;
import com.calsatro.ui.account.track.TrackActivity;
import com.calsatro.ui.common.WebActivity;
import com.calsatro.ui.login.LoginActivity;
import com.calsatro.ui.root.MainActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.orhanobut.hawk.Hawk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static com.calsatro.JobTestSupport.click;
import static com.calsatro.JobTestSupport.confirm;
import static com.calsatro.JobTestSupport.find;
import static com.calsatro.JobTestSupport.input;
import static com.calsatro.JobTestSupport.main;
import static com.calsatro.JobTestSupport.next;
import static com.calsatro.JobTestSupport.pickPhoto;
import static com.calsatro.JobTestSupport.text;
import static com.calsatro.JobTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A02: login, and the settings reached from the Me tab's gear. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /** A user of these tests only: its profile and pay password change. */
    private static final String USER = "13800002003";

    /**
     * Main screen opened by openSettings; the profile-edit test reads the Me tab's name from its
     * fourth fragment.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        // Starts each test without extra permissions.
        JobTestSupport.start();
    }

    /** Logs the user in, opens the Me tab once it has the profile, and taps its gear. */
    private SettingsActivity openSettings(String phone) throws Exception {
        main = main(phone);
        ((ViewGroup) ((ViewGroup) main.findViewById(R.id.homeTabLayout)).getChildAt(0)).getChildAt(3).performClick();
        // The gear is tapped only after Hawk holds the profile.
        waitFor(() -> Hawk.contains("user_info"));
        main.getSupportFragmentManager().getFragments().get(3).getView().findViewById(R.id.ivSetting).performClick();
        return next(main, SettingsActivity.class);
    }

    @Test
    public void loginCodeCountsDownSixtySeconds() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.etPhone)).setText(USER);
        // smsCodeOf runs the lambda, which taps the button and waits until it is disabled; the
        // lambda returns null because only the captured code matters.
        JobTestSupport.smsCodeOf(USER, () -> {
            click(login, R.id.btnGetCode);
            waitFor(() -> !login.findViewById(R.id.btnGetCode).isEnabled());
            return null;
        });
        // Thirty seconds in, the button still shows the countdown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertTrue(text(login, R.id.btnGetCode).startsWith("倒计时 "));
        // Another 31 seconds makes 61, past the sixty-second countdown, so the button is enabled
        // again with its retry label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertTrue(login.findViewById(R.id.btnGetCode).isEnabled());
        assertEquals(login.getString(R.string.get_code_again), text(login, R.id.btnGetCode));
    }

    @Test
    public void loginRefusesAWrongCode() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.etPhone)).setText(USER);
        String code = JobTestSupport.smsCodeOf(USER, () -> {
            click(login, R.id.btnGetCode);
            waitFor(() -> !login.findViewById(R.id.btnGetCode).isEnabled());
            return null;
        });
        ((EditText) login.findViewById(R.id.etCode)).setText(code + "0");
        click(login, R.id.btnLogin);
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A refused login stores no token.
        assertFalse(Hawk.contains("key_token"));
    }

    @Test
    public void loginTermsOpenInAWebPage() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.tvTerm);
        assertEquals("悦行服务条款", text(next(login, WebActivity.class), R.id.tvNavTitle));
    }

    @Test
    public void logOutClearsTheSession() throws Exception {
        SettingsActivity settings = openSettings(USER);
        click(settings, R.id.linLogOut);
        // Accepts the confirmation dialog before checking the logout result.
        confirm();
        JobTestSupport.settle();
        assertTrue(settings.isFinishing());
        assertFalse(Hawk.contains("key_token"));
        assertFalse(Hawk.contains("user_info"));
        // The main screen then starts the login screen.
        next(main, LoginActivity.class);
    }

    @Test
    public void editTheProfileWithANewAvatar() throws Exception {
        SettingsActivity settings = openSettings(USER);
        UserInfo idType = new UserInfo();
        idType.setCardType(2);
        // Sets card type 2 on the server before editing, and the test later expects cardType to
        // read 2.
        JobTestSupport.run(new ServiceAPI().updateUser(idType));
        click(settings, R.id.llUserInfo);
        UserInfoActivity profile = next(settings, UserInfoActivity.class);
        waitFor(() -> !text(profile, R.id.tvName).isEmpty());
        // The random suffix from 0 to 999 makes the new name likely to differ from one left by an
        // earlier run.
        String name = "湖边" + System.nanoTime() % 1000;
        input(profile.findViewById(R.id.linName), name);
        input(profile.findViewById(R.id.linId), "330106198002011234");
        click(profile, R.id.linBirth);
        // Accepts the birthday picker through its confirm button.
        click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class, "确定"));
        click(profile, R.id.linAvatar);
        pickPhoto(profile);
        click(profile, R.id.tvNavRight);
        waitFor(profile::isFinishing);

        UserInfo saved = JobTestSupport.run(new ServiceAPI().getUserInfo()).values().get(0).getData();
        assertEquals(name, saved.getNickName());
        // The uploaded avatar must come back as a .jpg URL under /files/.
        assertTrue(saved.getAvatarImage().matches("http://.*/files/.*\\.jpg"));
        // Fields are read by their JSON names from the Gson tree of the saved profile.
        JsonObject savedJson = new Gson().toJsonTree(saved).getAsJsonObject();
        assertEquals(2, savedJson.get("cardType").getAsInt());
        assertEquals("330106198002011234", savedJson.get("cardNumber").getAsString());
        // The expected birthday equals digits 7 to 14 of the id number entered above, 19800201.
        assertEquals("1980-02-01", savedJson.get("birthday").getAsString());
        TextView meName = main.getSupportFragmentManager().getFragments().get(3).getView().findViewById(R.id.tvName);
        // The Me tab must also show the new name.
        waitFor(() -> name.equals(meName.getText().toString()));
    }

    @Test
    public void changeThePayPasswordWithAnSmsCode() throws Exception {
        SettingsActivity settings = openSettings(USER);
        click(settings, R.id.llSafety);
        SafetyActivity safety = next(settings, SafetyActivity.class);
        click(safety, R.id.tvModifyPay);
        PayPassWordActivity pay = next(safety, PayPassWordActivity.class);
        // The phone is shown with its middle four digits masked.
        assertEquals("138****2003", text(pay, R.id.tvPhone));
        String code = JobTestSupport.smsCodeOf(USER, () -> {
            click(pay, R.id.btnGetCode);
            waitFor(() -> !pay.findViewById(R.id.btnGetCode).isEnabled());
            return null;
        });
        ((EditText) pay.findViewById(R.id.etCode)).setText(code);
        ((EditText) pay.findViewById(R.id.etPassword)).setText("246810");
        click(pay, R.id.tvNavRight);
        waitFor(pay::isFinishing);
        assertEquals("支付密码修改成功", ShadowToast.getTextOfLatestToast());
        // The pay account check returns no errors after the change.
        assertEquals(0, JobTestSupport.run(new ServiceAPI().checkPayAccount()).errorCount());
    }

    @Test
    public void payPasswordNeedsTheSmsCode() throws Exception {
        SettingsActivity settings = openSettings(USER);
        click(settings, R.id.llSafety);
        SafetyActivity safety = next(settings, SafetyActivity.class);
        click(safety, R.id.tvModifyPay);
        PayPassWordActivity pay = next(safety, PayPassWordActivity.class);
        ((EditText) pay.findViewById(R.id.etPassword)).setText("246810");
        click(pay, R.id.tvNavRight);
        // Without a code the screen shows a toast and stays open.
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        assertFalse(pay.isFinishing());
    }

    @Test
    public void clearTheCache() throws Exception {
        // A 4096-byte file is written before settings open so the cache size shows in K.
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "page.bin");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[4096]);
        }
        SettingsActivity settings = openSettings(JobTestSupport.MEMBER);
        waitFor(() -> text(settings, R.id.tvCache).endsWith("K"));
        click(settings, R.id.llClearCache);
        confirm();
        waitFor(() -> "暂无缓存".equals(text(settings, R.id.tvCache)));
        assertEquals("缓存清理成功", ShadowToast.getTextOfLatestToast());
        // Clearing the cache deletes the file itself.
        assertFalse(cached.exists());
    }

    @Test
    public void checkForUpdates() throws Exception {
        SettingsActivity settings = openSettings(JobTestSupport.MEMBER);
        click(settings, R.id.tvVersion);
        waitFor(() -> "已经是最新版本啦～".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aboutUsShowsTheVersion() throws Exception {
        SettingsActivity settings = openSettings(JobTestSupport.MEMBER);
        click(settings, R.id.llAboutUs);
        AboutUsActivity about = next(settings, AboutUsActivity.class);
        // The about text must contain the version string shown in settings.
        assertTrue(text(about, R.id.textView).contains(text(settings, R.id.tvVersion)));
    }

    @Test
    public void sendFeedbackWithAPhoto() throws Exception {
        SettingsActivity settings = openSettings(JobTestSupport.MEMBER);
        click(settings, R.id.llFeedback);
        FeedbackActivity feedback = next(settings, FeedbackActivity.class);
        ((EditText) feedback.findViewById(R.id.etContent)).setText("地图上的加油站位置不准");
        RecyclerView photos = feedback.findViewById(R.id.rvImage);
        // Idles the looper so the first image cell is laid out before its view holder is looked
        // up.
        shadowOf(Looper.getMainLooper()).idle();
        photos.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivImage).performClick();
        pickPhoto(feedback);
        // After one photo is picked the grid holds two items.
        assertEquals(2, photos.getAdapter().getItemCount());
        click(feedback, R.id.tvNavRight);
        waitFor(feedback::isFinishing);
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void feedbackNeedsAText() throws Exception {
        SettingsActivity settings = openSettings(JobTestSupport.MEMBER);
        click(settings, R.id.llFeedback);
        FeedbackActivity feedback = next(settings, FeedbackActivity.class);
        click(feedback, R.id.tvNavRight);
        // Sending without text shows a toast and keeps the screen open.
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
    }

    @Test
    public void trackPageShowsItsTitle() {
        // The track screen is built directly, without logging in.
        assertEquals("自驾轨迹", text(Robolectric.buildActivity(TrackActivity.class).setup().get(), R.id.tvNavTitle));
    }
}

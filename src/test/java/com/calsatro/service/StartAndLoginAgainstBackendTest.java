package com.calsatro.service;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.calsatro.backend.Backend;
import com.calsatro.backend.Store;
import com.calsatro.event.RxBus;
import com.calsatro.model.HomePageData;
import com.calsatro.model.HttpResult;
import com.calsatro.model.LinePublish;
import com.calsatro.model.TokenInfo;
import com.calsatro.model.UnreadMsg;
import com.calsatro.model.Version;
import com.google.gson.Gson;
import com.luck.picture.lib.entity.LocalMedia;
import com.orhanobut.hawk.Hawk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start and login path through ServiceAPI against the backend stand-in: SMS login, token
 * expiry and refresh, an unknown token, version check, home page and image upload.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StartAndLoginAgainstBackendTest {

    private static final String PHONE = "13800000001";

    @Before
    public void setUp() {
        Backend.startOnce();
        Hawk.init(RuntimeEnvironment.getApplication()).build();
        Hawk.deleteAll();
    }

    /** Runs the request to its end, idling the main looper it delivers on. */
    private static <T> TestObserver<T> run(Observable<T> request) throws InterruptedException {
        TestObserver<T> observer = request.test();
        for (int i = 0; i < 1000 && observer.completions() + observer.errorCount() == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return observer;
    }

    /** Asks for a code and reads it from the stand-in's log, as the user reads the SMS. */
    private static String smsCode(String phone) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setOut(new PrintStream(log, true, "UTF-8"));
        try {
            run(new ServiceAPI().getSmsCode(phone)).assertComplete();
        } finally {
            System.setOut(out);
        }
        Matcher code = Pattern.compile("SMS code for " + phone + ": (\\d{4,6})").matcher(log.toString("UTF-8"));
        assertTrue(code.find());
        return code.group(1);
    }

    private static TokenInfo login(String phone) throws Exception {
        String code = smsCode(phone);
        TokenInfo token = run(new ServiceAPI().userLogin(phone, code, RuntimeEnvironment.getApplication())).values().get(0).getData();
        Hawk.put("key_token", token);
        return token;
    }

    @Test
    public void loginFailsWithAWrongCodeAndSucceedsWithTheSmsCode() throws Exception {
        String code = smsCode(PHONE);
        run(new ServiceAPI().userLogin(PHONE, "0", RuntimeEnvironment.getApplication()))
                .assertError(e -> e instanceof ApiException && "验证码错误".equals(((ApiException) e).getErrMsg()));

        TestObserver<HttpResult<TokenInfo>> login = run(new ServiceAPI().userLogin(PHONE, code, RuntimeEnvironment.getApplication()));
        login.assertComplete();
        assertTrue(login.values().get(0).getData().getToken().startsWith("Bearer "));
    }

    @Test
    public void expiredTokenIsRefreshedAndTheRequestRepeated() throws Exception {
        long lifetime = Store.tokenLifetimeMillis;
        Store.tokenLifetimeMillis = 0;
        TokenInfo expired;
        try {
            expired = login(PHONE);
        } finally {
            Store.tokenLifetimeMillis = lifetime;
        }

        TestObserver<HttpResult<UnreadMsg>> unread = run(new ServiceAPI().getUnreadMsgCount());
        unread.assertComplete();
        assertEquals(1, unread.values().get(0).getData().getMessageCount());
        TokenInfo refreshed = Hawk.get("key_token");
        assertNotEquals(expired.getRealToken(), refreshed.getRealToken());
    }

    @Test
    public void unknownTokenClearsTheLoginAndAsksForANewOne() throws Exception {
        Hawk.put("key_token", new Gson().fromJson("{\"token\":\"never-issued\",\"refreshToken\":\"none\"}", TokenInfo.class));
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        List<Object> asked = new ArrayList<>();
        RxBus.withActivity(screen).setEvent(12).onNext(asked::add).create();

        run(new ServiceAPI().getUnreadMsgCount()).assertError(e -> ((ApiException) e).getErrCode() == 401);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, asked.size());
        assertNull(Hawk.get("key_token"));
    }

    @Test
    public void versionCheckAndHomePageOfTheLocatedCityComeBackBeforeLogin() throws Exception {
        Version old = run(new ServiceAPI().getVersion("0.5")).values().get(0).getData();
        assertEquals(1, old.getForceUpdate());
        assertFalse(old.getUrl().isEmpty());
        assertEquals(0, run(new ServiceAPI().getVersion("1.0")).values().get(0).getData().getForceUpdate());

        assertFalse(run(new ServiceAPI().getHomeBanner()).values().get(0).getData().isEmpty());
        HomePageData home = run(new ServiceAPI().getHomePageData("179")).values().get(0).getData();
        assertFalse(home.getClubLine().isEmpty());
        assertEquals("杭州市", home.getClubLine().get(0).getCityName());
        assertFalse(home.getHotCity().isEmpty());
    }

    @Test
    public void uploadedImageComesBackFromTheReturnedUrl() throws Exception {
        login(PHONE);
        byte[] picture = {(byte) 0xff, (byte) 0xd8, 1, 2, 3, (byte) 0xff, (byte) 0xd9};
        File file = File.createTempFile("picture", ".jpg");
        Files.write(file.toPath(), picture);
        LocalMedia media = new LocalMedia();
        media.setCompressPath(file.getPath());

        List<LinePublish.ImageEntity> images = run(new ServiceAPI().uploadImages(Collections.singletonList(media))).values().get(0).getData();
        try (Response image = new OkHttpClient().newCall(new Request.Builder().url(images.get(0).getImageUrl()).build()).execute()) {
            assertArrayEquals(picture, image.body().bytes());
        }
    }
}

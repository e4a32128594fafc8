package com.calsatro;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.bumptech.glide.Glide;
import com.calsatro.backend.Backend;
import com.calsatro.event.RxBus;
import com.calsatro.model.TokenInfo;
import com.calsatro.service.ServiceAPI;
import com.orhanobut.hawk.Hawk;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the job tests share: the backend stand-in (started once per JVM), a user's login as the
 * login screen stores it, waiting for the app's requests, and following a screen to the next.
 */
public final class JobTestSupport {
    /** Seed users: a club leader (type 2, club-1), a member without a club, a new user. */
    public static final String LEADER = "13800000001";
    public static final String MEMBER = "13800000002";

    private JobTestSupport() {
    }

    /**
     * Starts the backend stand-in and forgets any stored login, and what earlier tests of this JVM
     * left behind: the RxBus subscribers of their screens (never destroyed), ButterKnife's click
     * debounce, whose re-enabling post died with their looper, and Glide's image loads still queued
     * on that looper (they would hold every later load of the same picture).
     */
    public static void start() throws Exception {
        Backend.startOnce();
        Hawk.deleteAll();
        Field bus = RxBus.class.getDeclaredField("instance");
        bus.setAccessible(true);
        bus.set(null, null);
        Field clicks = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.setBoolean(null, true);
        Glide.tearDown();
    }

    /** Idles the main looper until the condition holds (the app's requests run on io threads). */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("timed out waiting");
    }

    /** Waits a little for whatever the screen has asked the backend, then idles. */
    public static void settle() throws Exception {
        for (int i = 0; i < 30; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** A tap as the user makes it, and what it posts run: ButterKnife takes one click per main looper turn. */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs a request to its end. */
    public static <T> TestObserver<T> run(Observable<T> request) throws Exception {
        TestObserver<T> observer = request.test();
        waitFor(() -> observer.completions() + observer.errorCount() > 0);
        return observer;
    }

    /** Runs the action while reading the stand-in's log, and gives the SMS code printed for the phone. */
    public static String smsCodeOf(String phone, Callable<?> action) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setOut(new PrintStream(log, true, "UTF-8"));
        try {
            action.call();
        } finally {
            System.setOut(out);
        }
        Matcher code = Pattern.compile("SMS code for " + phone + ": (\\d{4,6})").matcher(log.toString("UTF-8"));
        assertTrue("no SMS code printed", code.find());
        return code.group(1);
    }

    /** Logs the phone's user in through ServiceAPI and stores the token as LoginActivity does. */
    public static TokenInfo login(String phone) throws Exception {
        String code = smsCodeOf(phone, () -> run(new ServiceAPI().getSmsCode(phone)));
        TokenInfo token = run(new ServiceAPI().userLogin(phone, code, RuntimeEnvironment.getApplication())).values().get(0).getData();
        Hawk.put("key_token", token);
        return token;
    }

    /** The screen the activity started last, asserted to be of the class, brought up as the system would. */
    public static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }
}

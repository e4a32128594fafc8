/*
 * Runs ServiceAPI requests against the backend started by Backend.startOnce, with Hawk as the
 * token store that login writes and the requests read. Setting Store.tokenLifetimeMillis to 0
 * during login makes the issued token expired at once. Each test that changes the lifetime
 * restores it in a finally block, so later tests in the same JVM get normal tokens. The third test
 * plants a token the backend never issued and watches RxBus event 12.
 */
package com.calsatro.service;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.calsatro.backend.Backend;
import com.calsatro.backend.Store;
import com.calsatro.event.RxBus;
import com.calsatro.model.HttpResult;
import com.calsatro.model.TokenInfo;
import com.calsatro.model.UnreadMsg;
import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.observers.TestObserver;

import static com.calsatro.JobTestSupport.login;
import static com.calsatro.JobTestSupport.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The token path through ServiceAPI against the backend stand-in: an expired token is refreshed,
 * an unknown one clears the login.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StartAndLoginAgainstBackendTest {

    private static final String PHONE = "13800000001";

    @Before
    public void setUp() {
        Backend.startOnce();
        // Hawk is initialised here on the Robolectric application before deleteAll clears any
        // login left by earlier tests.
        Hawk.init(RuntimeEnvironment.getApplication()).build();
        Hawk.deleteAll();
    }

    @Test
    public void expiredTokenIsRefreshedAndTheRequestRepeated() throws Exception {
        long lifetime = Store.tokenLifetimeMillis;
        Store.tokenLifetimeMillis = 0;
        TokenInfo expired;
        try {
            // Only the login runs with lifetime 0. The refresh that follows uses the restored
            // lifetime, so the new token is valid.
            expired = login(PHONE);
        } finally {
            Store.tokenLifetimeMillis = lifetime;
        }

        TestObserver<HttpResult<UnreadMsg>> unread = run(new ServiceAPI().getUnreadMsgCount());
        unread.assertComplete();
        // The request completes with one unread message, and the stored token has changed. This
        // shows a refresh happened and the request was repeated.
        assertEquals(1, unread.values().get(0).getData().getMessageCount());
        TokenInfo refreshed = Hawk.get("key_token");
        assertNotEquals(expired.getRealToken(), refreshed.getRealToken());
    }

    @Test
    public void aTokenStillExpiredAfterItsRefreshEndsTheRequest() throws Exception {
        long lifetime = Store.tokenLifetimeMillis;
        Store.tokenLifetimeMillis = 0;
        try {
            login(PHONE);
            // Here the refresh also runs with lifetime 0, so the new token is expired too. The
            // request then ends with ApiException code 400 instead of refreshing again.
            run(new ServiceAPI().getUnreadMsgCount()).assertError(e -> ((ApiException) e).getErrCode() == 400);
        } finally {
            Store.tokenLifetimeMillis = lifetime;
        }
    }

    @Test
    public void unknownTokenClearsTheLoginAndAsksForANewOne() throws Exception {
        Hawk.put("key_token", new Gson().fromJson("{\"token\":\"never-issued\",\"refreshToken\":\"none\"}", TokenInfo.class));
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        List<Object> asked = new ArrayList<>();
        // Subscribing needs a live activity, so a bare Activity is set up only to hold the
        // event-12 subscriber.
        RxBus.withActivity(screen).setEvent(12).onNext(asked::add).create();

        run(new ServiceAPI().getUnreadMsgCount()).assertError(e -> ((ApiException) e).getErrCode() == 401);
        // The event reaches the subscriber only after the main looper runs. Exactly one event and
        // an emptied key_token are expected after the 401.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, asked.size());
        assertNull(Hawk.get("key_token"));
    }
}

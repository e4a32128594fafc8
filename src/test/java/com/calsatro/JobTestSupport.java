package com.calsatro;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.calsatro.backend.Backend;
import com.calsatro.event.RxBus;
import com.calsatro.model.TokenInfo;
import com.calsatro.service.ServiceAPI;
import com.calsatro.ui.base.BaseAdapter;
import com.calsatro.ui.root.MainActivity;
import com.luck.picture.lib.PictureSelectorActivity;
import com.orhanobut.hawk.Hawk;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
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
 * login screen stores it, waiting for the app's requests, following a screen to the next, and the
 * user's taps, texts, list rows, dialogs and picked pictures as the job tests drive them.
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
     * on that looper (they would hold every later load of the same picture). The user allows the
     * permissions given.
     */
    public static void start(String... allowed) throws Exception {
        Backend.startOnce();
        Hawk.deleteAll();
        Field bus = RxBus.class.getDeclaredField("instance");
        bus.setAccessible(true);
        bus.set(null, null);
        Field clicks = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.setBoolean(null, true);
        Glide.tearDown();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(allowed);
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

    public static void click(Activity screen, int id) {
        click(screen.findViewById(id));
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** The row of the list at the position, scrolled to. */
    public static View row(RecyclerView list, int position) throws Exception {
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The shown row of the list that has a text view reading the text. */
    public static View row(RecyclerView list, String text) throws Exception {
        List<View> found = new ArrayList<>();
        waitFor(() -> {
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
                list.scrollToPosition(i);
                shadowOf(Looper.getMainLooper()).idle();
                RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
                ArrayList<View> views = new ArrayList<>();
                if (holder != null) {
                    holder.itemView.findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
                }
                if (!views.isEmpty()) {
                    found.add(holder.itemView);
                    return true;
                }
            }
            return false;
        });
        return found.get(0);
    }

    /** The ids of the rows a list holds (each row model has getId()). */
    public static List<String> ids(RecyclerView list) throws Exception {
        List<String> ids = new ArrayList<>();
        for (Object item : ((BaseAdapter<?>) list.getAdapter()).getAllItems()) {
            ids.add((String) item.getClass().getMethod("getId").invoke(item));
        }
        return ids;
    }

    /** The first view of the class (with the text, if given) under the root. */
    public static <V extends View> V find(View root, Class<V> type, String text) {
        if (type.isInstance(root) && (text == null || text.equals(((TextView) root).getText().toString()))) {
            return type.cast(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            V found = find(((ViewGroup) root).getChildAt(i), type, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The dialog shown last, once what the tap posted has run. */
    public static MaterialDialog dialog() {
        shadowOf(Looper.getMainLooper()).idle();
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    /** Taps the positive button of the dialog shown last. */
    public static void confirm() {
        click(dialog().getActionButton(DialogAction.POSITIVE));
    }

    /** Opens the input dialog of the view, types the value and confirms. */
    public static void input(View opener, String value) {
        click(opener);
        dialog().getInputEditText().setText(value);
        confirm();
    }

    /** Puts a picture in the device's gallery, picks it in the picker the screen opened and hands it back. */
    public static void pickPhoto(Activity from) throws Exception {
        File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        dcim.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dcim, "lake.png"))) {
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES");
        Intent request = shadowOf(from).getNextStartedActivity();
        PictureSelectorActivity picker = Robolectric.buildActivity(PictureSelectorActivity.class, request).setup().get();
        GridView grid = find(picker.getWindow().getDecorView(), GridView.class, null);
        waitFor(() -> grid.getAdapter().getCount() > 0);
        grid.performItemClick(null, 0, 0);
        // A multiple pick is confirmed with the bar's 确定(n/max); a single pick returns at once.
        View confirm = ((ViewGroup) ((ViewGroup) grid.getParent().getParent()).getChildAt(0)).getChildAt(2);
        if (confirm.getVisibility() == View.VISIBLE) {
            click(confirm);
        }
        waitFor(picker::isFinishing);
        shadowOf(from).receiveResult(request, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
    }

    /** Puts the Baidu Map app on the device, which navigation hands the route to. */
    public static void installBaiduMap() {
        ComponentName map = new ComponentName("com.baidu.BaiduMap", "com.baidu.BaiduMap.Main");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(map);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(map, launcher);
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

    /** Logs the phone's user in and brings up the main screen. */
    public static MainActivity main(String phone) throws Exception {
        login(phone);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The screen's fragment of the class. */
    public static <F extends Fragment> F fragment(FragmentActivity screen, Class<F> type) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The screen the activity started last, asserted to be of the class, not brought up. */
    public static Intent started(Activity from, Class<?> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The screen the activity started last, asserted to be of the class, brought up as the system would. */
    public static <T extends Activity> T next(Activity from, Class<T> screen) {
        return Robolectric.buildActivity(screen, started(from, screen)).setup().get();
    }
}

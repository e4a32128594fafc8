/*
 * Robolectric tests of the app's main screen, MainActivity. Before each test, setUp grants fine
 * location and logs in as MEMBER. Each test then builds MainActivity and drives one part of it:
 * the version dialog, the tab strip, deep-link intents, an opened push notification, a home banner
 * or a menu cell. Results are read from Robolectric shadows: the latest dialog, the next started
 * activity, a WebView's last loaded URL and the title text of the opened screen.
 */
package com.calsatro.ui.home;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.calsatro.JobTestSupport;
import com.calsatro.R;
import com.calsatro.model.Banner;
import com.calsatro.service.ServiceAPI;
import com.calsatro.ui.common.ContainerActivity;
import com.calsatro.ui.common.PendingActivity;
import com.calsatro.ui.common.SplashActivity;
import com.calsatro.ui.common.WebActivity;
import com.calsatro.ui.root.MainActivity;
import com.calsatro.ui.travelLineDetail.TravelLineDetailActivity;
import com.calsatro.utils.MyReceiver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static com.calsatro.JobTestSupport.confirm;
import static com.calsatro.JobTestSupport.dialog;
import static com.calsatro.JobTestSupport.next;
import static com.calsatro.JobTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** A01: the shell: launch and version check, tabs, deep links, push, web pages, coming-soon pages. */
@RunWith(RobolectricTestRunner.class)
public class ShellTest {

    /**
     * The Robolectric application; tests use it to change the package info, send the push
     * broadcast and read the activity started from outside an activity.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Granted before any MainActivity is built, so the activity built in each test finds fine
        // location already allowed.
        JobTestSupport.start(Manifest.permission.ACCESS_FINE_LOCATION);
        // Every test in this class runs as the logged-in MEMBER account.
        JobTestSupport.login(JobTestSupport.MEMBER);
    }

    @Test
    public void launchWithAnOldVersionOffersTheUpdate() throws Exception {
        // Lowering the installed versionName through the mutable package info makes the app older
        // than the version the check compares against, so the update dialog appears; the
        // latest-version test leaves this untouched and expects no dialog.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "0.9.5";
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The version check finishes after setup returns, so the test polls for a MaterialDialog
        // instead of asserting at once.
        JobTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        assertEquals("更新", dialog().getTitleView().getText().toString());
        // Confirming the update must start an ACTION_VIEW for the store page of this package id,
        // checked on the next started activity.
        confirm();
        Intent market = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=com.calsatro", market.getDataString());
    }

    @Test
    public void theStoreButtonWithoutAStoreAppLeavesTheAppRunning() throws Exception {
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "0.9.5";
        // With checkActivities(true), Robolectric throws ActivityNotFoundException when no
        // activity resolves the store intent, so confirming runs into a missing store app;
        // MainActivity must still not be finishing afterwards.
        shadowOf(app).checkActivities(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        JobTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        confirm();
        assertFalse(main.isFinishing());
    }

    @Test
    public void launchWithTheLatestVersionShowsNoUpdate() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        // Pending work runs first, so a late version dialog would still be caught by the null
        // check.
        JobTestSupport.settle();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void switchTheFourTabs() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pages = main.findViewById(R.id.homeViewPager);
        // The tab layout's first child is the strip that holds the tab views, so its children are
        // the tabs by index.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.homeTabLayout)).getChildAt(0);
        // The order 1, 2, 3, 0 makes every click change the page: starting on tab 0, a first click
        // on 0 would pass without switching, and ending on 0 checks going back.
        for (int tab : new int[]{1, 2, 3, 0}) {
            tabs.getChildAt(tab).performClick();
            assertEquals(tab, pages.getCurrentItem());
        }
    }

    @Test
    public void openADeepLink() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("calsatro://travelLine?id=line-1"));
        assertEquals(MainActivity.class.getName(), app.getPackageManager().resolveActivity(link, 0).activityInfo.name);
        // newIntent hands the link to the running activity, as a second launch into it would,
        // rather than building a new one.
        main.newIntent(link);
        // The id query parameter of the link must reach TravelLineDetailActivity as its id extra.
        assertEquals("line-1", next(main.get(), TravelLineDetailActivity.class).getIntent().getStringExtra("id"));
    }

    @Test
    public void aDeepLinkWithoutAHostOpensNothing() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // "calsatro:/travelLine" has a path but no host, and "calsatro:travelLine" is an opaque
        // URI; after both, no activity may have been started.
        main.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("calsatro:/travelLine?id=line-1")));
        main.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("calsatro:travelLine")));
        assertNull(shadowOf(main.get()).getNextStartedActivity());
    }

    @Test
    public void openAPushNotification() {
        Intent opened = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
                .putExtra("cn.jpush.android.EXTRA", "{\"msgType\":6,\"id\":\"line-1\"}");
        // Checks that the manifest registers MyReceiver for the push-opened action before the
        // broadcast is sent.
        assertEquals(MyReceiver.class.getName(), app.getPackageManager().queryBroadcastReceivers(opened, 0).get(0).activityInfo.name);
        app.sendBroadcast(opened);
        // Broadcasts are delivered on the main looper, so it is idled to let MyReceiver run.
        shadowOf(Looper.getMainLooper()).idle();
        Intent launch = shadowOf(app).getNextStartedActivity();
        // Opening the push goes through SplashActivity, which leads to MainActivity and then to
        // the ContainerActivity checked below.
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        MainActivity main = next(Robolectric.buildActivity(SplashActivity.class, launch).setup().get(), MainActivity.class);
        ContainerActivity apply = next(main, ContainerActivity.class);
        // A push of msgType 6 must arrive at the container as ExtraType 105, with the line id
        // passed through unchanged.
        assertEquals(105, apply.getIntent().getIntExtra("ExtraType", 0));
        assertEquals("line-1", apply.getIntent().getStringExtra("id"));
    }

    @Test
    public void viewAWebPage() throws Exception {
        // The banners are fetched from the server directly, so the expected title and URL come
        // from the same data the home page shows.
        List<Banner> list = JobTestSupport.run(new ServiceAPI().getHomeBanner()).values().get(0).getData();
        int web = 0;
        // Finds the first banner of type 7, the one the test expects to open WebActivity; if none
        // exists, get throws IndexOutOfBoundsException and the test fails.
        while (list.get(web).getType() != 7) {
            web++;
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View home = main.getSupportFragmentManager().getFragments().get(0).getView();
        // The banner ViewPager is the first child of the vpRecommend view.
        ViewPager banners = (ViewPager) ((ViewGroup) home.findViewById(R.id.vpRecommend)).getChildAt(0);
        // The banner adapter is set after the banners load, so the test waits for it.
        JobTestSupport.waitFor(() -> banners.getAdapter() != null);
        ((View) banners.getAdapter().instantiateItem(banners, web)).performClick();
        // instantiateItem builds the page view of that banner index, and clicking it must open
        // WebActivity.
        WebActivity page = next(main, WebActivity.class);
        assertEquals(list.get(web).getTitle(), text(page, R.id.tvNavTitle));
        // The page must load the banner's link URL and show its title in the nav bar.
        assertEquals(list.get(web).getLinkUrl(), shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void seeTheComingSoonPage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Fragment 0 is the home tab's page; fragment 3 below is the Me tab's.
        View home = main.getSupportFragmentManager().getFragments().get(0).getView();
        ((ViewGroup) home.findViewById(R.id.menuGrid)).getChildAt(1).performClick();
        // The second home menu cell opens PendingActivity with this title.
        assertEquals("管家服务", text(next(main, PendingActivity.class), R.id.tvNavTitle));
        // The fifth cell of the Me tab's grid opens a second PendingActivity with its own title.
        View me = main.getSupportFragmentManager().getFragments().get(3).getView();
        ((ViewGroup) me.findViewById(R.id.gvGridMenu)).getChildAt(4).performClick();
        assertEquals("自驾游轨迹", text(next(main, PendingActivity.class), R.id.tvNavTitle));
    }
}

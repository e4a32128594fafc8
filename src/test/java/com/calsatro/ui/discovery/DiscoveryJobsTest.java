/*
 * Walks the discovery screens reached from the home tab: hot themes, hot cities and their resource
 * lists, and iJia road books with their club lines. prepare, which other tests can reuse, grants
 * the location permission and signs in as a plain member; home waits until the located city's
 * hot-city list has rows. ids reads each adapter item's id by reflection, so assertions compare
 * list contents without casting to each row model. Several tests recreate a screen and count
 * fragments, to check that a turned screen keeps only one list.
 */
package com.calsatro.ui.discovery;

import android.Manifest;
import android.content.Intent;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.calsatro.JobTestSupport;
import com.calsatro.R;
import com.calsatro.model.LineEntity;
import com.calsatro.model.ViewSpotItem;
import com.calsatro.ui.base.recycler.RecyclerFragment;
import com.calsatro.ui.common.CommonDetailActivity;
import com.calsatro.ui.common.SelectCityActivity;
import com.calsatro.ui.diy.apply.ApplyActivity;
import com.calsatro.ui.homepage.hotCity.CityResourceActivity;
import com.calsatro.ui.homepage.hotCity.CityResourceFragment;
import com.calsatro.ui.homepage.hotCity.HotCityActivity;
import com.calsatro.ui.homepage.hotTheme.HotThemeActivity;
import com.calsatro.ui.homepage.hotTheme.HotThemeListFragment;
import com.calsatro.ui.ijia.IJiaDetailActivity;
import com.calsatro.ui.ijia.IJiaPagerActivity;
import com.calsatro.ui.ijia.IjiaViewSpotListFragment;
import com.calsatro.ui.ijia.clubLine.ClubLineActivity;
import com.calsatro.ui.ijia.clubLine.ClubLineListFragment;
import com.calsatro.ui.root.MainActivity;
import com.calsatro.ui.travelLineDetail.TravelLineDetailActivity;
import com.calsatro.ui.travelShare.ShareDetailActivity;
import com.orhanobut.hawk.Hawk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static com.calsatro.JobTestSupport.click;
import static com.calsatro.JobTestSupport.dialog;
import static com.calsatro.JobTestSupport.next;
import static com.calsatro.JobTestSupport.row;
import static com.calsatro.JobTestSupport.started;
import static com.calsatro.JobTestSupport.text;
import static com.calsatro.JobTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A04: hot themes, hot cities and iJia road books, reached from the home tab. */
@RunWith(RobolectricTestRunner.class)
public class DiscoveryJobsTest {

    @Before
    public void setUp() throws Exception {
        prepare();
    }

    /** A member logged in and the location allowed. */
    static void prepare() throws Exception {
        // The location permission is granted at start, because the home tab's content depends on
        // the located city.
        JobTestSupport.start(Manifest.permission.ACCESS_FINE_LOCATION);
        JobTestSupport.login(JobTestSupport.MEMBER);
    }

    /** The home tab, once the location has come and the located city's home page is shown. */
    static MainActivity home() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView cities = main.findViewById(R.id.rvHotCity);
        // A non-empty hot-city list shows that the location arrived and the home page loaded.
        waitFor(() -> cities.getChildCount() > 0);
        return main;
    }

    /** The ids of the rows a list shows (each row model has getId()). */
    static List<String> ids(RecyclerFragment<?, ?> list) throws Exception {
        List<String> ids = new ArrayList<>();
        for (Object item : list.getAdapter().getAllItems()) {
            // Each item must have a public getId that returns a String, or reflection throws.
            ids.add((String) item.getClass().getMethod("getId").invoke(item));
        }
        return ids;
    }

    private static RecyclerFragment<?, ?> page(ViewPager pager, int position) {
        // Assumes every page of the pager is a RecyclerFragment.
        return (RecyclerFragment<?, ?>) ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(position);
    }

    private static HotCityActivity hangzhou() throws Exception {
        MainActivity main = home();
        // Row 0 of the hot cities is the located city, whose name the city-page test checks.
        click(row(main.findViewById(R.id.rvHotCity), 0));
        HotCityActivity city = next(main, HotCityActivity.class);
        // The city page fills its name after loading, so callers get a loaded page.
        waitFor(() -> text(city, R.id.tvName).length() > 0);
        return city;
    }

    @Test
    public void themeTabsShowTheThemesLinesAndSearchLeadsToALine() throws Exception {
        MainActivity main = home();
        click(row(main.findViewById(R.id.rvHotTheme), 0));
        HotThemeActivity themes = next(main, HotThemeActivity.class);
        ViewPager pager = themes.findViewById(R.id.viewPager);
        // The adapter is set only after the themes load, hence the null check before the count.
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);
        assertEquals(0, pager.getCurrentItem());
        HotThemeListFragment tab = (HotThemeListFragment) page(pager, 0);
        waitFor(() -> ids(tab).contains("line-1") && ids(tab).contains("line-3"));
        assertFalse(ids(tab).contains("line-2"));

        EditText search = themes.findViewById(R.id.etSearch);
        search.setText("黄山");
        // Search runs from the keyboard's search action, not from a button.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> ids(tab).equals(Collections.singletonList("line-3")));
        click(row(tab.getRecyclerView(), 0));
        assertEquals("line-3", started(themes, TravelLineDetailActivity.class).getStringExtra("id"));
    }

    @Test
    public void theThemeTappedOnTheHomeTabIsPreselected() throws Exception {
        MainActivity main = home();
        // Tapping the second theme opens the screen already on page 1.
        click(row(main.findViewById(R.id.rvHotTheme), 1));
        ViewPager pager = next(main, HotThemeActivity.class).findViewById(R.id.viewPager);
        waitFor(() -> pager.getAdapter() != null);
        assertEquals(1, pager.getCurrentItem());
        waitFor(() -> ids(page(pager, 1)).contains("line-2"));
    }

    @Test
    public void hotCityPageShowsTheCityAndSwitchesToAnother() throws Exception {
        HotCityActivity city = hangzhou();
        assertEquals("杭州市\nhangzhou", text(city, R.id.tvName));
        // The city has two pictures in its image list.
        assertEquals(2, ((RecyclerView) city.findViewById(R.id.rvImage)).getAdapter().getItemCount());

        city.findViewById(R.id.btnSwitchCity).performClick();
        SelectCityActivity select = next(city, SelectCityActivity.class);
        RecyclerView provinces = select.findViewById(R.id.rvProvince);
        // Province 1, then its first city, opens that city's page.
        click(row(provinces, 1));
        click(row(select.findViewById(R.id.rvCity), 0));
        HotCityActivity other = next(select, HotCityActivity.class);
        waitFor(() -> text(other, R.id.tvName).length() > 0);
        assertEquals("黄山市\nhuangshan", text(other, R.id.tvName));
    }

    @Test
    public void cityTabsShowComingAndFinishedLinesAndTheNotes() throws Exception {
        HotCityActivity city = hangzhou();
        ViewPager pager = city.findViewById(R.id.viewPager);
        // The city page opens on tab 1, the coming lines.
        assertEquals(1, pager.getCurrentItem());
        waitFor(() -> ids(page(pager, 1)).contains("line-1"));
        // The coming-lines count label equals the number of rows loaded in tab 1.
        assertEquals(text(city, R.id.tvRecentNum), String.valueOf(ids(page(pager, 1)).size()));
        assertFalse(ids(page(pager, 1)).contains("line-2"));

        // The history button switches the pager to tab 0, which lists finished lines.
        city.findViewById(R.id.linHistoryLine).performClick();
        assertEquals(0, pager.getCurrentItem());
        waitFor(() -> ids(page(pager, 0)).contains("line-2"));
        assertEquals(text(city, R.id.tvHistoryNum), String.valueOf(ids(page(pager, 0)).size()));

        // Lets earlier loads finish before the share tab is opened.
        JobTestSupport.settle();
        city.findViewById(R.id.linShare).performClick();
        assertEquals(2, pager.getCurrentItem());
        waitFor(() -> ids(page(pager, 2)).contains("share-1"));
        assertEquals(text(city, R.id.tvShareNum), String.valueOf(ids(page(pager, 2)).size()));
        // The row index comes from the ids, so row order does not matter.
        click(row(page(pager, 2).getRecyclerView(), ids(page(pager, 2)).indexOf("share-1")));
        assertEquals("share-1", started(city, ShareDetailActivity.class).getStringExtra("ExtraTravelShareId"));
    }

    @Test
    public void cityResourcesListEachTypeAndSearchLeadsToThePlace() throws Exception {
        HotCityActivity city = hangzhou();
        int[] buttons = {R.id.btnHotel, R.id.btnViewSpot, R.id.btnProduct, R.id.btnRestaurant};
        // Button i lists places of type i plus 2: hotels at index 0 have type 2 and restaurants at
        // index 3 have type 5.
        String[] seen = {"ht-1", "vs-1", "it-1", "rs-1"};
        CityResourceActivity resources = null;
        for (int i = 0; i < buttons.length; i++) {
            // Settles before each tap, so the previous resource screen's work is done.
            JobTestSupport.settle();
            city.findViewById(buttons[i]).performClick();
            resources = next(city, CityResourceActivity.class);
            RecyclerFragment<?, ?> list = (CityResourceFragment) resources.getSupportFragmentManager().findFragmentById(R.id.container);
            String id = seen[i];
            waitFor(() -> ids(list).contains(id));
            for (Object place : list.getAdapter().getAllItems()) {
                assertEquals(i + 2, ((ViewSpotItem.ListEntity) place).getType());
            }
        }
        // After the loop, resources holds the last screen opened, the restaurant list.
        CityResourceFragment restaurants = (CityResourceFragment) resources.getSupportFragmentManager().findFragmentById(R.id.container);
        ((EditText) resources.findViewById(R.id.etSearch)).setText("鱼头");
        resources.findViewById(R.id.tvSearch).performClick();
        waitFor(() -> ids(restaurants).equals(Collections.singletonList("rs-2")));
        // A pull to refresh keeps the search.
        restaurants.loadFirstPageData(false);
        // Waits for the refresh to end before checking that the search filter still applies.
        waitFor(() -> !restaurants.mRefreshLayout.isRefreshing());
        assertEquals(Collections.singletonList("rs-2"), ids(restaurants));
        click(row(restaurants.getRecyclerView(), 0));
        CommonDetailActivity detail = next(resources, CommonDetailActivity.class);
        waitFor(() -> "千岛湖鱼头馆".equals(text(detail, R.id.tvName)));
    }

    @Test
    public void cityResourcesStayOneListWhenTheScreenTurns() throws Exception {
        HotCityActivity city = hangzhou();
        city.findViewById(R.id.btnHotel).performClick();
        // Builds the screen from the intent that was started, so it can be recreated under test
        // control.
        ActivityController<CityResourceActivity> screen = Robolectric.buildActivity(CityResourceActivity.class,
                started(city, CityResourceActivity.class)).setup();
        screen.recreate();
        assertEquals(1, screen.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CityResourceFragment).count());
        CityResourceFragment hotels = (CityResourceFragment) screen.get().getSupportFragmentManager().findFragmentById(R.id.container);
        waitFor(() -> ids(hotels).contains("ht-1"));
    }

    @Test
    public void navigateToTheCityFromTheCurrentLocation() throws Exception {
        // With a map app installed, tapping locate starts a route intent instead of doing nothing.
        JobTestSupport.installBaiduMap();
        HotCityActivity city = hangzhou();
        JobTestSupport.settle();
        // No activity starts before locate is tapped.
        assertNull(shadowOf(city).getNextStartedActivity());

        city.findViewById(R.id.ivLocate).performClick();
        waitFor(() -> shadowOf(city).peekNextStartedActivity() != null);
        String route = shadowOf(city).getNextStartedActivity().getData().toString();
        assertTrue(route, route.startsWith("baidumap://map/direction"));
        // The route text must hold the expected coordinate strings, the second written with the
        // comma URL-encoded as %2C.
        assertTrue(route, route.contains("30.2741") && route.contains("30.274%2C120.155"));

        city.findViewById(R.id.btnSwitchCity).performClick();
        SelectCityActivity select = next(city, SelectCityActivity.class);
        // Province 0, city 1 leads to a second city with its own destination.
        click(row(select.findViewById(R.id.rvProvince), 0));
        click(row(select.findViewById(R.id.rvCity), 1));
        HotCityActivity ningbo = next(select, HotCityActivity.class);
        waitFor(() -> "宁波市\nningbo".equals(text(ningbo, R.id.tvName)));
        ningbo.findViewById(R.id.ivLocate).performClick();
        waitFor(() -> shadowOf(ningbo).peekNextStartedActivity() != null);
        route = shadowOf(ningbo).getNextStartedActivity().getData().toString();
        assertTrue(route, route.contains("29.868%2C121.544"));
    }

    @Test
    public void ijiaRoadBookPagerOpensASpotFromItsDialog() throws Exception {
        MainActivity main = home();
        // Row 1 of the road books opens the pager.
        click(row(main.findViewById(R.id.rvIJia), 1));
        IJiaPagerActivity pager = next(main, IJiaPagerActivity.class);
        RecyclerView spots = pager.findViewById(R.id.rvViewspot);
        waitFor(() -> spots.getAdapter().getItemCount() == 1);
        ViewPager pages = pager.findViewById(R.id.ultraViewpager);
        // The pager starts on item 1.
        assertEquals(1, pages.getCurrentItem());

        for (int i = 0; i < pages.getChildCount(); i++) {
            // The page to tap is found by its name, since the pager holds only some pages as
            // children.
            if ("黄山两日".equals(text(pages.getChildAt(i), R.id.tvName))) {
                pages.getChildAt(i).performClick();
            }
        }
        // Tapping a page shows the spot list as a fragment under the tag ijia.
        IjiaViewSpotListFragment dialog = (IjiaViewSpotListFragment) pager.getSupportFragmentManager().findFragmentByTag("ijia");
        RecyclerView dialogSpots = dialog.getView().findViewById(R.id.rvViewspot);
        click(row(dialogSpots, 0));
        IJiaDetailActivity detail = next(pager, IJiaDetailActivity.class);
        assertEquals("黄山风景区", text(detail, R.id.tvName));
        // The road book's title is carried on to the detail screen.
        assertEquals("黄山两日", detail.getIntent().getStringExtra("title"));
    }

    private static ClubLineListFragment clubLines(ClubLineActivity screen) throws Exception {
        ClubLineListFragment list = (ClubLineListFragment) screen.getSupportFragmentManager().findFragmentById(R.id.container);
        waitFor(() -> ids(list).contains("line-1"));
        return list;
    }

    private static ClubLineActivity clubLineScreen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClubLineActivity.class).putExtra("id", "ijia-1");
        return Robolectric.buildActivity(ClubLineActivity.class, intent).setup().get();
    }

    @Test
    public void clubLinesOfARoadBookOpenALineAndLetAClubMemberSignUp() throws Exception {
        // Signs in as the leader, a club member, and builds the main screen so user_info is
        // cached.
        JobTestSupport.login(JobTestSupport.LEADER);
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> Hawk.get("user_info") != null);
        ClubLineActivity screen = clubLineScreen();
        ClubLineListFragment list = clubLines(screen);
        for (Object line : list.getAdapter().getAllItems()) {
            // Every line in a road book's club list has type 0.
            assertEquals(0, ((LineEntity.ListEntity) line).type);
        }
        int row = ids(list).indexOf("line-1");
        click(row(list.getRecyclerView(), row));
        assertEquals("line-1", started(screen, TravelLineDetailActivity.class).getStringExtra("id"));

        // The sign-up button is shown on the row for a club member and opens the application
        // screen.
        View join = row(list.getRecyclerView(), row).findViewById(R.id.btnJoin);
        assertEquals(View.VISIBLE, join.getVisibility());
        join.performClick();
        assertEquals("line-1", started(screen, ApplyActivity.class).getStringExtra("id"));
    }

    @Test
    public void roadBookClubLinesStayOneListWhenTheScreenTurns() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClubLineActivity.class).putExtra("id", "ijia-1");
        ActivityController<ClubLineActivity> screen = Robolectric.buildActivity(ClubLineActivity.class, intent).setup();
        clubLines(screen.get());
        // Recreating must not add a second list fragment, and the list must load again afterwards.
        screen.recreate();
        assertEquals(1, screen.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ClubLineListFragment).count());
        clubLines(screen.get());
    }

    @Test
    public void signingUpForARoadBookLineWithoutAClubAsksToJoinOne() throws Exception {
        // Uses setUp's member account, which is in no club.
        ClubLineListFragment list = clubLines(clubLineScreen());
        int row = ids(list).indexOf("line-1");
        row(list.getRecyclerView(), row).findViewById(R.id.btnJoin).performClick();
        // Signing up without a club opens a dialog asking to join one, and no application screen
        // starts.
        assertEquals("您还未加入自驾游俱乐部,加入俱乐部后才可继续报名", dialog().getContentView().getText().toString());
    }
}

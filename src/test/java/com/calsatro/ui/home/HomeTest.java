/*
 * Robolectric tests that drive the main screen's home tab against the live service. Each test logs
 * a user in, waits until the home tab shows the located city and a non-empty club-line list, then
 * taps views and checks which activity each tap starts and with which extras. Expected values are
 * fetched directly through ServiceAPI, so assertions compare the UI with the service's current
 * answer instead of fixed counts. The fields main and home are set by openHome, or directly in the
 * permission test, and read by the helpers city, lines and bannerPager, so those helpers only work
 * after one of them has run.
 */
package com.calsatro.ui.home;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.baidu.location.BDLocation;
import com.calsatro.JobTestSupport;
import com.calsatro.R;
import com.calsatro.model.Banner;
import com.calsatro.model.HomePageData;
import com.calsatro.model.Parameter;
import com.calsatro.service.ServiceAPI;
import com.calsatro.ui.club.ClubDetailActivity;
import com.calsatro.ui.common.CommonDetailActivity;
import com.calsatro.ui.common.ContainerActivity;
import com.calsatro.ui.common.PendingActivity;
import com.calsatro.ui.common.SelectCityActivity;
import com.calsatro.ui.common.WebActivity;
import com.calsatro.ui.account.order.OrderEquipInfoActivity;
import com.calsatro.ui.account.order.OrderRouteInfoActivity;
import com.calsatro.ui.account.wallet.WalletActivity;
import com.calsatro.ui.diy.apply.ApplyActivity;
import com.calsatro.ui.equip.equipDetail.EquipDetailActivity;
import com.calsatro.ui.equip.equipV2.EquipMainV2Activity;
import com.calsatro.ui.homepage.hotCity.HotCityActivity;
import com.calsatro.ui.homepage.hotTheme.HotThemeActivity;
import com.calsatro.ui.ijia.IJiaPagerActivity;
import com.calsatro.ui.interphone.InterPhoneActivity;
import com.calsatro.ui.root.MainActivity;
import com.calsatro.ui.search.SearchActivity;
import com.calsatro.ui.travelLineDetail.TravelLineDetailActivity;
import com.calsatro.ui.travelShare.ShareDetailActivity;
import com.calsatro.ui.travelShare.TravelShareActivity;
import com.calsatro.ui.travelShare.appreciate.AppreciateActivity;
import com.orhanobut.hawk.Hawk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import static com.calsatro.JobTestSupport.dialog;
import static com.calsatro.JobTestSupport.main;
import static com.calsatro.JobTestSupport.row;
import static com.calsatro.JobTestSupport.started;
import static com.calsatro.JobTestSupport.text;
import static com.calsatro.JobTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** A03: the home tab (tab 0 of the main screen) and the message list it opens. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Main screen of the current test; the tests treat fragment 0 as the home tab, fragment 2 as
     * the feed tab and tab 3 elsewhere as the Me tab.
     */
    private MainActivity main;
    /**
     * Root view of the home fragment, looked up once per opening; it goes stale if openHome is
     * called again without reassigning it.
     */
    private View home;

    @Before
    public void setUp() throws Exception {
        // Starts every test with the fine-location permission so the home tab can locate the city;
        // the permission test denies it again afterwards.
        JobTestSupport.start(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /** Logs the user in and opens the main screen on its home tab, once the home tab has located the city. */
    private void openHome(String phone) throws Exception {
        main = main(phone);
        // The home tab is taken as the first fragment of the main screen.
        home = main.getSupportFragmentManager().getFragments().get(0).getView();
        // Waits for both the located city label and at least one club line, so callers assert only
        // after data for the located city has arrived.
        waitFor(() -> "杭州市".equals(city().getText().toString()) && lines().getAdapter().getItemCount() > 0);
    }

    private TextView city() {
        // The city label lives inside the top bar, so the lookup goes through topBar first.
        return home.findViewById(R.id.topBar).findViewById(R.id.tvCity);
    }

    private RecyclerView lines() {
        return home.findViewById(R.id.rvClubLines);
    }

    /** Clicks the view and gives the screen it started, asserted to be of the class. */
    private static Intent click(Activity from, View view, Class<?> screen) {
        JobTestSupport.click(view);
        // started asserts that the last started activity has the given class, so a tap that opens
        // nothing or the wrong screen fails here.
        return started(from, screen);
    }

    @Test
    public void homeFeedShowsBannersAndTheCityDataAndRefreshes() throws Exception {
        openHome(JobTestSupport.MEMBER);
        // "179" is the city code of the located city, the same code the club "more" link carries
        // in clubLineCardsOpenDetailApplyNotesAndMore.
        HomePageData data = JobTestSupport.run(new ServiceAPI().getHomePageData("179")).values().get(0).getData();
        ArrayList<Banner> banners = JobTestSupport.run(new ServiceAPI().getHomeBanner()).values().get(0).getData();
        // Lets pending UI work finish so adapter counts reflect the same data just fetched.
        JobTestSupport.settle();
        assertEquals(data.getClubLine().size(), lines().getAdapter().getItemCount());
        assertEquals(data.getHotTheme().size(), ((RecyclerView) home.findViewById(R.id.rvHotTheme)).getAdapter().getItemCount());
        assertEquals(data.getIjia().size(), ((RecyclerView) home.findViewById(R.id.rvIJia)).getAdapter().getItemCount());
        assertEquals(data.getHotCity().size(), ((RecyclerView) home.findViewById(R.id.rvHotCity)).getAdapter().getItemCount());
        assertEquals(banners.size(), bannerPager().getAdapter().getCount());

        SwipeRefreshLayout refresh = home.findViewById(R.id.swipeRefreshLayout);
        // The spinner is set by hand and onRefresh is called directly on the fragment, so the wait
        // below passes only once the reload clears the spinner.
        refresh.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) main.getSupportFragmentManager().getFragments().get(0)).onRefresh();
        waitFor(() -> !refresh.isRefreshing());
    }

    @Test
    public void autoLocateShowsAndSavesTheCurrentCity() throws Exception {
        openHome(JobTestSupport.MEMBER);
        // The located BDLocation is stored in Hawk under "current_location" and read back here.
        assertEquals("杭州市", Hawk.<BDLocation>get("current_location").getCity());
        // The club-route heading is the city name followed by a fixed suffix.
        assertEquals("杭州市俱乐部路线", text(home, R.id.tvClubRoute));
    }

    @Test
    public void pickACityLoadsItsData() throws Exception {
        openHome(JobTestSupport.MEMBER);
        city().performClick();
        SelectCityActivity select = JobTestSupport.next(main, SelectCityActivity.class);
        RecyclerView cities = select.findViewById(R.id.rvCity);
        // Waits for more than one city because row 1 is tapped next.
        waitFor(() -> cities.getAdapter().getItemCount() > 1);
        row(cities, 1).performClick();
        // The expected count comes from code "180", the city the test expects row 1 to select.
        int here = JobTestSupport.run(new ServiceAPI().getHomePageData("180")).values().get(0).getData().getClubLine().size();
        // Both the label and the line count must match, so a label change alone, with the old
        // city's lines still showing, does not pass.
        waitFor(() -> "宁波市".equals(city().getText().toString()) && lines().getAdapter().getItemCount() == here);
        assertEquals("宁波市俱乐部路线", text(home, R.id.tvClubRoute));
    }

    @Test
    public void withoutTheLocationPermissionTheCityIsNotLocated() throws Exception {
        // Denied after setUp's grant so the app finds no permission when the main screen starts.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        main = main(JobTestSupport.MEMBER);
        JobTestSupport.settle();
        // The main screen must have asked for the location permission.
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        home = main.getSupportFragmentManager().getFragments().get(0).getView();
        // Without a location the label keeps its placeholder text and nothing is saved to Hawk.
        assertEquals("定位中", city().getText().toString());
        assertNull(Hawk.get("current_location"));
    }

    private ViewPager bannerPager() {
        // The banner view wraps its ViewPager as its first child, so the adapter is reached
        // through getChildAt(0).
        return (ViewPager) ((ViewGroup) home.findViewById(R.id.vpRecommend)).getChildAt(0);
    }

    @Test
    public void bannerTapOpensItsTarget() throws Exception {
        openHome(JobTestSupport.MEMBER);
        ArrayList<Banner> banners = JobTestSupport.run(new ServiceAPI().getHomeBanner()).values().get(0).getData();
        waitFor(() -> bannerPager().getAdapter() != null);
        // Indexed by banner type: types 2 to 5 all open CommonDetailActivity, and type 0 has no
        // screen, so a type-0 banner makes click fail. For example, a banner of type 6 must start
        // TravelLineDetailActivity.
        Class<?>[] screens = {null, ClubDetailActivity.class, CommonDetailActivity.class, CommonDetailActivity.class,
                CommonDetailActivity.class, CommonDetailActivity.class, TravelLineDetailActivity.class, WebActivity.class};
        for (int i = 0; i < banners.size(); i++) {
            // instantiateItem builds the page for position i directly, so every banner can be
            // tapped without swiping.
            View page = (View) bannerPager().getAdapter().instantiateItem(bannerPager(), i);
            Intent intent = click(main, page, screens[banners.get(i).getType()]);
            // The link arrives under ExtraClubId, otherwise linkUrl, otherwise id, and whichever
            // is present must equal the banner's linkUrl.
            String id = intent.hasExtra("ExtraClubId") ? intent.getStringExtra("ExtraClubId")
                    : intent.hasExtra("linkUrl") ? intent.getStringExtra("linkUrl") : intent.getStringExtra("id");
            assertEquals(banners.get(i).getLinkUrl(), id);
        }
    }

    @Test
    public void menuGridOpensItsSixEntries() throws Exception {
        openHome(JobTestSupport.MEMBER);
        ViewGroup menu = home.findViewById(R.id.menuGrid);
        // The first entry opens the container with type 111, the same type the join-club offer
        // uses in applyWithoutAClubOffersToJoinOne.
        assertEquals(111, click(main, menu.getChildAt(0), ContainerActivity.class).getIntExtra("ExtraType", 0));
        // Two entries open the same pending screen and differ only by their title extra.
        assertEquals("管家服务", click(main, menu.getChildAt(1), PendingActivity.class).getStringExtra("title"));
        assertEquals("出行预订", click(main, menu.getChildAt(2), PendingActivity.class).getStringExtra("title"));
        click(main, menu.getChildAt(3), TravelShareActivity.class);
        click(main, menu.getChildAt(4), InterPhoneActivity.class);
        click(main, menu.getChildAt(5), EquipMainV2Activity.class);
    }

    /** The row of the club-line list whose button reads the label. */
    private int rowLabelled(String label) throws Exception {
        // Returns the first row in adapter order whose button text matches; the tests rely on the
        // service data containing such a row.
        for (int i = 0; i < lines().getAdapter().getItemCount(); i++) {
            if (label.equals(text(row(lines(), i), R.id.btnJoin))) {
                return i;
            }
        }
        // Fails the test when no row carries the label.
        throw new AssertionError("no row labelled " + label);
    }

    @Test
    public void clubLineCardsOpenDetailApplyNotesAndMore() throws Exception {
        openHome(JobTestSupport.LEADER);
        // Waits until the user profile is stored and the UI has settled before button labels are
        // read.
        waitFor(() -> Hawk.contains("user_info"));
        JobTestSupport.settle();
        HomePageData data = JobTestSupport.run(new ServiceAPI().getHomePageData("179")).values().get(0).getData();
        int apply = rowLabelled("报名"), notes = rowLabelled("欣赏游记");
        // Tapping the card body opens the line detail, while the button opens apply or appreciate
        // depending on its label.
        assertEquals(data.getClubLine().get(0).getId(), click(main, row(lines(), 0), TravelLineDetailActivity.class).getStringExtra("id"));
        assertEquals(data.getClubLine().get(apply).getId(),
                click(main, row(lines(), apply).findViewById(R.id.btnJoin), ApplyActivity.class).getStringExtra("id"));
        assertEquals(data.getClubLine().get(notes).getId(),
                click(main, row(lines(), notes).findViewById(R.id.btnJoin), AppreciateActivity.class).getStringExtra("id"));
        Intent more = click(main, home.findViewById(R.id.tvClubMore), ContainerActivity.class);
        // The "more" link carries type 100 and the located city's code.
        assertEquals(100, more.getIntExtra("ExtraType", 0));
        assertEquals("179", more.getStringExtra("cityCode"));
    }

    @Test
    public void applyWithoutAClubOffersToJoinOne() throws Exception {
        openHome(JobTestSupport.MEMBER);
        JobTestSupport.settle();
        // For MEMBER the button opens a dialog instead of ApplyActivity, as the assertions below
        // show.
        row(lines(), rowLabelled("报名")).findViewById(R.id.btnJoin).performClick();
        assertEquals("您还未加入自驾游俱乐部,加入俱乐部后才可继续报名", dialog().getContentView().getText().toString());
        // The dialog's positive action leads to the container type 111 also used by the first menu
        // entry.
        Intent clubs = click(main, dialog().getActionButton(DialogAction.POSITIVE), ContainerActivity.class);
        assertEquals(111, clubs.getIntExtra("ExtraType", 0));
    }

    @Test
    public void discoveryEntriesOpenIJiaThemesAndCities() throws Exception {
        openHome(JobTestSupport.MEMBER);
        HomePageData data = JobTestSupport.run(new ServiceAPI().getHomePageData("179")).values().get(0).getData();
        JobTestSupport.settle();
        assertEquals(data.getIjia().get(0).getId(),
                click(main, row(home.findViewById(R.id.rvIJia), 0), IJiaPagerActivity.class).getStringExtra("id"));
        assertEquals(data.getHotTheme().get(0).getId(),
                click(main, row(home.findViewById(R.id.rvHotTheme), 0), HotThemeActivity.class).getStringExtra("id"));
        assertEquals(data.getHotCity().get(0).getCityCode(), ((HomePageData.HotCityEntity) click(main,
                row(home.findViewById(R.id.rvHotCity), 0), HotCityActivity.class).getSerializableExtra("itemEntity")).getCityCode());
        // The hot-city "more" link opens the city picker with flag 20.
        assertEquals(20, click(main, home.findViewById(R.id.tvHotCityMore), SelectCityActivity.class).getIntExtra("flag", 0));
        // The nationwide "more" link opens the same pager as a row tap but without an id extra.
        assertNull(click(main, home.findViewById(R.id.tvNationMore), IJiaPagerActivity.class).getStringExtra("id"));
    }

    @Test
    public void searchBoxOpensTheSearch() throws Exception {
        openHome(JobTestSupport.MEMBER);
        click(main, home.findViewById(R.id.rlSearch), SearchActivity.class);
    }

    @Test
    public void clubSharedLinesEntryOnlyForClubLeaders() throws Exception {
        openHome(JobTestSupport.LEADER);
        View entry = home.findViewById(R.id.rlShareLine);
        waitFor(() -> entry.getVisibility() == View.VISIBLE);
        assertEquals(103, click(main, entry, ContainerActivity.class).getIntExtra("ExtraType", 0));

        // Starts afresh without a permission argument so the second login in this test begins from
        // a new session.
        JobTestSupport.start();
        openHome(JobTestSupport.MEMBER);
        waitFor(() -> Hawk.contains("user_info"));
        // Checked after settling, since visibility could change once the profile arrives.
        JobTestSupport.settle();
        assertEquals(View.GONE, home.findViewById(R.id.rlShareLine).getVisibility());
    }

    /** Opens the message list from the home tab's message button. */
    private RecyclerView openMessages() {
        Intent intent = click(main, home.findViewById(R.id.rlMsg), ContainerActivity.class);
        assertEquals(104, intent.getIntExtra("ExtraType", 0));
        // The started intent is only recorded by Robolectric, so the container is built and set up
        // by hand to reach its list.
        return Robolectric.buildActivity(ContainerActivity.class, intent).setup().get().findViewById(R.id.recyclerView);
    }

    @Test
    public void unreadBadgeLeadsToTheMessageList() throws Exception {
        // This account is expected to have two unread messages.
        openHome("13800002001");
        TextView badge = home.findViewById(R.id.tvMsgCount);
        waitFor(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals("2", badge.getText().toString());
        // Waits for the feed tab's first load to finish so the refresh after the new comment
        // counts it.
        SwipeRefreshLayout feed = main.getSupportFragmentManager().getFragments().get(2).getView().findViewById(R.id.swipeLayout);
        waitFor(() -> !feed.isRefreshing());
        Parameter post = new Parameter();
        post.setCommentType(5);
        post.setPid("rs-3");
        post.setContent("徽菜地道");
        // Posts a comment of type 5 on "rs-3" through the service, then refreshes the home tab so
        // the badge counts update.
        JobTestSupport.run(new ServiceAPI().addComment(post));
        ((SwipeRefreshLayout.OnRefreshListener) main.getSupportFragmentManager().getFragments().get(0)).onRefresh();
        // The badge sits on the third tab (index 2) of the tab layout's first child and must show
        // 1.
        TextView posts = ((ViewGroup) ((ViewGroup) main.findViewById(R.id.homeTabLayout)).getChildAt(0)).getChildAt(2).findViewById(R.id.tvTabMessages);
        waitFor(() -> posts.getVisibility() == View.VISIBLE && "1".equals(posts.getText().toString()));
        RecyclerView list = openMessages();
        // Opening the list hides the home badge at once.
        assertEquals(View.GONE, badge.getVisibility());
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("路线更新", text(row(list, 0), R.id.tvTitle));
        // After the list is viewed the service reports no unread messages.
        assertEquals(0, JobTestSupport.run(new ServiceAPI().getUnreadMsgCount()).values().get(0).getData().getMessageCount());
    }

    @Test
    public void messageTapRoutesByItsType() throws Exception {
        openHome("13800002002");
        RecyclerView list = openMessages();
        // One expected screen per row, in the order the service returns this account's nine
        // messages.
        Class<?>[] screens = {WalletActivity.class, ShareDetailActivity.class, WalletActivity.class, OrderRouteInfoActivity.class,
                ContainerActivity.class, TravelLineDetailActivity.class, EquipDetailActivity.class, OrderEquipInfoActivity.class,
                OrderRouteInfoActivity.class};
        waitFor(() -> list.getAdapter().getItemCount() == screens.length);
        // The list's context is the container built in openMessages, used as the source activity
        // for started.
        ContainerActivity container = (ContainerActivity) list.getContext();
        for (int i = 0; i < screens.length; i++) {
            click(container, row(list, i), screens[i]);
        }

        // Switching to MEMBER and reopening the messages from the same home view gives that user's
        // single message.
        JobTestSupport.login(JobTestSupport.MEMBER);
        RecyclerView mine = openMessages();
        waitFor(() -> mine.getAdapter().getItemCount() == 1);
        // The started order screen is launched by hand so its subtitle can be checked once it
        // loads.
        TextView line = Robolectric.buildActivity(OrderRouteInfoActivity.class, click((Activity) mine.getContext(), row(mine, 0),
                OrderRouteInfoActivity.class)).setup().get().findViewById(R.id.tvSubTitle);
        waitFor(() -> "黄山两日登山".equals(line.getText().toString()));
    }
}

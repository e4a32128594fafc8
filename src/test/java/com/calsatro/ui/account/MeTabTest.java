/*
 * Drives the Me tab of the main screen, and the screens it opens, under Robolectric, and checks
 * both what the views show and what the service layer returns afterwards. setUp runs
 * JobTestSupport.start before every test, and each test then signs in as one of the fixture
 * accounts described on the constants. Loads are asynchronous, so each test waits with waitFor for
 * a view or a service answer before it asserts. The helpers find fragments by position: index 3 of
 * the main screen's fragment manager for the Me tab and index 2 for the follow feed, and page
 * selects a pager tab. After an action in the UI, each state change is confirmed by a fresh
 * ServiceAPI call through run, so the UI and that call must both see the same data.
 */
package com.calsatro.ui.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.allen.library.SuperTextView;
import com.calsatro.JobTestSupport;
import com.calsatro.R;
import com.calsatro.event.RxBus;
import com.calsatro.model.DynamicList;
import com.calsatro.model.Focus;
import com.calsatro.model.UserInfo;
import com.calsatro.service.ServiceAPI;
import com.calsatro.ui.account.car.MyCarActivity;
import com.calsatro.ui.account.collection.CollectionActivity;
import com.calsatro.ui.account.focus.FocusActivity;
import com.calsatro.ui.account.order.OrderActivity;
import com.calsatro.ui.account.user.UserActivity;
import com.calsatro.ui.account.wallet.WalletActivity;
import com.calsatro.ui.base.BaseAdapter;
import com.calsatro.ui.common.ContainerActivity;
import com.calsatro.ui.common.PendingActivity;
import com.calsatro.ui.equip.equipDetail.EquipDetailActivity;
import com.calsatro.ui.root.MainActivity;
import com.calsatro.ui.travelLineDetail.TravelLineDetailActivity;
import com.calsatro.ui.travelShare.ShareDetailActivity;
import com.calsatro.ui.travelShare.editShare.EditShareActivity;
import com.orhanobut.hawk.Hawk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static com.calsatro.JobTestSupport.input;
import static com.calsatro.JobTestSupport.main;
import static com.calsatro.JobTestSupport.next;
import static com.calsatro.JobTestSupport.row;
import static com.calsatro.JobTestSupport.run;
import static com.calsatro.JobTestSupport.started;
import static com.calsatro.JobTestSupport.text;
import static com.calsatro.JobTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A16: the Me tab, the follow feed, follows and fans, another user's page and the collected lines. */
@RunWith(RobolectricTestRunner.class)
public class MeTabTest {
    /** Follows 山野小林, 西湖自驾俱乐部 and 西湖风景区, is followed by 小北, has collected line-2. */
    static final String AMING = "13800001601";
    /** Follows 阿青, is followed by 小北. */
    static final String LAOZHOU = "13800001603";

    /**
     * Start comes first in each setUp in these tests, ahead of any login, so every test signs in
     * on a freshly started support layer.
     */
    @Before
    public void setUp() throws Exception {
        JobTestSupport.start();
    }

    /** The Me tab's view, once the profile header is filled. */
    private static View me(MainActivity main) throws Exception {
        // Index 3 depends on the main screen adding its tab fragments in a fixed order; if that
        // order changes, every test that uses this helper reads the wrong view.
        View me = main.getSupportFragmentManager().getFragments().get(3).getView();
        // The name is filled only after the profile request returns, so waiting for non-empty text
        // keeps callers from reading an empty header.
        waitFor(() -> text(me, R.id.tvName).length() > 0);
        return me;
    }

    private static RecyclerView list(Fragment fragment) {
        // getView() is null until the fragment's view is created, so this only works on a fragment
        // that is already showing.
        return fragment.getView().findViewById(R.id.recyclerView);
    }

    private static Fragment page(Activity screen, int index) {
        ViewPager pager = screen.findViewById(R.id.viewPager);
        // Selecting the tab first makes the adapter create the fragment for that position.
        pager.setCurrentItem(index);
        // Idling runs the pending fragment transactions, so the fragment is attached and has a
        // view before instantiateItem hands it back.
        shadowOf(Looper.getMainLooper()).idle();
        return (Fragment) pager.getAdapter().instantiateItem(pager, index);
    }

    @Test
    public void profileHeaderShowsMyInfoAndCachesIt() throws Exception {
        List<Object> sent = new ArrayList<>();
        JobTestSupport.login(AMING);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        // The subscription is made on the built but not yet set-up activity, so an event 46 sent
        // while the screen starts is already captured in sent.
        RxBus.withActivity(controller.get()).setEvent(46).onNext(e -> sent.add(e.getContent())).create();
        // setup() drives create, start and resume, and that is when the profile request goes out.
        View me = me(controller.setup().get());
        assertEquals("行者阿明", text(me, R.id.tvName));
        assertEquals("路上见", text(me, R.id.tvSign));
        assertEquals("LV 自驾达人", text(me, R.id.tvRank));
        // The counts match the fixture described on the constant: three accounts followed and one
        // fan.
        assertEquals("关注 3", text(me, R.id.tvFollow));
        assertEquals("粉丝 1", text(me, R.id.tvFans));
        // The profile is cached in Hawk under these two keys as a side effect of showing the
        // header.
        assertEquals("u-a16-1", Hawk.get("user_id"));
        assertEquals("行者阿明", Hawk.<UserInfo>get("user_info").getNickName());
        assertEquals("u-a16-1", ((UserInfo) sent.get(0)).getUserId());
    }

    @Test
    public void editTheSignatureInline() throws Exception {
        // A separate account is used so the signature edit does not change the profile asserted in
        // the header test.
        View me = me(main("13800001602"));
        input(me.findViewById(R.id.ivEditSign), "周末去海边 ");
        // The header keeps the text exactly as typed, including the trailing space.
        assertEquals("周末去海边 ", text(me, R.id.tvSign));
        // The saved signature is expected without the trailing space, and waitFor polls because
        // the save finishes asynchronously.
        waitFor(() -> "周末去海边".equals(run(new ServiceAPI().getMyInfo()).values().get(0).getData().getSignText()));
    }

    @Test
    public void meMenuOpensEachPlaceWithTheUnpaidBadge() throws Exception {
        MainActivity main = main(AMING);
        View me = me(main);
        ViewGroup grid = me.findViewById(R.id.gvGridMenu);
        // The unpaid badge in cell 0 appears only after its count loads, so the test waits for it
        // to become visible before reading the number.
        waitFor(() -> grid.getChildAt(0).findViewById(R.id.tvCount).getVisibility() == View.VISIBLE);
        assertEquals("1", text(grid.getChildAt(0), R.id.tvCount));
        // Each array index is a grid cell index; cells 2 and 6 both lead to ContainerActivity, so
        // the check there matches only the class.
        Class<?>[] screens = {OrderActivity.class, WalletActivity.class, ContainerActivity.class, MyCarActivity.class,
                PendingActivity.class, ContactsActivity.class, ContainerActivity.class, CollectionActivity.class};
        for (int i = 0; i < screens.length; i++) {
            grid.getChildAt(i).performClick();
            // The check runs right after its own click, so each screen is matched with the cell
            // that opened it.
            started(main, screens[i]);
        }
        me.findViewById(R.id.ivSetting).performClick();
        started(main, SettingsActivity.class);
        // Runs the main-looper tasks left by the earlier clicks before the avatar is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        me.findViewById(R.id.ivAvatar).performClick();
        started(main, UserInfoActivity.class);
    }

    @Test
    public void myLinesOpenTheirDetailANoteOrTheFullList() throws Exception {
        // The leader account is the one that owns lines, so the line list on its Me tab is not
        // empty.
        MainActivity main = main(JobTestSupport.LEADER);
        View me = me(main);
        View line = row(me.findViewById(R.id.rvLine), "西湖-千岛湖 三日自驾");
        line.performClick();
        // The line's detail is started for a result, so it is read with
        // getNextStartedActivityForResult, not getNextStartedActivity.
        assertEquals("line-1", shadowOf(main).getNextStartedActivityForResult().intent.getStringExtra("id"));
        line.findViewById(R.id.btnJoin).performClick();
        started(main, EditShareActivity.class);
        me.findViewById(R.id.tvMore).performClick();
        // The full list opens ContainerActivity with ExtraType 109; if the extra were missing, the
        // default 0 would make this fail.
        assertEquals(109, next(main, ContainerActivity.class).getIntent().getIntExtra("ExtraType", 0));
    }

    @Test
    public void followFeedOpensEachKindOfPost() throws Exception {
        MainActivity main = main(AMING);
        // Index 2 of the main screen's fragments is the follow feed; rows are found by their
        // visible text.
        RecyclerView feed = list(main.getSupportFragmentManager().getFragments().get(2));
        row(feed, "千岛湖三日记").performClick();
        assertEquals("share-1", next(main, ShareDetailActivity.class).getIntent().getStringExtra("ExtraTravelShareId"));
        row(feed, "舟山海岛两日").performClick();
        started(main, TravelLineDetailActivity.class);
        row(feed, "秋天来最好看。").performClick();
        assertEquals("vs-1", shadowOf(main).getNextStartedActivity().getStringExtra("id"));
        row(feed, "轻量双人帐篷").performClick();
        started(main, EquipDetailActivity.class);
        // llFocus inside a row opens the page of whoever posted it: a club for this row and a user
        // for the next one.
        row(feed, "西湖-千岛湖 三日自驾").findViewById(R.id.llFocus).performClick();
        assertEquals("club-1", shadowOf(main).getNextStartedActivity().getStringExtra("ExtraClubId"));
        row(feed, "千岛湖三日记").findViewById(R.id.llFocus).performClick();
        assertEquals("u-1002", next(main, UserActivity.class).getIntent().getStringExtra("id"));

        // Checks that the feed is newest first: each post's createdAt must compare less than or
        // equal to the one before it, so equal times pass.
        DynamicList.DynamicBean last = null;
        for (DynamicList.DynamicBean post : run(new ServiceAPI().getDynamicList(1)).values().get(0).getData().getList()) {
            assertTrue(last == null || last.getCreatedAt().compareTo(post.getCreatedAt()) >= 0);
            last = post;
        }
    }

    @Test
    public void followsAndFansListsAndUnfollow() throws Exception {
        // This account follows one user and has one fan, so one unfollow empties each list.
        MainActivity main = main(LAOZHOU);
        View me = me(main);
        me.findViewById(R.id.tvFans).performClick();
        ContainerActivity fans = next(main, ContainerActivity.class);
        // The fans list is the first fragment that the container screen holds.
        RecyclerView fanRows = list(fans.getSupportFragmentManager().getFragments().get(0));
        row(fanRows, "小北");

        me.findViewById(R.id.tvFollow).performClick();
        FocusActivity follows = next(main, FocusActivity.class);
        // Tab 0 of the follow screen is the list of followed users.
        RecyclerView users = list(page(follows, 0));
        row(users, "阿青").findViewById(R.id.tvUnFollow).performClick();
        // The confirming toast arrives only after the unfollow request returns.
        waitFor(() -> "取消关注成功".equals(ShadowToast.getTextOfLatestToast()));
        // The row leaves the adapter, not just the screen, so the adapter's item count reaches 0.
        assertEquals(0, ((BaseAdapter<?>) users.getAdapter()).getAllItems().size());
        assertEquals(0, run(new ServiceAPI().getFocusList(1, 8)).values().get(0).getData().size());
        // The fans list from the earlier screen is still usable, and unfollowing from a fan row is
        // checked through the service.
        row(fanRows, "小北").findViewById(R.id.tvUnFollow).performClick();
        waitFor(() -> run(new ServiceAPI().getFansList(1)).values().get(0).getData().isEmpty());
    }

    @Test
    public void anotherUsersPageFollowsThem() throws Exception {
        // Signs in as an account that does not yet follow the user whose page is opened.
        JobTestSupport.login("13800001604");
        UserActivity page = Robolectric.buildActivity(UserActivity.class,
                new Intent().putExtra("id", "u-1003")).setup().get();
        SuperTextView follow = page.findViewById(R.id.tvFocus);
        waitFor(() -> "阿青".equals(text(page, R.id.tvName)));
        // Before the tap, the button shows the label for not yet following.
        assertEquals("关注", follow.getCenterTextView().getText().toString());
        follow.performClick();
        // Polls the user detail until getIsFocus reports 1, since the follow is saved
        // asynchronously.
        waitFor(() -> run(new ServiceAPI().getUserDetail("u-1003")).values().get(0).getData().getIsFocus() == 1);
        List<Focus> mine = run(new ServiceAPI().getFocusList(1, 8)).values().get(0).getData();
        // The new follow is expected at the head of the signed-in user's follow list.
        assertEquals("阿青", mine.get(0).getName());
    }

    @Test
    public void collectedLinesOpenTheirDetail() throws Exception {
        MainActivity main = main(AMING);
        ((ViewGroup) me(main).findViewById(R.id.gvGridMenu)).getChildAt(7).performClick();
        CollectionActivity collection = next(main, CollectionActivity.class);
        // Tab 0 of the collection screen lists the collected lines.
        row(list(page(collection, 0)), "灵隐寺徒步一日游").performClick();
        assertNotNull(next(collection, TravelLineDetailActivity.class));
    }
}

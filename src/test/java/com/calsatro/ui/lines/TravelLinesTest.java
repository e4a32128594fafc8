/*
 * Robolectric tests that drive the travel-line screens through the main screen, container lists
 * and line detail, then check what each screen shows, which activity each tap starts with which
 * extras, and what the service reports afterwards. Most tests log in and build the main screen
 * through home(), which stores it in main, then open line-1's detail from its home card through
 * detail(). Other tests log in and build ContainerActivity or TravelLineDetailActivity directly
 * from an intent. After a tap, waitFor and settle are used before reading views or toasts. Checks
 * against the service go through run(new ServiceAPI()...), which reads state the UI has just
 * changed.
 */
package com.calsatro.ui.lines;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.calsatro.JobTestSupport;
import com.calsatro.R;
import com.calsatro.model.LineEntity;
import com.calsatro.model.UserInfo;
import com.calsatro.service.ServiceAPI;
import com.calsatro.ui.account.AccountFragment;
import com.calsatro.ui.base.BaseAdapter;
import com.calsatro.ui.club.ClubDetailActivity;
import com.calsatro.ui.common.CommonDetailActivity;
import com.calsatro.ui.common.ContainerActivity;
import com.calsatro.ui.common.glance.GlanceActivity;
import com.calsatro.ui.diy.apply.ApplyActivity;
import com.calsatro.ui.root.MainActivity;
import com.calsatro.ui.travelLineDetail.DayFragment;
import com.calsatro.ui.travelLineDetail.TravelLineDetailActivity;
import com.calsatro.ui.travelShare.appreciate.AppreciateActivity;
import com.calsatro.ui.travelShare.editShare.EditShareActivity;
import com.orhanobut.hawk.Hawk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static com.calsatro.JobTestSupport.click;
import static com.calsatro.JobTestSupport.confirm;
import static com.calsatro.JobTestSupport.dialog;
import static com.calsatro.JobTestSupport.fragment;
import static com.calsatro.JobTestSupport.ids;
import static com.calsatro.JobTestSupport.main;
import static com.calsatro.JobTestSupport.next;
import static com.calsatro.JobTestSupport.row;
import static com.calsatro.JobTestSupport.run;
import static com.calsatro.JobTestSupport.settle;
import static com.calsatro.JobTestSupport.started;
import static com.calsatro.JobTestSupport.text;
import static com.calsatro.JobTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A06: line lists, a line's overview and days, collecting, navigating, calling, copying and signing up. */
@RunWith(RobolectricTestRunner.class)
public class TravelLinesTest {

    /**
     * Set only by home(); detail() and several tests then call next(main, ...) on it, so they must
     * run after home().
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        // Every test starts with the fine-location permission granted, which the located home page
        // needs before its club lines can load.
        JobTestSupport.start(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /** Logs in, starts the main screen and waits for the located home page's club lines. */
    private RecyclerView home(String phone) throws Exception {
        main = main(phone);
        RecyclerView lines = main.findViewById(R.id.rvClubLines);
        // The returned list is only non-empty once this wait succeeds, so callers can look up row
        // ids in it straight away.
        waitFor(() -> lines.getAdapter().getItemCount() > 0);
        return lines;
    }

    /** The line list's row of the line (scrolled to). */
    static View line(RecyclerView list, String lineId) throws Exception {
        List<String> ids = ids(list);
        // Asserting first gives a message listing the ids that are present, and keeps indexOf from
        // returning -1 for the scroll and row lookups below.
        assertTrue(lineId + " not in " + ids, ids.contains(lineId));
        // Scrolling and then settling lets the row be laid out before row() reads it by adapter
        // position.
        list.scrollToPosition(ids.indexOf(lineId));
        settle();
        return row(list, ids.indexOf(lineId));
    }

    /** The list shown by a container screen, once loaded. */
    static RecyclerView listOf(Activity container) throws Exception {
        RecyclerView list = container.findViewById(R.id.recyclerView);
        // Waits on the adapter's item list rather than on child views, so the list counts as
        // loaded even before its rows are drawn.
        waitFor(() -> !((BaseAdapter<?>) list.getAdapter()).getAllItems().isEmpty());
        return list;
    }

    /** The detail of line-1 opened from its home card, overview loaded. */
    private TravelLineDetailActivity detail(String phone) throws Exception {
        click(line(home(phone), "line-1"));
        TravelLineDetailActivity detail = next(main, TravelLineDetailActivity.class);
        // A non-null title view is taken as the sign that the detail's overview has loaded.
        waitFor(() -> detail.findViewById(R.id.tvTitle) != null);
        return detail;
    }

    @Test
    public void clubLinesOfTheCityAreListedAndSearched() throws Exception {
        home(JobTestSupport.MEMBER);
        click(main, R.id.tvClubMore);
        ContainerActivity more = next(main, ContainerActivity.class);
        RecyclerView list = listOf(more);
        // The city's list must hold line-1 and line-2 but not line-3, so both the inclusion and
        // the exclusion are checked.
        assertTrue(ids(list).containsAll(Arrays.asList("line-1", "line-2")));
        assertFalse(ids(list).contains("line-3"));

        ((EditText) more.findViewById(R.id.etSearch)).setText("灵隐");
        click(more, R.id.tvSearch);
        // The search result is read only after the list drops to one row, so a stale, unfiltered
        // list cannot pass the next assertion.
        waitFor(() -> ids(list).size() == 1);
        assertEquals("line-2", ids(list).get(0));
    }

    @Test
    public void nationThemeLinesAreListed() throws Exception {
        JobTestSupport.login(JobTestSupport.MEMBER);
        // ExtraType 102 makes the container show the nation theme lines directly, without going
        // through the main screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContainerActivity.class).putExtra("ExtraType", 102);
        RecyclerView list = listOf(Robolectric.buildActivity(ContainerActivity.class, intent).setup().get());
        assertTrue(ids(list).containsAll(Arrays.asList("line-1", "line-2", "line-3")));
        assertFalse(ids(list).contains("line-a06-share"));
    }

    @Test
    public void myRoutesLeadToWritingANote() throws Exception {
        home(JobTestSupport.MEMBER);
        click(fragment(main, AccountFragment.class).getView().findViewById(R.id.tvMore));
        ContainerActivity routes = next(main, ContainerActivity.class);
        // line-3's row in the routes list shows the write-note caption on its btnJoin view, and
        // that view is the one tapped.
        TextView write = line(listOf(routes), "line-3").findViewById(R.id.btnJoin);
        assertEquals("写游记", write.getText().toString());
        click(write);
        started(routes, EditShareActivity.class);
    }

    @Test
    public void overviewShowsTheLineAndLeadsToItsClubPicturesAndShare() throws Exception {
        TravelLineDetailActivity detail = detail(JobTestSupport.MEMBER);
        // The view count is read from the service after the screen has loaded; the test expects
        // the screen to show one less than this value, because this fetch also counts as a view.
        int views = run(new ServiceAPI().getTravelLineDetail("line-1")).values().get(0).getData().getViewQty();
        assertEquals("西湖-千岛湖 三日自驾", text(detail, R.id.tvTitle));
        assertEquals("西湖老张", text(detail, R.id.tvLeader));
        assertEquals(String.valueOf(views - 1), text(detail, R.id.tvViewCount));

        click(detail, R.id.linLeader);
        // The leader block opens the club detail with the line's club id, club-1.
        assertEquals("club-1", started(detail, ClubDetailActivity.class).getStringExtra(ClubDetailActivity.EXTRA_CLUB_ID));
        click(detail, R.id.ivCover);
        // The cover opens the image viewer with a list of exactly one image URL.
        assertEquals(1, started(detail, GlanceActivity.class).getStringArrayListExtra("intent_glance_image").size());
        click(detail, R.id.ivShare);
        // Settling lets the share dialog be shown before the latest dialog's title is read.
        settle();
        assertTrue(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tvTitle).equals("分享线路到"));
    }

    @Test
    public void dayItineraryListsItsPlacesAndOpensOne() throws Exception {
        TravelLineDetailActivity detail = detail(JobTestSupport.MEMBER);
        // Clicks the tab at index 2 in the tab strip (the tab layout's first child); the fragment
        // loop below then looks for the DayFragment whose "day" argument is 2.
        click(((ViewGroup) ((ViewGroup) detail.findViewById(R.id.tabLayout)).getChildAt(0)).getChildAt(2));
        View day = null;
        for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
            // Several DayFragments can be attached at once, so the right one is picked by its
            // "day" argument and not by its position.
            if (f instanceof DayFragment && f.getArguments().getInt("day") == 2) {
                day = f.getView();
            }
        }
        RecyclerView places = day.findViewById(R.id.rvViewspot);
        // Day 2 is expected to list exactly two places once its adapter has loaded.
        waitFor(() -> places.getAdapter().getItemCount() == 2);
        assertEquals("驶向千岛湖", text(day, R.id.tvTitle));
        // Settling after the count check lets the rows be laid out before the first one is
        // clicked.
        settle();
        click(row(places, 0));
        Intent place = started(detail, CommonDetailActivity.class);
        assertEquals("vs-3", place.getStringExtra("id"));
        // The place opens the common detail with id vs-3 and type 3.
        assertEquals(3, place.getIntExtra("type", 0));
    }

    @Test
    public void collectAndUncollectTheLine() throws Exception {
        TravelLineDetailActivity detail = detail(JobTestSupport.MEMBER);
        click(detail, R.id.ivFocus);
        waitFor(() -> "线路收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        // The star state is read back from the service, so the check covers the server side as
        // well as the toast.
        assertEquals(1, run(new ServiceAPI().getTravelLineDetail("line-1")).values().get(0).getData().getIsStar());

        click(detail, R.id.ivFocus);
        waitFor(() -> "取消收藏线路成功".equals(ShadowToast.getTextOfLatestToast()));
        // The second tap takes the star off again, which also returns line-1 to its starting state
        // for later tests.
        assertEquals(0, run(new ServiceAPI().getTravelLineDetail("line-1")).values().get(0).getData().getIsStar());
    }

    @Test
    public void navigateToTheMeetingPlace() throws Exception {
        // Baidu Map is installed before the detail opens, so the depart tap can start a baidumap
        // intent.
        JobTestSupport.installBaiduMap();
        TravelLineDetailActivity detail = detail(JobTestSupport.MEMBER);
        // Earlier starts are cleared so that getNextStartedActivity returns the intent started by
        // the depart tap.
        shadowOf(detail).clearNextStartedActivities();
        click(detail, R.id.ivDepart);
        settle();
        Intent navi = shadowOf(detail).getNextStartedActivity();
        assertEquals("baidumap", navi.getData().getScheme());
        // The destination query parameter must hold the meeting place's name and its lat/lng pair.
        assertTrue(navi.getData().getQueryParameter("destination").contains("杭州市西湖区黄龙体育中心|latlng:30.268,120.134"));
    }

    @Test
    public void callTheLeader() throws Exception {
        // CALL_PHONE is granted in advance, so confirming the dialog starts ACTION_CALL directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        TravelLineDetailActivity detail = detail(JobTestSupport.MEMBER);
        click(detail, R.id.btnConsult);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        // The consult dialog's content is the leader's phone number, and the call intent below
        // dials that same number.
        assertEquals(JobTestSupport.LEADER, dialog().getContentView().getText().toString());
        confirm();
        Intent call = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + JobTestSupport.LEADER, call.getDataString());
    }

    @Test
    public void copyTheLineToMyDiy() throws Exception {
        // A separate account is used for copying, so its DIY list can be expected to hold exactly
        // the one copied line.
        TravelLineDetailActivity detail = detail("13800001203");
        click(detail, R.id.btnCopy);
        waitFor(() -> "线路复制成功，请您到【订制】查看".equals(ShadowToast.getTextOfLatestToast()));
        // Page 1 of that user's DIY lines is read from the service; it must now hold a single
        // entry titled like line-1.
        List<LineEntity.ListEntity> mine = run(new ServiceAPI().getMyDiyTravelLine(1)).values().get(0).getData().getList();
        assertEquals(1, mine.size());
        assertEquals("西湖-千岛湖 三日自驾", mine.get(0).getTitle());
    }

    @Test
    public void signUpForAComingLineAsAClubMember() throws Exception {
        RecyclerView lines = home(JobTestSupport.LEADER);
        // user_info is stored in Hawk while the main screen loads, so the club id is read only
        // once it is there.
        waitFor(() -> Hawk.get("user_info") != null);
        assertEquals("club-1", Hawk.<UserInfo>get("user_info").getClubId());
        click(line(lines, "line-1"));
        TravelLineDetailActivity detail = next(main, TravelLineDetailActivity.class);
        waitFor(() -> detail.findViewById(R.id.tvTitle) != null);
        click(detail, R.id.btnJoin);
        settle();
        // A leader who belongs to club-1 goes straight to the apply screen for line-1, with no
        // club prompt.
        assertEquals("line-1", started(detail, ApplyActivity.class).getStringExtra("id"));
    }

    @Test
    public void signingUpWithoutAClubOffersTheClubList() throws Exception {
        TravelLineDetailActivity detail = detail("13800001202");
        click(detail, R.id.btnJoin);
        // This user has no club, so the join tap shows a prompt dialog instead of starting the
        // apply screen.
        assertEquals("您还未加入自驾游俱乐部,加入俱乐部后才可继续报名", dialog().getContentView().getText().toString());
        confirm();
        // Confirming the prompt opens the container with ExtraType 111.
        assertEquals(111, started(detail, ContainerActivity.class).getIntExtra("ExtraType", 0));
    }

    @Test
    public void anEndedLineOffersItsNotesInsteadOfSigningUp() throws Exception {
        JobTestSupport.login(JobTestSupport.MEMBER);
        // line-a06-done is a line that has ended; its join button turns into the notes button,
        // which opens AppreciateActivity.
        Intent intent = new Intent().putExtra("id", "line-a06-done");
        TravelLineDetailActivity detail = Robolectric.buildActivity(TravelLineDetailActivity.class, intent).setup().get();
        TextView join = detail.findViewById(R.id.btnJoin);
        // The caption is set once the detail has loaded, so the wait is on the text itself.
        waitFor(() -> "欣赏游记".equals(join.getText().toString()));
        click(join);
        assertEquals("line-a06-done", started(detail, AppreciateActivity.class).getStringExtra("id"));
    }

    @Test
    public void aLineOpenedFromMyRoutesCannotBeSignedUpAgain() throws Exception {
        JobTestSupport.login(JobTestSupport.MEMBER);
        // The intent carries type 100 beside the id; the test expects a disabled join button whose
        // text is 已报名.
        Intent intent = new Intent().putExtra("id", "line-1").putExtra("type", 100);
        TravelLineDetailActivity detail = Robolectric.buildActivity(TravelLineDetailActivity.class, intent).setup().get();
        waitFor(() -> detail.findViewById(R.id.tvTitle) != null);
        assertFalse(detail.findViewById(R.id.btnJoin).isEnabled());
        assertEquals("已报名", text(detail, R.id.btnJoin));
    }

    @Test
    public void clubLeadersListAndSearchSharedLines() throws Exception {
        home(JobTestSupport.LEADER);
        click(main, R.id.rlShareLine);
        ContainerActivity shared = next(main, ContainerActivity.class);
        RecyclerView list = listOf(shared);
        // The leader sees exactly one shared line, and its row shows the per-person fee.
        assertEquals(Arrays.asList("line-a06-share"), ids(list));
        settle();
        assertEquals("人均¥68", text(row(list, 0), R.id.tvScaleFee));

        EditText search = shared.findViewById(R.id.etSearch);
        search.setText("西湖");
        click(shared, R.id.tvSearch);
        // Searching 西湖 empties the list; the edit below then checks that changing the field leaves
        // the list empty.
        waitFor(() -> ids(list).isEmpty());
        // Deleting a character keeps the search.
        search.getText().delete(1, 2);
        settle();
        assertTrue(ids(list).isEmpty());
    }

    @Test
    public void sharedLinesAreRefusedToMembers() throws Exception {
        JobTestSupport.login(JobTestSupport.MEMBER);
        Intent intent = new Intent().putExtra("ExtraType", 103);
        Robolectric.buildActivity(ContainerActivity.class, intent).setup();
        // A member who opens the shared-lines list (ExtraType 103) gets only a refusal toast.
        waitFor(() -> "只有俱乐部领队可以查看共享线路".equals(ShadowToast.getTextOfLatestToast()));
    }
}

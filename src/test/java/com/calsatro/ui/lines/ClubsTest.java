/*
 * Robolectric tests of the club screens: the city's club list opened from the home menu in a
 * ContainerActivity, the city picker, joining and following, and ClubDetailActivity reached from
 * the list or from the Me tab. Helpers read the list as club ids and find a row's join button by
 * scrolling it into view first, since only laid-out rows have views. Changes are checked on both
 * the screens and the server: after joining or following, tests call ServiceAPI and expect the
 * list button and the detail page to agree. The main field holds the MainActivity of the latest
 * clubList or myClub call.
 */
package com.calsatro.ui.lines;

import android.Manifest;
import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.allen.library.SuperTextView;
import com.calsatro.JobTestSupport;
import com.calsatro.R;
import com.calsatro.service.ApiException;
import com.calsatro.service.ServiceAPI;
import com.calsatro.ui.account.AccountFragment;
import com.calsatro.ui.club.ClubDetailActivity;
import com.calsatro.ui.common.ContainerActivity;
import com.calsatro.ui.common.SelectCityActivity;
import com.calsatro.ui.diy.apply.ApplyActivity;
import com.calsatro.ui.root.MainActivity;
import com.calsatro.ui.travelLineDetail.TravelLineDetailActivity;
import com.calsatro.ui.travelShare.appreciate.AppreciateActivity;
import com.orhanobut.hawk.Hawk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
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
import static com.calsatro.ui.lines.TravelLinesTest.line;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A07: the club list of a city, joining and following clubs, a club's page, sharing, calling and navigating. */
@RunWith(RobolectricTestRunner.class)
public class ClubsTest {

    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        // No login here: each test picks its account through clubList, myClub or login.
        JobTestSupport.start(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /** Logs in and opens the club list from the home page's first menu cell. */
    private ContainerActivity clubList(String phone) throws Exception {
        main = main(phone);
        GridView menu = main.findViewById(R.id.menuGrid);
        // The first cell is built straight from the grid's adapter rather than taken from the
        // laid-out children.
        click(menu.getAdapter().getView(0, null, menu));
        ContainerActivity clubs = next(main, ContainerActivity.class);
        // The list loads after the screen opens, so helpers return only once rows exist.
        waitFor(() -> !clubIds(clubs).isEmpty());
        return clubs;
    }

    private static List<String> clubIds(Activity clubs) throws Exception {
        // ids returns the ids of the rows of the club RecyclerView.
        return ids(clubs.findViewById(R.id.recyclerView));
    }

    private static TextView joinButton(Activity clubs, String clubId) throws Exception {
        RecyclerView list = clubs.findViewById(R.id.recyclerView);
        // Scrolling and settling lay the row out before its view is looked up by the same index.
        list.scrollToPosition(clubIds(clubs).indexOf(clubId));
        settle();
        return row(list, clubIds(clubs).indexOf(clubId)).findViewById(R.id.tvJoin);
    }

    /** Club-1's page opened from the Me tab's 俱乐部 cell of its leader. */
    private ClubDetailActivity myClub() throws Exception {
        main = main(JobTestSupport.LEADER);
        // The Me tab's grid is used only after the user info is stored.
        waitFor(() -> Hawk.get("user_info") != null);
        GridView menu = fragment(main, AccountFragment.class).getView().findViewById(R.id.gvGridMenu);
        // The third cell of the Me grid opens the leader's own club.
        click(menu.getAdapter().getView(2, null, menu));
        ClubDetailActivity club = next(main, ClubDetailActivity.class);
        // The page is returned once the club name has loaded.
        waitFor(() -> "西湖自驾俱乐部".equals(text(club, R.id.tvName)));
        return club;
    }

    private static String focusLabel(Activity club) {
        // The focus control is a SuperTextView, so its label is read from the center text view.
        return ((SuperTextView) club.findViewById(R.id.tvFocus)).getCenterTextView().getText().toString();
    }

    @Test
    public void clubsAreListedSearchedAndNarrowedToAPickedCity() throws Exception {
        ContainerActivity clubs = clubList(JobTestSupport.MEMBER);
        // MEMBER sees club-1 and club-2 in 杭州市 and has no own-club header.
        assertEquals(Arrays.asList("club-1", "club-2"), clubIds(clubs));
        assertEquals("杭州市", text(clubs, R.id.tvCity));
        assertEquals(View.GONE, clubs.findViewById(R.id.llMyClub).getVisibility());

        ((EditText) clubs.findViewById(R.id.etSearch)).setText("钱塘");
        click(clubs, R.id.tvSearch);
        // Searching 钱塘 narrows the list to club-2.
        waitFor(() -> clubIds(clubs).equals(Arrays.asList("club-2")));

        click(clubs, R.id.tvCity);
        SelectCityActivity cities = next(clubs, SelectCityActivity.class);
        RecyclerView provinces = cities.findViewById(R.id.rvProvince);
        // Provinces load asynchronously; more than two are needed because the third is tapped.
        waitFor(() -> provinces.getAdapter().getItemCount() > 2);
        settle();
        // Third province, then its first city; the list must reload to club-3 under the new city
        // label.
        click(row(provinces, 2));
        settle();
        click(row(cities.findViewById(R.id.rvCity), 0));
        waitFor(() -> clubIds(clubs).equals(Arrays.asList("club-3")));
        assertEquals("黄山市", text(clubs, R.id.tvCity));
    }

    @Test
    public void aLeadersOwnClubHeadsTheListAndOpensItsPage() throws Exception {
        ContainerActivity clubs = clubList(JobTestSupport.LEADER);
        // LEADER owns club-1, so the own-club header appears above the list.
        waitFor(() -> clubs.findViewById(R.id.llMyClub).getVisibility() == View.VISIBLE);
        assertEquals("西湖自驾俱乐部", text(clubs, R.id.tvMyClubName));
        click(clubs, R.id.llMyClub);
        assertEquals("club-1", started(clubs, ClubDetailActivity.class).getStringExtra(ClubDetailActivity.EXTRA_CLUB_ID));
    }

    @Test
    public void joinAClub() throws Exception {
        // This account belongs to no club, so the join button reads 加入.
        ContainerActivity clubs = clubList("13800001201");
        TextView join = joinButton(clubs, "club-2");
        assertEquals("加入", join.getText().toString());
        click(join);
        // The confirm dialog names the club being joined.
        assertEquals("是否加入钱塘户外俱乐部", dialog().getContentView().getText().toString());
        confirm();
        waitFor(() -> "已成功加入俱乐部".equals(ShadowToast.getTextOfLatestToast()));
        // After joining, the own-club header shows the new club and other clubs offer 关注 instead.
        waitFor(() -> clubs.findViewById(R.id.llMyClub).getVisibility() == View.VISIBLE);
        assertEquals("钱塘户外俱乐部", text(clubs, R.id.tvMyClubName));
        assertEquals("关注", joinButton(clubs, "club-1").getText().toString());
    }

    @Test
    public void aClubMemberCannotJoinAnotherClub() throws Exception {
        JobTestSupport.login(JobTestSupport.LEADER);
        // The server refuses a second club with this message, as the first error.
        assertEquals("您已加入俱乐部", ((ApiException) run(new ServiceAPI().requestJoinClub("club-2")).errors().get(0)).getErrMsg());
        // The list call still reports club-1 for LEADER.
        assertEquals("club-1", run(new ServiceAPI().getClubList(new com.calsatro.model.Parameter())).values().get(0).getData().getList().getId());
    }

    @Test
    public void followAndUnfollowAClubFromItsPage() throws Exception {
        ContainerActivity clubs = clubList(JobTestSupport.LEADER);
        // LEADER, already in a club, sees 关注 on club-2.
        assertEquals("关注", joinButton(clubs, "club-2").getText().toString());
        click(row(clubs.findViewById(R.id.recyclerView), clubIds(clubs).indexOf("club-2")));
        ClubDetailActivity club = next(clubs, ClubDetailActivity.class);
        // club-2 starts with 30 followers.
        waitFor(() -> "关注：30".equals(text(club, R.id.tvFocusCount)));
        assertEquals("关注", focusLabel(club));

        click(club, R.id.tvFocus);
        waitFor(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("已关注", focusLabel(club));
        // The list button follows the detail page, and the server count rises to 31.
        waitFor(() -> "已关注".equals(joinButton(clubs, "club-2").getText().toString()));
        assertEquals(31, run(new ServiceAPI().getClubDetail("club-2")).values().get(0).getData().getFocusNum());

        click(club, R.id.tvFocus);
        waitFor(() -> "取消关注成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("关注", focusLabel(club));
        // Unfollowing restores the label on both screens.
        waitFor(() -> "关注".equals(joinButton(clubs, "club-2").getText().toString()));
    }

    @Test
    public void clubPageShowsOngoingAndFinishedLines() throws Exception {
        ClubDetailActivity club = myClub();
        RecyclerView lines = club.findViewById(R.id.rvLine);
        // The adapter is set only after the lines load.
        waitFor(() -> lines.getAdapter() != null && ids(lines).contains("line-1"));
        // line finds the row of a line id in this RecyclerView.
        TextView apply = line(lines, "line-1").findViewById(R.id.btnJoin);
        assertEquals("报名", apply.getText().toString());
        click(apply);
        assertEquals("line-1", started(club, ApplyActivity.class).getStringExtra("id"));

        // The history tab reuses the same RecyclerView for finished lines only.
        click(club, R.id.tvHistory);
        assertEquals(Arrays.asList("line-a06-done"), ids(lines));
        TextView appreciate = line(lines, "line-a06-done").findViewById(R.id.btnJoin);
        assertEquals("欣赏游记", appreciate.getText().toString());
        click(appreciate);
        assertEquals("line-a06-done", started(club, AppreciateActivity.class).getStringExtra("id"));
        click(line(lines, "line-a06-done"));
        assertEquals("line-a06-done", started(club, TravelLineDetailActivity.class).getStringExtra("id"));
    }

    @Test
    public void shareTheClubAndShowItsQrCode() throws Exception {
        ClubDetailActivity club = myClub();
        click(club, R.id.ivShare);
        settle();
        // The share dialog's title is read from its window's decor view.
        assertEquals("分享俱乐部到", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tvTitle));
        ShadowDialog.getLatestDialog().dismiss();

        click(club, R.id.ivQrCode);
        settle();
        // The QR dialog shows the club page URL for club-1.
        assertTrue(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tvUrl).endsWith("clubDetail.html?id=club-1"));
    }

    @Test
    public void navigateToTheClubAndCallIt() throws Exception {
        JobTestSupport.installBaiduMap();
        // Granted in advance, so tapping the phone number needs no permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        ClubDetailActivity club = myClub();
        click(club, R.id.ivLocation);
        settle();
        // The navigation intent's destination must end with the club's coordinates.
        assertTrue(shadowOf(club).getNextStartedActivity().getData().getQueryParameter("destination").endsWith("|latlng:30.259,120.148"));

        click(club, R.id.tvPhone);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        assertEquals("0571-80000001", dialog().getContentView().getText().toString());
        confirm();
        // Confirming the number must start a tel: intent for it.
        assertEquals("tel:0571-80000001", shadowOf(club).getNextStartedActivity().getDataString());
    }
}

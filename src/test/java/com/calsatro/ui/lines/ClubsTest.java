package com.calsatro.ui.lines;

import android.Manifest;
import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.allen.library.SuperTextView;
import com.calsatro.JobTestSupport;
import com.calsatro.R;
import com.calsatro.model.ClubList;
import com.calsatro.service.ApiException;
import com.calsatro.service.ServiceAPI;
import com.calsatro.ui.account.AccountFragment;
import com.calsatro.ui.base.BaseAdapter;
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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.calsatro.JobTestSupport.click;
import static com.calsatro.JobTestSupport.next;
import static com.calsatro.JobTestSupport.run;
import static com.calsatro.JobTestSupport.settle;
import static com.calsatro.JobTestSupport.waitFor;
import static com.calsatro.ui.lines.TravelLinesTest.ids;
import static com.calsatro.ui.lines.TravelLinesTest.row;
import static com.calsatro.ui.lines.TravelLinesTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A07: the club list of a city, joining and following clubs, a club's page, sharing, calling and navigating. */
@RunWith(RobolectricTestRunner.class)
public class ClubsTest {

    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        JobTestSupport.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /** Logs in and opens the club list from the home page's first menu cell. */
    private ContainerActivity clubList(String phone) throws Exception {
        JobTestSupport.login(phone);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        GridView menu = main.findViewById(R.id.menuGrid);
        click(menu.getAdapter().getView(0, null, menu));
        ContainerActivity clubs = next(main, ContainerActivity.class);
        waitFor(() -> !clubIds(clubs).isEmpty());
        return clubs;
    }

    private static List<String> clubIds(Activity clubs) {
        List<String> ids = new ArrayList<>();
        RecyclerView list = clubs.findViewById(R.id.recyclerView);
        for (Object club : ((BaseAdapter<?>) list.getAdapter()).getAllItems()) {
            ids.add(((ClubList.ClubDataBean.ClubItemBean) club).getId());
        }
        return ids;
    }

    private static TextView joinButton(Activity clubs, String clubId) throws Exception {
        RecyclerView list = clubs.findViewById(R.id.recyclerView);
        list.scrollToPosition(clubIds(clubs).indexOf(clubId));
        settle();
        return list.findViewHolderForAdapterPosition(clubIds(clubs).indexOf(clubId)).itemView.findViewById(R.id.tvJoin);
    }

    /** Club-1's page opened from the Me tab's 俱乐部 cell of its leader. */
    private ClubDetailActivity myClub() throws Exception {
        JobTestSupport.login(JobTestSupport.LEADER);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> Hawk.get("user_info") != null);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof AccountFragment) {
                GridView menu = f.getView().findViewById(R.id.gvGridMenu);
                click(menu.getAdapter().getView(2, null, menu));
            }
        }
        ClubDetailActivity club = next(main, ClubDetailActivity.class);
        waitFor(() -> "西湖自驾俱乐部".equals(((TextView) club.findViewById(R.id.tvName)).getText().toString()));
        return club;
    }

    private static String focusLabel(Activity club) {
        return ((SuperTextView) club.findViewById(R.id.tvFocus)).getCenterTextView().getText().toString();
    }

    @Test
    public void clubsAreListedSearchedAndNarrowedToAPickedCity() throws Exception {
        ContainerActivity clubs = clubList(JobTestSupport.MEMBER);
        assertTrue(clubIds(clubs).containsAll(Arrays.asList("club-1", "club-2", "club-3")));
        assertEquals(View.GONE, clubs.findViewById(R.id.llMyClub).getVisibility());

        ((EditText) clubs.findViewById(R.id.etSearch)).setText("钱塘");
        click(clubs.findViewById(R.id.tvSearch));
        waitFor(() -> clubIds(clubs).equals(Arrays.asList("club-2")));

        click(clubs.findViewById(R.id.tvCity));
        SelectCityActivity cities = next(clubs, SelectCityActivity.class);
        RecyclerView provinces = cities.findViewById(R.id.rvProvince);
        waitFor(() -> provinces.getAdapter().getItemCount() > 2);
        settle();
        click(provinces.findViewHolderForAdapterPosition(2).itemView);
        settle();
        click(((RecyclerView) cities.findViewById(R.id.rvCity)).findViewHolderForAdapterPosition(0).itemView);
        waitFor(() -> clubIds(clubs).equals(Arrays.asList("club-3")));
        assertEquals("黄山市", ((TextView) clubs.findViewById(R.id.tvCity)).getText().toString());
    }

    @Test
    public void aLeadersOwnClubHeadsTheListAndOpensItsPage() throws Exception {
        ContainerActivity clubs = clubList(JobTestSupport.LEADER);
        waitFor(() -> clubs.findViewById(R.id.llMyClub).getVisibility() == View.VISIBLE);
        assertEquals("西湖自驾俱乐部", ((TextView) clubs.findViewById(R.id.tvMyClubName)).getText().toString());
        click(clubs.findViewById(R.id.llMyClub));
        assertEquals("club-1", started(clubs, ClubDetailActivity.class).getStringExtra(ClubDetailActivity.EXTRA_CLUB_ID));
    }

    @Test
    public void joinAClub() throws Exception {
        ContainerActivity clubs = clubList("13800001201");
        TextView join = joinButton(clubs, "club-2");
        assertEquals("加入", join.getText().toString());
        click(join);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("是否加入钱塘户外俱乐部", dialog.getContentView().getText().toString());
        click(dialog.getActionButton(DialogAction.POSITIVE));
        waitFor(() -> "已成功加入俱乐部".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> clubs.findViewById(R.id.llMyClub).getVisibility() == View.VISIBLE);
        assertEquals("钱塘户外俱乐部", ((TextView) clubs.findViewById(R.id.tvMyClubName)).getText().toString());
        assertEquals("关注", joinButton(clubs, "club-1").getText().toString());
    }

    @Test
    public void aClubMemberCannotJoinAnotherClub() throws Exception {
        JobTestSupport.login(JobTestSupport.LEADER);
        assertEquals("您已加入俱乐部", ((ApiException) run(new ServiceAPI().requestJoinClub("club-2")).errors().get(0)).getErrMsg());
        assertEquals("club-1", run(new ServiceAPI().getClubList(new com.calsatro.model.Parameter())).values().get(0).getData().getList().getId());
    }

    @Test
    public void followAndUnfollowAClubFromItsPage() throws Exception {
        ContainerActivity clubs = clubList(JobTestSupport.LEADER);
        assertEquals("关注", joinButton(clubs, "club-3").getText().toString());
        click(((RecyclerView) clubs.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(clubIds(clubs).indexOf("club-3")).itemView);
        ClubDetailActivity club = next(clubs, ClubDetailActivity.class);
        waitFor(() -> "关注：18".equals(((TextView) club.findViewById(R.id.tvFocusCount)).getText().toString()));
        assertEquals("关注", focusLabel(club));

        click(club.findViewById(R.id.tvFocus));
        waitFor(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("已关注", focusLabel(club));
        waitFor(() -> "已关注".equals(joinButton(clubs, "club-3").getText().toString()));
        assertEquals(19, run(new ServiceAPI().getClubDetail("club-3")).values().get(0).getData().getFocusNum());

        click(club.findViewById(R.id.tvFocus));
        waitFor(() -> "取消关注成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("关注", focusLabel(club));
        waitFor(() -> "关注".equals(joinButton(clubs, "club-3").getText().toString()));
    }

    @Test
    public void clubPageShowsOngoingAndFinishedLines() throws Exception {
        ClubDetailActivity club = myClub();
        RecyclerView lines = club.findViewById(R.id.rvLine);
        waitFor(() -> lines.getAdapter() != null && ids(lines).contains("line-1"));
        TextView apply = row(lines, "line-1").findViewById(R.id.btnJoin);
        assertEquals("报名", apply.getText().toString());
        click(apply);
        assertEquals("line-1", started(club, ApplyActivity.class).getStringExtra("id"));

        click(club.findViewById(R.id.tvHistory));
        assertEquals(Arrays.asList("line-a06-done"), ids(lines));
        TextView appreciate = row(lines, "line-a06-done").findViewById(R.id.btnJoin);
        assertEquals("欣赏游记", appreciate.getText().toString());
        click(appreciate);
        assertEquals("line-a06-done", started(club, AppreciateActivity.class).getStringExtra("id"));
        click(row(lines, "line-a06-done"));
        assertEquals("line-a06-done", started(club, TravelLineDetailActivity.class).getStringExtra("id"));
    }

    @Test
    public void shareTheClubAndShowItsQrCode() throws Exception {
        ClubDetailActivity club = myClub();
        click(club.findViewById(R.id.ivShare));
        settle();
        assertEquals("分享俱乐部到", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvTitle)).getText().toString());
        ShadowDialog.getLatestDialog().dismiss();

        click(club.findViewById(R.id.ivQrCode));
        settle();
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvUrl)).getText().toString().endsWith("clubDetail.html?id=club-1"));
    }

    @Test
    public void navigateToTheClubAndCallIt() throws Exception {
        TravelLinesTest.installBaiduMap();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        ClubDetailActivity club = myClub();
        click(club.findViewById(R.id.ivLocation));
        settle();
        assertTrue(shadowOf(club).getNextStartedActivity().getData().getQueryParameter("destination").endsWith("|latlng:30.259,120.148"));

        click(club.findViewById(R.id.tvPhone));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("0571-80000001", dialog.getContentView().getText().toString());
        click(dialog.getActionButton(DialogAction.POSITIVE));
        assertEquals("tel:0571-80000001", shadowOf(club).getNextStartedActivity().getDataString());
    }
}

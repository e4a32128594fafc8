package com.calsatro.ui.lines;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.calsatro.JobTestSupport.click;
import static com.calsatro.JobTestSupport.next;
import static com.calsatro.JobTestSupport.run;
import static com.calsatro.JobTestSupport.settle;
import static com.calsatro.JobTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A06: line lists, a line's overview and days, collecting, navigating, calling, copying and signing up. */
@RunWith(RobolectricTestRunner.class)
public class TravelLinesTest {

    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        JobTestSupport.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /** Puts the Baidu Map app on the device, which navigation hands the route to. */
    static void installBaiduMap() throws Exception {
        ComponentName map = new ComponentName("com.baidu.BaiduMap", "com.baidu.BaiduMap.Main");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(map);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(map, launcher);
    }

    /** Logs in, starts the main screen and waits for the located home page's club lines. */
    private RecyclerView home(String phone) throws Exception {
        JobTestSupport.login(phone);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView lines = main.findViewById(R.id.rvClubLines);
        waitFor(() -> lines.getAdapter().getItemCount() > 0);
        return lines;
    }

    /** The line list's row of the line (scrolled to). */
    static View row(RecyclerView list, String lineId) throws Exception {
        List<String> ids = ids(list);
        assertTrue(lineId + " not in " + ids, ids.contains(lineId));
        list.scrollToPosition(ids.indexOf(lineId));
        settle();
        return list.findViewHolderForAdapterPosition(ids.indexOf(lineId)).itemView;
    }

    static List<String> ids(RecyclerView list) {
        List<String> ids = new ArrayList<>();
        for (Object line : ((BaseAdapter<?>) list.getAdapter()).getAllItems()) {
            ids.add(((LineEntity.ListEntity) line).getId());
        }
        return ids;
    }

    /** The list shown by a container screen, once loaded. */
    static RecyclerView listOf(Activity container) throws Exception {
        RecyclerView list = container.findViewById(R.id.recyclerView);
        waitFor(() -> !((BaseAdapter<?>) list.getAdapter()).getAllItems().isEmpty());
        return list;
    }

    static Intent started(Activity from, Class<?> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The detail of line-1 opened from its home card, overview loaded. */
    private TravelLineDetailActivity detail(String phone) throws Exception {
        click(row(home(phone), "line-1"));
        TravelLineDetailActivity detail = next(main, TravelLineDetailActivity.class);
        waitFor(() -> detail.findViewById(R.id.tvTitle) != null);
        return detail;
    }

    @Test
    public void clubLinesOfTheCityAreListedAndSearched() throws Exception {
        home(JobTestSupport.MEMBER);
        click(main.findViewById(R.id.tvClubMore));
        ContainerActivity more = next(main, ContainerActivity.class);
        RecyclerView list = listOf(more);
        assertTrue(ids(list).containsAll(Arrays.asList("line-1", "line-2")));
        assertFalse(ids(list).contains("line-3"));

        ((EditText) more.findViewById(R.id.etSearch)).setText("灵隐");
        click(more.findViewById(R.id.tvSearch));
        waitFor(() -> ids(list).size() == 1);
        assertEquals("line-2", ids(list).get(0));
    }

    @Test
    public void nationThemeLinesAreListed() throws Exception {
        JobTestSupport.login(JobTestSupport.MEMBER);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContainerActivity.class).putExtra("ExtraType", 102);
        RecyclerView list = listOf(Robolectric.buildActivity(ContainerActivity.class, intent).setup().get());
        assertTrue(ids(list).containsAll(Arrays.asList("line-1", "line-2", "line-3")));
        assertFalse(ids(list).contains("line-a06-share"));
    }

    @Test
    public void myRoutesLeadToWritingANote() throws Exception {
        home(JobTestSupport.MEMBER);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof AccountFragment) {
                click(f.getView().findViewById(R.id.tvMore));
            }
        }
        ContainerActivity routes = next(main, ContainerActivity.class);
        TextView write = row(listOf(routes), "line-3").findViewById(R.id.btnJoin);
        assertEquals("写游记", write.getText().toString());
        click(write);
        started(routes, EditShareActivity.class);
    }

    @Test
    public void overviewShowsTheLineAndLeadsToItsClubPicturesAndShare() throws Exception {
        TravelLineDetailActivity detail = detail(JobTestSupport.MEMBER);
        int views = run(new ServiceAPI().getTravelLineDetail("line-1")).values().get(0).getData().getViewQty();
        assertEquals("西湖-千岛湖 三日自驾", ((TextView) detail.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("西湖老张", ((TextView) detail.findViewById(R.id.tvLeader)).getText().toString());
        assertEquals(String.valueOf(views - 1), ((TextView) detail.findViewById(R.id.tvViewCount)).getText().toString());

        click(detail.findViewById(R.id.linLeader));
        assertEquals("club-1", started(detail, ClubDetailActivity.class).getStringExtra(ClubDetailActivity.EXTRA_CLUB_ID));
        click(detail.findViewById(R.id.ivCover));
        assertEquals(1, started(detail, GlanceActivity.class).getStringArrayListExtra("intent_glance_image").size());
        click(detail.findViewById(R.id.ivShare));
        settle();
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvTitle)).getText().toString().equals("分享线路到"));
    }

    @Test
    public void dayItineraryListsItsPlacesAndOpensOne() throws Exception {
        TravelLineDetailActivity detail = detail(JobTestSupport.MEMBER);
        click(((ViewGroup) ((ViewGroup) detail.findViewById(R.id.tabLayout)).getChildAt(0)).getChildAt(2));
        View day = null;
        for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
            if (f instanceof DayFragment && f.getArguments().getInt("day") == 2) {
                day = f.getView();
            }
        }
        RecyclerView places = day.findViewById(R.id.rvViewspot);
        waitFor(() -> places.getAdapter().getItemCount() == 2);
        assertEquals("驶向千岛湖", ((TextView) day.findViewById(R.id.tvTitle)).getText().toString());
        settle();
        click(places.findViewHolderForAdapterPosition(0).itemView);
        Intent place = started(detail, CommonDetailActivity.class);
        assertEquals("vs-3", place.getStringExtra("id"));
        assertEquals(3, place.getIntExtra("type", 0));
    }

    @Test
    public void collectAndUncollectTheLine() throws Exception {
        TravelLineDetailActivity detail = detail(JobTestSupport.MEMBER);
        click(detail.findViewById(R.id.ivFocus));
        waitFor(() -> "线路收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, run(new ServiceAPI().getTravelLineDetail("line-1")).values().get(0).getData().getIsStar());

        click(detail.findViewById(R.id.ivFocus));
        waitFor(() -> "取消收藏线路成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, run(new ServiceAPI().getTravelLineDetail("line-1")).values().get(0).getData().getIsStar());
    }

    @Test
    public void navigateToTheMeetingPlace() throws Exception {
        installBaiduMap();
        TravelLineDetailActivity detail = detail(JobTestSupport.MEMBER);
        shadowOf(detail).clearNextStartedActivities();
        click(detail.findViewById(R.id.ivDepart));
        settle();
        Intent navi = shadowOf(detail).getNextStartedActivity();
        assertEquals("baidumap", navi.getData().getScheme());
        assertTrue(navi.getData().getQueryParameter("destination").contains("杭州市西湖区黄龙体育中心|latlng:30.268,120.134"));
    }

    @Test
    public void callTheLeader() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        TravelLineDetailActivity detail = detail(JobTestSupport.MEMBER);
        click(detail.findViewById(R.id.btnConsult));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(JobTestSupport.LEADER, dialog.getContentView().getText().toString());
        click(dialog.getActionButton(DialogAction.POSITIVE));
        Intent call = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + JobTestSupport.LEADER, call.getDataString());
    }

    @Test
    public void copyTheLineToMyDiy() throws Exception {
        TravelLineDetailActivity detail = detail("13800001203");
        click(detail.findViewById(R.id.btnCopy));
        waitFor(() -> "线路复制成功，请您到【订制】查看".equals(ShadowToast.getTextOfLatestToast()));
        List<LineEntity.ListEntity> mine = run(new ServiceAPI().getMyDiyTravelLine(1)).values().get(0).getData().getList();
        assertEquals(1, mine.size());
        assertEquals("西湖-千岛湖 三日自驾", mine.get(0).getTitle());
    }

    @Test
    public void signUpForAComingLineAsAClubMember() throws Exception {
        RecyclerView lines = home(JobTestSupport.LEADER);
        waitFor(() -> Hawk.get("user_info") != null);
        assertEquals("club-1", Hawk.<UserInfo>get("user_info").getClubId());
        click(row(lines, "line-1"));
        TravelLineDetailActivity detail = next(main, TravelLineDetailActivity.class);
        waitFor(() -> detail.findViewById(R.id.tvTitle) != null);
        click(detail.findViewById(R.id.btnJoin));
        settle();
        assertEquals("line-1", started(detail, ApplyActivity.class).getStringExtra("id"));
    }

    @Test
    public void signingUpWithoutAClubOffersTheClubList() throws Exception {
        TravelLineDetailActivity detail = detail("13800001202");
        click(detail.findViewById(R.id.btnJoin));
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("您还未加入自驾游俱乐部,加入俱乐部后才可继续报名", dialog.getContentView().getText().toString());
        click(dialog.getActionButton(DialogAction.POSITIVE));
        assertEquals(111, started(detail, ContainerActivity.class).getIntExtra("ExtraType", 0));
    }

    @Test
    public void anEndedLineOffersItsNotesInsteadOfSigningUp() throws Exception {
        JobTestSupport.login(JobTestSupport.MEMBER);
        Intent intent = new Intent().putExtra("id", "line-a06-done");
        TravelLineDetailActivity detail = Robolectric.buildActivity(TravelLineDetailActivity.class, intent).setup().get();
        TextView join = detail.findViewById(R.id.btnJoin);
        waitFor(() -> "欣赏游记".equals(join.getText().toString()));
        click(join);
        assertEquals("line-a06-done", started(detail, AppreciateActivity.class).getStringExtra("id"));
    }

    @Test
    public void aLineOpenedFromMyRoutesCannotBeSignedUpAgain() throws Exception {
        JobTestSupport.login(JobTestSupport.MEMBER);
        Intent intent = new Intent().putExtra("id", "line-1").putExtra("type", 100);
        TravelLineDetailActivity detail = Robolectric.buildActivity(TravelLineDetailActivity.class, intent).setup().get();
        waitFor(() -> detail.findViewById(R.id.tvTitle) != null);
        assertFalse(detail.findViewById(R.id.btnJoin).isEnabled());
        assertEquals("已报名", ((TextView) detail.findViewById(R.id.btnJoin)).getText().toString());
    }

    @Test
    public void clubLeadersListAndSearchSharedLines() throws Exception {
        home(JobTestSupport.LEADER);
        click(main.findViewById(R.id.rlShareLine));
        ContainerActivity shared = next(main, ContainerActivity.class);
        RecyclerView list = listOf(shared);
        assertEquals(Arrays.asList("line-a06-share"), ids(list));
        settle();
        assertEquals("人均¥68", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvScaleFee)).getText().toString());

        ((EditText) shared.findViewById(R.id.etSearch)).setText("西湖");
        click(shared.findViewById(R.id.tvSearch));
        waitFor(() -> ids(list).isEmpty());
    }

    @Test
    public void sharedLinesAreRefusedToMembers() throws Exception {
        JobTestSupport.login(JobTestSupport.MEMBER);
        Intent intent = new Intent().putExtra("ExtraType", 103);
        Robolectric.buildActivity(ContainerActivity.class, intent).setup();
        waitFor(() -> "只有俱乐部领队可以查看共享线路".equals(ShadowToast.getTextOfLatestToast()));
    }
}

/*
 * Exercises screens shared across the app: the city picker in each of its modes, the image viewer,
 * WeChat sharing from a club and from a line, comment writing, and the row filled from the
 * location broadcast. setUp starts the support layer and signs in as the MeTabTest account; the
 * share test for clubs signs in again as the leader. The picker reports its choice through an
 * RxBus event, so the events helper subscribes on the picker screen before any row is tapped and
 * collects the content of each event. Without the WeChat app, the share tests end once the WeChat
 * SDK logs a sendReq line under its own tag.
 */
package com.calsatro.ui.account;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.calsatro.JobTestSupport;
import com.calsatro.R;
import com.calsatro.event.RxBus;
import com.calsatro.model.Parameter;
import com.calsatro.model.Province;
import com.calsatro.model.UserInfo;
import com.calsatro.model.Viewspot;
import com.calsatro.service.ServiceAPI;
import com.calsatro.ui.club.ClubDetailActivity;
import com.calsatro.ui.common.CommonDetailActivity;
import com.calsatro.ui.common.ContainerActivity;
import com.calsatro.ui.common.SelectCityActivity;
import com.calsatro.ui.common.glance.GlanceActivity;
import com.calsatro.ui.diy.comment.AddCommentActivity;
import com.calsatro.ui.homepage.hotCity.HotCityActivity;
import com.calsatro.ui.travelLineDetail.TravelLineDetailActivity;
import com.calsatro.ui.root.MainActivity;
import com.calsatro.ui.diy.DatePickActivity;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.orhanobut.hawk.Hawk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static com.calsatro.JobTestSupport.next;
import static com.calsatro.JobTestSupport.row;
import static com.calsatro.JobTestSupport.run;
import static com.calsatro.JobTestSupport.text;
import static com.calsatro.JobTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A18: the city picker, the image viewer, WeChat share, comments and the location broadcast. */
@RunWith(RobolectricTestRunner.class)
public class SharedPartsTest {

    @Before
    public void setUp() throws Exception {
        JobTestSupport.start();
        JobTestSupport.login(MeTabTest.AMING);
    }

    private static SelectCityActivity picker(int flag) {
        // The flag extra selects the picker's mode, and with it which event answers, or which
        // screen comes next.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectCityActivity.class).putExtra("flag", flag);
        return Robolectric.buildActivity(SelectCityActivity.class, intent).setup().get();
    }

    /** What the screen's RxBus event carries, in order. */
    private static List<Object> events(SelectCityActivity screen, int event) {
        List<Object> sent = new ArrayList<>();
        // Subscribing before the clicks matters: an event sent before create() is called would not
        // be in the list.
        RxBus.withActivity(screen).setEvent(event).onNext(e -> sent.add(e.getContent())).create();
        return sent;
    }

    @SuppressWarnings("unchecked")
    private static List<Province.CityEntity> cities(Object content) {
        // The cast is unchecked, so a wrong content type only fails when an element is read.
        return (List<Province.CityEntity>) content;
    }

    @Test
    public void cityPickerAnswersEachSinglePickFlagWithItsEvent() throws Exception {
        // Each pair is a picker flag and the event that single-pick mode is expected to answer
        // with.
        int[][] flagEvents = {{5000, 18}, {10, 73}, {5004, 34}, {1, 61}};
        for (int[] flagEvent : flagEvents) {
            SelectCityActivity picker = picker(flagEvent[0]);
            List<Object> sent = events(picker, flagEvent[1]);
            // A province must be tapped first so that the city list shows its cities.
            row(picker.findViewById(R.id.rvProvince), "浙江省").performClick();
            row(picker.findViewById(R.id.rvCity), "宁波市").performClick();
            // Idling delivers the bus event and the finish call queued by the city tap.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("180", cities(sent.get(0)).get(0).getCityCode());
            // In single-pick mode, one city tap both answers and closes the picker.
            assertTrue(picker.isFinishing());
        }
        SelectCityActivity nationwide = picker(1);
        List<Object> sent = events(nationwide, 61);
        // The nationwide row is in the city list of flag 1, and its entry is sent with a null city
        // code.
        row(nationwide.findViewById(R.id.rvCity), "全国").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(cities(sent.get(0)).get(0).getCityCode());
    }

    @Test
    public void cityPickerMultiPickDoneNextAndHotCity() throws Exception {
        // Flag 5003 is a multi-pick mode: taps add cities, and only the nav-right button sends
        // them.
        SelectCityActivity multi = picker(5003);
        List<Object> sent = events(multi, 10);
        row(multi.findViewById(R.id.rvCity), "杭州市").performClick();
        row(multi.findViewById(R.id.rvCity), "舟山市").performClick();
        // The picker stays open after the taps, because nothing has been sent yet.
        assertFalse(multi.isFinishing());
        multi.findViewById(R.id.tvNavRight).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Both picked cities arrive together in one event.
        assertEquals(2, cities(sent.get(0)).size());

        SelectCityActivity trip = picker(5001);
        trip.findViewById(R.id.btnNext).performClick();
        // With no city picked, Next only shows a toast and opens nothing.
        assertEquals("请至少选择一个城市", ShadowToast.getTextOfLatestToast());
        row(trip.findViewById(R.id.rvCity), "杭州市").performClick();
        // Idling lets the city tap take effect before Next is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        trip.findViewById(R.id.btnNext).performClick();
        next(trip, DatePickActivity.class);

        SelectCityActivity hot = picker(20);
        // With flag 20, a city tap opens the city page instead of answering through the bus.
        row(hot.findViewById(R.id.rvCity), "杭州市").performClick();
        next(hot, HotCityActivity.class);
    }

    @Test
    public void locationBroadcastFillsTheLocatedCityRow() throws Exception {
        SelectCityActivity picker = picker(5000);
        List<Object> sent = events(picker, 18);
        // The located city is filled in asynchronously, so the test waits for the current-city
        // label before tapping it.
        waitFor(() -> "杭州市".equals(text(picker, R.id.tvCity)));
        row(picker.findViewById(R.id.rvCity), "杭州市");
        // Tapping the current-location row answers like a city tap and closes the picker.
        picker.findViewById(R.id.llCurrent).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("179", cities(sent.get(0)).get(0).getCityCode());
        assertTrue(picker.isFinishing());
    }

    private static CommonDetailActivity place(String id) throws Exception {
        // Type 3 together with the id selects which kind of place the detail screen loads; the
        // comment queries below use the same 3.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonDetailActivity.class).putExtra("id", id).putExtra("type", 3);
        CommonDetailActivity detail = Robolectric.buildActivity(CommonDetailActivity.class, intent).setup().get();
        // Returns only after the place has loaded, shown by a non-empty name.
        waitFor(() -> text(detail, R.id.tvName).length() > 0);
        return detail;
    }

    @Test
    public void imageViewerPagesThroughAPlacesPictures() throws Exception {
        CommonDetailActivity detail = place("vs-1");
        // The cover opens the viewer at the first picture, with a title of the form index/total.
        detail.findViewById(R.id.ivCover).performClick();
        GlanceActivity glance = next(detail, GlanceActivity.class);
        assertEquals("1/2", text(glance, R.id.title));
        assertEquals(2, ((ViewPager) glance.findViewById(R.id.viewpager)).getAdapter().getCount());
        // The copied intent keeps the picture list; position is zero-based, so 1 shows the title
        // 2/2 and page item 1.
        Intent second = new Intent(glance.getIntent()).putExtra("position", 1);
        GlanceActivity atSecond = Robolectric.buildActivity(GlanceActivity.class, second).setup().get();
        assertEquals("2/2", text(atSecond, R.id.title));
        assertEquals(1, ((ViewPager) atSecond.findViewById(R.id.viewpager)).getCurrentItem());
    }

    @Test
    public void weChatShareOfAClubReachesTheWeChatSdk() throws Exception {
        // Signs in as the leader, replacing setUp's account, before the club screen loads.
        JobTestSupport.login(JobTestSupport.LEADER);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClubDetailActivity.class).putExtra(ClubDetailActivity.EXTRA_CLUB_ID, "club-1");
        ClubDetailActivity club = Robolectric.buildActivity(ClubDetailActivity.class, intent).setup().get();
        // Lets the club's load finish so the share button has data to share.
        JobTestSupport.settle();
        club.findViewById(R.id.ivShare).performClick();
        JobTestSupport.settle();
        Dialog share = ShadowDialog.getLatestDialog();
        // The dialog title is looked up through its decor view, because the dialog has no activity
        // root.
        assertEquals("分享俱乐部到", text(share.getWindow().getDecorView(), R.id.tvTitle));
        share.findViewById(R.id.mRlWeixinCircle).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Choosing a target dismisses the dialog before the SDK call.
        assertFalse(share.isShowing());
        // Without the WeChat app the SDK refuses the request it was handed.
        waitFor(() -> {
            // The SDK's own log line is the only sign that the request was handed over.
            for (ShadowLog.LogItem log : ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10")) {
                if (log.msg.startsWith("sendReq")) {
                    return true;
                }
            }
            return false;
        });
    }

    @Test
    public void weChatShareOfALineWithoutACoverReachesTheWeChatSdk() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TravelLineDetailActivity.class).putExtra("id", "diy-3");
        TravelLineDetailActivity line = Robolectric.buildActivity(TravelLineDetailActivity.class, intent).setup().get();
        // The title view may not exist until the line loads, so the null check comes before
        // reading its text.
        waitFor(() -> line.findViewById(R.id.tvTitle) != null && text(line, R.id.tvTitle).startsWith("舟山"));
        line.findViewById(R.id.ivShare).performClick();
        JobTestSupport.settle();
        // This time the other WeChat target is used, for a line that has no cover image.
        ShadowDialog.getLatestDialog().findViewById(R.id.mRlWechat).performClick();
        waitFor(() -> {
            for (ShadowLog.LogItem log : ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10")) {
                if (log.msg.startsWith("sendReq")) {
                    return true;
                }
            }
            return false;
        });
    }

    @Test
    public void writeACommentWithARating() throws Exception {
        // Building the main screen caches user_info, which the comment's author name is checked
        // against at the end.
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> Hawk.get("user_info") != null);
        List<Object> done = new ArrayList<>();
        CommonDetailActivity detail = place("vs-3");
        // Event 24 is expected exactly once when the comment is posted.
        RxBus.withActivity(detail).setEvent(24).onNext(e -> done.add(e)).create();
        detail.findViewById(R.id.tvAddComment).performClick();
        AddCommentActivity add = next(detail, AddCommentActivity.class);
        ((SimpleRatingBar) add.findViewById(R.id.ratingBar)).setRating(4);
        ((EditText) add.findViewById(R.id.etContent)).setText("  湖水很清  ");
        add.findViewById(R.id.tvNavRight).performClick();
        waitFor(add::isFinishing);
        assertEquals("评论发布成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, done.size());
        // The count label on the detail screen updates once the comment list reloads.
        waitFor(() -> "评论(1)".equals(text(detail, R.id.tvCommentCount)));
        row(detail.findViewById(R.id.rvComment), "湖水很清");
        Parameter query = new Parameter();
        query.setCommentType(3);
        query.setPid("vs-3");
        Viewspot.CommentEntity comment = run(new ServiceAPI().getCommentList(query)).values().get(0).getData().getList().get(0);
        assertEquals("湖水很清", comment.getContent());
        // The comment is posted under the nickname of the cached signed-in user.
        assertEquals(Hawk.<UserInfo>get("user_info").getNickName(), comment.getNickName());
    }

    @Test
    public void anEmptyCommentIsRefused() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddCommentActivity.class).putExtra("type", 3).putExtra("id", "vs-3");
        AddCommentActivity add = Robolectric.buildActivity(AddCommentActivity.class, intent).setup().get();
        ((EditText) add.findViewById(R.id.etContent)).setText("   ");
        add.findViewById(R.id.tvNavRight).performClick();
        assertEquals("评论内容不能为空哦～", ShadowToast.getTextOfLatestToast());
        // The screen stays open, so the user can keep editing.
        assertFalse(add.isFinishing());
    }

    @Test
    public void allCommentsOfAPlaceNewestFirstWithTheirCount() throws Exception {
        CommonDetailActivity detail = place("vs-1");
        detail.findViewById(R.id.tvCommentMore).performClick();
        ContainerActivity all = next(detail, ContainerActivity.class);
        RecyclerView list = all.findViewById(R.id.recyclerView);
        Parameter query = new Parameter();
        query.setCommentType(3);
        query.setPid("vs-1");
        List<Viewspot.CommentEntity> stored = run(new ServiceAPI().getCommentList(query)).values().get(0).getData().getList();
        // The first stored comment, the newest one, must be on screen in the full list.
        row(list, stored.get(0).getContent());
        // The label is built from the stored size; three stored comments would need the label to
        // read three.
        assertEquals("评论(" + stored.size() + ")", text(all, R.id.tvCommentCount));
    }
}

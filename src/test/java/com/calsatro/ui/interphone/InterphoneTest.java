/*
 * Robolectric tests of the walkie-talkie screens. InterPhoneActivity lists the user's lines; a
 * line's microphone opens MapActivity on that line's conversation; from the map the user reaches
 * InterPhoneUserActivity and TravelLinePointActivity. The private helpers build on one another:
 * openInterphone logs in and opens the screen, tapMic finds a row by title, openMap waits for the
 * started map, and openLine3Map also waits for the join toast, so talking and fence tests start
 * from a joined conversation. The other side is played outside the app by a second AVIMClient and
 * a raw WebSocket to the server. Results are checked through toasts, view text, map markers and
 * the MediaPlayer shadow.
 */
package com.calsatro.ui.interphone;

import android.Manifest;
import android.media.MediaPlayer;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.avos.avoscloud.im.v2.AVIMClient;
import com.avos.avoscloud.im.v2.AVIMConversation;
import com.avos.avoscloud.im.v2.AVIMException;
import com.avos.avoscloud.im.v2.AVIMMessage;
import com.avos.avoscloud.im.v2.callback.AVIMClientCallback;
import com.avos.avoscloud.im.v2.callback.AVIMConversationCallback;
import com.avos.avoscloud.im.v2.callback.AVIMMessagesQueryCallback;
import com.avos.avoscloud.im.v2.messages.AVIMAudioMessage;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.calsatro.JobTestSupport;
import com.calsatro.R;
import com.calsatro.service.ServiceAPI;
import com.calsatro.ui.interphone.guide.InterPhoneGuideFragment;
import com.calsatro.ui.interphone.travelLinePoint.TravelLinePointActivity;
import com.calsatro.ui.interphone.user.InterPhoneUserActivity;
import com.calsatro.ui.root.MainActivity;
import com.calsatro.utils.LCIMAudioHelper;
import com.orhanobut.hawk.Hawk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import static com.calsatro.JobTestSupport.confirm;
import static com.calsatro.JobTestSupport.dialog;
import static com.calsatro.JobTestSupport.input;
import static com.calsatro.JobTestSupport.main;
import static com.calsatro.JobTestSupport.next;
import static com.calsatro.JobTestSupport.started;
import static com.calsatro.JobTestSupport.text;
import static com.calsatro.JobTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The walkie-talkie (A15), from the home menu's 对讲机. Seed (seed-interphone.json): line-1 led by
 * LEADER without a conversation yet, line-2 led by another user without one, line-3 led by MEMBER
 * with a conversation that LEADER is in too.
 */
@RunWith(RobolectricTestRunner.class)
public class InterphoneTest {
    /**
     * Line titles as seeded; tapMic finds rows by this text, so they must match exactly.
     */
    private static final String LINE_1 = "西湖-千岛湖 三日自驾";
    private static final String LINE_2 = "灵隐寺徒步一日游";
    private static final String LINE_3 = "黄山两日登山";
    /**
     * Conversation id seeded for line-3; the map of line-3 must receive it as its conversationId
     * extra.
     */
    private static final String LINE_3_TALK = "a15c0a9e2b3d4c5e6f7a8b9c";
    /**
     * Ignores the result of conversation calls; the tests poll for the outcome instead.
     */
    private static final AVIMConversationCallback NOTHING = new AVIMConversationCallback() {
        @Override
        public void done(AVIMException e) {
        }
    };

    /**
     * No login here: each test logs in through openInterphone, openMap or openLine3Map with the
     * phone it needs.
     */
    @Before
    public void setUp() throws Exception {
        // The home tab asks for the location; the user allows it.
        JobTestSupport.start(Manifest.permission.ACCESS_FINE_LOCATION);
        // Voice files and the alert sound play: the recorder here writes no real file.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /** Logs in, lets the Me tab (built with the other tabs) store the user id, opens 对讲机 from the home menu. */
    private InterPhoneActivity openInterphone(String phone) throws Exception {
        // main(phone) gives the MainActivity of that phone's account.
        MainActivity main = main(phone);
        // Polling Hawk fixes the order: the walkie-talkie is opened only after the user id is
        // stored.
        waitFor(() -> Hawk.get("user_id") != null);
        ((GridView) main.findViewById(R.id.menuGrid)).getChildAt(4).performClick();
        // The fifth home menu cell must open InterPhoneActivity.
        return next(main, InterPhoneActivity.class);
    }

    /** Taps the microphone of the line with this title in the list of lines. */
    private void tapMic(InterPhoneActivity screen, String title) throws Exception {
        // Only rows that are laid out are children, so the wanted line must be among the visible
        // rows.
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // A one-element array lets the lambda set the found row, since it can only capture
        // effectively final locals.
        View[] row = new View[1];
        // Rows bind after the lines load, so the whole search repeats on each poll; if two rows
        // share a title, the last one wins.
        waitFor(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (title.equals(text(list.getChildAt(i), R.id.tvTitle))) {
                    row[0] = list.getChildAt(i);
                }
            }
            return row[0] != null;
        });
        row[0].findViewById(R.id.ivMic).performClick();
    }

    /** The talk map the microphone of the line opens. */
    private MapActivity openMap(String phone, String title) throws Exception {
        InterPhoneActivity screen = openInterphone(phone);
        tapMic(screen, title);
        // The map starts only after an asynchronous lookup; peek leaves the intent in place for
        // next to take.
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        return next(screen, MapActivity.class);
    }

    /** The talk map of line-3, opened by its leader MEMBER, once the conversation is joined. */
    private MapActivity openLine3Map() throws Exception {
        MapActivity map = openMap(JobTestSupport.MEMBER, LINE_3);
        // Waiting for this toast ensures the map has joined the conversation before the test acts
        // on it.
        waitFor(() -> "成功加入对讲机".equals(ShadowToast.getTextOfLatestToast()));
        return map;
    }

    private static void press(View button, int action) {
        // Both event times are zero, so the event carries no duration; the test waits real time
        // between down and up when it needs a long press.
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10, 10, 0));
    }

    @Test
    public void guideSlides() throws Exception {
        InterPhoneActivity screen = openInterphone(JobTestSupport.MEMBER);
        // On first opening, the guide shows as a dialog fragment under the tag interphone_guide.
        InterPhoneGuideFragment guide = (InterPhoneGuideFragment) screen.getSupportFragmentManager().findFragmentByTag("interphone_guide");
        assertTrue(guide.getDialog().isShowing());
        ViewPager pages = guide.getView().findViewById(R.id.vpGuide);
        TextView close = guide.getView().findViewById(R.id.tvClose);
        assertEquals(4, pages.getAdapter().getCount());
        assertEquals("会员完成线路报名，即可使用自驾游 对讲机，智能出行",
                text(pages.getChildAt(0), R.id.textView));
        // On the last of the four pages, the close button must read 开始使用.
        pages.setCurrentItem(3);
        assertEquals("开始使用", close.getText().toString());
        close.performClick();
        // Lets the dismissal commit, so the fragment is gone from the manager.
        JobTestSupport.settle();
        assertNull(screen.getSupportFragmentManager().findFragmentByTag("interphone_guide"));

        // The right nav button must show the guide again.
        screen.findViewById(R.id.tvNavRight).performClick();
        guide = (InterPhoneGuideFragment) screen.getSupportFragmentManager().findFragmentByTag("interphone_guide");
        assertTrue(guide.getDialog().isShowing());
    }

    @Test
    public void myLinesWithAnInterphoneOpenTheirTalkMap() throws Exception {
        InterPhoneActivity screen = openInterphone(JobTestSupport.MEMBER);
        tapMic(screen, LINE_3);
        // MEMBER is listed on all three seeded lines.
        assertEquals(3, ((RecyclerView) screen.findViewById(R.id.recyclerView)).getChildCount());
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        MapActivity map = next(screen, MapActivity.class);
        assertEquals(LINE_3_TALK, map.getIntent().getStringExtra("conversationId"));
        // u-1002 is MEMBER's own id, since MEMBER leads line-3.
        assertEquals("u-1002", map.getIntent().getStringExtra("leaderId"));
        waitFor(() -> "成功加入对讲机".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aMemberCannotOpenALineWhoseLeaderHasNotCreatedTheInterphone() throws Exception {
        InterPhoneActivity screen = openInterphone(JobTestSupport.MEMBER);
        tapMic(screen, LINE_2);
        // line-2's leader has made no conversation, so a toast is shown and nothing starts.
        waitFor(() -> "领队还未创建对讲机".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void leaderCreatesTheInterphone() throws Exception {
        MapActivity map = openMap(JobTestSupport.LEADER, LINE_1);
        // line-1 has no conversation yet, so the map starts without an id and must create one.
        assertNull(map.getIntent().getStringExtra("conversationId"));
        waitFor(() -> "成功创建对讲机".equals(ShadowToast.getTextOfLatestToast()));

        // The server must hold the id of the conversation the map created.
        String stored = JobTestSupport.run(new ServiceAPI().getConversationId("line-1")).values().get(0).getData().getConversationId();
        assertEquals(map.imConversation.getConversationId(), stored);
        // The new conversation must already include these three users.
        assertTrue(map.imConversation.getMembers().containsAll(Arrays.asList("u-1001", "u-1002", "u-1003")));
        // Only the leader is online so far.
        waitFor(() -> text(map, R.id.tvOnline).equals("在线1人"));
        map.findViewById(R.id.tvAddUser).performClick();
        next(map, InterPhoneUserActivity.class);
    }

    @Test
    public void pushToTalkSendsVoiceAndIncomingVoicePlays() throws Exception {
        MapActivity map = openLine3Map();
        // A second client as u-1001 (LEADER) plays the other phone; the open result is ignored
        // because later waits cover the timing.
        AVIMClient leader = AVIMClient.getInstance("u-1001");
        leader.open(new AVIMClientCallback() {
            @Override
            public void done(AVIMClient client, AVIMException e) {
            }
        });
        AVIMConversation talk = leader.getConversation(LINE_3_TALK);
        talk.join(NOTHING);
        RecyclerView chat = map.findViewById(R.id.rvChat);
        // Counts are compared to this starting value, so earlier history does not matter.
        int before = chat.getAdapter().getItemCount();
        View button = map.findViewById(R.id.btnRecord);

        // A tap shorter than a second sends nothing.
        press(button, MotionEvent.ACTION_DOWN);
        press(button, MotionEvent.ACTION_UP);
        // Lets any send run, so a wrongly sent short tap would show in the count.
        JobTestSupport.settle();
        assertEquals(before, chat.getAdapter().getItemCount());

        press(button, MotionEvent.ACTION_DOWN);
        // Holding more than a second must send the recording.
        Thread.sleep(1100);
        press(button, MotionEvent.ACTION_UP);
        waitFor(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        List<AVIMMessage> received = new ArrayList<>();
        // Reads only the newest message from the leader's side; it must come from MEMBER, u-1002,
        // with the nickName attribute set.
        talk.queryMessages(1, new AVIMMessagesQueryCallback() {
            @Override
            public void done(List<AVIMMessage> messages, AVIMException e) {
                received.addAll(messages);
            }
        });
        waitFor(() -> !received.isEmpty());
        assertEquals("u-1002", received.get(0).getFrom());
        assertEquals("山野小林", ((AVIMAudioMessage) received.get(0)).getAttrs().get("nickName"));

        // An empty temp file as the leader's voice; the map must start playing it, seen as the
        // audio helper's path.
        File voice = File.createTempFile("voice", ".m4a");
        talk.sendMessage(new AVIMAudioMessage(voice.getPath()), null, NOTHING);
        waitFor(() -> voice.getPath().equals(LCIMAudioHelper.getInstance().getAudioPath()));
        assertTrue(LCIMAudioHelper.getInstance().isPlaying());
        // Two more items: the voice MEMBER sent and the one received.
        assertEquals(before + 2, chat.getAdapter().getItemCount());
    }

    @Test
    public void liveMemberMapShowsTheMembersAndAlertsTheLeaderOfOneOutOfTheFence() throws Exception {
        List<MediaPlayer> players = new ArrayList<>();
        // Records every created player, so the last one in the list is checked below.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        MapActivity map = openLine3Map();
        // The WebSocket URL comes from the base URL, with the leading http replaced by ws (https
        // becomes wss) and the endpoint path appended.
        String url = System.getProperty("calsatro.baseUrl").replaceFirst("^http", "ws") + "/ws/interphone";
        WebSocket leadersPhone = new OkHttpClient().newWebSocket(new Request.Builder().url(url).build(), new WebSocketListener() {
        });
        try {
            // LEADER, a member of line-3, some 50 km north of its leader MEMBER: out of the fence.
            leadersPhone.send("{\"travelLineId\":\"line-3\",\"userId\":\"u-1001\",\"latitude\":30.75,\"longitude\":120.1551}");
            // The pushed position adds a second online member.
            waitFor(() -> text(map, R.id.tvOnline).equals("在线2人"));
            // The fence label shows a whole number of metres.
            assertTrue(text(map, R.id.tvFence).matches("电子围栏\\d+m"));
            assertEquals(2, ((RecyclerView) map.findViewById(R.id.rvOnline)).getAdapter().getItemCount());
            // The last created player must be playing.
            assertTrue(players.get(players.size() - 1).isPlaying());

            BaiduMap baiduMap = ((MapView) map.findViewById(R.id.mapView)).getMap();
            // These bounds, 29 to 31 north and 119 to 121 east, contain the pushed position; two
            // markers are expected inside, one per online member.
            LatLngBounds area = new LatLngBounds.Builder().include(new LatLng(29, 119)).include(new LatLng(31, 121)).build();
            waitFor(() -> baiduMap.getMarkersInBounds(area).size() == 2);
        } finally {
            // Closed with normal closure 1000 in finally, so the socket never outlives a failed
            // test.
            leadersPhone.close(1000, null);
        }
    }

    @Test
    public void leaderSetsTheFenceDistance() throws Exception {
        MapActivity map = openLine3Map();
        // Waits until the fence distance has loaded before opening the dialog.
        waitFor(() -> text(map, R.id.tvFence).endsWith("m"));
        map.findViewById(R.id.tvFence).performClick();
        // With empty input, the positive button is disabled.
        assertFalse(dialog().getActionButton(DialogAction.POSITIVE).isEnabled());

        // "0" enables the button, but the app rejects it with a toast.
        dialog().getInputEditText().setText("0");
        confirm();
        waitFor(() -> "围栏距离必须大于0".equals(ShadowToast.getTextOfLatestToast()));

        // input types 5000 into the dialog opened from the fence label; the label must then show
        // the new distance.
        input(map.findViewById(R.id.tvFence), "5000");
        waitFor(() -> text(map, R.id.tvFence).equals("电子围栏5000m"));
    }

    @Test
    public void aMemberWhoIsNotTheLeaderCannotSetTheFence() throws Exception {
        // LEADER is a member of line-3 but not its leader, so tapping the fence must not open the
        // dialog.
        MapActivity map = openMap(JobTestSupport.LEADER, LINE_3);
        waitFor(() -> text(map, R.id.tvFence).endsWith("m"));
        map.findViewById(R.id.tvFence).performClick();
        assertFalse(ShadowDialog.getLatestDialog() instanceof MaterialDialog);
    }

    @Test
    public void addFriendsToTheTalkGroup() throws Exception {
        MapActivity map = openLine3Map();
        map.findViewById(R.id.tvAddUser).performClick();
        InterPhoneUserActivity users = next(map, InterPhoneUserActivity.class);
        RecyclerView list = users.findViewById(R.id.recyclerView);
        // Exactly one friend can be added.
        waitFor(() -> list.getChildCount() == 1);
        assertEquals("阿青", text(list.getChildAt(0), R.id.tvName));
        list.getChildAt(0).performClick();
        // After selecting the friend, the bottom bar confirms and closes the screen.
        users.findViewById(R.id.bottomContainer).performClick();
        assertTrue(users.isFinishing());
        // The invite must reach the conversation as u-1003.
        waitFor(() -> map.imConversation.getMembers().contains("u-1003"));
    }

    @Test
    public void destinationsByDayLeadToBaiduNavigation() throws Exception {
        JobTestSupport.installBaiduMap();
        MapActivity map = openLine3Map();
        map.findViewById(R.id.btnDestination).performClick();
        TravelLinePointActivity points = next(map, TravelLinePointActivity.class);
        RecyclerView list = points.findViewById(R.id.rvPoint);
        waitFor(() -> list.getChildCount() > 0);
        // Row 0 is the day header and row 1 is the first point of that day.
        assertEquals("第一天", text(list.getChildAt(0), R.id.tvDay));
        assertEquals("黄山风景区", text(list.getChildAt(1), R.id.tvName));
        list.getChildAt(1).performClick();
        waitFor(() -> shadowOf(points).peekNextStartedActivity() != null);
        String route = shadowOf(points).getNextStartedActivity().getData().toString();
        // The route itself is the failure message, so a wrong route shows in the output.
        assertTrue(route, route.startsWith("baidumap://map/direction") && route.contains(Uri.encode("name:黄山风景区")));
    }

    @Test
    public void leavingTheDestinationsBeforeTheFixLeavesTheNextNavigationWorking() throws Exception {
        JobTestSupport.installBaiduMap();
        MapActivity map = openLine3Map();
        map.findViewById(R.id.btnDestination).performClick();
        // Built through a controller, so the test can drive this screen's lifecycle by hand.
        ActivityController<TravelLinePointActivity> first = Robolectric.buildActivity(TravelLinePointActivity.class,
                started(map, TravelLinePointActivity.class)).setup();
        RecyclerView firstList = first.get().findViewById(R.id.rvPoint);
        waitFor(() -> firstList.getChildCount() > 0);
        // The user taps a point and goes back before the location fix arrives.
        firstList.getChildAt(1).performClick();
        first.get().onBackPressed();
        // Destroying the first screen while its location request may still be pending is the case
        // under test.
        first.pause().stop().destroy();
        JobTestSupport.settle();

        // A second destinations screen must still start navigation for its tapped point.
        map.findViewById(R.id.btnDestination).performClick();
        TravelLinePointActivity points = next(map, TravelLinePointActivity.class);
        RecyclerView list = points.findViewById(R.id.rvPoint);
        waitFor(() -> list.getChildCount() > 0);
        list.getChildAt(1).performClick();
        waitFor(() -> shadowOf(points).peekNextStartedActivity() != null);
        assertTrue(shadowOf(points).getNextStartedActivity().getData().toString().startsWith("baidumap://map/direction"));
    }
}

/*
 * Robolectric tests drive the DIY trip screens through their views, as a member or as a club
 * leader: the DIY tab of the main screen, city and date picking, the design screen and its days,
 * the place picker, the day schedule, the bottom tabs and the departure form. The helpers chain
 * screens. diyTab opens the main screen for a phone and loads the DIY list, and design opens a
 * line's row from that list. pickDays, pickTime, place and tab act on whatever screen or dialog is
 * open, so each must follow the step that opens it. Results are checked on views, toasts and
 * started intents, and by reading the line back through ServiceAPI with run.
 */
package com.calsatro.ui.diy;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.baidu.mapapi.search.core.PoiInfo;
import com.calsatro.JobTestSupport;
import com.calsatro.R;
import com.calsatro.model.LineDetail;
import com.calsatro.model.LineEntity;
import com.calsatro.service.ServiceAPI;
import com.calsatro.ui.base.BaseAdapter;
import com.calsatro.ui.common.ContainerActivity;
import com.calsatro.ui.common.SelectCityActivity;
import com.calsatro.ui.root.MainActivity;
import com.calsatro.ui.travelDesign.ClubDepartureActivity;
import com.calsatro.ui.travelDesign.GatheringLocationActivity;
import com.calsatro.ui.travelDesign.HTMLActivity;
import com.calsatro.ui.travelDesign.TravelDesignMainActivity;
import com.calsatro.ui.travelLineDetail.TravelLineDetailActivity;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import static com.calsatro.JobTestSupport.click;
import static com.calsatro.JobTestSupport.dialog;
import static com.calsatro.JobTestSupport.find;
import static com.calsatro.JobTestSupport.fragment;
import static com.calsatro.JobTestSupport.ids;
import static com.calsatro.JobTestSupport.input;
import static com.calsatro.JobTestSupport.main;
import static com.calsatro.JobTestSupport.next;
import static com.calsatro.JobTestSupport.pickPhoto;
import static com.calsatro.JobTestSupport.row;
import static com.calsatro.JobTestSupport.run;
import static com.calsatro.JobTestSupport.started;
import static com.calsatro.JobTestSupport.text;
import static com.calsatro.JobTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A08: the DIY list, designing a trip day by day, saving, previewing and publishing it. */
@RunWith(RobolectricTestRunner.class)
public class DiyTripTest {

    /**
     * Set by diyTab and null until a test opens the DIY tab; later steps look up the DIY fragment
     * on this screen again.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        // Runs before each test; start is handed the fine location permission.
        JobTestSupport.start(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /** The DIY tab of the main screen, its list loaded. */
    private DiyMainFragment diyTab(String phone) throws Exception {
        // The phone chooses which user the screens run as, and the screen is kept in the field for
        // later lookups.
        main = main(phone);
        // Child 0 of the tab layout holds the tab views; child 1 of that, counting from zero, is
        // the tab whose fragment is fetched next.
        click(((ViewGroup) ((ViewGroup) main.findViewById(R.id.homeTabLayout)).getChildAt(0)).getChildAt(1));
        DiyMainFragment tab = fragment(main, DiyMainFragment.class);
        // Rows must be present before callers index them by line id, since row and ids read the
        // loaded adapter.
        waitFor(() -> tab.getAdapter().getItemCount() > 0);
        return tab;
    }

    /** The design screen of the line, opened from its row of the DIY list. */
    private TravelDesignMainActivity design(String phone, String lineId) throws Exception {
        RecyclerView list = diyTab(phone).getRecyclerView();
        // ids gives the line ids in row order, so indexOf turns lineId into a row position; an id
        // that is not listed gives -1.
        click(row(list, ids(list).indexOf(lineId)));
        TravelDesignMainActivity design = next(main, TravelDesignMainActivity.class);
        // The title view is checked for null before its text is read; a non-empty title marks the
        // line as loaded.
        waitFor(() -> design.findViewById(R.id.tvTitle) != null && text(design, R.id.tvTitle).length() > 0);
        return design;
    }

    /** Turns the wheels of the open time picker to the time and confirms. */
    static void pickTime(int hour, int minute) {
        // The latest dialog is taken as the time picker, so this must run right after the click
        // that opens it.
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The parent of the first NumberPicker holds the wheels: child 0 is the hour and child 2
        // the minute, and child 1 between them is left alone. pickTime(15, 30) sets 15 and 30.
        ViewGroup wheels = (ViewGroup) find(picker, NumberPicker.class, null).getParent();
        ((NumberPicker) wheels.getChildAt(0)).setValue(hour);
        ((NumberPicker) wheels.getChildAt(2)).setValue(minute);
        // The confirm button is found by its label text, not by an id.
        click(find(picker, TextView.class, "确定"));
    }

    /** Picks the days from today + first to today + last in the calendar and goes on. */
    static void pickDays(DatePickActivity dates, int first, int last) {
        Calendar from = Calendar.getInstance();
        from.add(Calendar.DAY_OF_MONTH, first);
        // The end date is cloned from the start so that moving it leaves the start unchanged.
        Calendar to = (Calendar) from.clone();
        // Both ends count from today, so pickDays(d, 1, 3) selects tomorrow through three days
        // ahead, three days in all; the end is the start plus last - first, here 2.
        to.add(Calendar.DAY_OF_MONTH, last - first);
        ((MaterialCalendarView) dates.findViewById(R.id.calendarView)).selectRange(CalendarDay.from(from), CalendarDay.from(to));
        // tvInfo acts as the button that goes on from the calendar.
        click(dates, R.id.tvInfo);
    }

    @Test
    public void newDiyPicksCitiesThenDatesIntoTheDesignScreen() throws Exception {
        DiyMainFragment diy = diyTab(JobTestSupport.MEMBER);
        click(diy.getView().findViewById(R.id.tvNavRight));
        SelectCityActivity cities = next(main, SelectCityActivity.class);
        RecyclerView rvCity = cities.findViewById(R.id.rvCity);
        waitFor(() -> rvCity.getAdapter().getItemCount() > 0);
        // With no city chosen, next only shows the toast checked below.
        click(cities, R.id.btnNext);
        assertEquals("请至少选择一个城市", ShadowToast.getTextOfLatestToast());
        click(row(rvCity, 0));
        click(row(rvCity, 1));
        // Two cities chosen; the title asserted below joins both names with the day count 3 from
        // pickDays(dates, 1, 3).
        click(cities, R.id.btnNext);
        DatePickActivity dates = next(cities, DatePickActivity.class);
        pickDays(dates, 1, 3);
        TravelDesignMainActivity design = next(dates, TravelDesignMainActivity.class);
        JobTestSupport.settle();
        assertEquals("杭州市-宁波市3日自驾游", text(design, R.id.tvTitle));
        // One row per day of the picked range.
        assertEquals(3, ((RecyclerView) design.findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        // Counts the first page of my DIY lines before saving, so the new draft can be seen as one
        // more.
        int drafts = run(new ServiceAPI().getMyDiyTravelLine(1)).values().get(0).getData().getList().size();
        // Opens the date screen again from the design screen just built.
        click(design, R.id.ivNavRight);
        DatePickActivity redates = next(design, DatePickActivity.class);
        pickDays(redates, 2, 3);
        // reopen gives the design screen that receives the new dates, and tab 1 saves the line
        // from there.
        tab(reopen(redates, design), 1);
        waitFor(() -> "线路保存成功".equals(ShadowToast.getTextOfLatestToast()));
        JobTestSupport.settle();
        // One more line on the first page than before shows the save created a draft.
        assertEquals(drafts + 1, run(new ServiceAPI().getMyDiyTravelLine(1)).values().get(0).getData().getList().size());
    }

    /** The design screen the date screen starts, as its launch mode has the system bring it: the open one, or a new one. */
    static TravelDesignMainActivity reopen(DatePickActivity dates, TravelDesignMainActivity open) throws Exception {
        // Unless the launch mode is single task, a new design screen is started and taken with
        // next.
        if (open.getPackageManager().getActivityInfo(open.getComponentName(), 0).launchMode != ActivityInfo.LAUNCH_SINGLE_TASK) {
            return next(dates, TravelDesignMainActivity.class);
        }
        // With single task the system would hand the intent to the open screen, so the test
        // delivers it itself by reflection, passing the intent the date screen started;
        // getNextStartedActivity also removes it from the queue.
        ReflectionHelpers.callInstanceMethod(open, "onNewIntent", ClassParameter.from(Intent.class, shadowOf(dates).getNextStartedActivity()));
        return open;
    }

    /** The place list of the type (2 hotel, 3 viewspot, 4 product, 5 restaurant) on the city's tab, loaded. */
    static DetailFragment places(AddDetailActivity add, int city, int type) throws Exception {
        // Scans each AddDetailTabFragment and its child lists in order. city counts down only on
        // lists of the wanted type, because of &&, and the post-decrement compares before
        // lowering: places(add, 1, 4) skips the first product list (1 == 0 fails, city becomes 0)
        // and returns the second.
        for (Fragment tab : add.getSupportFragmentManager().getFragments()) {
            if (tab instanceof AddDetailTabFragment) {
                for (Fragment f : tab.getChildFragmentManager().getFragments()) {
                    if (f.getArguments().getInt("type") == type && city-- == 0) {
                        // Only a list with rows is returned, so callers can take row 0 at once.
                        waitFor(() -> ((DetailFragment) f).getAdapter().getItemCount() > 0);
                        return (DetailFragment) f;
                    }
                }
            }
        }
        // Reached when fewer lists of the type exist than city + 1.
        throw new AssertionError("no place list");
    }

    @Test
    public void itineraryTakesNewDatesATitleAndTheCitiesOfADay() throws Exception {
        TravelDesignMainActivity design = design(JobTestSupport.MEMBER, "diy-1");
        click(design, R.id.ivNavRight);
        DatePickActivity dates = next(design, DatePickActivity.class);
        // Days 2 to 4 from today give the three days asserted below.
        pickDays(dates, 2, 4);
        TravelDesignMainActivity redesign = next(dates, TravelDesignMainActivity.class);
        JobTestSupport.settle();
        RecyclerView days = redesign.findViewById(R.id.recyclerView);
        assertEquals(3, days.getAdapter().getItemCount());
        // The first day's stops survive the change of dates, joined with " - ".
        assertEquals("西湖风景区 - 灵隐寺 - 湖滨杭帮菜馆 - 湖畔山居酒店", text(row(days, 0), R.id.tvItems));

        // Typing in the title row must update the title view at once.
        input(redesign.findViewById(R.id.llTitle), "湖山三日");
        assertEquals("湖山三日", text(redesign, R.id.tvTitle));

        // Tapping a day opens a dialog of cities; confirming it with none chosen gives a toast and
        // leaves it open.
        click(row(days, 1));
        MaterialDialog choice = dialog();
        click(choice.getActionButton(DialogAction.POSITIVE));
        assertEquals("至少选择一个城市哦～", ShadowToast.getTextOfLatestToast());
        click(row(choice.getRecyclerView(), 0));
        click(choice.getActionButton(DialogAction.POSITIVE));
        AddDetailActivity add = next(redesign, AddDetailActivity.class);
        ViewPager cities = add.findViewById(R.id.viewPager);
        // One city chosen gives one page in the place picker.
        assertEquals(1, cities.getAdapter().getCount());
        assertEquals("杭州市", cities.getAdapter().getPageTitle(0));
        // Adding with no place ticked is refused with a toast.
        click(add, R.id.tvAdd);
        assertEquals("请选择游玩地点", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Collects the name of each stop in row order, for comparing the whole schedule in one
     * assertion.
     */
    static List<String> names(RecyclerView stops) throws Exception {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < stops.getAdapter().getItemCount(); i++) {
            names.add(text(row(stops, i), R.id.tvName));
        }
        return names;
    }

    @Test
    public void placesArePickedSearchedAndAddedFromAnotherCity() throws Exception {
        TravelDesignMainActivity design = design(JobTestSupport.MEMBER, "diy-1");
        // Day 0 opens its schedule, and the add icon there opens the place picker.
        click(row(design.findViewById(R.id.recyclerView), 0));
        ScheduleActivity day = next(design, ScheduleActivity.class);
        click(day, R.id.ivAdd);
        AddDetailActivity add = next(day, AddDetailActivity.class);

        DetailFragment spots = places(add, 0, 3);
        // The first viewspot is already ticked, as a stop the day already holds.
        assertTrue(((CompoundButton) row(spots.getRecyclerView(), 0).findViewById(R.id.cbTick)).isChecked());
        ((EditText) add.findViewById(R.id.etSearch)).setText("千岛");
        click(add, R.id.tvSearch);
        // The search is done once exactly one viewspot is left, and that one is ticked.
        waitFor(() -> spots.getAdapter().getItemCount() == 1);
        click(row(spots.getRecyclerView(), 0).findViewById(R.id.cbTick));

        View hotel = row(places(add, 0, 2).getRecyclerView(), 0);
        click(hotel.findViewById(R.id.cbTick));
        // The hotel row is ticked twice; the second tick is followed by the room dialog, where the
        // second option is taken.
        click(hotel.findViewById(R.id.cbTick));
        MaterialDialog rooms = dialog();
        click(row(rooms.getRecyclerView(), 1));

        click(add, R.id.ivAddCity);
        SelectCityActivity cities = next(add, SelectCityActivity.class);
        RecyclerView rvCity = cities.findViewById(R.id.rvCity);
        waitFor(() -> rvCity.getAdapter().getItemCount() > 0);
        // Province row 1, then city row 0; picking the city closes the city screen without a next
        // button.
        click(row(cities.findViewById(R.id.rvProvince), 1));
        click(row(rvCity, 0));
        assertTrue(cities.isFinishing());
        JobTestSupport.settle();
        // The added city becomes page 1, after the day's own city.
        assertEquals("黄山市", ((ViewPager) add.findViewById(R.id.viewPager)).getAdapter().getPageTitle(1));
        // The product list of the second city's page.
        click(row(places(add, 1, 4).getRecyclerView(), 0).findViewById(R.id.cbTick));

        click(add, R.id.tvAdd);
        RecyclerView stops = next(add, ScheduleActivity.class).findViewById(R.id.recyclerView);
        // Checks the full stop order the schedule screen shows after the add, including the picks
        // from both cities.
        assertEquals(Arrays.asList("西湖风景区", "灵隐寺", "千岛湖", "湖畔山居酒店", "湖滨杭帮菜馆", "黄山毛峰"), names(stops));
    }

    @Test
    public void dayScheduleSetsATimeDropsAPlaceAndSavesTheDay() throws Exception {
        TravelDesignMainActivity design = design(JobTestSupport.MEMBER, "diy-1");
        RecyclerView days = design.findViewById(R.id.recyclerView);
        click(row(days, 0));
        ScheduleActivity schedule = next(design, ScheduleActivity.class);
        RecyclerView stops = schedule.findViewById(R.id.recyclerView);
        // The second stop's time is set through the picker and shown as hours and minutes.
        click(row(stops, 1).findViewById(R.id.tvTime));
        pickTime(15, 30);
        assertEquals("15:30", text(row(stops, 1), R.id.tvTime));
        // The first stop's delete button is found by its label; four stops become three.
        click(find(row(stops, 0), TextView.class, "删除"));
        assertEquals(3, stops.getAdapter().getItemCount());
        // The sort button only shows a hint toast here.
        click(schedule, R.id.ivSort);
        assertEquals("长按拖拽调整行程", ShadowToast.getTextOfLatestToast());

        // Saving finishes the schedule, and the design screen's first day then lists the three
        // remaining stops.
        click(schedule, R.id.btnSave);
        assertTrue(schedule.isFinishing());
        assertEquals("灵隐寺 - 湖滨杭帮菜馆 - 湖畔山居酒店", text(row(days, 0), R.id.tvItems));
    }

    /** The bottom tab of the design screen: 0 preview, 1 save, 2 release, 3 invite. */
    static void tab(Activity design, int index) throws Exception {
        // Child 0 of the tab layout holds the tab views, indexed as in the comment above; settle
        // follows so the tab's work can run.
        click(((ViewGroup) ((ViewGroup) design.findViewById(R.id.travelTabLayout)).getChildAt(0)).getChildAt(index));
        JobTestSupport.settle();
    }

    @Test
    public void bottomTabsSavePreviewAndReleaseTheLine() throws Exception {
        TravelDesignMainActivity design = design(JobTestSupport.MEMBER, "diy-3");
        input(design.findViewById(R.id.llTitle), "舟山看海一日");
        // Tab 1 saves the typed title, which is then read back from the line's day detail.
        tab(design, 1);
        waitFor(() -> "线路保存成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("舟山看海一日", run(new ServiceAPI().getPreTravelLineDayDetail("diy-3")).values().get(0).getData().getTitle());

        // Tab 0 opens the line detail with the line id as its id extra.
        tab(design, 0);
        waitFor(() -> shadowOf(design).peekNextStartedActivity() != null);
        assertEquals("diy-3", next(design, TravelLineDetailActivity.class).getIntent().getStringExtra("id"));
        tab(design, 2);
        waitFor(() -> shadowOf(design).peekNextStartedActivity() != null);
        // Tab 2 starts the departure form with the line id and the line's start date as extras.
        Intent release = started(design, ClubDepartureActivity.class);
        assertEquals("diy-3", release.getStringExtra("travelLineId"));
        assertEquals("2037-09-09", release.getStringExtra("startTime"));
    }

    /** Picks a place on the map screen the form opened (the one found by the keyword, or the nearest) and takes it. */
    static void place(Activity form, String keyword) throws Exception {
        GatheringLocationActivity map = next(form, GatheringLocationActivity.class);
        RecyclerView places = map.findViewById(R.id.rvLocation);
        // The adapter is checked for null first, since the list gets it only after the places
        // load.
        waitFor(() -> places.getAdapter() != null && places.getAdapter().getItemCount() > 0);
        if (keyword != null) {
            ((EditText) map.findViewById(R.id.etSearch)).setText(keyword);
            click(map, R.id.tvSearch);
            // The map moves to what was found, and the places found stay listed.
            waitFor(() -> ((PoiInfo) ((BaseAdapter<?>) places.getAdapter()).getAllItems().get(0)).name.contains(keyword));
            JobTestSupport.settle();
            // Every listed place must contain the keyword, so the nearby list was replaced by the
            // search results.
            for (Object found : ((BaseAdapter<?>) places.getAdapter()).getAllItems()) {
                assertTrue(((PoiInfo) found).name.contains(keyword));
            }
        }
        // The first row is chosen and the right nav button takes it back to the form.
        click(row(places, 0));
        click(map, R.id.tvNavRight);
    }

    /** The departure form a club leader opens with the release tab of line diy-2, loaded. */
    private ClubDepartureActivity departureForm() throws Exception {
        // Only the leader phone is used for the release tab of diy-2 in these tests.
        TravelDesignMainActivity design = design(JobTestSupport.LEADER, "diy-2");
        tab(design, 2);
        waitFor(() -> shadowOf(design).peekNextStartedActivity() != null);
        ClubDepartureActivity form = next(design, ClubDepartureActivity.class);
        // A filled name marks the form as loaded.
        waitFor(() -> text(form, R.id.tvName).length() > 0);
        return form;
    }

    @Test
    public void departureInfoIsFilledInAndTheLinePublished() throws Exception {
        ClubDepartureActivity form = departureForm();
        // The title field starts with the line's own title.
        assertEquals("千岛湖一日游", text(form, R.id.etTitle));
        click(form, R.id.btnSubmit);
        // Submitting with no gathering time is refused with a toast.
        waitFor(() -> "请选择集合时间".equals(ShadowToast.getTextOfLatestToast()));

        click(form, R.id.rlGatheringTime);
        pickTime(8, 0);
        // The picker sets only the time; the date part shown before it comes from the form.
        assertEquals("2036-06-06 08:00", text(form, R.id.tvGatheringTime));
        click(form, R.id.rlGatheringLocation);
        place(form, "武林");
        assertEquals("武林广场", text(form, R.id.tvMeetingAddress));
        click(form, R.id.rlDismisstTime);
        pickTime(18, 0);
        click(form, R.id.rlDismissLocation);
        // No keyword, so the first nearby place is taken.
        place(form, null);
        input(form.findViewById(R.id.rlAcceptQty), "20");
        input(form.findViewById(R.id.rlCarNumber), "5");
        input(form.findViewById(R.id.rlHouseKeeperFee), "50");
        input(form.findViewById(R.id.rlOtherFee), "30");
        ((CompoundButton) form.findViewById(R.id.switchButton)).setChecked(true);
        input(form.findViewById(R.id.tvScale), "10");
        assertEquals("300.0元/人", text(form, R.id.tvAverageFee));
        assertEquals("30.00元/人", text(form, R.id.tvCommission));
        click(form, R.id.btnAddTag);
        MaterialDialog tags = dialog();
        // The tag is clicked through the parent of its label, since the label alone is found by
        // text.
        click((View) find(tags.getCustomView(), TextView.class, "摄影").getParent());
        click(tags.getActionButton(DialogAction.POSITIVE));
        ((EditText) form.findViewById(R.id.etIntroduce)).setText("一起去千岛湖");
        // Tapping the first image cell starts the photo pick that pickPhoto completes.
        click(row(form.findViewById(R.id.rvImage), 0).findViewById(R.id.ivImage));
        pickPhoto(form);

        click(form, R.id.btnSubmit);
        // A successful submit finishes the form and shows the publish toast.
        waitFor(form::isFinishing);
        assertEquals("线路发布成功", ShadowToast.getTextOfLatestToast());
        // The published line is read back to check that the address, quantity, total, tag and one
        // image were sent.
        LineDetail line = run(new ServiceAPI().getTravelLineDetail("diy-2")).values().get(0).getData();
        assertEquals("武林广场", line.getMeetingAddress());
        assertEquals(20, line.getAcceptQty());
        assertEquals(300, line.getTotalFee(), 0.01);
        assertEquals(Arrays.asList("摄影"), line.getTag());
        assertEquals(1, line.getImageList().size());
        RecyclerView list = fragment(main, DiyMainFragment.class).getRecyclerView();
        // After publishing, the DIY list row of diy-2 shows the club name.
        waitFor(() -> "西湖自驾俱乐部".equals(((LineEntity.ListEntity) ((BaseAdapter<?>) list.getAdapter()).getAllItems()
                .get(ids(list).indexOf("diy-2"))).getClubName()));
    }

    @Test
    public void aLineServiceFeeSetBackToZeroLeavesItOutOfTheTotal() throws Exception {
        ClubDepartureActivity form = departureForm();
        // The total before any service fee is kept for comparison.
        String total = text(form, R.id.tvAverageFee);
        input(form.findViewById(R.id.rlHouseKeeperFee), "50");
        // A fee of 50 set back to 0 must leave the total where it began, not keep the 50.
        input(form.findViewById(R.id.rlHouseKeeperFee), "0");
        assertEquals(total, text(form, R.id.tvAverageFee));
    }

    @Test
    public void myDiyListOpensALineInTheDesignScreen() throws Exception {
        TravelDesignMainActivity design = design(JobTestSupport.MEMBER, "diy-1");
        assertEquals("杭州两日自驾游", text(design, R.id.tvTitle));
        // diy-1 has two days.
        assertEquals(2, ((RecyclerView) design.findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        RecyclerView list = fragment(main, DiyMainFragment.class).getRecyclerView();
        // The join button of the line's row opens the container screen with type 105 and the line
        // id.
        click(row(list, ids(list).indexOf("diy-1")).findViewById(R.id.btnJoin));
        Intent apply = started(main, ContainerActivity.class);
        assertEquals(105, apply.getIntExtra("ExtraType", 0));
        assertEquals("diy-1", apply.getStringExtra("id"));
    }

    @Test
    public void anHtmlIntroductionOpensInItsOwnScreen() throws Exception {
        TravelDesignMainActivity design = design(JobTestSupport.LEADER, "diy-4");
        tab(design, 2);
        waitFor(() -> shadowOf(design).peekNextStartedActivity() != null);
        ClubDepartureActivity form = next(design, ClubDepartureActivity.class);
        waitFor(() -> text(form, R.id.tvName).length() > 0);
        // A line whose introduction is HTML hides the plain text box.
        assertEquals(View.GONE, form.findViewById(R.id.etIntroduce).getVisibility());
        click(form, R.id.tvDetail);
        WebView page = next(form, HTMLActivity.class).findViewById(R.id.webView);
        // The HTML screen loads the introduction markup through loadDataWithBaseURL, as the shadow
        // records.
        assertEquals("<h3>西溪湿地</h3><p>摇橹船穿过芦苇荡。</p>", shadowOf(page).getLastLoadDataWithBaseURL().data);
    }
}

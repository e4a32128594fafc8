package com.calsatro.ui.diy;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import com.calsatro.service.ServiceAPI;
import com.calsatro.ui.travelDesign.ClubDepartureActivity;
import com.calsatro.ui.travelLineDetail.TravelLineDetailActivity;
import static com.calsatro.JobTestSupport.run;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.calsatro.ui.common.SelectCityActivity;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import java.util.Calendar;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calsatro.JobTestSupport;
import com.calsatro.R;
import com.calsatro.event.RxBus;
import com.calsatro.model.LineEntity;
import com.calsatro.ui.base.BaseAdapter;
import com.calsatro.ui.root.MainActivity;
import com.calsatro.ui.travelDesign.TravelDesignMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static com.calsatro.JobTestSupport.next;
import static com.calsatro.JobTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A08: the DIY list, designing a trip day by day, saving, previewing and publishing it. */
@RunWith(RobolectricTestRunner.class)
public class DiyTripTest {

    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        // Earlier tests' screens stay subscribed to RxBus, and ButterKnife's click debounce may be left off.
        Field bus = RxBus.class.getDeclaredField("instance");
        bus.setAccessible(true);
        bus.set(null, null);
        Field clicks = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.setBoolean(null, true);
        JobTestSupport.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The DIY tab of the main screen, its list loaded. */
    private DiyMainFragment diyTab(String phone) throws Exception {
        JobTestSupport.login(phone);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(((ViewGroup) ((ViewGroup) main.findViewById(R.id.homeTabLayout)).getChildAt(0)).getChildAt(1));
        DiyMainFragment diy = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof DiyMainFragment) {
                diy = (DiyMainFragment) f;
            }
        }
        DiyMainFragment tab = diy;
        waitFor(() -> tab.getAdapter().getItemCount() > 0);
        return tab;
    }

    static List<String> ids(RecyclerView list) {
        List<String> ids = new ArrayList<>();
        for (Object line : ((BaseAdapter<?>) list.getAdapter()).getAllItems()) {
            ids.add(((LineEntity.ListEntity) line).getId());
        }
        return ids;
    }

    /** The design screen of the line, opened from its row of the DIY list. */
    private TravelDesignMainActivity design(String phone, String lineId) throws Exception {
        RecyclerView list = diyTab(phone).getRecyclerView();
        int at = ids(list).indexOf(lineId);
        list.scrollToPosition(at);
        JobTestSupport.settle();
        click(list.findViewHolderForAdapterPosition(at).itemView);
        TravelDesignMainActivity design = next(main, TravelDesignMainActivity.class);
        waitFor(() -> design.findViewById(R.id.tvTitle) != null && ((TextView) design.findViewById(R.id.tvTitle)).length() > 0);
        return design;
    }


    /** The first view of the class (with the text, if given) under the root. */
    static <V extends View> V find(View root, Class<V> type, String text) {
        if (type.isInstance(root) && (text == null || text.equals(((TextView) root).getText().toString()))) {
            return type.cast(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            V found = find(((ViewGroup) root).getChildAt(i), type, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static View row(RecyclerView list, int position) throws Exception {
        list.scrollToPosition(position);
        JobTestSupport.settle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Turns the wheels of the open time picker to the time and confirms. */
    static void pickTime(int hour, int minute) {
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<NumberPicker> wheels = new ArrayList<>();
        collect(picker, wheels);
        wheels.get(wheels.size() - 2).setValue(hour);
        wheels.get(wheels.size() - 1).setValue(minute);
        click(find(picker, TextView.class, "确定"));
    }

    private static void collect(View root, List<NumberPicker> wheels) {
        if (root instanceof NumberPicker) {
            wheels.add((NumberPicker) root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            collect(((ViewGroup) root).getChildAt(i), wheels);
        }
    }

    /** Picks the days from today + first to today + last in the calendar and goes on. */
    static void pickDays(DatePickActivity dates, int first, int last) {
        Calendar from = Calendar.getInstance();
        from.add(Calendar.DAY_OF_MONTH, first);
        Calendar to = (Calendar) from.clone();
        to.add(Calendar.DAY_OF_MONTH, last - first);
        ((MaterialCalendarView) dates.findViewById(R.id.calendarView)).selectRange(CalendarDay.from(from), CalendarDay.from(to));
        click(dates.findViewById(R.id.tvInfo));
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void newDiyPicksCitiesThenDatesIntoTheDesignScreen() throws Exception {
        DiyMainFragment diy = diyTab(JobTestSupport.MEMBER);
        click(diy.getView().findViewById(R.id.tvNavRight));
        SelectCityActivity cities = next(main, SelectCityActivity.class);
        RecyclerView rvCity = cities.findViewById(R.id.rvCity);
        waitFor(() -> rvCity.getAdapter().getItemCount() > 0);
        click(cities.findViewById(R.id.btnNext));
        assertEquals("请至少选择一个城市", ShadowToast.getTextOfLatestToast());
        click(row(rvCity, 0));
        click(row(rvCity, 1));
        click(cities.findViewById(R.id.btnNext));
        DatePickActivity dates = next(cities, DatePickActivity.class);
        pickDays(dates, 1, 3);
        TravelDesignMainActivity design = next(dates, TravelDesignMainActivity.class);
        JobTestSupport.settle();
        assertEquals("杭州市-宁波市3日自驾游", text(design, R.id.tvTitle));
        assertEquals(3, ((RecyclerView) design.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    /** Opens the empty second day of diy-1 (after new dates), choosing 杭州市 for it. */
    private AddDetailActivity planDayTwo() throws Exception {
        TravelDesignMainActivity design = design(JobTestSupport.MEMBER, "diy-1");
        click(design.findViewById(R.id.ivNavRight));
        DatePickActivity dates = next(design, DatePickActivity.class);
        pickDays(dates, 2, 4);
        TravelDesignMainActivity redesign = next(dates, TravelDesignMainActivity.class);
        JobTestSupport.settle();
        RecyclerView days = redesign.findViewById(R.id.recyclerView);
        assertEquals(3, days.getAdapter().getItemCount());

        click(redesign.findViewById(R.id.llTitle));
        MaterialDialog title = (MaterialDialog) ShadowDialog.getLatestDialog();
        title.getInputEditText().setText("湖山三日");
        click(title.getActionButton(DialogAction.POSITIVE));
        assertEquals("湖山三日", text(redesign, R.id.tvTitle));

        click(row(days, 1));
        MaterialDialog choice = (MaterialDialog) ShadowDialog.getLatestDialog();
        click(choice.getActionButton(DialogAction.POSITIVE));
        assertEquals("至少选择一个城市哦～", ShadowToast.getTextOfLatestToast());
        click(row(choice.getRecyclerView(), 0));
        click(choice.getActionButton(DialogAction.POSITIVE));
        design = redesign;
        AddDetailActivity add = next(redesign, AddDetailActivity.class);
        this.design = redesign;
        return add;
    }

    private TravelDesignMainActivity design;

    /** The place list of the type (2 hotel, 3 viewspot, 4 product, 5 restaurant) on the city's tab, loaded. */
    static DetailFragment places(AddDetailActivity add, int city, int type) throws Exception {
        for (Fragment tab : add.getSupportFragmentManager().getFragments()) {
            if (tab instanceof AddDetailTabFragment && tab.getArguments().getSerializable("cityEntity") != null
                    && ((AddDetailTabFragment) tab).getChildFragmentManager().getFragments().size() > 0) {
                for (Fragment f : tab.getChildFragmentManager().getFragments()) {
                    if (f.getArguments().getInt("type") == type && city-- == 0) {
                        waitFor(() -> ((DetailFragment) f).getAdapter().getItemCount() > 0);
                        return (DetailFragment) f;
                    }
                }
            }
        }
        throw new AssertionError("no place list");
    }

    @Test
    public void aDayGetsItsCityThenPlacesFoundSearchedAndInAnotherCity() throws Exception {
        AddDetailActivity add = planDayTwo();
        click(add.findViewById(R.id.tvAdd));
        assertEquals("请选择游玩地点", ShadowToast.getTextOfLatestToast());

        DetailFragment spots = places(add, 0, 3);
        ((EditText) add.findViewById(R.id.etSearch)).setText("灵隐");
        click(add.findViewById(R.id.tvSearch));
        waitFor(() -> spots.getAdapter().getItemCount() == 1);
        click(row(spots.getRecyclerView(), 0).findViewById(R.id.cbTick));

        DetailFragment hotels = places(add, 0, 2);
        click(row(hotels.getRecyclerView(), 0).findViewById(R.id.cbTick));
        MaterialDialog rooms = (MaterialDialog) ShadowDialog.getLatestDialog();
        click(row(rooms.getRecyclerView(), 1));

        click(add.findViewById(R.id.ivAddCity));
        SelectCityActivity cities = next(add, SelectCityActivity.class);
        RecyclerView rvCity = cities.findViewById(R.id.rvCity);
        waitFor(() -> rvCity.getAdapter().getItemCount() > 0);
        click(row(cities.findViewById(R.id.rvProvince), 1));
        click(row(rvCity, 0));
        assertTrue(cities.isFinishing());
        JobTestSupport.settle();
        assertEquals(2, ((ViewPager) add.findViewById(R.id.viewPager)).getAdapter().getCount());
        DetailFragment products = places(add, 1, 4);

        click(add.findViewById(R.id.tvAdd));
        ScheduleActivity schedule = next(add, ScheduleActivity.class);
        RecyclerView stops = schedule.findViewById(R.id.recyclerView);
        assertEquals(2, stops.getAdapter().getItemCount());
        assertEquals("灵隐寺", ((TextView) row(stops, 0).findViewById(R.id.tvName)).getText().toString());
        assertEquals("湖畔山居酒店", ((TextView) row(stops, 1).findViewById(R.id.tvName)).getText().toString());
    }

    @Test
    public void dayScheduleSetsATimeDropsAPlaceAndSavesTheDay() throws Exception {
        TravelDesignMainActivity design = design(JobTestSupport.MEMBER, "diy-1");
        RecyclerView days = design.findViewById(R.id.recyclerView);
        click(row(days, 0));
        ScheduleActivity schedule = next(design, ScheduleActivity.class);
        RecyclerView stops = schedule.findViewById(R.id.recyclerView);
        click(row(stops, 1).findViewById(R.id.tvTime));
        pickTime(15, 30);
        assertEquals("15:30", ((TextView) row(stops, 1).findViewById(R.id.tvTime)).getText().toString());
        click(find(row(stops, 0), TextView.class, "删除"));
        assertEquals(3, stops.getAdapter().getItemCount());
        click(schedule.findViewById(R.id.ivSort));
        assertEquals("长按拖拽调整行程", ShadowToast.getTextOfLatestToast());

        click(schedule.findViewById(R.id.btnSave));
        assertTrue(schedule.isFinishing());
        assertEquals("灵隐寺 - 湖滨杭帮菜馆 - 湖畔山居酒店", ((TextView) row(days, 0).findViewById(R.id.tvItems)).getText().toString());
    }

    /** The bottom tab of the design screen: 0 preview, 1 save, 2 release, 3 invite. */
    static void tab(Activity design, int index) throws Exception {
        click(((ViewGroup) ((ViewGroup) design.findViewById(R.id.travelTabLayout)).getChildAt(0)).getChildAt(index));
        JobTestSupport.settle();
    }

    @Test
    public void bottomTabsSavePreviewAndReleaseTheLine() throws Exception {
        TravelDesignMainActivity design = design(JobTestSupport.MEMBER, "diy-3");
        click(design.findViewById(R.id.llTitle));
        MaterialDialog title = (MaterialDialog) ShadowDialog.getLatestDialog();
        title.getInputEditText().setText("舟山看海一日");
        click(title.getActionButton(DialogAction.POSITIVE));
        tab(design, 1);
        waitFor(() -> "线路保存成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("舟山看海一日", run(new ServiceAPI().getPreTravelLineDayDetail("diy-3")).values().get(0).getData().getTitle());

        tab(design, 0);
        waitFor(() -> shadowOf(design).peekNextStartedActivity() != null);
        assertEquals("diy-3", next(design, TravelLineDetailActivity.class).getIntent().getStringExtra("id"));
        tab(design, 2);
        waitFor(() -> shadowOf(design).peekNextStartedActivity() != null);
        Intent release = shadowOf(design).getNextStartedActivity();
        assertEquals(ClubDepartureActivity.class.getName(), release.getComponent().getClassName());
        assertEquals("diy-3", release.getStringExtra("travelLineId"));
        assertEquals("2027-09-09", release.getStringExtra("startTime"));
    }

    @Test
    public void myDiyListOpensALineInTheDesignScreen() throws Exception {
        TravelDesignMainActivity design = design(JobTestSupport.MEMBER, "diy-1");
        assertEquals("杭州两日自驾游", ((TextView) design.findViewById(R.id.tvTitle)).getText().toString());
        RecyclerView days = design.findViewById(R.id.recyclerView);
        assertEquals(2, days.getAdapter().getItemCount());
    }
}

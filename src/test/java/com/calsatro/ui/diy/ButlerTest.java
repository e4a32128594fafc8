/*
 * Robolectric tests for the butler's custom requests, each run as a logged-in member on a
 * DiyListActivity built in setUp. Rows of the first pager page are found by id through ids and
 * row, and open taps one into EditDiyActivity, whose pager pages the tests read as the form (0),
 * the page with the contact button (1) and the line list (2). New demands are filled in through
 * the form rows, the city and date screens and a number dialog, then checked against the first
 * entry of the service list fetched with ServiceAPI and against the list row's status text.
 */
package com.calsatro.ui.diy;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.calsatro.JobTestSupport;
import com.calsatro.R;
import com.calsatro.model.HouseKeeper;
import com.calsatro.service.ServiceAPI;
import com.calsatro.ui.common.SelectCityActivity;
import com.prolificinteractive.materialcalendarview.CalendarDay;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import static com.calsatro.JobTestSupport.click;
import static com.calsatro.JobTestSupport.confirm;
import static com.calsatro.JobTestSupport.dialog;
import static com.calsatro.JobTestSupport.find;
import static com.calsatro.JobTestSupport.ids;
import static com.calsatro.JobTestSupport.input;
import static com.calsatro.JobTestSupport.next;
import static com.calsatro.JobTestSupport.row;
import static com.calsatro.JobTestSupport.run;
import static com.calsatro.JobTestSupport.text;
import static com.calsatro.JobTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A09: the butler's custom service, its screens started as ActivityUtils.gotoDiyListActivity would (no entry leads there). */
@RunWith(RobolectricTestRunner.class)
public class ButlerTest {

    /**
     * A fresh list screen is built for each test in setUp.
     */
    private DiyListActivity screen;

    @Before
    public void setUp() throws Exception {
        JobTestSupport.start();
        JobTestSupport.login(JobTestSupport.MEMBER);
        // The member logs in before the activity is built, so the screen is created in the
        // logged-in state.
        screen = Robolectric.buildActivity(DiyListActivity.class).setup().get();
    }

    /** The page of the pager, as its adapter made it. */
    static Fragment page(View pager, int index) {
        // Callers call getView on the result, so they need the fragment the pager has already
        // shown.
        return ((FragmentStatePagerAdapter) ((ViewPager) pager).getAdapter()).getItem(index);
    }

    /** The "all" tab's requests, once loaded. */
    private DiyListFragment all() throws Exception {
        DiyListFragment tab = (DiyListFragment) page(screen.findViewById(R.id.viewPager), 0);
        // Waits until the tab has at least one row, so callers can look up rows by id.
        waitFor(() -> tab.getAdapter().getItemCount() > 0);
        return tab;
    }

    private static String status(DiyListFragment tab, String id) throws Exception {
        // The row is located by the request id's position in the list, and its status text is
        // returned.
        return text(row(tab.getRecyclerView(), ids(tab.getRecyclerView()).indexOf(id)), R.id.tvStatus);
    }

    /** The request's screen, opened from its row. */
    private EditDiyActivity open(String id) throws Exception {
        DiyListFragment tab = all();
        click(row(tab.getRecyclerView(), ids(tab.getRecyclerView()).indexOf(id)));
        return next(screen, EditDiyActivity.class);
    }

    @Test
    public void myRequestsAreListedWithTheirState() throws Exception {
        DiyListFragment tab = all();
        assertTrue(ids(tab.getRecyclerView()).contains("hk-1"));
        assertEquals("已定制", status(tab, "hk-1"));
        // Several destination cities are shown joined by a slash.
        assertEquals("杭州市/宁波市", text(row(tab.getRecyclerView(), ids(tab.getRecyclerView()).indexOf("hk-1")), R.id.tvDestination));
    }

    @Test
    public void aNewDemandIsFilledInAndSubmitted() throws Exception {
        DiyListFragment tab = all();
        click(screen, R.id.tvNavRight);
        EditDiyActivity edit = next(screen, EditDiyActivity.class);
        View form = page(edit.findViewById(R.id.viewPager), 0).getView();
        click(form.findViewById(R.id.btnSubmit));
        // An empty form is refused with a toast asking for the contact phone before anything else.
        waitFor(() -> "请填写联系电话".equals(ShadowToast.getTextOfLatestToast()));

        input(form.findViewById(R.id.rlPhone), "13900000009");
        click(form.findViewById(R.id.rlCity));
        SelectCityActivity cities = next(edit, SelectCityActivity.class);
        RecyclerView rvCity = cities.findViewById(R.id.rvCity);
        waitFor(() -> rvCity.getAdapter().getItemCount() > 0);
        // The third city of the list is expected to be 舟山市; tvNavRight then confirms the choice
        // back to the form.
        click(row(rvCity, 2));
        click(cities, R.id.tvNavRight);
        assertEquals("舟山市", text(form, R.id.tvDestination));
        click(form.findViewById(R.id.rlDate));
        DiyTripTest.pickDays(next(edit, DatePickActivity.class), 10, 12);
        click(form.findViewById(R.id.rlNum));
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The picker value is shown plus one: setting 3 gives 4人 on the form and a personNum of 4
        // on the sent request.
        find(picker, NumberPicker.class, null).setValue(3);
        click(picker.findViewById(R.id.tvDone));
        assertEquals("4人", text(form, R.id.tvNum));
        input(form.findViewById(R.id.rlCost), "600");
        input(form.findViewById(R.id.rlContact), "林先生");

        click(form.findViewById(R.id.btnSubmit));
        waitFor(edit::isFinishing);
        // The request just sent is expected to be the first entry of page 1 of the service's list.
        HouseKeeper.ListEntity sent = run(new ServiceAPI().getHousekeeperList(1)).values().get(0).getData().getList().get(0);
        assertEquals("13900000009", sent.getPhone());
        assertEquals("舟山市", sent.getCity());
        assertEquals(4, sent.getPersonNum());
        assertEquals("林先生", sent.getUserName());
        // The list refreshes to put the new request on top, with the waiting status 待定制.
        waitFor(() -> ids(tab.getRecyclerView()).get(0).equals(sent.getId()));
        assertEquals("待定制", status(tab, sent.getId()));
    }

    /** Taps the day in the calendar, as the user picks a single day. */
    private static boolean tap(View root, CalendarDay day) {
        // A day cell is matched by its simple class name and its date is read through getDate by
        // reflection; isShown keeps a hidden cell for the same day from being tapped.
        if (root.getClass().getSimpleName().equals("DayView") && root.isShown()
                && day.equals(ReflectionHelpers.callInstanceMethod(root, "getDate"))) {
            click(root);
            return true;
        }
        // Depth-first over the children, stopping at the first tapped cell; false means no visible
        // cell for that day.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            if (tap(((ViewGroup) root).getChildAt(i), day)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void aOneDayDemandTakesThatDay() throws Exception {
        click(screen, R.id.tvNavRight);
        EditDiyActivity edit = next(screen, EditDiyActivity.class);
        View form = page(edit.findViewById(R.id.viewPager), 0).getView();
        click(form.findViewById(R.id.rlDate));
        DatePickActivity dates = next(edit, DatePickActivity.class);
        Calendar day = Calendar.getInstance();
        // Picks tomorrow, and the same day is both the start and the end of the range.
        day.add(Calendar.DAY_OF_MONTH, 1);
        assertTrue(tap(dates.findViewById(R.id.calendarView), CalendarDay.from(day)));
        click(dates, R.id.tvInfo);
        // Formats the day as yyyy-MM-dd, e.g. a day written twice into date_range for a one-day
        // trip.
        String picked = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(day.getTime());
        assertEquals(screen.getString(R.string.date_range, picked, picked), text(form, R.id.tvDate));
    }

    @Test
    public void theCostDialogOpensWithTheCostAndKeepsIt() throws Exception {
        click(screen, R.id.tvNavRight);
        View form = page(next(screen, EditDiyActivity.class).findViewById(R.id.viewPager), 0).getView();
        input(form.findViewById(R.id.rlCost), "600");
        click(form.findViewById(R.id.rlCost));
        // The cost dialog opens filled with the cost already entered, and confirming keeps it,
        // shown with 元 after it.
        assertEquals("600", dialog().getInputEditText().getText().toString());
        confirm();
        assertEquals("600元", text(form, R.id.tvCost));
    }

    @Test
    public void aRequestIsClosed() throws Exception {
        EditDiyActivity edit = open("hk-2");
        // For an existing request, the button on page 1 reads 联系管家 instead of a submit label.
        View form = page(edit.findViewById(R.id.viewPager), 1).getView();
        assertEquals("联系管家", text(form, R.id.btnSubmit));
        click(edit, R.id.iv_more);
        // Closing asks for confirmation; after it the edit screen finishes and the reloaded list
        // shows 已取消.
        assertEquals("确认关闭此定制?", dialog().getContentView().getText().toString());
        confirm();
        waitFor(edit::isFinishing);
        waitFor(() -> "已取消".equals(status(all(), "hk-2")));
    }

    @Test
    public void theDesignedLineTabShowsItsHeader() throws Exception {
        EditDiyActivity edit = open("hk-1");
        RecyclerView lines = page(edit.findViewById(R.id.viewPager), 2).getView().findViewById(R.id.recyclerView);
        // The designed-line list of hk-1 is expected to hold one item.
        assertEquals(1, lines.getAdapter().getItemCount());
    }
}

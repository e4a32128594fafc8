/*
 * Lets the user pick a range of trip days on a calendar that starts at today. What the confirm
 * button does depends on the "flag" extra. With 5002, the sorted days are sent on event 11 and the
 * screen closes. Otherwise the days are written into the plan passed in as "lineDesignInfo", one
 * day entry each, and the travel design screen opens. Event 19 closes the screen.
 */
package com.calsatro.ui.diy;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.OnRangeSelectedListener;
import com.calsatro.R;
import com.calsatro.event.Events;
import com.calsatro.event.RxBus;
import com.calsatro.model.LineDesignInfo;
import com.calsatro.ui.base.BaseActivity;
import com.calsatro.ui.base.TopNavBar;
import com.calsatro.utils.ActivityUtils;

import io.reactivex.functions.Consumer;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * 自定义 选择行程時間
 */

public class DatePickActivity extends BaseActivity implements OnDateSelectedListener, OnRangeSelectedListener {


    @BindView(R.id.calendarView)
    protected MaterialCalendarView materialCalendarView;
    @BindView(R.id.base_navbar)
    protected TopNavBar baseNavbar;
    /**
     * Read from the intent with a default of 5000. Only 5002 is tested, so every other value takes
     * the plan-building path.
     */
    private int flag;
    @BindView(R.id.tvInfo)
    protected TextView tvInfo;
    private ArrayList<LineDesignInfo.TravelLineDayListEntity> travelLineDayList = new ArrayList<>();
    private LineDesignInfo lineDesignInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableNavBar = true;
        setContentView(R.layout.activity_date_pick);
        initContentView();
    }

    private void initContentView() {
        ButterKnife.bind(baseNavbar);
        baseNavbar.setTitleText(getString(R.string.date_pick));
        flag = getIntent().getIntExtra("flag", 5000);
        lineDesignInfo = (LineDesignInfo) getIntent().getSerializableExtra("lineDesignInfo");
        // The button label follows the same flag test as onViewClicked: done for 5002, next
        // otherwise.
        if (flag == 5002) {
            tvInfo.setText(getString(R.string.done));
        } else {
            tvInfo.setText(getString(R.string.next));
        }
        materialCalendarView.setShowOtherDates(MaterialCalendarView.SHOW_OUT_OF_RANGE);
        materialCalendarView.setTileSize(-1);
        materialCalendarView.setOnDateChangedListener(this);
        materialCalendarView.setOnRangeSelectedListener(this);
        materialCalendarView.setSelectionMode(MaterialCalendarView.SELECTION_MODE_RANGE);
        materialCalendarView.setHeaderTextAppearance(R.style.HeaderTextAppearance);
        materialCalendarView.setWeekDayTextAppearance(R.style.WeekTextAppearance);
        materialCalendarView.setDateTextAppearance(R.style.DateTextAppearance);

        Calendar calendar = Calendar.getInstance();
        CalendarDay date = CalendarDay.today();
        // Days before today cannot be picked.
        materialCalendarView.state().edit()
                .setMinimumDate(date)
                .commit();
        RxBus.withActivity(this).setEvent(19).onNext(new Consumer<Events<?>>() {
            @Override
            public void accept(Events<?> events) throws Exception {
                finish();
            }
        }).create();
    }

    @Override
    public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
        // Redraws the decorators so any that depend on the selection pick up the change.
        widget.invalidateDecorators();
    }

    @OnClick(R.id.tvNavRight)
    protected void clickNext() {
        // Without a selection both buttons do nothing. This nav-bar button acts only for flag
        // 5002; for other flags it has no effect.
        if (materialCalendarView.getSelectedDates().size() < 1) {
            return;
        }
        if (flag == 5002) {
            sendSelectedDates();
            finish();
        }
    }

    /**
     * Sends the selected days on event 11, earliest first.
     */
    private void sendSelectedDates() {
        // Copied into a new list, so sorting here does not reorder the calendar's own selection
        // list.
        List<CalendarDay> selected = new ArrayList<>(materialCalendarView.getSelectedDates());
        Collections.sort(selected, new sortClass());
        RxBus.getInstance().send(11, selected);
    }

    @Override
    public void onRangeSelected(@NonNull MaterialCalendarView widget, @NonNull List<CalendarDay> dates) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        widget.invalidateDecorators();
    }

    @OnClick(R.id.tvInfo)
    public void onViewClicked() {
        if (materialCalendarView.getSelectedDates().size() < 1) {
            return;
        }
        if (flag == 5002) {
            sendSelectedDates();
            finish();
        } else {
            travelLineDayList.clear();
            List<CalendarDay> calendarDays = new ArrayList<>();
            calendarDays.addAll(materialCalendarView.getSelectedDates());
            Comparator sort = new sortClass();
            Collections.sort(calendarDays, sort);
            DateFormat dFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

            // Existing day entries are reused in order. The loop overwrites their dates and
            // appends numbered entries when there are more selected days than entries, and the
            // trim below drops extras. For example, five stored days and three picked dates keep
            // days 1 to 3 with new dates, while one stored day and three dates adds days 2 and 3.
            travelLineDayList = lineDesignInfo.getTravelLineDay();
            for (int i = 0; i < calendarDays.size(); i++) {
                if (travelLineDayList.size() < i + 1) {
                    LineDesignInfo.TravelLineDayListEntity bean = new LineDesignInfo.TravelLineDayListEntity();
                    bean.setDay(i + 1);
                    bean.setDayTime(dFormat.format(calendarDays.get(i).getDate()));
                    travelLineDayList.add(bean);
                } else {
                    travelLineDayList.get(i).setDayTime(dFormat.format(calendarDays.get(i).getDate()));
                }

            }
            if (travelLineDayList.size() >calendarDays.size()){
                travelLineDayList= new ArrayList<>(travelLineDayList.subList(0, calendarDays.size()));
            }
            Log.d("DatePickActivity", travelLineDayList.get(0).getDayTime());
            // Because the dates were sorted, the first and last entries give the trip's start and
            // end dates, and the day count equals the number of selected dates.
            lineDesignInfo.setStartTime(travelLineDayList.get(0).getDayTime());
            lineDesignInfo.setEndTime(travelLineDayList.get(calendarDays.size() - 1).getDayTime());
            lineDesignInfo.setTravelLineDay(travelLineDayList);
            lineDesignInfo.setDays(calendarDays.size());
            ActivityUtils.gotoTravelDesignActivity(this, lineDesignInfo);
        }
    }


    /**
     * Orders CalendarDay values by their Date, earliest first; any other element type throws
     * ClassCastException.
     */
    class sortClass implements Comparator {
        @Override
        public int compare(Object arg0, Object arg1) {
            CalendarDay user0 = (CalendarDay) arg0;
            CalendarDay user1 = (CalendarDay) arg1;
            return user0.getDate().compareTo(user1.getDate());
        }
    }
}

package com.calsatro.ui.travelShare.editShare;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.calsatro.model.LineEntity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * One EditShareFragment per day of the line ("第1天", "第2天", ...), counted from the calendar
 * dates of its start and end.
 */
public class EditShareTabAdapter extends FragmentStatePagerAdapter {
    private static final long DAY = 24 * 60 * 60 * 1000L;

    private final LineEntity.ListEntity mItem;
    private final int mDays;

    public EditShareTabAdapter(FragmentManager fm, LineEntity.ListEntity item) {
        super(fm);
        mItem = item;
        mDays = days(item.getStartTime(), item.getEndTime());
    }

    /**
     * "2018-05-01 20:00:00" to "2018-05-03 08:00:00" is 3 days; a missing date counts as 1 day.
     */
    private static int days(String start, String end) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        try {
            long diff = format.parse(end).getTime() - format.parse(start).getTime();
            return Math.max(1, (int) Math.round((double) diff / DAY) + 1);
        } catch (ParseException | NullPointerException e) {
            return 1;
        }
    }

    @Override
    public Fragment getItem(int position) {
        return EditShareFragment.newIns(position + 1, mItem.getTravelShareId());
    }

    @Override
    public int getCount() {
        return mDays;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return "第" + (position + 1) + "天";
    }
}

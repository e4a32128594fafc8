/*
 * Collects an insurance period as a number of days and a start date, and keeps the shown end time
 * in step with them. The start defaults to now with a one-day period. Choosing a start date or a
 * day count recomputes end as start plus days, and both pickers read and write the shared
 * startDate and days fields. Each picker is rebuilt every time its row is tapped, and Next opens
 * the insure detail screen.
 */
package com.calsatro.ui.insurance;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.calsatro.R;
import com.calsatro.adapter.InsureItemAdapter;
import com.calsatro.model.NumBean;
import com.calsatro.ui.base.BaseActivity;
import com.calsatro.utils.ActivityUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class InsureActivity extends BaseActivity {

    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvDays)
    TextView tvDays;
    @BindView(R.id.tvStartTime)
    TextView tvStartTime;
    @BindView(R.id.tvEndTime)
    TextView tvEndTime;
    @BindView(R.id.tvFee)
    TextView tvFee;
    @BindView(R.id.rvItem)
    RecyclerView rvItem;

    private InsureItemAdapter mAdapter;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Length of the period in days. It starts at 1 to match the initial end time of now plus one
     * day, and only the number picker changes it.
     */
    private int days=1;
    /**
     * dFormat shows the date only and dFormat1 adds the time of day. The end time is always
     * written with dFormat1, while the start uses dFormat.
     */
    DateFormat dFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    DateFormat dFormat1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);

    private OptionsPickerView pvNum;
    private TimePickerView pvTime;
    /**
     * Base for the end-time calculation in the number picker. It is set to now in initContentView
     * and replaced by each start date the user selects.
     */
    private Date startDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        enableNavBar = true;
        setContentView(R.layout.activity_insure);

        initContentView();
    }

    private void initContentView(){
        topNavBarView.setTitleText("投保");
        Calendar calendar = Calendar.getInstance();
        startDate = calendar.getTime();

        tvStartTime.setText(dFormat.format(calendar.getTime()));
        // The initial end is one day after now, which matches the default days value of 1.
        calendar.add(Calendar.DATE, 1);
        tvEndTime.setText(dFormat1.format(calendar.getTime()));
        mAdapter=new InsureItemAdapter(this);
        mLinearLayoutManager=new LinearLayoutManager(this);
        mLinearLayoutManager.setSmoothScrollbarEnabled(true);
        mLinearLayoutManager.setAutoMeasureEnabled(true);
        rvItem.setHasFixedSize(true);
        rvItem.setMotionEventSplittingEnabled(false);
        rvItem.setNestedScrollingEnabled(false);
        rvItem.setLayoutManager(mLinearLayoutManager);
        rvItem.setAdapter(mAdapter);
    }

    @OnClick({R.id.rlDays, R.id.rlStartTime, R.id.btnNext})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlDays:
                initNumPicker();
                pvNum.show(tvDays);
                break;
            case R.id.rlStartTime:
                initTimePicker();
                pvTime.show(tvStartTime);
                break;
            case R.id.btnNext:
                ActivityUtils.gotoInsureDetailActivity(this);
                break;
        }
    }

    //初始化时间
    private void initTimePicker() {
        // Selection runs from the current moment to the fixed end set below, so earlier days
        // cannot be chosen. Only the year, month and day columns are shown.
        Calendar selectedDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        endDate.set(2029, 11, 28);
        //时间选择器
        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                ((TextView)v).setText(dFormat.format(date));
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                // The end is recomputed from the chosen date and the current days value; for
                // example, a start on day 10 with days 3 gives day 13.
                calendar.add(Calendar.DATE, days);
                tvEndTime.setText(dFormat1.format(calendar.getTime()));
                startDate=date;
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(Color.DKGRAY)
                .setContentSize(21)
                .setDate(selectedDate)
                .setRangDate(selectedDate, endDate)
                .setDecorView(null)
                .build();
    }

    //初始化数字
    private void initNumPicker(){
        // options1 is a zero-based index into a list that holds 1 to 59. Picking index 4 therefore
        // sets days to 5, and the end becomes startDate plus 5 days.
        pvNum = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                tvDays.setText(String.format(getString(R.string.day),options1 + 1));
                days=options1+1;
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(startDate);
                calendar.add(Calendar.DATE, days);
                tvEndTime.setText(dFormat1.format(calendar.getTime()));
            }
        }).setLayoutRes(R.layout.pickerview_num, new CustomListener() {

            @Override
            public void customLayout(View v) {
                final TextView tvDone = (TextView) v.findViewById(R.id.tvDone);
                tvDone.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        // The custom layout supplies its own Done button. It hands the current
                        // selection to the listener above, then closes the picker.
                        pvNum.returnData();
                        pvNum.dismiss();
                    }
                });
            }
        }).build();
        //选项1
        ArrayList<NumBean> numList = new ArrayList<>();
        // Builds 59 entries, NumBean(1) through NumBean(59), so the longest period that can be
        // picked is 59 days.
        for (int i=1;i<60;i++){
            NumBean numBean=new NumBean(i);
            numList.add(numBean);
        }
        pvNum.setPicker(numList);
    }
}

/*
 * Shows a list of travel lines under a title chosen by the launching intent. onCreate calls
 * initData, which reads the list type into mType, and then initContentView, which picks the nav
 * bar title from mType and attaches a TravelLineAdapter over mLines; the title depends on mType,
 * so that order matters.
 */
package com.calsatro.ui.common;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ListView;

import butterknife.BindView;

import com.calsatro.R;
import com.calsatro.model.TravelLine;
import com.calsatro.ui.base.BaseActivity;
import com.calsatro.ui.homepage.TravelLineAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 路线列表页面
 */
public class TravelLineListActivity extends BaseActivity {

    /**
     * Intent extra holding TYPE_CLUB or TYPE_USER; a missing extra or a null intent falls back to
     * TYPE_CLUB.
     */
    public static final String EXTRA_TYPE = "ExtraType";
    public static final int TYPE_CLUB = 0;
    public static final int TYPE_USER = 1;
    @BindView(R.id.lvLines)
    protected ListView lvLine;
    private List<TravelLine> mLines = new ArrayList<>();
    private int mType = TYPE_CLUB;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableNavBar = true;
        setContentView(R.layout.activity_travel_line_list);
        initData();
        initContentView();
    }

    private void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            mType = intent.getIntExtra(EXTRA_TYPE, TYPE_CLUB);
        }
    }

    private void initContentView() {
        // A type value other than the two constants leaves the title unset.
        if (mType == TYPE_CLUB) {
            topNavBarView.setTitleText("官方路线");
        } else if (mType == TYPE_USER) {
            topNavBarView.setTitleText("达人路线");
        }
        TravelLineAdapter adapter = new TravelLineAdapter(this);
        adapter.setTravelLines(mLines);
        lvLine.setAdapter(adapter);
    }
}

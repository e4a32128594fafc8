/*
 * Browses the series of one theme. It reads the theme id from the launching intent, asks
 * EquipSeriesPresenter for that theme's series, and builds one pager page per series plus a
 * leading extra tab once setTabData receives them. Searches from the text box or search button are
 * not run here. The trimmed text is sent on RxBus as event 68, and each EquipSeriesListFragment
 * acts on it only while it is the page visible to the user.
 */
package com.calsatro.ui.equip.equipSeries;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calsatro.R;
import com.calsatro.cloud.mvpkit.nucleus5.factory.RequiresPresenter;
import com.calsatro.cloud.mvpkit.widget.tablayout.SlidingTabLayout;
import com.calsatro.cloud.mvpkit.widget.tablayout.listener.OnTabSelectListener;
import com.calsatro.event.RxBus;
import com.calsatro.model.EquipSeriesList;
import com.calsatro.ui.base.BaseActivity;

@RequiresPresenter(EquipSeriesPresenter.class)
public class EquipSeriesActivity extends BaseActivity<EquipSeriesPresenter> {
    /**
     * Intent key for the theme id that initData reads.
     */
    public static final String EXTRA_THEME_ID = "ExtraThemeId";
    @BindView(R.id.tvSearch)
    TextView tvSearch;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private String mThemeId;
    private EquipSeriesTabAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_equip_series);
        initData();
        initContentView();
    }

    private void initData() {
        Intent intent = getIntent();
        // With no intent, the series request is never made, so no tabs are built and mThemeId
        // stays null.
        if (intent != null) {
            mThemeId = intent.getStringExtra(EXTRA_THEME_ID);
            getPresenter().getEquipSeries(mThemeId);
        }
    }

    private void initContentView() {
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if(actionId == EditorInfo.IME_ACTION_SEARCH){
                    // 68: search event handled by the visible list fragment
                    RxBus.getInstance().send(68,etSearch.getText().toString().trim());
                }
                return false;
            }
        });
    }

    public void setTabData(EquipSeriesList data) {
        // Inserting a bean at index 0 changes the received list and shifts every series by one.
        // For example, with series A and B the tabs become "全部", A, B, so tab n shows entry n-1 of
        // the original list.
        data.getList().add(0,new EquipSeriesList.SeriesBean("全部"));
        mAdapter = new EquipSeriesTabAdapter(getSupportFragmentManager(), this,data,mThemeId);
        viewPager.setAdapter(mAdapter);
        tabLayout.setViewPager(viewPager);
        // The tab listener and the page listener keep each other in step: choosing a tab moves the
        // pager, and swiping the pager selects the matching tab.
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick({R.id.ivFinish, R.id.tvSearch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivFinish:
                finish();
                break;
            case R.id.tvSearch:
                // This sends the same broadcast as the keyboard search key, and empty text is sent
                // too.
                RxBus.getInstance().send(68,etSearch.getText().toString().trim());
                break;
        }
    }
}

/*
 * Hosts the travel-line design screen around a LineDesignInfo. The info comes from the intent
 * extra; when the extra is missing, the presenter is asked to load it by "id", and
 * setLineDesignInfo builds the UI once it is supplied. The UI is a pager with TravelStepFragment
 * followed by three blank fragments, with swiping turned off, and a four-tab bottom bar. The
 * preview, save and release tabs send RxBus events 212, 17 and 21, and the back icon sends 19.
 */
package com.calsatro.ui.travelDesign;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.view.View;

import butterknife.BindString;
import butterknife.BindView;

import com.calsatro.R;
import com.calsatro.cloud.mvpkit.nucleus5.factory.RequiresPresenter;
import com.calsatro.event.RxBus;
import com.calsatro.model.LineDesignInfo;
import com.calsatro.ui.base.BaseActivity;
import com.calsatro.ui.base.SillyBaseFragment;
import com.calsatro.ui.common.BlankFragment;
import com.calsatro.ui.travelDesign.presenters.TravelDesignMainPresenter;
import com.calsatro.utils.ActivityUtils;
import com.calsatro.view.NoScrollViewPager;
import com.calsatro.view.NormalItemView;

import java.util.ArrayList;

import me.majiajie.pagerbottomtabstrip.NavigationController;
import me.majiajie.pagerbottomtabstrip.PageBottomTabLayout;
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;
import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener;

@RequiresPresenter(TravelDesignMainPresenter.class)
public class TravelDesignMainActivity extends BaseActivity<TravelDesignMainPresenter> {
    @BindView(R.id.travelTabLayout)
    protected PageBottomTabLayout mTabLayout;
    @BindView(R.id.travelViewPager)
    protected NoScrollViewPager mViewPager;
    @BindString(R.string.travel_line_design)
    String title;
    /**
     * Shared by the step fragment and the calendar button; it may be null until the presenter's
     * load completes.
     */
    private LineDesignInfo lineDesignInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableNavBar = true;
        setContentView(R.layout.activity_travel_design_main);
        lineDesignInfo = (LineDesignInfo) getIntent().getSerializableExtra("lineDesignInfo");
        // Without the serialized extra, the UI is not built here; it waits for setLineDesignInfo.
        if(lineDesignInfo==null){
            getPresenter().getPreTravelLineDayDetail(getIntent().getStringExtra("id"));
        }else {
            initContentView();
        }
    }
    @Override
    protected void onNewIntent(Intent intent) {
        // A reused instance keeps the incoming intent, for a rebuild, and makes the same choice for it.
        setIntent(intent);
        lineDesignInfo = (LineDesignInfo) intent.getSerializableExtra("lineDesignInfo");
        if(lineDesignInfo==null){
            getPresenter().getPreTravelLineDayDetail(intent.getStringExtra("id"));
        }else {
            initContentView();
        }
        super.onNewIntent(intent);
    }

    /**
     * Each call builds a new pager adapter and tab bar, so it runs again on every new intent and
     * every setLineDesignInfo.
     */
    private void initContentView() {
        topNavBarView.setTitleText(title);
        topNavBarView.setRightImage(R.mipmap.ic_calendar);
        topNavBarView.setRightImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens date picking with the info as it stands when the calendar icon is tapped.
                ActivityUtils.gotoDatePickActivity(TravelDesignMainActivity.this,lineDesignInfo);
            }
        });
        final ArrayList<SillyBaseFragment> fragmentArrayList = new ArrayList<>();
        fragmentArrayList.add(TravelStepFragment.newIns(lineDesignInfo));
        fragmentArrayList.add(new BlankFragment());
        fragmentArrayList.add(new BlankFragment());
        fragmentArrayList.add(new BlankFragment());
        mViewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragmentArrayList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentArrayList.size();
            }
        });
        // With paging off, the user cannot swipe between pages, and the tab listener below only
        // sends events without changing the page.
        mViewPager.setPagingEnabled(false);
        // A limit of 5 is above the 4 pages, so every fragment stays alive once it is created.
        mViewPager.setOffscreenPageLimit(5);
        NavigationController navigationController = mTabLayout.custom().addItem(
                newItem(R.mipmap.detail_icon_preview, R.mipmap.detail_icon_preview, getResources().getString(R.string.travel_design_preview)))
                .addItem(newItem(R.mipmap.detail_icon_save, R.mipmap.detail_icon_save, getResources().getString(R.string.travel_design_save)))
                .addItem(newItem(R.mipmap.detail_icon_release, R.mipmap.detail_icon_release, getResources().getString(R.string.travel_design_release)))
                .addItem(newItem(R.mipmap.detail_icon_invitate, R.mipmap.detail_icon_invitate, getResources().getString(R.string.travel_design_invite)))
                .build();
        navigationController.addTabItemSelectedListener(new OnTabItemSelectedListener() {
            @Override
            public void onSelected(int index, int old) {
                // Index 3, the invite tab, falls to default and sends nothing.
                switch (index) {
                    case 0:
                        RxBus.getInstance().send(212, null);
                        break;
                    case 1:
                        RxBus.getInstance().send(17, null);
                        break;
                    case 2:
                        RxBus.getInstance().send(21, null);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onRepeat(int index) {
                // Mirrors onSelected, so tapping the current tab again sends the same event again.
                switch (index) {
                    case 0:
                        RxBus.getInstance().send(212, null);
                        break;
                    case 1:
                        RxBus.getInstance().send(17, null);
                        break;
                    case 2:
                        RxBus.getInstance().send(21, null);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Checked and unchecked text use the same grey_66 colour, so only the icon drawables could
     * show the selection, and both are passed the same drawable.
     */
    private BaseTabItem newItem(int drawable, int checkedDrawable, String text) {
        NormalItemView normalItemView = new NormalItemView(this);
        normalItemView.setCustom(true);
        normalItemView.initialize(drawable, checkedDrawable, text);
        normalItemView.setTextDefaultColor(ContextCompat.getColor(this,R.color.grey_66));
        normalItemView.setTextCheckedColor(ContextCompat.getColor(this,R.color.grey_66));
        return normalItemView;
    }

    @Override
    protected void clickLeftBackIcon() {
        super.clickLeftBackIcon();
        // Sent after the base back handling, so listeners learn that the user left this screen.
        RxBus.getInstance().send(19, null);
    }

    /**
     * Public entry for supplying the info after a load by id; it stores the info and rebuilds the
     * UI.
     */
    public void setLineDesignInfo(LineDesignInfo lineDesignInfo) {
        this.lineDesignInfo = lineDesignInfo;
        initContentView();
    }
}

/*
 * Shows a horizontal carousel of entries with a list of view spots below it. On creation the
 * activity styles the status bar, sets up the carousel and the spot list, then asks
 * IjiaPagerPresenter for data. The presenter returns the data through setIJiaData, which stores
 * it, fills the carousel and shows the first entry's spots. Selecting a carousel page switches the
 * spot list to that entry, tapping a page opens a dialog for it, and the fragment listener opens
 * the detail screen for a chosen spot. An "id" extra in the intent preselects the matching entry.
 */
package com.calsatro.ui.ijia;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.tmall.ultraviewpager.UltraViewPager;
import com.calsatro.R;
import com.calsatro.cloud.mvpkit.nucleus5.factory.RequiresPresenter;
import com.calsatro.cloud.mvpkit.util.CommonUtils;
import com.calsatro.model.IJiaData;
import com.calsatro.ui.base.BaseActivity;
import com.calsatro.utils.ActivityUtils;
import com.calsatro.utils.UltraScaleTransformer;

@RequiresPresenter(IjiaPagerPresenter.class)
public class IJiaPagerActivity extends BaseActivity<IjiaPagerPresenter> implements IjiaViewSpotListFragment.IjiaViewSpotListFragmentListener {

    @BindView(R.id.ultraViewpager)
    UltraViewPager ultraViewpager;
    @BindView(R.id.rvViewspot)
    RecyclerView rvViewspot;
    private IJiaViewSpotAdapter iJiaViewSpotAdapter;
    private IJiaData iJiaData;
    private IjiaPagerAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ijia_pager);
        initContentView();
        // Views and adapters are set up first, so setIJiaData has something to fill when the data
        // arrives.
        getPresenter().getIjiaData();
    }

    private void initContentView() {


        // The translucent status bar is set only from KitKat on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(true);
        }

        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        // The tint manager draws a transparent tint behind the system bars.
        tintManager.setStatusBarTintEnabled(true);

        tintManager.setStatusBarTintResource(R.color
                .transparent);// 设置状态栏颜色

        tintManager.setNavigationBarTintEnabled(true);

        iJiaViewSpotAdapter = new IJiaViewSpotAdapter(this);
        rvViewspot.setLayoutManager(new LinearLayoutManager(this));
        rvViewspot.setAdapter(iJiaViewSpotAdapter);

        ultraViewpager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);
        // The adapter is attached to the carousel only once data arrives in setIJiaData.
        mAdapter = new IjiaPagerAdapter();

        ultraViewpager.setOffscreenPageLimit(4);
        ultraViewpager.setMultiScreen(0.6f);//设置幕数
        ultraViewpager.setItemRatio(0.75);
        ultraViewpager.setRatio(0.75f);
        // The carousel height is capped at 300dp and otherwise measured from its content.
        ultraViewpager.setMaxHeight(CommonUtils.dp2px(300));
        ultraViewpager.setAutoMeasureHeight(true);

        ultraViewpager.setPageTransformer(false, new UltraScaleTransformer());

        ultraViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page positions line up with list positions, because the same list feeds
                // mAdapter.
                iJiaViewSpotAdapter.setData(iJiaData.getList().get(position).getIJiaViewSpot());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        mAdapter.setOnItemClickListener(new IjiaPagerAdapter.itemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                // The position indexes into the same list that built the pages.
                mDialogFactory.showIjiaViewSpotDialog(IJiaPagerActivity.this, iJiaData.getList().get(postion));
            }
        });

    }

    public void setIJiaData(IJiaData iJiaData) {

        this.iJiaData = iJiaData;
        // The first entry's spots show by default until another page is selected.
        iJiaViewSpotAdapter.setData(iJiaData.getList().get(0).getIJiaViewSpot());
        mAdapter.setData(iJiaData);
        // The adapter is set after it holds the data, so the carousel builds its pages from the
        // loaded list.
        ultraViewpager.setAdapter(mAdapter);

        if (!TextUtils.isEmpty(getIntent().getStringExtra("id"))) {
            for (int i = 0; i < iJiaData.getList().size(); i++) {
                if (getIntent().getStringExtra("id").equals(iJiaData.getList().get(i).getId())) {
                    ultraViewpager.setCurrentItem(i);
                    // The spot list is set here directly, so it matches the preselected page
                    // without relying on the page-change callback. The loop has no break, so the
                    // last matching id wins.
                    iJiaViewSpotAdapter.setData(iJiaData.getList().get(i).getIJiaViewSpot());
                }
            }
        }
    }

    @OnClick(R.id.ivBack)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onItemClick(String title, IJiaData.ListEntity.IJiaViewSpotEntity viewSpotEntity) {
        // Called through the IjiaViewSpotListFragmentListener interface, and passes the entry
        // title and the chosen spot on to the detail screen.
        ActivityUtils.gotoIjiaDetailActivity(this, title, viewSpotEntity);
    }
}

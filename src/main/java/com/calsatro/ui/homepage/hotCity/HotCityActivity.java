/*
 * Shows a hot city's detail page: a header filled from CityDetail, three line tabs in a pager with
 * swiping turned off, buttons that open resource lists, city switching, and navigation from the
 * device's position to the city. onCreate reads the HotCityEntity extra, asks HotCityPresenter for
 * the detail by city code and builds the views; the presenter answers through setDetailData, which
 * also keeps cityDetail for navigation. The locate button starts the application's location
 * service with a listener built with code 80, the same code the RxBus subscription in
 * initContentView listens for. That subscription stops the service and calls startNavi, which acts
 * only while isNavi is set and the detail has loaded.
 */
package com.calsatro.ui.homepage.hotCity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.navi.BaiduMapAppNotSupportNaviException;
import com.baidu.mapapi.navi.BaiduMapNavigation;
import com.baidu.mapapi.navi.NaviParaOption;
import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.calsatro.BaseApp;
import com.calsatro.R;
import com.calsatro.cloud.mvpkit.frescoKit.MySimpleDraweeView;
import com.calsatro.cloud.mvpkit.nucleus5.factory.RequiresPresenter;
import com.calsatro.event.Events;
import com.calsatro.event.RxBus;
import com.calsatro.model.CityDetail;
import com.calsatro.model.HomePageData;
import com.calsatro.ui.base.BaseActivity;
import com.calsatro.ui.travelLineDetail.ImageAdapter;
import com.calsatro.utils.ActivityUtils;
import com.calsatro.utils.LocationService;
import com.calsatro.utils.MyLocationListener;
import com.calsatro.view.NoScrollViewPager;
import com.calsatro.view.PullUpToLoadMore;

import io.reactivex.functions.Consumer;

/**
 * 热门城市
 */
@RequiresPresenter(HotCityPresenter.class)
public class HotCityActivity extends BaseActivity<HotCityPresenter> {

    @BindView(R.id.ivCover)
    MySimpleDraweeView ivCover;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvIntroduce)
    TextView tvIntroduce;
    @BindView(R.id.rvImage)
    RecyclerView rvImage;
    @BindView(R.id.tvHistoryNum)
    TextView tvHistoryNum;
    @BindView(R.id.tvRecentNum)
    TextView tvRecentNum;
    @BindView(R.id.tvShareNum)
    TextView tvShareNum;
    @BindView(R.id.viewPager)
    NoScrollViewPager viewPager;
    @BindView(R.id.linHistoryLine)
    LinearLayout linHistoryLine;
    @BindView(R.id.linRecentLine)
    LinearLayout linRecentLine;
    @BindView(R.id.linShare)
    LinearLayout linShare;
    @BindView(R.id.rlTopBar)
    RelativeLayout rlTopBar;
    @BindView(R.id.pullUpToLoadMore)
    PullUpToLoadMore pullUpToLoadMore;

    private ImageAdapter mAdapter;
    private HomePageData.HotCityEntity itemEntity;
    private LineTabAdapter mTabAdapter;
    private LocationService locationService;
    /**
     * Built with code 80, matching the RxBus event code subscribed to in initContentView.
     */
    private BDAbstractLocationListener mListener = new MyLocationListener(80);
    private CityDetail cityDetail;
    /**
     * Set by the locate tap and cleared once navigation is attempted; it gates startNavi and tells
     * onDestroy whether the service is still running for this screen.
     */
    private boolean isNavi = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hot_city);
        // The launching intent must carry an itemEntity: its city code drives the detail request
        // and its id is given to the line tabs.
        itemEntity = (HomePageData.HotCityEntity) getIntent().getSerializableExtra("itemEntity");
        getPresenter().getHotCityDetail(itemEntity.getCityCode());
        initContentView();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // The header detail is reloaded and the line tabs rebuilt for the new city, on the same page.
        itemEntity = (HomePageData.HotCityEntity) intent.getSerializableExtra("itemEntity");
        getPresenter().getHotCityDetail(itemEntity.getCityCode());
        // The current tab index is saved before the adapter is replaced and restored afterwards,
        // so the same tab, for example Share at index 2, stays shown for the new city.
        int page = viewPager.getCurrentItem();
        mTabAdapter = new LineTabAdapter(getSupportFragmentManager(), this, itemEntity.getId());
        viewPager.setAdapter(mTabAdapter);
        viewPager.setCurrentItem(page);
        super.onNewIntent(intent);
    }

    private void initContentView() {
        // setTranslucentStatus is called only on API 19 and up; the tint manager then gives the
        // status bar a transparent tint.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(true);
        }
        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintResource(R.color.transparent);
        tintManager.setNavigationBarTintEnabled(true);
        mAdapter = new ImageAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        // Nested scrolling is off so the image list moves with the enclosing PullUpToLoadMore
        // content instead of scrolling on its own.
        rvImage.setHasFixedSize(true);
        rvImage.setMotionEventSplittingEnabled(false);
        rvImage.setNestedScrollingEnabled(false);
        rvImage.setLayoutManager(linearLayoutManager);
        rvImage.setAdapter(mAdapter);

        // Swiping is off, so tabs change only through the three header buttons in onViewClicked;
        // an offscreen limit of 3 keeps all three pages alive, and page 1 opens first to match
        // linRecentLine being selected.
        viewPager.setPagingEnabled(false);
        mTabAdapter = new LineTabAdapter(getSupportFragmentManager(), this, itemEntity.getId());
        viewPager.setAdapter(mTabAdapter);
        viewPager.setOffscreenPageLimit(3);
        viewPager.setCurrentItem(1);
        linRecentLine.setSelected(true);
        // mutate gives this view its own copy of the background drawable, so changing its alpha
        // touches no other view sharing it; the bar starts fully transparent.
        rlTopBar.getBackground().mutate().setAlpha(0);
        pullUpToLoadMore.setTopScrollViewListener(new PullUpToLoadMore.TopScrollViewListener() {
            @Override
            public void onScrollChanged(int y) {
                Log.d("HotCityActivity", "y:" + y);
                // Alpha follows the scroll offset up to 255: y = 100 gives alpha 100, and y = 400
                // is capped to 255.
                rlTopBar.getBackground().mutate().setAlpha(y > 255 ? 255 : y);
            }
        });

        // On the code 80 event, the listener is unregistered and the service stopped before
        // navigating, so only one location fix is used per tap.
        RxBus.withActivity(this).setEvent(80).onNext(new Consumer<Events<?>>() {
            @Override
            public void accept(Events<?> events) throws Exception {
                BDLocation location = (BDLocation) events.getContent();
                locationService.unregisterListener(mListener);
                locationService.stop();
                startNavi(location);
            }
        }).create();
    }

    /**
     * view请求解析在界面上
     */
    public void setDetailData(CityDetail cityDetail) {
        this.cityDetail = cityDetail;
        ivCover.setDraweeViewUrl(cityDetail.getBackgroundImage(), true);
        tvIntroduce.setText(cityDetail.getIntroduce());
        mAdapter.setData(cityDetail.getImageList());
        tvHistoryNum.setText(String.valueOf(cityDetail.getHistoryCount()));
        tvRecentNum.setText(String.valueOf(cityDetail.getRecentCount()));
        tvShareNum.setText(String.valueOf(cityDetail.getShareCount()));
        StringBuilder strName = new StringBuilder();
        strName.append(cityDetail.getName()).append("\n").append(cityDetail.getPinyin());
        tvName.setText(strName);
    }

    @OnClick({R.id.ivBack, R.id.btnViewSpot, R.id.btnRestaurant, R.id.btnProduct, R.id.btnHotel,
            R.id.ivLocate, R.id.btnSwitchCity, R.id.linHistoryLine, R.id.linRecentLine, R.id.linShare})
    public void onViewClicked(View view) {
        // The resource buttons pass the type codes that CityResourcePresenter.getData handles: 3
        // view spots, 5 restaurants, 4 products, 2 hotels.
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.btnViewSpot:
                ActivityUtils.gotoCityResourceActivity(this, itemEntity.getCityCode(), 3);
                break;
            case R.id.btnRestaurant:
                ActivityUtils.gotoCityResourceActivity(this, itemEntity.getCityCode(), 5);
                break;
            case R.id.btnProduct:
                ActivityUtils.gotoCityResourceActivity(this, itemEntity.getCityCode(), 4);
                break;
            case R.id.btnHotel:
                ActivityUtils.gotoCityResourceActivity(this, itemEntity.getCityCode(), 2);
                break;
            case R.id.ivLocate:
                //开启百度定位
                locationService = ((BaseApp) getApplication()).locationService;
                locationService.unregisterListener(mListener);
                locationService.registerListener(mListener);
                locationService.start();
                isNavi = true;
                break;
            case R.id.btnSwitchCity:
                ActivityUtils.gotoSelectCityActivity(this, 20);
                break;
            case R.id.linHistoryLine:
                // Each tab button selects its page and marks exactly one of the three buttons as
                // selected.
                viewPager.setCurrentItem(0);
                linHistoryLine.setSelected(true);
                linRecentLine.setSelected(false);
                linShare.setSelected(false);
                break;
            case R.id.linRecentLine:
                viewPager.setCurrentItem(1);
                linHistoryLine.setSelected(false);
                linRecentLine.setSelected(true);
                linShare.setSelected(false);
                break;
            case R.id.linShare:
                viewPager.setCurrentItem(2);
                linHistoryLine.setSelected(false);
                linRecentLine.setSelected(false);
                linShare.setSelected(true);
                break;
        }
    }

    /**
     * Does nothing when no locate tap is pending or the detail hasn't loaded, and the fix is then
     * dropped. Otherwise it asks for navigation from the fix to the city's coordinates, and if the
     * map app can't navigate, the exception is only printed. isNavi is cleared in both cases, so a
     * later fix won't start navigation again.
     */
    private void startNavi(BDLocation location) {
        if (isNavi && cityDetail != null) {
            LatLng ptStart = new LatLng(location.getLatitude(), location.getLongitude());
            LatLng ptEnd = new LatLng(cityDetail.getLatitude(), cityDetail.getLongitude());
            // 构建 导航参数
            NaviParaOption para = new NaviParaOption()
                    .startPoint(ptStart).endPoint(ptEnd)
                    .startName("我的位置").endName(cityDetail.getName());
            try {
                BaiduMapNavigation.openBaiduMapNavi(para, HotCityActivity.this);
            } catch (BaiduMapAppNotSupportNaviException e) {
                e.printStackTrace();
            }
            isNavi = false;
        }
    }

    @Override
    protected void onDestroy() {
        // A tap still waiting for its fix releases the shared location service.
        if (locationService != null && isNavi) {
            locationService.unregisterListener(mListener);
            locationService.stop();
        }
        super.onDestroy();
    }
}

/*
 * Lets the user pick a meeting point on a Baidu map and return it to the caller. Nothing is set up
 * until RxBus event 44 reports permission result 801; initContentView then creates the geocoder,
 * location client, result list and map and search listeners. The first location fix centres the
 * map and reverse geocodes the position into the list of nearby places. Each later map move
 * reverse geocodes the new centre, and a keyword search replaces the list with POIs from the
 * current city. isSearchZoom is shared by the search callback and the map-move listener so that
 * zooming to search results does not overwrite them. Done sends the selected list item as RxBus
 * event 22 and closes the screen.
 */
package com.calsatro.ui.travelDesign;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.CityInfo;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchOption;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.calsatro.R;
import com.calsatro.adapter.GatheringLocationAdapter;
import com.calsatro.event.Events;
import com.calsatro.event.RxBus;
import com.calsatro.model.PermissinResult;
import com.calsatro.ui.base.BaseActivity;
import com.calsatro.ui.base.TopNavBar;
import com.calsatro.utils.PermissionsHelper;
import com.calsatro.utils.overLay.PoiOverlay;

import io.reactivex.functions.Consumer;

public class GatheringLocationActivity extends BaseActivity implements GatheringLocationAdapter.itemClickListener,
        OnGetGeoCoderResultListener {
    private static final int accuracyCircleFillColor = 0xAAFFFF88;
    private static final int accuracyCircleStrokeColor = 0xAA00FF00;
    private GatheringLocationAdapter adapter;
    @BindView(R.id.base_navbar)
    protected TopNavBar baseNavbar;
    /**
     * Last point picked on the map, set by a double tap and whenever a user map move ends.
     */
    private LatLng currentPt;
    private float direction;
    private double mCurrentLat;
    private double mCurrentLon;
    private float mCurrentAccracy;
    private GeoCoder geoCoder;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.bmapView)
    MapView mMapView;
    @BindView(R.id.rvLocation)
    protected RecyclerView rvLocation;
    BaiduMap mBaiduMap;
    BitmapDescriptor mCurrentMarker;
    BitmapDescriptor bdA = BitmapDescriptorFactory
            .fromResource(R.mipmap.ic_location);
    private MyLocationData locData;
    private Double lastX = 0.0;
    private MyLocationConfiguration.LocationMode mCurrentMode;
    boolean isFirstLoc = true;// 是否首次定位
    /**
     * Set just before zoomToSpan and cleared by the next onMapStatusChangeFinish, so only that one
     * move is skipped.
     */
    boolean isSearchZoom = false;// 地图正移到搜索结果
    private int mCurrentDirection = 0;
    LocationClient mLocClient;
    private LocationClientOption mOption;
    public MyLocationListenner myListener = new MyLocationListenner();
    private PoiSearch mPoiSearch = null;
    /**
     * Stays "" until the first fix arrives; the keyword search uses it as its city.
     */
    private String currentCityName = "";

    /**
     * 定位SDK监听函数
     */
    public class MyLocationListenner extends BDAbstractLocationListener {

        /**
         * Handles a location fix: stores it, draws the location layer, centres the map on the
         * first fix, asks for nearby places, then stops the client. Returning when mMapView is
         * null lets a fix that arrives after onDestroy be ignored.
         */
        @Override
        public void onReceiveLocation(BDLocation location) {
            // map view 销毁后不在处理新接收的位置
            if (location == null || mMapView == null)
                return;
            currentCityName = location.getCity();
            mCurrentLat = location.getLatitude();
            mCurrentLon = location.getLongitude();
            mCurrentAccracy = location.getRadius();
            Log.d("MyLocationListenner", "mCurrentAccracy:" + mCurrentAccracy);
            // mCurrentDirection is never reassigned in this class, so the location arrow always
            // gets direction 0.
            locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(mCurrentDirection).latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            mBaiduMap.setMyLocationData(locData);

            // Only the first fix moves the camera, to zoom 19 on the device position; later fixes
            // leave the user's view alone.
            if (isFirstLoc) {
                isFirstLoc = false;
                LatLng ll = new LatLng(location.getLatitude(),
                        location.getLongitude());
                MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(ll).zoom(19.0f);
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            }
            // The result arrives asynchronously in onGetReverseGeoCodeResult, which fills the list
            // with places near the fix.
            ReverseGeoCodeOption reverseGeoCodeOption = new ReverseGeoCodeOption();
            reverseGeoCodeOption.location(new LatLng(location.getLatitude(), location.getLongitude()));
            geoCoder.reverseGeoCode(reverseGeoCodeOption);
            // Stopping after one fix keeps the 3000 ms scan span from delivering repeated fixes
            // that would reset the list.
            mLocClient.stop();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableNavBar = true;
        setContentView(R.layout.activity_gathering_location);
        // 10002 is the request code; the outcome comes back as RxBus event 44 and is handled
        // below.
        PermissionsHelper.askPermission(this, 10002);
        // Builds the screen only when the permission result is 801. Any other result leaves the
        // map, geocoder and list uninitialised, which is why onDestroy null-checks them.
        RxBus.withActivity(GatheringLocationActivity.this).setEvent(44).onNext(new Consumer<Events<?>>() {
            @Override
            public void accept(Events<?> events) throws Exception {
                PermissinResult permissinResult = (PermissinResult) events.getContent();
                switch (permissinResult.getResult()) {
                    case 801:
                        initContentView();
                        break;
                    default:
                        break;
                }
            }
        }).create();
    }


    private void initContentView() {
        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(this);
        ButterKnife.bind(baseNavbar);
        // A missing "flag" extra counts as 100 and gives the first title; any other value gives
        // the second.
        int flag = getIntent().getIntExtra("flag", 100);
        baseNavbar.setTitleText(flag == 100 ? "集合地址" : "解散地址");
        baseNavbar.setRightText(getString(R.string.done));
        baseNavbar.setRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the adapter item at the current selection index, which onItemClick
                // updates, and then closes the screen.
                RxBus.getInstance().send(22, adapter.getAllItems().get(adapter.getSelectIndex()));
                finish();
            }
        });
        mBaiduMap = mMapView.getMap();
        // 开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        // 定位初始化
        mCurrentMode = com.baidu.mapapi.map.MyLocationConfiguration.LocationMode.NORMAL;
        // NORMAL mode keeps the camera from following each fix; the true argument turns on
        // direction display for the location marker.
        mBaiduMap.setMyLocationConfiguration(new MyLocationConfiguration(
                mCurrentMode, true, mCurrentMarker));
        // The listener is registered before start() so the first fix reaches onReceiveLocation.
        mLocClient = new LocationClient(this);
        mLocClient.registerLocationListener(myListener);
        mLocClient.setLocOption(getDefaultLocationClientOption());
        mLocClient.start();
        adapter = new GatheringLocationAdapter(this);
        adapter.setOnItemClickListener(this);
        rvLocation.setLayoutManager(new LinearLayoutManager(this));
        rvLocation.setAdapter(adapter);
        // A double tap only records the tapped point in currentPt.
        mBaiduMap.setOnMapDoubleClickListener(new BaiduMap.OnMapDoubleClickListener() {
            @Override
            public void onMapDoubleClick(LatLng latLng) {
                currentPt = latLng;
                updateMapState();
            }
        });
        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {

            }

            // When the user stops moving the map, its centre becomes the chosen point. A single
            // marker is redrawn there, the tilt is reset to 0, and the centre is reverse geocoded
            // to refresh the list. The move to a keyword search's results keeps them instead.
            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                // This finish is the one caused by zoomToSpan after a search. Consuming the flag
                // keeps the search results on the map and in the list.
                if (isSearchZoom) {
                    isSearchZoom = false;
                    return;
                }
                LatLng latLng = mBaiduMap.getMapStatus().target;
                currentPt = latLng;
                MarkerOptions ooA = new MarkerOptions().position(latLng)
                        .icon(bdA);
                // Clearing first leaves exactly one marker, removing earlier markers and any
                // search overlay.
                mBaiduMap.clear();
                mBaiduMap.addOverlay(ooA);
                MapStatus.Builder builder1 = new MapStatus.Builder();
                builder1.overlook(0);
                builder1.target(latLng);
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder1.build()));
                geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(latLng));
            }
        });
        // 初始化搜索模块，注册事件监听
        mPoiSearch = PoiSearch.newInstance();
        mPoiSearch.setOnGetPoiSearchResultListener(new OnGetPoiSearchResultListener() {
            @Override
            public void onGetPoiResult(PoiResult result) {
                // The list is replaced whenever a POI list is present, even before the error code
                // is checked.
                if (result != null && result.getAllPoi() != null)
                    adapter.setData(result.getAllPoi());
                // A null result or RESULT_NOT_FOUND only shows a toast; the map and the list are
                // not changed.
                if (result == null
                        || result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
                    Toast.makeText(GatheringLocationActivity.this, "未找到结果", Toast.LENGTH_LONG)
                            .show();
                    return;
                }
                // On success the map shows only the search overlay, which also handles marker
                // clicks. isSearchZoom is set before zoomToSpan so the move it starts does not
                // trigger a reverse geocode.
                if (result.error == SearchResult.ERRORNO.NO_ERROR) {
                    mBaiduMap.clear();
                    PoiOverlay overlay = new MyPoiOverlay(mBaiduMap);
                    mBaiduMap.setOnMarkerClickListener(overlay);
                    overlay.setData(result);
                    overlay.addToMap();
                    isSearchZoom = true;
                    overlay.zoomToSpan();
                    return;
                }
                if (result.error == SearchResult.ERRORNO.AMBIGUOUS_KEYWORD) {

                    // 当输入关键字在本市没有找到，但在其他城市找到时，返回包含该关键字信息的城市列表
                    String strInfo = "在";
                    // Builds a city list with a comma after each city; for suggested cities A and
                    // B the text reads "在A,B,找到结果".
                    for (CityInfo cityInfo : result.getSuggestCityList()) {
                        strInfo += cityInfo.city;
                        strInfo += ",";
                    }
                    strInfo += "找到结果";
                    Toast.makeText(GatheringLocationActivity.this, strInfo, Toast.LENGTH_LONG)
                            .show();
                }
            }

            @Override
            public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

            }

            @Override
            public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

            }
        });
    }

    private void updateMapState() {
    }

    /**
     * Only marks the row as selected; nothing leaves this screen until Done is pressed.
     */
    @Override
    public void onItemClick(View view, int postion) {
        adapter.setSelect(postion);
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
        // A null result or a null POI list leaves the current list unchanged.
        if (reverseGeoCodeResult != null && reverseGeoCodeResult.getPoiList() != null)
            adapter.setData(reverseGeoCodeResult.getPoiList());
    }


    @OnClick({R.id.tvNoList, R.id.tvSearch, R.id.tvChoice})
    public void onViewClicked(View view) {
        // Only tvSearch has a case; clicks on tvNoList and tvChoice do nothing here.
        switch (view.getId()) {
            case R.id.tvSearch:
                // Searches the trimmed keyword in the city taken from the last fix, starting at
                // page 0.
                if (mPoiSearch != null)
                mPoiSearch.searchInCity((new PoiCitySearchOption())
                        .city(currentCityName)
                        .keyword(etSearch.getText().toString().trim())
                        .pageNum(0));
                break;
        }
    }

    @Override
    protected void onPause() {
        // Forwards the lifecycle to the MapView so it pauses and resumes its rendering along with
        // the activity.
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mMapView.onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // 退出时销毁定位
        if (mLocClient != null)
            mLocClient.stop();
        // 关闭定位图层
        if (mBaiduMap != null)
            mBaiduMap.setMyLocationEnabled(false);
        if (geoCoder != null)
            geoCoder.destroy();
        if (mPoiSearch != null)
            mPoiSearch.destroy();
        // mMapView is set to null after it is destroyed so that a late fix returns early in
        // onReceiveLocation.
        mMapView.onDestroy();
        mMapView = null;
        super.onDestroy();
    }

    /**
     * Builds the options once and caches them in mOption; later calls return the same object. Asks
     * for high-accuracy fixes in bd09ll coordinates every 3000 ms, with the address, location
     * description and nearby POI list.
     */
    public LocationClientOption getDefaultLocationClientOption() {
        if (mOption == null) {
            mOption = new LocationClientOption();
            mOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            mOption.setCoorType("bd09ll");
            mOption.setScanSpan(3000);
            mOption.setIsNeedAddress(true);
            mOption.setIsNeedLocationDescribe(true);
            mOption.setNeedDeviceDirect(false);
            mOption.setLocationNotify(false);
            mOption.setIgnoreKillProcess(true);
            mOption.setIsNeedLocationDescribe(true);
            mOption.setIsNeedLocationPoiList(true);
            mOption.SetIgnoreCacheException(false);
            mOption.setIsNeedAltitude(false);
        }
        return mOption;
    }

    /**
     * Overlay for keyword-search results. A marker click starts a detail search for that POI and
     * returns true, so the click is consumed.
     */
    private class MyPoiOverlay extends PoiOverlay {
        public MyPoiOverlay(BaiduMap baiduMap) {
            super(baiduMap);
        }

        @Override
        public boolean onPoiClick(int i) {
            super.onPoiClick(i);
            // i indexes the POI list of the result passed to setData in onGetPoiResult.
            PoiInfo poi = getPoiResult().getAllPoi().get(i);
            mPoiSearch.searchPoiDetail(new PoiDetailSearchOption()
                    .poiUid(poi.uid));
            return true;
        }
    }

}

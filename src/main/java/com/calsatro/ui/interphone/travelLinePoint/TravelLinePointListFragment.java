/*
 * Shows a travel line's points by day and opens Baidu Map navigation from the current location to
 * a tapped point. On setup it asks the presenter to load the line, and the presenter hands the
 * result to setData. A tap records the point's indices, starts the app's shared location service
 * and sets isNavi. An RxBus event with id 38 then brings a BDLocation, which stops the service and
 * feeds startNavi. Because startNavi clears isNavi, one tap launches navigation at most once.
 */
package com.calsatro.ui.interphone.travelLinePoint;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.navi.BaiduMapAppNotSupportNaviException;
import com.baidu.mapapi.navi.BaiduMapNavigation;
import com.baidu.mapapi.navi.NaviParaOption;
import com.calsatro.BaseApp;
import com.calsatro.R;
import com.calsatro.cloud.mvpkit.nucleus5.factory.RequiresPresenter;
import com.calsatro.event.Events;
import com.calsatro.event.RxBus;
import com.calsatro.model.TravelLinePoint;
import com.calsatro.ui.base.BaseFragment;
import com.calsatro.utils.LocationService;
import com.calsatro.utils.MyLocationListener;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

import org.zakariya.stickyheaders.StickyHeaderLayoutManager;

@RequiresPresenter(TravelLinePointPresenter.class)
public class TravelLinePointListFragment extends BaseFragment<TravelLinePointPresenter> implements PointAdapter.onPointItemClickListener {
    @BindView(R.id.rvPoint)
    RecyclerView rvPoint;
    private PointAdapter mAdapter;
    private LocationService locationService;
    /**
     * Point chosen by the last tap, read later by startNavi once a location arrives.
     */
    private int sectionIndex, itemIndex;

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_travel_line_point_list, parent, false);
    }

    @Override
    protected void initContentView() {
        // The id comes from the arguments set in newInstance; without them getArguments() returns
        // null here.
        getPresenter().getTravelLinePoint(getArguments().getString("travelLineId"));
        mAdapter = new PointAdapter();
        rvPoint.setLayoutManager(new StickyHeaderLayoutManager());
        rvPoint.setAdapter(mAdapter);
        mAdapter.setmItemClickListener(this);
        // The event content is cast to BDLocation, so anything else posted under this id throws
        // ClassCastException; the listener is removed and the service stopped before navigating,
        // so no further fixes arrive.
        RxBus.withFragment(this).setEvent(38).onNext(new Consumer<Events<?>>() {
            @Override
            public void accept(Events<?> events) throws Exception {
                BDLocation location = (BDLocation) events.getContent();
                //停止自己的定位sdk
                locationService.unregisterListener(mListener);
                locationService.stop();
                startNavi(location);
            }
        }).create();
    }

    public static TravelLinePointListFragment newInstance(String travelLineId) {
        TravelLinePointListFragment instance = new TravelLinePointListFragment();
        Bundle b = new Bundle();
        // Arguments survive fragment recreation, unlike constructor parameters.
        b.putString("travelLineId",travelLineId);
        instance.setArguments(b);
        return instance;
    }

    /**
     * True from a tap until navigation is launched or the fragment is destroyed.
     */
    private boolean isNavi;

    public void setData(ArrayList<TravelLinePoint> t){
        mAdapter.setData(t);
    }

    @Override
    public void onPointItemClick(View view, int sectionIndex, int itemIndex) {
        this.sectionIndex = sectionIndex;
        this.itemIndex = itemIndex;
        locationService = ((BaseApp) getActivity().getApplication()).locationService;
        // Unregistering first keeps repeated taps from registering mListener twice on the shared
        // service.
        locationService.unregisterListener(mListener);
        locationService.registerListener(mListener);
        locationService.start();
        isNavi = true;
    }

    private BDAbstractLocationListener mListener = new MyLocationListener();

    @Override
    public void onDestroy() {
        // Stops the shared service only if a tap started it and no location has been handled yet.
        if (isNavi && locationService != null) {
            locationService.unregisterListener(mListener);
            locationService.stop();
            isNavi = false;
        }
        super.onDestroy();
    }

    //调起百度地图导航
    private void startNavi(BDLocation location) {

            if (isNavi) {

                // 构建 导航参数
                LatLng ptStart = new LatLng(location.getLatitude(), location.getLongitude());
                // End point is the tapped point's latitude and longitude, found through the same
                // indices the adapter bound.
                LatLng ptEnd = new LatLng(mAdapter.getSection().get(sectionIndex).getPointList().get(itemIndex).getLatitude(), mAdapter.getSection().get(sectionIndex).getPointList().get(itemIndex).getLongitude());

                NaviParaOption para = new NaviParaOption()
                        .startPoint(ptStart).endPoint(ptEnd)
                        .startName("我的位置").endName(mAdapter.getSection().get(sectionIndex).getPointList().get(itemIndex).getName());

                // If the installed Baidu Map app can't navigate, the exception is only printed and
                // the user sees nothing.
                try {
                    BaiduMapNavigation.openBaiduMapNavi(para, getActivity());
                } catch (BaiduMapAppNotSupportNaviException e) {
                    e.printStackTrace();
                }
                // Cleared so later location events are ignored until the next tap.
                isNavi = false;
            }

    }
}

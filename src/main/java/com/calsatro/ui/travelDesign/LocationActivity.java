/*
 * Shows the device's current city and address. onCreate subscribes to event 38 on the
 * activity-scoped RxBus, then registers mListener with the application's shared LocationService
 * and starts it. Each fix the listener posts comes back through that subscription and is written
 * into the two text views. onDestroy unregisters the listener and stops the service.
 */
package com.calsatro.ui.travelDesign;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.location.BDLocation;
import com.calsatro.BaseApp;
import com.calsatro.R;
import com.calsatro.event.Events;
import com.calsatro.event.RxBus;
import com.calsatro.ui.base.BaseActivity;
import com.calsatro.utils.LocationService;
import com.calsatro.utils.MyLocationListener;

import io.reactivex.functions.Consumer;

/**
 * Locates the user and shows the city and address found. Location runs while the screen is open.
 */
public class LocationActivity extends BaseActivity {
    @BindView(R.id.tvCity)
    TextView tvCity;
    @BindView(R.id.tvAddress)
    TextView tvAddress;

    private LocationService locationService;
    /**
     * The same instance is registered in onCreate and unregistered in onDestroy, so it must not be
     * replaced in between.
     */
    private MyLocationListener mListener = new MyLocationListener();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableNavBar = true;
        setContentView(R.layout.activity_location);
        topNavBarView.setTitleText("定位城市");
        // MyLocationListener sends each fix as event 38.
        RxBus.withActivity(this).setEvent(38).onNext(new Consumer<Events<?>>() {
            @Override
            public void accept(Events<?> events) throws Exception {
                // The content is cast without a check, so anything posted as event 38 must be a
                // BDLocation.
                BDLocation location = (BDLocation) events.getContent();
                tvCity.setText(location.getCity());
                tvAddress.setText(location.getAddrStr());
            }
        }).create();
        // The subscription is created before start, so a fix arriving right away already has a
        // receiver.
        locationService = ((BaseApp) getApplication()).locationService;
        locationService.registerListener(mListener);
        locationService.start();
    }

    @Override
    protected void onDestroy() {
        // Undoes onCreate in reverse: first the listener is detached, then the run started there
        // is stopped.
        locationService.unregisterListener(mListener);
        locationService.stop();
        super.onDestroy();
    }
}

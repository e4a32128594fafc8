/*
 * Shows the car series under one brand as sticky-header groups and posts the chosen model on the
 * RxBus. On creation it reads the carInfo being edited and a parentid from the intent, sets up
 * CarAdapter and asks the CarPresenter for the list; setCarData passes the result to the adapter.
 * Tapping a row copies the chosen model into carInfo, posts it and closes the screen.
 */
package com.calsatro.ui.account.car;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.calsatro.R;
import com.calsatro.cloud.mvpkit.nucleus5.factory.RequiresPresenter;
import com.calsatro.event.RxBus;
import com.calsatro.model.Car;
import com.calsatro.model.MyCar;
import com.calsatro.ui.account.presenters.CarPresenter;
import com.calsatro.ui.base.BaseActivity;

import java.util.ArrayList;

import org.zakariya.stickyheaders.StickyHeaderLayoutManager;

@RequiresPresenter(CarPresenter.class)
public class CarActivity extends BaseActivity<CarPresenter> implements CarAdapter.onCarItemClickListener {
    @BindView(R.id.rvCar)
    RecyclerView rvCar;
    private CarAdapter mAdapter;

    private MyCar.ListEntity carInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableNavBar = true;
        setContentView(R.layout.activity_car);
        initContentView();
    }

    private void initContentView() {
        topNavBarView.setTitleText("车系");
        // Expects the starting intent to carry a carInfo extra; the click handler writes into this
        // object.
        carInfo = (MyCar.ListEntity) getIntent().getSerializableExtra("carInfo");
        mAdapter = new CarAdapter();
        rvCar.setLayoutManager(new StickyHeaderLayoutManager());
        rvCar.setAdapter(mAdapter);
        // The activity itself receives row taps as a section index and an item index.
        mAdapter.setmItemClickListener(this);
        getPresenter().getCarList(getIntent().getStringExtra("parentid"));
    }

    public void setCarData(ArrayList<Car> cars) {
        mAdapter.setData(cars);
    }

    @Override
    public void onCarItemClick(View view, int sectionIndex, int itemIndex) {
        // Takes the series name from the section title, and the full name, id and series id from
        // the tapped item.
        carInfo.setCarSeries(mAdapter.getSection().get(sectionIndex).getTitle());
        carInfo.setCarName(mAdapter.getSection().get(sectionIndex).getCarList().get(itemIndex).getFullName());
        carInfo.setCarId(mAdapter.getSection().get(sectionIndex).getCarList().get(itemIndex).getId());
        carInfo.setCarSeriesId(mAdapter.getSection().get(sectionIndex).getCarList().get(itemIndex).getCarSeriesId());
        // Sends the updated carInfo under event code 28 before finishing, so listeners get it as
        // this screen closes.
        RxBus.getInstance().send(28, carInfo);
        this.finish();
    }
}

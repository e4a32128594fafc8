/*
 * Lets the user pick cities from a province list and a two-column city grid. The choice is then
 * handed on through RxBus events or by opening another screen. The integer "flag" intent extra
 * drives nearly every branch: which event code carries the selection, whether Next or Done
 * appears, whether one tap closes the screen, and whether the Baidu location client starts. The
 * presenter is asked for provinces at startup, and setProvinceData fills both adapters and the
 * local list that the click handlers index into. A located city arrives on RxBus event 38 and
 * enables the current-city shortcut.
 */
package com.calsatro.ui.common;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.calsatro.R;
import com.calsatro.adapter.CityAdapter;
import com.calsatro.adapter.ProvinceAdapter;
import com.calsatro.cloud.mvpkit.nucleus5.factory.RequiresPresenter;
import com.calsatro.cloud.mvpkit.util.CommonUtils;
import com.calsatro.cloud.mvpkit.util.NoAlphaItemAnimator;
import com.calsatro.event.Events;
import com.calsatro.event.RxBus;
import com.calsatro.model.HomePageData;
import com.calsatro.model.LineDesignInfo;
import com.calsatro.model.Province;
import com.calsatro.ui.base.BaseActivity;
import com.calsatro.ui.base.recycler.GridItemDecoration;
import com.calsatro.ui.common.presenters.SelectCityPresenter;
import com.calsatro.utils.ActivityUtils;
import com.calsatro.utils.MyLocationListener;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

@RequiresPresenter(SelectCityPresenter.class)
public class SelectCityActivity extends BaseActivity<SelectCityPresenter> implements ProvinceAdapter.provinceItemClickListener, CityAdapter.cityItemClickListener {

    @BindView(R.id.rvProvince)
    protected RecyclerView rvProvince;

    @BindView(R.id.rvCity)
    protected RecyclerView rvCity;

    @BindView(R.id.btnNext)
    protected TextView btnNext;

    @BindView(R.id.llCurrent)
    LinearLayout llCurrent;

    @BindView(R.id.tvCity)
    TextView tvCity;

    private ProvinceAdapter mProvinceAdapter = null;

    /**
     * Index of the province whose cities fill the grid; onCityItemClick adjusts that province's
     * select count. It starts at 0 to match setProvinceData showing the first province.
     */
    private int selectPosition = 0;
    private CityAdapter mCityAdapter = null;
    /**
     * Empty until setProvinceData runs; before then the current-city search loops zero times and
     * province taps have nothing to index.
     */
    private ArrayList<Province> provinces = new ArrayList<>();
    /**
     * Cities to hand back. City taps add or remove entries, while the current-city shortcut clears
     * the list and keeps only the matched city.
     */
    private ArrayList<Province.CityEntity> selectCities = new ArrayList<>();
    private int flag;
    LocationClient mLocClient;
    /**
     * Null until event 38 delivers a fix; the current-city click checks it before searching.
     */
    private BDLocation location;
    private BDAbstractLocationListener mListener = new MyLocationListener();
    private LocationClientOption mOption;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableNavBar = true;
        setContentView(R.layout.activity_city_select);
        initContentView();
    }

    private void initContentView() {
        topNavBarView.setTitleText(getString(R.string.pick_city));
        // With no extra the default 5000 applies, so the location branch below runs.
        flag = getIntent().getIntExtra("flag", 5000);
        // Only flag 5001 shows Next. City taps do not close the screen in that mode, so several
        // cities can be gathered.
        btnNext.setVisibility(flag == 5001 ? View.VISIBLE : View.GONE);
        mProvinceAdapter = new ProvinceAdapter(this);
        mProvinceAdapter.setOnItemClickListener(this);
        rvProvince.setLayoutManager(new LinearLayoutManager(this));
        rvProvince.setAdapter(mProvinceAdapter);

        mCityAdapter = new CityAdapter(this);
        rvCity.setLayoutManager(new GridLayoutManager(this, 2));
        rvCity.addItemDecoration(new GridItemDecoration(CommonUtils.dp2px(10), 2));
        mCityAdapter.setOnItemClickListener(this);
        rvProvince.setItemAnimator(new NoAlphaItemAnimator());
        rvCity.setAdapter(mCityAdapter);

        getPresenter().getProvinceList();
        // Flag 5003 also allows multi-select. Done sends the whole selection on event 10 and
        // closes, and no location is requested.
        if (flag == 5003) {
            topNavBarView.setRightText(getString(R.string.done));
            topNavBarView.setRightTextClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RxBus.getInstance().send(10, selectCities);
                    finish();
                }
            });
        } else if (flag == 5000 || flag == 10 || flag == 20 || flag == 1) {
            llCurrent.setVisibility(View.VISIBLE);
            //定位初始化
            mLocClient = new LocationClient(this);
            mLocClient.registerLocationListener(mListener);
            mLocClient.setLocOption(getDefaultLocationClientOption());
            mLocClient.start();
        }
        llCurrent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 尚未定位成功时不处理
                if (location == null || location.getCityCode() == null) {
                    return;
                }
                // Matches the located city code against every city of every province. On a match
                // the selection becomes that single city. It is then sent on the code tied to the
                // flag (5000 to 18, 10 to 73, 1 to 61), or for flag 20 it opens the hot-city
                // detail screen, and the activity finishes.
                for (int i = 0; i < provinces.size(); i++) {
                    for (int j = 0; j < provinces.get(i).getCity().size(); j++) {
                        if (location.getCityCode().equals(provinces.get(i).getCity().get(j).getCityCode())) {
                            selectCities.clear();
                            selectCities.add(provinces.get(i).getCity().get(j));
                            if (flag == 5000) {
                                RxBus.getInstance().send(18, selectCities);
                            } else if (flag == 10) {
                                RxBus.getInstance().send(73, selectCities);
                            } else if (flag == 20) {
                                HomePageData.HotCityEntity hotCityEntity = new HomePageData.HotCityEntity();
                                hotCityEntity.setCityCode(provinces.get(i).getCity().get(j).getCityCode());
                                hotCityEntity.setId(provinces.get(i).getCity().get(j).getId());
                                ActivityUtils.gotoHotCityDetilActivity(SelectCityActivity.this, hotCityEntity);
                            }else if (flag == 1) {
                                RxBus.getInstance().send(61, selectCities);
                            }
                            finish();
                        }
                    }
                }
            }
        });

        // Any event 19 closes this screen, whatever its content.
        RxBus.withActivity(this).setEvent(19).onNext(new Consumer<Events<?>>() {
            @Override
            public void accept(Events<?> data) throws Exception {
                finish();
            }
        }).create();

        //重定位
        RxBus.withActivity(this).setEvent(38).onNext(new Consumer<Events<?>>() {
            @Override
            public void accept(Events<?> o) throws Exception {
                location = (BDLocation) o.getContent();
                tvCity.setText(location.getCity());
                mLocClient.stop();
            }
        }).create();
    }

    /**
     * For flag 1, a nationwide province holding one city with a null code is inserted first; a
     * null code never equals a located code, so the current-city search skips it. The list must be
     * non-empty because its first province fills the grid. Each call appends to this.provinces.
     */
    public void setProvinceData(ArrayList<Province> provinces) {
        if (flag == 1) {
            Province province = new Province();
            province.setName("全国");
            Province.CityEntity cityEntity = new Province.CityEntity();
            cityEntity.setName("全国");
            cityEntity.setPinyin("QuanGuo");
            cityEntity.setImageUrl("http://static-assets.example/quanguo.png");
            cityEntity.setCityCode(null);
            province.getCity().add(cityEntity);
            // Index 0 makes it the first row and the province shown in the initial grid.
            provinces.add(0,province);
        }
        mProvinceAdapter.setData(provinces);
        mCityAdapter.setData(provinces.get(0).getCity());
        this.provinces.addAll(provinces);
    }

    /**
     * Needs at least one selected city, otherwise shows a toast; the selection goes to the
     * date-pick screen inside a LineDesignInfo.
     */
    @OnClick(R.id.btnNext)
    public void onViewClicked(View view) {
        if (selectCities.size() == 0) {
            Toast.makeText(this, "请至少选择一个城市", Toast.LENGTH_SHORT).show();
        } else {
            LineDesignInfo lineDesignInfo = new LineDesignInfo();
            lineDesignInfo.setCityList(selectCities);
            ActivityUtils.gotoDatePickActivity(SelectCityActivity.this, lineDesignInfo);
        }
    }

    /**
     * Selection state lives on the CityEntity objects, so returning to a province shows earlier
     * picks still marked.
     */
    @Override
    public void onProvinceItemClick(View view, int postion) {
        selectPosition = postion;
        mProvinceAdapter.setSelect(postion);
        mCityAdapter.setData(provinces.get(postion).getCity());
    }

    /**
     * Membership is decided from isSelect before the flag is flipped below, so both stay in step.
     * For an unselected city it is added, the province count goes from 0 to 1, and isSelect
     * becomes true; a second tap reverses all three.
     */
    @Override
    public void onCityItemClick(View view, int postion) {
        mCityAdapter.getAllItems().get(postion).setCityId(mCityAdapter.getAllItems().get(postion).getId());
        if (mCityAdapter.getAllItems().get(postion).isSelect()) {
            selectCities.remove(mCityAdapter.getAllItems().get(postion));
            mProvinceAdapter.getAllItems().get(selectPosition).setSelectCount(mProvinceAdapter.getAllItems().get(selectPosition).getSelectCount() - 1);
        } else {
            selectCities.add(mCityAdapter.getAllItems().get(postion));
            mProvinceAdapter.getAllItems().get(selectPosition).setSelectCount(mProvinceAdapter.getAllItems().get(selectPosition).getSelectCount() + 1);
        }
        mCityAdapter.getAllItems().get(postion).setSelect(!mCityAdapter.getAllItems().get(postion).isSelect());

        mCityAdapter.notifyDataSetChanged();
        mProvinceAdapter.notifyItemChanged(selectPosition);
        // Single-pick modes send at once and close: 5000, 10, 5004 and 1 each use their own event
        // code, and 20 opens hot-city detail. 5001 and 5003 match no branch, so more cities can be
        // chosen.
        if (flag == 5000) {
            RxBus.getInstance().send(18, selectCities);
            finish();
        } else if (flag == 10) {
            RxBus.getInstance().send(73, selectCities);
            finish();
        } else if (flag == 5004) {
            RxBus.getInstance().send(34, selectCities);
            finish();
        } else if (flag == 1) {
            RxBus.getInstance().send(61, selectCities);
            finish();
        } else if (flag == 20) {
            HomePageData.HotCityEntity hotCityEntity = new HomePageData.HotCityEntity();
            hotCityEntity.setCityCode(mCityAdapter.getItem(postion).getCityCode());
            hotCityEntity.setId(mCityAdapter.getItem(postion).getId());
            ActivityUtils.gotoHotCityDetilActivity(this,hotCityEntity);
            finish();
        }
    }

    /**
     * Built once and reused: high accuracy, bd09ll coordinates and a 3000 ms scan span, so fixes
     * repeat until the client is stopped. Address output is on because the screen reads city name
     * and city code from the location.
     */
    public LocationClientOption getDefaultLocationClientOption() {
        if (mOption == null) {
            mOption = new LocationClientOption();
            mOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            mOption.setCoorType("bd09ll");
            mOption.setScanSpan(3000);
            mOption.setIsNeedAddress(true);//需要地址信息
            mOption.setIsNeedLocationDescribe(true);//需要地址描述
            mOption.setNeedDeviceDirect(false);//不需要设备方向结果
            mOption.setLocationNotify(false);
            mOption.setIgnoreKillProcess(true);
            mOption.setIsNeedLocationDescribe(true);//需要位置语义化结果
            mOption.setIsNeedLocationPoiList(true);//需要POI结果
            mOption.SetIgnoreCacheException(false);
            mOption.setIsNeedAltitude(false);//不需要海拔信息
        }
        return mOption;
    }

    @Override
    protected void onDestroy() {
        // Only the location branch creates the client; the listener is unregistered before
        // stopping.
        if (mLocClient != null) {
            mLocClient.unRegisterLocationListener(mListener);
            mLocClient.stop();
        }
        super.onDestroy();
    }

}

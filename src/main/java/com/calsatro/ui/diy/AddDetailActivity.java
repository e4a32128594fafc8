/*
 * Lets the user build the plan for one day of a trip. Each city gets a tab of candidate places,
 * and each page reports ticks and unticks through the four listener callbacks, which keep four
 * running selection lists. Pressing the add button rebuilds the day's item list from those lists,
 * tags each item with a numeric type, and opens the schedule screen with the day. Bus events add
 * city tabs, close the screen, and carry search text out to the pages. initContentView must run
 * after ButterKnife.bind, because it uses the bound views.
 */
package com.calsatro.ui.diy;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calsatro.R;
import com.calsatro.adapter.AddDetailTabAdapter;
import com.calsatro.cloud.mvpkit.widget.tablayout.SlidingTabLayout;
import com.calsatro.cloud.mvpkit.widget.tablayout.listener.OnTabSelectListener;
import com.calsatro.event.Events;
import com.calsatro.event.RxBus;
import com.calsatro.model.LineDesignInfo;
import com.calsatro.model.Province;
import com.calsatro.model.ViewSpotItem;
import com.calsatro.ui.base.BaseActivity;
import com.calsatro.utils.ActivityUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

//添加当日行程
public class AddDetailActivity extends BaseActivity implements DetailFragment.viewSpotDataListener, DetailFragment.hotelDataListener,
        DetailFragment.restaurantDataListener, DetailFragment.productDataListener {


    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.tvSearch)
    TextView tvSearch;
    private ArrayList<Province.CityEntity> cities;
    /**
     * Holds the city tabs. Cities added later through the bus go into this same instance, so it
     * must stay the adapter set on viewPager.
     */
    private AddDetailTabAdapter adapter;
    /**
     * The day being edited, read from the starting intent. Its item list is overwritten when the
     * add button is pressed.
     */
    private LineDesignInfo.TravelLineDayListEntity dayInfo;

    //用来记录景点
    ArrayList<ViewSpotItem.ListEntity> viewSpotList=new ArrayList<ViewSpotItem.ListEntity>();
    //用来记录酒店
    ArrayList<ViewSpotItem.ListEntity> hotelList=new ArrayList<ViewSpotItem.ListEntity>();
    //用来记录餐厅
    ArrayList<ViewSpotItem.ListEntity> restaurantList=new ArrayList<ViewSpotItem.ListEntity>();
    //用来记录特产
    ArrayList<ViewSpotItem.ListEntity> productList=new ArrayList<ViewSpotItem.ListEntity>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableNavBar=true;
        setContentView(R.layout.activity_add_detail);
        ButterKnife.bind(this);
        initContentView();
    }

    private void initContentView() {
        // A missing "dayInfo" extra leaves this null and the next line throws, so callers must
        // supply it.
        dayInfo = (LineDesignInfo.TravelLineDayListEntity) getIntent().getSerializableExtra("dayInfo");//行程
        cities = dayInfo.getCityList();//行程行览的城市

        adapter = new AddDetailTabAdapter(getSupportFragmentManager(), this, dayInfo);
        viewPager.setAdapter(adapter);
        // Keeps up to three pages on each side of the current one alive, so their views and
        // selections are not rebuilt when swiping between nearby cities.
        viewPager.setOffscreenPageLimit(3);
        tabLayout.setViewPager(viewPager);

        // The tab strip and the pager are kept in step both ways: a tab tap moves the pager here,
        // and a swipe moves the tab in the page listener below.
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
        //添加城市
        RxBus.withActivity(this).setEvent(34)
                .onNext(new Consumer<Events<?>>() {
                    @Override
                    public void accept(Events<?> events) throws Exception {
                        // The event content is expected to be a list of cities; the unchecked cast
                        // fails at runtime if another type is sent on event 34.
                        ArrayList<Province.CityEntity> addCities = (ArrayList<Province.CityEntity>) events.getContent();
                        Log.d("AddDetailActivity", "addCities.size():" + addCities.size());
                        adapter.addCity(addCities);
                        // The tab strip is told to redraw after the adapter gains cities, so the
                        // new tabs appear.
                        tabLayout.notifyDataSetChanged();
                    }
                }).create();
        //关闭当前页面
        RxBus.withActivity(this).setEvent(16).onNext(new Consumer<Events<?>>() {
            @Override
            public void accept(Events<?> events) throws Exception {
                // Event 16 closes the screen; the empty error handler below ignores failures of
                // this subscription.
                finish();
            }
        }).onError(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        }).create();
        //隐藏光标
        etSearch.setCursorVisible(false);
        //点击时显示光标
        etSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cursor stays hidden until the field is first tapped.
                etSearch.setCursorVisible(true);
            }
        });
        // The search key on the soft keyboard sends the same event as the search button: event 71
        // carrying the typed text.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                switch (i) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        RxBus.getInstance().send(71,etSearch.getText().toString());
                        break;
                }
                // Returning true for every action, not only search, marks the key as handled, so
                // the keyboard's default behaviour is skipped.
                return true;
            }
        });
        topNavBarView.setTitleText("添加当日行程");
    }


    /**
     * Called by a page each time a view spot is ticked or unticked. A tick appends the item, and
     * an untick removes stored items whose id equals the item's id. The hotel, restaurant and
     * product callbacks below follow the same pattern on their own lists.
     */
    @Override
    public void getViewSpotData(ViewSpotItem.ListEntity viewSpot) {
        if (viewSpot.isSelect()){ //用户选中
            viewSpotList.add(viewSpot);
        }
        else {//用户未选中
            //删除消除
            for (int i = 0; i <viewSpotList.size() ; i++) {
                if (viewSpotList.get(i).getId().equals( viewSpot.getId())){
                    viewSpotList.remove(i);
                }
            }
        }
    }

    /**
     * Same add-or-remove logic as getViewSpotData, applied to hotels. Each stored hotel also
     * carries its room list, which is read when the day is built.
     */
    @Override
    public void getHotelData(ViewSpotItem.ListEntity hotel) {
        if (hotel.isSelect()){ //用户选中
            hotelList.add(hotel);
        }
        else {//用户未选中
            //删除消除
            for (int i = 0; i <hotelList.size() ; i++) {
                if (hotelList.get(i).getId().equals( hotel.getId())){
                    hotelList.remove(i);
                }
            }
        }
    }

    @Override
    public void getRestaurantData(ViewSpotItem.ListEntity restaurant) {
        if (restaurant.isSelect()){ //用户选中
            restaurantList.add(restaurant);
        }
        else {//用户未选中
            //删除消除
            for (int i = 0; i <restaurantList.size() ; i++) {
                if (restaurantList.get(i).getId().equals( restaurant.getId())){
                    restaurantList.remove(i);
                }
            }
        }
    }

    @Override
    public void getProductData(ViewSpotItem.ListEntity product) {
        if (product.isSelect()){ //用户选中
            productList.add(product);
        }
        else {//用户未选中
            //删除消除
            for (int i = 0; i <productList.size() ; i++) {
                if (productList.get(i).getId().equals( product.getId())){
                    productList.remove(i);
                }
            }
        }
    }


    @OnClick({R.id.ivAddCity, R.id.tvAdd, R.id.tvSearch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivAddCity:
                // Opens city selection with request code 5004. In this class, new city tabs are
                // added only by the event 34 handler in initContentView.
                ActivityUtils.gotoSelectCityActivity(this, 5004);
                break;
            // Rebuilds the day from scratch. Existing items are cleared first, then entries are
            // appended in a fixed order: view spots (type 3), hotels (2), restaurants (5) and
            // products (4), each copying id, name and start time. For example, two ticked spots
            // and one ticked hotel give three items, with the spots first.
            case R.id.tvAdd:
                //添加当日行程
                dayInfo.getTravelLineDayItem().clear();
                //景点信息
                for (int i = 0; i <viewSpotList.size() ; i++) {
                    LineDesignInfo.TravelLineDayListEntity.TravelLineDayItemEntity  itemEntity=new LineDesignInfo.TravelLineDayListEntity.TravelLineDayItemEntity();
                    itemEntity.setType(3);
                    itemEntity.setPointId(viewSpotList.get(i).getId());
                    itemEntity.setName(viewSpotList.get(i).getName());
                    itemEntity.setStartTime(viewSpotList.get(i).getStartTime());
                    dayInfo.getTravelLineDayItem().add(itemEntity);
                }

                //酒店信息
                for (int i = 0; i <hotelList.size() ; i++) {
                    // Hotels, restaurants and products are rechecked with isSelect here, so
                    // entries whose flag has since been cleared are skipped; view spots above are
                    // added without this check.
                    if (hotelList.get(i).isSelect()){
                        LineDesignInfo.TravelLineDayListEntity.TravelLineDayItemEntity  itemEntity=new LineDesignInfo.TravelLineDayListEntity.TravelLineDayItemEntity();
                        itemEntity.setType(2);
                        itemEntity.setPointId(hotelList.get(i).getId());
                        //判断是否有房间被选中
                        for (int j = 0; j <hotelList.get(i).getRoom().size() ; j++) {
                            if (hotelList.get(i).getRoom().get(j).isSelect()){
                                itemEntity.setHotelRoomId(hotelList.get(i).getRoom().get(j).getId());
                            }
                        }
                        itemEntity.setStartTime(hotelList.get(i).getStartTime());
                        itemEntity.setName(hotelList.get(i).getName());
                        dayInfo.getTravelLineDayItem().add(itemEntity);
                    }
                }

                //餐厅信息
                for (int i = 0; i <restaurantList.size() ; i++) {
                    if (restaurantList.get(i).isSelect()){
                        LineDesignInfo.TravelLineDayListEntity.TravelLineDayItemEntity  itemEntity=new LineDesignInfo.TravelLineDayListEntity.TravelLineDayItemEntity();
                        itemEntity.setType(5);
                        itemEntity.setPointId(restaurantList.get(i).getId());
                        itemEntity.setName(restaurantList.get(i).getName());
                        itemEntity.setStartTime(restaurantList.get(i).getStartTime());
                        dayInfo.getTravelLineDayItem().add(itemEntity);
                    }
                }

                //特产信息
                for (int i = 0; i <productList.size() ; i++) {
                    if (productList.get(i).isSelect()){
                        LineDesignInfo.TravelLineDayListEntity.TravelLineDayItemEntity  itemEntity=new LineDesignInfo.TravelLineDayListEntity.TravelLineDayItemEntity();
                        itemEntity.setType(4);
                        itemEntity.setPointId(productList.get(i).getId());
                        itemEntity.setName(productList.get(i).getName());
                        itemEntity.setStartTime(productList.get(i).getStartTime());
                        dayInfo.getTravelLineDayItem().add(itemEntity);
                    }
                }
                // The day's items were already cleared above, so an empty selection leaves the day
                // with no items while the screen stays open with a prompt.
                if (dayInfo.getTravelLineDayItem().size()==0){
                    Toast.makeText(this,"请选择游玩地点",Toast.LENGTH_SHORT).show();
                    return;
                }
                // Passes the same dayInfo object that was just refilled.
                ActivityUtils.gotoScheduleActivity(this,dayInfo);
                break;
            case R.id.tvSearch:
                // Sends the same search event as the keyboard's search action.
                RxBus.getInstance().send(71, etSearch.getText().toString());
                break;
        }
    }
}

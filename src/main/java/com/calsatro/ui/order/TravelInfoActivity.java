/*
 * Lets the user pick travelers and cars for an order. onCreate asks TravelInfoPresenter for the
 * contact and car lists. Their results come back through setContactData and setCarData, which fill
 * the two adapters and re-tick the items whose ids appear in a "joinOrder" extra from the intent.
 * Bus handlers append newly added contacts or cars to the open lists. On confirm, the ticked items
 * are gathered into a new JoinOrder, which is posted on the bus under event 23 before the screen
 * closes.
 */
package com.calsatro.ui.order;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.calsatro.R;
import com.calsatro.adapter.CarInfoAdapter;
import com.calsatro.adapter.PersonInfoAdapter;
import com.calsatro.cloud.mvpkit.nucleus5.factory.RequiresPresenter;
import com.calsatro.cloud.mvpkit.util.NoAlphaItemAnimator;
import com.calsatro.event.Events;
import com.calsatro.event.RxBus;
import com.calsatro.model.Contacts;
import com.calsatro.model.JoinOrder;
import com.calsatro.model.MyCar;
import com.calsatro.ui.base.BaseActivity;
import com.calsatro.ui.order.presenters.TravelInfoPresenter;
import com.calsatro.utils.ActivityUtils;

import io.reactivex.functions.Consumer;

import java.util.List;

@RequiresPresenter(TravelInfoPresenter.class)
public class TravelInfoActivity extends BaseActivity<TravelInfoPresenter> implements PersonInfoAdapter.itemPersonClickListener, CarInfoAdapter.itemCarClickListener{
    @BindView(R.id.rvPerson)
    RecyclerView rvPerson;
    @BindView(R.id.rvCar)
    RecyclerView rvCar;
    private PersonInfoAdapter mPersonAdapter;
    private LinearLayoutManager mPersonManager;
    private CarInfoAdapter mCarAdapter;
    private LinearLayoutManager mCarManager;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableNavBar=true;
        setContentView(R.layout.activity_travel_info);
        // Both requests are only started here; their results reach the adapters built in
        // initContentView through the presenter's callbacks into setContactData and setCarData.
        getPresenter().getTravelerList();
        getPresenter().getCarList();
        initContentView();
    }

    private void initContentView() {
        // The title asks the user to select travelers and vehicles.
        topNavBarView.setTitleText("选择出行人与车辆");
        mPersonAdapter = new PersonInfoAdapter(this);
        mPersonManager = new LinearLayoutManager(this);
        mPersonAdapter.setOnItemClickListener(this);
        mPersonManager.setSmoothScrollbarEnabled(true);
        mPersonManager.setAutoMeasureEnabled(true);
        // Both lists are set up the same way. With nested scrolling off, the list takes no part in
        // a parent's nested scroll, and with motion-event splitting off, two fingers cannot press
        // two rows at once.
        rvPerson.setHasFixedSize(true);
        rvPerson.setMotionEventSplittingEnabled(false);
        rvPerson.setNestedScrollingEnabled(false);
        rvPerson.setLayoutManager(mPersonManager);
        rvPerson.setItemAnimator(new NoAlphaItemAnimator());
        rvPerson.setAdapter(mPersonAdapter);
        mCarAdapter = new CarInfoAdapter(this);
        mCarManager = new LinearLayoutManager(this);
        mCarAdapter.setOnCarItemClickListener(this);
        mCarManager.setSmoothScrollbarEnabled(true);
        mCarManager.setAutoMeasureEnabled(true);
        rvCar.setHasFixedSize(true);
        rvCar.setMotionEventSplittingEnabled(false);
        rvCar.setNestedScrollingEnabled(false);
        rvCar.setLayoutManager(mCarManager);
        rvCar.setItemAnimator(new NoAlphaItemAnimator());
        rvCar.setAdapter(mCarAdapter);
        // a newly added contact
        RxBus.withActivity(this).setEvent(13).onNext(new Consumer<Events<?>>() {
            @Override
            public void accept(Events<?> eventObj) throws Exception {
                // The content of event 13 is cast to Contacts unchecked; the entry is appended to
                // the end of the adapter's own list and the whole list is redrawn.
                Contacts contacts= (Contacts) eventObj.getContent();
                mPersonAdapter.getAllItems().add(contacts);
                mPersonAdapter.notifyDataSetChanged();
            }
        }).create();
        // a newly added car
        RxBus.withActivity(this).setEvent(30).onNext(new Consumer<Events<?>>() {
            @Override
            public void accept(Events<?> eventObj) throws Exception {
                // Same as the contact handler: event 30 content is cast to a car entry, appended
                // and the list redrawn.
                MyCar.ListEntity cars= (MyCar.ListEntity) eventObj.getContent();
                mCarAdapter.getAllItems().add(cars);
                mCarAdapter.notifyDataSetChanged();
            }
        }).create();
    }

    /**
     * Fills the person list, then re-ticks an earlier selection: every id in the extra's adult and
     * child lists is compared with equals against each contact's id. For example, adults [5] and
     * children [9] against contacts 5, 7 and 9 tick 5 and 9 and leave 7 as setData left it.
     * Without the extra, nothing is re-ticked.
     */
    public void setContactData(List<Contacts> contactList) {
        mPersonAdapter.setData(contactList);
        JoinOrder joinOrder=(JoinOrder)getIntent().getSerializableExtra("joinOrder");
        if(joinOrder!=null){
            for(int i=0;i<joinOrder.getAdultList().size();i++){
                for(int j=0;j<mPersonAdapter.getAllItems().size();j++){
                    if(joinOrder.getAdultList().get(i).equals(mPersonAdapter.getAllItems().get(j).getId())){
                        mPersonAdapter.getAllItems().get(j).setSelect(true);
                    }
                }
            }
            for(int i=0;i<joinOrder.getChildList().size();i++){
                for(int j=0;j<mPersonAdapter.getAllItems().size();j++){
                    if(joinOrder.getChildList().get(i).equals(mPersonAdapter.getAllItems().get(j).getId())){
                        mPersonAdapter.getAllItems().get(j).setSelect(true);
                    }
                }
            }
        }
        // One redraw after all ticks, rather than one per match.
        mPersonAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPersonItemClick(View view, int postion) {

    }
    @OnClick({R.id.tvConfirm, R.id.tvAddPerson, R.id.tvAddCar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvConfirm:
                // A ticked contact whose getIsChild() is 1 goes to the child id list and any other
                // value to the adult list, while every ticked contact is also added whole to the
                // person list. With A (child, ticked), B (adult, ticked) and C (unticked),
                // children are [A's id], adults [B's id] and persons [A, B].
                JoinOrder joinOrder=new JoinOrder();
                for(int i=0;i<mPersonAdapter.getAllItems().size();i++){
                    if(mPersonAdapter.getAllItems().get(i).isSelect()){

                        if(mPersonAdapter.getAllItems().get(i).getIsChild()==1){
                            joinOrder.getChildList().add(mPersonAdapter.getAllItems().get(i).getId());
                        }else{
                            joinOrder.getAdultList().add(mPersonAdapter.getAllItems().get(i).getId());
                        }
                        joinOrder.getPersonList().add(mPersonAdapter.getAllItems().get(i));
                    }
                }
                for(int i=0;i<mCarAdapter.getAllItems().size();i++){
                    if(mCarAdapter.getAllItems().get(i).isSelect()){
                        joinOrder.getCarList().add(mCarAdapter.getAllItems().get(i).getId());
                    }
                }
                // The selection is handed back only through the bus under event 23, not through an
                // activity result, and it is sent before finish().
                RxBus.getInstance().send(23,joinOrder);
                finish();
                break;
            case R.id.tvAddPerson:
                ActivityUtils.gotoContactAddActivity(this,null);
                break;
            case R.id.tvAddCar:
                ActivityUtils.gotoAddCarActivity(this,null);
                break;
        }
    }

    @Override
    public void onItemCarClick(View view, int postion) {

    }

    /**
     * Works like setContactData for cars: ids in the extra's car list are matched by equals
     * against each car's id and ticked, then the list is redrawn once.
     */
    public void setCarData(List<MyCar.ListEntity> carList) {
        mCarAdapter.setData(carList);
        JoinOrder joinOrder=(JoinOrder)getIntent().getSerializableExtra("joinOrder");
        if(joinOrder!=null){
            for(int i=0;i<joinOrder.getCarList().size();i++){
                for(int j=0;j<mCarAdapter.getAllItems().size();j++){
                    if(joinOrder.getCarList().get(i).equals(mCarAdapter.getAllItems().get(j).getId())){
                        mCarAdapter.getAllItems().get(j).setSelect(true);
                    }
                }
            }
        }
        mCarAdapter.notifyDataSetChanged();
    }
}

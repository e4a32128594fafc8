/*
 * Equipment home screen: a list of themes plus shortcuts to the customize, group-buy, search and
 * rent screens. On creation it asks EquipMainPresenter for the theme list, which arrives in
 * setEquipThemeListData and fills EquipMainAdapter; tapping a theme opens its series by id. It
 * also subscribes through RxBus with setEvent(67). When an event carrying TYPE_CUSTOM arrives, it
 * shows the customized dialog after a short delay.
 */
package com.calsatro.ui.equip;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calsatro.R;
import com.calsatro.cloud.mvpkit.nucleus5.factory.RequiresPresenter;
import com.calsatro.event.Events;
import com.calsatro.event.RxBus;
import com.calsatro.model.EquipThemeList;
import com.calsatro.ui.base.BaseActivity;
import com.calsatro.utils.ActivityUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

@RequiresPresenter(EquipMainPresenter.class)
public class EquipMainActivity extends BaseActivity<EquipMainPresenter> implements EquipMainAdapter.itemClickListener {

    @BindView(R.id.rvThemes)
    protected RecyclerView rvThemes;

    private EquipMainAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind so that rvThemes can be found. Binding
        // must also come before initContentView, which uses rvThemes.
        setContentView(R.layout.activity_equip_main);
        ButterKnife.bind(this);
        initContentView();
    }

    private void initContentView() {
        // This only starts the load; the result arrives later through setEquipThemeListData, which
        // fills mAdapter.
        getPresenter().getEquipThemeList();
        mAdapter = new EquipMainAdapter(this);
        rvThemes.setLayoutManager(new LinearLayoutManager(this));
        rvThemes.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        RxBus.withActivity(this)
                .setEvent(67)
                .onNext(new Consumer<Events<?>>() {
                    @Override
                    public void accept(Events<?> events) throws Exception {
                        // The event content is cast to int, so it must hold an Integer; any other
                        // content fails the cast.
                        final int type = (int) events.getContent();
                        Log.d("EquipMainActivity", "type:" + type);
                        // The dialog check runs 200 ms later on the main thread. bindToLifecycle
                        // ties the timer to this activity's lifecycle, so the pending timer is
                        // dropped when the activity ends.
                        Observable.timer(200, TimeUnit.MILLISECONDS)
                                .compose(bindToLifecycle())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<Long>() {
                                    @Override
                                    public void accept(Long aLong) throws Exception {
                                        // Only TYPE_CUSTOM shows the dialog; other types are
                                        // ignored.
                                        if (type == EquipListFragment.TYPE_CUSTOM) {
                                            mDialogFactory.showCustomizedDialog();
                                        }
                                    }
                                }, new Consumer<Throwable>() {
                                    // Errors from the timer are ignored.
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {

                                    }
                                });
                    }
                })
                .onError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Subscription errors are only logged.
                        Log.d("EquipMainActivity", throwable.toString());
                    }
                })
                .create();
    }

    public void setEquipThemeListData(EquipThemeList data) {
        mAdapter.setData(data.getList());
    }

    @Override
    public void onItemClick(View view, int postion) {
        // postion indexes the adapter's current items, and the theme's id is what the series
        // screen receives.
        ActivityUtils.gotoEquipSeriesActivity(this, mAdapter.getAllItems().get(postion).getId());
    }

    @OnClick({R.id.ivBack, R.id.llCustomize, R.id.llGroupBuy, R.id.etSearch, R.id.tvSearch, R.id.llRent})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.llCustomize:
                ActivityUtils.gotoEquipCustomizedActivity(this);
                break;
            case R.id.llGroupBuy:
                // Group-buy opens the equipment list with TYPE_GROUP.
                ActivityUtils.gotoEquipListActivity(this, EquipListFragment.TYPE_GROUP);
                break;
            // The search field and the search button both lead to the same screen.
            case R.id.etSearch:
                ActivityUtils.gotoEquipSearchActivity(this);
                break;
            case R.id.tvSearch:
                ActivityUtils.gotoEquipSearchActivity(this);
                break;
            case R.id.llRent:
                ActivityUtils.gotoPendingActivity(this, "租赁活动");
                break;
        }
    }
}

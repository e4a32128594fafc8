/*
 * Builds the equipment home screen, a pull-to-refresh page with a looping slide show, a theme
 * grid, a time-limited grid, a hot group-buy list and a new-product grid. On creation it wires
 * every view and adapter, shows the refresh spinner and asks the presenter for the home-page data.
 * The presenter then calls setHomePageData on success or onRequestError on failure, and both clear
 * the spinner. Every item click reads its model from the adapter and hands off to an ActivityUtils
 * navigation call or to the slide-show router. A bus subscription can also open a dialog after a
 * short delay.
 */
package com.calsatro.ui.equip.equipV2;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tmall.ultraviewpager.UltraViewPager;
import com.calsatro.R;
import com.calsatro.cloud.mvpkit.nucleus5.factory.RequiresPresenter;
import com.calsatro.cloud.mvpkit.util.CommonUtils;
import com.calsatro.event.Events;
import com.calsatro.event.RxBus;
import com.calsatro.model.EquipDetail;
import com.calsatro.model.EquipMainData;
import com.calsatro.model.EquipSlideShow;
import com.calsatro.model.EquipTheme;
import com.calsatro.pagerouter.RoutePage;
import com.calsatro.pagerouter.slideshow.SlideShowRouterType;
import com.calsatro.ui.base.BaseActivity;
import com.calsatro.ui.common.OnItemClickListener;
import com.calsatro.utils.ActivityUtils;
import com.calsatro.utils.SlideShowUltraScaleTransformer;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

@RequiresPresenter(EquipMainV2Presenter.class)
public class EquipMainV2Activity extends BaseActivity<EquipMainV2Presenter> implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.uvpEquip)
    UltraViewPager uvpEquip;
    @BindView(R.id.rvEquipTheme)
    RecyclerView rvEquipTheme;
    @BindView(R.id.rvTimeLimit)
    RecyclerView rvTimeLimit;
    @BindView(R.id.rlTimeLimited)
    RelativeLayout rlTimeLimited;
    @BindView(R.id.rvNewProduct)
    RecyclerView rvNewProduct;
    @BindView(R.id.rvHotGroupBuy)
    RecyclerView rvHotGroupBuy;
    @BindView(R.id.rlGroupBuy)
    RelativeLayout rlGroupBuy;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    private EquipSlideShowAdapter mSlideShowAdapter;
    private EquipThemeAdapter mThemeAdapter;
    private EquipTimeLimitedAdapter mTimeLimitedAdapter;
    private EquipProductAdapter mProductAdapter;
    private EquipGroupBuyAdapter mGroupBuyAdapter;
    private SlideShowRouterType mSlideShowRouterType;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableNavBar = true;
        setContentView(R.layout.activity_equip_main_v2);
        initContentView();
        // The first load is not started by a pull gesture, so the spinner is turned on by hand;
        // setHomePageData or onRequestError turns it off.
        swipeRefreshLayout.setRefreshing(true);
        getPresenter().getEquipHomePage();
    }
    
    private void initContentView() {
        topNavBarView.setTitleText(getString(R.string.equip_title));
        topNavBarView.setRightImage(R.drawable.icon_search);
        topNavBarView.setRightImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.gotoEquipSearchActivity(EquipMainV2Activity.this);
            }
        });
        initRefreshListener();
        initSlideShow();
        initThemeAdapter();
        initTimeLimitedAdapter();
        initGroupBuyAdapter();
        initProductAdapter();
        
        // The router must exist before any slide can be clicked, because the slide click handler
        // uses it without a null check.
        mSlideShowRouterType = new SlideShowRouterType(this);
        // Listens for bus event 67, whose content is cast to an int type; each event is logged,
        // and only type 2 shows the customized dialog.
        RxBus.withActivity(this).setEvent(67)
                .onNext(new Consumer<Events<?>>() {
                    @Override
                    public void accept(Events<?> events) throws Exception {
                        final int type = (int) events.getContent();
                        Log.d("EquipMainV2Activity", "type:" + type);
                        // Waits 200 ms, then switches to the main thread before touching the
                        // dialog; bindToLifecycle ties the timer to this activity, and any timer
                        // error is ignored.
                        Observable.timer(200, TimeUnit.MILLISECONDS)
                                .compose(EquipMainV2Activity.this.<Long>bindToLifecycle())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<Long>() {
                                    @Override
                                    public void accept(Long aLong) throws Exception {
                                        if (type == 2) {
                                            mDialogFactory.showCustomizedDialog();
                                        }
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        
                                    }
                                });
                    }
                }).onError(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Log.d("EquipMainV2Activity", throwable.toString());
            }
        }).create();
    }
    
    private void initRefreshListener() {
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.colorPrimary));
        swipeRefreshLayout.setOnRefreshListener(this);
    }
    
    /**
     * Configures the looping carousel: neighbouring pages show at the edges because each page
     * takes 85% of the width, pages are twice as wide as they are tall up to 167 dp high, and it
     * auto-advances every 3000 ms.
     */
    private void initSlideShow() {
        uvpEquip.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);
        // Starts empty, since a null list becomes an empty one; setHomePageData fills it later.
        mSlideShowAdapter = new EquipSlideShowAdapter(null);
        mSlideShowAdapter.setListener(new OnItemClickListener() {
            @Override
            public void onItemClicked(View view, final int pos) {
                final EquipSlideShow slideShow = mSlideShowAdapter.getItemData(pos);
                // Routes by the slide's own type, passing its pid as equipId and its name as
                // title.
                mSlideShowRouterType.route(new RoutePage(slideShow.getSlideshowType()) {
                    @Override
                    public Map<String, String> getParams() {
                        Map<String, String> param = new HashMap<>();
                        param.put("equipId", slideShow.getPid());
                        param.put("title", slideShow.getName());
                        return param;
                    }
                });
            }
        });
        uvpEquip.setAdapter(mSlideShowAdapter);
        // Keeps up to three pages on each side of the current one alive, so swiping does not
        // re-inflate slides near it.
        uvpEquip.setOffscreenPageLimit(3);
        uvpEquip.setMultiScreen(0.85f);
        uvpEquip.setItemRatio(2.0d);
        uvpEquip.setRatio(2.0f);
        uvpEquip.setMaxHeight(CommonUtils.dp2px(167));
        uvpEquip.setAutoMeasureHeight(true);
        uvpEquip.setAutoScroll(3000);
        uvpEquip.setInfiniteLoop(true);
        uvpEquip.setPageTransformer(false, new SlideShowUltraScaleTransformer());
    }
    
    /**
     * Three-column grid; nested scrolling is off so the enclosing layout does the scrolling, and
     * splitting is off so one touch sequence cannot reach two cells at once.
     */
    private void initThemeAdapter() {
        rvEquipTheme.setHasFixedSize(true);
        rvEquipTheme.setMotionEventSplittingEnabled(false);
        rvEquipTheme.setNestedScrollingEnabled(false);
        rvEquipTheme.setLayoutManager(new GridLayoutManager(this, 3));
        mThemeAdapter = new EquipThemeAdapter(null);
        mThemeAdapter.bindToRecyclerView(rvEquipTheme);
        mThemeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                EquipTheme theme = mThemeAdapter.getItem(position);
                ActivityUtils.gotoEquipSeriesActivity(EquipMainV2Activity.this, theme.getId());
            }
        });
    }
    
    private void initTimeLimitedAdapter() {
        rvTimeLimit.setHasFixedSize(true);
        rvTimeLimit.setMotionEventSplittingEnabled(false);
        rvTimeLimit.setNestedScrollingEnabled(false);
        rvTimeLimit.setLayoutManager(new GridLayoutManager(this, 3));
        mTimeLimitedAdapter = new EquipTimeLimitedAdapter(null);
        mTimeLimitedAdapter.bindToRecyclerView(rvTimeLimit);
        mTimeLimitedAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                EquipDetail product = (EquipDetail) adapter.getItem(position);
                // Each list passes its own constant as the third argument to the detail screen: 3
                // here, 1 for group buy, 0 for new products.
                ActivityUtils.gotoEquipDetailActivity(EquipMainV2Activity.this, product.getId(), 3);
            }
        });
    }
    
    private void initGroupBuyAdapter() {
        rvHotGroupBuy.setHasFixedSize(true);
        rvHotGroupBuy.setMotionEventSplittingEnabled(false);
        rvHotGroupBuy.setNestedScrollingEnabled(false);
        // A single-column vertical list rather than a grid, unlike the other sections.
        rvHotGroupBuy.setLayoutManager(new LinearLayoutManager(this));
        mGroupBuyAdapter = new EquipGroupBuyAdapter(null);
        mGroupBuyAdapter.bindToRecyclerView(rvHotGroupBuy);
        mGroupBuyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                EquipDetail product = (EquipDetail) adapter.getItem(position);
                ActivityUtils.gotoEquipDetailActivity(EquipMainV2Activity.this, product.getId(), 1);
            }
        });
        // A tap on a child view inside a group-buy row skips the detail page and opens the order
        // screen with the whole product.
        mGroupBuyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                EquipDetail product = (EquipDetail) adapter.getItem(position);
                ActivityUtils.gotoEquipOrderActivity(EquipMainV2Activity.this, product, 1);
            }
        });
    }
    
    private void initProductAdapter() {
        rvNewProduct.setHasFixedSize(true);
        rvNewProduct.setMotionEventSplittingEnabled(false);
        rvNewProduct.setNestedScrollingEnabled(false);
        rvNewProduct.setLayoutManager(new GridLayoutManager(this, 3));
        mProductAdapter = new EquipProductAdapter(null);
        mProductAdapter.bindToRecyclerView(rvNewProduct);
        mProductAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                EquipDetail product = (EquipDetail) adapter.getItem(position);
                ActivityUtils.gotoEquipDetailActivity(EquipMainV2Activity.this, product.getId(), 0);
            }
        });
    }
    
    /**
     * Called by the presenter with each successful response; it replaces every section's content
     * and then stops the refresh spinner.
     */
    public void setHomePageData(EquipMainData data) {
        mSlideShowAdapter.setData(data.getEquipSlideshow());
        // Refresh is needed after replacing the slide data so the carousel rebuilds its pages,
        // then it animates to index 1.
        uvpEquip.refresh();
        uvpEquip.setCurrentItem(1, true);
        
        mThemeAdapter.setNewData(data.getEquipTheme());
        // Time-limited and group-buy sections hide their header and list when the list is null or
        // empty; the adapter then keeps whatever it showed before, which is not visible.
        if (data.getEquipTimeLimit() == null || data.getEquipTimeLimit().size() == 0) {
            rlTimeLimited.setVisibility(View.GONE);
            rvTimeLimit.setVisibility(View.GONE);
        } else {
            rlTimeLimited.setVisibility(View.VISIBLE);
            rvTimeLimit.setVisibility(View.VISIBLE);
            mTimeLimitedAdapter.setNewData(data.getEquipTimeLimit());
        }
        if (data.getGetHotGroupBuyingOrderStruct() == null || data.getGetHotGroupBuyingOrderStruct().size() == 0) {
            rlGroupBuy.setVisibility(View.GONE);
            rvHotGroupBuy.setVisibility(View.GONE);
        } else {
            rlGroupBuy.setVisibility(View.VISIBLE);
            rvHotGroupBuy.setVisibility(View.VISIBLE);
            mGroupBuyAdapter.setNewData(data.getGetHotGroupBuyingOrderStruct());
        }
        
        // Keeps the full new-product list and shows a random six of it, or all of it if there are
        // fewer.
        mProductAdapter.setOriginalData(data.getEquipNew());
        mProductAdapter.randomData(6);
        swipeRefreshLayout.setRefreshing(false);
    }
    
    /**
     * The two "more" buttons open the same list screen with 4 or 1, and tvChange draws a new
     * random set from the stored products without a request.
     */
    @OnClick({R.id.tvMoreTimeLimit, R.id.tvMoreGroupBuy, R.id.tvChange})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvMoreTimeLimit:
                ActivityUtils.gotoEquipGroupBuyListActivity(this, 4);
                break;
            case R.id.tvMoreGroupBuy:
                ActivityUtils.gotoEquipGroupBuyListActivity(this, 1);
                break;
            case R.id.tvChange:
                mProductAdapter.randomData(6);
                break;
        }
    }
    
    @Override
    public void onRefresh() {
        getPresenter().getEquipHomePage();
    }
    
    @Override
    public void onRequestError(Throwable throwable) {
        // Stops the spinner before the base class handles the error, so a failed load does not
        // leave it spinning.
        swipeRefreshLayout.setRefreshing(false);
        super.onRequestError(throwable);
    }
}

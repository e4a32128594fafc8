/*
 * Lists the user's own cars with pull-to-refresh, swipe-to-delete and an empty-state layout. The
 * MyCarPresenter loads the list, which arrives through setData, and runs deletes, which are
 * confirmed through deleteOK by id. Cars added or edited on another screen arrive as RxBus event
 * 30 and are appended or updated in place. Each handler clears emptyContainer before it changes
 * the list; setData and deleteOK refill it with the empty layout when no car is left.
 */
package com.calsatro.ui.account.car;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.calsatro.R;
import com.calsatro.cloud.mvpkit.nucleus5.factory.RequiresPresenter;
import com.calsatro.cloud.mvpkit.util.CommonUtils;
import com.calsatro.event.Events;
import com.calsatro.event.RxBus;
import com.calsatro.model.MyCar;
import com.calsatro.ui.account.presenters.MyCarPresenter;
import com.calsatro.ui.base.BaseActivity;
import com.calsatro.utils.ActivityUtils;

import io.reactivex.functions.Consumer;

import java.util.List;

@RequiresPresenter(MyCarPresenter.class)
public class MyCarActivity extends BaseActivity<MyCarPresenter> implements SwipeRefreshLayout.OnRefreshListener, MyCarAdapter.itemClickListener {

    @BindView(R.id.rvMyCar)
    SwipeMenuRecyclerView rvMyCar;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;
    @BindView(R.id.emptyContainer)
    FrameLayout emptyContainer;
    private MyCarAdapter mAdapter;

    /**
     * Records the row whose delete was last requested; deleteOK finds the row by id instead.
     */
    private int adapterPosition;
    /**
     * Layout inflated into emptyContainer whenever the list is empty.
     */
    private int emptyLayoutRes = R.layout.layout_empty_car;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableNavBar = true;
        setContentView(R.layout.activity_my_car);
        initContentView();

    }

    private void initContentView() {
        topNavBarView.setTitleText("我的座驾");
        topNavBarView.setRightText(getString(R.string.add));
        topNavBarView.setRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Passing null opens the add-car screen with no existing car.
                ActivityUtils.gotoAddCarActivity(MyCarActivity.this, null);
            }
        });
        swiperefreshlayout.setOnRefreshListener(this);
        swiperefreshlayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.colorPrimary));
        mAdapter = new MyCarAdapter(this);
        rvMyCar.setLayoutManager(new LinearLayoutManager(this));
        mAdapter.setOnItemClickListener(this);
        // Each row gets the menu built by swipeMenuCreator, and taps on its items go to
        // mMenuItemClickListener.
        rvMyCar.setSwipeMenuCreator(swipeMenuCreator);
        rvMyCar.setSwipeMenuItemClickListener(mMenuItemClickListener);
        rvMyCar.setAdapter(mAdapter);
        // Starts the first load and shows the spinner at once; setData stops it when the result
        // arrives.
        getPresenter().getCarList();
        swiperefreshlayout.setRefreshing(true);

        // Listens for event code 30, whose content is a MyCar.ListEntity.
        RxBus.withActivity(MyCarActivity.this)
                .setEvent(30)
                .onNext(new Consumer<Events<?>>() {
                    @Override
                    public void accept(Events<?> events) throws Exception {
                        // A car has arrived, so the list can no longer be empty and the empty
                        // layout is removed.
                        emptyContainer.removeAllViews();
                        MyCar.ListEntity carInfo = (MyCar.ListEntity) events.getContent();
                        // isUpdate decides between replacing the existing row through updateItem
                        // and appending the car to the end of the list, followed by a full
                        // refresh.
                        if (carInfo.isUpdate()) {
                            mAdapter.updateItem(carInfo);
                        } else {
                            mAdapter.getAllItems().add(carInfo);
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                })
                .create();
    }

    /**
     * Null or empty input shows the empty layout and clears the adapter's current data.
     * The spinner is stopped in both cases.
     */
    public void setData(List<MyCar.ListEntity> list) {
        swiperefreshlayout.setRefreshing(false);
        emptyContainer.removeAllViews();
        mAdapter.setData(list);
        if (list == null || list.size() == 0) {
            LayoutInflater.from(this).inflate(emptyLayoutRes, emptyContainer);
        }
    }

    @Override
    public void onRefresh() {
        // Only reloads; setData clears the spinner that the pull started.
        getPresenter().getCarList();
    }


    @Override
    public void onItemClick(final View view, final int postion) {
        // Opens the add-car screen with the tapped car, where the Add button passes null.
        ActivityUtils.gotoAddCarActivity(this, mAdapter.getAllItems().get(postion));

    }

    /**
     * Gives every row one red delete item on the right side, 80dp wide and as tall as the row.
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            SwipeMenuItem deleteItem = new SwipeMenuItem(MyCarActivity.this)
                    .setBackgroundColor(Color.RED)
                    .setText("删除")
                    .setTextColor(Color.WHITE)
                    .setWidth(CommonUtils.dp2px(80f))
                    .setHeight(height);
            swipeRightMenu.addMenuItem(deleteItem);
        }
    };
    /**
     * Closes the menu and asks the presenter to delete the swiped car by its id; the row stays
     * until deleteOK confirms the delete.
     */
    private SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {

        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            menuBridge.closeMenu();
            menuBridge.getDirection();
            int adapterPosition = menuBridge.getAdapterPosition();
            MyCarActivity.this.adapterPosition = adapterPosition;
            menuBridge.getPosition();
            getPresenter().deleteMyCar(mAdapter.getAllItems().get(adapterPosition).getId());
        }
    };

    /**
     * Called after a successful delete. It removes the row of the confirmed id (an earlier removal
     * may have moved it) and animates only that row, then shows the empty layout if no cars remain.
     */
    public void deleteOK(String id) {
        // Linear search by id; if no row matches, the list is left unchanged, but the empty check
        // and the toast still run.
        for (int position = 0; position < mAdapter.getAllItems().size(); position++) {
            if (id.equals(mAdapter.getAllItems().get(position).getId())) {
                mAdapter.getAllItems().remove(position);
                mAdapter.notifyItemRemoved(position);
                break;
            }
        }
        emptyContainer.removeAllViews();
        if (mAdapter.getAllItems().size() == 0) {
            LayoutInflater.from(this).inflate(emptyLayoutRes, emptyContainer);
        }
        Toast.makeText(this, "删除成功", Toast.LENGTH_SHORT).show();
    }
}

/*
 * Shows the user's contacts in a swipe-to-delete list with pull-to-refresh and an empty-state
 * placeholder. Loading and deleting go through ContactPresenter, and the public callbacks setData
 * and deleteOK apply a loaded list or a confirmed deletion to the adapter. Tapping a row or the
 * nav bar's right text opens ContactAddActivity in edit or add mode. Saved contacts come back from
 * that screen as RxBus event 13 and are merged into the adapter without a reload.
 */
package com.calsatro.ui.account;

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
import butterknife.OnClick;

import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.calsatro.R;
import com.calsatro.adapter.ContactsAdapter;
import com.calsatro.cloud.mvpkit.nucleus5.factory.RequiresPresenter;
import com.calsatro.cloud.mvpkit.util.CommonUtils;
import com.calsatro.event.Events;
import com.calsatro.event.RxBus;
import com.calsatro.model.Contacts;
import com.calsatro.ui.account.presenters.ContactPresenter;
import com.calsatro.ui.base.BaseActivity;
import com.calsatro.utils.ActivityUtils;

import io.reactivex.functions.Consumer;

import java.util.List;

@RequiresPresenter(ContactPresenter.class)
public class ContactsActivity extends BaseActivity<ContactPresenter>
        implements ContactsAdapter.itemClickListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.rvContacts)
    SwipeMenuRecyclerView rvContacts;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;
    private ContactsAdapter adapter;

    @BindView(R.id.emptyContainer)
    FrameLayout emptyContainer;

    /**
     * Inflated into emptyContainer whenever the adapter ends up empty; removeAllViews runs first
     * each time, so at most one copy is shown.
     */
    private int emptyLayoutRes = R.layout.layout_empty_contact;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableNavBar = true;
        setContentView(R.layout.activity_contacts);
        initContentView();
    }

    private void initContentView() {
        topNavBarView.setTitleText(getResources().getString(R.string.account_contacts));
        topNavBarView.setRightText(getResources().getString(R.string.add));
        swiperefreshlayout.setOnRefreshListener(this);
        swiperefreshlayout.setColorSchemeColors(ContextCompat
                .getColor(this ,R.color.colorPrimary));
        adapter = new ContactsAdapter(this);
        rvContacts.setLayoutManager(new LinearLayoutManager(this));
        adapter.setOnItemClickListener(this);
        rvContacts.setSwipeMenuCreator(swipeMenuCreator);
        rvContacts.setSwipeMenuItemClickListener(mMenuItemClickListener);
        rvContacts.setAdapter(adapter);
        getPresenter().getTravelerList();
        // Shows the spinner for the first load; setData turns it off.
        swiperefreshlayout.setRefreshing(true);
        // Event 13 is what ContactAddActivity's addOK and updateOK send, carrying the saved
        // Contacts.
        RxBus.withActivity(this).setEvent(13).onNext(new Consumer<Events<?>>() {
            @Override
            public void accept(Events<?> events) throws Exception {
                // Any add or edit means the list is no longer empty, so the placeholder is
                // dropped.
                emptyContainer.removeAllViews();
                Contacts c = (Contacts) events.getContent();
                // isUpdate true replaces the matching item via updateItem; false appends the new
                // contact and redraws the whole list.
                if (c.isUpdate()) { // 修改
                    adapter.updateItem(c);
                } else { // 添加
                    adapter.getAllItems().add(c);
                    adapter.notifyDataSetChanged();
                }
            }
        }).create();
    }

    @OnClick(R.id.tvNavRight)
    protected void clickAdd() {
        // A null contact opens the form in add mode with a blank contact.
        ActivityUtils.gotoContactAddActivity(this, null);
    }

    @Override
    public void onItemClick(View view, int postion) {
        // Passing the row's contact opens the form in edit mode, pre-filled.
        ActivityUtils.gotoContactAddActivity(this, adapter.getAllItems().get(postion));
    }

    /**
     * Always stops the refresh spinner. Null or empty results clear the adapter and show the
     * placeholder.
     */
    public void setData(List<Contacts> list) {
        swiperefreshlayout.setRefreshing(false);
        emptyContainer.removeAllViews();
        adapter.setData(list);
        if (list == null || list.size() == 0) {
            LayoutInflater.from(this).inflate(emptyLayoutRes, emptyContainer);
        }
    }

    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            // Every row gets one red delete item on its right side, 80dp wide and full row height.
            int height = ViewGroup.LayoutParams.MATCH_PARENT ;
            SwipeMenuItem deleteItem = new SwipeMenuItem(ContactsActivity.this)
                    .setBackgroundColor(Color.RED)
                    .setText("删除")
                    .setTextColor(Color.WHITE)
                    .setWidth(CommonUtils.dp2px(80))
                    .setHeight(height);
            swipeRightMenu.addMenuItem(deleteItem);
        }
    };
    /**
     * Menu click.
     */
    private SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            menuBridge.closeMenu();
            menuBridge.getDirection(); // 左侧还是右侧菜单。
            // The row stays in the adapter here; it is removed only in deleteOK after the server
            // confirms.
            adapterPosition = menuBridge.getAdapterPosition(); // RecyclerView的Item的position。
            menuBridge.getPosition(); // 菜单在RecyclerView的Item中的Position；
            // Deletion is requested by contact id, the same id deleteOK later matches.
            getPresenter().deleteTraveler(adapter.getAllItems().get(adapterPosition).getId());
        }
    };

    private int adapterPosition;

    public void deleteOK(String id) {
        // The row is removed only after the server confirms, found by the confirmed id (an earlier
        // removal may have moved it), and the placeholder is shown if that leaves the list empty.
        for (int position = 0; position < adapter.getAllItems().size(); position++) {
            if (id.equals(adapter.getAllItems().get(position).getId())) {
                adapter.getAllItems().remove(position);
                adapter.notifyItemRemoved(position);
                break;
            }
        }
        emptyContainer.removeAllViews();
        if(adapter.getAllItems().size()==0){
            LayoutInflater.from(this).inflate(emptyLayoutRes, emptyContainer);
        }
        Toast.makeText(this, "删除成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRefresh() {
        // Reloads the list; the spinner started by the pull keeps turning until setData runs.
        getPresenter().getTravelerList();
    }
}

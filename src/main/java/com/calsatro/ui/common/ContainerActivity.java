/*
 * Hosts one of several list or detail screens, chosen by the int extra EXTRA_TYPE. onCreate
 * installs the layout and then calls initContentView. That method removes any fragment restored
 * into the container, sets the nav bar title, and adds the fragment for the type, reading further
 * extras such as "cityCode", "id" or "type". Each recognised type commits its own transaction.
 */
package com.calsatro.ui.common;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.calsatro.R;
import com.calsatro.event.RxBus;
import com.calsatro.model.Province;
import com.calsatro.ui.account.address.AddressListFragment;
import com.calsatro.ui.account.focus.FocusListFragment;
import com.calsatro.ui.base.BaseActivity;
import com.calsatro.ui.club.ClubListFragment;
import com.calsatro.ui.diy.apply.ApplyDetailFragment;
import com.calsatro.ui.diy.comment.CommentFragment;
import com.calsatro.ui.homepage.club.ClubLineFragment;
import com.calsatro.ui.message.MessageListFragment;
import com.calsatro.ui.shareLine.ShareLineFragment;

public class ContainerActivity extends BaseActivity {

    /**
     * Intent key for the screen type; its value must be one of the constants below.
     */
    public static final String EXTRA_TYPE = "ExtraType";

    public static final int CLUB_ROUTE = 100;//俱乐部线路
    public static final int EXPERT_ROUTE = 101;//达人线路
    public static final int NATION_ROUTE = 102;//全国主题路线
    public static final int CLUB_SHARE = 103;//俱乐部共享
    public static final int MESSAGE = 104;//消息
    public static final int APPLY_DETAIL = 105;//报名详情
    public static final int COMMENT = 106;//评论
    public static final int ADDRESS = 108;//地址
    public static final int MY_ROUTE = 109;//我的行程
    public static final int FANS = 110;//我的粉丝
    public static final int CLUB  =111;//俱乐部入口

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before setContentView so it is already true when the layout is installed.
        enableNavBar = true;
        setContentView(R.layout.activity_container);

        // Must follow setContentView, because it uses the container and topNavBarView from that
        // layout.
        initContentView();
    }

    private void initContentView() {

        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // After a recreate the restored fragment gives way to the one added below.
        if (manager.findFragmentById(R.id.container) != null) {
            transaction.remove(manager.findFragmentById(R.id.container));
        }

        // A missing extra defaults to 0, which matches no case: no fragment is added and the
        // transaction, including any removal above, is never committed.
        switch (getIntent().getIntExtra(EXTRA_TYPE, 0)) {
            case CLUB_ROUTE:
                topNavBarView.setTitleText("俱乐部线路");
                // The first argument picks the list kind: 0 here, 1 for EXPERT_ROUTE, 2 for
                // NATION_ROUTE and 3 for MY_ROUTE; "cityCode" is null if the caller omitted it.
                transaction.add(R.id.container, ClubLineFragment.newIns(0, getIntent().getStringExtra("cityCode")));
                // commitAllowingStateLoss does not throw if the state was already saved, at the
                // cost that this change may be lost on restore.
                transaction.commitAllowingStateLoss();
                break;

            case EXPERT_ROUTE:
                topNavBarView.setTitleText("达人线路");
                transaction.add(R.id.container, ClubLineFragment.newIns(1, getIntent().getStringExtra("cityCode")));
                transaction.commitAllowingStateLoss();
                break;

            case NATION_ROUTE:
                topNavBarView.setTitleText("全国主题自驾游");
                transaction.add(R.id.container, ClubLineFragment.newIns(2, getIntent().getStringExtra("cityCode")));
                transaction.commitAllowingStateLoss();
                break;

            case CLUB_SHARE:
                topNavBarView.setTitleText("俱乐部共享线路");
                transaction.add(R.id.container, new ShareLineFragment());
                transaction.commitAllowingStateLoss();
                break;

            case MESSAGE:
                topNavBarView.setTitleText("消息中心");
                transaction.add(R.id.container, new MessageListFragment());
                transaction.commitAllowingStateLoss();
                break;

            case APPLY_DETAIL:
                topNavBarView.setTitleText("报名详情");
                transaction.add(R.id.container, ApplyDetailFragment.newIns(getIntent().getStringExtra("id")));
                transaction.commitAllowingStateLoss();
                break;

            case COMMENT:
                topNavBarView.setTitleText("全部评论");
                // Passes the "type" int extra, defaulting to 0, and the "id" string extra.
                transaction.add(R.id.container, CommentFragment.newIns(
                        getIntent().getIntExtra("type", 0),
                        getIntent().getStringExtra("id")));
                transaction.commitAllowingStateLoss();
                break;

            case ADDRESS:
                topNavBarView.setTitleText("我的收货地址");
                topNavBarView.setRightText("新增");
                topNavBarView.setRightTextClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Posts event code 39 with no payload on the RxBus singleton; the tap has
                        // effect only through whatever subscribes to that code.
                        RxBus.getInstance().send(39, null);
                    }
                });
                transaction.add(R.id.container, new AddressListFragment());
                transaction.commitAllowingStateLoss();
                break;

            case MY_ROUTE:
                topNavBarView.setTitleText("我的行程");
                // The personal route list takes no city, so null is passed instead of reading
                // "cityCode".
                transaction.add(R.id.container, ClubLineFragment.newIns(3, null));
                transaction.commitAllowingStateLoss();
                break;

            case FANS:
                topNavBarView.setTitleText("我的粉丝");
                transaction.add(R.id.container, FocusListFragment.newIns(10));
                transaction.commitAllowingStateLoss();
                break;

            case CLUB:
                // This screen hides the shared nav bar, so no title is set.
                topNavBarView.setVisibility(View.GONE);
                // The cast throws ClassCastException if "currentLocation" holds another
                // Serializable type; an absent extra passes null.
                transaction.add(R.id.container, ClubListFragment.newIns((Province.CityEntity) getIntent().getSerializableExtra("currentLocation")));
                transaction.commitAllowingStateLoss();
        }
    }
}

/*
 * Hosts four bottom tabs and routes the user to detail screens. initContentView wires a ViewPager
 * with paging disabled to a bottom tab bar and keeps the follow tab in a field, so bus events can
 * badge it and selecting it clears the badge. It also asks MainPresenter for version info, which
 * returns through setVersion. Notifications arrive as a NotiBody, in the launching intent or on
 * the bus, and go through notiJump. URIs delivered to a running instance go through onNewIntent,
 * which picks a screen from the host. Closing takes two back presses within 1.5 seconds.
 */
package com.calsatro.ui.root;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.calsatro.R;
import com.calsatro.cloud.mvpkit.nucleus5.factory.RequiresPresenter;
import com.calsatro.cloud.mvpkit.nucleus5.view.NucleusSupportFragment;
import com.calsatro.cloud.mvpkit.util.CommonUtils;
import com.calsatro.event.Events;
import com.calsatro.event.RxBus;
import com.calsatro.model.NotiBody;
import com.calsatro.model.UnreadMsg;
import com.calsatro.model.Version;
import com.calsatro.ui.account.AccountFragment;
import com.calsatro.ui.base.BaseActivity;
import com.calsatro.ui.diy.DiyMainFragment;
import com.calsatro.ui.follow.FollowListFragment;
import com.calsatro.ui.follow.FollowMainFragment;
import com.calsatro.ui.homepage.HomepageFragment;
import com.calsatro.ui.homepage.HomepageFragmentV2;
import com.calsatro.utils.ActivityUtils;
import com.calsatro.utils.DialogHelper;
import com.calsatro.view.NoScrollViewPager;
import com.calsatro.view.NormalItemView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import me.majiajie.pagerbottomtabstrip.NavigationController;
import me.majiajie.pagerbottomtabstrip.PageBottomTabLayout;
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;
import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener;

@RequiresPresenter(MainPresenter.class)
public class MainActivity extends BaseActivity<MainPresenter> {

    @BindView(R.id.homeViewPager)
    NoScrollViewPager mViewPager;
    @BindView(R.id.homeTabLayout)
    PageBottomTabLayout mTabLayout;
    /**
     * Kept in a field so the unread-count handler and the tab listener can change its badge after
     * the bar is built.
     */
    private BaseTabItem followTab;
    private ArrayList<MainTab> tabsArray;

    /**
     * True for 1.5 seconds after a first back press; a second press in that window finishes the
     * activity.
     */
    private boolean isTouchDown;
    private HomepageFragment fragmentHomepage = null;
    private DiyMainFragment fragmentCustom = null;
    private FollowMainFragment fragmentFollow = null;
    private AccountFragment fragmentAccount = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstance) {
        super.onCreate(savedInstance);
        setTranslucentStatus();
        setContentView(R.layout.activity_main);
        initContentView();
        // Logs this device's registration id from the push service.
        Log.d("MainActivity", "" + JPushInterface.getRegistrationID(this));
        // The launch URI is only logged here; routing by host happens in onNewIntent, for intents
        // delivered to an existing instance.
        Uri uri = getIntent().getData();
        if (uri != null) {
            String scheme = uri.toString();
            Log.d("SplashActivity", "oncreat" + scheme.toString());
        }
        // A notification passed in the launching intent is routed at once, the same way as one
        // that arrives later on the bus.
        NotiBody notiBody = (NotiBody) getIntent().getSerializableExtra("notiBody");
        if (notiBody != null) {
            notiJump(notiBody);
        }
        // a notification was opened
        RxBus.withActivity(this).setEvent(64).onNext(new Consumer<Events<?>>() {
            @Override
            public void accept(Events<?> eventObj) throws Exception {
                NotiBody notiBody = (NotiBody) eventObj.getContent();
                notiJump(notiBody);
            }
        }).create();
        // unread message count changed
        RxBus.withActivity(this).setEvent(56).onNext(new Consumer<Events<?>>() {
            @Override
            public void accept(Events<?> event) throws Exception {
                UnreadMsg message = (UnreadMsg) event.getContent();
                // The badge takes the event's count directly, replacing any earlier number.
                followTab.setMessageNumber(message.getFocusPushCount());
            }
        }).create();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Uri uri = intent.getData();
        if (uri != null) {
            String scheme = uri.toString();
            Log.d("SplashActivity", "new" + scheme.toString());
            String host = uri.getHost();
            String path = uri.getPath();
            // getQueryParameter throws UnsupportedOperationException on opaque URIs, so id is left
            // null for them.
            String id = uri.isOpaque() ? null : uri.getQueryParameter("id");
            Log.d("MainActivity", "host" + host);
            Log.d("MainActivity", "path" + path);
            Log.d("MainActivity", "objectId" + id);
            // A switch on a null String throws NullPointerException, so a missing host becomes "",
            // which matches no case and opens nothing. For example, host "hotelDetail" with query
            // id=12 opens the common detail screen with id "12" and type 2.
            switch (host != null ? host : "") {
                case "shareBeautiful":
                    ActivityUtils.gotoShareDetailActivity(this, id);
                    break;
                case "viewspotDetail":
                    ActivityUtils.gotoCommonDetailActivity(this, id, 3);
                    break;
                case "hotelDetail":
                    ActivityUtils.gotoCommonDetailActivity(this, id, 2);
                    break;
                case "restaurantDetail":
                    ActivityUtils.gotoCommonDetailActivity(this, id, 5);
                    break;
                case "productDetail":
                    ActivityUtils.gotoCommonDetailActivity(this, id, 4);
                    break;
                case "clubDetail":
                    ActivityUtils.gotoClubDetailActivity(this, id);
                    break;
                case "travelLine":
                    ActivityUtils.gotoTravelLineDetailActivity(this, id);
                    break;
                case "equipDetail":
                    // The checks run in order, so a path holding both digits, such as "/40", takes
                    // type 0, "/4" gives 3 and any other path gives 1.
                    if (path.contains("0")) {
                        ActivityUtils.gotoEquipDetailActivity(this, id, 0);
                    } else if (path.contains("4")) {
                        ActivityUtils.gotoEquipDetailActivity(this, id, 3);
                    } else {
                        ActivityUtils.gotoEquipDetailActivity(this, id, 1);
                    }
                    break;
            }
        }
    }

    /**
     * Types 1, 2 and 3 all open the wallet, and 5 and 6 pass the notification's id on. Any type
     * not listed here, 4 included, does nothing.
     */
    private void notiJump(NotiBody notiBody) {
        switch (notiBody.getMsgType()) {
            case 1:
                ActivityUtils.gotoWalletActivity(this);
                break;
            case 2:
                ActivityUtils.gotoWalletActivity(this);
                break;
            case 3:
                ActivityUtils.gotoWalletActivity(this);
                break;
            case 5:
                ActivityUtils.gotoOrderInfoActivity(this,notiBody.getId());
                break;
            case 6:
                ActivityUtils.gotoApplyDetailActivity(this, notiBody.getId());
                break;
            case 7:
                ActivityUtils.gotoInterPhoneActivity(this);
                break;
            case 8:
                ActivityUtils.gotoShareLineActivity(this);
                break;
        }
    }

    private void initContentView() {
        // With paging disabled, pages change only through the tab bar.
        mViewPager.setPagingEnabled(false);
        // The fragments are built once and getItem returns those same instances. Their order must
        // match the order of tabs added below, since setupWithViewPager links tab index to page
        // index.
        final ArrayList<NucleusSupportFragment> fragmentArrayList = new ArrayList<>();
        fragmentArrayList.add(new HomepageFragmentV2());
        fragmentArrayList.add(new DiyMainFragment());
        fragmentArrayList.add(new FollowListFragment());
        fragmentArrayList.add(new AccountFragment());
        // With four pages, a limit of 4 keeps every other page alive, so switching tabs does not
        // rebuild fragments.
        mViewPager.setOffscreenPageLimit(4);
        mViewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragmentArrayList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentArrayList.size();
            }
        });
        followTab = newItem(R.drawable.tab_icon_follow_normal, R.drawable.tab_icon_follow_fill, "动态");
        NavigationController navigationController = mTabLayout.custom()
                .addItem(newItem(R.drawable.tab_icon_home_normal, R.drawable.tab_icon_home_fill, getResources().getString(R.string.tab_home)))
                .addItem(newItem(R.drawable.tab_icon_diy_normal, R.drawable.tab_icon_diy_fill, getResources().getString(R.string.tab_diy)))
                .addItem(followTab)
                .addItem(newItem(R.drawable.tab_icon_mine_normal, R.drawable.tab_icon_mine_fill, getResources().getString(R.string.tab_mine)))
                .build();
        navigationController.setupWithViewPager(mViewPager);
        navigationController.addTabItemSelectedListener(new OnTabItemSelectedListener() {
            @Override
            public void onSelected(int index, int old) {
                // Index 2 is the follow tab, the third item added; opening it or tapping it again
                // clears its badge.
                switch (index) {
                    case 2:
                        followTab.setMessageNumber(0);
                        break;
                }
            }

            @Override
            public void onRepeat(int index) {
                switch (index) {
                    case 2:
                        followTab.setMessageNumber(0);
                        break;
                }
            }
        });
        // The version check runs once here, and its result arrives in setVersion.
        getPresenter().getVersion(CommonUtils.getVersionName());
    }

    private BaseTabItem newItem(int drawable, int checkedDrawable, String text) {
        NormalItemView normalItemView = new NormalItemView(this);
        normalItemView.initialize(drawable, checkedDrawable, text);
        normalItemView.setTextDefaultColor(ContextCompat.getColor(this, R.color.grey_b3));
        normalItemView.setTextCheckedColor(ContextCompat.getColor(this, R.color.colorPrimary));
        return normalItemView;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (!isTouchDown) {
                    isTouchDown = true;
                    Toast.makeText(getApplicationContext(), "再按一次退出智驾游", Toast.LENGTH_SHORT).show();
                    // The timer is bound to the activity lifecycle, so it is disposed if the
                    // activity ends first; the flag is reset on the main thread.
                    Observable.timer(1500, TimeUnit.MILLISECONDS)
                            .compose(MainActivity.this.<Long>bindToLifecycle())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<Long>() {
                                @Override
                                public void accept(Long aLong) {
                                    isTouchDown = false;
                                }
                            });
                } else {
                    finish();
                }
                break;
        }

        // Every key returns false, back included, after the handling above.
        return false;
    }

    public void setVersion(Version version) {
        // The update dialog is shown only when getForceUpdate() is nonzero; at 0 nothing is shown.
        if (version.getForceUpdate() != 0) {
            DialogHelper dialog = new DialogHelper(this);
            dialog.showUpdateInfo(version);
        }
    }

}

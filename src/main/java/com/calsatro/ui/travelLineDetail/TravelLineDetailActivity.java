/*
 * Shows one travel line, identified by the launching intent's "id" extra, as a tab pager that is
 * built once a LineDetail reaches setDetailData. onCreate asks the presenter for the detail and
 * subscribes to RxBus event 44, where result 801 triggers a lookup of the leader's phone. The
 * public methods setDetailData, call and copyTravelLineOK are where results come back into the
 * screen. The bottom buttons start a permission request, a copy of the line, or a join flow that
 * depends on the join button's current label and on the club id of the cached user. The id extra
 * is read again each time it is needed rather than kept in a field.
 */
package com.calsatro.ui.travelLineDetail;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.allen.library.SuperButton;
import com.baidu.location.BDLocation;
import com.orhanobut.hawk.Hawk;
import com.calsatro.R;
import com.calsatro.adapter.LineDetailTabAdapter;
import com.calsatro.cloud.mvpkit.nucleus5.factory.RequiresPresenter;
import com.calsatro.cloud.mvpkit.widget.tablayout.SlidingTabLayout;
import com.calsatro.cloud.mvpkit.widget.tablayout.listener.OnTabSelectListener;
import com.calsatro.event.Events;
import com.calsatro.event.RxBus;
import com.calsatro.model.LineDetail;
import com.calsatro.model.PermissinResult;
import com.calsatro.model.Province;
import com.calsatro.model.UserInfo;
import com.calsatro.ui.base.BaseActivity;
import com.calsatro.ui.travelLineDetail.presenter.TravelLineDetailPresenter;
import com.calsatro.utils.ActivityUtils;
import com.calsatro.utils.PermissionsHelper;
import com.calsatro.utils.TimeUtils;
import com.calsatro.view.NoScrollViewPager;

import io.reactivex.functions.Consumer;

@RequiresPresenter(TravelLineDetailPresenter.class)
public class TravelLineDetailActivity extends BaseActivity<TravelLineDetailPresenter> {

    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    NoScrollViewPager viewPager;
    @BindView(R.id.btnJoin)
    SuperButton btnJoin;

    /**
     * Null until the first detail arrives; replaced each time initContentView runs.
     */
    private LineDetailTabAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableNavBar = true;
        setContentView(R.layout.activity_travel_line_detail);
        topNavBarView.setTitleText("线路详情");
        // Starts the load; the pager stays empty until setDetailData gets the result.
        getPresenter().getTravelLineDetail(getIntent().getStringExtra("id"));

        // permission result event
        RxBus.withActivity(this)
                .setEvent(44)
                .onNext(new Consumer<Events<?>>() {
                    @Override
                    public void accept(Events<?> events) throws Exception {
                        // Event 44 must carry a PermissinResult, or this cast throws. Only result
                        // 801 is acted on, by asking the presenter for the leader's phone for this
                        // line; every other result is ignored.
                        PermissinResult permissinResult = (PermissinResult) events.getContent();
                        switch (permissinResult.getResult()) {
                            case 801:
                                getPresenter().getLeaderPhone(getIntent().getStringExtra("id"));
                                break;
                        }
                    }
                })
                .onError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors on the subscription are only logged.
                        Log.d("TravelLineDetailActivit", throwable.toString());
                    }
                })
                .create();

        // type is 0 when the extra is absent. Only 100 disables the join button and changes its
        // label; initContentView may later overwrite that label, but it never re-enables the
        // button.
        int type = getIntent().getIntExtra("type", 0);
        if (type == 100) {
            btnJoin.setEnabled(false);
            btnJoin.setText("已报名");
        }
    }

    /**
     * Builds the tabs from one LineDetail: the adapter supplies the pages, and listeners in both
     * directions keep the tab strip and the pager on the same position.
     */
    private void initContentView(LineDetail lineDetail) {
        adapter = new LineDetailTabAdapter(getSupportFragmentManager(), this,lineDetail);
        // Swiping is turned off, so page changes come from tab taps, which the listener below
        // passes on to the pager.
        viewPager.setPagingEnabled(false);
        viewPager.setAdapter(adapter);
        // Keeps up to four pages on each side of the current one alive, so switching tabs does not
        // rebuild their fragments.
        viewPager.setOffscreenPageLimit(4);
        tabLayout.setViewPager(viewPager);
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
                // Keeps the highlighted tab matched to the page, including pages set through
                // setCurrentItem.
                tabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Despite its name, now holds a difference: the current time minus the meeting time as
        // converted by TimeUtils.date2TimeStamp. It is positive once the meeting time has passed.
        long now = System.currentTimeMillis() - TimeUtils.date2TimeStamp(lineDetail.getMeetingTime());
        if(now>0){
            // This label is also a state flag: onViewClicked checks for exactly this text to send
            // the user to the travel share screen instead of the join flow.
            btnJoin.setText("欣赏游记");
        }
    }

    /**
     * Each call builds a new adapter and registers one more page-change listener on the same
     * pager.
     */
    public void setDetailData(LineDetail lineDetail) {
        initContentView(lineDetail);
    }

    @OnClick({R.id.btnConsult, R.id.btnCopy, R.id.btnJoin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnConsult:
                // Only asks for permission 10005 here; the leader phone lookup happens in the
                // event-44 handler in onCreate, not in this branch.
                PermissionsHelper.askPermission(TravelLineDetailActivity.this, 10005);
                break;
            case R.id.btnCopy:
                getPresenter().copyTravelLine(getIntent().getStringExtra("id"));
                break;
            case R.id.btnJoin:
                // Uses the cached user, or a new UserInfo when the key is absent;
                // TextUtils.isEmpty below treats both a null and an empty club id as having no
                // club.
                UserInfo userInfo = Hawk.get("user_info", new UserInfo());
                if(btnJoin.getText().equals("欣赏游记")){
                    ActivityUtils.gotoAppreciateTravelShareActivity(this,getIntent().getStringExtra("id"));
                    // This break leaves the switch, so a finished line never reaches the club
                    // check or the join event.
                    break;
                }
                if (TextUtils.isEmpty(userInfo.getClubId())) {
                    showJoinClubDialog();
                } else {
                    // join request event carrying the line id
                    RxBus.getInstance().send(72, getIntent().getStringExtra("id"));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Shown when the user has no club. The positive button opens the club list for the cached
     * current city; the negative button only closes the dialog.
     */
    private void showJoinClubDialog() {
        new MaterialDialog.Builder(this)
                .theme(Theme.LIGHT)
                .title("提示")
                .content("您还未加入自驾游俱乐部,加入俱乐部后才可继续报名")
                .contentColor(ContextCompat.getColor(this, R.color.grey_66))
                .positiveText("去加入")
                .negativeText("放弃报名")
                .negativeColor(ContextCompat.getColor(this, R.color.grey_66))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Uses the cached location, or a new BDLocation when none is stored, and
                        // copies its city code and city name into the entry passed to the club
                        // list.
                        BDLocation location= Hawk.get("current_location",new BDLocation());
                        Province.CityEntity cityEntity=new Province.CityEntity();
                        cityEntity.setCityCode(location.getCityCode());
                        cityEntity.setName(location.getCity());
                        ActivityUtils.gotoClubListActivity(TravelLineDetailActivity.this,cityEntity);
                    }
                }).show();
    }

    /**
     * ACTION_CALL needs the CALL_PHONE permission at run time; the lint warning is suppressed, and
     * nothing in this method checks that the permission was granted.
     */
    @SuppressLint("MissingPermission")
    public void call(String phone) {
        new MaterialDialog.Builder(this)
                .theme(Theme.LIGHT)
                .title("联系领队")
                .content(phone)
                .contentGravity(GravityEnum.CENTER)
                .titleColor(ContextCompat.getColor(this, R.color.black))
                .contentColor(ContextCompat.getColor(this, R.color.black))
                .negativeText(android.R.string.cancel)
                .negativeColor(ContextCompat.getColor(this, R.color.black))
                .positiveText("拨打电话")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Dials the number as read back from the dialog's content view, which
                        // shows the phone argument, so it dials exactly what is displayed.
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + dialog.getContentView().getText()));
                        startActivity(intent);
                    }
                })
                .show();
    }

    /**
     * Only shows a short confirmation toast after a successful copy; it changes no state.
     */
    public void copyTravelLineOK() {
        Toast.makeText(this, "线路复制成功，请您到【订制】查看", Toast.LENGTH_SHORT).show();
    }
}

/*
 * Shows a user's profile. The user id comes from the launching intent's "id" extra, the presenter
 * loads details for it, and setData fills the header and builds a two-tab pager for the same id.
 * The follow button passes that id back to the presenter. The tab strip and pager are wired both
 * ways, so tapping a tab moves the pager and swiping moves the tab indicator.
 */
package com.calsatro.ui.account.user;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.binaryfork.spanny.Spanny;
import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.calsatro.R;
import com.calsatro.cloud.mvpkit.frescoKit.MySimpleDraweeView;
import com.calsatro.cloud.mvpkit.nucleus5.factory.RequiresPresenter;
import com.calsatro.cloud.mvpkit.widget.tablayout.SlidingTabLayout;
import com.calsatro.cloud.mvpkit.widget.tablayout.listener.OnTabSelectListener;
import com.calsatro.model.MyInfo;
import com.calsatro.ui.account.presenters.UserPresenter;
import com.calsatro.ui.base.BaseActivity;
import com.calsatro.view.CustomVerticalCenterSpan;

@RequiresPresenter(UserPresenter.class)
public class UserActivity extends BaseActivity<UserPresenter> {

    @BindView(R.id.ivAvatar)
    MySimpleDraweeView ivAvatar;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvRank)
    TextView tvRank;
    @BindView(R.id.tvFollow)
    TextView tvFollow;
    @BindView(R.id.tvFans)
    TextView tvFans;
    @BindView(R.id.tvSign)
    TextView tvSign;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.tvFocus)
    SuperTextView tvFocus;

    private UserTabAdapter mAdapter;
    /**
     * Read once in initContentView and reused by the detail request, the tab adapter and the
     * follow request; it is null when the intent lacks the extra.
     */
    private String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user);
        initContentView();
    }

    private void initContentView() {
        // The status bar is made translucent only on API 19 and up; the tint manager then paints
        // the status and navigation bar areas with the transparent colour.
        if (Build.VERSION.SDK_INT >= 19) {
            setTranslucentStatus(true);
        }
        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintResource(R.color.transparent); //通知栏所需颜色
        tintManager.setNavigationBarTintEnabled(true);

        // The id must be read before the detail request below, which uses it.
        userId = getIntent().getStringExtra("id");
        getPresenter().getUserDetail(userId);
    }

    public void setData(MyInfo myInfo) {
        ivAvatar.setRoundAvatarUrl(myInfo.getAvatarImage(), 75);
        tvName.setText(myInfo.getNickName());
        Spanny spanny = new Spanny("LV ", new ForegroundColorSpan(ContextCompat.getColor(this, R.color.grey_a9)));
        // A level string of exactly "0" gets the member label; any other value gets the expert
        // label, drawn in black at 15 dp after the grey "LV " prefix.
        spanny.append(myInfo.getLevel().equals("0") ? "会员" : "自驾达人", new ForegroundColorSpan(ContextCompat.getColor(this, R.color.black_default)), new AbsoluteSizeSpan(15, true));
        tvRank.setText(spanny);
        Spanny s2 = new Spanny("关注 ", new ForegroundColorSpan(ContextCompat.getColor(this, R.color.grey_a9)));
        // The follow count is appended as a string after its grey label, using the same red, size
        // 17 span as the fan count below.
        s2.append(String.valueOf(myInfo.getFocus()), new CustomVerticalCenterSpan(17, ContextCompat.getColor(this, R.color.red_fd)));
        tvFollow.setText(s2);
        Spanny s3 = new Spanny("粉丝 ", new ForegroundColorSpan(ContextCompat.getColor(this, R.color.grey_a9)));
        s3.append(String.valueOf(myInfo.getFans()), new CustomVerticalCenterSpan(17, ContextCompat.getColor(this, R.color.red_fd)));
        tvFans.setText(s3);
        tvSign.setText(myInfo.getSignText());
        // An isFocus value of 0 means the user is not followed yet; any other value shows the
        // followed label.
        tvFocus.setCenterString(myInfo.getIsFocus() == 0 ? "关注" : "已关注");
        // The adapter gets the same userId, so both tabs list content for the profile being shown.
        mAdapter = new UserTabAdapter(getSupportFragmentManager(), this, userId);
        viewPager.setAdapter(mAdapter);
        // Keeps up to two pages on each side of the current one alive, so both tabs stay created
        // while switching.
        viewPager.setOffscreenPageLimit(2);
        tabLayout.setViewPager(viewPager);
        // Tab taps move the pager, and the page listener below moves the tab indicator back,
        // keeping both in step whether the user taps or swipes.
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

    }

    @OnClick({R.id.ivBack, R.id.tvFocus})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvFocus:
                // The follow request uses the id from the intent, not anything loaded by setData.
                getPresenter().requestFocus(userId);
                break;
        }
    }
}

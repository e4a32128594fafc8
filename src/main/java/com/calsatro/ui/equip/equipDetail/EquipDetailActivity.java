/*
 * Shows the detail page for one equipment item in one of five modes chosen by the EXTRA_TYPE
 * extra, and lets the user share, contact the seller, buy or start a group purchase. onCreate
 * reads the id and type, then lays out the header, countdown and buttons for that type. onResume
 * asks the presenter for data while none is loaded, and setEquipDetailData then fills the banner,
 * tabs, prices and the inner list adapters from the returned EquipDetail. The buy and start-group
 * buttons open lazily built popups whose options are wired in getChildView. The countdown deadline
 * is kept in mCountdownEndMillis so onResume can restart the countdown after onStop halts it.
 */
package com.calsatro.ui.equip.equipDetail;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.binaryfork.spanny.Spanny;
import com.orhanobut.hawk.Hawk;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.calsatro.R;
import com.calsatro.cloud.mvpkit.frescoKit.MySimpleDraweeView;
import com.calsatro.cloud.mvpkit.nucleus5.factory.RequiresPresenter;
import com.calsatro.cloud.mvpkit.util.CommonUtils;
import com.calsatro.cloud.mvpkit.widget.countdownview.CountdownView;
import com.calsatro.cloud.mvpkit.widget.tablayout.SlidingTabLayout;
import com.calsatro.cloud.mvpkit.widget.tablayout.listener.OnTabSelectListener;
import com.calsatro.event.Events;
import com.calsatro.event.RxBus;
import com.calsatro.model.EquipDetail;
import com.calsatro.model.PermissinResult;
import com.calsatro.model.UserInfo;
import com.calsatro.ui.base.BaseActivity;
import com.calsatro.ui.base.BaseAdapter;
import com.calsatro.ui.base.dialog.GroupBuyDialogFragment;
import com.calsatro.ui.common.ShareBottomDialog;
import com.calsatro.utils.ActivityUtils;
import com.calsatro.utils.GlideImageLoader;
import com.calsatro.utils.PermissionsHelper;
import com.calsatro.utils.TimeUtils;
import com.calsatro.view.PullUpToLoadMore;
import com.calsatro.view.popup.CommonPopupWindow;

import io.reactivex.functions.Consumer;

import java.text.DecimalFormat;
import java.util.ArrayList;

@RequiresPresenter(EquipDetailPresenter.class)
public class EquipDetailActivity extends BaseActivity<EquipDetailPresenter> implements OnBannerListener, GroupBuyDialogFragment.GroupBuyDialogFragmentListener, CommonPopupWindow.ViewInterface {
    /**
     * Display modes carried in EXTRA_TYPE; a missing extra reads as 0, which is TYPE_NORMAL.
     */
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_GROUP = 1;
    public static final int TYPE_GROUP_SHARE = 2;
    public static final int TYPE_TIME_LIMIT = 3;
    public static final int TYPE_CUSTOMERIZED = 4;
    public static final String EXTRA_TYPE = "ExtraType";
    public static final String EXTRA_EQUIP_ID = "ExtraEquipId";
    @BindView(R.id.rlCountDown)
    RelativeLayout linCountDown;
    @BindView(R.id.linGroupBuy)
    LinearLayout linGroupBuy;
    @BindView(R.id.cvCountdown)
    CountdownView countdownView;
    @BindView(R.id.vpImage)
    protected Banner vpImage;
    @BindView(R.id.tvGroupBuyColor)
    TextView tvGroupBuyColor;
    @BindView(R.id.llFunctionBtn)
    LinearLayout llFunctionBtn;
    @BindView(R.id.tvBuyNow)
    TextView tvBuyNow;
    @BindView(R.id.tvGroupBuyCreator)
    TextView tvGroupBuyCreator;
    @BindView(R.id.tvCustomerizedImg)
    TextView tvCustomerizedImg;
    @BindView(R.id.lvCustomizePreview)
    RecyclerView lvCustomizePreview;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tvContact)
    TextView tvContact;
    @BindView(R.id.tvStartGroup)
    TextView tvStartGroup;
    @BindView(R.id.tvBuy)
    TextView tvBuy;
    @BindView(R.id.llGroupBuy)
    protected LinearLayout llGroup;
    @BindView(R.id.llCustomize)
    protected LinearLayout llCustomize;
    @BindView(R.id.lvGroup)
    protected RecyclerView lvGroup;
    @BindView(R.id.lvCustomize)
    protected RecyclerView lvCustomize;
    @BindView(R.id.lvCustomizeContent)
    protected RecyclerView lvCustomizeContent;
    @BindView(R.id.tvDescription)
    protected TextView tvDescription;
    @BindView(R.id.tvName)
    protected TextView tvName;
    @BindView(R.id.tvSalePrice)
    protected TextView tvSalePrice;
    @BindView(R.id.tvPrice)
    protected TextView tvPrice;
    @BindView(R.id.ptlm)
    PullUpToLoadMore ptlm;
    @BindView(R.id.tvNumber)
    TextView tvNumber;
    @BindView(R.id.tvOrderNum)
    TextView tvOrderNum;
    @BindView(R.id.tvRemain)
    TextView tvRemain;
    @BindView(R.id.tvJoinCount)
    TextView tvJoinCount;
    @BindView(R.id.rlActivityCreator)
    RelativeLayout rlActivityCreator;
    @BindView(R.id.tvCustomizedCondition)
    TextView tvCustomerizedCondition;
    private CommonPopupWindow mBuyPpw;
    private CommonPopupWindow mGroupBuyPpw;
    private EquipDetailTabAdapter mAdapter;
    private int type;
    private String mId;
    /**
     * Null until setEquipDetailData runs; the share, popup and buy paths check it and do nothing
     * while it is null.
     */
    private EquipDetail mDetailData;
    private String mShareUrl;
    /**
     * Absolute wall-clock deadline in milliseconds, set in updateUI from getSeconds and read back
     * in onResume for every non-normal type except TYPE_GROUP.
     */
    private long mCountdownEndMillis;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableNavBar = true;
        setContentView(R.layout.activity_equip_detail);
        // Must run before initContentView, which branches on type; reversing them would lay out
        // every screen as TYPE_NORMAL.
        initData();

        initContentView();

    }


    /**
     * Without an intent, mId stays null and type stays 0, so the page behaves as a normal item.
     */
    private void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            mId = intent.getStringExtra(EXTRA_EQUIP_ID);
            type = intent.getIntExtra(EXTRA_TYPE, 0);
        }
    }

    /**
     * TYPE_GROUP, TYPE_GROUP_SHARE and TYPE_CUSTOMERIZED all fall to the last branch and load
     * through getClubEquipDetail.
     */
    private void requestData() {
        if (type == TYPE_NORMAL) {
            getPresenter().getEquipDetail(mId);
        } else if (type == TYPE_TIME_LIMIT) {
            getPresenter().getTimeLimitEquipDetail(mId);
        } else {
            getPresenter().getClubEquipDetail(mId);
        }

    }

    private void initContentView() {


        vpImage.isAutoPlay(false);
        topNavBarView.setRightImage(R.drawable.icon_share);
        topNavBarView.setRightImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sharing is ignored until the detail has loaded, because the share dialog is
                // built from mDetailData.
                if (mDetailData == null) {
                    return;
                }
                // share type codes: 106 time limit, 104 group buy, 105 customized, 103 normal
                ShareBottomDialog dialog;
                if (type == TYPE_TIME_LIMIT) {
                    dialog = ShareBottomDialog.newIns(mDetailData, 106);
                } else if (type == TYPE_GROUP || type == TYPE_GROUP_SHARE) {
                    dialog = ShareBottomDialog.newIns(mDetailData, 104);
                } else if (type == TYPE_CUSTOMERIZED) {
                    dialog = ShareBottomDialog.newIns(mDetailData, 105);
                } else {
                    dialog = ShareBottomDialog.newIns(mDetailData, 103);
                }
                dialog.show(getSupportFragmentManager());
            }
        });
        // Normal items hide both the countdown and the group-buy header. Time-limit items show the
        // countdown, hide the creator row and leave linGroupBuy at its layout default. Every other
        // type, including TYPE_CUSTOMERIZED, gets the group-buy title with both the countdown and
        // linGroupBuy visible.
        if (type == TYPE_NORMAL) {
            topNavBarView.setTitleText(getString(R.string.equip_detail));
            linCountDown.setVisibility(View.GONE);
            linGroupBuy.setVisibility(View.GONE);
        } else if (type == TYPE_TIME_LIMIT) {
            topNavBarView.setTitleText(getString(R.string.equip_detail_about_time_limit));
            linCountDown.setVisibility(View.VISIBLE);
            rlActivityCreator.setVisibility(View.GONE);
        } else {
            topNavBarView.setTitleText(getString(R.string.equip_detail_about_group_buy));
            linCountDown.setVisibility(View.VISIBLE);
            linGroupBuy.setVisibility(View.VISIBLE);
        }
        // Only normal items keep the contact, start-group and buy row; every other type shows a
        // single buy-now button, which goes to getOrderType.
        if (type != TYPE_NORMAL) {
            llFunctionBtn.setVisibility(View.GONE);
            tvBuyNow.setVisibility(View.VISIBLE);
        } else {
            llFunctionBtn.setVisibility(View.VISIBLE);
            tvBuyNow.setVisibility(View.GONE);
        }
        if (type == TYPE_GROUP || type == TYPE_GROUP_SHARE) {
            tvGroupBuyColor.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the colour label's space in the layout, so the rows
            // around it do not shift.
            tvGroupBuyColor.setVisibility(View.INVISIBLE);
        }
        if (type == TYPE_GROUP_SHARE) {
            // Opens before any data has loaded; the dialog's share callback reaches share(), which
            // returns early until mDetailData is set.
            mDialogFactory.showGroupBuyDialog(this);
        }


        // Listens for bus event 44 while this activity is alive. Only a PermissinResult with
        // result 801 opens the dial dialog, using the detail's phone or a fixed fallback number
        // when the phone is empty.
        RxBus.withActivity(this)
                .setEvent(44)
                .onNext(new Consumer<Events<?>>() {
                    @Override
                    public void accept(Events<?> events) throws Exception {
                        PermissinResult permissinResult = (PermissinResult) events.getContent();
                        switch (permissinResult.getResult()) {
                            case 801:
                                String phone = TextUtils.isEmpty(mDetailData.getPhone()) ? "05550000000" : mDetailData.getPhone();
                                call(phone);
                                break;
                            default:
                                break;
                        }
                    }
                })
                .onError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.d("TravelLineDetailActivit", throwable.toString());
                    }
                })
                .create();

        // Any bus event 67 closes this page.
        RxBus.withActivity(this)
                .setEvent(67)
                .onNext(new Consumer<Events<?>>() {
                    @Override
                    public void accept(Events<?> events) throws Exception {
                        finish();
                    }
                })
                .create();

    }


    /**
     * Stores the loaded detail and builds every data-driven view. No method in this class calls
     * it, so it is the only way loaded data enters the page. updateUI runs first because the
     * adapters below read mDetailData.
     */
    public void setEquipDetailData(EquipDetail data) {
        mDetailData = data;
        updateUI();


        mAdapter = new EquipDetailTabAdapter(getSupportFragmentManager(), this, data);
        viewPager.setAdapter(mAdapter);
        // Keeps up to three pages on each side of the current tab alive, so switching tabs does
        // not recreate their fragments.
        viewPager.setOffscreenPageLimit(3);
        tabLayout.setViewPager(viewPager);


        ArrayList<String> covers = new ArrayList<>();
        // Copies the image URLs in list order, so a banner position matches the same index in
        // getImage(). OnBannerClick relies on this.
        for (int i = 0; i < data.getImage().size(); i++) {
            covers.add(data.getImage().get(i).getImageUrl());
        }
        vpImage.setImages(covers)
                .setImageLoader(new GlideImageLoader())
                .setOnBannerListener(this)
                .start();

        // Together with the page listener below, this keeps tabs and pages in step both ways:
        // tapping a tab moves the pager, and swiping the pager moves the tab highlight.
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

    public void setShareUrl(String shareUrl) {
        this.mShareUrl = shareUrl;
    }

    /**
     * The dialog can only be closed with its button, which just dismisses it. The buy-now button
     * stays disabled.
     */
    private void showInfoDialog() {
        new MaterialDialog.Builder(this)
                .theme(Theme.LIGHT)
                .title("温馨提示")
                .canceledOnTouchOutside(false)
                .cancelable(false)
                .content(R.string.equip_activity_finish)
                .titleColor(ContextCompat.getColor(this, R.color.black_pure))
                .contentColor(ContextCompat.getColor(this, R.color.black_default))
                .positiveColor(ContextCompat.getColor(this, R.color.colorPrimary))
                .positiveText("确定")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    private void updateUI() {
        // Every non-normal type shows stock counts, the order count and a countdown. Normal items
        // skip this block entirely.
        if (type == TYPE_GROUP || type == TYPE_GROUP_SHARE || type == TYPE_TIME_LIMIT || type == TYPE_CUSTOMERIZED) {

            Spanny spanny;
            // Remaining stock is target minus sold. For example, a target of 50 with 48 sold
            // leaves 2. Zero or less disables buy-now and shows the sold-out notice.
            int leftNum = mDetailData.getNumber() - mDetailData.getEquipNum();

            spanny = new Spanny("目标数量:", new ForegroundColorSpan(ContextCompat.getColor(this, R.color.grey_66)))
                    .append(String.valueOf(mDetailData.getNumber()) + "件",
                            new ForegroundColorSpan(ContextCompat.getColor(this, R.color.blue_45)));
            tvNumber.setText(spanny);
            spanny = new Spanny("已售:", new ForegroundColorSpan(ContextCompat.getColor(this, R.color.grey_66)))
                    .append(String.valueOf(mDetailData.getEquipNum()) + "件",
                            new ForegroundColorSpan(ContextCompat.getColor(this, R.color.blue_45)));
            tvOrderNum.setText(spanny);
            spanny = new Spanny("剩余:", new ForegroundColorSpan(ContextCompat.getColor(this, R.color.grey_66)))
                    .append(String.valueOf(leftNum) + "件",
                            new ForegroundColorSpan(ContextCompat.getColor(this, R.color.blue_45)));
            tvRemain.setText(spanny);
            if (leftNum < 1) {
                tvBuyNow.setEnabled(false);
                showInfoDialog();
            }


            tvJoinCount.setText(mDetailData.getOrderedNum() + "人已下单");
            // getSeconds must be a decimal integer string, or Long.parseLong throws
            // NumberFormatException. The value is in seconds, so "90" becomes 90000 ms.
            long l = Long.parseLong(mDetailData.getSeconds()) * 1000;
            // Stored as an absolute time so that onResume can subtract the current time. With "90"
            // and a resume 30 s later, the countdown restarts at 60000 ms.
            mCountdownEndMillis = System.currentTimeMillis() + l;
            // A zero or negative duration freezes the countdown showing all zeros instead of
            // starting it.
            if (l > 0) {
                countdownView.start(l);
            } else {
                countdownView.stop();
                countdownView.allShowZero();
            }
            // An empty or null selected colour is shown as the default_value string.
            String color = TextUtils.isEmpty(mDetailData.getSelectColor()) ? getString(R.string.default_value) : mDetailData.getSelectColor();
            tvGroupBuyColor.setText(String.format(getString(R.string.select_color_text), color));
            tvGroupBuyCreator.setText(mDetailData.getCreator());
        }


        // The name is followed by two spaces, then one icon per flag equal to 1, in the order
        // customized, group buying, retail. Each ImageSpan replaces the single space it is
        // attached to.
        Spanny spanny = new Spanny(mDetailData.getName() + "  ");
        if (mDetailData.getIsCustomized() == 1) {
            spanny.append(" ", new ImageSpan(this, R.drawable.icon_customerized, ImageSpan.ALIGN_BASELINE));
        }
        if (mDetailData.getIsGroupBuying() == 1) {
            spanny.append(" ", new ImageSpan(this, R.drawable.icon_group_by, ImageSpan.ALIGN_BASELINE));
        }
        if (mDetailData.getIsRetail() == 1) {
            spanny.append(" ", new ImageSpan(this, R.drawable.icon_retail, ImageSpan.ALIGN_BASELINE));
        }
        tvName.setText(spanny);

        spanny = new Spanny(getString(R.string.price_old), new ForegroundColorSpan(ContextCompat.getColor(this, R.color.grey_66)))
                .append(String.format(getString(R.string.RMB), mDetailData.getPrice()),
                        new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_orange)));
        tvPrice.setText(spanny);
        // Adds strike-through to the paint flags already set.
        tvPrice.getPaint().setFlags(tvPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // The sale-price label depends on the page type: time-limit pages use the time-limit
        // wording, and all others use the retail wording.
        String saleTxt = type == TYPE_TIME_LIMIT ? getString(R.string.price_time_limit) : getString(R.string.price_retail);
        spanny = new Spanny(saleTxt, new ForegroundColorSpan(ContextCompat.getColor(this, R.color.grey_66)))
                .append(String.format(getString(R.string.RMB), mDetailData.getDiscountPrice()),
                        new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_orange)));
        tvSalePrice.setText(spanny);
        tvDescription.setText(mDetailData.getEquipIntroduce());


        // The group tier list is hidden when the flag is 0 or the list is null or empty. Any other
        // flag value with a non-empty list shows it.
        if (mDetailData.getIsGroupBuying() == 0 || mDetailData.getGroupBuying() == null || mDetailData.getGroupBuying().size() == 0) {
            llGroup.setVisibility(View.GONE);
        } else {
            llGroup.setVisibility(View.VISIBLE);
            GroupAdapter adapter = new GroupAdapter(this);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setSmoothScrollbarEnabled(true);
            layoutManager.setAutoMeasureEnabled(true);
            // Turning off nested scrolling stops the list from scrolling on its own inside the
            // enclosing scroll container. Auto-measure lets the layout manager give it the height
            // of all its rows.
            lvGroup.setHasFixedSize(true);
            lvGroup.setMotionEventSplittingEnabled(false);
            lvGroup.setNestedScrollingEnabled(false);
            lvGroup.setLayoutManager(layoutManager);
            lvGroup.setAdapter(adapter);
            adapter.setData(mDetailData.getGroupBuying());
        }

        // The customized section is shown on the same terms as the group list, but using the
        // customized flag and the customized tier list. It carries three lists: tiers, numbered
        // terms, and optional preview images.
        if (mDetailData.getIsCustomized() == 0 || mDetailData.getCustomizedGroupBuying() == null || mDetailData.getCustomizedGroupBuying().size() == 0) {
            llCustomize.setVisibility(View.GONE);
        } else {
            llCustomize.setVisibility(View.VISIBLE);
            CustomizeAdapter adapter = new CustomizeAdapter(this);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setSmoothScrollbarEnabled(true);
            layoutManager.setAutoMeasureEnabled(true);
            lvCustomize.setHasFixedSize(true);
            lvCustomize.setMotionEventSplittingEnabled(false);
            lvCustomize.setNestedScrollingEnabled(false);
            lvCustomize.setLayoutManager(layoutManager);
            lvCustomize.setAdapter(adapter);
            adapter.setData(mDetailData.getCustomizedGroupBuying());


            CustomizeContentAdapter contentAdapter = new CustomizeContentAdapter(this);
            LinearLayoutManager contentManager = new LinearLayoutManager(this);
            contentManager.setSmoothScrollbarEnabled(true);
            contentManager.setAutoMeasureEnabled(true);
            lvCustomizeContent.setHasFixedSize(true);
            lvCustomizeContent.setMotionEventSplittingEnabled(false);
            lvCustomizeContent.setNestedScrollingEnabled(false);
            lvCustomizeContent.setLayoutManager(contentManager);
            lvCustomizeContent.setAdapter(contentAdapter);
            contentAdapter.setData(mDetailData.getCustomizedDetail());


            // The preview heading and list appear only when the detail has at least one impression
            // drawing. They are never shown for items that are not customized.
            if (mDetailData.getImpressionDrawing() == null || mDetailData.getImpressionDrawing().size() <= 0) {
                tvCustomerizedImg.setVisibility(View.GONE);
                lvCustomizePreview.setVisibility(View.GONE);
            } else {
                tvCustomerizedImg.setVisibility(View.VISIBLE);
                lvCustomizePreview.setVisibility(View.VISIBLE);

                PreviewAdapter previewAdapter = new PreviewAdapter(this);
                LinearLayoutManager previewManager = new LinearLayoutManager(this);
                previewManager.setSmoothScrollbarEnabled(true);
                previewManager.setAutoMeasureEnabled(true);
                lvCustomizePreview.setHasFixedSize(true);
                lvCustomizePreview.setMotionEventSplittingEnabled(false);
                lvCustomizePreview.setNestedScrollingEnabled(false);
                lvCustomizePreview.setLayoutManager(previewManager);
                lvCustomizePreview.setAdapter(previewAdapter);
                previewAdapter.setData(mDetailData.getImpressionDrawing());
            }


        }


    }


    /**
     * Closes the buy popup first so at most one popup is open. The width grows by 100 dp for each
     * enabled option, so group plus customized gives 200 dp, and neither leaves it at 0.
     */
    private void showGroupBuyPpw() {
        if (mDetailData == null) {
            return;
        }
        if (mBuyPpw != null && mBuyPpw.isShowing()) {
            mBuyPpw.dismiss();
        }
        int width = 0;
        if (mDetailData.getIsGroupBuying() == 1) {
            width += CommonUtils.dp2px(100);
        }
        if (mDetailData.getIsCustomized() == 1) {
            width += CommonUtils.dp2px(100);
        }
        // Built once and reused, so its width and options reflect the flags at build time. onStop
        // clears it so the next show rebuilds it.
        if (mGroupBuyPpw == null) {
            mGroupBuyPpw = new CommonPopupWindow
                    .Builder(this)
                    .setView(R.layout.ppw_equip_group_buy)
                    .setWithAndHeight(width, CommonUtils.dp2px(40))
                    .setViewListener(this)
                    .create();

        }

        // The button toggles the popup.
        if (mGroupBuyPpw.isShowing()) {
            mGroupBuyPpw.dismiss();
        } else {
            // The x offset moves the popup left by half the difference between its width and the
            // button's width. For a 400 px popup over a 200 px button that is -100. The y offset
            // raises it by the button height plus 47 dp.
            mGroupBuyPpw.showAsDropDown(tvStartGroup, -(width - tvStartGroup.getWidth()) / 2, -CommonUtils.dp2px(47) - tvStartGroup.getMeasuredHeight());
        }

    }

    /**
     * Same as showGroupBuyPpw, but closes the group popup and adds a third 100 dp slot when retail
     * is enabled, up to 300 dp.
     */
    private void showBuyPpw() {
        if (mDetailData == null) {
            return;
        }
        if (mGroupBuyPpw != null && mGroupBuyPpw.isShowing()) {
            mGroupBuyPpw.dismiss();
        }
        int width = 0;
        if (mDetailData.getIsGroupBuying() == 1) {
            width += CommonUtils.dp2px(100);
        }
        if (mDetailData.getIsCustomized() == 1) {
            width += CommonUtils.dp2px(100);
        }
        if (mDetailData.getIsRetail() == 1) {
            width += CommonUtils.dp2px(100);
        }
        if (mBuyPpw == null) {
            mBuyPpw = new CommonPopupWindow
                    .Builder(this)
                    .setView(R.layout.ppw_equip_buy)
                    .setViewListener(this)
                    .setWithAndHeight(width, CommonUtils.dp2px(40))
                    .create();
        }

        if (mBuyPpw.isShowing()) {
            mBuyPpw.dismiss();
        } else {
            mBuyPpw.showAsDropDown(tvStartGroup, -(width - tvStartGroup.getWidth()) / 2, -CommonUtils.dp2px(47) - tvStartGroup.getMeasuredHeight());
        }

    }

    @Override
    public void OnBannerClick(int position) {
        ArrayList<String> images = new ArrayList<>();

        for (int i = 0; i < mDetailData.getImage().size(); i++) {
            images.add(mDetailData.getImage().get(i).getImageUrl());
        }
        ActivityUtils.gotoGlanceActivity(this, images, position);
    }

    @OnClick({R.id.tvContact, R.id.tvStartGroup, R.id.tvBuy, R.id.tvBuyNow})
    public void onViewClicked(View view) {
        UserInfo user = Hawk.get("user_info");
        switch (view.getId()) {
            case R.id.tvContact:
                // Asks for a permission with code 10005. The dial dialog itself opens from the
                // event-44 handler when a result of 801 arrives.
                PermissionsHelper.askPermission(this, 10005);
                break;
            case R.id.tvStartGroup:
                showGroupBuyPpw();
                break;
            case R.id.tvBuy:
                showBuyPpw();
                break;
            case R.id.tvBuyNow:
                if (mDetailData == null) {
                    break;
                }
                // The order type passed on is independent of the popup paths; those use fixed
                // values 1 and 2 or no type at all.
                int shareType = getOrderType();
                ActivityUtils.gotoEquipOrderActivity(this, mDetailData, shareType, mDetailData.getId());
                break;
        }
    }

    /**
     * Group and group share map to 1, customized to 2 (as EquipOrderActivity takes customisations)
     * and time limit to 4. Normal falls through to 3.
     */
    private int getOrderType() {
        int shareType = 3;
        if (type == EquipDetailActivity.TYPE_GROUP || type == EquipDetailActivity.TYPE_GROUP_SHARE) {
            shareType = 1;
        } else if (type == EquipDetailActivity.TYPE_TIME_LIMIT) {
            shareType = 4;
        } else if (type == EquipDetailActivity.TYPE_CUSTOMERIZED) {
            shareType = 2;
        }
        return shareType;
    }

    @Override
    public void share() {
        if (mDetailData == null) {
            return;
        }
        ShareBottomDialog dialog = ShareBottomDialog.newIns(mDetailData, 104, mDetailData.getId());
        dialog.show(getSupportFragmentManager());
    }

    @Override
    public void getChildView(View view, int layoutResId) {
        switch (layoutResId) {
            // Buy popup: group and customized open the equipment list in modes 1 and 2, and retail
            // goes straight to the order page without an order type.
            case R.layout.ppw_equip_buy:
                TextView tvGroupBuy = (TextView) view.findViewById(R.id.tvGroupBuy);
                TextView tvCustomerizedBuy = (TextView) view.findViewById(R.id.tvCustomerizedBuy);
                TextView tvBuyNow = (TextView) view.findViewById(R.id.tvBuyNow);
                tvGroupBuy.setVisibility(mDetailData.getIsGroupBuying() == 1 ? View.VISIBLE : View.GONE);
                tvCustomerizedBuy.setVisibility(mDetailData.getIsCustomized() == 1 ? View.VISIBLE : View.GONE);
                tvBuyNow.setVisibility(mDetailData.getIsRetail() == 1 ? View.VISIBLE : View.GONE);
                tvGroupBuy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mBuyPpw.dismiss();
                        ActivityUtils.gotoEquipListActivity(EquipDetailActivity.this, 1, mDetailData.getId());
                    }
                });
                tvCustomerizedBuy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mBuyPpw.dismiss();
                        ActivityUtils.gotoEquipListActivity(EquipDetailActivity.this, 2, mDetailData.getId());
                    }
                });
                tvBuyNow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mBuyPpw.dismiss();
                        ActivityUtils.gotoEquipOrderActivity(EquipDetailActivity.this, mDetailData);
                    }
                });
                break;
            // Start-group popup: both options open group editing, with 1 for group buying and 2
            // for customized.
            case R.layout.ppw_equip_group_buy:
                TextView tvGroup = (TextView) view.findViewById(R.id.tvGroupBuy);
                TextView tvCustomerized = (TextView) view.findViewById(R.id.tvCustomerizedBuy);
                tvGroup.setVisibility(mDetailData.getIsGroupBuying() == 1 ? View.VISIBLE : View.GONE);
                tvCustomerized.setVisibility(mDetailData.getIsCustomized() == 1 ? View.VISIBLE : View.GONE);
                tvGroup.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mGroupBuyPpw.dismiss();
                        ActivityUtils.gotoEditGroupActivity(EquipDetailActivity.this, mDetailData, 1);
                    }
                });
                tvCustomerized.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mGroupBuyPpw.dismiss();
                        ActivityUtils.gotoEditGroupActivity(EquipDetailActivity.this, mDetailData, 2);
                    }
                });
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Non-normal types restart the countdown on each resume, since onStop halts it. TYPE_GROUP
        // counts to the end time; the others to the deadline taken from getSeconds in updateUI.
        if (type != TYPE_NORMAL && mDetailData != null) {
            long remain = (type == TYPE_GROUP ? TimeUtils.date2TimeStamp(mDetailData.getEndTime()) : mCountdownEndMillis)
                    - System.currentTimeMillis();
            if (remain > 0) {
                countdownView.start(remain);
            } else {
                countdownView.stop();
                countdownView.allShowZero();
            }
        }
        // Data is requested only while none is loaded, so returning to this page does not fetch
        // again.
        if (mDetailData == null) {
            requestData();
        }
    }

    @Override
    public void onStop() {
        if (mGroupBuyPpw != null && mGroupBuyPpw.isShowing()) {
            mGroupBuyPpw.dismiss();
        }
        // Cleared after dismissing so the next tap rebuilds the popup against current data; the
        // same is done for mBuyPpw below.
        mGroupBuyPpw = null;
        if (mBuyPpw != null && mBuyPpw.isShowing()) {
            mBuyPpw.dismiss();
        }
        mBuyPpw = null;
        super.onStop();
        // Stops the countdown while hidden. onResume restarts it.
        if (countdownView != null) {
            countdownView.stop();
        }


    }

    @SuppressLint("MissingPermission")
    public void call(String phone) {
        new MaterialDialog.Builder(this)
                .theme(Theme.LIGHT)
                .title(getString(R.string.equip_detail_contact))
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
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + dialog.getContentView().getText()));
                        startActivity(intent);
                    }
                })
                .show();
    }

    /**
     * Lists customized price tiers: the minimum quantity, the discount, and a unit price derived
     * from the item's list price.
     */
    protected class CustomizeAdapter extends BaseAdapter<EquipDetail.CustomizedGroupBuyingBean> {
        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tvPrice)
            TextView tvPrice;
            @BindView(R.id.tvDiscount)
            TextView tvDiscount;
            @BindView(R.id.tvCount)
            TextView tvCount;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        CustomizeAdapter(Activity context) {
            super(context);
        }

        @Override
        protected RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_equip_detail_group, parent, false);
            return new ViewHolder(v);
        }

        @Override
        protected void onBindContentViewHolder(RecyclerView.ViewHolder holder, int position) {
            EquipDetail.CustomizedGroupBuyingBean itemEntity = mDataList.get(position);
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.tvCount.setText("数量：" + itemEntity.getFirstNum() + "件起");
            viewHolder.tvDiscount.setText(itemEntity.getDiscount() + "折");

            // The discount is out of 10. A price of "200" with discount "8.5" gives 200 × 8.5 / 10
            // = 170, which is passed to doubleKeep2 before the "¥" and "/件" are added. Both
            // strings must parse as numbers.
            viewHolder.tvPrice.setText("¥" + CommonUtils.doubleKeep2(Double.parseDouble(mDetailData.getPrice()) * Float.valueOf(itemEntity.getDiscount()) / 10.0) + "/件");
        }

        @Override
        public long getContentItemId(int position) {
            return 0;
        }
    }

    /**
     * Numbered list of customization terms. Each row shows its 1-based position beside the content
     * text, so the first item reads "1".
     */
    protected class CustomizeContentAdapter extends BaseAdapter<EquipDetail.CustomizedDetailBean> {
        CustomizeContentAdapter(Activity context) {
            super(context);
        }

        @Override
        protected RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_equip_custom_content, parent, false);
            return new ViewHolder(v);
        }

        @Override
        protected void onBindContentViewHolder(RecyclerView.ViewHolder holder, int position) {
            EquipDetail.CustomizedDetailBean itemEntity = mDataList.get(position);
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.tvIndex.setText(String.valueOf(position + 1));
            viewHolder.tvContent.setText(itemEntity.getContent());
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public long getContentItemId(int position) {
            return 0;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tvIndex)
            TextView tvIndex;
            @BindView(R.id.tvContent)
            TextView tvContent;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }


    /**
     * Lists group-buy price tiers in the same shape as CustomizeAdapter, using the same row
     * layout.
     */
    protected class GroupAdapter extends BaseAdapter<EquipDetail.GroupBuyingBean> {
        /**
         * Always prints two decimals, so 170 becomes "170.00" and 85.5 becomes "85.50".
         */
        DecimalFormat df1 = new DecimalFormat("0.00");

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tvPrice)
            TextView tvPrice;
            @BindView(R.id.tvDiscount)
            TextView tvDiscount;
            @BindView(R.id.tvCount)
            TextView tvCount;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        GroupAdapter(Activity context) {
            super(context);
        }

        @Override
        protected RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_equip_detail_group, parent, false);
            return new ViewHolder(v);
        }

        @Override
        protected void onBindContentViewHolder(RecyclerView.ViewHolder holder, int position) {
            ViewHolder viewHolder = (ViewHolder) holder;
            EquipDetail.GroupBuyingBean itemEntity = mDataList.get(position);
            viewHolder.tvCount.setText("数量：" + itemEntity.getFirstNum() + "件起");
            viewHolder.tvDiscount.setText(itemEntity.getDiscount() + "折");
            Log.d("GroupAdapter", "mDetailData.getPrice():" + mDetailData.getPrice());
            Log.d("GroupAdapter", itemEntity.getDiscount());

            // Unit price is list price × discount / 10. "200" at "9" gives 180, shown as
            // "¥180.00/件". A null or non-numeric price or discount throws during parsing.
            viewHolder.tvPrice.setText("¥" + df1.format(Double.parseDouble(mDetailData.getPrice()) * Double.parseDouble(itemEntity.getDiscount()) / 10) + "/件");
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public long getContentItemId(int position) {
            return 0;
        }
    }

    /**
     * Shows the customized preview images, loading each impression drawing's URL into its row's
     * image view.
     */
    protected class PreviewAdapter extends BaseAdapter<EquipDetail.ImageIntroduceBean> {
        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tvDescription)
            TextView tvDescription;
            @BindView(R.id.ivImage)
            MySimpleDraweeView ivImage;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        public PreviewAdapter(Activity context) {
            super(context);
        }

        @Override
        protected RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_equip_detail, parent, false);
            return new ViewHolder(v);
        }

        @Override
        protected void onBindContentViewHolder(RecyclerView.ViewHolder holder, int position) {
            ViewHolder viewHolder = (ViewHolder) holder;
            EquipDetail.ImageIntroduceBean itemEntity = mDataList.get(position);
            viewHolder.ivImage.setWrapContentUrl(itemEntity.getImageUrl(), 250, true);
        }

        @Override
        public long getContentItemId(int position) {
            return 0;
        }
    }
}

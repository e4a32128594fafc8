/*
 * Shows the summary tab of a travel line, filled from a LineDetail handed in as a serialized
 * fragment argument. initContentView writes that line into text, cost, tag, image-list and WebView
 * introduction views. It also subscribes to two RxBus events: a location result that stops
 * positioning and opens navigation to the meeting point, and a sign-up request that is allowed
 * only before the meeting time. Taps open a gallery, a share dialog or a club page, send star or
 * unstar requests through the presenter, or start the location service. The isNavi flag ties a
 * locate tap to the next location event, and mStarTarget ties a star tap to focusResult.
 */
package com.calsatro.ui.travelLineDetail;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.navi.BaiduMapAppNotSupportNaviException;
import com.baidu.mapapi.navi.BaiduMapNavigation;
import com.baidu.mapapi.navi.NaviParaOption;
import com.flyco.roundview.RoundTextView;
import com.calsatro.BaseApp;
import com.calsatro.R;
import com.calsatro.cloud.mvpkit.frescoKit.MySimpleDraweeView;
import com.calsatro.cloud.mvpkit.nucleus5.factory.RequiresPresenter;
import com.calsatro.cloud.mvpkit.util.CommonUtils;
import com.calsatro.cloud.mvpkit.widget.countdownview.CountdownView;
import com.calsatro.event.Events;
import com.calsatro.event.RxBus;
import com.calsatro.model.LineDetail;
import com.calsatro.ui.base.BaseFragment;
import com.calsatro.ui.common.ShareBottomDialog;
import com.calsatro.ui.travelLineDetail.presenter.TotalPresenter;
import com.calsatro.utils.ActivityUtils;
import com.calsatro.utils.LocationService;
import com.calsatro.utils.MyLocationListener;
import com.calsatro.utils.TimeUtils;

import io.reactivex.functions.Consumer;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

/**
 * The presenter annotation supplies the TotalPresenter that getPresenter() returns for the star
 * and unstar requests in onViewClicked.
 */
@RequiresPresenter(TotalPresenter.class)
public class TotalFragment extends BaseFragment<TotalPresenter> {
    /**
     * Set once in initContentView from the arguments; afterwards only its star flag changes, in
     * focusResult.
     */
    private LineDetail lineDetail;

    @BindView(R.id.tvViewCount)
    TextView tvViewCount;
    @BindView(R.id.tvStarCount)
    TextView tvStarCount;
    @BindView(R.id.tvPicCount)
    SuperTextView tvPicCount;
    @BindView(R.id.ivFocus)
    ImageView ivFocus;
    @BindView(R.id.rtvCode)
    RoundTextView rtvCode;

    @BindView(R.id.ivCover)
    MySimpleDraweeView ivCover;
    @BindView(R.id.ivAvatar)
    MySimpleDraweeView ivAvatar;

    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvDepart)
    TextView tvDepart;
    @BindView(R.id.tvDismiss)
    TextView tvDismiss;

    @BindView(R.id.tvTicketCost)
    TextView tvTicketCost;
    @BindView(R.id.tvHotelCost)
    TextView tvHotelCost;
    @BindView(R.id.tvFoodCost)
    TextView tvFoodCost;
    @BindView(R.id.tvProductCost)
    TextView tvProductCost;
    @BindView(R.id.tvKM)
    TextView tvKM;

    @BindView(R.id.tvKms)
    TextView tvKms;
    @BindView(R.id.tvHouseKeeperFee)
    TextView tvHouseKeeperFee;
    @BindView(R.id.tvLeader)
    TextView tvLeader;
    @BindView(R.id.tvDays)
    TextView tvDays;
    @BindView(R.id.tvDateRange)
    TextView tvDateRange;

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.tvAverageFee)
    TextView tvAverageFee;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.tvDuration)
    TextView tvDuration;
    @BindView(R.id.linTag)
    LinearLayout linTag;
    @BindView(R.id.tvAcceptNum)
    TextView tvAcceptNum;
    @BindView(R.id.tvJoinNum)
    TextView tvJoinNum;
    @BindView(R.id.tvOverTime)
    TextView tvOverTime;
    @BindView(R.id.linCountDown)
    LinearLayout linCountDown;
    @BindView(R.id.cvCountdown)
    CountdownView countdownView;
    /**
     * Filled only when the line's isHtml value is not 1; otherwise the list stays empty.
     */
    private ImageAdapter mAdapter;
    @BindView(R.id.rvImage)
    RecyclerView rvImage;

    private LocationService locationService;
    /**
     * The same listener instance is registered on a locate tap and unregistered when a location
     * arrives or the fragment is destroyed, so both calls must use this one object.
     */
    private BDAbstractLocationListener mListener = new MyLocationListener();
    /**
     * True from a locate tap until navigation is attempted; startNavi does nothing while it is
     * false, and onDestroy uses it to stop a location request that is still pending.
     */
    private boolean isNavi = false;
    /**
     * The star state a tap asked for, 1 to star and 0 to unstar, kept so focusResult knows which
     * outcome to apply.
     */
    private int mStarTarget;

    Mobile mobile = new Mobile();

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_travel_line_detail_total, container, false);
    }

    @Override
    protected void initContentView() {
        // Relies on newIns having stored the line under "lineDetail"; without that argument every
        // read below fails on null.
        lineDetail = (LineDetail) getArguments().getSerializable("lineDetail");
        ivCover.setDraweeViewUrl(lineDetail.getCoverImage(), true,300);
        // Type 0 is a club line (see the tap handler), so the club's avatar and name are shown;
        // any other type shows the person's.
        ivAvatar.setRoundAvatarUrl(lineDetail.getType() == 0 ? lineDetail.getClubAvatar() : lineDetail.getAvatarImage());
        tvName.setText(lineDetail.getType() == 0 ? lineDetail.getClubName() : lineDetail.getNickName());
        tvDepart.setText(lineDetail.getMeetingAddress());
        tvDismiss.setText(lineDetail.getDissolutionAddress());

        tvTicketCost.setText(String.format(getString(R.string.average_RMB), CommonUtils.doubleTrans2Int(lineDetail.getViewspotFee())));
        tvHotelCost.setText(String.format(getString(R.string.average_RMB), CommonUtils.doubleTrans2Int(lineDetail.getHotelFee())));
        tvFoodCost.setText(String.format(getString(R.string.average_RMB), CommonUtils.doubleTrans2Int(lineDetail.getRestaurantFee())));
        tvProductCost.setText(String.format(getString(R.string.average_RMB), CommonUtils.doubleTrans2Int(lineDetail.getItemFee())));
        // The same total distance is written into both tvKM and tvKms.
        tvKM.setText(String.format(getString(R.string.KM), CommonUtils.doubleTrans2Int(lineDetail.getTotalDistence())));

        tvKms.setText(String.format(getString(R.string.KM), CommonUtils.doubleTrans2Int(lineDetail.getTotalDistence())));
        tvHouseKeeperFee.setText(String.format(getString(R.string.averagefee_rmb_day), CommonUtils.doubleTrans2Int(lineDetail.getHousekeeperFee())));
        tvLeader.setText(lineDetail.getLeader());
        tvDays.setText(String.valueOf(lineDetail.getDays()));
        // substring(0, 10) keeps only the yyyy-MM-dd part of a "yyyy-MM-dd HH:mm:ss" time, so both
        // times must be at least ten characters long.
        tvDateRange.setText(String.format(getString(R.string.detail_date_range),
                lineDetail.getStartTime().substring(0, 10),
                lineDetail.getEndTime().substring(0, 10)));

        tvViewCount.setText(CommonUtils.getQty(lineDetail.getViewQty()));
        tvStarCount.setText(String.valueOf(lineDetail.getStarQty()));
        tvPicCount.setCenterString(String.format(getString(R.string.pic_count), lineDetail.getImageList().size()));

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy年MM月dd日  HH:mm", Locale.CHINA);
        try {
            // The meeting time is parsed with the full date-time pattern and reformatted into the
            // Chinese date pattern without seconds; if parsing fails, the trace is printed and
            // tvDate keeps its layout text.
            tvDate.setText(sdf1.format(sdf.parse(lineDetail.getMeetingTime())));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        tvAverageFee.setText(String.format(getString(R.string.averagefee), CommonUtils.doubleTrans2Int(lineDetail.getTotalFee())));
        webView.getSettings().setJavaScriptEnabled(true);
        //自适应屏幕
        String string = "<style type=\"text/css\"> img {width:100%;height:auto;margin-top:15px;}body {}</style>";
        // The introduction HTML is wrapped in a style block that stretches every image to full
        // width with proportional height.
        String introduce = "<html><header>" + string + "</header>" + lineDetail.getIntroduce() + "</html>";
        webView.setWebViewClient(webViewClient);
        webView.loadDataWithBaseURL(null, introduce, "text/html", "UTF-8", null);
        // SINGLE_COLUMN asks the WebView to fit content to the screen width, matching the image
        // style above.
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        tvTitle.setText(lineDetail.getTitle());
        tvDuration.setText(lineDetail.getDayDuration());
        // Adds one styled tag view per tag string, in list order, after the views already in
        // linTag.
        for (int i = 0; i < lineDetail.getTag().size(); i++) {
            linTag.addView(createTag(lineDetail.getTag().get(i)));
        }
        tvAcceptNum.setText(String.valueOf(lineDetail.getAcceptQty()));
        tvJoinNum.setText(String.valueOf(lineDetail.getJoinQty()));

        mAdapter = new ImageAdapter(getActivity());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        // Auto-measure and disabled nested scrolling let the image list grow to its content and
        // scroll with the page rather than on its own.
        rvImage.setHasFixedSize(true);
        rvImage.setMotionEventSplittingEnabled(false);
        rvImage.setNestedScrollingEnabled(false);
        rvImage.setLayoutManager(linearLayoutManager);
        rvImage.setAdapter(mAdapter);
        // When isHtml is 1 the images are not listed, though tvPicCount still shows their count.
        if (lineDetail.getIsHtml() != 1) {
            mAdapter.setData(lineDetail.getImageList());
        }
        // isStar 0 shows the empty star; any other value shows the full star.
        ivFocus.setImageResource(lineDetail.getIsStar() == 0 ? R.drawable.icon_star : R.drawable.icon_star_full);
        rtvCode.setText(String.format(getString(R.string.identification_code), lineDetail.getGuid()));

        //收到定位结果后开始导航
        RxBus.withFragment(this).setEvent(38)
                .onNext(new Consumer<Events<?>>() {
                    @Override
                    public void accept(Events<?> events) throws Exception {
                        // The location service is unregistered and stopped before navigation, so
                        // later location updates do not open navigation again.
                        BDLocation location = (BDLocation) events.getContent();
                        locationService.unregisterListener(mListener);    //注销掉监听
                        locationService.stop();   //停止定位服务
                        startNavi(location);
                    }
                }).create();
        //报名:集合时间未到才可进入报名页
        RxBus.withFragment(this).setEvent(72)
                .onNext(new Consumer<Events<?>>() {
                    @Override
                    public void accept(Events<?> events) throws Exception {
                        String id = (String) events.getContent();
                        // A positive difference means the meeting time is still ahead; only then
                        // is the apply page opened with the event's id.
                        if ((TimeUtils.date2TimeStamp(lineDetail.getMeetingTime()) - System.currentTimeMillis()) > 0) {
                            ActivityUtils.gotoApplyActivity(getActivity(), id);
                        } else {
                            Toast.makeText(getActivity(), "线路已结束,无法报名", Toast.LENGTH_SHORT).show();
                        }
                    }
                }).create();
    }

    /**
     * Stores the line in the argument bundle, which initContentView reads back under the same key.
     */
    public static TotalFragment newIns(LineDetail lineDetail) {
        TotalFragment totalFragment = new TotalFragment();
        Bundle arg = new Bundle();
        arg.putSerializable("lineDetail", lineDetail);
        totalFragment.setArguments(arg);
        return totalFragment;
    }

    private TextView createTag(String s) {
        // Each tag is 20dp high, sits 6dp to the right of the previous view and has 10dp padding
        // on both sides.
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, CommonUtils.dp2px(20));
        param.setMargins(CommonUtils.dp2px(6), 0, 0, 0);
        TextView tv = new TextView(getActivity());
        tv.setLayoutParams(param);
        tv.setTextColor(ContextCompat.getColor(getActivity(), R.color.grey_66));
        tv.setBackgroundResource(R.drawable.bg_tag_unselectde);
        tv.setPadding(CommonUtils.dp2px(10), 0, CommonUtils.dp2px(10), 0);
        tv.setText(s);
        tv.setTextSize(14);
        return tv;

    }

    @OnClick({R.id.ivCover, R.id.ivShare, R.id.linLeader, R.id.ivFocus, R.id.ivIntroduceLocate, R.id.ivDepart})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivCover:
                // Collects every image URL in list order and opens the gallery at index 0.
                ArrayList<String> url = new ArrayList<>();
                for (int i = 0; i < lineDetail.getImageList().size(); i++) {
                    url.add(lineDetail.getImageList().get(i).getImageUrl());
                }

                ActivityUtils.gotoGlanceActivity(getActivity(), url, 0);
                break;
            case R.id.ivShare:
                ShareBottomDialog dialog = ShareBottomDialog.newIns(lineDetail, 102);
                dialog.show(getChildFragmentManager());
                break;
            case R.id.linLeader:
                // Personal lines ignore the tap; only club lines open the club page.
                if (lineDetail.getType() == 0) {//0俱乐部,1个人
                    ActivityUtils.gotoClubDetailActivity(getActivity(), lineDetail.getClubId());
                }
                break;
            case R.id.ivFocus:
                // The target is the opposite of the current flag: isStar 0 gives target 1 and a
                // star request, isStar 1 gives target 0 and an unstar request.
                mStarTarget = lineDetail.getIsStar() == 0 ? 1 : 0;
                if (lineDetail.getIsStar() == 0) {
                    getPresenter().requestFocus(lineDetail.getId());
                } else {
                    getPresenter().requestCancelFocus(lineDetail.getId());
                }
                break;
            case R.id.ivIntroduceLocate:
            case R.id.ivDepart:
                // Both locate icons take this path; the service comes from the application object
                // and is kept in the field so the event handler and onDestroy can stop it.
                locationService = ((BaseApp) getActivity().getApplication()).locationService;
                locationService.unregisterListener(mListener);
                // Unregistering first keeps repeated taps from adding mListener to the service a
                // second time.
                locationService.registerListener(mListener);
                locationService.start();
                isNavi = true;
                break;
        }
    }

    public void focusResult() {
        // Applies the outcome chosen at tap time, so the local flag and icon change only here,
        // e.g. target 1 sets isStar to 1 and shows the full star.
        if (mStarTarget != 0) {
            Toast.makeText(getActivity(), "线路收藏成功", Toast.LENGTH_SHORT).show();
            lineDetail.setIsStar(1);
        } else {
            Toast.makeText(getActivity(), "取消收藏线路成功", Toast.LENGTH_SHORT).show();
            lineDetail.setIsStar(0);
        }
        ivFocus.setImageResource(lineDetail.getIsStar() == 0 ? R.drawable.icon_star : R.drawable.icon_star_full);
    }

    public void collectOK() {

    }

    //导航
    private void startNavi(BDLocation location) {
        // A location event that arrives without a preceding locate tap opens nothing.
        if (isNavi) {
            LatLng ptStart = new LatLng(location.getLatitude(), location.getLongitude());
            // The destination is the meeting address, not the dissolution address.
            LatLng ptEnd = new LatLng(lineDetail.getMeetingAddressLat(), lineDetail.getMeetingAddressLon());
            NaviParaOption para = new NaviParaOption().startPoint(ptStart).endPoint(ptEnd)
                    .startName("我的位置").endName(lineDetail.getMeetingAddress());
            try {
                BaiduMapNavigation.openBaiduMapNavi(para, getActivity());
            } catch (BaiduMapAppNotSupportNaviException e1) {
                e1.printStackTrace();
            }
            // Cleared after the attempt, so the next navigation needs another locate tap.
            isNavi = false;
        }
    }

    /**
     * JavaScript bridge whose method resizes the WebView to its content; the work is posted to the
     * view because WebView invokes JavascriptInterface methods off the UI thread, and measure(0,
     * 0) measures with unspecified size to get the full content height.
     */
    private class Mobile {
        @JavascriptInterface
        public void onGetWebContentHeight() {
            webView.post(() -> {
                webView.measure(0, 0);
                final int height = webView.getMeasuredHeight();
                ViewGroup.LayoutParams params = webView.getLayoutParams();
                params.height = height;
                webView.setLayoutParams(params);
            });

        }
    }

    /**
     * Setting any WebViewClient keeps pages the introduction navigates to inside this WebView
     * instead of handing them to another app.
     */
    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // The remaining time is recomputed on every resume, e.g. a meeting 90,000 ms ahead starts
        // a 90-second countdown; once it has passed, the countdown row is hidden and zeroed and
        // the ended text shown.
        if ((TimeUtils.date2TimeStamp(lineDetail.getMeetingTime()) - System.currentTimeMillis()) > 0) {
            countdownView.start(TimeUtils.date2TimeStamp(lineDetail.getMeetingTime()) - System.currentTimeMillis()); // 开始倒计时即可
            tvOverTime.setVisibility(View.GONE);
        } else {
            countdownView.stop();
            linCountDown.setVisibility(View.GONE);
            countdownView.allShowZero();
            tvOverTime.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops ticking while hidden; onResume restarts from a freshly computed remainder.
        countdownView.stop(); // 停止倒计时
    }

    @Override
    public void onDestroy() {
        // Only a locate tap still waiting for its location leaves the service running, so only
        // then is it stopped here.
        if (locationService != null && isNavi) {
            locationService.unregisterListener(mListener);
            locationService.stop();
            isNavi = false;
        }
        super.onDestroy();
    }

}

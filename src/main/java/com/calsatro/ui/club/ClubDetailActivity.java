/*
 * Shows one club's detail screen. It reads the club id from the launching intent, asks the
 * presenter for the club detail plus its underway and finished travel lines, and fills the views
 * as the presenter calls back setClubDetailData, setRecentLineData and setHistoryLineData. mDetail
 * holds the last delivered detail, and sharing, calling and navigation read it later. Dialing and
 * navigation each run in two steps through RxBus: a tap starts a permission request or a location
 * fix, and the matching bus event finishes the work. Both line tabs share one adapter on rvLine,
 * which swaps between recentList and histroyList.
 */
package com.calsatro.ui.club;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.allen.library.SuperTextView;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.navi.BaiduMapAppNotSupportNaviException;
import com.baidu.mapapi.navi.BaiduMapNavigation;
import com.baidu.mapapi.navi.NaviParaOption;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.calsatro.BaseApp;
import com.calsatro.R;
import com.calsatro.adapter.LineAdapter;
import com.calsatro.cloud.mvpkit.frescoKit.MySimpleDraweeView;
import com.calsatro.cloud.mvpkit.nucleus5.factory.RequiresPresenter;
import com.calsatro.event.Events;
import com.calsatro.event.RxBus;
import com.calsatro.model.ClubDetail;
import com.calsatro.model.LineEntity;
import com.calsatro.model.PermissinResult;
import com.calsatro.ui.account.collection.CollectionTabAdapter;
import com.calsatro.ui.base.BaseActivity;
import com.calsatro.ui.base.dialog.QrcodeDialogFragment;
import com.calsatro.ui.common.ShareBottomDialog;
import com.calsatro.ui.travelLineDetail.ImageAdapter;
import com.calsatro.utils.ActivityUtils;
import com.calsatro.utils.LocationService;
import com.calsatro.utils.MyLocationListener;
import com.calsatro.utils.PermissionsHelper;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

/**
 * Binds this screen to ClubDetailPresenter, the object getPresenter() returns here.
 */
@RequiresPresenter(ClubDetailPresenter.class)
public class ClubDetailActivity extends BaseActivity<ClubDetailPresenter> {
    /**
     * Intent key for the club id string; if the extra is absent, mClubId stays null and that null
     * goes to all three requests.
     */
    public static final String EXTRA_CLUB_ID = "ExtraClubId";

    @BindView(R.id.tvName)
    protected TextView tvName;
    @BindView(R.id.tvSign)
    protected TextView tvSign;
    @BindView(R.id.tvMemberCount)
    protected TextView tvMemberCount;
    @BindView(R.id.tvActiveCount)
    protected TextView tvActiveCount;
    @BindView(R.id.tvFocusCount)
    protected TextView tvFocusCount;
    @BindView(R.id.rvImage)
    protected RecyclerView rvImage;
    @BindView(R.id.rvLine)
    protected RecyclerView rvLine;
    @BindView(R.id.ivAvatar)
    protected MySimpleDraweeView ivAvatar;
    @BindView(R.id.tvFocus)
    SuperTextView tvFocus;
    @BindView(R.id.tvRecent)
    TextView tvRecent;
    @BindView(R.id.tvHistory)
    TextView tvHistory;

    @BindView(R.id.linEmptyLine)
    LinearLayout linEmptyLine;
    private LineAdapter recentAdapter;
    private CollectionTabAdapter mTabAdapter;

    private ImageAdapter mAdapter;
    private String mClubId;
    /**
     * Registered with the application's location service when the location icon is tapped, and
     * removed again when the event 38 handler runs or the screen is destroyed.
     */
    private BDAbstractLocationListener mListener = new MyLocationListener();
    /**
     * Starts as an empty ClubDetail so the phone handler, sharing and navigation have an object to
     * read before the detail request returns.
     */
    private ClubDetail mDetail = new ClubDetail();
    private LocationService locationService;
    /**
     * Stays -1 until a tab is tapped, then is 1 for recent and 2 for history; only the value 2 is
     * checked, in setHistoryLineData.
     */
    private int index = -1;
    /**
     * Underway lines from the presenter; reassigned to the delivered list, which may be null.
     */
    private List<LineEntity.ListEntity> recentList = new ArrayList<>();
    /**
     * Finished lines, stored here so the history tab can show them later.
     */
    private List<LineEntity.ListEntity> histroyList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_club_detail);

        // Must run before the requests below, because each one passes mClubId.
        initData();
        initContentView();
        // The three requests go out together and may come back in any order; setHistoryLineData
        // only stores the list unless the history tab is already showing.
        getPresenter().getClubList(mClubId);
        getPresenter().getRecentLine(mClubId);
        getPresenter().getHistoryLine(mClubId);
    }

    private void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            mClubId = intent.getStringExtra(EXTRA_CLUB_ID);
        }
    }

    private void initContentView() {
        // The translucent status bar is only set on KitKat and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(true);
        }

        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintResource(R.color.transparent);//通知栏所需颜色
        tintManager.setNavigationBarTintEnabled(true);


        // permission result: dial the club's phone number
        RxBus.withActivity(this)
                .setEvent(44)
                .onNext(new Consumer<Events<?>>() {
                    @Override
                    public void accept(Events<?> event) throws Exception {
                        // The event content is cast to PermissinResult. Only result 801 acts, and
                        // only when the club has a non-empty phone number, so an early result with
                        // the empty mDetail shows no dialog.
                        PermissinResult result = (PermissinResult) event.getContent();
                        switch (result.getResult()) {
                            case 801:
                                if (!TextUtils.isEmpty(mDetail.getTel())) {
                                    call(mDetail.getTel());
                                }
                                break;
                        }
                    }
                }).onError(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Log.d("TravelLineDetailActivit", throwable.toString());
            }
        }).create();
        // location received: stop locating and start navigation
        RxBus.withActivity(this)
                .setEvent(38)
                .onNext(new Consumer<Events<?>>() {
                    @Override
                    public void accept(Events<?> event) throws Exception {
                        // The content is cast to BDLocation. The listener is removed and the
                        // service stopped before navigating, so later fixes do not open navigation
                        // again.
                        BDLocation location = (BDLocation) event.getContent();
                        locationService.unregisterListener(mListener);
                        locationService.stop();
                        startNavi(location);
                    }
                }).create();
    }

    /**
     * Runs on each detail delivery. It stores the detail, refreshes the header texts, and builds a
     * fresh ImageAdapter and layout manager for rvImage.
     */
    public void setClubDetailData(ClubDetail clubDetail) {
        mDetail = clubDetail;
        updateUI();
        mAdapter = new ImageAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        // Fixed size, no split touches and no nested scrolling keep this list from scrolling on
        // its own.
        rvImage.setHasFixedSize(true);
        rvImage.setMotionEventSplittingEnabled(false);
        rvImage.setNestedScrollingEnabled(false);
        rvImage.setLayoutManager(linearLayoutManager);
        rvImage.setAdapter(mAdapter);
        mAdapter.setData(clubDetail.getImage());
        // An isFocus of 0 shows the follow label; any other value shows the followed label, and
        // the tvFocus click later reads that label back.
        tvFocus.setCenterString(clubDetail.getIsFocus() == 0 ? "关注" : "已关注");
    }

    private void updateUI() {
        ivAvatar.setRoundAvatarUrl(mDetail.getCoverImage(), 75);
        tvName.setText(mDetail.getName());
        tvSign.setText(mDetail.getSignText());
        // Each count is appended to its label, e.g. a member number of 12 shows "会员数量：12".
        tvMemberCount.setText("会员数量：" + mDetail.getMemberNum());
        tvActiveCount.setText("活跃度：" + mDetail.getActiveNum());
        tvFocusCount.setText("关注：" + mDetail.getFocusNum());
    }

    @OnClick({R.id.tvPhone, R.id.ivBack, R.id.ivShare,
            R.id.tvFocus, R.id.ivQrCode, R.id.ivLocation, R.id.tvRecent, R.id.tvHistory})
    public void onViewClicked(View view) {
        // Every click on the listed ids goes through this one switch.
        switch (view.getId()) {
            case R.id.tvPhone:
                // Starts the permission request; the result comes back as bus event 44, whose
                // handler opens the call dialog.
                PermissionsHelper.askPermission(this, 10005);
                break;
            case R.id.ivBack:
                finish();
                break;
            case R.id.ivShare: {
                ShareBottomDialog dialog = ShareBottomDialog.newIns(mDetail, 100);
                dialog.show(getSupportFragmentManager());
                break;
            }
            case R.id.ivQrCode: {
                // The cache makes getDrawingCache return the avatar bitmap for the QR dialog;
                // onDestroy turns it off again.
                ivAvatar.setDrawingCacheEnabled(true);
                mDialogFactory.showQrcodeDialog("https://www.clubshare.example/html/share/clubDetail.html?id=" + mClubId,
                        ivAvatar.getDrawingCache(), new QrcodeDialogFragment.QrcodeDialogFragmentListener() {
                    @Override
                    public void downloadNow(Bitmap bitmap) {
                        // Saves the bitmap as a JPEG in a folder under external storage, creating
                        // the folder first if it is missing.
                        File appDir = new File(Environment.getExternalStorageDirectory(), "ZJY");
                        if (!appDir.exists()) {
                            appDir.mkdir();
                        }
                        // The name is the current time in milliseconds, e.g. 1234 gives
                        // "1234.jpg".
                        String fileName = System.currentTimeMillis() + ".jpg";
                        File file = new File(appDir, fileName);
                        PictureFileUtils.saveBitmapFile(bitmap, file);
                        try {
                            // If this throws FileNotFoundException, only the trace is printed; the
                            // scan broadcast and the toast below still run.
                            MediaStore.Images.Media.insertImage(getContentResolver(), file.getAbsolutePath(), fileName, "");
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                        // 最后通知图库更新
                        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                        Toast.makeText(ClubDetailActivity.this, String.format(getString(R.string.save_img_to), file.getAbsolutePath()), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onDialogClosed() {

                    }
                });
            }
            break;
            case R.id.ivLocation:
                // The service comes from the application object. Each tap registers mListener once
                // and starts locating again; the event 38 handler undoes both.
                locationService = ((BaseApp) getApplication()).locationService;
                locationService.unregisterListener(mListener);
                locationService.registerListener(mListener);
                locationService.start();
                break;
            case R.id.tvFocus:
                // The displayed label is the follow state. focusOK and cancleFocusOK set it after
                // the request succeeds, so a failed request leaves the label unchanged.
                if (tvFocus.getCenterTextView().getText().equals("关注")) {
                    getPresenter().requestFocus(mClubId);
                } else {
                    getPresenter().cancelFocus(mClubId);
                }
                break;
            case R.id.tvRecent:
                // Tab taps are ignored until setRecentLineData has created the shared adapter.
                if (recentAdapter == null) break;
                recentAdapter.setData(recentList);
                tvRecent.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
                tvHistory.setTextColor(ContextCompat.getColor(this, R.color.grey_66));
                index = 1;
                // The empty-state view shows when the selected list is null or has no items.
                linEmptyLine.setVisibility((recentList == null || recentList.size() == 0) ? View.VISIBLE : View.GONE);
                break;
            case R.id.tvHistory:
                if (recentAdapter == null) break;
                // Swaps the finished lines into the same adapter used for the underway lines.
                recentAdapter.setData(histroyList);
                tvRecent.setTextColor(ContextCompat.getColor(this, R.color.grey_66));
                tvHistory.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
                linEmptyLine.setVisibility((histroyList == null || histroyList.size() == 0) ? View.VISIBLE : View.GONE);
                index = 2;
                break;
        }
    }

    /**
     * Called by the presenter after the unfollow request succeeds. It restores the follow label
     * and sends bus event 9 with no content, as focusOK does.
     */
    public void cancleFocusOK() {
        tvFocus.setCenterString("关注");
        Toast.makeText(this, "取消关注成功", Toast.LENGTH_SHORT).show();
        RxBus.getInstance().send(9, null);
    }

    public void focusOK() {
        tvFocus.setCenterString("已关注");
        Toast.makeText(this, "关注成功", Toast.LENGTH_SHORT).show();
        RxBus.getInstance().send(9, null);
    }

    /**
     * Runs on each underway-line delivery. It builds a new adapter and layout manager, attaches
     * them to rvLine and shows this list, whichever tab was picked before.
     */
    public void setRecentLineData(List<LineEntity.ListEntity> list) {
        recentList = list;
        recentAdapter = new LineAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        rvLine.setHasFixedSize(true);
        rvLine.setMotionEventSplittingEnabled(false);
        rvLine.setNestedScrollingEnabled(false);
        rvLine.setLayoutManager(linearLayoutManager);
        rvLine.setAdapter(recentAdapter);
        recentAdapter.setData(list);
        linEmptyLine.setVisibility((list == null || list.size() == 0) ? View.VISIBLE : View.GONE);
        recentAdapter.setOnApplyClickListener(new LineAdapter.applyClickListener() {
            @Override
            public void onApplyClick(View view, int postion) {
                // The apply button's own text picks the target: "欣赏游记" opens the appreciation
                // share screen; any other text opens the apply screen. Both look up the line id by
                // position.
                if (((TextView) view).getText().equals("欣赏游记")) {
                    ActivityUtils.gotoAppreciateTravelShareActivity(ClubDetailActivity.this, recentAdapter.getItem(postion).getId());
                } else {
                    ActivityUtils.gotoApplyActivity(ClubDetailActivity.this, recentAdapter.getAllItems().get(postion).getId());
                }
            }
        });
        recentAdapter.setOnItemClickListener(new LineAdapter.itemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                // Row taps open the detail of the line at that position in whatever list the
                // adapter currently holds.
                ActivityUtils.gotoTravelLineDetailActivity(ClubDetailActivity.this, recentAdapter.getAllItems().get(postion).getId());
            }
        });

    }

    /**
     * Only stores the list unless the history tab is active. index becomes 2 only after a tap that
     * returns early when recentAdapter is null, so the adapter exists at that point.
     */
    public void setHistoryLineData(List<LineEntity.ListEntity> list) {
        histroyList = list;
        if (index == 2) {
            recentAdapter.setData(list);
        }
    }

    @SuppressLint("MissingPermission")
    public void call(String phone) {
        new MaterialDialog.Builder(this)
                .theme(Theme.LIGHT)
                .title("联系俱乐部")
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

                        // Reads the number back from the dialog's content view, so it dials
                        // exactly what was shown, e.g. "tel:12345"; ACTION_CALL places the call
                        // without another prompt.
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + dialog.getContentView().getText()));
                        startActivity(intent);
                    }
                })
                .show();
    }

    /**
     * 发起导航
     */
    private void startNavi(BDLocation location) {
        // The start point is the fresh fix and the end point is the club's coordinates from
        // mDetail.
        LatLng pt1 = new LatLng(location.getLatitude(), location.getLongitude());
        LatLng pt2 = new LatLng(mDetail.getLatitude(), mDetail.getLongitude());

        NaviParaOption para = new NaviParaOption()
                .startPoint(pt1).endPoint(pt2)
                .startName("我的位置").endName(mDetail.getName());

        try {
            // If the map app cannot navigate, the exception is only printed and the user sees
            // nothing.
            BaiduMapNavigation.openBaiduMapNavi(para, this);
        } catch (BaiduMapAppNotSupportNaviException e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns off the drawing cache enabled for the QR dialog and stops any pending locating.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ivAvatar.setDrawingCacheEnabled(false);
        // Null when the location icon was never tapped, since the service is fetched only on that
        // tap.
        if (locationService != null) {
            locationService.unregisterListener(mListener);
            locationService.stop();
        }
    }


}

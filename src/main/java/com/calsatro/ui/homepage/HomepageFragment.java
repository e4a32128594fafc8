/*
 * Runs the home screen: a swipe-to-refresh scroll view holds a banner carousel, a six-item menu
 * grid and three lists of travel lines, and the presenter is asked for banners, the unread count
 * and the lines. The presenter answers through setBannerData, setLineData and setUnreadMsg. RxBus
 * events bring in a chosen city, a location fix, user-info changes and a permission result.
 * currentLocation is the shared state: city picks and location fixes overwrite it, and line
 * requests, the "more" links, the club list and the menu all read it. Lines are never requested at
 * setup; they wait for a city event, a location fix or a pull-to-refresh.
 */
package com.calsatro.ui.homepage;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.allen.library.SuperButton;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.orhanobut.hawk.Hawk;
import com.youth.banner.listener.OnBannerListener;
import com.calsatro.R;
import com.calsatro.adapter.LineAdapter;
import com.calsatro.cloud.mvpkit.frescoKit.MySimpleDraweeView;
import com.calsatro.cloud.mvpkit.nucleus5.factory.RequiresPresenter;
import com.calsatro.event.Events;
import com.calsatro.event.RxBus;
import com.calsatro.model.AllTravelLine;
import com.calsatro.model.Banner;
import com.calsatro.model.PermissinResult;
import com.calsatro.model.Province;
import com.calsatro.model.UnreadMsg;
import com.calsatro.model.UserInfo;
import com.calsatro.ui.base.BaseFragment;
import com.calsatro.utils.ActivityUtils;
import com.calsatro.utils.GlideImageLoader;
import com.calsatro.utils.MyLocationListener;
import com.calsatro.utils.PermissionsHelper;
import com.calsatro.view.NoScrollGridView;
import com.calsatro.view.ObservableScrollView;
import com.calsatro.view.RatioRelativeLayout;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

/**
 * The annotation names HomePagePresenter as the presenter that getPresenter() returns. The
 * fragment is also the banner click listener, the refresh listener and the change-city callback
 * for the line adapters.
 */
@RequiresPresenter(HomePagePresenter.class)
public class HomepageFragment extends BaseFragment<HomePagePresenter> implements OnBannerListener,
    SwipeRefreshLayout.OnRefreshListener, LineAdapter.changeCityClickListener {

  @BindView(R.id.viewHead) protected View viewHead;
  @BindView(R.id.vpRecommend) protected com.youth.banner.Banner vpRecommend;
  @BindView(R.id.tvCity) protected TextView tvCity;
  /**
   * Its background starts fully transparent in initContentView and becomes opaque as svMain
   * scrolls.
   */
  @BindView(R.id.topBar) protected TopBar topBar;
  @BindView(R.id.rlRecommend) protected RatioRelativeLayout rlRecommend;
  @BindView(R.id.menuGrid) protected NoScrollGridView gvMenu;
  @BindView(R.id.rvClubLines) protected RecyclerView rvClubLines;
  @BindView(R.id.rvUserLines) protected RecyclerView rvUserLines;
  @BindView(R.id.rvCountryLines) protected RecyclerView rvCountryLines;
  /**
   * Unread-message badge; setUnreadMsg and clickMessageBtn toggle its visibility.
   */
  @BindView(R.id.tvMsgCount) SuperButton tvMsgCount;
  @BindView(R.id.svMain) protected ObservableScrollView svMain;
  @BindView(R.id.swipeRefreshLayout) SwipeRefreshLayout swipeRefreshLayout;
  /**
   * Shown only when a user-info event reports type 2; otherwise it is gone.
   */
  @BindView(R.id.rlShareLine) RelativeLayout rlShareLine;
  @BindView(R.id.ivShareLine) MySimpleDraweeView ivShareLine;

  /**
   * Each adapter is paired with its own layout manager, and the positions handed to its click
   * listeners index into that same adapter's getAllItems().
   */
  private LineAdapter clubAdapter;
  private LineAdapter expertAdapter;
  private LineAdapter nationAdapter;
  private LinearLayoutManager clubLayoutManager;
  private LinearLayoutManager expertLayoutManager;
  private LinearLayoutManager nationLayoutManager;

  /**
   * Starts as an empty entity, so any request made before a city event or location fix sends
   * whatever city code an unset CityEntity holds.
   */
  private Province.CityEntity currentLocation = new Province.CityEntity();

  /**
   * Stays null until permission result 801 arrives, which is why onDestroyView checks it before
   * releasing.
   */
  LocationClient mLocClient;
  private LocationClientOption mOption;
  /**
   * A single listener instance is kept so the same object that was registered can be unregistered
   * in onDestroyView.
   */
  private BDAbstractLocationListener mListener = new MyLocationListener();

  /**
   * Kept so OnBannerClick can map a carousel position back to the Banner it came from.
   */
  private ArrayList<Banner> banners;

  @Override protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    return inflater.inflate(R.layout.fragment_homepage, container, false);
  }

  /**
   * Setup order matters: the adapters and listeners must exist before the RxBus handlers and
   * presenter callbacks that fill them can run.
   */
  @Override protected void initContentView() {
    /**
     * 初始化各种属性,各种数据
     * */
    swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
    swipeRefreshLayout.setOnRefreshListener(this);
    MenuGridAdapter adapter = new MenuGridAdapter(getContext());
    gvMenu.setAdapter(adapter);

    clubAdapter = new LineAdapter(getActivity(), LineAdapter.TYPE_CLUB);
    clubLayoutManager = new LinearLayoutManager(getActivity());
    clubLayoutManager.setSmoothScrollbarEnabled(true);
    clubLayoutManager.setAutoMeasureEnabled(true);

    clubAdapter.setmChangeCityClickListener(this);
    // Nested scrolling is off and auto-measure is on, so each list lays out its full height and
    // scrolls with svMain instead of on its own.
    rvClubLines.setHasFixedSize(true);
    rvClubLines.setMotionEventSplittingEnabled(false);
    rvClubLines.setNestedScrollingEnabled(false);
    rvClubLines.setLayoutManager(clubLayoutManager);
    rvClubLines.setAdapter(clubAdapter);

    expertAdapter = new LineAdapter(getActivity(), LineAdapter.TYPE_EXPERT);
    expertLayoutManager = new LinearLayoutManager(getActivity());
    expertLayoutManager.setSmoothScrollbarEnabled(true);
    expertLayoutManager.setAutoMeasureEnabled(true);

    expertAdapter.setmChangeCityClickListener(this);
    rvUserLines.setHasFixedSize(true);
    rvUserLines.setMotionEventSplittingEnabled(false);
    rvUserLines.setNestedScrollingEnabled(false);
    rvUserLines.setLayoutManager(expertLayoutManager);
    rvUserLines.setAdapter(expertAdapter);

    nationAdapter = new LineAdapter(getActivity(), LineAdapter.TYPE_COUNTRY);
    nationLayoutManager = new LinearLayoutManager(getActivity());
    nationLayoutManager.setSmoothScrollbarEnabled(true);
    nationLayoutManager.setAutoMeasureEnabled(true);

    rvCountryLines.setHasFixedSize(true);
    rvCountryLines.setMotionEventSplittingEnabled(false);
    rvCountryLines.setNestedScrollingEnabled(false);
    rvCountryLines.setLayoutManager(nationLayoutManager);
    rvCountryLines.setAdapter(nationAdapter);

    clubAdapter.setOnItemClickListener(new LineAdapter.itemClickListener() {
      @Override public void onItemClick(View view, int position) {
        // The tapped position indexes the adapter's current items, so the detail screen gets that
        // row's id.
        ActivityUtils.gotoTravelLineDetailActivity(getActivity(), clubAdapter.getAllItems().get(position).getId());
      }
    });
    expertAdapter.setOnItemClickListener(new LineAdapter.itemClickListener() {
      @Override public void onItemClick(View view, int position) {
        ActivityUtils.gotoTravelLineDetailActivity(getActivity(), expertAdapter.getAllItems().get(position).getId());
      }
    });
    nationAdapter.setOnItemClickListener(new LineAdapter.itemClickListener() {
      @Override public void onItemClick(View view, int position) {
        ActivityUtils.gotoTravelLineDetailActivity(getActivity(), nationAdapter.getAllItems().get(position).getId());
      }
    });

    clubAdapter.setOnApplyClickListener(new LineAdapter.applyClickListener() {
      @Override public void onApplyClick(View view, int position) {
        /*
        * 俱乐部报名,需要查看是否加入俱乐部,没有加入提示先加入俱乐部
        * */
        UserInfo userInfo = Hawk.get("user_info", new UserInfo());
        if (TextUtils.isEmpty(userInfo.getClubId())) {
          showJoinClubDialog();
        } else {
          ActivityUtils.gotoApplyActivity(getActivity(), clubAdapter.getAllItems().get(position).getId());
        }
      }
    });
    // Same membership check as the club list; only the adapter supplying the line id differs.
    expertAdapter.setOnApplyClickListener(new LineAdapter.applyClickListener() {
      @Override public void onApplyClick(View view, int postion) {
        UserInfo userInfo = Hawk.get("user_info", new UserInfo());
        if (TextUtils.isEmpty(userInfo.getClubId())) {
          showJoinClubDialog();
        } else {
          ActivityUtils.gotoApplyActivity(getActivity(), expertAdapter.getAllItems().get(postion).getId());
        }
      }
    });
    // Same membership check again, for the country list.
    nationAdapter.setOnApplyClickListener(new LineAdapter.applyClickListener() {
      @Override public void onApplyClick(View view, int postion) {
        UserInfo userInfo = Hawk.get("user_info", new UserInfo());
        if (TextUtils.isEmpty(userInfo.getClubId())) {
          showJoinClubDialog();
        } else {
          ActivityUtils.gotoApplyActivity(getActivity(), nationAdapter.getAllItems().get(postion).getId());
        }
      }
    });
    // The carousel advances on its own every 2000 ms.
    vpRecommend.isAutoPlay(true);
    vpRecommend.setDelayTime(2000);

    // Only banners and the unread count load here; lines need a city code first.
    getPresenter().getBanner();
    getPresenter().getUnreadMsgCount();
    // mutate() gives the top bar its own drawable copy, so changing its alpha does not change
    // other views that share the same background resource.
    topBar.getBackground().mutate().setAlpha(0);

    // Event 18 carries a list of cities. Only the first becomes currentLocation, and the spinner
    // stays on until setLineData or onRequestError clears it.
    RxBus.withFragment(this).setEvent(18).onNext(new Consumer<Events<?>>() {
      @Override public void accept(Events<?> events) throws Exception {
                     /*首页fragment收到选择城市界面的事件,刷新界面*/
        swipeRefreshLayout.setRefreshing(true);
        ArrayList<Province.CityEntity> selectCities = (ArrayList<Province.CityEntity>) events.getContent();
        currentLocation = selectCities.get(0);
        tvCity.setText(selectCities.get(0).getName());
        getPresenter().getAllTravelLineList(currentLocation.getCityCode());
      }
    }).create();

    // Event 38 carries a location fix. It is saved under "current_location", its city code and
    // name are copied into currentLocation, and the client is stopped so the 3000 ms periodic scan
    // ends after the first fix. Lines are requested only while the fragment is visible to the
    // user.
    RxBus.withFragment(this).setEvent(38).onNext(new Consumer<Events<?>>() {
           @Override public void accept(Events<?> events) throws Exception {
             swipeRefreshLayout.setRefreshing(true);
             BDLocation location = (BDLocation) events.getContent();
             Hawk.put("current_location", location);
             currentLocation.setCityCode(location.getCityCode());
             currentLocation.setName(location.getCity());
             tvCity.setText(currentLocation.getName());
             mLocClient.stop();
             if (getUserVisibleHint()) {   //如果当前页面在用户可视范围内
               getPresenter().getAllTravelLineList(currentLocation.getCityCode());
             }
           }
         }
    ).create();

    // Event 46 carries updated user info, and the share entry follows its type.
    RxBus.withFragment(this).setEvent(46).onNext(new Consumer<Events<?>>() {
      @Override public void accept(Events<?> events) throws Exception {
        /*首页fragment收到用户信息改变的事件*/
        UserInfo userInfo = (UserInfo) events.getContent();
        rlShareLine.setVisibility(userInfo.getType() == 2 ? View.VISIBLE : View.GONE);
      }
    }).create();

    svMain.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {
      @Override public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
      /*根据滚动的高度设置顶部栏背景透明度*/
        topBar.getBackground().mutate().setAlpha(y > 255 ? 255 : y);
      }
    });

    ivShareLine.setDraweeViewUrl("res://com.calsatro/2130903046", true);
    // The request uses code 10002; the outcome comes back later as event 44 rather than as a
    // return value.
    PermissionsHelper.askPermission(getActivity(), 10002);
    RxBus.withFragment(this).setEvent(44).onNext(new Consumer<Events<?>>() {
      @Override public void accept(Events<?> events) throws Exception {
        PermissinResult permissinResult = (PermissinResult) events.getContent();
        switch (permissinResult.getResult()) {
          // Only result 801 builds and starts the location client. Any other result is ignored, so
          // lines then wait for a manual city pick or a refresh.
          case 801:
            mLocClient = new LocationClient(getActivity());
            mLocClient.registerLocationListener(mListener);
            mLocClient.setLocOption(getDefaultLocationClientOption());
            mLocClient.start();
            break;
        }
      }
    }).create();
  }

  /**
   * The positive button opens the club list for currentLocation. The negative button has no
   * callback, so it only closes the dialog.
   */
  private void showJoinClubDialog() {
    new MaterialDialog.Builder(getActivity()).theme(Theme.LIGHT)
                                             .title("提示")
                                             .content("您还未加入自驾游俱乐部,加入俱乐部后才可继续报名")
                                             .contentColor(ContextCompat.getColor(getActivity(), R.color.grey_66))
                                             .positiveText("去加入")
                                             .negativeText("放弃报名")
                                             .negativeColor(ContextCompat.getColor(getActivity(), R.color.grey_66))
                                             .onPositive(new MaterialDialog.SingleButtonCallback() {
                                               @Override public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                 ActivityUtils.gotoClubListActivity(getActivity(), currentLocation);
                                               }
                                             })
                                             .show();
  }

  // The client of this view is released with it; a rebuilt view asks for the location again.
  @Override public void onDestroyView() {
    // The client is unregistered and stopped only if the permission event created it.
    if (mLocClient != null) {
      mLocClient.unRegisterLocationListener(mListener);
      mLocClient.stop();
    }
    super.onDestroyView();
  }

  @OnClick(R.id.tvMore) protected void clickClubMore() {
    // The second argument differs per link: 100 here, 101 for tvUserMore and 102 for
    // tvCountryMore. Each link passes the current city code.
    ActivityUtils.gotoClubMoreActivity(getContext(), 100, currentLocation.getCityCode());
  }

  @OnClick(R.id.tvUserMore) protected void clickUserMore() {
    ActivityUtils.gotoClubMoreActivity(getContext(), 101, currentLocation.getCityCode());
  }

  @OnClick(R.id.tvCountryMore) protected void clickNationMore() {
    ActivityUtils.gotoClubMoreActivity(getContext(), 102, currentLocation.getCityCode());
  }

  @OnClick(R.id.tvCity) protected void clickCitySelect() {
    // Same target and code as onChangeCityClick.
    ActivityUtils.gotoSelectCityActivity(getContext(), 5000);
  }

  @OnClick(R.id.rlShareLine) protected void clickShareLine() {
    ActivityUtils.gotoShareLineActivity(getContext());
  }

  @OnClick(R.id.city_search_layout) protected void clickSearch() {
    ActivityUtils.gotoSearchActivity(getContext());
  }

  @OnClick(R.id.rlMessage) protected void clickMessageBtn() {
    ActivityUtils.gotoMessageListActivity(getContext());
    // The badge is hidden right away, without waiting for a new count; the next setUnreadMsg can
    // show it again.
    tvMsgCount.setVisibility(View.GONE);
  }

  /**
   * The cover URLs are built in the same order as the banners, so a carousel index is also an
   * index into the stored list. Calling this again replaces both the list and the images.
   */
  public void setBannerData(ArrayList<Banner> banners) {
    this.banners = banners;
    ArrayList<String> covers = new ArrayList<>();
    for (int i = 0; i < banners.size(); i++) {
      covers.add(banners.get(i).getImageUrl());
    }
    vpRecommend
        .setImages(covers)
        .setImageLoader(new GlideImageLoader())
        .setOnBannerListener(this)
        .start();
  }

  @Override public void OnBannerClick(int position) {
    // Type 1 opens club detail, types 2 to 5 open the common detail screen with the type passed
    // through, 6 opens line detail, and 7 opens the in-app web page titled with the banner title.
    // Any other type does nothing.
    switch (banners.get(position).getType()) {
      case 1:   //跳转到俱乐部详情
        ActivityUtils.gotoClubDetailActivity(getActivity(), banners.get(position).getLinkUrl());
        break;
      case 2:
        ActivityUtils.gotoCommonDetailActivity(getActivity(), banners.get(position).getLinkUrl(), 2);
        break;
      case 3:
        ActivityUtils.gotoCommonDetailActivity(getActivity(), banners.get(position).getLinkUrl(), 3);
        break;
      case 4:
        ActivityUtils.gotoCommonDetailActivity(getActivity(), banners.get(position).getLinkUrl(), 4);
        break;
      case 5:
        ActivityUtils.gotoCommonDetailActivity(getActivity(), banners.get(position).getLinkUrl(), 5);
        break;
      case 6:   //线路详情
        ActivityUtils.gotoTravelLineDetailActivity(getActivity(), banners.get(position).getLinkUrl());
        break;
      case 7:   //内部web
        ActivityUtils.gotoWebActivity(getActivity(), banners.get(position).getTitle(), banners.get(position).getLinkUrl());
        break;
    }
  }

  /**
   * All three lists are replaced at once, and this is where a successful refresh ends the spinner.
   */
  public void setLineData(AllTravelLine allTravelLine) {
    clubAdapter.setData(allTravelLine.getClubLine());
    expertAdapter.setData(allTravelLine.getExpertLine());
    nationAdapter.setData(allTravelLine.getTravelLineTheme());
    swipeRefreshLayout.setRefreshing(false);
  }

  /**
   * 菜单adapter
   */
  public class MenuGridAdapter extends BaseAdapter {

    /**
     * The icons, titles and subtitles are parallel arrays of six. getCount reads imgIds, so all
     * three arrays must keep the same length and stay in step with the cases in getView.
     */
    private final int[] imgIds = new int[] {
        R.drawable.home_icon_club,
        R.drawable.home_icon_butler,
        R.drawable.home_icon_booking,
        R.drawable.home_icon_travels,
        R.drawable.home_icon_intercom,
        R.drawable.home_icon_equip
    };

    private final String[] strTitles = new String[] {
        "自驾游俱乐部",
        "管家服务",
        "出行预订",
        "美好分享",
        "自驾游对讲机",
        "自驾游装备"
    };

    private final String[] strSubTitles = new String[] {
        "寻找组织 为你服务",
        "专业团队 帮你订制",
        "吃住游购 随心所订",
        "一起欣赏 美好旅途",
        "开心一刻 实时对话",
        "玩得开心 怎能没有"
    };

    private Context mContext;
    private LayoutInflater mInflater;

    MenuGridAdapter(Context context) {
      this.mContext = context;
      this.mInflater = LayoutInflater.from(context);
    }

    @Override public int getCount() {
      return imgIds.length;
    }

    @Override public Object getItem(int position) {
      return position;
    }

    @Override public long getItemId(int position) {
      return position;
    }

    /**
     * Uses the view-holder pattern: a recycled row reuses its tagged holder. The click listener is
     * set again on every bind because a recycled view may now stand for a different position.
     */
    @Override public View getView(final int position, View convertView, ViewGroup parent) {
      ViewHolder holder;
      if (convertView == null) {
        convertView = mInflater.inflate(R.layout.home_menu_grid_item, null);
        holder = new ViewHolder(convertView);
        convertView.setTag(holder);
      } else {
        holder = (ViewHolder) convertView.getTag();
      }

      holder.ivIcon.setImageResource(imgIds[position]);
      holder.tvTitle.setText(strTitles[position]);
      holder.tvSubTitle.setText(strSubTitles[position]);

      convertView.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          // Positions 1 and 2 open the placeholder screen named after the item; the others open
          // their own screens, and position 0 passes currentLocation to the club list.
          switch (position) {
            case 0:
              ActivityUtils.gotoClubListActivity(mContext, currentLocation);
              break;
            case 1:
              ActivityUtils.gotoPendingActivity(mContext, "管家服务");
              break;
            case 2:
              ActivityUtils.gotoPendingActivity(mContext, "出行预订");
              break;
            case 3:
              /**美好分享*/
              ActivityUtils.gotoTravelShareActivity(mContext);
              break;
            case 4:
              /**对讲机*/
              ActivityUtils.gotoInterPhoneActivity(mContext);
              break;
            case 5:
              /** 跳转到自驾游装备*/
              ActivityUtils.gotoEquipMainActivity(mContext);
              break;
          }
        }
      });
      return convertView;
    }

    private class ViewHolder {
      TextView tvTitle, tvSubTitle;
      ImageView ivIcon;

      ViewHolder(View view) {
        ivIcon = (ImageView) view.findViewById(R.id.ivIcon);
        tvTitle = (TextView) view.findViewById(R.id.tvTitle);
        tvSubTitle = (TextView) view.findViewById(R.id.tvSubTitle);
      }
    }
  }

  /**
   * 下拉刷新
   */
  @Override public void onRefresh() {
    // All three requests are sent again. Only setLineData or onRequestError turns the spinner off,
    // so a refresh whose line request never answers keeps spinning.
    getPresenter().getBanner();
    getPresenter().getAllTravelLineList(currentLocation.getCityCode());
    getPresenter().getUnreadMsgCount();
  }

  /**
   * Any failed request clears the spinner before the base class handles the error, so the spinner
   * does not stay stuck after a failure.
   */
  @Override public void onRequestError(Throwable throwable) {
    /*请求数据异常*/
    swipeRefreshLayout.setRefreshing(false);
    super.onRequestError(throwable);
  }

  /**
   * Only the club and expert adapters register this callback; the country adapter does not.
   */
  @Override public void onChangeCityClick() {
                             /*跳转到选择城市的界面*/
    ActivityUtils.gotoSelectCityActivity(getContext(), 5000);
  }

  /**
   * 默认的 LocationClientOption
   *
   * @return mOption对象
   * @see LocationClientOption
   */
  public LocationClientOption getDefaultLocationClientOption() {
    // Built on first use and then reused, so every location client gets the same high-accuracy,
    // 3000 ms, bd09ll setup with address and POI results.
    if (mOption == null) {
      mOption = new LocationClientOption();
      mOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式为高精度
      mOption.setCoorType("bd09ll");//设置返回经纬度坐标类型
      mOption.setScanSpan(3000);//设置发起定位请求的间隔，单位ms
      mOption.setIsNeedAddress(true);//需要地址信息
      mOption.setIsNeedLocationDescribe(true);//需要地址描述
      mOption.setNeedDeviceDirect(false);//不需要设备方向结果
      mOption.setLocationNotify(false);//gps有效时不按固定频率输出GPS结果
      mOption.setIgnoreKillProcess(true);//stop时不杀死定位服务进程
      mOption.setIsNeedLocationDescribe(true);//需要位置语义化结果
      mOption.setIsNeedLocationPoiList(true);//需要POI结果
      mOption.SetIgnoreCacheException(false);
      mOption.setIsNeedAltitude(false);//不需要海拔信息
    }
    return mOption;
  }

  public void setUnreadMsg(UnreadMsg unreadMsg) {
    // A count of 0 hides the badge and sends nothing. A count of 3 shows "3" and forwards the same
    // UnreadMsg on event 56.
    int msgCount = unreadMsg.getMessageCount();
    tvMsgCount.setVisibility(msgCount == 0 ? View.GONE : View.VISIBLE);
    if (msgCount != 0) {
      tvMsgCount.setText(String.valueOf(msgCount));
      RxBus.getInstance().send(56, unreadMsg);
    }
  }
}

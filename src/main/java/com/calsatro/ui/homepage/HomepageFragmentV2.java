/*
 * Builds and drives the home screen. initContentView sets up a fixed menu grid, four lists, the
 * banner carousel and pull-to-refresh, requests banners and the unread count, and subscribes to
 * RxBus events for city choice, device location, user info and permission results. Results come in
 * through the public setters and onRequestError, which also end the refresh spinner.
 * currentLocation is the shared state that ties these together: the city and location events write
 * it, and refresh, the "more" link, the menu grid and the join-club dialog read it. The location
 * client is created only after a permission event, stopped after the first location event, and
 * released in onDestroy.
 */
package com.calsatro.ui.homepage;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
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
import com.calsatro.cloud.mvpkit.util.CommonUtils;
import com.calsatro.event.Events;
import com.calsatro.event.RxBus;
import com.calsatro.model.Banner;
import com.calsatro.model.HomePageData;
import com.calsatro.model.LineEntity;
import com.calsatro.model.PermissinResult;
import com.calsatro.model.Province;
import com.calsatro.model.UnreadMsg;
import com.calsatro.model.UserInfo;
import com.calsatro.ui.base.BaseFragment;
import com.calsatro.utils.ActivityUtils;
import com.calsatro.utils.GlideImageLoader;
import com.calsatro.utils.MyLocationListener;
import com.calsatro.utils.PermissionsHelper;
import com.calsatro.utils.SpaceItemDecoration;
import com.calsatro.view.NoScrollGridView;
import com.calsatro.view.ObservableScrollView;
import com.calsatro.view.RatioRelativeLayout;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

/**
 * getPresenter() returns the annotated presenter type. The public setters below are not called
 * inside this class, so their data arrives from outside, after the requests made here.
 */
@RequiresPresenter(HomePagePresenterV2.class)
public class HomepageFragmentV2 extends BaseFragment<HomePagePresenterV2>
		implements OnBannerListener, SwipeRefreshLayout.OnRefreshListener, LineAdapter.changeCityClickListener {

	/**
	 * Kept so OnBannerClick can map a clicked index back to its Banner. This works because
	 * setBannerData builds the image list in the same order.
	 */
	private ArrayList<Banner> banners;
	@BindView(R.id.ivShareLine) MySimpleDraweeView ivShareLine;
	@BindView(R.id.rlShareLine) RelativeLayout rlShareLine;
	@BindView(R.id.viewHead) protected View viewHead;
	@BindView(R.id.svMain) protected ObservableScrollView svMain;
	@BindView(R.id.rlHotTheme) RelativeLayout rlHotTheme;
	@BindView(R.id.rlLocalClubRoute) RelativeLayout rlLocalClubRoute;
	@BindView(R.id.rlRecommend) protected RatioRelativeLayout rlRecommend;
	@BindView(R.id.swipeRefreshLayout) SwipeRefreshLayout swipeRefreshLayout;
	@BindView(R.id.topBar) protected TopBar topBar;
	@BindView(R.id.vpRecommend) protected com.youth.banner.Banner vpRecommend;
	@BindView(R.id.menuGrid) protected NoScrollGridView gvMenu;
	@BindView(R.id.tvClubRoute) TextView tvClubRoute;
	@BindView(R.id.tvCity) protected TextView tvCity;
	@BindView(R.id.tvMsgCount) SuperButton tvMsgCount;
	@BindView(R.id.rvClubLines) protected RecyclerView rvClubLines;
	private LinearLayoutManager clubLayoutManager;
	private LinearLayoutManager iJiaLayoutManager;
	private GridLayoutManager hotThemeLayoutManager;
	private GridLayoutManager hotCityLayoutManager;
	@BindView(R.id.rvIJia) protected RecyclerView rvIJia;
	@BindView(R.id.rvHotTheme) protected RecyclerView rvHotTheme;
	@BindView(R.id.rvHotCity) protected RecyclerView rvHotCity;
	private LineAdapter clubAdapter;
	private IJiaAdapter iJiaAdapter;
	private HotThemeAdapter hotThemeAdapter;
	private HotCityAdapter hotCityAdapter;
	/**
	 * Starts as an empty entity until a city or location event fills it. Event 18 replaces it with
	 * the first selected city object. Event 38 writes into whatever object it currently refers to.
	 */
	private Province.CityEntity currentLocation = new Province.CityEntity();
	/**
	 * One listener instance is shared, so stopLocClient can unregister it from whichever client is
	 * current.
	 */
	private BDAbstractLocationListener mListener = new MyLocationListener();
	/**
	 * Built lazily by getDefaultLocationClientOption and reused for every new client.
	 */
	private LocationClientOption mOption;
	/**
	 * Null until a permission result of 801 arrives on event 44.
	 */
	LocationClient mLocClient;

	@Override protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_homepage_v2, container, false);
	}

	@Override protected void initContentView() {
		swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
		// A pull gesture calls onRefresh below.
		swipeRefreshLayout.setOnRefreshListener(this);
		// The menu has fixed content and needs no presenter data.
		MenuGridAdapter adapter = new MenuGridAdapter(getContext());
		gvMenu.setAdapter(adapter);
		clubAdapter = new LineAdapter(getActivity(), LineAdapter.TYPE_CLUB);
		clubLayoutManager = new LinearLayoutManager(getActivity());
		clubLayoutManager.setSmoothScrollbarEnabled(true);
		clubLayoutManager.setAutoMeasureEnabled(true);
		clubAdapter.setmChangeCityClickListener(this);
		// Nested scrolling is off on every list so they scroll with svMain instead of separately.
		rvClubLines.setHasFixedSize(true);
		rvClubLines.setMotionEventSplittingEnabled(false);
		rvClubLines.setNestedScrollingEnabled(false);
		rvClubLines.setLayoutManager(clubLayoutManager);
		rvClubLines.setAdapter(clubAdapter);
		hotThemeAdapter = new HotThemeAdapter(getActivity());
		// Three columns; the same grid is used for hot cities.
		hotThemeLayoutManager = new GridLayoutManager(getActivity(), 3);
		hotThemeLayoutManager.setSmoothScrollbarEnabled(true);
		hotThemeLayoutManager.setAutoMeasureEnabled(true);
		rvHotTheme.setHasFixedSize(true);
		rvHotTheme.setMotionEventSplittingEnabled(false);
		rvHotTheme.setNestedScrollingEnabled(false);
		// A fixed 15dp gap is converted to pixels for the current screen density.
		rvHotTheme.addItemDecoration(new SpaceItemDecoration(CommonUtils.dp2px(15)));
		rvHotTheme.setLayoutManager(hotThemeLayoutManager);
		rvHotTheme.setAdapter(hotThemeAdapter);

		iJiaAdapter = new IJiaAdapter(getActivity());
		iJiaLayoutManager = new LinearLayoutManager(getActivity());
		// IJia items form a single horizontal strip.
		iJiaLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		iJiaLayoutManager.setSmoothScrollbarEnabled(true);
		iJiaLayoutManager.setAutoMeasureEnabled(true);
		rvIJia.setHasFixedSize(true);
		rvIJia.setMotionEventSplittingEnabled(false);
		rvIJia.setNestedScrollingEnabled(false);
		rvIJia.setLayoutManager(iJiaLayoutManager);
		rvIJia.setAdapter(iJiaAdapter);

		hotCityAdapter = new HotCityAdapter(getActivity());
		hotCityLayoutManager = new GridLayoutManager(getActivity(), 3);
		hotCityLayoutManager.setSmoothScrollbarEnabled(true);
		hotCityLayoutManager.setAutoMeasureEnabled(true);
		rvHotCity.setHasFixedSize(true);
		rvHotCity.setMotionEventSplittingEnabled(false);
		rvHotCity.setNestedScrollingEnabled(false);
		rvHotCity.setLayoutManager(hotCityLayoutManager);
		rvHotCity.addItemDecoration(new SpaceItemDecoration(CommonUtils.dp2px(15)));
		rvHotCity.setAdapter(hotCityAdapter);
		// Club and hot-city clicks read from getAllItems(), while IJia and hot-theme clicks use
		// getItem. In every case the click position indexes the adapter's current data.
		clubAdapter.setOnItemClickListener(new LineAdapter.itemClickListener() {
			@Override public void onItemClick(View view, int postion) {
				ActivityUtils.gotoTravelLineDetailActivity(getActivity(), ((LineEntity.ListEntity) clubAdapter.getAllItems().get(postion)).getId());
			}
		});
		iJiaAdapter.setOnItemClickListener(new IJiaAdapter.itemClickListener() {
			@Override public void onItemClick(View view, int postion) {
				ActivityUtils.gotoIJiaPagerActivity(getActivity(), ((HomePageData.IjiaEntity) iJiaAdapter.getItem(postion)).getId());
			}
		});
		hotThemeAdapter.setOnItemClickListener(new HotThemeAdapter.itemClickListener() {
			@Override public void onItemClick(View view, int postion) {
				ActivityUtils.gotoHotThemeActivity(getActivity(), ((HomePageData.HotThemeEntity) hotThemeAdapter.getItem(postion)).getId());
			}
		});
		hotCityAdapter.setOnItemClickListener(new HotCityAdapter.itemClickListener() {
			@Override public void onItemClick(View view, int postion) {
				ActivityUtils.gotoHotCityDetilActivity(getActivity(), (HomePageData.HotCityEntity) hotCityAdapter.getAllItems().get(postion));
			}
		});
		clubAdapter.setOnApplyClickListener(new LineAdapter.applyClickListener() {
			@Override public void onApplyClick(View view, int postion) {
				// The default empty UserInfo means userInfo is never null here. With no stored
				// user the club id is empty, so the dialog is shown.
				UserInfo userInfo = Hawk.get("user_info", new UserInfo());
				// The branch depends on the button's visible label. The fixed label opens
				// travel-share viewing for that line. Any other label needs a club id before the
				// apply screen opens.
				if (((TextView) view).getText().equals("欣赏游记")) {
					ActivityUtils.gotoAppreciateTravelShareActivity(getActivity(), ((LineEntity.ListEntity) clubAdapter.getItem(postion)).getId());
				} else if (!TextUtils.isEmpty(userInfo.getClubId())) {
					ActivityUtils.gotoApplyActivity(getActivity(), ((LineEntity.ListEntity) clubAdapter.getItem(postion)).getId());
				} else {
					showJoinClubDialog();
				}
			}
		});
		// The carousel advances on its own every 2000 ms.
		vpRecommend.isAutoPlay(true);
		vpRecommend.setDelayTime(2000);
		// Home page data is not requested here. It waits until a city is known from event 18 or
		// 38, or until a manual refresh.
		getPresenter().getBanner();
		getPresenter().getUnreadMsgCount();
		// mutate() gives this view its own drawable state, so the alpha change does not affect
		// other views using the same background. Zero starts the bar fully transparent.
		topBar.getBackground().mutate().setAlpha(0);

		// Event 18 carries a list of cities, and only its first entry is used. The spinner stays
		// on until setHomePageData or onRequestError turns it off.
		RxBus.withFragment(this).setEvent(18).onNext(new Consumer<Events<?>>() {
			@Override
			public void accept(Events<?> events) throws Exception {
				swipeRefreshLayout.setRefreshing(true);
				ArrayList<Province.CityEntity> selectCities = (ArrayList<Province.CityEntity>) events.getContent();
				currentLocation = selectCities.get(0);
				tvCity.setText(currentLocation.getName());
				// An empty city name falls back to the fixed local label in the club-route title.
				tvClubRoute.setText(String.format(getString(R.string.home_page_club_route), TextUtils.isEmpty(currentLocation.getName()) ? "本地" : currentLocation.getName()));
				getPresenter().getHomePageData(currentLocation.getCityCode());
			}
		}).create();
		// Event 38 carries a BDLocation. It is stored in Hawk under "current_location" and copied
		// into currentLocation.
		RxBus.withFragment(this).setEvent(38).onNext(new Consumer<Events<?>>() {
			@Override public void accept(Events<?> events) throws Exception {
				swipeRefreshLayout.setRefreshing(true);
				BDLocation location = (BDLocation) events.getContent();
				Hawk.put("current_location", location);
				currentLocation.setCityCode(location.getCityCode());
				currentLocation.setName(location.getCity());
				tvCity.setText(currentLocation.getName());
				tvClubRoute.setText(String.format(getString(R.string.home_page_club_route), TextUtils.isEmpty(currentLocation.getName()) ? "本地" : currentLocation.getName()));
				// The client is stopped after this location. So although the scan span is 3000 ms,
				// only this update drives the page load.
				mLocClient.stop();
				// Data is loaded only while the fragment is visible to the user.
				if (getUserVisibleHint()) getPresenter().getHomePageData(currentLocation.getCityCode());
			}
		}).create();
		svMain.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {
			@Override
			public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
				// Top bar opacity tracks the scroll offset, capped at the 255 alpha maximum. For
				// example, y = 0 gives transparent, y = 120 gives alpha 120, and y = 400 is
				// clamped to 255, fully opaque.
				topBar.getBackground().mutate().setAlpha(y > 255 ? 255 : y);
			}
		});
		ivShareLine.setDraweeViewUrl("res://com.calsatro/2130903046", true);
		RxBus.withFragment(this).setEvent(46).onNext(new Consumer<Events<?>>() {
			@Override public void accept(Events<?> events) throws Exception {
				UserInfo userInfo = (UserInfo) events.getContent();
				// The share-line entry is shown only when the user type is 2; it is hidden
				// otherwise.
				rlShareLine.setVisibility(userInfo.getType() == 2 ? View.VISIBLE : View.GONE);
			}
		}).create();
		// Request code 10002 is passed along. The handler below acts only when an event-44 result
		// equals 801.
		PermissionsHelper.askPermission(getActivity(), 10002);
		RxBus.withFragment(this).setEvent(44).onNext(new Consumer<Events<?>>() {
			@Override public void accept(Events<?> events) throws Exception {
				PermissinResult permissinResult = (PermissinResult) events.getContent();
				switch (permissinResult.getResult()) {
					case 801:
						// Any earlier client is released first, so at most one client holds
						// mListener. Repeated 801 results therefore do not stack up clients.
						stopLocClient();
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
	 * The positive button opens the club list for the current city. The negative button has no
	 * callback, so it only closes the dialog.
	 */
	private void showJoinClubDialog() {
		new MaterialDialog.Builder(getActivity())
				.theme(Theme.LIGHT)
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
				}).show();
	}

	@OnClick(R.id.tvClubMore) protected void clickClubMore() {
		// Request code 100 is passed together with the current city code.
		ActivityUtils.gotoClubMoreActivity(getContext(), 100, currentLocation.getCityCode());
	}

	@OnClick(R.id.tvNationMore) protected void clickNationMore() {
		ActivityUtils.gotoIJiaPagerActivity(getActivity(), null);
	}

	@OnClick(R.id.rlCity) protected void clickCitySelect() {
		// Same screen as clickHotCityMore, but with request code 5000; onChangeCityClick uses 5000
		// as well.
		ActivityUtils.gotoSelectCityActivity(getContext(), 5000);
	}

	@OnClick(R.id.tvHotCityMore) protected void clickHotCityMore() {
		ActivityUtils.gotoSelectCityActivity(getContext(), 20);
	}

	@OnClick(R.id.etSearch) protected void clickSearch() {

		ActivityUtils.gotoSearchActivity(getContext());
	}

	@OnClick(R.id.rlMessage) protected void clickMessageBtn() {
		ActivityUtils.gotoMessageListActivity(getContext());
		// The badge is hidden as soon as the message list opens. It reappears only when
		// setUnreadMsg later gets a non-zero count.
		tvMsgCount.setVisibility(View.GONE);
	}

	@OnClick(R.id.rlShareLine) protected void clickShareLine() {
		ActivityUtils.gotoShareLineActivity(getContext());
	}

	public void setBannerData(ArrayList<Banner> banners) {
		this.banners = banners;
		ArrayList<String> covers = new ArrayList<>();
		// Cover URLs are collected in banner order, so carousel position i matches banners.get(i).
		for (int i = 0; i < banners.size(); i++) {
			covers.add(banners.get(i).getImageUrl());
		}
		// Each call replaces the carousel's images and restarts it with the Glide loader and this
		// click listener.
		vpRecommend.setImages(covers).setImageLoader(new GlideImageLoader())
				.setOnBannerListener(this)
				.start();
	}

	@Override public void OnBannerClick(int position) {
		// Type 1 opens club detail and 6 opens travel-line detail, both using linkUrl as the id.
		// Types 2 to 5 open the common detail screen, passing the type through unchanged. Type 7
		// opens a web page titled with the banner title. Any other type does nothing.
		switch (banners.get(position).getType()) {
			case 1:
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
			case 6:
				ActivityUtils.gotoTravelLineDetailActivity(getActivity(), banners.get(position).getLinkUrl());
				break;
			case 7:
				ActivityUtils.gotoWebActivity(getActivity(), banners.get(position).getTitle(), banners.get(position).getLinkUrl());
				break;
		}
	}

	public void setHomePageData(HomePageData homePageData) {
		// Each adapter gets its own slice of the response, replacing its previous data.
		clubAdapter.setData(homePageData.getClubLine());
		hotThemeAdapter.setData(homePageData.getHotTheme());
		iJiaAdapter.setData(homePageData.getIjia());
		hotCityAdapter.setData(homePageData.getHotCity());
		// Ends the spinner started by a pull, or by event 18 or 38.
		swipeRefreshLayout.setRefreshing(false);

	}

	@Override public void onRefresh() {
		getPresenter().getBanner();
		// Reuses the last known city code, so a refresh before any city or location event sends
		// the empty entity's code.
		getPresenter().getHomePageData(currentLocation.getCityCode());
		getPresenter().getUnreadMsgCount();
	}

	@Override
	public void onRequestError(Throwable throwable) {
		// The spinner is cleared before the base class handles the error, so it never stays on
		// after a failed request.
		swipeRefreshLayout.setRefreshing(false);
		super.onRequestError(throwable);
	}

	@Override
	public void onChangeCityClick() {
		ActivityUtils.gotoSelectCityActivity(getContext(), 5000);
	}

	@Override
	public void onDestroy() {
		// The location client is released before the fragment is torn down.
		stopLocClient();
		super.onDestroy();
	}

	private void stopLocClient() {
		// The null check covers the case where no 801 permission result ever arrived.
		if (mLocClient != null) {
			mLocClient.unRegisterLocationListener(mListener);
			mLocClient.stop();
		}
	}

	/**
	 * Built on first use and then cached, so every client created after an 801 result gets the
	 * same high-accuracy settings.
	 */
	public LocationClientOption getDefaultLocationClientOption() {
		if (mOption == null) {
			mOption = new LocationClientOption();
			mOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式为高精度
			mOption.setCoorType("bd09ll");//设置返回的定位结果坐标系

			// Requests a location every 3000 ms; the event-38 handler stops the client after it
			// handles a location.
			int span = 3000;
			mOption.setScanSpan(span);//设置发起定位请求的间隔
			mOption.setIsNeedAddress(true);//设置是否需要地址信息
			mOption.setIsNeedLocationDescribe(true);//设置是否需要地址描述
			mOption.setNeedDeviceDirect(false);//设置是否需要设备方向结果
			mOption.setLocationNotify(false);//设置是否当gps有效时输出GPS结果
			mOption.setIgnoreKillProcess(true);//设置是否在stop的时候不杀死定位进程
			mOption.setIsNeedLocationDescribe(true);//设置是否需要位置语义化结果
			mOption.setIsNeedLocationPoiList(true);//设置是否需要POI结果
			mOption.SetIgnoreCacheException(false);//设置是否收集CRASH信息
			mOption.setIsNeedAltitude(false);//设置定位时是否需要海拔信息
		}
		return mOption;
	}

	/**
	 * Feeds the menu grid from three parallel arrays indexed by position. The arrays must stay the
	 * same length, because getCount uses only imgIds.
	 */
	public class MenuGridAdapter extends BaseAdapter {
		private LayoutInflater mInflater;
		private Context mContext;

		MenuGridAdapter(Context context) {
			this.mContext = context;
			this.mInflater = LayoutInflater.from(context);
		}

		private final int[] imgIds = {
				R.drawable.home_icon_club, R.drawable.home_icon_butler,
				R.drawable.home_icon_booking, R.drawable.home_icon_travels,
				R.drawable.home_icon_intercom, R.drawable.home_icon_equip
		};
		private final String[] strTitles = {
				"自驾游俱乐部", "管家服务", "出行预订", "美好分享", "自驾游对讲机", "自驾游装备"
		};
		private final String[] strSubTitles = {
				"寻找组织 为你服务", "专业团队 帮你订制", "吃住游购 随心所订", "一起欣赏 美好旅途",
				"开心一刻 实时对话", "玩得开心 怎能没有"
		};

		@Override
		public int getCount() {
			return imgIds.length;
		}

		@Override
		public Object getItem(int position) {
			// Returns the position itself because the grid holds no item objects.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// A recycled view reuses its cached holder, which avoids repeated findViewById calls.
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
			final int index = position;
			// The listener is set again on every bind because recycled views may show a different
			// position. index captures the position for the click.
			convertView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Case order must match the array order. Index 0 passes currentLocation,
					// indexes 1 and 2 open the pending screen with their titles, and 3 to 5 open
					// their own screens.
					switch (index) {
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
							ActivityUtils.gotoTravelShareActivity(mContext);
							break;
						case 4:
							ActivityUtils.gotoInterPhoneActivity(mContext);
							break;
						case 5:
							ActivityUtils.gotoEquipMainActivity(mContext);
							break;
					}
				}
			});
			return convertView;
		}

		private class ViewHolder {
			ImageView ivIcon;
			TextView tvTitle;
			TextView tvSubTitle;

			ViewHolder(View view) {
				ivIcon = (ImageView) view.findViewById(R.id.ivIcon);
				tvTitle = (TextView) view.findViewById(R.id.tvTitle);
				tvSubTitle = (TextView) view.findViewById(R.id.tvSubTitle);

			}
		}
	}

	/**
	 * A count of 0 hides the badge and sends nothing. Any other count, for example 3, shows "3"
	 * and rebroadcasts the same UnreadMsg on event 56.
	 */
	public void setUnreadMsg(UnreadMsg unreadMsg) {
		int msgCount = unreadMsg.getMessageCount();
		tvMsgCount.setVisibility(msgCount == 0 ? View.GONE : View.VISIBLE);
		if (msgCount != 0) {
			tvMsgCount.setText(String.valueOf(msgCount));
			RxBus.getInstance().send(56, unreadMsg);
		}
	}
}

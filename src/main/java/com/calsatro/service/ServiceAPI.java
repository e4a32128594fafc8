/*
 * Turns the app's backend calls into ready-to-subscribe RxJava Observables for travel lines,
 * shares, viewspots, clubs, equipment, orders, wallet, contacts and profile screens. Each public
 * method either builds a fresh Parameter (page, page size, ids, filters and fixed type codes) or
 * passes a caller's model object through as the body. It then calls the matching ServiceManger
 * method, passing the token read from the TokenInfo that the constructor loaded from Hawk. Every
 * wrapper except refreshToken returns an Observable that subscribes on the io scheduler and
 * delivers on the Android main thread, so callers can subscribe from UI code and touch views in
 * their observers. The only state shared by the wrappers is the service proxy and that token
 * holder, both set once in the constructor.
 */
package com.calsatro.service;

import android.content.Context;

import com.luck.picture.lib.entity.LocalMedia;
import com.orhanobut.hawk.Hawk;
import com.calsatro.model.AddTravelShare;
import com.calsatro.model.Address;
import com.calsatro.model.AllTravelLine;
import com.calsatro.model.ApplyConfirm;
import com.calsatro.model.ApplyInfo;
import com.calsatro.model.ApplyList;
import com.calsatro.model.Banner;
import com.calsatro.model.Car;
import com.calsatro.model.CarBrand;
import com.calsatro.model.CityDetail;
import com.calsatro.model.CityShareLine;
import com.calsatro.model.ClubDetail;
import com.calsatro.model.ClubList;
import com.calsatro.model.ClubOrder;
import com.calsatro.model.ClubOrderList;
import com.calsatro.model.Comment;
import com.calsatro.model.ContactList;
import com.calsatro.model.Contacts;
import com.calsatro.model.DynamicList;
import com.calsatro.model.EquipDetail;
import com.calsatro.model.EquipGroupBuyList;
import com.calsatro.model.EquipList;
import com.calsatro.model.EquipMainData;
import com.calsatro.model.EquipSeriesList;
import com.calsatro.model.EquipStock;
import com.calsatro.model.EquipThemeList;
import com.calsatro.model.FeedBack;
import com.calsatro.model.Focus;
import com.calsatro.model.Friend;
import com.calsatro.model.HomePageData;
import com.calsatro.model.HotThemeLine;
import com.calsatro.model.HouseKeeper;
import com.calsatro.model.HttpResult;
import com.calsatro.model.IJiaData;
import com.calsatro.model.InterPhoneUser;
import com.calsatro.model.JoinOrder;
import com.calsatro.model.JoinTravelLineInfo;
import com.calsatro.model.LineDayDetail;
import com.calsatro.model.LineDesignInfo;
import com.calsatro.model.LineDetail;
import com.calsatro.model.LineEntity;
import com.calsatro.model.LinePublish;
import com.calsatro.model.Message;
import com.calsatro.model.Music;
import com.calsatro.model.MyCar;
import com.calsatro.model.MyInfo;
import com.calsatro.model.OrderEquipInfo;
import com.calsatro.model.OrderList;
import com.calsatro.model.OrderRouteInfo;
import com.calsatro.model.Parameter;
import com.calsatro.model.PayOrder;
import com.calsatro.model.PayOrderInfo;
import com.calsatro.model.Point;
import com.calsatro.model.Province;
import com.calsatro.model.SearchResult;
import com.calsatro.model.ShareDayDetail;
import com.calsatro.model.ShareList;
import com.calsatro.model.Tags;
import com.calsatro.model.TokenInfo;
import com.calsatro.model.TravelLinePoint;
import com.calsatro.model.TravelShare;
import com.calsatro.model.TravelShareHead;
import com.calsatro.model.UnreadMsg;
import com.calsatro.model.UserInfo;
import com.calsatro.model.Version;
import com.calsatro.model.ViewSpotItem;
import com.calsatro.model.Viewspot;
import com.calsatro.model.WechatResult;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Description : api中间转换类.
 */


public class ServiceAPI {


    /**
     * Proxy that every wrapper below calls; it is created once in the constructor through
     * ServiceUtil, so its base URL is fixed for the lifetime of this ServiceAPI.
     */
    private ServiceManger service;
    private ServiceManger carService;
    private ServiceManger testService;
    /**
     * Token holder assigned only in the constructor and never reassigned here. Each authenticated
     * wrapper calls getToken() on it at call time, but a token saved to Hawk after construction
     * does not replace this field; refreshToken reads Hawk into a local instead.
     */
    private TokenInfo tokenInfo;


    /**
     * Builds the three proxies and reads the stored token; nothing here contacts the network, so
     * constructing a ServiceAPI is cheap and all work waits for a wrapper to be called.
     */
    public ServiceAPI() {
        // The base URL setting: system property calsatro.baseUrl (the backend stand-in sets it), else the live host.
        service = ServiceUtil.getInstance().getProxy(ServiceManger.class, System.getProperty("calsatro.baseUrl", "https://www.travel-app.example"));
        // Created with ServiceFactory against a fixed host rather than through ServiceUtil, so the
        // base URL property read just above does not affect it.
        carService = ServiceFactory.createServiceFrom(ServiceManger.class, "http://api.jisuapi.com");
        testService = ServiceFactory.createServiceFrom(ServiceManger.class, "http://192.168.1.106:8888");
        // The second argument is Hawk's default, returned when nothing is stored under key_token,
        // so tokenInfo is never null after construction and the wrappers can call getToken()
        // without a null check.
        tokenInfo = Hawk.get("key_token", new TokenInfo());
    }


    // 获取全中国所有省份
    public Observable<HttpResult<ArrayList<Province>>> getProvinceList() {
        // Page 0 with size 100, an empty search and status 1 are sent exactly as set, asking for
        // the whole province list in a single response.
        Parameter parameter = new Parameter();
        parameter.setPage(0);
        parameter.setPageSize(100);
        parameter.setSearch("");
        parameter.setStatus(1);
        // subscribeOn(Schedulers.io()) moves the network call off the main thread and
        // observeOn(AndroidSchedulers.mainThread()) hands onNext and onError back on the UI
        // thread; every wrapper except refreshToken returns an Observable with this pair applied,
        // so leaving it out would run network work wherever the caller subscribes.
        return service.getProvinceList(parameter, tokenInfo.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //请求登陆验证码
    public Observable<HttpResult> getSmsCode(final String phone) {
        // Only the phone is set, and unlike the authenticated wrappers no token argument is
        // passed; getSmsCode and userLogin call the service with the Parameter alone.
        Parameter parameter = new Parameter();
        parameter.setPhone(phone);
        return service.getSmsCode(parameter)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //登陆
    public Observable<HttpResult<TokenInfo>> userLogin(final String phone, final String smsCode, Context context) {
        // Phone and SMS code form the login body. The TokenInfo in the reply is not stored here,
        // and tokenInfo is not updated, so for later ServiceAPI instances to send it the caller
        // has to save it under key_token.
        Parameter parameter = new Parameter();
        parameter.setPhone(phone);
        parameter.setSmsCode(smsCode);
        return service.userLogin(parameter)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //获取未读消息总数
    public Observable<HttpResult<UnreadMsg>> getUnreadMsgCount() {
        // Sends no body, only the token, and the count comes back wrapped in UnreadMsg.
        return service.getUnreadMsgCount(tokenInfo.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //获取广告链接
    public Observable<HttpResult<ArrayList<Banner>>> getHomeBanner() {
        // Token-only request; the banners arrive as a plain list rather than a paged wrapper.
        return service.getHomeBanner(tokenInfo.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //获取路线列表
    public Observable<HttpResult<AllTravelLine>> getAllTravelLineList(String cityCode) {
        // Only the city code is set, with no paging fields, so the whole AllTravelLine for that
        // city comes back in one response.
        Parameter parameter = new Parameter();
        parameter.setCityCode(cityCode);
        return service.getAllTravelLineList(parameter, tokenInfo.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    //提交管家预定
    public Observable<HttpResult> submitHousekeeperOrder(HouseKeeper.ListEntity entity) {
        // The caller's ListEntity is sent as the body unchanged; whatever fields it holds are what
        // the server receives.
        return service.submitHousekeeperOrder(entity, tokenInfo.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //管家列表
    public Observable<HttpResult<HouseKeeper>> getHousekeeperList(int page) {
        // Twenty entries per page; the caller advances page to load more, and the first page
        // number is whatever the caller passes.
        Parameter parameter = new Parameter();
        parameter.setPageSize(20);
        parameter.setPage(page);
        return service.getHousekeeperList(parameter, tokenInfo.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //俱乐部出行路线列表
    public Observable<HttpResult<LineEntity>> getClubLineList(int page, String cityCode, String searchKey, int type) {
        // Combines type, city, search text and paging in one request, so a single endpoint serves
        // both the plain club line list and its search; each argument is sent as given.
        Parameter parameter = new Parameter();
        parameter.setType(type);
        parameter.setCityCode(cityCode);
        parameter.setPageSize(20);
        parameter.setPage(page);
        parameter.setSearch(searchKey);
        return service.getClubLineList(parameter, tokenInfo.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //获取路线主题列表
    public Observable<HttpResult<LineEntity>> getTravelLineThemeList(int page) {
        // Paged theme list, twenty per page, with no filters beyond the page.
        Parameter parameter = new Parameter();
        parameter.setPageSize(20);
        parameter.setPage(page);
        return service.getTravelLineThemeList(parameter, tokenInfo.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //获取路线详情
    public Observable<HttpResult<LineDetail>> getTravelLineDetail(String id) {
        // The line id goes into the id field and the full LineDetail comes back.
        Parameter parameter = new Parameter();
        parameter.setId(id);
        return service.getTravelLineDetail(parameter, tokenInfo.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //获取发现列表
    public Observable<HttpResult<ShareList>> getShareList(String tagId, int page) {
        // Delegates with an empty search string, so the three-argument overload below builds the
        // request; changes to paging or the status filter belong there and apply to both.
        return getShareList(tagId, "", page);
    }


    //获取发现/行程搜索列表
    public Observable<HttpResult<ShareList>> getShareList(String tagId, String searchKey, int page) {
        // Status 1 and page size 20 are fixed, while tagId and searchKey come from the caller, so
        // the discovery list, a tag filter and a text search all share this endpoint.
        Parameter parameter = new Parameter();
        parameter.setPage(page);
        parameter.setPageSize(20);
        parameter.setStatus(1);
        parameter.setTagId(tagId);
        parameter.setSearch(searchKey);
        return service.getShareList(parameter, tokenInfo.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Lists the shares of the user whose id is given, twenty per page, without the status filter
     * that getShareList adds.
     */
    public Observable<HttpResult<ShareList>> getUserTravelShareList(String id, int page) {
        Parameter parameter = new Parameter();
        parameter.setPage(page);
        parameter.setPageSize(20);
        parameter.setId(id);
        return service.getUserTravelShareList(parameter, tokenInfo.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //获取旅游分享详情
    public Observable<HttpResult<TravelShare>> getTravelShareDetail(String id) {
        // The share id goes into the id field; the reply decodes into TravelShare.
        Parameter parameter = new Parameter();
        parameter.setId(id);
        return service.getTravelShareDetail(parameter, tokenInfo.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    //获取动态列表
    public Observable<HttpResult<DynamicList>> getDynamicList(int page) {
        // Paged dynamic list, twenty per page, with no further filters.
        Parameter parameter = new Parameter();
        parameter.setPage(page);
        parameter.setPageSize(20);
        return service.getDynamicList(parameter, tokenInfo.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //获取标签列表
    public Observable<HttpResult<Tags>> getTags() {
        // Fetches tags in one page of up to 1000 through the getTags endpoint with tag type 6 and
        // isUserDefine 0; getLineTagList sends the same tag type to getTagList with up to 2000 and
        // no search field.
        Parameter parameter = new Parameter();
        parameter.setPage(1);
        parameter.setPageSize(1000);
        parameter.setSearch("");
        parameter.setStatus(1);
        parameter.setTagType(6);//查询路线标签
        parameter.setIsUserDefine(0);
        return service.getTags(parameter, tokenInfo.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //获取路线日
    public Observable<HttpResult<LineDayDetail>> getTravelLineDayDetail(String id, int day) {
        // The line id and the day number together select one day; the day is sent as given, with
        // no range check here.
        Parameter parameter = new Parameter();
        parameter.setId(id);
        parameter.setDay(day);
        return service.getTravelLineDayDetail(parameter, tokenInfo.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //获取景点详情
    public Observable<HttpResult<Viewspot>> getViewspotDetail(String id) {
        // Each resource detail call puts its id into a different field (viewspotId here, then
        // hotelId, restaurantId and itemId below) while all four decode into Viewspot, so the
        // field and the endpoint have to be kept in step when adding a new kind.
        Parameter parameter = new Parameter();
        parameter.setViewspotId(id);
        return service.getViewspotDetail(parameter, tokenInfo.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //获取酒店详情
    public Observable<HttpResult<Viewspot>> getHotelDetail(String id) {
        // Same shape as getViewspotDetail, but the id travels as hotelId to the hotel detail
        // endpoint.
        Parameter parameter = new Parameter();
        parameter.setHotelId(id);
        return service.getHotelDetail(parameter, tokenInfo.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //获取美食详情
    public Observable<HttpResult<Viewspot>> getRestaurantDetail(String id) {
        // The id travels as restaurantId to the restaurant detail endpoint.
        Parameter parameter = new Parameter();
        parameter.setRestaurantId(id);
        return service.getRestaurantDetail(parameter, tokenInfo.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //获取特产详情
    public Observable<HttpResult<Viewspot>> getProductDetail(String id) {
        // The id travels as itemId to getItemDetail, not to an endpoint named after products.
        Parameter parameter = new Parameter();
        parameter.setItemId(id);
        return service.getItemDetail(parameter, tokenInfo.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //搜索资源
    public Observable<HttpResult<ViewSpotItem>> getSearchResource(int type, String search, String cityCode) {
        // Unlike the list wrappers below, the resource type code comes from the caller, and the
        // request asks for page 1 with up to 200 results plus the search text and status 1; the
        // four list wrappers fix the type at 3, 2, 5 or 4 against the same getViewspotList
        // endpoint.
        Parameter parameter = new Parameter();
        parameter.setSearch(search);
        parameter.setPage(1);
        parameter.setPageSize(200);
        parameter.setStatus(1);
        parameter.setCityCode(cityCode);
        parameter.setType(type);
        return service.getViewspotList(parameter, tokenInfo.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //获取列表资源
    public Observable<HttpResult<ViewSpotItem>> getViewspotList(int page, String cityCode) {
        // Twenty per page with status 1 and the city code; only the type code separates this from
        // the hotel, restaurant and product lists that follow.
        Parameter parameter = new Parameter();
        parameter.setPage(page);
        parameter.setPageSize(20);
        parameter.setStatus(1);
        parameter.setCityCode(cityCode);
        parameter.setType(3);//查询景点
        return service.getViewspotList(parameter, tokenInfo.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Differs from getViewspotList only in the type code sent, so the same endpoint returns hotels
     * for the city.
     */
    public Observable<HttpResult<ViewSpotItem>> getHotelList(int page, String cityCode) {
        Parameter parameter = new Parameter();
        parameter.setPage(page);
        parameter.setPageSize(20);
        parameter.setStatus(1);
        parameter.setCityCode(cityCode);
        parameter.setType(2);//查询酒店
        return service.getViewspotList(parameter, tokenInfo.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same request as the hotel list except for the type code, so one endpoint serves all four
     * resource lists.
     */
    public Observable<HttpResult<ViewSpotItem>> getRestaurantList(int page, String cityCode) {
        Parameter parameter = new Parameter();
        parameter.setPage(page);
        parameter.setPageSize(20);
        parameter.setStatus(1);
        parameter.setCityCode(cityCode);
        parameter.setType(5);//查询餐厅
        return service.getViewspotList(parameter, tokenInfo.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same request again with the last of the four type codes; the result decodes into
     * ViewSpotItem like the others.
     */
    public Observable<HttpResult<ViewSpotItem>> getProductList(int page, String cityCode) {
        Parameter parameter = new Parameter();
        parameter.setPage(page);
        parameter.setPageSize(20);
        parameter.setStatus(1);
        parameter.setCityCode(cityCode);
        parameter.setType(4);//查询土产
        return service.getViewspotList(parameter, tokenInfo.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //获取车辆品牌
    public Observable<HttpResult<CarBrand>> getCarBrand() {
        // Asks for page 1 with up to 2000 brands so the whole brand list arrives in one response.
        Parameter parameter = new Parameter();
        parameter.setPage(1);
        parameter.setPageSize(2000);
        return service.getCarBrand(parameter, tokenInfo.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //获取品牌下的具体车型
    public Observable<HttpResult<ArrayList<Car>>> getCar(String brandId) {
        // The brand id selects the models, and the reply is an unpaged list of Car.
        Parameter parameter = new Parameter();
        parameter.setBrandId(brandId);
        return service.getCar(parameter, tokenInfo.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //获取用户信息
    public Observable<HttpResult<UserInfo>> getUserInfo() {
        // Token-only request for the signed-in user's profile.
        return service.getUserInfo(tokenInfo.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //添加出行人
    public Observable<HttpResult<String>> addTraveler(Contacts contacts) {
        // The Contacts object is the body, and the reply carries a String payload rather than a
        // model.
        return service.addTraveler(contacts, tokenInfo.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //获取出行人列表
    public Observable<HttpResult<ContactList>> getTravelerList() {
        // Page 1 with a page size of 10000 fetches the whole traveler list in one response.
        Parameter parameter = new Parameter();
        parameter.setPage(1);
        parameter.setPageSize(10000);
        return service.getTravelerList(parameter, tokenInfo.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //删除出行人
    public Observable<HttpResult> deleteTraveler(String id) {
        // Only the traveler's id is sent; the reply carries no typed data.
        Parameter parameter = new Parameter();
        parameter.setId(id);
        return service.deleteTraveler(parameter, tokenInfo.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //获取更多次级页
    public Observable<HttpResult<MyInfo>> getMyInfo() {
        // Token-only request; the reply is the signed-in user's MyInfo.
        return service.getMyInfo(tokenInfo.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //更新出行人
    public Observable<HttpResult> updateTraveler(Contacts contacts) {
        // Sends the same Contacts type as addTraveler, only to the update endpoint, and the reply
        // carries no typed data.
        return service.updateTraveler(contacts, tokenInfo.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //获取俱乐部列表
    public Observable<HttpResult<ClubList>> getClubList(Parameter parameter) {
        // Overwrites page and pageSize on the caller's Parameter before sending, so any paging the
        // caller set is lost and the object stays changed after the call returns; every other
        // field the caller filled in is sent as it is.
        parameter.setPage(1);
        parameter.setPageSize(2000);
        return service.getClubList(parameter, tokenInfo.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //获取俱乐部详情
    public Observable<HttpResult<ClubDetail>> getClubDetail(String id) {
        // The club id goes into the id field and ClubDetail comes back.
        Parameter parameter = new Parameter();
        parameter.setId(id);
        return service.getClubDetail(parameter, tokenInfo.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends the club id only; the reply carries no typed data.
     */
    public Observable<HttpResult> requestJoinClub(final String id) {
        Parameter parameter = new Parameter();
        parameter.setId(id);
        return service.requestJoinClub(parameter, tokenInfo.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * focusType says what kind of target the id names; requestCancelFocus takes the same pair, so
     * both calls must be given the same focusType for one target.
     */
    public Observable<HttpResult> requestFocus(final String id, int focusType) {
        Parameter parameter = new Parameter();
        parameter.setId(id);
        parameter.setFocusType(focusType);
        return service.requestFocus(parameter, tokenInfo.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Mirrors requestFocus against the cancel endpoint; cancelFocus further down sends the same
     * two fields to a different endpoint.
     */
    public Observable<HttpResult> requestCancelFocus(final String id, int focusType) {
        Parameter parameter = new Parameter();
        parameter.setId(id);
        parameter.setFocusType(focusType);
        return service.requestCancelFocus(parameter, tokenInfo.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Fixed first page of ten themes; no paging argument is exposed.
     */
    public Observable<HttpResult<EquipThemeList>> getEquipThemeList() {
        Parameter parameter = new Parameter();
        parameter.setPage(1);
        parameter.setPageSize(10);
        return service.getEquipThemeList(parameter, tokenInfo.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * themeId and seriesId narrow the list, twenty per page; doEquipSearch sends these same fields
     * plus a search string with a page size of 2000.
     */
    public Observable<HttpResult<EquipList>> getEquipList(int page, String themeId, String seriesId) {
        Parameter parameter = new Parameter();
        parameter.setPage(page);
        parameter.setPageSize(20);
        parameter.setThemeId(themeId);
        parameter.setSeriesId(seriesId);
        parameter.setIsCustomized(10000);//不限制是否定制
        parameter.setIsGroupBuying(10000);//不限制是否团购
        return service.getEquipList(parameter, tokenInfo.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * First page of up to ten series within the given theme.
     */
    public Observable<HttpResult<EquipSeriesList>> getEquipSeries(String themeId) {
        Parameter parameter = new Parameter();
        parameter.setPage(1);
        parameter.setPageSize(10);
        parameter.setThemeId(themeId);
        return service.getEquipSeries(parameter, tokenInfo.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The equipment id goes into the id field and EquipDetail comes back.
     */
    public Observable<HttpResult<EquipDetail>> getEquipDetail(String equipId) {
        Parameter parameter = new Parameter();
        parameter.setId(equipId);
        return service.getEquipDetail(parameter, tokenInfo.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //获取俱乐部订单列表
    public Observable<HttpResult<ClubOrderList>> getClubOrderList(int page, int type, String equipId) {
        // Status 1 and page size 20 are fixed; type is sent as orderType and equipId as id.
        Parameter parameter = new Parameter();
        parameter.setPage(page);
        parameter.setPageSize(20);
        parameter.setStatus(1);
        parameter.setOrderType(type);
        parameter.setId(equipId);
        return service.getClubOrderList(parameter, tokenInfo.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //取消管家服务
    public Observable<HttpResult> closeHousekeeper(final String id) {
        // Sends the booking id only; the reply carries no typed data.
        Parameter parameter = new Parameter();
        parameter.setId(id);
        return service.closeHousekeeper(parameter, tokenInfo.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //上传头像
    public Observable<HttpResult<Parameter>> uploadAvatar(String filePath, String fileName) {
        // Wraps the file at filePath as one multipart part named file, uploaded as fileName plus
        // .jpg; for example, fileName avatar is sent as avatar.jpg whatever the file's real
        // format.
        File file = new File(filePath);
        RequestBody description = RequestBody.create(MediaType.parse("text/plain"), tokenInfo.getToken());
        // RequestBody.create with a File reads the file when OkHttp writes the request body, not
        // here, so a missing or unreadable file surfaces only once the request runs.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", fileName + ".jpg", requestFile);
        // Uses the single-part uploadFile overload, and the reply is a Parameter; uploadImages
        // uses the list overload and gets back a list of ImageEntity.
        return service.uploadFile(body, tokenInfo.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //获取路线发布图片key
    public Observable<HttpResult<ArrayList<LinePublish.ImageEntity>>> uploadImages(List<LocalMedia> selectList) {
        // Presized to the number of selected media, since each one adds exactly one part.
        List<MultipartBody.Part> list = new ArrayList<>(selectList.size());
        RequestBody description = RequestBody.create(MediaType.parse("text/plain"), tokenInfo.getToken());
        for (LocalMedia media : selectList) {
            // Each part is read from the media's compressed path; if that path is null, new File
            // throws NullPointerException before any request is built, so the media must already
            // have been compressed.
            File file = new File(media.getCompressPath());
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            // Each part's upload name is the current time in milliseconds plus .jpg, for example
            // 123456.jpg; parts built within the same millisecond get the same name.
            MultipartBody.Part body = MultipartBody.Part.createFormData("file", System.currentTimeMillis() + ".jpg", requestFile);
            list.add(body);
        }
        // All parts go in one request through the list overload, in the order of selectList; an
        // empty selection sends an empty part list.
        return service.uploadFile(list, tokenInfo.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //收藏路线
    public Observable<HttpResult> requestStarLine(String id) {
        // The line id travels as pid with star type 6; requestCancleStarLine and
        // getCollectLineList use the same 6, so all three have to stay in step.
        Parameter parameter = new Parameter();
        parameter.setPid(id);
        parameter.setStarType(6);
        return service.requestStarLine(parameter, tokenInfo.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //取消路线收藏
    public Observable<HttpResult> requestCancleStarLine(String id) {
        // Same pid and star type 6 as requestStarLine, sent to the cancel endpoint.
        Parameter parameter = new Parameter();
        parameter.setPid(id);
        parameter.setStarType(6);
        return service.requestCancleStarLine(parameter, tokenInfo.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //收藏
    public Observable<HttpResult> requestCollectShare(String id) {
        // Reuses the requestStarLine endpoint, and only star type 7 instead of 6 makes it act on a
        // share rather than a line.
        Parameter parameter = new Parameter();
        parameter.setPid(id);
        parameter.setStarType(7);
        return service.requestStarLine(parameter, tokenInfo.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //取消收藏
    public Observable<HttpResult> requestCancleCollectShare(String id) {
        // Reuses the line cancel endpoint with star type 7, matching requestCollectShare.
        Parameter parameter = new Parameter();
        parameter.setPid(id);
        parameter.setStarType(7);
        return service.requestCancleStarLine(parameter, tokenInfo.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //获取收藏路线列表
    public Observable<HttpResult<LineEntity>> getCollectLineList(int page) {
        // Star type 6 matches requestStarLine, so this list shows what that call saved; twenty per
        // page.
        Parameter parameter = new Parameter();
        parameter.setStarType(6);
        parameter.setPageSize(20);
        parameter.setPage(page);
        return service.getCollectLineList(parameter, tokenInfo.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //获取收藏分享列表
    public Observable<HttpResult<ShareList>> getCollectShareList(int page) {
        // Star type 7 matches requestCollectShare; twenty per page.
        Parameter parameter = new Parameter();
        parameter.setStarType(7);
        parameter.setPageSize(20);
        parameter.setPage(page);
        return service.getCollectShareList(parameter, tokenInfo.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //预保存新建自由行
    public Observable<HttpResult<Parameter>> preSaveTravelLine(LineDesignInfo info) {
        // The LineDesignInfo is sent as the body, and the reply is decoded into a Parameter.
        return service.preSaveTravelLine(info, tokenInfo.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //获取我的自由行列表
    public Observable<HttpResult<LineEntity>> getMyDiyTravelLine(int page) {
        // Paged list of the user's own free-travel lines, twenty per page.
        Parameter parameter = new Parameter();
        parameter.setPageSize(20);
        parameter.setPage(page);
        return service.getMyDiyTravelLine(parameter, tokenInfo.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //更新用户信息
    public Observable<HttpResult> updateUser(UserInfo userInfo) {
        // The whole UserInfo is sent as the body; the reply carries no typed data.
        return service.updateUser(userInfo, tokenInfo.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //获取发布行程标签列表
    public Observable<HttpResult<Tags>> getLineTagList() {
        // One page of up to 2000 tags with tag type 6, isUserDefine 0 and status 1, sent through
        // getTagList.
        Parameter parameter = new Parameter();
        parameter.setPageSize(2000);
        parameter.setPage(1);
        parameter.setTagType(6);//查询路线标签
        parameter.setIsUserDefine(0);
        parameter.setStatus(1);
        return service.getTagList(parameter, tokenInfo.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //获取发布行程标签列表
    public Observable<HttpResult<Tags>> getTravelShareTagList() {
        // Builds exactly the same request as getLineTagList against the same endpoint; changing
        // one leaves the other as it is.
        Parameter parameter = new Parameter();
        parameter.setPageSize(2000);
        parameter.setPage(1);
        parameter.setTagType(6);//查询路线标签
        parameter.setIsUserDefine(0);
        parameter.setStatus(1);
        return service.getTagList(parameter, tokenInfo.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //获取预保存的架路天数详情
    public Observable<HttpResult<LineDesignInfo>> getPreTravelLineDayDetail(String id) {
        // The saved design id goes into id, and the reply decodes into LineDesignInfo, the same
        // type preSaveTravelLine sends.
        Parameter parameter = new Parameter();
        parameter.setId(id);
        return service.getPreTravelLineDayDetail(parameter, tokenInfo.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //获取预保存的路线详情
    public Observable<HttpResult<LinePublish>> getPreTravelLine(String id) {
        // Same id field, but the reply decodes into LinePublish, the type publishTravelLine sends.
        Parameter parameter = new Parameter();
        parameter.setId(id);
        return service.getPreTravelLine(parameter, tokenInfo.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //发布路线
    public Observable<HttpResult> publishTravelLine(LinePublish linePublish) {
        // The LinePublish object is sent as the body unchanged.
        return service.publishTravelLine(linePublish, tokenInfo.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //意见反馈
    public Observable<HttpResult> feedbackOpinion(FeedBack feedBack) {
        // The FeedBack object is sent as the body; the reply carries no typed data.
        return service.feedbackOpinion(feedBack, tokenInfo.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //获取参与路线详情
    public Observable<HttpResult<JoinTravelLineInfo>> getJoinTravelLineInfo(String travelLineId) {
        // The line id travels as travelLineId rather than id.
        Parameter parameter = new Parameter();
        parameter.setTravelLineId(travelLineId);
        return service.getJoinTravelLineInfo(parameter, tokenInfo.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //更新我的签名
    public Observable<HttpResult> updateSignText(String signText) {
        // Only the new sign text is sent, as given.
        Parameter parameter = new Parameter();
        parameter.setSignText(signText);
        return service.updateSignText(parameter, tokenInfo.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //获取共享路线列表
    public Observable<HttpResult<LineEntity>> getShareLineList(int page) {
        // Paged shared-line list, twenty per page.
        Parameter parameter = new Parameter();
        parameter.setPage(page);
        parameter.setPageSize(20);
        return service.getShareLineList(parameter, tokenInfo.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same endpoint as getShareLineList, but page 1 with up to 2000 results filtered by the search
     * text.
     */
    public Observable<HttpResult<LineEntity>> searchShareLineList(String search) {
        Parameter parameter = new Parameter();
        parameter.setPage(1);
        parameter.setPageSize(2000);
        parameter.setSearch(search);
        return service.getShareLineList(parameter, tokenInfo.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    //创建申请订单
    public Observable<HttpResult<Parameter>> createJoinOrder(JoinOrder order) {
        // The JoinOrder is sent as the body and the reply decodes into a Parameter.
        return service.createJoinOrder(order, tokenInfo.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //获取支付宝支付信息
    public Observable<HttpResult<String>> getAliPayInfo(String orderId) {
        // Point use is fixed at 0 through setIsUsePoint on a Parameter, and the reply is a String;
        // getWechatPayInfo uses a PayOrder with its own setter instead.
        Parameter parameter = new Parameter();
        parameter.setOrderId(orderId);
        parameter.setIsUsePoint(0);//没有积分
        return service.getAliPayInfo(parameter, tokenInfo.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //获取微信支付信息
    public Observable<HttpResult<WechatResult>> getWechatPayInfo(String orderId) {
        // Builds a PayOrder rather than a Parameter. Point use is fixed at 0, insuranceId is the
        // string "0" and isUseInsurance is the int 0, so none of these options reach the server
        // from this path.
        PayOrder parameter = new PayOrder();
        parameter.setOrderId(orderId);
        parameter.setIsUserPonit(0);//没有积分
        parameter.setInsuranceId("0");
        parameter.setIsUseInsurance(0);
        return service.getWechatPayInfo(parameter, tokenInfo.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //获取我的汽车列表
    public Observable<HttpResult<MyCar>> getMyCarList() {
        // Page 1 with up to 200 cars fetches the list in one response.
        Parameter parameter = new Parameter();
        parameter.setPage(1);
        parameter.setPageSize(200);
        return service.getMyCarList(parameter, tokenInfo.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //添加评论
    public Observable<HttpResult> addComment(Parameter parameter) {
        // The caller's Parameter is sent unchanged, so the caller has to fill in every field the
        // comment needs.
        return service.addComment(parameter, tokenInfo.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //获取评论列表
    public Observable<HttpResult<Comment>> getCommentList(Parameter parameter) {
        // As with addComment, paging and filters come entirely from the caller's Parameter.
        return service.getCommentList(parameter, tokenInfo.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //更新头像
    public Observable<HttpResult> updateAvatarImage(String avatarImage) {
        // Only the avatar string is sent; it is not checked here.
        Parameter parameter = new Parameter();
        parameter.setAvatarImage(avatarImage);
        return service.updateAvatarImage(parameter, tokenInfo.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //获取参与报名列表
    public Observable<HttpResult<ApplyList>> getJoinOrderList(String id, int page) {
        // The id plus paging at twenty per page.
        Parameter parameter = new Parameter();
        parameter.setId(id);
        parameter.setPage(page);
        parameter.setPageSize(20);
        return service.getJoinOrderList(parameter, tokenInfo.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //获取申请详情
    public Observable<HttpResult<ApplyInfo>> getApplyInfo(String id) {
        // The apply id goes into id; the reply decodes into ApplyInfo.
        Parameter parameter = new Parameter();
        parameter.setId(id);
        return service.getApplyInfo(parameter, tokenInfo.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //提交申请信息
    public Observable<HttpResult> confirmApply(ApplyConfirm applyConfirm) {
        // The ApplyConfirm is sent as the body unchanged.
        return service.confirmApply(applyConfirm, tokenInfo.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //获取参与订单列表
    public Observable<HttpResult<OrderList>> getRouteOrders(int page) {
        // orderType 1 here, 2 in getTravelOrders and 3 in getEquitMentOrders; each sends it with
        // twenty per page to its own endpoint, and all three decode into OrderList.
        Parameter parameter = new Parameter();
        parameter.setPage(page);
        parameter.setPageSize(20);
        parameter.setOrderType(1);
        return service.getRouteOrders(parameter, tokenInfo.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //获取预定旅途列表
    public Observable<HttpResult<OrderList>> getTravelOrders(int page) {
        // Same request as getRouteOrders except for orderType 2 and the endpoint.
        Parameter parameter = new Parameter();
        parameter.setPage(page);
        parameter.setPageSize(20);
        parameter.setOrderType(2);
        return service.getTravelOrders(parameter, tokenInfo.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //获取器材订单列表
    public Observable<HttpResult<OrderList>> getEquitMentOrders(int page) {
        // orderType 3 with twenty per page to the equipment order endpoint.
        Parameter parameter = new Parameter();
        parameter.setPage(page);
        parameter.setPageSize(20);
        parameter.setOrderType(3);
        return service.getEquitMentOrders(parameter, tokenInfo.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //获取支付详情页信息
    public Observable<HttpResult<PayOrderInfo>> getPayOrderInfo(String orderId) {
        // The order id travels as orderId; the reply decodes into PayOrderInfo.
        Parameter parameter = new Parameter();
        parameter.setOrderId(orderId);
        return service.getPayOrderInfo(parameter, tokenInfo.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //获取订单详情
    public Observable<HttpResult<OrderRouteInfo>> getOrderRouteInfo(String orderId) {
        // The order id travels as orderId; the reply decodes into OrderRouteInfo.
        Parameter parameter = new Parameter();
        parameter.setOrderId(orderId);
        return service.getOrderRouteInfo(parameter, tokenInfo.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //删除订单
    public Observable<HttpResult> deleteOrder(String orderId) {
        // The order id travels as orderId; the reply carries no typed data.
        Parameter parameter = new Parameter();
        parameter.setOrderId(orderId);
        return service.deleteOrder(parameter, tokenInfo.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //取消订单
    public Observable<HttpResult> cancelOrder(String orderId) {
        // Same orderId field as deleteOrder, sent to the cancel endpoint.
        Parameter parameter = new Parameter();
        parameter.setOrderId(orderId);
        return service.cancelOrder(parameter, tokenInfo.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //取消器材订单
    public Observable<HttpResult> cancelEquipOrder(String orderId) {
        // Sends the order id in the id field, whereas cancelOrder sends it as orderId.
        Parameter parameter = new Parameter();
        parameter.setId(orderId);
        return service.cancelEquipOrder(parameter, tokenInfo.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //获取我的钱包
    public Observable<HttpResult<Parameter>> getMyWallet() {
        // Token-only request; the wallet figures arrive in a Parameter.
        return service.getMyWallet(tokenInfo.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //获取积分列表
    public Observable<HttpResult<Point>> getPointRecordList(int type, int page) {
        // type and paging, twenty per page; getBalanceRecordList sends the same fields to another
        // endpoint, and both decode into Point.
        Parameter parameter = new Parameter();
        parameter.setPageSize(20);
        parameter.setPage(page);
        parameter.setType(type);
        return service.getPointRecordList(parameter, tokenInfo.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //获取余额列表
    public Observable<HttpResult<Point>> getBalanceRecordList(int type, int page) {
        // Same fields as getPointRecordList, sent to the balance record endpoint.
        Parameter parameter = new Parameter();
        parameter.setPageSize(20);
        parameter.setPage(page);
        parameter.setType(type);
        return service.getBalanceRecordList(parameter, tokenInfo.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //微信预充值
    public Observable<HttpResult<WechatResult>> rechargeOrderWechatPrepay(int rechargeAmount) {
        // The amount is sent as the given int with no range check; the reply decodes into
        // WechatResult.
        Parameter parameter = new Parameter();
        parameter.setRechargeAmount(rechargeAmount);
        return service.rechargeOrderWechatPrepay(parameter, tokenInfo.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //支付宝预充值
    public Observable<HttpResult<String>> rechargeOrderAliPayPrepay(int rechargeAmount) {
        // Same amount field as the WeChat prepay, but the reply is a String.
        Parameter parameter = new Parameter();
        parameter.setRechargeAmount(rechargeAmount);
        return service.rechargeOrderAliPayPrepay(parameter, tokenInfo.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //获取对讲路线列表
    public Observable<HttpResult<LineEntity>> getInterPhoneTravelLine(int page) {
        // Paged list, twenty per page.
        Parameter parameter = new Parameter();
        parameter.setPage(page);
        parameter.setPageSize(20);
        return service.getInterPhoneTravelLine(parameter, tokenInfo.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //检测支付账户信息
    public Observable<HttpResult> checkPayAccount() {
        // Token-only request; the reply carries no typed data.
        return service.checkPayAccount(tokenInfo.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //保存会话id
    public Observable<HttpResult> setConversationId(String travelLineId, String conversationId) {
        // Pairs the line id with the conversation id in one body; getConversationId sends the same
        // travelLineId to the read endpoint.
        Parameter parameter = new Parameter();
        parameter.setTravelLineId(travelLineId);
        parameter.setConversationId(conversationId);
        return service.setConversationId(parameter, tokenInfo.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //获取会话id
    public Observable<HttpResult<Parameter>> getConversationId(String travelLineId) {
        // Only travelLineId is sent; the reply decodes into a Parameter.
        Parameter parameter = new Parameter();
        parameter.setTravelLineId(travelLineId);
        return service.getConversationId(parameter, tokenInfo.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //获取路线线路用户列表
    public Observable<HttpResult<ArrayList<InterPhoneUser>>> getTravelLineJoinUserList(String travelLineId) {
        // Only travelLineId is sent; the reply is an unpaged list of InterPhoneUser.
        Parameter parameter = new Parameter();
        parameter.setTravelLineId(travelLineId);
        return service.getTravelLineJoinUserList(parameter, tokenInfo.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //添加我的汽车
    public Observable<HttpResult<String>> addMyCar(MyCar.ListEntity carInfo) {
        // The car entity is sent as the body and the reply is a String; updateMyCar sends the same
        // type.
        return service.addMyCar(carInfo, tokenInfo.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //发送支付账户验证码
    public Observable<HttpResult> sendPayAccountCode() {
        // Token-only request; the reply carries no typed data.
        return service.sendPayAccountCode(tokenInfo.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //设置支付密码
    public Observable<HttpResult> setPayPassword(String smsCode, String payPassword) {
        // The SMS code and the pay password go together in one body, both as given.
        Parameter parameter = new Parameter();
        parameter.setSmsCode(smsCode);
        parameter.setPayPassword(payPassword);
        return service.setPayPassword(parameter, tokenInfo.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //余额支付订单
    public Observable<HttpResult> payOrderByBalance(String orderId, String payPassword, int isUsedPoint) {
        // Point use comes from the caller here, unlike the Alipay and WeChat info calls, which fix
        // it at 0.
        Parameter parameter = new Parameter();
        parameter.setOrderId(orderId);
        parameter.setPayPassword(payPassword);
        parameter.setIsUsedPoint(isUsedPoint);
        return service.payOrderByBalance(parameter, tokenInfo.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //删除我的汽车
    public Observable<HttpResult> deleteMyCar(String id) {
        // Only the car id is sent.
        Parameter parameter = new Parameter();
        parameter.setId(id);
        return service.deleteMyCar(parameter, tokenInfo.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //更新我的汽车
    public Observable<HttpResult> updateMyCar(MyCar.ListEntity carInfo) {
        // Same MyCar.ListEntity type as addMyCar, sent to the update endpoint.
        return service.updateMyCar(carInfo, tokenInfo.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //获取领队联系电话
    public Observable<HttpResult<String>> getLeaderPhone(String travelLineId) {
        // Only travelLineId is sent; the phone comes back as a String.
        Parameter parameter = new Parameter();
        parameter.setTravelLineId(travelLineId);
        return service.getLeaderPhone(parameter, tokenInfo.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    //复制自由行
    public Observable<HttpResult> copyTravelLine(String travelLineId) {
        // Only travelLineId is sent; the reply carries no typed data.
        Parameter parameter = new Parameter();
        parameter.setTravelLineId(travelLineId);
        return service.copyTravelLine(parameter, tokenInfo.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //刷新token
    public Observable<HttpResult<TokenInfo>> refreshToken() {
        // Reads the token from Hawk into a local that shadows the field, so the field is neither
        // read nor updated here. Hawk.get without a default returns null when nothing is stored,
        // and getRealToken would then throw NullPointerException, so a token must be stored before
        // this is called.
        Parameter parameter = new Parameter();
        TokenInfo tokenInfo = Hawk.get("key_token");
        // Sends getRealToken and getRefreshToken in the body, not the getToken value the other
        // wrappers pass.
        parameter.setToken(tokenInfo.getRealToken());
        parameter.setRefreshToken(tokenInfo.getRefreshToken());
        // No token argument and no schedulers are added, so the request runs and delivers on
        // whatever threads the subscriber arranges, and the TokenInfo in the reply is not saved to
        // Hawk here.
        return service.refreshToken(parameter);
    }

    //获取我的路线列表
    public Observable<HttpResult<LineEntity>> getMyTravelLineList(int page, int pageSize) {
        // Unlike most list wrappers, the page size comes from the caller.
        Parameter parameter = new Parameter();
        parameter.setPage(page);
        parameter.setPageSize(pageSize);
        return service.getMyTravelLineList(parameter, tokenInfo.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Token-only request; the reply is an unpaged list of LineEntity.ListEntity.
     */
    public Observable<HttpResult<ArrayList<LineEntity.ListEntity>>> getMyTravelLine() {
        return service.getMyTravelLine(tokenInfo.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //获取关注列表
    public Observable<HttpResult<ArrayList<Focus>>> getFocusList(int page, int focusType) {
        // focusType and paging, twenty per page; the reply is a plain list of Focus.
        Parameter parameter = new Parameter();
        parameter.setPage(page);
        parameter.setPageSize(20);
        parameter.setFocusType(focusType);
        return service.getFocusList(parameter, tokenInfo.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    //取消关注
    public Observable<HttpResult> cancelFocus(String id, int focusType) {
        // Same id and focusType fields as requestCancelFocus, sent to the cancelFocus endpoint.
        Parameter parameter = new Parameter();
        parameter.setId(id);
        parameter.setFocusType(focusType);
        return service.cancelFocus(parameter, tokenInfo.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Fetches another user's MyInfo by id, the same type getMyInfo returns for the signed-in user.
     */
    public Observable<HttpResult<MyInfo>> getUserDetail(String id) {
        Parameter parameter = new Parameter();
        parameter.setId(id);
        return service.getUserDetail(parameter, tokenInfo.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    //获取用户路线列表
    public Observable<HttpResult<LineEntity>> getUserTravelLineList(int page, String id) {
        // The user id plus paging at twenty per page.
        Parameter parameter = new Parameter();
        parameter.setPageSize(20);
        parameter.setPage(page);
        parameter.setId(id);
        return service.getUserTravelLineList(parameter, tokenInfo.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    //获取粉丝列表
    public Observable<HttpResult<ArrayList<Focus>>> getFansList(int page) {
        // Paged fans list, twenty per page; the reply is a plain list of Focus.
        Parameter parameter = new Parameter();
        parameter.setPage(page);
        parameter.setPageSize(20);
        return service.getFansList(parameter, tokenInfo.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    //获取消息列表
    public Observable<HttpResult<Message>> getMessageList(int page) {
        // Paged message list, twenty per page.
        Parameter parameter = new Parameter();
        parameter.setPage(page);
        parameter.setPageSize(20);
        return service.getMessageList(parameter, tokenInfo.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    //获取我的地址列表
    public Observable<HttpResult<Address>> getMyAddressList() {
        // Page 1 with up to 200 addresses fetches the list in one response.
        Parameter parameter = new Parameter();
        parameter.setPage(1);
        parameter.setPageSize(200);
        return service.getMyAddressList(parameter, tokenInfo.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    //添加我的地址
    public Observable<HttpResult> addMyAddress(Address.ListEntity address) {
        // The address entity is sent as the body unchanged.
        return service.addMyAddress(address, tokenInfo.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    //更新我的地址
    public Observable<HttpResult> updateMyAddress(Address.ListEntity address) {
        // Same Address.ListEntity type as addMyAddress, sent to the update endpoint.
        return service.updateMyAddress(address, tokenInfo.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    //删除我的地址
    public Observable<HttpResult> deleteMyAddress(String id) {
        // Only the address id is sent.
        Parameter parameter = new Parameter();
        parameter.setId(id);
        return service.deleteMyAddress(parameter, tokenInfo.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    //设置我的地址为默认
    public Observable<HttpResult> updateMyAddressIsDefault(String id) {
        // Only the id is sent, so the server picks the address to make default from it.
        Parameter parameter = new Parameter();
        parameter.setId(id);
        return service.updateMyAddressIsDefault(parameter, tokenInfo.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    //城市资源搜索
    public Observable<HttpResult<SearchResult>> searchResource(String cityCode, String search) {
        // City code and search text, with no paging; all matches come back in one SearchResult.
        Parameter parameter = new Parameter();
        parameter.setCityCode(cityCode);
        parameter.setSearch(search);
        return service.searchResource(parameter, tokenInfo.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //获取进行中俱乐部活动
    public Observable<HttpResult<LineEntity>> getUnderWayClubTravelLineList(String clubId) {
        // Page 1 with up to 2000 lines for the club; getFinishClubTravelLineList sends the same
        // fields to a different endpoint.
        Parameter parameter = new Parameter();
        parameter.setClubId(clubId);
        parameter.setPageSize(2000);
        parameter.setPage(1);
        return service.getUnderWayClubTravelLineList(parameter, tokenInfo.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //获取已完成俱乐部活动
    public Observable<HttpResult<LineEntity>> getFinishClubTravelLineList(String clubId) {
        // Same clubId and paging as the under-way list, sent to the finished-lines endpoint.
        Parameter parameter = new Parameter();
        parameter.setClubId(clubId);
        parameter.setPageSize(2000);
        parameter.setPage(1);
        return service.getFinishClubTravelLineList(parameter, tokenInfo.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //获取路线分享对应的行程分享id
    public Observable<HttpResult<String>> getTravelShareId(String id) {
        // The line share id goes into id, and the matching travel share id comes back as a String.
        Parameter parameter = new Parameter();
        parameter.setId(id);
        return service.getTravelShareId(parameter, tokenInfo.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //获取旅途分享头部信息
    public Observable<HttpResult<TravelShareHead>> getTravelShareHeadDetail(String id) {
        // The share id goes into id; the reply decodes into TravelShareHead.
        Parameter parameter = new Parameter();
        parameter.setId(id);
        return service.getTravelShareHeadDetail(parameter, tokenInfo.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //添加旅途分享
    public Observable<HttpResult<String>> addTravelShare(AddTravelShare addTravelShare) {
        // The AddTravelShare is sent as the body, and the reply is a String.
        return service.addTravelShare(addTravelShare, tokenInfo.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    //获取音乐列表
    public Observable<HttpResult<Music>> getMusicList() {
        // Page 1 with up to 1000 tracks fetches the list in one response.
        Parameter parameter = new Parameter();
        parameter.setPage(1);
        parameter.setPageSize(1000);
        return service.getMusicList(parameter, tokenInfo.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    //获取旅途天日志
    public Observable<HttpResult<ShareDayDetail>> getTravelShareDayDetail(String id, int day) {
        // The share id and day number select one day's log; the day is sent as given.
        Parameter parameter = new Parameter();
        parameter.setId(id);
        parameter.setDay(day);
        return service.getTravelShareDayDetail(parameter, tokenInfo.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //更新旅游分享头部
    public Observable<HttpResult> updateTravelShare(AddTravelShare addTravelShare) {
        // Sends the same AddTravelShare type as addTravelShare to the update endpoint.
        return service.updateTravelShare(addTravelShare, tokenInfo.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //更新旅途天日志
    public Observable<HttpResult> updateTravelShareDays(ShareDayDetail shareDayDetail) {
        // The body is a ShareDayDetail, the type getTravelShareDayDetail returns, so a fetched day
        // can be edited and sent back.
        return service.updateTravelShareDays(shareDayDetail, tokenInfo.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //获取版本信息
    public Observable<HttpResult<Version>> getVersion(String edition) {
        // Builds a Version rather than a Parameter, with only the edition field set from the
        // argument.
        Version version = new Version();
        version.setEdition(edition);
        return service.getVersion(version, tokenInfo.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //获取器材登记详情
    public Observable<HttpResult<EquipDetail>> getClubEquipDetail(String equipId) {

        // The equipment id goes into id, and the request hits getClubOrderDetail while the reply
        // decodes into EquipDetail.
        Parameter parameter = new Parameter();
        parameter.setId(equipId);
        return service.getClubOrderDetail(parameter, tokenInfo.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    //获取器材申请详情
    public Observable<HttpResult<OrderEquipInfo>> getEquipOrderDetail(String orderId) {
        // The order id travels in the id field, not orderId.
        Parameter parameter = new Parameter();
        parameter.setId(orderId);
        return service.getEquipOrderDetail(parameter, tokenInfo.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    //下单购买器材
    public Observable<HttpResult<String>> placeEquipOrder(OrderEquipInfo orderEquipInfo) {

        // The OrderEquipInfo is sent as the body, the same type getEquipOrderDetail returns; the
        // reply is a String.
        return service.placeEquipOrder(orderEquipInfo, tokenInfo.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    //提交器材悬赏令
    public Observable<HttpResult<String>> releaseClubOrder(ClubOrder clubOrder) {
        // The ClubOrder is sent as the body and the reply is a String.
        return service.releaseClubOrder(clubOrder, tokenInfo.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //搜索器材
    public Observable<HttpResult<EquipList>> doEquipSearch(int page, String themeId, String seriesId, String search) {
        // Same fields as getEquipList plus the search text, but with a page size of 2000, so most
        // searches fit in the first page.
        Parameter parameter = new Parameter();
        parameter.setPage(page);
        parameter.setPageSize(2000);
        parameter.setSearch(search);
        parameter.setThemeId(themeId);
        parameter.setSeriesId(seriesId);
        parameter.setIsCustomized(10000);//不限制是否定制
        parameter.setIsGroupBuying(10000);//不限制是否团购
        return service.getEquipList(parameter, tokenInfo.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //获取APP端我的钱包待支付订单数
    public Observable<HttpResult<Parameter>> getWaitPayOrderCount() {
        // Token-only request; the count arrives inside a Parameter.
        return service.getWaitPayOrderCount(tokenInfo.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //确认收货
    public Observable<HttpResult> sureReceipt(String id) {
        // Only the id is sent; the reply carries no typed data.
        Parameter parameter = new Parameter();
        parameter.setId(id);
        return service.sureReceipt(parameter, tokenInfo.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //获取首页信息
    public Observable<HttpResult<HomePageData>> getHomePageData(String cityCode) {
        // Only the city code is sent; the whole HomePageData comes back at once.
        Parameter parameter = new Parameter();
        parameter.setCityCode(cityCode);
        return service.getHomePageData(parameter, tokenInfo.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    //获取i家首页数据
    public Observable<HttpResult<IJiaData>> getIJiaData() {
        // Page 1 with up to 1000 entries fetches IJiaData in one response.
        Parameter parameter = new Parameter();
        parameter.setPageSize(1000);
        parameter.setPage(1);
        return service.getIJiaData(parameter, tokenInfo.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //获取热门主题
    public Observable<HttpResult<ArrayList<HomePageData.HotThemeEntity>>> getHotThemeList() {
        // Token-only request; the reply is a plain list of HotThemeEntity.
        return service.getHotThemeList(tokenInfo.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //获取热门主题对应的路线列表
    public Observable<HttpResult<HotThemeLine>> getHotThemeLine(int page, String hotThemeId) {
        // Page size 100 with the theme id; searchHotThemeLine sends the same fields plus search to
        // the same endpoint.
        Parameter parameter = new Parameter();
        parameter.setPageSize(100);
        parameter.setPage(page);
        parameter.setHotThemeId(hotThemeId);
        return service.getHotThemeLine(parameter, tokenInfo.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //搜索热门主题对应的路线列表
    public Observable<HttpResult<HotThemeLine>> searchHotThemeLine(int page, String hotThemeId, String search) {
        // Same request as getHotThemeLine with the search text added.
        Parameter parameter = new Parameter();
        parameter.setPageSize(100);
        parameter.setPage(page);
        parameter.setHotThemeId(hotThemeId);
        parameter.setSearch(search);
        return service.getHotThemeLine(parameter, tokenInfo.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //获取i家下路线列表
    public Observable<HttpResult<LineEntity>> getIJiaTravelLine(int page, String id) {
        // The id plus paging at twenty per page.
        Parameter parameter = new Parameter();
        parameter.setId(id);
        parameter.setPageSize(20);
        parameter.setPage(page);
        return service.getIJiaTravelLine(parameter, tokenInfo.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * The id argument travels as cityCode, not as id.
     */
    public Observable<HttpResult<CityDetail>> getHotCityDetail(String id) {
        Parameter parameter = new Parameter();
        parameter.setCityCode(id);
        return service.getHotCityDetail(parameter, tokenInfo.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    public Observable<HttpResult<LineEntity>> getCityRecentLine(String cityId) {
        // lineType 1 here and 99 in getCityHistoryLine select different line sets from the same
        // getCityLine endpoint; both send page 1 with up to 500 and the cityId field, not
        // cityCode.
        Parameter parameter = new Parameter();
        parameter.setPage(1);
        parameter.setPageSize(500);
        parameter.setLineType(1);
        parameter.setCityId(cityId);
        return service.getCityLine(parameter, tokenInfo.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    public Observable<HttpResult<LineEntity>> getCityHistoryLine(String cityId) {
        // Same request as getCityRecentLine except for lineType 99.
        Parameter parameter = new Parameter();
        parameter.setLineType(99);
        parameter.setPage(1);
        parameter.setPageSize(500);
        parameter.setCityId(cityId);
        return service.getCityLine(parameter, tokenInfo.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    public Observable<HttpResult<CityShareLine>> getCityTravelShareList(String cityId) {
        // Page 1 with up to 500 shares for the city, by cityId.
        Parameter parameter = new Parameter();
        parameter.setPage(1);
        parameter.setPageSize(500);
        parameter.setCityId(cityId);
        return service.getCityTravelShareList(parameter, tokenInfo.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    public Observable<HttpResult<EquipMainData>> getEquipHomePage() {
        // Sends an empty Parameter, so the request carries no fields beyond what a new Parameter
        // holds.
        Parameter parameter = new Parameter();
        return service.getEquipHomePage(parameter, tokenInfo.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    public Observable<HttpResult<EquipGroupBuyList>> getEquipGroupBuyList(int page, int orderType, String search) {
        // Status 1 is fixed; orderType and search come from the caller, twenty per page.
        Parameter parameter = new Parameter();
        parameter.setPage(page);
        parameter.setPageSize(20);
        parameter.setStatus(1);
        parameter.setOrderType(orderType);
        parameter.setSearch(search);
        return service.getGroupBuyList(parameter, tokenInfo.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    public Observable<HttpResult<EquipDetail>> getTimeLimitEquipDetail(String id) {
        // The id goes into id; the reply decodes into EquipDetail, the same type getEquipDetail
        // returns.
        Parameter parameter = new Parameter();
        parameter.setId(id);
        return service.getTimeLimitEquipDetail(parameter, tokenInfo.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    public Observable<HttpResult<EquipStock>> getEquipStock(String timeLimitId, String colorId, String sizeId) {
        // The three ids together select one colour and size of a time-limited item, and the stock
        // for that combination comes back.
        Parameter parameter = new Parameter();
        parameter.setEquipTimeLimitId(timeLimitId);
        parameter.setColorEquipAttributeId(colorId);
        parameter.setSizeEquipAttributeId(sizeId);
        return service.getEquipStock(parameter, tokenInfo.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<HttpResult<String>> getEquipShareUrl(String equipId) {
        // The equipment id goes into id, and the reply is a String.
        Parameter parameter = new Parameter();
        parameter.setId(equipId);
        return service.getEquipShareUrl(parameter, tokenInfo.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<HttpResult> publishTravelNote(String travelNoteId) {
        // The note id travels in the id field.
        Parameter parameter = new Parameter();
        parameter.setId(travelNoteId);
        return service.publishTravelNote(parameter, tokenInfo.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<HttpResult<ArrayList<TravelLinePoint>>> getTravelLinePointList(String travelLineId) {
        // Only travelLineId is sent; the reply is an unpaged list of TravelLinePoint.
        Parameter parameter = new Parameter();
        parameter.setTravelLineId(travelLineId);
        return service.getTravelLinePointList(parameter, tokenInfo.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    public Observable<HttpResult<EquipGroupBuyList>> getTimeLimitList(int page, String searchKey) {
        // No status filter is set, unlike getEquipGroupBuyList, although both decode into
        // EquipGroupBuyList.
        Parameter parameter = new Parameter();
        parameter.setPage(page);
        parameter.setSearch(searchKey);
        parameter.setPageSize(20);
        return service.getTimeLimitList(parameter, tokenInfo.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<HttpResult<ArrayList<ShareList.TravelShareBean>>> getTravelShareDetailList(String id, int page) {
        // The id plus paging at twenty per page; the reply is a plain list of TravelShareBean.
        Parameter parameter = new Parameter();
        parameter.setId(id);
        parameter.setPage(page);
        parameter.setPageSize(20);
        return service.getTravelShareDetailList(parameter, tokenInfo.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<HttpResult<ArrayList<Friend>>> getMyFriendList() {
        // Token-only request; the reply is a plain list of Friend.
        return service.getMyFriendList(tokenInfo.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    public Observable<HttpResult> setDistance(String travelLineId, int distance) {
        // The distance int is sent as given with the line id; it is not checked here.
        Parameter parameter = new Parameter();
        parameter.setTravelLineId(travelLineId);
        parameter.setDistance(distance);
        return service.setDistance(parameter, tokenInfo.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

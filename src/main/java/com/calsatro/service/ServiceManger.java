/*
 * Declares the app's HTTP API for Retrofit. Each method maps to one POST on a fixed path and
 * returns an RxJava Observable of HttpResult, whose type argument names the payload decoded from
 * the reply. Retrofit builds the implementation at runtime, so nothing here runs until a caller
 * gets the proxy from a Retrofit instance and subscribes. That instance needs a base URL, a body
 * converter and an RxJava call adapter. Every method except three takes the access token as an
 * Authorization header, passed through unchanged. Request data travels as an @Body object, most
 * often the shared Parameter type, which several calls also reuse as their reply type.
 */
package com.calsatro.service;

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

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface ServiceManger {
    /**
     * Interface fields are implicitly public static final. None of the three hosts is referenced
     * inside this interface. Whichever one is handed to the Retrofit builder decides where every
     * path below is sent. This one is HTTPS on port 8888.
     */
    String ENDPOINT = "https://api.service.example:8888";
    /**
     * Same port as ENDPOINT but plain HTTP. Switching to it changes only the host, so every path
     * and type below must match on that server too.
     */
    String TEST_ENDPOINT = "http://192.168.1.106:8888";
    /**
     * A separate host over plain HTTP with no explicit port. No method in this interface refers to
     * it.
     */
    String API_ENDPOINT = "http://api.jisuapi.com";

    @POST("/api/getPageBanner")
    Observable<HttpResult<ArrayList<Banner>>> getHomeBanner(@Header("Authorization") String Authorization);

    /**
     * List items reuse the entity type nested in HomePageData. A change to that nested type
     * affects both this list and the home page reply.
     */
    @POST("/api/getHotThemeList")
    Observable<HttpResult<ArrayList<HomePageData.HotThemeEntity>>> getHotThemeList(@Header("Authorization") String Authorization);

    /**
     * getTags further down declares the identical path, body and reply type, so either method
     * produces the same request.
     */
    @POST("api/getTagList")
    Observable<HttpResult<Tags>> getTagList(@Body Parameter parameter, @Header("Authorization") String Authorization);

    /**
     * No Authorization parameter, so the request carries no token and can be made before one
     * exists. A raw HttpResult has no typed payload, so callers can read only the wrapper's own
     * fields.
     */
    @POST("/api/sendRegisterSmsCode")
    Observable<HttpResult> getSmsCode(@Body Parameter parameter);

    /**
     * One of the three header-free calls. It and refreshToken are the only methods here that
     * return TokenInfo.
     */
    @POST("/api/userLogin")
    Observable<HttpResult<TokenInfo>> userLogin(@Body Parameter parameter);

    /**
     * No header is sent, so the call does not depend on a current header token. Everything the
     * server needs must be inside the Parameter body.
     */
    @POST("/api/refreshToken")
    Observable<HttpResult<TokenInfo>> refreshToken(@Body Parameter parameter);

    /**
     * The method name differs from the path (getOrderInfo). Search by path when matching this call
     * to the server.
     */
    @POST("/api/getOrderInfo")
    Observable<HttpResult<OrderRouteInfo>> getOrderRouteInfo(@Body Parameter parameter, @Header("Authorization") String Authorization);

    /**
     * Shares the Parameter body type with most calls. Which order is meant depends entirely on the
     * fields set in it.
     */
    @POST("/api/getPayOrderInfo")
    Observable<HttpResult<PayOrderInfo>> getPayOrderInfo(@Body Parameter parameter, @Header("Authorization") String Authorization);

    /**
     * The hotel, viewspot, restaurant and getItemDetail calls all decode into Viewspot. A field
     * added or renamed there changes all four replies.
     */
    @POST("/api/getHotelDetail")
    Observable<HttpResult<Viewspot>> getHotelDetail(@Body Parameter parameter, @Header("Authorization") String Authorization);

    @POST("/api/getViewspotDetail")
    Observable<HttpResult<Viewspot>> getViewspotDetail(@Body Parameter parameter, @Header("Authorization") String Authorization);

    /**
     * Despite the list-like method name, the reply is a single ViewSpotItem object. That object
     * holds whatever list the server returns.
     */
    @POST("/api/getResourcesList")
    Observable<HttpResult<ViewSpotItem>> getViewspotList(@Body Parameter parameter, @Header("Authorization") String Authorization);

    @POST("/api/getRestaurantDetail")
    Observable<HttpResult<Viewspot>> getRestaurantDetail(@Body Parameter parameter, @Header("Authorization") String Authorization);

    /**
     * Pairs with getTravelLineDayDetail: this one yields the whole line as LineDetail, the next
     * one a single day as LineDayDetail.
     */
    @POST("/api/getTravelLineDetail")
    Observable<HttpResult<LineDetail>> getTravelLineDetail(@Body Parameter parameter, @Header("Authorization") String Authorization);

    /**
     * Which day is returned is decided by the Parameter body. Nothing in the signature bounds the
     * day value.
     */
    @POST("/api/getTravelLineDayDetail")
    Observable<HttpResult<LineDayDetail>> getTravelLineDayDetail(@Body Parameter parameter, @Header("Authorization") String Authorization);

    /**
     * The matching unfollow is declared twice, as requestCancelFocus with a leading slash and as
     * cancelFocus without one. Both resolve alike under a host-only base URL.
     */
    @POST("/api/focus")
    Observable<HttpResult> requestFocus(@Body Parameter parameter, @Header("Authorization") String Authorization);
    //取消关注
    @POST("/api/cancelFocus")
    Observable<HttpResult> requestCancelFocus(@Body Parameter parameter, @Header("Authorization") String Authorization);

    /**
     * The undo call is requestCancleStarLine on cancelStar. It is spelled that way in the method
     * name, and its body parameter is named addTravelShare though its type is Parameter.
     */
    @POST("/api/star")
    Observable<HttpResult> requestStarLine(@Body Parameter parameter, @Header("Authorization") String Authorization);

    /**
     * Returns a raw HttpResult, so success can only be judged from the wrapper's fields.
     */
    @POST("/api/joinClub")
    Observable<HttpResult> requestJoinClub(@Body Parameter parameter, @Header("Authorization") String Authorization);

    /**
     * The reply type SearchResult is used only here.
     */
    @POST("/api/searchResource")
    Observable<HttpResult<SearchResult>> searchResource(@Body Parameter parameter, @Header("Authorization") String Authorization);

    @POST("/api/uploadImage")
    @Multipart
    Observable<HttpResult<Parameter>> uploadFile(@Part MultipartBody.Part file, @Header("Authorization") String authorization);

    /**
     * Overload of uploadFile: Java picks it when a List is passed. It posts to a different path
     * and decodes a list of LinePublish.ImageEntity. An empty list would leave the multipart body
     * with no parts, which OkHttp refuses to build, so the request fails before sending.
     */
    @POST("/api/batchUploadImage")
    @Multipart
    Observable<HttpResult<ArrayList<LinePublish.ImageEntity>>> uploadFile(@Part List<MultipartBody.Part> file, @Header("Authorization") String authorization);

    /**
     * The reply is a plain list of TravelLinePoint with no paging wrapper.
     */
    @POST("/api/getTravelLinePointList")
    Observable<HttpResult<ArrayList<TravelLinePoint>>> getTravelLinePointList(@Body Parameter parameter, @Header("Authorization") String Authorization);

    /**
     * The argument is named linePublish but typed Parameter, so a LinePublish object cannot be
     * passed here, unlike publishTravelLine.
     */
    @POST("/api/setDistance")
    Observable<HttpResult> setDistance(@Body Parameter linePublish, @Header("Authorization") String Authorization);

    /**
     * LinePublish is both the body here and the reply of getPreTravelLine. One object can be
     * fetched, edited and sent back without conversion.
     */
    @POST("/api/publishTravelLine")
    Observable<HttpResult> publishTravelLine(@Body LinePublish linePublish, @Header("Authorization") String Authorization);

    @POST("/api/getPreTravelLine")
    Observable<HttpResult<LinePublish>> getPreTravelLine(@Body Parameter parameter, @Header("Authorization") String Authorization);

    /**
     * Token only, no body. It returns bare list entries, while getMyTravelLineList takes a body
     * and returns the full LineEntity wrapper around such entries.
     */
    @POST("/api/myTravelLine")
    Observable<HttpResult<ArrayList<LineEntity.ListEntity>>> getMyTravelLine(@Header("Authorization") String Authorization);

    /**
     * Any filter travels in the Parameter body. The reply is a flat list of Province.
     */
    @POST("/api/getProvinceList")
    Observable<HttpResult<ArrayList<Province>>> getProvinceList(@Body Parameter parameter, @Header("Authorization") String Authorization);

    @POST("/api/getItemDetail")
    Observable<HttpResult<Viewspot>> getItemDetail(@Body Parameter parameter, @Header("Authorization") String Authorization);

    /**
     * DynamicList is decoded as one object, so any paging it carries comes from its own fields.
     */
    @POST("/api/getDynamicList")
    Observable<HttpResult<DynamicList>> getDynamicList(@Body Parameter parameter, @Header("Authorization") String Authorization);

    /**
     * Unlike myTravelLine, this takes a Parameter body and decodes the whole LineEntity rather
     * than its inner list.
     */
    @POST("/api/myTravelLineList")
    Observable<HttpResult<LineEntity>> getMyTravelLineList(@Body Parameter parameter, @Header("Authorization") String Authorization);

    /**
     * The path is spelled getMyFrindList while the method says Friend. The path string, not the
     * method name, must match the server.
     */
    @POST("/api/getMyFrindList")
    Observable<HttpResult<ArrayList<Friend>>> getMyFriendList(@Header("Authorization") String Authorization);

    /**
     * The reply is a Parameter, and the id sits in whichever of its fields the server fills.
     * setConversationId below sends one back.
     */
    @POST("/api/getConversationId")
    Observable<HttpResult<Parameter>> getConversationId(@Body Parameter parameter, @Header("Authorization") String Authorization);

    /**
     * Raw HttpResult reply. The id to store goes in the Parameter body.
     */
    @POST("/api/setConversationId")
    Observable<HttpResult> setConversationId(@Body Parameter parameter, @Header("Authorization") String Authorization);

    /**
     * The same LineEntity reply type as the other line lists, so list screens can share one
     * decoder.
     */
    @POST("/api/getMyDiyTravelLine")
    Observable<HttpResult<LineEntity>> getMyDiyTravelLine(@Body Parameter parameter, @Header("Authorization") String Authorization);

    /**
     * Header-only call. UnreadMsg is decoded as a single object.
     */
    @POST("/api/getUnreadMsgCount")
    Observable<HttpResult<UnreadMsg>> getUnreadMsgCount(@Header("Authorization") String Authorization);

    /**
     * The payload is a bare String, so the converter must accept a JSON string in that position.
     */
    @POST("/api/getLeaderPhone")
    Observable<HttpResult<String>> getLeaderPhone(@Body Parameter parameter, @Header("Authorization") String Authorization);

    /**
     * Raw reply. Any new line id is not exposed through a typed payload.
     */
    @POST("/api/copyTravelLine")
    Observable<HttpResult> copyTravelLine(@Body Parameter parameter, @Header("Authorization") String Authorization);

    /**
     * The payload is a single String, unlike the WeChat call below, which decodes a structured
     * WechatResult and takes a PayOrder body instead of a Parameter.
     */
    @POST("/api/getAliPayInfo")
    Observable<HttpResult<String>> getAliPayInfo(@Body Parameter parameter, @Header("Authorization") String Authorization);

    @POST("/api/wechatPrepay")
    Observable<HttpResult<WechatResult>> getWechatPayInfo(@Body PayOrder parameter, @Header("Authorization") String Authorization);

    /**
     * Method name and path differ (getShareTravelLine).
     */
    @POST("/api/getShareTravelLine")
    Observable<HttpResult<LineEntity>> getShareLineList(@Body Parameter parameter, @Header("Authorization") String Authorization);

    /**
     * Add and update send a whole Contacts object, while delete sends a Parameter. Only add
     * returns a typed String.
     */
    @POST("api/addTraveler")
    Observable<HttpResult<String>> addTraveler(@Body Contacts contacts, @Header("Authorization") String Authorization);

    /**
     * ContactList is a wrapper object, not a bare list.
     */
    @POST("api/getTravelerList")
    Observable<HttpResult<ContactList>> getTravelerList(@Body Parameter parameter, @Header("Authorization") String Authorization);

    /**
     * Raw reply. The Contacts object is sent as the whole body.
     */
    @POST("api/updateTraveler")
    Observable<HttpResult> updateTraveler(@Body Contacts contacts, @Header("Authorization") String Authorization);

    /**
     * A Parameter body, unlike add and update, which send Contacts.
     */
    @POST("api/deleteTraveler")
    Observable<HttpResult> deleteTraveler(@Body Parameter parameter, @Header("Authorization") String Authorization);

    /**
     * The list reply is Address, while add and update send its nested Address.ListEntity, so list
     * items can be edited and posted back directly.
     */
    @POST("api/getMyAddressList")
    Observable<HttpResult<Address>> getMyAddressList(@Body Parameter parameter, @Header("Authorization") String Authorization);

    /**
     * Raw reply. The new entry's id is not returned here.
     */
    @POST("api/addMyAddress")
    Observable<HttpResult> addMyAddress(@Body Address.ListEntity address, @Header("Authorization") String Authorization);

    /**
     * The same body type as addMyAddress.
     */
    @POST("api/updateMyAddress")
    Observable<HttpResult> updateMyAddress(@Body Address.ListEntity address, @Header("Authorization") String Authorization);

    /**
     * The parameter is named address but typed Parameter.
     */
    @POST("api/deleteMyAddress")
    Observable<HttpResult> deleteMyAddress(@Body Parameter address, @Header("Authorization") String Authorization);

    /**
     * Raw reply. The Parameter body carries whatever marks the chosen address.
     */
    @POST("api/updateMyAddressIsDefault")
    Observable<HttpResult> updateMyAddressIsDefault(@Body Parameter parameter, @Header("Authorization") String Authorization);


    /**
     * Recharge counterpart of getAliPayInfo, with the same String payload. The WeChat recharge
     * call below returns WechatResult but, unlike getWechatPayInfo, takes a Parameter body.
     */
    @POST("/api/createAlipayRechargeOrderInfo")
    Observable<HttpResult<String>> rechargeOrderAliPayPrepay(@Body Parameter parameter, @Header("Authorization") String Authorization);

    //获取微信充值所需微信参数
    @POST("/api/rechargeOrderWechatPrepay")
    Observable<HttpResult<WechatResult>> rechargeOrderWechatPrepay(@Body Parameter parameter, @Header("Authorization") String Authorization);

    /**
     * Header-only. Wallet fields arrive in the generic Parameter type rather than a dedicated
     * model.
     */
    @POST("/api/getMyWallet")
    Observable<HttpResult<Parameter>> getMyWallet(@Header("Authorization") String Authorization);

    /**
     * Raw reply. The password travels inside the Parameter body.
     */
    @POST("/api/setPayPassword")
    Observable<HttpResult> setPayPassword(@Body Parameter parameter, @Header("Authorization") String Authorization);

    /**
     * Point records and balance records both decode into Point, so a change to that type affects
     * both lists.
     */
    @POST("/api/getPointRecordList")
    Observable<HttpResult<Point>> getPointRecordList(@Body Parameter parameter, @Header("Authorization") String Authorization);

    /**
     * The same Point type as getPointRecordList.
     */
    @POST("/api/getBalanceRecordList")
    Observable<HttpResult<Point>> getBalanceRecordList(@Body Parameter parameter, @Header("Authorization") String Authorization);

    /**
     * AllTravelLine is used only by this call.
     */
    @POST("/api/getAllTravelLineList")
    Observable<HttpResult<AllTravelLine>> getAllTravelLineList(@Body Parameter parameter, @Header("Authorization") String Authorization);

    /**
     * Group-buy and time-limited lists both decode into EquipGroupBuyList.
     */
    @POST("api/getHotGroupBuyingOrderList")
    Observable<HttpResult<EquipGroupBuyList>> getGroupBuyList(@Body Parameter parameter, @Header("Authorization") String Authorization);

    /**
     * Method name and path differ (equipLimitList). The reply shares EquipGroupBuyList with the
     * group-buy call.
     */
    @POST("api/equipLimitList")
    Observable<HttpResult<EquipGroupBuyList>> getTimeLimitList(@Body Parameter parameter, @Header("Authorization") String Authorization);

    /**
     * Method name and path differ (getCityIJiaTravelLine).
     */
    @POST("api/getCityIJiaTravelLine")
    Observable<HttpResult<LineEntity>> getCityLine(@Body Parameter parameter, @Header("Authorization") String Authorization);

    /**
     * Method name and path differ (getAppIndex).
     */
    @POST("api/getAppIndex")
    Observable<HttpResult<HomePageData>> getHomePageData(@Body Parameter parameter, @Header("Authorization") String Authorization);

    /**
     * The IJiaData reply is used only here.
     */
    @POST("api/getIJia")
    Observable<HttpResult<IJiaData>> getIJiaData(@Body Parameter parameter, @Header("Authorization") String Authorization);

    /**
     * Returns the shared LineEntity list wrapper.
     */
    @POST("api/getIJiaTravelLine")
    Observable<HttpResult<LineEntity>> getIJiaTravelLine(@Body Parameter parameter, @Header("Authorization") String Authorization);

    /**
     * Method name and path differ. The server only sees setTravelShareStatus with whatever status
     * the Parameter holds.
     */
    @POST("api/setTravelShareStatus")
    Observable<HttpResult> publishTravelNote(@Body Parameter parameter, @Header("Authorization") String Authorization);

    //添加攻略
    @POST("api/addTravelShare")
    Observable<HttpResult<String>> addTravelShare(@Body AddTravelShare addTravelShare, @Header("Authorization") String Authorization);

    //取消收藏
    @POST("api/cancelStar")
    Observable<HttpResult> requestCancleStarLine(@Body Parameter addTravelShare, @Header("Authorization") String Authorization);

    //用户资料
    @POST("api/getUserTravelShareList")
    Observable<HttpResult<ShareList>> getUserTravelShareList(@Body Parameter parameter, @Header("Authorization") String Authorization);

    //获取指定用户的行程
    @POST("api/getUserTravelLineList")
    Observable<HttpResult<LineEntity>> getUserTravelLineList(@Body Parameter parameter, @Header("Authorization") String Authorization);

    //城市详情 获取城市详情
    @POST("api/getCityDetail")
    Observable<HttpResult<CityDetail>> getHotCityDetail(@Body Parameter parameter, @Header("Authorization") String Authorization);


    //发布器材行程
    @POST("api/releaseClubOrder")
    Observable<HttpResult<String>> releaseClubOrder(@Body ClubOrder clubOrder, @Header("Authorization") String Authorization);

    //获取行程分享id
    @POST("api/getTravelShareId")
    Observable<HttpResult<String>> getTravelShareId(@Body Parameter parameter, @Header("Authorization") String Authorization);

    //器材首页数据
    @POST("api/getEquipHomePage")
    Observable<HttpResult<EquipMainData>> getEquipHomePage(@Body Parameter parameter, @Header("Authorization") String Authorization);

    //俱乐部行程详情
    @POST("api/getClubOrderDetail")
    Observable<HttpResult<EquipDetail>> getClubOrderDetail(@Body Parameter parameter, @Header("Authorization") String Authorization);

    //获取行程详情 新的行程分享
    @POST("api/getTravelShareHeadDetail")
    Observable<HttpResult<TravelShareHead>> getTravelShareHeadDetail(@Body Parameter parameter, @Header("Authorization") String Authorization);

    //获取行程每一天详情 新的行程详情
    @POST("api/travelShareDayDetail")
    Observable<HttpResult<ShareDayDetail>> getTravelShareDayDetail(@Body Parameter parameter, @Header("Authorization") String Authorization);

    //收藏的行程
    @POST("api/getStarList")
    Observable<HttpResult<LineEntity>> getCollectLineList(@Body Parameter parameter, @Header("Authorization") String Authorization);

    /**
     * Same path as getCollectLineList just above, decoded as ShareList instead of LineEntity.
     * Callers must choose the method whose reply type matches what their Parameter asks the server
     * to return.
     */
    @POST("api/getStarList")
    Observable<HttpResult<ShareList>> getCollectShareList(@Body Parameter parameter, @Header("Authorization") String Authorization);

    /**
     * Raw reply. Compare cancelOrder and cancelEquipOrder further down.
     */
    @POST("/api/deleteOrder")
    Observable<HttpResult> deleteOrder(@Body Parameter parameter, @Header("Authorization") String Authorization);

    //行程分享列表（战友）等界面用
    @POST("/api/getTravelShareList")
    Observable<HttpResult<ShareList>> getShareList(@Body Parameter parameter, @Header("Authorization") String Authorization);

    //获取器材列表
    @POST("/api/getEquipList")
    Observable<HttpResult<EquipList>> getEquipList(@Body Parameter parameter, @Header("Authorization") String Authorization);

    /**
     * Club order detail, equipment detail and this time-limited detail all decode into
     * EquipDetail.
     */
    @POST("api/equipTimeLimitDetail")
    Observable<HttpResult<EquipDetail>> getTimeLimitEquipDetail(@Body Parameter parameter, @Header("Authorization") String Authorization);

    //器材或者俱乐部线路分享
    @POST("api/equipmentDetailShare")
    Observable<HttpResult<String>> getEquipShareUrl(@Body Parameter parameter, @Header("Authorization") String Authorization);

    //获取器材详情
    @POST("/api/getEquipDetail")
    Observable<HttpResult<EquipDetail>> getEquipDetail(@Body Parameter parameter, @Header("Authorization") String Authorization);

    //获取器材品牌
    @POST("/api/getEquipSeriesList")
    Observable<HttpResult<EquipSeriesList>> getEquipSeries(@Body Parameter parameter, @Header("Authorization") String Authorization);

    //器材推荐主题
    @POST("/api/getEquipThemeList")
    Observable<HttpResult<EquipThemeList>> getEquipThemeList(@Body Parameter parameter, @Header("Authorization") String Authorization);

    //当前用户发布的俱乐部行程
    @POST("/api/getClubOrderList")
    Observable<HttpResult<ClubOrderList>> getClubOrderList(@Body Parameter parameter, @Header("Authorization") String Authorization);

    //俱乐部详情
    @POST("/api/getClubDetail")
    Observable<HttpResult<ClubDetail>> getClubDetail(@Body Parameter parameter, @Header("Authorization") String Authorization);

    //获取俱乐部列表
    @POST("/api/getClubList")
    Observable<HttpResult<ClubList>> getClubList(@Body Parameter parameter, @Header("Authorization") String Authorization);

    //俱乐部正在进行中的行程
    @POST("/api/getUnderWayClubTravelLineList")
    Observable<HttpResult<LineEntity>> getUnderWayClubTravelLineList(@Body Parameter parameter, @Header("Authorization") String Authorization);

    //俱乐部已经完成的行程
    @POST("/api/getFinishClubTravelLineList")
    Observable<HttpResult<LineEntity>> getFinishClubTravelLineList(@Body Parameter parameter, @Header("Authorization") String Authorization);

    //获取俱乐部不同类型的线路
    @POST("/api/getTravelLineList")
    Observable<HttpResult<LineEntity>> getClubLineList(@Body Parameter parameter, @Header("Authorization") String Authorization);


    //获取我的器材订单
    @POST("api/getOrderList")
    Observable<HttpResult<OrderList>> getEquitMentOrders(@Body Parameter parameter, @Header("Authorization") String Authorization);

    //获取我的行程订单
    @POST("api/getOrderList")
    Observable<HttpResult<OrderList>> getRouteOrders(@Body Parameter parameter, @Header("Authorization") String Authorization);

    /**
     * The third method on api/getOrderList, after getEquitMentOrders and getRouteOrders, with an
     * identical signature. The three requests differ only by what the caller puts into the
     * Parameter body.
     */
    @POST("api/getOrderList")
    Observable<HttpResult<OrderList>> getTravelOrders(@Body Parameter parameter, @Header("Authorization") String Authorization);

    /**
     * The only versioned path here. OrderEquipInfo is both the order sent here and the detail
     * returned by getEquipOrderDetail.
     */
    @POST("api/v2/equipOrder")
    Observable<HttpResult<String>> placeEquipOrder(@Body OrderEquipInfo orderEquipInfo, @Header("Authorization") String Authorization);

    /**
     * The parameter is named orderId but is a whole Parameter object.
     */
    @POST("api/equipOrderDetail")
    Observable<HttpResult<OrderEquipInfo>> getEquipOrderDetail(@Body Parameter orderId, @Header("Authorization") String Authorization);

    /**
     * Raw reply. The order reference travels in the Parameter body.
     */
    @POST("api/cancelEquipOrder")
    Observable<HttpResult> cancelEquipOrder(@Body Parameter orderId, @Header("Authorization") String Authorization);


    /**
     * Raw reply. The argument is named orderId but typed Parameter, as in cancelEquipOrder.
     */
    @POST("api/sureReceipt")
    Observable<HttpResult> sureReceipt(@Body Parameter orderId, @Header("Authorization") String Authorization);

    /**
     * Message is a wrapper object decoded from the reply.
     */
    @POST("api/getMessageList")
    Observable<HttpResult<Message>> getMessageList(@Body Parameter parameter, @Header("Authorization") String Authorization);

    /**
     * Header-only. UserInfo is also the body of updateUser, so a fetched object can be edited and
     * sent back.
     */
    @POST("api/userInformation")
    Observable<HttpResult<UserInfo>> getUserInfo(@Header("Authorization") String Authorization);

    /**
     * Raw reply. The whole UserInfo is sent as the body.
     */
    @POST("api/updateUser")
    Observable<HttpResult> updateUser(@Body UserInfo userInfo, @Header("Authorization") String Authorization);

    /**
     * Sends a Version and receives a Version, so one type carries both the installed version and
     * the server's answer.
     */
    @POST("api/androidVerificationEdition")
    Observable<HttpResult<Version>> getVersion(@Body Version version, @Header("Authorization") String Authorization);

    /**
     * The same endpoint as requestCancelFocus, declared without the leading slash.
     */
    @POST("api/cancelFocus")
    Observable<HttpResult> cancelFocus(@Body Parameter parameter, @Header("Authorization") String Authorization);


    /**
     * Raw reply. Read comments back with getCommentList.
     */
    @POST("api/addComment")
    Observable<HttpResult> addComment(@Body Parameter parameter, @Header("Authorization") String Authorization);

    /**
     * Music is decoded as one wrapper object.
     */
    @POST("api/getMusicList")
    Observable<HttpResult<Music>> getMusicList(@Body Parameter parameter, @Header("Authorization") String Authorization);

    /**
     * Comment is decoded as one wrapper object.
     */
    @POST("api/getCommentList")
    Observable<HttpResult<Comment>> getCommentList(@Body Parameter parameter, @Header("Authorization") String Authorization);

    /**
     * The avatar is set from fields in a Parameter body, not from a multipart file.
     */
    @POST("api/updateAvatarImage")
    Observable<HttpResult> updateAvatarImage(@Body Parameter parameter, @Header("Authorization") String Authorization);

    /**
     * Raw reply. The text travels in the Parameter body.
     */
    @POST("api/updateSignText")
    Observable<HttpResult> updateSignText(@Body Parameter parameter, @Header("Authorization") String Authorization);

    /**
     * Decodes into MyInfo, the same type that getMyInfo returns from a header-only call.
     */
    @POST("api/getUserDetail")
    Observable<HttpResult<MyInfo>> getUserDetail(@Body Parameter parameter, @Header("Authorization") String Authorization);

    /**
     * Duplicate of getTagList: same path, body and reply type.
     */
    @POST("api/getTagList")
    Observable<HttpResult<Tags>> getTags(@Body Parameter parameter, @Header("Authorization") String Authorization);

    /**
     * Fans and focus lists both decode into a list of Focus.
     */
    @POST("api/getFansList")
    Observable<HttpResult<ArrayList<Focus>>> getFansList(@Body Parameter parameter, @Header("Authorization") String Authorization);

    /**
     * The same reply type as getFansList.
     */
    @POST("api/getFocusList")
    Observable<HttpResult<ArrayList<Focus>>> getFocusList(@Body Parameter parameter, @Header("Authorization") String Authorization);

    /**
     * The reply is a bare list of the bean type nested in ShareList.
     */
    @POST("api/getTravelShareDetailList")
    Observable<HttpResult<ArrayList<ShareList.TravelShareBean>>> getTravelShareDetailList(@Body Parameter parameter, @Header("Authorization") String Authorization);

    /**
     * TravelShare is decoded as a single object.
     */
    @POST("api/getTravelShareDetail")
    Observable<HttpResult<TravelShare>> getTravelShareDetail(@Body Parameter parameter, @Header("Authorization") String Authorization);

    /**
     * Header-only variant of getUserDetail, with the same MyInfo type.
     */
    @POST("api/getMyInfo")
    Observable<HttpResult<MyInfo>> getMyInfo(@Header("Authorization") String Authorization);

    /**
     * The MyCar wrapper holds the list. Add and update send its nested ListEntity.
     */
    @POST("api/getMyCarList")
    Observable<HttpResult<MyCar>> getMyCarList(@Body Parameter parameter, @Header("Authorization") String Authorization);

    /**
     * ShareDayDetail is also the reply of getTravelShareDayDetail, so a fetched day can be edited
     * and posted back.
     */
    @POST("api/updateTravelShareDays")
    Observable<HttpResult> updateTravelShareDays(@Body ShareDayDetail shareDayDetail, @Header("Authorization") String Authorization);

    /**
     * The same body type as addTravelShare.
     */
    @POST("api/updateTravelShare")
    Observable<HttpResult> updateTravelShare(@Body AddTravelShare addTravelShare, @Header("Authorization") String Authorization);

    /**
     * Returns a String payload, unlike updateMyCar, whose reply is raw.
     */
    @POST("/api/addMyCar")
    Observable<HttpResult<String>> addMyCar(@Body MyCar.ListEntity car, @Header("Authorization") String Authorization);

    /**
     * Raw reply. The same body type as addMyCar.
     */
    @POST("api/updateMyCar")
    Observable<HttpResult> updateMyCar(@Body MyCar.ListEntity car, @Header("Authorization") String Authorization);

    /**
     * Method name and path differ (verifyEquipTimeLimit).
     */
    @POST("api/verifyEquipTimeLimit")
    Observable<HttpResult<EquipStock>> getEquipStock(@Body Parameter parameter, @Header("Authorization") String Authorization);

    //全国攻略分享
    @POST("api/getCityTravelShareList")
    Observable<HttpResult<CityShareLine>> getCityTravelShareList(@Body Parameter parameterrs, @Header("Authorization") String Accesstoken);

    /**
     * The parameter is named carBrand but typed Parameter. The reply is a CarBrand wrapper.
     */
    @POST("/api/getCarBrandList")
    Observable<HttpResult<CarBrand>> getCarBrand(@Body Parameter carBrand, @Header("Authorization") String Authorization);


    /**
     * The path names series, but the reply is decoded as a bare list of Car.
     */
    @POST("/api/getCarSeriesList")
    Observable<HttpResult<ArrayList<Car>>> getCar(@Body Parameter parameter, @Header("Authorization") String Authorization);

    //获取管家服务列表
    @POST("/api/getHousekeeperList")
    Observable<HttpResult<HouseKeeper>> getHousekeeperList(@Body Parameter parameter, @Header("Authorization") String Authorization);

    //提交订单
    @POST("/api/submitHousekeeperOrder")
    Observable<HttpResult> submitHousekeeperOrder(@Body HouseKeeper.ListEntity listEntity, @Header("Authorization") String Authorization);

    /**
     * Raw reply. Compare submitHousekeeperOrder above, which sends a HouseKeeper.ListEntity.
     */
    @POST("/api/closeHousekeeper")
    Observable<HttpResult> closeHousekeeper(@Body Parameter parameter, @Header("Authorization") String Authorization);

    /**
     * Method name and path differ (joinOrderDetail).
     */
    @POST("api/joinOrderDetail")
    Observable<HttpResult<ApplyInfo>> getApplyInfo(@Body Parameter parameter, @Header("Authorization") String Authorization);

    /**
     * Raw reply. Unlike add and update, which send a MyCar.ListEntity, delete takes a Parameter.
     */
    @POST("/api/deleteMyCar")
    Observable<HttpResult> deleteMyCar(@Body Parameter parameter, @Header("Authorization") String Authorization);

    /**
     * Sends a dedicated FeedBack type. The parameter keeps the name parameter.
     */
    @POST("/api/feedbackOpinion")
    Observable<HttpResult> feedbackOpinion(@Body FeedBack parameter, @Header("Authorization") String Authorization);


    /**
     * The path is spelled leaderComfirm, and the string must stay as the server expects.
     */
    @POST("api/leaderComfirm")
    Observable<HttpResult> confirmApply(@Body ApplyConfirm applyConfirm, @Header("Authorization") String Authorization);

    /**
     * JoinOrder goes in, and the reply's fields arrive in the generic Parameter type.
     */
    @POST("/api/createJoinOrder")
    Observable<HttpResult<Parameter>> createJoinOrder(@Body JoinOrder joinOrder, @Header("Authorization") String Authorization);
    //获取行程的具体内容
    @POST("/api/getPreTravelLineDayDetail")
    Observable<HttpResult<LineDesignInfo>> getPreTravelLineDayDetail(@Body  Parameter request, @Header("Authorization") String Authorization);

    /**
     * Sends the LineDesignInfo that getPreTravelLineDayDetail returns. The reply arrives as a
     * generic Parameter.
     */
    @POST("/api/preSaveTravelLine")
    Observable<HttpResult<Parameter>> preSaveTravelLine(@Body  LineDesignInfo request, @Header("Authorization") String Authorization);

    /**
     * Header-only, with a raw reply. The outcome can only be read from the wrapper's fields.
     */
    @POST("/api/checkPayAccount")
    Observable<HttpResult> checkPayAccount(@Header("Authorization") String authorization);

    /**
     * Header-only and raw, like checkPayAccount.
     */
    @POST("/api/sendPayAccountCode")
    Observable<HttpResult> sendPayAccountCode(@Header("Authorization") String authorization);

    /**
     * Raw reply. Any failure appears only in the wrapper's fields.
     */
    @POST("/api/payOrderByBalance")
    Observable<HttpResult> payOrderByBalance(@Body Parameter parameter, @Header("Authorization") String Authorization);

    /**
     * General order cancel. Equipment orders have their own cancelEquipOrder path.
     */
    @POST("/api/cancelOrder")
    Observable<HttpResult> cancelOrder(@Body Parameter parameter, @Header("Authorization") String Authorization);

    /**
     * Header-only. The count is delivered inside a Parameter rather than as a number.
     */
    @POST("/api/getWaitPayOrderCount")
    Observable<HttpResult<Parameter>> getWaitPayOrderCount(@Header("Authorization") String Authorization);

    /**
     * The header argument is named Accesstoken, but the annotation still sends it as
     * Authorization.
     */
    @POST("/api/getJoinTravelLineInfo")
    Observable<HttpResult<JoinTravelLineInfo>> getJoinTravelLineInfo(@Body Parameter parameterrs, @Header("Authorization") String Accesstoken);

    /**
     * Method name and path differ (joinOrderList). The reply is ApplyList.
     */
    @POST("api/joinOrderList")
    Observable<HttpResult<ApplyList>> getJoinOrderList(@Body Parameter parameterrs, @Header("Authorization") String Accesstoken);

    /**
     * Returns the shared LineEntity wrapper used by most line lists.
     */
    @POST("/api/getTravelLineThemeList")
    Observable<HttpResult<LineEntity>> getTravelLineThemeList(@Body Parameter parameter, @Header("Authorization") String Authorization);

    //获取互动室某条具体的线路详情
    @POST("/api/getInterPhoneTravelLine")
    Observable<HttpResult<LineEntity>> getInterPhoneTravelLine(@Body Parameter parameter, @Header("Authorization") String Authorization);

    //获取互动室某条线路的参与者
    @POST("/api/getTravelLineJoinUserList")
    Observable<HttpResult<ArrayList<InterPhoneUser>>> getTravelLineJoinUserList(@Body Parameter parameter, @Header("Authorization") String Authorization);

    //根据主题id查询出线路信息
    @POST("/api/getTravelLineByHotThemeId")
    Observable<HttpResult<HotThemeLine>> getHotThemeLine(@Body Parameter parameter, @Header("Authorization") String Authorization);

}

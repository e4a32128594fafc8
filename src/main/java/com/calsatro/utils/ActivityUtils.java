/*
 * Collects static helpers that each open one screen of the app with an explicit Intent. Each
 * method, either directly or through a fuller overload, creates a new Intent, binds it to a fixed
 * Activity class with setClass, writes zero or more extras under string keys, and calls
 * startActivity on the caller's Context. No state is kept between calls and nothing is returned.
 * The only contract with the started screen is the set of key names and value types written here,
 * which the receiver must read back under the same spelling. Several methods target one shared
 * ContainerActivity and set an integer under "ExtraType" on every launch. Some overloads only
 * delegate, filling omitted arguments with fixed defaults such as "", 0 or 3.
 */
package com.calsatro.utils;

import android.content.Context;
import android.content.Intent;

import com.calsatro.model.Address;
import com.calsatro.model.Contacts;
import com.calsatro.model.EquipDetail;
import com.calsatro.model.HomePageData;
import com.calsatro.model.HouseKeeper;
import com.calsatro.model.IJiaData;
import com.calsatro.model.JoinOrder;
import com.calsatro.model.LineDesignInfo;
import com.calsatro.model.LineEntity;
import com.calsatro.model.MyCar;
import com.calsatro.model.NotiBody;
import com.calsatro.model.PayOrderInfo;
import com.calsatro.model.Province;
import com.calsatro.ui.account.AboutUsActivity;
import com.calsatro.ui.account.ContactAddActivity;
import com.calsatro.ui.account.ContactsActivity;
import com.calsatro.ui.account.FeedbackActivity;
import com.calsatro.ui.account.SettingsActivity;
import com.calsatro.ui.account.UserInfoActivity;
import com.calsatro.ui.account.address.AddAddressActivity;
import com.calsatro.ui.account.car.AddCarActivity;
import com.calsatro.ui.account.car.BrandActivity;
import com.calsatro.ui.account.car.CarActivity;
import com.calsatro.ui.account.car.MyCarActivity;
import com.calsatro.ui.account.collection.CollectionActivity;
import com.calsatro.ui.account.focus.FocusActivity;
import com.calsatro.ui.account.order.OrderActivity;
import com.calsatro.ui.account.order.OrderEquipInfoActivity;
import com.calsatro.ui.account.order.OrderRouteInfoActivity;
import com.calsatro.ui.account.order.PayActivity;
import com.calsatro.ui.account.safety.PayPassWordActivity;
import com.calsatro.ui.account.safety.SafetyActivity;
import com.calsatro.ui.account.track.TrackActivity;
import com.calsatro.ui.account.user.UserActivity;
import com.calsatro.ui.account.wallet.PointRuleActivity;
import com.calsatro.ui.account.wallet.RechargeActivity;
import com.calsatro.ui.account.wallet.WalletActivity;
import com.calsatro.ui.club.ClubDetailActivity;
import com.calsatro.ui.common.CommonDetailActivity;
import com.calsatro.ui.common.ContainerActivity;
import com.calsatro.ui.common.PendingActivity;
import com.calsatro.ui.common.SelectCityActivity;
import com.calsatro.ui.common.WebActivity;
import com.calsatro.ui.common.glance.GlanceActivity;
import com.calsatro.ui.diy.AddDetailActivity;
import com.calsatro.ui.diy.DatePickActivity;
import com.calsatro.ui.diy.DiyListActivity;
import com.calsatro.ui.diy.EditDiyActivity;
import com.calsatro.ui.diy.ScheduleActivity;
import com.calsatro.ui.diy.apply.ApplyActivity;
import com.calsatro.ui.diy.apply.ApplyInfoActivity;
import com.calsatro.ui.diy.comment.AddCommentActivity;
import com.calsatro.ui.equip.EditGroupActivity;
import com.calsatro.ui.equip.EquipListActivity;
import com.calsatro.ui.equip.equipCustomized.EquipCustomizedActivity;
import com.calsatro.ui.equip.equipDetail.EquipDetailActivity;
import com.calsatro.ui.equip.equipDetail.EquipOrderActivity;
import com.calsatro.ui.equip.equipSearch.EquipSearchActivity;
import com.calsatro.ui.equip.equipSeries.EquipSeriesActivity;
import com.calsatro.ui.equip.equipV2.EquipGroupBuyListActivity;
import com.calsatro.ui.equip.equipV2.EquipMainV2Activity;
import com.calsatro.ui.homepage.hotCity.CityResourceActivity;
import com.calsatro.ui.homepage.hotCity.HotCityActivity;
import com.calsatro.ui.homepage.hotTheme.HotThemeActivity;
import com.calsatro.ui.ijia.IJiaDetailActivity;
import com.calsatro.ui.ijia.IJiaPagerActivity;
import com.calsatro.ui.ijia.clubLine.ClubLineActivity;
import com.calsatro.ui.insurance.InsuranceApplicantActivity;
import com.calsatro.ui.insurance.InsuranceWebActivity;
import com.calsatro.ui.insurance.InsureActivity;
import com.calsatro.ui.insurance.InsureDetailActivity;
import com.calsatro.ui.interphone.InterPhoneActivity;
import com.calsatro.ui.interphone.MapActivity;
import com.calsatro.ui.interphone.travelLinePoint.TravelLinePointActivity;
import com.calsatro.ui.interphone.user.InterPhoneUserActivity;
import com.calsatro.ui.login.LoginActivity;
import com.calsatro.ui.order.JoinTravelLineActivity;
import com.calsatro.ui.order.OrderMainActivity;
import com.calsatro.ui.order.PaySuccessActivity;
import com.calsatro.ui.order.SelectPayTypeActivity;
import com.calsatro.ui.order.TravelInfoActivity;
import com.calsatro.ui.root.MainActivity;
import com.calsatro.ui.search.SearchActivity;
import com.calsatro.ui.search.SearchEmptyActivity;
import com.calsatro.ui.search.SearchResultActivity;
import com.calsatro.ui.travelDesign.ClubDepartureActivity;
import com.calsatro.ui.travelDesign.DepartureActivity;
import com.calsatro.ui.travelDesign.GatheringLocationActivity;
import com.calsatro.ui.travelDesign.HTMLActivity;
import com.calsatro.ui.travelDesign.LocationActivity;
import com.calsatro.ui.travelDesign.TravelDesignMainActivity;
import com.calsatro.ui.travelLineDetail.TravelLineDetailActivity;
import com.calsatro.ui.travelShare.ShareDetailActivity;
import com.calsatro.ui.travelShare.TravelShareActivity;
import com.calsatro.ui.travelShare.appreciate.AppreciateActivity;
import com.calsatro.ui.travelShare.editShare.EditShareActivity;
import com.calsatro.ui.travelShare.music.AddMusicActivity;

import java.util.ArrayList;

/**
 * Holds only static methods and no fields, so calls can be made from anywhere without setup and in
 * any order. None of these intents adds FLAG_ACTIVITY_NEW_TASK, so callers should pass an Activity
 * Context: Android versions that enforce that flag throw when startActivity is called from a
 * non-Activity Context such as the application context. startActivity returns before the target
 * screen is created, so code after any of these calls still runs in the current screen.
 */
public class ActivityUtils {


    /**
     * *去选择城市界面
     */
    public static void gotoSelectCityActivity(Context context, int flag) {

        Intent intent = new Intent();
        // setClass makes the intent explicit, so the screen is chosen by class alone and no action
        // or intent filter takes part in resolving it.
        intent.setClass(context, SelectCityActivity.class);
        // The flag is always written, so the key is present on the receiving side even when the
        // caller passes 0.
        intent.putExtra("flag", flag);
        context.startActivity(intent);
    }


    /**
     * *去对讲机界面
     */
    public static void gotoInterPhoneActivity(Context context) {

        Intent intent = new Intent();
        // No extras are attached, so getIntent().getExtras() in the started screen returns null
        // rather than an empty Bundle.
        intent.setClass(context, InterPhoneActivity.class);
        context.startActivity(intent);
    }

    /**
     * *去定位城市
     */

    public static void gotoLocationActivity(Context context) {
        Intent intent = new Intent();
        // Like the interphone launcher above, this intent carries only its target class and no
        // data.
        intent.setClass(context, LocationActivity.class);
        context.startActivity(intent);

    }

    /**
     * *去集合位置 集结点 目的地
     *
     * @param context
     * @param flag    : 0 去集合点 1 去集结点 2 目的地 3 接送机点
     */
    public static void gotoGatheringLocationActivity(Context context, int flag) {

        Intent intent = new Intent();
        intent.setClass(context, GatheringLocationActivity.class);
        // The int is passed through unchecked; a value outside the documented 0 to 3 is not
        // rejected here and reaches GatheringLocationActivity unchanged.
        intent.putExtra("flag", flag);
        context.startActivity(intent);
    }

    /**
     * 跳转到更多俱乐部列表
     * @param context
     * @param type
     * @param cityCode
     */
    public static void gotoClubMoreActivity(Context context,int type,String cityCode){
        Intent intent=new Intent();
        intent.setClass(context, ContainerActivity.class);
        // The caller's type goes under the same "ExtraType" key that the fixed-value launchers
        // below use. For example, passing 109 builds the same ExtraType that
        // gotoMyTravelLineActivity sets, plus a cityCode entry.
        intent.putExtra("ExtraType",type);
        // cityCode may be null; putExtra stores a null String as a present key with a null value
        // rather than omitting the key.
        intent.putExtra("cityCode",cityCode);
        context.startActivity(intent);
    }

    /**
     * 我的车队路线
     * @param context
     */
    public static void gotoMyTravelLineActivity(Context context){
        Intent intent=new Intent();
        intent.setClass(context, ContainerActivity.class);
        // The ContainerActivity launchers in this file use the constants 103, 104, 105, 106, 108,
        // 109, 110 and 111. A new launcher that reuses one of these values builds an ExtraType
        // identical to an existing one.
        intent.putExtra("ExtraType",109);
        context.startActivity(intent);
    }

    /**
     * @param context 跳转到粉丝列表
     */
    public static void gotoFansActivity(Context context){
        Intent intent=new Intent();
        intent.setClass(context,ContainerActivity.class);
        // Only ExtraType is set, so this launch differs from gotoShareLineActivity,
        // gotoMessageListActivity and gotoAddressListActivity solely by the integer 110.
        intent.putExtra("ExtraType",110);
        context.startActivity(intent);
    }



    /**
     * @param context 跳转到共享路线列表
     */
    public static void gotoShareLineActivity(Context context){
        Intent intent=new Intent();
        intent.setClass(context, ContainerActivity.class);
        // The value 103 is the whole payload; no id or filter accompanies it.
        intent.putExtra("ExtraType",103);
        context.startActivity(intent);
    }

    /**
     * @param context 跳转到待完善页面
     * @param title
     */
    public static void gotoPendingActivity(Context context,String title){
        Intent intent=new Intent();
        intent.setClass(context,PendingActivity.class);
        // title is the only extra. The key "title" is also written for WebActivity and
        // IJiaDetailActivity, and each of those screens reads it from its own intent.
        intent.putExtra("title",title);
        context.startActivity(intent);
    }

    /**
     * @param context 跳转到我的关注页面
     */
    public static void gotoFocusActivity(Context context){
        Intent intent=new Intent();
        // Starts FocusActivity with no extras; which follows are shown is not decided by this
        // intent.
        intent.setClass(context,FocusActivity.class);
        context.startActivity(intent);
    }

    /**
     * 去用户详情页面
     * @param context
     * @param id
     */
    public static void gotoUserActivity(Context context,String id){
        Intent intent=new Intent();
        intent.setClass(context,UserActivity.class);
        // The id is a String passed as given and is not parsed or checked, so a null or empty id
        // reaches UserActivity unchanged.
        intent.putExtra("id",id);
        context.startActivity(intent);
    }

    /**
     * 去添加地址界面
     * @param context
     * @param address
     */
    public static void gotoAddAddressActivity(Context context, Address.ListEntity address){
        Intent intent = new Intent();
        intent.setClass(context,AddAddressActivity.class);
        // address is a model object, so the putExtra overload is chosen by how Address.ListEntity
        // is declared (Parcelable or Serializable). A null address still writes the "address" key,
        // with a null value.
        intent.putExtra("address",address);
        context.startActivity(intent);
    }

    /**
     * 跳到景点介绍页面
     *
     * @param context
     */
    public static void gotoViewspotDetailActivity(Context context) {
        Intent intent = new Intent();
        // Opens the same CommonDetailActivity as gotoCommonDetailActivity, but without its "id"
        // and "type" extras, so the receiver finds neither key.
        intent.setClass(context, CommonDetailActivity.class);
        context.startActivity(intent);
    }

    /**
     * 去主界面
     *
     * @param context
     */
    public static void gotoMainActivity(Context context) {
        Intent intent = new Intent();
        // This overload and the one below start the same class; only the NotiBody overload carries
        // data.
        intent.setClass(context, MainActivity.class);
        context.startActivity(intent);
    }

    /**
     * 去主界面
     *
     * @param context
     */
    public static void gotoMainActivity(Context context, NotiBody notiBody) {
        Intent intent = new Intent();
        intent.setClass(context, MainActivity.class);
        // notiBody is the only extra. No intent flags are set, so how this launch relates to a
        // MainActivity already on the stack depends only on how that activity is declared.
        intent.putExtra("notiBody", notiBody);
        context.startActivity(intent);
    }

    /**
     * 去路线详情界面
     *
     * @param context
     */
    public static void gotoTravelLineDetailActivity(Context context, String id) {
        Intent intent = new Intent();
        intent.setClass(context, TravelLineDetailActivity.class);
        // Without a type argument no "type" key is written at all; the three-argument overload
        // below is the only way to add it.
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * 去路线详情界面
     *
     * @param context
     * @param id
     * @param type
     */
    public static void gotoTravelLineDetailActivity(Context context, String id, int type) {
        Intent intent = new Intent();
        intent.setClass(context, TravelLineDetailActivity.class);
        intent.putExtra("id", id);
        // type is stored under "type", the same key name that gotoCommonDetailActivity,
        // gotoEquipListActivity, gotoCityResourceActivity and gotoAddCommentActivity write for
        // their own screens.
        intent.putExtra("type", type);
        context.startActivity(intent);
    }


    /**
     * 去添加音乐
     */
    public static void gotoAddMusicActivity(Context context) {
        Intent intent = new Intent();
        // No music list or selection is handed over; AddMusicActivity starts with no extras.
        intent.setClass(context, AddMusicActivity.class);
        context.startActivity(intent);
    }

    /**
     * * 常用页面跳转 通过类型和id区分
     *
     * @param context
     * @param id
     * @param type
     */
    public static void gotoCommonDetailActivity(Context context, String id, int type) {

        Intent intent = new Intent();
        intent.setClass(context, CommonDetailActivity.class);
        // id and type are written together, and both are present even when id is null or empty. A
        // caller who omits content must still pass both values.
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * 添加详情界面
     *
     * @param context
     * @param selectedCities
     * @param dayInfo
     */
    public static void gotoAddDetailActivity(Context context, ArrayList<Province.CityEntity> selectedCities, LineDesignInfo.TravelLineDayListEntity dayInfo) {

        Intent intent = new Intent();
        intent.setClass(context, AddDetailActivity.class);
        // selectedCities is declared as ArrayList, so this compiles to putExtra(String,
        // Serializable) whatever the element type is. Every Province.CityEntity inside must be
        // writable into a Parcel when the intent is sent.
        intent.putExtra("selectedCities", selectedCities);
        // dayInfo is written under the same "dayInfo" key that gotoScheduleActivity uses for
        // ScheduleActivity.
        intent.putExtra("dayInfo", dayInfo);
        context.startActivity(intent);
    }

    /**
     * 我的订单主要
     *
     * @param context
     */
    public static void gotoOrderMainActivity(Context context) {
        Intent intent = new Intent();
        // Starts OrderMainActivity with no extras; no order id or tab index is chosen here.
        intent.setClass(context, OrderMainActivity.class);
        context.startActivity(intent);
    }

    /**
     * 加入旅行车队列表界面
     *
     * @param context
     */
    public static void gotoJoinTravelLineActivity(Context context) {
        Intent intent = new Intent();
        // JoinTravelLineActivity is opened with no filter or id; any list it shows is not selected
        // by this intent.
        intent.setClass(context, JoinTravelLineActivity.class);
        context.startActivity(intent);
    }

    /**
     * 去旅行分享界面
     *
     * @param context
     */
    public static void gotoTravelShareActivity(Context context) {
        Intent intent = new Intent();
        // Starts TravelShareActivity with no extras.
        intent.setClass(context, TravelShareActivity.class);
        context.startActivity(intent);
    }

    /**
     * * 编辑分享界面
     *
     * @param context
     */
    public static void gotoEditShareActivity(Context context, LineEntity.ListEntity item) {
        Intent intent = new Intent();
        intent.setClass(context, EditShareActivity.class);
        // item carries the share entry for EditShareActivity. Passing null still writes the "item"
        // key, with a null value.
        intent.putExtra("item", item);
        context.startActivity(intent);
    }

    /**
     * *搜索页面
     *
     * @param context
     */
    public static void gotoSearchActivity(Context context) {

        Intent intent = new Intent();
        // Search, result and empty-result screens are each started with no extras, so no query
        // string travels through these three intents.
        intent.setClass(context, SearchActivity.class);
        context.startActivity(intent);
    }

    /**
     * * 搜索结果页面
     *
     * @param context
     */
    public static void gotoSearchResultActivity(Context context) {
        Intent intent = new Intent();
        // The result screen gets no search term or result data from this method.
        intent.setClass(context, SearchResultActivity.class);
        context.startActivity(intent);
    }

    /**
     * *搜索结果 空页面
     *
     * @param context
     */
    public static void gotoSearchEmptyActivity(Context context) {
        Intent intent = new Intent();
        // Same pattern as the two search launchers above: the empty-result screen is chosen by
        // class alone.
        intent.setClass(context, SearchEmptyActivity.class);
        context.startActivity(intent);
    }

    /**
     * 消息列表
     *
     * @param context
     */
    public static void gotoMessageListActivity(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, ContainerActivity.class);
        // 104 is the only payload; no conversation or user id is attached for the message list.
        intent.putExtra("ExtraType", 104);
        context.startActivity(intent);
    }

    /**
     * 设置列表
     *
     * @param context
     */
    public static void gotoSettingsActivity(Context context) {
        Intent intent = new Intent();
        // Settings, user info, safety and feedback screens below are all started with their class
        // and no extras.
        intent.setClass(context, SettingsActivity.class);
        context.startActivity(intent);
    }

    /**
     * 用户信息页面
     *
     * @param context
     */
    public static void gotoUserInfoActivity(Context context) {
        Intent intent = new Intent();
        // UserInfoActivity receives no user id here, unlike gotoUserActivity, which passes one
        // under "id".
        intent.setClass(context, UserInfoActivity.class);
        context.startActivity(intent);
    }


    /**
     * 去安全设置界面
     *
     * @param context
     */
    public static void gotoSafetyActivity(Context context) {
        Intent intent = new Intent();
        // Starts SafetyActivity with no extras.
        intent.setClass(context, SafetyActivity.class);
        context.startActivity(intent);
    }

    /**
     * 去反馈界面
     */
    public static void gotoFeedbackActivity(Context context) {
        Intent intent = new Intent();
        // Starts FeedbackActivity with no extras.
        intent.setClass(context, FeedbackActivity.class);
        context.startActivity(intent);
    }


    /**
     * 去紧急联系人列表
     *
     * @param context
     */
    public static void gotoContactsActivity(Context context) {
        Intent intent = new Intent();
        // The contacts list is opened with no data; adding or editing an entry goes through
        // gotoContactAddActivity.
        intent.setClass(context, ContactsActivity.class);
        context.startActivity(intent);
    }

    /**
     * 去添加联系人
     *
     * @param context
     * @param contact
     */
    public static void gotoContactAddActivity(Context context, Contacts contact) {
        Intent intent = new Intent();
        intent.setClass(context, ContactAddActivity.class);
        // The Contacts object is written under "contact". A null contact still writes the key,
        // with a null value.
        intent.putExtra("contact", contact);
        context.startActivity(intent);
    }


    /**
     * 关于我们
     *
     * @param context
     */
    public static void gotoAboutUsActivity(Context context) {
        Intent intent = new Intent();
        // Starts AboutUsActivity with no extras.
        intent.setClass(context, AboutUsActivity.class);
        context.startActivity(intent);
    }

    /**
     * DIY管家订单细节
     *
     * @param context
     */
    public static void gotoDiyListActivity(Context context) {
        Intent intent = new Intent();
        // DiyListActivity is opened with no extras; a single entry is passed only through
        // gotoEditDiyActivity.
        intent.setClass(context, DiyListActivity.class);
        context.startActivity(intent);
    }

    /**
     * DIY编辑
     *
     * @param context
     * @param listEntity
     */
    public static void gotoEditDiyActivity(Context context, HouseKeeper.ListEntity listEntity) {
        Intent intent = new Intent();
        intent.setClass(context, EditDiyActivity.class);
        // The key "listEntity" matches the parameter name; a HouseKeeper.ListEntity, possibly
        // null, is written as is.
        intent.putExtra("listEntity", listEntity);
        context.startActivity(intent);
    }

    /**
     * 选择支付方式界面
     *
     * @param context
     */
    public static void gotoSelectPayTypeActivity(Context context) {
        Intent intent = new Intent();
        // No order data travels with this intent; the payment-type screen is started with no
        // extras.
        intent.setClass(context, SelectPayTypeActivity.class);
        context.startActivity(intent);
    }

    /**
     * 支付成功界面
     *
     * @param context
     * @param payOrderInfo
     */
    public static void gotoPaySuccessActivity(Context context, PayOrderInfo payOrderInfo) {
        Intent intent = new Intent();
        intent.setClass(context, PaySuccessActivity.class);
        // payOrderInfo is written as is under "payOrderInfo"; its fields are not read or checked
        // here.
        intent.putExtra("payOrderInfo", payOrderInfo);
        context.startActivity(intent);
    }

    /**
     * 预约/报名 出游详情界面
     *
     * @param context
     * @param joinOrder
     */
    public static void gotoTravelInfoActivity(Context context, JoinOrder joinOrder) {
        Intent intent = new Intent();
        intent.setClass(context, TravelInfoActivity.class);
        // The key "joinOrder" is also used by gotoInsuranceApplicantActivity, so the same
        // JoinOrder object can be handed to either screen.
        intent.putExtra("joinOrder", joinOrder);
        context.startActivity(intent);
    }

    /**
     * 支付密码界面
     * @param context
     */
    public static void gotoPayPasswordActivity(Context context) {
        Intent intent = new Intent();
        // Starts PayPassWordActivity with no extras; no mode is selected through this intent.
        intent.setClass(context, PayPassWordActivity.class);
        context.startActivity(intent);
    }

    /**
     * 旅币规则页面
     * @param context
     */
    public static void gotoPointRuleActivity(Context context) {
        Intent intent = new Intent();
        // Starts PointRuleActivity with no extras.
        intent.setClass(context, PointRuleActivity.class);
        context.startActivity(intent);
    }

    /**
     * @param context 跳转到分享页面
     * @param id      分享id
     */
    public static void gotoShareDetailActivity(Context context, String id) {
        Intent intent = new Intent();
        intent.setClass(context, ShareDetailActivity.class);
        // The share id goes under "ExtraTravelShareId", not under "id" as in
        // gotoAppreciateTravelShareActivity, so these two share screens read the same kind of
        // value from different keys.
        intent.putExtra("ExtraTravelShareId", id);
        context.startActivity(intent);
    }

    /**
     * 去日期选择界面
     * @param context
     * @param lineDesignInfo
     */
    public static void gotoDatePickActivity(Context context, LineDesignInfo lineDesignInfo) {
        Intent intent = new Intent();
        intent.setClass(context, DatePickActivity.class);
        // The two gotoDatePickActivity overloads write disjoint keys: this one writes only
        // "lineDesignInfo" and the other writes only "flag", so each launch carries exactly one of
        // them.
        intent.putExtra("lineDesignInfo", lineDesignInfo);
        context.startActivity(intent);
    }

    /**
     *去日期选择界面
     * @param context
     * @param flag 0:个人中心 定制查询成功后返回 生成日期列表 1:定制队列页面
     */
    public static void gotoDatePickActivity(Context context,int flag) {
        Intent intent = new Intent();
        intent.setClass(context, DatePickActivity.class);
        // flag is an int written unchecked; values other than the documented 0 and 1 pass through
        // unchanged.
        intent.putExtra("flag", flag);
        context.startActivity(intent);
    }

    /**
     * 去旅行定制主页面
     * @param context
     * @param lineDesignInfo
     */
    public static void gotoTravelDesignActivity(Context context, LineDesignInfo lineDesignInfo) {
        Intent intent = new Intent();
        intent.setClass(context, TravelDesignMainActivity.class);
        // Like gotoDatePickActivity, the two gotoTravelDesignActivity overloads write disjoint
        // keys: this one writes the whole LineDesignInfo, and the other writes only a String id.
        intent.putExtra("lineDesignInfo", lineDesignInfo);
        context.startActivity(intent);
    }


    /**
     * 去旅行定制主页面
     * @param context
     */
    public static void gotoTravelDesignActivity(Context context, String id) {
        Intent intent = new Intent();
        intent.setClass(context, TravelDesignMainActivity.class);
        // Only "id" is written, so "lineDesignInfo" is absent from this launch.
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * 去定制申请页面
     * @param context
     * @param id 申请页面
     */
    public static void gotoApplyActivity(Context context,String id) {
        Intent intent = new Intent();
        intent.setClass(context, ApplyActivity.class);
        // ApplyActivity receives the id under "id"; gotoApplyDetailActivity below sends an id
        // under the same key to a different class.
        intent.putExtra("id",id);
        context.startActivity(intent);
    }

    /**
     * 去定制申请详情页面
     * @param context
     * @param id
     */
    public static void gotoApplyDetailActivity(Context context,String id) {
        Intent intent = new Intent();
        intent.setClass(context, ContainerActivity.class);
        // Targets ContainerActivity, not ApplyActivity, with 105 under ExtraType. It is one of
        // only two ContainerActivity launchers here that also write an "id".
        intent.putExtra("ExtraType",105);
        intent.putExtra("id",id);
        context.startActivity(intent);
    }


    /**
     * 去定制申请列表页面
     * @param context
     */
    public static void gotoApplyInfoActivity(Context context, String orderId) {
        Intent intent = new Intent();
        intent.setClass(context, ApplyInfoActivity.class);
        // The key is "orderId" in camel case, the spelling shared with gotoPayActivity,
        // gotoOrderInfoActivity and gotoOrderEquipMentInfoActivity.
        intent.putExtra("orderId",orderId);
        context.startActivity(intent);
    }

    /**
     * 去足迹界面
     * @param context
     */
    public static void gotoTrackActivity(Context context){
        Intent intent = new Intent();
        // Starts TrackActivity with no extras.
        intent.setClass(context, TrackActivity.class);
        context.startActivity(intent);
    }

    /**
     * * 第一个出发时间的界面
     *
     * @param context
     */
    public static void gotoDepartureActivity(Context context) {
        Intent intent = new Intent();
        // DepartureActivity is opened with no travel line id, unlike ClubDepartureActivity below.
        intent.setClass(context, DepartureActivity.class);
        context.startActivity(intent);

    }

    /**
     * 去出发时间列表
     *
     * @param context
     * @param travelLineId
     */
    public static void gotoClubDepartureActivity(Context context, String travelLineId) {
        Intent intent = new Intent();
        intent.setClass(context, ClubDepartureActivity.class);
        // This overload writes only "travelLineId"; "startTime" and "endTime" are absent.
        intent.putExtra("travelLineId", travelLineId);
        context.startActivity(intent);
    }

    /**
     * 去出发时间列表
     *
     * @param context
     * @param travelLineId
     * @param endTime
     * @param startTime
     */
    public static void gotoClubDepartureActivity(Context context, String travelLineId,String startTime,String endTime) {
        Intent intent = new Intent();
        intent.setClass(context, ClubDepartureActivity.class);
        intent.putExtra("travelLineId", travelLineId);
        // Arguments are positional: the third parameter is written as "startTime" and the fourth
        // as "endTime". Both are Strings passed without parsing, so any format the caller uses
        // reaches the screen unchanged.
        intent.putExtra("startTime", startTime);
        intent.putExtra("endTime", endTime);
        context.startActivity(intent);
    }

    /**
     * 汽车品牌列表
     * @param context
     * @param carInfo
     */
    public static void gotoBrandActivity(Context context, MyCar.ListEntity carInfo){
        Intent intent=new Intent();
        intent.setClass(context,BrandActivity.class);
        // carInfo goes under "carInfo", the same key that gotoCarActivity and gotoAddCarActivity
        // write, so one MyCar.ListEntity can be passed along that sequence of screens.
        intent.putExtra("carInfo",carInfo);
        context.startActivity(intent);
    }

    /**
     * 汽车系列和车型列表
     * @param context
     * @param parentid
     * @param carInfo
     */
    public static void gotoCarActivity(Context context, String parentid, MyCar.ListEntity carInfo){
        Intent intent=new Intent();
        intent.setClass(context, CarActivity.class);
        // The key "parentid" is all lower case, and the receiver must read it with that spelling.
        // carInfo is written alongside it under "carInfo".
        intent.putExtra("parentid",parentid);
        intent.putExtra("carInfo",carInfo);
        context.startActivity(intent);
    }


    /**
     * 加车界面
     * @param context
     * @param carInfo
     */
    public static void gotoAddCarActivity(Context context, MyCar.ListEntity carInfo){
        Intent intent = new Intent();
        intent.setClass(context, AddCarActivity.class);
        // AddCarActivity receives only carInfo. A null value still writes the key.
        intent.putExtra("carInfo", carInfo);
        context.startActivity(intent);
    }

    /**
     * 我的车库
     * @param context
     */
    public static void gotoMyCarActivity(Context context){
        Intent intent = new Intent();
        // Starts MyCarActivity with no extras.
        intent.setClass(context, MyCarActivity.class);
        context.startActivity(intent);
    }

    /**
     * 我的收藏界面
     * @param context
     */
    public static void gotoCollectionActivity(Context context){
        Intent intent = new Intent();
        // Starts CollectionActivity with no extras.
        intent.setClass(context, CollectionActivity.class);
        context.startActivity(intent);
    }

    /**
     * 日程设置
     * @param context
     * @param dayInfo
     */
    public static void gotoScheduleActivity(Context context, LineDesignInfo.TravelLineDayListEntity dayInfo){
        Intent intent=new Intent();
        intent.setClass(context, ScheduleActivity.class);
        // dayInfo is the only extra, under the same key gotoAddDetailActivity uses.
        intent.putExtra("dayInfo",dayInfo);
        context.startActivity(intent);
    }

    /**
     * 登录界面
     * @param context
     */
    public static void gotoLoginActivity(Context context){
        Intent intent=new Intent();
        // LoginActivity is started with no extras, so no return target or pending action is
        // carried by this intent.
        intent.setClass(context, LoginActivity.class);
        context.startActivity(intent);
    }

    /**
     * 直接跳转到列表界面
     * @param context
     * @param locationGps
     */
    public static void gotoClubListActivity(Context context, Province.CityEntity locationGps){

        Intent intent=new Intent();
        intent.setClass(context,ContainerActivity.class);
        // The city is written under "currentLocation" together with ExtraType 111. It is the only
        // ContainerActivity launch here that carries a Province.CityEntity.
        intent.putExtra("currentLocation",locationGps);
        intent.putExtra("ExtraType",111);
        context.startActivity(intent);
    }

    /**
     * 去车队详情界面
     * @param context
     * @param clubId
     */
    public static void gotoClubDetailActivity(Context context,String clubId){
        Intent intent=new Intent();
        intent.setClass(context,ClubDetailActivity.class);
        // The club id goes under "ExtraClubId", a prefixed key unlike the plain "id" used by most
        // launchers in this file.
        intent.putExtra("ExtraClubId",clubId);
        context.startActivity(intent);
    }

    /**
     * *查看图片界面
     */
    public static void gotoGlanceActivity(Context context, ArrayList<String> images, int position) {

        Intent intent = new Intent();

        intent.setClass(context,GlanceActivity.class);
        // position is not checked against images.size(), so a negative or out-of-range index
        // reaches GlanceActivity unchanged. For a list of 3 images, valid positions are 0 to 2.
        intent.putExtra("position", position);
        // images is an ArrayList, so this uses the putExtra(String, Serializable) overload under
        // "intent_glance_image".
        intent.putExtra("intent_glance_image", images);

        context.startActivity(intent);

    }

    /**
     * 跳转到WebView（方便页面跳转）
     * @param context
     * @param title 标题
     * @param linkUrl 地址
     */
    public static void gotoWebActivity(Context context,String title,String linkUrl){

        Intent intent=new Intent();
        intent.setClass(context,WebActivity.class);
        // title and linkUrl are passed as given; the URL is not parsed or checked here.
        intent.putExtra("title",title);
        intent.putExtra("linkUrl",linkUrl);
        context.startActivity(intent);
    }
    /**
     * 专属保险网页
     * @param context
     */
    public static void gotoInsuranceWebActivity(Context context) {
        Intent intent = new Intent();
        // InsuranceWebActivity gets no URL from this intent, unlike WebActivity, which receives
        // "linkUrl".
        intent.setClass(context, InsuranceWebActivity.class);

        context.startActivity(intent);
    }

    /**
     * 专属保险首页界面
     * @param context
     */
    public static void gotoInsureActivity(Context context) {
        Intent intent = new Intent();
        // The insurance home screen and the detail screen below are both started with no extras.
        intent.setClass(context, InsureActivity.class);
        context.startActivity(intent);
    }

    /**
     * 专属保险详情界面
     * @param context
     */
    public static void gotoInsureDetailActivity(Context context) {
        Intent intent = new Intent();
        // No policy id is passed, so InsureDetailActivity is not told which item to show through
        // this intent.
        intent.setClass(context, InsureDetailActivity.class);
        context.startActivity(intent);
    }

    /***********************************EquipMent*****************************************/
    public static void gotoEquipMainActivity(Context context) {
        Intent intent = new Intent();
        // The target is EquipMainV2Activity, opened with no extras.
        intent.setClass(context, EquipMainV2Activity.class);
        context.startActivity(intent);
    }

    /**
     * 装备列表界面
     * @param context  /
     * @param type  0系列装备 1 定制装备
     */
    public static void gotoEquipListActivity(Context context, int type) {
        // Delegates with an empty equipId, so "pid" is always present. For example,
        // gotoEquipListActivity(ctx, 1) writes type 1 and pid "" rather than omitting pid.
        gotoEquipListActivity(context, type, "");
    }

    /**
     * 装备列表界面
     * @param context  /
     * @param type  0系列装备 1 定制装备
     * @param equipId 装备类型的id
     */
    public static void gotoEquipListActivity(Context context, int type, String equipId) {
        Intent intent = new Intent();
        intent.setClass(context, EquipListActivity.class);
        intent.putExtra("type", type);
        // equipId is stored under "pid", the same key gotoEquipOrderActivity uses for its id
        // argument.
        intent.putExtra("pid", equipId);
        context.startActivity(intent);
    }

    /**
     * 装备团购列表界面
     * @param context  /
     * @param type  0拼团 1 单独购买
     */
    public static void gotoEquipGroupBuyListActivity(Context context, int type) {
        Intent intent = new Intent();
        // The extra is added before setClass; the order does not matter, because both calls only
        // change the same Intent before startActivity. The key "order_type" is shared with
        // EquipOrderActivity.
        intent.putExtra("order_type", type);
        intent.setClass(context, EquipGroupBuyListActivity.class);
        context.startActivity(intent);
    }
    /**
     * 装备私人定制界面
     * @param context  /
     */
    public static void gotoEquipCustomizedActivity(Context context) {
        Intent intent = new Intent();
        // Starts EquipCustomizedActivity with no extras.
        intent.setClass(context, EquipCustomizedActivity.class);
        context.startActivity(intent);
    }

    /**
     * 装备详情 系列界面
     * @param context
     * @param themeId 系列的id
     */
    public static void gotoEquipSeriesActivity(Context context, String themeId) {
        Intent intent = new Intent();
        intent.setClass(context, EquipSeriesActivity.class);
        // The series id goes under "ExtraThemeId".
        intent.putExtra("ExtraThemeId", themeId);
        context.startActivity(intent);
    }

    /**
     * 装备搜索界面
     * @param context  /
     */
    public static void gotoEquipSearchActivity(Context context) {
        Intent intent = new Intent();
        // Starts EquipSearchActivity with no extras; no initial query is passed.
        intent.setClass(context, EquipSearchActivity.class);
        context.startActivity(intent);
    }

    /**
     * 装备详情页面
     * @param context
     * @param equipId 装备id
     * @param type 0
     */
    public static void gotoEquipDetailActivity(Context context, String equipId,int type) {
        Intent intent = new Intent();
        intent.setClass(context, EquipDetailActivity.class);
        intent.putExtra("ExtraEquipId", equipId);
        // This "ExtraType" holds the caller's type for EquipDetailActivity. It is unrelated to the
        // ContainerActivity constants, because each receiving class reads its own intent.
        intent.putExtra("ExtraType", type);
        context.startActivity(intent);
    }

    /**
     * 拼团 开团页面
     * @param context
     * @param data
     */
    public static void gotoEditGroupActivity(Context context, EquipDetail data,int type) {
        Intent intent = new Intent();
        intent.setClass(context, EditGroupActivity.class);
        intent.putExtra("ExtraEquipDetail", data);
        // EditGroupActivity receives the full EquipDetail under "ExtraEquipDetail" plus an int
        // under "ExtraType". The int is not range-checked.
        intent.putExtra("ExtraType", type);
        context.startActivity(intent);
    }

    /**
     * 装备下订单界面
     * @param context /
     * @param equipDetail 装备详情数据
     */
    public static void gotoEquipOrderActivity(Context context, EquipDetail equipDetail) {
        // Delegates with type 3, then on to the four-argument overload with id "". So
        // gotoEquipOrderActivity(ctx, detail) ends with order_type 3 and pid "".
        gotoEquipOrderActivity(context, equipDetail, 3);
    }

    /**
     * 装备下订单界面
     * @param context /
     * @param equipDetail 装备详情数据
     * @param type 0 系列 1 定制 2 分享 3优惠
     */
    public static void gotoEquipOrderActivity(Context context, EquipDetail equipDetail, int type) {
        // Fills id with an empty string, so "pid" is always written even when the caller has no
        // id.
        gotoEquipOrderActivity(context, equipDetail, type, "");
    }

    /**
     * 装备下订单界面
     * @param context /
     * @param equipDetail 装备详情数据
     * @param type 0 系列 1 定制 2 分享 3 优惠 4拼团
     * @param id
     */
    public static void gotoEquipOrderActivity(Context context, EquipDetail equipDetail, int type, String id) {
        Intent intent = new Intent();
        intent.setClass(context, EquipOrderActivity.class);
        intent.putExtra("equipDetail", equipDetail);
        // type goes under "order_type" and id under "pid". A call with type 4 and a group id
        // writes order_type 4 and pid set to that id.
        intent.putExtra("order_type", type);
        intent.putExtra("pid", id);
        context.startActivity(intent);
    }

    /**
     * *钱包首页（0现金     1旅币）
     *
     * @param context
     */
    public static void gotoWalletActivity(Context context) {

        // Delegates with page 0, so "page_index" is always present; this overload writes 0.
        gotoWalletActivity(context,0);
    }

    /**
     * *钱包首页（0现金     1旅币）
     * @param context
     * @param page 切换页面
     */
    public static void gotoWalletActivity(Context context,int page) {
            Intent intent = new Intent();
            intent.setClass(context, WalletActivity.class);
            // page is written unchecked; a value other than 0 or 1 reaches WalletActivity
            // unchanged.
            intent.putExtra("page_index", page);
            context.startActivity(intent);
    }

    /**
     * *充值界面
     */
    public static void gotoRechargeActivity(Context context) {
        Intent intent = new Intent();
        // Starts RechargeActivity with no extras; no amount is preset through this intent.
        intent.setClass(context, RechargeActivity.class);
        context.startActivity(intent);
    }
    /**
     * * 点击常用界面跳转我的订单界面
     */
    public static void gotoOrderActivity(Context context) {
        Intent intent = new Intent();
        // OrderActivity is a different class from OrderMainActivity opened by
        // gotoOrderMainActivity; both are started with no extras.
        intent.setClass(context, OrderActivity.class);
        context.startActivity(intent);
    }


    /**
     * 地址列表界面
     * @param context /
     */
    public static void gotoAddressListActivity(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, ContainerActivity.class);
        // 108 is the whole payload. Editing a single address goes through gotoAddAddressActivity
        // instead.
        intent.putExtra("ExtraType", 108);
        context.startActivity(intent);
    }



    /**
     * 提交评价界面
     *
     * @param context /
     * @param type    0 系列装备 1 活动 3 定制道路
     * @param id      type 对应类型的id
     */
    public static void gotoAddCommentActivity(Context context, int type, String id) {
        // Delegates with orderId "", so "order_id" is always written.
        gotoAddCommentActivity(context, type, id, "");
    }

    /**
     * 提交评价界面
     *
     * @param context /
     * @param type    0 系列装备 1 活动 3 定制道路
     * @param id      type 对应类型的id
     * @param orderId 订单 id
     */
    public static void gotoAddCommentActivity(Context context, int type, String id, String orderId) {
        Intent intent = new Intent();
        intent.setClass(context, AddCommentActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("id", id);
        // The order id goes under "order_id" with an underscore, while gotoPayActivity and the
        // order info screens use "orderId". Each receiver must read the spelling written for it.
        intent.putExtra("order_id", orderId);
        context.startActivity(intent);
    }

    /**
     * 评论列表页面
     * @param context
     * @param type
     * @param id
     */
    public static void gotoCommentMoreActivity(Context context, int type, String id) {

        Intent intent = new Intent();
        intent.setClass(context, ContainerActivity.class);
        // ExtraType 106 and the caller's type under "type" coexist in one intent. For example,
        // (ctx, 1, "42") yields ExtraType 106, type 1 and id "42".
        intent.putExtra("ExtraType",106);
        intent.putExtra("type", type);
        intent.putExtra("id",id);
        context.startActivity(intent);

    }

    /**
     * 支付页面
     * @param context
     * @param orderId 订单id
     * @param orderType 装备支付 0
     */
    public static void gotoPayActivity(Context context, String orderId,int orderType) {
        Intent intent = new Intent();
        intent.setClass(context, PayActivity.class);
        // orderId and orderType are written unchecked; orderType is an int under the camel-case
        // key "orderType", not "order_type".
        intent.putExtra("orderId", orderId);
        intent.putExtra("orderType", orderType);
        context.startActivity(intent);

    }

    /**
     * 带领者的位置
     * @param context
     * @param leaderId
     * @param travelLineId
     * @param conversationId
     */
    public static void gotoMapActivity(Context context,String leaderId, String travelLineId, String conversationId) {
        Intent intent = new Intent();
        intent.setClass(context, MapActivity.class);
        // All three ids are Strings passed without checks; null values are written as null extras,
        // not omitted.
        intent.putExtra("leaderId", leaderId);
        intent.putExtra("travelLineId", travelLineId);
        intent.putExtra("conversationId", conversationId);
        context.startActivity(intent);
    }

    /**
     * 出游详情
     * @param context
     * @param orderId
     */
    public static void gotoOrderInfoActivity(Context context,String orderId) {
        Intent intent = new Intent();
        intent.setClass(context, OrderRouteInfoActivity.class);
        // The order id goes under "orderId" to OrderRouteInfoActivity.
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    /**
     * 装备出游详情页面
     * @param context
     * @param orderId
     */
    public static void gotoOrderEquipMentInfoActivity(Context context,String orderId) {
        Intent intent = new Intent();
        intent.setClass(context, OrderEquipInfoActivity.class);
        // Same "orderId" key as gotoOrderInfoActivity, but this targets OrderEquipInfoActivity.
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    /**
     * 保险申请人界面
     * @param context
     * @param joinOrder
     */
    public static void gotoInsuranceApplicantActivity(Context context, JoinOrder joinOrder) {
        Intent intent = new Intent();
        intent.setClass(context, InsuranceApplicantActivity.class);
        // Uses the same "joinOrder" key as gotoTravelInfoActivity, so one JoinOrder instance can
        // be passed to both screens.
        intent.putExtra("joinOrder", joinOrder);
        context.startActivity(intent);
    }
    /**
     * *iJia 翻书类型页面（道路滑行页面）
     */
    public static void gotoIJiaPagerActivity(Context context,String id) {
        Intent intent = new Intent();
        intent.setClass(context, IJiaPagerActivity.class);
        // The id is written under "id" with no check.
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * iJia 热门主题页
     * @param context
     * @param id
     */
    public static void gotoHotThemeActivity(Context context,String id) {
        Intent intent = new Intent();
        intent.setClass(context, HotThemeActivity.class);
        // HotThemeActivity receives the id under "id".
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * iJia 道路景点详情页面
     * @param context
     * @param title
     * @param viewSpotEntity
     */
    public static void gotoIjiaDetailActivity(Context context, String title, IJiaData.ListEntity.IJiaViewSpotEntity viewSpotEntity) {
        Intent intent = new Intent();
        intent.setClass(context, IJiaDetailActivity.class);
        // viewSpotEntity is a nested model type written as is. Both extras are written even if
        // title is null.
        intent.putExtra("viewSpotEntity", viewSpotEntity);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    /**
     * iJia 车队路线页面
     * @param context
     * @param id
     */
    public static void gotoIjiaLineActivity(Context context, String id) {
        Intent intent = new Intent();
        intent.setClass(context, ClubLineActivity.class);
        // Targets ClubLineActivity with the id under "id".
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * * iJia 热门城市详情
     *
     * @param context
     */
    public static void gotoHotCityDetilActivity(Context context,HomePageData.HotCityEntity itemEntity) {
        Intent intent = new Intent();
        intent.setClass(context, HotCityActivity.class);
        // The whole HomePageData.HotCityEntity goes under "itemEntity", rather than just a city
        // code.
        intent.putExtra("itemEntity", itemEntity);
        context.startActivity(intent);
    }

    /**
     * 城市列表界面
     *
     * @param context
     * @param cityCode
     * @param type     0:美食 1:住宿 2:特产 3:设施 4:装备 5 有路线的城市
     */
    public static void gotoCityResourceActivity(Context context, String cityCode, int type) {
        Intent intent = new Intent();
        intent.setClass(context, CityResourceActivity.class);
        intent.putExtra("cityCode", cityCode);
        // type is not checked against the documented 0 to 5. "cityCode" and "type" are key names
        // also written by other launchers here, each for its own screen.
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * 查看路点界面
     */
    public static void gotoTravelPointActivity(Context context, String travelLineId) {
        Intent intent = new Intent();
        intent.setClass(context, TravelLinePointActivity.class);
        // travelLineId uses the same key as gotoMapActivity, gotoClubDepartureActivity and
        // gotoInterPhoneUserActivity.
        intent.putExtra("travelLineId", travelLineId);
        context.startActivity(intent);
    }

    /**
     * *欣赏旅行分享页面
     */
    public static void gotoAppreciateTravelShareActivity(Context context, String id) {
        Intent intent = new Intent();
        intent.setClass(context, AppreciateActivity.class);
        // The share id goes under "id" here, unlike "ExtraTravelShareId" in
        // gotoShareDetailActivity.
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     *
     * 创建Html页面
     * @param context
     * @param html
     */
    public static void gotoHTMLActivity(Context context, String html) {
        Intent intent = new Intent();
        intent.setClass(context, HTMLActivity.class);
        // The whole markup travels as one String extra. Very large payloads can exceed the Binder
        // transaction limit and make startActivity throw.
        intent.putExtra("html", html);
        context.startActivity(intent);
    }

    /**
     * Starts InterPhoneUserActivity for one travel line, writing travelLineId unchecked under the
     * same key other travel-line screens in this file use.
     */
    public static void gotoInterPhoneUserActivity(Context context,String travelLineId) {
        Intent intent = new Intent();
        intent.setClass(context, InterPhoneUserActivity.class);
        intent.putExtra("travelLineId", travelLineId);
        context.startActivity(intent);
    }
}

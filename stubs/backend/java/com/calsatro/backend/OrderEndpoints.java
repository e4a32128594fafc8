package com.calsatro.backend;

import com.calsatro.backend.Backend.Call;
import com.calsatro.backend.Backend.Failure;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static com.calsatro.backend.Store.listOf;
import static com.calsatro.backend.Store.now;
import static com.calsatro.backend.Store.num;
import static com.calsatro.backend.Store.text;

/**
 * Stand-in for the app's REST server: the endpoints of line sign-up, insurance, orders, payment and wallet (A10-A12).
 * Its collections (seed-orders.json): travelers (Contacts + userId) and cars (MyCar.ListEntity + userId);
 * joinOrders, the sign-ups (JoinOrder's lists + id, userId, orderNum, createTime, joinTime in ms, joinStatus -1/0/1,
 * orderStatus, payWay text, the amounts); tripOrders (OrderList.ListEntity + userId); walletRecords (Point.ListEntity
 * + userId, kind balance/point, type 1 income / 2 use); rechargeOrders; customerService {phone}. Equipment orders
 * are EquipEndpoints' equipOrders. A user's wallet is kept on the user: balance, point, freezePoint, payPassword.
 * No payment service is reached: Alipay and WeChat payments and recharges stay unpaid; only the balance pays.
 */
class OrderEndpoints {

    /** What 1 yuan costs in points; points are spent in steps of 50. */
    private static final int POINTS_PER_YUAN = 100;
    private static final String[] CONTACT = {"id", "name", "cardNumber", "phone", "email", "birthday", "sex", "isChild",
            "cardType", "relationShipType"};

    static void register(Backend backend) {
        backend.route("getJoinTravelLineInfo", false, OrderEndpoints::joinInfo);
        backend.route("getTravelerList", false, call -> listOf(call.page(mine(call, "travelers", CONTACT))));
        backend.route("getMyCarList", false, call -> listOf(call.page(mine(call, "cars", "id", "carBrand", "carSeries",
                "carSeriesId", "carId", "carName", "plateNumber", "vinNum", "oilType", "oilConsumption", "registerTime"))));
        backend.route("updateTraveler", false, OrderEndpoints::updateTraveler);
        backend.route("createJoinOrder", false, OrderEndpoints::createJoinOrder);
        backend.route("joinOrderList", false, OrderEndpoints::joinOrderList);
        backend.route("joinOrderDetail", false, OrderEndpoints::joinOrderDetail);
        backend.route("leaderComfirm", false, OrderEndpoints::leaderConfirm);
        backend.route("getOrderList", false, OrderEndpoints::orderList);
        backend.route("getOrderInfo", false, OrderEndpoints::orderInfo);
        backend.route("cancelOrder", false, OrderEndpoints::cancelOrder);
        backend.route("deleteOrder", false, OrderEndpoints::deleteOrder);
        backend.route("equipOrderDetail", false, call -> {
            JsonObject view = call.own("equipOrders", call.str("id"), "订单不存在").deepCopy();
            view.add("customerPhone", call.store.object("customerService").get("phone"));
            return view;
        });
        backend.route("sureReceipt", false, call -> move(call.own("equipOrders", call.str("id"), "订单不存在"), 2, 3, "确认收货"));
        backend.route("cancelEquipOrder", false, OrderEndpoints::cancelEquipOrder);
        backend.route("getPayOrderInfo", false, OrderEndpoints::payOrderInfo);
        backend.route("checkPayAccount", false, call -> {
            if (text(call.user(), "payPassword").isEmpty()) {
                throw new Failure(99, "请先设置支付密码");
            }
            return null;
        });
        backend.route("payOrderByBalance", false, OrderEndpoints::payByBalance);
        backend.route("getAliPayInfo", false, call -> {
            JsonObject order = payable(call);
            return aliPayInfo(order, text(order, "totalAmount"));
        });
        backend.route("wechatPrepay", false, call -> wechatPrepay(call, text(payable(call), "orderNum")));
        backend.route("getMyWallet", false, call -> {
            JsonObject wallet = new JsonObject();
            wallet.addProperty("userBalance", num(call.user(), "balance"));
            wallet.addProperty("userPoint", (int) num(call.user(), "point"));
            return wallet;
        });
        backend.route("getBalanceRecordList", false, call -> records(call, "balance"));
        backend.route("getPointRecordList", false, call -> records(call, "point"));
        backend.route("createAlipayRechargeOrderInfo", false, call -> aliPayInfo(recharge(call, "alipay"), call.str("rechargeAmount")));
        backend.route("rechargeOrderWechatPrepay", false, call -> wechatPrepay(call, text(recharge(call, "wechat"), "orderNum")));
        backend.route("getWaitPayOrderCount", false, call -> {
            JsonObject answer = new JsonObject();
            answer.addProperty("waitPayOrderCount", unpaid(call, "joinOrders") + unpaid(call, "tripOrders")
                    + unpaid(call, "equipOrders"));
            return answer;
        });
    }

    /** The user's records of a collection, newest first (by createTime), each in the given keys. */
    private static List<JsonObject> mine(Call call, String collection, String... keys) throws Failure {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : call.store.list(collection)) {
            if (call.userId().equals(text(e.getAsJsonObject(), "userId"))) {
                rows.add(keys.length == 0 ? e.getAsJsonObject() : Store.pick(e.getAsJsonObject(), keys));
            }
        }
        rows.sort((a, b) -> text(b, "createTime").compareTo(text(a, "createTime")));
        return rows;
    }

    /** A child's fee: the line's own, or half the adult fee. */
    private static double childFee(JsonObject line) {
        return line.has("childTotalFee") ? num(line, "childTotalFee") : num(line, "totalFee") / 2;
    }

    /** The people joined to a line: those joined before (its stored joinQty), and the travellers of its live sign-ups. */
    static int joinQty(Store store, JsonObject line) {
        int joined = (int) num(line, "joinQty");
        for (JsonElement e : store.list("joinOrders")) {
            JsonObject order = e.getAsJsonObject();
            if (text(order, "travelLineId").equals(text(line, "id")) && !text(order, "joinStatus").equals("-1")
                    && !text(order, "orderStatus").equals("-1")) {
                joined += order.getAsJsonArray("adultList").size() + order.getAsJsonArray("childList").size();
            }
        }
        return joined;
    }

    /** The places a line has left: its capacity less the people joined. */
    private static int placesLeft(Call call, JsonObject line) {
        return Math.max((int) num(line, "acceptQty") - joinQty(call.store, line), 0);
    }

    private static Object joinInfo(Call call) throws Failure {
        call.user();
        JsonObject line = call.store.record("lines", call.str("travelLineId"), "线路不存在");
        JsonObject info = Store.pick(line, "title", "coverImage", "startTime", "endTime", "days", "totalFee");
        info.addProperty("remainQty", placesLeft(call, line));
        info.addProperty("childTotalFee", childFee(line));
        JsonArray cities = new JsonArray();
        for (JsonElement p : call.store.list("provinces")) {
            for (JsonElement c : p.getAsJsonObject().getAsJsonArray("city")) {
                if (text(c.getAsJsonObject(), "cityCode").equals(text(line, "cityCode"))) {
                    cities.add(c);
                }
            }
        }
        info.add("citys", cities);
        info.add("insureList", call.store.list("insurances"));
        return info;
    }

    private static Object updateTraveler(Call call) throws Failure {
        JsonObject traveler = call.own("travelers", call.str("id"), "出行人不存在");
        if (call.str("name").trim().isEmpty()) {
            throw new Failure("请填写姓名");
        }
        for (String key : CONTACT) {
            if (call.body.has(key)) {
                traveler.add(key, call.body.get(key));
            }
        }
        return null;
    }

    /** Signs the user's travellers (and cars) up for a line: an unpaid order, accepted while places are left. */
    private static Object createJoinOrder(Call call) throws Failure {
        JsonObject line = call.store.record("lines", call.str("travelLineId"), "线路不存在");
        JsonArray adults = call.body.getAsJsonArray("adultList");
        JsonArray children = call.body.getAsJsonArray("childList");
        int people = adults.size() + children.size();
        if (people == 0) {
            throw new Failure("请选择出行人");
        }
        if (people > placesLeft(call, line)) {
            throw new Failure("剩余名额不足");
        }
        JsonArray everyone = adults.deepCopy();
        everyone.addAll(children);
        for (JsonElement id : everyone) {
            if (call.store.find("travelers", "id", id.getAsString()) == null) {
                throw new Failure("出行人不存在");
            }
        }
        double insuranceFee = 0;
        JsonObject order = Store.pick(call.body, "travelLineId", "adultList", "childList", "carList", "hasInsurance",
                "insuranceId", "appntObject", "recognizeeList");
        if (call.str("hasInsurance").equals("1")) {
            JsonObject insurance = call.store.find("insurances", "id", call.str("insuranceId"));
            if (insurance == null) {
                throw new Failure("保险不存在");
            }
            if (call.str("appntObject").isEmpty()) {
                throw new Failure("请填写投保人信息");
            }
            insuranceFee = people * num(insurance, "unitPrice");
        }
        double adultAmount = num(line, "totalFee") * adults.size();
        double childAmount = childFee(line) * children.size();
        order.addProperty("id", call.store.newId());
        order.addProperty("userId", call.userId());
        order.addProperty("orderNum", String.valueOf(System.currentTimeMillis()));
        order.addProperty("createTime", now());
        order.addProperty("joinTime", System.currentTimeMillis());
        order.addProperty("joinStatus", 1);
        order.addProperty("orderStatus", 0);
        order.addProperty("payWay", "未支付");
        order.addProperty("isComment", 0);
        order.addProperty("adultAmount", adultAmount);
        order.addProperty("childAmount", childAmount);
        order.addProperty("insuranceFee", insuranceFee);
        order.addProperty("totalAmount", adultAmount + childAmount + insuranceFee);
        call.store.list("joinOrders").add(order);
        JsonObject answer = new JsonObject();
        answer.add("orderId", order.get("id"));
        return answer;
    }

    /** The sign-ups of a line, newest first. */
    private static Object joinOrderList(Call call) throws Failure {
        call.user();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : call.store.list("joinOrders")) {
            JsonObject order = e.getAsJsonObject();
            if (text(order, "travelLineId").equals(call.str("id"))) {
                rows.add(signUp(call, order));
            }
        }
        rows.sort((a, b) -> Long.compare(b.get("joinTime").getAsLong(), a.get("joinTime").getAsLong()));
        return listOf(call.page(rows));
    }

    /** A sign-up as ApplyList.ListEntity and ApplyInfo show it: who, when, how many, its states. */
    private static JsonObject signUp(Call call, JsonObject order) {
        JsonObject row = Store.pick(call.store.find("users", "id", text(order, "userId")), "nickName", "avatarImage", "phone");
        row.add("orderId", order.get("id"));
        row.add("joinTime", order.get("joinTime"));
        row.addProperty("adultNum", order.getAsJsonArray("adultList").size());
        row.addProperty("childNum", order.getAsJsonArray("childList").size());
        row.add("joinStatus", order.get("joinStatus"));
        row.add("orderStatus", order.get("orderStatus"));
        return row;
    }

    private static Object joinOrderDetail(Call call) throws Failure {
        call.user();
        JsonObject order = call.store.record("joinOrders", call.str("id"), "订单不存在");
        JsonObject detail = signUp(call, order);
        JsonArray people = new JsonArray();
        for (String list : new String[]{"adultList", "childList"}) {
            for (JsonElement id : order.getAsJsonArray(list)) {
                people.add(Store.pick(call.store.find("travelers", "id", id.getAsString()), CONTACT));
            }
        }
        detail.add("joinOrderPerson", people);
        return detail;
    }

    /** The leader's decision on sign-ups of the leader's lines: pass (joined) or notPass (rejected). */
    private static Object leaderConfirm(Call call) throws Failure {
        for (String key : new String[]{"pass", "notPass"}) {
            for (JsonElement id : call.body.getAsJsonArray(key)) {
                JsonObject order = call.store.find("joinOrders", "id", id.getAsString());
                if (order == null || !call.userId().equals(
                        text(call.store.record("lines", text(order, "travelLineId"), "线路不存在"), "creatorId"))) {
                    throw new Failure("订单不存在");
                }
                order.addProperty("joinStatus", key.equals("pass") ? 1 : -1);
            }
        }
        return null;
    }

    private static int unpaid(Call call, String collection) throws Failure {
        int count = 0;
        for (JsonObject order : mine(call, collection)) {
            if (text(order, "orderStatus").equals("0") && !text(order, "joinStatus").equals("-1")) {
                count++;
            }
        }
        return count;
    }

    /** The user's orders of a kind (1 route, 2 travel booking, 3 equipment), with the unpaid count of each kind. */
    private static Object orderList(Call call) throws Failure {
        String type = call.str("orderType");
        List<JsonObject> rows = mine(call, type.equals("1") ? "joinOrders" : type.equals("2") ? "tripOrders" : "equipOrders");
        String[] keys = {"id", "pid", "title", "coverImage", "createTime", "totalAmount", "orderStatus", "isComment"};
        for (int i = 0; i < rows.size(); i++) {
            JsonObject row = Store.pick(rows.get(i), keys);
            if (type.equals("1")) {
                JsonObject line = call.store.find("lines", "id", text(rows.get(i), "travelLineId"));
                row.add("pid", line.get("id"));
                row.add("title", line.get("title"));
                row.add("coverImage", line.get("coverImage"));
            }
            rows.set(i, row);
        }
        JsonObject page = listOf(call.page(rows));
        page.addProperty("joinQty", unpaid(call, "joinOrders"));
        page.addProperty("tripQty", unpaid(call, "tripOrders"));
        page.addProperty("equipQty", unpaid(call, "equipOrders"));
        return page;
    }

    /** A route order as OrderRouteInfo shows it, with its line and the leader's phone. */
    private static Object orderInfo(Call call) throws Failure {
        JsonObject order = call.own("joinOrders", call.str("orderId"), "订单不存在");
        JsonObject line = call.store.record("lines", text(order, "travelLineId"), "线路不存在");
        JsonObject info = Store.pick(order, "orderNum", "createTime", "payWay", "joinStatus", "orderStatus",
                "adultAmount", "childAmount", "insuranceFee", "totalAmount");
        int adults = order.getAsJsonArray("adultList").size(), children = order.getAsJsonArray("childList").size();
        info.addProperty("personQty", adults + children);
        info.addProperty("adultQty", adults);
        info.addProperty("childQty", children);
        info.addProperty("carQty", order.getAsJsonArray("carList").size());
        JsonObject insurance = call.store.find("insurances", "id", text(order, "insuranceId"));
        info.addProperty("insuranceName", text(order, "hasInsurance").equals("1") ? text(insurance, "name") : "未购买保险");
        info.addProperty("insuranceUrl", text(insurance, "insuranceUrl"));
        JsonObject travelLine = Store.pick(line, "id", "title", "coverImage", "startTime", "endTime", "days");
        JsonObject leader = call.store.find("users", "id", text(line, "creatorId"));
        travelLine.addProperty("phone", leader != null ? text(leader, "phone")
                : text(call.store.find("clubs", "id", text(line, "clubId")), "tel"));
        info.add("travelLine", travelLine);
        return info;
    }

    /** Sets an order's status from one to another, or refuses. */
    private static Object move(JsonObject order, int from, int to, String action) throws Failure {
        if (order.get("orderStatus").getAsInt() != from) {
            throw new Failure("订单当前状态不能" + action);
        }
        order.addProperty("orderStatus", to);
        return null;
    }

    /** An unpaid route order is closed; a paid one goes to refund. */
    private static Object cancelOrder(Call call) throws Failure {
        JsonObject order = call.own("joinOrders", call.str("orderId"), "订单不存在");
        return move(order, order.get("orderStatus").getAsInt() == 1 ? 1 : 0,
                order.get("orderStatus").getAsInt() == 1 ? 98 : -1, "取消");
    }

    /** An unpaid equipment order is closed; a paid one not yet shipped is cancelled. */
    private static Object cancelEquipOrder(Call call) throws Failure {
        JsonObject order = call.own("equipOrders", call.str("id"), "订单不存在");
        return move(order, order.get("orderStatus").getAsInt() == 1 ? 1 : 0,
                order.get("orderStatus").getAsInt() == 1 ? 4 : -1, "取消");
    }

    /** Deletes a closed, finished, cancelled or refunded order of any kind. */
    private static Object deleteOrder(Call call) throws Failure {
        for (String collection : new String[]{"joinOrders", "equipOrders", "tripOrders"}) {
            JsonObject order = call.store.find(collection, "id", call.str("orderId"));
            if (order != null && call.userId().equals(text(order, "userId"))) {
                if (!text(order, "orderStatus").matches("-1|3|4|99|100")) {
                    throw new Failure("订单未完成，不能删除");
                }
                call.store.list(collection).remove(order);
                return null;
            }
        }
        throw new Failure("订单不存在");
    }

    /** The user's unpaid route (accepted by the leader) or equipment order the request names. */
    private static JsonObject payable(Call call) throws Failure {
        String id = call.str("orderId");
        JsonObject order = call.store.find("joinOrders", "id", id) != null ? call.own("joinOrders", id, "订单不存在")
                : call.own("equipOrders", id, "订单不存在");
        if (text(order, "joinStatus").equals("0")) {
            throw new Failure("报名订单还未被领队确认,请等待领队确认");
        }
        if (order.get("orderStatus").getAsInt() != 0) {
            throw new Failure("订单不是待支付状态");
        }
        return order;
    }

    private static Object payOrderInfo(Call call) throws Failure {
        JsonObject order = payable(call);
        JsonObject info = new JsonObject();
        info.add("orderId", order.get("id"));
        info.add("totalAmount", order.get("totalAmount"));
        info.addProperty("balanceAmount", num(call.user(), "balance"));
        info.addProperty("pointAmount", (int) num(call.user(), "point"));
        info.addProperty("freezePointAmount", (int) num(call.user(), "freezePoint"));
        return info;
    }

    /** Pays the order from the balance, the usable points (in steps of 50, if asked) first. */
    private static Object payByBalance(Call call) throws Failure {
        JsonObject user = call.user();
        JsonObject order = payable(call);
        if (!call.str("payPassword").equals(text(user, "payPassword"))) {
            throw new Failure("密码错误");
        }
        double amount = num(order, "totalAmount");
        int points = 0;
        if (call.str("isUsedPoint").equals("1")) {
            points = (int) Math.min((num(user, "point") - num(user, "freezePoint")) / 50, amount * POINTS_PER_YUAN / 50) * 50;
        }
        double cash = amount - (double) points / POINTS_PER_YUAN;
        if (cash > num(user, "balance")) {
            throw new Failure("余额不足");
        }
        user.addProperty("balance", num(user, "balance") - cash);
        user.addProperty("point", (int) num(user, "point") - points);
        String title = text(order, "title").isEmpty()
                ? text(call.store.record("lines", text(order, "travelLineId"), "线路不存在"), "title") : text(order, "title");
        record(call, "balance", 2, "支付订单：" + title, cash);
        if (points > 0) {
            record(call, "point", 2, "积分抵扣：" + title, points);
        }
        order.addProperty("orderStatus", 1);
        if (order.has("travelLineId")) {
            order.addProperty("payWay", "余额支付");
        } else {
            order.addProperty("payWay", 3);
        }
        return null;
    }

    private static void record(Call call, String kind, int type, String title, double amount) throws Failure {
        JsonObject record = new JsonObject();
        record.addProperty("userId", call.userId());
        record.addProperty("kind", kind);
        record.addProperty("type", type);
        record.addProperty("title", title);
        record.addProperty("createTime", now());
        record.addProperty("amount", amount);
        call.store.list("walletRecords").add(record);
    }

    /** The user's balance or point records of the request's type (1 income, 2 use), newest first. */
    private static Object records(Call call, String kind) throws Failure {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject record : mine(call, "walletRecords")) {
            if (text(record, "kind").equals(kind) && text(record, "type").equals(call.str("type"))) {
                rows.add(Store.pick(record, "title", "createTime", "amount"));
            }
        }
        return listOf(call.page(rows));
    }

    /** An unpaid recharge order of the request's amount. */
    private static JsonObject recharge(Call call, String way) throws Failure {
        if (!call.str("rechargeAmount").matches("[1-9]\\d*")) {
            throw new Failure("请输入正确的充值金额");
        }
        JsonObject order = new JsonObject();
        order.addProperty("id", call.store.newId());
        order.addProperty("userId", call.userId());
        order.addProperty("orderNum", String.valueOf(System.currentTimeMillis()));
        order.addProperty("amount", Integer.parseInt(call.str("rechargeAmount")));
        order.addProperty("way", way);
        order.addProperty("status", 0);
        order.addProperty("createTime", now());
        call.store.list("rechargeOrders").add(order);
        return order;
    }

    /** The order string the Alipay SDK is handed. */
    private static String aliPayInfo(JsonObject order, String amount) {
        // The order string has no biz_content, sign_type or sign in this stub, unlike Alipay's app
        // payment, whose order string is signed; the Alipay SDK will not complete a payment with
        // it, so the order stays unpaid.
        return "app_id=stand-in&method=alipay.trade.app.pay&out_trade_no=" + text(order, "orderNum") + "&total_amount=" + amount;
    }

    /** The prepay parameters the WeChat SDK is handed (WechatResult). */
    private static JsonObject wechatPrepay(Call call, String orderNum) {
        JsonObject result = new JsonObject();
        result.addProperty("appId", "YOUR_WECHAT_APP_ID");
        result.addProperty("partnerId", "stand-in");
        result.addProperty("prepayId", "prepay-" + orderNum);
        result.addProperty("nonceStr", call.store.newId().replace("-", ""));
        result.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
        // The appId, partnerId and sign are fixed values in this stub, unlike WeChat Pay, where
        // the app ID is the registered one and the sign is computed over these parameters with the
        // merchant key; the WeChat client will not complete a payment with them.
        result.addProperty("sign", "stand-in");
        return result;
    }
}

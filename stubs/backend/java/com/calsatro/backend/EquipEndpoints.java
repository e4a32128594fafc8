package com.calsatro.backend;

import com.calsatro.backend.Backend.Call;
import com.calsatro.backend.Backend.Failure;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.util.Locale;

import static com.calsatro.backend.Store.listOf;
import static com.calsatro.backend.Store.now;
import static com.calsatro.backend.Store.reversed;

/**
 * Stand-in for the app's REST server: the endpoints of the equipment shop (A13).
 * Its collections (seed-equip.json): equipment EquipDetail; clubOrders, the group buys (orderType 1) and
 * customisations (2) clubs start: pid (the equipment), number (target), equipNum (sold), orderedNum, selectColor,
 * customizedDemand, endTime, creatorId, creator, clubId, clubName, clubImage, isOfficial, status (1 open);
 * equipTimeLimits: pid, number, equipNum, discountPrice, beginTime, endTime, stock [{colorId, sizeId, num, surplusNum}];
 * equipOrders, the orders placed (OrderEquipInfo + userId, pid, title, totalAmount, createTime; orderStatus 0 unpaid);
 * addresses (Address.ListEntity + userId) for the seed users. Detail answers carry the item's comments (commentType 12).
 */
class EquipEndpoints {

    private static final String TIME = "yyyy-MM-dd HH:mm:ss";
    private static final String MISSING = "装备不存在";

    static void register(Backend backend) {
        backend.route("getEquipHomePage", false, EquipEndpoints::homePage);
        backend.route("getHotGroupBuyingOrderList", false, call -> pageOf(call, clubOrders(call, "")));
        backend.route("getClubOrderList", false, call -> listOf(call.page(clubOrders(call, call.str("id")))));
        backend.route("equipLimitList", false, call -> pageOf(call, timeLimits(call.store, call.str("search"))));
        backend.route("getEquipThemeList", false, call -> listOf(call.page(call.store.list("equipThemes"))));
        backend.route("getEquipSeriesList", false, EquipEndpoints::series);
        backend.route("getEquipList", false, EquipEndpoints::equipList);
        backend.route("getEquipDetail", false, call -> detail(call.store, call.store.record("equipment", call.str("id"), MISSING)));
        backend.route("getClubOrderDetail", false, call -> clubOrderView(call.store, call.store.record("clubOrders", call.str("id"), MISSING)));
        backend.route("equipTimeLimitDetail", false,
                call -> timeLimitView(call.store, call.store.record("equipTimeLimits", call.str("id"), MISSING)));
        backend.route("verifyEquipTimeLimit", false, EquipEndpoints::stock);
        backend.route("releaseClubOrder", false, EquipEndpoints::releaseClubOrder);
        backend.route("v2/equipOrder", false, EquipEndpoints::placeOrder);
    }

    /** Slides, themes, the three hottest open group buys, three running time-limited offers, the newest items first. */
    private static Object homePage(Call call) {
        JsonArray groupBuys = new JsonArray();
        for (JsonElement e : sortedBySold(clubOrders(call, ""))) {
            if (groupBuys.size() < 3 && e.getAsJsonObject().get("orderType").getAsInt() == 1) {
                groupBuys.add(e);
            }
        }
        JsonArray timeLimits = timeLimits(call.store, "");
        JsonArray onSale = new JsonArray();
        for (JsonElement e : call.store.list("equipment")) {
            if (e.getAsJsonObject().get("status").getAsInt() == 1) {
                onSale.add(e);
            }
        }
        JsonObject page = new JsonObject();
        page.add("equipSlideshow", call.store.list("equipSlideshows"));
        page.add("equipTheme", call.store.list("equipThemes"));
        page.add("getHotGroupBuyingOrderStruct", groupBuys);
        page.add("equipTimeLimit", Call.page(timeLimits, 1, 3));
        page.add("equipNew", reversed(onSale));
        return page;
    }

    /** Club orders still running, of the request's orderType and status (when sent), of one item or all, by item name keyword. */
    private static JsonArray clubOrders(Call call, String equipId) {
        JsonArray found = new JsonArray();
        for (JsonElement e : call.store.list("clubOrders")) {
            JsonObject order = e.getAsJsonObject();
            JsonObject view = clubOrderView(call.store, order);
            if ((call.str("orderType").isEmpty() || call.str("orderType").equals(order.get("orderType").getAsString()))
                    && (call.str("status").isEmpty() || call.str("status").equals(order.get("status").getAsString()))
                    && (equipId.isEmpty() || equipId.equals(order.get("pid").getAsString()))
                    && view.get("name").getAsString().contains(call.str("search")) && secondsLeft(order) > 0) {
                found.add(view);
            }
        }
        return found;
    }

    private static JsonArray sortedBySold(JsonArray orders) {
        JsonArray sorted = new JsonArray();
        while (orders.size() > 0) {
            JsonElement most = orders.get(0);
            for (JsonElement e : orders) {
                if (e.getAsJsonObject().get("equipNum").getAsInt() > most.getAsJsonObject().get("equipNum").getAsInt()) {
                    most = e;
                }
            }
            orders.remove(most);
            sorted.add(most);
        }
        return sorted;
    }

    /** Running time-limited offers whose item name holds the keyword. */
    private static JsonArray timeLimits(Store store, String search) {
        JsonArray found = new JsonArray();
        long now = System.currentTimeMillis();
        for (JsonElement e : store.list("equipTimeLimits")) {
            JsonObject offer = e.getAsJsonObject();
            JsonObject view = timeLimitView(store, offer);
            if (time(offer.get("beginTime").getAsString()) <= now && secondsLeft(offer) > 0
                    && view.get("name").getAsString().contains(search)) {
                found.add(view);
            }
        }
        return found;
    }

    private static Object series(Call call) {
        JsonArray found = new JsonArray();
        for (JsonElement e : call.store.list("equipSeries")) {
            if (call.str("themeId").equals(e.getAsJsonObject().get("themeId").getAsString())) {
                found.add(Store.pick(e.getAsJsonObject(), "id", "name", "second"));
            }
        }
        return listOf(call.page(found));
    }

    /** Items on sale of a theme and a series (first or second level), by keyword; 10000 leaves a flag unfiltered. */
    private static Object equipList(Call call) {
        JsonArray found = new JsonArray();
        for (JsonElement e : call.store.list("equipment")) {
            JsonObject item = e.getAsJsonObject();
            String series = call.str("seriesId");
            if (item.get("status").getAsInt() == 1
                    && (call.str("themeId").isEmpty() || call.str("themeId").equals(item.get("themeId").getAsString()))
                    && (series.isEmpty() || series.equals(item.get("seriesId").getAsString())
                    || series.equals(item.get("upSeriesId").getAsString()))
                    && flag(call, "isCustomized", item) && flag(call, "isGroupBuying", item)
                    && item.get("name").getAsString().contains(call.str("search"))) {
                found.add(Store.pick(item, "id", "name", "coverImage", "equipIntroduce", "price", "discountPrice",
                        "isGroupBuying", "isCustomized", "isRetail"));
            }
        }
        return listOf(call.page(found));
    }

    private static boolean flag(Call call, String key, JsonObject item) {
        String wanted = call.str(key);
        return wanted.isEmpty() || "10000".equals(wanted) || wanted.equals(item.get(key).getAsString());
    }

    /** An item as its detail page shows it: the record, its three newest comments and their count. */
    private static JsonObject detail(Store store, JsonObject item) {
        JsonObject view = item.deepCopy();
        JsonArray comments = new JsonArray();
        int count = 0;
        for (JsonElement e : store.list("comments")) {
            JsonObject comment = e.getAsJsonObject();
            if (comment.get("commentType").getAsInt() == 12 && item.get("id").getAsString().equals(comment.get("pid").getAsString())) {
                count++;
                comments.add(comment);
            }
        }
        view.add("comment", Call.page(reversed(comments), 1, 3));
        view.addProperty("commentQty", count);
        return view;
    }

    /** A club order over its item: the order's id, the item's id as equipId, the price its tiers give for the target. */
    private static JsonObject clubOrderView(Store store, JsonObject order) {
        JsonObject item = store.find("equipment", "id", order.get("pid").getAsString());
        JsonObject view = detail(store, item);
        for (String key : order.keySet()) {
            view.add(key, order.get(key));
        }
        view.add("equipId", item.get("id"));
        view.add("equipName", item.get("name"));
        view.addProperty("groupBuyingPrice", groupPrice(item, order.get("orderType").getAsInt(), order.get("number").getAsInt()));
        view.addProperty("seconds", String.valueOf(secondsLeft(order)));
        return view;
    }

    private static JsonObject timeLimitView(Store store, JsonObject offer) {
        JsonObject item = store.find("equipment", "id", offer.get("pid").getAsString());
        JsonObject view = detail(store, item);
        for (String key : offer.keySet()) {
            if (!"stock".equals(key)) {
                view.add(key, offer.get(key));
            }
        }
        view.add("equipId", item.get("id"));
        view.addProperty("seconds", String.valueOf(secondsLeft(offer)));
        return view;
    }

    /** The unit price of a group buy (or customisation) of number pieces: the item's price at the best tier reached. */
    private static String groupPrice(JsonObject item, int orderType, int number) {
        JsonArray tiers = item.getAsJsonArray(orderType == 2 ? "customizedGroupBuying" : "groupBuying");
        if (tiers == null || tiers.size() == 0) {
            return item.has("groupBuyingPrice") ? item.get("groupBuyingPrice").getAsString() : item.get("discountPrice").getAsString();
        }
        JsonObject best = tiers.get(0).getAsJsonObject();
        for (JsonElement tier : tiers) {
            if (tier.getAsJsonObject().get("firstNum").getAsInt() <= number) {
                best = tier.getAsJsonObject();
            }
        }
        return String.format(Locale.US, "%.2f", item.get("price").getAsDouble() * best.get("discount").getAsDouble() / 10);
    }

    /** The stock of one colour and size of a time-limited offer ("" where the item has none); none recorded is 0. */
    private static Object stock(Call call) throws Failure {
        JsonObject offer = call.store.record("equipTimeLimits", call.str("equipTimeLimitId"), MISSING);
        JsonObject entry = stockOf(offer, call.str("colorEquipAttributeId"), call.str("sizeEquipAttributeId"));
        JsonObject answer = new JsonObject();
        answer.addProperty("num", entry == null ? 0 : entry.get("num").getAsInt());
        answer.addProperty("surplusNum", entry == null ? 0 : entry.get("surplusNum").getAsInt());
        return answer;
    }

    private static JsonObject stockOf(JsonObject offer, String colorId, String sizeId) {
        for (JsonElement e : offer.getAsJsonArray("stock")) {
            JsonObject entry = e.getAsJsonObject();
            if (colorId.equals(entry.get("colorId").getAsString()) && sizeId.equals(entry.get("sizeId").getAsString())) {
                return entry;
            }
        }
        return null;
    }

    /** A club starts a group buy (orderType 1) or a customisation (2) of an item; answers the new order's id. */
    private static Object releaseClubOrder(Call call) throws Failure {
        JsonObject user = call.user();
        JsonObject item = call.store.record("equipment", call.str("pid"), MISSING);
        int type = call.body.get("orderType").getAsInt();
        if (item.get(type == 2 ? "isCustomized" : "isGroupBuying").getAsInt() != 1) {
            throw new Failure(type == 2 ? "该装备不支持订制" : "该装备不支持团购");
        }
        if (call.body.get("number").getAsInt() < 1) {
            throw new Failure("请输入数量");
        }
        if (time(call.str("endTime")) <= System.currentTimeMillis()) {
            throw new Failure("请选择截止时间");
        }
        JsonObject club = call.store.find("clubs", "id", user.get("clubId").getAsString());
        JsonObject order = Store.pick(call.body, "pid", "number", "orderType", "endTime", "selectColor", "customizedDemand");
        order.addProperty("id", call.store.newId());
        order.addProperty("equipNum", 0);
        order.addProperty("orderedNum", 0);
        order.add("creatorId", user.get("id"));
        order.add("creator", user.get("nickName"));
        order.add("clubId", user.get("clubId"));
        order.addProperty("clubName", club == null ? "" : club.get("name").getAsString());
        order.addProperty("clubImage", club == null ? "" : club.get("coverImage").getAsString());
        order.addProperty("isOfficial", 0);
        order.addProperty("status", 1);
        order.addProperty("createdAt", now());
        call.store.list("clubOrders").add(order);
        return order.get("id").getAsString();
    }

    /**
     * Places an order (OrderEquipInfo) of equipOrderType 3 retail (id: the item), 4 time-limited (id: the offer)
     * or 1/2 a club's group buy or customisation (clubEquipOrderId); the pieces leave the stock. Answers the order id.
     */
    private static Object placeOrder(Call call) throws Failure {
        JsonObject user = call.user();
        int type = call.body.get("equipOrderType").getAsInt();
        int num = call.body.get("num").getAsInt();
        if (num < 1) {
            throw new Failure("购买数量不能为0");
        }
        if (call.str("consignee").isEmpty() || call.str("address").isEmpty()) {
            throw new Failure("请选择收货地址");
        }
        JsonObject item;
        JsonObject order = new JsonObject();
        String price;
        String color = call.str("color");
        if (type == 4) {
            JsonObject offer = call.store.record("equipTimeLimits", call.str("id"), MISSING);
            JsonObject entry = stockOf(offer, color, call.str("size"));
            if (entry == null || entry.get("surplusNum").getAsInt() < num) {
                throw new Failure("库存不足");
            }
            entry.addProperty("surplusNum", entry.get("surplusNum").getAsInt() - num);
            offer.addProperty("equipNum", offer.get("equipNum").getAsInt() + num);
            item = call.store.find("equipment", "id", offer.get("pid").getAsString());
            price = offer.get("discountPrice").getAsString();
            order.add("equipTimeLimitId", offer.get("id"));
        } else if (type == 1 || type == 2) {
            JsonObject club = call.store.record("clubOrders", call.str("clubEquipOrderId"), MISSING);
            if (club.get("number").getAsInt() - club.get("equipNum").getAsInt() < num || secondsLeft(club) <= 0) {
                throw new Failure("库存不足");
            }
            club.addProperty("equipNum", club.get("equipNum").getAsInt() + num);
            club.addProperty("orderedNum", club.get("orderedNum").getAsInt() + 1);
            item = call.store.find("equipment", "id", club.get("pid").getAsString());
            price = groupPrice(item, type, club.get("number").getAsInt());
            order.add("clubEquipOrderId", club.get("id"));
        } else {
            item = call.store.record("equipment", call.str("id"), MISSING);
            price = item.get("discountPrice").getAsString();
        }
        double amount = Double.parseDouble(price) * num;
        String now = now();
        order.addProperty("id", call.store.newId());
        order.add("userId", user.get("id"));
        order.addProperty("orderNum", String.valueOf(System.currentTimeMillis()));
        order.addProperty("orderType", type);
        order.addProperty("equipOrderType", type);
        order.add("equipId", item.get("id"));
        order.add("pid", item.get("id"));
        order.add("commentPid", item.get("id"));
        order.add("equipName", item.get("name"));
        order.add("title", item.get("name"));
        order.add("coverImage", item.get("coverImage"));
        order.addProperty("color", nameOf(item, "color", color));
        order.addProperty("size", nameOf(item, "size", call.str("size")));
        order.addProperty("num", num);
        for (String key : new String[]{"consignee", "phone", "address", "zipCode"}) {
            order.addProperty(key, call.str(key));
        }
        order.add("stdPrice", item.get("price"));
        order.addProperty("payPrice", Double.parseDouble(price));
        order.addProperty("amountPrice", amount);
        order.addProperty("totalAmount", amount);
        order.addProperty("orderStatus", 0);
        order.addProperty("payWay", 0);
        order.addProperty("isComment", 0);
        order.addProperty("createdAt", now);
        order.addProperty("createTime", now);
        call.store.list("equipOrders").add(order);
        return order.get("id").getAsString();
    }

    /** The name of the item's colour or size with that id; the text itself when it is none of them (a group buy's colour). */
    private static String nameOf(JsonObject item, String kind, String id) {
        for (JsonElement e : item.getAsJsonArray(kind)) {
            if (id.equals(e.getAsJsonObject().get("id").getAsString())) {
                return e.getAsJsonObject().get("name").getAsString();
            }
        }
        return id;
    }

    private static long secondsLeft(JsonObject record) {
        return Math.max(0, (time(record.get("endTime").getAsString()) - System.currentTimeMillis()) / 1000);
    }

    private static long time(String text) {
        try {
            return Store.china(TIME).parse(text).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /** EquipGroupBuyList: the page number with its records. */
    private static JsonObject pageOf(Call call, JsonArray all) {
        JsonObject answer = listOf(call.page(all));
        answer.addProperty("page", call.str("page").isEmpty() ? 1 : call.body.get("page").getAsInt());
        return answer;
    }
}

package com.calsatro.backend;

import com.calsatro.backend.Backend.Call;
import com.calsatro.backend.Backend.Failure;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

import static com.calsatro.backend.Store.listOf;
import static com.calsatro.backend.Store.now;
import static com.calsatro.backend.Store.text;

/**
 * Stand-in for the app's REST server: the endpoints of the Me tab, social graph, travellers, cars, addresses, comments (A16-A18).
 * The one home of the follow, collect and comment calls every area's pages make:
 * follows in "focuses" {userId, focusType, id, createdAt} (8 a user, 1 a club, 2-5 a place of that resource type),
 * collections in "stars" {userId, starType, pid} (6 a line, 7 a note; counted in the record's starQty),
 * comments in "comments" (CommentEntity + id, commentType, pid, score, orderId).
 * The follow feed is computed: the notes and lines of followed users, the lines and group buys of followed clubs,
 * the comments on followed places; the posts in it at its last first-page load are kept on the user (feedSeen).
 * Seed (seed-account.json): carBrands (CarBrand.ResultEntity), carSeries {id, brandId, name, models [{id, fullName}]},
 * the users and records of these jobs' tests.
 * travelers and cars (OrderEndpoints lists them), addresses (Address.ListEntity + userId) keep userId and createTime.
 */
class AccountEndpoints {

    private static final String[] CONTACT = {"name", "cardNumber", "phone", "email", "birthday", "sex", "isChild",
            "cardType", "relationShipType"};
    private static final String[] CAR = {"carBrand", "carSeries", "carSeriesId", "carId", "carName", "plateNumber",
            "vinNum", "oilType", "oilConsumption", "registerTime"};
    private static final String[] ADDRESS = {"name", "phone", "address", "addressDetail", "isDefault"};

    static void register(Backend backend) {
        backend.route("getMyInfo", false, call -> info(call, call.user()));
        backend.route("getUserDetail", false, call -> info(call, call.store.record("users", call.str("id"), "用户不存在")));
        backend.route("updateSignText", false, call -> {
            call.user().addProperty("signText", call.str("signText"));
            return null;
        });
        backend.route("myTravelLine", false, AccountEndpoints::myLines);
        backend.route("getDynamicList", false, AccountEndpoints::dynamics);
        backend.route("getFocusList", false, AccountEndpoints::focusList);
        backend.route("getFansList", false, AccountEndpoints::fans);
        backend.route("focus", false, call -> focus(call, true));
        backend.route("cancelFocus", false, call -> focus(call, false));
        backend.route("star", false, call -> star(call, true));
        backend.route("cancelStar", false, call -> star(call, false));
        backend.route("getStarList", false, AccountEndpoints::starList);
        backend.route("getCommentList", false, AccountEndpoints::comments);
        backend.route("addComment", false, AccountEndpoints::addComment);
        backend.route("addTraveler", false, call -> save(call, "travelers", null, CONTACT));
        backend.route("deleteTraveler", false, call -> remove(call, "travelers", "出行人不存在"));
        backend.route("addMyCar", false, call -> save(call, "cars", null, CAR));
        backend.route("updateMyCar", false, call -> save(call, "cars", call.own("cars", call.str("id"), "座驾不存在"), CAR));
        backend.route("deleteMyCar", false, call -> remove(call, "cars", "座驾不存在"));
        backend.route("getCarBrandList", false, call -> listOf(call.page(call.store.list("carBrands"))));
        backend.route("getCarSeriesList", false, AccountEndpoints::carSeries);
        backend.route("getMyAddressList", false, AccountEndpoints::addresses);
        backend.route("addMyAddress", false, call -> save(call, "addresses", null, ADDRESS));
        backend.route("updateMyAddress", false, call -> save(call, "addresses", call.own("addresses", call.str("id"), "地址不存在"), ADDRESS));
        backend.route("deleteMyAddress", false, call -> remove(call, "addresses", "地址不存在"));
        backend.route("updateMyAddressIsDefault", false, call -> {
            makeDefault(call, call.own("addresses", call.str("id"), "地址不存在"));
            return null;
        });
    }

    /** A user as MyInfo: with how many they follow, how many follow them, and whether the caller follows them. */
    private static Object info(Call call, JsonObject user) throws Failure {
        JsonObject info = Store.pick(user, "id", "account", "nickName", "avatarImage", "signText", "clubId", "level", "type");
        String id = text(user, "id");
        int focus = 0;
        int fans = 0;
        for (JsonElement e : call.store.list("focuses")) {
            JsonObject f = e.getAsJsonObject();
            focus += id.equals(text(f, "userId")) ? 1 : 0;
            fans += text(f, "focusType").equals("8") && id.equals(text(f, "id")) ? 1 : 0;
        }
        info.addProperty("focus", focus);
        info.addProperty("fans", fans);
        info.addProperty("isFocus", call.store.mark("focuses", call.userId(), "8", id) == null ? 0 : 1);
        return info;
    }

    /** The published lines the caller leads or has signed up for, as list rows (a plain array). */
    private static Object myLines(Call call) throws Failure {
        String me = call.userId();
        JsonArray rows = new JsonArray();
        for (JsonElement e : call.store.list("lines")) {
            JsonObject line = e.getAsJsonObject();
            boolean joined = me.equals(text(line, "creatorId"));
            for (JsonElement o : call.store.list("joinOrders")) {
                joined |= me.equals(text(o.getAsJsonObject(), "userId")) && text(line, "id").equals(text(o.getAsJsonObject(), "travelLineId"));
            }
            if (joined && text(line, "status").equals("1")) {
                rows.add(StartEndpoints.lineItem(call.store, line));
            }
        }
        return rows;
    }

    /** The follow feed (DynamicList), newest first; loading its first page marks the posts in it seen (feedSeen). */
    private static Object dynamics(Call call) throws Failure {
        List<JsonObject> posts = feed(call);
        if (call.str("page").matches("[01]?")) {
            JsonArray seen = new JsonArray();
            for (JsonObject post : posts) {
                seen.add(seenKey(post));
            }
            call.user().add("feedSeen", seen);
        }
        return listOf(call.page(posts));
    }

    /**
     * How many posts of the caller's follow feed were not in it when the caller last loaded its first page (all, before
     * that): a line's post carries the line's start date, often ahead, so the date cannot tell what is new.
     */
    static int newPosts(Call call) throws Failure {
        JsonArray seen = call.user().has("feedSeen") ? call.user().getAsJsonArray("feedSeen") : new JsonArray();
        int count = 0;
        for (JsonObject post : feed(call)) {
            count += seen.contains(seenKey(post)) ? 0 : 1;
        }
        return count;
    }

    private static JsonPrimitive seenKey(JsonObject post) {
        return new JsonPrimitive(text(post, "dynamicType") + "/" + text(post, "pid") + "/" + text(post, "createdAt"));
    }

    /** What the parties the caller follows have posted, newest first. */
    private static List<JsonObject> feed(Call call) throws Failure {
        List<JsonObject> posts = new ArrayList<>();
        for (JsonElement e : call.store.list("focuses")) {
            JsonObject f = e.getAsJsonObject();
            if (!call.userId().equals(text(f, "userId"))) {
                continue;
            }
            String type = text(f, "focusType");
            String id = text(f, "id");
            JsonObject party = party(call.store, type, id);
            if (party == null) {
                continue;
            }
            if (type.equals("8")) {
                for (JsonElement n : call.store.list("notes")) {
                    JsonObject note = n.getAsJsonObject();
                    if (id.equals(text(note, "pubisherId")) && !text(note, "status").equals("0")) {
                        posts.add(post(f, party, 7, note, text(note, "name"), text(note, "publishTime")));
                    }
                }
            }
            for (JsonElement l : call.store.list("lines")) {
                JsonObject line = l.getAsJsonObject();
                if (text(line, "status").equals("1") && id.equals(text(line, type.equals("1") ? "clubId" : type.equals("8") ? "creatorId" : "-"))) {
                    posts.add(post(f, party, 6, line, text(line, "title"), text(line, "startTime")));
                }
            }
            for (JsonElement o : call.store.list("clubOrders")) {
                JsonObject order = o.getAsJsonObject();
                JsonObject item = call.store.find("equipment", "id", text(order, "pid"));
                if (type.equals("1") && id.equals(text(order, "clubId")) && item != null) {
                    posts.add(post(f, party, 15, item, text(item, "name"), text(order, "createdAt")));
                }
            }
            for (JsonElement c : call.store.list("comments")) {
                JsonObject comment = c.getAsJsonObject();
                if (type.equals(text(comment, "commentType")) && id.equals(text(comment, "pid")) && type.matches("[2-5]")) {
                    posts.add(post(f, party, Integer.parseInt(type), party, text(comment, "content"), text(comment, "createdAt")));
                }
            }
        }
        posts.sort((a, b) -> text(b, "createdAt").compareTo(text(a, "createdAt")));
        return posts;
    }

    private static JsonObject post(JsonObject follow, JsonObject party, int type, JsonObject target, String title, String time) {
        JsonObject post = new JsonObject();
        post.add("pid", target.get("id"));
        post.addProperty("dynamicType", type);
        post.add("focusId", follow.get("id"));
        post.add("focusType", follow.get("focusType"));
        post.add("focusName", party.has("nickName") ? party.get("nickName") : party.get("name"));
        post.add("focusImage", party.has("avatarImage") ? party.get("avatarImage") : party.get("coverImage"));
        post.addProperty("title", title);
        post.add("coverImage", target.get("coverImage"));
        post.addProperty("createdAt", time);
        return post;
    }

    /** What a follow of the type names: a user (8), a club (1) or a place of that type (2-5); null otherwise. */
    private static JsonObject party(Store store, String type, String id) {
        if (type.equals("8")) {
            return store.find("users", "id", id);
        }
        if (type.equals("1")) {
            return store.find("clubs", "id", id);
        }
        JsonObject place = store.find("resources", "id", id);
        return place != null && type.equals(text(place, "type")) ? place : null;
    }

    /** The caller's follows of the type (Focus), last followed first. */
    private static Object focusList(Call call) throws Failure {
        String type = call.str("focusType");
        List<JsonObject> rows = new ArrayList<>();
        JsonArray focuses = call.store.list("focuses");
        for (int i = focuses.size() - 1; i >= 0; i--) {
            JsonObject f = focuses.get(i).getAsJsonObject();
            JsonObject party = party(call.store, type, text(f, "id"));
            if (call.userId().equals(text(f, "userId")) && type.equals(text(f, "focusType")) && party != null) {
                rows.add(focusRow(party));
            }
        }
        return call.page(rows);
    }

    /** The users who follow the caller (Focus), last first. */
    private static Object fans(Call call) throws Failure {
        List<JsonObject> rows = new ArrayList<>();
        JsonArray focuses = call.store.list("focuses");
        for (int i = focuses.size() - 1; i >= 0; i--) {
            JsonObject f = focuses.get(i).getAsJsonObject();
            JsonObject fan = call.store.find("users", "id", text(f, "userId"));
            if (text(f, "focusType").equals("8") && call.userId().equals(text(f, "id")) && fan != null) {
                rows.add(focusRow(fan));
            }
        }
        return call.page(rows);
    }

    private static JsonObject focusRow(JsonObject party) {
        JsonObject row = new JsonObject();
        row.add("id", party.get("id"));
        row.add("name", party.has("nickName") ? party.get("nickName") : party.get("name"));
        row.add("coverImage", party.has("avatarImage") ? party.get("avatarImage") : party.get("coverImage"));
        row.add("signText", party.has("signText") ? party.get("signText") : party.get("address"));
        return row;
    }

    /**
     * Follows (or unfollows) a user (8), a club (1) or a place (2-5); nobody follows themselves.
     * Unfollowing with type 10 (the fans list) ends that fan's follow of the caller.
     */
    private static Object focus(Call call, boolean on) throws Failure {
        String type = call.str("focusType");
        String id = call.str("id");
        JsonObject follow = !on && type.equals("10") ? call.store.mark("focuses", id, "8", call.userId())
                : call.store.mark("focuses", call.userId(), type, id);
        if (on && follow == null) {
            if (party(call.store, type, id) == null) {
                throw new Failure("关注对象不存在");
            }
            if (type.equals("8") && call.userId().equals(id)) {
                throw new Failure("不能关注自己");
            }
            follow = new JsonObject();
            follow.addProperty("userId", call.userId());
            follow.addProperty("focusType", Integer.parseInt(type));
            follow.addProperty("id", id);
            follow.addProperty("createdAt", now());
            call.store.list("focuses").add(follow);
        } else if (!on && follow != null) {
            call.store.list("focuses").remove(follow);
        }
        return null;
    }

    /** Collects (or uncollects) a line (starType 6) or a note (7), counting it in the record's starQty. */
    private static Object star(Call call, boolean on) throws Failure {
        String type = call.str("starType");
        JsonObject target = call.store.find(type.equals("7") ? "notes" : "lines", "id", call.str("pid"));
        if (target == null || !type.matches("[67]")) {
            throw new Failure(type.equals("7") ? "游记不存在" : "行程不存在");
        }
        JsonObject star = call.store.mark("stars", call.userId(), type, call.str("pid"));
        if (on && star == null) {
            star = new JsonObject();
            star.addProperty("userId", call.userId());
            star.addProperty("starType", Integer.parseInt(type));
            star.addProperty("pid", call.str("pid"));
            call.store.list("stars").add(star);
            target.addProperty("starQty", target.get("starQty").getAsInt() + 1);
        } else if (!on && star != null) {
            call.store.list("stars").remove(star);
            target.addProperty("starQty", target.get("starQty").getAsInt() - 1);
        }
        return null;
    }

    /** The caller's collected lines (starType 6, LineEntity) or notes (7, ShareList), last collected first. */
    private static Object starList(Call call) throws Failure {
        String type = call.str("starType");
        List<JsonObject> found = new ArrayList<>();
        JsonArray stars = call.store.list("stars");
        for (int i = stars.size() - 1; i >= 0; i--) {
            JsonObject s = stars.get(i).getAsJsonObject();
            JsonObject target = call.store.find(type.equals("7") ? "notes" : "lines", "id", text(s, "pid"));
            if (call.userId().equals(text(s, "userId")) && type.equals(text(s, "starType")) && target != null) {
                found.add(target);
            }
        }
        JsonArray rows = new JsonArray();
        for (JsonElement e : call.page(found)) {
            JsonObject r = e.getAsJsonObject();
            if (type.equals("6")) {
                rows.add(StartEndpoints.lineItem(call.store, r));
                continue;
            }
            JsonObject item = Store.pick(r, "id", "name", "coverImage", "publishTime", "viewQty", "starQty", "tag");
            JsonObject author = Store.pick(call.store.find("users", "id", text(r, "pubisherId")), "id", "nickName", "avatarImage", "signText");
            author.addProperty("isFocus", call.store.mark("focuses", call.userId(), "8", text(r, "pubisherId")) == null ? 0 : 1);
            item.add("user", author);
            rows.add(item);
        }
        return listOf(rows);
    }

    /** The comments of a kind (commentType) about a record (pid), newest first, with their total (Comment). */
    private static Object comments(Call call) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : call.store.list("comments")) {
            JsonObject c = e.getAsJsonObject();
            if (call.str("commentType").equals(text(c, "commentType")) && call.str("pid").equals(text(c, "pid"))) {
                found.add(Store.pick(c, "id", "userId", "nickName", "avatarImage", "content", "createdAt", "score"));
            }
        }
        found.sort((a, b) -> text(b, "createdAt").compareTo(text(a, "createdAt")));
        JsonObject answer = listOf(call.page(found));
        answer.addProperty("total", found.size());
        return answer;
    }

    /** Keeps a comment (anonymous ones without the writer's name); a comment on an order marks that order commented. */
    private static Object addComment(Call call) throws Failure {
        JsonObject user = call.user();
        if (call.str("content").trim().isEmpty()) {
            throw new Failure("评论内容不能为空");
        }
        if (call.str("pid").isEmpty()) {
            throw new Failure("评论对象不存在");
        }
        boolean anonymous = call.str("isAnonymous").equals("1");
        JsonObject comment = new JsonObject();
        comment.addProperty("id", call.store.newId());
        comment.addProperty("commentType", call.body.get("commentType").getAsInt());
        comment.addProperty("pid", call.str("pid"));
        comment.add("userId", user.get("id"));
        comment.addProperty("nickName", anonymous ? "匿名用户" : text(user, "nickName"));
        comment.addProperty("avatarImage", anonymous ? "" : text(user, "avatarImage"));
        comment.addProperty("content", call.str("content").trim());
        comment.addProperty("createdAt", now());
        comment.addProperty("score", call.body.has("score") ? call.body.get("score").getAsFloat() : 0);
        comment.addProperty("orderId", call.str("orderId"));
        call.store.list("comments").add(comment);
        for (String orders : new String[]{"equipOrders", "tripOrders"}) {
            JsonObject order = call.store.find(orders, "id", call.str("orderId"));
            if (order != null && text(user, "id").equals(text(order, "userId"))) {
                order.addProperty("isComment", 1);
            }
        }
        return null;
    }

    /** The series of a brand with their models (Car), each model carrying its series id and the brand's logo. */
    private static Object carSeries(Call call) throws Failure {
        JsonObject brand = call.store.record("carBrands", call.str("brandId"), "品牌不存在");
        JsonArray series = new JsonArray();
        for (JsonElement e : call.store.list("carSeries")) {
            JsonObject s = e.getAsJsonObject();
            if (text(brand, "id").equals(text(s, "brandId"))) {
                JsonArray models = new JsonArray();
                for (JsonElement m : s.getAsJsonArray("models")) {
                    JsonObject model = m.getAsJsonObject().deepCopy();
                    model.add("carSeriesId", s.get("id"));
                    model.add("logo", brand.get("logo"));
                    models.add(model);
                }
                JsonObject car = new JsonObject();
                car.add("name", s.get("name"));
                car.add("list", models);
                series.add(car);
            }
        }
        return series;
    }

    /** The caller's addresses (Address), the default first, then the newest. */
    private static Object addresses(Call call) throws Failure {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : call.store.list("addresses")) {
            if (call.userId().equals(text(e.getAsJsonObject(), "userId"))) {
                rows.add(Store.pick(e.getAsJsonObject(), "id", "name", "phone", "address", "addressDetail", "isDefault"));
            }
        }
        rows.sort((a, b) -> text(b, "isDefault").equals(text(a, "isDefault"))
                ? text(b, "createTime").compareTo(text(a, "createTime")) : text(b, "isDefault").compareTo(text(a, "isDefault")));
        return listOf(call.page(rows));
    }

    /**
     * Adds (record null) or changes a traveller, car or address of the caller from the body's keys, after the
     * checks the server makes: a traveller's name; a car's model, plate, fuel and register date; an address in full.
     * An added record's id is the answer.
     */
    private static Object save(Call call, String collection, JsonObject record, String[] keys) throws Failure {
        if (collection.equals("travelers") && call.str("name").trim().isEmpty()) {
            throw new Failure("请填写姓名");
        }
        if (collection.equals("cars")) {
            String[][] needs = {{"carId", "请选择车型"}, {"plateNumber", "请填写车牌号"}, {"oilType", "请选择燃油类型"}, {"registerTime", "请选择注册日期"}};
            for (String[] need : needs) {
                if (call.str(need[0]).trim().matches("0?")) {
                    throw new Failure(need[1]);
                }
            }
        }
        if (collection.equals("addresses")) {
            for (String key : ADDRESS) {
                if (call.str(key).trim().isEmpty()) {
                    throw new Failure("请填写完整的收货信息");
                }
            }
        }
        if (record == null) {
            record = new JsonObject();
            record.addProperty("id", call.store.newId());
            record.addProperty("userId", call.userId());
            record.addProperty("createTime", now());
            call.store.list(collection).add(record);
        }
        for (String key : keys) {
            if (call.body.has(key)) {
                record.add(key, call.body.get(key));
            }
        }
        if (collection.equals("addresses") && text(record, "isDefault").equals("1")) {
            makeDefault(call, record);
        }
        return record.get("id").getAsString();
    }

    private static void makeDefault(Call call, JsonObject address) throws Failure {
        for (JsonElement e : call.store.list("addresses")) {
            if (call.userId().equals(text(e.getAsJsonObject(), "userId"))) {
                e.getAsJsonObject().addProperty("isDefault", e == address ? 1 : 0);
            }
        }
    }

    private static Object remove(Call call, String collection, String missing) throws Failure {
        call.store.list(collection).remove(call.own(collection, call.str("id"), missing));
        return null;
    }
}

package com.calsatro.backend;

import com.calsatro.backend.Backend.Call;
import com.calsatro.backend.Backend.Failure;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Stand-in for the app's REST server: the endpoints of the shell, settings, profile, feedback, messages (A01-A03).
 * The pay password is kept in the user record as "payPassword"; feedback in the collection "feedback".
 */
class HomeEndpoints {

    /** The profile fields updateUser may change (UserInfo's own, without id, type and club). */
    private static final String[] PROFILE = {"nickName", "signText", "phone", "email", "address", "cardType", "cardNumber", "birthday", "avatarImage"};

    static void register(Backend backend) {
        backend.route("getMessageList", false, HomeEndpoints::messages);
        backend.route("userInformation", false, HomeEndpoints::userInfo);
        backend.route("updateUser", false, HomeEndpoints::updateUser);
        backend.route("updateAvatarImage", false, HomeEndpoints::updateAvatar);
        backend.route("sendPayAccountCode", false, call -> {
            call.store.sendSmsCode(call.user().get("phone").getAsString());
            return null;
        });
        backend.route("setPayPassword", false, HomeEndpoints::setPayPassword);
        backend.route("feedbackOpinion", false, HomeEndpoints::feedback);
        backend.route("getAllTravelLineList", false, HomeEndpoints::allLines);
    }

    /** The user's messages, newest first, a page of them (page from 1); the ones given are read from now on. */
    private static Object messages(Call call) throws Failure {
        String userId = call.userId();
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : call.store.list("messages")) {
            if (userId.equals(e.getAsJsonObject().get("userId").getAsString())) {
                mine.add(e.getAsJsonObject());
            }
        }
        mine.sort((a, b) -> b.get("createdAt").getAsString().compareTo(a.get("createdAt").getAsString()));
        JsonArray list = new JsonArray();
        for (JsonElement e : call.page(mine)) {
            e.getAsJsonObject().addProperty("isRead", 1);
            list.add(Store.pick(e.getAsJsonObject(), "messageType", "pid", "title", "content", "createdAt"));
        }
        return Store.listOf(list);
    }

    /** The user's profile as model UserInfo shows it. */
    private static Object userInfo(Call call) throws Failure {
        JsonObject info = Store.pick(call.user(), "account", "nickName", "avatarImage", "signText", "clubId", "type",
                "phone", "email", "address", "cardType", "cardNumber", "birthday");
        info.add("userId", call.user().get("id"));
        return info;
    }

    private static Object updateUser(Call call) throws Failure {
        JsonObject user = call.user();
        for (String key : PROFILE) {
            if (call.body.has(key) && !call.body.get(key).isJsonNull()) {
                user.add(key, call.body.get(key));
            }
        }
        return null;
    }

    private static Object updateAvatar(Call call) throws Failure {
        if (call.str("avatarImage").isEmpty()) {
            throw new Failure("头像地址不能为空");
        }
        call.user().addProperty("avatarImage", call.str("avatarImage"));
        return null;
    }

    private static Object setPayPassword(Call call) throws Failure {
        JsonObject user = call.user();
        if (!call.store.checkSmsCode(user.get("phone").getAsString(), call.str("smsCode"))) {
            throw new Failure("验证码错误");
        }
        if (!call.str("payPassword").matches("\\d{6}")) {
            throw new Failure("支付密码须为6位数字");
        }
        user.addProperty("payPassword", call.str("payPassword"));
        return null;
    }

    private static Object feedback(Call call) throws Failure {
        JsonObject user = call.user();
        if (call.str("content").trim().isEmpty()) {
            throw new Failure("请输入反馈内容");
        }
        JsonObject record = new JsonObject();
        record.addProperty("id", call.store.newId());
        record.add("userId", user.get("id"));
        record.addProperty("content", call.str("content"));
        record.add("imageUrl", call.body.has("imageUrl") ? call.body.get("imageUrl") : new JsonArray());
        record.addProperty("createdAt", Store.china("yyyy-MM-dd HH:mm").format(new Date()));
        call.store.list("feedback").add(record);
        return null;
    }

    /** The lines of the old home page: the city's club (type 0) and expert (type 1) lines, and the theme lines (type 2). */
    private static Object allLines(Call call) {
        String cityCode = call.str("cityCode");
        JsonArray club = new JsonArray(), expert = new JsonArray(), theme = new JsonArray();
        for (JsonElement e : call.store.list("lines")) {
            JsonObject line = e.getAsJsonObject();
            int type = line.get("type").getAsInt();
            boolean here = cityCode.equals(line.get("cityCode").getAsString());
            JsonArray into = type == 2 ? theme : !here ? null : type == 0 ? club : type == 1 ? expert : null;
            if (into != null) {
                into.add(StartEndpoints.lineItem(call.store, line));
            }
        }
        JsonObject all = new JsonObject();
        all.add("clubLine", club);
        all.add("expertLine", expert);
        all.add("travelLineTheme", theme);
        return all;
    }
}

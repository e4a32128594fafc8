package com.calsatro.backend;

import com.calsatro.backend.Backend.Call;
import com.calsatro.backend.Backend.Failure;
import com.calsatro.backend.Backend.Part;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static com.calsatro.backend.Store.picks;

/**
 * Stand-in for the app's REST server: the endpoints of the start and login path (SMS code, login,
 * token refresh, version check, banners, home page, unread count, provinces, batch image uploads;
 * a single image upload is NoteEndpoints').
 */
class StartEndpoints {

    static void register(Backend backend) {
        backend.route("sendRegisterSmsCode", true, StartEndpoints::sendSmsCode);
        backend.route("userLogin", true, StartEndpoints::login);
        backend.route("refreshToken", true, StartEndpoints::refreshToken);
        backend.route("androidVerificationEdition", true, StartEndpoints::version);
        backend.route("getPageBanner", true, call -> call.store.list("banners"));
        backend.route("getAppIndex", true, StartEndpoints::homePage);
        backend.route("getProvinceList", true, StartEndpoints::provinces);
        backend.route("getUnreadMsgCount", false, StartEndpoints::unreadCount);
        backend.route("batchUploadImage", false, StartEndpoints::uploadImages);
    }

    private static Object sendSmsCode(Call call) throws Failure {
        String phone = call.str("phone");
        if (!phone.matches("1\\d{10}")) {
            throw new Failure("请输入正确的手机号");
        }
        call.store.sendSmsCode(phone);
        return null;
    }

    /** A right code logs the phone's user in; an unknown phone becomes a new user. */
    private static Object login(Call call) throws Failure {
        String phone = call.str("phone");
        if (!call.store.checkSmsCode(phone, call.str("smsCode"))) {
            throw new Failure("验证码错误");
        }
        JsonObject user = call.store.find("users", "phone", phone);
        if (user == null) {
            user = new JsonObject();
            user.addProperty("id", call.store.newId());
            user.addProperty("phone", phone);
            user.addProperty("account", phone);
            user.addProperty("nickName", "用户" + phone.substring(7));
            user.addProperty("avatarImage", "");
            user.addProperty("signText", "");
            user.addProperty("clubId", "");
            user.addProperty("level", "0");
            user.addProperty("type", 1);
            call.store.list("users").add(user);
        }
        return call.store.issueToken(user.get("id").getAsString());
    }

    private static Object refreshToken(Call call) throws Failure {
        JsonObject token = call.store.refresh(call.str("token"), call.str("refreshToken"));
        if (token == null) {
            throw new Failure(Backend.NO_LOGIN, "登录超期,请重新登录");
        }
        return token;
    }

    /** forceUpdate: 0 up to date, 2 a newer version exists, 1 the client is below the lowest supported one. */
    private static Object version(Call call) {
        JsonObject latest = call.store.object("version");
        String edition = call.str("edition");
        JsonObject answer = latest.deepCopy();
        answer.remove("minEdition");
        int force = compare(edition, latest.get("edition").getAsString()) >= 0 ? 0
                : compare(edition, latest.get("minEdition").getAsString()) < 0 ? 1 : 2;
        answer.addProperty("forceUpdate", force);
        return answer;
    }

    private static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length && x[i].matches("\\d+") ? Integer.parseInt(x[i]) : 0,
                    i < y.length && y[i].matches("\\d+") ? Integer.parseInt(y[i]) : 0);
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    /** The home page of a city: the club lines starting there, the hot themes, the i-jia entries and the hot cities. */
    private static Object homePage(Call call) {
        String cityCode = call.str("cityCode");
        JsonArray lines = new JsonArray();
        for (JsonElement e : call.store.list("lines")) {
            JsonObject line = e.getAsJsonObject();
            if (line.get("type").getAsInt() == 0 && cityCode.equals(line.get("cityCode").getAsString())) {
                lines.add(lineItem(call.store, line));
            }
        }
        JsonObject page = new JsonObject();
        page.add("clubLine", lines);
        page.add("hotTheme", picks(call.store.list("hotThemes"), "id", "title", "coverImage"));
        page.add("ijia", picks(call.store.list("ijia"), "id", "name", "coverImage"));
        page.add("hotCity", picks(call.store.list("hotCities"), "id", "cityCode", "name", "coverImage"));
        return page;
    }

    /** A line record as a list shows it (LineEntity.ListEntity), its people joined counted, with the travel note written about it. */
    static JsonObject lineItem(Store store, JsonObject line) {
        JsonObject item = Store.pick(line, "id", "title", "coverImage", "type", "clubName", "clubAvatar", "nickName",
                "avatarImage", "cityName", "startTime", "endTime", "meetingTime", "totalFee", "viewQty",
                "starQty");
        item.addProperty("joinQty", OrderEndpoints.joinQty(store, line));
        JsonArray tags = new JsonArray();
        for (JsonElement name : line.getAsJsonArray("tag")) {
            tags.add(Store.pick(store.find("tags", "name", name.getAsString()), "id", "name"));
        }
        item.add("tag", tags);
        if (tags.size() > 0) {
            item.add("tagName", line.getAsJsonArray("tag").get(0));
        }
        JsonObject note = store.find("notes", "travelLineId", line.get("id").getAsString());
        if (note != null) {
            item.add("travelShareId", note.get("id"));
        }
        return item;
    }

    private static Object provinces(Call call) {
        String search = call.str("search");
        JsonArray found = new JsonArray();
        for (JsonElement province : call.store.list("provinces")) {
            if (province.getAsJsonObject().get("name").getAsString().contains(search)) {
                found.add(province);
            }
        }
        return found;
    }

    private static Object unreadCount(Call call) throws Failure {
        String userId = call.userId();
        int count = 0;
        for (JsonElement m : call.store.list("messages")) {
            JsonObject message = m.getAsJsonObject();
            if (userId.equals(message.get("userId").getAsString()) && message.get("isRead").getAsInt() == 0) {
                count++;
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("messageCount", count);
        answer.addProperty("focusPushCount", AccountEndpoints.newPosts(call));
        return answer;
    }

    private static Object uploadImages(Call call) throws Failure {
        if (call.parts.isEmpty()) {
            throw new Failure("没有上传文件");
        }
        JsonArray images = new JsonArray();
        for (Part part : call.parts) {
            JsonObject image = new JsonObject();
            image.addProperty("id", call.store.newId());
            image.addProperty("imageUrl", call.store.saveFile(part.fileName, part.content));
            images.add(image);
        }
        return images;
    }
}

package com.calsatro.backend;

import com.calsatro.backend.Backend.Call;
import com.calsatro.backend.Backend.Failure;
import com.calsatro.backend.Backend.Part;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Stand-in for the app's REST server: the endpoints of the start and login path (SMS code, login,
 * token refresh, version check, banners, home page, unread count, provinces, image uploads).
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
        backend.route("uploadImage", false, StartEndpoints::uploadImage);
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
            user.addProperty("nickName", "用户" + phone.substring(7));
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
        JsonObject page = new JsonObject();
        JsonArray lines = new JsonArray();
        for (JsonElement line : call.store.list("lines")) {
            if (cityCode.equals(line.getAsJsonObject().get("cityCode").getAsString())) {
                lines.add(line);
            }
        }
        page.add("clubLine", lines);
        page.add("hotTheme", call.store.list("hotThemes"));
        page.add("ijia", call.store.list("ijia"));
        page.add("hotCity", call.store.list("hotCities"));
        return page;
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
        String userId = call.user().get("id").getAsString();
        int count = 0;
        for (JsonElement m : call.store.list("messages")) {
            JsonObject message = m.getAsJsonObject();
            if (userId.equals(message.get("userId").getAsString()) && message.get("isRead").getAsInt() == 0) {
                count++;
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("messageCount", count);
        return answer;
    }

    private static Object uploadImage(Call call) throws Failure {
        if (call.parts.isEmpty()) {
            throw new Failure("没有上传文件");
        }
        Part part = call.parts.get(0);
        JsonObject answer = new JsonObject();
        answer.addProperty("url", call.store.saveFile(part.fileName, part.content));
        return answer;
    }

    private static Object uploadImages(Call call) throws Failure {
        if (call.parts.isEmpty()) {
            throw new Failure("没有上传文件");
        }
        JsonArray images = new JsonArray();
        for (Part part : call.parts) {
            JsonObject image = new JsonObject();
            image.addProperty("imageUrl", call.store.saveFile(part.fileName, part.content));
            images.add(image);
        }
        return images;
    }
}

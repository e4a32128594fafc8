package com.calsatro.backend;

import com.calsatro.backend.Backend.Call;
import com.calsatro.backend.Backend.Failure;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;

import static com.calsatro.backend.Store.listOf;
import static com.calsatro.backend.Store.num;
import static com.calsatro.backend.Store.reversed;
import static com.calsatro.backend.Store.text;

/**
 * Stand-in for the app's REST server: the endpoints of DIY trip design, line publishing and the butler flow (A08, A09).
 * A designed line is a record of "lines" (status 0 until published, creatorId the designer); its days are kept as
 * lineDays with their stops, whose fees come from the places (resources) and the rooms picked. Butler requests are
 * "housekeepers" {HouseKeeper.ListEntity + userId}, status 0 waiting, 1 designed, 2 closed.
 * getResourcesList, getTagList and batchUploadImage are answered by the Discovery, Note and Start endpoints.
 */
class DiyEndpoints {

    /** The time a line has before its leader sets it (as the server's date default). */
    private static final String UNSET = "0001-01-01 00:00:00";

    static void register(Backend backend) {
        backend.route("getMyDiyTravelLine", false, DiyEndpoints::myLines);
        backend.route("getPreTravelLineDayDetail", false, DiyEndpoints::design);
        backend.route("preSaveTravelLine", false, DiyEndpoints::save);
        backend.route("getPreTravelLine", false, DiyEndpoints::publishForm);
        backend.route("publishTravelLine", false, DiyEndpoints::publish);
        backend.route("getHousekeeperList", false, DiyEndpoints::requests);
        backend.route("submitHousekeeperOrder", false, DiyEndpoints::submitRequest);
        backend.route("closeHousekeeper", false, DiyEndpoints::closeRequest);
    }

    /** The caller's own line with the id in the request's "id". */
    private static JsonObject ownLine(Call call, String id) throws Failure {
        JsonObject line = call.store.find("lines", "id", id);
        if (line == null || !call.userId().equals(text(line, "creatorId"))) {
            throw new Failure("线路不存在");
        }
        return line;
    }

    /** The lines the caller designed (drafts and published), as list rows. */
    private static Object myLines(Call call) throws Failure {
        JsonArray rows = new JsonArray();
        for (JsonElement e : call.store.list("lines")) {
            JsonObject line = e.getAsJsonObject();
            if (call.userId().equals(text(line, "creatorId"))) {
                JsonObject row = StartEndpoints.lineItem(call.store, line);
                String meeting = text(line, "meetingTime");
                row.addProperty("meetingTime", meeting.length() == 16 ? meeting + ":00" : meeting);
                rows.add(row);
            }
        }
        return listOf(call.page(reversed(rows)));
    }

    /** The city of the code, as the city picker gives it (Province.CityEntity). */
    private static JsonObject city(Store store, String cityCode) {
        for (JsonElement province : store.list("provinces")) {
            for (JsonElement c : province.getAsJsonObject().getAsJsonArray("city")) {
                if (cityCode.equals(text(c.getAsJsonObject(), "cityCode"))) {
                    return c.getAsJsonObject();
                }
            }
        }
        JsonObject unknown = new JsonObject();
        unknown.addProperty("cityCode", cityCode);
        return unknown;
    }

    /** LineDesignInfo of the caller's line; a line made elsewhere gets its start city and dated days. */
    private static Object design(Call call) throws Failure {
        JsonObject line = ownLine(call, call.str("id"));
        JsonArray cities = new JsonArray();
        cities.add(city(call.store, text(line, "cityCode")));
        JsonObject info = Store.pick(line, "id", "title", "days", "startTime", "endTime");
        info.add("cityList", line.has("cityList") ? line.get("cityList") : cities);
        JsonArray days = new JsonArray();
        for (JsonElement e : line.getAsJsonArray("lineDays")) {
            JsonObject day = Store.pick(e.getAsJsonObject(), "day", "dayTime", "title", "introduce", "cityList");
            if (!day.has("cityList")) {
                day.add("cityList", cities);
            }
            if (!day.has("dayTime") && text(line, "startTime").matches("\\d{4}-\\d\\d-\\d\\d")) {
                day.addProperty("dayTime", LocalDate.parse(text(line, "startTime")).plusDays(day.get("day").getAsInt() - 1).toString());
            }
            JsonArray items = new JsonArray();
            for (JsonElement item : e.getAsJsonObject().getAsJsonArray("travelLineDayItem")) {
                items.add(Store.pick(item.getAsJsonObject(), "pointId", "type", "name", "startTime", "hotelRoomId"));
            }
            day.add("travelLineDayItem", items);
            days.add(day);
        }
        info.add("travelLineDay", days);
        return info;
    }

    /** What a stop at the place costs one adult ("adult"), one child ("child") or the leader ("cost"). */
    private static double fee(JsonObject place, JsonObject item, String kind) {
        switch (place.get("type").getAsInt()) {
            case 3:
                return num(place, kind.equals("child") ? "childDiscountPrice" : "adultDiscountPrice");
            case 2:
                for (JsonElement room : place.getAsJsonArray("room")) {
                    if (text(item, "hotelRoomId").equals(text(room.getAsJsonObject(), "id"))) {
                        return num(room.getAsJsonObject(), kind.equals("cost") ? "costPrice" : "discountPrice");
                    }
                }
                return num(place, "price");
            case 5:
                return num(place, "averageFee");
            default:
                return num(place, "price");
        }
    }

    /**
     * Saves a design (LineDesignInfo): a new draft of the caller, or the caller's line of the id. Each day's stops get
     * their place's picture and position, the days and the line their fees. Answers {"travelLineId"}.
     */
    private static Object save(Call call) throws Failure {
        JsonObject user = call.user();
        JsonArray cities = call.body.has("cityList") ? call.body.getAsJsonArray("cityList") : new JsonArray();
        JsonArray days = call.body.has("travelLineDay") ? call.body.getAsJsonArray("travelLineDay") : new JsonArray();
        if (cities.size() == 0 || days.size() == 0) {
            throw new Failure("请选择城市和出行日期");
        }
        JsonObject line;
        if (call.str("id").isEmpty()) {
            line = new JsonObject();
            line.addProperty("id", call.store.newId());
            line.addProperty("guid", text(line, "id"));
            line.addProperty("type", 1);
            line.addProperty("status", 0);
            line.addProperty("creatorId", user.get("id").getAsString());
            for (String key : new String[]{"nickName", "avatarImage"}) {
                line.addProperty(key, text(user, key));
            }
            line.addProperty("leader", text(user, "nickName"));
            line.addProperty("coverImage", "");
            line.addProperty("meetingTime", UNSET);
            line.addProperty("dissolutionTime", UNSET);
            line.add("tag", new JsonArray());
            line.add("imageList", new JsonArray());
            for (String key : new String[]{"viewQty", "starQty", "joinQty", "acceptQty", "isHtml", "isPublisheOut"}) {
                line.addProperty(key, 0);
            }
            call.store.list("lines").add(line);
        } else {
            line = ownLine(call, call.str("id"));
        }
        line.addProperty("title", call.str("title"));
        line.addProperty("days", days.size());
        line.addProperty("dayDuration", days.size() + "天" + (days.size() - 1) + "晚");
        line.addProperty("startTime", call.str("startTime"));
        line.addProperty("endTime", call.str("endTime"));
        line.add("cityList", cities);
        line.addProperty("cityCode", text(cities.get(0).getAsJsonObject(), "cityCode"));
        line.addProperty("cityName", text(cities.get(0).getAsJsonObject(), "name"));
        String[] feeKeys = {null, null, "hotelFee", "viewspotFee", "itemFee", "restaurantFee"};
        double[] lineFees = new double[feeKeys.length];
        double child = 0;
        double cost = 0;
        JsonArray lineDays = new JsonArray();
        for (JsonElement e : days) {
            JsonObject day = e.getAsJsonObject().deepCopy();
            double[] fees = new double[feeKeys.length];
            for (JsonElement i : day.getAsJsonArray("travelLineDayItem")) {
                JsonObject item = i.getAsJsonObject();
                JsonObject place = call.store.find("resources", "id", text(item, "pointId"));
                if (place != null) {
                    for (String key : new String[]{"coverImage", "latitude", "longitude"}) {
                        item.add(key, place.get(key));
                    }
                    fees[place.get("type").getAsInt()] += fee(place, item, "adult");
                    child += fee(place, item, "child");
                    cost += fee(place, item, "cost");
                }
            }
            double dayFee = 0;
            for (int type = 2; type < feeKeys.length; type++) {
                day.addProperty(feeKeys[type], fees[type]);
                lineFees[type] += fees[type];
                dayFee += fees[type];
            }
            day.addProperty("averageFee", dayFee);
            lineDays.add(day);
        }
        line.add("lineDays", lineDays);
        double adult = 0;
        for (int type = 2; type < feeKeys.length; type++) {
            line.addProperty(feeKeys[type], lineFees[type]);
            adult += lineFees[type];
        }
        line.addProperty("averageFee", adult);
        line.addProperty("childAverageFee", child);
        line.addProperty("costFee", cost);
        // A child costs the leader what an adult does, except at the viewspots.
        line.addProperty("childCostFee", cost - adult + child);
        line.addProperty("totalFee", num(line, "housekeeperFee") * days.size() + adult + num(line, "otherFee"));
        JsonObject answer = new JsonObject();
        answer.add("travelLineId", line.get("id"));
        return answer;
    }

    /** LinePublish of the caller's line: what was published, or the line's own data with unset times. */
    private static Object publishForm(Call call) throws Failure {
        JsonObject line = ownLine(call, call.str("id"));
        JsonObject form = Store.pick(line, "id", "title", "type", "days", "meetingAddress", "meetingAddressLat",
                "meetingAddressLon", "dissolutionAddress", "dissolutionAddressLat", "dissolutionAddressLon", "leader",
                "phone", "acceptQty", "carNumber", "averageFee", "childAverageFee", "costFee", "childCostFee",
                "housekeeperFee", "otherFee", "scale", "isPublisheOut", "isShare", "isHtml", "introduce", "remark",
                "imageList");
        for (String key : new String[]{"meetingTime", "dissolutionTime"}) {
            String time = text(line, key);
            form.addProperty(key, time.isEmpty() ? UNSET : time.length() == 16 ? time + ":00" : time);
        }
        if (!line.has("averageFee")) {
            form.addProperty("averageFee", num(line, "viewspotFee") + num(line, "hotelFee") + num(line, "restaurantFee") + num(line, "itemFee"));
        }
        JsonArray tags = new JsonArray();
        for (JsonElement name : line.getAsJsonArray("tag")) {
            tags.add(Store.pick(call.store.find("tags", "name", name.getAsString()), "id", "name"));
        }
        form.add("tagList", tags);
        return form;
    }

    /**
     * Publishes the caller's line (LinePublish): the title, the meeting time and place and the places offered are
     * needed. The line goes out under the caller's club, at the total the publish form shows.
     */
    private static Object publish(Call call) throws Failure {
        JsonObject line = ownLine(call, call.str("id"));
        if (call.str("title").trim().isEmpty()) {
            throw new Failure("请填写线路标题");
        }
        if (!call.str("meetingTime").matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d") || call.str("meetingTime").equals(UNSET)) {
            throw new Failure("请选择集合时间");
        }
        if (call.str("meetingAddress").isEmpty()) {
            throw new Failure("请选择集合地点");
        }
        if (num(call.body, "acceptQty") <= 0) {
            throw new Failure("请填写可报名人数");
        }
        for (String key : call.body.keySet()) {
            if (!key.equals("id") && !key.equals("tagList")) {
                line.add(key, call.body.get(key));
            }
        }
        JsonArray tags = new JsonArray();
        if (call.body.has("tagList")) {
            for (JsonElement tag : call.body.getAsJsonArray("tagList")) {
                tags.add(tag.getAsJsonObject().get("name"));
            }
        }
        line.add("tag", tags);
        JsonArray images = line.getAsJsonArray("imageList");
        if (images != null && images.size() > 0) {
            line.add("coverImage", images.get(0).getAsJsonObject().get("imageUrl"));
        }
        JsonObject club = call.store.find("clubs", "id", text(call.user(), "clubId"));
        line.addProperty("clubId", text(club, "id"));
        line.addProperty("clubName", text(club, "name"));
        line.addProperty("clubAvatar", text(club, "coverImage"));
        line.addProperty("totalFee", num(line, "housekeeperFee") * num(line, "days") + num(line, "averageFee") + num(line, "otherFee"));
        line.addProperty("status", 1);
        return null;
    }

    /** The caller's butler requests, newest first. */
    private static Object requests(Call call) throws Failure {
        JsonArray mine = new JsonArray();
        for (JsonElement e : call.store.list("housekeepers")) {
            if (call.userId().equals(text(e.getAsJsonObject(), "userId"))) {
                mine.add(Store.pick(e.getAsJsonObject(), "id", "userName", "phone", "city", "startTime", "endTime",
                        "personNum", "averageFee", "status"));
            }
        }
        return listOf(call.page(reversed(mine)));
    }

    /** A new butler request (HouseKeeper.ListEntity), or the caller's request of the id sent again. */
    private static Object submitRequest(Call call) throws Failure {
        if (!call.str("phone").matches("1\\d{10}")) {
            throw new Failure("请填写联系电话");
        }
        if (call.str("city").isEmpty()) {
            throw new Failure("请选择目的地");
        }
        if (call.str("startTime").isEmpty() || call.str("endTime").isEmpty()) {
            throw new Failure("请选择出行日期");
        }
        if (num(call.body, "personNum") <= 0) {
            throw new Failure("请选择出行人数");
        }
        JsonObject request;
        if (call.str("id").isEmpty()) {
            request = new JsonObject();
            request.addProperty("id", call.store.newId());
            request.addProperty("userId", call.userId());
            request.addProperty("status", 0);
            call.store.list("housekeepers").add(request);
        } else {
            request = call.own("housekeepers", call.str("id"), "定制不存在");
        }
        for (String key : new String[]{"userName", "phone", "city", "startTime", "endTime", "personNum", "averageFee"}) {
            if (call.body.has(key)) {
                request.add(key, call.body.get(key));
            }
        }
        return null;
    }

    private static Object closeRequest(Call call) throws Failure {
        JsonObject request = call.own("housekeepers", call.str("id"), "定制不存在");
        if (num(request, "status") == 2) {
            throw new Failure("该定制已关闭");
        }
        request.addProperty("status", 2);
        return null;
    }
}

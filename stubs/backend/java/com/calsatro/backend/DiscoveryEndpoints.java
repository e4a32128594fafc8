package com.calsatro.backend;

import com.calsatro.backend.Backend.Call;
import com.calsatro.backend.Backend.Failure;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static com.calsatro.backend.Store.listOf;
import static com.calsatro.backend.Store.picks;
import static com.calsatro.backend.Store.text;

/**
 * Stand-in for the app's REST server: the endpoints of hot themes, hot cities, iJia, search and place detail (A04, A05).
 * focus, cancelFocus and getCommentList, which these jobs also call, are answered by AccountEndpoints; a place's
 * follows are read as that focus endpoint keeps them, in "focuses" as {userId, focusType, id}.
 */
class DiscoveryEndpoints {

    /** The detail endpoint of each place type, with the body field that carries the id. */
    private static final String[][] DETAILS = {{"getHotelDetail", "hotelId", "2"}, {"getViewspotDetail", "viewspotId", "3"},
            {"getItemDetail", "itemId", "4"}, {"getRestaurantDetail", "restaurantId", "5"}};

    static void register(Backend backend) {
        backend.route("getHotThemeList", true, call -> picks(call.store.list("hotThemes"), "id", "title", "coverImage"));
        backend.route("getTravelLineByHotThemeId", true, DiscoveryEndpoints::themeLines);
        backend.route("getCityDetail", true, DiscoveryEndpoints::cityDetail);
        backend.route("getCityIJiaTravelLine", true, DiscoveryEndpoints::cityLines);
        backend.route("getCityTravelShareList", true, DiscoveryEndpoints::cityNotes);
        backend.route("getResourcesList", true, DiscoveryEndpoints::resources);
        backend.route("searchResource", true, DiscoveryEndpoints::search);
        backend.route("getIJia", true, call -> listOf(call.page(picks(call.store.list("ijia"),
                "id", "name", "image", "needTime", "introduce", "iJiaViewSpot"))));
        backend.route("getIJiaTravelLine", true, DiscoveryEndpoints::ijiaLines);
        for (String[] detail : DETAILS) {
            backend.route(detail[0], true, call -> place(call, call.str(detail[1]), Integer.parseInt(detail[2])));
        }
    }

    /** The lines of a hot theme whose title holds the search text. */
    private static Object themeLines(Call call) {
        JsonArray found = new JsonArray();
        for (JsonObject line : published(call.store)) {
            if (call.str("hotThemeId").equals(text(line, "hotThemeId")) && text(line, "title").contains(call.str("search"))) {
                found.add(Store.pick(line, "id", "title", "coverImage"));
            }
        }
        return listOf(call.page(found));
    }

    /** A city by its code: a hot city's own record, else the city of the province list; with its coordinates, line and note counts. */
    private static Object cityDetail(Call call) throws Failure {
        String cityCode = call.str("cityCode");
        JsonObject city = call.store.find("hotCities", "cityCode", cityCode);
        JsonObject detail;
        if (city != null) {
            detail = Store.pick(city, "name", "pinyin", "introduce", "backgroundImage", "latitude", "longitude");
            JsonArray images = new JsonArray();
            for (JsonElement url : city.getAsJsonArray("imageList")) {
                JsonObject image = new JsonObject();
                image.addProperty("id", call.store.newId());
                image.add("imageUrl", url);
                images.add(image);
            }
            detail.add("imageList", images);
        } else {
            city = provinceCity(call.store, "cityCode", cityCode);
            detail = Store.pick(city, "name", "pinyin", "latitude", "longitude");
            detail.add("backgroundImage", city.get("imageUrl"));
            detail.add("imageList", new JsonArray());
        }
        detail.addProperty("historyCount", linesOf(call.store, cityCode, true).size());
        detail.addProperty("recentCount", linesOf(call.store, cityCode, false).size());
        detail.addProperty("shareCount", notesOf(call.store, cityCode).size());
        return detail;
    }

    /** A city's finished lines (lineType 99) or its coming ones (any other lineType); the city given by its id. */
    private static Object cityLines(Call call) throws Failure {
        String cityCode = text(provinceCity(call.store, "id", call.str("cityId")), "cityCode");
        JsonArray items = new JsonArray();
        for (JsonObject line : linesOf(call.store, cityCode, "99".equals(call.str("lineType")))) {
            items.add(StartEndpoints.lineItem(call.store, line));
        }
        return listOf(call.page(items));
    }

    /** The travel notes of a city given by its id, with their authors as the reader sees them. */
    private static Object cityNotes(Call call) throws Failure {
        String cityCode = text(provinceCity(call.store, "id", call.str("cityId")), "cityCode");
        JsonArray items = new JsonArray();
        for (JsonObject note : notesOf(call.store, cityCode)) {
            JsonObject item = Store.pick(note, "id", "name", "coverImage", "publishTime", "viewQty", "starQty", "tag");
            JsonObject author = call.store.find("users", "id", text(note, "pubisherId"));
            JsonObject user = Store.pick(author, "id", "nickName", "avatarImage", "signText");
            user.addProperty("isFocus", follows(call, 8, text(author, "id")) ? 1 : 0);
            item.add("user", user);
            items.add(item);
        }
        return listOf(call.page(items));
    }

    /** The places of a type in a city whose name holds the search text, page by page. */
    private static Object resources(Call call) {
        JsonArray items = new JsonArray();
        for (JsonElement e : call.store.list("resources")) {
            JsonObject place = e.getAsJsonObject();
            if (call.str("type").equals(text(place, "type")) && call.str("cityCode").equals(text(place, "cityCode"))
                    && text(place, "name").contains(call.str("search"))) {
                items.add(listItem(place));
            }
        }
        return listOf(call.page(items));
    }

    /** The places of a city whose name holds the search text, by type. */
    private static Object search(Call call) {
        String[] lists = {null, null, "hotelList", "viewspotList", "itemList", "restaurantList"};
        JsonObject result = new JsonObject();
        for (int type = 2; type < lists.length; type++) {
            result.add(lists[type], new JsonArray());
        }
        for (JsonElement e : call.store.list("resources")) {
            JsonObject place = e.getAsJsonObject();
            if (call.str("cityCode").equals(text(place, "cityCode")) && text(place, "name").contains(call.str("search"))) {
                result.getAsJsonArray(lists[place.get("type").getAsInt()]).add(listItem(place));
            }
        }
        return result;
    }

    /** The club lines authorised for an iJia road book: the published club lines of its city. */
    private static Object ijiaLines(Call call) throws Failure {
        JsonObject ijia = call.store.record("ijia", call.str("id"), "路书不存在");
        JsonArray items = new JsonArray();
        for (JsonObject line : published(call.store)) {
            if (line.get("type").getAsInt() == 0 && text(ijia, "cityCode").equals(text(line, "cityCode"))) {
                items.add(StartEndpoints.lineItem(call.store, line));
            }
        }
        return listOf(call.page(items));
    }

    /** A place of the type by id, with its comment count and whether the caller follows it. */
    private static Object place(Call call, String id, int type) throws Failure {
        JsonObject place = call.store.find("resources", "id", id);
        if (place == null || place.get("type").getAsInt() != type) {
            throw new Failure("该资源不存在");
        }
        JsonObject detail = place.deepCopy();
        detail.addProperty("commentQty", commentCount(call.store, String.valueOf(type), id));
        detail.addProperty("isFocus", follows(call, type, id) ? 1 : 0);
        return detail;
    }

    private static boolean follows(Call call, int focusType, String pid) {
        return call.user != null && call.store.mark("focuses", text(call.user, "id"), String.valueOf(focusType), pid) != null;
    }

    /** A place as lists show it (ViewSpotItem.ListEntity): tags as {tag}. */
    private static JsonObject listItem(JsonObject place) {
        JsonObject item = Store.pick(place, "id", "name", "type", "coverImage", "address", "score", "price", "averageFee", "room");
        JsonArray tags = new JsonArray();
        for (JsonElement tag : place.getAsJsonArray("tag")) {
            JsonObject t = new JsonObject();
            t.add("tag", tag);
            tags.add(t);
        }
        item.add("tag", tags);
        return item;
    }

    private static JsonObject provinceCity(Store store, String key, String value) throws Failure {
        for (JsonElement province : store.list("provinces")) {
            for (JsonElement city : province.getAsJsonObject().getAsJsonArray("city")) {
                if (value.equals(text(city.getAsJsonObject(), key))) {
                    return city.getAsJsonObject();
                }
            }
        }
        throw new Failure("城市不存在");
    }

    /** The published lines (status 1). */
    private static List<JsonObject> published(Store store) {
        List<JsonObject> lines = new ArrayList<>();
        for (JsonElement e : store.list("lines")) {
            if ("1".equals(text(e.getAsJsonObject(), "status"))) {
                lines.add(e.getAsJsonObject());
            }
        }
        return lines;
    }

    /** A city's published lines that have ended before today (finished) or not (coming). */
    private static List<JsonObject> linesOf(Store store, String cityCode, boolean finished) {
        String today = Store.china("yyyy-MM-dd").format(new Date());
        List<JsonObject> lines = new ArrayList<>();
        for (JsonObject line : published(store)) {
            if (cityCode.equals(text(line, "cityCode")) && text(line, "endTime").compareTo(today) < 0 == finished) {
                lines.add(line);
            }
        }
        return lines;
    }

    /** A city's published notes (no status yet, or status 1). */
    private static List<JsonObject> notesOf(Store store, String cityCode) {
        List<JsonObject> notes = new ArrayList<>();
        for (JsonElement e : store.list("notes")) {
            JsonObject note = e.getAsJsonObject();
            if (cityCode.equals(text(note, "cityCode")) && (text(note, "status").isEmpty() || "1".equals(text(note, "status")))) {
                notes.add(note);
            }
        }
        return notes;
    }

    private static int commentCount(Store store, String commentType, String pid) {
        int count = 0;
        for (JsonElement e : store.list("comments")) {
            JsonObject c = e.getAsJsonObject();
            if (commentType.equals(text(c, "commentType")) && pid.equals(text(c, "pid"))) {
                count++;
            }
        }
        return count;
    }
}

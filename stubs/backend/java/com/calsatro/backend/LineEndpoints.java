package com.calsatro.backend;

import com.calsatro.backend.Backend.Call;
import com.calsatro.backend.Backend.Failure;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Date;

import static com.calsatro.backend.Store.listOf;
import static com.calsatro.backend.Store.text;

/**
 * Stand-in for the app's REST server: the endpoints of travel lines and clubs (A06, A07).
 * Lines with status 1 are published (0: a DIY draft); isPublisheOut 1 with a scale shares a line
 * with the other clubs' leaders. star, cancelStar, focus and cancelFocus are AccountEndpoints': stars
 * {userId, starType, pid} (6 a line) and follows {userId, focusType, id} (1 a club) are read here.
 */
class LineEndpoints {

    static void register(Backend backend) {
        backend.route("getTravelLineList", false, LineEndpoints::lineList);
        backend.route("getTravelLineThemeList", false, call -> listOf(call.page(lines(call, l -> has(l, "hotThemeId")))));
        backend.route("myTravelLineList", false, call -> listOf(call.page(usersLines(call, call.userId()))));
        backend.route("getUserTravelLineList", false, call -> listOf(call.page(usersLines(call, call.str("id")))));
        backend.route("getTravelLineDetail", false, LineEndpoints::lineDetail);
        backend.route("getTravelLineDayDetail", false, LineEndpoints::dayDetail);
        backend.route("getLeaderPhone", false, LineEndpoints::leaderPhone);
        backend.route("copyTravelLine", false, LineEndpoints::copyLine);
        backend.route("getShareTravelLine", false, LineEndpoints::sharedLines);
        backend.route("getClubList", false, LineEndpoints::clubList);
        backend.route("joinClub", false, LineEndpoints::joinClub);
        backend.route("getClubDetail", false, LineEndpoints::clubDetail);
        backend.route("getUnderWayClubTravelLineList", false, call -> clubLines(call, false));
        backend.route("getFinishClubTravelLineList", false, call -> clubLines(call, true));
    }

    private interface Filter {
        boolean keep(JsonObject line);
    }

    /** Published lines passing the filter and the request's city and keyword, as list rows. */
    private static JsonArray lines(Call call, Filter filter) {
        String city = call.str("cityCode");
        String search = call.str("search");
        JsonArray rows = new JsonArray();
        for (JsonElement e : call.store.list("lines")) {
            JsonObject line = e.getAsJsonObject();
            if (text(line, "status").equals("1") && filter.keep(line)
                    && (city.isEmpty() || city.equals(text(line, "cityCode")))
                    && (search.isEmpty() || text(line, "title").contains(search)
                    || text(line, "clubName").contains(search))) {
                rows.add(row(call.store, line));
            }
        }
        return rows;
    }

    /** A line as list rows show it, its meeting time in the app's "yyyy-MM-dd HH:mm:ss". */
    private static JsonObject row(Store store, JsonObject line) {
        JsonObject row = StartEndpoints.lineItem(store, line);
        row.addProperty("meetingTime", fullTime(text(line, "meetingTime")));
        row.addProperty("leaderId", text(line, "creatorId"));
        return row;
    }

    private static String fullTime(String time) {
        return time.matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d") ? time + ":00" : time;
    }

    private static boolean has(JsonObject record, String key) {
        return !text(record, key).isEmpty();
    }

    /** Club (type 0) or expert (1) lines; type 2 asks for the nation-wide theme lines. */
    private static Object lineList(Call call) {
        String type = call.str("type");
        return listOf(call.page(lines(call, l -> type.equals("2") ? has(l, "hotThemeId") : type.equals(text(l, "type")))));
    }

    /** A user's routes: the lines the user leads or has signed up for (joinOrders). */
    private static JsonArray usersLines(Call call, String userId) {
        return lines(call, l -> userId.equals(text(l, "creatorId")) || joined(call.store, userId, text(l, "id")));
    }

    private static boolean joined(Store store, String userId, String lineId) {
        for (JsonElement e : store.list("joinOrders")) {
            JsonObject order = e.getAsJsonObject();
            if (userId.equals(text(order, "userId")) && lineId.equals(text(order, "travelLineId"))) {
                return true;
            }
        }
        return false;
    }

    /** LineDetail of the line, counted as one more view, its people joined counted, with isStar for the caller. */
    private static Object lineDetail(Call call) throws Failure {
        JsonObject line = call.store.record("lines", call.str("id"), "线路不存在");
        line.addProperty("viewQty", line.get("viewQty").getAsInt() + 1);
        JsonObject detail = line.deepCopy();
        detail.remove("lineDays");
        detail.addProperty("joinQty", OrderEndpoints.joinQty(call.store, line));
        detail.addProperty("meetingTime", fullTime(text(line, "meetingTime")));
        detail.addProperty("isStar", call.store.mark("stars", call.userId(), "6", call.str("id")) == null ? 0 : 1);
        return detail;
    }

    private static Object dayDetail(Call call) throws Failure {
        for (JsonElement e : call.store.record("lines", call.str("id"), "线路不存在").getAsJsonArray("lineDays")) {
            JsonObject day = e.getAsJsonObject();
            if (call.str("day").equals(text(day, "day"))) {
                return day;
            }
        }
        throw new Failure("没有这一天的行程");
    }

    /** The leader's phone: the line's creator's, or the club's for a club line. */
    private static Object leaderPhone(Call call) throws Failure {
        JsonObject line = call.store.record("lines", call.str("travelLineId"), "线路不存在");
        JsonObject leader = call.store.find("users", "id", text(line, "creatorId"));
        if (leader != null) {
            return text(leader, "phone");
        }
        JsonObject club = call.store.find("clubs", "id", text(line, "clubId"));
        if (club == null) {
            throw new Failure("领队未留电话");
        }
        return text(club, "tel");
    }

    /** Copies the line as a DIY draft (status 0) of the caller. */
    private static Object copyLine(Call call) throws Failure {
        JsonObject copy = call.store.record("lines", call.str("travelLineId"), "线路不存在").deepCopy();
        JsonObject user = call.user();
        copy.addProperty("id", call.store.newId());
        copy.addProperty("guid", text(copy, "id"));
        copy.addProperty("creatorId", user.get("id").getAsString());
        copy.addProperty("status", 0);
        copy.addProperty("type", 1);
        copy.addProperty("nickName", text(user, "nickName"));
        copy.addProperty("avatarImage", text(user, "avatarImage"));
        copy.addProperty("viewQty", 0);
        copy.addProperty("starQty", 0);
        copy.addProperty("joinQty", 0);
        copy.addProperty("isPublisheOut", 0);
        call.store.list("lines").add(copy);
        return null;
    }

    /** Lines other clubs share out, with the selling leader's commission; for club leaders (type 2) only. */
    private static Object sharedLines(Call call) throws Failure {
        if (call.user().get("type").getAsInt() != 2) {
            throw new Failure("只有俱乐部领队可以查看共享线路");
        }
        String clubId = text(call.user(), "clubId");
        JsonArray rows = lines(call, l -> "1".equals(text(l, "isPublisheOut")) && !clubId.equals(text(l, "clubId")));
        for (JsonElement e : rows) {
            JsonObject row = e.getAsJsonObject();
            double scale = Double.parseDouble(text(call.store.find("lines", "id", text(row, "id")), "scale"));
            row.addProperty("scale", scale);
            row.addProperty("commission", row.get("totalFee").getAsDouble() * scale / 100);
        }
        return listOf(call.page(rows));
    }

    /** ClubList: the caller's club (empty id when none) and the clubs of the city matching the keyword. */
    private static Object clubList(Call call) throws Failure {
        String city = call.str("cityCode");
        String search = call.str("search");
        JsonArray clubs = new JsonArray();
        for (JsonElement e : call.store.list("clubs")) {
            JsonObject club = e.getAsJsonObject();
            if ((city.isEmpty() || city.equals(text(club, "cityCode"))) && text(club, "name").contains(search)) {
                JsonObject row = Store.pick(club, "id", "name", "coverImage", "signText", "city");
                row.addProperty("isFocus", call.store.mark("focuses", call.userId(), "1", text(club, "id")) == null ? 0 : 1);
                clubs.add(row);
            }
        }
        JsonObject mine = call.store.find("clubs", "id", text(call.user(), "clubId"));
        JsonObject list = mine == null ? new JsonObject() : Store.pick(mine, "id", "name", "coverImage", "signText", "city");
        if (mine == null) {
            list.addProperty("id", "");
        }
        list.add("clubList", clubs);
        JsonObject answer = new JsonObject();
        answer.add("list", list);
        return answer;
    }

    /** The caller joins the club, if in none yet. */
    private static Object joinClub(Call call) throws Failure {
        JsonObject club = call.store.record("clubs", call.str("id"), "俱乐部不存在");
        JsonObject user = call.user();
        if (has(user, "clubId")) {
            throw new Failure("您已加入俱乐部");
        }
        user.addProperty("clubId", text(club, "id"));
        club.addProperty("memberNum", club.get("memberNum").getAsInt() + 1);
        return null;
    }

    /** ClubDetail, its pictures as ImageEntity, with isFocus for the caller and the follows made in the run counted. */
    private static Object clubDetail(Call call) throws Failure {
        JsonObject club = call.store.record("clubs", call.str("id"), "俱乐部不存在");
        JsonObject detail = Store.pick(club, "id", "name", "coverImage", "signText", "tel", "memberNum", "activeNum",
                "focusNum", "latitude", "longitude");
        JsonArray images = new JsonArray();
        for (JsonElement url : club.getAsJsonArray("image")) {
            JsonObject image = new JsonObject();
            image.addProperty("id", text(club, "id") + "-" + images.size());
            image.add("imageUrl", url);
            images.add(image);
        }
        detail.add("image", images);
        detail.addProperty("isFocus", call.store.mark("focuses", call.userId(), "1", text(club, "id")) == null ? 0 : 1);
        int followers = club.get("focusNum").getAsInt();
        for (JsonElement e : call.store.list("focuses")) {
            followers += "1".equals(text(e.getAsJsonObject(), "focusType")) && text(club, "id").equals(text(e.getAsJsonObject(), "id")) ? 1 : 0;
        }
        detail.addProperty("focusNum", followers);
        return detail;
    }

    /** The club's lines that have ended (end date before today), or those that have not. */
    private static Object clubLines(Call call, boolean finished) throws Failure {
        String clubId = call.str("clubId");
        call.store.record("clubs", clubId, "俱乐部不存在");
        String today = Store.china("yyyy-MM-dd").format(new Date());
        return listOf(call.page(lines(call, l -> clubId.equals(text(l, "clubId")) && finished == (text(l, "endTime").compareTo(today) < 0))));
    }
}

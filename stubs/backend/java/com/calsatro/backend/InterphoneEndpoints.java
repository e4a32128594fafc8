package com.calsatro.backend;

import com.calsatro.backend.Backend.Call;
import com.calsatro.backend.Backend.Failure;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;

/**
 * Stand-in for the app's REST server: the endpoints of the walkie-talkie (A15), and its websocket
 * /ws/interphone (contract in the app's WsManager), which relays each member's position to the
 * connected members of the line.
 * Records: interphones {travelLineId, leaderId, members (user ids, leader first; those who complete a
 * sign-up for the line join them), conversationId ("" before the leader creates it), fenceDistance
 * (metres)}; friends {userId, friendId}, both ways.
 */
class InterphoneEndpoints {

    /** The last position frame of each open socket, in connection order. */
    private static final Map<WebSocket, JsonObject> positions = new LinkedHashMap<>();

    static void register(Backend backend) {
        backend.route("getInterPhoneTravelLine", false, InterphoneEndpoints::lines);
        backend.route("getConversationId", false, InterphoneEndpoints::conversationId);
        backend.route("getTravelLineJoinUserList", false, InterphoneEndpoints::joinUsers);
        backend.route("setConversationId", false, InterphoneEndpoints::setConversationId);
        backend.route("setDistance", false, InterphoneEndpoints::setDistance);
        backend.route("getMyFrindList", false, InterphoneEndpoints::friends);
        backend.route("getTravelLinePointList", false, InterphoneEndpoints::points);
    }

    private static JsonObject interphone(Call call) throws Failure {
        JsonObject record = call.store.find("interphones", "travelLineId", call.str("travelLineId"));
        if (record == null) {
            throw new Failure("该线路没有对讲机");
        }
        return record;
    }

    private static JsonObject leaderOnly(Call call) throws Failure {
        JsonObject record = interphone(call);
        if (!record.get("leaderId").getAsString().equals(call.userId())) {
            throw new Failure("只有领队可以设置对讲机");
        }
        return record;
    }

    /** The record's members and those whose sign-up for the line is accepted and paid (joinOrders). */
    private static JsonArray members(Store store, JsonObject record) {
        JsonArray members = record.getAsJsonArray("members").deepCopy();
        for (JsonElement e : store.list("joinOrders")) {
            JsonObject order = e.getAsJsonObject();
            if (order.get("travelLineId").equals(record.get("travelLineId")) && order.get("joinStatus").getAsInt() == 1
                    && order.get("orderStatus").getAsInt() == 1 && !members.contains(order.get("userId"))) {
                members.add(order.get("userId"));
            }
        }
        return members;
    }

    /** The user's lines with an interphone (LineEntity), a page of pageSize. */
    private static Object lines(Call call) throws Failure {
        String userId = call.userId();
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : call.store.list("interphones")) {
            JsonObject record = e.getAsJsonObject();
            JsonObject line = call.store.find("lines", "id", record.get("travelLineId").getAsString());
            if (line != null && members(call.store, record).contains(new JsonPrimitive(userId))) {
                JsonObject item = StartEndpoints.lineItem(call.store, line);
                item.add("leaderId", record.get("leaderId"));
                mine.add(item);
            }
        }
        return Store.listOf(call.page(mine));
    }

    /** Code 1 (FAIL) while the leader has not created the conversation: the list screen reads it so. */
    private static Object conversationId(Call call) throws Failure {
        String id = interphone(call).get("conversationId").getAsString();
        if (id.isEmpty()) {
            throw new Failure("领队还未创建对讲机");
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("conversationId", id);
        return answer;
    }

    private static Object joinUsers(Call call) throws Failure {
        JsonArray users = new JsonArray();
        for (JsonElement id : members(call.store, interphone(call))) {
            JsonObject user = new JsonObject();
            user.add("id", id);
            users.add(user);
        }
        return users;
    }

    private static Object setConversationId(Call call) throws Failure {
        String id = call.str("conversationId");
        if (id.isEmpty()) {
            throw new Failure("会话id不能为空");
        }
        leaderOnly(call).addProperty("conversationId", id);
        return null;
    }

    private static Object setDistance(Call call) throws Failure {
        JsonElement distance = call.body.get("distance");
        if (distance == null || distance.isJsonNull() || distance.getAsInt() <= 0) {
            throw new Failure("围栏距离必须大于0");
        }
        leaderOnly(call).addProperty("fenceDistance", distance.getAsInt());
        // The members see the new fence at once, not only at their next position.
        relay(call.store, call.str("travelLineId"));
        return null;
    }

    /** The user's friends (Friend). */
    private static Object friends(Call call) throws Failure {
        String userId = call.userId();
        JsonArray friends = new JsonArray();
        for (JsonElement e : call.store.list("friends")) {
            JsonObject pair = e.getAsJsonObject();
            String other = userId.equals(pair.get("userId").getAsString()) ? pair.get("friendId").getAsString()
                    : userId.equals(pair.get("friendId").getAsString()) ? pair.get("userId").getAsString() : null;
            JsonObject user = other == null ? null : call.store.find("users", "id", other);
            if (user != null) {
                JsonObject friend = Store.pick(user, "nickName");
                friend.addProperty("userId", other);
                friend.add("avatar", user.get("avatarImage"));
                friends.add(friend);
            }
        }
        return friends;
    }

    /** The line's points by day (TravelLinePoint), addresses from the resources they name. */
    private static Object points(Call call) throws Failure {
        JsonObject line = call.store.record("lines", call.str("travelLineId"), "线路不存在");
        JsonArray days = new JsonArray();
        for (JsonElement d : line.getAsJsonArray("lineDays")) {
            JsonArray points = new JsonArray();
            for (JsonElement i : d.getAsJsonObject().getAsJsonArray("travelLineDayItem")) {
                JsonObject item = i.getAsJsonObject();
                JsonObject point = Store.pick(item, "name", "coverImage", "startTime", "latitude", "longitude");
                JsonObject place = call.store.find("resources", "id", item.get("pointId").getAsString());
                point.addProperty("address", place == null ? "" : place.get("address").getAsString());
                points.add(point);
            }
            JsonObject day = new JsonObject();
            day.add("day", d.getAsJsonObject().get("day"));
            day.add("pointList", points);
            days.add(day);
        }
        return days;
    }

    /** The answer to a websocket upgrade of /ws/interphone. */
    static MockResponse socket(final Store store) {
        return new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                synchronized (store) {
                    JsonObject frame = new JsonParser().parse(text).getAsJsonObject();
                    JsonObject user = store.find("users", "id", frame.get("userId").getAsString());
                    for (String key : new String[]{"nickName", "avatarImage"}) {
                        if (!frame.has(key) && user != null) {
                            frame.add(key, user.get(key));
                        }
                    }
                    positions.put(webSocket, frame);
                    relay(store, frame.get("travelLineId").getAsString());
                }
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                webSocket.close(1000, null);
                onFailure(webSocket, null, null);
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                synchronized (store) {
                    JsonObject frame = positions.remove(webSocket);
                    if (frame != null) {
                        relay(store, frame.get("travelLineId").getAsString());
                    }
                }
            }
        });
    }

    /**
     * Sends the positions of the line's online members (InterPhoneUser, members' order; the latest
     * frame of a user counts) to each of its sockets. isOut: farther than the fence from the leader.
     */
    private static void relay(Store store, String lineId) {
        JsonObject record = store.find("interphones", "travelLineId", lineId);
        if (record == null) {
            return;
        }
        JsonArray members = members(store, record);
        Map<String, JsonObject> online = new LinkedHashMap<>();
        for (JsonElement id : members) {
            online.put(id.getAsString(), null);
        }
        List<WebSocket> sockets = new ArrayList<>();
        for (Map.Entry<WebSocket, JsonObject> e : positions.entrySet()) {
            if (lineId.equals(e.getValue().get("travelLineId").getAsString())) {
                sockets.add(e.getKey());
                online.put(e.getValue().get("userId").getAsString(), e.getValue());
            }
        }
        int fence = record.get("fenceDistance").getAsInt();
        JsonObject leader = online.get(record.get("leaderId").getAsString());
        JsonArray users = new JsonArray();
        for (JsonObject frame : online.values()) {
            if (frame != null) {
                JsonObject user = Store.pick(frame, "userId", "nickName", "avatarImage", "latitude", "longitude");
                user.addProperty("isLeader", frame == leader);
                user.addProperty("isOut", leader != null && frame != leader && metres(leader, frame) > fence);
                users.add(user);
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("fenceDistance", fence);
        answer.add("userPosition", users);
        for (WebSocket socket : sockets) {
            socket.send(answer.toString());
        }
    }

    /** The great-circle distance of two positions, in metres. */
    private static double metres(JsonObject a, JsonObject b) {
        double lat1 = Math.toRadians(a.get("latitude").getAsDouble());
        double lat2 = Math.toRadians(b.get("latitude").getAsDouble());
        double dLon = Math.toRadians(b.get("longitude").getAsDouble() - a.get("longitude").getAsDouble());
        double h = Math.pow(Math.sin((lat2 - lat1) / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }
}

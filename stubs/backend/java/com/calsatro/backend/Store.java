package com.calsatro.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's REST server: its data. The seed (seed.json beside Backend; "${BASE}" there
 * becomes the stand-in's base URL, and seed-*.png pictures are served as plain colour squares) is
 * loaded at start, and what the app adds, changes or deletes is kept in memory for the run. Also
 * holds SMS codes, tokens and uploaded files.
 * Records are in the models' own shapes, the richest one where several models show the same thing,
 * plus the keys that link them (cityCode, clubId, creatorId, pid, userId):
 * users MyInfo + UserInfo; provinces Province (a city without a hot-city record + latitude, longitude);
 * hotCities HotCityEntity + CityDetail; banners Banner;
 * hotThemes HotThemeEntity; ijia IJiaData.ListEntity + coverImage; tags Tags.TagBean + tagType;
 * clubs ClubDetail + city; resources Viewspot + id, type (2 hotel, 3 viewspot, 4 product, 5 restaurant),
 * latitude, longitude, room (ViewSpotItem.RoomEntity); lines LineDetail + cityCode, cityName, creatorId,
 * status, lineDays (LineDayDetail + day, items with startTime) and hotThemeId; notes TravelShare + tag,
 * starQty, musicId, day in days; comments Viewspot.CommentEntity + commentType, pid, score;
 * messages Message.ListEntity + userId, isRead; equipThemes EquipTheme; equipSeries SeriesBean + themeId;
 * equipment EquipDetail; equipSlideshows EquipSlideShow; music Music.ListEntity; insurances InsureListBean.
 */
public class Store {

    /** How long an issued token is valid; a test may shorten it to make tokens expire. */
    public static long tokenLifetimeMillis = 2 * 60 * 60 * 1000L;

    private static class Session {
        String userId;
        String refreshToken;
        long expiresAt;
    }

    private final String baseUrl;
    private final JsonObject data;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, String> refreshTokens = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();

    /** The areas whose endpoints add seed records of their own, in seed-AREA.json beside seed.json. */
    static final String[] AREAS = {"home", "discovery", "lines", "diy", "orders", "equip", "notes", "interphone", "account"};

    Store(String baseUrl) {
        this.baseUrl = baseUrl;
        data = read("seed.json");
        for (String area : AREAS) {
            if (Store.class.getResource("seed-" + area + ".json") == null) {
                continue;
            }
            // An area's collections are added to the seed's: its records after the seed's own.
            for (Map.Entry<String, JsonElement> e : read("seed-" + area + ".json").entrySet()) {
                if (e.getValue().isJsonArray() && data.has(e.getKey())) {
                    data.getAsJsonArray(e.getKey()).addAll(e.getValue().getAsJsonArray());
                } else {
                    data.add(e.getKey(), e.getValue());
                }
            }
        }
    }

    private JsonObject read(String name) {
        try (Reader in = new InputStreamReader(Store.class.getResourceAsStream(name), StandardCharsets.UTF_8)) {
            StringBuilder text = new StringBuilder();
            char[] buf = new char[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                text.append(buf, 0, n);
            }
            return new JsonParser().parse(text.toString().replace("${BASE}", baseUrl)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A seed object (e.g. "version"). */
    public JsonObject object(String name) {
        return data.getAsJsonObject(name);
    }

    /** A collection of the store (e.g. "users", "provinces"), changed in place by the endpoints. */
    public JsonArray list(String name) {
        if (!data.has(name)) {
            data.add(name, new JsonArray());
        }
        return data.getAsJsonArray(name);
    }

    /** The record of a collection whose field key has the given value, or null. */
    public JsonObject find(String name, String key, String value) {
        for (JsonElement e : list(name)) {
            JsonElement v = e.getAsJsonObject().get(key);
            if (v != null && !v.isJsonNull() && v.getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** A copy of the record with only the given keys (those it has): one model's view of it. */
    public static JsonObject pick(JsonObject record, String... keys) {
        JsonObject view = new JsonObject();
        for (String key : keys) {
            if (record.has(key)) {
                view.add(key, record.get(key));
            }
        }
        return view;
    }

    /** Each record of the array as pick gives it. */
    public static JsonArray picks(JsonArray records, String... keys) {
        JsonArray views = new JsonArray();
        for (JsonElement e : records) {
            views.add(pick(e.getAsJsonObject(), keys));
        }
        return views;
    }

    /** A record's field as text, "" when the record or the field is absent or null. */
    public static String text(JsonObject record, String key) {
        JsonElement v = record == null ? null : record.get(key);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    /** A record's field as a number, 0 when absent. */
    public static double num(JsonObject record, String key) {
        String v = text(record, key);
        return v.isEmpty() ? 0 : Double.parseDouble(v);
    }

    /** The answer {"list": items}. */
    public static JsonObject listOf(JsonArray items) {
        JsonObject answer = new JsonObject();
        answer.add("list", items);
        return answer;
    }

    /** The records, last first. */
    public static JsonArray reversed(JsonArray records) {
        JsonArray reversed = new JsonArray();
        for (int i = records.size() - 1; i >= 0; i--) {
            reversed.add(records.get(i));
        }
        return reversed;
    }

    /** The time now, as the records keep it. */
    public static String now() {
        return china("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** A format for the records' dates, which are China time as the app reads them. */
    public static SimpleDateFormat china(String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        format.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        return format;
    }

    /** The record of a collection with that id, or the refusal missing. */
    public JsonObject record(String name, String id, String missing) throws Backend.Failure {
        JsonObject record = find(name, "id", id);
        if (record == null) {
            throw new Backend.Failure(missing);
        }
        return record;
    }

    /** The user's follow ("focuses": focusType, id) or collection ("stars": starType, pid) of the record, or null. */
    public JsonObject mark(String name, String userId, String type, String target) {
        boolean stars = name.equals("stars");
        for (JsonElement e : list(name)) {
            JsonObject r = e.getAsJsonObject();
            if (userId.equals(text(r, "userId")) && type.equals(text(r, stars ? "starType" : "focusType"))
                    && target.equals(text(r, stars ? "pid" : "id"))) {
                return r;
            }
        }
        return null;
    }

    /** A new record id. */
    public String newId() {
        return UUID.randomUUID().toString();
    }

    /** Makes, keeps and "sends" (prints) a random 4 to 6 digit code for the phone. */
    public void sendSmsCode(String phone) {
        StringBuilder code = new StringBuilder();
        for (int n = 4 + random.nextInt(3); n > 0; n--) {
            code.append(random.nextInt(10));
        }
        smsCodes.put(phone, code.toString());
        System.out.println("[backend] SMS code for " + phone + ": " + code);
    }

    /** True when code is the last one sent to the phone; a right code is used up. */
    public boolean checkSmsCode(String phone, String code) {
        if (code.isEmpty() || !code.equals(smsCodes.get(phone))) {
            return false;
        }
        smsCodes.remove(phone);
        return true;
    }

    /** Issues a token and its refresh token for the user, in the shape of model TokenInfo. */
    public JsonObject issueToken(String userId) {
        Session session = new Session();
        session.userId = userId;
        session.refreshToken = UUID.randomUUID().toString().replace("-", "");
        session.expiresAt = System.currentTimeMillis() + tokenLifetimeMillis;
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, session);
        refreshTokens.put(session.refreshToken, token);
        JsonObject info = new JsonObject();
        info.addProperty("token", token);
        info.addProperty("refreshToken", session.refreshToken);
        return info;
    }

    /** Swaps a refresh token (and the token it came with) for a new token, or null if unknown. */
    public JsonObject refresh(String token, String refreshToken) {
        String old = refreshTokens.get(refreshToken);
        if (old == null || !old.equals(bare(token))) {
            return null;
        }
        refreshTokens.remove(refreshToken);
        return issueToken(sessions.remove(old).userId);
    }

    /**
     * The user an Authorization header belongs to. With required set, a missing or unknown token is
     * refused with 401 and an expired one with 400; otherwise such a header gives null.
     */
    JsonObject userOf(String authorization, boolean required) throws Backend.Failure {
        Session session = authorization == null ? null : sessions.get(bare(authorization));
        if (session == null) {
            if (required) {
                throw new Backend.Failure(Backend.NO_LOGIN, "请先登录");
            }
            return null;
        }
        if (session.expiresAt <= System.currentTimeMillis()) {
            if (required) {
                throw new Backend.Failure(Backend.EXPIRED, "登录已过期");
            }
            return null;
        }
        return find("users", "id", session.userId);
    }

    private static String bare(String token) {
        return token == null ? "" : token.startsWith("Bearer ") ? token.substring(7) : token;
    }

    /** Keeps an uploaded file and gives the URL it is served at. */
    public String saveFile(String fileName, byte[] content) {
        String name = newId() + (fileName != null && fileName.contains(".") ? fileName.substring(fileName.lastIndexOf('.')) : "");
        files.put(name, content);
        return baseUrl + "/files/" + name;
    }

    /** An uploaded file; a seed picture ("seed-*.png") is a plain colour square. */
    byte[] file(String name) {
        if (!files.containsKey(name) && name.startsWith("seed-") && name.endsWith(".png")) {
            BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            int rgb = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.5f, 0.8f);
            for (int i = 0; i < 64 * 64; i++) {
                image.setRGB(i % 64, i / 64, rgb);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                ImageIO.write(image, "png", out);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            files.put(name, out.toByteArray());
        }
        return files.get(name);
    }
}

package com.calsatro.backend;

import com.calsatro.backend.Backend.Call;
import com.calsatro.backend.Backend.Failure;
import com.calsatro.backend.Backend.Part;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static com.calsatro.backend.Store.listOf;
import static com.calsatro.backend.Store.now;
import static com.calsatro.backend.Store.text;

/**
 * Stand-in for the app's REST server: the endpoints of travel notes (A14): tags, note lists (by tag
 * and search, by line, by user), a note's detail, writing a note (head, days, images, publishing)
 * and music. The follow, collect and comment calls of the note pages are AccountEndpoints'; a
 * note's isFocus, isStar and comments are read from its "focuses", "stars" and "comments".
 * A note is published when its status is 1 or it has none (the seed's); a written one starts at 0.
 * Uploaded images are kept in "images" (id, imageUrl).
 */
class NoteEndpoints {

    private static final String USER = "8";
    private static final String NOTE = "7";

    static void register(Backend backend) {
        backend.route("getTagList", false, NoteEndpoints::tags);
        backend.route("getTravelShareList", false, NoteEndpoints::noteList);
        backend.route("getTravelShareDetailList", false, NoteEndpoints::lineNotes);
        backend.route("getUserTravelShareList", false, NoteEndpoints::userNotes);
        backend.route("getTravelShareDetail", false, NoteEndpoints::detail);
        backend.route("getTravelShareHeadDetail", false, NoteEndpoints::head);
        backend.route("travelShareDayDetail", false, NoteEndpoints::day);
        backend.route("addTravelShare", false, call -> saveHead(call, null));
        backend.route("updateTravelShare", false, call -> saveHead(call, own(call, call.str("id"))));
        backend.route("updateTravelShareDays", false, NoteEndpoints::saveDay);
        backend.route("setTravelShareStatus", false, NoteEndpoints::publish);
        backend.route("uploadImage", false, NoteEndpoints::uploadImage);
        backend.route("getMusicList", false, call -> listOf(call.page(call.store.list("music"))));
    }

    private static Object tags(Call call) {
        JsonArray found = new JsonArray();
        for (JsonElement e : call.store.list("tags")) {
            JsonObject tag = e.getAsJsonObject();
            if ((!call.body.has("tagType") || call.str("tagType").equals(tag.get("tagType").getAsString()))
                    && tag.get("name").getAsString().contains(call.str("search"))) {
                found.add(Store.pick(tag, "id", "name"));
            }
        }
        return listOf(call.page(found));
    }

    /** Published notes with the tag (if given) whose name has the search text, newest first. */
    private static Object noteList(Call call) throws Failure {
        String tagId = call.str("tagId");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject note : notes(call.store)) {
            boolean tagged = tagId.isEmpty();
            for (JsonElement tag : note.getAsJsonArray("tag")) {
                tagged |= tagId.equals(tag.getAsJsonObject().get("id").getAsString());
            }
            if (tagged && published(note) && note.get("name").getAsString().contains(call.str("search"))) {
                found.add(note);
            }
        }
        return listOf(items(call, found));
    }

    /** The published notes written about a line: a plain array. */
    private static Object lineNotes(Call call) throws Failure {
        return items(call, published(call.store, "travelLineId", call.str("id")));
    }

    private static Object userNotes(Call call) throws Failure {
        return listOf(items(call, published(call.store, "pubisherId", call.str("id"))));
    }

    private static Object detail(Call call) throws Failure {
        JsonObject note = call.store.record("notes", call.str("id"), "游记不存在");
        note.addProperty("viewQty", note.get("viewQty").getAsInt() + 1);
        JsonObject share = Store.pick(note, "id", "name", "coverImage", "creator", "avatarImage", "pubisherId",
                "publishTime", "travelLineId", "viewQty");
        JsonObject line = call.store.find("lines", "id", note.get("travelLineId").getAsString());
        share.add("title", line != null ? line.get("title") : note.get("name"));
        String me = call.userId();
        share.addProperty("isFocus", call.store.mark("focuses", me, USER, note.get("pubisherId").getAsString()) != null ? 1 : 0);
        share.addProperty("isStar", call.store.mark("stars", me, NOTE, note.get("id").getAsString()) != null ? 1 : 0);
        JsonArray days = new JsonArray();
        for (JsonObject day : days(note)) {
            JsonObject view = new JsonObject();
            JsonArray context = new JsonArray();
            for (JsonElement entry : day.getAsJsonArray("context")) {
                context.add(Store.pick(entry.getAsJsonObject(), "description", "imageUrl"));
            }
            view.add("context", context);
            days.add(view);
        }
        share.add("days", days);
        List<JsonObject> comments = comments(call.store, NOTE, note.get("id").getAsString());
        share.addProperty("commentQty", comments.size());
        JsonArray first = new JsonArray();
        for (JsonObject comment : comments.subList(0, Math.min(5, comments.size()))) {
            first.add(comment);
        }
        share.add("comment", first);
        return share;
    }

    private static Object head(Call call) throws Failure {
        JsonObject note = call.store.record("notes", call.str("id"), "游记不存在");
        JsonObject head = Store.pick(note, "name", "coverImage");
        head.add("tagList", note.get("tag"));
        return head;
    }

    /** One day of a note, each entry with an id that a later updateTravelShareDays names it by; a new note's day is empty. */
    private static Object day(Call call) throws Failure {
        JsonObject answer = new JsonObject();
        answer.addProperty("day", call.body.get("day").getAsInt());
        JsonArray context = new JsonArray();
        if (!call.str("id").isEmpty()) {
            for (JsonObject day : days(call.store.record("notes", call.str("id"), "游记不存在"))) {
                if (day.get("day").getAsInt() == call.body.get("day").getAsInt()) {
                    for (JsonElement e : day.getAsJsonArray("context")) {
                        if (!e.getAsJsonObject().has("id")) {
                            e.getAsJsonObject().addProperty("id", call.store.newId());
                        }
                        context.add(e);
                    }
                }
            }
        }
        answer.add("id", call.body.get("id"));
        answer.add("context", context);
        return answer;
    }

    /** Adds a note (note null: a draft of the user about the line) or changes its head; gives the new note's id. */
    private static Object saveHead(Call call, JsonObject note) throws Failure {
        JsonObject user = call.user();
        if (call.str("name").isEmpty()) {
            throw new Failure("请编辑标题");
        }
        if (call.str("coverImage").isEmpty()) {
            throw new Failure("请编辑封面");
        }
        if (!call.body.has("tagList") || call.body.getAsJsonArray("tagList").size() == 0) {
            throw new Failure("至少选择一个标签哦");
        }
        JsonArray tags = new JsonArray();
        for (JsonElement id : call.body.getAsJsonArray("tagList")) {
            tags.add(Store.pick(call.store.record("tags", id.getAsString(), "标签不存在"), "id", "name"));
        }
        if (note == null) {
            JsonObject line = call.store.record("lines", call.str("travelLineId"), "行程不存在");
            note = new JsonObject();
            note.addProperty("id", call.store.newId());
            note.add("creator", user.get("nickName"));
            note.add("avatarImage", user.get("avatarImage"));
            note.add("pubisherId", user.get("id"));
            note.addProperty("publishTime", now());
            note.add("travelLineId", line.get("id"));
            note.addProperty("viewQty", 0);
            note.addProperty("commentQty", 0);
            note.addProperty("starQty", 0);
            note.add("cityCode", line.get("cityCode"));
            note.add("days", new JsonArray());
            note.addProperty("status", 0);
            call.store.list("notes").add(note);
        }
        note.addProperty("name", call.str("name"));
        note.addProperty("title", call.str("name"));
        note.addProperty("coverImage", call.str("coverImage"));
        note.add("tag", tags);
        if (!call.str("musicId").isEmpty()) {
            note.addProperty("musicId", call.str("musicId"));
        }
        return note.get("id").getAsString();
    }

    /** Replaces a day's entries, in seq order; an entry's image is the upload (or the earlier entry) its id names. */
    private static Object saveDay(Call call) throws Failure {
        JsonObject note = own(call, call.str("id"));
        List<JsonObject> entries = new ArrayList<>();
        for (JsonElement e : call.body.getAsJsonArray("dayImage")) {
            entries.add(e.getAsJsonObject());
        }
        entries.sort(Comparator.comparingInt(e -> e.has("seq") ? e.get("seq").getAsInt() : 0));
        JsonArray context = new JsonArray();
        for (JsonObject e : entries) {
            String id = e.has("id") ? e.get("id").getAsString() : call.store.newId();
            JsonObject image = call.store.find("images", "id", id);
            String url = image != null ? image.get("imageUrl").getAsString() : "";
            for (JsonObject day : days(note)) {
                for (JsonElement old : day.getAsJsonArray("context")) {
                    if (image == null && old.getAsJsonObject().has("id") && id.equals(old.getAsJsonObject().get("id").getAsString())) {
                        url = old.getAsJsonObject().get("imageUrl").getAsString();
                    }
                }
            }
            JsonObject entry = new JsonObject();
            entry.addProperty("id", id);
            entry.add("description", e.get("description"));
            entry.addProperty("imageUrl", url);
            context.add(entry);
        }
        int number = call.body.get("day").getAsInt();
        JsonArray days = note.getAsJsonArray("days");
        for (int i = days.size() - 1; i >= 0; i--) {
            if (days.get(i).getAsJsonObject().get("day").getAsInt() == number) {
                days.remove(i);
            }
        }
        JsonObject day = new JsonObject();
        day.addProperty("day", number);
        day.add("context", context);
        days.add(day);
        return null;
    }

    private static Object publish(Call call) throws Failure {
        JsonObject note = own(call, call.str("id"));
        note.addProperty("status", 1);
        note.addProperty("publishTime", now());
        return null;
    }

    /** Keeps the file as an image record: its id names it in a note's day, its url shows it. */
    private static Object uploadImage(Call call) throws Failure {
        if (call.parts.isEmpty()) {
            throw new Failure("没有上传文件");
        }
        Part part = call.parts.get(0);
        JsonObject image = new JsonObject();
        image.addProperty("id", call.store.newId());
        image.addProperty("imageUrl", call.store.saveFile(part.fileName, part.content));
        call.store.list("images").add(image);
        JsonObject answer = new JsonObject();
        answer.add("id", image.get("id"));
        answer.add("url", image.get("imageUrl"));
        return answer;
    }

    /** The comments of a kind about a record, newest first, as CommentEntity. */
    private static List<JsonObject> comments(Store store, String type, String pid) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : store.list("comments")) {
            JsonObject comment = e.getAsJsonObject();
            if (type.equals(text(comment, "commentType")) && pid.equals(comment.get("pid").getAsString())) {
                found.add(0, Store.pick(comment, "id", "userId", "nickName", "avatarImage", "content", "createdAt", "score"));
            }
        }
        return found;
    }

    private static List<JsonObject> notes(Store store) {
        List<JsonObject> notes = new ArrayList<>();
        for (JsonElement e : store.list("notes")) {
            notes.add(e.getAsJsonObject());
        }
        notes.sort((a, b) -> b.get("publishTime").getAsString().compareTo(a.get("publishTime").getAsString()));
        return notes;
    }

    private static List<JsonObject> published(Store store, String key, String value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject note : notes(store)) {
            if (published(note) && value.equals(note.get(key).getAsString())) {
                found.add(note);
            }
        }
        return found;
    }

    private static boolean published(JsonObject note) {
        return !note.has("status") || note.get("status").getAsInt() == 1;
    }

    /** A note the logged-in user wrote. */
    private static JsonObject own(Call call, String id) throws Failure {
        JsonObject note = call.store.record("notes", id, "游记不存在");
        if (!call.userId().equals(note.get("pubisherId").getAsString())) {
            throw new Failure("只能修改自己的游记");
        }
        return note;
    }

    private static List<JsonObject> days(JsonObject note) {
        List<JsonObject> days = new ArrayList<>();
        for (JsonElement e : note.getAsJsonArray("days")) {
            days.add(e.getAsJsonObject());
        }
        days.sort(Comparator.comparingInt(d -> d.get("day").getAsInt()));
        return days;
    }

    /** A page of notes as a list shows them (TravelShareBean), the author's isFocus for the caller. */
    private static JsonArray items(Call call, List<JsonObject> notes) throws Failure {
        String me = call.userId();
        JsonArray items = new JsonArray();
        for (JsonElement e : call.page(notes)) {
            JsonObject note = e.getAsJsonObject();
            JsonObject item = Store.pick(note, "id", "name", "coverImage", "publishTime", "viewQty", "starQty", "tag");
            String authorId = note.get("pubisherId").getAsString();
            JsonObject author = Store.pick(call.store.find("users", "id", authorId), "id", "nickName", "avatarImage", "signText");
            author.addProperty("isFocus", call.store.mark("focuses", me, USER, authorId) != null ? 1 : 0);
            item.add("user", author);
            items.add(item);
        }
        return items;
    }
}

/*
 * Answers the playlist, watch-later and like actions sent under the "/common" path by reading and
 * changing the JSON object that s.data("playlists") returns. That object holds the playlists
 * array, per-user lists of subscribed playlist ids and watch-later video ids, a per-user map from
 * video id to like status, and counters that give new playlist and item ids. A playlist's category
 * is not stored but worked out for the asking user on each request: the owner sees it as own.
 * Other users see a type "1" playlist as recommended when recommended_by is set, as trending when
 * anyone subscribes to it, and as public otherwise. Items are kept as resource id and type pairs
 * and expanded into full entries only when listed: type 5 is read through the Video class and
 * other types from the stored papers. Entries that no longer resolve are left out of playlist
 * contents.
 */
package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

/**
 * Part 13 (playlists, watch later, likes): the user's playlists by category (own, trending,
 * recommended, public), one playlist, subscribed playlists, create / rename / delete, adding and
 * removing items, subscribing, watch-later and like actions and their lists. Everything is kept
 * per user in data("playlists"); video items are described by part 12 (Video.video).
 */
public class Playlists {

    static final String COMMON = "/common";

    public static void register(StubServer s) {
        s.on(COMMON, "get_user_playlists", r -> categories(s, r.param("user_id"), null));
        s.on(COMMON, "get_user_playlist_content", r -> categories(s, r.param("user_id"), r.param("playlist_id")));
        s.on(COMMON, "get_user_subscribed_playlists", r -> subscribed(s, r));
        s.on(COMMON, "user_playlists", r -> own(s, r));
        s.on(COMMON, "create_playlist", r -> create(s, r));
        s.on(COMMON, "rename_playlist", r -> rename(s, r));
        s.on(COMMON, "remove_playlist", r -> removePlaylist(s, r));
        s.on(COMMON, "add_item_in_playlist", r -> addItems(s, r));
        s.on(COMMON, "remove_from_playlist", r -> removeItem(s, r));
        s.on(COMMON, "subscribe_playlist", r -> subscribe(s, r));
        s.on(COMMON, "watch_list_action", r -> watchLater(s, r));
        s.on(COMMON, "user_video_action", r -> like(s, r));
        s.on(COMMON, "get_watch_later", r -> videoList(s, r.param("user_id"), false));
        s.on(COMMON, "get_like_video", r -> videoList(s, r.param("user_id"), true));
    }

    static JSONObject data(StubServer s) {
        return s.data("playlists");
    }

    static JSONArray playlists(StubServer s) throws Exception {
        return data(s).getJSONArray("playlists");
    }

    static JSONObject find(StubServer s, String id) throws Exception {
        JSONArray all = playlists(s);
        for (int i = 0; i < all.length(); i++) {
            if (all.getJSONObject(i).getString("playlist_id").equals(id)) return all.getJSONObject(i);
        }
        return null;
    }

    static JSONObject owned(StubServer s, String user, String id) throws Exception {
        JSONObject p = find(s, id);
        return p != null && p.getString("owner_id").equals(user) ? p : null;
    }

    static JSONArray userList(StubServer s, String key, String user) throws Exception {
        JSONObject map = data(s).getJSONObject(key);
        if (!map.has(user)) map.put(user, new JSONArray());
        return map.getJSONArray(user);
    }

    static int indexOf(JSONArray list, String value) throws Exception {
        for (int i = 0; i < list.length(); i++) if (list.getString(i).equals(value)) return i;
        return -1;
    }

    static int subscribers(StubServer s, String id) throws Exception {
        int n = 0;
        JSONObject subs = data(s).getJSONObject("subscriptions");
        for (Iterator<String> it = subs.keys(); it.hasNext(); ) if (indexOf(subs.getJSONArray(it.next()), id) >= 0) n++;
        return n;
    }

    /** The category a playlist is in for this user: own 1, trending 2, recommended 3, public 4, else "". */
    static String category(StubServer s, String user, JSONObject p) throws Exception {
        if (p.getString("owner_id").equals(user)) return "1";
        if (!"1".equals(p.getString("playlist_type"))) return "";
        if (!p.getString("recommended_by").isEmpty()) return "3";
        return subscribers(s, p.getString("playlist_id")) > 0 ? "2" : "4";
    }

    /** The owner's name, from the owner's account; an owner with no account keeps the name the playlist was made with. */
    static String creator(StubServer s, JSONObject p) throws Exception {
        JSONObject owner = Accounts.findUser(s, p.getString("owner_id"));
        return owner != null ? owner.getString("display_name") : p.optString("created_by");
    }

    static JSONObject describe(StubServer s, String user, JSONObject p, String category, boolean content) throws Exception {
        JSONObject out = new JSONObject().put("playlist_id", p.getString("playlist_id")).put("playlist_title", p.getString("playlist_title"))
                .put("created_date", p.getString("created_date")).put("playlist_category", category)
                .put("is_subscribed", indexOf(userList(s, "subscriptions", user), p.getString("playlist_id")) >= 0 ? 1 : 0)
                .put("playlist_category_name", data(s).getJSONObject("categories").optString(category))
                .put("default_status", "0").put("created_by", creator(s, p))
                .put("recommended_by", p.getString("recommended_by")).put("recommender_id", p.getString("recommender_id"))
                .put("playlist_thumbnail", s.address() + "/images/playlist.png").put("playlist_type", p.getString("playlist_type"));
        if (content) {
            JSONArray items = new JSONArray();
            JSONArray list = p.getJSONArray("items");
            for (int i = 0; i < list.length(); i++) {
                JSONObject item = item(s, user, list.getJSONObject(i).getString("resource_id"), list.getJSONObject(i).getInt("resource_type_id"));
                if (item != null) items.put(item.put("playlist_item_id", list.getJSONObject(i).getString("playlist_item_id")));
            }
            out.put("content_data", items);
        }
        return out;
    }

    /** A playlist item: a video as part 12 describes it, or a paper. */
    static JSONObject item(StubServer s, String user, String resourceId, int type) throws Exception {
        JSONObject out;
        if (type == 5) {
            if (!Video.videos(s).has(resourceId)) return null;
            out = Video.video(s, resourceId, user);
            JSONObject v = Video.videos(s).getJSONObject(resourceId);
            JSONObject topic = topic(s, v.getString("chapter_id"), v.getString("topic_id"));
            String chapterName = "";
            JSONArray chapters = Video.data(s).getJSONObject("chapters").optJSONArray(v.getString("subject_id"));
            for (int i = 0; chapters != null && i < chapters.length(); i++) {
                if (chapters.getJSONObject(i).getString("chapter_id").equals(v.getString("chapter_id"))) {
                    chapterName = chapters.getJSONObject(i).getString("chapter_name");
                }
            }
            out.put("chapter_id", v.getString("chapter_id")).put("chapter_name", chapterName)
                    .put("topic_id", v.getString("topic_id")).put("topic_name", topic == null ? "" : topic.getString("topic_name"))
                    .put("topic_icon", topic == null ? "" : s.address() + topic.getString("icon"))
                    .put("color_code", topic == null ? "#a582d9" : topic.getString("color_code"))
                    .put("language", v.getString("language_name"));
        } else {
            JSONObject paper = data(s).getJSONObject("papers").optJSONObject(type + ":" + resourceId);
            if (paper == null) return null;
            out = new JSONObject(paper.toString()).put("paper_icon", s.address() + paper.getString("paper_icon"));
        }
        return out.put("content_type_id", String.valueOf(type))
                .put("content_type_name", data(s).getJSONObject("content_types").optString(String.valueOf(type)));
    }

    static JSONObject topic(StubServer s, String chapterId, String topicId) throws Exception {
        JSONArray topics = Video.data(s).getJSONObject("topics").optJSONArray(chapterId);
        for (int i = 0; topics != null && i < topics.length(); i++) {
            if (topics.getJSONObject(i).getString("topic_id").equals(topicId)) return topics.getJSONObject(i);
        }
        return null;
    }

    /** All four categories (the user's own first), or only the one holding playlistId. */
    static JSONObject categories(StubServer s, String user, String playlistId) throws Exception {
        if (user.isEmpty()) return new JSONObject().put("status", 0).put("message", "Invalid user");
        JSONArray out = new JSONArray();
        for (String category : new String[]{"1", "2", "3", "4"}) {
            JSONArray lists = new JSONArray();
            JSONArray all = playlists(s);
            for (int i = 0; i < all.length(); i++) {
                JSONObject p = all.getJSONObject(i);
                if (playlistId != null && !p.getString("playlist_id").equals(playlistId)) continue;
                if (category.equals(category(s, user, p))) lists.put(describe(s, user, p, category, true));
            }
            if (playlistId != null && lists.length() == 0) continue;
            out.put(new JSONObject().put("playlist_title", data(s).getJSONObject("categories").getString(category))
                    .put("playlist_subtitle", "").put("playlist_icon", s.address() + "/images/category" + category + ".png")
                    .put("playlist_category_id", category).put("playlists", lists));
        }
        if (playlistId != null && out.length() == 0) return new JSONObject().put("status", 0).put("message", "Learnlist not found");
        return new JSONObject().put("status", 1).put("playlist_data", out);
    }

    static JSONObject subscribed(StubServer s, StubServer.Request r) throws Exception {
        String user = r.param("user_id");
        JSONArray ids = userList(s, "subscriptions", user);
        JSONArray out = new JSONArray();
        for (int i = 0; i < ids.length(); i++) {
            JSONObject p = find(s, ids.getString(i));
            if (p != null) out.put(describe(s, user, p, category(s, user, p), true));
        }
        return new JSONObject().put("status", out.length() > 0 ? 1 : 0).put("message", out.length() > 0 ? "" : "No subscribed learnlist")
                .put("playlists", out);
    }

    static JSONObject own(StubServer s, StubServer.Request r) throws Exception {
        String user = r.param("user_id");
        JSONArray out = new JSONArray();
        JSONArray all = playlists(s);
        for (int i = 0; i < all.length(); i++) {
            if (all.getJSONObject(i).getString("owner_id").equals(user)) out.put(describe(s, user, all.getJSONObject(i), "1", false));
        }
        return new JSONObject().put("status", 1).put("playlists", out);
    }

    static JSONObject create(StubServer s, StubServer.Request r) throws Exception {
        String user = r.param("user_id");
        String name = r.param("playlist_name").trim();
        if (user.isEmpty() || name.isEmpty()) return new JSONObject().put("status", 0).put("message", "Learnlist name is required");
        JSONArray all = playlists(s);
        for (int i = 0; i < all.length(); i++) {
            JSONObject p = all.getJSONObject(i);
            if (p.getString("owner_id").equals(user) && p.getString("playlist_title").equalsIgnoreCase(name)) {
                return new JSONObject().put("status", 0).put("message", "Learnlist already exists");
            }
        }
        String id = String.valueOf(data(s).getInt("next_playlist_id"));
        data(s).put("next_playlist_id", data(s).getInt("next_playlist_id") + 1);
        all.put(new JSONObject().put("playlist_id", id).put("owner_id", user).put("created_by", r.param("user_name"))
                .put("playlist_title", name).put("playlist_type", "2".equals(r.param("playlist_type")) ? "2" : "1")
                .put("created_date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()))
                .put("recommended_by", "").put("recommender_id", "").put("items", new JSONArray()));
        return new JSONObject().put("status", 1).put("message", "Learnlist created").put("playlist_id", id);
    }

    static JSONObject rename(StubServer s, StubServer.Request r) throws Exception {
        JSONObject p = owned(s, r.param("user_id"), r.param("playlist_id"));
        String name = r.param("playlist_name").trim();
        if (p == null || name.isEmpty()) return new JSONObject().put("status", 0).put("message", "Learnlist can not be renamed");
        p.put("playlist_title", name);
        String type = r.param("playlist_type");
        if (type.equals("1") || type.equals("2")) p.put("playlist_type", type);
        return new JSONObject().put("status", 1).put("message", "Learnlist renamed");
    }

    static JSONObject removePlaylist(StubServer s, StubServer.Request r) throws Exception {
        JSONArray all = playlists(s);
        for (int i = 0; i < all.length(); i++) {
            JSONObject p = all.getJSONObject(i);
            if (p.getString("playlist_id").equals(r.param("playlist_id")) && p.getString("owner_id").equals(r.param("user_id"))) {
                all.remove(i);
                return new JSONObject().put("status", 1).put("message", "Learnlist removed");
            }
        }
        return new JSONObject().put("status", 0).put("message", "Learnlist not found");
    }

    static JSONObject addItems(StubServer s, StubServer.Request r) throws Exception {
        String user = r.param("user_id");
        String resource = r.param("resource_id");
        int type = r.json.optInt("resource_type_id");
        JSONArray added = new JSONArray();
        JSONArray removed = new JSONArray();
        JSONArray add = r.json.optJSONArray("add_playlist_id");
        for (int i = 0; add != null && i < add.length(); i++) {
            String id = add.getJSONObject(i).optString("playlist_id");
            JSONObject p = owned(s, user, id);
            if (p == null || item(s, user, resource, type) == null) {
                added.put(new JSONObject().put("status", 0).put("playlist_id", id));
                continue;
            }
            String itemId = itemId(p, resource, type);
            if (itemId == null) {
                itemId = String.valueOf(data(s).getInt("next_item_id"));
                data(s).put("next_item_id", data(s).getInt("next_item_id") + 1);
                p.getJSONArray("items").put(new JSONObject().put("playlist_item_id", itemId).put("resource_id", resource).put("resource_type_id", type));
            }
            added.put(new JSONObject().put("status", 1).put("playlist_id", id).put("playlist_item_id", itemId));
        }
        JSONArray remove = r.json.optJSONArray("remove_playlist_id");
        for (int i = 0; remove != null && i < remove.length(); i++) {
            String id = remove.getJSONObject(i).optString("playlist_id");
            JSONObject p = owned(s, user, id);
            boolean done = p != null && dropItem(p, remove.getJSONObject(i).optString("playlist_item_id"));
            removed.put(new JSONObject().put("status", done ? 1 : 0).put("playlist_id", id));
        }
        return new JSONObject().put("status", 1).put("add_playlist_id", added).put("remove_playlist_id", removed);
    }

    static String itemId(JSONObject p, String resource, int type) throws Exception {
        JSONArray items = p.getJSONArray("items");
        for (int i = 0; i < items.length(); i++) {
            JSONObject it = items.getJSONObject(i);
            if (it.getString("resource_id").equals(resource) && it.getInt("resource_type_id") == type) return it.getString("playlist_item_id");
        }
        return null;
    }

    static boolean dropItem(JSONObject p, String itemId) throws Exception {
        JSONArray items = p.getJSONArray("items");
        for (int i = 0; i < items.length(); i++) {
            if (items.getJSONObject(i).getString("playlist_item_id").equals(itemId)) {
                items.remove(i);
                return true;
            }
        }
        return false;
    }

    static JSONObject removeItem(StubServer s, StubServer.Request r) throws Exception {
        JSONObject p = owned(s, r.param("user_id"), r.param("playlist_id"));
        if (p == null || !dropItem(p, r.param("playlist_item_id"))) {
            return new JSONObject().put("status", 0).put("message", "Item not found in learnlist");
        }
        return new JSONObject().put("status", 1).put("message", "Removed from learnlist");
    }

    static JSONObject subscribe(StubServer s, StubServer.Request r) throws Exception {
        String user = r.param("user_id");
        JSONObject p = find(s, r.param("playlist_id"));
        if (p == null || p.getString("owner_id").equals(user) || !"1".equals(p.getString("playlist_type"))) {
            return new JSONObject().put("status", 0).put("message", "Learnlist can not be subscribed");
        }
        JSONArray subs = userList(s, "subscriptions", user);
        int at = indexOf(subs, p.getString("playlist_id"));
        if ("1".equals(r.param("subscribe_status"))) {
            if (at < 0) subs.put(p.getString("playlist_id"));
            return new JSONObject().put("status", 1).put("message", "Subscribed");
        }
        if (at >= 0) subs.remove(at);
        return new JSONObject().put("status", 1).put("message", "Unsubscribed");
    }

    static JSONObject watchLater(StubServer s, StubServer.Request r) throws Exception {
        String id = r.param("content_id");
        if (!"5".equals(r.param("content_flag")) || !Video.videos(s).has(id)) {
            return new JSONObject().put("status", 0).put("message", "Content not found");
        }
        JSONArray list = userList(s, "watch_later", r.param("user_id"));
        int at = indexOf(list, id);
        String status = r.param("watch_later_status");
        if ("1".equals(status)) {
            if (at < 0) list.put(id);
            return new JSONObject().put("status", 1).put("message", "Added to watch later");
        }
        if ("2".equals(status)) {
            if (at >= 0) list.remove(at);
            return new JSONObject().put("status", 1).put("message", "Removed from watch later");
        }
        return new JSONObject().put("status", 0).put("message", "Invalid watch later status");
    }

    static JSONObject like(StubServer s, StubServer.Request r) throws Exception {
        String id = r.param("content_id");
        String status = r.param("like_status");
        if (!Video.videos(s).has(id) || !(status.equals("0") || status.equals("1") || status.equals("2"))) {
            return new JSONObject().put("status", 0).put("message", "Invalid request");
        }
        JSONObject likes = data(s).getJSONObject("likes");
        String user = r.param("user_id");
        if (!likes.has(user)) likes.put(user, new JSONObject());
        likes.getJSONObject(user).put(id, status);
        return new JSONObject().put("status", 1).put("message", "Saved").put("like_status", status);
    }

    /** Watch-later videos, or liked ones; both under the key "watch_later". */
    static JSONObject videoList(StubServer s, String user, boolean liked) throws Exception {
        JSONArray out = new JSONArray();
        if (liked) {
            JSONObject mine = data(s).getJSONObject("likes").optJSONObject(user);
            for (Iterator<String> it = mine == null ? new JSONObject().keys() : mine.keys(); it.hasNext(); ) {
                String id = it.next();
                if ("1".equals(mine.getString(id))) out.put(item(s, user, id, 5));
            }
        } else {
            JSONArray ids = userList(s, "watch_later", user);
            for (int i = 0; i < ids.length(); i++) out.put(item(s, user, ids.getString(i), 5));
        }
        return new JSONObject().put("status", out.length() > 0 ? 1 : 0).put("message", out.length() > 0 ? "" : "No video found")
                .put("watch_later", out);
    }

    // ---- read by part 12's video descriptions ----

    static String likeStatus(StubServer s, String user, String videoId) throws Exception {
        JSONObject mine = data(s).getJSONObject("likes").optJSONObject(user);
        return mine == null ? "0" : mine.optString(videoId, "0");
    }

    static boolean inWatchLater(StubServer s, String user, String videoId) throws Exception {
        return indexOf(userList(s, "watch_later", user), videoId) >= 0;
    }

    /** The user's playlists holding the item: [{playlist_id, playlist_item_id}]. */
    static JSONArray tagging(StubServer s, String user, String resourceId, int type) throws Exception {
        JSONArray out = new JSONArray();
        JSONArray all = playlists(s);
        for (int i = 0; i < all.length(); i++) {
            JSONObject p = all.getJSONObject(i);
            if (!p.getString("owner_id").equals(user)) continue;
            String itemId = itemId(p, resourceId, type);
            if (itemId != null) out.put(new JSONObject().put("playlist_id", p.getString("playlist_id")).put("playlist_item_id", itemId));
        }
        return out;
    }
}

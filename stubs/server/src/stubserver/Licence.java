/*
 * Answers the subscription-status request from data("licence"): an account counts as paid only
 * while its stored validity_date_in_ms lies after the current time, and the pack, course, batch
 * and test-series fields of the reply come from that subscription only when paid, else zero or
 * empty; the video counts come from video_usage.
 */
package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The licence source: usersubscriptionstatus. Every account is unpaid (no pack, no free pack) unless a test puts a
 * subscription for it into data("licence").subscriptions itself.
 */
public class Licence {

    public static final String PATH = "/api/v1.0/usersubscriptionstatus";

    public static void register(StubServer server) {
        server.on(PATH, request -> status(server, request.param("user_id"), request.param("class_id")));
    }

    /** A test's own call: makes the user's account paid (or free-pack) for this server's lifetime. */
    public static void setSubscription(StubServer server, String userId, JSONObject subscription) throws Exception {
        server.data("licence").optJSONObject("subscriptions").put(userId, subscription);
    }

    static JSONObject status(StubServer server, String userId, String classId) throws Exception {
        JSONObject licence = server.data("licence");
        JSONObject sub = licence.getJSONObject("subscriptions").optJSONObject(userId);
        JSONObject usage = licence.getJSONObject("video_usage").optJSONObject(userId);
        long now = System.currentTimeMillis();
        boolean paid = sub != null && sub.optLong("validity_date_in_ms") > now;
        JSONObject reply = new JSONObject();
        reply.put("status", paid ? "1" : "0");
        reply.put("message", paid ? "Active subscription" : "No active subscription");
        reply.put("server_date_in_ms", String.valueOf(now));
        reply.put("validity_date_in_ms", paid ? String.valueOf(sub.optLong("validity_date_in_ms")) : "");
        reply.put("package_name", paid ? sub.optString("package_name") : "");
        reply.put("package_expiry_days", paid ? String.valueOf((sub.optLong("validity_date_in_ms") - now) / 86400000L) : "0");
        reply.put("isSubscribePackActive", paid && !sub.optBoolean("free_pack") ? "1" : "0");
        reply.put("isFreePackActive", paid && sub.optBoolean("free_pack") ? "1" : "0");
        reply.put("crash_course_subscription", paid ? sub.optString("crash_course_subscription", "0") : "0");
        reply.put("crash_course_subscription_advance", paid ? sub.optString("crash_course_subscription_advance", "0") : "0");
        reply.put("long_term_subscription", paid ? sub.optString("long_term_subscription", "0") : "0");
        reply.put("batch_id", paid ? sub.optString("batch_id", "") : "");
        JSONArray series = new JSONArray();
        if (paid && sub.has("test_series_category_id")) {
            series.put(new JSONObject().put("category_id", sub.optString("test_series_category_id"))
                    .put("class_id", sub.optString("class_id", classId)));
        }
        reply.put("test_series_package", series);
        reply.put("test_only_package", new JSONArray());
        reply.put("freemium_threshholds", licence.getJSONObject("freemium_threshholds"));
        reply.put("iball_data", new JSONObject().put("iball_user", "no").put("is7DaysIballActive", "0")
                .put("is90DaysIballActive", "0").put("class_id_90_days_pack", ""));
        reply.put("fee_video_seen_today", usage == null ? 0 : usage.optInt("free_today"));
        reply.put("premium_video_seen_this_week", usage == null ? 0 : usage.optInt("premium_this_week"));
        reply.put("crash_course_total_video_seen", usage == null ? 0 : usage.optInt("crash_course_total"));
        return reply;
    }
}

package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Part 18 (push token, app-event log): gcmregistration keeps each device's push token; userlogstatus
 * keeps every app event (and survey submission) and answers with the app's settings for the user:
 * update info, feature gates (web_gate), surveys, and from the user's account (Accounts) the registration date,
 * board/class and language with its language file. State: data("appevents").
 */
public class AppEvents {

    public static void register(StubServer s) {
        s.on("/api/v1.0/gcmregistration", r -> registerToken(s, r));
        s.on("/api/v1.0/userlogstatus", r -> logEvent(s, r));
        for (String code : new String[]{"01", "02"}) {
            s.on("/language/" + code + ".json", r -> data(s).getJSONObject("languages").getJSONObject(code));
        }
    }

    static JSONObject data(StubServer s) {
        return s.data("appevents");
    }

    static JSONObject registerToken(StubServer s, StubServer.Request r) throws Exception {
        JSONObject reg = r.json.optJSONObject("reg_details");
        if (reg == null || reg.optString("reg_id").isEmpty() || !"register".equals(reg.optString("type"))) {
            return new JSONObject().put("status", "0").put("message", "reg_id missing");
        }
        data(s).getJSONObject("push_tokens").put(reg.optString("device_id"), reg);
        return new JSONObject().put("status", "1").put("message", "Device registered");
    }

    static JSONObject logEvent(StubServer s, StubServer.Request r) throws Exception {
        String userId = r.param("user_id");
        String logType = r.param("log_type");
        if (userId.isEmpty() || logType.isEmpty()) {
            return new JSONObject().put("status", "0").put("message", "user_id and log_type are required");
        }
        JSONObject d = data(s);
        d.getJSONArray("events").put(r.json);
        if (logType.equals("add_survey_details") || logType.equals("submit_user_survey")) {
            return new JSONObject().put("status", "1").put("message", "Survey Successfully Submitted.");
        }
        JSONObject reply = new JSONObject().put("status", "1").put("message", "Logged")
                .put("app_version_details", d.getJSONObject("app_version_details"))
                .put("web_gate", d.getJSONArray("web_gate"))
                .put("survey", d.getJSONArray("survey"))
                .put("survey_base_url", s.address() + d.getString("survey_base_url"))
                .put("survey_event_details", d.getJSONArray("survey_event_details"));
        JSONArray anywhere = new JSONArray();
        JSONArray seeded = d.getJSONArray("survey_anytime_anywhere");
        for (int i = 0; i < seeded.length(); i++) {
            JSONObject survey = new JSONObject(seeded.getJSONObject(i).toString());
            anywhere.put(survey.put("survey_url", s.address() + survey.getString("survey_url")));
        }
        reply.put("survey_anytime_anywhere", anywhere);
        JSONObject user = Accounts.findUser(s, userId);
        if (user != null) {
            String code = user.optString("language_code", "01");
            String board = user.optString("board_id"), cls = user.optString("class_id");
            reply.put("registration_date", user.optString("registration_date"))
                    .put("testprep_data", new JSONObject().put("old_board_id", board).put("new_board_id", board)
                            .put("old_class_id", cls).put("new_class_id", cls))
                    .put("language_code", code)
                    .put("language_file_path", s.address() + "/language/" + code + ".json");
        }
        return reply;
    }
}

/*
 * Each path, or a path plus an action name, is bound in register to a handler that reads and
 * changes the JSON in data("accounts") in place, so one call's changes, such as a new user, a
 * session id, a password or an OTP, are seen by later calls on the same StubServer. Users are
 * found through findUser by user id key, mobile or e-mail. Registration stores an unverified user
 * and issues a random six-digit OTP. verify_otp marks the user verified and gives a session id.
 * Password login fails with 4002 while the user has no password, so one must first be set through
 * create_pin or reset_password.
 */
package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.security.SecureRandom;
import java.util.Iterator;

/**
 * The account part's calls: device check, IP location and onboarding banners, sign-up, OTPs,
 * password login, create/change/reset password, dashboard choice, board/class list, profile
 * updates, language, city list and logout. Users live in data("accounts").users (other parts read
 * them); the OTP the server issues for a mobile/e-mail is kept in data("accounts").otps so a test
 * can read it, as the SMS itself never leaves the device.
 */
public class Accounts {

    public static final String REG = "/api/v1.2/tabletregistration";
    public static final String PROFILE = "/api/v1.1/profileupdate";
    private static final SecureRandom RANDOM = new SecureRandom();

    public static void register(StubServer s) {
        s.on("/api/v1.0/checkdevice", r -> checkDevice(s, r));
        s.on("/checkip", r -> "<html><head><title>Current IP Check</title></head><body>Current IP Address: 127.0.0.1</body></html>");
        s.on("/api/v1.0/iplocationapi", r -> ipLocation(s));
        s.on("/emcontent/uploads/Force_update/force_neet_android.txt", r -> accounts(s).optString("force_update", "0") + "\n");
        s.on(REG, "registration", r -> registration(s, r));
        s.on(REG, "forgot_password", r -> forgotPassword(s, r));
        s.on(REG, "login", r -> login(s, r));
        s.on("/api/v1.1/changepassword", "create_pin", r -> createPin(s, r));
        s.on("/api/v1.1/changepassword", "change_password", r -> changePassword(s, r));
        s.on("/api/v1.1/dashboardstatus", r -> dashboardStatus(s, r));
        s.on("/api/v1.0/boardclasslists", "get_tp_boardclass", r -> new JSONObject().put("status", "1")
                .put("test_prep_board", accounts(s).getJSONArray("boards")));
        s.on("/api/v1.0/boardclasslists", r -> subjects(s, r));
        s.on(PROFILE, r -> profileUpdate(s, r));
        s.on(PROFILE, "updateprofilepic", r -> profilePicture(s, r));
        s.on("/api/v1.1/profilepicupdate", r -> profilePicture(s, r));
        s.on(PROFILE, "username_update", r -> usernameUpdate(s, r));
        s.on(PROFILE, "language_update", r -> languageUpdate(s, r));
        s.on("/api/v1.0/getcitydetails", r -> new JSONObject().put("status", "1").put("content", accounts(s).getJSONArray("cities")));
        s.on("/api/v1.1/logout", r -> logout(s, r));
    }

    static JSONObject accounts(StubServer s) throws Exception {
        return s.data("accounts");
    }

    static JSONObject users(StubServer s) throws Exception {
        return accounts(s).getJSONObject("users");
    }

    /** The user whose mobile, e-mail or user id equals the value, or null. */
    public static JSONObject findUser(StubServer s, String value) throws Exception {
        if (value == null || value.trim().isEmpty()) return null;
        String v = value.trim();
        JSONObject users = users(s);
        if (users.has(v)) return users.getJSONObject(v);
        for (Iterator<String> it = users.keys(); it.hasNext(); ) {
            JSONObject u = users.getJSONObject(it.next());
            if (v.equals(u.optString("mobile")) || v.equalsIgnoreCase(u.optString("email"))) return u;
        }
        return null;
    }

    static JSONObject board(StubServer s, String boardId) throws Exception {
        JSONArray boards = accounts(s).getJSONArray("boards");
        for (int i = 0; i < boards.length(); i++) {
            if (String.valueOf(boards.getJSONObject(i).opt("board_id")).equals(boardId)) return boards.getJSONObject(i);
        }
        return null;
    }

    static String className(StubServer s, String classId) throws Exception {
        JSONArray boards = accounts(s).getJSONArray("boards");
        for (int i = 0; i < boards.length(); i++) {
            JSONArray classes = boards.getJSONObject(i).getJSONArray("classes");
            for (int j = 0; j < classes.length(); j++) {
                if (String.valueOf(classes.getJSONObject(j).opt("class_id")).equals(classId)) return classes.getJSONObject(j).getString("class_name");
            }
        }
        return "";
    }

    static Object checkDevice(StubServer s, StubServer.Request r) throws Exception {
        String device = r.param("device_id");
        JSONObject users = users(s);
        for (Iterator<String> it = users.keys(); it.hasNext(); ) {
            JSONArray devices = users.getJSONObject(it.next()).optJSONArray("devices");
            for (int i = 0; devices != null && i < devices.length(); i++) {
                if (devices.getString(i).equals(device)) return new JSONObject().put("status", "1").put("message", "Registered device");
            }
        }
        return new JSONObject().put("status", "0").put("message", "New device");
    }

    /** Location of the caller; every server name in it is this server, so the app keeps talking to it. */
    static Object ipLocation(StubServer s) throws Exception {
        JSONObject location = accounts(s).getJSONObject("location");
        JSONArray banners = new JSONArray();
        JSONArray seeded = accounts(s).getJSONArray("banners");
        for (int i = 0; i < seeded.length(); i++) {
            JSONObject b = new JSONObject(seeded.getJSONObject(i).toString());
            b.put("banner_url", s.address() + b.getString("banner_url"));
            banners.put(b);
        }
        return new JSONObject().put("status", "1").put("countrySHORT", location.getString("countrySHORT"))
                .put("city", location.getString("city")).put("serverName", s.address())
                .put("contentServerName", s.address()).put("socketServerName", s.address())
                .put("onboarding_banners", banners);
    }

    static String issueOtp(StubServer s, String value) throws Exception {
        String otp = String.format("%06d", RANDOM.nextInt(1000000));
        accounts(s).getJSONObject("otps").put(value, otp);
        return otp;
    }

    static String timestamp() throws Exception {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    static Object registration(StubServer s, StubServer.Request r) throws Exception {
        JSONObject d = r.json.getJSONObject("login_details");
        String mobile = d.optString("mobile_nu").trim();
        if (mobile.isEmpty() || d.optString("name").trim().isEmpty()) {
            return new JSONObject().put("status", "0").put("message", "Please enter your name and mobile number.");
        }
        JSONObject user = findUser(s, mobile);
        if (user != null && user.optBoolean("verified")) {
            return new JSONObject().put("status", "0").put("message", "This Mobile No. already registred with us, Please sign in");
        }
        if (user == null) {
            JSONObject accounts = accounts(s);
            String id = String.valueOf(accounts.getInt("next_user_id"));
            accounts.put("next_user_id", accounts.getInt("next_user_id") + 1);
            user = new JSONObject().put("user_id", id).put("mobile", mobile).put("email", "").put("password", "")
                    .put("gender", "").put("dob", "").put("verified", false).put("devices", new JSONArray())
                    .put("language_code", "01").put("user_photo", "").put("registration_date", java.time.LocalDate.now().toString());
            users(s).put(id, user);
        }
        JSONObject board = board(s, d.optString("board_id"));
        user.put("display_name", d.optString("name").trim()).put("city", d.optString("city"))
                .put("board_id", d.optString("board_id")).put("board_name", board == null ? "" : board.getString("board_name"))
                .put("class_id", d.optString("class_id")).put("class_name", className(s, d.optString("class_id")))
                .put("target_year", d.optString("target_year"));
        if (!d.optString("device_id").isEmpty()) user.getJSONArray("devices").put(d.optString("device_id"));
        issueOtp(s, mobile);
        return new JSONObject().put("status", "1").put("message", "OTP sent to your mobile number")
                .put("user_id", user.getString("user_id")).put("request_timestamp", timestamp());
    }

    /** The user_details block the app parses (SavePrefrenceValues.parseUserData). */
    public static JSONObject userDetails(StubServer s, JSONObject u) throws Exception {
        JSONArray years = new JSONArray();
        String selected = u.optString("target_year");
        int now = java.time.Year.now().getValue();
        for (int y = now; y <= now + 2; y++) {
            years.put(new JSONObject().put("target_year", String.valueOf(y)).put("is_selected", String.valueOf(y).equals(selected) ? "1" : "0"));
        }
        JSONArray prep = new JSONArray();
        if (!u.optString("class_id").isEmpty()) {
            prep.put(new JSONObject().put("course_type_id", u.optString("course_type_id", "4"))
                    .put("board_id", u.optString("board_id")).put("class_id", u.optString("class_id")));
        }
        return new JSONObject().put("user_id", u.getString("user_id")).put("display_name", u.optString("display_name"))
                .put("username", u.optString("mobile")).put("lead_id", "").put("email", u.optString("email"))
                .put("gender", u.optString("gender")).put("dob", u.optString("dob")).put("city", u.optString("city"))
                .put("country", "India").put("county_code", "91").put("postalcode", "").put("mobile", u.optString("mobile"))
                .put("school_name", "").put("address", "").put("user_type", "Student").put("country_id", "101")
                .put("user_city_id", "").put("city_area", "").put("city_area_id", "").put("is_city_updated", 0)
                .put("tle_profileType", u.optString("tle_profileType")).put("is_tleProfile", u.optInt("is_tleProfile")).put("state", "").put("state_id", "")
                .put("boardName", u.optString("board_name")).put("boardId", u.optString("board_id"))
                .put("customBoardId", u.optString("board_id")).put("classId", u.optString("class_id"))
                .put("class_name", u.optString("class_name")).put("target_year", years)
                .put("user_photo", u.optString("user_photo")).put("session_id", u.optString("session_id"))
                .put("is_password_created", u.optString("password").isEmpty() ? "0" : "1")
                .put("child_user_data", new JSONArray()).put("test_prep_details", prep).put("user_preferences", new JSONArray());
    }

    static JSONObject fail(String code, String message) throws Exception {
        return new JSONObject().put("status", "0").put("response_code", code).put("message", message).put("request_timestamp", timestamp());
    }

    static Object forgotPassword(StubServer s, StubServer.Request r) throws Exception {
        JSONObject d = r.json.getJSONObject("forgot_details");
        String value = d.optString("value").trim();
        String type = d.optString("type");
        boolean profile = "profile".equals(d.optString("action_screen"));
        JSONObject user = findUser(s, value);
        JSONObject otps = accounts(s).getJSONObject("otps");
        switch (type) {
            case "info":
                if (user != null) {
                    return new JSONObject().put("status", "1").put("response_code", "5006").put("message", "This mobile number/e-mail is registered.")
                            .put("user_details", userDetails(s, user));
                }
                // a free number: an OTP goes to it, so that it can become a user's new number
                if (!value.contains("@")) issueOtp(s, value);
                return fail("5010", "This mobile number/e-mail is not registered with us. Please sign up.");
            case "send":
                if (profile) {
                    if (user != null) return fail("5002", "This mobile number is already registered.");
                    issueOtp(s, value);
                    return new JSONObject().put("status", "1").put("response_code", "5010").put("message", "OTP sent");
                }
                if (user == null) return fail("5001", "This mobile number/e-mail is not registered with us. Please sign up.");
                issueOtp(s, value);
                return new JSONObject().put("status", "1").put("message", "OTP sent").put("request_timestamp", timestamp())
                        .put("user_details", userDetails(s, user));
            case "verify_otp": {
                if (!otps.has(value) || !otps.getString(value).equals(d.optString("otp_code"))) return fail("5022", "Invalid OTP. Please try again.");
                if (user == null) {
                    otps.remove(value);
                    return new JSONObject().put("status", "1").put("response_code", "5006").put("message", "OTP verified");
                }
                user.put("verified", true).put("session_id", "s" + RANDOM.nextInt(1000000));
                if (!d.optString("device_id").isEmpty()) user.getJSONArray("devices").put(d.optString("device_id"));
                return new JSONObject().put("status", "1").put("message", "OTP verified").put("request_timestamp", timestamp())
                        .put("user_details", userDetails(s, user));
            }
            case "reset_password":
                if (user == null) return fail("5001", "User not found");
                if (!otps.has(value) || !otps.getString(value).equals(d.optString("otp_code"))) return fail("5022", "Invalid OTP. Please try again.");
                if (d.optString("newpwd").length() < 6) return fail("5030", "Password must have 6 characters minimum.");
                user.put("password", d.optString("newpwd"));
                otps.remove(value);
                return new JSONObject().put("status", "1").put("message", "Password reset successfully")
                        .put("user_details", userDetails(s, user));
            default:
                return fail("5000", "Unknown request");
        }
    }

    static Object login(StubServer s, StubServer.Request r) throws Exception {
        JSONObject d = r.json.getJSONObject("login_details");
        JSONObject user = findUser(s, d.optString("email_address"));
        if (user != null && user.optString("password").isEmpty()) {
            return fail("4002", "Mobile number is already registered with us. Please Login via OTP.");
        }
        if (user == null || !user.optString("password").equals(d.optString("password"))) {
            return fail("4001", "Invalid username or password.");
        }
        user.put("session_id", "s" + RANDOM.nextInt(1000000)).put("verified", true);
        if (!d.optString("device_id").isEmpty()) user.getJSONArray("devices").put(d.optString("device_id"));
        JSONObject content = userDetails(s, user).put("school_name", "").put("school_icon", "").put("is_enrolled_from_school", false);
        return new JSONObject().put("status", "1").put("message", "Login successful").put("is_temp_password_active", 0)
                .put("content", content).put("target_year", content.getJSONArray("target_year"));
    }

    static JSONObject pinStatus(String code, String message) throws Exception {
        return new JSONObject().put("status", new JSONObject().put("response_code", code).put("message", message));
    }

    static Object createPin(StubServer s, StubServer.Request r) throws Exception {
        JSONObject d = r.json.getJSONObject("user_details");
        JSONObject user = findUser(s, d.optString("user_id"));
        if (user == null) return pinStatus("6001", "User not found.");
        if (d.optString("password").length() < 6) return pinStatus("6002", "Password must have 6 characters minimum.");
        user.put("password", d.optString("password"));
        if (r.json.optBoolean("is_user_accept_term_and_condition")) user.put("accepted_terms", true);
        return pinStatus("6006", "Password created successfully.");
    }

    static Object changePassword(StubServer s, StubServer.Request r) throws Exception {
        JSONObject d = r.json.getJSONObject("change_pwd_details");
        JSONObject user = findUser(s, d.optString("user_id"));
        if (user == null) return new JSONObject().put("status", "0").put("message", "User not found.");
        if (!user.optString("password").equals(d.optString("oldpwd"))) {
            return new JSONObject().put("status", "0").put("message", "Old password is incorrect.");
        }
        user.put("password", d.optString("newpwd"));
        return new JSONObject().put("status", "1").put("message", "Password changed successfully.");
    }

    /** Which dashboard the user sees: the one the user's board names. */
    static Object dashboardStatus(StubServer s, StubServer.Request r) throws Exception {
        JSONObject user = findUser(s, r.param("user_id"));
        String boardId = r.param("board_id").isEmpty() && user != null ? user.optString("board_id") : r.param("board_id");
        JSONObject board = board(s, boardId);
        if (board == null) return new JSONObject().put("status", "0").put("message", "Unknown board");
        return new JSONObject().put("status", "1").put("show_new_dashboard", board.optString("show_new_dashboard", "0"));
    }

    static Object subjects(StubServer s, StubServer.Request r) throws Exception {
        JSONArray subjects = accounts(s).getJSONObject("subjects").optJSONArray(r.param("parent_id"));
        if (subjects == null) return new JSONObject().put("status", "0").put("message", "No subjects");
        return new JSONObject().put("status", "1").put("content", new JSONArray()
                .put(new JSONObject().put("title", className(s, r.param("parent_id"))).put("id", r.param("parent_id")).put("subjects", subjects)));
    }

    static Object profileUpdate(StubServer s, StubServer.Request r) throws Exception {
        JSONObject info = r.json.optJSONObject("userinfo");
        JSONObject user = info == null ? null : findUser(s, info.optString("user_id"));
        if (user == null) return new JSONObject().put("status", "0").put("message", "User not found.");
        String[][] fields = {{"name", "display_name"}, {"gender", "gender"}, {"email", "email"}, {"dob", "dob"}, {"city", "city"},
                {"target_year", "target_year"}};
        for (String[] f : fields) {
            if (info.has(f[0]) && (f[0].equals("email") || !info.optString(f[0]).isEmpty())) user.put(f[1], info.optString(f[0]));
        }
        if (!info.optString("board_id").isEmpty() && board(s, info.optString("board_id")) != null) {
            user.put("board_id", info.optString("board_id")).put("board_name", board(s, info.optString("board_id")).getString("board_name"));
        }
        if (!info.optString("class_id").isEmpty() && !className(s, info.optString("class_id")).isEmpty()) {
            user.put("class_id", info.optString("class_id")).put("class_name", className(s, info.optString("class_id")));
        }
        JSONArray tests = r.json.optJSONArray("test_details");
        if (tests != null && tests.length() > 0 && !tests.getJSONObject(0).optString("course_type_id").isEmpty()) {
            user.put("course_type_id", tests.getJSONObject(0).optString("course_type_id"));
        }
        if (r.json.has("subject_details")) user.put("subjects", r.json.getJSONArray("subject_details"));
        return new JSONObject().put("status", "1").put("message", "Profile updated successfully.");
    }

    static Object profilePicture(StubServer s, StubServer.Request r) throws Exception {
        JSONObject d = r.json.optJSONObject("user_details");
        JSONObject user = d == null ? null : findUser(s, d.optString("user_id"));
        if (user == null) return new JSONObject().put("status", "0").put("message", "User not found.");
        String url = !d.optString("upload_url").isEmpty() ? d.optString("upload_url")
                : !d.optString("upload_img").isEmpty() ? s.address() + "/images/profile_" + user.getString("user_id") + ".png"
                : s.address() + "/images/avatar_" + d.optString("avtar_id") + ".png";
        user.put("user_photo", url);
        return new JSONObject().put("status", "1").put("message", "Profile picture updated.").put("url", url);
    }

    static Object usernameUpdate(StubServer s, StubServer.Request r) throws Exception {
        JSONObject info = r.json.getJSONObject("userinfo");
        JSONObject user = findUser(s, info.optString("user_id"));
        String mobile = info.optString("user_name").trim();
        if (user == null) return new JSONObject().put("status", "0").put("message", "User not found.");
        JSONObject other = findUser(s, mobile);
        if (mobile.isEmpty() || (other != null && other != user)) return new JSONObject().put("status", "0").put("message", "This mobile number is already registered.");
        user.put("mobile", mobile);
        accounts(s).getJSONObject("otps").remove(mobile);
        return new JSONObject().put("status", "1").put("message", "Mobile number updated successfully.");
    }

    static Object languageUpdate(StubServer s, StubServer.Request r) throws Exception {
        JSONObject info = r.json.getJSONObject("userinfo");
        JSONObject user = findUser(s, info.optString("user_id"));
        String code = r.json.getJSONObject("language_details").optString("language_code");
        if (user == null || !(code.equals("01") || code.equals("02"))) return new JSONObject().put("status", "0").put("message", "Language not updated.");
        user.put("language_code", code);
        return new JSONObject().put("status", "1").put("message", "Language updated successfully.");
    }

    static Object logout(StubServer s, StubServer.Request r) throws Exception {
        JSONObject d = r.json.optJSONObject("details");
        JSONObject user = d == null ? null : findUser(s, d.optString("userid"));
        if (user != null && user.optString("session_id").equals(d.optString("sessionid"))) user.put("session_id", "");
        return new JSONObject().put("status", "1").put("message", "Logged out");
    }
}

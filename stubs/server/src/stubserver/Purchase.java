package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Packages, coupons, vouchers, orders and "my packages" (part 11). State in data("purchase"). Prices are computed here
 * from the package and a valid coupon. An order is never paid by any call of the app: Razorpay, Paytm, EBS and the web
 * page leave it unpaid; only a test's own call to {@link #setPaid} marks it paid (and gives the licence source a
 * subscription). An order whose computed price is 0 (a free package, or a 100% coupon) is complete without payment.
 */
public class Purchase {

    static final String PAYMENT = "/api/v1.0/paymentprocess";

    public static void register(StubServer s) throws Exception {
        s.on("/api/v1.0/allpackagelist", r -> packages(s, r.param("user_id"), r.param("board_id"), r.param("class_id")));
        s.on("/api/v1.0/applyvouchercode", r -> r.param("flag").equals("freevoucher") ? voucher(s, r.param("voucher_code")) : coupon(s, r));
        s.on(PAYMENT, r -> payment(s, r));
        s.on("/api/v1.0/mysubscriptionslist", r -> mySubscriptions(s, r.param("user_id")));
        s.on("/api/v1.0/generatecoupon", r -> offers(s, r.param("category_type_id")));
        s.on("/api/v1.0/getsubjectsbypackage", r -> {
            JSONObject p = pkg(s, r.param("package_id"));
            return new JSONObject().put("status", p == null ? "0" : "1").put("subjects", p == null ? new JSONArray() : p.getJSONArray("subjects"));
        });
    }

    /** A test's own call: the gateway reports the order paid; the user's licence gets a subscription for its days. */
    public static void setPaid(StubServer s, String orderId) throws Exception {
        JSONObject order = order(s, orderId);
        order.put("state", "active").put("paid", true);
        JSONObject p = pkg(s, order.getString("package_id"));
        long days = Long.parseLong(p.optString("days", "30"));
        Licence.setSubscription(s, order.getString("user_id"), new JSONObject().put("package_name", p.getString("name"))
                .put("validity_date_in_ms", System.currentTimeMillis() + days * 86400000L));
    }

    static JSONObject d(StubServer s) throws Exception {
        return s.data("purchase");
    }

    static JSONObject pkg(StubServer s, String id) throws Exception {
        JSONArray cats = d(s).getJSONArray("categories");
        for (int i = 0; i < cats.length(); i++) {
            JSONArray list = cats.getJSONObject(i).getJSONArray("package_detail");
            for (int j = 0; j < list.length(); j++) if (list.getJSONObject(j).getString("id").equals(id)) return list.getJSONObject(j);
        }
        return null;
    }

    static JSONObject order(StubServer s, String id) throws Exception {
        JSONArray orders = d(s).getJSONArray("orders");
        for (int i = 0; i < orders.length(); i++) {
            JSONObject o = orders.getJSONObject(i);
            if (!id.isEmpty() && (o.getString("order_id").equals(id) || o.getString("subscription_id").equals(id))) return o;
        }
        return null;
    }

    static boolean owns(StubServer s, String user, String packageId) throws Exception {
        JSONArray orders = d(s).getJSONArray("orders");
        for (int i = 0; i < orders.length(); i++) {
            JSONObject o = orders.getJSONObject(i);
            if (o.getString("user_id").equals(user) && o.getString("package_id").equals(packageId) && o.getString("state").equals("active")) return true;
        }
        return false;
    }

    /** The categories of the board and class sent, each package marked as bought or not. */
    static Object packages(StubServer s, String user, String board, String cls) throws Exception {
        JSONArray cats = new JSONArray();
        JSONArray seeded = d(s).getJSONArray("categories");
        for (int i = 0; i < seeded.length(); i++) {
            JSONObject cat = new JSONObject(seeded.getJSONObject(i).toString());
            if (!cat.getString("board_id").equals(board) || !cat.getJSONArray("class_ids").toString().contains("\"" + cls + "\"")) continue;
            cats.put(cat);
            JSONArray list = cat.getJSONArray("package_detail");
            for (int j = 0; j < list.length(); j++) {
                JSONObject p = list.getJSONObject(j);
                p.remove("subjects");
                p.put("is_purchased", owns(s, user, p.getString("id")) ? "yes" : "no");
            }
        }
        return new JSONObject().put("status", "1").put("category_detail", cats);
    }

    /** The valid coupon for a code and package, or null. */
    static JSONObject validCoupon(StubServer s, String code, String packageId) throws Exception {
        JSONArray coupons = d(s).getJSONArray("coupons");
        for (int i = 0; i < coupons.length(); i++) {
            JSONObject c = coupons.getJSONObject(i);
            if (c.getString("coupon_code").equalsIgnoreCase(code) && !c.optBoolean("expired")) {
                JSONArray ids = c.getJSONArray("package_ids");
                for (int j = 0; j < ids.length(); j++) if (ids.getString(j).equals(packageId)) return c;
            }
        }
        return null;
    }

    /** Price after the coupon: fixed takes the amount off, otherwise a percentage; never below 0. */
    static int priceAfter(JSONObject p, JSONObject coupon) throws Exception {
        int price = Integer.parseInt(p.getString("price"));
        if (coupon == null) return price;
        int off = coupon.getString("coupon_type").equals("fixed") ? coupon.getInt("coupon_amount") : price * coupon.getInt("coupon_amount") / 100;
        return Math.max(0, price - off);
    }

    static Object coupon(StubServer s, StubServer.Request r) throws Exception {
        JSONObject p = pkg(s, r.param("package_id"));
        JSONObject c = p == null ? null : validCoupon(s, r.param("voucher_code"), p.getString("id"));
        if (c == null) return new JSONObject().put("status", "0").put("message", "Coupon code is not valid");
        return new JSONObject().put("status", "1").put("discounted_amount", String.valueOf(priceAfter(p, c)))
                .put("coupon_id", c.getString("coupon_id")).put("coupon_amount", String.valueOf(c.getInt("coupon_amount")))
                .put("coupon_type", c.getString("coupon_type"));
    }

    static JSONObject findVoucher(StubServer s, String key, String value) throws Exception {
        JSONArray vouchers = d(s).getJSONArray("vouchers");
        for (int i = 0; i < vouchers.length(); i++) if (vouchers.getJSONObject(i).getString(key).equalsIgnoreCase(value)) return vouchers.getJSONObject(i);
        return null;
    }

    static Object voucher(StubServer s, String code) throws Exception {
        JSONObject v = findVoucher(s, "voucher_code", code);
        if (v == null) return new JSONObject().put("status", "0").put("message", "Voucher code is not valid");
        return new JSONObject().put("status", "1").put("Flagtype", v.getString("Flagtype")).put("category_name", v.getString("category_name"))
                .put("category_type_id", v.getString("category_type_id")).put("offer_list", new JSONObject().put("offer", v.getJSONArray("offers")))
                .put("coupon_id", v.getString("coupon_id")).put("coupon_amount", v.getString("coupon_amount"))
                .put("subjects", new JSONObject().put("validity", v.getString("validity")));
    }

    static Object offers(StubServer s, String categoryTypeId) throws Exception {
        JSONArray vouchers = d(s).getJSONArray("vouchers");
        for (int i = 0; i < vouchers.length(); i++) {
            if (vouchers.getJSONObject(i).getString("category_type_id").equals(categoryTypeId)) {
                return new JSONObject().put("status", "1").put("offer", vouchers.getJSONObject(i).getJSONArray("offers"));
            }
        }
        return new JSONObject().put("status", "0").put("offer", new JSONArray());
    }

    static Object payment(StubServer s, StubServer.Request r) throws Exception {
        JSONObject body = r.json;
        String type = body.optString("request_type");
        JSONObject line = body.optJSONArray("package") != null ? body.getJSONArray("package").optJSONObject(0) : null;
        // HDFC/EBS reports the gateway's answer on the order it made: same shape, "Processed" with response_data.
        if (type.isEmpty() && line != null && line.optString("pkg_payment_details").equals("Processed")) type = "response";
        switch (type) {
            case "demobatchactivation":
                return Courses.enrolDemo(s, r);
            case "response": {
                JSONObject o = order(s, body.optString("order_id").isEmpty() ? body.optString("subscription_id") : body.optString("order_id"));
                if (o == null) return new JSONObject().put("status", "failure").put("message", "No such order");
                o.getJSONArray("reports").put(body.optString("response_data", "payment reported by app"));
                // The app's own report proves nothing: only the gateway (a test's setPaid) makes an order paid.
                return new JSONObject().put("status", o.optBoolean("paid") ? "success" : "failure").put("order_id", o.getString("order_id"));
            }
            case "cancel_subscription": {
                JSONObject o = order(s, body.optString("subscription_id"));
                if (o == null || !o.getString("state").equals("active") || !o.optBoolean("recurring")) {
                    return new JSONObject().put("status", "failure").put("message", "No active recurring subscription");
                }
                o.put("recurring", false);
                return new JSONObject().put("status", "success").put("message", "Subscription cancelled");
            }
            case "freevoucher": {
                // The app sends the voucher's coupon_id (its coupon_code slot holds the amount) and the last package picked:
                // a zero-amount order of the voucher's own package (the sent one when it names none), complete at once.
                JSONObject v = findVoucher(s, "coupon_id", body.optString("coupon_id"));
                JSONObject p = v == null || line == null ? null : pkg(s, v.optString("package_id", line.optString("package_id")));
                if (p == null) return new JSONObject().put("status", "0").put("msg_text", "Voucher code is not valid");
                JSONObject o = addOrder(s, line, p, 0, false);
                return new JSONObject().put("status", "1").put("msg_text", v.getJSONArray("offers").getJSONObject(0).getString("offer_description"))
                        .put("order_id", o.getString("order_id"));
            }
            default: {
                JSONObject p = line == null ? null : pkg(s, line.optString("package_id"));
                if (p == null) return new JSONObject().put("status", "failure").put("message", "No such package");
                String code = body.optString("coupon_code");
                JSONObject c = code.isEmpty() ? null : validCoupon(s, code, p.getString("id"));
                int amount = priceAfter(p, c);
                JSONObject o = addOrder(s, line, p, amount, p.getString("payment_mode").equals("multiple"));
                return new JSONObject().put("status", "success").put("order_id", o.getString("order_id"))
                        .put("subscription_id", o.getString("subscription_id")).put("transaction_amount", String.valueOf(amount));
            }
        }
    }

    /** A new order of the package for the line's purchaser; one of amount 0 is complete (active) at once. */
    static JSONObject addOrder(StubServer s, JSONObject line, JSONObject p, int amount, boolean recurring) throws Exception {
        int id = d(s).getInt("next_order");
        d(s).put("next_order", id + 1);
        JSONObject o = new JSONObject().put("order_id", "ORD" + id).put("subscription_id", "sub_" + id)
                .put("user_id", line.optString("purchase_id")).put("package_id", p.getString("id"))
                .put("payment_type", line.optString("pkg_payment_type")).put("amount", amount)
                .put("recurring", recurring).put("paid", false)
                .put("state", amount == 0 ? "active" : "created").put("reports", new JSONArray())
                .put("batch_value", line.optString("batch_value")).put("created_ms", System.currentTimeMillis());
        d(s).getJSONArray("orders").put(o);
        return o;
    }

    static Object mySubscriptions(StubServer s, String user) throws Exception {
        JSONArray out = new JSONArray();
        JSONArray orders = d(s).getJSONArray("orders");
        for (int i = 0; i < orders.length(); i++) {
            JSONObject o = orders.getJSONObject(i);
            if (!o.getString("user_id").equals(user) || !o.getString("state").equals("active")) continue;
            JSONObject p = pkg(s, o.getString("package_id"));
            java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy-MM-dd hh:mm:ss", java.util.Locale.US);
            long created = o.getLong("created_ms");
            String validTill = f.format(new java.util.Date(created + Long.parseLong(p.optString("days", "0")) * 86400000L));
            out.put(new JSONObject().put("subscription_type", o.optBoolean("recurring") ? "recurring" : "validity")
                    .put("subscription_id", o.getString("subscription_id")).put("package_name", p.getString("name"))
                    .put("valid_till", validTill).put("status", "1").put("recurring_status", o.optBoolean("recurring") ? 1 : 0)
                    .put("recurring_subscription_id", o.getString("subscription_id")).put("order_id", o.getString("order_id"))
                    .put("language_name", "English").put("package_image", s.address() + "/images/package_" + p.getString("id") + ".png").put("total_validity_date", p.optString("days"))
                    .put("package_id", p.getString("id")).put("package_price", p.getString("price")).put("paid_amount", String.valueOf(o.getInt("amount")))
                    .put("package_validity", p.optString("days"))
                    .put("package_details", new JSONObject().put("order_date", f.format(new java.util.Date(created))).put("pkg_class", "Class XI")
                            .put("payment_mode", o.getString("payment_type")).put("reference_number", o.getString("order_id"))
                            .put("subject_name", "").put("invoice", "").put("subject_details", p.optJSONArray("subjects") == null ? new JSONArray() : p.getJSONArray("subjects"))));
        }
        return out;
    }
}

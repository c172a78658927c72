/*
 * Holds one offer record as string fields, and can load a list of such records from the server.
 * fetchList posts a JSON request with the given category name and type id. It reads the reply's
 * "offer" array and maps each element onto a new instance through the setters. The instance
 * fetchList is called on is neither read nor changed. Exceptions are caught inside, and the list
 * built up to that point is returned.
 */
package com.Mivinex.neetaiimspreparation.voucher;

import android.content.Context;

import com.Mivinex.neetaiimspreparation.connection.WebUtils;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Model_carousel {

    /**
     * Unlike the other fields, offer_id has no empty-string default, so it is null until set.
     * fetchList sets it on every record it builds, using optString, which gives "" when the key is
     * absent.
     */
    private String offer_id;
    private String offer_type = "";
    private String offer_name = "";
    private String offer_for = "";
    private String access_type = "";
    private String offer_validity = "";
    private String offer_image = "";
    private String offer_description = "";

    public String getOffer_id() {
        return offer_id;
    }

    public void setOffer_id(String offer_id) {
        this.offer_id = offer_id;
    }

    public String getOffer_type() {
        return offer_type;
    }

    public void setOffer_type(String offer_type) {
        this.offer_type = offer_type;
    }

    public String getOffer_name() {
        return offer_name;
    }

    public void setOffer_name(String offer_name) {
        this.offer_name = offer_name;
    }

    public String getOffer_for() {
        return offer_for;
    }

    public void setOffer_for(String offer_for) {
        this.offer_for = offer_for;
    }

    public String getAccess_type() {
        return access_type;
    }

    public void setAccess_type(String access_type) {
        this.access_type = access_type;
    }

    public String getOffer_validity() {
        return offer_validity;
    }

    public void setOffer_validity(String offer_validity) {
        this.offer_validity = offer_validity;
    }

    public String getOffer_image() {
        return offer_image;
    }

    public void setOffer_image(String offer_image) {
        this.offer_image = offer_image;
    }

    public String getOffer_description() {
        return offer_description;
    }

    public void setOffer_description(String offer_description) {
        this.offer_description = offer_description;
    }

    /**
     * Needs a Context only for the domain prefix and the post call. Callers get a list back rather
     * than an exception; it is empty when the request or parsing fails before any record is added.
     */
    public ArrayList<Model_carousel> fetchList(Context context, String category_name,
                                               String category_type_id) {
        ArrayList<Model_carousel> list = new ArrayList<>();

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("flag", "offer");
            jsonObject.put("category_name", category_name);
            jsonObject.put("category_type_id", category_type_id);
            jsonObject.put("offer_for", "ess");
            jsonObject.put("apikey", "apikey");
            System.out.println("object" + jsonObject);

            String serverResult = WebUtils.getPostResponse(context, jsonObject, PPUConstants.Fetch_Prefixdomainname(context) + "api/v1.0/generatecoupon",

                    "Forgot password module", "Forgot pass page");
            System.out.println("server_result" + serverResult);

            // If the reply is not a JSON object this throws, and the catch returns the list as it
            // stands, which is still empty at this point.
            JSONObject jsonObject1 = new JSONObject(serverResult);
            JSONArray jsonArray = jsonObject1.optJSONArray("offer");

            // A missing or empty "offer" array leaves the list empty. For a reply
            // {"offer":[{"offer_id":"5","offer_name":"X"}]} one record results, with offer_id "5",
            // offer_name "X" and every other field "", because optString returns "" for absent
            // keys.
            if (jsonArray != null && jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    // optJSONObject returns null for an element that is not an object. The setter
                    // call below then throws, and only the records added before that element are
                    // returned.
                    JSONObject jsonObject2 = jsonArray.optJSONObject(i);

                    Model_carousel model_carousel = new Model_carousel();

                    model_carousel.setOffer_id(jsonObject2.optString("offer_id"));
                    model_carousel.setOffer_name(jsonObject2.optString("offer_name"));
                    model_carousel.setOffer_type(jsonObject2.optString("offer_type"));
                    model_carousel.setOffer_for(jsonObject2.optString("offer_for"));
                    model_carousel.setAccess_type(jsonObject2.optString("access_type"));
                    model_carousel.setOffer_validity(jsonObject2.optString("offer_validity"));
                    model_carousel.setOffer_description(jsonObject2.optString("offer_description"));
                    model_carousel.setOffer_image(jsonObject2.optString("offer_image"));

                    list.add(model_carousel);
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return list;
    }
}

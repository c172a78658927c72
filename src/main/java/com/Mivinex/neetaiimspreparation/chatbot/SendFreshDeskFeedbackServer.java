/*
 * Submits a user's support query from the chatbot to the app's backend as a logged
 * connect_with_mentor event, off the main thread. The constructor stores the form fields. When an
 * image path is given, it also reads the image and compresses it into a Base64 string on the
 * calling thread. doInBackground nests the query fields and a custom_fields object inside
 * reports_data, wraps them with the user id, app and platform codes, an MD5 checksum and the
 * image, and posts the JSON. onPreExecute shows a loader; onPostExecute hides it and calls the
 * listener with 1 only when the response status is "1".
 */
package com.Mivinex.neetaiimspreparation.chatbot;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Base64;
import android.util.Log;

import com.Mivinex.neetaiimspreparation.chatbot.Interface.FreshDeskLinstener;
import com.Mivinex.neetaiimspreparation.connection.WebUtils;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.utility.UtilCommon;

import java.io.ByteArrayOutputStream;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The String result is the raw response body, passed from doInBackground to onPostExecute.
 */
public class SendFreshDeskFeedbackServer extends AsyncTask<Void, Void, String> {

    Dialog dialog;
    Dialog progress;
    private SharedPrefrences sharedPrefrences;
    private Context context;
    private String base64;
    private String description_user_query = "";
    private String subject = "";
    private String emai = "";
    private String Phone = "";
    private String subject_name = "";
    private String subject_id = "";
    private String board_name = "";
    private String board_id = "";
    private String chapter_name = "";
    private String chapter_id = "";
    private String product_id = "";
    private String source = "";
    private String tags = "";
    private String responseData = "";
    private String userId = "";
    private String image_path = "";
    private String classId = "";
    private FreshDeskLinstener freshDeskLinstener;
    boolean isSubjectLoaded = true;
    boolean isLoaderShow=false;


    public SendFreshDeskFeedbackServer(Context context, String userId, String description_user_query, String subject,
                                       String emai, String phone, String subject_name, String subject_id,
                                       String board_name, String board_id, String chapter_name, String chapter_id,
                                       String image_path, String classId, FreshDeskLinstener freshDeskLinstener) {
        this.context = context;
        this.userId = userId;
        this.description_user_query = description_user_query;
        this.description_user_query = description_user_query;
        this.subject = subject;
        this.classId = classId;
        this.emai = emai;
        this.Phone = phone;
        this.subject_name = subject_name;
        this.subject_id = subject_id;
        this.board_name = board_name;
        this.board_id = board_id;
        this.chapter_name = chapter_name;
        this.chapter_id = chapter_id;
        this.image_path = image_path;
        this.freshDeskLinstener = freshDeskLinstener;
        // A null or empty path leaves base64 as an empty string, so the request always carries the
        // image_data_base_64 key.
        if (image_path != null && !image_path.equals("")) {
            // Decoding and encoding run here in the constructor, that is on the thread that
            // creates the task, before execute is called.
            base64 = BitMapToString(BitmapFactory.decodeFile(image_path));
        } else {
            base64 = "";
        }

    }

    /**
     * The image is encoded as PNG, which is lossless, so the quality value 80 has no effect.
     * Base64.DEFAULT inserts line breaks into the output.
     */
    private String convert_bitmap_to_base64(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 80, byteArrayOutputStream);
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        String encodedImage = Base64.encodeToString(byteArray, Base64.DEFAULT);
        return encodedImage;
    }

    public String BitMapToString(Bitmap bitmap) {
        String encodedImage = null;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // JPEG at quality 30 keeps the upload small. NO_WRAP keeps the Base64 on one line, so it
        // fits into a single JSON string.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 30, baos);
        byte[] b = baos.toByteArray();

        try {
            System.gc();
            encodedImage = Base64.encodeToString(b, Base64.NO_WRAP);
        } catch (Exception ex) {
            ex.printStackTrace();
        } catch (OutOfMemoryError e) {
            baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos);
            b = baos.toByteArray();
            encodedImage = Base64.encodeToString(b, Base64.NO_WRAP);
            Log.e("EWN", "Out of memory error catched");
        }
        return encodedImage;
    }


    @Override
    protected String doInBackground(Void... params) {
        try {
            // Only the description gets a default. JSONObject.put removes the key when given a
            // null value, so any other null field is simply absent from the payload.
            if (description_user_query == null)
                description_user_query = "";


            JSONObject reports_data_jsonObject = new JSONObject();
            reports_data_jsonObject.put("description_user_query", description_user_query);
            reports_data_jsonObject.put("subject", subject);
            reports_data_jsonObject.put("email", emai);
            // priority and status are fixed string codes sent with every request.
            reports_data_jsonObject.put("priority", "1");
            reports_data_jsonObject.put("status", "2");
            reports_data_jsonObject.put("Phone", Phone);

            JSONObject custom_fields_jsonObject = new JSONObject();
            custom_fields_jsonObject.put("subject_name", subject_name);
            custom_fields_jsonObject.put("subject_id", subject_id);
            custom_fields_jsonObject.put("board_name", board_name);
            custom_fields_jsonObject.put("board_id", board_id);
            custom_fields_jsonObject.put("chapter_name", chapter_name);
            custom_fields_jsonObject.put("chapter_id", chapter_id);
            custom_fields_jsonObject.put("class_id", classId);
            reports_data_jsonObject.put("custom_fields", custom_fields_jsonObject);
            reports_data_jsonObject.put("product_id", "");
            reports_data_jsonObject.put("source", Phone);
            reports_data_jsonObject.put("tags", "");


            // The checksum is the MD5 of the user id, API key name and salt joined by colons; for
            // example, user 42 gives md5 of "42:<key>:<salt>". It is tied to the user_id field
            // below, so both must come from the same userId.
            String checksumData = userId + ":" + PPUConstants.API_KEY_NAME + ":" + PPUConstants.SALT_NAME;
            String checksum = WebUtils.md5(checksumData);

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("user_id", userId);
            jsonObject.put("app_type", PPUConstants.IIT_APP_BASE_CODE);
            jsonObject.put("platform_type", PPUConstants.DEVICE_TYPE);
            jsonObject.put("log_type", "connect_with_mentor");
            jsonObject.put("checksum", checksum);
            jsonObject.put("apikey", PPUConstants.API_KEY_NAME);
            jsonObject.put("reports_data", reports_data_jsonObject);


            jsonObject.put("image_data_base_64", base64);

            Log.e("Em", "::::::::::::::Json Data 1::::::::::" + jsonObject);

            // The endpoint is the domain looked up through the context, without its version part,
            // followed by a fixed versioned path.
            String webServiceUrl = PPUConstants.Fetch_domain_WithoutVersion(context) + "/api/v1.0/userlogstatus";

            // If a JSONException is thrown before this assignment, responseData keeps its initial
            // empty string, and that empty string reaches onPostExecute.
            responseData = WebUtils.getPostResponce(jsonObject.toString(), webServiceUrl);
            Log.e("Em", "::::::::::::MasteryModel Data:::::::::::44444444444444" + responseData);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return responseData;
    }

    @Override
    protected void onPreExecute() {
        // The loader is created on the UI thread before doInBackground starts. It is kept in a
        // field so onPostExecute can dismiss the same instance.
        dialog = UtilCommon.showProgressLoader(context);
        super.onPreExecute();
    }

    @Override
    protected void onPostExecute(String responseData) {
        super.onPostExecute(responseData);
        try {
            // The loader is hidden before parsing, so it closes even when the response cannot be
            // parsed.
            UtilCommon.hideProgressLoader(dialog);
            // An empty or non-JSON response, or one without a status key, throws here and is
            // caught below, so the listener is not called.
            JSONObject jsonObject = new JSONObject(responseData);
            String status = jsonObject.getString("status");
            // Only status "1" triggers the callback. Any other value leaves the listener uncalled,
            // and there is no failure callback.
            if (status.equals("1")) {
                freshDeskLinstener.onFinishData(1);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

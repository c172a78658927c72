/*
 * Static helpers for the app's network and test-paper code. Several methods POST a JSON body,
 * either through HttpURLConnection or through the Apache DefaultHttpClient, and return the reply
 * text; another uploads files plus four form fields as multipart and parses the reply as JSON. Two
 * methods produce MD5 hex digests. The mock-test method turns a paper JSON string into the
 * IItJeeAdvanceModel tree, and the feature-gate check compares scores held in
 * PPUConstants.webGateModelHashMap. The timeout dialog shares the PPUConstants timeout and timer
 * flags and holds its one dialog in a static field. The network calls run synchronously on the
 * calling thread and report failure through empty or null results rather than exceptions.
 */
package com.Mivinex.neetaiimspreparation.connection;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.Mivinex.neetaiimspreparation.ConvertTimeZone;
import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.customView.CustomPieChart.Utils;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.mocktestpaperiitadvance.model.Data;
import com.Mivinex.neetaiimspreparation.mocktestpaperiitadvance.model.IItJeeAdvanceModel;
import com.Mivinex.neetaiimspreparation.mocktestpaperiitadvance.model.Option;
import com.Mivinex.neetaiimspreparation.mocktestpaperiitadvance.model.OptionData;
import com.Mivinex.neetaiimspreparation.mocktestpaperiitadvance.model.PaperJson;
import com.Mivinex.neetaiimspreparation.mocktestpaperiitadvance.model.PaperLanguage;
import com.Mivinex.neetaiimspreparation.mocktestpaperiitadvance.model.QuestionData;
import com.Mivinex.neetaiimspreparation.mocktestpaperiitadvance.model.Questioncategory;
import com.Mivinex.neetaiimspreparation.mocktestpaperiitadvance.model.SubCategoryDetail;
import com.Mivinex.neetaiimspreparation.tasks.WebGateModel;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.apache.commons.io.IOUtils;
import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.InputStreamBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no instance state; every member is static, and the only mutable field is the dialog
 * reference used by Dailog_timeout.
 */
public class WebUtils {

    /**
     * this method is used to get the string from a url(only if it is post method)
     *
     * @param postParams -String (parameters that are needed to be passed into
     *                   the post server side)
     * @param POSTURL    -String(the url that is used to post the parameters)
     * @return the string that is fetched after executing a server side post
     * request
     */

    public static String getPostResponce(String postParams, String POSTURL) {
        // Each line read is appended with a '\n', so unlike convertInputStreamToString this keeps
        // the reply's line breaks. If an IOException occurs, whatever was read so far is returned,
        // which is "" when the failure comes before any reading.
        StringBuilder response = new StringBuilder();
        HttpURLConnection httpURLConnection = null;
        StaticUtilCommon.printLoge("SERVER_URL","Post_url "+POSTURL);
        StaticUtilCommon.printLoge("SERVER_URL","Post_object "+postParams);
        InputStream in = null;
        BufferedReader rd = null;
        try {
            URL url = new URL(POSTURL);
            httpURLConnection = (HttpURLConnection) url.openConnection();
            // setDoOutput(true) is required before getOutputStream can be used to send the JSON
            // body.
            httpURLConnection.setRequestMethod("POST");
            httpURLConnection.addRequestProperty("Content-Type",
                    "application/json");
            httpURLConnection.addRequestProperty("Accept", "application/json");
            httpURLConnection.setDoOutput(true);
            httpURLConnection.setDoInput(true);
            httpURLConnection.setUseCaches(false);
            httpURLConnection.connect();
            BufferedWriter writer = null;
            // The body is encoded explicitly as UTF-8, matching the declared application/json
            // content type.
            writer = new BufferedWriter(
                    new OutputStreamWriter(httpURLConnection.getOutputStream(), StandardCharsets.UTF_8));
            writer.write(postParams);
            writer.flush();
            // The writer is closed before getInputStream so the whole request body is sent before
            // the reply is read.
            writer.close();
            in = httpURLConnection.getInputStream();
            // The reply is decoded with the platform default charset, because no charset is passed
            // to the reader.
            rd = new BufferedReader(new InputStreamReader(in));
            String line;
            while ((line = rd.readLine()) != null) {
                response.append(line);
                response.append('\n');
            }
        } catch (IOException e) {
            e.printStackTrace();

        } finally {
            try {
                // The streams are closed and the connection disconnected only when a reader was
                // created, that is, only after a response stream was obtained.
                if (rd != null) {
                    rd.close();
                    if (in != null) {
                        in.close();
                    }
                    httpURLConnection.disconnect();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        StaticUtilCommon.printLoge("SERVER_URL","Post response "+response.toString());
        return response.toString();
    }

    /**
     * Does the same JSON POST as the overloads below, but through DefaultHttpClient, and adds a
     * SessionId header read from preferences. Returns the body with its lines joined and no
     * separators, "Did not work!" when the entity has no content stream, and "" on a protocol or
     * IO failure.
     */
    public static String getPostResponce_dup(Context mContext, JSONObject requestJson,
                                             String posturl) {
        String result = "";
        Log.e("EM", "WebUtil utl " + posturl);
        Log.e("EM", "WebUtil request " + requestJson);
        DefaultHttpClient httpClient = new DefaultHttpClient();
        HttpPost httppostreq = new HttpPost(posturl);
        httppostreq.setHeader("Content-type", "application/json");
        httppostreq.setHeader("Accept", "application/json");
        SharedPreferences sharedPreferences = SharedPrefrences
                .getPreferences(mContext);
        Log.e("EM", "Session Enable " + PPUConstants.SESSION_ENABLED);
        // The SessionId header is sent only when PPUConstants.SESSION_ENABLED is on and a stored
        // id exists; the default "" for a missing key leaves the header off.
        if (PPUConstants.SESSION_ENABLED) {
            String uniqueID = sharedPreferences.getString(
                    PPUConstants.SESSION_ID, "");
            if (uniqueID != null && !uniqueID.isEmpty()) {
                httppostreq.setHeader("SessionId", uniqueID);

            }
        }
        try {
            // StringEntity(String) encodes with the entity's default charset, not the explicit
            // UTF-8 used by the HttpURLConnection variant above.
            httppostreq.setEntity(new StringEntity(requestJson.toString()));
            HttpResponse resp;
            resp = httpClient.execute(httppostreq);
            // The status line is never inspected, so the body of an error reply is returned just
            // like a successful one.
            if (resp != null) {
                InputStream in = resp.getEntity().getContent();
                if (in != null) {
                    result = convertInputStreamToString(in);
                } else
                    result = "Did not work!";
            }
        } catch (ClientProtocolException e) {
            e.printStackTrace();

        } catch (IOException e) {
            e.printStackTrace();
        }
        // The request headers are logged after execution whatever the outcome, including when the
        // call failed.
        Header[] heads = httppostreq.getAllHeaders();
        if (heads != null && heads.length > 0) {
            for (Header head : heads) {
                // the session id is not written to the log
                String value = "SessionId".equals(head.getName()) ? "***" : head.getValue();
                Log.e("EM", "Header Name " + head.getName() + " Header Value "
                        + value);
            }
        }
        Log.e("EM", "WebUtil result " + result);
        return result;
    }

    /**
     * Logs the input, then returns its MD5 digest as 32 lowercase hex characters, or "" when the
     * MD5 algorithm is unavailable.
     */
    public static String getMD5EncryptedString(String encKey) {
        Log.d("DEBUG_CHECKSUM",encKey);
        MessageDigest mdEnc = null;
        try {
            mdEnc = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e1) {
            e1.printStackTrace();
        }
        if (mdEnc == null) {
            return "";
        }
        // The byte count passed is encKey.length(), the number of chars; for ASCII input this
        // equals the number of bytes from getBytes().
        mdEnc.update(encKey.getBytes(), 0, encKey.length());
        // Signum 1 makes BigInteger read the digest as positive, so no minus sign appears, but
        // leading zero nibbles are dropped from toString(16).
        String md5 = new BigInteger(1, mdEnc.digest()).toString(16);
        // Restores the dropped zeros: a digest starting with byte 0x0a gives a 31-character
        // string, and one "0" is prepended to reach 32.
        while (md5.length() < 32) {
            md5 = "0" + md5;
        }
        return md5;

    }

    /**
     * Builds the same 32-character lowercase hex MD5 digest byte by byte; for ASCII input its
     * result equals that of getMD5EncryptedString. Returns "" when MD5 is unavailable.
     */
    public static final String md5(final String toEncrypt) {
        try {

            final MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(toEncrypt.getBytes());

            final byte[] bytes = digest.digest();
            final StringBuilder sb = new StringBuilder();
            for (int i = 0; i < bytes.length; i++) {

                // Masking with 0xFF stops sign extension: byte -1 becomes 255, giving "ff" instead
                // of "ffffffff".
                String s = Integer.toHexString(bytes[i] & 0xFF);
                // Pads single-digit values, so byte 0x05 yields "5", which becomes "05" and keeps
                // every byte at exactly two characters.
                while (s.length() < 2)
                    s = "0" + s;

                sb.append(s);
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();

        }
        return "";

    }

    /**
     * Replaced on every call to Dailog_timeout; the key listener reaches the current dialog
     * through this field rather than through its own parameter.
     */
    private static Dialog dialog;

    /**
     * Shows a modal timeout dialog. It sets is_timeout_dialog_show to true while the dialog is
     * shown, and both buttons reset it and is_timertask_initialized to false. The context must be
     * an Activity for the finish calls; otherwise the catch swallows the ClassCastException after
     * the dialog has already been dismissed and the flags reset.
     */
    public static void Dailog_timeout(final Context context) {
        PPUConstants.is_timeout_dialog_show = true;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (dialog.getWindow() != null) {
            // A ColorDrawable of 0 is fully transparent, so only the layout's own background is
            // visible around the content.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
        dialog.setContentView(R.layout.timeout_dialog_layout);
        // Touches outside the dialog do not cancel it; back-key handling is set up further down.
        dialog.setCanceledOnTouchOutside(false);
        TextView txtRetry = (TextView) dialog.findViewById(R.id.btn_retry);
        TextView txtCreate = (TextView) dialog.findViewById(R.id.txtcreate);
        TextView txtOk = (TextView) dialog.findViewById(R.id.txt_ok);
        // txtcreate is optional in the layout; when present it receives the internet message text.
        if (txtCreate != null) {
            txtCreate.setText(context.getString(R.string.internet_text));
        }
        // Retry closes the current activity and then starts the package's launch intent,
        // restarting the app from its entry screen.
        txtRetry.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {

                    dialog.dismiss();
                    PPUConstants.is_timertask_initialized = false;
                    PPUConstants.is_timeout_dialog_show = false;
                    ((Activity) context).finish();
                    Intent mStartActivity = context.getPackageManager()
                            .getLaunchIntentForPackage(context.getPackageName());


                    context.startActivity(mStartActivity);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // OK does the same dismissal and flag reset as retry but only finishes the activity,
        // without relaunching anything.
        txtOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    dialog.dismiss();
                    PPUConstants.is_timertask_initialized = false;
                    PPUConstants.is_timeout_dialog_show = false;
                    ((Activity) context).finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // The listener runs before the dialog's own back handling. Turning cancelable off on the
        // key-down, then returning false, lets the event continue with cancel disabled, so back
        // never closes the dialog.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode,
                                 KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    WebUtils.dialog.setCancelable(false);
                }
                return false;
            }
        });
        dialog.show();
    }

    /**
     * Uploads each file path as a binary part and adds four text fields, then parses the reply as
     * a JSONObject. Returns null when reading a file, the request or the JSON parsing fails.
     * nameValuePairs must hold at least four entries, in the order homework_id, user_id, content,
     * token; fewer throws ArrayIndexOutOfBoundsException, which is not caught here.
     */
    public static JSONObject postHomeworkReply(String posturl,
                                               ArrayList<String> imagesPaths, String nameValuePairs[]) {
        String result = "";
        JSONObject jsonObject = null;
        try {
            MultipartEntity mpEntity = new MultipartEntity();
            if (imagesPaths != null && imagesPaths.size() > 0) {
                for (int i = 0; i < imagesPaths.size(); i++) {
                    String _filePost = imagesPaths.get(i);
                    // The part's file name comes from Utils.createFileName using the path and its
                    // index in the list.
                    String fileName = Utils.createFileName(_filePost, i);
                    File file = new File(imagesPaths.get(i));
                    // The whole file is read into memory, and the part streams from that byte
                    // array rather than from the file itself.
                    byte[] iByte = IOUtils
                            .toByteArray(new FileInputStream(file));
                    InputStreamBody isb = new InputStreamBody(
                            new ByteArrayInputStream(iByte), fileName);
                    // Parts are named by position, so three images become parts "0", "1" and "2".
                    mpEntity.addPart(i + "", isb);
                }
            }
            // The text fields are added after the file parts, so they follow the images in the
            // multipart body.
            HttpClient httpclient = new DefaultHttpClient();
            HttpPost httppost = new HttpPost(posturl);
            mpEntity.addPart("homework_id", new StringBody(nameValuePairs[0]));
            mpEntity.addPart("user_id", new StringBody(nameValuePairs[1]));
            mpEntity.addPart("content", new StringBody(nameValuePairs[2]));
            mpEntity.addPart("token", new StringBody(nameValuePairs[3]));
            httppost.setEntity(mpEntity);
            HttpResponse response = httpclient.execute(httppost);
            InputStream is = response.getEntity().getContent();
            // The reply is decoded as ISO-8859-1, one char per byte, through an 8-char buffer;
            // each line gets a trailing newline.
            BufferedReader reader = new BufferedReader(new InputStreamReader(
                    is, StandardCharsets.ISO_8859_1), 8);
            StringBuilder sb = new StringBuilder();
            String line = null;
            while ((line = reader.readLine()) != null) {
                sb.append(line).append("\n");
            }
            reader.close();
            is.close();
            result = sb.toString();

            // A reply that is not a JSON object, such as an HTML error page, throws JSONException
            // here and the method returns null.
            jsonObject = new JSONObject(result);

        } catch (IOException e) {
            e.printStackTrace();

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Parses a paper JSON string into an IItJeeAdvanceModel whose PaperJson carries metadata,
     * languages, categories, questions with options, and the first question index of each
     * category. It returns null only when data itself is not a JSON object, since every later read
     * uses opt* lookups that do not throw JSONException. It expects a paperJson object, an
     * optionData object for every question, and numeric parentQuestionFlag, questionSubjectId and
     * questionChapterId strings; a missing or non-numeric value makes Long.parseLong throw
     * NumberFormatException, which escapes this method.
     */
    public static IItJeeAdvanceModel getMockTestIITJEEAdvance(String data) {
        IItJeeAdvanceModel ITJEEAdvanceModel = null;
        List<Data> dataList = new ArrayList<Data>();

        // Maps each questionCategoryId to the index of its first question in dataList, kept in
        // insertion order.
        HashMap<String, Integer> questionCategoryMap = new LinkedHashMap<String, Integer>();

        // Maps categoryId to categoryName in the order of the questioncategories array.
        HashMap<String, String> category_map = new LinkedHashMap<String, String>();

        ArrayList<Questioncategory> questioncategories = new ArrayList<Questioncategory>();
        ArrayList<PaperLanguage> paperLanguagesList = new ArrayList<PaperLanguage>();


        try {
            JSONObject json = new JSONObject(data);
            ITJEEAdvanceModel = new IItJeeAdvanceModel();
            ITJEEAdvanceModel.setAssignAutoId(json.optString("assign_auto_id"));
            // When IS_JEE_UAE is set, the server time is passed through
            // ConvertTimeZone.changeTimeZone first; otherwise the raw string is stored.
            if (json.has("currentTime"))
            {
                if(PPUConstants.IS_JEE_UAE){
                    ITJEEAdvanceModel.setCurrentTime(ConvertTimeZone.changeTimeZone(json.optString("currentTime")));
                }else{
                    ITJEEAdvanceModel.setCurrentTime(json.optString("currentTime"));
                }

            }
            if (json.has("paper_id")) {
                ITJEEAdvanceModel.setPaperId(json.optString("paper_id"));
            }


            JSONObject innerResponse = json.optJSONObject("paperJson");
            PaperJson paperJson = new PaperJson();
            if (innerResponse != null) {
                paperJson.setUser(innerResponse.optString("user"));
            }

            paperJson.setServices(innerResponse.optString("services"));
            paperJson.setTimeDuration(innerResponse.optString("timeDuration"));
            paperJson.setTitle(innerResponse.optString("title"));
            paperJson.setEndtest(innerResponse.optString("endtest"));
            paperJson.setReset(innerResponse.optString("reset"));
            paperJson.setReview(innerResponse.optString("review"));
            paperJson.setTimeout(innerResponse.optString("timeout"));
            paperJson.setRightAnswer(innerResponse.optString("rightAnswer"));
            paperJson.setTimeTaken(innerResponse.optString("timeTaken"));
            paperJson.setTimeRemaining(innerResponse
                    .optString("timeRemaining"));
            paperJson.setMaxMarks(innerResponse.optString("maxMarks"));
            paperJson.setShowReport(innerResponse.optString("showReport"));
            // Falls back to the top-level paper_id when jeePaperId is missing or empty.
            if (innerResponse.has("jeePaperId")
                    && innerResponse.optString("jeePaperId").length() > 0) {
                paperJson.setJeePaperId(innerResponse.optString("jeePaperId"));
            } else {
                paperJson.setJeePaperId(json.optString("paper_id"));
            }
            paperJson.setNegativeMarking(innerResponse
                    .optString("negativeMarking"));
            paperJson.setBoardCourse(innerResponse.optString("boardCourse"));
            paperJson.setIsSubSection(innerResponse.optString("isSubSection"));
            paperJson.setPaperService(innerResponse.optString("paperService"));
            paperJson.setPaperSet(innerResponse.optString("paperSet"));
            paperJson.setPaperYear(innerResponse.optString("paperYear"));
            paperJson.setInstruction1(innerResponse.optString("instruction1"));


            if(innerResponse.has("isAdaptiveTest"))
            {
                paperJson.setIsAdaptiveTest(innerResponse.optString("isAdaptiveTest"));
            }

            // A missing total_question is stored as 0 rather than left unset.
            if(innerResponse.has("total_question"))
                paperJson.setTotal_question(innerResponse.optInt("total_question"));
            else
                paperJson.setTotal_question(0);


            JSONArray paperLanguageArray;
            // The language list built here is attached to paperJson only inside the
            // questioncategories branch below, so a paper without questioncategories keeps no
            // language list.
            if (innerResponse.optJSONArray("paperLanguage") != null) {
                paperLanguageArray = innerResponse.optJSONArray("paperLanguage");
                for (int x = 0; x < paperLanguageArray.length(); x++) {
                    PaperLanguage paperLanguage = new PaperLanguage();

                    JSONObject paperLanguageJson = paperLanguageArray.optJSONObject(x);
                    paperLanguage.setLanguageId(paperLanguageJson.optLong("language_id"));
                    paperLanguage.setLanguageName(paperLanguageJson.optString("language_name"));
                    paperLanguagesList.add(paperLanguage);

                }

            }

            if (innerResponse.optJSONArray("questioncategories") != null) {

                JSONArray questioncategoriesarray = innerResponse
                        .optJSONArray("questioncategories");
                for (int w = 0; w < questioncategoriesarray.length(); w++) {

                    JSONObject act_obj = questioncategoriesarray.optJSONObject(w);
                    // A repeated categoryId overwrites the name in category_map, while the list
                    // below still receives one Questioncategory per array entry.
                    category_map.put(act_obj.optString("categoryId"), act_obj.optString("categoryName"));

                    Questioncategory questioncategory = new Questioncategory();
                    questioncategory
                            .setCategoryId(act_obj.optString("categoryId"));
                    questioncategory.setCategoryName(act_obj
                            .optString("categoryName"));
                    questioncategory.setCategoryInstruction(act_obj
                            .optString("categoryInstruction"));
                    if (act_obj.optJSONObject("multiLingualCategoryName") != null) {
                        questioncategory.setMultiLingualCategoryName(act_obj.optJSONObject("multiLingualCategoryName"));
                    }
                    if (act_obj.optJSONObject("multiLingualCategoryInstruction") != null) {
                        questioncategory.setMultiLingualCategoryInstruction(act_obj.optJSONObject("multiLingualCategoryInstruction"));
                    }


                    ArrayList<SubCategoryDetail> subCatogoryDetails = new ArrayList<SubCategoryDetail>();

                    JSONArray subCatgeoryDetailArray = act_obj.optJSONArray("subCategoryDetail");

                    // Without a subCategoryDetail array, the category's sub-category list is left
                    // at whatever default the model holds.
                    if (subCatgeoryDetailArray != null) {
                        for (int y = 0; y < subCatgeoryDetailArray.length(); y++) {
                            JSONObject subCategory_detail_obj = subCatgeoryDetailArray.optJSONObject(y);
                            SubCategoryDetail subCategoryDetail = new SubCategoryDetail();
                            subCategoryDetail.setSubCategoryId(subCategory_detail_obj.optString("subCategoryId"));
                            subCategoryDetail.setSubCategoryName(subCategory_detail_obj.optString("subCategoryName"));
                            subCategoryDetail.setSubCategoryInstruction(subCategory_detail_obj.optString("subCategoryInstruction"));
                            subCatogoryDetails.add(subCategoryDetail);
                        }

                        questioncategory.setSubCategoryDetail(subCatogoryDetails);
                    }


                    questioncategories.add(questioncategory);
                }

                paperJson.setPaperLanguage(paperLanguagesList);
                paperJson.setQuestioncategories(questioncategories);
                paperJson.setQuestionCategoryList(category_map);
            }

            if (innerResponse.optJSONArray("data") != null) {

                JSONArray data_array = innerResponse.optJSONArray("data");

                // The loop index q is the position of the question in dataList, and
                // questionCategoryMap records it.
                for (int q = 0; q < data_array.length(); q++) {
                    Data data_obj = new Data();
                    JSONObject act_obj = data_array.optJSONObject(q);
                    JSONObject questionDataobj = act_obj
                            .optJSONObject("questionData");
                    QuestionData questionData = new QuestionData();
                    // The flag is parsed from its string form; the value 1 marks a question tied
                    // to a parent item, and only then are the parent fields copied.
                    questionData.setParentQuestionFlag(Long.parseLong(questionDataobj.optString("parentQuestionFlag")));
                    if(Long.parseLong(questionDataobj.optString("parentQuestionFlag")) == 1) {
                        questionData.setParentQuestionId(questionDataobj.optString("parentQuestionId"));
                        questionData.setParentQuestionType(questionDataobj.optString("parentQuestionType"));
                        questionData.setParentQuestionTypeId(questionDataobj.optLong("parentQuestionTypeId"));
                        questionData.setParentQuestionMarks(questionDataobj.optString("parentQuestionMarks"));
                        questionData.setService(questionDataobj.optString("service"));
                        questionData.setParentQuestion1(questionDataobj.optString("parentQuestion1"));
                        questionData.setParentQuestionInstruction1(questionDataobj.optString("parentQuestionInstruction1"));
                        questionData.setParentExplanatation1(questionDataobj.optString("parentExplanatation1"));
                        questionData.setParentQuestion2(questionDataobj.optString("parentQuestion2"));
                        questionData.setParentQuestionInstruction2(questionDataobj.optString("parentQuestionInstruction2"));
                        questionData.setParentExplanatation2(questionDataobj.optString("parentExplanatation2"));
                    }

                    questionData.setQuestionId(questionDataobj
                            .optString("questionId"));
                    questionData.setQuestionType(questionDataobj
                            .optString("questionType"));
                    questionData.setQuestionTypeId(questionDataobj
                            .optString("questionTypeId"));
                    questionData.setQuestionMarks(questionDataobj
                            .optString("questionMarks"));
                    questionData.setNegativeMarks(questionDataobj
                            .optString("negativeMarks"));
                    questionData.setPartialMarks(questionDataobj
                            .optLong("partialMarks"));
                    questionData.setQuestionCategoryId(questionDataobj
                            .optString("questionCategoryId"));
                    questionData.setQuestionCategoryName(questionDataobj
                            .optString("questionCategoryName"));

                    // A missing questionSubCategoryId is stored as "" explicitly.
                    if (questionDataobj.has("questionSubCategoryId")) {

                        questionData.setQuestionSubCategoryId(questionDataobj.optString("questionSubCategoryId"));
                    } else {
                        questionData.setQuestionSubCategoryId("");
                    }

                    questionData.setQuestionSubCategoryName(questionDataobj
                            .optString("questionSubCategoryName"));
                    questionData.setDifficultyMasterId(questionDataobj
                            .optString("difficultyMasterId"));
                    questionData.setQuestionServiceId(questionDataobj
                            .optString("questionServiceId"));
                    questionData.setQuestionTemplateId(questionDataobj
                            .optString("questionTemplateId"));
                    questionData.setQuestion1(questionDataobj
                            .optString("question1"));

                    if (questionDataobj.has("question2")) {

                        questionData.setQuestion2(questionDataobj.optString("question2"));
                    }
                    questionData.setQuestionInstruction1(questionDataobj.optString("questionInstruction1"));
                    questionData.setQuestionInstruction2(questionDataobj.optString("questionInstruction2"));
                    questionData.setExplanatation1(questionDataobj.optString("explanatation1"));
                    questionData.setExplanatation2(questionDataobj.optString("explanatation2"));
                    questionData.setContainerId(questionDataobj.optString("container_id"));
                    questionData
                            .setQStatus(questionDataobj.optString("qStatus"));

                    if (questionDataobj.has("studentCategoryId")) {
                        questionData.setStudentCategoryId(questionDataobj.optString("studentCategoryId"));
                    }

                    questionData.setSubSubjectName(questionDataobj.optString("subSubjectName"));

                    // Subject and chapter ids are parsed as longs from strings, so both must be
                    // present and numeric in every question.
                    questionData.setQuestionSubjectId(Long.parseLong(questionDataobj.optString("questionSubjectId")));
                    questionData.setQuestionSubjectName(questionDataobj.optString("questionSubjectName"));
                    questionData.setQuestionChapterId(Long.parseLong(questionDataobj.optString("questionChapterId")));
                    questionData.setQuestionChapterName(questionDataobj.optString("questionChapterName"));

                    if (questionDataobj.optJSONObject("multiLingualQuestionCategoryName") != null) {
                        questionData.setMultiLingualQuestionCategoryName(questionDataobj.optJSONObject("multiLingualQuestionCategoryName"));
                    }
                    if (questionDataobj.optJSONObject("multiLingualQuestionCategoryInstruction") != null) {
                        questionData.setMultiLingualQuestionCategoryInstruction(questionDataobj.optJSONObject("multiLingualQuestionCategoryInstruction"));
                    }

                    data_obj.setQuestionData(questionData);

                    // remember the first position of each question category
                    String questionCategoryId = questionDataobj
                            .optString("questionCategoryId");
                    // For questions in categories A, A, B, A, the map ends as {A=0, B=2}, because
                    // later occurrences of A are skipped.
                    if (questionCategoryMap
                            .containsKey(questionCategoryId) == false) {
                        questionCategoryMap.put(questionCategoryId, q);
                    }


                    OptionData optionData = new OptionData();
                    ArrayList<Option> optionlist = new ArrayList<Option>();
                    JSONObject optionDataobj = act_obj
                            .optJSONObject("optionData");

                    // A question without an options array still gets an OptionData, holding an
                    // empty list.
                    if (optionDataobj.optJSONArray("options") != null) {
                        JSONArray optionarray = optionDataobj
                                .optJSONArray("options");
                        for (int e = 0; e < optionarray.length(); e++) {
                            JSONObject act_optionobj = optionarray
                                    .optJSONObject(e);
                            Option option = new Option();
                            option.setOptionId(act_optionobj
                                    .optString("optionId"));
                            option.setOptionText1(act_optionobj
                                    .optString("optionText1"));
                            option.setOptionText2(act_optionobj
                                    .optString("optionText2"));
                            option.setAnswerOrder(act_optionobj
                                    .optString("answerOrder"));
                            optionlist.add(option);
                        }
                    }
                    optionData.setOptions(optionlist);

                    data_obj.setOptionData(optionData);
                    dataList.add(data_obj);
                }

            }
            // The right-answer details and multilingual title are kept as raw JSONObjects when
            // present.
            if (innerResponse.optJSONObject("rightAnsDetails") != null) {
                paperJson.setRight_answer_object(innerResponse.optJSONObject("rightAnsDetails"));
            }

            if (innerResponse.optJSONObject("multilingual_title") != null) {
                paperJson.setMultilingualTitle(innerResponse.optJSONObject("multilingual_title"));
            }
            // The start-position map and question list are set even when no data array exists,
            // leaving both empty.
            paperJson.setCategoryStartPositions(questionCategoryMap);
            paperJson.setData(dataList);
            ITJEEAdvanceModel.setPaperJson(paperJson);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ITJEEAdvanceModel;
    }

    /**
     * Returns true only when the feature id is in PPUConstants.webGateModelHashMap and its server
     * score is at least its client score: server 5 and client 3 give true, equal scores give true,
     * and 2 and 3 give false. A null or empty map, or an absent id, gives false.
     */
    public static boolean checkWebGatePermission(int featureId) {
        boolean show = false;

        if (PPUConstants.webGateModelHashMap != null && PPUConstants.webGateModelHashMap.size() > 0) {
            // This log is written before the lookup, so it always prints false; the second log
            // shows the result.
            Log.e("EM", ":::::::::WebGate Feature will show:::::::::" + show);
            WebGateModel valueData=PPUConstants.webGateModelHashMap.get(featureId);
            if(valueData!=null) {
                int score_server=valueData.getFeatureScoreServer();
                int score_client=valueData.getFeatureScoreClient();
                if (score_server >= score_client) {
                    show = true;
                }
                Log.e("EM","----->valueData.getFeatureScoreServer()"+valueData.getFeatureScoreServer()+"---"+valueData.getFeatureScoreClient());
            }
            Log.e("EM", ":::::::::WebGate Feature will show:::::::::" + show);

        }
        return show;
    }

    /**
     * Posts the JSON body with DefaultHttpClient and returns the body's lines joined without
     * separators, "Did not work!" when the entity has no content stream, and "" on a protocol or
     * IO failure. Unlike getPostResponce_dup, it sends no SessionId header and does not log
     * headers.
     */
    public static String getPostResponce(Context mContext, JSONObject requestJson,
                                         String Url, String mobile, String time) {
        String result = "";

        DefaultHttpClient httpClient = new DefaultHttpClient();

        HttpPost httppostreq = new HttpPost(Url);

        Log.e("EM"," post url  ---"+Url);
        Log.e("EM"," post Params  ---"+requestJson);


        // Set the Content-Type header
        httppostreq.setHeader("Content-type", "application/json");
        httppostreq.setHeader("Accept", "application/json");

        try {
            httppostreq.setEntity(new StringEntity(requestJson.toString()));

            HttpResponse resp;
            resp = httpClient.execute(httppostreq);
            // The response object is logged right after execute returns.
            Log.e("EM"," post Response  ---"+resp.toString());

            if (resp != null) {
                InputStream in = resp.getEntity().getContent();
                if (in != null) {
                    result = convertInputStreamToString(in);
                } else
                    result = "Did not work!";
            }

        } catch (ClientProtocolException e) {
            e.printStackTrace();

        } catch (IOException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Concatenates lines with no separators, so a reply with a line break inside a value loses it;
     * for example, "{" then "\"a\":1}" becomes "{\"a\":1}". The platform default charset is used,
     * and the source stream is closed before returning.
     */
    private static String convertInputStreamToString(InputStream inputStream)
            throws IOException {
        BufferedReader bufferedReader = new BufferedReader(
                new InputStreamReader(inputStream));
        String line = "";
        String result = "";
        while ((line = bufferedReader.readLine()) != null)
            result += line;

        inputStream.close();
        return result;

    }

    /**
     * Performs the same request as the getPostResponce overload with the same parameters, but
     * without its URL, parameter and response logging; the two names differ only in spelling.
     */
    public static String getPostResponse(Context mContext, JSONObject requestJson,
                                         String Url, String mobile, String time) {
        String result = "";

        DefaultHttpClient httpClient = new DefaultHttpClient();

        HttpPost httppostreq = new HttpPost(Url);

        // Set the Content-Type header
        httppostreq.setHeader("Content-type", "application/json");
        httppostreq.setHeader("Accept", "application/json");

        try {
            httppostreq.setEntity(new StringEntity(requestJson.toString()));

            HttpResponse resp;
            resp = httpClient.execute(httppostreq);

            if (resp != null) {
                InputStream in = resp.getEntity().getContent();
                if (in != null) {
                    result = convertInputStreamToString(in);
                } else
                    result = "Did not work!";
            }

        } catch (ClientProtocolException e) {
            e.printStackTrace();

        } catch (IOException e) {
            e.printStackTrace();
        }

        return result;
    }

}

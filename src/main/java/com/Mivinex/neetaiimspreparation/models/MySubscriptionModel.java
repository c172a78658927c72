/*
 * Holds one purchased subscription package and builds a list of them from a server response.
 * getSubscriptionList fetches JSON over HTTP and maps each array element onto a new instance,
 * including its nested package_details and the subjects, chapters and topics inside it. Each
 * instance is stored through DbManager as soon as it is built. The user's stored rows are cleared
 * first, but only when the response array has at least one element.
 */
package com.Mivinex.neetaiimspreparation.models;

import android.content.Context;

import com.Mivinex.neetaiimspreparation.connection.HttpConnector;
import com.Mivinex.neetaiimspreparation.database.DbManager;
import com.Mivinex.neetaiimspreparation.mypackages.myPkgModels.SubjectDetailsModel;
import com.Mivinex.neetaiimspreparation.recordedLecture.Model.Chapter;
import com.Mivinex.neetaiimspreparation.recordedLecture.Model.Topic;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MySubscriptionModel implements Serializable {
    /**
     * Every string field here starts as "", so a getter returns "" rather than null when the
     * response lacked the key or the setter was never called.
     */
    private String subscription_id = "", package_name = "", valid_till = "", user_id = "", status = "", package_image = "", total_validity_date = "", package_id = "",
            order_date = "", package_class = "", payment_mode = "", reference_number = "", subject_name = "", subscription_type = "", package_price = "",
            paid_amount = "", invoice = "", package_validity = "", language_name = "", coupon_code = "", coupon_discount = "", discount = "";
    /**
     * Unlike the fields above, these two start as null and recurring_status as 0 until set;
     * getSubscriptionList sets all three, and optInt yields 0 when the key is absent or not
     * numeric.
     */
    private String recurring_subscription_id;
    private String order_id;
    private int recurring_status;
    /**
     * Stays null unless package_details carries a non-empty subject_details array, so callers must
     * check for null as well as for an empty list.
     */
    private ArrayList<SubjectDetailsModel> subjectDetailsModels;

    public MySubscriptionModel() {
    }


    public String getCoupon_code() {
        return coupon_code;
    }

    public void setCoupon_code(String coupon_code) {
        this.coupon_code = coupon_code;
    }

    public String getCoupon_discount() {
        return coupon_discount;
    }

    public void setCoupon_discount(String coupon_discount) {
        this.coupon_discount = coupon_discount;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }


    public String getRecurring_subscription_id() {
        return recurring_subscription_id;
    }

    public void setRecurring_subscription_id(String recurring_subscription_id) {
        this.recurring_subscription_id = recurring_subscription_id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public int getRecurring_status() {
        return recurring_status;
    }

    public void setRecurring_status(int recurring_status) {
        this.recurring_status = recurring_status;
    }

    public ArrayList<SubjectDetailsModel> getSubjectDetailsModels() {
        return subjectDetailsModels;
    }

    /**
     * Private, so within this class only getSubscriptionList fills the subject list.
     */
    private void setSubjectDetailsModels(ArrayList<SubjectDetailsModel> subjectDetailsModels) {
        this.subjectDetailsModels = subjectDetailsModels;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getPaid_amount() {
        return paid_amount;
    }

    public void setPaid_amount(String paid_amount) {
        this.paid_amount = paid_amount;
    }

    public String getInvoice() {
        return invoice;
    }

    public void setInvoice(String invoice) {
        this.invoice = invoice;
    }

    public String getPackage_validity() {
        return package_validity;
    }

    public void setPackage_validity(String package_validity) {
        this.package_validity = package_validity;
    }


    public String getPackage_price() {
        return package_price;
    }

    public void setPackage_price(String package_price) {
        this.package_price = package_price;
    }

    public String getSubscription_type() {
        return subscription_type;
    }

    /**
     * Package-private, like setPackage_class, so only code in this package, such as the two
     * response parsers, can set it.
     */
    void setSubscription_type(String subscription_type) {
        this.subscription_type = subscription_type;
    }

    public String getSubscription_id() {
        return subscription_id;
    }

    public void setSubscription_id(String subscription_id) {
        this.subscription_id = subscription_id;
    }

    public String getPackage_name() {
        return package_name;
    }

    public void setPackage_name(String package_name) {
        this.package_name = package_name;
    }

    public String getValid_till() {
        return valid_till;
    }

    public void setValid_till(String valid_till) {
        this.valid_till = valid_till;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPackage_image() {
        return package_image;
    }

    public void setPackage_image(String package_image) {
        this.package_image = package_image;
    }

    public String getTotal_validity_date() {
        return total_validity_date;
    }

    public void setTotal_validity_date(String total_validity_date) {
        this.total_validity_date = total_validity_date;
    }

    public String getPackage_id() {
        return package_id;
    }

    public void setPackage_id(String package_id) {
        this.package_id = package_id;
    }

    public String getOrder_date() {
        return order_date;
    }

    public void setOrder_date(String order_date) {
        this.order_date = order_date;
    }

    public String getPackage_class() {
        return package_class;
    }

    void setPackage_class(String package_class) {
        this.package_class = package_class;
    }

    public String getPayment_mode() {
        return payment_mode;
    }

    public void setPayment_mode(String payment_mode) {
        this.payment_mode = payment_mode;
    }

    public String getReference_number() {
        return reference_number;
    }

    public void setReference_number(String reference_number) {
        this.reference_number = reference_number;
    }

    public String getSubject_name() {
        return subject_name;
    }

    public String getLanguage_name() {
        return language_name;
    }

    public void setLanguage_name(String language_name) {
        this.language_name = language_name;
    }

    public void setSubject_name(String subject_name) {
        this.subject_name = subject_name;
    }

    /**
     * Fetches the response for the trimmed url, parses it as a JSON array and returns one model
     * per element in response order, writing each to local storage too. An empty array returns an
     * empty list and leaves stored data untouched; a JSONException returns null, so callers can
     * tell a parse failure from having no subscriptions. If the exception comes partway through
     * the loop, the earlier delete and inserts have already run.
     */
    public ArrayList<MySubscriptionModel> getSubscriptionList(String url, Context context, String user_id) {
        DbManager manager = new DbManager(context);
        try {
            String data;
            HttpConnector conn = new HttpConnector(url.trim());
            data = conn.fetchData(context, "My Subscription page");
            StaticUtilCommon.printLog("MyPackage", url);
            ArrayList<MySubscriptionModel> packages = new ArrayList<>();
            // The response must be a JSON array at its top level; a JSON object or other text
            // throws JSONException and the method returns null.
            JSONArray array = new JSONArray(data);
            if (array.length() > 0) {
                // Runs only for a non-empty array and before any insert, so an empty response
                // leaves earlier stored rows in place.
                manager.deleteMyPackage_validity_based_data(user_id);
                JSONObject object;
                for (int i = 0; i < array.length(); i++) {
                    object = array.getJSONObject(i);
                    MySubscriptionModel model = new MySubscriptionModel();
                    // user_id comes from the argument, not the response, so every model in the
                    // list carries the caller's id.
                    model.setUser_id(user_id);
                    // optString returns "" for a missing key and optInt returns 0, so absent
                    // fields fall back to those values instead of throwing.
                    model.setSubscription_type(object.optString("subscription_type"));
                    model.setSubscription_id(object.optString("subscription_id"));
                    model.setPackage_name(object.optString("package_name"));
                    model.setValid_till(object.optString("valid_till"));
                    model.setStatus(object.optString("status"));
                    model.setRecurring_status(object.optInt("recurring_status"));
                    model.setRecurring_subscription_id(object.optString("recurring_subscription_id"));
                    model.setOrder_id(object.optString("order_id"));
                    // When the key is absent the field keeps its "" default.
                    if(object.has("language_name")) {
                        model.setLanguage_name(object.optString("language_name"));
                    }
                    model.setPackage_image(object.optString("package_image"));
                    model.setTotal_validity_date(object.optString("total_validity_date"));
                    model.setPackage_id(object.optString("package_id"));
                    model.setPackage_price(object.optString("package_price"));
                    model.setPaid_amount(object.optString("paid_amount"));
                    model.setPackage_validity(object.optString("package_validity"));
                    // package_details is optional: when it is missing or not an object, order
                    // date, class, payment mode, reference number, subject name and invoice stay
                    // "" and the subject list stays null.
                    JSONObject object1 = object.optJSONObject("package_details");
                    if (object1 != null) {
                        model.setOrder_date(object1.optString("order_date"));
                        model.setPackage_class(object1.optString("pkg_class"));
                        model.setPayment_mode(object1.optString("payment_mode"));
                        model.setReference_number(object1.optString("reference_number"));
                        model.setSubject_name(object1.optString("subject_name"));
                        model.setInvoice(object1.optString("invoice"));

                        JSONObject jsonObject;
                        ArrayList<SubjectDetailsModel> subjectDetails=new ArrayList<>();
                        // Subjects are attached only when this array exists and has elements;
                        // otherwise setSubjectDetailsModels is never called for this model.
                        JSONArray subjectDetailsArray=object1.optJSONArray("subject_details");
                        if(subjectDetailsArray!=null && subjectDetailsArray.length()>0){
                            for(int subjectIndex=0;subjectIndex<subjectDetailsArray.length();subjectIndex++){
                                SubjectDetailsModel subjectDetailsModel=new SubjectDetailsModel();
                                JSONObject subjectObject=subjectDetailsArray.optJSONObject(subjectIndex);
                                subjectDetailsModel.setSubject_id(subjectObject.optString("subject_id"));
                                subjectDetailsModel.setSubject_name(subjectObject.optString("subject_name"));
                                subjectDetailsModel.setSubject_Thumbnail(subjectObject.optString("subject_Thumbnail"));
                                // A subject whose chapter_list is missing or empty is still added,
                                // only with no chapter list set.
                                JSONArray chapterArray=subjectObject.optJSONArray("chapter_list");
                                if(chapterArray!=null && chapterArray.length()>0){
                                    ArrayList<Chapter> chapterList=new ArrayList<>();
                                    Chapter chapter;
                                    for(int index=0;index<chapterArray.length();index++){
                                        // jsonObject holds the chapter here and then each topic
                                        // inside the inner loop; the chapter's id and name are
                                        // read before it is overwritten, and the next pass
                                        // reassigns it from chapterArray, so each chapter still
                                        // reads its own fields.
                                        jsonObject=chapterArray.optJSONObject(index);
                                        chapter =new Chapter();
                                        chapter.setChapterId(jsonObject.optString("chapter_id"));
                                        chapter.setChapterName(jsonObject.optString("chapter_name"));
                                        JSONArray topicArray=jsonObject.optJSONArray("topic_details");
                                        Topic topic;
                                        // Example: a chapter whose topic_details has two entries
                                        // gets a two-element topic list, while one with an empty
                                        // or missing array is added with no topic list set.
                                        if(topicArray!=null && topicArray.length()>0){
                                            ArrayList<Topic> topicList=new ArrayList<>();
                                            for(int topicIndex=0;topicIndex<topicArray.length();topicIndex++){
                                                jsonObject=topicArray.optJSONObject(topicIndex);
                                                topic=new Topic();
                                                topic.setTopicId(jsonObject.optString("topic_id"));
                                                topic.setTopicName(jsonObject.optString("topic_name"));
                                                topicList.add(topic);
                                            }
                                            chapter.setTopic(topicList);
                                        }
                                        chapterList.add(chapter);
                                    }
                                    subjectDetailsModel.setChapterArrayList(chapterList);
                                }
                                subjectDetails.add(subjectDetailsModel);
                            }
                            model.setSubjectDetailsModels(subjectDetails);
                        }

                    }
                    // Each model is inserted as soon as it is built and before it joins the
                    // returned list, so storage and the list grow in the same order.
                    manager.Insert_MyPackage_validity_based_data(model);
                    packages.add(model);
                }
            }
            return packages;
        } catch (JSONException e) {
           // A JSONException from the top-level parse or from getJSONObject on a non-object
           // element ends here with null.
           return null;
        }
    }

}

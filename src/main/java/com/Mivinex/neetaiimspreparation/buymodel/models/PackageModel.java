/*
 * Turns a package-listing JSON response into a flat list of PackageModel objects, one for each
 * entry in each category's "package_detail" array, and also serves as the serializable holder of
 * those values. Each of the three parsers walks "category_detail". It copies category-level values
 * (description, medium, unique features, iball flag, crash course text and, in two parsers, the
 * FAQ list and subject name) onto every package of that category. It then copies the package's own
 * price, offer and purchase fields and builds its feature, summary and coupon lists. A category is
 * used only when its "subject_category_id" equals the caller's categoryId or is empty, and the
 * long-term and exam-detail parsers also restrict by the category's numeric id. The parsers build
 * new models and never read or write the receiver's own fields, so any instance can be used to
 * call them.
 */
package com.Mivinex.neetaiimspreparation.buymodel.models;

import android.content.Context;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds one purchasable package plus the category data copied onto it. Almost every value is kept
 * as the raw string read from JSON, so prices, counts and flags must be parsed by whoever reads
 * them. Java serialization of an instance succeeds only if the element types held in its lists are
 * serializable as well.
 */
public class PackageModel implements Serializable {

    /**
     * The string fields start as the empty string rather than null, so a model created with new
     * PackageModel() and never filled returns "" from its getters. The parsers overwrite these
     * fields with optString results, which are also "" when the key is absent.
     */
    private String detail_name = "";
    private String detail_image = "";
    private String valid_till = "";
    private String date = "";
    private String days = "";
    private String price = "";
    private String currency = "";
    private String offer = "";
    private String subject_added = "";
    private String offertext = "";
    private String allowed_subject_count = "";
    private String original_price = "";
    /**
     * Kept as the text the response sends, with no conversion to boolean, so callers compare
     * strings rather than test a flag.
     */
    private String is_purchased = "";
    private String subject_purchased = "";
    private String unique_package_id = "";
    private String count = "";
    private String is_iball = "";
    /**
     * Holds the category's numeric "id" read with optInt. It is 0 both before parsing and when the
     * category JSON has no usable integer id.
     */
    private int categoryId = 0;
    private String medium = "";
    private String detail_id = "";
    /**
     * Unlike the string fields, the list fields start as null. Every parser assigns
     * packageSummaryList, pack_features and list_coupons a fresh list, possibly empty, while
     * faq_data can stay null.
     */
    private ArrayList<PackageSummary> packageSummaryList;
    /**
     * Both offer flags default to 0 and are set only when the package JSON has the matching key,
     * so a missing key and an explicit 0 read the same to callers.
     */
    private int isLimitedOffer;
    private int isBridgeCourseOffer;
    private String packageDetails = "";
    private String packageUniquFeature = "";
    private String payment_mode = "";
    private String discounted_price = "";
    private String monthly_price = "";
    /**
     * The parsers store "0" here when the package JSON lacks "package_type", so parsed models hold
     * "0" rather than "" for a missing key.
     */
    private String package_type = "";
    private String crashcoursedetail = "";
    private ArrayList<String> pack_features;
    private String package_type_id = "";
    private ArrayList<CouponsModel> list_coupons;
    private String complete_price = "";
    private String monthly_discounted_price = "";
    private String is_monthly_price_shown = "";
    /**
     * One FAQ list is built per category and the same instance is handed to every package model of
     * that category, so a change made through one model is seen by the others. It is null when the
     * category has no FAQ array or an empty one.
     */
    private ArrayList<PackageFaq> faq_data;
    /**
     * Copied from the category's "subject_name" by getPackageInfo and getPackageInfoLongTerm; the
     * exam-detail parser leaves it at "".
     */
    private String subjects_name = "";


    public String getSubjects_name() {
        return subjects_name;
    }

    public void setSubjects_name(String subjects_name) {
        this.subjects_name = subjects_name;
    }

    /**
     * May return null, either on an unparsed model or when the category had no FAQ entries, so
     * callers must check before iterating.
     */
    public ArrayList<PackageFaq> getFaq_data() {
        return faq_data;
    }

    /**
     * Stores the caller's list reference itself, not a copy, so later edits to that list show
     * through this model.
     */
    public void setFaq_data(ArrayList<PackageFaq> faq_data) {
        this.faq_data = faq_data;
    }



    /**
     * Models built by getPackageInfoExamDetail return "" here, because that parser never reads
     * "is_monthly_price_shown", "monthly_discounted_price" or "complete_price".
     */
    public String getIs_monthly_price_shown() {
        return is_monthly_price_shown;
    }

    public void setIs_monthly_price_shown(String is_monthly_price_shown) {
        this.is_monthly_price_shown = is_monthly_price_shown;
    }

    /**
     * Raw JSON text, so a value such as "299" must be parsed before any arithmetic or comparison.
     */
    public String getMonthly_discounted_price() {
        return monthly_discounted_price;
    }

    public void setMonthly_discounted_price(String monthly_discounted_price) {
        this.monthly_discounted_price = monthly_discounted_price;
    }

    /**
     * Filled from the package's "complete_price" key by the first two parsers only.
     */
    public String getComplete_price() {
        return complete_price;
    }

    public void setComplete_price(String complete_price) {
        this.complete_price = complete_price;
    }

    /**
     * After any parser runs this is a non-null list, empty when the package JSON has no "coupons"
     * array or an empty one. A model built directly with the constructor returns null until set.
     */
    public ArrayList<CouponsModel> getList_coupons() {
        return list_coupons;
    }

    public void setList_coupons(ArrayList<CouponsModel> list_coupons) {
        this.list_coupons = list_coupons;
    }

    /**
     * Read from "package_type_id" with optString, so a missing key gives "". This differs from
     * getPackage_type, which the parsers fill with "0" when its key is missing.
     */
    public String getPackage_type_id() {
        return package_type_id;
    }

    public void setPackage_type_id(String package_type_id) {
        this.package_type_id = package_type_id;
    }

    /**
     * Each parsed package owns its own feature list, because the parser allocates a new list for
     * every package before filling it.
     */
    public ArrayList<String> getPack_features() {
        return pack_features;
    }

    /**
     * Like the other list setters, this keeps the passed reference, so the caller and the model
     * share one list.
     */
    public void setPack_features(ArrayList<String> pack_features) {
        this.pack_features = pack_features;
    }

    /**
     * Can hold text from an earlier category: the parsers overwrite their running value only when
     * a category has the "crashcoursedetail" key. The first categories without the key leave it at
     * "".
     */
    public String getCrashcoursedetail() {
        return crashcoursedetail;
    }

    public void setCrashcoursedetail(String crashcoursedetail) {
        this.crashcoursedetail = crashcoursedetail;
    }

    /**
     * "0" for packages whose JSON lacks the key; otherwise the optString value, which is "" if the
     * key is present with an empty value.
     */
    public String getPackage_type() {
        return package_type;
    }

    public void setPackage_type(String package_type) {
        this.package_type = package_type;
    }

    /**
     * Prices are stored as the response text with no numeric parsing or rounding, so "499" and
     * "499.00" remain different strings.
     */
    public String getDiscounted_price() {
        return discounted_price;
    }

    public void setDiscounted_price(String discounted_price) {
        this.discounted_price = discounted_price;
    }

    public String getMonthly_price() {
        return monthly_price;
    }

    public void setMonthly_price(String monthly_price) {
        this.monthly_price = monthly_price;
    }

    /**
     * Copied unchanged from the package's "payment_mode" key.
     */
    public String getPayment_mode() {
        return payment_mode;
    }

    public void setPayment_mode(String payment_mode) {
        this.payment_mode = payment_mode;
    }

    /**
     * Copied from the category's "medium", so every package of one category carries the same
     * value.
     */
    public String getMedium() {
        return medium;
    }

    public void setMedium(String medium) {
        this.medium = medium;
    }

    /**
     * Returns the category's own "id". This is not the categoryId argument of the parsers, which
     * is instead compared with "subject_category_id" to decide whether a category is used.
     */
    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    /**
     * Filled from the category's "description" key, so all packages in a category share this text.
     */
    public String getPackageDetails() {
        return packageDetails;
    }

    public void setPackageDetails(String packageDetails) {
        this.packageDetails = packageDetails;
    }

    /**
     * Filled from the category key "uniquefeatures".
     */
    public String getPackageUniquFeature() {
        return packageUniquFeature;
    }

    public void setPackageUniquFeature(String packageUniquFeature) {
        this.packageUniquFeature = packageUniquFeature;
    }

    /**
     * Taken from the package entry's "name" key.
     */
    public String getDetail_name() {
        return detail_name;
    }

    public void setDetail_name(String detail_name) {
        this.detail_name = detail_name;
    }

    /**
     * Taken from the package entry's "image" key as plain text.
     */
    public String getDetail_image() {
        return detail_image;
    }

    public void setDetail_image(String detail_image) {
        this.detail_image = detail_image;
    }

    /**
     * Stored as the text received, with no date parsing, so any format checks happen in the
     * caller.
     */
    public String getValid_till() {
        return valid_till;
    }

    public void setValid_till(String valid_till) {
        this.valid_till = valid_till;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * This is the package-level "days" value; each PackageSummary in the summary list carries a
     * separate "days" string of its own.
     */
    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * The currency text is kept apart from the price strings, which contain only what the response
     * puts in "price" and related keys.
     */
    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    /**
     * "offer" and "offertext" are read from two separate package keys and are independent of each
     * other.
     */
    public String getOffer() {
        return offer;
    }

    public void setOffer(String offer) {
        this.offer = offer;
    }

    public String getSubject_added() {
        return subject_added;
    }

    public void setSubject_added(String subject_added) {
        this.subject_added = subject_added;
    }

    public String getOffertext() {
        return offertext;
    }

    public void setOffertext(String offertext) {
        this.offertext = offertext;
    }

    /**
     * A string, so comparing it with a subject count needs parsing first. A missing key gives "",
     * which will not parse as a number.
     */
    public String getAllowed_subject_count() {
        return allowed_subject_count;
    }

    public void setAllowed_subject_count(String allowed_subject_count) {
        this.allowed_subject_count = allowed_subject_count;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public void setOriginal_price(String original_price) {
        this.original_price = original_price;
    }

    public String getIs_purchased() {
        return is_purchased;
    }

    public void setIs_purchased(String is_purchased) {
        this.is_purchased = is_purchased;
    }

    /**
     * Copied from the package's "subject_purchased" key without interpretation.
     */
    public String getSubject_purchased() {
        return subject_purchased;
    }

    public void setSubject_purchased(String subject_purchased) {
        this.subject_purchased = subject_purchased;
    }

    /**
     * Read from "unique_package_id", a separate key from the package "id" that fills detail_id.
     */
    public String getUnique_package_id() {
        return unique_package_id;
    }

    public void setUnique_package_id(String unique_package_id) {
        this.unique_package_id = unique_package_id;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    /**
     * Holds the package entry's own "id" from the "package_detail" array, as distinct from
     * getCategoryId, which holds the id of the enclosing category.
     */
    public String getDetail_id() {
        return detail_id;
    }

    /**
     * Filled from the category's "iball_user" key, so it is the same for every package of that
     * category.
     */
    public String getIs_iball() {
        return is_iball;
    }

    public void setIs_iball(String is_iball) {
        this.is_iball = is_iball;
    }

    /**
     * Stores the given id as is; the parsers always pass an optString result, which is never null.
     */
    public void setDetail_id(String detail_id) {
        this.detail_id = detail_id;
    }

    /**
     * Non-null after parsing and empty when the package had no "summary" array. The list belongs
     * to this package alone.
     */
    public ArrayList<PackageSummary> getPackageSummaryList() {
        return packageSummaryList;
    }

    public void setPackageSummaryList(ArrayList<PackageSummary> packageSummaryList) {
        this.packageSummaryList = packageSummaryList;
    }

    /**
     * 0 when the package JSON has no "is_limited_offer" key, because the parsers skip the setter
     * in that case.
     */
    public int getIsLimitedOffer() {
        return isLimitedOffer;
    }

    public void setIsLimitedOffer(int isLimitedOffer) {
        this.isLimitedOffer = isLimitedOffer;
    }

    /**
     * Like the limited-offer flag, this keeps 0 unless "is_bridge_course_offer" is present in the
     * package JSON.
     */
    public int getIsBridgeCourseOffer() {
        return isBridgeCourseOffer;
    }

    public void setIsBridgeCourseOffer(int isBridgeCourseOffer) {
        this.isBridgeCourseOffer = isBridgeCourseOffer;
    }


    /**
     * Returns one model per package of every category whose "subject_category_id" matches
     * categoryId or is empty. It returns null when str is not a JSON object, is an empty object,
     * or lacks a non-empty "category_detail" array. It returns an empty list when categories exist
     * but none match. A JSONException is printed, and the list built so far is returned, so a
     * failure in a later category still yields the packages of the earlier ones.
     */
    public ArrayList<PackageModel> getPackageInfo(String str, Context context, String categoryId) {
        JSONObject jsonObject;
        // These two lists are replaced by fresh lists before each package uses them, so no model
        // ever receives these initial instances.
        ArrayList<PackageSummary> summaryList = new ArrayList<>();
        ArrayList<String> pack_features = new ArrayList<>();
        // Stays null until a non-empty category array is found, which lets callers tell "no
        // category data" (null) apart from "nothing matched" (empty list).
        ArrayList<PackageModel> packageList = null;
        try {
            // The JSONObject constructor throws JSONException for text that is not a JSON object;
            // that jumps to the catch with packageList still null.
            jsonObject = new JSONObject(str);

            if (jsonObject.length() > 0) {
                // optJSONArray yields null when the key is missing or holds something other than
                // an array, which the next check handles.
                JSONArray catDetailArr = jsonObject.optJSONArray("category_detail");

                if (catDetailArr != null && catDetailArr.length() > 0) {

                    packageList = new ArrayList<>();
                    JSONObject catDetailObj;
                    // The running category values live outside the loop. Most are reassigned for
                    // every category, but crashcoursedetail is only replaced when the key exists,
                    // so it can carry over between categories.
                    String iball_user = "";
                    String medium = "";
                    String crashcoursedetail = "";
                    String uniqueFeatures = "";
                    String description = "";
                    String subject_name = "";
                    ArrayList<PackageFaq> list_faq_data=null;
                    for (int i = 0; i < catDetailArr.length(); i++) {
                        // getJSONObject throws if an element is not an object. That ends the whole
                        // parse through the catch, and the packages already added from earlier
                        // categories are kept.
                        catDetailObj = catDetailArr.getJSONObject(i);
                        // optString returns "" for missing keys, so these category values are
                        // never null when copied onto the models.
                        iball_user = catDetailObj.optString("iball_user");
                        medium = catDetailObj.optString("medium");
                        description = catDetailObj.optString("description");
                        uniqueFeatures = catDetailObj.optString("uniquefeatures");
                        subject_name = catDetailObj.optString("subject_name");

                        JSONArray arr_freqAskQuest=catDetailObj.optJSONArray("frequently_asked_questions");
                        // Reset for each category so that one category's FAQs are not attached to
                        // the next. A category without FAQ items therefore gives its packages null
                        // rather than an empty list.
                        list_faq_data=null;
                        if(arr_freqAskQuest!=null && arr_freqAskQuest.length()>0){
                            list_faq_data=new ArrayList<>();
                            for(int f=0;f<arr_freqAskQuest.length();f++){
                                JSONObject faqObj=arr_freqAskQuest.getJSONObject(f);
                                PackageFaq mPackageFaq=new PackageFaq();
                                // Unlike optString, getString throws when "question" or "answer"
                                // is absent, which aborts the remaining parse at this FAQ entry.
                                mPackageFaq.setQuestion(faqObj.getString("question"));
                                mPackageFaq.setAnswer(faqObj.getString("answer"));
                                list_faq_data.add(mPackageFaq);
                            }
                        }

                        // The has() check means the value from the previous category stays in
                        // place when this category lacks the key; for example, categories A (with
                        // text) and B (without) both give their packages A's text.
                        if (catDetailObj.has("crashcoursedetail")) {
                            crashcoursedetail = catDetailObj.optString("crashcoursedetail");
                        }

                        // optInt gives 0 when "id" is missing or not numeric.
                        int category_id = catDetailObj.optInt("id");
                        JSONArray packDetailArr = catDetailObj.optJSONArray("package_detail");
                        // Category filter. With categoryId "12", a category whose
                        // "subject_category_id" is "12" is used, one with "" or no such key is
                        // used (optString gives ""), and one with "7" is skipped. A null
                        // categoryId matches only the empty case, since equals(null) is false.
                        if (catDetailObj.optString("subject_category_id").equals(categoryId) ||
                                catDetailObj.optString("subject_category_id").equals("")) {
                            // A matching category with no "package_detail" array, or an empty one,
                            // adds nothing to the result.
                            if (packDetailArr != null && packDetailArr.length() > 0) {
                                JSONObject jsonObjDetail;
                                for (int j = 0; j < packDetailArr.length(); j++) {
                                    jsonObjDetail = packDetailArr.getJSONObject(j);
                                    // A new model is built for each package, leaving the receiver
                                    // untouched.
                                    PackageModel mPackageModel = new PackageModel();

                                    // The category-level values are copied first and are identical
                                    // for all packages of the same category.
                                    mPackageModel.setPackageDetails(description);
                                    mPackageModel.setPackageUniquFeature(uniqueFeatures);
                                    mPackageModel.setCrashcoursedetail(crashcoursedetail);
                                    mPackageModel.setCategoryId(category_id);
                                    mPackageModel.setMedium(medium);

                                    // The same FAQ list instance goes to every package of this
                                    // category.
                                    mPackageModel.setFaq_data(list_faq_data);
                                    mPackageModel.setSubjects_name(subject_name);

                                    // From here on, every value is read from the package entry,
                                    // not the category, each through optString with "" as the
                                    // fallback.
                                    mPackageModel.setDetail_id(jsonObjDetail.optString("id"));
                                    mPackageModel.setDetail_name(jsonObjDetail.optString("name"));
                                    mPackageModel.setDetail_image(jsonObjDetail.optString("image"));
                                    mPackageModel.setValid_till(jsonObjDetail.optString("valid_till"));
                                    mPackageModel.setDays(jsonObjDetail.optString("days"));
                                    mPackageModel.setPrice(jsonObjDetail.optString("price"));
                                    mPackageModel.setPayment_mode(jsonObjDetail.optString("payment_mode"));
                                    mPackageModel.setDiscounted_price(jsonObjDetail.optString("discounted_price"));
                                    mPackageModel.setMonthly_price(jsonObjDetail.optString("monthly_price"));
                                    mPackageModel.setCurrency(jsonObjDetail.optString("currency"));
                                    mPackageModel.setOffer(jsonObjDetail.optString("offer"));
                                    mPackageModel.setPackage_type_id(jsonObjDetail.optString("package_type_id"));
                                    mPackageModel.setSubject_added(jsonObjDetail.optString("subject_added"));
                                    mPackageModel.setUnique_package_id(jsonObjDetail.optString("unique_package_id"));
                                    mPackageModel.setAllowed_subject_count(jsonObjDetail.optString("allowed_subject_count"));
                                    mPackageModel.setIs_purchased(jsonObjDetail.optString("is_purchased"));
                                    mPackageModel.setSubject_purchased(jsonObjDetail.optString("subject_purchased"));
                                    mPackageModel.setOffertext(jsonObjDetail.optString("offertext"));
                                    mPackageModel.setOriginal_price(jsonObjDetail.optString("original_price"));
                                    mPackageModel.setComplete_price(jsonObjDetail.optString("complete_price"));
                                    mPackageModel.setMonthly_discounted_price(jsonObjDetail.optString("monthly_discounted_price"));
                                    mPackageModel.setIs_monthly_price_shown(jsonObjDetail.optString("is_monthly_price_shown"));

                                    // The has() guard leaves the default 0 in place when the key
                                    // is missing, rather than relying on optInt's fallback.
                                    if (jsonObjDetail.has("is_limited_offer")) {
                                        mPackageModel.setIsLimitedOffer(jsonObjDetail.optInt("is_limited_offer"));
                                    }
                                    if (jsonObjDetail.has("is_bridge_course_offer")) {
                                        mPackageModel.setIsBridgeCourseOffer(jsonObjDetail.optInt("is_bridge_course_offer"));
                                    }
                                    // A missing "package_type" key is stored as "0", so callers
                                    // comparing against "0" treat an absent type like that value.
                                    if (jsonObjDetail.has("package_type")) {
                                        mPackageModel.setPackage_type(jsonObjDetail.optString("package_type"));
                                    } else {
                                        mPackageModel.setPackage_type("0");
                                    }
                                    // The iball flag comes from the category, so it is set here
                                    // from the running value read at the top of the outer loop.
                                    mPackageModel.setIs_iball(iball_user);
                                    JSONArray pack_features_Arr = jsonObjDetail.optJSONArray("pack_features");

                                    // Reassigning rather than clearing matters: the previous model
                                    // still holds the old list, and clearing it would empty that
                                    // model's features.
                                    pack_features = new ArrayList<>();
                                    if (pack_features_Arr != null && pack_features_Arr.length() > 0) {

                                        for (int p = 0; p < pack_features_Arr.length(); p++) {
                                            pack_features.add(pack_features_Arr.getString(p));
                                        }
                                    }
                                    mPackageModel.setPack_features(pack_features);
                                    // A missing or non-array "summary" gives null here, and the
                                    // model then receives an empty list.
                                    JSONArray summaryArr = jsonObjDetail.optJSONArray("summary");
                                    // A fresh summary list per package, for the same reason as the
                                    // feature list above.
                                    summaryList = new ArrayList<>();
                                    if (summaryArr != null && summaryArr.length() > 0) {

                                        for (int k = 0; k < summaryArr.length(); k++) {
                                            // Each summary entry becomes one PackageSummary, and
                                            // any key the entry lacks becomes "" through
                                            // optString.
                                            JSONObject jsonObjSummry = summaryArr.optJSONObject(k);
                                            PackageSummary mPackageSummary = new PackageSummary();
                                            mPackageSummary.setBatch_id(jsonObjSummry.optString("batch_id"));
                                            mPackageSummary.setBatch_start_date(jsonObjSummry.optString("batch_start_date"));
                                            mPackageSummary.setBatch_end_date(jsonObjSummry.optString("batch_end_date"));
                                            mPackageSummary.setSubjects(jsonObjSummry.optString("subjects"));
                                            mPackageSummary.setFrequency_class(jsonObjSummry.optString("frequency_class"));
                                            mPackageSummary.setTotal_session(jsonObjSummry.optString("total_session"));
                                            mPackageSummary.setDuration_speech(jsonObjSummry.optString("duration_speech"));
                                            mPackageSummary.setBatch_language(jsonObjSummry.optString("batch_language"));
                                            mPackageSummary.setDays(jsonObjSummry.optString("days"));
                                            summaryList.add(mPackageSummary);
                                        }
                                    }
                                    mPackageModel.setPackageSummaryList(summaryList);

                                    // Coupons are read per package, so two packages in one
                                    // category can offer different coupons.
                                    JSONArray couponsArr = jsonObjDetail.optJSONArray("coupons");
                                    // Declared inside the loop, so each package gets its own
                                    // coupon list even when the JSON array is absent.
                                    ArrayList<CouponsModel> listcoupons = new ArrayList<>();
                                    if (couponsArr != null && couponsArr.length() > 0) {
                                        for (int c = 0; c < couponsArr.length(); c++) {
                                            JSONObject couponsObj = couponsArr.optJSONObject(c);
                                            CouponsModel mCouponsModel = new CouponsModel();
                                            mCouponsModel.setCoupon_id(couponsObj.optString("coupon_id"));
                                            mCouponsModel.setCoupon_code(couponsObj.optString("coupon_code"));
                                            mCouponsModel.setCoupon_thumb(couponsObj.optString("coupon_thumb"));
                                            mCouponsModel.setMessages(couponsObj.optString("messages"));

                                            listcoupons.add(mCouponsModel);
                                        }
                                    }
                                    mPackageModel.setList_coupons(listcoupons);
                                    // Models are appended in category order and then package
                                    // order. For example, two matching categories with 3 and 2
                                    // packages give 5 models, the first 3 from the first category.
                                    packageList.add(mPackageModel);

                                }
                            }
                        }
                    }
                }
            }
        } catch (JSONException e) {
            // The exception is printed and not rethrown, so a caller cannot tell a partial list
            // from a complete one.
            e.printStackTrace();
        }
        // Null, empty or filled, following the rules described on the method.
        return packageList;
    }


    /**
     * Parses exactly like getPackageInfo, FAQ list and subject name included, but keeps only
     * packages from categories whose id is 176. For example, two categories with ids 176 and 180
     * that both pass the subject filter give only the packages of the 176 category. Null and
     * empty-list results follow the same rules as in getPackageInfo.
     */
    public ArrayList<PackageModel> getPackageInfoLongTerm(String str, Context context, String categoryId, String mCalledFor) {
        JSONObject jsonObject;
        ArrayList<PackageSummary> summaryList = new ArrayList<>();
        ArrayList<String> pack_features = new ArrayList<>();
        ArrayList<PackageModel> packageList = null;
        try {
            // Invalid or non-object text throws here, and the method then returns null.
            jsonObject = new JSONObject(str);

            if (jsonObject.length() > 0) {
                JSONArray catDetailArr = jsonObject.optJSONArray("category_detail");

                if (catDetailArr != null && catDetailArr.length() > 0) {

                    // Created once category data exists, so a response whose categories are all
                    // filtered out still returns an empty list, not null.
                    packageList = new ArrayList<>();
                    JSONObject catDetailObj;
                    String iball_user = "";
                    String medium = "";
                    String crashcoursedetail = "";
                    String uniqueFeatures = "";
                    String description = "";
                    String subject_name = "";
                    ArrayList<PackageFaq> list_faq_data=null;
                    for (int i = 0; i < catDetailArr.length(); i++) {
                        catDetailObj = catDetailArr.getJSONObject(i);
                        // Category values are read before the id check, so they are also read for
                        // categories that will be skipped; for crashcoursedetail this means a
                        // skipped category can still set the value carried into a later 176
                        // category.
                        iball_user = catDetailObj.optString("iball_user");
                        medium = catDetailObj.optString("medium");
                        description = catDetailObj.optString("description");
                        uniqueFeatures = catDetailObj.optString("uniquefeatures");
                        subject_name = catDetailObj.optString("subject_name");

                        JSONArray arr_freqAskQuest=catDetailObj.optJSONArray("frequently_asked_questions");
                        // Cleared per category so FAQs from one category never reach another
                        // category's packages.
                        list_faq_data=null;
                        if(arr_freqAskQuest!=null && arr_freqAskQuest.length()>0){
                            list_faq_data=new ArrayList<>();
                            for(int f=0;f<arr_freqAskQuest.length();f++){
                                JSONObject faqObj=arr_freqAskQuest.getJSONObject(f);
                                PackageFaq mPackageFaq=new PackageFaq();
                                // A missing "question" or "answer" throws and stops the parse,
                                // returning the packages added so far.
                                mPackageFaq.setQuestion(faqObj.getString("question"));
                                mPackageFaq.setAnswer(faqObj.getString("answer"));
                                list_faq_data.add(mPackageFaq);
                            }
                        }

                        if (catDetailObj.has("crashcoursedetail")) {
                            crashcoursedetail = catDetailObj.optString("crashcoursedetail");
                        }

                        // The id is compared as text after optInt, so a missing id becomes 0, then
                        // "0", and is never accepted.
                        int category_id = catDetailObj.optInt("id");
                        // Only packages of category 176 are taken
                        if (String.valueOf(category_id).equalsIgnoreCase("176")) {
                            // The package array is fetched only for a category that passed the id
                            // check.
                            JSONArray packDetailArr = catDetailObj.optJSONArray("package_detail");
                            // Same subject filter as getPackageInfo: an exact match with
                            // categoryId or an empty "subject_category_id".
                            if (catDetailObj.optString("subject_category_id").equals(categoryId) ||
                                    catDetailObj.optString("subject_category_id").equals("")) {
                                if (packDetailArr != null && packDetailArr.length() > 0) {
                                    JSONObject jsonObjDetail;
                                    for (int j = 0; j < packDetailArr.length(); j++) {
                                        jsonObjDetail = packDetailArr.getJSONObject(j);
                                        // A separate model for each package entry of the accepted
                                        // category.
                                        PackageModel mPackageModel = new PackageModel();

                                        mPackageModel.setPackageDetails(description);
                                        mPackageModel.setPackageUniquFeature(uniqueFeatures);
                                        mPackageModel.setCrashcoursedetail(crashcoursedetail);
                                        mPackageModel.setCategoryId(category_id);
                                        mPackageModel.setMedium(medium);

                                        // As in getPackageInfo, all packages of one category share
                                        // this FAQ list instance, which may be null.
                                        mPackageModel.setFaq_data(list_faq_data);
                                        mPackageModel.setSubjects_name(subject_name);

                                        mPackageModel.setDetail_id(jsonObjDetail.optString("id"));
                                        mPackageModel.setDetail_name(jsonObjDetail.optString("name"));
                                        mPackageModel.setDetail_image(jsonObjDetail.optString("image"));
                                        mPackageModel.setValid_till(jsonObjDetail.optString("valid_till"));
                                        mPackageModel.setDays(jsonObjDetail.optString("days"));
                                        mPackageModel.setPrice(jsonObjDetail.optString("price"));
                                        mPackageModel.setPayment_mode(jsonObjDetail.optString("payment_mode"));
                                        mPackageModel.setDiscounted_price(jsonObjDetail.optString("discounted_price"));
                                        mPackageModel.setMonthly_price(jsonObjDetail.optString("monthly_price"));
                                        mPackageModel.setCurrency(jsonObjDetail.optString("currency"));
                                        mPackageModel.setOffer(jsonObjDetail.optString("offer"));
                                        mPackageModel.setPackage_type_id(jsonObjDetail.optString("package_type_id"));
                                        mPackageModel.setSubject_added(jsonObjDetail.optString("subject_added"));
                                        mPackageModel.setUnique_package_id(jsonObjDetail.optString("unique_package_id"));
                                        mPackageModel.setAllowed_subject_count(jsonObjDetail.optString("allowed_subject_count"));
                                        mPackageModel.setIs_purchased(jsonObjDetail.optString("is_purchased"));
                                        mPackageModel.setSubject_purchased(jsonObjDetail.optString("subject_purchased"));
                                        mPackageModel.setOffertext(jsonObjDetail.optString("offertext"));
                                        mPackageModel.setOriginal_price(jsonObjDetail.optString("original_price"));
                                        // The three monthly and complete price keys are read here,
                                        // as in getPackageInfo, unlike the exam-detail parser.
                                        mPackageModel.setComplete_price(jsonObjDetail.optString("complete_price"));
                                        mPackageModel.setMonthly_discounted_price(jsonObjDetail.optString("monthly_discounted_price"));
                                        mPackageModel.setIs_monthly_price_shown(jsonObjDetail.optString("is_monthly_price_shown"));

                                        // Left at 0 when the key is absent.
                                        if (jsonObjDetail.has("is_limited_offer")) {
                                            mPackageModel.setIsLimitedOffer(jsonObjDetail.optInt("is_limited_offer"));
                                        }
                                        if (jsonObjDetail.has("is_bridge_course_offer")) {
                                            mPackageModel.setIsBridgeCourseOffer(jsonObjDetail.optInt("is_bridge_course_offer"));
                                        }
                                        // Falls back to "0" when the package has no "package_type"
                                        // key.
                                        if (jsonObjDetail.has("package_type")) {
                                            mPackageModel.setPackage_type(jsonObjDetail.optString("package_type"));
                                        } else {
                                            mPackageModel.setPackage_type("0");
                                        }
                                        mPackageModel.setIs_iball(iball_user);
                                        JSONArray pack_features_Arr = jsonObjDetail.optJSONArray("pack_features");

                                        // A new list per package, so earlier models keep their own
                                        // features.
                                        pack_features = new ArrayList<>();
                                        if (pack_features_Arr != null && pack_features_Arr.length() > 0) {

                                            for (int p = 0; p < pack_features_Arr.length(); p++) {
                                                pack_features.add(pack_features_Arr.getString(p));
                                            }
                                        }
                                        mPackageModel.setPack_features(pack_features);
                                        JSONArray summaryArr = jsonObjDetail.optJSONArray("summary");
                                        // A new summary list per package, empty when the "summary"
                                        // array is missing or empty.
                                        summaryList = new ArrayList<>();
                                        if (summaryArr != null && summaryArr.length() > 0) {

                                            for (int k = 0; k < summaryArr.length(); k++) {
                                                JSONObject jsonObjSummry = summaryArr.optJSONObject(k);
                                                PackageSummary mPackageSummary = new PackageSummary();
                                                mPackageSummary.setBatch_id(jsonObjSummry.optString("batch_id"));
                                                mPackageSummary.setBatch_start_date(jsonObjSummry.optString("batch_start_date"));
                                                mPackageSummary.setBatch_end_date(jsonObjSummry.optString("batch_end_date"));
                                                mPackageSummary.setSubjects(jsonObjSummry.optString("subjects"));
                                                mPackageSummary.setFrequency_class(jsonObjSummry.optString("frequency_class"));
                                                mPackageSummary.setTotal_session(jsonObjSummry.optString("total_session"));
                                                mPackageSummary.setDuration_speech(jsonObjSummry.optString("duration_speech"));
                                                mPackageSummary.setBatch_language(jsonObjSummry.optString("batch_language"));
                                                mPackageSummary.setDays(jsonObjSummry.optString("days"));
                                                summaryList.add(mPackageSummary);
                                            }
                                        }
                                        mPackageModel.setPackageSummaryList(summaryList);

                                        JSONArray couponsArr = jsonObjDetail.optJSONArray("coupons");
                                        // The coupon list is local to this package iteration and
                                        // always non-null when stored.
                                        ArrayList<CouponsModel> listcoupons = new ArrayList<>();
                                        if (couponsArr != null && couponsArr.length() > 0) {
                                            for (int c = 0; c < couponsArr.length(); c++) {
                                                JSONObject couponsObj = couponsArr.optJSONObject(c);
                                                CouponsModel mCouponsModel = new CouponsModel();
                                                mCouponsModel.setCoupon_id(couponsObj.optString("coupon_id"));
                                                mCouponsModel.setCoupon_code(couponsObj.optString("coupon_code"));
                                                mCouponsModel.setCoupon_thumb(couponsObj.optString("coupon_thumb"));
                                                mCouponsModel.setMessages(couponsObj.optString("messages"));

                                                listcoupons.add(mCouponsModel);
                                            }
                                        }
                                        mPackageModel.setList_coupons(listcoupons);
                                        // Appended in the order the categories and package entries
                                        // appear in the response.
                                        packageList.add(mPackageModel);

                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (JSONException e) {
            // Printed only; the partially filled list, or null if nothing was created yet, is
            // still returned.
            e.printStackTrace();
        }
        return packageList;
    }


    /**
     * Chooses which category ids to keep from mCalledFor, then copies package fields as the other
     * parsers do. It never sets faq_data, subjects_name, complete_price, monthly_discounted_price
     * or is_monthly_price_shown, so its models keep null or "" for those. The null, empty and
     * partial-result rules match getPackageInfo.
     */
    public ArrayList<PackageModel> getPackageInfoExamDetail(String str, Context context, String categoryId, String mCalledFor) {
        JSONObject jsonObject;
        ArrayList<PackageSummary> summaryList = new ArrayList<>();
        ArrayList<String> pack_features = new ArrayList<>();
        ArrayList<PackageModel> packageList = null;
        // Defaults to false, so a null, empty, "testSeries" or unrecognised mCalledFor all lead to
        // the same branch.
        boolean boolJeeLongTermData = false;

        // The null check comes first so that equalsIgnoreCase is never called on a null reference.
        if (mCalledFor != null && !mCalledFor.equalsIgnoreCase("")) {
            // This assigns the value the flag already holds; it is listed only so "testSeries" is
            // handled by name.
            if (mCalledFor.equalsIgnoreCase("testSeries")) {
                boolJeeLongTermData = false;
            } else if (mCalledFor.equalsIgnoreCase("jeeLongTerm")) {
                boolJeeLongTermData = true;
            }
        }
        try {
            // Text that is not a JSON object throws here, and the method returns null.
            jsonObject = new JSONObject(str);

            if (jsonObject.length() > 0) {
                JSONArray catDetailArr = jsonObject.optJSONArray("category_detail");

                if (catDetailArr != null && catDetailArr.length() > 0) {

                    // Present as soon as categories exist, so an unmatched response gives an empty
                    // list rather than null.
                    packageList = new ArrayList<>();
                    JSONObject catDetailObj;
                    String iball_user = "";
                    String medium = "";
                    String crashcoursedetail = "";
                    String uniqueFeatures = "";
                    String description = "";
                    for (int i = 0; i < catDetailArr.length(); i++) {
                        // A category element that is not an object throws and ends the parse,
                        // keeping what was added before it.
                        catDetailObj = catDetailArr.getJSONObject(i);
                        iball_user = catDetailObj.optString("iball_user");
                        medium = catDetailObj.optString("medium");
                        description = catDetailObj.optString("description");
                        uniqueFeatures = catDetailObj.optString("uniquefeatures");
                        // The crash course text carries over from an earlier category when this
                        // one lacks the key, because the running value is only replaced when the
                        // key exists.
                        if (catDetailObj.has("crashcoursedetail")) {
                            crashcoursedetail = catDetailObj.optString("crashcoursedetail");
                        }

                        int category_id = catDetailObj.optInt("id");
                        // The string form of the id, for example 181 becomes "181". A missing id
                        // becomes "0", which matches neither branch.
                        String stCategoryId="";
                        try {
                            stCategoryId=String.valueOf(category_id);
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                        // "jeeLongTerm" reads category 176, any other caller categories 181, 182 and 183
                        if (boolJeeLongTermData == true) {
                            // Long-term mode keeps a category only when its id text is exactly
                            // "176".
                            if (String.valueOf(stCategoryId).equalsIgnoreCase("176")) {
                                JSONArray packDetailArr = catDetailObj.optJSONArray("package_detail");
                                // The subject filter is applied after the id check: categoryId
                                // must match "subject_category_id", or that value must be empty.
                                if (catDetailObj.optString("subject_category_id").equals(categoryId) ||
                                        catDetailObj.optString("subject_category_id").equals("")) {
                                    if (packDetailArr != null && packDetailArr.length() > 0) {
                                        JSONObject jsonObjDetail;
                                        for (int j = 0; j < packDetailArr.length(); j++) {
                                            jsonObjDetail = packDetailArr.getJSONObject(j);
                                            // A new model per package entry of the accepted
                                            // category.
                                            PackageModel mPackageModel = new PackageModel();

                                            // Only these category values are copied; FAQs and
                                            // subject name are not read by this parser.
                                            mPackageModel.setPackageDetails(description);
                                            mPackageModel.setPackageUniquFeature(uniqueFeatures);
                                            mPackageModel.setCrashcoursedetail(crashcoursedetail);
                                            mPackageModel.setCategoryId(category_id);
                                            mPackageModel.setMedium(medium);

                                            // The package fields are read with optString, giving
                                            // "" for missing keys.
                                            mPackageModel.setDetail_id(jsonObjDetail.optString("id"));
                                            mPackageModel.setDetail_name(jsonObjDetail.optString("name"));
                                            mPackageModel.setDetail_image(jsonObjDetail.optString("image"));
                                            mPackageModel.setValid_till(jsonObjDetail.optString("valid_till"));
                                            mPackageModel.setDays(jsonObjDetail.optString("days"));
                                            mPackageModel.setPrice(jsonObjDetail.optString("price"));
                                            mPackageModel.setPayment_mode(jsonObjDetail.optString("payment_mode"));
                                            mPackageModel.setDiscounted_price(jsonObjDetail.optString("discounted_price"));
                                            mPackageModel.setMonthly_price(jsonObjDetail.optString("monthly_price"));
                                            mPackageModel.setCurrency(jsonObjDetail.optString("currency"));
                                            mPackageModel.setOffer(jsonObjDetail.optString("offer"));
                                            mPackageModel.setPackage_type_id(jsonObjDetail.optString("package_type_id"));
                                            mPackageModel.setSubject_added(jsonObjDetail.optString("subject_added"));
                                            mPackageModel.setUnique_package_id(jsonObjDetail.optString("unique_package_id"));
                                            mPackageModel.setAllowed_subject_count(jsonObjDetail.optString("allowed_subject_count"));
                                            mPackageModel.setIs_purchased(jsonObjDetail.optString("is_purchased"));
                                            mPackageModel.setSubject_purchased(jsonObjDetail.optString("subject_purchased"));
                                            mPackageModel.setOffertext(jsonObjDetail.optString("offertext"));
                                            mPackageModel.setOriginal_price(jsonObjDetail.optString("original_price"));
                                            // After original_price the parser moves straight to
                                            // the offer flags, leaving the monthly and complete
                                            // price fields at "".
                                            if (jsonObjDetail.has("is_limited_offer")) {
                                                mPackageModel.setIsLimitedOffer(jsonObjDetail.optInt("is_limited_offer"));
                                            }
                                            if (jsonObjDetail.has("is_bridge_course_offer")) {
                                                mPackageModel.setIsBridgeCourseOffer(jsonObjDetail.optInt("is_bridge_course_offer"));
                                            }
                                            // "0" is stored when the package has no "package_type"
                                            // key.
                                            if (jsonObjDetail.has("package_type")) {
                                                mPackageModel.setPackage_type(jsonObjDetail.optString("package_type"));
                                            } else {
                                                mPackageModel.setPackage_type("0");
                                            }
                                            mPackageModel.setIs_iball(iball_user);
                                            JSONArray pack_features_Arr = jsonObjDetail.optJSONArray("pack_features");

                                            // A fresh feature list for each package, so earlier
                                            // models are not affected.
                                            pack_features = new ArrayList<>();
                                            if (pack_features_Arr != null && pack_features_Arr.length() > 0) {

                                                for (int p = 0; p < pack_features_Arr.length(); p++) {
                                                    pack_features.add(pack_features_Arr.getString(p));
                                                }
                                            }
                                            mPackageModel.setPack_features(pack_features);
                                            JSONArray summaryArr = jsonObjDetail.optJSONArray("summary");
                                            // A fresh summary list for each package, empty when
                                            // the summary array is absent.
                                            summaryList = new ArrayList<>();
                                            if (summaryArr != null && summaryArr.length() > 0) {

                                                for (int k = 0; k < summaryArr.length(); k++) {
                                                    JSONObject jsonObjSummry = summaryArr.optJSONObject(k);
                                                    PackageSummary mPackageSummary = new PackageSummary();
                                                    mPackageSummary.setBatch_id(jsonObjSummry.optString("batch_id"));
                                                    mPackageSummary.setBatch_start_date(jsonObjSummry.optString("batch_start_date"));
                                                    mPackageSummary.setBatch_end_date(jsonObjSummry.optString("batch_end_date"));
                                                    mPackageSummary.setSubjects(jsonObjSummry.optString("subjects"));
                                                    mPackageSummary.setFrequency_class(jsonObjSummry.optString("frequency_class"));
                                                    mPackageSummary.setTotal_session(jsonObjSummry.optString("total_session"));
                                                    mPackageSummary.setDuration_speech(jsonObjSummry.optString("duration_speech"));
                                                    mPackageSummary.setBatch_language(jsonObjSummry.optString("batch_language"));
                                                    mPackageSummary.setDays(jsonObjSummry.optString("days"));
                                                    summaryList.add(mPackageSummary);
                                                }
                                            }
                                            mPackageModel.setPackageSummaryList(summaryList);

                                            JSONArray couponsArr = jsonObjDetail.optJSONArray("coupons");
                                            // Coupons are collected per package and always stored
                                            // as a non-null list.
                                            ArrayList<CouponsModel> listcoupons = new ArrayList<>();
                                            if (couponsArr != null && couponsArr.length() > 0) {
                                                for (int c = 0; c < couponsArr.length(); c++) {
                                                    JSONObject couponsObj = couponsArr.optJSONObject(c);
                                                    CouponsModel mCouponsModel = new CouponsModel();
                                                    mCouponsModel.setCoupon_id(couponsObj.optString("coupon_id"));
                                                    mCouponsModel.setCoupon_code(couponsObj.optString("coupon_code"));
                                                    mCouponsModel.setCoupon_thumb(couponsObj.optString("coupon_thumb"));
                                                    mCouponsModel.setMessages(couponsObj.optString("messages"));

                                                    listcoupons.add(mCouponsModel);
                                                }
                                            }
                                            mPackageModel.setList_coupons(listcoupons);
                                            // Appended in response order within the long-term
                                            // branch.
                                            packageList.add(mPackageModel);

                                        }
                                    }
                                }
                            }
                        } else if (boolJeeLongTermData == false) {
                            // Accepts three ids. For example, with mCalledFor "testSeries" and
                            // categories 176, 181 and 183, only the packages of 181 and 183 are
                            // returned.
                            if (String.valueOf(stCategoryId).equalsIgnoreCase("181") == true ||
                                    String.valueOf(stCategoryId).equalsIgnoreCase("182") == true ||
                                    String.valueOf(stCategoryId).equalsIgnoreCase("183") == true) {

                                // The package array is read only for categories that passed the id
                                // check.
                                JSONArray packDetailArr = catDetailObj.optJSONArray("package_detail");
                                // The same subject filter as the other branch: an exact match or
                                // an empty "subject_category_id".
                                if (catDetailObj.optString("subject_category_id").equals(categoryId) ||
                                        catDetailObj.optString("subject_category_id").equals("")) {
                                    if (packDetailArr != null && packDetailArr.length() > 0) {
                                        JSONObject jsonObjDetail;
                                        for (int j = 0; j < packDetailArr.length(); j++) {
                                            jsonObjDetail = packDetailArr.getJSONObject(j);
                                            // A new model for each package entry.
                                            PackageModel mPackageModel = new PackageModel();

                                            // Same category-level copy as the long-term branch,
                                            // again without FAQs or subject name.
                                            mPackageModel.setPackageDetails(description);
                                            mPackageModel.setPackageUniquFeature(uniqueFeatures);
                                            mPackageModel.setCrashcoursedetail(crashcoursedetail);
                                            mPackageModel.setCategoryId(category_id);
                                            mPackageModel.setMedium(medium);

                                            // The package values come from the entry itself, each
                                            // defaulting to "" when missing.
                                            mPackageModel.setDetail_id(jsonObjDetail.optString("id"));
                                            mPackageModel.setDetail_name(jsonObjDetail.optString("name"));
                                            mPackageModel.setDetail_image(jsonObjDetail.optString("image"));
                                            mPackageModel.setValid_till(jsonObjDetail.optString("valid_till"));
                                            mPackageModel.setDays(jsonObjDetail.optString("days"));
                                            mPackageModel.setPrice(jsonObjDetail.optString("price"));
                                            mPackageModel.setPayment_mode(jsonObjDetail.optString("payment_mode"));
                                            mPackageModel.setDiscounted_price(jsonObjDetail.optString("discounted_price"));
                                            mPackageModel.setMonthly_price(jsonObjDetail.optString("monthly_price"));
                                            mPackageModel.setCurrency(jsonObjDetail.optString("currency"));
                                            mPackageModel.setOffer(jsonObjDetail.optString("offer"));
                                            mPackageModel.setPackage_type_id(jsonObjDetail.optString("package_type_id"));
                                            mPackageModel.setSubject_added(jsonObjDetail.optString("subject_added"));
                                            mPackageModel.setUnique_package_id(jsonObjDetail.optString("unique_package_id"));
                                            mPackageModel.setAllowed_subject_count(jsonObjDetail.optString("allowed_subject_count"));
                                            mPackageModel.setIs_purchased(jsonObjDetail.optString("is_purchased"));
                                            mPackageModel.setSubject_purchased(jsonObjDetail.optString("subject_purchased"));
                                            mPackageModel.setOffertext(jsonObjDetail.optString("offertext"));
                                            mPackageModel.setOriginal_price(jsonObjDetail.optString("original_price"));
                                            // The offer flags stay 0 unless their keys are
                                            // present.
                                            if (jsonObjDetail.has("is_limited_offer")) {
                                                mPackageModel.setIsLimitedOffer(jsonObjDetail.optInt("is_limited_offer"));
                                            }
                                            if (jsonObjDetail.has("is_bridge_course_offer")) {
                                                mPackageModel.setIsBridgeCourseOffer(jsonObjDetail.optInt("is_bridge_course_offer"));
                                            }
                                            // Defaults to "0" when the key is missing.
                                            if (jsonObjDetail.has("package_type")) {
                                                mPackageModel.setPackage_type(jsonObjDetail.optString("package_type"));
                                            } else {
                                                mPackageModel.setPackage_type("0");
                                            }
                                            // The iball flag is taken from the current category's
                                            // running value.
                                            mPackageModel.setIs_iball(iball_user);
                                            JSONArray pack_features_Arr = jsonObjDetail.optJSONArray("pack_features");

                                            // A new feature list per package, as in the other
                                            // branch.
                                            pack_features = new ArrayList<>();
                                            if (pack_features_Arr != null && pack_features_Arr.length() > 0) {

                                                for (int p = 0; p < pack_features_Arr.length(); p++) {
                                                    pack_features.add(pack_features_Arr.getString(p));
                                                }
                                            }
                                            mPackageModel.setPack_features(pack_features);
                                            JSONArray summaryArr = jsonObjDetail.optJSONArray("summary");
                                            // A new summary list per package.
                                            summaryList = new ArrayList<>();
                                            if (summaryArr != null && summaryArr.length() > 0) {

                                                for (int k = 0; k < summaryArr.length(); k++) {
                                                    // Each summary entry becomes a PackageSummary whose
                                                    // missing keys read as "".
                                                    JSONObject jsonObjSummry = summaryArr.optJSONObject(k);
                                                    PackageSummary mPackageSummary = new PackageSummary();
                                                    mPackageSummary.setBatch_id(jsonObjSummry.optString("batch_id"));
                                                    mPackageSummary.setBatch_start_date(jsonObjSummry.optString("batch_start_date"));
                                                    mPackageSummary.setBatch_end_date(jsonObjSummry.optString("batch_end_date"));
                                                    mPackageSummary.setSubjects(jsonObjSummry.optString("subjects"));
                                                    mPackageSummary.setFrequency_class(jsonObjSummry.optString("frequency_class"));
                                                    mPackageSummary.setTotal_session(jsonObjSummry.optString("total_session"));
                                                    mPackageSummary.setDuration_speech(jsonObjSummry.optString("duration_speech"));
                                                    mPackageSummary.setBatch_language(jsonObjSummry.optString("batch_language"));
                                                    mPackageSummary.setDays(jsonObjSummry.optString("days"));
                                                    summaryList.add(mPackageSummary);
                                                }
                                            }
                                            mPackageModel.setPackageSummaryList(summaryList);

                                            JSONArray couponsArr = jsonObjDetail.optJSONArray("coupons");
                                            // A new coupon list per package, never null when
                                            // stored.
                                            ArrayList<CouponsModel> listcoupons = new ArrayList<>();
                                            if (couponsArr != null && couponsArr.length() > 0) {
                                                for (int c = 0; c < couponsArr.length(); c++) {
                                                    JSONObject couponsObj = couponsArr.optJSONObject(c);
                                                    CouponsModel mCouponsModel = new CouponsModel();
                                                    mCouponsModel.setCoupon_id(couponsObj.optString("coupon_id"));
                                                    mCouponsModel.setCoupon_code(couponsObj.optString("coupon_code"));
                                                    mCouponsModel.setCoupon_thumb(couponsObj.optString("coupon_thumb"));
                                                    mCouponsModel.setMessages(couponsObj.optString("messages"));

                                                    listcoupons.add(mCouponsModel);
                                                }
                                            }
                                            mPackageModel.setList_coupons(listcoupons);
                                            // Appended in category order, then package order, as
                                            // in the other parsers.
                                            packageList.add(mPackageModel);

                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (JSONException e) {
            // Printed and swallowed; the caller receives whatever was built before the failure.
            e.printStackTrace();
        }
        // Null when no category data was parsed; otherwise the list of accepted packages, possibly
        // empty.
        return packageList;
    }
}

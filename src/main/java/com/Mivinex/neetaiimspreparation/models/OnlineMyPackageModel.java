/*
 * Groups a user's subscriptions into labelled sections by parsing a package response string.
 * getPackageInfo builds one MySubscriptionModel per array element and sorts the models by
 * subscription_type into validity-based and subject-based lists. Each non-empty list is wrapped in
 * a new OnlineMyPackageModel whose package_name is the section label. Unlike getSubscriptionList,
 * it takes already-fetched text and writes nothing to local storage.
 */
package com.Mivinex.neetaiimspreparation.models;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OnlineMyPackageModel {
    private String package_name;

    /**
     * Starts empty rather than null, so getList_packages on a default instance returns an empty
     * list.
     */
    private ArrayList<MySubscriptionModel> list_packages = new ArrayList<>();

    public OnlineMyPackageModel() {
        package_name = "";
    }

    public String getPackage_name() {
        return package_name;
    }

    public void setPackage_name(String package_name) {
        this.package_name = package_name;
    }

    public ArrayList<MySubscriptionModel> getList_packages() {
        return list_packages;
    }

    private void setList_packages(ArrayList<MySubscriptionModel> list_packages) {
        this.list_packages = list_packages;
    }

    /**
     * Returns null for a null or empty string, and also for an empty JSON array, because
     * allSubscriptionList is created only once the array has elements. If a JSONException is
     * raised after that point, the stack trace is printed and an empty list comes back, because
     * the groups are added only after the loop completes.
     */
    public ArrayList<OnlineMyPackageModel> getPackageInfo(String packageResponse, String userId) {
        JSONArray travellerArray;
        ArrayList<OnlineMyPackageModel> allSubscriptionList = null;
        ArrayList<MySubscriptionModel> validityBasedPkgList = new ArrayList<>();
        ArrayList<MySubscriptionModel> subjectBasedPkgList = new ArrayList<>();
        try {
            JSONObject traveller;
            if (packageResponse != null) {
                if (!(packageResponse.length() > 0)) {
                    return null;
                }
                travellerArray = new JSONArray(packageResponse);
                System.out.println("jsonArray " + travellerArray);
                if (travellerArray.length() > 0) {

                    allSubscriptionList = new ArrayList<>();

                    for (int i = 0; i < travellerArray.length(); i++) {
                        traveller = travellerArray.getJSONObject(i);
                        MySubscriptionModel model = new MySubscriptionModel();
                        model.setUser_id(userId);
                        model.setSubscription_type(traveller.optString("subscription_type"));
                        model.setSubscription_id(traveller.optString("subscription_id"));
                        model.setPackage_name(traveller.optString("package_name"));
                        model.setValid_till(traveller.optString("valid_till"));
                        model.setStatus(traveller.optString("status"));
                        model.setPackage_image(traveller.optString("package_image"));
                        model.setTotal_validity_date(traveller.optString("total_validity_date"));
                        model.setPackage_id(traveller.optString("package_id"));
                        model.setPackage_price(traveller.optString("package_price"));
                        // The paid amount is read from the key "paid_amnount", and below the class
                        // is read from "class"; these differ from the keys getSubscriptionList
                        // reads.
                        model.setPaid_amount(traveller.optString("paid_amnount"));
                        model.setPackage_validity(traveller.optString("package_validity"));
                        JSONObject object1 = traveller.optJSONObject("package_details");
                        if (object1 != null) {
                            model.setOrder_date(object1.optString("order_date"));
                            model.setPackage_class(object1.optString("class"));
                            model.setPayment_mode(object1.optString("payment_mode"));
                            model.setReference_number(object1.optString("reference_number"));
                            model.setSubject_name(object1.optString("subject_name"));
                            model.setInvoice(object1.optString("invoice"));
                        }
                        // Matching ignores case, and any other value, including a missing type
                        // (""), goes to the subject-based list. Example: types "Validity",
                        // "subject" and one missing give a validity group of one model and a
                        // subject group of two.
                        if(traveller.optString("subscription_type").equalsIgnoreCase("validity")){
                           validityBasedPkgList.add(model);
                        }else{
                            subjectBasedPkgList.add(model);
                        }
                    }

                    // Groups are appended validity first, then subject, and a group with no models
                    // is left out, so a non-empty array yields one or two entries.
                    if(validityBasedPkgList.size()>0){
                        OnlineMyPackageModel model=new OnlineMyPackageModel();

                        model.setList_packages(validityBasedPkgList);
                        model.setPackage_name("Validity Based Package");
                        allSubscriptionList.add(model);
                    }

                    if(subjectBasedPkgList.size()>0){
                        OnlineMyPackageModel model=new OnlineMyPackageModel();
                        model.setList_packages(subjectBasedPkgList);
                        model.setPackage_name("Subject Based Package");
                        allSubscriptionList.add(model);
                    }


                    return allSubscriptionList;

                }
            }else{
                return null;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return allSubscriptionList;
    }

}

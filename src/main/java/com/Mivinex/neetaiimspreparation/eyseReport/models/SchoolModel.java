/*
 * Holds one school's name, id, address and two image values, and builds a list of them from a
 * server reply through fetchdata. Every field starts as "" rather than null.
 */
package com.Mivinex.neetaiimspreparation.eyseReport.models;

import android.content.Context;

import com.Mivinex.neetaiimspreparation.connection.HttpConnector;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class SchoolModel {
        private String schoolName = "";

        private String image = "";

        private String schoolId = "";

        private String schoolImage = "";
        private String school_address="";

    public String getSchool_address() {
        return school_address;
    }

    public void setSchool_address(String school_address) {
        this.school_address = school_address;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public String getSchoolImage() {
        return schoolImage;
    }

    public void setSchoolImage(String schoolImage) {
        this.schoolImage = schoolImage;
    }

    /**
     * Fetches the trimmed url through HttpConnector, labelled Profile Module and Profile Page, and
     * parses the reply. Only a status of "1" with a non-empty content array yields entries. Each
     * array object becomes one SchoolModel, with text mapped to the name and image_school to the
     * school image. Any exception from the network, the JSON or a non-object array item is printed
     * and swallowed. The caller therefore always gets a list, never null, which may be empty or
     * may hold only the schools parsed before the error.
     */
    public static ArrayList<SchoolModel> fetchdata(String url, Context context){
            ArrayList<SchoolModel> modelList=new ArrayList<>();

        try {
            HttpConnector httpConnector = new HttpConnector(url.trim());

            String response = httpConnector.fetchData(context, "Profile Module", "Profile Page");
            JSONObject responseJson=null;
            System.out.println("response"+response);
            responseJson = new JSONObject(response);
            // optString returns "" for a missing status, so a reply without one yields an empty
            // list.
            String status = responseJson.optString("status");
            if (status.equalsIgnoreCase("1")) {
                JSONArray schoolsJson = responseJson.optJSONArray("content");
                if (schoolsJson != null && schoolsJson.length() > 0) {
                    for (int i=0;i<schoolsJson.length();i++){
                        JSONObject schoolJson= schoolsJson.getJSONObject(i);
                        SchoolModel schoolModel=new SchoolModel();
                        // Missing keys become "" through optString, so an item that lacks, for
                        // example, school_address is still added.
                        schoolModel.setImage(schoolJson.optString("image"));
                        schoolModel.setSchoolId(schoolJson.optString("school_id"));
                        schoolModel.setSchoolImage(schoolJson.optString("image_school"));
                        schoolModel.setSchoolName(schoolJson.optString("text"));
                        schoolModel.setSchool_address(schoolJson.optString("school_address"));

                        modelList.add(schoolModel);

                    }

                }

            }
        } catch (Exception e) {
            System.out.println("modelList"+e.getMessage());
        }
        return modelList;
    }
}

/*
 * Holds one exam information entry parsed from the server: id, type, details text and page URL.
 * Fields start as 0 or empty strings, so getters return non-null values unless a setter is given
 * null. The id can be set but has no getter.
 */
package com.Mivinex.neetaiimspreparation.examinformation;

public class ExamInfoModel {

    private int info_id = 0;
    private String info_type = "";
    private String info_details = "";
    private String info_url = "";

    public void setInfo_id(int iId) {
        this.info_id = iId;
    }

    public String getExamInfoType() {
        return info_type;
    }

    public void setExamInfoType(String String_info_type) {
        this.info_type = String_info_type;
    }

    public String getExamInfoDetails() {
        return info_details;
    }

    public void setExamInfoDetails(String String_info_details) {
        this.info_details = String_info_details;
    }

    public String getExamInfoUrl() {
        return info_url;
    }

    public void setExamInfoUrl(String String_info_url) {
        this.info_url = String_info_url;
    }
}

/*
 * Gson request body for survey submissions, whose annotated fields serialise to snake_case keys
 * such as user_id, log_type and reports_data. The eight-argument constructor copies each argument
 * into its matching field, so token becomes checksum and set_survey_status becomes
 * setSurveyStatus. The setters allow fields to be filled afterwards. By default Gson omits null
 * fields, so any field left unset is absent from the JSON sent.
 */
package com.Mivinex.neetaiimspreparation.surveymonkey.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SurveyRequest {

    @SerializedName("user_id")
    @Expose
    private String userId;
    @SerializedName("app_type")
    @Expose
    private String appType;
    @SerializedName("log_type")
    @Expose
    private String logType;
    @SerializedName("survey_id")
    @Expose
    private String surveyId;
    /**
     * Boxed, so it is serialised only when set. SurveyAPICall's report path passes its i argument
     * here.
     */
    @SerializedName("set_survey_status")
    @Expose
    private Integer setSurveyStatus;
    @SerializedName("checksum")
    @Expose
    private String checksum;
    @SerializedName("apikey")
    @Expose
    private String apikey;


    /**
     * Nested object serialised as reports_data; SurveyAPICall fills it with the device mode "Tab"
     * or "Mobile".
     */
    @SerializedName("reports_data")
    @Expose
    private ReportsData reportsData;

    /**
     * In SurveyAPICall's report path, survey_id receives the boardID string and log_type receives
     * "add_survey_details", so the argument order here must match that call.
     */
    public SurveyRequest(String user_id, String app_type, String log_type, String survey_id, Integer set_survey_status, String token, String api_key, ReportsData reportsData) {
        this.userId = user_id;
        this.appType = app_type;
        this.logType = log_type;
        this.surveyId = survey_id;
        this.setSurveyStatus = set_survey_status;
        this.checksum = token;
        this.apikey = api_key;
        this.reportsData = reportsData;
    }

    // The arguments are not stored; all fields stay unset.
    public SurveyRequest(String user_Id, String actionVal, int boardId, int i, String masterId, String checksum, String apikey) {
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAppType() {
        return appType;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public String getLogType() {
        return logType;
    }

    public void setLogType(String logType) {
        this.logType = logType;
    }

    public String getSurveyId() {
        return surveyId;
    }

    public void setSurveyId(String surveyId) {
        this.surveyId = surveyId;
    }

    public Integer getSetSurveyStatus() {
        return setSurveyStatus;
    }

    public void setSetSurveyStatus(Integer setSurveyStatus) {
        this.setSurveyStatus = setSurveyStatus;
    }

    public String getChecksum() {
        return checksum;
    }

    public void setChecksum(String checksum) {
        this.checksum = checksum;
    }

    public String getApikey() {
        return apikey;
    }

    public void setApikey(String apikey) {
        this.apikey = apikey;
    }

    public ReportsData getReportsData() {
        return reportsData;
    }

    public void setReportsData(ReportsData reportsData) {
        this.reportsData = reportsData;
    }

}

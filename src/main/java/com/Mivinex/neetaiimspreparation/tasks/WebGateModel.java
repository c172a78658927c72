/*
 * A plain holder filled through setters. Only the two feature scores can be read back, and these
 * are the values the gate rule compares.
 */
package com.Mivinex.neetaiimspreparation.tasks;

/**
 * One feature gate ("web_gate" entry of the app-event log reply, row of webGate_info). The feature
 * shows when the server score is at least this device's client score.
 */
public class WebGateModel {

    /**
     * The int fields stay 0 until set.
     */
    private int id;
    private String feature_id;
    private String feature_name;
    private String featureCode;
    private String appName;
    private String createdDate;
    private int status;
    private int featureScoreServer;
    private int featureScoreClient;

    public void setId(int id) {
        this.id = id;
    }

    public void setFeature_id(String feature_id) {
        this.feature_id = feature_id;
    }

    public void setFeature_name(String feature_name) {
        this.feature_name = feature_name;
    }

    public void setFeatureCode(String featureCode) {
        this.featureCode = featureCode;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Example: server 3 and client 2 shows the feature, server 2 and client 2 shows it, and server
     * 1 and client 2 hides it.
     */
    public int getFeatureScoreServer() {
        return featureScoreServer;
    }

    public void setFeatureScoreServer(int featureScoreServer) {
        this.featureScoreServer = featureScoreServer;
    }

    public int getFeatureScoreClient() {
        return featureScoreClient;
    }

    public void setFeatureScoreClient(int featureScoreClient) {
        this.featureScoreClient = featureScoreClient;
    }
}

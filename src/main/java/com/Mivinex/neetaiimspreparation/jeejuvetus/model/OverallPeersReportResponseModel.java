/*
 * Gson-filled reply of the overall report's peer comparison: a status and one ComparisionWithPeers
 * block.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Peer comparison of the overall report.
 */
public class OverallPeersReportResponseModel {

    /**
     * Status is a String in this reply, unlike the int status of the other report replies.
     */
    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("comparision_with_peers")
    @Expose
    private ComparisionWithPeers comparisionWithPeers;

    public String getStatus() {
        return status;
    }

    public ComparisionWithPeers getComparisionWithPeers() {
        return comparisionWithPeers;
    }
}

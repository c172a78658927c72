package com.Mivinex.neetaiimspreparation.crashCourseNewDesign.HomeWork.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One file of a worksheet entry's file_detail list. The list goes to WorksheetDownloadActivity as
 * Gson JSON and is read back by the keys download_url and media_type.
 */
public class FileDetailWorksheetEvaluated {

    @SerializedName("download_url")
    @Expose
    private String downloadUrl;
    @SerializedName("media_type")
    @Expose
    private String mediaType;

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getMediaType() {
        return mediaType;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }
}

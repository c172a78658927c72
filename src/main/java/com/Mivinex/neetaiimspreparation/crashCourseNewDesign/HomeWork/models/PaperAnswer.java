/*
 * Holds one uploaded answer file of a worksheet as a path and a media type, which Gson binds from
 * the JSON keys file_path and media_type; it implements Serializable so instances can go through
 * Java serialization.
 */
package com.Mivinex.neetaiimspreparation.crashCourseNewDesign.HomeWork.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * This class contain the urls of the uploaded worksheet files.
 *
 */

public class PaperAnswer implements Serializable {

    @SerializedName("file_path")
    @Expose
    private String file_path;

    @SerializedName("media_type")
    @Expose
    private String mediaType;

    public String getFile_path() {
        return file_path;
    }

    public void setFile_path(String file_path) {
        this.file_path = file_path;
    }

    public String getMediaType() {
        return mediaType;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }
}

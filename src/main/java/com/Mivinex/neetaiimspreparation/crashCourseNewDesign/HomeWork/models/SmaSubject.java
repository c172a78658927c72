/*
 * Describes one subject entry: an id, a type id, a name, an icon and three flag-like strings, each
 * with a plain getter and setter. GetSubject builds these objects through the setters from its own
 * JSON keys, so the @SerializedName keys here only matter when Gson reads the class.
 */
package com.Mivinex.neetaiimspreparation.crashCourseNewDesign.HomeWork.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * This class contain list of subject items
 *
 */


public class SmaSubject {

    @SerializedName("rack_id")
    @Expose
    private String rackId;
    @SerializedName("rack_type_id")
    @Expose
    private String rackTypeId;
    @SerializedName("rack_name")
    @Expose
    private String rackName;
    @SerializedName("rack_icon")
    @Expose
    private String rackIcon;
    /**
     * GetSubject sets colorCode from color_code, isNew from isNew and is_custom_subject from
     * is_custom_rack; the keys on these three annotations are used only when Gson reads the class.
     */
    @SerializedName("is_custom_rack")
    @Expose
    private String colorCode;
    @SerializedName("color_code")
    @Expose
    private String isNew;
    @SerializedName("isNew")
    @Expose
    private String is_custom_subject;

    public String getRackId() {
        return rackId;
    }

    public void setRackId(String rackId) {
        this.rackId = rackId;
    }

    public String getRackTypeId() {
        return rackTypeId;
    }

    public void setRackTypeId(String rackTypeId) {
        this.rackTypeId = rackTypeId;
    }

    public String getRackName() {
        return rackName;
    }

    public void setRackName(String rackName) {
        this.rackName = rackName;
    }

    public String getRackIcon() {
        return rackIcon;
    }

    public void setRackIcon(String rackIcon) {
        this.rackIcon = rackIcon;
    }

    public String getColorCode() {
        return colorCode;
    }

    public void setColorCode(String colorCode) {
        this.colorCode = colorCode;
    }

    public String getIsNew() {
        return isNew;
    }

    public void setIsNew(String isNew) {
        this.isNew = isNew;
    }

    public String getIs_custom_subject() {
        return is_custom_subject;
    }

    public void setIs_custom_subject(String is_custom_subject) {
        this.is_custom_subject = is_custom_subject;
    }


}

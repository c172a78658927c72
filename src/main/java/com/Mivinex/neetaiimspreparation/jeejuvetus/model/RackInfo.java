/*
 * Gson-filled description of a question's rack: its id, rack type id and type name, and its
 * display name, all kept as Strings.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The rack (class, subject, chapter, topic ...) a question belongs to.
 */
public class RackInfo {

    @SerializedName("rack_id")
    @Expose
    private String rackId;
    @SerializedName("rack_type_id")
    @Expose
    private String rackTypeId;
    @SerializedName("rack_type_name")
    @Expose
    private String rackTypeName;
    @SerializedName("rack_name")
    @Expose
    private String rackName;
}

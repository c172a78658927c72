/*
 * One topic of a paper syllabus as Gson reads it: its rack type, its container id and name, and
 * the sub-topics nested below it.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus.model;

import java.util.List;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A topic of a paper syllabus with its sub-topics.
 */
public class SyllabusListTopic {

    @SerializedName("rack_type_id")
    @Expose
    private String rackTypeId;

    @SerializedName("rack_type_name")
    @Expose
    private String rackTypeName;

    /**
     * The container id and name are what a screen shows and matches on for this topic, while the
     * rack type fields describe its level.
     */
    @SerializedName("container_id")
    @Expose
    private String containerId;

    @SerializedName("container_name")
    @Expose
    private String containerName;

    /**
     * Null when "sub_topic" is absent, so callers check before iterating.
     */
    @SerializedName("sub_topic")
    @Expose
    private List<SubTopic> subTopic;

    public String getRackTypeId() {
        return rackTypeId;
    }

    public String getRackTypeName() {
        return rackTypeName;
    }

    public String getContainerId() {
        return containerId;
    }

    public String getContainerName() {
        return containerName;
    }

    public List<SubTopic> getSubTopic() {
        return subTopic;
    }
}

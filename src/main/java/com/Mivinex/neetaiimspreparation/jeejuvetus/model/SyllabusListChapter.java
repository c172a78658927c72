/*
 * Middle level of the structure parsed by Gson: a chapter record with rack type and container ids
 * and names. It holds SyllabusListTopic entries from the topic key and is itself listed under the
 * chapter key of Subject.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SyllabusListChapter {
    @SerializedName("rack_type_id")
    @Expose
    private String rackTypeId;
    @SerializedName("rack_type_name")
    @Expose
    private String rackTypeName;
    @SerializedName("container_id")
    @Expose
    private String containerId;
    @SerializedName("container_name")
    @Expose
    private String containerName;
    /**
     * Null rather than an empty list when the JSON has no topic key, so callers walking from
     * chapter to topic must check it; the setter keeps the list reference it is passed.
     */
    @SerializedName("topic")
    @Expose
    private List<SyllabusListTopic> topic = null;

    public String getRackTypeId() {
        return rackTypeId;
    }

    public void setRackTypeId(String rackTypeId) {
        this.rackTypeId = rackTypeId;
    }

    public String getRackTypeName() {
        return rackTypeName;
    }

    public void setRackTypeName(String rackTypeName) {
        this.rackTypeName = rackTypeName;
    }

    public String getContainerId() {
        return containerId;
    }

    public void setContainerId(String containerId) {
        this.containerId = containerId;
    }

    public String getContainerName() {
        return containerName;
    }

    public void setContainerName(String containerName) {
        this.containerName = containerName;
    }

    public List<SyllabusListTopic> getTopic() {
        return topic;
    }

    public void setTopic(List<SyllabusListTopic> topic) {
        this.topic = topic;
    }
}

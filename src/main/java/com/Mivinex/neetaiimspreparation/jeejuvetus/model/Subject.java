/*
 * Top level of a nested structure parsed by Gson: a subject record with rack type and container
 * ids and names that holds a list of SyllabusListChapter. Each of those chapters in turn holds
 * SyllabusListTopic entries under the topic key.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Subject {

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
     * Stays null, not empty, when the chapter key is absent, so code that iterates chapters must
     * check for null first; the setter stores the caller's list reference as given.
     */
    @SerializedName("chapter")
    @Expose
    private List<SyllabusListChapter> chapter = null;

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

    public List<SyllabusListChapter> getChapter() {
        return chapter;
    }

    public void setChapter(List<SyllabusListChapter> chapter) {
        this.chapter = chapter;
    }
}

/*
 * A node of four strings that Gson reads from container_id, container_name, rack_type_id and
 * rack_type_name. Subject, SubjectItem and SyllabusListChapter use the same keys, so the same JSON
 * object parses into any of them.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubTopic {

    /**
     * None of the fields has a default, so any key missing from the JSON leaves its getter
     * returning null.
     */
    @SerializedName("container_id")
    @Expose
    private String containerId;
    @SerializedName("container_name")
    @Expose
    private String containerName;
    @SerializedName("rack_type_id")
    @Expose
    private String rackTypeId;
    @SerializedName("rack_type_name")
    @Expose
    private String rackTypeName;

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

}

/*
 * Gson-mapped group record with an id, a name and a thumbnail value, taken from the keys
 * service_group_id, service_group_name and service_thumb.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ServiceGroup {

    @SerializedName("service_group_id")
    @Expose
    private String service_group_id;
    /**
     * Starts as an empty string, so when the JSON omits this key the getter returns "" instead of
     * null; an explicit JSON null or a setter call can still make it null.
     */
    @SerializedName("service_group_name")
    @Expose
    private String service_group_name = "";
    @SerializedName("service_thumb")
    @Expose
    private String service_thumb;

    public String getService_group_name() {
        return service_group_name;
    }

    public void setService_group_name(String service_group_name) {
        this.service_group_name = service_group_name;
    }

    public String getService_group_id() {
        return service_group_id;
    }

    public void setService_group_id(String service_group_id) {
        this.service_group_id = service_group_id;
    }

    public String getService_thumb() {
        return service_thumb;
    }

    public void setService_thumb(String service_thumb) {
        this.service_thumb = service_thumb;
    }
}

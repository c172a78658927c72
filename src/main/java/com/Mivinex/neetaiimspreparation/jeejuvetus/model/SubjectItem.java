/*
 * A flat form of the subject record holding only the four container and rack type strings, with no
 * chapter list. Its fields lack @Expose, so a Gson configured to map only exposed fields would
 * skip all of them.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus.model;

import com.google.gson.annotations.SerializedName;

public class SubjectItem{

	/**
	 * Each field is null until it is set or parsed.
	 */
	@SerializedName("container_name")
	private String containerName;

	@SerializedName("rack_type_name")
	private String rackTypeName;

	@SerializedName("container_id")
	private String containerId;

	@SerializedName("rack_type_id")
	private String rackTypeId;

	public void setRackTypeId(String rackTypeId){
		this.rackTypeId = rackTypeId;
	}

	public String getRackTypeId(){
		return rackTypeId;
	}

	public void setContainerName(String containerName){
		this.containerName = containerName;
	}

	public String getContainerName(){
		return containerName;
	}

	public void setRackTypeName(String rackTypeName){
		this.rackTypeName = rackTypeName;
	}

	public String getRackTypeName(){
		return rackTypeName;
	}

	public void setContainerId(String containerId){
		this.containerId = containerId;
	}

	public String getContainerId(){
		return containerId;
	}

}

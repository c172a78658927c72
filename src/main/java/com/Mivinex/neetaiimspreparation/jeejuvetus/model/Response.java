/*
 * Gson target for a reply holding an action string, a list of PreviousTestsItem entries under
 * previous_tests, and an integer status.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Response{

	@SerializedName("action")
	private String action;

	@SerializedName("previous_tests")
	private List<PreviousTestsItem> previousTests;

	/**
	 * This field is a primitive, so a reply without a status key leaves it 0 rather than null.
	 */
	@SerializedName("status")
	private int status;

	public void setAction(String action){
		this.action = action;
	}

	public String getAction(){
		return action;
	}

	public void setPreviousTests(List<PreviousTestsItem> previousTests){
		this.previousTests = previousTests;
	}

	public List<PreviousTestsItem> getPreviousTests(){
		return previousTests;
	}

	public void setStatus(int status){
		this.status = status;
	}

	public int getStatus(){
		return status;
	}
}

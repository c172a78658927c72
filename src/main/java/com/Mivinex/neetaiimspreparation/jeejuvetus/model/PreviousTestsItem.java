/*
 * Describes one previously attempted test: its attempt time, paper and category names and ids,
 * board and class ids, score percentage and a list of SubjectItem entries. Gson binds each field
 * by its @SerializedName key. Unlike the other models here, these fields carry no @Expose, so they
 * are read only by a Gson that does not require that annotation.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PreviousTestsItem {

	/**
	 * Held as the raw string received; no parsing or date format is applied here.
	 */
	@SerializedName("attempted_on")
	private String attemptedOn;

	@SerializedName("paper_name")
	private String paperName;

	@SerializedName("category_name")
	private String categoryName;

	@SerializedName("assign_auto_id")
	private String assignAutoId;

	@SerializedName("board_id")
	private String boardId;

	/**
	 * Null when the subject key is missing. The getter returns the stored list itself.
	 */
	@SerializedName("subject")
	private List<SubjectItem> subject;

	@SerializedName("class_id")
	private String classId;

	/**
	 * A primitive double, so a missing key leaves 0.0, which looks the same as a real zero score.
	 */
	@SerializedName("percentage")
	private double percentage;

	@SerializedName("evaluation_category_id")
	private String evaluationCategoryId;

	@SerializedName("paper_id")
	private String paperId;

	public void setAttemptedOn(String attemptedOn){
		this.attemptedOn = attemptedOn;
	}

	public String getAttemptedOn(){
		return attemptedOn;
	}

	public void setPaperName(String paperName){
		this.paperName = paperName;
	}

	public String getPaperName(){
		return paperName;
	}

	public void setCategoryName(String categoryName){
		this.categoryName = categoryName;
	}

	public String getCategoryName(){
		return categoryName;
	}

	public void setAssignAutoId(String assignAutoId){
		this.assignAutoId = assignAutoId;
	}

	public String getAssignAutoId(){
		return assignAutoId;
	}

	public void setBoardId(String boardId){
		this.boardId = boardId;
	}

	public String getBoardId(){
		return boardId;
	}

	public void setSubject(List<SubjectItem> subject){
		this.subject = subject;
	}

	public List<SubjectItem> getSubject(){
		return subject;
	}

	public void setClassId(String classId){
		this.classId = classId;
	}

	public String getClassId(){
		return classId;
	}

	public void setPercentage(double percentage){
		this.percentage = percentage;
	}

	public double getPercentage(){
		return percentage;
	}

	public void setEvaluationCategoryId(String evaluationCategoryId){
		this.evaluationCategoryId = evaluationCategoryId;
	}

	public String getEvaluationCategoryId(){
		return evaluationCategoryId;
	}

	public void setPaperId(String paperId){
		this.paperId = paperId;
	}

	public String getPaperId(){
		return paperId;
	}
}

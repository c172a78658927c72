/*
 * Holds one test question as a mutable bean: a no-argument constructor plus a getter and setter
 * for each field, with no validation, parsing or defaults, so every field starts null until a
 * setter runs. Most values are kept as String, including counts, marks and flags, so callers must
 * convert them themselves. A question can nest further QuestionData objects in
 * childQuestionDataList, forming a tree, and carries its answer choices in optionDataList next to
 * a separate RightoptionData reference.
 */
package com.Mivinex.neetaiimspreparation.TakeTest.models;

import java.util.ArrayList;

public class QuestionData {
  private String questionId;
  private String questionType;
  private String questionMarks;
  private String questionCategoryId;
  private String questionInstruction1;
  private String questionInstruction2;
  private String question_language1;
  private String question_language2;
  private String containerId;
  /**
   * Stored as text and set on its own; nothing here keeps it equal to the size of
   * childQuestionDataList, so the two can disagree.
   */
  private String childQuestionCount;
  /**
   * Each child is another QuestionData, so a question can hold a tree of sub-questions; it stays
   * null until setChildQuestionDataList is called.
   */
  private ArrayList<QuestionData> childQuestionDataList;
  private String IsObjective;

  private String parentQuestion1;
  private String parentQuestion2;


  private String questionDifficulty;
  /**
   * Kept apart from optionDataList; no code here checks that this option is one of the entries in
   * that list.
   */
  private OptionData RightoptionData;

  private String jeeId;
  private String jeeKey;
  private String service_id, service_name;
  private String parent_question_id;
  private String repo_service_id;

  /**
   * Public, unlike the other fields, so callers can read or replace it directly as well as through
   * getOptionDataList and setOptionDataList.
   */
  public ArrayList<OptionData> optionDataList;
  private String template_id;



  /**
   * Leaves every field null; an object is filled only by the setters, in any order.
   */
  public QuestionData()
  {

  }

  public OptionData getRightoptionData() {
    return RightoptionData;
  }

  public void setRightoptionData(OptionData rightOptionData) {
    RightoptionData = rightOptionData;
  }

  public String getIsObjective() {
    return IsObjective;
  }

  public void setIsObjective(String isObjective) {
    IsObjective = isObjective;
  }

  public String getParentQuestion1() {
    return parentQuestion1;
  }

  public void setParentQuestion1(String parentQuestion1) {
    this.parentQuestion1 = parentQuestion1;
  }

  public String getParentQuestion2() {
    return parentQuestion2;
  }

  public void setParentQuestion2(String parentQuestion2) {
    this.parentQuestion2 = parentQuestion2;
  }

  public String getQuestionId() {
    return questionId;
  }

  public void setQuestionId(String questionId) {
    this.questionId = questionId;
  }

  public String getQuestionType() {
    return questionType;
  }

  public void setQuestionType(String questionType) {
    this.questionType = questionType;
  }

  public String getQuestionMarks() {
    return questionMarks;
  }

  public void setQuestionMarks(String questionMarks) {
    this.questionMarks = questionMarks;
  }

  public String getQuestionCategoryId() {
    return questionCategoryId;
  }

  public void setQuestionCategoryId(String questionCategoryId) {
    this.questionCategoryId = questionCategoryId;
  }

  public String getQuestionInstruction1() {
    return questionInstruction1;
  }

  public void setQuestionInstruction1(String questionInstruction1) {
    this.questionInstruction1 = questionInstruction1;
  }

  public String getQuestionInstruction2() {
    return questionInstruction2;
  }

  public void setQuestionInstruction2(String questionInstruction2) {
    this.questionInstruction2 = questionInstruction2;
  }

  public String getQuestion_language1() {
    return question_language1;
  }

  public void setQuestion_language1(String question_language1) {
    this.question_language1 = question_language1;
  }

  public String getQuestion_language2() {
    return question_language2;
  }

  public void setQuestion_language2(String question_language2) {
    this.question_language2 = question_language2;
  }

  public String getContainerId() {
    return containerId;
  }

  public void setContainerId(String containerId) {
    this.containerId = containerId;
  }

  /**
   * Returns the stored list itself, so changes the caller makes to it are seen by this object.
   */
  public ArrayList<OptionData> getOptionDataList() {
    return optionDataList;
  }

  /**
   * Keeps the passed reference rather than a copy; null is accepted and later returned as is.
   */
  public void setOptionDataList(ArrayList<OptionData> optionDataList) {
    this.optionDataList = optionDataList;
  }

  public String getChildQuestionCount() {
    return childQuestionCount;
  }

  public void setChildQuestionCount(String childQuestionCount) {
    this.childQuestionCount = childQuestionCount;
  }

  /**
   * Returns the live list or null; code walking the tree must handle both.
   */
  public ArrayList<QuestionData> getChildQuestionDataList() {
    return childQuestionDataList;
  }

  public void setChildQuestionDataList(ArrayList<QuestionData> childQuestionDataList) {
    this.childQuestionDataList = childQuestionDataList;
  }

  public String getJeeId() {
    return jeeId;
  }

  public void setJeeId(String jeeId) {
    this.jeeId = jeeId;
  }

  public String getService_id() {
    return service_id;
  }

  public void setService_id(String service_id) {
    this.service_id = service_id;
  }

  public String getService_name() {
    return service_name;
  }

  public void setService_name(String service_name) {
    this.service_name = service_name;
  }

  public String getTemplate_id() {
    return template_id;
  }

  public void setTemplate_id(String template_id) {
    this.template_id = template_id;
  }

  public String getParent_question_id() {
    return parent_question_id;
  }

  public void setParent_question_id(String parent_question_id) {
    this.parent_question_id = parent_question_id;
  }

  public String getRepo_service_id() {
    return repo_service_id;
  }

  public void setRepo_service_id(String repo_service_id) {
    this.repo_service_id = repo_service_id;
  }

  public String getJeeKey() {
    return jeeKey;
  }

  public void setJeeKey(String jeeKey) {
    this.jeeKey = jeeKey;
  }

  public String getQuestionDifficulty() {
    return questionDifficulty;
  }

  public void setQuestionDifficulty(String questionDifficulty) {
    this.questionDifficulty = questionDifficulty;
  }
}

/*
 * Holds one test's details in a mutable bean: identifiers, instructions, marks and counts as
 * strings, plus lists and maps of categories, questions and languages. There is no logic beyond
 * getters and setters. Setters store the reference they are given, and getters return that same
 * reference, so changes a caller makes to a returned list or map are seen by every holder of this
 * object.
 */
package com.Mivinex.neetaiimspreparation.TakeTest.models;

import java.util.ArrayList;
import java.util.HashMap;

public class MockTestPO
{
    /**
     * Counts, marks and durations below are strings, so callers parse them. Every String and
     * collection field is null until set.
     */
    private String marks;

    private String neg_marks;

    private String services;

    private String service_config_key;

    private String section_instruction;

    private String test_type;

    private String user;

    /**
     * Returned and stored as the same list instance, with no copy in either direction.
     */
    private ArrayList<Language> languageList;

    private String container_id;

    private String comm_instruction;

    private String order;

    private String service_name;

    private String no_of_questions;

    private String service_id;

    private String paper_id;

    private String repo_service_id;

    private String  type;
    private String jeeDetailId;
    private String title;
    private String instruction1;
    private String timeDuration;
    private String maxMarks;
    /**
     * negativeMarks and the negativeMarking flag are set separately, and nothing here keeps them
     * consistent. negativeMarking starts false.
     */
    private String negativeMarks;
    private boolean negativeMarking;
    /**
     * The three String maps, questionCategory and categoryStartPositions are independent fields.
     * Nothing in this class keeps their keys in step with each other.
     */
    private HashMap<String, String> questionCategoryList;
    private HashMap<String, String> questionCategorySectionTimerList;
    private HashMap<String, String> questionCategoryTotalQuestionsList;
    private ArrayList<QuestionData>questionDataList;
    private ArrayList<QuestionCategory>questionCategory;
    /**
     * Values are Integer, so looking up an absent key returns null, and unboxing that into an int
     * throws NullPointerException.
     */
    private HashMap<String, Integer> categoryStartPositions;

    public ArrayList<QuestionCategory> getQuestionCategory() {
        return questionCategory;
    }

    public void setQuestionCategory(ArrayList<QuestionCategory> questionCategory) {
        this.questionCategory = questionCategory;
    }

    public String getJeeDetailId() {
        return jeeDetailId;
    }

    public void setJeeDetailId(String jeeDetailId) {
        this.jeeDetailId = jeeDetailId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getInstruction1() {
        return instruction1;
    }

    public void setInstruction1(String instruction1) {
        this.instruction1 = instruction1;
    }

    public String getTimeDuration() {
        return timeDuration;
    }

    public void setTimeDuration(String timeDuration) {
        this.timeDuration = timeDuration;
    }

    public String getMaxMarks() {
        return maxMarks;
    }

    public void setMaxMarks(String maxMarks) {
        this.maxMarks = maxMarks;
    }

    public String getNegativeMarks() {
        return negativeMarks;
    }

    public void setNegativeMarks(String negativeMarks) {
        this.negativeMarks = negativeMarks;
    }

    public boolean isNegativeMarking() {
        return negativeMarking;
    }

    public void setNegativeMarking(boolean negativeMarking) {
        this.negativeMarking = negativeMarking;
    }

    /**
     * Returns the stored map itself, so puts or removes by a caller change this object's state.
     */
    public HashMap<String, String> getQuestionCategoryList() {
        return questionCategoryList;
    }

    public void setQuestionCategoryList(HashMap<String, String> questionCategoryList) {
        this.questionCategoryList = questionCategoryList;
    }

    public HashMap<String, String> getQuestionCategorySectionTimerList() {
        return questionCategorySectionTimerList;
    }

    public void setQuestionCategorySectionTimerList(HashMap<String, String> questionCategorySectionTimerList) {
        this.questionCategorySectionTimerList = questionCategorySectionTimerList;
    }

    public HashMap<String, String> getQuestionCategoryTotalQuestionsList() {
        return questionCategoryTotalQuestionsList;
    }

    public void setQuestionCategoryTotalQuestionsList(HashMap<String, String> questionCategoryTotalQuestionsList) {
        this.questionCategoryTotalQuestionsList = questionCategoryTotalQuestionsList;
    }

    public ArrayList<QuestionData> getQuestionDataList() {
        return questionDataList;
    }

    public void setQuestionDataList(ArrayList<QuestionData> questionDataList) {
        this.questionDataList = questionDataList;
    }

    /**
     * Returns the live map: adding a start position through it changes what later callers of this
     * getter see.
     */
    public HashMap<String, Integer> getCategoryStartPositions() {
        return categoryStartPositions;
    }

    public void setCategoryStartPositions(HashMap<String, Integer> categoryStartPositions) {
        this.categoryStartPositions = categoryStartPositions;
    }

    /**
     * The underscore-named accessors below follow the field names exactly, unlike the camel-case
     * ones above.
     */
    public String getContainer_id ()
    {
        return container_id;
    }

    public void setContainer_id (String container_id)
    {
        this.container_id = container_id;
    }

    public String getService_id ()
    {
        return service_id;
    }

    public void setService_id (String service_id)
    {
        this.service_id = service_id;
    }

    public String getService_name ()
    {
        return service_name;
    }

    public void setService_name (String service_name)
    {
        this.service_name = service_name;
    }

    public String getRepo_service_id ()
    {
        return repo_service_id;
    }

    public void setRepo_service_id (String repo_service_id)
    {
        this.repo_service_id = repo_service_id;
    }

    public String getType ()
    {
        return type;
    }

    public void setType (String type)
    {
        this.type = type;
    }

    /**
     * Kept as a string, so checking it against the size of questionDataList needs a parse by the
     * caller. Nothing here links the two.
     */
    public String getNo_of_questions ()
    {
        return no_of_questions;
    }

    public void setNo_of_questions (String no_of_questions)
    {
        this.no_of_questions = no_of_questions;
    }

    public String getOrder ()
    {
        return order;
    }

    public void setOrder (String order)
    {
        this.order = order;
    }

    public String getComm_instruction ()
    {
        return comm_instruction;
    }

    public void setComm_instruction (String comm_instruction)
    {
        this.comm_instruction = comm_instruction;
    }

    public String getSection_instruction ()
    {
        return section_instruction;
    }

    public void setSection_instruction (String section_instruction)
    {
        this.section_instruction = section_instruction;
    }

    public String getMarks ()
    {
        return marks;
    }

    public void setMarks (String marks)
    {
        this.marks = marks;
    }

    public String getNeg_marks ()
    {
        return neg_marks;
    }

    public void setNeg_marks (String neg_marks)
    {
        this.neg_marks = neg_marks;
    }

    public String getServices ()
    {
        return services;
    }

    public void setServices (String services)
    {
        this.services = services;
    }

    public String getTest_type ()
    {
        return test_type;
    }

    public void setTest_type (String test_type)
    {
        this.test_type = test_type;
    }

    public String getUser ()
    {
        return user;
    }

    public void setUser (String user)
    {
        this.user = user;
    }



    /**
     * Returns the stored list itself, or null if setLanguageList was never called.
     */
    public ArrayList<Language> getLanguageList() {
        return languageList;
    }

    public void setLanguageList(ArrayList<Language> languageList) {
        this.languageList = languageList;
    }



    public String getService_config_key ()
    {
        return service_config_key;
    }

    public void setService_config_key (String service_config_key)
    {
        this.service_config_key = service_config_key;
    }

    public String getPaper_id() {
        return paper_id;
    }

    public void setPaper_id(String paper_id) {
        this.paper_id = paper_id;
    }
}

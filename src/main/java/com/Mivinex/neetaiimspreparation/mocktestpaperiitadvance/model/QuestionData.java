/*
 * Holds one question's details: ids, type, marks, status, subject, chapter and category names, and
 * text fields in numbered pairs. It also has a second set of parent-prefixed fields and three
 * further fields that start at -1, false and 0. It is Serializable; the two multilingual
 * JSONObject fields are transient. writeObject writes them after the ordinary fields as their
 * toString() text, and readObject parses them back in the same order. Getters hand back the stored
 * references, so a JSONObject or the extra-properties map obtained from a getter changes this
 * instance when modified.
 */
package com.Mivinex.neetaiimspreparation.mocktestpaperiitadvance.model;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class QuestionData implements Serializable {

    private String questionId;
    private String questionType;
    private String questionTypeId;
    /**
     * Marks are held as text, so scoring needs parsing first; Integer.parseInt, for example,
     * throws NumberFormatException on null or non-numeric text such as an unset field.
     */
    private String questionMarks;
    private String negativeMarks;
    /**
     * Unlike questionMarks and negativeMarks, this is a boxed Long: it is null until set, and
     * unboxing null throws NullPointerException.
     */
    private Long partialMarks;
    /**
     * Status is free text; nothing in this class limits which values it may hold.
     */
    private String qStatus;
    /**
     * Category, service and template ids are strings while the subject and chapter ids below are
     * Long, so comparing ids across these groups needs a conversion.
     */
    private String questionCategoryId;
    private String questionServiceId;
    private String questionTemplateId;
    /**
     * The numbered pairs (question, questionInstruction and explanatation ending in 1 and 2) are
     * separate fields with no link kept between them; setting one leaves its partner unchanged.
     */
    private String question1;
    private String questionInstruction1;
    private String explanatation1;
    private String question2;
    private String questionInstruction2;
    private String explanatation2;
    private String subSubjectName;
    private String containerId;
    private Long questionSubjectId;
    private String questionSubjectName;
    private Long questionChapterId;
    private String questionChapterName;
    private String questionCategoryName;
    private String questionSubCategoryId;
    private String questionSubCategoryName;
    /**
     * A boxed Long with no default; code that tests it must handle null before comparing it to a
     * number.
     */
    private Long parentQuestionFlag;
    private String difficultyMasterId;
    //Parent question data
    private String parentQuestionId;
    /**
     * Parent fields mirror the question's own fields but are set separately; parentQuestionTypeId
     * is a Long while questionTypeId is a String.
     */
    private String parentQuestionType;
    private Long parentQuestionTypeId;
    private String parentQuestionMarks;
    private String service;
    private String studentCategoryId;

    //Multilingual Translation

    private transient JSONObject multiLingualQuestionCategoryName;
    /**
     * Both multilingual fields are transient: default serialization skips them, and writeObject
     * and readObject carry them by hand. A new JSONObject field needs the same handling, written
     * and read in matching order.
     */
    private transient JSONObject multiLingualQuestionCategoryInstruction;




    /**
     * The parent text fields follow the same numbered 1 and 2 pattern as question1 and question2,
     * and each is likewise independent of its partner.
     */
    private String parentQuestion1;
    private String parentQuestionInstruction1;
    private String parentExplanatation1;
    private String parentQuestion2;
    private String parentQuestionInstruction2;
    private String parentExplanatation2;
    /**
     * Extra named values, filled only through setAdditionalProperty and returned by reference.
     */
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();
    /**
     * Starts at -1 rather than Java's default 0, so a fresh instance never reports position 0. It
     * is not transient, so its current value survives serialization.
     */
    private int selectedOptionPostion=-1;
    /**
     * Defaults to false and, like stepIndicator, is written by default serialization.
     */
    private boolean markedForReview;
    /**
     * A plain int starting at 0; its setter does not check the range.
     */
    private int stepIndicator;

    public String getStudentCategoryId() {
        return studentCategoryId;
    }

    public void setStudentCategoryId(String studentCategoryId) {
        this.studentCategoryId = studentCategoryId;
    }

    /**
     * Returns the stored JSONObject itself, so edits made through it change this question's data
     * without going through the setter.
     */
    public JSONObject getMultiLingualQuestionCategoryName() {
        return multiLingualQuestionCategoryName;
    }

    public void setMultiLingualQuestionCategoryName(JSONObject multiLingualQuestionCategoryName) {
        this.multiLingualQuestionCategoryName = multiLingualQuestionCategoryName;
    }

    public JSONObject getMultiLingualQuestionCategoryInstruction() {
        return multiLingualQuestionCategoryInstruction;
    }

    public void setMultiLingualQuestionCategoryInstruction(JSONObject multiLingualQuestionCategoryInstruction) {
        this.multiLingualQuestionCategoryInstruction = multiLingualQuestionCategoryInstruction;
    }

    public Long getParentQuestionFlag() {
        return parentQuestionFlag;
    }

    public void setParentQuestionFlag(Long parentQuestionFlag) {
        this.parentQuestionFlag = parentQuestionFlag;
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

    public String getQuestionTypeId() {
        return questionTypeId;
    }

    public void setQuestionTypeId(String questionTypeId) {
        this.questionTypeId = questionTypeId;
    }

    /**
     * May return null when the value was never set, so parse it only after a null check.
     */
    public String getQuestionMarks() {
        return questionMarks;
    }

    public void setQuestionMarks(String questionMarks) {
        this.questionMarks = questionMarks;
    }

    public String getNegativeMarks() {
        return negativeMarks;
    }

    public void setNegativeMarks(String negativeMarks) {
        this.negativeMarks = negativeMarks;
    }

    public Long getPartialMarks() {
        return partialMarks;
    }

    public void setPartialMarks(Long partialMarks) {
        this.partialMarks = partialMarks;
    }

    public String getQuestionCategoryId() {
        return questionCategoryId;
    }

    public void setQuestionCategoryId(String questionCategoryId) {
        this.questionCategoryId = questionCategoryId;
    }

    public String getQuestionCategoryName() {
        return questionCategoryName;
    }

    public void setQuestionCategoryName(String questionCategoryName) {
        this.questionCategoryName = questionCategoryName;
    }

    public String getQuestionSubCategoryId() {
        return questionSubCategoryId;
    }

    public void setQuestionSubCategoryId(String questionSubCategoryId) {
        this.questionSubCategoryId = questionSubCategoryId;
    }

    public String getQuestionSubCategoryName() {
        return questionSubCategoryName;
    }

    public void setQuestionSubCategoryName(String questionSubCategoryName) {
        this.questionSubCategoryName = questionSubCategoryName;
    }

    public String getDifficultyMasterId() {
        return difficultyMasterId;
    }

    public void setDifficultyMasterId(String difficultyMasterId) {
        this.difficultyMasterId = difficultyMasterId;
    }

    public String getQuestionServiceId() {
        return questionServiceId;
    }

    public void setQuestionServiceId(String questionServiceId) {
        this.questionServiceId = questionServiceId;
    }

    public String getQuestionTemplateId() {
        return questionTemplateId;
    }

    public void setQuestionTemplateId(String questionTemplateId) {
        this.questionTemplateId = questionTemplateId;
    }

    public String getQuestion1() {
        return question1;
    }

    public void setQuestion1(String question1) {
        this.question1 = question1;
    }

    public String getQuestionInstruction1() {
        return questionInstruction1;
    }

    public void setQuestionInstruction1(String questionInstruction1) {
        this.questionInstruction1 = questionInstruction1;
    }

    public String getExplanatation1() {
        return explanatation1;
    }

    public void setExplanatation1(String explanatation1) {
        this.explanatation1 = explanatation1;
    }

    public String getQuestion2() {
        return question2;
    }

    public void setQuestion2(String question2) {
        this.question2 = question2;
    }

    public String getQuestionInstruction2() {
        return questionInstruction2;
    }

    public void setQuestionInstruction2(String questionInstruction2) {
        this.questionInstruction2 = questionInstruction2;
    }

    public String getExplanatation2() {
        return explanatation2;
    }

    public void setExplanatation2(String explanatation2) {
        this.explanatation2 = explanatation2;
    }

    public String getContainerId() {
        return containerId;
    }

    public void setContainerId(String containerId) {
        this.containerId = containerId;
    }

    public String getQStatus() {
        return qStatus;
    }

    public void setQStatus(String qStatus) {
        this.qStatus = qStatus;
    }

    public String getSubSubjectName() {
        return subSubjectName;
    }

    public void setSubSubjectName(String subSubjectName) {
        this.subSubjectName = subSubjectName;
    }
    /**
     * Returns the boxed id; comparing two of these with == checks identity rather than value, so
     * compare them with equals.
     */
    public Long getQuestionSubjectId() {
        return questionSubjectId;
    }

    public void setQuestionSubjectId(Long questionSubjectId) {
        this.questionSubjectId = questionSubjectId;
    }

    public String getQuestionSubjectName() {
        return questionSubjectName;
    }

    public void setQuestionSubjectName(String questionSubjectName) {
        this.questionSubjectName = questionSubjectName;
    }

    public Long getQuestionChapterId() {
        return questionChapterId;
    }

    public void setQuestionChapterId(Long questionChapterId) {
        this.questionChapterId = questionChapterId;
    }

    public String getQuestionChapterName() {
        return questionChapterName;
    }

    public void setQuestionChapterName(String questionChapterName) {
        this.questionChapterName = questionChapterName;
    }

    /**
     * The live map, not a copy: entries put through it are seen by later getters, and entries
     * added by setAdditionalProperty appear in maps already returned.
     */
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * A repeated name overwrites the earlier value; HashMap also accepts a null name as a key.
     */
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    public String getParentQuestionId() {
        return parentQuestionId;
    }

    public void setParentQuestionId(String parentQuestionId) {
        this.parentQuestionId = parentQuestionId;
    }

    public String getParentQuestionType() {
        return parentQuestionType;
    }

    public void setParentQuestionType(String parentQuestionType) {
        this.parentQuestionType = parentQuestionType;
    }

    public Long getParentQuestionTypeId() {
        return parentQuestionTypeId;
    }

    public void setParentQuestionTypeId(Long parentQuestionTypeId) {
        this.parentQuestionTypeId = parentQuestionTypeId;
    }

    public String getParentQuestionMarks() {
        return parentQuestionMarks;
    }

    public void setParentQuestionMarks(String parentQuestionMarks) {
        this.parentQuestionMarks = parentQuestionMarks;
    }

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }

    public String getParentQuestion1() {
        return parentQuestion1;
    }

    public void setParentQuestion1(String parentQuestion1) {
        this.parentQuestion1 = parentQuestion1;
    }

    public String getParentQuestionInstruction1() {
        return parentQuestionInstruction1;
    }

    public void setParentQuestionInstruction1(String parentQuestionInstruction1) {
        this.parentQuestionInstruction1 = parentQuestionInstruction1;
    }

    public String getParentExplanatation1() {
        return parentExplanatation1;
    }

    public void setParentExplanatation1(String parentExplanatation1) {
        this.parentExplanatation1 = parentExplanatation1;
    }

    public String getParentQuestion2() {
        return parentQuestion2;
    }

    public void setParentQuestion2(String parentQuestion2) {
        this.parentQuestion2 = parentQuestion2;
    }

    public String getParentQuestionInstruction2() {
        return parentQuestionInstruction2;
    }

    public void setParentQuestionInstruction2(String parentQuestionInstruction2) {
        this.parentQuestionInstruction2 = parentQuestionInstruction2;
    }

    public String getParentExplanatation2() {
        return parentExplanatation2;
    }

    public void setParentExplanatation2(String parentExplanatation2) {
        this.parentExplanatation2 = parentExplanatation2;
    }


    public int getSelectedOptionPostion() {
        return selectedOptionPostion;
    }

    /**
     * Accepts any int without checks, including -1 to return to the starting value.
     */
    public void setSelectedOptionPostion(int selectedOptionPostion) {
        this.selectedOptionPostion = selectedOptionPostion;
    }

    public boolean isMarkedForReview() {
        return markedForReview;
    }

    public void setMarkedForReview(boolean markedForReview) {
        this.markedForReview = markedForReview;
    }

    public int getStepIndicator() {
        return stepIndicator;
    }

    public void setStepIndicator(int stepIndicator) {
        this.stepIndicator = stepIndicator;
    }

    /**
     * Default fields go first, then the category name text, then the instruction text; readObject
     * depends on this exact order. A null field is written as null, so it reads back as null
     * rather than as an empty object.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        out.writeObject(multiLingualQuestionCategoryName == null ? null : multiLingualQuestionCategoryName.toString());
        out.writeObject(multiLingualQuestionCategoryInstruction == null ? null : multiLingualQuestionCategoryInstruction.toString());
    }

    /**
     * Mirrors writeObject: it reads the default fields, then the name string, then the instruction
     * string. Each present string is parsed into a new JSONObject, so the restored objects are
     * rebuilt from their text and are new instances.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        String name = (String) in.readObject();
        String instruction = (String) in.readObject();
        try {
            multiLingualQuestionCategoryName = name == null ? null : new JSONObject(name);
            multiLingualQuestionCategoryInstruction = instruction == null ? null : new JSONObject(instruction);
        } catch (JSONException e) {
            // Bad JSON text becomes an IOException, so the caller sees an ordinary stream failure
            // with the JSONException as its cause.
            throw new IOException(e);
        }
    }
}

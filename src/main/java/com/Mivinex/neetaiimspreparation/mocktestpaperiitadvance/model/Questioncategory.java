/*
 * Describes one question category: id, name, time, question and mark totals, sub-section count,
 * instruction text and two text flags. It also holds a list of SubCategoryDetail entries and two
 * multilingual JSONObject values. It is Serializable; the JSONObject fields are transient, so
 * writeObject appends them as toString() text after the ordinary fields and readObject reads and
 * parses them back in that order. Setters store what they are given and getters return those
 * references uncopied.
 */
package com.Mivinex.neetaiimspreparation.mocktestpaperiitadvance.model;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Questioncategory implements Serializable {
    private String categoryId;
    private String categoryName;
    /**
     * Counts and totals are boxed Long values that stay null until set; unboxing a null one into a
     * long throws NullPointerException.
     */
    private Long categoryTime;
    private Long categoryTotalQuestion;
    private Long categoryTotalMarks;
    /**
     * Stored independently of subCategoryDetail; nothing here keeps this count equal to that
     * list's size.
     */
    private Long noOfSubSection;
    private String categoryInstruction;
    /**
     * These two flags are text rather than booleans, so callers compare string values.
     */
    private String categoryIsBound;
    private String categoryDisableSectionChange;
    /**
     * Null until setSubCategoryDetail runs, so iterate it only after a null check.
     */
    private List<SubCategoryDetail> subCategoryDetail = null;
    //Multilingual Translation
    private transient JSONObject multiLingualCategoryName;
    /**
     * Both JSON fields are transient; a new JSONObject field would need matching lines in
     * writeObject and readObject, placed in the same order in each.
     */
    private transient JSONObject multiLingualCategoryInstruction;

    private Map<String, Object> additionalProperties = new HashMap<String, Object>();
    public JSONObject getMultiLingualCategoryName() {
        return multiLingualCategoryName;
    }

    public void setMultiLingualCategoryName(JSONObject multiLingualCategoryName) {
        this.multiLingualCategoryName = multiLingualCategoryName;
    }

    public JSONObject getMultiLingualCategoryInstruction() {
        return multiLingualCategoryInstruction;
    }

    public void setMultiLingualCategoryInstruction(JSONObject multiLingualCategoryInstruction) {
        this.multiLingualCategoryInstruction = multiLingualCategoryInstruction;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public Long getCategoryTime() {
        return categoryTime;
    }

    public void setCategoryTime(Long categoryTime) {
        this.categoryTime = categoryTime;
    }

    public Long getCategoryTotalQuestion() {
        return categoryTotalQuestion;
    }

    public void setCategoryTotalQuestion(Long categoryTotalQuestion) {
        this.categoryTotalQuestion = categoryTotalQuestion;
    }

    public Long getCategoryTotalMarks() {
        return categoryTotalMarks;
    }

    public void setCategoryTotalMarks(Long categoryTotalMarks) {
        this.categoryTotalMarks = categoryTotalMarks;
    }

    public Long getNoOfSubSection() {
        return noOfSubSection;
    }

    public void setNoOfSubSection(Long noOfSubSection) {
        this.noOfSubSection = noOfSubSection;
    }

    public String getCategoryInstruction() {
        return categoryInstruction;
    }

    public void setCategoryInstruction(String categoryInstruction) {
        this.categoryInstruction = categoryInstruction;
    }

    public String getCategoryIsBound() {
        return categoryIsBound;
    }

    public void setCategoryIsBound(String categoryIsBound) {
        this.categoryIsBound = categoryIsBound;
    }

    public String getCategoryDisableSectionChange() {
        return categoryDisableSectionChange;
    }

    public void setCategoryDisableSectionChange(String categoryDisableSectionChange) {
        this.categoryDisableSectionChange = categoryDisableSectionChange;
    }

    public List<SubCategoryDetail> getSubCategoryDetail() {
        return subCategoryDetail;
    }

    public void setSubCategoryDetail(List<SubCategoryDetail> subCategoryDetail) {
        this.subCategoryDetail = subCategoryDetail;
    }

    public Map<String, Object> getAdditionalProperties() {
        return additionalProperties;
    }

    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    /**
     * Writes the ordinary fields first, then the name text, then the instruction text. A null JSON
     * value is written as null, so readObject can tell it apart from an empty object.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        out.writeObject(multiLingualCategoryName == null ? null : multiLingualCategoryName.toString());
        out.writeObject(multiLingualCategoryInstruction == null ? null : multiLingualCategoryInstruction.toString());
    }

    /**
     * Reads in exactly the order writeObject wrote: default fields, name text, instruction text.
     * Swapping the two reads would put each value into the other field.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        String name = (String) in.readObject();
        String instruction = (String) in.readObject();
        try {
            multiLingualCategoryName = name == null ? null : new JSONObject(name);
            multiLingualCategoryInstruction = instruction == null ? null : new JSONObject(instruction);
        } catch (JSONException e) {
            // A malformed string surfaces as an IOException carrying the JSONException, so
            // deserialization of the whole category fails rather than returning it.
            throw new IOException(e);
        }
    }

}

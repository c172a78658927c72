/*
 * Holds the details of one test sub-category as plain values, each with a getter and a setter, and
 * adds an open map for extra named values. Because the class is Serializable, an instance can be
 * passed whole between components, but only if every value placed in the extra map is also
 * serializable.
 */
package com.Mivinex.neetaiimspreparation.mocktestpaperiitadvance.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class SubCategoryDetail implements Serializable {

    private String subCategoryId;
    private String subCategoryName;
    /**
     * The time is kept as a String, so any parsing into a number or a duration is left to the
     * caller.
     */
    private String subCategoryTime;
    private Long subCategoryTotalQuestion;
    private Long subCategoryTotalMarks;
    private String subCategoryInstruction;
    /**
     * This flag and the next are Strings, not booleans, so callers test them by comparing text.
     */
    private String subCategoryIsBound;
    private String subCategoryDisableSectionChange;
    /**
     * The map starts as an empty HashMap, so getAdditionalProperties never returns null. Calling
     * setAdditionalProperty again with the same name replaces the earlier value.
     */
    private Map<String, Object> additionalProperties = new HashMap<>();

    public String getSubCategoryId() {
        return subCategoryId;
    }

    public void setSubCategoryId(String subCategoryId) {
        this.subCategoryId = subCategoryId;
    }

    public String getSubCategoryName() {
        return subCategoryName;
    }

    public void setSubCategoryName(String subCategoryName) {
        this.subCategoryName = subCategoryName;
    }

    public String getSubCategoryTime() {
        return subCategoryTime;
    }

    public void setSubCategoryTime(String subCategoryTime) {
        this.subCategoryTime = subCategoryTime;
    }

    public Long getSubCategoryTotalQuestion() {
        return subCategoryTotalQuestion;
    }

    public void setSubCategoryTotalQuestion(Long subCategoryTotalQuestion) {
        this.subCategoryTotalQuestion = subCategoryTotalQuestion;
    }

    public Long getSubCategoryTotalMarks() {
        return subCategoryTotalMarks;
    }

    public void setSubCategoryTotalMarks(Long subCategoryTotalMarks) {
        this.subCategoryTotalMarks = subCategoryTotalMarks;
    }

    public String getSubCategoryInstruction() {
        return subCategoryInstruction;
    }

    public void setSubCategoryInstruction(String subCategoryInstruction) {
        this.subCategoryInstruction = subCategoryInstruction;
    }

    public String getSubCategoryIsBound() {
        return subCategoryIsBound;
    }

    public void setSubCategoryIsBound(String subCategoryIsBound) {
        this.subCategoryIsBound = subCategoryIsBound;
    }

    public String getSubCategoryDisableSectionChange() {
        return subCategoryDisableSectionChange;
    }

    public void setSubCategoryDisableSectionChange(String subCategoryDisableSectionChange) {
        this.subCategoryDisableSectionChange = subCategoryDisableSectionChange;
    }

    /**
     * Returns the field itself rather than a copy, so any change made through the returned map
     * alters this object.
     */
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}

/*
 * Maps one category from JSON through Gson, including its id, name, subtitle, thumbnail,
 * practice-test flag, usage string and nested question list. Three string fields start as empty
 * strings. When Gson builds the object through the implicit no-arg constructor and the JSON omits
 * those keys, they read as "" while the other mapped fields stay null. Two extra ints hold a start
 * and an end position that the class itself never checks or updates.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Category
{
    @SerializedName("question_used")
    @Expose
    private String question_used = "";
    @SerializedName("category_id")
    @Expose
    private String categoryId;
    @SerializedName("category_name")
    @Expose
    private String categoryName;
    @SerializedName("category_thumb")
    @Expose
    private String category_thumb = "";
    @SerializedName("is_practice_test_available")
    @Expose
    private String is_practice_test_available = "";
    @SerializedName("category_subtitle")
    @Expose
    private String categorySubtitle;
    @SerializedName("questions")
    @Expose
    private List<JuvetusQuestion> questions = null;
    private int startIndex = 0;
    private int endIndex = 5;

    public String getCategoryName()
    {
        return categoryName;
    }

    public String getCategory_thumb() {
        return category_thumb;
    }

    public void setCategory_thumb(String category_thumb) {
        this.category_thumb = category_thumb;
    }

    public String getIs_practice_test_available() {
        return is_practice_test_available;
    }

    public void setIs_practice_test_available(String is_practice_test_available) {
        this.is_practice_test_available = is_practice_test_available;
    }

    public void setCategoryName(String categoryName)
    {
        this.categoryName = categoryName;
    }

    public String getCategorySubtitle()
    {
        return categorySubtitle;
    }

    public void setCategorySubtitle(String categorySubtitle)
    {
        this.categorySubtitle = categorySubtitle;
    }

    public String getQuestion_used()
    {
        return question_used;
    }

    public void setQuestion_used(String question_used)
    {
        this.question_used = question_used;
    }

    public String getCategoryId()
    {
        return categoryId;
    }

    public void setCategoryId(String categoryID)
    {
        this.categoryId = categoryID;
    }

    public List<JuvetusQuestion> getQuestions()
    {
        return questions;
    }

    public void setQuestions(List<JuvetusQuestion> questions)
    {
        this.questions = questions;
    }

    public int getStartIndex() {
        return startIndex;
    }

    public void setStartIndex(int start) {
        this.startIndex = start;
    }

    public int getEndIndex() {
        return endIndex;
    }

    public void setEndIndex(int end) {
        this.endIndex = end;
    }
}

package com.Mivinex.neetaiimspreparation.testReportAdaptive.data.network.responses;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One category of the question categorisation report (1 critical, 2 recommended, 3 optional) and
 * its questions.
 */
public class CategoryReport {
    @SerializedName("category_id")
    private String categoryId;

    @SerializedName("questions")
    private ArrayList<Questions> questions;

    public String getCategoryId() {
        return categoryId;
    }

    public ArrayList<Questions> getQuestions() {
        return questions;
    }
}

package com.Mivinex.neetaiimspreparation.testReportAdaptive.data.models;

import android.os.Parcel;

/**
 * The category_question_details reply as the categorisation detail screen reads it: the same
 * test_id, paper_id and categories as SchoolAnsDetailModel.
 */
public class QuestionAnswerCategortModel extends SchoolAnsDetailModel {

    protected QuestionAnswerCategortModel(Parcel in) {
        super(in);
    }
}

package com.Mivinex.neetaiimspreparation.testReportAdaptive.data.network.responses;

import com.google.gson.annotations.SerializedName;

/**
 * Time figures of an adaptive test, both in whole seconds.
 */
public class Evaluation {
    @SerializedName("time_taken")
    private String timeTaken;

    @SerializedName("answer_speed_per_ques")
    private String answerSpeedPerQues;

    public String getTimeTaken() {
        return timeTaken;
    }

    public String getAnswerSpeedPerQues() {
        return answerSpeedPerQues;
    }
}

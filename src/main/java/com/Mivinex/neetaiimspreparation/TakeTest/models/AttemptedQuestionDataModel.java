/*
 * Holds one attempted-question record as plain strings with getters and setters. No field is
 * checked or converted, and each stays null until its setter is called.
 */
package com.Mivinex.neetaiimspreparation.TakeTest.models;

public class AttemptedQuestionDataModel {


    /**
     * Time, index and ids are all kept as strings, so any arithmetic or comparison needs the
     * caller to parse them first.
     */
    private String attempt_time_sec;
    private String option_id;

    private String question_index;

    private String question_id;

    private String created_on;

    private String _id;



    public String get_id ()
    {
        return _id;
    }

    public void set_id (String _id)
    {
        this._id = _id;
    }

    public String getCreated_on ()
    {
        return created_on;
    }

    public void setCreated_on (String created_on)
    {
        this.created_on = created_on;
    }

    public String getQuestion_id ()
    {
        return question_id;
    }

    public void setQuestion_id (String question_id)
    {
        this.question_id = question_id;
    }

    public String getQuestion_index ()
    {
        return question_index;
    }

    public void setQuestion_index (String question_index)
    {
        this.question_index = question_index;
    }

    public String getOption_id ()
    {
        return option_id;
    }

    public void setOption_id (String option_id)
    {
        this.option_id = option_id;
    }

    public String getAttempt_time_sec ()
    {
        return attempt_time_sec;
    }

    public void setAttempt_time_sec (String attempt_time_sec)
    {
        this.attempt_time_sec = attempt_time_sec;
    }


}

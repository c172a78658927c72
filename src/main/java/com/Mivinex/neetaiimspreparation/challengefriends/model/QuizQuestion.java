/*
 * Holds one quiz question's text and metadata: id, type, marks, allowed time, two scoring
 * categories, an explanation and its type, a service name, a paper year, difficulty values and an
 * answer type. Every field is a String with a plain getter and setter, so readers must parse
 * numeric values such as marks, time and year themselves. The class is Serializable and holds no
 * list of options.
 */
package com.Mivinex.neetaiimspreparation.challengefriends.model;

import java.io.Serializable;

public class QuizQuestion implements Serializable
{
    private String questionid;
    private String questiontype;
    /**
     * Marks and allowed time are text. Integer.parseInt turns "4" into 4, but throws
     * NumberFormatException on a null or empty value.
     */
    private String questionmarks;
    private String questionallowtime;
    private String knowledgeAndUnderstanding;
    private String skillAndApplication;
    /**
     * Nothing here ties the explanation to its explanatation_type value, and either may be null on
     * its own.
     */
    private String explanatation;
    private String service_name;
    /**
     * The year is stored as text, so comparing "2019" with "2020" works character by character
     * only while both have four digits.
     */
    private String paper_year;
    private String explanatation_type;
    private String question;
    /**
     * Two difficulty fields, ques_difficulty and difficulty_category, are kept side by side with
     * no check that they agree.
     */
    private String ques_difficulty;
    private String difficulty_category;
    /**
     * answerType is separate from questiontype and from each QuizOption's anstype, and this class
     * compares none of them.
     */
    private String answerType;

    public String getQuestionid()
    {
        return questionid;
    }

    public void setQuestionid(String questionid)
    {
        this.questionid = questionid;
    }

    public String getQuestiontype()
    {
        return questiontype;
    }

    public void setQuestiontype(String questiontype)
    {
        this.questiontype = questiontype;
    }

    public String getQuestionmarks()
    {
        return questionmarks;
    }

    public void setQuestionmarks(String questionmarks)
    {
        this.questionmarks = questionmarks;
    }

    public String getQuestionallowtime()
    {
        return questionallowtime;
    }

    public void setQuestionallowtime(String questionallowtime)
    {
        this.questionallowtime = questionallowtime;
    }

    public String getKnowledgeAndUnderstanding()
    {
        return knowledgeAndUnderstanding;
    }

    public void setKnowledgeAndUnderstanding(String knowledgeAndUnderstanding)
    {
        this.knowledgeAndUnderstanding = knowledgeAndUnderstanding;
    }

    public String getSkillAndApplication()
    {
        return skillAndApplication;
    }

    public void setSkillAndApplication(String skillAndApplication)
    {
        this.skillAndApplication = skillAndApplication;
    }

    public String getExplanatation()
    {
        return explanatation;
    }

    public void setExplanatation(String explanatation)
    {
        this.explanatation = explanatation;
    }

    public String getService_name()
    {
        return service_name;
    }

    public void setService_name(String service_name)
    {
        this.service_name = service_name;
    }

    public String getPaper_year()
    {
        return paper_year;
    }

    public void setPaper_year(String paper_year)
    {
        this.paper_year = paper_year;
    }

    public String getExplanatation_type()
    {
        return explanatation_type;
    }

    public void setExplanatation_type(String explanatation_type)
    {
        this.explanatation_type = explanatation_type;
    }

    public String getQuestion()
    {
        return question;
    }

    public void setQuestion(String question)
    {
        this.question = question;
    }

    public String getQues_difficulty()
    {
        return ques_difficulty;
    }

    public void setQues_difficulty(String ques_difficulty)
    {
        this.ques_difficulty = ques_difficulty;
    }

    public String getDifficulty_category()
    {
        return difficulty_category;
    }

    public void setDifficulty_category(String difficulty_category)
    {
        this.difficulty_category = difficulty_category;
    }

    public String getAnswerType() {
        return answerType;
    }

    public void setAnswerType(String answerType) {
        this.answerType = answerType;
    }
}

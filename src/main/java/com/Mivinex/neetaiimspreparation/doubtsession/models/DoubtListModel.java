/*
 * Serializable record of one raised doubt: chapter and topic ids and names, the query and answer
 * data, the faculty, the status, and the linked videos and session. Every field starts null and is
 * filled only through its setter, with no checks. Being Serializable, it can travel in a Bundle or
 * Intent only if its nested models serialize too.
 */
package com.Mivinex.neetaiimspreparation.doubtsession.models;

import java.io.Serializable;
import java.util.ArrayList;

public class DoubtListModel implements Serializable {
    /**
     * All plain strings. requestType, requestDate and liveStatus are stored as received, so
     * callers must parse or compare them themselves.
     */
    private String chapterName,chapterId,topicId,topicName,recordedLectureUrl,queryText,requestDate,facultyName
            , requestType, doubtId, chapterIcon, liveStatus;
    /**
     * Question and answer data, kept separately from the query text above; any of them may stay
     * null when unset.
     */
    private String questionImage,suggestedAnswerUrl, answerImage,mentorMessage;
    /**
     * Null until set. The getter returns this same list, so callers that modify it change the
     * model.
     */
    private ArrayList<RelatedTopicVideoModel> relatedTopicVideoList;
    /**
     * Despite its name, this holds a single SessionInfoModel, not a collection.
     */
    private SessionInfoModel sessionDetailList;

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public String getChapterId() {
        return chapterId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public String getTopicName() {
        return topicName;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public String getRecordedLectureUrl() {
        return recordedLectureUrl;
    }

    public void setRecordedLectureUrl(String recordedLectureUrl) {
        this.recordedLectureUrl = recordedLectureUrl;
    }

    public String getQueryText() {
        return queryText;
    }

    public void setQueryText(String queryText) {
        this.queryText = queryText;
    }

    public String getRequestDate() {
        return requestDate;
    }

    public void setRequestDate(String requestDate) {
        this.requestDate = requestDate;
    }

    public String getFacultyName() {
        return facultyName;
    }

    public void setFacultyName(String facultyName) {
        this.facultyName = facultyName;
    }

    public String getRequestType() {
        return requestType;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    public String getDoubtId() {
        return doubtId;
    }

    public void setDoubtId(String doubtId) {
        this.doubtId = doubtId;
    }

    public String getChapterIcon() {
        return chapterIcon;
    }

    public void setChapterIcon(String chapterIcon) {
        this.chapterIcon = chapterIcon;
    }

    public String getLiveStatus() {
        return liveStatus;
    }

    public void setLiveStatus(String liveStatus) {
        this.liveStatus = liveStatus;
    }

    public String getQuestionImage() {
        return questionImage;
    }

    public void setQuestionImage(String questionImage) {
        this.questionImage = questionImage;
    }

    public String getSuggestedAnswerUrl() {
        return suggestedAnswerUrl;
    }

    public void setSuggestedAnswerUrl(String suggestedAnswerUrl) {
        this.suggestedAnswerUrl = suggestedAnswerUrl;
    }

    public String getAnswerImage() {
        return answerImage;
    }

    public void setAnswerImage(String answerImage) {
        this.answerImage = answerImage;
    }

    public String getMentorMessage() {
        return mentorMessage;
    }

    public void setMentorMessage(String mentorMessage) {
        this.mentorMessage = mentorMessage;
    }

    public ArrayList<RelatedTopicVideoModel> getRelatedTopicVideoList() {
        return relatedTopicVideoList;
    }

    public void setRelatedTopicVideoList(ArrayList<RelatedTopicVideoModel> relatedTopicVideoList) {
        this.relatedTopicVideoList = relatedTopicVideoList;
    }

    /**
     * Returns the single session record, or null when none was set.
     */
    public SessionInfoModel getSessionDetailList() {
        return sessionDetailList;
    }

    public void setSessionDetailList(SessionInfoModel sessionDetailList) {
        this.sessionDetailList = sessionDetailList;
    }
}

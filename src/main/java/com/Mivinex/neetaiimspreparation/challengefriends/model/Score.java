/*
 * Gathers a friend's progress in a challenge: friend id, score, response, answer status, question
 * number, set id, challenge id, abort status and counts. Every value is a string except the answer
 * status, which is an int. The class is Serializable, so one instance can be written and read back
 * whole.
 */
package com.Mivinex.neetaiimspreparation.challengefriends.model;

import java.io.Serializable;

public class Score implements Serializable
{
    private String FriendScore;
    private String friendId;
    private String response;
    /**
     * As a primitive int this defaults to 0 when never set, unlike the String fields, which
     * default to null. A stored 0 therefore cannot be told apart from an unset value.
     */
    private int friendAnswerStatus;
    private String friendsQuestionNumber;
    private String setId;
    private String challengeId;
    /**
     * The abort status is text, so checking for an abort means comparing strings rather than
     * testing a boolean.
     */
    private String abortStatus;
    private String rightCount;

    public String getAbortStatus() {
        return abortStatus;
    }

    public void setAbortStatus(String abortStatus) {
        this.abortStatus = abortStatus;
    }

    public String getFriendId() {
        return friendId;
    }

    public void setFriendId(String friendId) {
        this.friendId = friendId;
    }

    public String getWrongCount() {
        return wrongCount;
    }

    public void setWrongCount(String wrongCount) {
        this.wrongCount = wrongCount;
    }

    /**
     * Declared between accessors rather than with the fields above. Its position has no effect,
     * and it is an ordinary private field.
     */
    private String wrongCount;

    public int getFriendAnswerStatus() {
        return friendAnswerStatus;
    }

    public void setFriendAnswerStatus(int friendAnswerStatus) {
        this.friendAnswerStatus = friendAnswerStatus;
    }

    public String getFriendScore()
    {
        return FriendScore;
    }

    /**
     * Assigns the capitalised FriendScore field directly. The parameter's lower-case name keeps
     * the two distinct.
     */
    public void setFriendScore(String friendScore)
    {
        FriendScore = friendScore;
    }

    public String getResponse()
    {
        return response;
    }

    public void setResponse(String response)
    {
        this.response = response;
    }

    public String getFriendsQuestionNumber()
    {
        return friendsQuestionNumber;
    }

    public void setFriendsQuestionNumber(String friendsQuestionNumber)
    {
        this.friendsQuestionNumber = friendsQuestionNumber;
    }

    public String getSetId()
    {
        return setId;
    }

    public void setSetId(String setId)
    {
        this.setId = setId;
    }

    public String getChallengeId()
    {
        return challengeId;
    }

    public void setChallengeId(String challengeId)
    {
        this.challengeId = challengeId;
    }
}

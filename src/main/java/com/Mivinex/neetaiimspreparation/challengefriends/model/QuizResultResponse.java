/*
 * Carries a quiz result as strings: a status, a message, points gained, the user's score, a
 * challenge status and the original_rsponse value. The class is Serializable, and most fields are
 * declared after their accessors, which has no effect on behaviour.
 */
package com.Mivinex.neetaiimspreparation.challengefriends.model;

import java.io.Serializable;

public class QuizResultResponse implements Serializable
{
    private String original_rsponse;

    public String getOriginal_rsponse() {
        return original_rsponse;
    }

    public void setOriginal_rsponse(String original_rsponse) {
        this.original_rsponse = original_rsponse;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getPoint_gained() {
        return point_gained;
    }

    public void setPoint_gained(String point_gained) {
        this.point_gained = point_gained;
    }

    public String getUser_score() {
        return user_score;
    }

    public void setUser_score(String user_score) {
        this.user_score = user_score;
    }

    public String getChallenge_status() {
        return challenge_status;
    }

    public void setChallenge_status(String challenge_status) {
        this.challenge_status = challenge_status;
    }

    /**
     * Number-like values such as point_gained and user_score stay text, so a value like "12" must
     * be parsed before it is added to a total. A null field means it was never set.
     */
    private String status;
    private String message;
    private String point_gained;
    private String user_score;
    private String challenge_status;
}

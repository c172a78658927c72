/*
 * Callback for returning like, dislike, video question, question detail, more-item and bookmark
 * results as strings.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus.Interface;

import com.Mivinex.neetaiimspreparation.jeejuvetus.model.JuvetusQuestion;

public interface GetYourChoice {
    void getDislikeStatus(String dislike_status);
    void getLikeStatus(String like_status);
    void getVideoQuestion(String video_question_status);
    void getuestionDetail(String question_detail_status);
    void getMoreItem(String moreItem_status);
    void getBookmarkStatus(String bookmark_status, String bookmark_position_status);
    /**
     * This overload also passes the list position and the JuvetusQuestion of the affected row.
     */
    void getBookmarkStatus(String bookmark_status, String bookmark_position_status, int position,JuvetusQuestion videoModel);
}

/*
 * Callback for search events: a keyword, a question with its positions, recent keywords, and a
 * clicked keyword.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus.Interface;

public interface SearchResponse {
    void getKeyword(String keyword);

    void getSearchQuestion(String question, int parent_pos, int feature_pos);

    void getSearchRecentKeywords(String keyword_list);

    void ClickedSearchedKeyword(String question);

}

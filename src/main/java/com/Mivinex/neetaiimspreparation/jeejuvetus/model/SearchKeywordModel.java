/*
 * Wraps one searched keyword string; the no-arg constructor leaves it null until
 * setSearched_Keyword is called.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus.model;

public class SearchKeywordModel {
    String searched_Keyword;

    public SearchKeywordModel(){}
    public SearchKeywordModel(String searched_Keyword) {
        this.searched_Keyword = searched_Keyword;
    }

    public String getSearched_Keyword() {
        return searched_Keyword;
    }

    public void setSearched_Keyword(String searched_Keyword) {
        this.searched_Keyword = searched_Keyword;
    }
}

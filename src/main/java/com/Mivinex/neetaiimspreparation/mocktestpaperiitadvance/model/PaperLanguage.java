package com.Mivinex.neetaiimspreparation.mocktestpaperiitadvance.model;

/**
 * A language the paper is offered in.
 */
public class PaperLanguage {

    private Long languageId;
    private String languageName;

    public Long getLanguageId() {
        return languageId;
    }

    public void setLanguageId(long languageId) {
        this.languageId = languageId;
    }

    public void setLanguageName(String languageName) {
        this.languageName = languageName;
    }
}

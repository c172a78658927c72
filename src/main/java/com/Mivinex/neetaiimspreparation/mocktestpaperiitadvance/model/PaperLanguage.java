/*
 * Holds a paper language's id and name. The id is a boxed Long that stays null until setLanguageId
 * runs, so unboxing getLanguageId's result before then throws.
 */
package com.Mivinex.neetaiimspreparation.mocktestpaperiitadvance.model;

import java.io.Serializable;

/**
 * A language the paper is offered in.
 */
public class PaperLanguage implements Serializable {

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

/*
 * Value object of five strings for one subject's entry, compared by content. equals and hashCode
 * use the same five fields, so two instances with equal text, including matching nulls, count as
 * the same key in a HashSet or HashMap.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus.model;

import java.util.Objects;

public class SyllabusDetails {

    private String subjectId, subjectName, chaptersList, topicsList, subTopicsList;

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getChaptersList() {
        return chaptersList;
    }

    public void setChaptersList(String chaptersList) {
        this.chaptersList = chaptersList;
    }

    public String getTopicsList() {
        return topicsList;
    }

    public void setTopicsList(String topicsList) {
        this.topicsList = topicsList;
    }

    public String getSubTopicsList() {
        return subTopicsList;
    }

    public void setSubTopicsList(String subTopicsList) {
        this.subTopicsList = subTopicsList;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because of the exact getClass comparison, an instance never equals an object of a
        // subclass, even when the field values are identical.
        if (o == null || getClass() != o.getClass()) return false;
        SyllabusDetails that = (SyllabusDetails) o;
        return Objects.equals(subjectId, that.subjectId) &&
                Objects.equals(subjectName, that.subjectName) &&
                Objects.equals(chaptersList, that.chaptersList) &&
                Objects.equals(topicsList, that.topicsList) &&
                Objects.equals(subTopicsList, that.subTopicsList);
    }

    /**
     * Must stay in step with equals; changing a field after an instance is stored in a hash-based
     * collection leaves it filed under its old hash.
     */
    @Override
    public int hashCode() {
        return Objects.hash(subjectId, subjectName, chaptersList, topicsList, subTopicsList);
    }
}

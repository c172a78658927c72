/*
 * Mutable holder that pairs a content id and chapter id with a date and two integer counters.
 * Strings start empty and counters start at zero, so an unset model returns no nulls unless a
 * setter is passed one.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus.utils;

public class Freemium_Model {
   private String content_id="";
   private String chapter_id="";
   private int count_number=0;
   private int freemium_count=0;

    /**
     * The date is kept as a plain string; this class enforces no format.
     */
    private String  date="";

    public String getChapter_id() {
        return chapter_id;
    }

    public void setChapter_id(String chapter_id) {
        this.chapter_id = chapter_id;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getContent_id() {
        return content_id;
    }

    public void setContent_id(String content_id) {
        this.content_id = content_id;
    }

    public int getCount_number() {
        return count_number;
    }

    public void setCount_number(int count_number) {
        this.count_number = count_number;
    }

    public int getFreemium_count() {
        return freemium_count;
    }

    public void setFreemium_count(int freemium_count) {
        this.freemium_count = freemium_count;
    }


}

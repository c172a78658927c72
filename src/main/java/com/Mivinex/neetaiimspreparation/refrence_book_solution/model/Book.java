/*
 * Describes one reference book with eight text fields and a list of BookDetail exercises. Getters
 * and setters do no checks, and bookId can be written but not read back through this class.
 */
package com.Mivinex.neetaiimspreparation.refrence_book_solution.model;

import java.util.List;

/**
 * A reference book and its chapters/exercises.
 */
public class Book {

    /**
     * All eight values are strings; editionVolume and isbnNo are not parsed, so any format check
     * falls to the caller.
     */
    private String bookId, autherName, bookName, className, subjectName, editionVolume, publisherName, isbnNo;
    /**
     * Null until setBookDetails is called. The getter returns this same list object, so it is
     * shared with whoever passed it in.
     */
    private List<BookDetail> bookDetails;

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public String getAutherName() {
        return autherName;
    }

    public void setAutherName(String autherName) {
        this.autherName = autherName;
    }

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getEditionVolume() {
        return editionVolume;
    }

    public void setEditionVolume(String editionVolume) {
        this.editionVolume = editionVolume;
    }

    public String getPublisherName() {
        return publisherName;
    }

    public void setPublisherName(String publisherName) {
        this.publisherName = publisherName;
    }

    public String getIsbnNo() {
        return isbnNo;
    }

    public void setIsbnNo(String isbnNo) {
        this.isbnNo = isbnNo;
    }

    public List<BookDetail> getBookDetails() {
        return bookDetails;
    }

    public void setBookDetails(List<BookDetail> bookDetails) {
        this.bookDetails = bookDetails;
    }
}

package com.Mivinex.neetaiimspreparation.refrence_book_solution.model;

import java.util.List;

/**
 * The list of reference books shown by RefrenceBookSolutionActivity.
 */
public class DummyBookRefrenceinfoModel {

    private List<Book> book;

    public List<Book> getBook() {
        return book;
    }

    public void setBook(List<Book> book) {
        this.book = book;
    }
}

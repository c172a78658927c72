/*
 * Shows a list of reference books in a RecyclerView and, when one is tapped, opens
 * RefrenceBookSolutionDetailActivity with that book's chapter details. onCreate binds the views,
 * builds a sample model in apiCall, and then attaches a BookAdapter that reports taps back to this
 * activity as its BookClickListner. The static booksList carries the tapped book's details to the
 * detail screen, so it must be filled before that screen starts.
 */
package com.Mivinex.neetaiimspreparation.refrence_book_solution.view;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.refrence_book_solution.adapter.BookAdapter;
import com.Mivinex.neetaiimspreparation.refrence_book_solution.model.Book;
import com.Mivinex.neetaiimspreparation.refrence_book_solution.model.BookDetail;
import com.Mivinex.neetaiimspreparation.refrence_book_solution.model.DummyBookRefrenceinfoModel;
import com.Mivinex.neetaiimspreparation.refrence_book_solution.model.ExerciseSolutionDetail;

import java.util.ArrayList;
import java.util.List;

public class RefrenceBookSolutionActivity extends AppCompatActivity implements BookAdapter.BookClickListner {

    /**
     * Filled in apiCall and linked into one another: each Book holds bookDetails, and each
     * BookDetail holds exerciseSolutionDetails.
     */
    private List<Book> books = new ArrayList<>();
    private List<BookDetail> bookDetails = new ArrayList<>();
    private List<ExerciseSolutionDetail> exerciseSolutionDetails = new ArrayList<>();
    /**
     * Static hand-off to the detail screen. It is set only in onBookclickListner and read by
     * RefrenceBookSolutionDetailActivity.initialPageSetup, so it stays null until a book has been
     * tapped in this process.
     */
    public static List<BookDetail> booksList;
    public static RecyclerView rv_book_list;
    private DummyBookRefrenceinfoModel dummyBookRefrenceinfoModel;
    private ImageView back;
    private TextView header_text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refrence_book_solution);
        // initView must run before setInitialData, which dereferences rv_book_list. apiCall must
        // also run before setInitialData, because the adapter receives the
        // dummyBookRefrenceinfoModel built there.
        initView();
        getIntentData();
        apiCall();
        setInitialData();
        back.setOnClickListener(v -> handleBackPressed());
    }

    private void getIntentData() {
    }

    private void apiCall() {

        dummyBookRefrenceinfoModel = new DummyBookRefrenceinfoModel();

        Book book = new Book();
        BookDetail bookDetail = new BookDetail();
        ExerciseSolutionDetail exerciseSolutionDetail = new ExerciseSolutionDetail();

        // The same Book, BookDetail and ExerciseSolutionDetail objects are reused on both passes.
        // After the loop each list holds two references to one object, e.g. books has size 2 and
        // books.get(0) == books.get(1).
        for (int i = 0; i < 2; i++) {
            exerciseSolutionDetail.setQuesId("1");
            exerciseSolutionDetail.setQuesNo("1");
            exerciseSolutionDetail.setPageNo("1");
            exerciseSolutionDetail.setSolution("");
            exerciseSolutionDetails.add(exerciseSolutionDetail);

            bookDetail.setExercise("1.1");
            bookDetail.setChapterId("1");
            bookDetail.setChapterNo("1");
            bookDetail.setChapterName(" linear Equations in one variable");
            bookDetail.setExerciseSolutionDetails(exerciseSolutionDetails);
            bookDetails.add(bookDetail);

            book.setBookId("1");
            book.setAutherName("Author A & Author B");
            book.setBookName("Rd Sharma");
            book.setClassName("CBSE 10");
            book.setSubjectName("Physics");
            book.setEditionVolume("2");
            book.setPublisherName("S.Chand");
            book.setIsbnNo("A112020");
            book.setBookDetails(bookDetails);
            books.add(book);

            dummyBookRefrenceinfoModel.setBook(books);
        }


    }

    private void handleBackPressed() {
        finish();
    }

    private void setInitialData() {

        rv_book_list.setHasFixedSize(true);
        rv_book_list.setLayoutManager(new LinearLayoutManager(this));
        BookAdapter bookAdapter = new BookAdapter(this, this, dummyBookRefrenceinfoModel);
        rv_book_list.setAdapter(bookAdapter);

    }


    private void initView() {

        rv_book_list = findViewById(R.id.rv_book_list);
        back = findViewById(R.id.back);
        header_text = findViewById(R.id.header_text);
    }

    @Override
    public void onBookclickListner(int position, List<BookDetail> bookDetails) {
        // A fresh copy of the tapped book's details replaces the previous list on every tap, and
        // it is filled before startActivity so the detail screen finds it when it is created.
        booksList = new ArrayList<>();
        booksList.addAll(bookDetails);
        startActivity(new Intent(RefrenceBookSolutionActivity.this, RefrenceBookSolutionDetailActivity.class));
    }
}

/*
 * Shows exercise solutions for a chosen book chapter in a RecyclerView, with a filter panel that
 * an arrow icon shows and hides. onCreate binds the views, reads a parcelable BookDetail from the
 * intent, and then fills the list from RefrenceBookSolutionActivity.booksList, the static list set
 * just before this screen is launched. The isFirstTime flag holds whether the panel is shown or
 * hidden across taps.
 */
package com.Mivinex.neetaiimspreparation.refrence_book_solution.view;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.refrence_book_solution.adapter.RefrenceBookSolutionAdapter;
import com.Mivinex.neetaiimspreparation.refrence_book_solution.model.BookDetail;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class RefrenceBookSolutionDetailActivity extends AppCompatActivity {

    private Spinner exerciseSpinner, subjectsSpinner;
    private RelativeLayout rlChapter, layoutMenu,
            rlExercise, rlFil, rlHeader;
    private TextView headerText, bookName, classSubject,
            chapter, exercise, filter;
    private ImageView back, img_hide_show_filter;
    private RecyclerView rvBookList;
    private LinearLayout llMain;
    /**
     * False means llMain is treated as hidden, so the next tap on img_hide_show_filter shows it.
     */
    private boolean isFirstTime = false;
    private FloatingActionButton floatingActionButton;
    public BookDetail bookDetails;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refrence_book_solution_detail);
        findViews();
        getData();
        initialPageSetup();
        img_hide_show_filter.setOnClickListener(v -> handleFilterLayout());
        back.setOnClickListener(v -> handleBackPressed());

    }

    private void getData() {
        if (getIntent() != null) {
            // Stays null when the intent carries no extra under "book_detail".
            bookDetails = getIntent().getParcelableExtra("book_detail");
        }
    }

    private void handleBackPressed() {
        finish();
    }

    private void initialPageSetup() {

        //set exercise recyclerview
        rvBookList.setHasFixedSize(true);
        rvBookList.setLayoutManager(new LinearLayoutManager(this));
        // The rows come from the book list screen's static field rather than from bookDetails
        // above; that field holds the details copied when a book was tapped.
        RefrenceBookSolutionAdapter refrenceBookSolutionAdapter = new RefrenceBookSolutionAdapter(this, RefrenceBookSolutionActivity.booksList);
        rvBookList.setAdapter(refrenceBookSolutionAdapter);


    }

    private void handleFilterLayout() {

        // Flips between two states. From false it shows llMain, sets the flag and shows arrow_up;
        // from true it hides llMain with GONE, so the panel takes no layout space, and shows
        // arrow_nw.
        if (isFirstTime == false) {
            llMain.setVisibility(View.VISIBLE);
            isFirstTime = true;
            img_hide_show_filter.setImageResource(R.drawable.arrow_up);
        } else {
            llMain.setVisibility(View.GONE);
            isFirstTime = false;
            img_hide_show_filter.setImageResource(R.drawable.arrow_nw);
        }


    }

    /**
     * Turns off the lint check that compares each view's XML type with the field it is assigned
     * to, so a mismatched type would only fail at run time with a ClassCastException.
     */
    @SuppressLint("WrongViewCast")
    private void findViews() {
        layoutMenu = findViewById(R.id.layoutMenu);
        back = findViewById(R.id.back);
        headerText = findViewById(R.id.header_text);
        rlHeader = findViewById(R.id.rl_header);
        bookName = findViewById(R.id.book_name);
        classSubject = findViewById(R.id.class_subject);
        rlFil = findViewById(R.id.rl_fil);
        filter = findViewById(R.id.filter);
        llMain = findViewById(R.id.ll_main);
        rlChapter = findViewById(R.id.rl_chapter);
        chapter = findViewById(R.id.chapter);
        subjectsSpinner = findViewById(R.id.subjects_spinner);
        rlExercise = findViewById(R.id.rl_exercise);
        exercise = findViewById(R.id.exercise);
        exerciseSpinner = findViewById(R.id.exercise_spinner);
        rvBookList = findViewById(R.id.rv_book_list);
        img_hide_show_filter = findViewById(R.id.img_hide_show_filter);
    }

}

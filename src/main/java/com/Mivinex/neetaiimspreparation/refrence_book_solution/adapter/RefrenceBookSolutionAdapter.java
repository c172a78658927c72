/*
 * Lists a book's chapters, each row showing chapter and exercise titles above a horizontal, nested
 * list of that exercise's questions. onBindViewHolder fills the titles from the BookDetail at the
 * position and then calls initialPageSetup. That method attaches a fresh ExerciseQuestionAdapter,
 * built over the entry's ExerciseSolutionDetail list, to the row's inner RecyclerView.
 */
package com.Mivinex.neetaiimspreparation.refrence_book_solution.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.refrence_book_solution.model.BookDetail;
import com.Mivinex.neetaiimspreparation.refrence_book_solution.model.ExerciseSolutionDetail;

import java.util.List;

public class RefrenceBookSolutionAdapter  extends RecyclerView.Adapter<RefrenceBookSolutionAdapter.MyViewHolder> {

    private Context context;
    private List<BookDetail> bookDetails;

    public RefrenceBookSolutionAdapter(Context context,List<BookDetail> bookDetails) {
        this.context = context;
        this.bookDetails = bookDetails;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_book_detail, parent, false);
        return new RefrenceBookSolutionAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // For chapter number "3" and name "Optics" the title reads "Chapter -3: Optics"; the
        // exercise value is appended to "Exercise" with nothing in between.
        holder.chapterName.setText("Chapter -"+bookDetails.get(position).getChapterNo()+": "+bookDetails.get(position).getChapterName());
        holder.exerciseName.setText("Exercise"+bookDetails.get(position).getExercise());
        initialPageSetup( holder,bookDetails.get(position).getExerciseSolutionDetails());
    }

    private void initialPageSetup(MyViewHolder holder, List<ExerciseSolutionDetail> exerciseSolutionDetails) {
        // A new layout manager and adapter are built on every bind, because a LinearLayoutManager
        // cannot be shared between RecyclerViews and a recycled row must drop the questions of the
        // chapter it showed before. setHasFixedSize tells the inner list that changes to its items
        // do not change its own size.
        holder.rvExercise.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        ExerciseQuestionAdapter exerciseQuestionAdapter = new ExerciseQuestionAdapter (context, exerciseSolutionDetails);
        holder.rvExercise.setLayoutManager(linearLayoutManager1);
        holder.rvExercise.setAdapter(exerciseQuestionAdapter);
    }

    @Override
    public int getItemCount() {
        return bookDetails.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView chapterName,exerciseName;
        private  RecyclerView rvExercise ;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            chapterName=itemView.findViewById(R.id.chapter_name);
            exerciseName=itemView.findViewById(R.id.exercise_name);
            rvExercise=itemView.findViewById(R.id.rv_exercise);
        }
    }
}

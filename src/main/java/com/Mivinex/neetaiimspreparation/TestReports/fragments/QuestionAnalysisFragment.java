/*
 * Shows question-wise analysis rows in a RecyclerView backed by QuestionWiseAdapter. The rows are
 * supplied through getQuestionData, which sorts them by numeric question number and stores the
 * list. onCreateView reads the subject, paper, assignment and language ids from the host
 * activity's intent, then builds the list once. If no rows have been stored by then, only the
 * progress layout is shown. IntView is called only from onCreateView, so rows supplied later are
 * not displayed by the code here.
 */
package com.Mivinex.neetaiimspreparation.TestReports.fragments;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.TestReports.adapters.QuestionWiseAdapter;
import com.Mivinex.neetaiimspreparation.TestReports.models.ModelQuestion;
import com.Mivinex.neetaiimspreparation.utility.PreventScreenCapture;
import com.Mivinex.neetaiimspreparation.utility.Singleton;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class QuestionAnalysisFragment extends Fragment {

    View view;
    private Context context;
    int icon_color;

    private String subject_id ="", paper_id ="", assignment_id ="", language ="";

    private ArrayList<ModelQuestion> model_questions = new ArrayList<>();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view=inflater.inflate(R.layout.fragment_question_analysis, container, false);

        new PreventScreenCapture(getActivity());

        icon_color = Singleton.getInstance().icon_color;

       // The values come from the host activity's intent extras, not from the fragment arguments.
       // With no extras, the fields stay "". With extras that lack a key, the field becomes null.
       Bundle bundle = getActivity().getIntent().getExtras();
            if (bundle != null) {
                subject_id = bundle.getString("Subject_id");
                paper_id = bundle.getString("paper_id");
                assignment_id = bundle.getString("assignment_id");
                language = bundle.getString("language");
            }


        IntView(view);

        return view;
    }

    private void IntView(View view) {

        // Filled from the activity on first use. The field is not reset, so a later call reuses
        // the first activity seen.
        if(context==null){
            context = getActivity();
        }
        final RecyclerView mRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        mLayoutManager.scrollToPosition(0);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        LinearLayout lay_progress =(LinearLayout) view.findViewById(R.id.lay_progress);
        // The adapter is created only when rows are already present. Otherwise the progress layout
        // is left visible.
        if (model_questions.size()>0){

            lay_progress.setVisibility(View.GONE);
            mRecyclerView.setAdapter(new QuestionWiseAdapter(getActivity(), model_questions, subject_id, paper_id, assignment_id, language));

            // The Handler is bound to the thread's looper at creation, which is the main thread
            // here. It scrolls back to the first row 1000 ms after the adapter is set.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mRecyclerView.scrollToPosition(0);
                }
            }, 1000);
        }else{
            lay_progress.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Sorts the caller's list in place and keeps a reference to it rather than a copy. The
     * comparator rewrites an empty question number to "1" on the model itself. It compares numbers
     * as integers, so "3", "", "10" ends up ordered as 1, 3, 10, not in string order. A
     * non-numeric number throws NumberFormatException, and a null one throws NullPointerException.
     */
    public void getQuestionData(ArrayList<ModelQuestion> model_questions_temp) {
        Collections.sort(model_questions_temp, new Comparator<ModelQuestion>() {
            @Override
            public int compare(ModelQuestion lhs, ModelQuestion rhs) {

                if (lhs.getQuestion_number().equalsIgnoreCase("")){
                    lhs.setQuestion_number("1");
                }
                if (rhs.getQuestion_number().equalsIgnoreCase("")){
                    rhs.setQuestion_number("1");
                }
                return Integer.valueOf(lhs.getQuestion_number()) .compareTo(Integer.valueOf(rhs.getQuestion_number()));
            }
        });
        this.model_questions = model_questions_temp;
    }
}

/*
 * Binds each ModelQuestion to a row whose question number and marks are plain text and whose body
 * is one HTML page built by WebViewHtml. optionText first reduces the user's answer and the right
 * answer to comma-joined option texts. These go, with the question, explanation, type and time
 * taken, into the HTML builder. The builder also gets the course type read from SharedPrefrences
 * when the adapter was made. The resulting HTML is loaded into the row's WebView.
 */
package com.Mivinex.neetaiimspreparation.TestReports.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.TakeTest.WebViewHtml;
import com.Mivinex.neetaiimspreparation.TestReports.models.ModelOption;
import com.Mivinex.neetaiimspreparation.TestReports.models.ModelQuestion;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;

import java.util.ArrayList;

/**
 * Question rows of one section of the question-wise analysis: the question with the user's answer,
 * the right answer, the time taken and the explanation, rendered like the past-paper report rows.
 */
public class QuestionWiseAdapter extends RecyclerView.Adapter<QuestionWiseAdapter.ViewHolder> {

    private FragmentActivity activity;
    private ArrayList<ModelQuestion> questions;
    private int courseTypeId;

    public QuestionWiseAdapter(FragmentActivity activity, ArrayList<ModelQuestion> questions, String subjectId,
                               String paperId, String assignmentId, String language) {
        this.activity = activity;
        this.questions = questions;
        // The course type is read once here, so a course change after the adapter is built does
        // not affect its rows.
        this.courseTypeId = SharedPrefrences.getUserCourseID(activity);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.pyp_topic_question_wise_report_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ModelQuestion question = questions.get(position);
        holder.question_no_txt.setText(question.getQuestion_number());
        // Shows the marks value, a space, then the localized word from LanguageConstants.marks.
        holder.question_marks.setText(question.getQuestion_marks() + " " + LanguageConstants.marks);
        // Both answers default to NA. They keep it when the question has no option data, or when
        // its option list is null or empty.
        String attempted = "NA", right = "NA";
        if (question.getOptiondataAdvance() != null) {
            attempted = optionText(question.getOptiondataAdvance().getAttempted_option(), attempted);
            right = optionText(question.getOptiondataAdvance().getRight_option(), right);
        }
        String html = WebViewHtml.setQuestionWiseReportItem(courseTypeId, question.getQuestion(), attempted, right,
                question.getExplanatation(), question.getQuestionType(), question.getTaken_time());
        // JavaScript is switched on before every load, so scripts in the built HTML run whichever
        // row the holder last showed.
        holder.webview_ques.getSettings().setJavaScriptEnabled(true);
        // The server name is the base URL, so relative links in the HTML resolve against it. The
        // empty last argument is the history URL.
        holder.webview_ques.loadDataWithBaseURL(PPUConstants.SERVER_NAME, html, "text/html", "UTF-8", "");
    }

    /**
     * Joins option texts with ", " in list order: options with texts 2 and 4 give "2, 4". A null
     * or empty list gives the caller's default instead.
     */
    private String optionText(ArrayList<ModelOption> options, String none) {
        if (options == null || options.isEmpty()) return none;
        StringBuilder text = new StringBuilder();
        for (ModelOption option : options) {
            if (text.length() > 0) text.append(", ");
            text.append(option.getOptiontext());
        }
        return text.toString();
    }

    @Override
    public int getItemCount() {
        return questions.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView question_no_txt, question_text, question_marks, reportissue;
        WebView webview_ques;

        public ViewHolder(View itemView) {
            super(itemView);
            question_no_txt = itemView.findViewById(R.id.question_no_txt);
            question_text = itemView.findViewById(R.id.question_text);
            question_marks = itemView.findViewById(R.id.question_marks);
            webview_ques = itemView.findViewById(R.id.webview_ques);
            reportissue = itemView.findViewById(R.id.reportissue);
            // The label and the hidden report link are the same for every row, so they are set
            // once when the holder is made rather than on each bind.
            question_text.setText(LanguageConstants.question_);
            reportissue.setVisibility(View.GONE);
        }
    }
}

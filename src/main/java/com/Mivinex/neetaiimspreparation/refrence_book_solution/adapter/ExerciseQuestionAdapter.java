/*
 * Shows the questions of one exercise as rows, each with a question label, a page label and a
 * WebView. onBindViewHolder sets the two labels from the ExerciseSolutionDetail at the position.
 * It then runs initWebView, which configures the WebView and loads HTML from
 * ConvertHTML.getSolution. RefrenceBookSolutionAdapter creates one instance per chapter row and
 * places it in a horizontal list.
 */
package com.Mivinex.neetaiimspreparation.refrence_book_solution.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.refrence_book_solution.model.ConvertHTML;
import com.Mivinex.neetaiimspreparation.refrence_book_solution.model.ExerciseSolutionDetail;

import java.util.List;

public class ExerciseQuestionAdapter  extends RecyclerView.Adapter<ExerciseQuestionAdapter.MyViewHolder> {

    private Context context;
    private List<ExerciseSolutionDetail> exerciseSolutionDetails;

    public ExerciseQuestionAdapter(Context context,List<ExerciseSolutionDetail> exerciseSolutionDetails) {
        this.context = context;
        this.exerciseSolutionDetails = exerciseSolutionDetails;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_exercise_question, parent, false);
        return new ExerciseQuestionAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Labels are built by plain concatenation, e.g. quesNo "5" and pageNo "12" give "Question
        // 5" and "Page: 12".
        holder.questioNo.setText("Question "+exerciseSolutionDetails.get(position).getQuesNo());
        holder.page_no.setText("Page: "+exerciseSolutionDetails.get(position).getPageNo());
        initWebView( holder.webView);
    }

    @Override
    public int getItemCount() {
        return exerciseSolutionDetails.size();
    }

    // Every row shows the same static solution page from ConvertHTML.
    private void initWebView(WebView webView) {
        // Settings are applied again on every bind, since a recycled holder keeps the same
        // WebView. JavaScript is enabled so scripts in the loaded page can run, and the
        // WebChromeClient handles their dialogs and progress callbacks.
        webView.setWebChromeClient(new WebChromeClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.requestFocus();
        webView.setClickable(true);
        webView.setFocusableInTouchMode(true);
        webView.setFocusable(true);
        webView.setScrollbarFadingEnabled(true);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setScrollbarFadingEnabled(false);
        // Passing PPUConstants.ServerUrl as the base URL makes relative links and resources in the
        // HTML resolve against that server, while the string itself is read as UTF-8 text/html.
        webView.loadDataWithBaseURL(PPUConstants.ServerUrl, ConvertHTML.getSolution(), "text/html", "UTF-8", "");
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView page_no,questioNo;
        private WebView webView;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            page_no=itemView.findViewById(R.id.page_no);
            webView=itemView.findViewById(R.id.web_view);
            questioNo=itemView.findViewById(R.id.questioNo);
        }
    }
}

/*
 * Lists per-question results of a report, one row per question. Each row sets the marks and the
 * question number as plain text. It then renders the question, the chosen option, the right
 * option, the explanation and the time taken as an HTML page built by WebViewHtml and loaded into
 * a WebView. The view holder configures that WebView once, so binding only reloads its content.
 */
package com.Mivinex.neetaiimspreparation.eyseReport.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.TakeTest.WebViewHtml;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.eyseReport.models.QuestionWiseDetailModel;

import java.util.List;

public class QuestionWiseAdapter extends RecyclerView.Adapter<QuestionWiseAdapter.MyViewHolder> {

    /**
     * Holds the caller's list reference; both the row count and the row content come from it.
     */
    private List<QuestionWiseDetailModel> QuestionListData;
    private Context context;

    public QuestionWiseAdapter(Context context, List<QuestionWiseDetailModel> moviesList) {
        this.QuestionListData = moviesList;
        this.context = context;
    }

    @Override
    @NonNull
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.questionwise_recyclerview_item, parent, false);
        return new MyViewHolder(itemView);
    }

    /**
     * Maps an option's order string to its letter: "1" to "4" give "A " to "D " with a trailing
     * space, and any other value falls back to "A".
     */
    private String getOption(String order) {
        if (order.equalsIgnoreCase("1")) {
            return "A ";
        } else if (order.equalsIgnoreCase("2")) {
            return "B ";
        } else if (order.equalsIgnoreCase("3")) {
            return "C ";
        } else if (order.equalsIgnoreCase("4")) {
            return "D ";
        } else {
            return "A";
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        final QuestionWiseDetailModel eysereportListData = QuestionListData.get(position);
        holder.question_marks.setText(eysereportListData.getQuestion_marks()+" "+ LanguageConstants.marks_);
        holder.question_no_txt.setText(eysereportListData.getQuestion_number());


        holder.question_text.setText(LanguageConstants.question_);
        // Hidden on every bind, so a recycled row never shows it.
        holder.reportissue.setVisibility(View.GONE);

        String time_taken = QuestionListData.get(position).getTaken_time();
        // Stays "NA" when no option was attempted; otherwise it is the letter plus the option
        // text, e.g. order "2" with text "x" becomes "B (x)".
        String attempt_opti = "NA";
        if (QuestionListData.get(position).getOptiondataObject().getAttempted_option() != null) {
            attempt_opti = getOption(QuestionListData.get(position).getOptiondataObject().getAttempted_option().getOrder()) + "(" + QuestionListData.get(position).getOptiondataObject().getAttempted_option().getOptiontext() + ")";
        }

        // Same format as the attempted option, and "NA" when the right option is absent.
        String right_opti = "NA";
        if (QuestionListData.get(position).getOptiondataObject().getRight_option() != null) {
            right_opti = getOption(QuestionListData.get(position).getOptiondataObject().getRight_option().getOrder()) + "(" + QuestionListData.get(position).getOptiondataObject().getRight_option().getOptiontext() + ")";
        }
        String htmlta = WebViewHtml.setEyseQuestionAnalysis(QuestionListData.get(position).getQuestion(), attempt_opti, right_opti, QuestionListData.get(position).getExplanatation(), time_taken + " sec");
        // Relative links and resources in the generated HTML resolve against this base URL.
        holder.webview_ques.loadDataWithBaseURL(PPUConstants.LEARNING_STAGE_BASE_URL, htmlta, "text/html", "UTF-8", "");
    }

    @Override
    public int getItemCount() {
        return QuestionListData.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView question_marks, question_no_txt, question_text, reportissue;
        public WebView webview_ques;
        public LinearLayout lay_row;

        @SuppressLint("SetJavaScriptEnabled")
        public MyViewHolder(View view) {
            super(view);
            lay_row = view.findViewById(R.id.lay_row);
            question_marks = view.findViewById(R.id.question_marks);
            question_no_txt = view.findViewById(R.id.question_no_txt);
            webview_ques = view.findViewById(R.id.webview_ques);
            question_text = view.findViewById(R.id.question_text);
            reportissue = view.findViewById(R.id.reportissue);
            WebSettings settings = webview_ques.getSettings();
            // Scripts in the question HTML can run, and LOAD_NO_CACHE makes each load fetch
            // referenced resources instead of using the cache.
            settings.setJavaScriptEnabled(true);
            settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            // Picks the WebView's layer type by API level: a hardware layer from KitKat on, a
            // software layer before it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                webview_ques.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            } else {
                webview_ques.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            }
            webview_ques.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // Once a page finishes loading, the row gets a 50 px minimum height;
                    // setMinimumHeight takes pixels, not dp.
                    lay_row.setMinimumHeight(50);
                }
            });
            // Makes the WebView focusable and touchable while hiding its scrollbars, so content
            // scrolls without visible bars.
            webview_ques.requestFocus();
            webview_ques.setClickable(true);
            webview_ques.setFocusableInTouchMode(true);
            webview_ques.setFocusable(true);
            webview_ques.setScrollbarFadingEnabled(true);
            webview_ques.setVerticalScrollBarEnabled(false);
            webview_ques.setHorizontalScrollBarEnabled(false);
            webview_ques.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
            webview_ques.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        }
    }
}

/*
 * Lists the test's questions on a review screen, one WebView per question. Each bind turns the
 * question's state and chosen option into text and renders the HTML built by QuestionWebViewHtml,
 * with relative resources resolved against the server image URL. Taps on a row are passed to the
 * listener as the adapter position.
 */
package com.torvirix.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torvirix.QuestionWebViewHtml;
import com.torvirix.R;
import com.torvirix.interfaces.QuestionState;
import com.torvirix.models.ModernDataModel;
import com.torvirix.utils.TestEngineConstants;

import java.util.List;

public class ReviewAdapter extends RecyclerView.Adapter<ReviewAdapter.ReviewQuestionViewHolder> {

    private Context context;
    private List<ModernDataModel> dataModelList;
    private OnRowItemClickListener listener;
    /**
     * Passed straight to the HTML builder; nothing else in this adapter reads it.
     */
    private boolean isAdaptiveTest;

    public ReviewAdapter(Context context, List<ModernDataModel> dataModelList, OnRowItemClickListener listener, boolean isAdaptiveTest) {
        this.context = context;
        this.dataModelList = dataModelList;
        this.listener = listener;
        this.isAdaptiveTest = isAdaptiveTest;
    }

    @NonNull
    @Override
    public ReviewQuestionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_review_item_layout, parent, false);
        return new ReviewQuestionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ReviewQuestionViewHolder holder, int position) {

        ModernDataModel dataModel = dataModelList.get(position);
        // Only three states get a label; any other state, such as marked for review, is shown with
        // an empty status.
        String status = "";
        if (dataModel.getQuestionState() == QuestionState.QUESTION_ATTEMPTED) {
            status = "Attempted";
        } else if (dataModel.getQuestionState() == QuestionState.QUESTION_SKIPPED) {
            status = "Skipped";
        } else if (dataModel.getQuestionState() == QuestionState.QUESTION_CURRENT) {
            status = "Active";
        }

        // -1 marks an unanswered question and shows NA; any other value is used as an index into
        // the option list, so it must lie within that list's range.
        String selectedAnswer = dataModel.getSetSelectAnswerId() == -1 ? "NA" : dataModel.getOptions().get(dataModel.getSetSelectAnswerId()).getOptionText1();
        // The base URL lets relative image paths in the question HTML load from the server.
        holder.reviewWebView.loadDataWithBaseURL(TestEngineConstants.SERVER_IMG_URL, QuestionWebViewHtml.getReviewQuestionHtml(dataModel.getQuestionIndex(),
                status, dataModel.getQuestion(), selectedAnswer, isAdaptiveTest), "text/html", "UTF-8", "");
    }

    @Override
    public int getItemCount() {
        return dataModelList.size();
    }

    public interface OnRowItemClickListener {
        void onItemClick(int position);
    }

    public class ReviewQuestionViewHolder extends RecyclerView.ViewHolder {
        private WebView reviewWebView;

        /**
         * Settings are applied once per holder rather than per bind, so every reused WebView keeps
         * JavaScript, wide viewport and pinch zoom without on-screen zoom buttons.
         */
        public ReviewQuestionViewHolder(@NonNull View itemView) {
            super(itemView);
            reviewWebView = itemView.findViewById(R.id.review_web_view);
            reviewWebView.setWebChromeClient(new WebChromeClient());
            WebSettings webSettings = reviewWebView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            reviewWebView.requestFocus();
            reviewWebView.setClickable(true);
            reviewWebView.setFocusableInTouchMode(true);
            reviewWebView.setFocusable(true);
            // Initial scale 1 together with overview mode and wide viewport below makes the page
            // start zoomed out to fit the view width.
            reviewWebView.setInitialScale(1);
            reviewWebView.setScrollbarFadingEnabled(true);
            reviewWebView.setVerticalScrollBarEnabled(false);
            reviewWebView.setHorizontalScrollBarEnabled(false);
            reviewWebView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
            reviewWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
            reviewWebView.setBackgroundColor(Color.WHITE);
            reviewWebView.getSettings().setLoadWithOverviewMode(true);
            reviewWebView.getSettings().setUseWideViewPort(true);
            reviewWebView.getSettings().setBuiltInZoomControls(true);
            reviewWebView.getSettings().setDisplayZoomControls(false);
            // These later calls override the two above, leaving both scroll bars enabled.
            reviewWebView.setVerticalScrollBarEnabled(true);
            reviewWebView.setHorizontalScrollBarEnabled(true);
            reviewWebView.getSettings().setSupportZoom(true);
            reviewWebView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
            // The position may be RecyclerView.NO_POSITION (-1) while the row is being removed, so
            // the listener should check it.
            itemView.setOnClickListener(view -> listener.onItemClick(getAdapterPosition()));
        }
    }
}

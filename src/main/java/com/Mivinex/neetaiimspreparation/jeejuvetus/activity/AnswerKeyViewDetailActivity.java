/*
 * Shows one answer-key question and its expert solutions, taking an AnswerKeyModel parcelable from
 * the launching intent. onCreate binds the views in init, sets up the question WebView, and then
 * calls updateQuestionWebView. That method decides from the model whether a video list, a text
 * explanation, or both are present, and sets the visibility and tab styling to match. onClick then
 * switches between the video and text tabs, or expands and collapses the text solution. The two
 * has* flags are set only while the model is processed and feed both the initial layout and the
 * question HTML.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.jeejuvetus.adapter.AdapterVideoSolution;
import com.Mivinex.neetaiimspreparation.jeejuvetus.model.AnswerKeyModel;
import com.Mivinex.neetaiimspreparation.jeejuvetus.model.ModelVideoSolution;
import com.Mivinex.neetaiimspreparation.jeejuvetus.script.ConvertHtmlScript;
import com.Mivinex.neetaiimspreparation.jeejuvetus.utils.HTML_Utils;
import com.Mivinex.neetaiimspreparation.utility.PreventScreenCapture;
import com.Mivinex.neetaiimspreparation.utility.UtilCommon;

import java.util.ArrayList;

public class AnswerKeyViewDetailActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Intent extra key; the caller must put a parcelable AnswerKeyModel under it, otherwise the
     * model is null and the question view is hidden.
     */
    public static final String VIEW_EXPLANATION_DATA = "view_explanation_data";

    private AnswerKeyModel answerKeyModel;

    private ImageView ivBack, ivCollapse, ivExpand;
    private TextView tv_header_text, tvSubHeader,expert_solution_text;
    private TextView tvVideoSolution, tvTextSolution;
    private WebView wvQuestion, wvTextSolution;
    private RecyclerView rv_video_solution;


    /**
     * Becomes true only when the explanation string is non-empty, and is passed to HTML_Utils when
     * the question HTML is built.
     */
    private boolean hasTextSolution = false;
    /**
     * Becomes true only when the video solution list is non-empty, and picks which layout
     * showTextSolution uses when the model is first shown.
     */
    private boolean hasVideoSolution = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answer_key_view_detail);
        new PreventScreenCapture(this);
        UtilCommon.setConfigurations(this);
        UtilCommon.setOrientation(this);


        // May be null when the extra is absent; updateQuestionWebView checks for that case.
        answerKeyModel = getIntent().getParcelableExtra(VIEW_EXPLANATION_DATA);

        // Must run before setWebView and updateQuestionWebView, because both use the view fields
        // that init assigns.
        init();

        setWebView(wvQuestion);
        updateQuestionWebView(answerKeyModel);
    }


    private void init() {
        ivBack = (ImageView) findViewById(R.id.back);
        tv_header_text = (TextView) findViewById(R.id.tvHeader);
        tvSubHeader = (TextView) findViewById(R.id.tvSubHeader);
        tvVideoSolution = (TextView) findViewById(R.id.tvVideoSolution);
        tvTextSolution = (TextView) findViewById(R.id.tvTextSolution);
        expert_solution_text = (TextView) findViewById(R.id.expert_solution_text);
        wvQuestion = (WebView) findViewById(R.id.wvQuestion);
        wvTextSolution = (WebView) findViewById(R.id.wvTextSolution);
        ivExpand= (ImageView) findViewById(R.id.ivExpand);
        ivCollapse= (ImageView) findViewById(R.id.ivCollapse);

        ivExpand.setOnClickListener(this);
        ivCollapse.setOnClickListener(this);

        // Consume long clicks so the web content cannot be selected or copied
        wvTextSolution.setLongClickable(true);
        wvTextSolution.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });

        // Uses the same trick as the text solution view: returning true consumes the long click so
        // the question content cannot be selected.
        wvQuestion.setLongClickable(true);
        wvQuestion.setOnLongClickListener((v) -> true);

        rv_video_solution = (RecyclerView) findViewById(R.id.rv_video_solution);

        ivBack.setOnClickListener(this);
        tvVideoSolution.setOnClickListener(this);
        tvTextSolution.setOnClickListener(this);
        tv_header_text.setText("View Explanation");
        tvSubHeader.setText("View detailed solution by experts");

    }


    @Override
    public void onClick(View v) {

        // Tells the clicked view apart by comparing its id with each bound field's id, in this
        // order.
        if (v.getId() == ivBack.getId()) {
            onBackPressed();
        } else if (v.getId() == tvVideoSolution.getId()) {
            // Selecting the video tab shows the list, and showVideoSolution hides the text WebView
            // and restyles both tabs.
            rv_video_solution.setVisibility(View.VISIBLE);
            showVideoSolution();

        } else if (v.getId() == tvTextSolution.getId()) {
            // Selecting the text tab hides the video list, and showTextSolution(true) hides the
            // caption and the expand/collapse icons.
            rv_video_solution.setVisibility(View.GONE);
            wvTextSolution.setVisibility(View.VISIBLE);
            showTextSolution(true);
        } else if (v.getId() == ivExpand.getId()) {
            // Expand and collapse only toggle the text WebView and swap the two icons, so only one
            // of them is visible at a time.
            wvTextSolution.setVisibility(View.VISIBLE);
            ivExpand.setVisibility(View.GONE);
            ivCollapse.setVisibility(View.VISIBLE);
        } else if (v.getId() == ivCollapse.getId()) {
            wvTextSolution.setVisibility(View.GONE);
            ivExpand.setVisibility(View.VISIBLE);
            ivCollapse.setVisibility(View.GONE);

        }

    }

    /**
     * With true, the screen is in two-tab mode: the text tab stays visible and the caption and
     * expand icons are hidden. With false, which happens when there is no video, the text tab is
     * hidden and the solution sits behind the caption and expand icon. Both cases end by styling
     * the text tab as selected.
     */
    private void showTextSolution(boolean isTextSelected) {
        if(isTextSelected) {
            expert_solution_text.setVisibility(View.GONE);
            ivExpand.setVisibility(View.GONE);
            ivCollapse.setVisibility(View.GONE);
            tvTextSolution.setVisibility(View.VISIBLE);
        }else{
            expert_solution_text.setText("Solution by our experts");
            expert_solution_text.setVisibility(View.VISIBLE);
            ivExpand.setVisibility(View.VISIBLE);
            ivCollapse.setVisibility(View.GONE);
            tvTextSolution.setVisibility(View.GONE);
        }
        tvTextSolution.setBackground(getResources().getDrawable(R.drawable.gradient_rectangle_juvetus));
        tvVideoSolution.setBackground(getResources().getDrawable(R.drawable.juvetus_unfill_blue));

        tvVideoSolution.setTextColor(Color.parseColor("#4680E1"));
        tvTextSolution.setTextColor(Color.parseColor("#FFFFFF"));
    }

    /**
     * Styles the video tab as selected and the text tab as outlined, which mirrors the end of
     * showTextSolution.
     */
    private void showVideoSolution() {
        rv_video_solution.setVisibility(View.VISIBLE);
        wvTextSolution.setVisibility(View.GONE);
        expert_solution_text.setText("Solution by our experts");
        tvVideoSolution.setBackground(getResources().getDrawable(R.drawable.gradient_rectangle_juvetus));
        tvTextSolution.setBackground(getResources().getDrawable(R.drawable.juvetus_unfill_blue));

        tvTextSolution.setTextColor(Color.parseColor("#4680E1"));
        tvVideoSolution.setTextColor(Color.parseColor("#FFFFFF"));
    }

    /**
     * Puts the videos in a vertical list and passes rackInfo to the adapter, then hides the text
     * view and marks the video tab as selected.
     */
    private void setVideoSolutionAdapter(ArrayList<ModelVideoSolution> videoSolutions, String rackInfo) {
        AdapterVideoSolution adapterVideoSolution = new AdapterVideoSolution(AnswerKeyViewDetailActivity.this, videoSolutions, rackInfo);
        rv_video_solution.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(AnswerKeyViewDetailActivity.this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rv_video_solution.setLayoutManager(layoutManager);
        rv_video_solution.setAdapter(adapterVideoSolution);

        wvTextSolution.setVisibility(View.GONE);
        tvVideoSolution.setBackground(getResources().getDrawable(R.drawable.gradient_rectangle_juvetus));
        tvTextSolution.setBackground(getResources().getDrawable(R.drawable.juvetus_unfill_blue));

        tvTextSolution.setTextColor(Color.parseColor("#4680E1"));
        tvVideoSolution.setTextColor(Color.parseColor("#FFFFFF"));
    }


    /**
     * Only enables JavaScript and hides the zoom controls. The text solution view gets its fuller
     * setup in initWebView.
     */
    private void setWebView(WebView webView) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setDisplayZoomControls(false);
    }


    private void updateQuestionWebView(AnswerKeyModel data) {
        if (data == null) {
            wvQuestion.setVisibility(View.GONE);
        } else {

            // Builds the video tab only when the list exists and has at least one entry; otherwise
            // both the tab and the list are hidden.
            if (data.getVideo_solutions() != null && data.getVideo_solutions().size() > 0) {
                hasVideoSolution = true;
                ArrayList<ModelVideoSolution> videoSolutions = new ArrayList<>();
                // Copies the solutions into a new ArrayList before giving them to the adapter.
                videoSolutions.addAll(data.getVideo_solutions());
                String rackInfo = "";
                if (data.getRack_info() != null && data.getRack_info().size() > 0) {
                    // Uses the name of the last rack entry; with three entries that is index 2. A
                    // null or empty list leaves rackInfo blank.
                    rackInfo = data.getRack_info().get(data.getRack_info().size() - 1).getRack_name();
                }
                setVideoSolutionAdapter(videoSolutions, rackInfo);
                tvVideoSolution.setVisibility(View.VISIBLE);
                rv_video_solution.setVisibility(View.VISIBLE);
            } else {
                tvVideoSolution.setVisibility(View.GONE);
                rv_video_solution.setVisibility(View.GONE);
            }

            if (data.getExplanatation() != null && data.getExplanatation().length() > 0) {
                hasTextSolution = true;
                initWebView(wvTextSolution, data.getExplanatation());
                // With video present this picks two-tab mode; without video it picks the collapsed
                // caption mode.
                showTextSolution(hasVideoSolution);
                // When both solutions exist, the video tab is the default. This block hides the
                // text view and restyles the video tab as selected, overriding the text-tab
                // styling just applied.
                if (hasVideoSolution) {
                    wvTextSolution.setVisibility(View.GONE);

                    wvTextSolution.setVisibility(View.GONE);
                    tvVideoSolution.setBackground(getResources().getDrawable(R.drawable.gradient_rectangle_juvetus));
                    tvTextSolution.setBackground(getResources().getDrawable(R.drawable.juvetus_unfill_blue));

                    tvTextSolution.setTextColor(Color.parseColor("#4680E1"));
                    tvVideoSolution.setTextColor(Color.parseColor("#FFFFFF"));
                }
            } else {
                // With no explanation there is nothing to show as text, so the tab and the view
                // are both hidden.
                tvTextSolution.setVisibility(View.GONE);
                wvTextSolution.setVisibility(View.GONE);
            }


            // The question HTML depends on hasTextSolution, so this load must come after the
            // explanation check above. The base URL lets relative resource paths in the HTML
            // resolve against the server.
            wvQuestion.loadDataWithBaseURL(PPUConstants.JuvetusServerUrl1,
                    HTML_Utils.answerKeyViewExplain(data, hasTextSolution), "text/html", "UTF-8", "");
            wvQuestion.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Configures the text solution WebView for full-width, non-scrollbar display with zoom
     * controls hidden, then loads the cleaned explanation.
     */
    private void initWebView(WebView webView, String ans_html) {
        webView.setWebChromeClient(new WebChromeClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.requestFocus();
        webView.setClickable(false);
        webView.setLongClickable(false);
        webView.setFocusableInTouchMode(true);

        webView.setFocusable(true);
        // Together with the wide viewport and overview mode set below, this lets the content be
        // laid out to fit the view's width.
        webView.setInitialScale(1);
        webView.setScrollbarFadingEnabled(true);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setBackgroundColor(Color.WHITE);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setSupportZoom(true);

        webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);

        // Removes at most one leading prefix: a three-character "<p>" or "<h>" tag, or else a
        // single newline. For example, "<p>x = 2</p>" becomes "x = 2</p>", while "\n<p>..." loses
        // only the newline.
        if (ans_html.startsWith("<p>") || ans_html.startsWith("<h>")) {
            ans_html = ans_html.substring(3);
        } else if (ans_html.startsWith("\n")) {
            ans_html = ans_html.substring(1);
        }

        // The explanation is passed through ConvertHtmlScript.getFacultySolution before loading,
        // and the same base URL as the question is used.
        webView.loadDataWithBaseURL(PPUConstants.JuvetusServerUrl1, ConvertHtmlScript.getFacultySolution(ans_html), "text/html", "UTF-8", "");

    }

}

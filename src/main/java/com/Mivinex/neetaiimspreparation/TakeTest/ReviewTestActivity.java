/*
 * Lists the questions of a finished test for review, each drawn as an HTML page in its own
 * WebView, and closes itself to jump back to a question when its row is tapped. The adapter copies
 * the question models from the Singleton's modelReviewQuestionArrayList, sorts them by numeric
 * question number, and for each row turns the selected option indices into letters with
 * ConvertAlphabate before ndQuestionAnswerFormat builds the page. Rows with a question status get
 * white text and a mark-for-review label, the rest black text. A tap stores changeTab and a
 * zero-based changeTabNo on the Singleton and then finishes the activity.
 */
package com.Mivinex.neetaiimspreparation.TakeTest;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.TakeTest.models.ModelReviewQuestion;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.customView.Custom_Toast;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.utility.ApplicationMain;
import com.Mivinex.neetaiimspreparation.utility.Device_info;
import com.Mivinex.neetaiimspreparation.utility.PreventScreenCapture;
import com.Mivinex.neetaiimspreparation.utility.Singleton;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;

import java.util.ArrayList;
import java.util.Collections;

public class ReviewTestActivity extends AppCompatActivity {
    private RecyclerView mRecyclerView;
    LinearLayoutManager layoutManager;
    ImageView button_back;
    /**
     * Read in the row click handler to decide whether question jumps are restricted.
     */
    SharedPreferences pref_user;
    int courseTypeId;
    String type;
    TextView title;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StaticUtilCommon.setFullSatusBarNewGradiantAndNav(this);
        setContentView(R.layout.activity_review_test);
        // Must run before the back listener is set, since it assigns button_back.
        IntView();
        RelativeLayout screenCaptureView = findViewById(R.id.rel);
        new PreventScreenCapture(this, screenCaptureView);
        button_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing first and then overriding the transition gives the exit a slide to the
                // right.
                ReviewTestActivity.this.finish();
                overridePendingTransition(R.anim.slide_in_left,R.anim.slide_out_right);
            }
        });
    }
    /**
     * Finds the views, attaches a vertical layout manager and the adapter, and sets the title from
     * the intent extras.
     */
    private void IntView() {
        courseTypeId = SharedPrefrences.getUserCourseID(this);
        pref_user = SharedPrefrences.getPreferences(this);
        button_back = (ImageView) findViewById(R.id.button_back);
        mRecyclerView = (RecyclerView) findViewById(R.id.list);
        title = (TextView) findViewById(R.id.title);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter reads and sorts the Singleton's questions in its constructor, so they must
        // be filled in before this activity starts.
        ReviewQuestionAdapter mAdapter = new ReviewQuestionAdapter(R.layout.test_review_item_layout, ReviewTestActivity.this);
        mRecyclerView.setAdapter(mAdapter);
        // Three seconds after setup the list is moved back to the top, even if the user has
        // scrolled by then.
        mRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                layoutManager.scrollToPositionWithOffset(0, 0);
            }
        }, 3000);
        type = getIntent().getStringExtra("test_type");
        // A test_type of "1" titles the screen as a mock test, e.g. name "Set 2" gives "Review
        // Mock Test (Set 2)"; without a name that case keeps the layout's own title, while other
        // types fall back to the review label.
        if (type != null && type.equals("1")) {
            if (getIntent().getStringExtra("test_name") != null && getIntent().getStringExtra("test_name").length() > 0) {
                title.setText("Review Mock Test (" + getIntent().getStringExtra("test_name") + ")");
            }
        } else {
            if (getIntent().getStringExtra("test_name") != null && getIntent().getStringExtra("test_name").length() > 0) {
                title.setText(getIntent().getStringExtra("test_name"));
            } else {
                title.setText(LanguageConstants.review);
            }
        }
        // The title is always shown in white, whatever text was set.
        title.setTextColor(Color.WHITE);
        title.setVisibility(View.VISIBLE);

    }

    /**
     * Builds a complete HTML page with a question row, a divider row and a your-answer row, every
     * text in the given colour. Fonts are 9px on tablets and 16px otherwise, which the holder's
     * text zoom then enlarges.
     */
    public String ndQuestionAnswerFormat(String questionNumber, String heading, String answerNum, String answerText, String color) {
        String quesStatus;
        if (Device_info.isTablet(ReviewTestActivity.this)) {
            quesStatus = "9px";
        } else {
            quesStatus = "16px";
        }
        // The answer cell shows answerNum only when it reads "Skipped"; otherwise answerText
        // replaces it, so letters passed with an empty answerText give an empty cell, e.g. ("A ",
        // "") shows nothing but ("Skipped", "") shows Skipped.
        if (answerNum.trim().equalsIgnoreCase("Skipped")) {
            answerNum = answerNum;
        } else {
            answerNum = answerText;
        }
        // heading and the answer go in without escaping, so any HTML they hold is rendered as
        // markup.
        return "<!doctype html>\n" +
                "<html>\n" +
                "<head>\n" +
                "<meta charset=\"utf-8\">\n" +
                "<title>Untitled Document</title>\n" +
                "    <style>\n" +
                "        .shadowBox{padding: 15px;box-shadow: 0px 0 10px 0 rgba(0, 0, 0, 0.22);border-radius: 5px;font-family: arial;}\n" +
                "        .shadowBox h4{font-size: 50px; margin: 0 0 10px 0;color: #222;}\n" +
                "        .quesStatus{ position: relative; padding:0 0 0 12px;font-size:" + quesStatus + "; margin-bottom:10px;}\n" +
                "        .quesStatus label{ width: 100%; position: absolute; left: 0; top:0;font-weight: normal;}\n" +
                "        .quesStatus label:after{content: ':'; position: absolute; right:0; top: 0;}\n" +
                ".ppHead p{margin:0 !important;display:block;display:inline;" +
                "font-size:" + quesStatus + ";" +
                "color: " + color + ";" +
                "}\n" +
                ".ppHead h2{color: " + color + ";}" +
                ".ppHead table{margin:0 !important;width:100%;}\n" +
                ".quesStatus p{margin:0; display:inline;}" +
                ".margin0 p{margin:0 !important;}\n" +
                "    </style>\n" +
                "</head>\n" +
                "\n" +
                "<body>\n" +

                "\t<table width=\"100%\" border=\"0\">\n" +
                "  <tbody>\n" +
                "    <tr>\n" +
                "      <td style=\"width: 20%;vertical-align: top;padding: 5px 0; " +
                "font-size:" + quesStatus + "; ;" +
                "font-weight:600;color:" + color + ";\"+>" + questionNumber + "</td>\n" +
                "      <td style=\"width: 5%;text-align: center;vertical-align: top;padding: 5px 0;" +
                "font-size:" + quesStatus + "; ;" +
                "color:" + color + ";\">:</td>\n" +
                "      <td class=\"margin0\" style=\"width: 75%;vertical-align: top;padding: 5px 0 45px;" +
                "font-size:" + quesStatus + "; ;" +
                "color:" + color + ";\">" + heading + "</td>\n" +
                "    </tr>\n" +

                "    <tr>\n" +
                "      <td colspan=\"3\" style=\"border-top:1px solid " + color + ";padding:25px 0;\"></td>\n" +
                "    </tr>\n" +

                "    <tr>\n" +
                "      <td style=\"width: 20%;vertical-align: top;padding: 5px 0;font-weight:600;font-size:" + quesStatus + "; ;color:" + color + ";\">" + LanguageConstants.your_answer + "</td>\n" +
                "      <td style=\"width: 5%;text-align: center;vertical-align: top;padding: 5px 0;font-size:" + quesStatus + "; ;" +
                "color:" + color + ";\">:</td>\n" +
                "      <td style=\"width: 75%;vertical-align: top;padding: 5px 0;" +
                "font-size:" + quesStatus + "; ;" +
                "color:" + color + ";\"> " + answerNum + "" +
                "" + "</td>\n" +
                "    </tr>\n" +
                "  </tbody>\n" +
                "</table>\n" +
                "</body>\n" +
                "</html>";
    }

    /**
     * Maps option index strings "0" to "3" to letters with a trailing space, e.g. "2" gives "C ";
     * any other string, including an empty one or "4", gives "Skipped".
     */
    protected String ConvertAlphabate(String selectedAns) {
        if (selectedAns.equalsIgnoreCase("0")) {
            return "A ";
        } else if (selectedAns.equalsIgnoreCase("1")) {
            return "B ";
        } else if (selectedAns.equalsIgnoreCase("2")) {
            return "C ";
        } else if (selectedAns.equalsIgnoreCase("3")) {
            return "D ";
        } else {
            return "Skipped";
        }
    }

    public class ReviewQuestionAdapter extends RecyclerView.Adapter<ReviewQuestionAdapter.ViewHolder> {
        private int rowLayout;
        private Context mContext;
        /**
         * Highest position animated so far; starting at -1 lets the first row at position 0
         * animate.
         */
        private int lastPosition = -1;
        ArrayList<ModelReviewQuestion> modelReviewQuestionArrayListAdapter = new ArrayList<>();

        public ReviewQuestionAdapter(int rowLayout, Context context) {
            this.rowLayout = rowLayout;
            this.mContext = context;
            // The map's value order does not matter, because getQuestionData sorts the copy
            // straight away.
            modelReviewQuestionArrayListAdapter.addAll(Singleton.getInstance().modelReviewQuestionArrayList.values());
            getQuestionData(modelReviewQuestionArrayListAdapter);
        }

        public void getQuestionData(ArrayList<ModelReviewQuestion> questionArray) {
            // The comparator also edits the models: an empty question number becomes "1", so such
            // a question sorts with the first and a tap on it opens the first question. A number
            // that is not an integer makes Integer.valueOf throw, which propagates out of the
            // constructor.
            Collections.sort(questionArray, (category1, category2) -> {
                if (category1.getQuestionNum().equalsIgnoreCase("")) {
                    category1.setQuestionNum("1");
                }
                if (category2.getQuestionNum().equalsIgnoreCase("")) {
                    category2.setQuestionNum("1");
                }
                return Integer.valueOf(category1.getQuestionNum()).compareTo(Integer.valueOf(category2.getQuestionNum()));
            });
            // questionArray is the same list the constructor passed in, so this keeps the sorted
            // list as the adapter's data.
            modelReviewQuestionArrayListAdapter = questionArray;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(rowLayout, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            ModelReviewQuestion model = modelReviewQuestionArrayListAdapter.get(position);
            // selectedAns holds comma-separated option indices, e.g. "0,2" builds answerNum "A ,C
            // ".
            String[] AnsIndexSplit = model.getSelectedAns().split(",");
            StringBuilder answerNum = new StringBuilder();
            StringBuilder answerTextWithAnswerNum = new StringBuilder();
            for (int i = 0; i < AnsIndexSplit.length; i++) {
                if (i != 0) {
                    answerNum.append(",");
                }
                answerNum.append(ConvertAlphabate(AnsIndexSplit[i]));
                // When option texts are present each letter is followed by its text, e.g. "A (
                // text)", with paragraph tags stripped so the text stays inline; any exception
                // while reading the array is printed and the row still renders.
                if (model.getSelectedAnswerTextArr() != null) {
                    try {
                        String[] multiOption = model.getSelectedAnswerTextArr();
                        // Only the first option text is checked for null before texts are
                        // appended.
                        if (multiOption[0] != null) {
                            answerTextWithAnswerNum.append(ConvertAlphabate(AnsIndexSplit[i]));
                            answerTextWithAnswerNum.append("( ");
                            answerTextWithAnswerNum.append(removeNewLine(multiOption[i]));
                            answerTextWithAnswerNum.append(")");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            if (model != null) {
                // A non-empty question status selects the marked style: white text on a
                // transparent WebView over the bg_test_card background, with the mark-for-review
                // label shown.
                if (model.getQuestionStatus() != null && !model.getQuestionStatus().isEmpty()) {
                    holder.txt_mark_for_review.setText(LanguageConstants.mark_for_review_text);
                    holder.txt_mark_for_review.setVisibility(View.VISIBLE);
                    holder.questionWebView.setBackgroundColor(Color.TRANSPARENT);
                    holder.cardview.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_test_card));
                    // With a selected answer text the whole text is the answer; when it is empty
                    // the letters are passed instead, and per ndQuestionAnswerFormat only
                    // "Skipped" then shows.
                    if (model.getSelectedAnswerText() != null) {
                        Log.e("Chweck", "====1===if===");
                        // Using the server URL as base lets relative image and resource paths in
                        // the question HTML load from the server.
                        holder.questionWebView.loadDataWithBaseURL(PPUConstants.ServerUrl, ndQuestionAnswerFormat(LanguageConstants.question_ + " " + model.getQuestionNum(), model.getQuestion(), model.getSelectedAnswerText().isEmpty() ? ConvertAlphabate(model.getSelectedAns()) : "", model.getSelectedAnswerText(), "#FFF"), "text/html", "UTF-8", "");
                    } else {
                        Log.e("Chweck", "====1===else===");
                        holder.questionWebView.loadDataWithBaseURL(PPUConstants.ServerUrl, ndQuestionAnswerFormat(LanguageConstants.question_ + " " + model.getQuestionNum(), model.getQuestion(), answerNum.toString(), answerTextWithAnswerNum.toString(), "#FFF"), "text/html", "UTF-8", "");
                    }
                } else {
                    Log.e("Chweck", "====1==Last==else==" + answerTextWithAnswerNum.toString());
                    Log.e("Chweck", "====1==Last==else=answerNum="+answerNum);
                    if (model.getSelectedAnswerText() != null) {
                        holder.questionWebView.loadDataWithBaseURL(PPUConstants.ServerUrl, ndQuestionAnswerFormat(LanguageConstants.question_ + " " + model.getQuestionNum(), model.getQuestion(), model.getSelectedAnswerText().isEmpty() ? ConvertAlphabate(model.getSelectedAns()) : "", model.getSelectedAnswerText(), "#000"), "text/html", "UTF-8", "");
                    } else {
                        holder.questionWebView.loadDataWithBaseURL(PPUConstants.ServerUrl, ndQuestionAnswerFormat(LanguageConstants.question_ + " " + model.getQuestionNum(), model.getQuestion(), answerNum.toString(), answerTextWithAnswerNum.toString(), "#000"), "text/html", "UTF-8", "");
                    }
                }
            }
            holder.lay_row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // In a mock test for that one stored category, question numbers run on from
                    // earlier sections, so the number is shifted by previousSectionQuestionCount:
                    // with 25 earlier questions, question 30 becomes changeTabNo 4, while question
                    // 20 only shows the restricted toast.
                    if (getIntent().getBooleanExtra("mock_test", false) && pref_user.getString(PPUConstants.USER_CATEGORY_ID_BANK_PO, "").equals("522531")) {
                        int previousQuestion = getIntent().getIntExtra("previousSectionQuestionCount", 0);
                        int questionNum = 0;
                        // If the number does not parse it stays 0, which is never above a
                        // non-negative count, so the toast is shown.
                        try {
                            questionNum = Integer.valueOf(modelReviewQuestionArrayListAdapter.get( position).getQuestionNum());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (questionNum > previousQuestion) {
                            int questionId = Integer.valueOf(modelReviewQuestionArrayListAdapter.get(position).getQuestionNum()) - previousQuestion;
                            Singleton.getInstance().changeTab = true;
                            // changeTabNo is zero-based, hence the minus one after removing
                            // earlier sections.
                            Singleton.getInstance().changeTabNo = questionId - 1;
                            ReviewTestActivity.this.finish();
                            overridePendingTransition(R.anim.slide_in_left,R.anim.slide_out_right);
                        } else {
                            Custom_Toast.sucess_pop_up(mContext, LanguageConstants.restricted_go, 5, 0);
                        }
                    } else {
                        // In other cases the tab index is the question number minus one, e.g.
                        // question 7 opens tab 6.
                        int questionId = Integer.valueOf(modelReviewQuestionArrayListAdapter.get( position).getQuestionNum());
                        Singleton.getInstance().changeTab = true;
                        Singleton.getInstance().changeTabNo = questionId - 1;
                        ReviewTestActivity.this.finish();
                        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                    }
                }
            });
            holder.lay_row.setTag(position);

            // setAnimation compares against lastPosition before it is moved to this position.
            setAnimation(holder.itemView, position);
            lastPosition = position;
            int lastPos = modelReviewQuestionArrayListAdapter.size();
        }

        /**
         * Removes plain <p> and </p> tags and then opening p tags with attributes, e.g. <p
         * class="x">, so option text fits inside the parentheses of the answer row.
         */
        public String removeNewLine(String optionHtml) {
            optionHtml = optionHtml.replaceAll("<p>", "");
            optionHtml = optionHtml.replaceAll("</p>", "");
            optionHtml = optionHtml.replaceAll("<p[^>]*>", "");
            return optionHtml;
        }
        @Override
        public int getItemCount() {
            return modelReviewQuestionArrayListAdapter.size();
        }

        @Override
        public void onViewDetachedFromWindow(ViewHolder holder) {
            holder.clearAnimation();
        }

        public class ViewHolder extends RecyclerView.ViewHolder implements View.OnTouchListener {
            LinearLayout lay_row;
            WebView questionWebView;
            WebSettings webSettings;
            CardView cardview;
            private TextView txt_mark_for_review;

            /**
             * Every holder gets the same WebView setup: JavaScript on, no cache, wide viewport in
             * overview mode, initial scale of 80 percent and text zoom raised by 100 points, e.g.
             * from the usual 100 to 200, on tablets and phones alike.
             */
            public ViewHolder(View v) {
                super(v);
                lay_row = (LinearLayout) v.findViewById(R.id.lay_row);
                cardview = (CardView) v.findViewById(R.id.cardview);
                questionWebView = (WebView) v.findViewById(R.id.webview);
                txt_mark_for_review = (TextView) v.findViewById(R.id.txt_mark_for_review);
                txt_mark_for_review.setText(LanguageConstants.mark_for_review_text);
                questionWebView.setWebChromeClient(new WebChromeClient());
                webSettings = questionWebView.getSettings();
                webSettings.setJavaScriptEnabled(true);
                // Touches are passed on to the activity and false is returned, so the WebView
                // still handles its own scrolling and zoom.
                questionWebView.setOnTouchListener(this);
                webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
                // Hardware layers are used from KitKat on, software layers below it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                    questionWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                else
                    questionWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                questionWebView.requestFocus();
                questionWebView.setClickable(true);
                questionWebView.setFocusableInTouchMode(true);
                questionWebView.setFocusable(true);
                questionWebView.setScrollbarFadingEnabled(true);
                webSettings.setLoadWithOverviewMode(true);
                webSettings.setUseWideViewPort(true);
                webSettings.setBuiltInZoomControls(true);
                webSettings.setDisplayZoomControls(false);
                if (Device_info.isTablet(mContext)) {
                    questionWebView.setInitialScale(80);
                    final int zoom = 100;
                    webSettings.setTextZoom(webSettings.getTextZoom() + zoom);
                } else {
                    questionWebView.setInitialScale(80);
                    final int zoom = 100;
                    webSettings.setTextZoom(webSettings.getTextZoom() + zoom);
                }
                questionWebView.getSettings().setRenderPriority(WebSettings.RenderPriority
                        .HIGH);
                questionWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
            }

            public void clearAnimation() {
                itemView.clearAnimation();
            }

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                ReviewTestActivity.this.onTouchEvent(event);
                return false;
            }
        }
        @Override
        public long getItemId(int position) {
            return position;
        }
        /**
         * Returning the position as the view type gives every row its own type, so a holder and
         * its WebView are never reused for another position.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }
        /**
         * Only rows at positions past the highest one seen slide in, so scrolling back up shows
         * rows without animation.
         */
        private void setAnimation(View viewToAnimate, int position) {
            if (position > lastPosition) {
                Animation animation = AnimationUtils.loadAnimation(mContext, android.R.anim.slide_in_left);
                viewToAnimate.startAnimation(animation);
                lastPosition = position;
            }
        }
    }
    /**
     * Back leaves with the same slide transition as the button_back click.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        ReviewTestActivity.this.finish();
        overridePendingTransition(R.anim.slide_in_left,R.anim.slide_out_right);

    }
    @Override
    public void onResume() {
        super.onResume();
        // Reports this screen to the app's screen-view tracking under a fixed name.
        ApplicationMain.getInstance().trackScreenView("Assessment Review Screen");
    }
}

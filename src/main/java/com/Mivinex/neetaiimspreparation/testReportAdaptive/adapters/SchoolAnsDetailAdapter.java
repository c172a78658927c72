/*
 * Turns each reviewed question into a styled HTML page and shows it in a WebView in a RecyclerView
 * row. onBindViewHolder reads the question number, question text, attempted and correct answers,
 * their option numbers and the explanation from the QuestionDetail at that position. It passes
 * them to getHtmlData and loads the returned page against a base URL from PPUConstants.
 * getHtmlData picks one of two layouts, depending on whether an explanation is present. Both
 * layouts load MathJax from the app's assets to typeset TeX in the text, and any exception while
 * binding leaves that row's WebView blank.
 */
package com.Mivinex.neetaiimspreparation.testReportAdaptive.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.testReportAdaptive.data.models.QuestionDetail;

import java.util.ArrayList;
import java.util.List;

public class SchoolAnsDetailAdapter extends RecyclerView.Adapter<SchoolAnsDetailAdapter.MyViewHolder> {
    private Context mContext;
    /**
     * Keeps the caller's list reference from the constructor, so later changes to that list show
     * here once the adapter is notified; the adapter itself only reads it.
     */
    private List<QuestionDetail> albumList;
    private String questionId;
    ArrayList<String> position_list;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * Each row owns one WebView, and every bind replaces its whole page, so a recycled row
         * never mixes content from two questions.
         */
        WebView txt__expl_val;
        CardView card_view;

        public MyViewHolder(View view) {
            super(view);
            txt__expl_val = (WebView) view.findViewById(R.id.txt__expl_val);
            card_view = (CardView) view.findViewById(R.id.card_view);
        }
    }

    /**
     * Maps a zero-based option string to its letter: "0" gives A and "3" gives D. Any other value,
     * such as "4" or "x", also falls back to "A", unlike convertRightAnswer, which returns an
     * empty string. A null string throws because equalsIgnoreCase is called on it.
     */
    protected String ConvertAlphabate(String s) {
        if (s.equalsIgnoreCase("0"))
            return "A";
        else if (s.equalsIgnoreCase("1"))
            return "B";
        else if (s.equalsIgnoreCase("2"))
            return "C";
        else if (s.equalsIgnoreCase("3"))
            return "D";
        else
            return "A";
    }
    /**
     * Maps a one-based option string to its letter: "1" gives A and "4" gives D. Any other value,
     * including "0" or "5", gives an empty string. A null string throws, and the exception ends up in
     * the catch in onBindViewHolder.
     */
    protected String convertRightAnswer(String s) {
        if (s.equalsIgnoreCase("1"))
            return "A";
        else if (s.equalsIgnoreCase("2"))
            return "B";
        else if (s.equalsIgnoreCase("3"))
            return "C";
        else if (s.equalsIgnoreCase("4"))
            return "D";
        else
            return "";
    }

    /**
     * A null list is accepted here: getItemCount then reports zero rows, so onBindViewHolder is
     * never reached with it.
     */
    public SchoolAnsDetailAdapter(Context mContext, ArrayList<QuestionDetail> albumList) {
        this.mContext = mContext;
        this.albumList = albumList;
        this.questionId = questionId;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row the parent's layout
        // params while leaving the attaching to RecyclerView, which it requires.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_critical_answer, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        try {
            // The question number must parse as an int; a null or non-numeric value throws and
            // falls into the catch below. For example, "12" gives the heading "Q. 12". The
            // difficulty and result-icon arguments are passed as empty strings, so the
            // right-floated icon slot in the heading stays empty.
            String htmlData = getHtmlData((Integer.parseInt(albumList.get(position).getQuestionNumber())), albumList.get(position).getQuestion(), albumList.get(position).getAttemptedAnswer(),
                    albumList.get(position).getCorrectAnswer(), "", albumList.get(position).getExplanation(),
                    "", albumList.get(position).getAttempted_answer_option(),albumList.get(position).getCorrect_answer_option());
            holder.txt__expl_val.loadDataWithBaseURL(PPUConstants.setContentDomainPrefix(mContext), htmlData, "text/html", "UTF-8", "");
        } catch (Exception e) {
            e.printStackTrace();
            // Loading a blank page here clears whatever an earlier bind left in this recycled
            // WebView, so a failed row does not show another question's page.
            holder.txt__expl_val.loadUrl("about:blank");
        }
    }

    @Override
    public int getItemCount() {
        // Returns zero for both a null list and an empty list, which keeps RecyclerView from
        // calling onBindViewHolder on a null list.
        if (albumList != null && albumList.size() > 0) {
            return albumList.size();
        }
        return 0;
    }

    /**
     * Builds a complete HTML document as one string. Every text argument is concatenated into the
     * markup unchanged, so any HTML or TeX it holds is rendered as such. The attempted and correct
     * option numbers pass through convertRightAnswer: "2" becomes "B", and "0" becomes an empty
     * label, leaving only the answer text after it.
     */
    public String getHtmlData(int queNo, String question, String ansStudent, String ansCorrect, String diffLever, String explain, String result_icon_html, String attemptedAnswerOption,String correctAnswerOption) {

        String html = "";

        // A non-null, non-empty explanation selects the first layout, which adds an Explanation
        // section. A null or empty explanation selects the second layout, which ends after the
        // correct answer. For example, explain "" takes the else branch even if every other field
        // is filled.
        if (explain != null && explain.length() > 0) {
            // The text/x-mathjax-config block has to come before the MathJax script tag, because
            // MathJax reads that config when it loads. The config treats $...$ as inline math and
            // $$...$$ as display math, and processEscapes lets \$ show a literal dollar sign. It
            // also loads the mhchem extension from the assets for chemical formulas, breaks long
            // equations to the container width and suppresses MathJax's status messages. In this
            // layout, the option letter follows its bold label inside the same halfCol2 column.
            html = "<!doctype html>\n" +
                    "<html>\n" +
                    "<head>\n" +
                    "<meta charset=utf-8>\n" +
                    "<meta name=\"viewport\"content=\"width=device-width, initial-scale=1\">\n" +
                    "<title>Untitled Document</title>\n" +
                    "<style>\n" +
                    ".questionReview{box-shadow:0 0 0px 0px rgba(51, 51, 51, 0.18); padding:15px;font-family: arial;font-size: 14px; border-radius:6px; margin-bottom: 15px;}\n" +
                    ".questionNo{margin-bottom:8px;color: #0964ba;font-weight: 700; font-size:18px;}\n" +
                    ".optionAns{ padding-top: 8px;}\n" +
                    ".testQuestion{margin-bottom:10px;}\n" +
                    ".testQuestion p{ margin:0;}\n" +
                    ".explainDiv{border-top: 1px solid #ddd;padding-top: 12px;margin-top:12px;width: calc(100% - 35px);}\n" +
                    ".spenTime{float: right;font-size:14px; color: #ef8a57;font-weight: normal;}\n" +
                    ".rightMark{ width: 25px; height: 25px; border-radius:80%; display: inline-block; position: relative; background: #38dba3; vertical-align: text-bottom;float: right; margin-top: -12px;}\n" +
                    ".rightMark:after { content: ''; display: block; width: 5px; height: 11px; border: solid #fff; border-width: 0 3px 3px 0; transform: rotate(45deg); position: absolute; top: 3px; left: 9px;}\n" +
                    ".wrongMark { width: 25px; height: 25px; border-radius: 80%; display: inline-block; position: relative; background: #ea3b3b; vertical-align: text-bottom;float: right; margin-top: -12px; }\n" +
                    ".wrongMark:after { content: 'X'; position: absolute; top: 4px; left: 8px; color: #fffefe; font-size: 15px; }\n" +
                    ".skipMark { width: 25px; height: 25px; border-radius: 80%; display: inline-block; position: relative; background: #969696; vertical-align: text-bottom;float: right; margin-top: -12px;}\n" +
                    ".skipMark:after { content: '-'; position: absolute; top: 0; left: 6px; color: #fffefe; font-size: 35px; line-height: 20px; }\n" +
                    ".halfCol{width:49%;display: inline-block; vertical-align: top;}\n" +
                    ".halfCol1{width:49%;display: inline-block; vertical-align: top;}\n" +
                    ".halfCol2{width:54%;display: inline-block; vertical-align: top;}\n" +
                    ".halfCol3{width:auto;display: inline-block; vertical-align: top;}\n" +
                    ".bordernone{border-top:0}\n" +
                    "</style>\n" +
                    "</head>\n" +
                    "<body> \n" +
                    "<div class=\"questionReview\">\n" +
                    "<div class=\"questionNo\"> Q.  " + queNo + "\n\n<div style=\"float:right;color:#F79548\">" +
                    result_icon_html + "  </div>\n" +
                    "</div>\n" +

                    "<script type=\"text/x-mathjax-config\">MathJax.Hub.Config({\n" +
                    "    messageStyle: 'none',\n" +
                    "    \"fast-preview\": {\n" +
                    "      Chunks: {EqnChunk: 10000, EqnChunkFactor: 1, EqnChunkDelay: 0},\n" +
                    "      color: \"inherit!important\",\n" +
                    "      updateTime: 30, updateDelay: 6,\n" +
                    "      disabled: false\n" +
                    "    },\n" +
                    "    \"HTML-CSS\": {\n" +
                    "      linebreaks: { automatic: true, width: \"container\" }\n" +
                    "    },\n" +
                    "    tex2jax: {\n" +
                    "      inlineMath: [ ['$','$'] ],\n" +
                    "      displayMath: [ ['$$','$$'] ],\n" +
                    "      processEscapes: true\n" +
                    "    },\n" +
                    "    TeX: {\n" +
                    "      extensions: [\"file:///android_asset/MathJax/extensions/TeX/mhchem.js\"]\n" +
                    "    }\n" +
                    "});</script><script type=\"text/javascript\" async src=\"file:///android_asset/MathJax/MathJax.js?config=TeX-AMS-MML_HTMLorMML\"></script>" +

                    //Question
                    "<div class=\"testQuestion\"><p><span>" + question + "</span></p>\n" +
                    "</div>" +
                    "<span class=\"\"></span>\n" +

                    //Attempted Answer
                    "<div class=\"explainDiv\">\n" +
                    "<div class=\"halfCol2\"><b>Attempted Answer : \n" + "</b>" +convertRightAnswer(attemptedAnswerOption) + "</div>\n" +
                    "<div> <p>" + ansStudent + "</div>"+
                    "</div>\n" +

                    //Correct Answer
                    "<div class=\"explainDiv bordernone\">\n" +
                    "<div class=\"halfCol2\"><b>Correct Answer : </b>" +convertRightAnswer(correctAnswerOption) + "</div>\n" +
                    "<div> <p>" + ansCorrect + "</div>" +
                    "</div>\n" +

                    "<div class=\"explainDiv bordernone\">\n" +
                    "<div class=\"halfCol2\"><b>  </b></div>\n" +
                    "<div class=\"halfCol3\"></b></div>\n" +
                    "</div>\n" +

                    "<div class=\"explainDiv\">\n" +
                    "<div class=\"optionAns\"> Explanation : <p><span>" + explain + "</span></p>\n" +
                    "</div>\n" +

                    "</div>\n" +
                    "</div> \n" +
                    "</body>\n" +
                    "</html>";
        } else {
            // Without an explanation, the page keeps the same styles and MathJax setup but puts
            // each option letter in its own auto-width halfCol3 column beside the 54%-wide label
            // column. For example, attempted "1" and correct "3" show A and C beside their labels,
            // followed by the answer texts.
            html = "<!doctype html>\n" +
                    "<html>\n" +
                    "<head>\n" +
                    "<meta charset=utf-8>\n" +
                    "<meta name=\"viewport\"content=\"width=device-width, initial-scale=1\">\n" +
                    "<title>Untitled Document</title>\n" +
                    "<style>\n" +
                    ".questionReview{box-shadow:0 0 0px 0px rgba(51, 51, 51, 0.18); padding:15px;font-family: arial;font-size: 14px; border-radius:6px; margin-bottom: 15px;}\n" +
                    ".questionNo{margin-bottom:8px;color: #0964ba;font-weight: 700; font-size:18px;}\n" +
                    ".optionAns{ padding-top: 8px;}\n" +
                    ".testQuestion{margin-bottom:10px;}\n" +
                    ".testQuestion p{ margin:0;}\n" +
                    ".explainDiv{border-top: 1px solid #ddd;padding-top: 12px;margin-top:12px;width: calc(100% - 35px);}\n" +
                    ".spenTime{float: right;font-size:14px; color: #ef8a57;font-weight: normal;}\n" +
                    ".rightMark{ width: 25px; height: 25px; border-radius:80%; display: inline-block; position: relative; background: #38dba3; vertical-align: text-bottom;float: right; margin-top: -12px;}\n" +
                    ".rightMark:after { content: ''; display: block; width: 5px; height: 11px; border: solid #fff; border-width: 0 3px 3px 0; transform: rotate(45deg); position: absolute; top: 3px; left: 9px;}\n" +
                    ".wrongMark { width: 25px; height: 25px; border-radius: 80%; display: inline-block; position: relative; background: #ea3b3b; vertical-align: text-bottom;float: right; margin-top: -12px; }\n" +
                    ".wrongMark:after { content: 'X'; position: absolute; top: 4px; left: 8px; color: #fffefe; font-size: 15px; }\n" +
                    ".skipMark { width: 25px; height: 25px; border-radius: 80%; display: inline-block; position: relative; background: #969696; vertical-align: text-bottom;float: right; margin-top: -12px;}\n" +
                    ".skipMark:after { content: '-'; position: absolute; top: 0; left: 6px; color: #fffefe; font-size: 35px; line-height: 20px; }\n" +
                    ".halfCol{width:49%;display: inline-block; vertical-align: top;}\n" +
                    ".halfCol1{width:49%;display: inline-block; vertical-align: top;}\n" +
                    ".halfCol2{width:54%;display: inline-block; vertical-align: top;}\n" +
                    ".halfCol3{width:auto;display: inline-block; vertical-align: top;}\n" +
                    ".bordernone{border-top:0}\n" +
                    "</style>\n" +
                    "</head>\n" +
                    "<body> \n" +
                    "<div class=\"questionReview\">\n" +
                    "<div class=\"questionNo\"> Q.  " + queNo + "\n\n<div style=\"float:right;color:#F79548\">" +
                    result_icon_html + "  </div>\n" +
                    "</div>\n" +
                   /* script for setup mathjax*/
                    "<script type=\"text/x-mathjax-config\">MathJax.Hub.Config({\n" +
                    "    messageStyle: 'none',\n" +
                    "    \"fast-preview\": {\n" +
                    "      Chunks: {EqnChunk: 10000, EqnChunkFactor: 1, EqnChunkDelay: 0},\n" +
                    "      color: \"inherit!important\",\n" +
                    "      updateTime: 30, updateDelay: 6,\n" +
                    "      disabled: false\n" +
                    "    },\n" +
                    "    \"HTML-CSS\": {\n" +
                    "      linebreaks: { automatic: true, width: \"container\" }\n" +
                    "    },\n" +
                    "    tex2jax: {\n" +
                    "      inlineMath: [ ['$','$'] ],\n" +
                    "      displayMath: [ ['$$','$$'] ],\n" +
                    "      processEscapes: true\n" +
                    "    },\n" +
                    "    TeX: {\n" +
                    "      extensions: [\"file:///android_asset/MathJax/extensions/TeX/mhchem.js\"]\n" +
                    "    }\n" +
                    "});</script><script type=\"text/javascript\" async src=\"file:///android_asset/MathJax/MathJax.js?config=TeX-AMS-MML_HTMLorMML\"></script>" +
                    /*end script for setup mathjax*/

                    //Question
                    "<div class=\"testQuestion\"><p><span>" + question + "</span></p>\n" +
                    "</div>" +
                    "<span class=\"\"></span>\n" +

                    //Attempted Answer
                    "<div class=\"explainDiv\">\n" +
                    "<div class=\"halfCol2\"><b>Attempted Answer : \n" + "</b></div>\n" +
                    "<div class=\"halfCol3\">" +convertRightAnswer(attemptedAnswerOption) + "</b></div>\n" +
                    "<div> <p>" + ansStudent + "</div>"+
                    "</div>\n" +

                    //Correct Answer
                    "<div class=\"explainDiv bordernone\">\n" +
                    "<div class=\"halfCol2\"><b>Correct Answer : </b></div>\n" +
                    "<div class=\"halfCol3\">" +convertRightAnswer(correctAnswerOption) + "</b></div>\n" +
                    "<div> <p>" + ansCorrect + "</div>" +
                    "</div>\n" +
                    "</body>\n" +
                    "</html>";

        }

        // Neither branch leaves the string empty, so the caller always gets a full document to
        // load.
        return html;

    }

}

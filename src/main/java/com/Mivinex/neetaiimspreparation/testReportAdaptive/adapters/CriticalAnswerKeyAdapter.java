/*
 * Renders each answered question of a test report as a self-contained HTML page inside a row
 * WebView. onBindViewHolder reads the fields of one QuestionDetail and turns the 1-based option
 * numbers into letters through convertRightAnswer. It then hands everything to getHtmlData, which
 * joins styles, a MathJax setup, the question, both answers, the time taken and the explanation
 * into one string. The adapter keeps no state beyond the context and list it is given, so every
 * bind rebuilds the page from scratch.
 */
package com.Mivinex.neetaiimspreparation.testReportAdaptive.adapters;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.testReportAdaptive.data.models.QuestionDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows are backed directly by the list passed in, so later changes to that list show only after
 * the caller notifies the adapter.
 */
public class CriticalAnswerKeyAdapter extends RecyclerView.Adapter<CriticalAnswerKeyAdapter.MyViewHolder> {
    private Context mContext;
    private List<QuestionDetail> albumList;
    private String questionId;
    ArrayList<String> position_list;

    /**
     * Holds the WebView that shows the generated page and the card around it. Both are looked up
     * once per inflated row and reused on every rebind.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        WebView txt__expl_val;
        CardView card_view;

        public MyViewHolder(View view) {
            super(view);
            txt__expl_val = (WebView) view.findViewById(R.id.txt__expl_val);
            card_view=(CardView)view.findViewById(R.id.card_view);
            SpannableString content = new SpannableString(LanguageConstants.go_to_chapter);
            content.setSpan(new UnderlineSpan(), 0, 17, 33);
        }
    }


    public CriticalAnswerKeyAdapter(Context mContext, List<QuestionDetail> albumList) {
        this.mContext = mContext;
        this.albumList = albumList;
        this.questionId = questionId;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets the RecyclerView attach the row itself, while
        // passing parent still gives the row its layout params.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_critical_answer, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        try {
            // getQuestionNumber must parse as an int, so a null or non-numeric value throws here.
            // The catch below then clears the row's WebView to a blank page. The
            // option values go through convertRightAnswer, which reads them as 1-based.
            String data = getHtmlData(Integer.parseInt(albumList.get(position).getQuestionNumber()), albumList.get(position).getQuestion(), albumList.get(position).getAttemptedAnswer(), albumList.get(position).getCorrectAnswer(), albumList.get(position).getTimeTaken(), albumList.get(position).getExplanation(), albumList.get(position).getMarks(), convertRightAnswer(albumList.get(position).getAttempted_answer_option()), convertRightAnswer(albumList.get(position).getCorrect_answer_option()));

            // Relative image or link paths inside the question and explanation HTML resolve
            // against the base URL returned by PPUConstants.setContentDomainPrefix.
            holder.txt__expl_val.loadDataWithBaseURL(PPUConstants.setContentDomainPrefix(mContext), data, "text/html", "UTF-8", "");
        } catch (Exception e) {
            e.printStackTrace();
            // Loading about:blank clears whatever a recycled WebView still shows, so a row that
            // fails to build does not display another question's page.
            holder.txt__expl_val.loadUrl("about:blank");
        }
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows instead of failing.
        if (albumList != null && albumList.size() > 0) {
            return albumList.size();
        }
        return 0;

    }

    /**
     * Maps a 0-based option index to a letter: "0" gives A and "3" gives D. Any other string also
     * gives A because that is the starting value, and a null value throws on equalsIgnoreCase. Its
     * numbering is one lower than convertRightAnswer's, so the two cannot be swapped.
     */
    protected String ConvertAlphabate(String value) {

        String answerOption = "A";
        if (value.equalsIgnoreCase("0")) {
            answerOption = "A";
        } else if (value.equalsIgnoreCase("1")) {
            answerOption = "B";
        } else if (value.equalsIgnoreCase("2")) {
            answerOption = "C";
        } else if (value.equalsIgnoreCase("3")) {
            answerOption = "D";
        }

        return answerOption;

    }

    /**
     * Maps a 1-based option number to a letter, for example "3" gives "C". "0" and any value
     * outside "1" to "4" give an empty string. A null value throws.
     */
    protected String convertRightAnswer(String value) {
        String answerOption = "";
        if (value.equalsIgnoreCase("1")) {
            answerOption = "A";
        } else if (value.equalsIgnoreCase("2")) {
            answerOption = "B";
        } else if (value.equalsIgnoreCase("3")) {
            answerOption = "C";
        } else if (value.equalsIgnoreCase("4")) {
            answerOption = "D";
        }

        return answerOption;

    }




    /**
     * att_option_val_data and option_data carry the attempted and correct answer text, while
     * attemptedAns and correctAns carry the letters from convertRightAnswer. All strings are
     * concatenated unescaped, so any markup in the question, answers or explanation renders as
     * HTML. A null text argument appears on the page as the word null.
     */
    public String getHtmlData(int qcount, String question, String att_option_val_data, String option_data, String timetaken, String getExplanation, String marks, String attemptedAns, String correctAns) {

        String html = "<!doctype html>\n" +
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
                "<div class=\"questionNo\"> " + LanguageConstants.questionTxt + " " + qcount + "\n\n";
        // Marks show only when non-empty. The same test later gates the time-taken row, so a
        // question without marks shows neither.
        if (marks != null && marks.length() > 0) {
            html = html + "<div style=\"float:right;color:#F79548\">" + marks + " Mark(s) </div>\n";

        }
        // The config block comes before the MathJax script so it is read when the library starts.
        // Here $...$ marks inline math and $$...$$ display math, and processEscapes lets a
        // backslash-escaped dollar show literally. Both the library and the mhchem chemistry
        // extension load from the app's assets.
        html = html + "</div>\n" +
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
                "<div class=\"testQuestion\"><p><span>" + question + "</span></p>\n" +
                "</div>" +
                "<span class=\"\">" +

                "</span>\n" +
                "<div class=\"explainDiv\">\n" +
                "<div class=\"halfCol2\"><b>" + LanguageConstants.attempted_answer + " : \n</b>";

        // Without an explanation the answer letters go into their own halfCol3 column
        if (getExplanation != null && getExplanation.length() > 0) {
            // With an explanation, each letter follows its bold label in the same halfCol2 column
            // (for example "Attempted answer : B"), and the answer text goes in its own div below.
            html = html + attemptedAns + "</div>\n" +
                    "<div> <p>" + att_option_val_data +
                    "</div>" +
                    "</div>\n" +
                    "<div class=\"explainDiv bordernone\">\n" +
                    "<div class=\"halfCol2\"><b>" + LanguageConstants.correct_answer + " : </b>" + correctAns + "</div>\n" +
                    "<div> <p>" + option_data +
                    "</div>" +
                    "</div>\n";
        } else {
            // The leading </div> closes the halfCol2 label column opened above, so the letter
            // lands in a separate auto-width halfCol3 column beside it. The correct answer is laid
            // out the same way.
            html = html + "</div>\n" +
                    "<div class=\"halfCol3\">" + attemptedAns + "</b></div>\n" +
                    "<div> <p>" + att_option_val_data +
                    "</div>" +
                    "</div>\n" +
                    "<div class=\"explainDiv bordernone\">\n" +
                    "<div class=\"halfCol2\"><b>" + LanguageConstants.correct_answer + " : </b></div>\n" +
                    "<div class=\"halfCol3\">" + correctAns + "</b></div>\n" +
                    "<div> <p>" + option_data +
                    "</div>" +
                    "</div>\n";
        }

        if (marks!=null && marks.length() > 0) {
            html = html + "<div class=\"explainDiv bordernone\">\n" +
                    "<div class=\"halfCol2\"><b>" + LanguageConstants.time_Taken + " : </b>" + timetaken + " " + LanguageConstants.sec + "</div>\n" +
                    "</div>\n";

        }
        // The explanation comes after the answer rows as raw HTML, so MathJax typesets any
        // dollar-delimited formulas in it just as it does in the question.
        if (getExplanation != null && getExplanation.length() > 0) {
            html = html + "<div class=\"explainDiv\">\n" +
                    "<div class=\"optionAns\"> " + LanguageConstants.explanation + " : <p><span>" + getExplanation + "</span></p>\n" +
                    "</div>\n" +
                    "</div>\n" +
                    "</div>" +
                    " \n" +
                    "</body>\n" +
                    "</html>";
        } else {
            html = html + "</body>\n" +
                    "</html>";
        }
        return html;


    }

}

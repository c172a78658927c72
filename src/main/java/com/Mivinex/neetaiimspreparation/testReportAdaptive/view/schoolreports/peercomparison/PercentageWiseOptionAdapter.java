/*
 * Fills a RecyclerView of question rows in a peer-comparison report, one row per QuestionDetail,
 * with four option cells that show the share of peers who chose each option. Each bind first
 * restores the cell defaults captured when the holder was built. It then marks the correct option
 * and puts a correct-attempt or wrong-attempt background on options that carry a non-zero
 * efficiency category. The adapter is the click listener for every cell: the row position stored
 * in each cell's tag lets onClick find the option, turn its efficiency category into a status
 * label and show that label with the option's HTML text in a dialog. The percentage fields and
 * option_text are adapter state shared between binding and clicks.
 */
package com.Mivinex.neetaiimspreparation.testReportAdaptive.view.schoolreports.peercomparison;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.testReportAdaptive.core.MvpUtils;
import com.Mivinex.neetaiimspreparation.testReportAdaptive.data.network.responses.Options;
import com.Mivinex.neetaiimspreparation.testReportAdaptive.data.network.responses.QuestionDetail;

import java.util.ArrayList;

import org.apache.http.util.TextUtils;

public class PercentageWiseOptionAdapter extends RecyclerView.Adapter<PercentageWiseOptionAdapter.ViewHolder>
        implements
        View.OnClickListener {

    /**
     * Rows are read by adapter position; a null list gives zero items.
     */
    private ArrayList<QuestionDetail> questionDetailList;
    private Context                   context;
    /**
     * Peer percentages of options 1 to 3 from the latest bind, kept as fields so option 4 can be
     * derived from them.
     */
    private int                       firstPer  = 0;
    private int                       secondPer = 0;
    private int                       thirdPer  = 0;
    private int                       fourthPer = 0;
    /**
     * HTML text of the tapped option, written by getAnswerStatus and read right after by onClick
     * as the dialog body.
     */
    private String                    option_text;


    public PercentageWiseOptionAdapter(Context context, ArrayList<QuestionDetail> questionDetailList) {
        this.context = context;
        this.questionDetailList = questionDetailList;
    }


    /**
     * Order matters because holders are recycled. Cells are reset first so no background or
     * percentage from a previous row remains. The plain correct background comes next, and the
     * attempted overlay comes last, so an attempted correct option ends with the attempted style.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // These colour values are resolved on every bind and passed to the setters below; the
        // backgrounds themselves come from drawable resources.
        int                 colorCorrect     = context.getResources().getColor(R.color.correct);
        int                 correctAttempted = context.getResources().getColor(R.color.correct_attempted);
        int                 wrongAttempted   = context.getResources().getColor(R.color.wrong_attempted);
        String              correctOption    = questionDetailList.get(position).getCorrectOption();
        ArrayList<Options>  options          = questionDetailList.get(position).getOptions();
        setQuestionNumberText(holder, position);
        resetOptionCells(holder);
        setCorrectOptionBGColor(holder, colorCorrect, correctOption);
        setOptionsPercentageAndBGColor(holder, correctAttempted, wrongAttempted, correctOption, options);
        setListeners(holder, position);
    }


    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.answer_category, parent, false);
        return new ViewHolder(itemView);
    }


    @Override
    public int getItemCount() {
        return questionDetailList != null ? questionDetailList.size() : 0;
    }


    /**
     * Each cell's tag holds its row position, set in setListeners, and the case picks the option
     * index 0 to 3. A non-empty status is wrapped as a bold HTML heading. An empty status is
     * passed through unchanged, so the dialog hides its heading.
     */
    @Override
    public void onClick(View view) {
        String answerStatus;
        // Cleared so that tapping an option missing from the list shows an empty page instead of
        // the text from an earlier tap.
        option_text = "";

        switch (view.getId()) {
            case R.id.optionFirst:
                answerStatus = getAnswerStatus(view.getTag(), 0);
                if (!TextUtils.isEmpty(answerStatus)) {
                    displayPopupWindow(view, "Ans Status: <b>" + answerStatus + "</b>", option_text);
                } else {
                    displayPopupWindow(view, answerStatus, option_text);
                }
                break;
            case R.id.optionSecond:
                answerStatus = getAnswerStatus(view.getTag(), 1);
                if (!TextUtils.isEmpty(answerStatus)) {
                    displayPopupWindow(view, "Ans Status: <b>" + answerStatus + "</b>", option_text);
                } else {
                    displayPopupWindow(view, answerStatus, option_text);
                }
                break;
            case R.id.optionThird:
                answerStatus = getAnswerStatus(view.getTag(), 2);
                if (!TextUtils.isEmpty(answerStatus)) {
                    displayPopupWindow(view, "Ans Status: <b>" + answerStatus + "</b>", option_text);
                } else {
                    displayPopupWindow(view, answerStatus, option_text);
                }
                break;
            case R.id.optionFourth:
                answerStatus = getAnswerStatus(view.getTag(), 3);
                if (!TextUtils.isEmpty(answerStatus)) {
                    displayPopupWindow(view, "Ans Status: <b>" + answerStatus + "</b>", option_text);
                } else {
                    displayPopupWindow(view, answerStatus, option_text);
                }
                break;
        }
    }


    /**
     * Returns an empty string when the row has fewer than index+1 options or when the category id
     * is outside 1 to 8. As a side effect it stores the option's text in option_text. For example,
     * category id 4 gives the perfect-speed incorrect label and id 7 gives the overtime correct
     * label.
     */
    private String getAnswerStatus(Object tag, int index) {
        Integer position;
        // The tag is the Integer that setListeners stored, so this cast holds for any cell bound
        // by this adapter.
        position = (Integer) tag;
        QuestionDetail  questionDetail = questionDetailList.get(position);
        String          status         = "";

        if (questionDetail != null) {
            if (questionDetail.getOptions() != null && questionDetail.getOptions().size() > index) {
                ArrayList<Options>  optionList = questionDetail.getOptions();
                Options             options   = optionList.get(index);
                option_text = optionList.get(index).getOption_text();

                switch (options.getEfficiencyCategoryId()) {
                    case 1:
                        status = LanguageConstants.txt_fast_speed_correct;
                        break;
                    case 2:
                        status = LanguageConstants.txt_fast_speed_incorrect;
                        break;
                    case 3:
                        status = LanguageConstants.txt_perfect_speed_correct;
                        break;
                    case 4:
                        status = LanguageConstants.txt_perfect_speed_incorrect;
                        break;
                    case 5:
                        status = LanguageConstants.txt_moderate_speed_correct;
                        break;
                    case 6:
                        status = LanguageConstants.txt_moderate_speed_incorrect;
                        break;
                    case 7:
                        status = LanguageConstants.txt_overtime_correct;
                        break;
                    case 8:
                        status = LanguageConstants.txt_overtime_incorrect;
                        break;
                }
            }
        }
        return status;
    }


    /**
     * Formats a percent string. "12.50" parses to 12.5 and gives "12.5%", "40" stays as "40%", and
     * null or empty gives "0%". If parsing fails, the exception is logged and the original text is
     * kept, so "1.2.3" gives "1.2.3%".
     */
    public String getValue(String percentText) {
        try {
            if (percentText != null && percentText.length() > 0) {
                if (percentText != null && percentText.contains(".")) {
                    percentText = String.valueOf(Double.parseDouble(percentText));
                }

            } else {
                percentText = "0";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return percentText + "%";
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView txtSequence;
        private TextView optionFirst;
        private TextView optionSecond;
        private TextView optionThird;
        private TextView optionFourth;
        /**
         * Backgrounds and texts of the four cells as inflated, in first-to-fourth order.
         * resetOptionCells uses them to undo an earlier row's styling.
         */
        private Drawable[] defaultBackgrounds;
        private CharSequence[] defaultTexts;


        public ViewHolder(View itemView) {
            super(itemView);
            txtSequence = (TextView) itemView.findViewById(R.id.txtSequence);
            optionFirst = (TextView) itemView.findViewById(R.id.optionFirst);
            optionSecond = (TextView) itemView.findViewById(R.id.optionSecond);
            optionThird = (TextView) itemView.findViewById(R.id.optionThird);
            optionFourth = (TextView) itemView.findViewById(R.id.optionFourth);
            // Captured in the constructor, before any bind changes the cells, so these are the
            // layout's own values.
            defaultBackgrounds = new Drawable[]{optionFirst.getBackground(), optionSecond.getBackground(), optionThird.getBackground(), optionFourth.getBackground()};
            defaultTexts = new CharSequence[]{optionFirst.getText(), optionSecond.getText(), optionThird.getText(), optionFourth.getText()};
        }

    }


    // Shows peer percentages per option; the fourth is the remainder to 100. Attempted options get a correct/wrong background.
    private void setOptionsPercentageAndBGColor(ViewHolder holder, int colorCorrectAttempted, int colorWrongAttempt, String correctOption, ArrayList<Options> optionList) {
        // An empty or null option list leaves the cells at the defaults restored by
        // resetOptionCells.
        if (MvpUtils.doesCollectionContainData(optionList)) {

            for (Options mOption : optionList) {
                // Option values must parse as integers or a NumberFormatException is thrown;
                // values other than 1 to 4 fall through the switch without effect.
                switch (Integer.parseInt(mOption.getOption())) {
                    case 1:
                        firstPer = mOption.getPeerPercentage().intValue();
                        holder.optionFirst.setText(firstPer + "%");

                        // A non-zero efficiency category marks this option as attempted. It gets
                        // the correct-attempted background when its value equals correctOption and
                        // the wrong-attempted one otherwise, replacing the plain correct
                        // background set earlier.
                        if (mOption.getEfficiencyCategoryId() != 0) {
                            if (!TextUtils.isEmpty(correctOption) && correctOption.equals(mOption.getOption())) {
                                holder.optionFirst.setBackground(context.getResources().getDrawable(R.drawable.rectangle_for_correct_attempted));
                            } else {
                                holder.optionFirst.setBackground(context.getResources().getDrawable(R.drawable.rectangle_for_wrong_attempted));
                            }
                        }
                        break;
                    case 2:
                        secondPer = mOption.getPeerPercentage().intValue();
                        holder.optionSecond.setText(secondPer + "%");
                        if (mOption.getEfficiencyCategoryId() != 0) {
                            if (!TextUtils.isEmpty(correctOption) && correctOption.equals(mOption.getOption())) {
                                holder.optionSecond.setBackground(context.getResources().getDrawable(R.drawable.rectangle_for_correct_attempted));
                            } else {
                                holder.optionSecond.setBackground(context.getResources().getDrawable(R.drawable.rectangle_for_wrong_attempted));
                            }
                        }
                        break;
                    case 3:
                        thirdPer = mOption.getPeerPercentage().intValue();
                        holder.optionThird.setText(thirdPer + "%");

                        if (mOption.getEfficiencyCategoryId() != 0) {

                            if (!TextUtils.isEmpty(correctOption) && correctOption.equals(mOption.getOption())) {
                                holder.optionThird.setBackground(context.getResources().getDrawable(R.drawable.rectangle_for_correct_attempted));
                            } else {
                                holder.optionThird.setBackground(context.getResources().getDrawable(R.drawable.rectangle_for_wrong_attempted));
                            }
                        }
                        break;
                    case 4:
                        // Example: 30, 25 and 20 give 100 − 75 = 25. The sum uses whatever the
                        // three fields hold when option 4 is reached, so options 1 to 3 need to
                        // come before it in the list; otherwise values from an earlier bind are
                        // used.
                        fourthPer = 100 - (firstPer + secondPer + thirdPer);
                        holder.optionFourth.setText(fourthPer + "%");
                        if (mOption.getEfficiencyCategoryId() != 0) {
                            if (!TextUtils.isEmpty(correctOption) && correctOption.equals(mOption.getOption())) {
                                holder.optionFourth.setBackground(context.getResources().getDrawable(R.drawable.rectangle_for_correct_attempted));
                            } else {
                                holder.optionFourth.setBackground(context.getResources().getDrawable(R.drawable.rectangle_for_wrong_attempted));
                            }
                        }
                        break;
                }
            }
        }
    }


    /**
     * Gives the correct option's cell the plain correct background. An empty correctOption, or a
     * value outside 1 to 4, leaves every cell unchanged; a non-numeric value throws
     * NumberFormatException.
     */
    private void setCorrectOptionBGColor(ViewHolder holder, int correctColor, String correctOption) {
        if (!TextUtils.isEmpty(correctOption)) {
            switch (Integer.parseInt(correctOption)) {
                case 1:
                    holder.optionFirst.setBackground(context.getResources().getDrawable(R.drawable.rectangle_for_correct));
                    break;
                case 2:
                    holder.optionSecond.setBackground(context.getResources().getDrawable(R.drawable.rectangle_for_correct));

                    break;
                case 3:
                    holder.optionThird.setBackground(context.getResources().getDrawable(R.drawable.rectangle_for_correct));
                    break;
                case 4:
                    holder.optionFourth.setBackground(context.getResources().getDrawable(R.drawable.rectangle_for_correct));
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * Restores each cell's inflated background and text, matching indexes between cells and the
     * holder's arrays.
     */
    private void resetOptionCells(ViewHolder holder) {
        TextView[] cells = {holder.optionFirst, holder.optionSecond, holder.optionThird, holder.optionFourth};
        for (int i = 0; i < cells.length; i++) {
            cells[i].setBackground(holder.defaultBackgrounds[i]);
            cells[i].setText(holder.defaultTexts[i]);
        }
    }


    /**
     * Example: question number 7 is shown as "Q.7".
     */
    private void setQuestionNumberText(ViewHolder holder, int position) {
        String text = "Q." + questionDetailList.get(position).getQuestionNumber();
        holder.txtSequence.setText(text);
    }


    /**
     * Tags are rewritten on every bind because a recycled holder may now show a different row;
     * onClick reads the tag to find the question.
     */
    private void setListeners(ViewHolder holder, int position) {
        holder.optionFirst.setOnClickListener(this);
        holder.optionFirst.setTag(position);
        holder.optionSecond.setOnClickListener(this);
        holder.optionSecond.setTag(position);
        holder.optionThird.setOnClickListener(this);
        holder.optionThird.setTag(position);
        holder.optionFourth.setOnClickListener(this);
        holder.optionFourth.setTag(position);
    }


    /**
     * Opens a dialog with no title, a transparent window background and the DialogAnimation style,
     * which closes on a touch outside it.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void displayPopupWindow(View anchorView, String headingText, String textToDisplay) {
        Dialog dialog = new Dialog(anchorView.getContext());


        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

        dialog.setContentView(R.layout.webview_school_report_dialog);
        dialog.setCanceledOnTouchOutside(true);


        WebView webView = dialog.findViewById(R.id.web_school_report);
        TextView statusTv = dialog.findViewById(R.id.status_tv);

        webView.setWebChromeClient(new WebChromeClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());

        // The heading is parsed as HTML so the bold tag added in onClick renders; an empty heading
        // hides the view.
        if(!TextUtils.isEmpty(headingText)) {
            statusTv.setVisibility(View.VISIBLE);
            statusTv.setText(Html.fromHtml(headingText));
        }
        else
        statusTv.setVisibility(View.GONE);

        webView.requestFocus();
        String mimeType = "text/html";
        String encoding = "UTF-8";
        // The base URL from PPUConstants lets relative links or images inside the option HTML
        // resolve against the content domain.
        String base = PPUConstants.setContentDomainPrefix(dialog.getContext());
        webView.loadDataWithBaseURL(base,
                textToDisplay, mimeType, encoding, "");


        dialog.show();
    }
}

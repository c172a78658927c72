/*
 * Shows search results as a list of question cards, each with a bookmark icon and an optional
 * share icon. A question is shown as styled text, or in a WebView when its HTML holds image or
 * MathML markers. A tap on the text or on the frame goes to handleQuestionClick, which opens
 * JuvetusQuestionDetailActivity. For users who pass neither ApplicationAccessRules check, opening
 * is gated by the shared static list PPUConstants.arr_freemium and the string counters in
 * PPUConstants. addInFreemium appends to that list and saves the whole list as JSON in
 * SharedPreferences, so list, counters and stored copy change together.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.jeejuvetus.activity.JuvetusQuestionDetailActivity;
import com.Mivinex.neetaiimspreparation.jeejuvetus.customview.TextViewWithImages;
import com.Mivinex.neetaiimspreparation.jeejuvetus.freemium.FreemiumPopUp;
import com.Mivinex.neetaiimspreparation.jeejuvetus.model.SearchQuestionModel;
import com.Mivinex.neetaiimspreparation.jeejuvetus.script.ConvertHtmlScript;
import com.Mivinex.neetaiimspreparation.jeejuvetus.task.FavouriteTask;
import com.Mivinex.neetaiimspreparation.jeejuvetus.utils.Freemium_Model;
import com.Mivinex.neetaiimspreparation.jeejuvetus.utils.ScreenUtils;
import com.Mivinex.neetaiimspreparation.testReportAdaptive.core.MvpUtils;
import com.Mivinex.neetaiimspreparation.utility.ApplicationAccessRules;
import com.Mivinex.neetaiimspreparation.utility.Util;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class SearchQuestionAdapter extends RecyclerView.Adapter<SearchQuestionAdapter.MyViewHolder> {

    /**
     * Loaded once in the constructor and applied to every holder's text view when the holder is
     * created, not on each bind.
     */
    Typeface face;
    private Context mContext;
    /**
     * Holds the caller's list by reference; updateReceiptsList empties and refills this same
     * object, so the caller's list changes with it.
     */
    private List<SearchQuestionModel> searchDataList;

    public SearchQuestionAdapter(Context context, List<SearchQuestionModel> list) {
        this.mContext = context;
        this.searchDataList = list;
        this.face = Typeface.createFromAsset(context.getAssets(), "font/OpenSans-Semibold.ttf");
    }

    /**
     * Replaces the rows in place: clear, then addAll, then notifyDataSetChanged so every visible
     * row is rebound.
     */
    public void updateReceiptsList(ArrayList<SearchQuestionModel> searchQuestions) {
        this.searchDataList.clear();
        this.searchDataList.addAll(searchQuestions);
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MyViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_search_question, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder myViewHolder, final int position) {
        // When the question is null or empty, this bind changes neither question view's text nor
        // its visibility.
        if (this.searchDataList.get(position).getQuestion() != null && !this.searchDataList.get(position).getQuestion().isEmpty()) {
            String question;
            // Only a leading "<p>" is cut off, three characters; for example "<p>2+2=?</p>"
            // becomes "2+2=?</p>", and the closing tag is kept.
            if (this.searchDataList.get(position).getQuestion().startsWith("<p>")) {
                question = this.searchDataList.get(position).getQuestion().substring(3);
            } else {
                question = this.searchDataList.get(position).getQuestion();
            }
            myViewHolder.wvQuestion.setText(Html.fromHtml(question));
            // Any one of the four substrings sends the question to the WebView; for example plain
            // text that mentions "fig.png" is rendered there even without an img tag.
            if (question.contains("img src=") || question.contains(".png") || question.contains(".jpg") || question.contains("MathML")) {
                myViewHolder.wvQuestion2.setVisibility(View.VISIBLE);
                myViewHolder.wvQuestion.setVisibility(View.GONE);
                // The server URL is passed as the base so that relative resource paths in the HTML
                // produced by ConvertHtmlScript.getQuestion resolve against it.
                myViewHolder.wvQuestion2.loadDataWithBaseURL(PPUConstants.ServerUrl, ConvertHtmlScript.getQuestion(question), "text/html", "UTF-8", "");
            } else {
                myViewHolder.wvQuestion.setVisibility(View.VISIBLE);
                myViewHolder.wvQuestion2.setVisibility(View.GONE);
                myViewHolder.wvQuestion.setText(Html.fromHtml(question));
            }
        }
        // Only "1", compared without case, counts as bookmarked; any other string shows the
        // unfilled icon.
        if (this.searchDataList.get(position).getIs_bookmarked().equalsIgnoreCase("1")) {
            myViewHolder.iv_bookmark_search.setImageResource(R.drawable.ic_bookmark);
        } else {
            myViewHolder.iv_bookmark_search.setImageResource(R.drawable.ic_unfill_bookmarks);
        }
        // The current flag is read at click time. A FavouriteTask is created with the opposite
        // flag, the model is updated and the icon is swapped directly, with no adapter notify.
        myViewHolder.iv_bookmark_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SearchQuestionAdapter.this.searchDataList.get(position).getIs_bookmarked().equalsIgnoreCase("1")) {
                    new FavouriteTask(SearchQuestionAdapter.this.mContext, SearchQuestionAdapter.this.searchDataList.get(position).getQuestion_id(), "0", SearchQuestionAdapter.this.searchDataList.get(position).getClassId());
                    SearchQuestionAdapter.this.searchDataList.get(position).setIs_bookmarked("0");
                    myViewHolder.iv_bookmark_search.setImageResource(R.drawable.ic_unfill_bookmarks);
                    return;
                }
                new FavouriteTask(SearchQuestionAdapter.this.mContext, SearchQuestionAdapter.this.searchDataList.get(position).getQuestion_id(), "1", SearchQuestionAdapter.this.searchDataList.get(position).getClassId());
                SearchQuestionAdapter.this.searchDataList.get(position).setIs_bookmarked("1");
                myViewHolder.iv_bookmark_search.setImageResource(R.drawable.ic_bookmark);
            }
        });
        // The text view and the frame share one handler; the WebView gets no click listener here.
        myViewHolder.wvQuestion.setOnClickListener(v -> handleQuestionClick(position));

        myViewHolder.frameClick.setOnClickListener(v -> handleQuestionClick(position));

        myViewHolder.imageViewShareQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    Util.shareQuestion(mContext,searchDataList.get(position).getQuestion_id(),searchDataList.get(position).getSubject_name());
            }
        });

        // Visibility follows the global flag on every bind, and the share listener is attached in
        // both cases.
        if(PPUConstants.IS_SHARE_QUESTION_SHOW)
        {
            myViewHolder.imageViewShareQuestion.setVisibility(View.VISIBLE);
        }
        else
        {
            myViewHolder.imageViewShareQuestion.setVisibility(View.GONE);
        }
    }

    /**
     * All four branches put the same four extras on the intent and the same fixed category
     * "Search"; they differ only in whether the question is recorded and counted first.
     */
    private void handleQuestionClick(int position) {
        // If either access check returns true, the code skips all freemium bookkeeping and goes to
        // the final else.
        if (!new ApplicationAccessRules().checkPackSubscribed(this.mContext) && !new ApplicationAccessRules().checkIsFreemiumUser(this.mContext)) {
            // With no recorded questions, the first opened question is recorded and opened without
            // checking the allowed count.
            if (PPUConstants.arr_freemium == null || PPUConstants.arr_freemium.size() <= 0) {
                addInFreemium(this.searchDataList.get(position).getQuestion_id(), this.mContext);
                // The counter is kept as a string: it is parsed, one is added and it is stored
                // back, so "2" becomes "3". A non-numeric value makes parseInt throw.
                PPUConstants.freemium_attempted_view_solution_count_freemium = "" + (Integer.parseInt(PPUConstants.freemium_attempted_view_solution_count_freemium) + 1);
                Intent intent = new Intent(this.mContext, JuvetusQuestionDetailActivity.class);
                intent.putExtra("question_id", this.searchDataList.get(position).getQuestion_id());
                intent.putExtra("subject_name", this.searchDataList.get(position).getSubject_name());
                intent.putExtra("question_detail_class_id", this.searchDataList.get(position).getClassId());
                intent.putExtra("categoryName", "Search");
                this.mContext.startActivity(intent);
                return;
            }
            // Linear scan with a case-insensitive id match. A question that was already recorded
            // reopens without being counted again.
            boolean isSolved = false;
            for (int j = 0; j < PPUConstants.arr_freemium.size(); j++) {
                if (this.searchDataList.get(position).getQuestion_id().equalsIgnoreCase(PPUConstants.arr_freemium.get(j).getContent_id())) {
                    isSolved = true;
                    break;
                }
            }
            if (isSolved) {
                Intent intent2 = new Intent(this.mContext, JuvetusQuestionDetailActivity.class);
                intent2.putExtra("question_id", this.searchDataList.get(position).getQuestion_id());
                intent2.putExtra("subject_name", this.searchDataList.get(position).getSubject_name());
                intent2.putExtra("question_detail_class_id", this.searchDataList.get(position).getClassId());
                intent2.putExtra("categoryName", "Search");
                this.mContext.startActivity(intent2);
            } else if (!ScreenUtils.checkStringNullSafety(PPUConstants.freemium_allowed_view_solution_count_freemium) || !ScreenUtils.checkStringNullSafety(PPUConstants.freemium_attempted_view_solution_count_freemium) || PPUConstants.arr_freemium.size() >= Integer.parseInt(PPUConstants.freemium_allowed_view_solution_count_freemium)) {
                new FreemiumPopUp(this.mContext, PPUConstants.freemium_allowed_view_solution_count_freemium, PPUConstants.freemium_allowed_view_solution_count_freemium, "dailyLimit");
            } else {
                // Below the limit and not yet recorded: record the question, bump the counter,
                // then open it.
                addInFreemium(this.searchDataList.get(position).getQuestion_id(), this.mContext);
                PPUConstants.freemium_attempted_view_solution_count_freemium = "" + (Integer.parseInt(PPUConstants.freemium_attempted_view_solution_count_freemium) + 1);
                Intent intent3 = new Intent(this.mContext, JuvetusQuestionDetailActivity.class);
                intent3.putExtra("question_id", this.searchDataList.get(position).getQuestion_id());
                intent3.putExtra("subject_name", this.searchDataList.get(position).getSubject_name());
                intent3.putExtra("question_detail_class_id", this.searchDataList.get(position).getClassId());
                intent3.putExtra("categoryName", "Search");
                this.mContext.startActivity(intent3);
            }
        } else {
            // Unrestricted path: opens the question without recording or counting it.
            Intent intent4 = new Intent(this.mContext, JuvetusQuestionDetailActivity.class);
            intent4.putExtra("question_id", this.searchDataList.get(position).getQuestion_id());
            intent4.putExtra("subject_name", this.searchDataList.get(position).getSubject_name());
            intent4.putExtra("question_detail_class_id", this.searchDataList.get(position).getClassId());
            intent4.putExtra("categoryName", "Search");
            this.mContext.startActivity(intent4);
        }
    }


    @Override
    public int getItemCount() {
        // Returns 0 whenever MvpUtils reports no data, so a null list gives an empty view instead
        // of a size call.
        if (MvpUtils.doesCollectionContainData(this.searchDataList)) {
            return searchDataList.size();
        }
        return 0;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        CardView cardView_bookmarkquestion;
        FrameLayout frameClick;
        ImageView iv_bookmark_search;
        TextViewWithImages wvQuestion;
        WebView wvQuestion2;
        LinearLayout layoutQuestions;
        private ImageView imageViewShareQuestion;

        MyViewHolder(View view) {
            super(view);
            this.iv_bookmark_search = (ImageView) view.findViewById(R.id.iv_bookmark_search);
            this.wvQuestion = (TextViewWithImages) view.findViewById(R.id.wvQuestion);
            this.wvQuestion2 = (WebView) view.findViewById(R.id.wvQuestion2);
            this.frameClick = (FrameLayout) view.findViewById(R.id.frameClick);
            this.wvQuestion.setTypeface(SearchQuestionAdapter.this.face);
            this.cardView_bookmarkquestion = (CardView) view.findViewById(R.id.cardView_bookmarkquestion);
            this.layoutQuestions=itemView.findViewById(R.id.layoutQuestions);
            this.imageViewShareQuestion=itemView.findViewById(R.id.imageViewShareQuestion);
        }
    }

    /**
     * Records one opened question with today's date, formatted "dd-MMM-yyyy" in the device's
     * default locale, so month abbreviations vary by locale. The entire list is rewritten under
     * key "arr_freemium", and apply() saves it asynchronously. The view counter is not changed
     * here; callers bump it.
     */
    private void addInFreemium(String question_id, Context conetxt) {
        String destinationDate;
        Calendar calendar;
        SharedPreferences sharedPrefs;
        SharedPreferences.Editor editor;
        calendar = Calendar.getInstance();
        Date date = calendar.getTime();
        System.out.println("Current time => " + date);

        SimpleDateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault());
        destinationDate = formatter.format(date);

        Freemium_Model freemiumModel = new Freemium_Model();
        freemiumModel.setDate(destinationDate);
        freemiumModel.setContent_id(question_id);
        PPUConstants.arr_freemium.add(freemiumModel);
        sharedPrefs = conetxt.getSharedPreferences("shared preferences", Context.MODE_PRIVATE);
        editor = sharedPrefs.edit();
        editor.putString("arr_freemium", new Gson().toJson(PPUConstants.arr_freemium));
        editor.apply();
    }
}

/*
 * Lists bookmarked questions and lets each row be opened, shared or unbookmarked. onBind fills a
 * row from the item at its position and renders the question in a WebView when it holds png or jpg
 * images, or as text otherwise. Opening a question first checks access: subscribed or freemium
 * users go straight to the detail screen. Other users get in when the question id is already in
 * the shared PPUConstants.arr_freemium list, or when that list is still below the allowed count,
 * in which case addInFreemium records the id. Unbookmarking asks for confirmation, starts a
 * FavouriteTask with the holder as callback, and the five-argument getBookmarkStatus then drops
 * the row and updates the BookmarksQuestionActivity.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.jeejuvetus.Interface.GetYourChoice;
import com.Mivinex.neetaiimspreparation.jeejuvetus.activity.BookmarksQuestionActivity;
import com.Mivinex.neetaiimspreparation.jeejuvetus.activity.JuvetusQuestionDetailActivity;
import com.Mivinex.neetaiimspreparation.jeejuvetus.customview.TextViewWithImages;
import com.Mivinex.neetaiimspreparation.jeejuvetus.freemium.FreemiumPopUp;
import com.Mivinex.neetaiimspreparation.jeejuvetus.model.BookmarksQuestionModel;
import com.Mivinex.neetaiimspreparation.jeejuvetus.model.JuvetusQuestion;
import com.Mivinex.neetaiimspreparation.jeejuvetus.script.ConvertHtmlScript;
import com.Mivinex.neetaiimspreparation.jeejuvetus.task.FavouriteTask;
import com.Mivinex.neetaiimspreparation.jeejuvetus.utils.BaseViewHolder;
import com.Mivinex.neetaiimspreparation.jeejuvetus.utils.Freemium_Model;
import com.Mivinex.neetaiimspreparation.jeejuvetus.utils.ScreenUtils;
import com.Mivinex.neetaiimspreparation.utility.ApplicationAccessRules;
import com.Mivinex.neetaiimspreparation.utility.Device_info;
import com.Mivinex.neetaiimspreparation.utility.Util;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

public class BookmarksQuestionAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private static final int VIEW_TYPE_NORMAL = 1;


    /**
     * When true, the loader strip is shown only on the last row, signalling that more items are on
     * the way.
     */
    private boolean isLoaderVisible = false;
    private Context mContext;
    /**
     * Shared with the caller. addItems, clear and the unbookmark callback all change this list in
     * place.
     */
    private List<BookmarksQuestionModel> mPostItems;

    public BookmarksQuestionAdapter(Context mContext, List<BookmarksQuestionModel> mPostItems, boolean isLoaderVisble) {
        this.mPostItems = mPostItems;
        this.mContext = mContext;
        this.isLoaderVisible=isLoaderVisble;

    }



    /**
     * Swaps the context and loader flag, then redraws every row so the loader strip moves to or
     * from the last item.
     */
    public void setRefreshData(Context mContext, boolean isLoaderVisble) {
        this.mContext = mContext;
        this.isLoaderVisible=isLoaderVisble;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case VIEW_TYPE_NORMAL:
                ViewHolder mViewHolder = new ViewHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bookmarksquestion, parent, false));
                return mViewHolder;

            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        holder.onBind(position);
    }

    /**
     * Appends the new page to the end and redraws everything. Positions of existing rows do not
     * change.
     */
    public void addItems(List<BookmarksQuestionModel> items) {
        mPostItems.addAll(items);
        notifyDataSetChanged();
    }

    public void clear() {
        mPostItems.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mPostItems == null ? 0 : mPostItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position uses the single row type, so onCreateViewHolder always takes the
        // VIEW_TYPE_NORMAL branch.
        return VIEW_TYPE_NORMAL;
    }



    public void addLoading() {

    }



    public void removeLoading() {

    }


    BookmarksQuestionModel getItem(int position) {
        return mPostItems.get(position);
    }


    /**
     * Also serves as the GetYourChoice callback for FavouriteTask. Of its callbacks, only the
     * five-argument getBookmarkStatus does any work.
     */
    public class ViewHolder extends BaseViewHolder implements GetYourChoice {

        WebView questionwebview;
        TextViewWithImages wvQuestion2;
        TextView tvTopicName;
        ImageView iv_bookmark;
        RelativeLayout rel_bookmarks;

        CardView cardView_bookmarkquestion;
        LinearLayout li_topic;
        TextView tvSubjectName, tvChapterName, tvDifficultyLevel;
        LinearLayout li_diff;
        ImageView imageViewShareQuestion;
        LinearLayout li_loader;
        LinearLayout neitherTopicChpater;
        FrameLayout frameClick;

        ViewHolder(View itemView) {
            super(itemView);
            questionwebview = (WebView) itemView.findViewById(R.id.wvQuestion);
            wvQuestion2=itemView.findViewById(R.id.wvQuestion2);
            tvTopicName = (TextView) itemView.findViewById(R.id.tvTopicName);
            iv_bookmark = (ImageView) itemView.findViewById(R.id.iv_bookmark_question);
            rel_bookmarks = (RelativeLayout) itemView.findViewById(R.id.rel_bookmarks);
            cardView_bookmarkquestion = (CardView) itemView.findViewById(R.id.cardView_bookmarkquestion);

            li_topic = (LinearLayout) itemView.findViewById(R.id.li_topic);
            tvSubjectName = (TextView) itemView.findViewById(R.id.tvSubjectName);
            tvChapterName = (TextView) itemView.findViewById(R.id.tvChapterName);
            tvDifficultyLevel = (TextView) itemView.findViewById(R.id.tvDifficultyLevel);
            li_diff = (LinearLayout) itemView.findViewById(R.id.li_diff);
            imageViewShareQuestion = (ImageView) itemView.findViewById(R.id.imageViewShareQuestion);
            li_loader = (LinearLayout) itemView.findViewById(R.id.li_loader);
            neitherTopicChpater = itemView.findViewById(R.id.neitherTopicChpater);
            frameClick = itemView.findViewById(R.id.frameClick);

            // The WebView is configured once per holder, so recycled rows keep the same settings
            // and only reload content on bind.
            initWebView(questionwebview);

        }


        @Override
        public void onBind(int position) {
            super.onBind(position);

            // For example, with 10 items and the loader flag on, only position 9 shows li_loader.
            // Every other row, and every row when the flag is off, hides it.
            if (isLoaderVisible) {
                if (position == mPostItems.size() - 1) {
                    li_loader.setVisibility(View.VISIBLE);
                } else {
                    li_loader.setVisibility(View.GONE);
                }
            } else {
                li_loader.setVisibility(View.GONE);
            }

            final BookmarksQuestionModel bookmarks = mPostItems.get(position);


            if (bookmarks != null) {
                // The topic/chapter block starts out visible. It is hidden below only when both
                // the chapter name and the topic name are empty.
                neitherTopicChpater.setVisibility(View.VISIBLE);
                boolean isTopic = false;
                if (bookmarks.getTopicName() != null && bookmarks.getTopicName().length() > 0) {
                    li_topic.setVisibility(View.VISIBLE);
                    tvTopicName.setText(bookmarks.getTopicName());
                    tvTopicName.setSelected(true);
                    isTopic = true;

                } else {
                    li_topic.setVisibility(View.GONE);
                }
                if (bookmarks.getSubjectName() != null && bookmarks.getSubjectName().length() > 0) {
                    tvSubjectName.setText(bookmarks.getSubjectName());
                    tvSubjectName.setSelected(true);
                }
                // A non-empty chapter keeps the block visible. With no chapter, the block stays
                // only if a topic was found above.
                if (bookmarks.getChapterName() != null && bookmarks.getChapterName().length() > 0) {
                    tvChapterName.setText(bookmarks.getChapterName());
                    tvChapterName.setSelected(true);
                } else {
                    if (isTopic) {
                        neitherTopicChpater.setVisibility(View.VISIBLE);
                    } else {
                        neitherTopicChpater.setVisibility(View.GONE);
                    }
                }

                if (bookmarks.getDifficultName() != null && bookmarks.getDifficultName().length() > 0) {
                    li_diff.setVisibility(View.VISIBLE);
                    // Concatenating with an empty string turns the difficulty value into text
                    // before setting it.
                    tvDifficultyLevel.setText("" + bookmarks.getDifficultName());
                    tvDifficultyLevel.setSelected(true);
                } else {
                    li_diff.setVisibility(View.GONE);
                }


                // The bookmark icon and its surrounding layout both open the same confirmation
                // dialog for this row's position and item.
                iv_bookmark.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        unBookmarkDialog(mContext, position, bookmarks);
                    }
                });

                rel_bookmarks.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        unBookmarkDialog(mContext, position, bookmarks);
                    }
                });
                frameClick.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // If no bookmarked-class id has been recorded yet, the current class id is
                        // copied in so the detail screen receives a class id.
                        if(PPUConstants.JUVETUS_CLASS_BOOKMARKED.equalsIgnoreCase("")) {
                            PPUConstants.JUVETUS_CLASS_BOOKMARKED = PPUConstants.JUVETUS_CLASS_ID;
                        }
                        // Subscribed and freemium users skip all view counting and open the detail
                        // screen directly.
                        if (new ApplicationAccessRules().checkPackSubscribed(mContext) ||
                                new ApplicationAccessRules().checkIsFreemiumUser(mContext)) {
                            Intent in = new Intent(mContext, JuvetusQuestionDetailActivity.class);
                            in.putExtra("question_id", bookmarks.getQuestion_id());
                            in.putExtra("subject_name", bookmarks.getSubjectName());
                            in.putExtra("categoryName","bookmarks");
                            in.putExtra("question_detail_class_id",PPUConstants.JUVETUS_CLASS_BOOKMARKED);
                            mContext.startActivity(in);
                        }else {
                            // For other users a non-empty freemium list is searched for this
                            // question id. A question already viewed reopens without using another
                            // view.
                            if(PPUConstants.arr_freemium != null && PPUConstants.arr_freemium.size() > 0) {
                                boolean isIntentAllow = false;
                                for(int i = 0; i < PPUConstants.arr_freemium.size(); i++) {
                                    if(bookmarks.getQuestion_id().equalsIgnoreCase(PPUConstants.arr_freemium.get(i).getContent_id())) {
                                        isIntentAllow = true;
                                        break;
                                    }
                                }
                                if(isIntentAllow) {
                                    Intent in = new Intent(mContext, JuvetusQuestionDetailActivity.class);
                                    in.putExtra("question_id", bookmarks.getQuestion_id());
                                    in.putExtra("subject_name", bookmarks.getSubjectName());
                                    in.putExtra("categoryName","bookmarks");
                                    in.putExtra("question_detail_class_id",PPUConstants.JUVETUS_CLASS_BOOKMARKED);
                                    mContext.startActivity(in);
                                }else {
                                    // A new question is allowed only while both count strings pass
                                    // checkStringNullSafety and the list is shorter than the
                                    // allowed count. For example, with allowed "5" and 3 recorded
                                    // ids, this question is added and the list grows to 4.
                                    if(ScreenUtils.checkStringNullSafety(PPUConstants.freemium_allowed_view_solution_count_freemium)
                                            && ScreenUtils.checkStringNullSafety(PPUConstants.freemium_attempted_view_solution_count_freemium)
                                            && (PPUConstants.arr_freemium.size() < Integer.parseInt(PPUConstants.freemium_allowed_view_solution_count_freemium))) {
                                        addInFreemium(bookmarks.getQuestion_id(), mContext);
                                        // The attempted count is kept as a string, so it is
                                        // parsed, incremented and written back. For example, "2"
                                        // becomes "3".
                                        PPUConstants.freemium_attempted_view_solution_count_freemium = String.valueOf(Integer.parseInt(PPUConstants.freemium_attempted_view_solution_count_freemium) + 1);
                                        Intent in = new Intent(mContext, JuvetusQuestionDetailActivity.class);
                                        in.putExtra("question_id", bookmarks.getQuestion_id());
                                        in.putExtra("subject_name", bookmarks.getSubjectName());
                                        in.putExtra("categoryName","bookmarks");
                                        in.putExtra("question_detail_class_id",PPUConstants.JUVETUS_CLASS_BOOKMARKED);
                                        mContext.startActivity(in);
                                    } else {
                                        // Once the allowed count is reached, the user sees the
                                        // limit pop-up instead of the detail screen.
                                        new FreemiumPopUp(mContext, PPUConstants.freemium_allowed_view_solution_count_freemium, PPUConstants.freemium_allowed_view_solution_count_freemium, "dailyLimit");
                                    }
                                }
                            } else {
                                // With an empty or null freemium list this is the first view, so
                                // it is recorded and counted with no limit check.
                                addInFreemium(bookmarks.getQuestion_id(), mContext);
                                PPUConstants.freemium_attempted_view_solution_count_freemium = String.valueOf(Integer.parseInt(PPUConstants.freemium_attempted_view_solution_count_freemium) + 1);
                                Intent in = new Intent(mContext, JuvetusQuestionDetailActivity.class);
                                in.putExtra("question_id", bookmarks.getQuestion_id());
                                in.putExtra("subject_name", bookmarks.getSubjectName());
                                in.putExtra("categoryName","bookmarks");
                                in.putExtra("question_detail_class_id",PPUConstants.JUVETUS_CLASS_BOOKMARKED);
                                mContext.startActivity(in);
                            }
                        }
                    }
                });

                // A question counts as image-based only when it holds "img src=" together with
                // ".png" or ".jpg". Other image formats go to the text view.
                if (bookmarks.getQuestion().contains("img src=") && (bookmarks.getQuestion().contains(".png") || bookmarks.getQuestion().contains(".jpg"))) {
                    questionwebview.setVisibility(View.VISIBLE);
                    wvQuestion2.setVisibility(View.GONE);
                    // The server URL is the base, so relative image paths in the question HTML
                    // resolve against it.
                    questionwebview.loadDataWithBaseURL(PPUConstants.ServerUrl, ConvertHtmlScript.getQuestionBookmarked(bookmarks.getQuestion()), "text/html", "UTF-8", "");
                }else{
                    wvQuestion2.setVisibility(View.VISIBLE);
                    questionwebview.setVisibility(View.GONE);
                    // Html.fromHtml renders basic markup in TextViewWithImages without the cost of
                    // a WebView.
                    wvQuestion2.setText(Html.fromHtml(bookmarks.getQuestion()));
                }

            }
            imageViewShareQuestion.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the item at tap time through position, not the bookmarks value
                    // captured when the row was bound.
                    Util.shareQuestion(mContext, mPostItems.get(position).getQuestion_id(),mPostItems.get(position).getSubjectName());
                }
            });
            // The share icon follows the global PPUConstants.IS_SHARE_QUESTION_SHOW flag on every
            // bind.
            if (PPUConstants.IS_SHARE_QUESTION_SHOW)
                imageViewShareQuestion.setVisibility(View.VISIBLE);
            else
                imageViewShareQuestion.setVisibility(View.GONE);
        }

        private void unBookmarkDialog(Context context, int position, final BookmarksQuestionModel bookmarks) {
            Dialog dialog;

            // Tablets get a different dialog style. In both cases the window background is cleared
            // so the layout's own background shows.
            if (Device_info.isTablet(context)) {
                dialog = new Dialog(context, R.style.Instruction_Dialog_tab2);
            } else {
                dialog = new Dialog(context, R.style.Dialog_pre);
            }

            if (null != dialog.getWindow())
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

            LayoutInflater layoutInflater = LayoutInflater.from(context);
            View promptView = layoutInflater.inflate(R.layout.dialog_unbookmarked, null);
            dialog.setContentView(promptView);
            // Touching outside does not close the dialog; only Done or Cancel does.
            dialog.setCanceledOnTouchOutside(false);


            TextView tvDone = (TextView) dialog.findViewById(R.id.tvDone);
            TextView tvCancel = (TextView) dialog.findViewById(R.id.tvCancel);

            Dialog finalDialog = dialog;
            tvDone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    finalDialog.dismiss();
                    // The dialog is dismissed and a global flag is set before the request starts,
                    // so other screens can tell the change came from the bookmarks list.
                    PPUConstants.isFromBookmarks_Bookmarks = true;
                    removeUnBookmark(bookmarks, position);


                }
            });

            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    finalDialog.cancel();
                }
            });

            if (!dialog.isShowing())
                dialog.show();
        }


        private void removeUnBookmark(BookmarksQuestionModel bookmarks, int position) {

            PPUConstants.isFromBookmarks = true;

            // Sends the opposite of the current state: "0" when the item is bookmarked ("1"), and
            // "1" for any other value.
            if (bookmarks.getIsBookmarked().equalsIgnoreCase("1")) {
                new FavouriteTask(mContext, this, bookmarks.getQuestion_id(), "0", position, "bookmarks");

            } else {
                new FavouriteTask(mContext, this, bookmarks.getQuestion_id(), "1", position, "bookmarks");

            }
        }

        @Override
        public void getLikeStatus(String response) {

        }

        @Override
        public void getDislikeStatus(String response) {

        }

        @Override
        public void getVideoQuestion(String response) {

        }

        @Override
        public void getBookmarkStatus(String response, String isBookmark) {

        }

        @Override
        public void getMoreItem(String response) {

        }

        @Override
        protected void clear() {

        }

        @Override
        public void getuestionDetail(String response) {

        }

        /**
         * Handles the result of the unbookmark request: it reads total_count from the JSON
         * response, removes the row at position and refreshes the list. It calls back into
         * mContext as a BookmarksQuestionActivity, so the adapter must be hosted by that activity.
         */
        @Override
        public void getBookmarkStatus(String response, String isBookmark, int position, JuvetusQuestion juvetusQuestion) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                int totalQuestionCount = jsonObject.optInt("total_count");
                // The size check guards against a position that is already out of range. In that
                // case the activity is simply told there is no data.
                if (mPostItems.size() > position) {
                    mPostItems.remove(position);
                    BookmarksQuestionAdapter.this.notifyDataSetChanged();
                    if (mPostItems.size() > 0) {
                        // The practice-test option shows only while at least 15 bookmarks remain.
                        // For example, removing one of 16 leaves 15 and shows it, while removing
                        // one of 15 leaves 14 and hides it.
                        if (mPostItems.size() >= 15) {
                            ((BookmarksQuestionActivity) mContext).setPracticeTestVisibility(true, mPostItems.size(), totalQuestionCount);
                        } else {
                            ((BookmarksQuestionActivity) mContext).setPracticeTestVisibility(false, mPostItems.size(), totalQuestionCount);
                        }
                    } else {
                        ((BookmarksQuestionActivity) mContext).setNoData();
                    }
                } else {
                    ((BookmarksQuestionActivity) mContext).setNoData();
                }
            } catch (Exception e) {
                // Any JSON or cast failure is only printed, and the list stays as it was.
                e.printStackTrace();
            }
        }


    }

    public class ProgressHolder extends BaseViewHolder {

        ProgressHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        protected void clear() {
        }
    }
    /**
     * Enables JavaScript and disables caching so question HTML always reloads. Pinch zoom works
     * while the zoom buttons stay hidden.
     */
    private void initWebView(WebView webView) {
        webView.setWebChromeClient(new WebChromeClient());

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);


        // Hardware layers are used from KitKat onward; older devices render the WebView in
        // software.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        webView.requestFocus();
        webView.setClickable(true);
        webView.setFocusableInTouchMode(true);
        webView.setFocusable(true);
        webView.setScrollbarFadingEnabled(true);

        // Wide viewport together with overview mode fits the question page to the view's width.
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
    }

    /**
     * Adds a dated entry for content_id to the shared freemium list and saves the whole list as
     * JSON in preferences, so the view count survives a restart.
     */
    private void addInFreemium(String content_id, Context context) {
        Date c = Calendar.getInstance().getTime();
        System.out.println("Current time => " + c);
        // The date format depends on the device locale, so the month text varies by language, for
        // example "05-Mar-2024" in English.
        SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault());
        String date = df.format(c);
        Freemium_Model freemium_model = new Freemium_Model();
        freemium_model.setDate(date);
        freemium_model.setContent_id(content_id);
        PPUConstants.arr_freemium.add(freemium_model);
        SharedPreferences pref = context.getSharedPreferences("shared preferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        Gson gson = new Gson();
        // The full list is serialized on every call and saved under "arr_freemium". apply() writes
        // in the background and returns at once.
        String json = gson.toJson(PPUConstants.arr_freemium);
        editor.putString("arr_freemium", json);
        editor.apply();
    }

}

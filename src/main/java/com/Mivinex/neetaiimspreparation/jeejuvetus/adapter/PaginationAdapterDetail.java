/*
 * Shows a scrollable list of questions as cards and handles bookmark toggling and opening a
 * question's detail screen. mNewsItemList is the one list that both the adapter and its ViewHolder
 * read and change. onBind renders the question text in one of two views, and the bookmark icon
 * starts a FavouriteTask that reports back to the same holder's getBookmarkStatus. Tapping a card
 * either reloads the question inside JuvetusQuestionDetailActivity or starts that activity. Users
 * who are neither subscribed nor freemium are limited by view counters held as strings in
 * PPUConstants. The isLoaderVisible flag controls whether a loader shows on the last row.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.doubtsession.interfaces.SuccessResponseDialog;
import com.Mivinex.neetaiimspreparation.jeejuvetus.Interface.GetYourChoice;
import com.Mivinex.neetaiimspreparation.jeejuvetus.activity.JuvetusQuestionDetailActivity;
import com.Mivinex.neetaiimspreparation.jeejuvetus.customview.TextViewWithImages;
import com.Mivinex.neetaiimspreparation.jeejuvetus.freemium.FreemiumPopUp;
import com.Mivinex.neetaiimspreparation.jeejuvetus.model.JuvetusQuestion;
import com.Mivinex.neetaiimspreparation.jeejuvetus.script.ConvertHtmlScript;
import com.Mivinex.neetaiimspreparation.jeejuvetus.task.FavouriteTask;
import com.Mivinex.neetaiimspreparation.jeejuvetus.utils.BaseViewHolder;
import com.Mivinex.neetaiimspreparation.jeejuvetus.utils.ScreenUtils;
import com.Mivinex.neetaiimspreparation.utility.ApplicationAccessRules;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;
import com.Mivinex.neetaiimspreparation.utility.Util;
import com.facebook.FacebookSdk;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;
import java.util.List;

import katex.hourglass.in.mathlib.MathView;

public class PaginationAdapterDetail extends RecyclerView.Adapter<BaseViewHolder> {
    private static final int VIEW_TYPE_LOADING = 0;
    /**
     * Sent along as an extra when a question is opened. When it equals "Bookmarked Questions"
     * (case ignored), a row whose bookmark is removed is also dropped from the list.
     */
    private String categoryName = "";
    private SuccessResponseDialog successResponseDialog;
    Typeface face;
    private Callback mCallback;
    private Context mContext;
    /**
     * When true, only the last row shows li_loader. Each call to add() sets it back to false.
     */
    private boolean isLoaderVisible = false;
    int VIEW_TYPE_NORMAL = 1;
    /**
     * The adapter's own list. The constructor copies the caller's entries into it, so adding to or
     * removing from the caller's list later does not change what is shown here.
     */
    private List<JuvetusQuestion> mNewsItemList = new ArrayList<>();
    /**
     * Passed to successResponseDialog.onSuccess as a string when the bookmarked list becomes
     * empty.
     */
    private final int itemPos;

    public interface Callback {
        void onRepoEmptyViewRetryClick();
    }

    /**
     * The isBookmarked parameter is stored as categoryName, and the typeface for plain-text
     * questions is loaded once here from the app assets.
     */
    public PaginationAdapterDetail(Context context, List<JuvetusQuestion> questionResourceList, boolean isLoaderVisible2, String isBookmarked, SuccessResponseDialog updateResponseDialog, int pos) {
        this.mNewsItemList.clear();
        this.mNewsItemList.addAll(questionResourceList);
        this.mContext = context;
        this.successResponseDialog = updateResponseDialog;
        this.isLoaderVisible = isLoaderVisible2;
        this.categoryName = isBookmarked;
        this.itemPos = pos;
        notifyDataSetChanged();
        this.face = Typeface.createFromAsset(context.getAssets(), "font/OpenSans-Semibold.ttf");
    }

    /**
     * Changes the context, loader flag and category without notifying RecyclerView, so the new
     * values only show when rows are next bound.
     */
    public void setRefreshData(Context context, boolean isLoaderVisible2, String isBookmarked) {
        this.mContext = context;
        this.isLoaderVisible = isLoaderVisible2;
        this.categoryName = isBookmarked;
    }

    public void setCallback(Callback callback) {
        this.mCallback = callback;
    }

    @NonNull
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same layout and ViewHolder, whatever viewType is passed in.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.question_categorize_item, parent, false));
    }

    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // The holder reads mNewsItemList at this position itself, so the list must already hold
        // the item.
        holder.onBind(position);
    }

    public int getItemCount() {
        List<JuvetusQuestion> list = this.mNewsItemList;
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    public void setHideLoaderCard() {
        notifyDataSetChanged();
    }

    public void addLoading() {
    }

    public void removeLoading() {
    }

    /**
     * Appends one item and reports an insertion only at the new last index. For example, a list of
     * 3 reports index 3. Because the loader flag is cleared, the last row no longer shows the
     * loader once it is rebound.
     */
    public void add(JuvetusQuestion notSplitQuestion) {
        this.isLoaderVisible = false;
        this.mNewsItemList.add(notSplitQuestion);
        notifyItemInserted(this.mNewsItemList.size() - 1);
    }

    public List<JuvetusQuestion> add2() {
        return this.mNewsItemList;
    }

    public void stopLoader() {
        notifyItemInserted(this.mNewsItemList.size() - 1);
    }

    /**
     * Appends each entry in order through add(), which sends one insertion notice per item.
     */
    public void addAll2(List<JuvetusQuestion> resource) {
        for (JuvetusQuestion questionResource : resource) {
            add(questionResource);
        }
    }

    /**
     * Replaces the whole contents. The per-item insertion notices are followed by a full refresh,
     * so every row is bound again.
     */
    public void addAll(List<JuvetusQuestion> resource) {
        this.mNewsItemList.clear();
        for (JuvetusQuestion questionResource : resource) {
            add(questionResource);
        }
        notifyDataSetChanged();
    }

    /**
     * Finds the item with indexOf, which uses equals, and removes only the first match. Nothing
     * happens if the item is absent.
     */
    private void remove(JuvetusQuestion item) {
        int position = this.mNewsItemList.indexOf(item);
        if (position > -1) {
            this.mNewsItemList.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Always removes index 0, so each step reports a removal at position 0 until the count reaches
     * 0.
     */
    public void clear() {
        while (getItemCount() > 0) {
            remove(getItem(0));
        }
    }

    JuvetusQuestion getItem(int pos) {
        return this.mNewsItemList.get(pos);
    }

    /**
     * Implements GetYourChoice so that it can be handed to FavouriteTask as the receiver of the
     * result. Of its callback methods, only the five-argument getBookmarkStatus does any work.
     */
    public class ViewHolder extends BaseViewHolder implements GetYourChoice {
        /**
         * Set in onBind and read later by the runnable posted to the UI thread. If the holder is
         * bound again before that runnable runs, the newer text is the one rendered.
         */
        String question = "";
        FrameLayout frameClick;
        ImageView imageViewShareQuestion;
        ImageView iv_bookmark;
        ProgressBar local_loader;
        CardView cardView;
        LinearLayout li_loader;
        private ShimmerFrameLayout mShimmerViewContainer;
        TextViewWithImages newTitle;
        MathView newTitle2;
        TextView tv_ques_level;
        TextView tv_sub;

        public ViewHolder(View view) {
            super(view);
            imageViewShareQuestion = (ImageView) view.findViewById(R.id.imageViewShareQuestion);
            iv_bookmark = (ImageView) view.findViewById(R.id.iv_bookmark);
            tv_ques_level = (TextView) view.findViewById(R.id.tv_ques_level);
            tv_sub = (TextView) view.findViewById(R.id.tv_sub);
            newTitle = (TextViewWithImages) view.findViewById(R.id.wvQuestion);
            newTitle2 = (MathView) view.findViewById(R.id.wvQuestion2);
            li_loader = (LinearLayout) view.findViewById(R.id.li_loader);
            frameClick = (FrameLayout) view.findViewById(R.id.frameClick);
            cardView = (CardView) view.findViewById(R.id.cardView);
            local_loader = (ProgressBar) view.findViewById(R.id.local_loader);
            mShimmerViewContainer = (ShimmerFrameLayout) view.findViewById(R.id.shimmer_view_container);
        }

        @Override
        protected void clear() {
        }

        public void onBind(int position) {
            super.onBind(position);
            StaticUtilCommon.printLog("Em:::::::::", position + "::::::::" + isLoaderVisible);
            try {
                // For example, with 10 items and the flag set, only position 9 shows the loader.
                // Every other case hides it, because views are reused across rows.
                if (isLoaderVisible) {
                    if (mNewsItemList.size() - 1 == position) {
                        li_loader.setVisibility(View.VISIBLE);
                    } else {
                        li_loader.setVisibility(View.GONE);
                    }
                } else {
                    li_loader.setVisibility(View.GONE);
                }
                // A failure to start the shimmer is ignored, so the rest of the binding still
                // runs.
                try {
                    mShimmerViewContainer.startShimmerAnimation();
                } catch (Exception exception) {
                }
                JuvetusQuestion mNewsItem = mNewsItemList.get(position);
                // Drops only the first three characters of a leading "<p>". For example, "<p>Find
                // x</p>" becomes "Find x</p>".
                if (mNewsItem.getQuestion().startsWith("<p>")) {
                    question = mNewsItem.getQuestion().substring(3);
                } else {
                    question = mNewsItem.getQuestion();
                }
                // Difficulty and subject are written only when they are not null. Otherwise the
                // text from the row this view last showed stays in place.
                if (!(mNewsItem.getQuestion_difficulty() == null)) {
                    tv_ques_level.setText("" + mNewsItem.getQuestion_difficulty());
                }
                if (!(mNewsItem.getSubject_name() == null)) {
                    tv_sub.setText("" + mNewsItem.getSubject_name());
                }
                // The worker thread does nothing but post the rendering to the UI thread through
                // Activity.runOnUiThread. This means mContext must be an Activity.
                Thread thread = new Thread(new Runnable() {
                    public void run() {
                        ((Activity) mContext).runOnUiThread(new Runnable() {
                            public void run() {
                                newTitle.setTypeface(face);
                                // Questions with images or MathML are rendered in the MathView, plain ones as HTML text
                                if ((question.contains("img src=") && (question.contains(".png") || question.contains(".jpg"))) || question.contains("MathML")) {
                                    newTitle2.setVisibility(View.VISIBLE);
                                    newTitle.setVisibility(View.GONE);
                                    newTitle2.setTextSize(10);
                                    newTitle2.setTextColor(ContextCompat.getColor(FacebookSdk.getApplicationContext(), android.R.color.white));
                                    // The text is wrapped by ConvertHtmlScript and loaded with the
                                    // server URL as its base, so relative image paths in the
                                    // question resolve against that server. For example, "<img
                                    // src=a.png>" takes this branch, while an image ending in
                                    // ".gif" with no MathML falls to the HTML text branch.
                                    newTitle2.loadDataWithBaseURL(PPUConstants.ServerUrl, ConvertHtmlScript.getQuestion(question), "text/html", "UTF-8", "");
                                } else {
                                    newTitle.setVisibility(View.VISIBLE);
                                    newTitle2.setVisibility(View.GONE);
                                    newTitle.setText(Html.fromHtml(question));
                                }
                                // The shimmer placeholder is hidden only after one of the two
                                // views has its content.
                                mShimmerViewContainer.setVisibility(View.GONE);
                                mShimmerViewContainer.stopShimmerAnimation();
                            }
                        });
                    }
                });
                thread.start();

                // Only "1", compared case-insensitively, counts as bookmarked. Null or any other
                // value shows the unfilled icon.
                if (!(mNewsItem.getIsBookmarked() == null) && mNewsItem.getIsBookmarked().equalsIgnoreCase("1")) {
                    iv_bookmark.setImageResource(R.drawable.ic_bookmark);
                } else {
                    iv_bookmark.setImageResource(R.drawable.ic_unfill_bookmarks);
                }

                // The listener keeps the position and item from this bind. The spinner shown here
                // is hidden again in getBookmarkStatus.
                iv_bookmark.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        local_loader.setVisibility(View.VISIBLE);
                        setBookmarksStatus(iv_bookmark, position, mNewsItem);
                    }
                });

                frameClick.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        StaticUtilCommon.setFireBaseEvents("view_question", "View Question", AdapterVideoSolution.class.getName(), "");
                        // Inside the detail activity, the screen reloads in place using the
                        // holder's current adapter position. From any other screen, a new detail
                        // activity is started.
                        if (mContext instanceof JuvetusQuestionDetailActivity) {
                            // Subscribed and freemium users open questions with no count check.
                            if (new ApplicationAccessRules().checkPackSubscribed(mContext) || new ApplicationAccessRules().checkIsFreemiumUser(mContext)) {
                                ((JuvetusQuestionDetailActivity) mContext).reloadData(mNewsItem.getQuestionId(), getAdapterPosition());

                            } else {
                                // Other users may only view a limited number of solutions
                                if (ScreenUtils.checkStringNullSafety(PPUConstants.freemium_allowed_view_solution_count_freemium) && ScreenUtils.checkStringNullSafety(PPUConstants.freemium_attempted_view_solution_count_freemium)
                                        && Integer.parseInt(PPUConstants.freemium_allowed_view_solution_count_freemium) > Integer.parseInt(PPUConstants.freemium_attempted_view_solution_count_freemium)) {
                                    // Spends one view from the shared counter. For example,
                                    // allowed "5" and attempted "4" pass because 5 > 4, attempted
                                    // becomes "5", and the next tap goes to the popup.
                                    PPUConstants.freemium_attempted_view_solution_count_freemium = String.valueOf(Integer.parseInt(PPUConstants.freemium_attempted_view_solution_count_freemium) + 1);
                                    ((JuvetusQuestionDetailActivity) mContext).reloadData(mNewsItem.getQuestionId(), getAdapterPosition());
                                } else {
                                    // Reached when either counter fails the
                                    // ScreenUtils.checkStringNullSafety check, or when attempted
                                    // has reached allowed. The popup is given both counts and the
                                    // "dailyLimit" type.
                                    new FreemiumPopUp(mContext, PPUConstants.freemium_attempted_view_solution_count_freemium, PPUConstants.freemium_allowed_view_solution_count_freemium, "dailyLimit");
                                }
                            }
                        } else {
                            if (new ApplicationAccessRules().checkPackSubscribed(mContext) || new ApplicationAccessRules().checkIsFreemiumUser(mContext)) {
                                // Passes the question id, category and
                                // PPUConstants.JUVETUS_CLASS_ID to the detail activity.
                                Intent i = new Intent(mContext, JuvetusQuestionDetailActivity.class);
                                i.putExtra("question_id", mNewsItem.getQuestionId());
                                i.putExtra("categoryName", categoryName);
                                i.putExtra("question_detail_class_id", PPUConstants.JUVETUS_CLASS_ID);
                                mContext.startActivity(i);
                            } else {
                                if (ScreenUtils.checkStringNullSafety(PPUConstants.freemium_allowed_view_solution_count_freemium) && ScreenUtils.checkStringNullSafety(PPUConstants.freemium_attempted_view_solution_count_freemium)
                                        && Integer.parseInt(PPUConstants.freemium_allowed_view_solution_count_freemium) > Integer.parseInt(PPUConstants.freemium_attempted_view_solution_count_freemium)) {
                                    PPUConstants.freemium_attempted_view_solution_count_freemium = String.valueOf(Integer.parseInt(PPUConstants.freemium_attempted_view_solution_count_freemium) + 1);
                                    Intent i = new Intent(mContext, JuvetusQuestionDetailActivity.class);
                                    i.putExtra("question_id", mNewsItem.getQuestionId());
                                    i.putExtra("categoryName", categoryName);
                                    i.putExtra("question_detail_class_id", PPUConstants.JUVETUS_CLASS_ID);
                                    mContext.startActivity(i);
                                } else {
                                    new FreemiumPopUp(mContext, PPUConstants.freemium_attempted_view_solution_count_freemium, PPUConstants.freemium_allowed_view_solution_count_freemium, "dailyLimit");
                                }
                            }
                        }

                    }
                });

                // Made visible on every bind, because the catch below hides the card and views are
                // reused.
                cardView.setVisibility(View.VISIBLE);

                // The global PPUConstants.IS_SHARE_QUESTION_SHOW flag decides the share icon for
                // every row.
                if (PPUConstants.IS_SHARE_QUESTION_SHOW) {
                    imageViewShareQuestion.setVisibility(View.VISIBLE);
                } else {
                    imageViewShareQuestion.setVisibility(View.GONE);
                }
                imageViewShareQuestion.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Looks up the list at click time using the position from bind time.
                        Util.shareQuestion(mContext, mNewsItemList.get(position).getQuestionId(), mNewsItemList.get(position).getSubject_name());
                    }
                });

            } catch (Exception e) {
                // Any exception during binding hides this card instead of leaving a partly filled
                // row.
                e.printStackTrace();
                cardView.setVisibility(View.GONE);
            }
        }

        /**
         * Requests the opposite of the current state: "1" when the item is unbookmarked or null,
         * otherwise "0". This holder, the position and the item are passed so the result can be
         * applied to the same row.
         */
        private void setBookmarksStatus(ImageView ivBookmark, int position, JuvetusQuestion mNewsItem1) {
            if (mNewsItem1.getIsBookmarked() == null || !mNewsItem1.getIsBookmarked().equalsIgnoreCase("1")) {
                new FavouriteTask(mContext, this, mNewsItem1.getQuestionId(), "1", position, mNewsItem1);
                return;
            }
            new FavouriteTask(mContext, this, mNewsItem1.getQuestionId(), "0", position, mNewsItem1);
        }

        public void getLikeStatus(String resultData) {
        }

        public void getDislikeStatus(String resultData) {
        }

        public void getBookmarkStatus(String resultData, String message) {
        }

        public void getuestionDetail(String resultData) {
        }

        /**
         * The new state is decided from the item's current flag, and resultData and message are
         * not read. In the bookmarked category, an unbookmarked row is removed if its position is
         * still in range. For example, removing position 2 of 3 items leaves 2. When the last item
         * goes, itemPos is reported as a string.
         */
        public void getBookmarkStatus(String resultData, String message, int position, JuvetusQuestion mNewsItem) {
            if (mNewsItem.getIsBookmarked() == null || !mNewsItem.getIsBookmarked().equalsIgnoreCase("1")) {
                mNewsItem.setIsBookmarked("1");
                iv_bookmark.setImageResource(R.drawable.ic_bookmark);
                local_loader.setVisibility(View.GONE);
                return;
            }
            local_loader.setVisibility(View.GONE);
            mNewsItem.setIsBookmarked("0");
            iv_bookmark.setImageResource(R.drawable.ic_unfill_bookmarks);
            if (categoryName.equalsIgnoreCase("Bookmarked Questions") && mNewsItemList.size() > position) {
                mNewsItemList.remove(position);
                notifyDataSetChanged();
                if (mNewsItemList.size() <= 0 && successResponseDialog != null) {
                    successResponseDialog.onSuccess(String.valueOf(itemPos));
                }
            }
        }

        public void getVideoQuestion(String resultData) {
        }

        public void getMoreItem(String resultData) {
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView(WebView customWebview, final ShimmerFrameLayout mShimmerViewContainer) {
        customWebview.setWebChromeClient(new WebChromeClient());
        WebSettings webSettings = customWebview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        if (Build.VERSION.SDK_INT >= 19) {
            customWebview.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            customWebview.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        customWebview.requestFocus();
        customWebview.setClickable(true);
        customWebview.setFocusableInTouchMode(true);
        customWebview.setFocusable(true);
        customWebview.setHorizontalScrollBarEnabled(false);
        customWebview.setVerticalScrollBarEnabled(false);
        customWebview.setScrollbarFadingEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        customWebview.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        customWebview.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        customWebview.setWebViewClient(new WebViewClient() {
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(customWebview, url);
                mShimmerViewContainer.setVisibility(View.GONE);
                mShimmerViewContainer.stopShimmerAnimation();
            }

            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            }
        });
    }

    public class EmptyViewHolder extends BaseViewHolder {
        CardView cardView;

        public EmptyViewHolder(View view) {
            super(view);
            this.cardView = (CardView) view.findViewById(R.id.cardView);
        }

        @Override
        protected void clear() {
        }
    }
}

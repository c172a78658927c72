/*
 * Shows the question cards of one category in a RecyclerView, with the category taken from the
 * category list at itemPos. Each card shows a difficulty, a subject and the question text. The
 * text goes into a styled text view when it is plain HTML, and into a math web view when it holds
 * images or MathML. While the list is empty, the adapter reports two rows that only show a shimmer
 * placeholder. Tapping a card opens the question detail screen, or reloads it when the adapter
 * already sits inside that screen. Access is gated by subscription or freemium checks that share a
 * global list of viewed question ids, saved to shared preferences. The bookmark icon starts a
 * favourite task that calls back into the row's view holder, which flips the flag and, in the
 * bookmarked category, drops the row.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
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
import com.Mivinex.neetaiimspreparation.jeejuvetus.DashboardJuventusDashboard;
import com.Mivinex.neetaiimspreparation.jeejuvetus.Interface.GetYourChoice;
import com.Mivinex.neetaiimspreparation.jeejuvetus.activity.JuvetusQuestionDetailActivity;
import com.Mivinex.neetaiimspreparation.jeejuvetus.customview.TextViewWithImages;
import com.Mivinex.neetaiimspreparation.jeejuvetus.freemium.FreemiumPopUp;
import com.Mivinex.neetaiimspreparation.jeejuvetus.model.Category;
import com.Mivinex.neetaiimspreparation.jeejuvetus.model.JuvetusQuestion;
import com.Mivinex.neetaiimspreparation.jeejuvetus.script.ConvertHtmlScript;
import com.Mivinex.neetaiimspreparation.jeejuvetus.task.FavouriteTask;
import com.Mivinex.neetaiimspreparation.jeejuvetus.utils.BaseViewHolder;
import com.Mivinex.neetaiimspreparation.jeejuvetus.utils.Freemium_Model;
import com.Mivinex.neetaiimspreparation.jeejuvetus.utils.ScreenUtils;
import com.Mivinex.neetaiimspreparation.testReportAdaptive.core.MvpUtils;
import com.Mivinex.neetaiimspreparation.utility.ApplicationAccessRules;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;
import com.Mivinex.neetaiimspreparation.utility.Util;
import com.facebook.FacebookSdk;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import katex.hourglass.in.mathlib.MathView;

public class  PaginationAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    int VIEW_TYPE_NORMAL = 1;
    private static final int VIEW_TYPE_LOADING = 0;
    /**
     * When true, onBind shows the li_loader strip on the last row only. Every call to add() resets
     * it to false, so appending items hides the strip.
     */
    private boolean isLoaderVisible = false;
    private List<JuvetusQuestion> mNewsItemList = new ArrayList<>();
    private Context mContext;
    private String categoryName = "";
    private String categoryId;
    private List<Category> categArrayList;
    private JuvetusCategoryAdapter juvetusCategoryAdapter;
    private Callback mCallback;
    /**
     * Index of this adapter's category in categArrayList. It is also sent as the "item_pos" extra
     * when the detail screen opens, and reported to the category adapter when the bookmarked list
     * runs empty.
     */
    private final int itemPos;

    /**
     * The questions are copied into the adapter's own list, so later add and remove calls do not
     * change the caller's list. Id and name come from categArrayList.get(itemPos), so itemPos must
     * be a valid index or construction throws. The typeface is loaded only when context is
     * non-null; otherwise face stays null.
     */
    public PaginationAdapter(Context context, List<JuvetusQuestion> updatedCategoryList, boolean isLoaderVisible, List<Category> categArrayList, JuvetusCategoryAdapter juvetusCategoryAdapter, int itemPos) {
        this.categArrayList = categArrayList;
        this.categoryId = categArrayList.get(itemPos).getCategoryId();
        this.mNewsItemList.clear();
        this.mNewsItemList.addAll(updatedCategoryList);
        this.mContext = context;
        this.juvetusCategoryAdapter = juvetusCategoryAdapter;
        this.isLoaderVisible = isLoaderVisible;
        this.categoryName = categArrayList.get(itemPos).getCategoryName();
        this.itemPos = itemPos;
        if (context != null) {
            face = Typeface.createFromAsset(context.getAssets(), "font/OpenSans-Semibold.ttf");
            notifyDataSetChanged();
        }
    }

    /**
     * Replaces the context, loader flag and category but keeps the current questions, then redraws
     * every row. Analytics events and detail intents made after this call use the new category id
     * and name.
     */
    public void setRefreshData(Context m_Ctx, boolean isLoaderVisible, String categoryId, String categoryName) {
        this.mContext = m_Ctx;
        this.isLoaderVisible = isLoaderVisible;
        this.categoryName = categoryName;
        this.categoryId = categoryId;
        notifyDataSetChanged();
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Every row inflates the same layout into a ViewHolder; the view type argument is not
        // consulted.
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.question_categorize_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // The holder reads the adapter's list and flags directly, so binding needs only the
        // position.
        holder.onBind(position);
    }

    @Override
    public int getItemCount() {
        // The count is never zero: with a null or empty list it is 2, so two placeholder rows
        // show; with five questions it is 5.
        if (MvpUtils.doesCollectionContainData(mNewsItemList)) {
            return mNewsItemList.size();
        }
        else {
            // two shimmer placeholder rows while nothing is loaded
            return 2;
        }
    }

    /**
     * Each call notifies a full data-set change, so addAll over n items triggers n full redraws.
     */
    public void add(JuvetusQuestion dummyItem) {
        isLoaderVisible = false;
        mNewsItemList.add(dummyItem);
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's live list, not a copy. Changes made through it reach the rows only
     * after some later notify call.
     */
    public List<JuvetusQuestion> add2() {
        return mNewsItemList;
    }

    public void addLoading() {
    }

    /**
     * Signals an insertion at the last current index, so the RecyclerView binds that row again,
     * for example to update the loader strip.
     */
    public void stopLoader() {
        notifyItemInserted(mNewsItemList.size() - 1);
    }

    public void removeLoading() {
    }

    /**
     * Same per-item path as addAll: each element goes through add(), which clears the loader flag.
     */
    public void addAll2(List<JuvetusQuestion> dummyItems) {
        for (JuvetusQuestion responseItem : dummyItems) {
            add(responseItem);
        }
    }

    public void addAll(List<JuvetusQuestion> dummyItems) {
        for (JuvetusQuestion responseItem : dummyItems) {
            add(responseItem);
        }
    }

    /**
     * indexOf matches with equals, so the first equal question is removed. An item that is not in
     * the list leaves everything unchanged.
     */
    private void remove(JuvetusQuestion dummyItem) {
        int position = mNewsItemList.indexOf(dummyItem);
        if (position > -1) {
            mNewsItemList.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void clear() {
        while (getItemCount() > 0) {
            remove(getItem(0));
        }
    }

    /**
     * Shared semibold font set on each holder's text view. It is loaded in the constructor only
     * when a context is given.
     */
    Typeface face;

    JuvetusQuestion getItem(int position) {
        return mNewsItemList.get(position);
    }

    private void initWebView(WebView questionWebView, ShimmerFrameLayout mShimmerViewContainer) {
        questionWebView.setWebChromeClient(new WebChromeClient());

        WebSettings websettings = questionWebView.getSettings();
        websettings.setJavaScriptEnabled(true);
        websettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        if (Build.VERSION.SDK_INT >= 19) {
            questionWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            questionWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        questionWebView.requestFocus();
        questionWebView.setClickable(true);
        questionWebView.setFocusableInTouchMode(true);
        questionWebView.setFocusable(true);
        questionWebView.setHorizontalScrollBarEnabled(false);
        questionWebView.setVerticalScrollBarEnabled(false);
        questionWebView.setScrollbarFadingEnabled(true);
        websettings.setLoadWithOverviewMode(true);
        websettings.setUseWideViewPort(true);
        websettings.setBuiltInZoomControls(true);
        websettings.setDisplayZoomControls(false);
        questionWebView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        questionWebView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);

        questionWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(questionWebView, url);
                mShimmerViewContainer.setVisibility(View.GONE);
                mShimmerViewContainer.stopShimmerAnimation();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            }
        });
    }

    /**
     * Implements GetYourChoice so that FavouriteTask can report a bookmark result straight to the
     * row that asked for it. Only the overload carrying position and item acts on the result.
     */
    public class ViewHolder extends BaseViewHolder implements GetYourChoice {
        LinearLayout li_loader;
        CardView cardView;
        TextView tv_ques_level;
        ImageView iv_question, iv_bookmark, imageViewShareQuestion;
        TextView tv_sub;
        TextViewWithImages newTitle;
        MathView newTitle2;
        LinearLayout layout_subject;
        ProgressBar local_loader;
        /**
         * Question text prepared by the latest onBind. The UI-thread runnable reads it when it
         * runs, not when it was posted.
         */
        String question = "";
        LinearLayout linearLayoutShare;
        FrameLayout frameClick;
        private ShimmerFrameLayout mShimmerViewContainer;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_ques_level = (TextView) itemView.findViewById(R.id.tv_ques_level);
            tv_sub = (TextView) itemView.findViewById(R.id.tv_sub);
            newTitle = (TextViewWithImages) itemView.findViewById(R.id.wvQuestion);
            newTitle2 = (MathView) itemView.findViewById(R.id.wvQuestion2);
            newTitle2.setLongClickable(true);
            linearLayoutShare = (LinearLayout) itemView.findViewById(R.id.linearLayoutShare);
            newTitle.setTypeface(face);
            iv_bookmark = (ImageView) itemView.findViewById(R.id.iv_bookmark);
            imageViewShareQuestion = (ImageView) itemView.findViewById(R.id.imageViewShareQuestion);
            iv_question = (ImageView) itemView.findViewById(R.id.iv_question);
            frameClick = (FrameLayout) itemView.findViewById(R.id.frameClick);
            cardView = (CardView) itemView.findViewById(R.id.cardView);
            layout_subject = (LinearLayout) itemView.findViewById(R.id.layout_subject);
            li_loader = (LinearLayout) itemView.findViewById(R.id.li_loader);
            local_loader = (ProgressBar) itemView.findViewById(R.id.local_loader);
            mShimmerViewContainer = itemView.findViewById(R.id.shimmer_view_container);
            // Rows start shimmering as soon as they are built, so placeholder rows animate before
            // any data arrives. Any failure while starting the animation is ignored.
            try {
                mShimmerViewContainer.startShimmerAnimation();
            } catch (Exception e) {

            }
        }

        @Override
        public void onBind(int position) {
            super.onBind(position);
            StaticUtilCommon.printLog("Em:::::::::", position + "::::::::" + isLoaderVisible);
            try {
                // Placeholder path for an empty list: only the shimmer is shown and started. The
                // card contents and listeners are left as they are.
                if (MvpUtils.isCollectionNullOrEmpty(mNewsItemList)) {
                    mShimmerViewContainer.setVisibility(View.VISIBLE);
                    mShimmerViewContainer.startShimmerAnimation();
                }
                else {
                    // Example: with the loader flag on and 10 questions, only position 9 shows
                    // li_loader. With the flag off, every row hides it.
                    if (isLoaderVisible) {
                        if (mNewsItemList.size() - 1 == position)
                            li_loader.setVisibility(View.VISIBLE);
                        else
                            li_loader.setVisibility(View.GONE);
                    } else
                        li_loader.setVisibility(View.GONE);

                    JuvetusQuestion mNewsItem = mNewsItemList.get(position);
                    // Only the first three characters are cut off. For "<p>x</p>" the result is
                    // "x</p>", and the closing tag is kept for the HTML parser.
                    if (mNewsItem.getQuestion().startsWith("<p>"))
                        question = mNewsItem.getQuestion().substring(3);
                    else
                        question = mNewsItem.getQuestion();
                    // Concatenating with an empty string turns the value into text, so a null
                    // difficulty or subject shows as "null".
                    tv_ques_level.setText("" + mNewsItem.getQuestion_difficulty());

                    tv_sub.setText("" + mNewsItem.getSubject_name());
                    // The thread only hands the work back to the UI thread right away. mContext is
                    // cast to Activity, so the adapter must be built with an Activity.
                    new Thread(new Runnable() {
                        public void run() {
                            ((Activity) mContext).runOnUiThread(new Runnable() {
                                public void run() {
                                    // After a 100 ms delay this row's shimmer stops, the
                                    // dashboard's static shimmer is hidden and its main view is
                                    // shown. Those static views on DashboardJuventusDashboard must
                                    // already exist.
                                    new Handler(Looper.getMainLooper()).postDelayed(
                                            new Runnable() {
                                                public void run() {
                                                    mShimmerViewContainer.setVisibility(View.GONE);
                                                    mShimmerViewContainer.stopShimmerAnimation();
                                                    DashboardJuventusDashboard.mShimmerViewContainer.setVisibility(View.GONE);
                                                    DashboardJuventusDashboard.rel_mainView.setVisibility(View.VISIBLE);

                                                }
                                            },
                                            100);
                                    layout_subject.setVisibility(View.VISIBLE);
                                    iv_question.setVisibility(View.GONE);
                                    // The plain text view is used unless the text has an img src
                                    // with a .png or .jpg, or contains "MathML". Example: "<img
                                    // src=a.png>" goes to the math view, while "<img src=a.gif>"
                                    // stays in the text view.
                                    if ((!question.contains("img src=") || (!question.contains(".png") && !question.contains(".jpg"))) && !question.contains("MathML")) {
                                        newTitle.setVisibility(View.VISIBLE);
                                        newTitle2.setVisibility(View.GONE);
                                        newTitle.setText(Html.fromHtml(question));
                                    } else {
                                        newTitle2.setVisibility(View.VISIBLE);
                                        newTitle.setVisibility(View.GONE);
                                        // The server URL is the base, so relative image paths in
                                        // the converted HTML resolve against it.
                                        newTitle2.loadDataWithBaseURL(PPUConstants.ServerUrl, ConvertHtmlScript.getQuestion(question), "text/html", "UTF-8", "");
                                        newTitle2.setTextSize(10);
                                        newTitle2.setTextColor(ContextCompat.getColor(FacebookSdk.getApplicationContext(), android.R.color.white));
                                    }
                                }
                            });

                        }
                    }).start();

                    // The flag counts as bookmarked only when it equals "1", ignoring case. A null
                    // or any other value shows the unfilled icon.
                    if (mNewsItem.getIsBookmarked() != null && mNewsItem.getIsBookmarked().equalsIgnoreCase("1"))
                        iv_bookmark.setImageResource(R.drawable.ic_bookmark);
                    else
                        iv_bookmark.setImageResource(R.drawable.ic_unfill_bookmarks);

                    if (PPUConstants.IS_SHARE_QUESTION_SHOW) {
                        imageViewShareQuestion.setVisibility(View.VISIBLE);
                    } else {
                        imageViewShareQuestion.setVisibility(View.GONE);
                    }

                    // The question id and subject are looked up by the position captured at bind
                    // time.
                    imageViewShareQuestion.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Util.shareQuestion(mContext, mNewsItemList.get(position).getQuestionId(), mNewsItemList.get(position).getSubject_name());

                        }
                    });

                    iv_bookmark.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The progress bar replaces the icon until FavouriteTask calls
                            // getBookmarkStatus, which shows the icon again.
                            local_loader.setVisibility(View.VISIBLE);
                            iv_bookmark.setVisibility(View.GONE);
                            setBookmarksStatus(iv_bookmark, position, mNewsItem);
                        }
                    });

                    frameClick.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The analytics event is sent before any access check, so it is logged
                            // even when the limit popup is shown.
                            hitFirebaseEvent();

                            // Inside the detail activity, a tap reloads that screen in place with
                            // the tapped adapter position instead of starting a new activity.
                            if (mContext instanceof JuvetusQuestionDetailActivity) {
                                // Subscribed or freemium users pass straight through, with no
                                // per-question limit.
                                if(new ApplicationAccessRules().checkPackSubscribed(mContext) ||
                                        new ApplicationAccessRules().checkIsFreemiumUser(mContext)) {
                                    ((JuvetusQuestionDetailActivity) mContext).reloadData(mNewsItem.getQuestionId(), getAdapterPosition());
                                }
                                else {
                                    // Limited users may reopen any id already in the global list.
                                    // A new id is accepted only while the list is shorter than the
                                    // allowed count. Example: allowed "3" and two other ids
                                    // stored, so the new id is added and opened; the next new id
                                    // finds 3 < 3 false and gets the popup.
                                    if (PPUConstants.arr_freemium != null && PPUConstants.arr_freemium.size() > 0) {
                                        boolean isPresent = false;
                                        for (int i = 0; i < PPUConstants.arr_freemium.size(); i++) {
                                            // The id comparison ignores case, and the scan stops
                                            // at the first match.
                                            if (mNewsItem.getQuestionId().equalsIgnoreCase(PPUConstants.arr_freemium.get(i).getContent_id())) {
                                                isPresent = true;
                                                break;
                                            }
                                        }

                                        // Opening a new question records it in the list and in
                                        // preferences and raises the attempted counter. The limit
                                        // itself is checked against the list size, not against
                                        // that counter.
                                        if (isPresent) {
                                            ((JuvetusQuestionDetailActivity) mContext).reloadData(mNewsItem.getQuestionId(), getAdapterPosition());
                                        } else if (ScreenUtils.checkStringNullSafety(PPUConstants.freemium_allowed_view_solution_count_freemium) && ScreenUtils.checkStringNullSafety(PPUConstants.freemium_attempted_view_solution_count_freemium)
                                                && PPUConstants.arr_freemium.size() < Integer.parseInt(PPUConstants.freemium_allowed_view_solution_count_freemium)) {
                                            addInFreemium(mNewsItem.getQuestionId(), mContext);
                                            PPUConstants.freemium_attempted_view_solution_count_freemium = String.valueOf(Integer.parseInt(PPUConstants.freemium_attempted_view_solution_count_freemium) + 1);
                                            ((JuvetusQuestionDetailActivity) mContext).reloadData(mNewsItem.getQuestionId(), getAdapterPosition());
                                        } else {
                                            // The allowed count is passed as both popup arguments,
                                            // together with the "dailyLimit" type.
                                            new FreemiumPopUp(mContext, PPUConstants.freemium_allowed_view_solution_count_freemium,
                                                    PPUConstants.freemium_allowed_view_solution_count_freemium, "dailyLimit");
                                        }
                                    } else {
                                        // An empty list means nothing has been viewed yet. The
                                        // question is recorded, the counter is raised, and the
                                        // question opens without any comparison to the allowed
                                        // count.
                                        addInFreemium(mNewsItem.getQuestionId(), mContext);
                                        PPUConstants.freemium_attempted_view_solution_count_freemium = String.valueOf(Integer.parseInt(PPUConstants.freemium_attempted_view_solution_count_freemium) + 1);
                                        ((JuvetusQuestionDetailActivity) mContext).reloadData(mNewsItem.getQuestionId(), getAdapterPosition());
                                    }
                                }
                            } else {
                                // Outside the detail screen, the activity is opened with the
                                // question id, subject, category name, class id and item position
                                // as extras.
                                if (new ApplicationAccessRules().checkPackSubscribed(mContext) ||
                                        new ApplicationAccessRules().checkIsFreemiumUser(mContext)) {
                                    Intent intent = new Intent(mContext, JuvetusQuestionDetailActivity.class);
                                    intent.putExtra("question_id", mNewsItem.getQuestionId());
                                    intent.putExtra("subject_name", mNewsItem.getSubject_name());
                                    intent.putExtra("categoryName", categoryName);
                                    intent.putExtra("question_detail_class_id", PPUConstants.JUVETUS_CLASS_ID);
                                    intent.putExtra("item_pos", itemPos);
                                    mContext.startActivity(intent);
                                }
                                else {
                                    // Same freemium gating as the in-place branch above, but each
                                    // allowed path starts the detail activity instead.
                                    if (PPUConstants.arr_freemium != null && PPUConstants.arr_freemium.size() > 0) {
                                        boolean isPresent = false;
                                        for (int i = 0; i < PPUConstants.arr_freemium.size(); i++) {
                                            if (mNewsItem.getQuestionId().equalsIgnoreCase(PPUConstants.arr_freemium.get(i).getContent_id())) {
                                                isPresent = true;
                                                break;
                                            }
                                        }

                                        if (isPresent) {
                                            Intent intent = new Intent(mContext, JuvetusQuestionDetailActivity.class);
                                            intent.putExtra("question_id", mNewsItem.getQuestionId());
                                            intent.putExtra("categoryName", categoryName);
                                            intent.putExtra("question_detail_class_id", PPUConstants.JUVETUS_CLASS_ID);
                                            intent.putExtra("subject_name", mNewsItem.getSubject_name());

                                            intent.putExtra("item_pos", itemPos);
                                            mContext.startActivity(intent);

                                        } else {
                                            if (ScreenUtils.checkStringNullSafety(PPUConstants.freemium_allowed_view_solution_count_freemium) && ScreenUtils.checkStringNullSafety(PPUConstants.freemium_attempted_view_solution_count_freemium)
                                                    && PPUConstants.arr_freemium.size() < Integer.parseInt(PPUConstants.freemium_allowed_view_solution_count_freemium)) {
                                                addInFreemium(mNewsItem.getQuestionId(), mContext);
                                                PPUConstants.freemium_attempted_view_solution_count_freemium = String.valueOf(Integer.parseInt(PPUConstants.freemium_attempted_view_solution_count_freemium) + 1);
                                                Intent intent = new Intent(mContext, JuvetusQuestionDetailActivity.class);
                                                intent.putExtra("question_id", mNewsItem.getQuestionId());
                                                intent.putExtra("subject_name", mNewsItem.getSubject_name());
                                                intent.putExtra("categoryName", categoryName);
                                                intent.putExtra("question_detail_class_id", PPUConstants.JUVETUS_CLASS_ID);
                                                intent.putExtra("item_pos", itemPos);
                                                mContext.startActivity(intent);

                                            } else {
                                                new FreemiumPopUp(mContext, PPUConstants.freemium_allowed_view_solution_count_freemium,
                                                        PPUConstants.freemium_allowed_view_solution_count_freemium, "dailyLimit");
                                            }
                                        }
                                    } else {
                                        addInFreemium(mNewsItem.getQuestionId(), mContext);
                                        PPUConstants.freemium_attempted_view_solution_count_freemium = String.valueOf(Integer.parseInt(PPUConstants.freemium_attempted_view_solution_count_freemium) + 1);
                                        Intent intent = new Intent(mContext, JuvetusQuestionDetailActivity.class);
                                        intent.putExtra("question_id", mNewsItem.getQuestionId());
                                        intent.putExtra("subject_name", mNewsItem.getSubject_name());
                                        intent.putExtra("categoryName", categoryName);
                                        intent.putExtra("question_detail_class_id", PPUConstants.JUVETUS_CLASS_ID);
                                        intent.putExtra("item_pos", itemPos);
                                        mContext.startActivity(intent);

                                    }
                                }
                            }
                        }
                    });
                    // The card becomes visible only when the whole bind succeeds. Any exception
                    // thrown in this block lands in the catch, which hides the card.
                    cardView.setVisibility(View.VISIBLE);

                }
            } catch (Exception e) {
                e.printStackTrace();
                cardView.setVisibility(View.GONE);

            }
        }

        /**
         * Sends the opposite of the current flag: "1" becomes a request for "0", anything else a
         * request for "1". This holder, the position and the item go along so the result can be
         * applied to this row.
         */
        private void setBookmarksStatus(ImageView ivBookmark, int position, JuvetusQuestion mNewsItem) {

            if (mNewsItem.getIsBookmarked() != null && mNewsItem.getIsBookmarked().equalsIgnoreCase("1")) {
                new FavouriteTask(mContext, this, mNewsItem.getQuestionId(), "0", position, mNewsItem);
            } else {
                new FavouriteTask(mContext, this, mNewsItem.getQuestionId(), "1", position, mNewsItem);
            }
        }


        @Override
        protected void clear() {
        }

        @Override
        public void getVideoQuestion(String response) {

        }

        @Override
        public void getLikeStatus(String jsonObject) {

        }

        @Override
        public void getDislikeStatus(String jsonObject) {

        }

        @Override
        public void getMoreItem(String response) {

        }

        @Override
        public void getuestionDetail(String response) {

        }

        @Override
        public void getBookmarkStatus(String data, String viewId) {

        }

        /**
         * The outcome is chosen from the item's flag before the change; the response data is not
         * read. Example: an item flagged "1" becomes "0" and gets the unfilled icon. In the
         * "Bookmarked Questions" category, that row is then taken out of the list.
         */
        @Override
        public void getBookmarkStatus(String data, String viewId, int position, JuvetusQuestion mNewsItem) {
            if (mNewsItem.getIsBookmarked() != null && mNewsItem.getIsBookmarked().equalsIgnoreCase("1")) {
                iv_bookmark.setVisibility(View.VISIBLE);
                local_loader.setVisibility(View.GONE);
                mNewsItem.setIsBookmarked("0");
                iv_bookmark.setImageResource(R.drawable.ic_unfill_bookmarks);
                if (categoryName.equalsIgnoreCase("Bookmarked Questions")) {
                    // Removal needs the position to still be inside the list. After removal the
                    // whole list redraws, so the remaining rows rebind with new positions.
                    if (mNewsItemList.size() > position) {
                        mNewsItemList.remove(position);
                        notifyDataSetChanged();
                        // When the last bookmarked question is removed, the category adapter
                        // receives this category's index as a string, for example "2" for itemPos
                        // 2.
                        if(mNewsItemList.size() <= 0) {
                            if(juvetusCategoryAdapter != null){
                                juvetusCategoryAdapter.onSuccess(String.valueOf(itemPos));
                            }
                        }
                    }
                }
            } else {
                iv_bookmark.setVisibility(View.VISIBLE);
                mNewsItem.setIsBookmarked("1");
                iv_bookmark.setImageResource(R.drawable.ic_bookmark);
                local_loader.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Only redraws all rows. The loader flag is not changed, so li_loader hides only if
     * isLoaderVisible is already false.
     */
    public void setHideLoaderCard() {
        notifyDataSetChanged();
    }

    public class EmptyViewHolder extends BaseViewHolder {

        CardView cardView;

        public EmptyViewHolder(View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.cardView);
        }

        @Override
        protected void clear() {

        }
    }

    /**
     * Records the question id with today's date, formatted as day, short month and year in the
     * default locale. It appends the record to the global list, then writes the whole list as JSON
     * under "arr_freemium" in the "shared preferences" file. apply() saves asynchronously, while
     * the in-memory list is updated at once.
     */
    private void addInFreemium(String question_id, Context mContext) {
        Date currentTime = Calendar.getInstance().getTime();
        System.out.println("Current time => " + currentTime);
        SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault());
        String formattedDate = df.format(currentTime);

        Freemium_Model freemium_model = new Freemium_Model();
        freemium_model.setDate(formattedDate);
        freemium_model.setContent_id(question_id);
        PPUConstants.arr_freemium.add(freemium_model);

        SharedPreferences.Editor editor = mContext.getSharedPreferences("shared preferences", Context.MODE_PRIVATE).edit();
        Gson gson = new Gson();
        String jsonFav = gson.toJson(PPUConstants.arr_freemium);
        editor.putString("arr_freemium", jsonFav);
        editor.apply();
    }

    /**
     * Retry hook that the host registers through setCallback.
     */
    public interface Callback {
        void onRepoEmptyViewRetryClick();
    }

    /**
     * Maps the category id to an analytics event name and event id. Ids 48, 49 and 50 share the
     * practice event. Any other id sends empty name and id strings.
     */
    private void hitFirebaseEvent() {
        String firebaseEventName = "";
        String firebaseEventId = "";

        switch (categoryId) {
            case "44":
                firebaseEventName = "beginner_level_section";
                firebaseEventId = "2uqbgr";
                break;

            case "45":
                firebaseEventName = "intermediate_level_section";
                firebaseEventId = "5s856y";
                break;

            case "46":
                firebaseEventName = "advanced_level_section";
                firebaseEventId = "pllswg";
                break;

            case "43":
                firebaseEventName = "high_weightage_section";
                firebaseEventId = "mw838x";
                break;

            case "42":
                firebaseEventName = "high_value_section";
                firebaseEventId = "u1q8ti";
                break;

            case "39":
                firebaseEventName = "recently_viewed_section";
                firebaseEventId = "wa4o5n";
                break;

            case "40":
                firebaseEventName = "recommended_section";
                firebaseEventId = "axnddg";
                break;

            case "41":
                firebaseEventName = "trending_section";
                firebaseEventId = "4rlilu";
                break;

            case "48":
            case "49":
            case "50":
                firebaseEventName = "practice_section";
                firebaseEventId = "ce5a41";
                break;

        }

        // The event is sent with the fixed type "view_question" and this adapter's class name as
        // its source.
        StaticUtilCommon.setFireBaseEvents(firebaseEventName, "view_question", PaginationAdapter.class.getName(), firebaseEventId);
    }
}

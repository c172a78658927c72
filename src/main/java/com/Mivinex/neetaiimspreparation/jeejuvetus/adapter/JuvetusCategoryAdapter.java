/*
 * Binds a vertical list of question categories, each row showing a title, subtitle, thumbnail and
 * its own horizontal list of questions fetched five at a time. Binding a row builds a
 * PaginationAdapter for it, sets it on the inner list from the UI thread, and fires the first
 * fetch through apiCall; scrolling that inner list to its end fetches the next window. Fetch
 * results return through the four-argument onSuccess, which parses questions and appends them via
 * preparedListItem or turns off the loading state. The start-practice button starts a test through
 * GetTestData, subject to subscription or freemium limits, and scroll depth and section taps are
 * logged as analytics events.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.doubtsession.interfaces.SuccessResponseDialog;
import com.Mivinex.neetaiimspreparation.jeejuvetus.DashboardJuventusDashboard;
import com.Mivinex.neetaiimspreparation.jeejuvetus.Interface.MoreItemDashboard;
import com.Mivinex.neetaiimspreparation.jeejuvetus.freemium.FreemiumPopUp;
import com.Mivinex.neetaiimspreparation.jeejuvetus.model.Category;
import com.Mivinex.neetaiimspreparation.jeejuvetus.model.JuvetusQuestion;
import com.Mivinex.neetaiimspreparation.jeejuvetus.task.GetCategWiseQueTask;
import com.Mivinex.neetaiimspreparation.jeejuvetus.utils.EqualSpacingItemDecoration;
import com.Mivinex.neetaiimspreparation.jeejuvetus.utils.HorizontalSwipeRefreshLayout;
import com.Mivinex.neetaiimspreparation.jeejuvetus.utils.ScreenUtils;
import com.Mivinex.neetaiimspreparation.testReportAdaptive.core.MvpUtils;
import com.Mivinex.neetaiimspreparation.utility.ApplicationAccessRules;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;
import com.squareup.picasso.Picasso;
import com.torvirix.interfaces.PaperModuleType;
import com.torvirix.interfaces.TestEngineMode;
import com.torvirix.tasks.GetTestData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also serves as the callback for the per-row question task and the shared success-dialog
 * interface, so fetched data comes back into this adapter rather than into each row's
 * PaginationAdapter.
 */
public class JuvetusCategoryAdapter extends RecyclerView.Adapter<JuvetusCategoryAdapter.MyViewHolder> implements MoreItemDashboard, SuccessResponseDialog {

    private Context context;
    private List<Category> categArrayList;
    /**
     * Replaced on every bind, so it only ever refers to the inner list of the most recently bound
     * row; each row's scroll listener keeps the manager created in its own bind.
     */
    private LinearLayoutManager mLayoutManager;
    public static final int PAGE_START = 1;

    /**
     * Paging state counts load-mores across all rows together, not per category; preparedListItem
     * compares currentPage with totalPage to decide whether to add a loading footer.
     */
    int itemCount = 0;
    private int currentPage = PAGE_START;
    private boolean isLastPage = false;
    private int totalPage = 3;
    private boolean isLoading = false;

    /**
     * Each flag goes from 0 to 1 the first time its scroll depth is logged, so every depth event
     * is sent at most once per adapter instance.
     */
    private int scrollEvent25;
    private int scrollEvent50;
    private int scrollEvent75;
    private int scrollEvent100;
    RecyclerView rvCategorization;

    /**
     * The list is held by reference, and updateReceiptsList clears and refills that same list.
     */
    public JuvetusCategoryAdapter(Context context, List<Category> categArrayList) {
        this.context = context;
        this.categArrayList = categArrayList;
    }

    /**
     * Chooses how much of the list to redraw from the global return flags: coming back from
     * bookmarks redraws row 0 and the stored bookmark row, coming back from a detail screen
     * redraws only row 0, and anything else redraws everything. Both flag paths reset the flags
     * and put the bookmark position back to the -99999 sentinel, so the next update takes the
     * full-refresh path unless a flag is set again.
     */
    public void updateReceiptsList(List<Category> newlist) {
        if (PPUConstants.isFromBookmarks || PPUConstants.isFromDetail) {
            if (PPUConstants.isFromBookmarks) {
                categArrayList.clear();
                categArrayList.addAll(newlist);
                notifyItemChanged(0);
                notifyItemChanged(PPUConstants.QUESTION_BOOKMARKS_POSITION);
                PPUConstants.isFromBookmarks = false;
                PPUConstants.isFromDetail = false;
                PPUConstants.QUESTION_BOOKMARKS_POSITION = -99999;
            } else {
                categArrayList.clear();
                categArrayList.addAll(newlist);
                notifyItemChanged(0);
                PPUConstants.isFromBookmarks = false;
                PPUConstants.isFromDetail = false;
                PPUConstants.QUESTION_BOOKMARKS_POSITION = -99999;
            }
        } else {
            this.categArrayList.clear();
            this.categArrayList.addAll(newlist);
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        // Runs before the row is filled, so scroll-depth logging depends only on the position
        // being bound, not on whether the category is null.
        hitFirebaseEvent(position);
        // The holder is never recycled, so the inner list, its adapter and its scroll listener
        // stay with the row they were bound for.
        holder.setIsRecyclable(false);
        Category category = categArrayList.get(position);

        if (category != null) {
            // Resets the paging window to items 0 to 5 on every bind, so a rebound row starts
            // fetching from the beginning again.
            categArrayList.get(position).setStartIndex(0);
            categArrayList.get(position).setEndIndex(5);
            holder.tvTitle.setText("" + category.getCategoryName());
            holder.tvTitle.setSelected(true);
            holder.tvSubtitle.setText("" + category.getCategorySubtitle());


            //test is available or not. 0=not available 1= available
            if (category.getIs_practice_test_available().equalsIgnoreCase("1")) {
                holder.li_is_practice_available.setVisibility(View.VISIBLE);
            }

            // Puts the device screen-size folder into the thumbnail path: for example
            // "a/evaluation_cat_thumbs/x.png" splits into "a/" and "/x.png", and with SCREEN_SIZE
            // "hdpi" becomes "a/evaluation_cat_thumbs/hdpi/x.png". When SCREEN_SIZE contains
            // "unknown", the URL is left empty.
            String finlaUrl = "";
            String[] strings = category.getCategory_thumb().split("evaluation_cat_thumbs");
            if (!PPUConstants.SCREEN_SIZE.contains("unknown")) {
                finlaUrl = strings[0] + "evaluation_cat_thumbs/" + PPUConstants.SCREEN_SIZE + strings[1];
            }
            Log.d("finlaUrl", finlaUrl);

            if (category.getCategory_thumb() != null) {
                // The default category icon is shown while loading and when the load fails.
                Picasso.with(context).load(finlaUrl)
                        .placeholder(R.drawable.ic_cat_default)
                        .error(R.drawable.ic_cat_default)
                        .into(holder.img_catg_icon);
            }

            holder.tvTitle.setVisibility(View.VISIBLE);
            holder.tvSubtitle.setVisibility(View.VISIBLE);
            holder.rvQuestion.setVisibility(View.VISIBLE);
            ArrayList<JuvetusQuestion> questions = new ArrayList<>();
            mLayoutManager = new LinearLayoutManager(context);
            mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            holder.rvQuestion.setLayoutManager(mLayoutManager);
            // A new, empty pagination adapter for each bind; it gets this adapter and the row
            // position so it can reach the category list and call back here.
            PaginationAdapter mPaginationAdapter = new PaginationAdapter(context, questions, false, categArrayList, this, position);

            // The background thread only posts to the UI thread, and the context is cast to
            // Activity for that, so this adapter must be built with an Activity context.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    if (context != null)
                        ((Activity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                holder.rvQuestion.addItemDecoration(new EqualSpacingItemDecoration(0, 0));
                                holder.rvQuestion.setAdapter(mPaginationAdapter);
                                ViewCompat.setNestedScrollingEnabled(holder.rvQuestion, false);

                                // The first fetch runs only if the holder is still laid out at the
                                // position it was bound for, so a row that moved before the post
                                // ran does not load another category's questions.
                                if (holder.getLayoutPosition() == position) {
                                    apiCall(categArrayList.get(position).getCategoryName(), position, 0, 5, mPaginationAdapter, holder.rvQuestion);
                                }
                            }
                        });
                }
            }).start();

            // Each load-more moves this row's window along by five after the previous end: from 0
            // to 5 it goes to 6 to 10, then 11 to 15. The window is saved on the Category so later
            // load-mores continue from it.
            holder.rvQuestion.addOnScrollListener(new EndlessRecyclerViewScrollListener(mLayoutManager) {
                @Override
                public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                    // Puts the row's pagination adapter into its refreshing state on the UI thread
                    // while the next window is requested.
                    holder.rvQuestion.post(new Runnable() {
                        @Override
                        public void run() {
                            mPaginationAdapter.setRefreshData(context, true, categArrayList.get(position).getCategoryId(), categArrayList.get(position).getCategoryName());
                            mPaginationAdapter.notifyDataSetChanged();
                            holder.rvQuestion.setNestedScrollingEnabled(false);
                        }
                    });
                    isLoading = true;
                    currentPage++;

                    int startIndex = categArrayList.get(position).getStartIndex();
                    int endIndex = categArrayList.get(position).getEndIndex();
                    startIndex = endIndex + 1;
                    endIndex = endIndex + 5;

                    categArrayList.get(position).setStartIndex(startIndex);
                    categArrayList.get(position).setEndIndex(endIndex);
                    apiCall(categArrayList.get(position).getCategoryName(), position, startIndex, endIndex, mPaginationAdapter, holder.rvQuestion);
                }
            });

            // Logs the section tap first, then opens the test at once for subscribed users.
            // Freemium users get in only while allowed is greater than attempted: allowed "3" and
            // attempted "2" starts the test, while "3" and "3" or a missing count shows the limit
            // pop-up. Other users see the pop-up in its other form.
            holder.tvStartPractice.setOnClickListener(view -> {
                hitFirebaseEvent(categArrayList.get(position).getCategoryId());
                if (new ApplicationAccessRules().checkPackSubscribed(context)) {
                    startTest(categArrayList.get(position).getCategoryId());
                } else {
                    if (new ApplicationAccessRules().checkIsFreemiumUser(context)) {
                        if (ScreenUtils.checkStringNullSafety(PPUConstants.freemium_allowed_practice_tests) && ScreenUtils.checkStringNullSafety(PPUConstants.freemium_attempted_practice_tests)) {
                            if (Integer.parseInt(PPUConstants.freemium_allowed_practice_tests) > Integer.parseInt(PPUConstants.freemium_attempted_practice_tests)) {
                                startTest(categArrayList.get(position).getCategoryId());
                            } else
                                new FreemiumPopUp(context, PPUConstants.freemium_attempted_practice_tests, PPUConstants.freemium_allowed_practice_tests, "practice_test");
                        } else
                            new FreemiumPopUp(context, PPUConstants.freemium_attempted_practice_tests, PPUConstants.freemium_allowed_practice_tests, "practice_test");
                    } else
                        new FreemiumPopUp(context, "practice_test", true);
                }
            });
        }
    }


    /**
     * Logs a scroll depth when the bound position equals size times the fraction minus one: with 8
     * categories the 25%, 50%, 75% and 100% events fire at positions 1, 3, 5 and 7. The comparison
     * is against a double, so a fractional depth fires only when that product is whole; with 10
     * categories, 2.5 * 1 - 1 = 1.5 matches no position, and only the 50% and 100% events can
     * fire.
     */
    private void hitFirebaseEvent(int position) {
        if (MvpUtils.doesCollectionContainData(categArrayList)) {
            if (position == ((categArrayList.size() * 0.25) - 1) && (scrollEvent25 == 0)) {
                StaticUtilCommon.setFireBaseEvents("scroll_event", "Screen scrolled to 25%", JuvetusCategoryAdapter.class.getName(), "eov1uy");
                scrollEvent25 = 1;
            }
            if (position == ((categArrayList.size() * 0.50) - 1) && (scrollEvent50 == 0)) {
                StaticUtilCommon.setFireBaseEvents("scroll_event", "Screen scrolled to 50%", JuvetusCategoryAdapter.class.getName(), "eov1uy");
                scrollEvent50 = 1;
            }
            if (position == ((categArrayList.size() * 0.75) - 1) && (scrollEvent75 == 0)) {
                StaticUtilCommon.setFireBaseEvents("scroll_event", "Screen scrolled to 75%", JuvetusCategoryAdapter.class.getName(), "eov1uy");
                scrollEvent75 = 1;
            }
            if (position == (categArrayList.size() - 1) && (scrollEvent100 == 0)) {
                StaticUtilCommon.setFireBaseEvents("scroll_event", "Screen scrolled to 100%", JuvetusCategoryAdapter.class.getName(), "eov1uy");
                scrollEvent100 = 1;
            }
        }
    }

    /**
     * Maps a category id to an analytics screen name and code. An id not listed leaves both as
     * empty strings, and the event is still sent with them.
     */
    private void hitFirebaseEvent(String section_id) {
        String screenName = "";
        String screenCode = "";
        switch (section_id) {
            case "39": // recently viewed id
                screenName = "recently_viewed_section";
                screenCode = "wa4o5n";
                break;

            case "40":// recommended id
                screenName = "recommended_section";
                screenCode = "axnddg";
                break;

            case "41":// trending section id
                screenName = "trending_section";
                screenCode = "4rlilu";
                break;

            case "42":// high value section id
                screenName = "high_value_section";
                screenCode = "u1q8ti";
                break;

            case "43":// high weitage section id
                screenName = "high_weightage_section";
                screenCode = "mw838x";
                break;

            case "44":// beginner level section id
                screenName = "beginner_level_section";
                screenCode = "2uqbgr";
                break;

            case "45":// intermediate level section id
                screenName = "intermediate_level_section";
                screenCode = "5s856y";
                break;

            case "46":// advanced level section id
                screenName = "advanced_level_section";
                screenCode = "pllswg";
                break;
            case "48":// practice session id
            case "49":// practice session id
            case "50":// practice session id
                screenName = "practice_section";
                screenCode = "ce5a41";
                break;
        }

        // set firebase analysis
        StaticUtilCommon.setFireBaseEvents(screenName, "start_test", JuvetusCategoryAdapter.class.getName(), screenCode);
    }

    /**
     * Collects user id and name from preferences (empty if absent) and board and class from global
     * constants, then runs GetTestData for the category in normal mode as a dashboard paper.
     */
    private void startTest(String category_id) {
        SharedPreferences preferences = SharedPrefrences.getPreferences(context);
        String userid = preferences.getString(PPUConstants.USERID, "");
        String username = preferences.getString(PPUConstants.USERNAME, "");
        String boardid = PPUConstants.JUVETUS_BOARD_ID;
        String classid = PPUConstants.JUVETUS_CLASS_ID;
        SharedPrefrences.getUserCourseID(context);
        new GetTestData(context, PPUConstants.serverFalvour.ordinal(), userid, username, PPUConstants.student_type, boardid, classid, category_id, "", TestEngineMode.NORMAL_MODE, PaperModuleType.DASHBOARD_PAPER).execute();
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows.
        return categArrayList != null && categArrayList.size() > 0 ? categArrayList.size() : 0;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        View view = layoutInflater.inflate(R.layout.adapter_juvetus_categ, viewGroup, false);
        return new MyViewHolder(view);
    }

    /**
     * Adds the fetched questions to the row's adapter, then redraws on the list's UI thread. A
     * loading footer is added while currentPage is below totalPage: it starts at 1 with totalPage
     * 3, so only the first two load-mores across the whole adapter get a footer, and after that
     * isLastPage is set. The swipe controller argument is not used.
     */
    protected void preparedListItem(List<JuvetusQuestion> receipts, HorizontalSwipeRefreshLayout swipeController, PaginationAdapter mPaginationAdapter, RecyclerView rvQuestion) {
        mPaginationAdapter.addAll(receipts);
        rvQuestion.post(new Runnable() {
            @Override
            public void run() {
                mPaginationAdapter.notifyDataSetChanged();
                rvQuestion.setNestedScrollingEnabled(false);
            }
        });
        if (currentPage < totalPage) mPaginationAdapter.addLoading();
        else isLastPage = true;
        isLoading = false;
    }

    /**
     * Sends the category's question_used value from the last response, so the server can tell
     * which questions were already served. Sets the global PAPER_TYPE to this category's id before
     * the task is built. The task gets this adapter as its callback along with the row position,
     * pagination adapter and list, which the four-argument onSuccess takes back.
     */
    private void apiCall(String categoryName, int position, int startIndex, int endindex, PaginationAdapter paginationAdapter, RecyclerView rvQuesstion) {
        String contenierId = PPUConstants.JUVETUS_CONTENIER_ID;
        String contenierType = PPUConstants.DASHBOARD_CONTAINER_TYPE;
        String question_used = categArrayList.get(position).getQuestion_used();
        PPUConstants.PAPER_TYPE = categArrayList.get(position).getCategoryId();
        new GetCategWiseQueTask(context, contenierId, contenierType, PPUConstants.PAPER_TYPE, startIndex, endindex, question_used, this, PPUConstants.DASHBOARD_CATEGORY_QUE_ACTION, categoryName, position, paginationAdapter, rvQuesstion, DashboardJuventusDashboard.selectedDifficulty);
    }

    @Override
    public void onSuccess(String response, int position, PaginationAdapter paginationAdapter, RecyclerView rvQuesstion) {
        try {
            JSONObject responseJson = new JSONObject(response);
            // optString gives an empty string for a missing status, so a response without one
            // falls through to the question-parsing branch.
            if (responseJson.optString("status").equalsIgnoreCase("0")) {
                try {
                    paginationAdapter.setRefreshData(context, false, categArrayList.get(position).getCategoryId(), categArrayList.get(position).getCategoryName());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                rvQuesstion.post(new Runnable() {
                    @Override
                    public void run() {
                        paginationAdapter.notifyDataSetChanged();
                        rvQuesstion.setNestedScrollingEnabled(false);
                    }
                });
            } else {
                // An empty JSON object is ignored, leaving the row in whatever loading state it
                // had.
                if (responseJson.length() > 0) {
                    try {
                        // Saved before the questions are parsed, so the next apiCall for this row
                        // sends the server's latest question_used even if parsing fails later.
                        categArrayList.get(position).setQuestion_used(responseJson.optString("question_used"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    JSONArray jsonArray = responseJson.optJSONArray("questions");
                    if (jsonArray != null && jsonArray.length() > 0) {
                        List<JuvetusQuestion> questionList = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            // getJSONObject throws JSONException if an entry is not an object;
                            // that jumps to the catch below and drops the whole page, including
                            // questions already parsed.
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            JuvetusQuestion question = new JuvetusQuestion();
                            // Missing fields become empty strings through optString rather than
                            // failing.
                            question.setQuestionId(jsonObject.optString("question_id"));
                            question.setQuestion(jsonObject.optString("question"));
                            question.setIsBookmarked(jsonObject.optString("is_bookmarked"));
                            question.setSubject_name(jsonObject.optString("subject_name"));
                            question.setQuestion_difficulty(jsonObject.optString("difficulty_name"));
                            questionList.add(question);
                        }
                        preparedListItem(questionList, null, paginationAdapter, rvQuesstion);
                    } else {
                        paginationAdapter.setRefreshData(context, false, categArrayList.get(position).getCategoryId(), categArrayList.get(position).getCategoryName());
                        rvQuesstion.post(new Runnable() {
                            @Override
                            public void run() {
                                paginationAdapter.notifyDataSetChanged();
                                rvQuesstion.setNestedScrollingEnabled(false);
                            }
                        });
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();

            // Runs for parse failures both at the top level and inside the questions loop, so the
            // row never stays stuck in its refreshing state after bad data.
            paginationAdapter.setRefreshData(context, false, categArrayList.get(position).getCategoryId(), categArrayList.get(position).getCategoryName());
            rvQuesstion.post(new Runnable() {
                @Override
                public void run() {
                    if (paginationAdapter != null) {
                        paginationAdapter.notifyDataSetChanged();
                        rvQuesstion.setNestedScrollingEnabled(false);
                    }
                }
            });

        }
    }

    /**
     * The single-argument callback required by SuccessResponseDialog does nothing here; row data
     * arrives only through the four-argument overload.
     */
    @Override
    public void onSuccess(String response) {

    }

    /**
     * Caches the row's views once per inflation. The title and start-practice labels are marked
     * selected as soon as they are found.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTitle, tvSubtitle, tvStartPractice;
        private RecyclerView rvQuestion;
        private LinearLayout li_is_practice_available;
        private ImageView img_catg_icon;


        public MyViewHolder(View v) {
            super(v);
            tvTitle = (TextView) v.findViewById(R.id.tvTitle);
            tvTitle.setSelected(true);
            tvSubtitle = (TextView) v.findViewById(R.id.tvSubtitle);
            tvStartPractice = (TextView) v.findViewById(R.id.tvStartPractice);
            tvStartPractice.setSelected(true);
            rvQuestion = (RecyclerView) v.findViewById(R.id.rvQuestion);
            li_is_practice_available = (LinearLayout) v.findViewById(R.id.li_is_practice_available);
            img_catg_icon = (ImageView) v.findViewById(R.id.img_catg_icon);
        }
    }
}

/*
 * Shows one user's quiz leaderboard: a header with points, rank, name and picture, a pager of
 * subject tabs, and today / this week / last week toggles that swap the pager's rank list.
 * setQuizLeaderboardData must run before the view is created for the first lists and header to
 * show. Later, onResume can start a refetch whose results setData applies to the existing views.
 * The quiz/mock buttons and the drop-down menu pass control to LeaderBoardFragment through the
 * interface taken from LeaderBoardActivity.activity_context. The fragment also writes static state
 * other screens read: the screen code, the active fragment name, and the selected subject id and
 * name.
 */
package com.Mivinex.neetaiimspreparation.leaderboard.Fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.Mivinex.neetaiimspreparation.Interface.FragmentReplaceInterface;
import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.leaderboard.Activity.LeaderBoardActivity;
import com.Mivinex.neetaiimspreparation.leaderboard.Adapters.ViewPagerAdapterQuiz;
import com.Mivinex.neetaiimspreparation.leaderboard.Model.ModelQuizSubjectRank;
import com.Mivinex.neetaiimspreparation.leaderboard.Model.ModelQuizleaderboardSummary;
import com.Mivinex.neetaiimspreparation.tasks.Get_Quiz_Global_Leaderboard_Data;
import com.Mivinex.neetaiimspreparation.tasks.Get_Quiz_Leaderboard_Data;
import com.Mivinex.neetaiimspreparation.utility.Device_info;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;
import com.Mivinex.neetaiimspreparation.widgets.CircleImageView;
import com.google.android.material.tabs.TabLayout;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class LeaderboardQuizFragment extends Fragment implements View.OnClickListener {

    private View view;

    private TextView no_data_txt;
    private TextView today_txt, thisweek_txt, lastweek_txt;
    private TextView name_txt, rank_txt, marks_txt;
    private TextView toolbar_txt, novice;
    private TextView global_rank, rank_;
    private CircleImageView user_pic_editor1;
    private ImageView back_button;
    private ViewPager viewpager;
    private TextView leaderboard_txt;
    private TextView quiz_txt_btn, mock_txt_btn;
    private LinearLayout quiz_mock_layout, global_layout;

    private FragmentReplaceInterface fragmentReplaceInterface;

    private SharedPreferences pref;
    private ArrayList<String> tablist = new ArrayList<String>();
    private ArrayList<String> frag_tablist = new ArrayList<String>();

    private TabLayout tabs_layout;
    /**
     * Index of the subject tab last selected. It is kept across view re-creation because it is a
     * field, and inItView restores the pager to it.
     */
    private int tabClickPosition = 0;
    /**
     * Period toggle last chosen: 0 today, 1 this week, 2 last week. setData reapplies it so a
     * refresh keeps the user's period.
     */
    private int periodPosition = 0;
    private ViewPagerAdapterQuiz viewPagerAdapter_quiz;

    /**
     * Where the caller opened this screen from, set by setQuizLeaderboardData. The value
     * "from_quiz_panel" makes the mock switch use mockFragmentReplaceInterface instead of
     * fragmentReplaceInterface.
     */
    private String from_whereee = "";

    /**
     * Rebuilt on each popupDisplay call. It is kept in a field so the menu's click handlers can
     * dismiss it.
     */
    private PopupWindow popupWindow = null;

    private RelativeLayout spinner_layout;
    /**
     * Starts as an empty model, so the header lines in inItView have an object to read before any
     * data has been supplied.
     */
    private ModelQuizleaderboardSummary model_quizleaderboard_summary = new ModelQuizleaderboardSummary();

    private ArrayList<ModelQuizSubjectRank> today_quiz_subject_ranks_list = new ArrayList<>();
    private ArrayList<ModelQuizSubjectRank> this_week_quiz_subject_ranks_list = new ArrayList<>();
    private ArrayList<ModelQuizSubjectRank> last_week_quiz_subject_ranks_list = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Shared screen code, set again at the end of setData so it is current after a refresh.
        PPUConstants.SCREEN_CODE = 9;
        StaticUtilCommon.setFullSatusBarNewGradiantAndNav(getActivity());
        // The inflated root is stored before inItView, because every lookup there reads it.
        view = inflater.inflate(R.layout.leaderboard_quiz_fragment_layout, container, false);
        inItView();
        return view;
    }

    public void inItView() {

        no_data_txt = view.findViewById(R.id.no_data_txt);
        today_txt = view.findViewById(R.id.today_txt);
        thisweek_txt = view.findViewById(R.id.thisweek_txt);
        lastweek_txt = view.findViewById(R.id.lastweek_txt);
        name_txt = view.findViewById(R.id.name_txt);
        rank_txt = view.findViewById(R.id.rank_txt);
        marks_txt = view.findViewById(R.id.marks_txt);
        toolbar_txt = view.findViewById(R.id.toolbar_txt);
        toolbar_txt.setText(LanguageConstants.leaderboard);
        global_rank = view.findViewById(R.id.global_rank);
        global_rank.setText(LanguageConstants.global_rank);
        rank_ = view.findViewById(R.id.rank_);
        rank_.setText(LanguageConstants.points_cap);
        thisweek_txt.setText(LanguageConstants.this_week);
        lastweek_txt.setText(LanguageConstants.last_week);
        novice = view.findViewById(R.id.novice);
        novice.setText(LanguageConstants.novice);

        today_txt.setText(LanguageConstants.today);

        user_pic_editor1 = view.findViewById(R.id.user_pic_editor1);
        back_button = view.findViewById(R.id.back_button);
        back_button.setVisibility(View.VISIBLE);
        // On API 23 and above the drawable comes through ContextCompat; older devices use the
        // Resources call directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            back_button.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.back_arrow));
        } else {
            back_button.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.back_arrow));
        }
        viewpager = view.findViewById(R.id.viewpager);
        global_layout = view.findViewById(R.id.global_layout);
        spinner_layout = view.findViewById(R.id.spinner_layout);
        leaderboard_txt = view.findViewById(R.id.leaderboard_txt);
        quiz_txt_btn = view.findViewById(R.id.quiz_txt_btn);
        mock_txt_btn = view.findViewById(R.id.mock_txt_btn);

        quiz_mock_layout = view.findViewById(R.id.quiz_mock_layout);
        // Initial styling marks Quiz as the selected half of the quiz/mock switch: filled inner
        // background with white text, while the mock side is white with blue text.
        quiz_mock_layout.setBackground(getResources().getDrawable(R.drawable.leaderboard_rounded_btn));
        mock_txt_btn.setBackgroundColor(Color.parseColor("#FFFFFF"));
        mock_txt_btn.setTextColor(Color.parseColor("#4782CD"));
        quiz_txt_btn.setBackground(getResources().getDrawable(R.drawable.leaderboard_inner_rounded_btn));
        quiz_txt_btn.setTextColor(Color.parseColor("#FFFFFF"));
        leaderboard_txt.setText(LanguageConstants.quiz);

        // Tells the hosting activity that the quiz leaderboard is the fragment on screen.
        LeaderBoardActivity.which_fragment = "Quiz";
        pref = SharedPrefrences.getPreferences(getActivity());
        // Today starts highlighted, matching the pager's first adapter below, which is built from
        // today's list.
        today_txt.setTextColor(Color.parseColor("#FFFFFF"));
        today_txt.setBackgroundResource(R.drawable.buy_package_subject_background);

        thisweek_txt.setTextColor(Color.parseColor("#2D89F0"));
        thisweek_txt.setBackgroundResource(R.drawable.drwable_toggle_leader_board);

        lastweek_txt.setTextColor(Color.parseColor("#2D89F0"));
        lastweek_txt.setBackgroundResource(R.drawable.drable_toggle_right_leader_board);
        // The board name is compared with "cbse" ignoring case. A missing value reads as "", so
        // the mock button stays visible for any board other than cbse.
        if (pref.getString(PPUConstants.USER_BOARD_NAME, "").toLowerCase().equalsIgnoreCase("cbse")) {
            mock_txt_btn.setVisibility(View.GONE);
        }
        tablist.add("Maths");
        tablist.add("English");
        tablist.add("Science");
        tablist.add("Social");

        frag_tablist.add("Fragment1");
        frag_tablist.add("Fragment2");
        frag_tablist.add("Fragment3");
        frag_tablist.add("Fragment4");

        // The first adapter shows today's subject ranks. It also receives the no-data label.
        viewPagerAdapter_quiz = new ViewPagerAdapterQuiz(getChildFragmentManager(), getActivity(), today_quiz_subject_ranks_list, "today", no_data_txt);
        viewpager.setAdapter(viewPagerAdapter_quiz);

        tabs_layout = view.findViewById(R.id.tabs_layout);

        // Tablets get fixed-width tabs, while phones get scrollable tabs so every subject name
        // fits.
        if (Device_info.isTablet(getActivity())) {
            tabs_layout.setTabMode(TabLayout.MODE_FIXED);
        } else {
            tabs_layout.setTabMode(TabLayout.MODE_SCROLLABLE);
        }
        // Binds tabs to pages, so the tab count and order follow the adapter's list.
        tabs_layout.setupWithViewPager(viewpager);

        // Whichever period is shown, the selected tab's subject id and name are always taken from
        // today's list at the same index. Nothing is written when that list is null or has no entry
        // at that index.
        tabs_layout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                int position = tab.getPosition();
                tabClickPosition = position;
                if (today_quiz_subject_ranks_list != null && today_quiz_subject_ranks_list.size() > tabClickPosition) {
                    LeaderBoardActivity.quiz_subject_id = today_quiz_subject_ranks_list.get(tabClickPosition).getSubjectId();
                    LeaderBoardActivity.quiz_subject_name = today_quiz_subject_ranks_list.get(tabClickPosition).getSubjectName();
                    Log.e("EM", ":::::::Tab Selected Position::::::" + position + "  " + today_quiz_subject_ranks_list.get(tabClickPosition).getSubjectId() + "  " + today_quiz_subject_ranks_list.get(tabClickPosition).getSubjectName());
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Seeds the shared subject id and name from the first entry of today's list, but only when
        // the remembered tab is the first one. An empty or null list leaves the previous values.
        if (tabClickPosition == 0) {
            if (today_quiz_subject_ranks_list != null && today_quiz_subject_ranks_list.size() > 0) {
                LeaderBoardActivity.quiz_subject_id = today_quiz_subject_ranks_list.get(tabClickPosition).getSubjectId();
                LeaderBoardActivity.quiz_subject_name = today_quiz_subject_ranks_list.get(tabClickPosition).getSubjectName();
            }
        }
        // The size check guards the get calls: with tabClickPosition 2 and a list of 2 entries,
        // nothing is logged.
        if (today_quiz_subject_ranks_list != null && today_quiz_subject_ranks_list.size() > tabClickPosition) {
            Log.e("EM", ":::::::Tab Selected Position0::::::" + tabClickPosition + "  " + today_quiz_subject_ranks_list.get(tabClickPosition).getSubjectId() + "  " + today_quiz_subject_ranks_list.get(tabClickPosition).getSubjectName());
        }

        // Restores the pager to the remembered tab after the adapter was attached.
        viewpager.setCurrentItem(tabClickPosition);

        back_button.setOnClickListener(this);
        thisweek_txt.setOnClickListener(this);
        today_txt.setOnClickListener(this);
        lastweek_txt.setOnClickListener(this);
        spinner_layout.setOnClickListener(this);
        global_layout.setOnClickListener(this);
        mock_txt_btn.setOnClickListener(this);
        quiz_txt_btn.setOnClickListener(this);

        // rank_txt receives points gained and marks_txt receives the user's rank. If
        // setQuizLeaderboardData stored a null model, the first getter call throws, the catch logs
        // it, and the remaining header lines are skipped.
        try {
            rank_txt.setText(model_quizleaderboard_summary.getPoints_gained());
            marks_txt.setText(model_quizleaderboard_summary.getUser_rank());
            setImage(model_quizleaderboard_summary.getUser_profile_pic(), user_pic_editor1);
            name_txt.setText(model_quizleaderboard_summary.getUser_name());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The activity context must implement FragmentReplaceInterface, otherwise this cast throws
        // a ClassCastException while the view is being built.
        fragmentReplaceInterface = (FragmentReplaceInterface) LeaderBoardActivity.activity_context;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.global_layout:
                try {
                    // marks_txt holds the user's rank. When it reads "0", the global leaderboard
                    // task runs without the analytics event; otherwise the event is logged first
                    // and the same task runs.
                    if (marks_txt.getText().toString().equalsIgnoreCase("0")) {
                        new Get_Quiz_Global_Leaderboard_Data(getActivity(), "from_quiz").execute();
                    } else {
                        StaticUtilCommon.setFireBaseEvents("global_rank",
                                "when user click on global rank'' text on leaderboard screen", getClass()
                                        .getSimpleName(), "");
                        new Get_Quiz_Global_Leaderboard_Data(getActivity(), "from_quiz").execute();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case R.id.back_button:
                // Back closes the whole hosting activity, not just this fragment.
                getActivity().finish();
                break;

            case R.id.spinner_layout: {
                // The quiz/mock drop-down opens only for boards other than cbse, just as the mock
                // button is hidden for cbse. The try catches a failure while building or showing
                // the popup.
                if (!pref.getString(PPUConstants.USER_BOARD_NAME, "").toLowerCase().equalsIgnoreCase("cbse")) {
                    try {
                        popupDisplay().showAsDropDown(v, 10, 5);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            }

            // The three period toggles map to positions 0, 1 and 2 in selectTabPosition.
            case R.id.today_txt:
                selectTabPosition(0);
                break;

            case R.id.thisweek_txt:
                selectTabPosition(1);
                break;

            case R.id.lastweek_txt:
                selectTabPosition(2);
                break;

            case R.id.mock_txt_btn:
                // Mock becomes the selected half of the switch before the mock leaderboard
                // fragment replaces this one.
                quiz_mock_layout.setBackground(getResources().getDrawable(R.drawable.leaderboard_rounded_btn));
                quiz_txt_btn.setBackgroundColor(Color.parseColor("#FFFFFF"));
                quiz_txt_btn.setTextColor(Color.parseColor("#4782CD"));
                mock_txt_btn.setBackground(getResources().getDrawable(R.drawable.leaderboard_inner_rounded_btn));
                mock_txt_btn.setTextColor(Color.parseColor("#FFFFFF"));
                // When the caller opened this screen from the quiz panel, the host's mock
                // replacement is used. Otherwise the general replacement gets the
                // "from_quiz_to_mock" tag and the switch's views.
                if (from_whereee.equalsIgnoreCase("from_quiz_panel")) {
                    fragmentReplaceInterface.mockFragmentReplaceInterface(new LeaderBoardFragment(), "");
                } else {
                    fragmentReplaceInterface.fragmentReplaceInterface(new LeaderBoardFragment(), "from_quiz_to_mock", mock_txt_btn, quiz_txt_btn, leaderboard_txt);
                }
                break;

            case R.id.quiz_txt_btn:
                // Restyles the switch so Quiz is selected again. No fragment change happens, since
                // this fragment is already the quiz view.
                quiz_mock_layout.setBackground(getResources().getDrawable(R.drawable.leaderboard_rounded_btn));
                mock_txt_btn.setBackgroundColor(Color.parseColor("#FFFFFF"));
                mock_txt_btn.setTextColor(Color.parseColor("#4782CD"));
                quiz_txt_btn.setBackground(getResources().getDrawable(R.drawable.leaderboard_inner_rounded_btn));
                quiz_txt_btn.setTextColor(Color.parseColor("#FFFFFF"));
                break;

        }
    }

    /**
     * Records the period, restyles the three toggles so only the chosen one is filled, and
     * attaches a new adapter built from that period's list and label. A value outside 0 to 2 is
     * stored but changes neither the styling nor the adapter.
     */
    public void selectTabPosition(int position) {

        periodPosition = position;
        switch (position) {
            case 0:
                today_txt.setTextColor(Color.parseColor("#FFFFFF"));
                today_txt.setBackgroundResource(R.drawable.buy_package_subject_background);

                thisweek_txt.setTextColor(Color.parseColor("#2D89F0"));
                thisweek_txt.setBackgroundResource(R.drawable.drwable_toggle_leader_board);

                lastweek_txt.setTextColor(Color.parseColor("#2D89F0"));
                lastweek_txt.setBackgroundResource(R.drawable.drable_toggle_right_leader_board);

                // Each case builds a fresh adapter rather than updating the current one, so the
                // pages are rebuilt from the period's list. A null list is passed through as is.
                viewpager.invalidate();
                ViewPagerAdapterQuiz viewPagerAdapter_mock_today = new ViewPagerAdapterQuiz(getChildFragmentManager(), getActivity(), today_quiz_subject_ranks_list, "today", no_data_txt);
                viewpager.setAdapter(viewPagerAdapter_mock_today);
                viewpager.getAdapter().notifyDataSetChanged();

                break;

            case 1:

                today_txt.setTextColor(Color.parseColor("#2D89F0"));
                today_txt.setBackgroundResource(R.drawable.buy_package_subject_background_white);

                thisweek_txt.setTextColor(Color.parseColor("#FFFFFF"));
                thisweek_txt.setBackgroundResource(R.drawable.drwable_toggle_leader_board_solid);

                lastweek_txt.setTextColor(Color.parseColor("#2D89F0"));
                lastweek_txt.setBackgroundResource(R.drawable.drable_toggle_right_leader_board);

                viewpager.invalidate();
                ViewPagerAdapterQuiz viewPagerAdapter_mock_this_week = new ViewPagerAdapterQuiz(getChildFragmentManager(), getActivity(), this_week_quiz_subject_ranks_list, "this week", no_data_txt);
                viewpager.setAdapter(viewPagerAdapter_mock_this_week);
                viewpager.getAdapter().notifyDataSetChanged();
                break;

            case 2:

                today_txt.setTextColor(Color.parseColor("#2D89F0"));
                today_txt.setBackgroundResource(R.drawable.buy_package_subject_background_white);

                thisweek_txt.setTextColor(Color.parseColor("#2D89F0"));
                thisweek_txt.setBackgroundResource(R.drawable.drwable_toggle_leader_board);

                lastweek_txt.setTextColor(Color.parseColor("#FFFFFF"));
                lastweek_txt.setBackgroundResource(R.drawable.drable_toggle_right_leader_board_solid);

                viewpager.invalidate();
                ViewPagerAdapterQuiz viewPagerAdapter_mock = new ViewPagerAdapterQuiz(getChildFragmentManager(), getActivity(), last_week_quiz_subject_ranks_list, "last week", no_data_txt);
                viewpager.setAdapter(viewPagerAdapter_mock);
                viewpager.getAdapter().notifyDataSetChanged();
                break;
        }
    }

    /**
     * Builds a new drop-down menu on each call. If an exception is thrown, it is logged and the
     * field is returned as it stands, which may be a half-configured window or an earlier one. The
     * caller's try covers a failure when showing it.
     */
    public PopupWindow popupDisplay() {

        try {
            popupWindow = new PopupWindow(getActivity());
            // A non-null background lets touches outside close the popup. Transparent leaves only
            // the card's own shape visible.
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Elevation is supported from API 21, so older devices show the menu without a
                // shadow.
                popupWindow.setElevation(10.0f);
            }

            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            View popupView = inflater.inflate(R.layout.leaderboard_menu_layout, null);
            CardView menuItemLayout = popupView.findViewById(R.id.menuItemLayout);
            final TextView mock_test_txt = popupView.findViewById(R.id.mock_test_txt);
            final TextView quiz_txt = popupView.findViewById(R.id.quiz_txt);

            // The current choice is read from the header label's text: if it matches the mock
            // entry's text, mock is highlighted; otherwise quiz is.
            if (leaderboard_txt.getText().toString().equalsIgnoreCase(mock_test_txt.getText().toString())) {
                mock_test_txt.setTextColor(Color.parseColor("#4374CC"));
                quiz_txt.setTextColor(Color.parseColor("#494949"));
            } else {
                quiz_txt.setTextColor(Color.parseColor("#4374CC"));
                mock_test_txt.setTextColor(Color.parseColor("#494949"));
            }

            mock_test_txt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mock_test_txt.setTextColor(Color.parseColor("#4374CC"));
                    quiz_txt.setTextColor(Color.parseColor("#494949"));
                    // The header label takes the mock entry's text before the fragment is
                    // replaced, and the same from_whereee check as the mock button picks the
                    // replacement call.
                    leaderboard_txt.setText(mock_test_txt.getText().toString());
                    if(from_whereee.equalsIgnoreCase("from_quiz_panel")){
                        fragmentReplaceInterface.mockFragmentReplaceInterface(new LeaderBoardFragment(), "");
                    }else{
                        fragmentReplaceInterface.fragmentReplaceInterface(new LeaderBoardFragment(), "from_quiz_to_mock", mock_test_txt, quiz_txt, leaderboard_txt);
                    }
                    // The popup is closed after the replacement call has been made.
                    popupWindow.dismiss();
                }
            });

            quiz_txt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Choosing quiz only relabels the header and closes the menu, because this
                    // fragment already shows quiz data.
                    quiz_txt.setTextColor(Color.parseColor("#4374CC"));
                    mock_test_txt.setTextColor(Color.parseColor("#494949"));
                    leaderboard_txt.setText(quiz_txt.getText().toString());
                    popupWindow.dismiss();
                }
            });

            // A focusable popup takes input focus, so outside touches and Back close it instead of
            // reaching the screen below.
            popupWindow.setFocusable(true);
            popupWindow.setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
            popupWindow.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
            popupWindow.setContentView(popupView);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return popupWindow;
    }

    /**
     * A null or empty URL leaves the image view unchanged. Otherwise Picasso shows the profile
     * placeholder while loading and on failure.
     */
    public void setImage(String imgUrl, ImageView img) {
        if (imgUrl != null && imgUrl.length() > 0) {
            Picasso.with(getActivity())
                    .load(imgUrl)
                    .placeholder(R.mipmap.profile)
                    .error(R.mipmap.profile)
                    .into(img);
        }
    }

    /**
     * Stores the model and its source without touching any views, so it has to run before
     * onCreateView for its lists to reach the first adapter. A null model keeps the old lists, but
     * inItView's header lines will then throw, and the exception is caught.
     */
    public void setQuizLeaderboardData(ModelQuizleaderboardSummary model_quizleaderboard_summary, String from_whereee) {

        this.model_quizleaderboard_summary = model_quizleaderboard_summary;
        this.from_whereee = from_whereee;

        if (this.model_quizleaderboard_summary != null) {
            today_quiz_subject_ranks_list = new ArrayList<>();
            this_week_quiz_subject_ranks_list = new ArrayList<>();
            last_week_quiz_subject_ranks_list = new ArrayList<>();

            // The period lists are the model's own list references. If a getter returns null, that
            // period's adapter receives null.
            today_quiz_subject_ranks_list = this.model_quizleaderboard_summary.getTodayRankList();
            this_week_quiz_subject_ranks_list = this.model_quizleaderboard_summary.getThisWeekRankList();
            last_week_quiz_subject_ranks_list = this.model_quizleaderboard_summary.getLastWeekRankList();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A refetch runs only when the shared preference flag holds "quiz_leaderboard". The task
        // is given this fragment along with the "from_broadcast" source.
        if (pref.getString(PPUConstants.FROM_QUIZ_LEADERBOARD, "").equalsIgnoreCase("quiz_leaderboard")) {
            new Get_Quiz_Leaderboard_Data(getActivity(), this, "from_broadcast").execute();
        }
    }

    /**
     * Refreshes views from a new summary. Precondition: the model must not be null, because the
     * header lines below use it without a check. The pager is reloaded with the list of the
     * period toggle last selected.
     */
    public void setData(ModelQuizleaderboardSummary model_quizleaderboard_summary) {
        this.model_quizleaderboard_summary = model_quizleaderboard_summary;
        if (model_quizleaderboard_summary != null) {
            today_quiz_subject_ranks_list = new ArrayList<>();
            this_week_quiz_subject_ranks_list = new ArrayList<>();
            last_week_quiz_subject_ranks_list = new ArrayList<>();
            today_quiz_subject_ranks_list = model_quizleaderboard_summary.getTodayRankList();
            this_week_quiz_subject_ranks_list = model_quizleaderboard_summary.getThisWeekRankList();
            last_week_quiz_subject_ranks_list = model_quizleaderboard_summary.getLastWeekRankList();
        }

        // selectTabPosition then replaces this adapter with the one for the remembered period. For
        // example, after This Week was chosen, periodPosition 1 reloads the week list.
        viewPagerAdapter_quiz = new ViewPagerAdapterQuiz(getChildFragmentManager(), getActivity(), today_quiz_subject_ranks_list, "today", no_data_txt);
        viewpager.setAdapter(viewPagerAdapter_quiz);
        selectTabPosition(periodPosition);

        // Same mapping as in inItView: points go to rank_txt and the rank goes to marks_txt.
        // Because global_layout compares marks_txt with "0", this text decides whether the
        // analytics event is logged.
        rank_txt.setText(model_quizleaderboard_summary.getPoints_gained());
        marks_txt.setText(model_quizleaderboard_summary.getUser_rank());
        setImage(model_quizleaderboard_summary.getUser_profile_pic(), user_pic_editor1);
        name_txt.setText(model_quizleaderboard_summary.getUser_name());
        PPUConstants.SCREEN_CODE = 9;
    }
}

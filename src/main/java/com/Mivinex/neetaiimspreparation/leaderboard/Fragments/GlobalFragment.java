/*
 * Shows a leaderboard screen: the user's name, picture and rank, a Global/State/City tab strip
 * over a ViewPager, and three toggles for today, this week and last week. The rank summary arrives
 * through get_Global_Data, which also copies it into the arguments. onCreateView reads those
 * arguments back before inItView builds the views. inItView starts on the today list. Each toggle
 * click goes through onClick to selectTabPosition, which restyles the toggles and gives the pager
 * a new ViewPagerAdapterGlobal built from that period's list. Selecting a tab writes the scope
 * into the static ViewAllListGlobalActivity.list_type, shared with other code, and swaps the two
 * secondary rank labels.
 */
package com.Mivinex.neetaiimspreparation.leaderboard.Fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.leaderboard.Activity.ViewAllListGlobalActivity;
import com.Mivinex.neetaiimspreparation.leaderboard.Adapters.ViewPagerAdapterGlobal;
import com.Mivinex.neetaiimspreparation.leaderboard.Model.ModelQuizGlobalSummary;
import com.Mivinex.neetaiimspreparation.widgets.CircleImageView;
import com.google.android.material.tabs.TabLayout;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class GlobalFragment extends Fragment implements View.OnClickListener {
    private View view;
    private LinearLayout close_layout;
    private TextView tvRankTypeFirst;
    private TextView today_txt;
    private TextView tvRankTypeSecond;
    private TextView thisweek_txt;
    private TextView name_txt;
    private TabLayout tabs_layout;
    private TextView lastweek_txt;
    private TextView rankFirst;
    private ViewPager viewpager;
    private CircleImageView user_pic_editor1;
    /**
     * Index of the last selected tab: 0 is global, 1 state, 2 city in the tab listener. inItView
     * moves the pager back to it.
     */
    private int tabClickPosition = 0;
    /**
     * Page titles handed to every ViewPagerAdapterGlobal; their order must match the tab indexes
     * the listener maps to list types.
     */
    private ArrayList<String> global_rank_title_list = new ArrayList();
    private ViewPagerAdapterGlobal viewPagerAdapter_global;
    /**
     * Holds the today, this-week and last-week rank lists; it is read each time a new pager
     * adapter is built.
     */
    private ModelQuizGlobalSummary modelQuizGlobalSummary;
    /**
     * Passed through unchanged to each ViewPagerAdapterGlobal; empty by default so it is never
     * null.
     */
    private String from_which_screen = "";

    @Override
    @Nullable
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        PPUConstants.SCREEN_CODE = 12;
        this.view = layoutInflater.inflate(R.layout.global_fragment_layout, viewGroup, false);
        // get_Global_Data keeps its data in the arguments too, so a fragment the system recreates
        // gets it back here.
        if (getArguments() != null) {
            // Null when no summary was put in, in which case inItView leaves name, picture and
            // rank as the layout has them and sets no pager adapter.
            this.modelQuizGlobalSummary = (ModelQuizGlobalSummary) getArguments().getSerializable("global_summary");
            // Falls back to an empty string so the value handed to the adapters is never null.
            this.from_which_screen = getArguments().getString("from_which_screen", "");
        }
        inItView();
        return this.view;
    }

    private void inItView() {
        this.viewpager = (ViewPager) this.view.findViewById(R.id.viewpager);
        this.close_layout = (LinearLayout) this.view.findViewById(R.id.close_layout);
        this.today_txt = (TextView) this.view.findViewById(R.id.today_txt);
        this.thisweek_txt = (TextView) this.view.findViewById(R.id.thisweek_txt);
        this.lastweek_txt = (TextView) this.view.findViewById(R.id.lastweek_txt);
        this.tvRankTypeFirst = (TextView) this.view.findViewById(R.id.tvRankTypeFirst);
        this.tvRankTypeSecond = (TextView) this.view.findViewById(R.id.tvRankTypeSecond);
        this.name_txt = (TextView) this.view.findViewById(R.id.name_txt);
        this.rankFirst = (TextView) this.view.findViewById(R.id.rankFirst);
        ((TextView) this.view.findViewById(R.id.toolbar_txt)).setText(LanguageConstants.global_rank_tittle);
        this.tvRankTypeFirst.setText(LanguageConstants.state_rank_tittle);
        this.tvRankTypeSecond.setText(LanguageConstants.city_rank_tittle);
        this.user_pic_editor1 = (CircleImageView) this.view.findViewById(R.id.user_pic_editor1);
        this.today_txt.setText(LanguageConstants.today);
        this.thisweek_txt.setText(LanguageConstants.this_week);
        this.lastweek_txt.setText(LanguageConstants.last_week);
        if (this.modelQuizGlobalSummary != null) {
            this.name_txt.setText(this.modelQuizGlobalSummary.getUser_name());
            setImage(this.modelQuizGlobalSummary.getUser_profile_pic(), this.user_pic_editor1);
            this.rankFirst.setText(this.modelQuizGlobalSummary.getUser_rank());
        }
        // Today starts highlighted, with white text on its solid background and the other two
        // toggles in blue text on white, matching the today list the adapter below is built from.
        this.today_txt.setTextColor(Color.parseColor("#FFFFFF"));
        this.today_txt.setBackgroundResource(R.drawable.buy_package_subject_background);
        this.thisweek_txt.setTextColor(Color.parseColor("#3C6ECD"));
        this.thisweek_txt.setBackgroundResource(R.drawable.buy_package_details_background_white);
        this.lastweek_txt.setTextColor(Color.parseColor("#3C6ECD"));
        this.lastweek_txt.setBackgroundResource(R.drawable.buy_package_unique_feature_background_white);
        // A fresh list on each view creation keeps the titles at three; appending to the old list
        // would give six titles after the view is recreated.
        this.global_rank_title_list = new ArrayList();
        this.global_rank_title_list.add("Global");
        this.global_rank_title_list.add("State");
        this.global_rank_title_list.add("City");
        // Only with a summary is an adapter set; otherwise the pager is left without one.
        if (this.modelQuizGlobalSummary != null) {
            this.viewPagerAdapter_global = new ViewPagerAdapterGlobal(getChildFragmentManager(), getActivity(), this.modelQuizGlobalSummary.getTodayRankList(), this.global_rank_title_list, "today", this.from_which_screen);
            this.viewpager.setAdapter(this.viewPagerAdapter_global);
        }
        this.tabs_layout = (TabLayout) this.view.findViewById(R.id.tabs_layout);
        this.tabs_layout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // Links the tabs to the pager, so tab titles come from the adapter's page titles and
        // swiping changes the selected tab.
        this.tabs_layout.setupWithViewPager(this.viewpager);
        // The selected tab decides the list type and which other two rank labels are shown
        this.tabs_layout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                GlobalFragment.this.tabClickPosition = position;
                if (GlobalFragment.this.global_rank_title_list != null) {
                    // Position 0 is global, 1 is state, and any other value is city. The two side
                    // labels always name the two scopes not selected: for example, selecting tab 1
                    // (state) shows the global and city labels.
                    if (GlobalFragment.this.tabClickPosition == 0) {
                        ViewAllListGlobalActivity.list_type = "global";
                        GlobalFragment.this.tvRankTypeFirst.setText(GlobalFragment.this.getActivity().getResources().getString(R.string.state_rank));
                        GlobalFragment.this.tvRankTypeSecond.setText(GlobalFragment.this.getActivity().getResources().getString(R.string.city_rank));
                    } else if (GlobalFragment.this.tabClickPosition == 1) {
                        ViewAllListGlobalActivity.list_type = "state";
                        GlobalFragment.this.tvRankTypeFirst.setText(LanguageConstants.global_rank_tittle);
                        GlobalFragment.this.tvRankTypeSecond.setText(LanguageConstants.city_rank_tittle);
                    } else {
                        ViewAllListGlobalActivity.list_type = "city";
                        GlobalFragment.this.tvRankTypeFirst.setText(LanguageConstants.global_rank_tittle);
                        GlobalFragment.this.tvRankTypeSecond.setText(LanguageConstants.state_rank_tittle);
                    }
                }
                Log.e("EM", ":::::::Tab Selected Position::::::" + position);
            }
        });
        Log.e("EM", ":::::::Tab Selected Quiz::::::" + this.tabClickPosition);
        // Tab 0 is already selected on first setup, so no onTabSelected call sets the type for it;
        // the global type is set directly here.
        if (this.tabClickPosition == 0) {
            ViewAllListGlobalActivity.list_type = "global";
        }
        // Returns the pager to the remembered tab, which matters when the view is recreated while
        // this fragment instance keeps tabClickPosition.
        this.viewpager.setCurrentItem(this.tabClickPosition);
        this.close_layout.setOnClickListener(this);
        this.thisweek_txt.setOnClickListener(this);
        this.today_txt.setOnClickListener(this);
        this.lastweek_txt.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Each toggle maps to a period index (today 0, this week 1, last week 2), and the close
        // layout finishes the hosting activity.
        switch (view.getId()) {
            case R.id.close_layout:
                getActivity().finish();
                return;
            case R.id.lastweek_txt:
                selectTabPosition(2);
                return;
            case R.id.thisweek_txt:
                selectTabPosition(1);
                return;
            case R.id.today_txt:
                selectTabPosition(0);
                return;
            default:
                return;
        }
    }

    /**
     * Restyles the three toggles so only the chosen one has white text and a solid background. It
     * then replaces the pager adapter with one built from that period's list and its key: "today",
     * "this_week" or "last_week". The title list and from_which_screen stay the same, and an index
     * outside 0 to 2 does nothing. The lists are read from modelQuizGlobalSummary, so the summary
     * must be set first.
     */
    public void selectTabPosition(int i) {
        switch (i) {
            case 0:
                this.today_txt.setTextColor(Color.parseColor("#FFFFFF"));
                this.today_txt.setBackgroundResource(R.drawable.buy_package_subject_background);
                this.thisweek_txt.setTextColor(Color.parseColor("#3C6ECD"));
                this.thisweek_txt.setBackgroundResource(R.drawable.drwable_toggle_leader_board);
                this.lastweek_txt.setTextColor(Color.parseColor("#3C6ECD"));
                this.lastweek_txt.setBackgroundResource(R.drawable.drable_toggle_right_leader_board);
                this.viewpager.invalidate();
                // A new adapter is set rather than updating the old one because
                // ViewPagerAdapterGlobal receives its rank list through its constructor.
                this.viewpager.setAdapter(new ViewPagerAdapterGlobal(getChildFragmentManager(), getActivity(), this.modelQuizGlobalSummary.getTodayRankList(), this.global_rank_title_list, "today", this.from_which_screen));
                if (this.viewpager != null) {
                    this.viewpager.getAdapter().notifyDataSetChanged();
                    return;
                }
                return;
            case 1:
                this.today_txt.setTextColor(Color.parseColor("#3C6ECD"));
                this.today_txt.setBackgroundResource(R.drawable.buy_package_subject_background_white);
                this.thisweek_txt.setTextColor(Color.parseColor("#FFFFFF"));
                this.thisweek_txt.setBackgroundResource(R.drawable.drwable_toggle_leader_board_solid);
                this.lastweek_txt.setTextColor(Color.parseColor("#3C6ECD"));
                this.lastweek_txt.setBackgroundResource(R.drawable.drable_toggle_right_leader_board);
                this.viewpager.invalidate();
                // Same steps as the today case, but with this week's list and the "this_week" key.
                this.viewpager.setAdapter(new ViewPagerAdapterGlobal(getChildFragmentManager(), getActivity(), this.modelQuizGlobalSummary.getThisWeekRankList(), this.global_rank_title_list, "this_week", this.from_which_screen));
                if (this.viewpager != null) {
                    this.viewpager.getAdapter().notifyDataSetChanged();
                    return;
                }
                return;
            case 2:
                this.today_txt.setTextColor(Color.parseColor("#3C6ECD"));
                this.today_txt.setBackgroundResource(R.drawable.buy_package_subject_background_white);
                this.thisweek_txt.setTextColor(Color.parseColor("#3C6ECD"));
                this.thisweek_txt.setBackgroundResource(R.drawable.drwable_toggle_leader_board);
                this.lastweek_txt.setTextColor(Color.parseColor("#FFFFFF"));
                this.lastweek_txt.setBackgroundResource(R.drawable.drable_toggle_right_leader_board_solid);
                this.viewpager.invalidate();
                // Same steps as the today case, but with last week's list and the "last_week" key.
                this.viewpager.setAdapter(new ViewPagerAdapterGlobal(getChildFragmentManager(), getActivity(), this.modelQuizGlobalSummary.getLastWeekRankList(), this.global_rank_title_list, "last_week", this.from_which_screen));
                if (this.viewpager != null) {
                    this.viewpager.getAdapter().notifyDataSetChanged();
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Affects the screen only if called before the view is created: inItView reads these fields,
     * and onCreateView replaces them with the argument copies, so both hold the same values. A
     * view that is already built is not refreshed.
     */
    public void get_Global_Data(ModelQuizGlobalSummary modelQuizGlobalSummary, String fromWhichScreen) {
        this.modelQuizGlobalSummary = modelQuizGlobalSummary;
        this.from_which_screen = fromWhichScreen;
        Bundle args = new Bundle();
        args.putSerializable("global_summary", modelQuizGlobalSummary);
        args.putString("from_which_screen", fromWhichScreen);
        setArguments(args);
    }

    /**
     * A null or empty URL leaves the image view as the layout set it. Otherwise Picasso loads the
     * URL, showing the profile mipmap while loading and on failure.
     */
    public void setImage(String imageUrl, ImageView imageView) {
        if (imageUrl != null && imageUrl.length() > 0) {
            Picasso.with(getActivity()).load(imageUrl).placeholder(R.mipmap.profile).error(R.mipmap.profile).into(imageView);
        }
    }
}

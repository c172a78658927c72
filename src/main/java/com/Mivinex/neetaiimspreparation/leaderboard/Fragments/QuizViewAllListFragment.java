/*
 * Shows a full-screen, three-page leaderboard pager for Today, This Week and Last Week, backed by
 * either one subject's quiz summary or a global summary. One of the two setters must run before
 * the view is created: it stores the data in fields and in the arguments, and it sets the static
 * PPUConstants.SCREEN_CODE. onCreateView restores the fields from the arguments, and inItView then
 * picks the pager adapter from from_whichh. The three tab labels and the pager stay in step
 * through selectTabPosition, which both tab clicks and page swipes call. The close button reports
 * back to the hosting activity, with a key chosen by SCREEN_CODE.
 */
package com.Mivinex.neetaiimspreparation.leaderboard.Fragments;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.Mivinex.neetaiimspreparation.Interface.ReplaceGlobalFragmentInterface;
import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.leaderboard.Adapters.GlobalViewAllListPagerAdapter;
import com.Mivinex.neetaiimspreparation.leaderboard.Adapters.QuizViewAllListPagerAdapter;
import com.Mivinex.neetaiimspreparation.leaderboard.Model.ModelQuizGlobalSummary;
import com.Mivinex.neetaiimspreparation.leaderboard.Model.ModelQuizleaderboardSummary;
import com.Mivinex.neetaiimspreparation.utility.PreventScreenCapture;

public class QuizViewAllListFragment extends Fragment implements View.OnClickListener {
    private TextView today_txt, thisweek_txt, lastweek_txt, toolbar_txt;
    private ImageView close_button;
    private QuizViewAllListPagerAdapter quizViewAllListPagerAdapter;
    private GlobalViewAllListPagerAdapter globalViewAllListPagerAdapter;
    private View view;
    private ViewPager viewpager;
    private LinearLayout linr_tab_layout;
    /**
     * Empty-string defaults keep equalsIgnoreCase and toUpperCase in inItView from failing when no
     * arguments were set.
     */
    private String subject_name = "", subject_id = "",from_whichh="",global_statuss="";
    /**
     * Default objects mean that, with no arguments, the subject branch still gets a non-null
     * (empty) summary to build its adapter from.
     */
    private ModelQuizleaderboardSummary model_quizleaderboard_summary = new ModelQuizleaderboardSummary();
    private ModelQuizGlobalSummary modelQuizGlobalSummary = new ModelQuizGlobalSummary();
    private ReplaceGlobalFragmentInterface replaceGlobalFragmentInterface;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.global_fragment_view_all_list_layout, container, false);
        // The setters keep their data in the arguments too, so a fragment the system recreates
        // gets it back here.
        if (getArguments() != null) {
            // Each setter replaces the whole bundle, so only its own keys are present here; a
            // missing key reads back as null, or as "" for the strings. For example, after
            // getQuizViewAllListData, "global_summary" is null and from_which is "", so inItView
            // takes the subject branch.
            model_quizleaderboard_summary = (ModelQuizleaderboardSummary) getArguments().getSerializable("summary");
            subject_id = getArguments().getString("subject_id", "");
            subject_name = getArguments().getString("subject_name", "");
            modelQuizGlobalSummary = (ModelQuizGlobalSummary) getArguments().getSerializable("global_summary");
            from_whichh = getArguments().getString("from_which", "");
            global_statuss = getArguments().getString("status_type", "");
        }
        inItView();

        RelativeLayout rel = view.findViewById(R.id.rel);
        // Built on the root layout and kept for its effect on this screen; the returned reference
        // is not stored.
        PreventScreenCapture preventScreenCapture = new PreventScreenCapture(getActivity(), rel);
        return view;

    }

    private void inItView() {
        today_txt = view.findViewById(R.id.today_txt);
        thisweek_txt = view.findViewById(R.id.thisweek_txt);
        lastweek_txt = view.findViewById(R.id.lastweek_txt);
        toolbar_txt = view.findViewById(R.id.toolbar_txt);
        close_button = view.findViewById(R.id.close_button);
        today_txt.setText(LanguageConstants.today);
        thisweek_txt.setText(LanguageConstants.this_week);
        lastweek_txt.setText(LanguageConstants.last_week);
        // Both branches load the same back-arrow drawable. ContextCompat is used from API 23 (M)
        // up, and the older Resources call below that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            close_button.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.back_arrow));
        } else {
            close_button.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.back_arrow));
        }
        viewpager = view.findViewById(R.id.viewpager);
        linr_tab_layout = view.findViewById(R.id.linr_tab_layout);
        // With the tab row gone, the tab views can't be tapped, so pages change by swiping; the
        // label styling still follows through onPageSelected.
        linr_tab_layout.setVisibility(View.GONE);
        // Sets the same look as case 0 of selectTabPosition, so the first page's label starts out
        // selected.
        today_txt.setTextColor(Color.parseColor("#FFFFFF"));
        today_txt.setBackgroundResource(R.drawable.buy_package_subject_background);
        thisweek_txt.setTextColor(Color.parseColor("#3C6ECD"));
        thisweek_txt.setBackgroundResource(R.drawable.buy_package_details_background_white);
        lastweek_txt.setTextColor(Color.parseColor("#3C6ECD"));
        lastweek_txt.setBackgroundResource(R.drawable.buy_package_unique_feature_background_white);

        // The global adapter is used only when the stored from_which is exactly
        // "global_view_all_list" (ignoring case). Any other value, including "" after the subject
        // setter, builds the subject adapter. If the chosen summary is null, the pager is left
        // with no adapter.
        if(from_whichh.equalsIgnoreCase("global_view_all_list")){
            toolbar_txt.setText(global_statuss.toUpperCase());
            if (modelQuizGlobalSummary != null) {
                globalViewAllListPagerAdapter = new GlobalViewAllListPagerAdapter(getChildFragmentManager(), getActivity(), modelQuizGlobalSummary, global_statuss);
                viewpager.setAdapter(globalViewAllListPagerAdapter);
            }
        }else{
            toolbar_txt.setText(subject_name);
            if (model_quizleaderboard_summary != null) {
                quizViewAllListPagerAdapter = new QuizViewAllListPagerAdapter(getChildFragmentManager(), getActivity(), model_quizleaderboard_summary);
                viewpager.setAdapter(quizViewAllListPagerAdapter);
            }
        }

        // The hosting activity must implement ReplaceGlobalFragmentInterface, or this cast throws
        // ClassCastException; the close button uses it later.
        replaceGlobalFragmentInterface = (ReplaceGlobalFragmentInterface) getActivity();
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                selectTabPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        viewpager.setCurrentItem(0);
        close_button.setOnClickListener(this);
        thisweek_txt.setOnClickListener(this);
        today_txt.setOnClickListener(this);
        lastweek_txt.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close_button:
                // SCREEN_CODE is static and shared, so the last setter called on any instance
                // decides this: 12 comes from the subject setter and sends "quiz_view_list", while
                // 13 or any other value sends "global_view_list".
                if (PPUConstants.SCREEN_CODE == 12) {
                    replaceGlobalFragmentInterface.globalFragmentBackpressed("quiz_view_list", "");
                } else {
                    replaceGlobalFragmentInterface.globalFragmentBackpressed("global_view_list", "");
                }
                break;
            case R.id.today_txt:
                selectTabPosition(0);
                break;

            case R.id.thisweek_txt:
                selectTabPosition(1);
                break;

            case R.id.lastweek_txt:
                selectTabPosition(2);
                break;
            default:
                break;

        }
    }

    /**
     * Needs the views from inItView, because it dereferences them directly. Position 0, 1 or 2
     * gives the matching label white text on its filled background, gives the other two the blue
     * text on their white-variant backgrounds, and moves the pager to that page. Any other
     * position changes nothing.
     */
    public void selectTabPosition(int position) {
        switch (position) {
            case 0:
                today_txt.setTextColor(Color.parseColor("#FFFFFF"));
                today_txt.setBackgroundResource(R.drawable.buy_package_subject_background);
                thisweek_txt.setTextColor(Color.parseColor("#3C6ECD"));
                thisweek_txt.setBackgroundResource(R.drawable.buy_package_details_background_white);
                lastweek_txt.setTextColor(Color.parseColor("#3C6ECD"));
                lastweek_txt.setBackgroundResource(R.drawable.buy_package_unique_feature_background_white);
                viewpager.invalidate();
                viewpager.setCurrentItem(0);
                break;
            case 1:

                today_txt.setTextColor(Color.parseColor("#3C6ECD"));
                today_txt.setBackgroundResource(R.drawable.buy_package_subject_background_white);
                thisweek_txt.setTextColor(Color.parseColor("#FFFFFF"));
                thisweek_txt.setBackgroundResource(R.drawable.buy_package_details_background);
                lastweek_txt.setTextColor(Color.parseColor("#3C6ECD"));
                lastweek_txt.setBackgroundResource(R.drawable.buy_package_unique_feature_background_white);
                viewpager.invalidate();
                viewpager.setCurrentItem(1);
                break;
            case 2:
                today_txt.setTextColor(Color.parseColor("#3C6ECD"));
                today_txt.setBackgroundResource(R.drawable.buy_package_subject_background_white);
                thisweek_txt.setTextColor(Color.parseColor("#3C6ECD"));
                thisweek_txt.setBackgroundResource(R.drawable.buy_package_details_background_white);
                lastweek_txt.setTextColor(Color.parseColor("#FFFFFF"));
                lastweek_txt.setBackgroundResource(R.drawable.buy_package_unique_feature_background);
                viewpager.invalidate();
                viewpager.setCurrentItem(2);
                break;
            default:
                break;
        }
    }

    /**
     * Must be called before the view is created to take effect. It stores the subject data in
     * fields and in a fresh arguments bundle, and sets SCREEN_CODE to 12 so that close sends
     * "quiz_view_list".
     */
    public void getQuizViewAllListData(ModelQuizleaderboardSummary model_quizleaderboard_summary, String subject_id,String subject_name) {
        this.model_quizleaderboard_summary = model_quizleaderboard_summary;
        this.subject_id = subject_id;
        this.subject_name = subject_name;
        PPUConstants.SCREEN_CODE = 12;
        Bundle args = new Bundle();
        args.putSerializable("summary", model_quizleaderboard_summary);
        args.putString("subject_id", subject_id);
        args.putString("subject_name", subject_name);
        setArguments(args);
    }

    /**
     * The global counterpart of the subject setter: it sets SCREEN_CODE to 13 and stores
     * from_which, which inItView uses to choose the global adapter. Because it builds a new
     * bundle, it drops any subject keys set earlier.
     */
    public void getQuizGlobalViewAllListData(ModelQuizGlobalSummary modelQuizGlobalSummary, String from_which,String statusType) {
        this.modelQuizGlobalSummary = modelQuizGlobalSummary;
        this.global_statuss = statusType;
        this.from_whichh = from_which;
        PPUConstants.SCREEN_CODE = 13;
        Bundle args = new Bundle();
        args.putSerializable("global_summary", modelQuizGlobalSummary);
        args.putString("from_which", from_which);
        args.putString("status_type", statusType);
        setArguments(args);
    }


}

/*
 * Shows the mock-test leaderboard screen: the signed-in user's own rank, marks and photo, plus a
 * three-page pager of period tabs (today, this week, last week) whose labels are restyled to match
 * the selected page. The chosen page index is kept in the shared Singleton, so it survives
 * rebuilding the pager and is read by the full-list screen to pick its period. The host activity's
 * static fields supply the user's summary and tell this fragment which mode it is in and when to
 * reload the pager. Switching to the quiz leaderboard, from either the toggle or the drop-down
 * menu, goes through the activity's FragmentReplaceInterface.
 */
package com.Mivinex.neetaiimspreparation.leaderboard.Fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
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
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.Mivinex.neetaiimspreparation.Interface.FragmentReplaceInterface;
import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.leaderboard.Activity.LeaderBoardActivity;
import com.Mivinex.neetaiimspreparation.leaderboard.Adapters.LeaderboardPagerAdapter;
import com.Mivinex.neetaiimspreparation.utility.Singleton;
import com.Mivinex.neetaiimspreparation.widgets.CircleImageView;
import com.squareup.picasso.Picasso;

public class LeaderBoardFragment extends Fragment implements View.OnClickListener {
    /**
     * Label views for the period tabs, the user's summary row and the mock/quiz toggle; all are
     * bound in inItView, so they are null until onCreateView has run.
     */
    private TextView thisweek_txt,lastweek_txt,class_name_txt,name_txt,rank_txt,marks_txt,today_txt,mock_txt_btn,quiz_txt_btn,leaderboard_txt;
    private CircleImageView user_pic_editor1;
    private ImageView back_button;
    private ViewPager viewpager;
    private LeaderboardPagerAdapter viewpager_adapter;
    /**
     * Root of the inflated layout: used for every findViewById and as the anchor of the drop-down
     * popup.
     */
    private View view;
    private RelativeLayout spinner_layout;
    private SharedPreferences pref;
    /**
     * Holds the most recently built popup so the menu item listeners can dismiss the one that is
     * showing; popupDisplay replaces it on every call.
     */
    private PopupWindow popupWindow = null;
    /**
     * Host activity cast to the replace callback at the end of inItView; only click handlers use
     * it, so it is set before any of them can run.
     */
    private FragmentReplaceInterface fragment_replace_interface;
    private LinearLayout mock_test_layout,quiz_mock_layout;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Marks this screen as active in the shared screen code; the full-list fragment sets its
        // own value and checks for it before closing.
        PPUConstants.SCREEN_CODE = 9;
        view = inflater.inflate(R.layout.leaderboard_fragment_layout,container,false);
        inItView();
        return view;
    }

    /**
     * Binds the views, applies translated labels, styles the toggle with mock test selected, fills
     * the user's summary, builds the pager and wires listeners. It relies on view already holding
     * the inflated layout.
     */
    private void inItView() {
       today_txt = (TextView) view.findViewById(R.id.today_txt);
       thisweek_txt = (TextView) view.findViewById(R.id.thisweek_txt);
       lastweek_txt = (TextView) view.findViewById(R.id.lastweek_txt);
       class_name_txt = (TextView) view.findViewById(R.id.class_name_txt);
       name_txt = (TextView) view.findViewById(R.id.name_txt);
       rank_txt = (TextView) view.findViewById(R.id.rank_txt);
       marks_txt = (TextView) view.findViewById(R.id.marks_txt);
       user_pic_editor1 = (CircleImageView) view.findViewById(R.id.user_pic_editor1);
       back_button = (ImageView) view.findViewById(R.id.back_button);
       viewpager  = (ViewPager) view.findViewById(R.id.viewpager);
       mock_test_layout = (LinearLayout) view.findViewById(R.id.mock_test_layout);
       spinner_layout = (RelativeLayout) view.findViewById(R.id.spinner_layout);
       leaderboard_txt = (TextView)view.findViewById(R.id.leaderboard_txt);
       quiz_txt_btn = (TextView)view.findViewById(R.id.quiz_txt_btn);
       mock_txt_btn = (TextView)view.findViewById(R.id.mock_txt_btn);
       quiz_mock_layout = (LinearLayout)view.findViewById(R.id.quiz_mock_layout);

       quiz_txt_btn.setText(LanguageConstants.quiz);
       TextView txt_rank = (TextView) view.findViewById(R.id.txt_rank);
       TextView txt_marks = (TextView) view.findViewById(R.id.txt_marks);
       txt_rank.setText(LanguageConstants.rank);
       txt_marks.setText(LanguageConstants.marks);
       today_txt.setText(LanguageConstants.today);
       thisweek_txt.setText(LanguageConstants.this_week);
       lastweek_txt.setText(LanguageConstants.last_week);

       // Initial toggle state: mock test is drawn as the selected half (white text on the inner
       // rounded background) and quiz as the unselected half.
       quiz_mock_layout.setBackground(getResources().getDrawable(R.drawable.leaderboard_rounded_btn));
       quiz_txt_btn.setBackgroundColor(Color.parseColor("#FFFFFF"));
       quiz_txt_btn.setTextColor(Color.parseColor("#4782CD"));
       mock_txt_btn.setBackground(getResources().getDrawable(R.drawable.leaderboard_inner_rounded_btn));
       mock_txt_btn.setTextColor(Color.parseColor("#FFFFFF"));
       mock_txt_btn.setText(LanguageConstants.mock_test);
       leaderboard_txt.setText(LanguageConstants.mock_test);
       TextView text = (TextView)view.findViewById(R.id.toolbar_txt);
       text.setText(LanguageConstants.leaderboard_mock_test);


       // Tells the host activity that the mock-test leaderboard is the one currently showing.
       LeaderBoardActivity.which_fragment = "Mock_Test";
       pref = SharedPrefrences.getPreferences(getActivity());
       // Boards whose saved name contains "iit" in any case show the fixed prefix "IIT" plus the
       // class name. Any other board shows its own name, a space, then the class name. Missing
       // values fall back to empty strings, so the label can be just a space.
       if(pref.getString(PPUConstants.USER_BOARD_NAME, "").toLowerCase().contains("iit")){
          class_name_txt.setText("IIT "+pref.getString(PPUConstants.USER_CLASS_NAME, ""));
       }
       else{
          class_name_txt.setText(pref.getString(PPUConstants.USER_BOARD_NAME, "")+" "+pref.getString(PPUConstants.USER_CLASS_NAME, ""));
       }
       // The adapter uses the activity's support fragment manager, which needs the activity to be
       // a LeaderBoardActivity. If the cast or construction throws, the error is only printed and
       // the pager stays without an adapter.
       try{
          viewpager_adapter  = new LeaderboardPagerAdapter(((LeaderBoardActivity)getActivity()).getSupportFragmentManager(),getActivity(),3);
          viewpager.setAdapter(viewpager_adapter);
       }
       catch (Exception e){
          e.printStackTrace();
       }

       // The user's own summary comes from the activity's static model; if it is still null, the
       // summary views keep their layout defaults.
       if(LeaderBoardActivity.modelLeaderboardList != null){
          rank_txt.setText(LeaderBoardActivity.modelLeaderboardList.getUser_rank_L());
          marks_txt.setText(LeaderBoardActivity.modelLeaderboardList.getMarks_obtained_L());
          name_txt.setText(LeaderBoardActivity.modelLeaderboardList.getUser_name_L());
          setImage(LeaderBoardActivity.modelLeaderboardList.getUser_profile_pic_L(),user_pic_editor1);
          // A rank of "0" together with marks of "0" means the user has no mock-test result, so
          // the mock-test prompt layout is shown. For example, rank "0" with marks "45" hides it.
          if((LeaderBoardActivity.modelLeaderboardList.getUser_rank_L().equalsIgnoreCase("0") ) && (LeaderBoardActivity.modelLeaderboardList.getMarks_obtained_L().equalsIgnoreCase("0"))){
              mock_test_layout.setVisibility(View.VISIBLE);
          }
          else{
              mock_test_layout.setVisibility(View.GONE);
          }
       }


       // Default tab styling matches page 0 (today highlighted). A restored non-zero page is
       // restyled through the page listener below.
       today_txt.setTextColor(Color.parseColor("#FFFFFF"));
       today_txt.setBackgroundResource(R.drawable.buy_package_subject_background);
       thisweek_txt.setTextColor(Color.parseColor("#3C6ECD"));
       thisweek_txt.setBackgroundResource(R.drawable.buy_package_details_background_white);
       lastweek_txt.setTextColor(Color.parseColor("#3C6ECD"));
       lastweek_txt.setBackgroundResource(R.drawable.buy_package_unique_feature_background_white);



        // Swipes on the pager go through selectTabPosition, so the labels and the stored position
        // stay in step with the visible page.
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                    selectTabPosition(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Restores the last chosen page. The listener is added first so that a restored non-zero
        // page also restyles the tabs and records itself.
        viewpager.setCurrentItem(Singleton.getInstance().leaderboard_pager_position);
       back_button.setOnClickListener(this);
       thisweek_txt.setOnClickListener(this);
       today_txt.setOnClickListener(this);
       lastweek_txt.setOnClickListener(this);
       spinner_layout.setOnClickListener(this);
       mock_txt_btn.setOnClickListener(this);
       quiz_txt_btn.setOnClickListener(this);

       fragment_replace_interface = (FragmentReplaceInterface) getActivity();
    }



    /**
     * Highlights one of the three period labels (white text, filled background) and draws the
     * other two in blue on white backgrounds. It stores the index in the Singleton for the pager
     * rebuild and the full-list query, then moves the pager there. Indexes other than 0 to 2
     * change nothing. For example, tab_position 2 highlights last week and stores 2.
     */
    public void selectTabPosition(int tab_position) {
        switch (tab_position){
            case 0:
                today_txt.setTextColor(Color.parseColor("#FFFFFF"));
                today_txt.setBackgroundResource(R.drawable.buy_package_subject_background);
                thisweek_txt.setTextColor(Color.parseColor("#3C6ECD"));
                thisweek_txt.setBackgroundResource(R.drawable.buy_package_details_background_white);
                lastweek_txt.setTextColor(Color.parseColor("#3C6ECD"));
                lastweek_txt.setBackgroundResource(R.drawable.buy_package_unique_feature_background_white);
                Singleton.getInstance().leaderboard_pager_position = 0;
                viewpager.setCurrentItem(0);
                break;
            case 1:
                today_txt.setTextColor(Color.parseColor("#3C6ECD"));
                today_txt.setBackgroundResource(R.drawable.buy_package_subject_background_white);
                thisweek_txt.setTextColor(Color.parseColor("#FFFFFF"));
                thisweek_txt.setBackgroundResource(R.drawable.buy_package_details_background);
                lastweek_txt.setTextColor(Color.parseColor("#3C6ECD"));
                lastweek_txt.setBackgroundResource(R.drawable.buy_package_unique_feature_background_white);
                Singleton.getInstance().leaderboard_pager_position = 1;
                viewpager.setCurrentItem(1);
                break;
            case 2:
                today_txt.setTextColor(Color.parseColor("#3C6ECD"));
                today_txt.setBackgroundResource(R.drawable.buy_package_subject_background_white);
                thisweek_txt.setTextColor(Color.parseColor("#3C6ECD"));
                thisweek_txt.setBackgroundResource(R.drawable.buy_package_details_background_white);
                lastweek_txt.setTextColor(Color.parseColor("#FFFFFF"));
                lastweek_txt.setBackgroundResource(R.drawable.buy_package_unique_feature_background);
                Singleton.getInstance().leaderboard_pager_position = 2;
                viewpager.setCurrentItem(2);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

         // The flag is set when the full-list screen closes. In that case the pager is rebuilt on
         // the stored page, and the flag is cleared so the rebuild happens once per close.
         if(LeaderBoardActivity.load_pager_fragment){
             viewpager_adapter  = new LeaderboardPagerAdapter(((LeaderBoardActivity)getActivity()).getSupportFragmentManager(),getActivity(),3);
             viewpager.setAdapter(viewpager_adapter);
             viewpager.setCurrentItem(Singleton.getInstance().leaderboard_pager_position);
             LeaderBoardActivity.load_pager_fragment = false;
         }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.back_button:
                getActivity().finish();
                break;
            // Each period label maps to its page index: today 0, this week 1, last week 2.
            case R.id.today_txt:
                selectTabPosition(0);
                break;
            case R.id.thisweek_txt:
                selectTabPosition(1);
                break;
            case R.id.lastweek_txt:
                selectTabPosition(2);
                break;
            case R.id.spinner_layout:
                // If building or showing the popup throws, including when popupDisplay hands back
                // no window, the error is only printed and nothing is shown.
                try{
                    // anchored to the fragment's root view, not the clicked one
                    popupDisplay().showAsDropDown(this.view,120,135);
                }
                catch (Exception e){
                    e.printStackTrace();
                }
                break;
            case R.id.mock_txt_btn:
                // Mock test is already the shown leaderboard, so this only reapplies the
                // selected-mock styling.
                quiz_mock_layout.setBackground(getResources().getDrawable(R.drawable.leaderboard_rounded_btn));
                quiz_txt_btn.setBackgroundColor(Color.parseColor("#FFFFFF"));
                quiz_txt_btn.setTextColor(Color.parseColor("#4782CD"));
                mock_txt_btn.setBackground(getResources().getDrawable(R.drawable.leaderboard_inner_rounded_btn));
                mock_txt_btn.setTextColor(Color.parseColor("#FFFFFF"));
                break;
            case R.id.quiz_txt_btn:
                quiz_mock_layout.setBackground(getResources().getDrawable(R.drawable.leaderboard_rounded_btn));
                // Passes the quiz fragment, a tag and the toggle and title views to the activity,
                // which performs the swap to the quiz leaderboard.
                fragment_replace_interface.fragmentReplaceInterface(new LeaderboardQuizFragment(),"from_mock_to_quiz",mock_txt_btn,quiz_txt_btn,leaderboard_txt);
                break;
        }
    }


    /**
     * Builds a new drop-down menu with a mock test entry and a quiz entry. The entry whose text
     * matches the current title (ignoring case) is coloured as selected. The menu is returned for
     * the caller to show; on any exception it returns whatever popupWindow holds at that point.
     */
    public PopupWindow popupDisplay() {

        try{
            popupWindow = new PopupWindow(getActivity());
            // Transparent background lets the menu layout's own shape show, and elevation is
            // applied only from API 21, where PopupWindow supports it.
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                popupWindow.setElevation(10);
            }
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.leaderboard_menu_layout, null);
            final TextView mock_test_txt = (TextView)layout.findViewById(R.id.mock_test_txt);
            final TextView quiz_txt = (TextView)layout.findViewById(R.id.quiz_txt);

            // The current title is compared with the menu's own mock-test text to decide which
            // entry is drawn as selected; any other title highlights quiz.
            if(leaderboard_txt.getText().toString().equalsIgnoreCase(mock_test_txt.getText().toString())){
                mock_test_txt.setTextColor(Color.parseColor("#4374CC"));
                quiz_txt.setTextColor(Color.parseColor("#494949"));
            }
            else{
                quiz_txt.setTextColor(Color.parseColor("#4374CC"));
                mock_test_txt.setTextColor(Color.parseColor("#494949"));
            }
            mock_test_txt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mock_test_txt.setTextColor(Color.parseColor("#4374CC"));
                    quiz_txt.setTextColor(Color.parseColor("#494949"));
                    // Choosing mock test only copies the entry's text into the title, since this
                    // fragment already shows the mock-test data.
                    leaderboard_txt.setText(mock_test_txt.getText().toString());
                    popupWindow.dismiss();
                }
            });
            quiz_txt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Choosing quiz delegates to the activity in the same way as the quiz toggle,
                    // but passes the menu's text views instead of the toggle buttons.
                    fragment_replace_interface.fragmentReplaceInterface(new LeaderboardQuizFragment(),"from_mock_to_quiz",mock_test_txt,quiz_txt,leaderboard_txt);
                    popupWindow.dismiss();
                }
            });

            // Focusable so the menu takes input while open; the content view is set last, after
            // its listeners are attached.
            popupWindow.setFocusable(true);
            popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setContentView(layout);
        }
        catch (Exception e){
            e.printStackTrace();
        }
        return popupWindow;

    }

    /**
     * Loads the profile picture with Picasso, showing the default profile icon while loading and
     * on failure. A null or empty URL skips loading and leaves the image view unchanged.
     */
    public void setImage(String img_url, ImageView imageView) {
        if( (img_url != null) && (img_url.length()>0)){
            Picasso.with(getActivity())
                    .load(img_url)
                    .placeholder(R.mipmap.profile)
                    .error(R.mipmap.profile)
                    .into(imageView);
        }
    }
}

/*
 * Shows either the previous-year-paper screen or the practice-test screen inside a collapsing
 * toolbar, choosing heading text and backdrop from the intent extras and the user's stored course
 * id. onCreate reads the extras, Intview binds views and headings, mangeToolBar sets up the
 * toolbar, and then a gradient backdrop is applied. When the FROM_WHICH extra is "PYP", a
 * PreviousYearPaperListFragment is placed into the container, and it receives the paper list from
 * the extras only for course ids 1, 2, 4 and 5. Back navigation steps through the shared
 * PPUConstants.SCREEN_CODE value.
 */
package com.Mivinex.neetaiimspreparation.Practice_Test;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.Mivinex.neetaiimspreparation.Practice_Test.Fragments.PreviousYearPaperListFragment;
import com.Mivinex.neetaiimspreparation.Practice_Test.ModelsIITJEEAdvance.PreviousPaperModel;
import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.customView.Custom_Toast;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.utility.PreventScreenCapture;
import com.Mivinex.neetaiimspreparation.utility.Singleton;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.util.ArrayList;

public class PYPTestListActivity extends AppCompatActivity {
    private CollapsingToolbarLayout mCollapsingToolbarLayout;
    private TextView heading_txt, txt_title;
    private ImageView back_img_btn;
    private SharedPreferences pref;
    private AppBarLayout appBarLayout;
    private ImageView backdrop;
    private String subj_name = "Practice Test Paper";
    private int icon_color;
    private String from_which="";
    private String gradient_color="";
    private ArrayList<PreviousPaperModel> previousPaperModels = new ArrayList<>();
    /**
     * Course id from stored user data, loaded in Intview; it picks the heading text and whether
     * the paper list is handed to the fragment.
     */
    private int courseTypeId ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new PreventScreenCapture(this);
        // Extras are dereferenced directly, so this screen must be started with an intent that
        // carries them.
        Bundle bundle = getIntent().getExtras();
        icon_color = bundle.getInt("Img Color");
        // from_which must be set before Intview runs, because Intview picks the title and heading
        // from it.
        if (bundle.containsKey("FROM_WHICH")) {
            from_which = bundle.getString("FROM_WHICH");
        }
        setContentView(R.layout.activity_pyp_test_list);
        // Intview must run before the course check below, since it loads courseTypeId; until then
        // the field is 0 and would match none of the listed ids.
        Intview();
        mangeToolBar();

        if (bundle.containsKey("GRADIENT_COLOR")) {
            gradient_color = bundle.getString("GRADIENT_COLOR");
            gradient_color = Singleton.getInstance().getGradient_color;
        }

        try {
            gradient_color = "#54a4fd,#0a1dd3";
            // The part before the comma becomes the icon colour and is shared through the
            // Singleton, while the whole pair feeds the gradient.
            icon_color = Color.parseColor(gradient_color.split(",")[0]);
            Singleton.getInstance().icon_color = icon_color;
            setGradientColor(gradient_color, backdrop);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (from_which.equalsIgnoreCase("PYP")) {
            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction ft = manager.beginTransaction();
            PreviousYearPaperListFragment previousYearPaperListFragment = new PreviousYearPaperListFragment();
            // For other course ids the fragment is still shown, but with no paper list passed,
            // after a message saying the course has no previous year papers.
            if(courseTypeId==2 || courseTypeId==4 || courseTypeId==5 || courseTypeId==1){
                StaticUtilCommon.setFireBaseEvents("previous_year_papers",
                        "when user clicks on Previous Year Papers card under Dashboard",
               PYPTestListActivity.this.getClass().getSimpleName(),"");
                previousPaperModels = (ArrayList<PreviousPaperModel>) bundle.get("previousPaperListModel");
                previousYearPaperListFragment.getArrayPreviousYearPaperModel(previousPaperModels);
            }else {
                Custom_Toast.sucess_pop_up(PYPTestListActivity.this, LanguageConstants.this_course_has_no_previous_year_paper, 4, 0);
            }
            // addToBackStack records this replace so the transaction can be popped on back.
            ft.replace(R.id.container, previousYearPaperListFragment);
            ft.addToBackStack(null);
            ft.commit();

        }
    }

    /**
     * Keeps the custom heading view in step with the activity title.
     */
    @Override
    public void setTitle(CharSequence title) {
        heading_txt.setText(title);
        super.setTitle(title);
    }

    @Override
    public void onBackPressed() {
        // SCREEN_CODE is shared state: 123 steps to 124, 124 steps to 0, and only other values
        // reach the default back handling. finish runs in every case, so each back press closes
        // this activity.
        if (PPUConstants.SCREEN_CODE == 123) {
            PPUConstants.SCREEN_CODE = 124;
        } else if (PPUConstants.SCREEN_CODE == 124) {
            PPUConstants.SCREEN_CODE = 0;
        } else {
            super.onBackPressed();
            Log.e("Em", "screencode 2 " + PPUConstants.SCREEN_CODE);
        }
        finish();
    }

    /**
     * Reads the course id and colour, binds the views and fills the title and heading text; it
     * relies on from_which already being set.
     */
    private void Intview() {
        courseTypeId = SharedPrefrences.getUserCourseID(PYPTestListActivity.this);
        icon_color = getIntent().getExtras().getInt("Img Color");
        backdrop = findViewById(R.id.backdrop);
        appBarLayout = (AppBarLayout) findViewById(R.id.appbar);

        heading_txt = findViewById(R.id.heading_txt);

        txt_title = findViewById(R.id.txt_title);

        back_img_btn = findViewById(R.id.back_img_btn);

        pref = SharedPrefrences.getPreferences(PYPTestListActivity.this);
        // A plain colour goes in first; onCreate may later replace it with a gradient.
        backdrop.setBackgroundColor(icon_color);

        if (from_which.equalsIgnoreCase("PYP")) {
            // In PYP mode the backdrop is hidden for course ids 1 and 2 here, and for 4 and 5 in
            // the branch below.
            if(courseTypeId==2 || courseTypeId==1){
                backdrop.setVisibility(View.GONE);
            }
            txt_title.setText(LanguageConstants.previous_year_papers_tittle);

            if (courseTypeId==2) {
                heading_txt.setText("JEE Advanced");
            } else if (courseTypeId==4 || courseTypeId==5) {
                heading_txt.setText(LanguageConstants.neet);
                backdrop.setVisibility(View.GONE);
            } else {
                // For course ids other than 2, 4 and 5, a stored board name containing "Main"
                // shows "JEE Main". Otherwise the name is followed by a space and
                // LanguageConstants.main, so "X" becomes "X " plus that text, and a missing name
                // leaves only the leading space.
                if(pref.getString(PPUConstants.USER_BOARD_NAME, "").indexOf("Main")!=-1){
                    heading_txt.setText("JEE Main");
                }else {
                    heading_txt.setText(pref.getString(PPUConstants.USER_BOARD_NAME, "") + " " + LanguageConstants.main);
                }
            }
        } else {
            txt_title.setText(LanguageConstants.preatice_test_);
            heading_txt.setText(LanguageConstants.choose_test_);
        }

        back_img_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Routing through onBackPressed makes the header button follow the same
                // SCREEN_CODE steps as the system back key.
                onBackPressed();
            }
        });
    }

    /**
     * Expects at least two comma-separated colours that Color.parseColor accepts, and uses only
     * the first two, drawn left to right with square corners. Fewer than two parts throws
     * ArrayIndexOutOfBoundsException, and an unparsable colour throws IllegalArgumentException.
     */
    public void setGradientColor(String gradient_color, ImageView image) {
        String gradinet_array[] = gradient_color.split(",");
        int gradientColor[] = {Color.parseColor(gradinet_array[0]),
                Color.parseColor(gradinet_array[1])};

        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, gradientColor);
        gradientDrawable.setCornerRadius(0 );

        image.setBackground(gradientDrawable);
    }

    private void mangeToolBar() {
        mCollapsingToolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar);
        mCollapsingToolbarLayout.setTitle(subj_name);
        mCollapsingToolbarLayout.setExpandedTitleTextAppearance(R.style.ExpandedAppBar);
        mCollapsingToolbarLayout.setCollapsedTitleTextAppearance(R.style.CollapsedAppBar);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // setSupportActionBar has to run first, otherwise getSupportActionBar below returns null.
        setSupportActionBar(toolbar);


        getSupportActionBar().setDisplayShowTitleEnabled(true);
        ActionBar actionBar = getSupportActionBar();
        // The action bar title ends up hidden and no up arrow is drawn, leaving the title to the
        // collapsing toolbar and the custom header views.
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(false);

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}

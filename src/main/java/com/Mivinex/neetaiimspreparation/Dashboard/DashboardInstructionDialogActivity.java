/*
 * Shows a seven-page swipeable instruction guide in a window protected from screen capture. The
 * guide moves forward one page every 3.5 seconds and wraps from the last page back to the first. A
 * java.util.Timer runs SliderTimer on its own thread, and SliderTimer passes each page change to
 * the UI thread. Touching the window or the pager cancels that timer, and lifting the finger
 * builds a new one; isPause is the state shared between the touch listeners and timerschelude. The
 * page-change listener redraws the dot indicator, and MyViewPagerAdapter fills each inflated page
 * with localized text. The guide closes through the last page's button or the first page's
 * subscribe button.
 */
package com.Mivinex.neetaiimspreparation.Dashboard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.buymodel.BuyPackageActivity;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.utility.Device_info;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;

import java.util.Timer;
import java.util.TimerTask;

/**
 * The pager, the indicator and the timer are fields because the adapter, the listeners and the
 * timer task are inner classes that read them.
 */
public class DashboardInstructionDialogActivity extends Activity {
    private ViewPager viewPager;
    private MyViewPagerAdapter myViewPagerAdapter;
    private LinearLayout dotsLayout;
    /**
     * Rebuilt on every page change, one TextView per entry in layouts.
     */
    private TextView[] dots;
    /**
     * The array order is the page order. instantiateItem chooses each page's text by the page's
     * distance from the end of this array, so its length and order must match those branches.
     */
    private int[] layouts;
    private SharedPreferences.Editor editor;
    int courseTypeId;
    /**
     * Set to true on finger down and false on finger up, and read only by timerschelude to decide
     * whether to stop or restart sliding.
     */
    boolean isPause =false;


    /**
     * A cancelled java.util.Timer cannot schedule again. timerschelude therefore sets this field
     * to null while paused and creates a new Timer on resume, so null means sliding is paused.
     */
    private Timer timer = new Timer();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard_instruction_dialog);
        // FLAG_SECURE keeps the window's contents out of screenshots and screen recordings.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

        viewPager = (ViewPager) findViewById(R.id.view_pager);

        dotsLayout = (LinearLayout) findViewById(R.id.layoutDots);

        // Seven pages. The first entry sits at position 0, which equals layouts.length - 7, so it
        // takes the subscribe branch in the adapter.
        layouts = new int[]{R.layout.dialog_dashboard_educative_6,R.layout.dialog_dashboard_educative,R.layout.dialog_dashboard_educative_1,R.layout.dialog_dashboard_educative_2,
                R.layout.dialog_dashboard_educative_3,R.layout.dialog_dashboard_educative_4,R.layout.dialog_dashboard_educative_5};

        courseTypeId = SharedPrefrences.getUserCourseID(this);

        // Kept so that the last page's button can write the instruction flag.
        editor = SharedPrefrences.setPreferences(this);

        // The page-change listener is added only after the adapter, so the dots for the first page
        // are drawn here.
        addBottomDots(0);

        myViewPagerAdapter = new MyViewPagerAdapter();
        viewPager.setAdapter(myViewPagerAdapter);
        viewPager.addOnPageChangeListener(viewPagerPageChangeListener);

        // Touches anywhere on the window stop auto-sliding on ACTION_DOWN and restart it on
        // ACTION_UP. Returning false leaves the event unconsumed, so normal handling still runs.
        getWindow().getDecorView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {

                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN:
                    {
                        StaticUtilCommon.printLog("Touch_action_instruction", "touch view");
                        isPause = true;
                        timerschelude();
                    }
                    break;

                    case MotionEvent.ACTION_UP:
                    {
                        StaticUtilCommon.printLog("Touch_action_instruction", "resume view");
                        isPause = false;
                        timerschelude();
                    }
                    break;
                }

                return false;
            }
        });

        // The pager gets the same pause and resume handling. Returning false lets the ViewPager
        // still process the event, so manual swiping keeps working while the timer is stopped.
        viewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {

                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN:
                    {
                        StaticUtilCommon.printLog("Touch_action_instruction", "touch pager");
                        isPause = true;
                        timerschelude();
                    }
                    break;

                    case MotionEvent.ACTION_UP:
                    {
                        StaticUtilCommon.printLog("Touch_action_instruction", "resume pager");
                        isPause = false;
                        timerschelude();
                    }
                    break;
                }

                return false;
            }
        });

        // The first slide comes 3000 ms after creation, then one every 3500 ms. At a fixed rate,
        // runs that were delayed are caught up in quick succession.
        timer.scheduleAtFixedRate(new DashboardInstructionDialogActivity.SliderTimer(), 3000, 3500);
    }


    // Stops the auto-slide timer while paused, restarts it when resumed
    private void timerschelude()
    {
        // cancel stops future runs and purge drops the cancelled task. Nulling the field marks the
        // pause, so a second ACTION_DOWN finds no timer and does nothing.
        if (isPause) {
            Log.e("Action", "pause");
            if (timer != null) {
                timer.cancel();
                timer.purge();
                timer = null;
            }
        } else {
            // A timer is made only when none exists, so an ACTION_UP received by both listeners
            // does not start two timers. The new timer waits the full 3000 ms before its first
            // slide.
            if (timer == null) {
                Log.e("Action", "resume resume");
                timer = new Timer();
                timer.scheduleAtFixedRate(new DashboardInstructionDialogActivity.SliderTimer(), 3000, 3500);
            }
        }
    }

    //viewpager change listener
    ViewPager.OnPageChangeListener viewPagerPageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {
            addBottomDots(position);
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }
    };

    /**
     * Clears and re-adds every dot, giving all of them the inactive color for currentPage and then
     * giving the current dot the active color. For example, on page 2 every dot gets
     * colorsInactive[2] and dot 2 gets colorsActive[2].
     */
    private void addBottomDots(int currentPage) {
        dots = new TextView[layouts.length];

        // Both arrays are indexed by the page number, so each needs at least layouts.length
        // entries.
        int[] colorsActive = getResources().getIntArray(R.array.array_dot_active);
        int[] colorsInactive = getResources().getIntArray(R.array.array_dot_inactive);

        dotsLayout.removeAllViews();
        for (int i = 0; i < dots.length; i++) {
            dots[i] = new TextView(this);
            // The HTML entity renders as a bullet character.
            dots[i].setText(Html.fromHtml("&#8226;"));
            // setTextSize(float) is in scaled pixels: 55 on tablets and 35 elsewhere.
            if (Device_info.isTablet(this)) {
                dots[i].setTextSize(55);
            } else {
                dots[i].setTextSize(35);
            }
            dots[i].setTextColor(colorsInactive[currentPage]);
            dotsLayout.addView(dots[i]);
        }
        // The guard keeps an empty layouts array from indexing dots[currentPage].
        if (dots.length > 0)
            dots[currentPage].setTextColor(colorsActive[currentPage]);
    }

    /**
     * Returns the current index plus an offset with no bounds check; for example, on page 2
     * getItem(1) gives 3.
     */
    private int getItem(int i) {
        return viewPager.getCurrentItem() + i;
    }

    /**
     * Only finishes this activity, which returns to whatever activity lies beneath it.
     */
    private void launchHomeScreen() {
        finish();
    }


    /**
     * Each page is built from the matching entry in layouts, and its labels are set from
     * LanguageConstants.
     */
    public class MyViewPagerAdapter extends PagerAdapter {
        private LayoutInflater layoutInflater;

        public MyViewPagerAdapter() {
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The inflater is looked up again on every call from the container's context.
            layoutInflater = (LayoutInflater) container.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The view is inflated without attaching it so that it can be added explicitly below
            // and returned as the page key.
            View view = layoutInflater.inflate(layouts[position], container, false);
                // The branches count back from the last page. With seven layouts, positions 6 down
                // to 0 match length-1 down to length-7, so each position runs exactly one branch.
                // Only this last page and the first page attach click handlers.
                if (layouts.length - 1 == position){
                    TextView got_it = view.findViewById(R.id.textview_got_it);
                    TextView start_learn = view.findViewById(R.id.start_learn);

                    start_learn.setText(LanguageConstants.start_learn_);
                    got_it.setText(LanguageConstants.got_it);
                    final CheckBox checkBox = view.findViewById(R.id.checkBox);
                    checkBox.setText(LanguageConstants.check5_);
                    got_it.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // When the box is unchecked, the handler writes DASHBOARD_INSTRUCTION
                            // as true with apply, which queues the write asynchronously, and then
                            // closes. When the box is checked, it closes without writing.
                            if(!checkBox.isChecked()) {
                                editor.putBoolean(PPUConstants.DASHBOARD_INSTRUCTION, true);
                                editor.apply();
                                launchHomeScreen();
                            }
                            else {
                                launchHomeScreen();
                            }
                        }
                    });
                 }else if (layouts.length - 2 == position){
                    TextView practice_practice = view.findViewById(R.id.practice_practice);
                    TextView national_weekly_test = view.findViewById(R.id.national_weekly_test);
                    TextView natinal_level_overlay = view.findViewById(R.id.natinal_level_overlay);
                    TextView mock_test = view.findViewById(R.id.mock_test);
                    TextView mock_level_overlay = view.findViewById(R.id.mock_level_overlay);
                    TextView previous_year_paper = view.findViewById(R.id.previous_year_paper);
                    TextView previous_overlay = view.findViewById(R.id.previous_overlay);

                    practice_practice.setText(LanguageConstants.practice_practice_);
                    national_weekly_test.setText(LanguageConstants.national_weekly_test_);
                    natinal_level_overlay.setText(LanguageConstants.natinal_level_overlay_);
                    mock_test.setText(LanguageConstants.mock_test);
                    mock_level_overlay.setText(LanguageConstants.mock_level_overlay_);
                    previous_year_paper.setText(LanguageConstants.previous_year_papers_tittle);
                    previous_overlay.setText(LanguageConstants.previous_overlay_);
                }else if (layouts.length - 3 == position){
                    TextView daily_doubt_stop = view.findViewById(R.id.daily_doubt_stop);
                    TextView click_on = view.findViewById(R.id.click_on);
                    TextView ask_your_doubt = view.findViewById(R.id.ask_your_doubt);
                    TextView faulty_det = view.findViewById(R.id.faulty_det);
                    TextView doubt_case = view.findViewById(R.id.doubt_case);


                    daily_doubt_stop.setText(LanguageConstants.daily_doubt_stop_);
                    click_on.setText(LanguageConstants.click_on_);
                    ask_your_doubt.setText(LanguageConstants.ask_your_doubt_);
                    faulty_det.setText(LanguageConstants.faulty_det_);
                    doubt_case.setText(LanguageConstants.doubt_case_);
                }else if (layouts.length - 4 == position){
                    TextView never_stop = view.findViewById(R.id.never_stop);
                    TextView free_extra = view.findViewById(R.id.free_extra);
                    TextView permim = view.findViewById(R.id.permim);
                    TextView prem_video = view.findViewById(R.id.prem_video);
                    TextView doubt_permim = view.findViewById(R.id.doubt_permim);
                    TextView live_session = view.findViewById(R.id.live_session);

                    never_stop.setText(LanguageConstants.never_stop_);
                    free_extra.setText(LanguageConstants.free_extra_);
                    permim.setText(LanguageConstants.permim_);
                    prem_video.setText(LanguageConstants.prem_video_);
                    doubt_permim.setText(LanguageConstants.doubt_permim_);
                    live_session.setText(LanguageConstants.live_session_);

                }else if (layouts.length - 5 == position){
                    TextView any_where = view.findViewById(R.id.any_where);
                    TextView title_name = view.findViewById(R.id.title_name);
                    TextView info_text = view.findViewById(R.id.info_text);
                    TextView txt_test_status = view.findViewById(R.id.txt_test_status);
                    TextView miss_live_session = view.findViewById(R.id.miss_live_session);
                    TextView sel_watch_session = view.findViewById(R.id.sel_watch_session);
                    TextView download_session_offline = view.findViewById(R.id.download_session_offline);
                    TextView download_note_faculty = view.findViewById(R.id.download_note_faculty);


                    any_where.setText(LanguageConstants.any_where_);
                    title_name.setText(LanguageConstants.thermodynamics_);
                    info_text.setText(LanguageConstants.by+": "+LanguageConstants.by_brijesh);
                    txt_test_status.setText(LanguageConstants.analyze);
                    miss_live_session.setText(LanguageConstants.miss_live_session_);
                    sel_watch_session.setText(LanguageConstants.sel_watch_session_);
                    download_session_offline.setText(LanguageConstants.download_session_offline_);
                    download_note_faculty.setText(LanguageConstants.download_note_faculty_);
                }
                else if (layouts.length - 6 == position){
                    TextView extra_session = view.findViewById(R.id.extra_session);
                    TextView live_in_minute = view.findViewById(R.id.live_in_minute);
                    TextView tv_subject_name = view.findViewById(R.id.tv_subject_name);
                    TextView tv_topic_name = view.findViewById(R.id.tv_topic_name);
                    TextView tv_chapter_name = view.findViewById(R.id.tv_chapter_name);
                    TextView live_coaching_class = view.findViewById(R.id.live_coaching_class);
                    TextView cant_find_session = view.findViewById(R.id.cant_find_session);
                    TextView goto_humburger = view.findViewById(R.id.goto_humburger);
                    TextView and = view.findViewById(R.id.and);
                    TextView request = view.findViewById(R.id.request);
                    TextView live_session = view.findViewById(R.id.live_session);


                    extra_session.setText(LanguageConstants.mivinex_sessions_);
                    live_in_minute.setText(LanguageConstants.live_in_50_minutes);
                    tv_subject_name.setText(LanguageConstants.physicss);
                    tv_topic_name.setText(LanguageConstants.thermodynamics_);
                    tv_chapter_name.setText(LanguageConstants.by+": "+LanguageConstants.by_Amardeep);
                    live_coaching_class.setText(LanguageConstants.live_coaching_class_);
                    cant_find_session.setText(LanguageConstants.cant_find_session_);
                    goto_humburger.setText(LanguageConstants.goto_humburger_);
                    and.setText(LanguageConstants.and_);
                    request.setText(" "+LanguageConstants.request_);
                    live_session.setText(LanguageConstants.live_session_);

                } else if (layouts.length - 7 == position){
                    TextView jee_crash_course = view.findViewById(R.id.jee_crash_course);
                    TextView live_in_hour = view.findViewById(R.id.live_in_hour);
                    TextView seven_hours = view.findViewById(R.id.seven_hours);
                    TextView nine_part_test = view.findViewById(R.id.nine_part_test);
                    TextView part_test = view.findViewById(R.id.part_test);
                    TextView three_full_syllabus = view.findViewById(R.id.three_full_syllabus);
                    TextView full_test = view.findViewById(R.id.full_test);
                    TextView subscribe_now = view.findViewById(R.id.subscribe_now);


                    jee_crash_course.setText(LanguageConstants.neet_crash_course_);
                    live_in_hour.setText(LanguageConstants.crash_course_neet_live_in_hour);
                    seven_hours.setText(LanguageConstants.crash_course_neet_seven_hours);
                    nine_part_test.setText(LanguageConstants.crash_course_neet_part_test);
                    full_test.setText(LanguageConstants.crash_course_neet_full_test);
                    subscribe_now.setText(LanguageConstants.subscribe_now_);
                    part_test.setText(LanguageConstants.part_test_);
                    three_full_syllabus.setText(LanguageConstants.three_full_syllabus_);

                    subscribe_now.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Opens the purchase screen and finishes this one, so pressing back
                            // from the purchase screen does not reopen the guide.
                            Intent intent = new Intent(DashboardInstructionDialogActivity.this, BuyPackageActivity.class);
                            startActivity(intent);
                            finish();

                        }
                    });
                }
            // The view itself serves as the page key, which isViewFromObject checks by identity.
            container.addView(view);
            return view;
        }

        @Override
        public int getCount() {
            return layouts.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }


        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            View view = (View) object;
            container.removeView(view);
        }
    }

    /**
     * Runs on the Timer's background thread on every tick.
     */
    private class SliderTimer extends TimerTask {
        @Override
        public void run() {
            // The ViewPager may be changed only on the UI thread, so each page move is posted
            // there.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Advances one page, or wraps from the last index back to 0. For example, with
                    // seven pages, index 5 goes to 6 and index 6 goes to 0.
                    if (viewPager.getCurrentItem() < layouts.length - 1) {
                        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                    } else {
                        viewPager.setCurrentItem(0);
                    }
                }
            });
        }
    }


    /**
     * Because back is ignored, the only exits are the last page's button and the first page's
     * subscribe button.
     */
    @Override
    public void onBackPressed() {
        // Back is disabled while the instructions are shown
    }
}

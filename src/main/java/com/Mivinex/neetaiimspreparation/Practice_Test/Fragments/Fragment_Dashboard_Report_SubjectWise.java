/*
 * Shows one subject's performance on a tab of the dashboard report: its name, an improvement
 * message, a percentage with an animated progress bar tinted in the subject color, its icon and a
 * list of chapters to improve. getSubjectWiseInfoData supplies the list, the tab title, a tab
 * position and the crash-course flag, and must be called before the view is created. inItView
 * selects the entry at tab position minus one and fills the views only when that entry's name
 * matches the title. CapsInitials formats chapter names for the bullet text.
 */
package com.Mivinex.neetaiimspreparation.Practice_Test.Fragments;

import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.Practice_Test.Improve_Area_Item_Adapter;
import com.Mivinex.neetaiimspreparation.Practice_Test.Models.DashboardSubjectPerformanceInfo;
import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.widgets.CircleImage_ZeroBorder;
import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class Fragment_Dashboard_Report_SubjectWise extends Fragment {

    private View view;
    private ArrayList<DashboardSubjectPerformanceInfo> dashboard_subject_performance_info_list = new ArrayList<>();

    private String title_name = "";
    /**
     * The position is one-based, so tab 1 reads list index 0. With the default 0, the lookup at
     * index -1 throws, and the outer catch leaves the views as inflated.
     */
    private int tab_pos = 0;
    private boolean isCashCourseDashborad;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Both layouts need every view id that inItView looks up.
        if (isCashCourseDashborad) {
            view = inflater.inflate(R.layout.performance_statistics_subjectwise_crash_course_layout, container, false);
        } else {
            view = inflater.inflate(R.layout.performance_statistics_subjectwise_layout, container, false);
        }

        inItView();
        return view;

    }

    private void inItView(){

        TextView subject_txt = (TextView)view.findViewById(R.id.subject_txt);
        TextView subject_name_txt = (TextView)view.findViewById(R.id.subject_name_txt);
        TextView subject_percent_txt = (TextView)view.findViewById(R.id.subject_percent_txt);
        TextView improve_msg_txt = (TextView) view.findViewById(R.id.improve_msg_txt);

        CircleImage_ZeroBorder profile = (CircleImage_ZeroBorder)view.findViewById(R.id.user_pic_editor);
        ImageView sub_img = (ImageView) view.findViewById(R.id.sub_img);

        ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progressBar);

        ColorGenerator color_generate = ColorGenerator.MATERIAL;

        RecyclerView recyclerView = (RecyclerView)view.findViewById(R.id.recycler_view_subject);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        TextView performance_txt = (TextView)view.findViewById(R.id.performance_txt);

        if(isCashCourseDashborad){
            performance_txt.setText(LanguageConstants.test_series_overview);
        }else {
            performance_txt.setText(LanguageConstants.weekly_test_overview);
        }

        if( dashboard_subject_performance_info_list != null ){

            try{
                // An entry is used only if its name equals the tab title, ignoring case. A list
                // out of step with the tabs therefore leaves the views unfilled rather than
                // showing another subject's data.
                if(dashboard_subject_performance_info_list.get(tab_pos-1) != null && dashboard_subject_performance_info_list.get(tab_pos-1).getSubject_name().equalsIgnoreCase(title_name)){

                    int subject_percent_int = 0;
                    // Everything in this block shares one catch. A failure such as
                    // Color.parseColor rejecting the subject color skips the percentage text, the
                    // progress value and the icon.
                    try{

                        subject_name_txt.setText(dashboard_subject_performance_info_list.get(tab_pos-1).getSubject_name());
                        improve_msg_txt.setText(dashboard_subject_performance_info_list.get(tab_pos-1).getImprove_message());

                        String subject_percent = dashboard_subject_performance_info_list.get(tab_pos-1).getSubject_Percentage();

                        // Only a present, non-negative percentage drives the bar. Otherwise
                        // subject_percent_int stays 0 and 0% is shown.
                        if(subject_percent != null && subject_percent.length() > 0 && !subject_percent.equalsIgnoreCase("null") && !subject_percent.startsWith("-")){

                            int color = color_generate.getColor(dashboard_subject_performance_info_list.get(tab_pos-1).getSubject_color());
                            TextDrawable.builder().buildRound("", color);

                            progressBar.getProgressDrawable().setColorFilter(Color.parseColor(dashboard_subject_performance_info_list.get(tab_pos-1).getSubject_color()), android.graphics.PorterDuff.Mode.SRC_IN);
                            progressBar.setScaleY(1f);
                            try{
                                // The value is truncated toward zero, so 67.8 becomes 67. A string
                                // that Float.parseFloat rejects leaves 0.
                                subject_percent_int = (int)Float.parseFloat(subject_percent);
                            }catch (Exception e){
                                e.printStackTrace();
                            }

                            // animate the progress from 0 up to the subject percentage
                            ObjectAnimator animation = ObjectAnimator.ofInt(progressBar, "progress", 0, subject_percent_int);
                            // A linear 3000 ms run moves the bar at a steady rate, about 22 points
                            // per second for a target of 67.
                            animation.setDuration(3000);
                            animation.setInterpolator(new LinearInterpolator());
                            animation.start();

                        }else {
                            int color = color_generate.getColor(dashboard_subject_performance_info_list.get(tab_pos-1).getSubject_color());
                            TextDrawable.builder().buildRound("", color);
                        }

                        subject_percent_txt.setText(subject_percent_int+""+"%");
                        // Sets the same final value directly, which also covers the branch without
                        // animation, where the value is 0.
                        progressBar.setProgress(subject_percent_int);


                        //Loading the Subject Icon in the imageview
                        if(dashboard_subject_performance_info_list.get(tab_pos-1).getSubject_icon() != null && dashboard_subject_performance_info_list.get(tab_pos-1).getSubject_icon().length()>0){
                            // The icon is loaded only for a non-empty URL string. The placeholder
                            // shows while loading and also replaces the icon on error.
                            Picasso.with(getActivity())
                                    .load(dashboard_subject_performance_info_list.get(tab_pos-1).getSubject_icon())
                                    .placeholder(R.drawable.background)
                                    .error(R.drawable.background)
                                    .into(profile);
                        }


                    }catch (Exception e){
                        e.printStackTrace();
                    }


                    // Kept in its own try, so a failure in the header section above does not stop
                    // the chapter list from being shown.
                    try{
                        if(dashboard_subject_performance_info_list.get(tab_pos-1).getModelImprovementAreas_list() != null && dashboard_subject_performance_info_list.get(tab_pos-1).getModelImprovementAreas_list().size()>0 ){

                            RecyclerView.Adapter adapter = new Improve_Area_Item_Adapter(getActivity(),dashboard_subject_performance_info_list.get(tab_pos-1).getModelImprovementAreas_list());
                            recyclerView.setAdapter(adapter);
                            String imporvement_areas = "";
                            // Each chapter adds a newline, a bullet and its capitalised name, so
                            // the text starts with a line break. Chapters cell biology and
                            // GENETICS give \n• Cell Biology\n• Genetics.
                            for(int i =0; i<dashboard_subject_performance_info_list.get(tab_pos-1).getModelImprovementAreas_list().size(); i++){
                                imporvement_areas = imporvement_areas +"\n\u2022 "+ CapsInitials(dashboard_subject_performance_info_list.get(tab_pos-1).getModelImprovementAreas_list().get(i).getChapter_Name());
                            }

                            //Adding the data to the Chapter Textview

                            subject_txt.setText(imporvement_areas);
                        }

                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }

            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Upper-cases the first letter of each space-separated word, lower-cases the rest, then trims
     * the trailing space: cell BIOLOGY gives Cell Biology. An empty word from two adjacent spaces
     * makes substring throw, and the catch then returns the original text trimmed.
     */
    private String CapsInitials(String text) {
        String phrase="";

        try {

            String[] words = text.split(" ");
            StringBuilder sb = new StringBuilder();
            for(String s : words) {
                sb.append(s.substring(0,1).toUpperCase());
                sb.append(s.substring(1).toLowerCase());
                sb.append(" "); // delimiter
            }
            phrase = sb.toString();
        } catch (Exception e) {

            e.printStackTrace();
            phrase =text;
        }
        return phrase.trim();
    }

    /**
     * Stores the list by reference, together with the title, one-based tab position and layout
     * flag. Call it before onCreateView, because the view is built only from these values at that
     * point.
     */
    public void getSubjectWiseInfoData(ArrayList<DashboardSubjectPerformanceInfo> dashboard_subject_performance_info, String title_name, int tab_pos, boolean isCashCourseDashborad){
        this.dashboard_subject_performance_info_list = dashboard_subject_performance_info;
        this.title_name = title_name;
        this.tab_pos = tab_pos;
        this.isCashCourseDashborad = isCashCourseDashborad;
    }
}

/*
 * RecyclerView adapter for dashboard cards under a shared heading, one card per
 * ModelDashboardComponent. Binding chooses each card's label and icon by matching the component
 * name, ignoring case, against "quiz" and "exam", and stores the row position as the card's tag.
 * The click listener set up in the view holder reads that tag back to find the same component,
 * then opens the exam-info screen or, for application code 5, the quiz panel. Binding and clicking
 * read the same list by position, so the two must stay in step.
 */
package com.Mivinex.neetaiimspreparation.Practice_Test;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.Practice_Test.Fragments.TestPrepDashboardFragment;
import com.Mivinex.neetaiimspreparation.Practice_Test.Models.ModelDashboardComponent;
import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.customView.Custom_Toast;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.examinformation.ExamInfoActivity;
import com.Mivinex.neetaiimspreparation.quiz.activity.Quiz_Panel;
import com.Mivinex.neetaiimspreparation.utility.Device_info;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class DashboardQuizExamInfoAdapter extends RecyclerView.Adapter<DashboardQuizExamInfoAdapter.MyViewHolder> {

    /**
     * Held by reference from the constructor and read by position at both bind time and click
     * time, so any change to it needs a matching notify call.
     */
    private ArrayList<ModelDashboardComponent> dashboard_components_list;
    private Context context;
    private TestPrepDashboardFragment testPrep_dashboard_fragment_;

    public DashboardQuizExamInfoAdapter(Context context, ArrayList<ModelDashboardComponent> dashboard_components_list, TestPrepDashboardFragment testPrep_dashboard_fragment_) {
        this.context = context;
        this.dashboard_components_list = dashboard_components_list;
        this.testPrep_dashboard_fragment_ = testPrep_dashboard_fragment_;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.dashboard_row_layout_exam, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {

        // Each bound card gets this heading first; exam cards may replace it below when the
        // application code is 5.
        holder.txtTitle.setText(LanguageConstants.challenge_friends);

        // A name equal to "quiz" in any case gets the localized start and quiz words joined by a
        // space; a name containing "exam" gets the exam-info label; any other name, including one
        // merely containing "quiz" such as "Daily Quiz", is shown as given.
        if (dashboard_components_list.get(position).getComponent_name().toLowerCase().equals("quiz")) {
            if (dashboard_components_list.get(position).getComponent_name().startsWith("Start"))
                holder.test_txt.setText(dashboard_components_list.get(position).getComponent_name());
            else
                holder.test_txt.setText((LanguageConstants.start + " " + LanguageConstants.quiz));

        } else if (dashboard_components_list.get(position).getComponent_name().toLowerCase().contains("exam")) {
            holder.test_txt.setText(LanguageConstants.exam_info);
        }else{
            holder.test_txt.setText(dashboard_components_list.get(position).getComponent_name());
        }

        // Icons use contains, so "Daily Quiz" gets the quiz icon while its label stays raw; "exam"
        // is checked first, so a name with both words is treated as exam.
        if (dashboard_components_list.get(position).getComponent_name().toLowerCase().contains("exam")) {


            // Tablets get a drawable graphic and phones a mipmap.
            if (Device_info.isTablet(context)) {
                holder.user_pic_editor.setImageResource(R.drawable.nd_examinfo_graphics);
            } else {
                holder.user_pic_editor.setImageResource(R.mipmap.exam_info);
            }
            if (PPUConstants.APPLICATION_CODE == 5) {
                holder.txtTitle.setText(LanguageConstants.jee_syllabus);
            }

        } else if (dashboard_components_list.get(position).getComponent_name().toLowerCase().contains("quiz")) {

            if (Device_info.isTablet(context)) {
                Picasso.with(context).load(R.drawable.img_quiz_clock).placeholder(R.mipmap.start_quiz).error(R.mipmap.start_quiz).into(holder.user_pic_editor);

            } else {

                String url_3x = PPUConstants.IMAGE_ADD_URL + this.dashboard_components_list.get(position).getComponent_icon();
                // Rewrites the icon folder to its 3x variant, e.g. ".../test_only_app/quiz.png"
                // becomes ".../test_only_app/3x/quiz.png".
                url_3x = url_3x.replace("/images/icons/test_only_app/", "/images/icons/test_only_app/3x/");

                // Both branches load the same local clock drawable, with the start-quiz mipmap as
                // placeholder and error image.
                Picasso.with(context).load(R.drawable.img_quiz_clock).placeholder(R.mipmap.start_quiz).error(R.mipmap.start_quiz).into(holder.user_pic_editor);
            }

        }
        // The position is written at every bind, so a recycled holder reports the row it currently
        // shows when clicked.
        holder.main_cardview.setTag(position);

    }

    @Override
    public int getItemCount() {
        return dashboard_components_list.size();
    }


    /**
     * Inner (non-static) class so its listener can reach the adapter's list and context.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView user_pic_editor;
        TextView test_txt;
        CardView main_cardview;
        TextView txtTitle;
        RelativeLayout txtRelative;

        public MyViewHolder(View itemView) {
            super(itemView);
            user_pic_editor = (ImageView) itemView.findViewById(R.id.user_pic_editor);
            main_cardview = (CardView) itemView.findViewById(R.id.main_cardview);
            test_txt = (TextView) itemView.findViewById(R.id.test_txt);
            txtTitle = (TextView) itemView.findViewById(R.id.txtTitle);
            txtRelative = (RelativeLayout) itemView.findViewById(R.id.txtRelative);

            // Attached once per holder rather than per bind; it depends on the tag set in
            // onBindViewHolder.
            main_cardview.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The course id is read from shared preferences on each click.
                    int selected_pprod = SharedPrefrences.getUserCourseID(context);
                    int tag = Integer.parseInt(v.getTag().toString());
                    // Same precedence as binding: exam is checked before quiz.
                    if (dashboard_components_list.get(tag).getComponent_name().toLowerCase().contains("exam")) {
                        Intent intent = new Intent(context, ExamInfoActivity.class);
                        context.startActivity(intent);
                    }
                    else if(dashboard_components_list.get(tag).getComponent_name().toLowerCase().contains("quiz")){
                        // Quiz cards act only when the application code is 5; course id 2 gets a
                        // toast, any other course logs an analytics event and opens Quiz_Panel.
                        if (PPUConstants.APPLICATION_CODE == 5) {
                            if (selected_pprod == 2) {
                                Custom_Toast.sucess_pop_up(context, "Work in progress...", 3, 0);
                            } else {
                                StaticUtilCommon.setFireBaseEvents("quiz_screen","when user clicks on Start Quiz card under 'Challenge Your Friends' tile on Dashboard",DashboardQuizExamInfoAdapter.this.getClass().getSimpleName(),"");
                                Intent intent = new Intent(context, Quiz_Panel.class);
                                context.startActivity(intent);
                            }
                        }
                    }
                }
            });
        }
    }

}

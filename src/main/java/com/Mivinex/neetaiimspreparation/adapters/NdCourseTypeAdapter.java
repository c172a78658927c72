/*
 * Lists exam course types as selectable rows and reports the tapped index to a
 * CourseSelectionListener. Under application code 5, the highlighted row starts from a static
 * index held by ChangeBoardClassActivity or SelectBoardAndClassActivity, chosen by
 * fromWhichScreen, and course names are cut down to one hyphen-separated part. A tap records the
 * row, tells the listener and redraws all rows. The tick image stays hidden in every branch.
 */
package com.Mivinex.neetaiimspreparation.adapters;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.ChangeBoardClassActivity;
import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.SelectBoardAndClassActivity;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.models.ExamTypeModel;

import java.util.List;

public class NdCourseTypeAdapter extends RecyclerView.Adapter<NdCourseTypeAdapter.ViewHolder> {

    private List<ExamTypeModel> examTypeModelList;
    private Context context;
    private CourseSelectionListener courseSelectionListener;
    private String fromWhichScreen;
    /**
     * Zero-based index of the highlighted row, or -1 for none. Under application code 5 each bind
     * resets it from the static index, so a tap's highlight survives the refresh only if that
     * static value changes to match.
     */
    int sel_pos = -1;
    public NdCourseTypeAdapter(CourseSelectionListener courseSelectionListener, Context context, List<ExamTypeModel> examTypeModelList, String fromWhichScreen){
        this.context = context;
        this.examTypeModelList = examTypeModelList;
        this.courseSelectionListener = courseSelectionListener;
        this.fromWhichScreen = fromWhichScreen;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.row_view_recycler_class, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        SharedPrefrences.setCoursePreferences(context);
        SharedPrefrences.getUserCourseID(context);

        if (PPUConstants.APPLICATION_CODE == 5) {

            int course_position ;
            // "EtpTestOnly" reads SelectBoardAndClassActivity's index; "EtpProfileTestOnly" and
            // any other screen read ChangeBoardClassActivity's.
            if(fromWhichScreen.equals("EtpProfileTestOnly")){
                course_position = ChangeBoardClassActivity.selected_Course_index;
                sel_pos = ChangeBoardClassActivity.selected_Course_index;
            }else if(fromWhichScreen.equals("EtpTestOnly") ) {
                course_position = SelectBoardAndClassActivity.selectedTestPrepIndex;
                sel_pos = SelectBoardAndClassActivity.selectedTestPrepIndex ;
            }else{
                course_position = ChangeBoardClassActivity.selected_Course_index;
                sel_pos = ChangeBoardClassActivity.selected_Course_index;

            }



            // This check treats the stored index as one-based, but the position == sel_pos check
            // below runs later on the same views and decides the final look. With an index of 2,
            // row 1 is highlighted here and then reset, which leaves row 2 highlighted.
            if ((position + 1) == (course_position)) {

                holder.imageTick.setVisibility(View.INVISIBLE);
                holder.mainlinearrecycle.setBackground(context.getResources().getDrawable(R.drawable.blue_round_corner_drawable));
                holder.courseText.setTextColor(Color.parseColor("#FFFFFF"));
            } else {
                holder.mainlinearrecycle.setBackground(context.getResources().getDrawable(R.drawable.rectangle_eyse_button_gray_border));
                holder.courseText.setTextColor(Color.parseColor("#000000"));
                holder.imageTick.setVisibility(View.INVISIBLE);

            }
        }

        // Under application code 5, a name such as "A-B-C" displays as "B", the text between the
        // first and second hyphen.
        if (examTypeModelList.get(position).getCourseName().contains("-")&&PPUConstants.APPLICATION_CODE==5){
            holder.courseText.setText(examTypeModelList.get(position).getCourseName().split("-")[1]);}
        else {
            holder.courseText.setText(examTypeModelList.get(position).getCourseName());}

        // The bind-time position becomes the selection and is passed to the listener. Every row is
        // then redrawn so the old highlight clears.
        holder.item_type_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sel_pos = position;
                onRackSelected(sel_pos);
                notifyDataSetChanged();
            }
        });
        if (position == sel_pos) {
            holder.imageTick.setVisibility(View.INVISIBLE);
            holder.mainlinearrecycle.setBackground(context.getResources().getDrawable(R.drawable.blue_round_corner_drawable));
            holder.courseText.setTextColor(Color.parseColor("#FFFFFF"));

        } else {
            holder.mainlinearrecycle.setBackground(context.getResources().getDrawable(R.drawable.rectangle_eyse_button_gray_border));
            holder.courseText.setTextColor(Color.parseColor("#000000"));
            holder.imageTick.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Logs the index, then passes it to the listener's courseSelection.
     */
    private void onRackSelected(int sel_pos) {
        Log.e("EM", "Selected Index------>" + sel_pos);
        courseSelectionListener.courseSelection(sel_pos);
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return examTypeModelList != null ? examTypeModelList.size() : 0;
    }

    public interface CourseSelectionListener {
        void courseSelection(int courseId);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView courseText;
        private LinearLayout item_type_layout, mainlinearrecycle;
        private ImageView imageTick;

        public ViewHolder(View itemView) {
            super(itemView);
            item_type_layout = itemView.findViewById(R.id.item_type_layout);
            mainlinearrecycle = itemView.findViewById(R.id.mainlinearrecycle);
            imageTick = itemView.findViewById(R.id.img_tick);
            courseText = itemView.findViewById(R.id.txt_rack_name);
        }
    }
}

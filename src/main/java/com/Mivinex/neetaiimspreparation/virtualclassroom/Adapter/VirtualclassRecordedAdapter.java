/*
 * Lists recorded sessions, showing each one's date, a tidied title, an optional faculty line and
 * an optional lecture-notes link. Tapping the row opens VirtualClassVideoPlayerActivity with the
 * session's video path, its metadata and the category id given at construction. Tapping the notes
 * link opens CrashCourseWebView on the session's PDF path. Both listeners are attached in
 * onBindViewHolder and close over the bound OnlineClasses item, so a recycled row always acts on
 * the item it currently shows.
 */
package com.Mivinex.neetaiimspreparation.virtualclassroom.Adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.crashCourseNewDesign.CrashCourseWebView;
import com.Mivinex.neetaiimspreparation.sessionSchedule.Model.OnlineClasses;
import com.Mivinex.neetaiimspreparation.virtualclassroom.VirtualClassVideoPlayerActivity;

import java.util.ArrayList;

public class VirtualclassRecordedAdapter extends RecyclerView.Adapter<VirtualclassRecordedAdapter.MyViewHolder> {

    private Context context;
    private ArrayList<OnlineClasses> recordedSessionModelList;
    private String videoCategoryId;

    public VirtualclassRecordedAdapter(Context context, ArrayList<OnlineClasses> recordedSessionModelList, String videoCategoryId) {
        this.context = context;
        this.recordedSessionModelList = recordedSessionModelList;
        this.videoCategoryId = videoCategoryId;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VirtualclassRecordedAdapter.MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.vc_recorded_list_item_layout, parent, false));
    }


    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {

        holder.card_view.setBackgroundResource(R.drawable.border_gray_rounded);

        OnlineClasses onlineClasses = recordedSessionModelList.get(position);
        holder.session_date.setText(onlineClasses.getDate_time());

        String title = onlineClasses.getTitle();
        // Only the first two underscore-separated parts are kept, joined by a space.
        // "Physics_Optics_Part2" becomes "Physics Optics", and "Physics_" becomes "Physics "
        // because the -1 limit keeps the trailing empty part.
        if (title.contains("_")) {
            String[] arraay = title.split("_", -1);
            title = arraay[0] + " " + arraay[1];
        }
        holder.session_topic_name.setText(title);

        // Hidden for null or empty names so no bare prefix and colon appears. Visibility is set
        // back to VISIBLE explicitly because a recycled row may have been hidden earlier.
        if (onlineClasses.getFaculty_name() != null && !onlineClasses.getFaculty_name().isEmpty()) {
            holder.faculty_name.setText(LanguageConstants.by + ": " + onlineClasses.getFaculty_name());
            holder.faculty_name.setVisibility(View.VISIBLE);
        } else {
            holder.faculty_name.setVisibility(View.GONE);
        }
        // Visibility is reset both ways on each bind for the same recycling reason. A GONE view
        // cannot be tapped, so the notes handler only fires when a PDF path is present.
        if (onlineClasses.getPdf_path() != null && onlineClasses.getPdf_path().length() > 0) {
            holder.lecture_notes_layout.setVisibility(View.VISIBLE);
        } else {
            holder.lecture_notes_layout.setVisibility(View.GONE);
        }

        holder.root_layout.setOnClickListener((View) -> Playrecordedlecture(onlineClasses));
        holder.lecture_notes_layout.setOnClickListener((View) -> {
            Intent intent = new Intent(context, CrashCourseWebView.class);
            intent.putExtra("web_url_key", onlineClasses.getPdf_path());
            intent.putExtra("screen_key", "show_pdf_notes");
            context.startActivity(intent);
        });

    }


    /**
     * The video path is sent both as the intent's data URI and as the "videoUrl" extra. The whole
     * OnlineClasses object also travels as "video_model", which requires it to be Parcelable or
     * Serializable. content_type is an int and video_millis a string, so the receiver must read
     * them with matching getters.
     */
    private void Playrecordedlecture(OnlineClasses classes) {
        Intent intent = new Intent(context, VirtualClassVideoPlayerActivity.class);
        intent.setData(Uri.parse(classes.getVideo_path()));
        intent.putExtra("videoUrl", classes.getVideo_path());
        intent.putExtra("getFacultyId", classes.getFaculty_code());
        intent.putExtra("getFacultyName", classes.getFaculty_name());
        intent.putExtra("subjectName", classes.getSubject_name());
        intent.putExtra("topicName", classes.getTitle());
        intent.putExtra("download_video_id", classes.getVideo_id());
        intent.putExtra("video_model", classes);
        intent.putExtra("content_type", 3);
        intent.putExtra("video_millis", "0");
        intent.putExtra("video_category", videoCategoryId);
        context.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are bound.
        return (recordedSessionModelList != null && recordedSessionModelList.size() > 0) ? recordedSessionModelList.size() : 0;
    }

    /**
     * Static, so it holds no reference to the adapter; each view is looked up once per inflated
     * row.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {

        private CardView card_view;
        private TextView session_date;
        private TextView session_topic_name;
        private TextView faculty_name;
        private LinearLayout root_layout;
        private LinearLayout lecture_notes_layout;

        public MyViewHolder(View view) {
            super(view);

            card_view = view.findViewById(R.id.card_view);
            session_date = view.findViewById(R.id.session_date);
            session_topic_name = view.findViewById(R.id.session_topic_name);
            faculty_name = view.findViewById(R.id.faculty_name);
            root_layout = view.findViewById(R.id.root_layout);
            lecture_notes_layout = view.findViewById(R.id.lecture_notes_layout);

        }
    }

}

/*
 * Lists study content items by title. A play icon starts the video player for the item, and a PDF
 * icon, shown only when the item has a PDF path, opens its notes in a web view screen. The subject
 * name given to the constructor goes along with every video launch.
 */
package com.Mivinex.neetaiimspreparation.testReportAdaptive.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.crashCourseNewDesign.CrashCourseVideoPlayerActivity;
import com.Mivinex.neetaiimspreparation.crashCourseNewDesign.CrashCourseWebView;
import com.Mivinex.neetaiimspreparation.testReportAdaptive.data.models.ContentDataModel;

import java.util.List;

public class SuggestionContentAdapter extends RecyclerView.Adapter<SuggestionContentAdapter.ViewHolder> {

    private Context context;
    private List<ContentDataModel> content_data;
    private String subjectName;

    public SuggestionContentAdapter(Context context,List<ContentDataModel> content_data, String subjectName) {
        this.context = context;
        this.content_data = content_data;
        this.subjectName = subjectName;
    }

    @NonNull
    @Override
    public SuggestionContentAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adaptive_report_sugesstion_video_item_layout, viewGroup,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {
        // The effectively-final model is captured by both click lambdas. The listeners are
        // replaced on every bind, so a recycled holder always opens the item now at this position.
        final ContentDataModel model = content_data.get(position);
        viewHolder.title_name.setText(model.getContent_title());

        // A null or empty PDF path hides the icon. Its listener is still set, but a GONE view
        // receives no clicks.
        if (model.getPdf_path() != null && model.getPdf_path().length() > 0){
            viewHolder.pdf_icon.setVisibility(View.VISIBLE);
        } else {
            viewHolder.pdf_icon.setVisibility(View.GONE);
        }

        viewHolder.pdf_icon.setOnClickListener(view -> {
            Intent pdf_intent = new Intent(context,CrashCourseWebView.class);
            pdf_intent.putExtra("web_url_key",model.getPdf_path());
            pdf_intent.putExtra("screen_key","show_pdf_notes");
            context.startActivity(pdf_intent);
        });

        viewHolder.topic_icon.setOnClickListener(view -> {
            playLecture(model);
        });
    }

    /**
     * Sends the file path twice, as the intent's data URI and as the "videoUrl" extra, together
     * with the faculty, subject, title and video id. The content type and starting millis are
     * fixed at 3 and "0" for every launch from this list.
     */
    private void playLecture(ContentDataModel contentDataModel){
        Intent intent = new Intent(context, CrashCourseVideoPlayerActivity.class);
        intent.setData(Uri.parse(contentDataModel.getFile_path()));
        intent.putExtra("videoUrl", contentDataModel.getFile_path());
        intent.putExtra("getFacultyId", contentDataModel.getFaculty_id());
        intent.putExtra("getFacultyName", contentDataModel.getFaculty_name());
        intent.putExtra("subjectName", subjectName);
        intent.putExtra("topicName", contentDataModel.getContent_title());
        intent.putExtra("download_video_id", contentDataModel.getVideo_id());
        intent.putExtra("content_type", 3);
        intent.putExtra("video_millis", "0");
        context.startActivity(intent);
    }


    @Override
    public int getItemCount() {
        // The list must be non-null, since size() is called on it directly with no null check.
        return content_data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView pdf_icon,topic_icon;
        private TextView title_name;

        public ViewHolder(View view) {
            super(view);

            pdf_icon = (ImageView) view.findViewById(R.id.pdf_icon);
            title_name = (TextView)  view.findViewById(R.id.title_name);
            topic_icon = (ImageView) view.findViewById(R.id.topic_icon);
            // A TextView scrolls marquee-ellipsized text only while it is selected. Setting the
            // state once per holder covers every item it later shows, provided the layout enables
            // marquee.
            title_name.setSelected(true);
        }
    }
}

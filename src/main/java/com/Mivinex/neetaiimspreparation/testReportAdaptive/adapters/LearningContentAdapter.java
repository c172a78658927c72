/*
 * Lists study-material items for an adaptive test report, each with a title and a thumbnail
 * fetched by Picasso. Tapping a row picks a viewer from the item's file path: the video player for
 * .mp4 or .MP4, the web screen for .html, and the same web screen in PDF mode for .pdf. After
 * that, the tap reports the item and its position to the hosting activity through
 * ContentDataListener. For this reason, the context given to the constructor has to be an
 * AdaptiveTestReportActivity.
 */
package com.Mivinex.neetaiimspreparation.testReportAdaptive.adapters;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.crashCourseNewDesign.CrashCourseVideoPlayerActivity;
import com.Mivinex.neetaiimspreparation.crashCourseNewDesign.CrashCourseWebView;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.sessionSchedule.Model.OnlineClasses;
import com.Mivinex.neetaiimspreparation.testReportAdaptive.AdaptiveTestReportActivity;
import com.Mivinex.neetaiimspreparation.testReportAdaptive.data.network.responses.ContentData;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.List;

public class LearningContentAdapter extends RecyclerView.Adapter<LearningContentAdapter.MyviewHolder> {

    private Context context;
    private List<ContentData> contentDataList;
    SharedPreferences pref;
    private ContentDataListener contentDataListener;

    public interface ContentDataListener {
        public void onContentChapterClicked(ContentData contentData, int position);
    }

    public LearningContentAdapter(Context context, List<ContentData> contentDataList) {
        this.context = context;
        // This cast ties the adapter to AdaptiveTestReportActivity, and any other Context throws
        // ClassCastException here.
        this.contentDataListener = (AdaptiveTestReportActivity) context;
        this.contentDataList = contentDataList;
        pref = SharedPrefrences.getPreferences(context);
    }

    @Override
    public MyviewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_view_learning_content, parent, false);
        return new MyviewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyviewHolder holder, int position) {
        try {
            holder.tvContentText.setText(contentDataList.get(position).getContentTitle());

            String filePath = contentDataList.get(position).getFilePath();
            // The extension picks a default icon, and the checks are case-sensitive. Only .mp4
            // also accepts its upper-case form.
            if (filePath != null) {
                if (filePath.contains(".MP4") || filePath.contains(".mp4")) {
                    holder.imContentIcon.setImageResource(R.drawable.deafult_video_thum_withplay);
                }else if(filePath.contains(".pdf")){
                    holder.imContentIcon.setImageResource(R.drawable.pdf);
                }else{
                    holder.iv_play.setVisibility(View.GONE);
                }
            } else {
                holder.iv_play.setVisibility(View.GONE);
            }
            // This runs after the branches, so the play overlay ends up hidden on every row
            // whatever the file type.
            holder.iv_play.setVisibility(View.GONE);

            // Because a placeholder is set, Picasso first swaps the icon chosen above for the
            // placeholder and then shows the thumbnail, or the placeholder again on failure. Any
            // exception while binding is caught and printed, and the title set earlier stays.
            Uri uri = Uri.parse(contentDataList.get(position).getContentThumb());
            Picasso.with(context)
                    .load(uri)
                    .placeholder(R.mipmap.img_placeholder_alonegirl)
                    .error(R.mipmap.img_placeholder_alonegirl)
                    .into(holder.imContentIcon, new Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError() {

                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        if (contentDataList != null && contentDataList.size() > 0) {
            return contentDataList.size();
        }
        return 0;
    }

    public class MyviewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private LinearLayout layoutLearningContent;
        private TextView tvContentText;
        private ImageView imContentIcon;
        private RelativeLayout iv_play;

        public MyviewHolder(View itemView) {
            super(itemView);
            layoutLearningContent = (LinearLayout) itemView.findViewById(R.id.layout_learning_content);
            imContentIcon = (ImageView) itemView.findViewById(R.id.im_content_icon);
            tvContentText = (TextView) itemView.findViewById(R.id.tv_content_text);
            layoutLearningContent.setOnClickListener(this);
            iv_play= (RelativeLayout) itemView.findViewById(R.id.play);


        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the row is being
            // removed or before layout, and the list lookups below then throw.
            int position = getAdapterPosition();
            String filePath = contentDataList.get(position).getFilePath();
            String content_id = contentDataList.get(position).getContentId();
            String content_title=contentDataList.get(position).getContentTitle();
            // A null path becomes empty so the contains checks can run. It matches no viewer but
            // still reaches the listener.
            if (filePath == null) {
                filePath = "";
            }

            // Video is tested first, so a path that contains .mp4 along with .html or .pdf opens
            // in the player.
            if (filePath.contains(".MP4") || filePath.contains(".mp4")) {

                OnlineClasses model = new OnlineClasses();
                model.setVideo_path(filePath);

                Intent intent = new Intent(context, CrashCourseVideoPlayerActivity.class);
                intent.setData(Uri.parse(filePath));
                intent.putExtra("videoUrl", filePath);
                intent.putExtra("topicName", content_title);
                intent.putExtra("download_video_id", content_id);
                intent.putExtra("video_model", model);

                // A repeated key overwrites the earlier value, so the activity receives content_id
                // as the int 1 and content_type as 3. The string content id travels separately as
                // download_video_id.
                intent.putExtra("content_id",3);
                intent.putExtra("content_id",1);
                intent.putExtra("content_type",3);

                intent.putExtra("video_millis","0");
                intent.putExtra("ICON_COLOR","#ff797a");

                context.startActivity(intent);
            }

           else if (filePath.contains(".html")) {
                Intent intent = new Intent(context, CrashCourseWebView.class);
                intent.putExtra("web_url_key", filePath);
                context.startActivity(intent);

            }  else if (filePath.contains(".pdf")) {
                // PDFs open in the same web screen as .html files and differ only by the
                // screen_key extra set to show_pdf_notes.
                Intent intent = new Intent(context, CrashCourseWebView.class);
                intent.putExtra("web_url_key", filePath);
                intent.putExtra("screen_key","show_pdf_notes");
                context.startActivity(intent);

            }

            // This runs after any viewer is started, and also for paths that no branch matched.
            contentDataListener.onContentChapterClicked(contentDataList.get(getAdapterPosition()), getAdapterPosition());
        }
    }
}

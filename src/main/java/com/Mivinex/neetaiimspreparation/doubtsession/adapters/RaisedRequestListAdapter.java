/*
 * Fills each doubt-request row with its query text (or topic and chapter), an optional question
 * image loaded through Picasso, a formatted request date and a colored status label. The live
 * status string drives both the label and the row's behaviour. Rows with status "0" get no click
 * handler and hide the next icon. Other rows log an analytics event and pass their model to the
 * OnClickListener. Binding a status "1" row also writes that status into the "ask_doubt_status"
 * shared preferences. Tapping the question image opens it through Custom_Toast.showImage.
 */
package com.Mivinex.neetaiimspreparation.doubtsession.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.customView.Custom_Toast;
import com.Mivinex.neetaiimspreparation.doubtsession.models.DoubtListModel;
import com.Mivinex.neetaiimspreparation.utility.DateUtility;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.util.List;

public class RaisedRequestListAdapter extends RecyclerView.Adapter<RaisedRequestListAdapter.ViewHolder> {
    private Context context;
    private List<DoubtListModel> doubtList;
    /**
     * Supplied by the host screen and called only from rows whose live status is not "0".
     */
    private  OnClickListener listener;

    public RaisedRequestListAdapter(Context context, List<DoubtListModel> doubtList, OnClickListener listener) {
        this.context = context;
        this.doubtList = doubtList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_raised_request,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DoubtListModel doubtListModel=doubtList.get(position);
        // The text is chosen in this order: the query text if it is non-empty, otherwise the topic
        // name with the chapter name on a second line, and otherwise the text view is hidden.
        if (!doubtListModel.getQueryText().equalsIgnoreCase("")) {
            holder.tvQueryText.setText(doubtListModel.getQueryText());
        }else if (!doubtListModel.getTopicName().equalsIgnoreCase("")){
            holder.tvQueryText.setText(doubtListModel.getTopicName()+"\n"+doubtListModel.getChapterName());
        }else {
            holder.tvQueryText.setVisibility(View.GONE);
        }

        // An empty image URL hides the whole image container. Otherwise Picasso loads the URL into
        // the ImageView and shows the default drawable both while loading and when the load fails.
        if (doubtListModel.getQuestionImage().equalsIgnoreCase("")) {
            holder.question_image_layout.setVisibility(View.GONE);
        }else {
            holder.question_image.setVisibility(View.VISIBLE);
            Picasso.with(context)
                    .load(doubtListModel.getQuestionImage())
                    .placeholder(R.drawable.doubt_default_iamge)
                    .error(R.drawable.doubt_default_iamge)
                    .into(holder.question_image, new Callback() {
                        @Override
                        public void onSuccess() {
                            // The download spinner is hidden once the image arrives and is made
                            // visible if the load fails.
                            holder.progressbar_image_download.setVisibility(View.GONE);
                        }
                        @Override
                        public void onError() {
                            holder.progressbar_image_download.setVisibility(View.VISIBLE);
                        }
                    });
        }
        // DateUtility reformats the request date. If parsing throws, the stack trace is printed
        // and the date text is left as it was.
        try {
            holder.tvDate.setText(DateUtility.parseDateToddMMyyyy(doubtListModel.getRequestDate()));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Live status: 0 pending, 1 replied, 2 scheduled, 3 resolved
        if (doubtListModel.getLiveStatus().equalsIgnoreCase("0")) {
            holder.doubt_status.setText(LanguageConstants.pending);
            holder.doubt_status.setTextColor(Color.parseColor("#808080"));
        }else if (doubtListModel.getLiveStatus().equalsIgnoreCase("1")) {
            holder.doubt_status.setText(LanguageConstants.replied);
            holder.doubt_status.setTextColor(Color.parseColor("#3C6ECD"));
            // Each bind of a status "1" row commits "1" under the key "doubt_status",
            // synchronously on the calling thread. After any replied row has been shown, the
            // stored value is therefore "1".
            SharedPreferences sharedPref = context.getSharedPreferences("ask_doubt_status", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = sharedPref.edit();
            edit.putString("doubt_status", doubtListModel.getLiveStatus());
            edit.commit();
        }else if (doubtListModel.getLiveStatus().equalsIgnoreCase("2")) {
            holder.doubt_status.setText(LanguageConstants.scheduled);
            holder.doubt_status.setTextColor(Color.parseColor("#F7A76A"));
        }else if (doubtListModel.getLiveStatus().equalsIgnoreCase("3")) {
            holder.doubt_status.setText(LanguageConstants.resolved);
            holder.doubt_status.setTextColor(Color.parseColor("#34AF3A"));
        }else {
            // A status outside "0" to "3" clears the label and gives it a fixed color.
            holder.doubt_status.setText("");
            holder.doubt_status.setTextColor(Color.parseColor("#FFFFFF"));
        }

        // Pending rows get a null click listener, so a recycled holder cannot keep the handler of
        // a row it showed earlier. Every other status gets a listener that logs
        // "view_doubt_detail" through StaticUtilCommon and then hands this row's model to the
        // listener.
        if (doubtListModel.getLiveStatus().equalsIgnoreCase("0")) {
            holder.nextImage.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(null);
        }else {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StaticUtilCommon.setFireBaseEvents("view_doubt_detail", "When clicks on doubt list", RaisedRequestListAdapter.this.getClass().getSimpleName(), "");

                    listener.clickListener(doubtListModel);
                }
            });
        }

        // The image click reads the URL of the model captured at bind time, so it opens the image
        // of the row currently shown.
        holder.question_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Custom_Toast.showImage(context, doubtListModel.getQuestionImage());
            }
        });


    }


    @Override
    public int getItemCount() {
        // A null list is treated as empty, so no rows are created.
        return doubtList == null ? 0 : doubtList.size();
    }

    /**
     * Looks up the row's views once per inflated layout. The query text goes into the view with id
     * chapter_name.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvQueryText;
        private TextView tvDate,doubt_status;
        private ImageView nextImage,question_image;
        private RelativeLayout question_image_layout;
        private ProgressBar  progressbar_image_download;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvQueryText= (TextView) itemView.findViewById(R.id.chapter_name);
            tvDate = (TextView) itemView.findViewById(R.id.date_time);
            nextImage= (ImageView) itemView.findViewById(R.id.icon_next);
            question_image= (ImageView) itemView.findViewById(R.id.question_image);
            doubt_status= (TextView) itemView.findViewById(R.id.doubt_status);
            progressbar_image_download = (ProgressBar) itemView.findViewById(R.id.progressbar_image_download);
            question_image_layout = (RelativeLayout) itemView.findViewById(R.id.question_image_layout);

        }
    }

    /**
     * Receives the model of a tapped non-pending row.
     */
    public interface OnClickListener{
        void clickListener(DoubtListModel  doubtListModel);
    }
}

/*
 * Lists course-type choices for previous-year papers, one row per item, labelled with the item's
 * messageId. Tapping a row turns "Main" into 1 and "Advanced" into 2, ignoring case, and passes
 * the number to TextActivity.getPYPTestData. The number lives in the courseTypeId field, which
 * every row shares. A label matching neither sends the value left by the last matching tap, or 0
 * before any.
 */
package com.Mivinex.neetaiimspreparation.chatbot.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.chatbot.TextActivity;
import com.Mivinex.neetaiimspreparation.chatbot.db.ChatMultiDataModelDetails;
import com.Mivinex.neetaiimspreparation.customView.CircularImage;

import java.util.List;

public class ChatBotPYPCourseListAdapter extends RecyclerView.Adapter<ChatBotPYPCourseListAdapter.ViewHolder> {

    private Context context;
    private TextActivity textActivity;
    private List<ChatMultiDataModelDetails> al_BoardClassBean;
    private int lastPosition = -1;
    private int courseTypeId;

    public ChatBotPYPCourseListAdapter(List<ChatMultiDataModelDetails> al_BoardClassBean, Context context, TextActivity textActivity) {
        this.al_BoardClassBean = al_BoardClassBean;
        this.context = context;
        this.textActivity = textActivity;
    }

    @Override
    @NonNull
    public ChatBotPYPCourseListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chatbot_pyp_list_row_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list makes size() throw, and the catch reports zero rows instead.
        try {
            return al_BoardClassBean.size();
        }
        catch (Exception e)
        {
            return 0;
        }
    }

    private void setAnimation(View viewToAnimate, int position) {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition) {
            final Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {

        // The list is checked for null and emptiness before get is called, so binding against an
        // empty list leaves the row untouched.
        if (al_BoardClassBean != null && al_BoardClassBean.size() > 0)
        {
            final ChatMultiDataModelDetails ref_boardClass = al_BoardClassBean.get(position);

            if (ref_boardClass != null) {
                viewHolder.txtHeader.setText("  " + ref_boardClass.getMessageId());

                // The listener is replaced on every bind and holds the item bound at that moment,
                // so a recycled row reports its own label.
                viewHolder.row_container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(ref_boardClass.getMessageId().equalsIgnoreCase("Main"))
                            courseTypeId = 1;
                        else if(ref_boardClass.getMessageId().equalsIgnoreCase("Advanced"))
                            courseTypeId = 2;
                        textActivity.getPYPTestData(courseTypeId);
                    }
                });
            }
        }
    }

    /**
     * Caches the header text, the icon and the row container once per inflated row.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView txtHeader;
        CircularImage img_subject;
        public RelativeLayout row_container;

        public ViewHolder(View view) {
            super(view);

            txtHeader = (TextView) view.findViewById(R.id.firstLine);
            img_subject = (CircularImage) itemView.findViewById(R.id.img_subject);
            row_container = (RelativeLayout) itemView.findViewById(R.id.rel_class_row);
        }
    }

    /**
     * Resolves a resource id by name, type and package with Resources.getIdentifier, which gives 0
     * for a missing resource. -1 comes back only if the lookup throws.
     */
    public int getResourceId(String pVariableName, String pResourcename, String pPackageName) {
        try {
            return context.getResources().getIdentifier(pVariableName, pResourcename, pPackageName);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }
}

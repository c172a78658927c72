/*
 * Shows one suggestion's chapters as a horizontal row of cards, each with a name and a thumbnail
 * loaded with Picasso. Tapping a card toggles its highlight, made of the pointing arrow and the
 * tinted background. It also tells the parent SuggestionAdapter holder, through
 * SuggestionItemClickListener, to show or hide that chapter's learning content. clickedPosition
 * and isShow record which card is open. After a tap, notifyDataSetChanged rebinds every card, so
 * only that card stays highlighted.
 */
package com.Mivinex.neetaiimspreparation.testReportAdaptive.view.schoolreports.questioncategorizationreport;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.testReportAdaptive.AdaptiveTestReportActivity;
import com.Mivinex.neetaiimspreparation.testReportAdaptive.data.network.responses.SuggestionData;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class SuggestionDataAdapter extends RecyclerView.Adapter<SuggestionDataAdapter.MyViewHolder> {
    private Context mContext;
    private ArrayList<SuggestionData> suggestionDataList;
    /**
     * True while the card at clickedPosition is open. Binding highlights a card only when both
     * fields agree.
     */
    private boolean isShow;
    private SuggestionItemClickListener suggestionItemClickListener;
    private SuggestionDataListener suggestionDataListener;
    /**
     * The last tapped card, or -1 before any tap.
     */
    int clickedPosition = -1;


    public interface SuggestionDataListener {
        void onSuggestionChapterClicked(SuggestionData suggestionData);
    }

    public interface SuggestionItemClickListener {
        void onItemClick(SuggestionData item, boolean isSelected);
    }

    /**
     * The parent row's holder is passed in because it implements SuggestionItemClickListener. The
     * context is cast to the activity, so it must be an AdaptiveTestReportActivity.
     */
    public SuggestionDataAdapter(Context mContext, ArrayList<SuggestionData> suggestionDataList, SuggestionAdapter.MyViewHolder suggestionItemClickListener) {
        this.mContext = mContext;
        this.suggestionItemClickListener = suggestionItemClickListener;
        this.suggestionDataListener = ((AdaptiveTestReportActivity) mContext);
        this.suggestionDataList = suggestionDataList;
    }

    @NonNull
    @Override
    public SuggestionDataAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View parentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_suggestion_data_adapter, parent, false);
        return new MyViewHolder(parentView);
    }

    @Override
    public void onBindViewHolder(@NonNull SuggestionDataAdapter.MyViewHolder holder, int position) {
        holder.tvTopicName.setText(suggestionDataList.get(position).getChapterName());
        try {
            String imageUrl = suggestionDataList.get(position).getChapterTopicThumb();
            // Example: card 2 was opened, so clickedPosition is 2 and isShow is true. On rebind,
            // card 2 gets the arrow and tint and every other card turns white.
            if (position == clickedPosition && isShow) {
                holder.ivPointingArrow.setVisibility(View.VISIBLE);
                holder.suggestionCard.setCardBackgroundColor(mContext.getResources().getColor(R.color.color_learning_content_bg));
            } else {
                holder.ivPointingArrow.setVisibility(View.GONE);
                holder.suggestionCard.setCardBackgroundColor(Color.WHITE);
            }

            // toggles the learning content of the tapped chapter
            holder.llSuggestionDataAdapter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SuggestionData item = suggestionDataList.get(position);
                    clickedPosition = position;
                    // The toggle depends on this card's own arrow. Example: card 2 is open and
                    // card 1 is tapped. Card 1's arrow is GONE, so card 1 opens, its content
                    // replaces card 2's, and the rebind turns card 2 white.
                    if (holder.ivPointingArrow.getVisibility() == View.GONE) {
                        isShow = true;
                        holder.ivPointingArrow.setVisibility(View.VISIBLE);
                        holder.suggestionCard.setCardBackgroundColor(mContext.getResources().getColor(R.color.color_learning_content_bg));
                        suggestionItemClickListener.onItemClick(item, true);
                    } else {
                        isShow = false;
                        holder.ivPointingArrow.setVisibility(View.GONE);
                        holder.suggestionCard.setCardBackgroundColor(Color.WHITE);
                        suggestionItemClickListener.onItemClick(item, false);

                    }
                    // Rebinds all cards, so the highlight follows the new clickedPosition and
                    // isShow.
                    notifyDataSetChanged();
                }
            });

            // The same placeholder image is shown while loading and when loading fails.
            Picasso.with(mContext).load(imageUrl).
                    placeholder(R.mipmap.img_placeholder_alonegirl)
                    .error(R.mipmap.img_placeholder_alonegirl)
                    .into(holder.ivSuggestionSubjectImage, new Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError() {
                        }
                    });
        } catch (Exception e) {
            // If any step of binding throws, the error is printed and the row keeps whatever had
            // already been set.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return suggestionDataList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView ivSuggestionSubjectImage, ivPointingArrow;
        TextView tvTopicName;
        CardView suggestionCard;
        LinearLayout llSuggestionDataAdapter;

        public MyViewHolder(View itemView) {
            super(itemView);
            suggestionCard = itemView.findViewById(R.id.card_suggestion);
            llSuggestionDataAdapter = itemView.findViewById(R.id.llSuggestionDataAdapter);
            ivSuggestionSubjectImage = itemView.findViewById(R.id.ivSuggestionSubjectImage);
            tvTopicName = itemView.findViewById(R.id.tvTopicName);
            ivPointingArrow = itemView.findViewById(R.id.pointing_arrow);
            // The arrow starts hidden, and binding shows it only on the open card.
            ivPointingArrow.setVisibility(View.GONE);
        }
    }
}

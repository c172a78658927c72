/*
 * Lists FAQ rows in one of two modes fixed at construction. Title mode reads titles from a
 * ModelFAQResponseOld's faq_list, and list mode reads question text from an ArrayList of
 * ModelQuestionListResponseOld. The isFirstScreenFAQ flag decides which source onBindViewHolder,
 * getItemCount and the click handler use, and the other source is left null. A tap in title mode
 * is reported to InterfaceOldFAQ.changeAdapterData(position, false), while a tap in list mode
 * starts ActivityFAQFeedBackOld with the list, callOn and the tapped index.
 */
package com.Mivinex.neetaiimspreparation.faq_old.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.faq_old.ActivityFAQFeedBackOld;
import com.Mivinex.neetaiimspreparation.faq_old.interfacefaq.InterfaceOldFAQ;
import com.Mivinex.neetaiimspreparation.faq_old.model.ModelFAQResponseOld;
import com.Mivinex.neetaiimspreparation.faq_old.model.ModelQuestionListResponseOld;

import java.util.ArrayList;

public class AdapterTitleScreenOldFAQ extends RecyclerView.Adapter<AdapterTitleScreenOldFAQ.ViewHolder> {

    private ModelFAQResponseOld modelFAQResponse;
    private ArrayList<ModelQuestionListResponseOld> modelQuestionListResponses;
    private Context context;
    private InterfaceOldFAQ interfaceFAQ;
    private boolean isFirstScreenFAQ;
    private int prePositionFirst;
    private String callOn;

    /**
     * Title-mode constructor. The question list and callOn stay null, so passing false for
     * isFirstScreenFAQ here makes getItemCount return 0.
     */
    public AdapterTitleScreenOldFAQ(Context context, InterfaceOldFAQ interfaceFAQ, ModelFAQResponseOld modelFAQResponse, boolean isFirstScreenFAQ) {
        this.context = context;
        this.modelFAQResponse = modelFAQResponse;
        this.interfaceFAQ = interfaceFAQ;
        this.isFirstScreenFAQ = isFirstScreenFAQ;
    }

    /**
     * List-mode constructor. isFirstScreenFAQ is forced to false so every read goes to the
     * question list, and pos is kept in prePositionFirst.
     */
    public AdapterTitleScreenOldFAQ(Context context, InterfaceOldFAQ interfaceFAQ, ArrayList<ModelQuestionListResponseOld> modelQuestionListResponse, int pos, String callOn) {
        this.context = context;
        this.modelQuestionListResponses = modelQuestionListResponse;
        this.interfaceFAQ = interfaceFAQ;
        this.isFirstScreenFAQ = false;
        this.prePositionFirst = pos;
        this.callOn = callOn;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rv_faq_old, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        if (isFirstScreenFAQ) {
            holder.tv_text.setText(modelFAQResponse.getFaq_list().get(position).getTitle());
        } else {
            holder.tv_text.setText(modelQuestionListResponses.get(position).getQuestion());
        }
        onClickListeners(holder);
    }

    @Override
    public int getItemCount() {
        if (isFirstScreenFAQ) {
            // A null faq_list counts as zero rows, so onBindViewHolder is never asked to index it.
            // modelFAQResponse itself must be non-null in title mode.
            return modelFAQResponse.getFaq_list() != null ? modelFAQResponse.getFaq_list().size() : 0;
        } else {
            return modelQuestionListResponses != null ? modelQuestionListResponses.size() : 0;
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        CardView cv_item;
        TextView tv_text;

        public ViewHolder(View itemView) {
            super(itemView);
            cv_item = itemView.findViewById(R.id.cv_item);
            tv_text = itemView.findViewById(R.id.html_tv_text);
        }
    }


    private void onClickListeners(final ViewHolder viewHolder) {

        viewHolder.cv_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                {
                    // getAdapterPosition is read at tap time, so the row's current position is
                    // used even if items moved after binding.
                    intentCall(viewHolder.getAdapterPosition());
                }
            }
        });
    }

    private void intentCall(int position) {
        if (isFirstScreenFAQ)
            interfaceFAQ.changeAdapterData(position, false);
        else {
            Intent intent = new Intent(context, ActivityFAQFeedBackOld.class);
            intent.putExtra("modelQuestionListResponses", modelQuestionListResponses);
            intent.putExtra("callOn", callOn);
            // ActivityFAQFeedBackOld receives the full question list together with the tapped
            // index rather than a single question.
            intent.putExtra("position", (position));
            context.startActivity(intent);
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returning the position as the view type gives every row its own type, so RecyclerView never
     * reuses a holder from one position for another.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}

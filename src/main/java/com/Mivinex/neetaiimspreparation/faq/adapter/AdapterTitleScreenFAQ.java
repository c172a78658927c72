/*
 * RecyclerView adapter for the FAQ title list. With the first constructor, each row shows a
 * category title and embeds a nested list of that category's questions, shown by Faq_List_Adapter.
 * Tapping the card or the arrow expands one row at a time, and showDetailIndex records which one.
 * With the second constructor, the adapter only counts the given question list: rows get click
 * listeners but no binding, and taps change nothing. intentCall opens the feedback screen for the
 * question at a position.
 */
package com.Mivinex.neetaiimspreparation.faq.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.adapters.Faq_List_Adapter;
import com.Mivinex.neetaiimspreparation.faq.ActivityFAQFeedBack;
import com.Mivinex.neetaiimspreparation.faq.interfacefaq.InterfaceFAQ;
import com.Mivinex.neetaiimspreparation.faq.model.ModelFAQListResponse;
import com.Mivinex.neetaiimspreparation.faq.model.ModelFAQResponse;
import com.Mivinex.neetaiimspreparation.faq.model.ModelQuestionListResponse;

import java.util.ArrayList;

public class AdapterTitleScreenFAQ extends RecyclerView.Adapter<AdapterTitleScreenFAQ.ViewHolder> {

    /**
     * Rebuilt on every first-screen bind and handed to that row's nested adapter; each bind
     * replaces the list, so no two rows share one.
     */
    private ArrayList faqDetailList = new ArrayList<>();
    private Context context;
    private ModelFAQResponse modelFAQResponse;
    private InterfaceFAQ interfaceFAQ;

    /**
     * Position of the expanded category row; -1 means no row is expanded.
     */
    private int showDetailIndex = -1;
    private boolean isFirstScreenFAQ;

    private ArrayList<ModelQuestionListResponse> modelQuestionListResponses;
    private int prePositionFirst;
    /**
     * callOn and prePositionFirst are set only by the second constructor, so in first-screen mode
     * callOn is still null when passed to Faq_List_Adapter.
     */
    private String callOn;


    /**
     * First-screen mode: modelFAQResponse must be non-null, because getItemCount and binding
     * dereference it.
     */
    public AdapterTitleScreenFAQ(Context context, InterfaceFAQ iTitleScreenFAQ, ModelFAQResponse modelFAQResponse, boolean isFirstScreenFAQ) {
        this.context = context;
        this.modelFAQResponse = modelFAQResponse;
        interfaceFAQ = iTitleScreenFAQ;
        this.isFirstScreenFAQ = isFirstScreenFAQ;
    }

    /**
     * Question-list mode: isFirstScreenFAQ is forced false, so the item count comes only from this
     * question list.
     */
    public AdapterTitleScreenFAQ(Context context, InterfaceFAQ iTitleScreenFAQ, ArrayList<ModelQuestionListResponse> modelQuestionListResponses, int prePositionFirst, String callOn) {
        this.context = context;
        this.modelQuestionListResponses = modelQuestionListResponses;
        interfaceFAQ = iTitleScreenFAQ;
        isFirstScreenFAQ = false;
        this.prePositionFirst = prePositionFirst;
        this.callOn = callOn;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_rv_faq, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final AdapterTitleScreenFAQ.ViewHolder holder, final int position) {
        if (isFirstScreenFAQ) {
            // Any exception while reading the category or building its nested list is printed and
            // skipped; the expand state below is still applied.
            try {
                holder.tv_text.setText(modelFAQResponse.getFaq_list().get(position).getTitle());
                faqDetailList = new ArrayList<>();

                faqDetailList.addAll(modelFAQResponse.getFaq_list().get(position).getQuestion_list());
                holder.faq_detail_que.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));

                Faq_List_Adapter faq_list_adapter = new Faq_List_Adapter(
                        context, faqDetailList, holder.getAdapterPosition(), callOn, modelFAQResponse.getFaq_list().get(position).getQuestion_list());
                holder.faq_detail_que.setAdapter(faq_list_adapter);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Only the row at showDetailIndex is drawn expanded: nested list visible, title in
            // black, arrow turned to 270 with a black tint. All other rows are collapsed, with the
            // arrow at 90 and a lighter tint.
            if (showDetailIndex == position) {
                holder.faq_detail_que.setVisibility(View.VISIBLE);
                holder.tv_text.setTextColor(Color.parseColor("#000000"));
                holder.lin_image.setRotation(270);
                holder.lin_image.setColorFilter(ContextCompat.getColor(context, R.color.Black), android.graphics.PorterDuff.Mode.MULTIPLY);

            } else {
                holder.faq_detail_que.setVisibility(View.GONE);
                holder.tv_text.setTextColor(Color.parseColor("#747474"));
                holder.lin_image.setRotation(90);
                holder.lin_image.setColorFilter(ContextCompat.getColor(context, R.color.off_white_oldpackage), android.graphics.PorterDuff.Mode.MULTIPLY);

            }

        }
        // Listeners are attached on every bind in both modes and read the holder's current
        // position when tapped.
        onClickListeners(holder);
    }

    @Override
    public int getItemViewType(int position) {
        // Using the position as the view type gives each position its own type, so RecyclerView
        // only reuses a holder for that same position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        if (isFirstScreenFAQ) {
            // A null faq_list in first-screen mode, or a null question list in the other mode,
            // counts as zero rows.
            return (modelFAQResponse.getFaq_list() != null) ? modelFAQResponse.getFaq_list().size() : 0;
        } else {
            return (modelQuestionListResponses != null) ? modelQuestionListResponses.size() : 0;
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private CardView cv_item;
        private TextView tv_text;
        private ImageView lin_image;
        private RecyclerView faq_detail_que;

        public ViewHolder(View itemView) {
            super(itemView);
            cv_item = itemView.findViewById(R.id.cv_item);
            tv_text = itemView.findViewById(R.id.html_tv_text);
            lin_image = itemView.findViewById(R.id.lin_image);
            faq_detail_que = itemView.findViewById(R.id.faq_detail_que);
        }
    }

    private void onClickListeners(final AdapterTitleScreenFAQ.ViewHolder holder) {

        holder.cv_item.setOnClickListener(v -> {
            showDetails(holder);
        });

        holder.lin_image.setOnClickListener(v -> {
            showDetails(holder);
        });
    }

    private void showDetails(AdapterTitleScreenFAQ.ViewHolder holder) {
        if (isFirstScreenFAQ) {
            // Tapping the already selected row toggles its views in place without a rebind.
            // Tapping another row moves the selection and rebinds every row, so onBindViewHolder
            // collapses the old row and expands the new one. Example: with row 2 expanded, tapping
            // row 5 sets showDetailIndex to 5 and redraws both rows.
            if (showDetailIndex == holder.getAdapterPosition()) {
                if (!holder.faq_detail_que.isShown()) {
                    holder.faq_detail_que.setVisibility(View.VISIBLE);
                    holder.tv_text.setTextColor(Color.parseColor("#000000"));
                    holder.lin_image.setRotation(270);
                    holder.lin_image.setColorFilter(ContextCompat.getColor(context, R.color.Black), android.graphics.PorterDuff.Mode.MULTIPLY);
                } else {
                    holder.faq_detail_que.setVisibility(View.GONE);
                    holder.tv_text.setTextColor(Color.parseColor("#747474"));
                    holder.lin_image.setRotation(90);
                    holder.lin_image.setColorFilter(ContextCompat.getColor(context, R.color.off_white_oldpackage), android.graphics.PorterDuff.Mode.MULTIPLY);
                }
            } else {
                showDetailIndex = holder.getAdapterPosition();

                notifyDataSetChanged();
            }
        }
    }


    private void intentCall(int position) {

        // The feedback screen receives the whole question list, the tapped index, that question's
        // text as the title, and callOn; position must lie within modelQuestionListResponses,
        // which only the second constructor sets.
        Intent intent = new Intent(context, ActivityFAQFeedBack.class);
        intent.putExtra("modelQuestionListResponses", modelQuestionListResponses);
        intent.putExtra("title", modelQuestionListResponses.get(position).getQuestion());
        intent.putExtra("callOn", callOn);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }
}

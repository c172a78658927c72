/*
 * Lists previous-year papers by title, and each row has two labels that open the paper URL and the
 * solution URL with an ACTION_VIEW intent, so the system chooses which app shows them. The label
 * texts come from LanguageConstants, and every card gets a gray rounded border.
 */
package com.Mivinex.neetaiimspreparation.eyseReport.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.eyseReport.models.PreviousYearPaper;

import java.util.List;

public class EysePreparationPreviousYearAdapter extends RecyclerView.Adapter<EysePreparationPreviousYearAdapter.MyViewHolder> {

    private List<PreviousYearPaper> previouseYearModelList;
    private Context context;
    private String userId;

    public EysePreparationPreviousYearAdapter(Context context,List<PreviousYearPaper> previouseYearModelList) {
        this.context = context;
        this.previouseYearModelList = previouseYearModelList;
        // A user id that is not stored is read as the empty string.
        userId= SharedPrefrences.getPreferences(context).getString(PPUConstants.USERID,"");
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.eyse_preparation_prev_paper, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        try {
            // A null list skips binding, and any exception during binding is printed instead of
            // thrown.
            if (previouseYearModelList != null) {
                PreviousYearPaper model = previouseYearModelList.get(position);
                String title = model.getTitle();
                holder.chapter_name.setText(title);
                // The labels are set on every bind from LanguageConstants.
                holder.view_paper.setText(LanguageConstants.view_paper);
                holder.answer_key.setText(LanguageConstants.answer_key);

                // Each lambda captures this row's model, and a rebind replaces both listeners, so
                // a recycled row opens the links of the paper it now shows.
                holder.view_paper.setOnClickListener(v -> {
                    // Starts the viewer from the adapter's context, not from the clicked view, and
                    // parses the URL string as given.
                    Intent browserIntents = new Intent(Intent.ACTION_VIEW, Uri.parse(model.getPaperUrl()));
                    context.startActivity(browserIntents);
                });

                holder.answer_key.setOnClickListener(v -> {
                    Intent browserIntents = new Intent(Intent.ACTION_VIEW, Uri.parse(model.getSolutionUrl()));
                    context.startActivity(browserIntents);
                });
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        // This sits outside the try block, so the border is applied even when the list is null or
        // binding the text fails.
        holder.cardView.setBackgroundResource(R.drawable.border_gray_rounded);
    }
    @Override
    public int getItemCount() {
        return previouseYearModelList.size();
    }

    /**
     * Finds the title, both link labels and the card once per inflated row.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView chapter_name;
        private TextView view_paper;
        private TextView answer_key;
        private CardView cardView;

        public MyViewHolder(View view) {
            super(view);
            chapter_name = view.findViewById(R.id.chapter_name);
            view_paper = view.findViewById(R.id.view_paper);
            answer_key = view.findViewById(R.id.answer_key);
            cardView =view.findViewById(R.id.card_view);
        }
    }
}

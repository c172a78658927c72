/*
 * Shows doubt-session entries in a RecyclerView, one row per list element. Each row holds the
 * question text, who asked it, and a date string converted by DateUtility. The list is kept by
 * reference, and each row reads its model by position.
 */
package com.Mivinex.neetaiimspreparation.doubtsession.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.doubtsession.models.SessionDetailsModel;
import com.Mivinex.neetaiimspreparation.utility.DateUtility;

import java.text.ParseException;
import java.util.List;

public class DoubtSessionAdapter extends RecyclerView.Adapter<DoubtSessionAdapter.ViewHolder> {

    private Context context;
    private List<SessionDetailsModel> doubtSessionModelList;

    public DoubtSessionAdapter(Context context, List<SessionDetailsModel> doubtSessionModelList) {
        this.context = context;
        this.doubtSessionModelList = doubtSessionModelList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_row_view_doubtsession, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final SessionDetailsModel model = doubtSessionModelList.get(position);

        holder.txt_question.setText(model.getQuestion_text());
        holder.txt_asked_by.setText(model.getAsked_by());
        // On a ParseException the stack trace is printed and the date view keeps its previous
        // text, which on a recycled row belongs to an earlier session.
        try {
            holder.txt_date.setText(DateUtility.parseDateToddMMyyyy(model.getDate_time()));
        } catch (ParseException e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        return doubtSessionModelList.size();
    }

    /**
     * Static, so holders keep no reference to the adapter.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView txt_question, txt_asked_by, txt_date;

        public ViewHolder(View itemView) {
            super(itemView);

            txt_question = (TextView) itemView.findViewById(R.id.txt_question);
            txt_asked_by = (TextView) itemView.findViewById(R.id.txt_asked_by);
            txt_date = (TextView) itemView.findViewById(R.id.txt_date);


        }
    }

}

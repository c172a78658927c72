/*
 * Shows per-chapter results of a report, one row per model: the chapter name, the correct,
 * incorrect and skipped counts, accuracy, average time and score. Each row has a separator line,
 * and only the final row hides it.
 */
package com.Mivinex.neetaiimspreparation.eyseReport.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.eyseReport.models.ChapterWiseAnalysisModel;

import java.util.List;

public class ChapterWiseAnalysisAdapter extends RecyclerView.Adapter<ChapterWiseAnalysisAdapter.ViewHolder> {

    /**
     * Held by reference; onBindViewHolder and getItemCount both read it directly.
     */
    private List<ChapterWiseAnalysisModel> ChapterWiseAnalysisModelList;

    public ChapterWiseAnalysisAdapter(List<ChapterWiseAnalysisModel> chapterWiseAnalysisModelList) {
        ChapterWiseAnalysisModelList = chapterWiseAnalysisModelList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.eyse_chapter_analysis_item_layout,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        ChapterWiseAnalysisModel chapterWiseAnalysisModel=ChapterWiseAnalysisModelList.get(position);

        holder.chapter_name.setText(chapterWiseAnalysisModel.getChapter_name());
        holder.correct_text.setText(chapterWiseAnalysisModel.getCorrect_answers());
        holder.incorrect_text.setText(chapterWiseAnalysisModel.getIncorrect_answers());
        holder.skipped_text.setText(chapterWiseAnalysisModel.getSkipped_questions());
        // A percent sign is appended to the accuracy value, so 75 is shown as "75%".
        holder.accuracy_text.setText(chapterWiseAnalysisModel.getAccuracy_percentage()+"%");
        holder.average_time_text.setText(chapterWiseAnalysisModel.getAverage_time_sec());
        // The score is shown as obtained over total; an obtained value of 36 and a total of 40
        // give "36/40".
        holder.score_text.setText(chapterWiseAnalysisModel.getObtained_marks()+"/"+chapterWiseAnalysisModel.getTotal_marks());
        // With three chapters, position 2 hides the separator and positions 0 and 1 show it. The
        // VISIBLE branch is needed because a recycled row that was once the last row would
        // otherwise keep its separator hidden.
        if (position==ChapterWiseAnalysisModelList.size()-1){
            holder.chapter_separator.setVisibility(View.GONE);
        }else {
            holder.chapter_separator.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        return ChapterWiseAnalysisModelList.size();
    }

    /**
     * Holds every view a row writes to, found once when the row is inflated.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView chapter_name;
        private TextView correct_text;
        private TextView incorrect_text;
        private TextView skipped_text;
        private TextView accuracy_text;
        private TextView average_time_text;
        private TextView score_text;
        private View chapter_separator;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            chapter_name=itemView.findViewById(R.id.chapter_name);
            correct_text=itemView.findViewById(R.id.correct_text);
            incorrect_text=itemView.findViewById(R.id.incorrect_text);
            skipped_text=itemView.findViewById(R.id.skipped_text);
            accuracy_text=itemView.findViewById(R.id.accuracy_text);
            average_time_text=itemView.findViewById(R.id.average_time_text);
            score_text=itemView.findViewById(R.id.score_text);
            chapter_separator=itemView.findViewById(R.id.chapter_separator);
        }
    }
}

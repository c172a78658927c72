/*
 * Shows per-topic performance rows in a RecyclerView backed by a plain list that the caller owns
 * and can swap through updateTopicList. Each row shows the topic name and area, the question and
 * mark counts, an accuracy bar with a percentage label placed along it, and a Highcharts score
 * graph. The graph is built or updated from the total and correct question counts. The View
 * Questions link passes the row's topic to the listener, which is taken from the context when that
 * context implements the listener interface.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.customView.CustomPieChart.Utils;
import com.Mivinex.neetaiimspreparation.jeejuvetus.model.Topic;
import com.Mivinex.neetaiimspreparation.testReportAdaptive.core.MvpUtils;
import com.Mivinex.neetaiimspreparation.testReportAdaptive.utility.HighChartsUtil;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;
import com.Mivinex.neetaiimspreparation.utility.StringHandler;
import com.Mivinex.neetaiimspreparation.utility.UtilCommon;
import com.highsoft.highcharts.common.hichartsclasses.HIOptions;
import com.highsoft.highcharts.core.HIChartView;

import java.util.List;

public class TopicDetailsAdapter extends RecyclerView.Adapter<TopicDetailsAdapter.MyViewHolder> {

    private Context context;
    private List<Topic> topicList;
    /**
     * Set only when the context given to the constructor implements the interface; otherwise it
     * stays null.
     */
    private TopicDetailsListener topicDetailsListener;

    public interface TopicDetailsListener {
        void viewQuestions(Topic topic);
    }

    public TopicDetailsAdapter(Context context, List<Topic> topicList) {
        this.context = context;
        this.topicList = topicList;

        if (context instanceof TopicDetailsListener) {
            topicDetailsListener = ((TopicDetailsListener) context);
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_subject_wise_analysis_topic_details, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        try {
            holder.setData(topicList.get(position));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // Falls back to zero when the helper reports that the list holds no data, instead of
        // calling size directly.
        return MvpUtils.doesCollectionContainData(topicList) ? topicList.size() : 0;
    }

    /**
     * Replaces the list reference without copying it and redraws every row, so later changes to
     * the passed list show up on the next bind.
     */
    public void updateTopicList(List<Topic> topics) {
        topicList = topics;
        notifyDataSetChanged();
    }


    class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView tvTopicName, tvAreaName, tvQuesAskedValue,
                tvCorrectQuesValue, tvViewQuestions, tvProgressText, tvQuestionCount;
        private HIChartView hcScore;
        private ProgressBar progressAccuracy;

        MyViewHolder(View itemView) {
            super(itemView);

            tvTopicName = itemView.findViewById(R.id.tvTopicName);
            tvAreaName = itemView.findViewById(R.id.tvAreaName);
            hcScore = itemView.findViewById(R.id.hcScore);
            tvQuesAskedValue = itemView.findViewById(R.id.tvQuesAskedValue);
            tvCorrectQuesValue = itemView.findViewById(R.id.tvCorrectQuesValue);
            tvViewQuestions = itemView.findViewById(R.id.tvViewQuestions);
            tvProgressText = itemView.findViewById(R.id.tvProgressText);
            tvQuestionCount = itemView.findViewById(R.id.tvQuestionCount);
            progressAccuracy = itemView.findViewById(R.id.progressAccuracy);

            // The topic is looked up by the holder's adapter position at click time, not at bind
            // time, so the click follows the row's current position.
            tvViewQuestions.setOnClickListener(view ->
                    topicDetailsListener.viewQuestions(topicList.get(getAdapterPosition())));
        }

        @SuppressLint("SetTextI18n")
        public void setData(Topic topic) {

            String correctQuestions = topic.getCorrectQuestions();
            String accuracyCalculatedOn = topic.getAttemptedQuestions();
            int totalQuestions = topic.getTotalQuestions();

            tvQuesAskedValue.setText(String.valueOf(totalQuestions));
            tvCorrectQuesValue.setText(correctQuestions);

            // Numbering comes from the adapter position, so the first row reads "Topic 1: "
            // followed by the name.
            tvTopicName.setText("Topic " + (getAdapterPosition() + 1) + ": " + topic.getTopicName());
            tvAreaName.setText(topic.getArea() + " Area");

            tvViewQuestions.setText(UtilCommon.getUnderlinedText(LanguageConstants.view_questions));
            tvQuestionCount.setText(topic.getObtainedMarks() + "/" + topic.getTotalMarks());

            // The bar and label are filled only when both the correct and the attempted counts
            // hold data. Otherwise the bar is reset to zero and the label is cleared, so a
            // recycled row shows no stale value.
            if (StringHandler.doesStringContainData(correctQuestions) && StringHandler.doesStringContainData(accuracyCalculatedOn)) {
                int accuracyVal = (int) Math.round(topic.getAccuracy());
                progressAccuracy.setProgress(accuracyVal);
                tvProgressText.setText(accuracyVal + "%");

                // Position the percentage label along the progress bar
                int screenWidth = StaticUtilCommon.getScreenWidth(context) - (int) StaticUtilCommon.convertDpToPixel(context, 95);
                // The label's x position is the accuracy's share of the usable width (screen width
                // minus 95 dp), plus a correction that differs below and above 40 percent. On a
                // 1000-pixel usable width at 20 percent: 1000*20/100 - 20/2 = 190, plus 15 dp. At
                // 60 percent: 600 - 60/8 = 593, plus 10 dp. At zero the label sits 5 dp from the
                // start.
                if (accuracyVal == 0) {
                    tvProgressText.setX(Utils.convertDpToPixel(5));
                } else if (accuracyVal < 40) {
                    tvProgressText.setX((screenWidth * accuracyVal) / 100 - (accuracyVal / 2) + Utils.convertDpToPixel(15));
                } else {
                    tvProgressText.setX((screenWidth * accuracyVal) / 100 - (accuracyVal / 8) + Utils.convertDpToPixel(10));
                }
            } else {
                progressAccuracy.setProgress(0);
                tvProgressText.setText("");
            }

            // INVISIBLE rather than GONE keeps the graph's space in the row, so rows stay the same
            // size whether or not a graph is shown.
            if (StringHandler.doesStringContainData(correctQuestions)) {
                hcScore.setVisibility(View.VISIBLE);
                // Options are created once per holder. A recycled holder that already has options
                // is updated in place instead of rebuilt. A non-numeric correct count makes
                // parseInt throw, and onBindViewHolder catches that.
                if (hcScore.getOptions() == null) {
                    HIOptions hiOptions = HighChartsUtil.getInstance().getScoreGraphHIOptions(totalQuestions, Integer.parseInt(correctQuestions));
                    hcScore.setOptions(hiOptions);
                    hcScore.postInvalidate();
                } else {
                    HighChartsUtil.getInstance().updateScoreGraphHIOptions(hcScore, totalQuestions, Integer.parseInt(correctQuestions));
                }
            } else {
                hcScore.setVisibility(View.INVISIBLE);
            }

            setAreaTextViewColor(topic.getArea());
        }

        /**
         * Any area other than Strong, Average or Weak leaves the text color as it was, which may
         * be a color set for a previously bound topic. A null area makes the switch throw, and
         * onBindViewHolder catches that.
         */
        private void setAreaTextViewColor(String areaName) {
            switch (areaName) {
                case "Strong":
                    tvAreaName.setTextColor(context.getResources().getColor(R.color.strong_area));
                    break;
                case "Average":
                    tvAreaName.setTextColor(context.getResources().getColor(R.color.average_area));
                    break;
                case "Weak":
                    tvAreaName.setTextColor(context.getResources().getColor(R.color.weak_area));
                    break;
            }
        }
    }
}

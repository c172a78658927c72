/*
 * Shows a numbered list of suggestions. Each suggestion's text is shown as HTML, and below it sits
 * a horizontal SuggestionDataAdapter of chapter cards. Each row's holder is passed in as that
 * nested adapter's click listener. Choosing a chapter makes the holder fill and show a vertical
 * LearningContentAdapter list for it, and unchoosing hides the list. Suggestion texts are copied
 * into suggestionsTextList once, at construction.
 */
package com.Mivinex.neetaiimspreparation.testReportAdaptive.view.schoolreports.questioncategorizationreport;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.testReportAdaptive.adapters.LearningContentAdapter;
import com.Mivinex.neetaiimspreparation.testReportAdaptive.core.MvpUtils;
import com.Mivinex.neetaiimspreparation.testReportAdaptive.data.network.responses.SuggestionData;
import com.Mivinex.neetaiimspreparation.testReportAdaptive.data.network.responses.Suggestions;

import java.util.ArrayList;

public class SuggestionAdapter extends RecyclerView.Adapter<SuggestionAdapter.MyViewHolder> {
  private Context mContext;
  private ArrayList<Suggestions> suggestionsList;
  private ArrayList<String> suggestionsTextList;
  int selectedPosition = -1;
  boolean hideDetails = false;

  public SuggestionAdapter(Context mContext, ArrayList<Suggestions> suggestionsList) {
    this.mContext = mContext;
    this.suggestionsList = suggestionsList;
    suggestionsTextList = getSuggestionsTextList(this.suggestionsList);
  }

  @Override
  public int getItemCount() {
    return suggestionsList.size();
  }

  @NonNull
  @Override
  public SuggestionAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View parentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_suggestion_adpter, parent, false);
    return new SuggestionAdapter.MyViewHolder(parentView);
  }


  public void hideDetails() {
    hideDetails = true;
  }

  @Override
  public void onBindViewHolder(@NonNull SuggestionAdapter.MyViewHolder holder, int position) {
    // Numbers start at 1, so position 0 shows "1. ".
    holder.tvSuggestionNumber.setText((position + 1) + ". ");
    // literal "\n" sequences in the text become line breaks with a bullet
    if (suggestionsTextList != null && suggestionsTextList.size() > position)
      holder.tvSuggestionText.setText(Html.fromHtml(suggestionsTextList.get(position).replaceAll("\\\\n", "<br/>&#11044;&nbsp;")));
    // Each bind hides the learning content, so a recycled row does not show content opened for
    // another suggestion.
    if (holder.rvLearningContent != null)
      holder.rvLearningContent.setVisibility(View.GONE);

    if (MvpUtils.doesCollectionContainData(suggestionsList.get(position).getSuggestionDataList())) {
      // A new nested adapter is made on every bind, and this holder is its click listener.
      SuggestionDataAdapter adapter = new SuggestionDataAdapter(mContext, this.suggestionsList.get(position).getSuggestionDataList(), holder);
      holder.rvSuggestionsData.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
      holder.rvSuggestionsData.setAdapter(adapter);
    } else
      holder.rvSuggestionsData.setAdapter(null);
  }

  public class MyViewHolder extends RecyclerView.ViewHolder implements SuggestionDataAdapter.SuggestionItemClickListener {
    TextView tvSuggestionText, tvSuggestionNumber;
    RecyclerView rvSuggestionsData, rvLearningContent;

    public MyViewHolder(View itemView) {
      super(itemView);
      tvSuggestionText = itemView.findViewById(R.id.tvSuggestionText);
      tvSuggestionNumber = itemView.findViewById(R.id.tvSuggestionNumber);
      rvSuggestionsData = itemView.findViewById(R.id.rvSuggestionsData);
      rvLearningContent = itemView.findViewById(R.id.rvLearningContent);
      // Learning content starts hidden until a chapter card is chosen.
      rvLearningContent.setVisibility(View.GONE);
    }

    @Override
    public void onItemClick(SuggestionData item, boolean isSelected) {
      if (isSelected) {
        // A new adapter is built from the chosen item's content list each time, replacing any
        // content shown before.
        LearningContentAdapter adapter = new LearningContentAdapter(mContext, item.getContentDataList());
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        rvLearningContent.setLayoutManager(layoutManager);
        rvLearningContent.setVisibility(View.VISIBLE);
        rvLearningContent.setAdapter(adapter);
        rvLearningContent.setNestedScrollingEnabled(true);
      } else
        rvLearningContent.setVisibility(View.GONE);
    }

  }

  /**
   * Copies each suggestion's text in order, so index i of the result matches index i of the
   * suggestion list.
   */
  private ArrayList<String> getSuggestionsTextList(ArrayList<Suggestions> suggestionsList) {
    ArrayList<String> suggestionsTextsList = new ArrayList<>();
    for (Suggestions suggestion : suggestionsList) {
      suggestionsTextsList.add(suggestion.getSuggestion());
    }
    return suggestionsTextsList;
  }
}

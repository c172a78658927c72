/*
 * Shows up to five searched keywords, coloring the part of each that matches the current search
 * text, and reports a tapped keyword to SearchResponse after logging an analytics event. Filtering
 * through NewFilter never narrows the list. An empty constraint restores the entries copied in the
 * constructor. A constraint longer than two characters only stores its lowercased, trimmed text as
 * mSearchText for highlighting. One or two characters change nothing. publishResults then rebinds
 * if the adapter's list is non-empty.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.jeejuvetus.Interface.SearchResponse;
import com.Mivinex.neetaiimspreparation.jeejuvetus.activity.BookmarksQuestionActivity;
import com.Mivinex.neetaiimspreparation.jeejuvetus.model.SearchKeywordModel;
import com.Mivinex.neetaiimspreparation.testReportAdaptive.core.MvpUtils;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SearchKeywordAdapter extends RecyclerView.Adapter<SearchKeywordAdapter.MyViewHolder> implements Filterable {

    /**
     * An empty value means onBindViewHolder shows keywords without any highlight.
     */
    private String mSearchText ="";
    private Context context;
    /**
     * This is the caller's list, changed in place when the filter clears and refills it.
     */
    private List<SearchKeywordModel> searchDataList;
    SearchKeywordAdapter.NewFilter mfilter;
    private SearchResponse searchResponse;
    /**
     * A copy of the initial entries, used to rebuild searchDataList when the constraint becomes
     * empty.
     */
    private List<SearchKeywordModel> albumList_recent;

    @Override
    public Filter getFilter() {
        return mfilter;
    }

    public SearchKeywordAdapter(Context context, List<SearchKeywordModel> searchDataList, SearchResponse searchResponse) {
        this.context = context;
        this.searchDataList = searchDataList;
        this.searchResponse = searchResponse;
        mfilter = new SearchKeywordAdapter.NewFilter(this);
        albumList_recent = new ArrayList<>();
        // Copies elements, not the reference, so clearing searchDataList later does not also empty
        // this backup.
        albumList_recent.addAll(searchDataList);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView tvSearchText;
        private RelativeLayout linear_search;

        MyViewHolder(View view) {
            super(view);
            tvSearchText = (TextView) view.findViewById(R.id.tvSearchText);
            linear_search = (RelativeLayout) view.findViewById(R.id.linear_search);
        }

    }

    @Override
    public SearchKeywordAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_search_keyword, parent, false);

        return new SearchKeywordAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        try {

            holder.tvSearchText.setText(searchDataList.get(position).getSearched_Keyword());
             String mFullString = searchDataList.get(position).getSearched_Keyword();
             String SubString = mSearchText;
            if (SubString!=null && !SubString.isEmpty()) {

                // Both sides are lowercased so matching ignores case: keyword "Physics" with
                // search text "sic" gives startPos 3 and endPos 6, highlighting "sic".
                int startPos = mFullString.toLowerCase(Locale.US).indexOf(SubString.toLowerCase(Locale.US));
                int endPos = startPos + SubString.length();
                if (startPos != -1) {
                    // highlight the matched part of the keyword
                    Spannable spannable = new SpannableString(mFullString);
                    // A single empty state set makes the color apply in every view state.
                    ColorStateList colourStateList = new ColorStateList(new int[][]{
                            new int[]{}
                    }, new int[]{
                            context.getResources().getColor(R.color.report_arc_orange_end),
                    });
                    // The text size comes from a dimension resource converted to pixels, and the
                    // null family leaves the typeface family unchanged.
                    TextAppearanceSpan highlightSpan = new TextAppearanceSpan(null, R.font.opensans_semibold, (int) context.getResources().getDimension(R.dimen.dimen_12_sp), colourStateList, null);
                    // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the match outside
                    // the highlight.
                    spannable.setSpan(highlightSpan, startPos, endPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.tvSearchText.setText(spannable);
                } else {
                    try {
                        holder.tvSearchText.setText(mFullString);
                    } catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }else {
                try {
                    holder.tvSearchText.setText(mFullString);
                } catch (Exception e){
                    e.printStackTrace();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The click captures the bind-time position, so it reads whatever item is at that index
        // when tapped.
        holder.linear_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StaticUtilCommon.setFireBaseEvents("search_section","User has clicked on the searched result.", BookmarksQuestionActivity.class.getName(), "9llf7m");
                searchResponse.ClickedSearchedKeyword(searchDataList.get(position).getSearched_Keyword());
            }
        });

    }

    @Override
    public int getItemCount() {
        // Caps the visible rows at five even when more keywords are held; a null list would fail
        // here before the null check below.
        if(searchDataList.size() > 5){
            return 5;
        }
        return MvpUtils.doesCollectionContainData(searchDataList) ? searchDataList.size() : 0;
    }

    public class NewFilter extends Filter{
        public SearchKeywordAdapter mAdapter;
        public NewFilter(SearchKeywordAdapter mAdapter) {
            super();
            this.mAdapter = mAdapter;
        }

        @Override
        protected Filter.FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // An empty query refills the live list from the backup, undoing nothing else since
            // mSearchText is left unchanged.
            if(constraint.length() == 0){
                searchDataList.clear();
                searchDataList.addAll(albumList_recent);
                results.values = searchDataList;
                results.count = searchDataList.size();
            }
            else if(constraint.length()>2) {
                final String FilterPattern = constraint.toString().toLowerCase().trim();
                mSearchText = FilterPattern;
                results.values = searchDataList;
                results.count = searchDataList.size();
            }


            // For one or two characters the returned results are empty and no state has changed.
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Tests the adapter's own list rather than the filter results, so an empty list skips
            // the rebind.
            if (searchDataList != null && searchDataList.size() > 0) {

                mAdapter.notifyDataSetChanged();

            }
        }
    }

}

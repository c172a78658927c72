/*
 * Autocomplete list for the chat screen: it shows phrase suggestions, colors and bolds the part
 * that matches the typed text, and passes a tapped suggestion to
 * TextActivity.textEnteredfromSuggestion. Its NewFilter rebuilds albumList in place from
 * arr_master_list by prefix match and restores the starting snapshot on an empty query. After
 * repeated misses it asks TextActivity.getDataFromSolor for more. The filter also tells
 * TextActivity whether to show the list and how tall to make it. mContext is cast to TextActivity
 * in several places, so the adapter must be created with that activity as its context.
 */
package com.Mivinex.neetaiimspreparation.chatbot.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.chatbot.TextActivity;
import com.Mivinex.neetaiimspreparation.chatbot.model.ChatAutoSuggestion;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ChatBoatSUggestionAdapter extends RecyclerView.Adapter<ChatBoatSUggestionAdapter.MyViewHolder> implements Filterable {

    private NewFilter mfilter;
    /**
     * Rows on screen; this is the caller's own list object, cleared and refilled by the filter, so
     * the caller sees every change.
     */
    private List<ChatAutoSuggestion> albumList;
    /**
     * Phrases looked for in the leading part of a long query to decide whether the server lookup
     * may run.
     */
    private List<ChatAutoSuggestion> arr_suggestion_phrase;
    private Context mContext;
    /**
     * Lowercased, trimmed query used for highlighting; only queries longer than two characters set
     * it, and an empty query does not reset it.
     */
    private String mSearchText = "";
    /**
     * Copy of the starting rows, restored when the query becomes empty; a copy is needed because
     * albumList itself is cleared in place.
     */
    private List<ChatAutoSuggestion> albumList_recent;

    private List<ChatAutoSuggestion> arr_master_list;
    /**
     * autosearch ends each pass holding the result for the last master entry only. count drops to
     * 0 whenever any entry matches, then rises by one if that last entry missed. Starting from 1,
     * two queries in a row with no match bring it to 3, the lookup threshold.
     */
    private boolean autosearch = true;
    private int count = 1;
    private ArrayList<ChatAutoSuggestion> arr_top_searches;


    public ChatBoatSUggestionAdapter(Context context, List<ChatAutoSuggestion> list, ArrayList<ChatAutoSuggestion> arr_master, ArrayList<ChatAutoSuggestion> arr_suggestion_phrase, ArrayList<ChatAutoSuggestion> arr_top_searches) {
        this.mContext = context;
        this.albumList = list;
        this.arr_suggestion_phrase = arr_suggestion_phrase;
        this.arr_top_searches = arr_top_searches;
        albumList_recent = new ArrayList<>();
        albumList_recent.addAll(list);
        this.arr_master_list = arr_master;
        mfilter = new NewFilter(this);
    }

    @Override
    public Filter getFilter() {
        return mfilter;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.suggestion_rv_row, viewGroup, false);
        return new MyViewHolder(itemView);
    }

    /**
     * The whole phrase is bound first. When a search text is set and occurs anywhere in the
     * phrase, ignoring case, that occurrence is styled. Example: phrase "Newton Laws" with search
     * "law" gives start 7 and end 10, so "Law" is bold and colored.
     */
    public void onBindViewHolder(MyViewHolder myViewHolder, final int position) {
        try {
            final ChatAutoSuggestion suggestion = albumList.get(position);
            String phrase = null;
            try {
                myViewHolder.title.setText(suggestion.getPhrase());
                phrase = suggestion.getPhrase();
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            if (mSearchText != null && !mSearchText.isEmpty()) {

                int mStartIndex = phrase.toLowerCase(Locale.US).indexOf(mSearchText.toLowerCase(Locale.US));

                int mEnIndex = mStartIndex + mSearchText.length();
                if (mStartIndex != -1) {
                    final Spannable spannableBuilder = new SpannableString(phrase);
                    // A single empty state set matches every view state, so the color holds
                    // whether the row is pressed or not; the size of -1 leaves the text size
                    // unchanged.
                    ColorStateList colorStateList = new ColorStateList(new int[][]{new int[0]},
                            new int[]{mContext.getResources().getColor(R.color.report_arc_orange_end)});
                    TextAppearanceSpan textAppearanceSpan = new TextAppearanceSpan(null, Typeface.BOLD, -1,
                            colorStateList, null);
                    spannableBuilder.setSpan(textAppearanceSpan, mStartIndex, mEnIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    myViewHolder.title.setText(spannableBuilder);
                } else {
                    if (phrase != null && !phrase.isEmpty()) {
                        myViewHolder.title.setText(phrase);
                    }
                }
            } else {
                if (phrase != null && !phrase.isEmpty()) {
                    myViewHolder.title.setText(phrase);
                }
            }
        } catch (Resources.NotFoundException exception) {
            exception.printStackTrace();
        }

        myViewHolder.cardView_suggestion.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                ChatAutoSuggestion suggestion1 = albumList.get(position);
                ((TextActivity) mContext).textEnteredfromSuggestion(suggestion1);
            }
        });
    }

    public int getItemCount() {
        List<ChatAutoSuggestion> list = albumList;
        if (list == null || list.size() <= 0) {
            return 0;
        }
        return albumList.size();
    }

    public class NewFilter extends Filter {
        public ChatBoatSUggestionAdapter mAdapter;

        public NewFilter(ChatBoatSUggestionAdapter searchBoxSUggestionAdapter) {
            mAdapter = searchBoxSUggestionAdapter;
        }

        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            FilterResults filterResults = new FilterResults();
            if (charSequence.length() == 0) {
                albumList.clear();
                albumList.addAll(albumList_recent);
                filterResults.values = albumList;
                filterResults.count = albumList.size();
            } else if (charSequence.length() > 2) {
                albumList.clear();

                // The match is by prefix only: query "new" keeps "Newton laws" but not "Laws of
                // Newton".
                String lowercase = charSequence.toString().toLowerCase().trim();
                mSearchText = lowercase;
                for (ChatAutoSuggestion autoSuggestion : arr_master_list) {
                    if (autoSuggestion.getPhrase().toLowerCase().startsWith(lowercase)) {

                        albumList.add(autoSuggestion);

                        autosearch = false;
                        count = 0;
                    } else {
                        autosearch = true;
                    }
                }

                if (autosearch == true) {
                    count++;
                }


                // after repeated misses, ask the server using the last four typed characters
                if (count >= 3 && lowercase.length() >= 4) {
                    // Example: "what is atom" gives api_phrase "atom" and the leading part "what
                    // is". If arr_suggestion_phrase holds "what is" and api_call allows it,
                    // getDataFromSolor("atom") runs.
                    String api_phrase = lowercase.substring(lowercase.length() - 4).trim();
                    if (arr_suggestion_phrase != null) {


                        for (int i = 0; i < arr_suggestion_phrase.size(); i++) {
                            // The loop stops at the first phrase found, even when api_call blocks
                            // the request, so at most one request is made per filter pass.
                            if (lowercase.substring(0, lowercase.length() - 4).trim().contains(arr_suggestion_phrase.get(i).getPhrase().toLowerCase())) {
                                if (TextActivity.api_call != false) {
                                    // This records the full, untrimmed query length for
                                    // TextActivity before the request.
                                    TextActivity.character_count = charSequence.length();

                                    ((TextActivity) mContext).getDataFromSolor(api_phrase);
                                }
                                break;
                            }
                        }
                    }

                }
                filterResults.values = albumList;
                filterResults.count = albumList.size();
            }


            // Visibility is judged on albumList as it stands, so for a one or two character query,
            // rows left from the previous search can still be shown. More than two rows get height
            // 650, otherwise 200.
            if (albumList != null && albumList.size() > 0 && charSequence.length() > 0) {
                ((TextActivity) mContext).showRecyclerView("show");
                if (albumList.size() > 2) {
                    ((TextActivity) mContext).setRecyclerHeight(650);
                } else {
                    ((TextActivity) mContext).setRecyclerHeight(200);
                }
            } else {
                ((TextActivity) mContext).showRecyclerView("hide");
            }
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // Empty results skip notifyDataSetChanged; hiding the list is left to the
            // showRecyclerView("hide") call made in performFiltering.
            if (albumList.size() > 0) {
                mAdapter.notifyDataSetChanged();
            }

        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView count;
        public TextView title;
        public LinearLayout cardView_suggestion;

        public MyViewHolder(View view) {
            super(view);
            this.title = view.findViewById(R.id.title);

            this.cardView_suggestion = view.findViewById(R.id.cardView_suggestion);

        }
    }
}

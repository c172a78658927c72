/*
 * Displays one row per paper from a list of PaperListItem and starts a previous-year-paper test
 * when a row's start button is tapped. Each row shows the paper title and a start label. A tap may
 * first drop the tapped paper's id from the head of the similar-paper id list. It then stores that
 * list in PPUConstants.similarPaperIdList, reads the user's id and name from preferences, and runs
 * a GetTestData task in normal mode for the paper's id. The adapter keeps the caller's similar-id
 * list object, so removals made here also change the caller's list.
 */
package com.Mivinex.neetaiimspreparation.PYP.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.PYP.models.PaperListItem;
import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;
import com.torvirix.interfaces.PaperModuleType;
import com.torvirix.interfaces.TestEngineMode;
import com.torvirix.tasks.GetTestData;

import java.util.ArrayList;

public class PaperListAdapter extends RecyclerView.Adapter<PaperListAdapter.ViewHolder> {

    private ArrayList<PaperListItem> paperList;
    /**
     * Ids of related papers; click handlers may trim this list before it is handed on to
     * PPUConstants.
     */
    private ArrayList<String> similarPaperId;
    private Context mContext;

    public PaperListAdapter(Context context,ArrayList<PaperListItem> paperList,ArrayList<String> similarPaperId) {
        mContext=context;
        this.paperList = paperList;
        this.similarPaperId=similarPaperId;
    }

    @Override
    @NonNull
    public PaperListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int position) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_years_paper_list, parent, false);
        // RecyclerView passes the view type as the second argument, so the tag stores that value,
        // not a row index.
        view.setTag(position);
        return new PaperListAdapter.ViewHolder(view);
    }

    @Override
    @RequiresApi(api = 21)
    public void onBindViewHolder(@NonNull final PaperListAdapter.ViewHolder vh, final int position) {
        // getItemCount already returns the list size, so this check is a second guard against
        // binding an empty list.
        if(paperList.size()>0) {
            vh.paper_year_txt.setText("Shift " + paperList.get(position).getSet());
            vh.paper_name_txt.setText(paperList.get(position).getPaperTitle());
            vh.take_test_txt.setText(LanguageConstants.start_test);
            vh.take_test_txt.setOnClickListener(v -> {
                // Only the head entry is compared, ignoring case. With ids [P1, P2], tapping P1
                // leaves [P2] before the list is passed on, while tapping P2 leaves it unchanged.
                if (similarPaperId.size()>0&&similarPaperId.get(0).equalsIgnoreCase(paperList.get(position).getPaperId())){
                    similarPaperId.remove(0);
                }
                startPreviousPaper(paperList.get(position).getPaperId(),similarPaperId);

            });
        }
    }

    private void startPreviousPaper(String paperId,ArrayList<String> paperIdArr){
        StaticUtilCommon.setFireBaseEvents("normal_pyp_test", "user start the normal pyp test", mContext.getClass().getSimpleName(), "q6dy9d");
        SharedPreferences preferences = SharedPrefrences.getPreferences(mContext);
        // A missing user id or name falls back to an empty string rather than null.
        String userId = preferences.getString(PPUConstants.USERID, "");
        String userName = preferences.getString(PPUConstants.USERNAME, "");
        String boardId = PPUConstants.JUVETUS_BOARD_ID;
        String classId = PPUConstants.JUVETUS_CLASS_ID;
        // Assigns the same list object, so later removals in this adapter are seen through
        // PPUConstants too.
        PPUConstants.similarPaperIdList=paperIdArr;
        new GetTestData(mContext, PPUConstants.serverFalvour.ordinal(),
                userId, userName, PPUConstants.student_type, boardId, classId, "15", paperId, TestEngineMode.NORMAL_MODE, PaperModuleType.PREVIOUS_YEAR_PAPER)
                .execute();
    }

    @Override
    public int getItemCount() {
        return paperList != null ? paperList.size() : 0;
    }

    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView paper_year_txt, paper_name_txt, take_test_txt;

        public ViewHolder(View itemView) {
            super(itemView);
            this.paper_year_txt = (TextView) itemView.findViewById(R.id.paper_year_txt);
            this.paper_name_txt = (TextView) itemView.findViewById(R.id.paper_name_txt);
            this.take_test_txt = (TextView) itemView.findViewById(R.id.take_test_txt);
            paper_year_txt.setVisibility(View.GONE);
        }
    }


}

/*
 * Lists previous-year papers in a RecyclerView, each row showing the year and set, a take-test
 * action and, when playlists are enabled, a menu for adding the paper to playlists. Take test
 * checks access rules and then starts GetQuestionsData with the paper's id, marks, instruction and
 * a "year Paper set" title. The playlist menu opens AddItemInPlaylistBottomSheet, and when the
 * sheet reports a change, the added and removed tags are applied to the paper's own tag map so the
 * next opening starts from the updated state. The course id is read once, at construction, and
 * decides the label format.
 */
package com.Mivinex.neetaiimspreparation.Practice_Test;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.PopupMenu;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.Practice_Test.ModelsIITJEEAdvance.PreviousPaperModel;
import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.TakeTest.GetQuestionsData;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.playlist.interfaces.AddPlaylistItemListener;
import com.Mivinex.neetaiimspreparation.playlist.playlist_dialog.AddItemInPlaylistBottomSheet;
import com.Mivinex.neetaiimspreparation.utility.ApplicationAccessRules;
import com.Mivinex.neetaiimspreparation.utility.Device_info;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PreviousYearPaperListAdapter extends RecyclerView.Adapter<PreviousYearPaperListAdapter.MyViewHolder> {
    private ArrayList<PreviousPaperModel> previousPaperModels;
    private Context context;
    /**
     * Read once in the constructor, so a course change only takes effect in a new adapter.
     */
    private int courseTypeId;

    public PreviousYearPaperListAdapter(Context context, ArrayList<PreviousPaperModel> previousPaperModels) {
        this.context = context;
        this.previousPaperModels = previousPaperModels;
        courseTypeId = SharedPrefrences.getUserCourseID(context);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.previous_year_paper_list_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        // Year 2019 with set 2 gives the label "2019 Paper 2", while application code 5 with
        // course 4 or 5 shows just "2019".
        int year = previousPaperModels.get(position).getYear();
        String set = " Paper " + previousPaperModels.get(position).getSet();
        if (PPUConstants.APPLICATION_CODE == 5 && (courseTypeId==4||courseTypeId==5)) {
            holder.paper_year_txt.setText(String.valueOf(year));
        } else {
            holder.paper_year_txt.setText(year + set);
        }
        // The position goes on the take-test view as a tag, and the listener set once in the
        // holder reads it at click time, so a recycled holder starts the paper of the row it now
        // shows.
        holder.take_test_txt.setTag(position);
        holder.take_test_txt.setText(LanguageConstants.take_test);
        // This listener is replaced on every bind, so it refers to the position from the latest
        // bind.
        holder.img_action_more.setOnClickListener(view -> {
            ContextThemeWrapper ctw;
            // Tablets get the larger popup text style.
            if (Device_info.isTablet(context)) {
                ctw = new ContextThemeWrapper(context, R.style.myPopupMenuTextAppearanceLarge);
            } else {
                ctw = new ContextThemeWrapper(context, R.style.myPopupMenuTextAppearanceSmall);
            }
            PopupMenu popupMenu = new PopupMenu(ctw, holder.img_action_more);

            MenuInflater menuInflater = popupMenu.getMenuInflater();
            menuInflater.inflate(R.menu.paper_playlist_option, popupMenu.getMenu());
            popupMenu.setGravity(Gravity.END);
            // The item with the remove id is relabelled as the add-to-playlist action and rename
            // is hidden, so only this one entry is offered for papers.
            popupMenu.getMenu().findItem(R.id.item_remove_paper_playlist).setTitle(LanguageConstants.addplaylist);
            popupMenu.getMenu().findItem(R.id.item_rename_playlist).setVisible(false);
            popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {


                    if (item.getItemId() == R.id.item_remove_paper_playlist) {
                        // The sheet receives the paper id as a string, the paper's current tag map
                        // and the fixed codes 3 and 15; the listener runs when the sheet reports
                        // back.
                        AddItemInPlaylistBottomSheet playlistBottomSheet = new AddItemInPlaylistBottomSheet(context, 3, String.valueOf(previousPaperModels.get(position).getPaper_id()), 15, previousPaperModels.get(position).getPlaylistTagging(), new AddPlaylistItemListener() {
                            @Override
                            public void itemListener(boolean isItemAddUpdate, boolean isCancel, boolean isPlaylistChanged, HashMap<String, String> addedTags, HashMap<String, String> removedTags) {
                                StaticUtilCommon.printLog("Em", "plState " + isPlaylistChanged);
                                // Removals run before additions, so a key in both maps ends up
                                // present with the added value; for example, map {a}, removed {a}
                                // and added {a=x} give {a=x}.
                                if (isPlaylistChanged) {
                                    // The map is changed in place, and setting it back afterwards
                                    // keeps the model holding this same map.
                                    HashMap<String, String> hashMap = previousPaperModels.get(position).getPlaylistTagging();
                                    if (removedTags != null && removedTags.size() > 0) {
                                        for (Map.Entry<String, String> removedTag : removedTags.entrySet()) {
                                            String key = removedTag.getKey();
                                            StaticUtilCommon.printLog("Em", "PYP Remove key " + key);
                                            hashMap.remove(key);
                                        }
                                    }
                                    if (addedTags != null && addedTags.size() > 0) {
                                        for (Map.Entry<String, String> addedTag : addedTags.entrySet()) {
                                            String key = addedTag.getKey();
                                            String value = addedTag.getValue();
                                            StaticUtilCommon.printLog("Em", "PYP Add key " + key + " value " + value);
                                            hashMap.put(key, value);
                                        }
                                    }
                                    previousPaperModels.get(position).setPlaylistTagging(hashMap);
                                }
                            }
                        });
                        // The cast requires the context passed to this adapter to be an
                        // AppCompatActivity; any other context throws ClassCastException here.
                        playlistBottomSheet.show(((AppCompatActivity) context).getSupportFragmentManager(), playlistBottomSheet.getTag());
                        playlistBottomSheet.setCancelable(true);

                    }

                    // Returning true marks every menu click as handled, including items that do
                    // nothing here.
                    return true;
                }
            });
            popupMenu.show();
        });

    }

    @Override
    public int getItemCount() {
        return previousPaperModels.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView take_test_txt, paper_year_txt;
        CardView cardview;
        ImageView img_action_more;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            take_test_txt = itemView.findViewById(R.id.take_test_txt);
            paper_year_txt = itemView.findViewById(R.id.paper_year_txt);
            cardview = itemView.findViewById(R.id.cardview1);
            img_action_more = itemView.findViewById(R.id.img_action_more);
            // INVISIBLE rather than GONE keeps the menu icon's space in the row, so the row layout
            // stays the same whichever way the flag is set.
            if (PPUConstants.IS_SHOW_PLAYLIST) {
                img_action_more.setVisibility(View.VISIBLE);
            } else {
                img_action_more.setVisibility(View.INVISIBLE);
            }
            take_test_txt.setOnClickListener(view -> {
                int index = Integer.parseInt(view.getTag().toString());
                // Either the previous-year-paper access rule or an active test-only pack lets the
                // test start; otherwise the click does nothing.
                if (new ApplicationAccessRules().isPreviousYearPaperTestAccess(context) || new ApplicationAccessRules().isTestOnlyPackActive()) {
                    // The title passed is always built as "year Paper set", whatever the
                    // application code, even when the row label shows only the year.
                    new GetQuestionsData(context, "Previous_Paper", "", String.valueOf(previousPaperModels.get(index).getMax_marks()), previousPaperModels.get(index).getInstruction(), "", String.valueOf(previousPaperModels.get(index).getPaper_id()), String.valueOf(previousPaperModels.get(index).getYear() + " Paper " + previousPaperModels.get(index).getSet()), String.valueOf(previousPaperModels.get(index).getSet())).execute();
                }

            });
        }
    }
}

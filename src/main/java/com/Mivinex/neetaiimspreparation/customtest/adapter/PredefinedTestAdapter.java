/*
 * Lists sample test papers as rows showing the paper name, question count and time, next to fixed
 * label text from LanguageConstants. Tapping a row starts WeeklyTest_CustomTestScheduleActivity
 * with the paper's ids. The attempted-screen variant also passes the result id and paper type. The
 * overflow icon opens a popup whose add-to-playlist entry shows AddItemInPlaylistBottomSheet. That
 * sheet's callback merges added and removed playlist keys into the paper's playlistTagging map.
 * The adapter keeps the caller's list by reference, so those tagging edits land in model objects
 * the caller also holds.
 */
package com.Mivinex.neetaiimspreparation.customtest.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.customtest.models.SampleTemplates;
import com.Mivinex.neetaiimspreparation.playlist.interfaces.AddPlaylistItemListener;
import com.Mivinex.neetaiimspreparation.playlist.playlist_dialog.AddItemInPlaylistBottomSheet;
import com.Mivinex.neetaiimspreparation.utility.Device_info;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;
import com.Mivinex.neetaiimspreparation.weeklytestseries.WeeklyTest_CustomTestScheduleActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PredefinedTestAdapter extends RecyclerView.Adapter<PredefinedTestAdapter.ViewHolder> {

    private Context context;
    private String serviceId;
    private List<SampleTemplates> testList;
    private String fromScreen;
    /**
     * fromScreen is matched against these case-insensitively, and any value other than
     * SCREEN_PREDEFINED takes the attempted-screen path.
     */
    public static final String SCREEN_PREDEFINED = "predefined_screen";
    public static final String SCREEN_ATTEMPED = "attempted_screen";

    /**
     * The list is stored as given, not copied, so later changes to it must be followed by the
     * matching notify call before rows reflect them.
     */
    public PredefinedTestAdapter(Context context, List<SampleTemplates> testList, String serviceId, String fromScreen) {
        this.context = context;
        this.testList = testList;
        this.serviceId = serviceId;
        this.fromScreen = fromScreen;
    }


    @NonNull
    @Override
    public PredefinedTestAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.predefined_test_item_layout, parent, false);
        return new ViewHolder(v);
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        // The click listeners below capture paper and the bind-time position. They act on the item
        // that was bound, even if the list changes later.
        final SampleTemplates paper = testList.get(position);
        // These three labels are the same for every row, so test_level shows
        // LanguageConstants.easy_ whatever the paper is.
        holder.questions.setText(LanguageConstants.question_text);
        holder.minutes.setText(LanguageConstants.minutes_text);
        holder.test_level.setText(LanguageConstants.easy_);
        holder.paper_name.setText(paper.getPaper_name());
        holder.question_count.setText(paper.getPaper_questions());
        holder.min_count.setText(paper.getPaper_time());

        // The IS_SHOW_PLAYLIST check at the end of this method sets the icon's visibility again,
        // so the value chosen here never stays on screen.
        if (fromScreen.equalsIgnoreCase(SCREEN_PREDEFINED))
            holder.img_action_pre_more.setVisibility(View.VISIBLE);
        else
            holder.img_action_pre_more.setVisibility(View.GONE);

        holder.test_item_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, WeeklyTest_CustomTestScheduleActivity.class);
                // Integer.parseInt throws NumberFormatException when the paper id string is not a
                // whole number, such as "" or "12a"; the extra is sent as an int.
                intent.putExtra("paper_id", Integer.parseInt(paper.getPaper_id()));
                intent.putExtra("service_id", serviceId);
                intent.putExtra("auto_assign_id", paper.getAssign_auto_id());

                // The predefined screen sends three extras plus the title. The attempted screen
                // adds res_auto_id and paper_type_key, so the target can tell an earlier attempt
                // apart.
                if (fromScreen.equalsIgnoreCase(SCREEN_PREDEFINED))
                    intent.putExtra("toolbar_title", LanguageConstants.predefined_test);
                else {
                    intent.putExtra("toolbar_title", LanguageConstants.previously_attempted_test);
                    intent.putExtra("res_auto_id", paper.getRes_auto_id());
                    intent.putExtra("paper_type_key", paper.getPaper_type());
                }

                context.startActivity(intent);
            }
        });

        holder.img_action_pre_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ContextThemeWrapper wrapper;
                // Tablets get the larger popup text style and phones the smaller one.
                if (Device_info.isTablet(context))
                    wrapper = new ContextThemeWrapper(context, R.style.myPopupMenuTextAppearanceLarge);
                else
                    wrapper = new ContextThemeWrapper(context, R.style.myPopupMenuTextAppearanceSmall);

                PopupMenu popupMenu = new PopupMenu(wrapper, holder.img_action_pre_more);
                popupMenu.getMenuInflater().inflate(R.menu.paper_playlist_option, popupMenu.getMenu());
                popupMenu.setGravity(Gravity.END);
                // The remove item is relabelled with the add-playlist text and the rename item is
                // hidden, so this menu offers adding to a playlist.
                popupMenu.getMenu().findItem(R.id.item_remove_paper_playlist).setTitle(LanguageConstants.addplaylist);
                popupMenu.getMenu().findItem(R.id.item_rename_playlist).setVisible(false);
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {

                        int id = item.getItemId();
                        switch (id) {
                            case R.id.item_remove_paper_playlist:
                                // The sheet receives the paper id and its current tagging map. The
                                // constants 3 and 23 are passed through as they are.
                                AddItemInPlaylistBottomSheet addItemInPlaylistBottomSheet = new AddItemInPlaylistBottomSheet(context, 3,
                                        paper.getPaper_id(), 23,paper.getPlaylistTagging(),new AddPlaylistItemListener() {
                                    @Override
                                    public void itemListener(boolean isAdded, boolean isRemoved, boolean isPlaylistUpdated, HashMap<String, String> addedPlaylistList, HashMap<String, String> removePlaylistList) {
                                        StaticUtilCommon.printLog("Em","plState "+isPlaylistUpdated);
                                        // Local tagging is changed only when the sheet reports an
                                        // update; cancelling or making no change leaves the model
                                        // untouched.
                                        if(isPlaylistUpdated)
                                        {
                                            // The map is edited in place, so getPlaylistTagging
                                            // must return a non-null map here or the remove and
                                            // put calls throw.
                                            HashMap<String, String> playlistTagging = testList.get(position).getPlaylistTagging();

                                            // Removals run before additions, so a key present in
                                            // both maps survives. For example, removing {"p1":"A"}
                                            // and adding {"p1":"B"} leaves p1 mapped to "B".
                                            if(removePlaylistList!=null && removePlaylistList.size()>0)
                                            {
                                                String key = "";
                                                for(Map.Entry<String, String> entry: removePlaylistList.entrySet())
                                                {
                                                    key = entry.getKey();
                                                    StaticUtilCommon.printLog("Em","PredefinedTest Remove key "+key);
                                                    playlistTagging.remove(key);
                                                }
                                            }

                                            if(addedPlaylistList!=null && addedPlaylistList.size()>0)
                                            {
                                                String key = "";
                                                String value = "";
                                                for(Map.Entry<String, String> entry: addedPlaylistList.entrySet())
                                                {
                                                    key = entry.getKey();
                                                    value = entry.getValue();
                                                    StaticUtilCommon.printLog("Em","PredefinedTest Add key "+key+" value "+value);
                                                    playlistTagging.put(key, value);
                                                }
                                            }

                                            // The edited map is written back through the setter,
                                            // so the model holds the merged result even if the
                                            // getter handed out a separate map.
                                            testList.get(position).setPlaylistTagging(playlistTagging);
                                        }
                                    }
                                });
                                // The cast needs an AppCompatActivity context; any other Context
                                // throws ClassCastException when this menu item is tapped.
                                addItemInPlaylistBottomSheet.show(((AppCompatActivity) context).getSupportFragmentManager(), addItemInPlaylistBottomSheet.getTag());
                                addItemInPlaylistBottomSheet.setCancelable(true);
                                break;
                        }

                        // Every menu click is reported as handled, including ids that match no
                        // case.
                        return true;
                    }
                });
                popupMenu.show();
            }
        });

        // This final check decides the overflow icon's visibility for every row, whichever screen
        // the adapter serves.
        if (PPUConstants.IS_SHOW_PLAYLIST)
            holder.img_action_pre_more.setVisibility(View.VISIBLE);
        else
            holder.img_action_pre_more.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return testList.size();
    }

    /**
     * Looks up the row's views once so binds can reuse them. The constructor also applies the
     * playlist flag to the icon.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView paper_name;
        private TextView questions;
        private TextView minutes;
        private TextView question_count;
        private TextView min_count;
        private TextView test_level;
        private RelativeLayout test_item_layout;
        private ImageView img_action_pre_more;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            paper_name = itemView.findViewById(R.id.paper_name);
            questions = itemView.findViewById(R.id.questions);
            minutes = itemView.findViewById(R.id.minutes);
            question_count = itemView.findViewById(R.id.question_count);
            min_count = itemView.findViewById(R.id.min_count);
            test_level = itemView.findViewById(R.id.test_level);
            test_item_layout = itemView.findViewById(R.id.test_item_layout);
            img_action_pre_more = itemView.findViewById(R.id.img_action_pre_more);

            if (PPUConstants.IS_SHOW_PLAYLIST)
                img_action_pre_more.setVisibility(View.VISIBLE);
            else
                img_action_pre_more.setVisibility(View.GONE);
        }
    }
}

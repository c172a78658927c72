/*
 * Lists chapters for a custom test as expandable rows, with a built-in "All" row at position 0 and
 * each row's topics shown in a nested list run by CustomTopicAdapterNew. Ticking "All" or a
 * chapter pushes the selection down into the topic models, and every topic change is reported to
 * ClickListener. Topic adapters report back through TopicSelectListener, which re-checks the
 * chapter box and recomputes the "All" row. Whether a row is expanded is stored per adapter
 * position by isTopicOpen and restored on each bind. fromScreen decides whether chapter checkboxes
 * are shown and whether row 0 is forced open.
 */
package com.Mivinex.neetaiimspreparation.customtest.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.doubtsession.models.ChapterListModel;
import com.Mivinex.neetaiimspreparation.doubtsession.models.TopicListModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CustomChapterAdapterNew extends RecyclerView.Adapter<CustomChapterAdapterNew.ViewHolder> {
    private Context context;
    private ArrayList<ChapterListModel> chapterList;
    private CustomTopicAdapterNew topicAdapter;
    /**
     * Initial tick state of the synthetic "All" row; setChapterList reads it, so it has to be
     * assigned before that call.
     */
    private boolean all_check_set;
    /**
     * Open (true) or collapsed (false) per adapter position, written only by isTopicOpen; the
     * click handlers read it to decide whether to expand, collapse or select.
     */
    private Map<Integer, Boolean> selectedChapterState = new HashMap<>();
    /**
     * Holds the same values as selectedChapterState; onBindViewHolder reads it so a recycled view
     * gets back its row's expanded or collapsed look.
     */
    private Map<Integer, Boolean> openChapter = new HashMap<>();
    private ClickListener clickListener;
    /**
     * "set_test_key" shows chapter checkboxes and rebinds after a row is expanded;
     * "set_test_level_key" hides them and keeps row 0 open.
     */
    private String fromScreen;
    private ArrayList<String> topicIdList;

    public CustomChapterAdapterNew(Context context, ArrayList<ChapterListModel> chapterList, String fromScreen, ArrayList<String> topicIdList, boolean all_check_set, ClickListener clickListener) {
        this.context = context;
        // Must come before setChapterList, which copies this flag into the "All" row.
        this.all_check_set = all_check_set;
        setChapterList(chapterList);
        this.fromScreen = fromScreen;
        this.topicIdList = topicIdList;
        this.clickListener = clickListener;
    }

    /**
     * Builds a new list with an "All" row first and the given chapters after it, so adapter
     * position n is input index n-1; for example 3 chapters give 4 rows. A null argument throws at
     * addAll.
     */
    private void setChapterList(ArrayList<ChapterListModel> chapterList) {
        this.chapterList = new ArrayList<>();
        ChapterListModel chapterListModel = new ChapterListModel();
        chapterListModel.setChapterName("All");
        chapterListModel.setSelected(all_check_set);
        this.chapterList.add(chapterListModel);
        this.chapterList.addAll(chapterList);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_chapter_adapter_item_new, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int position) {
        // In level mode the "All" row is always bound expanded, before the stored state is looked
        // at.
        if (fromScreen.equalsIgnoreCase("set_test_level_key")) {
            if (position == 0) {
                isTopicOpen(viewHolder, true, position);
            }
        }
        final ChapterListModel chapter = chapterList.get(position);
        // The drop-down arrow appears only for chapters that have at least one topic.
        if (chapter.getTopicList() != null && chapter.getTopicList().size() > 0) {
            viewHolder.drop_down_image.setVisibility(View.VISIBLE);
        } else {
            viewHolder.drop_down_image.setVisibility(View.GONE);
        }
        viewHolder.chapter_name.setText(chapter.getChapterName());
        viewHolder.chapter_check_box.setChecked(chapter.isSelected());

        // Each bind makes a new layout manager and topic adapter, and the topicAdapter field keeps
        // the one from the latest bind.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        viewHolder.topic_recyclerview.setLayoutManager(linearLayoutManager);
        topicAdapter = new CustomTopicAdapterNew(context, chapter.getTopicList(), chapter, fromScreen, topicIdList, new CustomTopicAdapterNew.TopicSelectListener() {
            @Override
            public void onClickListener(String topicId, boolean isSelected) {
                clickListener.onClickListener(topicId, isSelected);
            }

            @Override
            public void chapterListener(boolean selected) {
                // Called by the topic adapter with the chapter's new state; a tick triggers a full
                // recheck of "All", while an untick is enough to clear "All" at once.
                viewHolder.chapter_check_box.setChecked(selected);
                if (selected) {
                    allChapterHandle();
                } else {
                    chapterList.get(0).setSelected(false);
                    notifyDataSetChanged();
                }
            }

            @Override
            public void updateChapter(String subjectCode, int position1, int topicListSize) {
                // Adds this row's chapter id to the topic adapter's request before passing it on.
                clickListener.updateSubjectChapterList(subjectCode, position1, topicListSize, chapter.getChapterId());
            }
        });
        viewHolder.topic_recyclerview.setAdapter(topicAdapter);
        // Positions with no entry yet bind collapsed.
        if (openChapter.containsKey(position)) {
            if (openChapter.get(position)) {
                isTopicOpen(viewHolder, true, position);
            } else {
                isTopicOpen(viewHolder, false, position);
            }
        } else {
            isTopicOpen(viewHolder, false, position);
        }
        // "All" toggles everything. For other rows, an open row follows the checkbox (ticked
        // selects every topic and expands, unticked deselects and collapses), while a collapsed or
        // never-opened row is always selected and expanded. A full rebind follows, and exceptions
        // are printed and swallowed.
        viewHolder.chapter_check_box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Log.e("DEBUG_CHAPTER_CHECKBOX", viewHolder.chapter_check_box.isChecked() + "");
                    if (chapter.getChapterName().equalsIgnoreCase("All")) {
                        onCLickAllChapter();
                        return;
                    } else if (selectedChapterState.containsKey(position)) {
                        if (selectedChapterState.get(position)) {
                            if (viewHolder.chapter_check_box.isChecked()) {
                                setData(chapter, true);
                                topicAdapter.allChapterCheck(chapter.getTopicList(), chapter, true);
                                isTopicOpen(viewHolder, true, position);
                            } else {
                                setData(chapter, false);
                                topicAdapter.allChapterCheck(chapter.getTopicList(), chapter, false);
                                isTopicOpen(viewHolder, false, position);
                            }
                        } else {
                            setData(chapter, true);
                            topicAdapter.allChapterCheck(chapter.getTopicList(), chapter, true);
                            isTopicOpen(viewHolder, true, position);
                        }
                    } else {
                        setData(chapter, true);
                        topicAdapter.allChapterCheck(chapter.getTopicList(), chapter, true);
                        isTopicOpen(viewHolder, true, position);
                    }
                    notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Tapping the name only toggles expansion and leaves the selection alone, except on the
        // "All" row, which toggles the selection of every row.
        viewHolder.chapter_name_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (chapter.getChapterName().equalsIgnoreCase("All")) {
                    onCLickAllChapter();
                    return;
                } else if (selectedChapterState.containsKey(position)) {
                    if (selectedChapterState.get(position)) {
                        isTopicOpen(viewHolder, false, position);
                    } else {
                        isTopicOpen(viewHolder, true, position);
                    }
                } else {
                    isTopicOpen(viewHolder, true, position);
                }
                if (fromScreen.equalsIgnoreCase("set_test_key")) {
                    notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Sets "All" only if every real chapter is ticked and every topic of each is ticked. It works
     * on a copy with index 0 removed so the "All" row doesn't test itself. It returns at the first
     * miss, and an empty chapter list ends with "All" ticked.
     */
    private void allChapterHandle() {
        List<ChapterListModel> chapters = new ArrayList<>();
        chapters.addAll(chapterList);
        chapters.remove(0);
        for (ChapterListModel chapter : chapters) {
            if (chapter.isSelected()) {
                if (chapter.getTopicList() != null && chapter.getTopicList().size() >= 0) {
                    for (TopicListModel topic : chapter.getTopicList()) {
                        if (!topic.isSelected()) {
                            chapterList.get(0).setSelected(false);
                            notifyDataSetChanged();
                            return;
                        }
                    }
                }
            } else {
                chapterList.get(0).setSelected(false);
                notifyDataSetChanged();
                return;
            }
        }
        chapterList.get(0).setSelected(true);
        notifyDataSetChanged();
    }

    /**
     * Flips the "All" flag and gives the new value to every row, including "All", and to every
     * topic, reporting each topic. For example, if "All" was off, every topic is set on and each
     * is reported with true.
     */
    private void onCLickAllChapter() {
        Log.e("onCLickAllChapter", "onClick");
        boolean selected = !chapterList.get(0).isSelected();
        for (ChapterListModel chapter : chapterList) {
            chapter.setSelected(selected);
            if (chapter.getTopicList() != null && chapter.getTopicList().size() >= 0) {
                for (TopicListModel topic : chapter.getTopicList()) {
                    topic.setSelected(selected);
                    clickListener.onClickListener(topic.getTopicId(), topic.isSelected());
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Changes only the topic models; callers then call allChapterHandle on the topic adapter
     * themselves. The chapter must have a non-null topic list, or size() throws.
     */
    private void setData(ChapterListModel chapter, boolean selected) {
        for (int i = 0; i < chapter.getTopicList().size(); i++) {
            chapter.getTopicList().get(i).setSelected(selected);
        }
        Log.e("1235416541651", chapterList.toString());
    }

    /**
     * Records the same value in both state maps, then shows or hides the topic list and separator
     * and swaps the arrow icon to match.
     */
    private void isTopicOpen(ViewHolder viewHolder, boolean openTopic, int position) {
        openChapter.put(position, openTopic);
        if (openTopic) {
            selectedChapterState.put(position, openTopic);
            viewHolder.topic_recyclerview.setVisibility(View.VISIBLE);
            viewHolder.seperator_view.setVisibility(View.VISIBLE);
            viewHolder.drop_down_image.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_custom_test));
        } else {
            selectedChapterState.put(position, openTopic);
            viewHolder.topic_recyclerview.setVisibility(View.GONE);
            viewHolder.seperator_view.setVisibility(View.GONE);
            viewHolder.drop_down_image.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_custom_down));
        }
    }

    @Override
    public int getItemCount() {
        return chapterList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView chapter_name;
        private ImageView drop_down_image;
        private CheckBox chapter_check_box;
        private RecyclerView topic_recyclerview;
        private RelativeLayout chapter_name_layout;
        private View seperator_view;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            chapter_name_layout = itemView.findViewById(R.id.chapter_name_layout);
            chapter_name = itemView.findViewById(R.id.chapter_name);
            seperator_view = itemView.findViewById(R.id.seperator_view);
            drop_down_image = itemView.findViewById(R.id.drop_down_image);
            chapter_check_box = itemView.findViewById(R.id.chapter_check_box);
            topic_recyclerview = itemView.findViewById(R.id.topic_recyclerview);
            // Runs while the holder is being built, so fromScreen must already be set, which the
            // constructor does before any view can be created.
            if (fromScreen.equalsIgnoreCase("set_test_key")) {
                chapter_check_box.setVisibility(View.VISIBLE);
            } else if (fromScreen.equalsIgnoreCase("set_test_level_key")) {
                chapter_check_box.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Callback to the host for each topic selection change and for chapter update requests passed
     * on from topic rows.
     */
    public interface ClickListener {
        void onClickListener(String topicId, boolean isSelected);

        void updateSubjectChapterList(String subjectCode, int position, int topicListSize, String chapterId);
    }

}

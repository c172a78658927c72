/*
 * Shows an expandable list of chapters, each row holding a chapter name, a checkbox and a nested
 * RecyclerView of that chapter's topics driven by CustomTopicAdapter. Expanded state is kept per
 * adapter position in two maps, which isTopicOpen always writes together. Checking a chapter marks
 * all of its topics on the model, pushes that to the topic adapter through allChapterCheck,
 * expands the row and rebinds the whole list. Topic events go back to the host through
 * ClickListener, and fromScreen decides whether the chapter checkbox shows and whether the first
 * row starts expanded.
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
import java.util.Map;

public class CustomChapterAdapter extends RecyclerView.Adapter<CustomChapterAdapter.ViewHolder> {

    private Context context;
    private ArrayList<ChapterListModel> chapterList;
    /**
     * Keyed by adapter position, not chapter id; it is written only by isTopicOpen, with the same
     * value as openChapter.
     */
    private Map<Integer, Boolean> selectedChapterState = new HashMap<>();
    /**
     * Overwritten on every bind and by setCheck, so it holds whichever topic adapter was created
     * most recently.
     */
    private CustomTopicAdapter topicAdapter;
    /**
     * Compared case-insensitively with "set_test_key" and "set_test_level_key"; it must be
     * non-null because equalsIgnoreCase is called on it directly.
     */
    private String fromScreen;
    /**
     * Not read here; it is handed unchanged to every CustomTopicAdapter this class builds.
     */
    private ArrayList<String> topicIdList;
    private Map<Integer, Boolean> openChapter = new HashMap<>();
    private ClickListener clickListener;

    public CustomChapterAdapter(Context context, ArrayList<ChapterListModel> chapterList, String fromScreen, ArrayList<String> topicIdList, ClickListener clickListener) {
        this.context = context;
        this.chapterList = chapterList;
        this.fromScreen = fromScreen;
        this.topicIdList = topicIdList;
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.custom_chapter_adapter_item, viewGroup, false);

        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {
        // In level mode row 0 is forced open before the lookup below, so openChapter holds true
        // for position 0 and the later check keeps it expanded on every bind.
        if (fromScreen.equalsIgnoreCase("set_test_level_key")) {
            if (position == 0) {
                isTopicOpen(viewHolder, true, position);
            }
        }
        final ChapterListModel chapterListModel = chapterList.get(position);
        viewHolder.chapter_name.setText(chapterListModel.getChapterName());
        viewHolder.chapter_check_box.setChecked(chapterListModel.isSelected());
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        viewHolder.topic_recyclerview.setLayoutManager(layoutManager);
        // A fresh topic adapter is built on each bind. Topic clicks go straight to the host,
        // chapterListener syncs this row's checkbox with the child state, and updateChapter adds
        // this chapter's id before passing it on.
        topicAdapter = new CustomTopicAdapter(context, chapterListModel.getTopicList(), chapterListModel, fromScreen, topicIdList, new CustomTopicAdapter.TopicSelectListener() {
            @Override
            public void onClickListener(String topicId, boolean listsize) {
                clickListener.onClickListener(topicId, listsize);
            }

            @Override
            public void chapterListener(boolean listsize) {
                viewHolder.chapter_check_box.setChecked(listsize);
            }

            @Override
            public void updateChapter(String chapter, int i, int j) {
                clickListener.updateSubjectChapterList(chapter, i, j, chapterListModel.getChapterId());
            }
        });
        viewHolder.topic_recyclerview.setAdapter(topicAdapter);
        // Restores expansion by position; a position with no entry yet is shown collapsed.
        if (openChapter.containsKey(position)) {
            if (openChapter.get(position)) {
                isTopicOpen(viewHolder, true, position);
            } else {
                isTopicOpen(viewHolder, false, position);
            }
        } else {
            isTopicOpen(viewHolder, false, position);
        }
        // The checkbox has already toggled when onClick runs. If the row was open, the new checked
        // state decides: checked selects every topic and stays open, unchecked clears them and
        // collapses. A closed or unseen row always selects every topic and opens.
        viewHolder.chapter_check_box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("DEBUG_CHAPTER_CHECKBOX", "" + viewHolder.chapter_check_box.isChecked());
                if (selectedChapterState.containsKey(position)) {
                    if (selectedChapterState.get(position)) {
                        if (viewHolder.chapter_check_box.isChecked()) {
                            setData(chapterListModel, true);
                            topicAdapter.allChapterCheck(chapterListModel.getTopicList(), chapterListModel, true);
                            isTopicOpen(viewHolder, true, position);
                        } else {
                            setData(chapterListModel, false);
                            topicAdapter.allChapterCheck(chapterListModel.getTopicList(), chapterListModel, false);
                            isTopicOpen(viewHolder, false, position);
                        }
                    } else {
                        setData(chapterListModel, true);
                        topicAdapter.allChapterCheck(chapterListModel.getTopicList(), chapterListModel, true);
                        isTopicOpen(viewHolder, true, position);
                    }
                } else {
                    setData(chapterListModel, true);
                    topicAdapter.allChapterCheck(chapterListModel.getTopicList(), chapterListModel, true);
                    isTopicOpen(viewHolder, true, position);
                }
                // Rebinds every row, so each builds its topic adapter again from the updated
                // models and takes its expansion back from openChapter.
                notifyDataSetChanged();
            }
        });
        // Tapping the header flips expansion: an open row closes, a closed or unseen row opens.
        // Selection is not changed.
        viewHolder.chapter_name_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selectedChapterState.containsKey(position)) {
                    if (selectedChapterState.get(position)) {
                        isTopicOpen(viewHolder, false, position);
                    } else {
                        isTopicOpen(viewHolder, true, position);
                    }
                } else {
                    isTopicOpen(viewHolder, true, position);
                }
                // Only in set_test_key mode is the list redrawn after the toggle.
                if (fromScreen.equalsIgnoreCase("set_test_key")) {
                    notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Applies flag to every topic of the chapter; the chapter's own selected flag is left as it
     * is.
     */
    private void setData(ChapterListModel chapterListModel, boolean flag) {
        for (int i = 0; i < chapterListModel.getTopicList().size(); i++) {
            chapterListModel.getTopicList().get(i).setSelected(flag);
        }
        Log.e("1235416541651", chapterList.toString());
    }

    /**
     * Both maps get the same flag, so selectedChapterState and openChapter always agree for a
     * position. True shows the topic list and separator and sets the up-arrow icon; false hides
     * both and sets the drop-down icon.
     */
    private void isTopicOpen(ViewHolder viewHolder, boolean flag, int position) {
        openChapter.put(position, flag);
        if (flag) {
            selectedChapterState.put(position, flag);
            viewHolder.topic_recyclerview.setVisibility(View.VISIBLE);
            viewHolder.seperator_view.setVisibility(View.VISIBLE);
            viewHolder.drop_down_image.setImageDrawable(context.getResources().getDrawable(R.mipmap.nd_up_arrow));
        } else {
            selectedChapterState.put(position, flag);
            viewHolder.topic_recyclerview.setVisibility(View.GONE);
            viewHolder.seperator_view.setVisibility(View.GONE);
            viewHolder.drop_down_image.setImageDrawable(context.getResources().getDrawable(R.mipmap.nd_drop_down));
        }
    }

    /**
     * When flag1 is false, flag is written to every topic and to the chapter before a new topic
     * adapter is built, and addData then gets the same flag. When flag1 is true the models are
     * left untouched and only the adapter is rebuilt. Here updateChapter does nothing, so no
     * chapter id reaches the host.
     */
    private void setCheck(ViewHolder viewHolder, ArrayList<TopicListModel> topicListModelArrayList, ChapterListModel chapterList, boolean flag, boolean flag1) {
        if (!flag1) {
            for (int i = 0; i < topicListModelArrayList.size(); i++) {
                topicListModelArrayList.get(i).setSelected(flag);
            }
            chapterList.setSelected(flag);
        }

        topicAdapter = new CustomTopicAdapter(context, topicListModelArrayList, chapterList, fromScreen, topicIdList, new CustomTopicAdapter.TopicSelectListener() {
            @Override
            public void onClickListener(String topicId, boolean listsize) {
                clickListener.onClickListener(topicId, listsize);
            }

            @Override
            public void chapterListener(boolean listsize) {
                viewHolder.chapter_check_box.setChecked(listsize);
            }

            @Override
            public void updateChapter(String chapter, int i, int j) {

            }
        });
        viewHolder.topic_recyclerview.setAdapter(topicAdapter);
        if (!flag1) {
            topicAdapter.addData(topicListModelArrayList, flag);
        }
    }

    @Override
    public int getItemCount() {
        // One row per chapter in the list passed to the constructor.
        return chapterList.size();
    }

    /**
     * Reads the outer fromScreen once when the holder is created: the checkbox is shown for
     * set_test_key, hidden for set_test_level_key, and left as inflated for any other value.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout chapter_name_layout;
        private TextView chapter_name;
        private View seperator_view;
        private ImageView drop_down_image;
        private CheckBox chapter_check_box;
        private RecyclerView topic_recyclerview;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            chapter_name_layout = itemView.findViewById(R.id.chapter_name_layout);
            chapter_name = itemView.findViewById(R.id.chapter_name);
            seperator_view = itemView.findViewById(R.id.seperator_view);
            drop_down_image = itemView.findViewById(R.id.drop_down_image);
            chapter_check_box = itemView.findViewById(R.id.chapter_check_box);
            topic_recyclerview = itemView.findViewById(R.id.topic_recyclerview);

            if (fromScreen.equalsIgnoreCase("set_test_key")) {
                chapter_check_box.setVisibility(View.VISIBLE);
            } else if (fromScreen.equalsIgnoreCase("set_test_level_key")) {
                chapter_check_box.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The first method carries a topic id and a selected flag from the topic adapter.
     * updateSubjectChapterList gets the three values from the topic adapter's updateChapter, with
     * the bound chapter's id added as the last argument.
     */
    public interface ClickListener {
        void onClickListener(String position, boolean selected);

        void updateSubjectChapterList(String topicId, int chapterIncrementCount, int topicIncrementCount, String chapterId);
    }
}

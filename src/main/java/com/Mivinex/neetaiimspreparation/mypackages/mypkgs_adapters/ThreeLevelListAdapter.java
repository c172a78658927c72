/*
 * Feeds a nested expandable list. The outer adapter draws one row per subject from lists indexed
 * by subject position. Each subject's single child is a fresh inner ExpandableListView, whose
 * SecondLevelAdapter draws the chapters and, under each, its topics. Topics are looked up by
 * chapter name in that subject's LinkedHashMap, so chapter names also serve as keys. The inner
 * view overrides measuring so that its whole height is laid out inside the outer row.
 */
package com.Mivinex.neetaiimspreparation.mypackages.mypkgs_adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.Mivinex.neetaiimspreparation.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Three-level list of a package: subjects (with thumbnail) open to their chapters, chapters open to
 * their topics. Each subject has one child, an inner expandable list of its chapters.
 */
public class ThreeLevelListAdapter extends BaseExpandableListAdapter {

    private Context context;
    /**
     * Thumbnail URLs by subject position; an entry may be null or empty, and then no image load is
     * started for that row.
     */
    private ArrayList<String> groupImages;
    private ArrayList<String> groupNames;
    /**
     * chapterNames.get(i) lists subject i's chapters in display order, and topicsByChapter.get(i)
     * maps each of those names to its topics. All four lists must share subject positions; for
     * example, subject 2's name, image, chapters and topic map all sit at index 2.
     */
    private List<ArrayList<String>> chapterNames;
    private List<LinkedHashMap<String, ArrayList<String>>> topicsByChapter;

    public ThreeLevelListAdapter(Context context, ArrayList<String> groupImages, ArrayList<String> groupNames,
                                 List<ArrayList<String>> chapterNames, List<LinkedHashMap<String, ArrayList<String>>> topicsByChapter) {
        this.context = context;
        this.groupImages = groupImages;
        this.groupNames = groupNames;
        this.chapterNames = chapterNames;
        this.topicsByChapter = topicsByChapter;
    }

    @Override
    public int getGroupCount() {
        return groupNames.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // One child per subject: the whole chapter list is that child, drawn as a nested list in
        // getChildView.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupNames.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns the subject's whole chapter-name list to match its single child; childPosition
        // is ignored.
        return chapterNames.get(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Reuses a recycled row when one is given; only a null convertView inflates a new subject
        // row.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.row_mypkg_subject, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.subject_name)).setText(groupNames.get(groupPosition));
        ImageView image = convertView.findViewById(R.id.subject_image);
        String path = groupImages.get(groupPosition);
        // Picasso is skipped for a null or empty URL. Otherwise the white circle shows while the
        // image loads and again if the load fails.
        if (path != null && path.length() > 0) {
            Picasso.with(context).load(path).placeholder(R.drawable.circle_white).error(R.drawable.circle_white).into(image);
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Builds a new inner list on every call instead of reusing convertView. Each call
        // therefore gets a fresh adapter, and its chapters start collapsed.
        SecondLevelListView chapterList = new SecondLevelListView(context);
        chapterList.setAdapter(new SecondLevelAdapter(chapterNames.get(groupPosition), topicsByChapter.get(groupPosition)));
        // Hides the inner list's default expand arrow.
        chapterList.setGroupIndicator(null);
        return chapterList;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /** The chapters of one subject, each opening to its topics. */
    private class SecondLevelAdapter extends BaseExpandableListAdapter {

        private ArrayList<String> chapters;
        private LinkedHashMap<String, ArrayList<String>> topics;

        SecondLevelAdapter(ArrayList<String> chapters, LinkedHashMap<String, ArrayList<String>> topics) {
            this.chapters = chapters;
            this.topics = topics;
        }

        @Override
        public int getGroupCount() {
            return chapters.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // Looks up the chapter's topics by its name. A name missing from the map counts as
            // zero topics instead of failing.
            ArrayList<String> list = topics.get(chapters.get(groupPosition));
            return list != null ? list.size() : 0;
        }

        @Override
        public Object getGroup(int groupPosition) {
            return chapters.get(groupPosition);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            // getChildView reaches this only for positions below getChildrenCount. That count is
            // zero for a chapter missing from the map, so the lookup finds a list.
            return topics.get(chapters.get(groupPosition)).get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return true;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.row_mypkg_chapter, parent, false);
            }
            ((TextView) convertView.findViewById(R.id.chapter_name)).setText(chapters.get(groupPosition));
            return convertView;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.row_mypkg_topic, parent, false);
            }
            ((TextView) convertView.findViewById(R.id.topic_name)).setText((String) getChild(groupPosition, childPosition));
            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }
    }

    /** An inner list measured at its full height, so it shows all its rows inside the outer list. */
    private static class SecondLevelListView extends ExpandableListView {

        SecondLevelListView(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Replaces the parent's height limit with AT_MOST of a very large size
            // (Integer.MAX_VALUE shifted right by 2, which fits below the spec's two mode bits).
            // The inner list then measures every row and reports its full height instead of a
            // short scrolling window inside the outer row.
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
        }
    }
}

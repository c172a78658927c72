// Stand-in for SectionedRecyclerViewAdapter (io.github.luizgrp.sectionedrecyclerviewadapter), which no
// registry here serves.
package io.github.luizgrp.sectionedrecyclerviewadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** Lists its sections one after another: each section's header row, then its item rows. */
public class SectionedRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int HEADER = 0;
    private static final int ITEM = 1;

    private final List<Section> sections = new ArrayList<>();

    public void addSection(Section section) {
        sections.add(section);
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Section section : sections) {
            count += section.getSectionItemsTotal();
        }
        return count;
    }

    /** The view type tells the section (type / 2) and whether the row is its header (type % 2). */
    @Override
    public int getItemViewType(int position) {
        for (int i = 0; i < sections.size(); i++) {
            Section section = sections.get(i);
            int size = section.getSectionItemsTotal();
            if (position < size) {
                return i * 2 + (section.hasHeader() && position == 0 ? HEADER : ITEM);
            }
            position -= size;
        }
        throw new IndexOutOfBoundsException("no row " + position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Section section = sections.get(viewType / 2);
        boolean header = viewType % 2 == HEADER;
        View view = LayoutInflater.from(parent.getContext()).inflate(
                header ? section.parameters.headerResourceId : section.parameters.itemResourceId, parent, false);
        return header ? section.getHeaderViewHolder(view) : section.getItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // A position past the last row binds nothing and returns quietly, unlike the library,
        // which throws IndexOutOfBoundsException.
        for (Section section : sections) {
            int size = section.getSectionItemsTotal();
            if (position < size) {
                if (section.hasHeader()) {
                    if (position == 0) {
                        section.onBindHeaderViewHolder(holder);
                        return;
                    }
                    position--;
                }
                section.onBindItemViewHolder(holder, position);
                return;
            }
            position -= size;
        }
    }
}

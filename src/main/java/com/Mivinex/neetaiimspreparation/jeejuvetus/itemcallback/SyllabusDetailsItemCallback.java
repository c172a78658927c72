/*
 * DiffUtil callback for SyllabusDetails lists: two items count as the same entry when their
 * subject ids match ignoring case, e.g. "PHY01" and "phy01", and their contents match when equals
 * returns true.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus.itemcallback;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.Mivinex.neetaiimspreparation.jeejuvetus.model.SyllabusDetails;

public class SyllabusDetailsItemCallback extends DiffUtil.ItemCallback<SyllabusDetails> {

    @Override
    public boolean areItemsTheSame(@NonNull SyllabusDetails oldItem, @NonNull SyllabusDetails newItem) {
        return (oldItem).getSubjectId().equalsIgnoreCase(newItem.getSubjectId());
    }

    @Override
    public boolean areContentsTheSame(@NonNull SyllabusDetails oldItem, @NonNull SyllabusDetails newItem) {
        return (oldItem).equals(newItem);
    }
}

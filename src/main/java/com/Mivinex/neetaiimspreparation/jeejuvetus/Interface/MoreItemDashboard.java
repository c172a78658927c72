/*
 * Callback that returns a string result along with a position and the PaginationAdapter and
 * RecyclerView involved.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus.Interface;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.jeejuvetus.adapter.PaginationAdapter;

public interface MoreItemDashboard {
    void onSuccess(String more_item_dashboard,int position,  PaginationAdapter adapter, RecyclerView recyclerView);
}

/*
 * Shows the titles of papers chosen for a custom previous-year set, each with a close button that
 * reports the removed paper. The list arrives through updateListData, which replaces the whole
 * data set. Removal is passed to the hosting context when it implements
 * RemoveSelectedListListener, and the adapter itself only signals that the row was removed.
 */
package com.Mivinex.neetaiimspreparation.PYP.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.PYP.models.PaperListItem;
import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.testReportAdaptive.core.MvpUtils;

import java.util.ArrayList;

public class SelectedCustomPYPListAdapter extends RecyclerView.Adapter<SelectedCustomPYPListAdapter.ViewHolder> {

    private Context mContext;
    private ArrayList<PaperListItem> list_data;
    private RemoveSelectedListListener removeSelectedListListener;

    public SelectedCustomPYPListAdapter(Context context) {
        mContext=context;
        // The listener comes only from the context; if the context does not implement the
        // interface, the close button has no effect.
        if(context instanceof RemoveSelectedListListener){
            removeSelectedListListener= (RemoveSelectedListListener) context;
        }
    }

    @Override
    @NonNull
    public SelectedCustomPYPListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int position) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_custom_selected_pyp_list, parent, false);
        return new SelectedCustomPYPListAdapter.ViewHolder(view);
    }

    @Override
    @RequiresApi(api = 21)
    public void onBindViewHolder(@NonNull final SelectedCustomPYPListAdapter.ViewHolder vh, final int position) {

        vh.paper_name_txt.setText(list_data.get(position).getPaperTitle());



    }

    @Override
    public int getItemCount() {
        // Returns zero while list_data is unset or MvpUtils.doesCollectionContainData reports no
        // data, so binding is not asked to read a missing list.
        return MvpUtils.doesCollectionContainData(list_data) ? list_data.size() : 0;
    }

    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    public  class ViewHolder extends RecyclerView.ViewHolder {
        TextView paper_name_txt;
        ImageView closeBtn;

        public ViewHolder(View itemView) {
            super(itemView);

            paper_name_txt = itemView.findViewById(R.id.paper_name_txt);
            closeBtn = itemView.findViewById(R.id.closeBtn);

            closeBtn.setOnClickListener(v -> {

                onPaperDeselected();
            });

        }

        private void onPaperDeselected(){
            if(removeSelectedListListener!=null){
                // The item is looked up before the removal notice because the listener receives
                // the PaperListItem. The adapter does not delete it from list_data itself, so the
                // list it holds has to shrink by one for the notice to match getItemCount.
                removeSelectedListListener.onSelectedPaperRemoved(list_data.get(getAdapterPosition()));
                notifyItemRemoved(getAdapterPosition());
            }
        }
    }

    public void updateListData(ArrayList<PaperListItem> list_data){
        // Keeps the caller's list object rather than a copy, and redraws every row.
        this.list_data = list_data;
        notifyDataSetChanged();
    }

     public interface RemoveSelectedListListener{
        void onSelectedPaperRemoved(PaperListItem paperListItem);
     }
}

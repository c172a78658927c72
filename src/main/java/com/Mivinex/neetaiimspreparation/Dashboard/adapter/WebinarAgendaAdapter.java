/*
 * Shows each agenda string as one row in a RecyclerView, inflating webinar_agenda_list_item and
 * writing the string into its agenda_text view.
 */
package com.Mivinex.neetaiimspreparation.Dashboard.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;

import java.util.List;

public class WebinarAgendaAdapter extends RecyclerView.Adapter<WebinarAgendaAdapter.MyViewHolder> {


    private Context context;

    /**
     * The caller's list reference is stored as is; rows follow its current contents after a notify
     * call.
     */
    private List<String> agendaList;

    public WebinarAgendaAdapter(Context context, List<String> agendaList) {
        this.context = context;
        this.agendaList = agendaList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.webinar_agenda_list_item, parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        holder.agenda_text.setText(agendaList.get(position));


    }

    @Override
    public int getItemCount() {
        // Row count is the list size, so agendaList must be non-null.
        return agendaList.size();

    }


    /**
     * Caches the single agenda_text view so binding does not repeat findViewById.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView agenda_text;

        public MyViewHolder(View itemView) {
            super(itemView);

            agenda_text = itemView.findViewById(R.id.agenda_text);

        }
    }


}

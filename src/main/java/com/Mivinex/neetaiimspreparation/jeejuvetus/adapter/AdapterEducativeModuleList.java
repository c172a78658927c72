/*
 * Builds one row per module from two index-aligned arrays, taking the label from serviceName and
 * the drawable resource id from serviceIcon at the same position.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;

/**
 * This class is to show education module which are mentioned in argument.
 */
public class AdapterEducativeModuleList extends RecyclerView.Adapter<AdapterEducativeModuleList.ViewHolder> {

    /**
     * Its length alone sets the row count, and index i supplies the label of row i.
     */
    private String[] serviceName;
    /**
     * Drawable resource ids passed to setImageResource, matched to names by index.
     */
    private int[] serviceIcon;
    private Context mContext;

    /**
     * This method is used initialize icon, names, context.
     *
     * @param mContext     Context
     * @param serviceIcon  Integer
     * @param serviceName  String
     */
    public AdapterEducativeModuleList(Context mContext, int[] serviceIcon, String[] serviceName) {
        this.mContext = mContext;
        this.serviceIcon = serviceIcon;
        this.serviceName = serviceName;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.
                from(parent.getContext()).
                inflate(R.layout.adapter_module_edu_item, parent, false);
        return new AdapterEducativeModuleList.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {



        // Each array is checked on its own, so the icon array may be shorter than the names. With
        // three names and two icons, row 2 gets its name but no setImageResource call.
        if(serviceName.length > position ) {
            holder.serviceName.setText(serviceName[position]);
        }
        if(serviceIcon.length > position )
            holder.serviceIcon.setImageResource(serviceIcon[position]);
    }

    @Override
    public int getItemCount() {
        // The row count follows the names array alone, and a null names array gives zero rows.
        if (serviceName != null)
            return serviceName.length;
        else
            return 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView serviceIcon;
        TextView serviceName;

        public ViewHolder(View itemView) {
            super(itemView);

            serviceIcon = itemView.findViewById(R.id.serviceIcon);
            serviceName = itemView.findViewById(R.id.serviceName);
        }
    }
}

/*
 * Lists one package's subject names, one per row, in the package detail dialog. The rows reuse the
 * inflt_checkbox layout with the checkbox hidden, so each row shows only the name in grey text.
 */
package com.Mivinex.neetaiimspreparation.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;

public class Adapter_My_Package_Dialog extends RecyclerView.Adapter<Adapter_My_Package_Dialog.MyViewHolder> {

    private Context context;
    /**
     * The array the caller passes in; each element becomes one row.
     */
    private String[] sub_list;


    public Adapter_My_Package_Dialog(Context context, String[] sub_list){
        this.context=context;
        this.sub_list=sub_list;
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView= LayoutInflater.from(parent.getContext()).inflate(R.layout.inflt_checkbox,parent,false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position)
    {

        // Sets the text and the grey colour #727272 on every bind, so a reused row never keeps
        // older values.
        holder.singleitemId.setText(sub_list[position]);
        holder.singleitemId.setTextColor(Color.parseColor("#727272"));

    }



    @Override
    public int getItemCount()
    {
        // One row per array element. A null array would throw here.
        return sub_list.length;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{

        TextView singleitemId;
        CheckBox singleitemCheckBox;


        public MyViewHolder(View itemView){



            super(itemView);
            singleitemCheckBox=(CheckBox)itemView.findViewById(R.id.singleitemCheckBox);
            singleitemId=(TextView)itemView.findViewById(R.id.singleitemId);

            // GONE also removes the checkbox from the layout, so the name takes up its space.
            singleitemCheckBox.setVisibility(View.GONE);

        }




    }
}

/*
 * A string ArrayAdapter for a spinner that shows every entry in black. The closed view keeps the
 * layout's padding except on the left, which is set to zero. Drop-down rows get fixed padding of
 * 20, 15, 10 and 15 pixels.
 */
package com.Mivinex.neetaiimspreparation.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class languageAdapter extends ArrayAdapter<String>
{
    private Context context;
    /**
     * The same list handed to the superclass; count, items and row text are all read from it.
     */
    private ArrayList<String> values;

    public languageAdapter(Context context, int textViewResourceId, ArrayList<String> values)
    {
        super(context, textViewResourceId, values);
        this.context = context;
        this.values = values;
    }

    @Override
    public int getCount(){
        return values.size();
    }

    @Override
    public String getItem(int position){
        return values.get(position);
    }

    @Override
    public long getItemId(int position){
        // The position doubles as the item id, so ids are not stable if the list changes order.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // The superclass inflates or reuses the row; the cast holds only if the layout resource
        // passed to the constructor is a TextView.
        TextView label = (TextView) super.getView(position, convertView, parent);
        // Only the left padding is zeroed; the other three sides keep the values the layout
        // already has.
        label.setPadding(0, label.getPaddingTop(), label.getPaddingEnd(), label.getPaddingBottom());
        label.setTextColor(Color.BLACK);
        label.setText(values.get(position));
        return label;
    }

    // And here is when the drop-down is mounted we "define" the TextView and the style for each row
    @Override
    public View getDropDownView(int position, View convertView,ViewGroup parent)
    {
        TextView label = (TextView) super.getDropDownView(position, convertView, parent);
        label.setPadding(20, 15, 10, 15);
        label.setTextColor(Color.BLACK);
        label.setText(values.get(position));
        return label;
    }

}

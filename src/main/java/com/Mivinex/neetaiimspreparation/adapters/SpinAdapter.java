/*
 * Backs a Spinner with a list of ClassModel entries, showing each entry's rack name in black.
 * getCount and getItem read the list passed to the constructor, and an item's id is simply its
 * position. getView styles the closed spinner and getDropDownView styles each open list row, each
 * reusing the TextView built by ArrayAdapter.
 */
package com.Mivinex.neetaiimspreparation.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.Mivinex.neetaiimspreparation.models.ClassModel;

import java.util.ArrayList;

public class SpinAdapter extends ArrayAdapter<ClassModel> {

    private ArrayList<ClassModel> values;

    public SpinAdapter(Context context, int textViewResourceId, ArrayList<ClassModel> values) {
        super(context, textViewResourceId, values);
        this.values = values;
    }

    @Override
    public int getCount() {
        return values.size();
    }

    @Override
    public ClassModel getItem(int position) {
        return values.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    @NonNull
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        // ArrayAdapter creates this view from the resource given to the constructor, so that
        // resource must produce a TextView for the cast to succeed. The left padding is set to 0
        // and the other sides are kept.
        TextView label =  (TextView) super.getView(position, convertView, parent);
        label.setPadding(0,label.getPaddingTop(),label.getPaddingEnd(),label.getPaddingBottom());
        label.setTextColor(Color.BLACK);
        // Replaces the text that ArrayAdapter sets from the item's toString with the rack name.
        label.setText(values.get(position).getRack_name());
        return label;
    }

    @Override
    public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
        TextView label = (TextView) super.getDropDownView(position, convertView, parent);
        // Dropdown rows get fixed padding in pixels: 20 left, 15 top, 10 right, 15 bottom.
        label.setPadding(20,15,10,15);
        label.setTextColor(Color.BLACK);
        label.setText(values.get(position).getRack_name());
        return label;
    }
}

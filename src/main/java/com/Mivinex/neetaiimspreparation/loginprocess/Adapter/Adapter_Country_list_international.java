/*
 * Shows each CountryModel name in the platform's one-line list row and handles a tap on it. A tap
 * first stores the tapped position as the new selection. It then reports that position, the
 * previous one and the whole list to the hosting context, but only when the context implements
 * InterfaceCountrySelected. Finally it hides the optional progress bar and dismisses the dialog.
 * The dialog must not be null, since every tap calls dismiss on it.
 */
package com.Mivinex.neetaiimspreparation.loginprocess.Adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.loginprocess.CountryModel;
import com.Mivinex.neetaiimspreparation.loginprocess.InterfaceCountrySelected;

import java.util.ArrayList;

/**
 * Rows of the country picker. A tap hands the position to the context when it is an
 * InterfaceCountrySelected and closes the picker.
 */
public class Adapter_Country_list_international extends RecyclerView.Adapter<Adapter_Country_list_international.Holder> {
    private final Context context;
    private final ArrayList<CountryModel> countries;
    private final Dialog dialog;
    private final ProgressBar progressBar;
    /**
     * -1 means no row has been tapped yet, so the first tap reports -1 as the previous position.
     */
    private int selected = -1;

    public Adapter_Country_list_international(Context context, ArrayList<CountryModel> countries, Dialog dialog, ProgressBar progressBar, int mode) {
        this.context = context;
        this.countries = countries;
        this.dialog = dialog;
        this.progressBar = progressBar;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.name.setText(countries.get(position).getCountryName());
        holder.itemView.setOnClickListener(v -> {
            int previous = selected;
            // The position is read from the holder when the tap happens, not captured at bind
            // time, so it follows the row if items moved after binding. getAdapterPosition returns
            // -1 (NO_POSITION) while the row is being removed.
            selected = holder.getAdapterPosition();
            // A context that does not implement the interface still closes the dialog but receives
            // nothing about the choice.
            if (context instanceof InterfaceCountrySelected) {
                ((InterfaceCountrySelected) context).countryPos(selected, countries, previous);
            }
            if (progressBar != null) progressBar.setVisibility(View.GONE);
            dialog.dismiss();
        });
    }

    @Override
    public int getItemCount() {
        return countries.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;

        Holder(View itemView) {
            super(itemView);
            name = itemView.findViewById(android.R.id.text1);
        }
    }
}

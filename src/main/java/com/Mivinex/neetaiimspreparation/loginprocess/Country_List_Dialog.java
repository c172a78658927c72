/*
 * Shows a searchable country picker in a dialog, and can build a sorted list of country names from
 * the platform locales. country_Dialog keeps the caller's full list, wires the cancel icon and the
 * search box, and installs an adapter over the full list. Each search edit builds a filtered copy
 * and swaps in a new adapter over it. The adapter receives the dialog and the progress bar, so
 * selection handling lives there. An exception during setup is swallowed, and the dialog is then
 * not shown.
 */
package com.Mivinex.neetaiimspreparation.loginprocess;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.loginprocess.Adapter.Adapter_Country_list_international;
import com.Mivinex.neetaiimspreparation.utility.Device_info;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

public class Country_List_Dialog {
    Dialog dialog;
    Context cn;

    private ArrayList<CountryModel> countryListData;

    RecyclerView recyclerview;
    Adapter_Country_list_international adapter_country_list;

    private EditText searchData;

    String query = "";
    ArrayList<CountryModel> countryListDataSearch;
    ProgressBar progress_bar;
    LinearLayoutManager linearLayoutManager;

    public void country_Dialog(final Context cn, ArrayList<CountryModel> countryListData) {
        try {
            this  .countryListData = countryListData;
            this  .cn = cn;
            dialog = new Dialog(cn);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.country_list_dialog_layout);
            // Outside taps do not close the dialog; the cancel icon dismisses it.
            dialog.setCanceledOnTouchOutside(false);
            recyclerview = dialog.findViewById(R.id.recyclerview);
            ImageView imageView = dialog.findViewById(R.id.img_cancel);
            progress_bar = dialog.findViewById(R.id.progress_bar);
            searchData = dialog.findViewById(R.id.searchData);
            linearLayoutManager=new LinearLayoutManager(cn);
            searchData.setHint("Search Country");
            recyclerview.setLayoutManager(linearLayoutManager);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            // With a null or empty list no adapter is attached, so the list starts blank. The full
            // list is passed with flag 1, and filtered results later with 0.
            if (countryListData != null && countryListData.size() > 0) {
                adapter_country_list = new Adapter_Country_list_international(cn, countryListData, dialog, progress_bar, 1);
                recyclerview.setAdapter(adapter_country_list);
            }

            // Both branches apply the same full-width, content-height layout, so tablets and
            // phones get the same dialog size.
            if (Device_info.isTablet(cn)) {
                // The dialog spans the full width and its height fits its content.
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            } else {

                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            searchData.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Filtering is a case-insensitive substring match on the country name: "ind"
                    // keeps "India" and "Indonesia". An empty query matches every entry, so
                    // clearing the box shows the whole list again.
                    query = editable.toString().toLowerCase();
                    countryListDataSearch = new ArrayList<>();
                    if (countryListData != null && countryListData.size() > 0) {
                        for (int i = 0; i < countryListData.size(); i++) {
                            if (countryListData.get(i).getCountryName().toLowerCase().contains(query))
                                countryListDataSearch.add(countryListData.get(i));
                        }
                    }
                    // When nothing matches, the adapter is left unchanged, so the previous results
                    // stay on screen instead of an empty list.
                    if (countryListDataSearch != null && countryListDataSearch.size() > 0) {

                        adapter_country_list = new Adapter_Country_list_international(cn, countryListDataSearch, dialog, progress_bar, 0);
                        recyclerview.setAdapter(adapter_country_list);
                    }
                }
            });
            dialog.show();
        } catch (Exception e) {
        }
    }

    /**
     * Collects the display country of every available locale, in the default locale's language. It
     * skips blank names from language-only locales and duplicates such as several locales for one
     * country. The list is sorted in natural String order, echoed to standard output and returned.
     */
    public ArrayList<String> country_list(final Context cn) {
        Locale[] locales = Locale.getAvailableLocales();
        ArrayList<String> countries = new ArrayList<String>();
        for (Locale locale :
                locales) {
            String country = locale.getDisplayCountry();
            if (country.trim().length() > 0 && !countries.contains(country)) {
                countries.add(country);
            }
        }
        Collections.sort(countries);
        for (String country : countries) {
            System.out.println(country);
        }

        return countries;
    }
}

/*
 * Supplies school names and addresses to a dropdown, reading them from its own list of school
 * models instead of from the list ArrayAdapter keeps internally. getCount and getItem both read
 * that list. getView asks getItem for the name, then reads the address from the model at the same
 * position.
 */
package com.Mivinex.neetaiimspreparation.eyseReport.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.eyseReport.models.SchoolModel;

import java.util.ArrayList;

import org.apache.http.util.TextUtils;

public class AutoCompleteSchoolAdapter extends ArrayAdapter<String> {

    private Context context;
    private int resource;
    /**
     * modelList backs every row and is held by reference, so changes the caller makes to the same
     * list appear on the next getCount or getView.
     */
    private ArrayList<SchoolModel> modelList, modelListAll;
    private boolean isFirstTime;

    /**
     * The ArrayAdapter is built with no items, so its own storage stays empty and the overrides
     * below supply the rows.
     */
    public AutoCompleteSchoolAdapter(@NonNull Context context, int resource, ArrayList<SchoolModel> modelList,String instutionHint) {
        super(context, resource);
        this.context = context;
        this.resource = resource;
        this.modelList = modelList;
        isFirstTime = true;
    }

    @Override
    public int getCount() {
        // A null list and an empty list both give 0 rows.
        if(modelList != null && modelList.size() > 0){
            return modelList.size();
        }else{
            return 0;
        }

    }

    @Override
    public String getItem(int pos) {
        // Returns the empty string for a negative or too-large index, a null model or a null name;
        // with three schools, getItem(5) returns "".
        String value = "";
        try {
            if (pos >= 0 && modelList != null && modelList.size() > pos && modelList.get(pos) != null && modelList.get(pos).getSchoolName() != null) {
                value = modelList.get(pos).getSchoolName();
            }
        }catch(Exception e){
            e.printStackTrace();
        }
        return value;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        View view = convertView;
        try {
            // A recycled row is reused as it is; a new row is inflated from the constructor's
            // layout id without attaching it to the parent.
            if (view == null) {
                LayoutInflater inflater = LayoutInflater.from(getContext());
                view = inflater.inflate(resource, parent, false);
            }

            String value = getItem(position);

            TextView txtSchool = view.findViewById(R.id.tvCustomer);
            TextView txtAddress = view.findViewById(R.id.tvCustomer2);

            // getItem never returns null, so this only skips the empty case, and an empty name
            // leaves the row's existing text in place.
            if (!TextUtils.isEmpty(value!=null ? value : "")) {
                txtSchool.setText("" + value);
            }
            // The bounds and null checks repeat those in getItem because the address is read from
            // the model directly.
            if(modelList != null && modelList.size() > position) {
                if (modelList.get(position) != null && modelList.get(position).getSchool_address() != null) {
                    String address = modelList.get(position).getSchool_address();
                    if (!TextUtils.isEmpty(address)) {
                        txtAddress.setText("" + address);
                    }
                }
            }
        } catch (Exception e) {
            // Any failure while binding is printed, and the view is still returned.
            e.printStackTrace();
        }
        return view;
    }
}

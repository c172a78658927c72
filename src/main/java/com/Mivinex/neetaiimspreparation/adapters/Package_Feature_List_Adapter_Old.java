/*
 * Fills a RecyclerView with feature strings, one text row each, always using the older checklist
 * row layout. The constructor keeps the caller's list by reference, along with a tab position,
 * shared preferences and a currency prefix. getItemCount gives the number of strings, and
 * onBindViewHolder copies each string into its row's text view. The context field is static, so
 * every instance sees the context given to the most recently built adapter.
 */
package com.Mivinex.neetaiimspreparation.adapters;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.buymodel.models.PackageModel;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.utility.SetImage;

import java.util.ArrayList;

public class Package_Feature_List_Adapter_Old extends RecyclerView.Adapter<Package_Feature_List_Adapter_Old.MyViewHolder> {

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_FOOTER = 1;

    SetImage setAssest;
    /**
     * Static and shared by all instances; the newest constructor call overwrites it.
     */
    private static Context mContext;
    String[] values2 = {
            "1. Content Pieces(500) ",
            "2. Chapters (All as per CBSE ",
            "3. Unlimited comprehensive Assessments"};
    int lastPosition = -1;

    public static ArrayList<PackageModel> list_data;
    public static int item_pos;
    String currency_type = "";
    private int lastCheckedPosition = -1;
    RadioGroup radioGroup;
    SharedPreferences pref;

    ArrayList<String> featuresList = new ArrayList<>();
    int tab_pos;

    /**
     * The raw list is stored as-is in the String-typed field; changes the caller makes to it show
     * after the next bind.
     */
    public Package_Feature_List_Adapter_Old(Context context,ArrayList featuresList ,int pos) {
        this.mContext = context;
        pref = SharedPrefrences.getPreferences(mContext);
        this.featuresList = featuresList;
        this.tab_pos = pos;
        setAssest = new SetImage();
        // A currency sign followed by a space.
        currency_type = "\u20B9"+" ";
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{

        TextView textPackage;


        public MyViewHolder(View itemView) {
            super(itemView);
            textPackage =  itemView.findViewById(R.id.textPackage);

        }

        public void clearAnimation()
        {
            itemView.clearAnimation();
        }

    }

    @Override
    public int getItemCount()
    {
        // A null or empty list both give 0 rows; otherwise the list size is returned.
        int size = 0;
        if (featuresList != null) {
            if (featuresList.size() > 0){
                size = featuresList.size();
            }
        }
        return size;
    }

    @Override
    public void onViewDetachedFromWindow(MyViewHolder holder)
    {
        // Clears a running animation when the row is detached from the window.
        holder.clearAnimation();
    }

    // This method called when widget with in Recycler view or Recycler View it self have to represent some data
// So this is the method where actually the data is populated with in Views
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onBindViewHolder(MyViewHolder holder, int position)
    {
        try {
            // Guards against positions past the end; for a list of 2, only positions 0 and 1 set
            // text. Exceptions, such as from a null list, are printed and not rethrown.
            if(position <= featuresList.size()-1){
                holder.textPackage.setText(featuresList.get(position));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = null;

            // Inflated against the parent so the row gets its layout params, but not attached,
            // since RecyclerView attaches rows itself.
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.buy_package_feature_checklist_old, parent, false);

        // With the default getItemViewType, this tag is always 0.
        itemView.setTag(viewType);
        return new MyViewHolder(itemView);
    }

}

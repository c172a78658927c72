/*
 * Adapter that shows a list of feature strings, one row each, with a green-tinted tick and black
 * text. The constructor stores the context in a static field, which each view holder reads for the
 * tick colour, and loads shared preferences through SharedPrefrences. Binding only sets each row's
 * text, and rows clear any running animation when detached from the window.
 */
package com.Mivinex.neetaiimspreparation.examDetails.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.buymodel.models.PackageModel;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.utility.SetImage;

import java.util.ArrayList;

public class Package_Feature_List_Adapter_Test_Series extends RecyclerView.Adapter<Package_Feature_List_Adapter_Test_Series.MyViewHolder> {

    String[] values2 = {"1. Content Pieces(500) ", "2. Chapters (All as per CBSE ", "3. Unlimited comprehensive Assessments"};
    int lastPosition = -1;
    public static int item_pos;
    RadioGroup radioGroup;
    public static ArrayList<PackageModel> list_data;
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_FOOTER = 1;
    /**
     * Static, so it is shared by every instance, and each constructor call overwrites it with that
     * caller's context.
     */
    private static Context mContext;
    String currency_type = "";

    private int lastCheckedPosition = -1;
    ArrayList<String> featuresList = new ArrayList<>();

    SharedPreferences pref;
    int tab_pos;
    SetImage setAssest;

    /**
     * Keeps the caller's list by reference; tab is stored as tab_pos.
     */
    public Package_Feature_List_Adapter_Test_Series(Context context, ArrayList feature_list, int tab) {
        mContext = context;
        pref = SharedPrefrences.getPreferences(mContext);
        featuresList = feature_list;
        tab_pos = tab;
        setAssest = new SetImage();
        this.currency_type = "\u20B9 ";
    }

    /**
     * Returns the number of feature strings, or 0 when the list is null or empty.
     */
    @Override
    public int getItemCount() {

        int size = 0;
        if (featuresList != null) {
            if (featuresList.size() > 0) {
                return featuresList.size();
            }
        }
        return size;
    }

    /**
     * Stops any animation still running on the row as it leaves the screen, so it does not carry
     * over when the view is recycled.
     */
    @Override
    public void onViewDetachedFromWindow(MyViewHolder holder) {
        holder.clearAnimation();
    }

    @TargetApi(16)
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        try {
            if (position <= featuresList.size() - 1) {
                holder.textPackage.setText(featuresList.get(position));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent,
                                           int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.buy_package_feature_checklist, parent, false);
        // getItemViewType is not overridden here, so the tag holds the default view type, 0.
        itemView.setTag(viewType);
        return new MyViewHolder(itemView);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView textPackage;
        ImageView tickImage;

        public MyViewHolder(View itemView) {
            super(itemView);
            textPackage = itemView.findViewById(R.id.textPackage);
            tickImage = itemView.findViewById(R.id.imgTick);
            // MULTIPLY tints the tick by multiplying its pixels with green, so white areas become
            // green and dark areas stay dark.
            int colorId = ContextCompat.getColor(mContext, R.color.green);
            tickImage.setColorFilter(colorId, PorterDuff.Mode.MULTIPLY);
            textPackage.setTextColor(Color.parseColor("#000000"));
        }

        public void clearAnimation() {
            itemView.clearAnimation();
        }

    }
}

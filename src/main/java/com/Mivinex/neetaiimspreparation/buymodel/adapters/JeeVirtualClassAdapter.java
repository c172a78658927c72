/*
 * Shows a vertical list of feature strings, one per row. Each row is inflated from a checklist
 * layout, and the string at that index is put into its text view. The list comes from the
 * constructor, and getItemCount reads its size, so rows exist only while the list is non-null and
 * non-empty. The context is kept in a static field, so every instance shares the one most recently
 * constructed.
 */
package com.Mivinex.neetaiimspreparation.buymodel.adapters;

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

public class JeeVirtualClassAdapter extends RecyclerView.Adapter<JeeVirtualClassAdapter.MyViewHolder> {
    public static ArrayList<PackageModel> list_data;
    private static Context mContext;
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_FOOTER = 1;
    RadioGroup radioGroup;
    String[] values2 = {"1. Content Pieces(500) ", "2. Chapters (All as per CBSE ",
            "3. Unlimited comprehensive Assessments"
    };
    public static int item_pos;
    int tab_pos;
    int lastPosition = -1;
    String currency_type = "";
    SharedPreferences pref;
    private int lastCheckedPosition = -1;
    ArrayList<String> featuresList =new ArrayList<>();
    SetImage setAssest;

    /**
     * The raw ArrayList is assigned to a String list without a check. A non-String element only
     * fails when that row is bound, as a ClassCastException, which onBindViewHolder catches. The
     * currency prefix is fixed here and does not come from preferences.
     */
    public JeeVirtualClassAdapter(Context context, ArrayList featuresList, int tab_pos) {
        mContext = context;
        pref = SharedPrefrences.getPreferences(mContext);
        this.featuresList = featuresList;
        this.tab_pos = tab_pos;
        setAssest = new SetImage();
        currency_type = "₹ ";
    }


    /**
     * Gives 0 for a null or empty list, so onBindViewHolder is never called in that case.
     * Otherwise it gives the list size.
     */
    public int getItemCount() {
        int vn = 0;
        if (featuresList != null && featuresList.size() > 0) {
            vn = featuresList.size();
        }
        return vn;
    }


    /**
     * Stops any animation on a row as it leaves the screen, so a recycled row does not carry the
     * animation into its next position.
     */
    @Override
    public void onViewDetachedFromWindow(MyViewHolder holder) {
        holder.clearAnimation();
    }


    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onBindViewHolder(MyViewHolder holder, int i) {

        try {


            // This bounds check keeps the index within the list. Any exception while binding is
            // printed, and the row keeps whatever text its recycled view already had.
            if (i <= featuresList.size() - 1) {
                holder.textPackage.setText(featuresList.get(i));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.buy_package_feature_checklist, parent, false);
        // getItemViewType is not overridden, so the tag stored here is always 0.
        view.setTag(viewType);
        MyViewHolder mviewHolder = new MyViewHolder(view);
        return mviewHolder;
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView textPackage;

        public MyViewHolder(View view) {
            super(view);
            textPackage = (TextView) view.findViewById(R.id.textPackage);
        }


        public void clearAnimation() {
            itemView.clearAnimation();
        }
    }
}

/*
 * Adapter that binds one purchase card per PackageModel. Each card shows a buy label, a
 * rupee-prefixed price, a tier label chosen from the category id, and a nested list of the
 * package's feature strings rendered by Package_Feature_List_Adapter_Test_Series. Tapping the buy
 * button passes the row's position to the PackagePurchase listener, which owns what happens next.
 * The adapter keeps a reference to the caller's list, so the caller updates it and notifies the
 * adapter; a null list gives zero rows.
 */
package com.Mivinex.neetaiimspreparation.examDetails.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.buymodel.models.PackageModel;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.examDetails.PackagePurchase;

import java.util.ArrayList;

public class ExamDetailPackageAdapterTestSeries extends RecyclerView.Adapter<ExamDetailPackageAdapterTestSeries.MyViewHolder> {
    /**
     * Starts at -1 for no selection and is set to a row's adapter position by the holder's
     * onClick.
     */
    private int mSelectedItem = -1;
    String currency_type = "";
    private boolean fromJeeLongTerm = false;
    private Context context;
    private ArrayList<PackageModel> list_packagedata_updated;
    private PackagePurchase clickListener;

    public ExamDetailPackageAdapterTestSeries(Context context, ArrayList<PackageModel> list_packagedata_updated, PackagePurchase clickListener, boolean fromJeeLongTerm) {
        this.context = context;
        this.list_packagedata_updated = list_packagedata_updated;
        this.clickListener = clickListener;
        this.fromJeeLongTerm = fromJeeLongTerm;
        // Every price string starts with the rupee sign and a space, so a price of 499 shows as "₹
        // 499".
        this.currency_type = "\u20B9 ";
    }

    /**
     * Caches the card's child views once at creation so that each bind reuses them instead of
     * searching the view tree again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        CardView cardview_buy_package_testseries;
        RelativeLayout rl_header_testseries;
        TextView prime_text;
        RecyclerView rv_feature_list;
        LinearLayout lnr_price_testseries;
        TextView discounted_price_testseries;
        TextView tv_txt_month;

        TextView buy_package_testseries;

        public MyViewHolder(View itemView) {
            super(itemView);
            cardview_buy_package_testseries = itemView.findViewById(R.id.cardview_buy_package_testseries);
            rl_header_testseries = itemView.findViewById(R.id.rl_header_testseries);
            prime_text = itemView.findViewById(R.id.prime_text);
            rv_feature_list = itemView.findViewById(R.id.rv_feature_list);
            lnr_price_testseries = itemView.findViewById(R.id.lnr_price_testseries);
            discounted_price_testseries = itemView.findViewById(R.id.discounted_price_testseries);
            tv_txt_month = itemView.findViewById(R.id.tv_txt_month);

            buy_package_testseries = itemView.findViewById(R.id.buy_package_testseries);
        }

        @Override
        public void onClick(View view) {
            // Records the tapped row and rebinds every row, so all cards can redraw from the new
            // value.
            mSelectedItem = getAdapterPosition();
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.examdetail_pacakge_list_testseries, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        // A null list or an out-of-range position binds nothing, and the recycled view keeps
        // whatever it showed last.
        if (list_packagedata_updated != null) {
            if (position <= list_packagedata_updated.size() - 1) {
                list_packagedata_updated.get(position).getCount();

                new GradientDrawable();

                holder.buy_package_testseries.setText(LanguageConstants.buyNow);

                // Any exception in this block, such as Integer.parseInt failing on a non-integer
                // price like "12.5", is logged. The steps after the failure are then skipped for
                // this row, including the month suffix, tier label, feature list and buy-button
                // listener.
                try {
                    // The discounted price is used unless it is exactly the string "0". Otherwise
                    // the full price is shown. For example, discounted "499" shows "₹ 499", while
                    // discounted "0" with price "999" shows "₹ 999". Because the string is parsed
                    // first, "0499" shows as 499, and "00" does not match "0" and shows "₹ 0".
                    if (!list_packagedata_updated.get(position).getDiscounted_price().equalsIgnoreCase("0")) {
                        holder.discounted_price_testseries.setText(this.currency_type + Integer.parseInt(list_packagedata_updated.get(position).getDiscounted_price()));
                    } else {
                        holder.discounted_price_testseries.setText(this.currency_type + Integer.parseInt(list_packagedata_updated.get(position).getPrice()));
                    }

                    holder.tv_txt_month.setText("/" + LanguageConstants.month_small);

                    // The category id is compared as a string. Ids other than 181, 182 or 183
                    // leave prime_text untouched, so a recycled card can keep an earlier tier
                    // label.
                    if (String.valueOf(list_packagedata_updated.get(position).getCategoryId()).equalsIgnoreCase("181")) {
                        holder.prime_text.setText(LanguageConstants.txt_prime);
                    } else if (String.valueOf(list_packagedata_updated.get(position).getCategoryId()).equalsIgnoreCase("182")) {
                        holder.prime_text.setText(LanguageConstants.txt_premium);
                    } else if (String.valueOf(list_packagedata_updated.get(position).getCategoryId()).equalsIgnoreCase("183")) {
                        holder.prime_text.setText(LanguageConstants.txt_champion);
                    }

                    // A new layout manager and a new feature adapter are attached on every bind,
                    // so a recycled card always shows the current model's feature list.
                    holder.rv_feature_list.setLayoutManager(new LinearLayoutManager(context));

                    ArrayList<String> list_str = list_packagedata_updated.get(position).getPack_features();
                    // The last argument, 1, is stored by the feature adapter as tab_pos.
                    Package_Feature_List_Adapter_Test_Series pdPackage = new Package_Feature_List_Adapter_Test_Series(context, list_str, 1);
                    holder.rv_feature_list.setAdapter(pdPackage);

                    holder.buy_package_testseries.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The position captured at bind time is passed on with false as the
                            // third argument, so the listener receives the row index as bound, not
                            // as it may later shift.
                            clickListener.clickOnBuyPackage(position, view,false);
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();

                }

                // Runs after the try block, so the purchase status is printed even when binding
                // failed partway.
                System.out.println("astatus---->>>" + list_packagedata_updated.get(position).getIs_purchased());

            }
        }
    }

    /**
     * Returns the list size, or 0 when the list is null or empty.
     */
    @Override
    public int getItemCount() {

        int size = 0;
        if (list_packagedata_updated != null) {
            if (list_packagedata_updated.size() > 0) {
                return list_packagedata_updated.size();
            }
        }
        return size;
    }
}

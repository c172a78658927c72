/*
 * Binds purchasable packages to list rows. Each row shows the sale price, a struck-out full price
 * computed from the monthly price times a period, and the saving between the two. The period and
 * its month label are chosen by comparing the package type string case-insensitively, and any
 * unmatched type falls through to a one-month layout. Prices arrive as strings and are parsed to
 * int on every bind, so a non-numeric value throws NumberFormatException. Tapping a row's buy
 * button passes the row position and view to the GoToBuyPackagePurchase listener given at
 * construction.
 */
package com.Mivinex.neetaiimspreparation.virtualclassroom.Adapter;

import android.content.Context;
import android.graphics.Paint;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.buymodel.models.PackageModel;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.virtualclassroom.task.GoToBuyPackagePurchase;

import java.util.ArrayList;

public class VirtualClassroomPackageAdapter extends RecyclerView.Adapter<VirtualClassroomPackageAdapter.MyViewHolder> {

    private Context context;
    /**
     * Held by reference, not copied, so changes made by the owner appear only after a notify call
     * on this adapter.
     */
    private ArrayList<PackageModel> list_packagedata_updated;
    private GoToBuyPackagePurchase clickListener;
    private boolean fromFoundationScreen;

    public VirtualClassroomPackageAdapter(Context context, ArrayList<PackageModel> list_packagedata_updated, GoToBuyPackagePurchase clickListener, boolean fromFoundationScreen) {
        this.context = context;
        this.list_packagedata_updated = list_packagedata_updated;
        this.clickListener = clickListener;
        this.fromFoundationScreen = fromFoundationScreen;
        // Prefix for every amount shown: a fixed symbol plus a space. Field initializers run
        // before the constructor body, so this assignment replaces the empty default declared
        // below.
        currency_type = "\u20B9" + " ";
    }

    String currency_type = "";

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.virtualclassroom_pacakge_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        // Skips null lists and out-of-range positions; in that case a recycled row keeps whatever
        // it showed last.
        if (list_packagedata_updated != null && position <= list_packagedata_updated.size() - 1) {

            holder.buy_package.setText(LanguageConstants.buyNow);
            // The sale price is parsed and then reprinted, so a stored "0499" displays as 499.
            holder.discounted_price.setText(currency_type + (Integer.parseInt(list_packagedata_updated.get(position).getPrice())));
            holder.txt_month.setText("/" + LanguageConstants.month_small);
            // The per-month suffix is filled in but hidden on every bind, so it does not appear in
            // these rows.
            holder.txt_month.setVisibility(View.GONE);

            // Type "3" spans six months. For example, a monthly price of 500 and a price of 2500
            // give a struck-out 3000 and a saving of 500.
            if (list_packagedata_updated.get(position).getPackage_type().equalsIgnoreCase("3")) {
                holder.txt_for_rs.setText(currency_type + ((Integer.parseInt(list_packagedata_updated.get(position).getMonthly_price()) * 6)));
                // OR-ing in the strike-through flag keeps the view's other paint flags. No branch
                // clears it, so every bound row shows the full price struck out.
                holder.txt_for_rs.setPaintFlags(holder.txt_for_rs.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                holder.month_text.setText("6 " + LanguageConstants.month);

                String save_amount = differencesOfPackagePrices((String.valueOf((Integer.parseInt(list_packagedata_updated.get(position).getMonthly_price()) * 6))), String.valueOf(Integer.parseInt(list_packagedata_updated.get(position).getPrice())));
                holder.txt_save.setText(LanguageConstants.txt_save + " " + currency_type + " " + save_amount);
            } else if (list_packagedata_updated.get(position).getPackage_type().equalsIgnoreCase("4")) {
                String save_amount = "";
                // Type "4" uses nine months only when days equals "270 Days", ignoring case; any
                // other days value gives twelve. save_amount first holds the full price and is
                // then replaced by the difference.
                if (list_packagedata_updated.get(position).getDays().equalsIgnoreCase("270 Days")) {
                    holder.month_text.setText("9 " + LanguageConstants.month);
                    holder.txt_for_rs.setText(currency_type + ((Integer.parseInt(list_packagedata_updated.get(position).getMonthly_price()) * 9)));
                    save_amount = String.valueOf((Integer.parseInt(list_packagedata_updated.get(position).getMonthly_price()) * 9));
                } else {
                    holder.month_text.setText("12 " + LanguageConstants.month);
                    holder.txt_for_rs.setText(currency_type + ((Integer.parseInt(list_packagedata_updated.get(position).getMonthly_price()) * 12)));
                    save_amount = String.valueOf((Integer.parseInt(list_packagedata_updated.get(position).getMonthly_price()) * 12));
                }
                holder.txt_for_rs.setPaintFlags(holder.txt_for_rs.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                save_amount = differencesOfPackagePrices(save_amount, String.valueOf(Integer.parseInt(list_packagedata_updated.get(position).getPrice())));
                holder.txt_save.setText(LanguageConstants.txt_save + " " + currency_type + " " + save_amount);
            } else if (list_packagedata_updated.get(position).getPackage_type().equalsIgnoreCase("5")) {
                holder.month_text.setText("24 " + LanguageConstants.month);
                holder.txt_for_rs.setText(currency_type + ((Integer.parseInt(list_packagedata_updated.get(position).getMonthly_price()) * 12)));
                String save_amount = String.valueOf((Integer.parseInt(list_packagedata_updated.get(position).getMonthly_price()) * 12));
                holder.txt_for_rs.setPaintFlags(holder.txt_for_rs.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                save_amount = differencesOfPackagePrices(save_amount, String.valueOf(Integer.parseInt(list_packagedata_updated.get(position).getPrice())));
                holder.txt_save.setText(LanguageConstants.txt_save + " " + currency_type + " " + save_amount);
            } else if (list_packagedata_updated.get(position).getPackage_type().equalsIgnoreCase("2")) {
                // Type "2" spans three months. For example, a monthly price of 400 and a price of
                // 1000 give a struck-out 1200 and a saving of 200.
                holder.txt_for_rs.setText(currency_type + ((Integer.parseInt(list_packagedata_updated.get(position).getMonthly_price()) * 3)));
                holder.txt_for_rs.setPaintFlags(holder.txt_for_rs.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                holder.month_text.setText("3 " + LanguageConstants.month);

                String save_amount = differencesOfPackagePrices((String.valueOf(Integer.parseInt(list_packagedata_updated.get(position).getMonthly_price()) * 3)), (String.valueOf(Integer.parseInt(list_packagedata_updated.get(position).getPrice()))));
                holder.txt_save.setText(LanguageConstants.txt_save + " " + currency_type + " " + save_amount);
            } else {     //MONTHLY
                // Any other type, including an empty string, is shown as one month, with the
                // struck-out figure equal to the monthly price itself.
                holder.txt_for_rs.setText(currency_type + ((Integer.parseInt(list_packagedata_updated.get(position).getMonthly_price()))));
                holder.txt_for_rs.setPaintFlags(holder.txt_for_rs.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                holder.month_text.setText("1 " + LanguageConstants.month);

                String save_amount = differencesOfPackagePrices((String.valueOf(Integer.parseInt(list_packagedata_updated.get(position).getMonthly_price()))), (String.valueOf(Integer.parseInt(list_packagedata_updated.get(position).getPrice()))));
                holder.txt_save.setText(LanguageConstants.txt_save + " " + currency_type + " " + save_amount);
            }

            // The listener captures the position of this bind and is reattached on every bind, so
            // a recycled row reports the position it currently shows.
            holder.buy_package.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.clickOnBuyPackage(position, v);
                }
            });

            System.out.println("astatus---->>>" + list_packagedata_updated.get(position).getIs_purchased());

        }
    }

    /**
     * Returns price1 minus price2 as a string, and both must parse as int. "3000" and "2500" give
     * "500"; the result is negative when the sale price exceeds the full price.
     */
    private String differencesOfPackagePrices(String price1, String price2) {
        return String.valueOf(Integer.parseInt(price1) - Integer.parseInt(price2));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the list shows no rows instead of failing.
        return (list_packagedata_updated != null && list_packagedata_updated.size() > 0) ? list_packagedata_updated.size() : 0;
    }

    /**
     * Looks up each row view once when the row is inflated, so later binds reuse the references
     * instead of searching the layout again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView txt_for_rs, discounted_price, txt_month, txt_save, buy_package, month_text;
        CardView cardview_buy_package;

        public MyViewHolder(View view) {
            super(view);

            cardview_buy_package = view.findViewById(R.id.cardview_buy_package);
            month_text = view.findViewById(R.id.month_text);
            txt_for_rs = view.findViewById(R.id.txt_for_rs);
            discounted_price = view.findViewById(R.id.discounted_price);
            txt_month = view.findViewById(R.id.txt_month);
            txt_save = view.findViewById(R.id.txt_save);
            buy_package = view.findViewById(R.id.buy_package);
        }

        @Override
        public void onClick(View v) {
            Log.e("Em", "radio selected");
            notifyDataSetChanged();
        }
    }
}

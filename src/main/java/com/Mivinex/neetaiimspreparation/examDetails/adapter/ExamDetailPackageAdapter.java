/*
 * Binds purchasable package rows. Each row shows a price and a duration label chosen from the
 * package type; when a discount exists, it also shows the struck-through original price and the
 * amount saved. Prices come from PackageModel as numeric strings and are parsed to int, so a
 * non-numeric value throws, and the catch in onBindViewHolder prints it. Tapping a row's buy text
 * reports the position through PackagePurchase with buy set to true.
 */
package com.Mivinex.neetaiimspreparation.examDetails.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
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
import com.Mivinex.neetaiimspreparation.examDetails.PackagePurchase;

import java.util.ArrayList;

public class ExamDetailPackageAdapter extends RecyclerView.Adapter<ExamDetailPackageAdapter.MyViewHolder> {
    /**
     * Prefix placed before every amount: a currency symbol followed by a space, set in the
     * constructor.
     */
    String currency_type = "";
    private Context context;
    private ArrayList<PackageModel> list_packagedata_updated;
    private PackagePurchase clickListener;
    /**
     * -1 means no row is chosen; only MyViewHolder.onClick writes it.
     */
    private int mSelectedItem = -1;
    private boolean fromJeeLongTerm = false;
    private RecyclerView rv_feature_list;

    /**
     * Keeps the caller's list by reference, so getItemCount and onBindViewHolder read whatever
     * that list holds at the time.
     */
    public ExamDetailPackageAdapter(Context context, ArrayList<PackageModel> list_packagedata_updated, PackagePurchase clickListener, boolean fromJeeLongTerm) {
        this.context = context;
        this.list_packagedata_updated = list_packagedata_updated;
        this.clickListener = clickListener;
        this.fromJeeLongTerm = fromJeeLongTerm;
        currency_type = "\u20B9 ";

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View list = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.examdetail_pacakge_list, parent, false);

        return new MyViewHolder(list);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        // Returns early for a null list or a position past the end, leaving the recycled row's old
        // content.
        if (list_packagedata_updated == null || position > list_packagedata_updated.size() - 1) {
            return;
        }
        String count = list_packagedata_updated.get(position).getCount();
        GradientDrawable gradient;

        gradient = new GradientDrawable();


        holder.buy_package.setText(LanguageConstants.buyNow);

        try {

            // The discount is compared as text, so only the exact string "0" counts as no
            // discount. Any other value is shown as the price, with monthly_price as the
            // struck-through original; "0" sends the row to the plain-price branch below.
            if (!list_packagedata_updated.get(position).getDiscounted_price().equalsIgnoreCase("0")) {

                // Parsing and printing again drops leading zeros, e.g. "0800" is shown as 800.
                holder.discounted_price.setText(currency_type + Integer.parseInt(list_packagedata_updated.get(position).getDiscounted_price()));
                holder.txt_month.setText("/" + LanguageConstants.month_small);

                // The package type picks the duration label: "3" gives six months, "4" gives nine
                // months when days is "270 Days" and twelve otherwise, "2" gives three months, and
                // any other type one month.
                if (list_packagedata_updated.get(position).getPackage_type().equalsIgnoreCase("3")) {


                    holder.txt_for_rs.setText(currency_type + list_packagedata_updated.get(position).getMonthly_price());
                    // OR-ing the flag adds strike-through while keeping the view's other paint
                    // flags.
                    holder.txt_for_rs.setPaintFlags(holder.txt_for_rs.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    holder.month_text.setText("6 " + LanguageConstants.months);


                    String newpakagediscount = String.valueOf(Integer.parseInt(list_packagedata_updated.get(position).getMonthly_price()));

                    String newprice = String.valueOf(Integer.parseInt(list_packagedata_updated.get(position).getDiscounted_price()));
                    // Saving is the monthly price minus the discounted price, e.g. "1000" and
                    // "800" give "200".
                    String realpice = differencesOfPackagePrices(newpakagediscount, newprice);

                    holder.txt_save.setText(LanguageConstants.txt_save + " " + currency_type + " " + realpice);


                } else if (list_packagedata_updated.get(position).getPackage_type().equalsIgnoreCase("4")) {

                    // Matched against the full text including the word Days (case ignored), so a
                    // value of "270" alone gets the twelve-month label.
                    if (list_packagedata_updated.get(position).getDays().equalsIgnoreCase("270 Days")) {
                        holder.month_text.setText("9 " + LanguageConstants.months);


                        String newpakageoriginalamount = String.valueOf(Integer.parseInt(list_packagedata_updated.get(position).getMonthly_price()));

                        holder.txt_for_rs.setText(currency_type + Integer.parseInt(list_packagedata_updated.get(position).getMonthly_price()));
                        holder.txt_for_rs.setPaintFlags(holder.txt_for_rs.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);


                        String newprice = String.valueOf(Integer.parseInt(list_packagedata_updated.get(position).getDiscounted_price()));
                        String realpice = differencesOfPackagePrices(newpakageoriginalamount, newprice);

                        holder.txt_save.setText(LanguageConstants.txt_save + " " + currency_type + " " + realpice);

                    } else {
                        holder.month_text.setText("12 " + LanguageConstants.months);

                        String newpakageoriginalamount = String.valueOf(Integer.parseInt(list_packagedata_updated.get(position).getMonthly_price()));

                        holder.txt_for_rs.setText(currency_type + Integer.parseInt(list_packagedata_updated.get(position).getMonthly_price()));
                        holder.txt_for_rs.setPaintFlags(holder.txt_for_rs.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                        String newprice = String.valueOf(Integer.parseInt(list_packagedata_updated.get(position).getDiscounted_price()));
                        String realpice = differencesOfPackagePrices(newpakageoriginalamount, newprice);
                        holder.txt_save.setText(LanguageConstants.txt_save + " " + currency_type + " " + realpice);

                    }


                } else if (list_packagedata_updated.get(position).getPackage_type().equalsIgnoreCase("2")) {


                    String newpakagediscountfortime = String.valueOf(Integer.parseInt(list_packagedata_updated.get(position).getMonthly_price()));

                    holder.txt_for_rs.setText(currency_type + Integer.parseInt(list_packagedata_updated.get(position).getMonthly_price()));
                    holder.txt_for_rs.setPaintFlags(holder.txt_for_rs.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    holder.month_text.setText("3 " + LanguageConstants.months);


                    String discountpricehourly = String.valueOf(Integer.parseInt(list_packagedata_updated.get(position).getDiscounted_price()));
                    String realpice = differencesOfPackagePrices(newpakagediscountfortime, discountpricehourly);


                    holder.txt_save.setText(LanguageConstants.txt_save + " " + currency_type + " " + realpice);


                } else {

                    String newpakagediscount = String.valueOf(Integer.parseInt(list_packagedata_updated.get(position).getMonthly_price()));

                    holder.txt_for_rs.setText(currency_type + Integer.parseInt(list_packagedata_updated.get(position).getMonthly_price()));
                    holder.txt_for_rs.setPaintFlags(holder.txt_for_rs.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    holder.month_text.setText("1 " + LanguageConstants.month);

                    String discountprice = String.valueOf(Integer.parseInt(list_packagedata_updated.get(position).getDiscounted_price()));
                    String realpice = differencesOfPackagePrices(newpakagediscount, discountprice);

                    holder.txt_save.setText(LanguageConstants.txt_save + " " + currency_type + " " + realpice);

                }


            } else {


                // With no discount there is no original price or saving to show, so both views are
                // hidden.
                holder.txt_for_rs.setVisibility(View.GONE);
                holder.txt_save.setVisibility(View.GONE);


                // Without a discount, the row shows the plain price field in place of
                // discounted_price.
                holder.discounted_price.setText(currency_type + Integer.parseInt(list_packagedata_updated.get(position).getPrice()));
                holder.txt_month.setText("/" + LanguageConstants.month_small);

                if (list_packagedata_updated.get(position).getPackage_type().equalsIgnoreCase("3")) {

                    holder.month_text.setText("6 " + LanguageConstants.months);


                } else if (list_packagedata_updated.get(position).getPackage_type().equalsIgnoreCase("4")) {

                    if (list_packagedata_updated.get(position).getDays().equalsIgnoreCase("270 Days")) {
                        holder.month_text.setText("9 " + LanguageConstants.months);


                    } else {
                        holder.month_text.setText("12 " + LanguageConstants.months);

                    }


                } else if (list_packagedata_updated.get(position).getPackage_type().equalsIgnoreCase("2")) {


                    holder.month_text.setText("3 " + LanguageConstants.months);


                } else {

                    holder.month_text.setText("1 " + LanguageConstants.month);

                }

            }


            // The listener is attached only when all the parsing above succeeded, and it reports
            // the position captured at bind time.
            holder.buy_package.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    clickListener.clickOnBuyPackage(position, view, true);
                }

            });

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Sits outside the try, after the null and range guard, and writes the purchase status to
        // standard output.
        System.out.println("astatus---->>>" + list_packagedata_updated.get(position).getIs_purchased());


    }

    /**
     * Both strings must parse as int. When the discounted price is higher, the negative difference
     * is returned as is, e.g. "500" and "600" give "-100".
     */
    private String differencesOfPackagePrices(String monthly_price, String discounted_price) {
        String differcePrice = "";
        int newpackageoringial = Integer.parseInt(monthly_price);
        int discountprice = Integer.parseInt(discounted_price);


        int result = newpackageoringial - discountprice;

        differcePrice = String.valueOf(result);

        return differcePrice;

    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both report zero rows.
        if (list_packagedata_updated != null && list_packagedata_updated.size() > 0)
            return list_packagedata_updated.size();
        return 0;

    }

    /**
     * Looks up the row's views once, so onBindViewHolder can set them directly.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {
        CardView cardview_buy_package;
        TextView month_text, txt_for_rs, discounted_price, txt_month, txt_save, buy_package;


        public MyViewHolder(View view) {
            super(view);
            cardview_buy_package = (CardView) view.findViewById(R.id.cardview_buy_package);
            month_text = (TextView) view.findViewById(R.id.month_text);
            txt_for_rs = (TextView) view.findViewById(R.id.txt_for_rs);
            discounted_price = (TextView) view.findViewById(R.id.discounted_price);
            txt_month = (TextView) view.findViewById(R.id.txt_month);
            txt_save = (TextView) view.findViewById(R.id.txt_save);
            buy_package = (TextView) view.findViewById(R.id.buy_package);

        }

        /**
         * Stores the current adapter position as the selected item and rebinds every row.
         * getAdapterPosition can return NO_POSITION (-1) while the layout is changing.
         */
        @Override
        public void onClick(View v) {
            mSelectedItem = getAdapterPosition();
            notifyDataSetChanged();
        }


    }


}

/*
 * Shows a row of subscription-duration chips and highlights the selected one. Each chip's label
 * comes from its PackageModel's package_type code. A tap records the position, reports the package
 * to the host through ChangePackageDataOnClickDurationPackage, and rebinds every row so only the
 * tapped chip stays highlighted. Before the first tap, the chip at takePosition is shown as
 * selected.
 */
package com.Mivinex.neetaiimspreparation.buymodel.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.buymodel.models.PackageModel;

import java.util.List;

public class NewPackageListAdapter extends RecyclerView.Adapter<NewPackageListAdapter.MyViewHolder> {
    private List<PackageModel> list_data;
    private Context context;
    /**
     * Holds the position of the last tapped chip, or -1 before any tap.
     */
    private int indexOfColoredItem = -1;
    private int takePosition;
    /**
     * Stays false until the first tap. While it is false, the chip at takePosition is painted as
     * selected in addition to any chip matching indexOfColoredItem.
     */
    boolean runOnce = false;
    ChangePackageDataOnClickDurationPackage changePackageDataOnClickDurationPackage;

    public NewPackageListAdapter(Context context, List<PackageModel> list_data, int takePosition, ChangePackageDataOnClickDurationPackage changePackageDataOnClickDurationPackage) {
        this.context = context;
        this.list_data = list_data;
        this.takePosition = takePosition;
        this.changePackageDataOnClickDurationPackage=changePackageDataOnClickDurationPackage;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.new_buy_package_months, parent, false);
        // Each chip is at least half the parent's width, and its text is narrowed by 18 px to
        // allow for padding. For example, a 1080 px parent gives a 540 px chip with 522 px of
        // text. If the parent has not been laid out yet, getWidth() is 0 and both sizes are 0.
        view.setMinimumWidth(parent.getWidth()/2);
        view.setPadding(6,6,6,6);
        TextView tv_pack_months=view.findViewById(R.id.tv_pack_months);
        tv_pack_months.setWidth((parent.getWidth()/2)-18);
        view.setTag(viewType);
        MyViewHolder holder=new MyViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // The codes map to labels as follows: "1" is 1 Month, "2" is 3 Months, "3" is 6 Months,
        // "4" is 12 Months and "5" is 2 Years. Any other code sets no text on the chip.
        if (list_data.get(position).getPackage_type().equalsIgnoreCase("1")) {
            holder.tv_pack_months.setText("1 Month");
        } else if (list_data.get(position).getPackage_type().equalsIgnoreCase("2")) {
            holder.tv_pack_months.setText("3 Months");
        } else if (list_data.get(position).getPackage_type().equalsIgnoreCase("3")) {
            holder.tv_pack_months.setText("6 Months");
        } else if (list_data.get(position).getPackage_type().equalsIgnoreCase("4")) {
            holder.tv_pack_months.setText("12 Months");
        } else if (list_data.get(position).getPackage_type().equalsIgnoreCase("5")) {
            holder.tv_pack_months.setText("2 Years");
        }
        holder.tv_pack_months.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is captured as a final value at bind time. The listener is replaced on
                // every bind, so it always matches the current row.
                indexOfColoredItem = position;
                runOnce = true;
                // The host receives the model, its position and the package's
                // is_monthly_price_shown string unchanged.
                changePackageDataOnClickDurationPackage.updatePackageDetail(list_data.get(position), position,list_data.get(position).getIs_monthly_price_shown());
                // A full rebind is needed so the previously highlighted chip is repainted white.
                notifyDataSetChanged();

            }
        });
        if (indexOfColoredItem == position) {
            holder.tv_pack_months.setBackgroundResource(R.drawable.blue_month_round_corner_gradient_buy_new);
            holder.tv_pack_months.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            holder.tv_pack_months.setBackgroundResource(R.drawable.white_month_round_corner_gradient_buy_new);
            holder.tv_pack_months.setTextColor(Color.parseColor("#747474"));
        }
        // Example: with takePosition 2 and no tap yet, chip 2 is blue. After chip 0 is tapped,
        // runOnce is true and only chip 0 is blue.
        if (!runOnce) {
            if (position==takePosition) {
                holder.tv_pack_months.setBackgroundResource(R.drawable.blue_month_round_corner_gradient_buy_new);
                holder.tv_pack_months.setTextColor(Color.parseColor("#FFFFFF"));
            }
        }
    }

    @Override
    public int getItemCount() {
        return list_data.size() > 0 ? list_data.size() : 0;
    }

    @Override
    public long getItemId(int i) {
        // The adapter position doubles as the item id.
        return i;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_pack_months;

        public MyViewHolder(View view) {
            super(view);
            tv_pack_months = view.findViewById(R.id.tv_pack_months);
        }
    }
    /**
     * Implemented by the host screen to refresh its package details when a duration chip is
     * tapped.
     */
    public interface ChangePackageDataOnClickDurationPackage{
        void updatePackageDetail(PackageModel packageModel, int position, String isMonthly);
    }
}

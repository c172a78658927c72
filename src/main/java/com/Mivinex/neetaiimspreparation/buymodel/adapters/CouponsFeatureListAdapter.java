/*
 * Displays coupon cards from a list of CouponsModel; each card shows the coupon code, a thumbnail
 * loaded by Picasso and one or two message lines split from the model's message string. Tapping
 * the code area passes the code currently shown on the card to the static
 * changeCouponCodeInBuyPackage callback, which another class must assign before any tap. The
 * constructor reads preferences and picks a currency prefix from PPUConstants.fetchCounterName.
 * Each bind also stores a density label in PPUConstants.SCREEN_SIZE. mContext, list_data, item_pos
 * and the callback are static, so every instance of this adapter shares them.
 */
package com.Mivinex.neetaiimspreparation.buymodel.adapters;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.buymodel.models.CouponsModel;
import com.Mivinex.neetaiimspreparation.buymodel.models.PackageModel;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.utility.Device_info;
import com.Mivinex.neetaiimspreparation.utility.SetImage;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class CouponsFeatureListAdapter extends RecyclerView.Adapter<CouponsFeatureListAdapter.MyViewHolder> {

    /**
     * Static, so each new adapter overwrites the context seen by all instances, including by
     * getItemCount and onBindViewHolder of older ones.
     */
    private static Context mContext;
    public static ArrayList<PackageModel> list_data;
    RadioGroup radioGroup;
    String[] values2 = {"1. Content Pieces(500) ", "2. Chapters (All as per CBSE ", "3. Unlimited comprehensive Assessments"};
    public static int item_pos;
    int lastPosition = -1;
    String currency_type = "";
    private int lastCheckedPosition = -1;
    ArrayList<CouponsModel> featuresList = new ArrayList<CouponsModel>();
    SharedPreferences pref;
    int tab_pos;

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_FOOTER = 1;

    SetImage setAssest;

    public interface ChangeCouponCodeInBuyPackage
    {
        void changeEditCouponText(String couponcode);

    }

    /**
     * Single static receiver for coupon taps; when it is null, the call in the click handler
     * throws and the catch there only prints the trace.
     */
    public static ChangeCouponCodeInBuyPackage changeCouponCodeInBuyPackage;

    public CouponsFeatureListAdapter(Context mContext, ArrayList featuresList, int tab_pos0) {

        this.mContext = mContext;
        pref = SharedPrefrences.getPreferences(mContext);
        this.featuresList = featuresList;
        this.tab_pos = tab_pos0;
        setAssest = new SetImage();

        // When fetchCounterName returns ZA, ignoring case, the prefix is "R "; any other value
        // selects the rupee sign.
        if (PPUConstants.fetchCounterName(mContext).equalsIgnoreCase("ZA")) {
            currency_type = "R ";
        } else {
            currency_type = "₹ ";
        }
    }



    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView couponsMessages,couponsMessage_new, couponcode,flatOff;
        ImageView couponImage;
        LinearLayout lnr_code;

        public MyViewHolder(View v) {
            super(v);
            couponsMessages = (TextView) v.findViewById(R.id.couponsMessages);
            couponsMessage_new = (TextView) v.findViewById(R.id.couponsMessage_new);
            couponcode = (TextView) v.findViewById(R.id.couponcode);
            couponImage = (ImageView) v.findViewById(R.id.couponImage);
            lnr_code = (LinearLayout) v.findViewById(R.id.lnr_code);
        }

        public void clearAnimation() {
            itemView.clearAnimation();
        }

    }

    @Override
    public int getItemCount() {
        // Both branches return the list size, or 0 for a null or empty list.
        if (PPUConstants.fetchCounterName(mContext).equalsIgnoreCase("ZA")) {
            if (featuresList != null && featuresList.size() > 0) {
                return featuresList.size();
            } else {
                return 0;
            }
        } else {
            if (featuresList != null && featuresList.size() > 0) {
                return featuresList.size();
            } else {
                return 0;
            }
        }
    }

    @Override
    public void onViewDetachedFromWindow(MyViewHolder holder) {
        holder.clearAnimation();
    }

    @TargetApi(16)
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int i) {
        try{
            // Skips filling a row whose index is past the end of featuresList, leaving its views
            // as inflated or recycled.
            if (i <= featuresList.size() - 1) {

                if (featuresList.get(i).getCoupon_code()!=null){
                    holder.couponcode.setText(featuresList.get(i).getCoupon_code());
                }
                try {
                    // Recomputed on each bind from the display density and stored globally for any
                    // code that reads SCREEN_SIZE.
                    PPUConstants.SCREEN_SIZE = getDensityName(mContext);
                String fileName[] = featuresList.get(i).getCoupon_thumb().split("ess_icons");

                String imagePath=featuresList.get(i).getCoupon_thumb();
                Picasso.with(mContext).load(imagePath)
                        .placeholder(R.drawable.img_placeholder_alonegirl)
                        .into(holder.couponImage, new Callback() {
                            @Override
                            public void onSuccess() {
                            }

                            @Override
                            public void onError() {

                            }
                        });
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (featuresList.get(i).getMessages()!=null && !featuresList.get(i).getMessages().isEmpty())
                {
                    // Strips double quotes and square brackets, so a JSON-style list such as
                    // ["Flat off","First order"] becomes Flat off,First order and splits at the
                    // comma into the two lines.
                    String coupon_msg=featuresList.get(i).getMessages().replaceAll("[\\\"\\[\\]]", "");
                    String [] msg_arr=coupon_msg.split(",");

                    holder.couponsMessage_new.setVisibility(View.VISIBLE);
                    holder.couponsMessages.setText(msg_arr[0]);
                    holder.couponsMessage_new.setText(msg_arr[1]);
                }
                else
                {
                    // Without messages, the card shows a fixed hint and hides the second line.
                    holder.couponsMessages.setText("Use above code");
                    holder.couponsMessage_new.setVisibility(View.GONE);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            holder.lnr_code.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The code is read from the TextView at tap time, not from the model.
                    String couponcode = holder.couponcode.getText().toString();
                    try
                    {
                        changeCouponCodeInBuyPackage.changeEditCouponText(couponcode);
                    }
                    catch (Exception et)
                    {
                        et.printStackTrace();
                    }
                }
            });
        } catch (Exception ei)
        {
            ei.printStackTrace();
        }
    }

    /**
     * Maps display density to an asset size label, checking thresholds from highest down. For
     * example, density 2.75 fails 4.0 and 3.0, passes 2.0 and returns "3x". At densities from 1.0
     * up to 1.5, tablets get "3x" and phones "1x"; anything below 1.0 gets "1x".
     */
    private static String getDensityName(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        if (density >= 4.0) {
            return "4x";
        }
        if (density >= 3.0) {
            return "3x";
        }
        if (density >= 2.0) {
            return "3x";
        }
        if (density >= 1.5) {
            return "2x";
        }
        if (density >= 1.0) {
            if(Device_info.isTablet(context))
            {
                return "3x";
            }
            else {
                return "1x";
            }
        }
        return "1x";
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.buy_package_feature_couponslist, parent, false);
        v.setTag(viewType);
        return new MyViewHolder(v);
    }


}

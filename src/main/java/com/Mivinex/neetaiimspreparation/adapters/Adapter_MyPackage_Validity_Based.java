/*
 * Shows the user's bought validity-based packages as card rows and opens a package detail dialog
 * from the invoice text on each card. onBindViewHolder reads the MySubscriptionModel at the bound
 * position and fills in the title with validity days, order date, expiry date and a coloured
 * status. setAnimation slides in only rows beyond lastPosition. package_detail_dialog shows one
 * entry's payment details and passes its comma-separated subject names to
 * Adapter_My_Package_Dialog. The context lives in a static field, so the last constructed
 * instance's context serves all instances.
 */
package com.Mivinex.neetaiimspreparation.adapters;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.models.MySubscriptionModel;
import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

@SuppressWarnings("WeakerAccess")
public class Adapter_MyPackage_Validity_Based extends RecyclerView.Adapter<Adapter_MyPackage_Validity_Based.MyViewHolder>
{

    /**
     * Highest position that has slid in. The initial -1 makes position 0 count as new.
     */
    int lastPosition = -1;
    /**
     * Static field: each new adapter overwrites it for all instances, and every animation and
     * dialog in the class uses the stored context.
     */
    private static Context mContext;
    private ArrayList<MySubscriptionModel> values = null;

    private String boardName = "";
    private String BoardId = "";
    private String select_class = "";
    private String select_classid = "";
    private String user_id = "";

    Intent intent;

    public Adapter_MyPackage_Validity_Based(Context mContext, ArrayList<MySubscriptionModel> values, String user_id)
    {
        Adapter_MyPackage_Validity_Based.mContext = mContext;
        this.values = values;
        this.user_id = user_id;
    }

    @Override
    public int getItemCount()
    {
        // Returns the list size, 0 for an empty list. A null list throws.
        return values.size() > 0 ? values.size() : 0;
    }

    @Override
    public void onViewDetachedFromWindow(MyViewHolder holder)
    {
        // Cancels a slide still in progress as the row detaches, so the recycled view starts its
        // next bind without a leftover animation.
        holder.clearAnimation();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position)
    {
        // The tag is refreshed on each bind, so it matches the position most recently bound to
        // this card.
        holder.cardview_validity_based.setTag(Integer.valueOf(position));
        String ValidUptoDate = "";
        String InvoiceDate = "";

        // Cuts the expiry value to its first ten characters. Nothing checks its length first, so a
        // shorter string throws StringIndexOutOfBoundsException.
        ValidUptoDate = (values.get(position).getValid_till().substring(0, 10));

        // Non-empty order dates need ten or more characters. An empty one leaves the label with
        // nothing after "Order Date: ".
        if (values.get(position).getOrder_date().length() > 0)
        {
            InvoiceDate = values.get(position).getOrder_date().substring(0, 10);
            holder.order_date_txt.setText("Order Date: " + InvoiceDate);
        }
        else holder.order_date_txt.setText("Order Date: " + values.get(position).getOrder_date());


        // For example, a package "Physics" with validity 90 shows "Physics(90 Days)".
        holder.subject_name.setText(values.get(position).getPackage_name()+"("+values.get(position).getPackage_validity()+" Days)");
        holder.valid_till_txt.setText("Valid Till: " + ValidUptoDate);

        // Status "1" shows ACTIVE in green, any other non-empty value shows EXPIRED in red, and an
        // empty status leaves the text and colour unchanged.
        if (values.get(position).getStatus().length()>0){

            if (values.get(position).getStatus().equals("1")){
                holder.status_txt.setText("ACTIVE");
                holder.status_txt.setTextColor(Color.parseColor("#2EB043"));
            }else {
                holder.status_txt.setText("EXPIRED");
                holder.status_txt.setTextColor(Color.parseColor("#D42F2F"));
            }
        }



        // position is final so this listener can use it. It is the position at bind time, passed
        // with the static context.
        holder.invoice_text.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                package_detail_dialog(mContext,position);
            }
        });







        // The material palette maps a string to a colour by its hash, so a package name always
        // gets the same colour.
        int myRandomColor = ColorGenerator.MATERIAL.getColor(values.get(position).getPackage_name());
        TextDrawable letterDrawable = TextDrawable.builder().buildRound("", myRandomColor);



        setAnimation(holder.itemView, position);

    }



    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType)
    {
        // The row is not attached here because RecyclerView adds it. The tag records the view
        // type.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.tab_validity_based_row, viewGroup, false);
        v.setTag(viewType);
        return new MyViewHolder(v);
    }



    public void setImage(String imageurl, ImageView imageview)
    {
        // Does nothing for a null or empty URL. Otherwise Picasso uses the background drawable as
        // both placeholder and error image.
        if (imageurl != null && imageurl.length() > 0)
        {
            Picasso.with(mContext).load(imageurl).placeholder(R.drawable.background).error(R.drawable.background).into(imageview);
        }
    }


    @SuppressWarnings("deprecation")
    private void setAnimation(View viewToAnimate, int position)
    {
        // If the bound view wasn't previously displayed on screen, it's animated

        if (position > lastPosition)
        {
            // For example, after positions 0 to 4 have been bound, lastPosition is 4. Rebinding 2
            // while scrolling up does not animate it, but binding 5 does.
            Animation animation = AnimationUtils.loadAnimation(mContext, android.R.anim.slide_in_left);
            viewToAnimate.startAnimation(animation);
            // Without this update every rebind would slide the row in again.
            lastPosition = position;
        }
    }


    /**
     * Looks up each row's views once when the holder is created, then serves as the card's click
     * listener.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {


        RelativeLayout relative;


        TextView subject_name, order_date_txt, valid_till_txt, status_txt, date_txt, invoice_text;
        ImageView logo_img;
        androidx.cardview.widget.CardView cardview_validity_based;

        public MyViewHolder(View view)
        {
            super(view);


            relative = (RelativeLayout) view.findViewById(R.id.relative);
            subject_name = (TextView) view.findViewById(R.id.subject_name);
            valid_till_txt = (TextView) view.findViewById(R.id.valid_till_txt);
            order_date_txt = (TextView) view.findViewById(R.id.order_date_txt);
            status_txt = (TextView) view.findViewById(R.id.status_txt);
            date_txt = (TextView) view.findViewById(R.id.date_txt);
            invoice_text = (TextView) view.findViewById(R.id.invoice_text);
            logo_img = (ImageView) view.findViewById(R.id.logo_img);
            cardview_validity_based=(androidx.cardview.widget.CardView)view.findViewById(R.id.cardview_validity_based);

            cardview_validity_based.setOnClickListener(this);

            // Every row uses the validity-based icon, so it is set once per holder instead of on
            // each bind.
            logo_img.setImageResource(R.mipmap.validity_based_package);



        }

        /**
         * Called from onViewDetachedFromWindow.
         */
        public void clearAnimation()
        {
            itemView.clearAnimation();
        }

        @Override
        public void onClick(View view)
        {
        }
    }

    /**
     * Reassigned on every dialog opening. It only points at the adapter of the most recent dialog.
     */
    Adapter_My_Package_Dialog adapter_my_package_dialog;

    /**
     * Creates and shows a fresh dialog for values[position] with its date, title, price, payment
     * mode, reference number and subject list. Nothing is reused between calls.
     */
    public void package_detail_dialog(Context context,final int position){
        final Dialog dialog=new Dialog(context);

        // Android requires window features to be requested before setContentView adds content.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window lets only the dialog layout's own background show.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.my_package_dialog);
        // Touches outside are ignored, leaving the OK button to close the dialog on screen.
        dialog.setCanceledOnTouchOutside(false);
        ImageView logo_img=(ImageView)dialog.findViewById(R.id.imageView_round_new);
        TextView sub_name=(TextView)dialog.findViewById(R.id.sub_name);
        TextView cost_txt=(TextView)dialog.findViewById(R.id.cost_txt);
        TextView order_date=(TextView) dialog.findViewById(R.id.order_date);
        TextView paytm_mode=(TextView) dialog.findViewById(R.id.paytm_mode);
        TextView ref_no_txt=(TextView) dialog.findViewById(R.id.ref_no_txt);
        TextView txt_cost=(TextView) dialog.findViewById(R.id.txt_cost);
        TextView status_txt=(TextView) dialog.findViewById(R.id.status_txt);
        TextView sub_list_txt=(TextView) dialog.findViewById(R.id.sub_list_txt);
        TextView ok_btn=(TextView) dialog.findViewById(R.id.ok_btn);
        RecyclerView list=(RecyclerView)dialog.findViewById(R.id.list);

        list.setLayoutManager(new LinearLayoutManager(mContext));
        list.setItemAnimator(new DefaultItemAnimator());
        // The cost label depends on the counter name: "ZA" in any case gives "Cost R  ", and any
        // other value gives "Cost Rs  ". A null result throws.
        String sId = PPUConstants.fetchCounterName(mContext);
        if (sId.equalsIgnoreCase("ZA")){
            txt_cost.setText("Cost R  ");
        }
        else {
            txt_cost.setText("Cost Rs  ");
        }

        logo_img.setImageResource(R.mipmap.validity_based_package);

        // The same rule as in the row: a non-empty date keeps its first ten characters.
        if (values.get(position).getOrder_date().length()>0){
            order_date.setText(":"+" "+values.get(position).getOrder_date().substring(0, 10));
        }else order_date.setText(":"+" "+values.get(position).getOrder_date());
        sub_name.setText(values.get(position).getPackage_name()+"("+values.get(position).getPackage_validity()+" Days)");
        cost_txt.setText(":" +" "+values.get(position).getPackage_price());
        paytm_mode.setText(":" +" "+values.get(position).getPayment_mode());
        ref_no_txt.setText(":" +" "+values.get(position).getReference_number());

        // Splitting on commas gives one list row per subject. "X,Y" gives two rows, and an empty
        // string gives one blank row.
        String checkbox_array[]=values.get(position).getSubject_name().split(",");

        for (int i=0;i<checkbox_array.length;i++){

        }

        // Eight or more subjects fix the list at 225 pixels high so it scrolls. Fewer keep the
        // height from the layout.
        if (checkbox_array.length>7)
        {
            LinearLayout.LayoutParams params  = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 225);
            list.setLayoutParams(params);
        }


        // Each array element becomes one row of the dialog list, in order.
        adapter_my_package_dialog=new Adapter_My_Package_Dialog(mContext,checkbox_array);
        list.setAdapter(adapter_my_package_dialog);

        ok_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                dialog.dismiss();
            }
        });
        dialog.show();
    }


}

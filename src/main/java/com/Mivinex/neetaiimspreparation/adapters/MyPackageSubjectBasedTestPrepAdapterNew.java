/*
 * Shows a user's purchased packages as cards, styling each by its status and, for recurring
 * subscriptions, offering a cancel control. Tapping a card opens the package details screen with
 * that row's model passed as a serializable extra. Tapping the cancel control opens a dialog that
 * needs three taps on its yes button before an AsyncTask posts a cancel-subscription JSON body,
 * built by getJOBJECTVoucherNewCheck, to the payment-process endpoint. The task stores the reply
 * in an adapter field and shows a success or failure pop-up based on the reply's status.
 */
package com.Mivinex.neetaiimspreparation.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.connection.WebUtils;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.customView.Custom_Toast;
import com.Mivinex.neetaiimspreparation.models.MySubscriptionModel;
import com.Mivinex.neetaiimspreparation.mypackages.PackageDetailsActivity;
import com.Mivinex.neetaiimspreparation.utility.Singleton;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;
import com.Mivinex.neetaiimspreparation.utility.UtilCommon;
import com.squareup.picasso.Picasso;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class MyPackageSubjectBasedTestPrepAdapterNew extends RecyclerView.Adapter<MyPackageSubjectBasedTestPrepAdapterNew.MyViewHolder> {

    /**
     * Context used for colours, image loading and the dialog; the constructor sets this field and
     * context to the same object.
     */
    private Context mContext;
    private ArrayList<MySubscriptionModel> values;
    /**
     * Same object as mContext, used to start the details activity and to run the cancel request.
     */
    private Context context;
    /**
     * Raw reply of the latest cancel request. The background step of
     * UpdateVoucherActivationNewCheck writes it and that task's onPostExecute reads it back, so
     * every task this adapter starts shares it.
     */
    private String resultVoucherAppliedNewCheck;

    /**
     * Holds one package row's views, looked up once so binding does not repeat findViewById.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_valid, tv_purchased, tv_package_name, cancelsub;
        private CardView card_view_validity_based;
        private ImageView img_pkg, main_img_pkg;

        public MyViewHolder(View view) {
            super(view);
            tv_valid = view.findViewById(R.id.tv_valid);
            tv_purchased = view.findViewById(R.id.tv_purchased);
            card_view_validity_based = view.findViewById(R.id.cardview_validity_based);
            tv_package_name = view.findViewById(R.id.tv_package_name);
            img_pkg = view.findViewById(R.id.img_pkg);
            main_img_pkg = view.findViewById(R.id.main_img_pkg);
            cancelsub = view.findViewById(R.id.cancelsub);
        }

        public void clearAnimation() {
            itemView.clearAnimation();
        }
    }

    public MyPackageSubjectBasedTestPrepAdapterNew(Context mContext, ArrayList<MySubscriptionModel> values) {
        this.mContext = mContext;
        this.context = mContext;
        this.values = values;
    }

    @Override
    public int getItemCount() {
        // Returns the list size, which is 0 for an empty list.
        return values.size() > 0 ? values.size() : 0;
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull MyViewHolder holder) {
        // Stops any running animation when a row leaves the screen, so the view is not reused
        // while it is still animating.
        holder.clearAnimation();
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        // Rows with an empty status get none of the styling, text or click handlers below, so a
        // reused view keeps what its previous binding set.
        if (values.get(position).getStatus().length() > 0) {
            // Status "1" styles the row as current: light date text, a blue name, the package
            // icon, and a cancel control set up from the recurring status. Every other non-empty
            // status uses light text throughout and a gray-bordered image.
            if (values.get(position).getStatus().equals("1")) {

                // API 23 and above read colours through ContextCompat; older releases use
                // Resources.getColor instead.
                if (Build.VERSION.SDK_INT >= 23) {
                    holder.tv_valid.setTextColor(ContextCompat.getColor(mContext, R.color.juvetus__light));
                    holder.tv_purchased.setTextColor(ContextCompat.getColor(mContext, R.color.juvetus__light));
                    holder.tv_package_name.setTextColor(ContextCompat.getColor(mContext, R.color.nd_blue_new_mypackages));
                } else {
                    holder.tv_valid.setTextColor(mContext.getResources().getColor(R.color.juvetus__light));
                    holder.tv_purchased.setTextColor(mContext.getResources().getColor(R.color.juvetus__light));
                    holder.tv_package_name.setTextColor(mContext.getResources().getColor(R.color.nd_blue_new_mypackages));
                }
                holder.main_img_pkg.setBackgroundResource(R.drawable.ic_my_package);

                values.get(position).getValid_till().substring(0, 10);
                holder.cancelsub.setText(LanguageConstants.cancel_request_);
                StaticUtilCommon.printLog("value", values.get(position).getPackage_validity());
                Integer.parseInt(values.get(position).getPackage_validity().trim());

                // Recurring status 1 offers the cancel request, 2 shows the already-cancelled
                // label in red, and any other value hides the control.
                if (values.get(position).getRecurring_status() == 1) {
                    holder.cancelsub.setVisibility(View.VISIBLE);
                } else if (values.get(position).getRecurring_status() == 2) {
                    holder.cancelsub.setVisibility(View.VISIBLE);
                    holder.cancelsub.setText(LanguageConstants.subscription_cancelled);
                    holder.cancelsub.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_red));
                } else {
                    holder.cancelsub.setVisibility(View.GONE);
                }

                // Both dates are formatted by UtilCommon.parseDate and prefixed with their
                // localized labels.
                holder.tv_purchased.setText(LanguageConstants.txt_purchase + ": " + UtilCommon.parseDate(values.get(position).getOrder_date()));
                holder.tv_valid.setText(LanguageConstants.valid_till + ": " + UtilCommon.parseDate(values.get(position).getValid_till()));
            } else {
                if (Build.VERSION.SDK_INT >= 23) {
                    holder.tv_valid.setTextColor(ContextCompat.getColor(mContext, R.color.juvetus__light));
                    holder.tv_valid.setTextColor(ContextCompat.getColor(mContext, R.color.juvetus__light));
                    holder.tv_package_name.setTextColor(ContextCompat.getColor(mContext, R.color.juvetus__light));
                } else {
                    holder.tv_valid.setTextColor(mContext.getResources().getColor(R.color.juvetus__light));
                    holder.tv_purchased.setTextColor(mContext.getResources().getColor(R.color.juvetus__light));
                    holder.tv_package_name.setTextColor(mContext.getResources().getColor(R.color.juvetus__light));
                }
                holder.img_pkg.setVisibility(View.VISIBLE);
                holder.main_img_pkg.setBackgroundResource(R.drawable.rounded_border_gray_new);
            }
            holder.tv_package_name.setText(values.get(position).getPackage_name());
            try {
                // Every row loads the same expired-package drawable into img_pkg; a failure is
                // only logged.
                Picasso.with(mContext).load(R.drawable.ic_expired_pkg).placeholder(R.drawable.background).error(R.drawable.background).into(holder.img_pkg);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Reads the position from the holder at click time, so the model passed matches the
            // row's current place in the list rather than its place when it was bound.
            holder.card_view_validity_based.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    StaticUtilCommon.setFireBaseEvents("package_click", "When user clicks on any package", MyPackageSubjectBasedTestPrepAdapterNew.this.getClass().getSimpleName(), "");
                    Intent intent = new Intent(context, PackageDetailsActivity.class);
                    Bundle b = new Bundle();
                    // The model is cast to Serializable and stored under "packageDetail" for
                    // PackageDetailsActivity to read.
                    b.putSerializable("packageDetail", (Serializable) values.get(holder.getAdapterPosition()));
                    intent.putExtras(b);
                    context.startActivity(intent);
                }
            });

            holder.cancelsub.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Returns early when the control's text equals the literal "Subscription
                    // Cancelled", so no dialog opens.
                    if (holder.cancelsub.getText().equals("Subscription Cancelled")) {
                        return;
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                    // The dialog layout is inflated with no parent. Its views are then looked up
                    // so the click handlers below can change them in place.
                    View view = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.subscription_dialog, null);
                    builder.setView(view);
                    final TextView btncancel = (TextView) view.findViewById(R.id.btn_cancel);
                    final TextView btnok = (TextView) view.findViewById(R.id.yes_button);
                    final ImageView cross_btn = (ImageView) view.findViewById(R.id.cross_btnsub);
                    final TextView txt_title = (TextView) view.findViewById(R.id.txt_title);

                    final AlertDialog dialog = builder.create();
                    // A transparent window background lets the layout's own shape show instead of
                    // the default dialog frame.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.show();

                    cross_btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });

                    // The yes button moves the dialog through three states, told apart by what is
                    // on screen. While the cancel button is visible, a tap shows the cancel
                    // warning and leaves only an OK button. The next tap writes the cancellation
                    // date into the title. A tap when the title already holds that exact text
                    // sends the request.
                    btnok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            try {
                                if (btncancel.getVisibility() == View.VISIBLE) {
                                    try {
                                        txt_title.setText(LanguageConstants.meassage_cancel_sub);
                                        btncancel.setVisibility(View.GONE);
                                        btnok.setText(LanguageConstants.ok);
                                        cross_btn.setVisibility(View.VISIBLE);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    try {
                                        // Takes the part of valid_till before the first space and
                                        // splits it on hyphens, expecting year, month and day. Too
                                        // few parts throw and are caught, leaving the dialog
                                        // unchanged.
                                        String validashparts[] = values.get(position).getValid_till().split(" ")[0].split("-");
                                        String day = validashparts[2];
                                        String month = "";
                                        String monthInString = validashparts[1];
                                        String year = validashparts[0];
                                        // Maps the two-digit month to its name: parts year, "03",
                                        // "15" give day "15" and month "March". A month outside 01
                                        // to 12 leaves month empty, and the title is still built
                                        // with it.
                                        if (monthInString.equals("01")) {
                                            month = "Jan";
                                        } else if (monthInString.equals("02")) {
                                            month = "Feb";
                                        } else if (monthInString.equals("03")) {
                                            month = "March";
                                        } else if (monthInString.equals("04")) {
                                            month = "April";
                                        } else if (monthInString.equals("05")) {
                                            month = "May";
                                        } else if (monthInString.equals("06")) {
                                            month = "June";
                                        } else if (monthInString.equals("07")) {
                                            month = "July";
                                        } else if (monthInString.equals("08")) {
                                            month = "August";
                                        } else if (monthInString.equals("09")) {
                                            month = "September";
                                        } else if (monthInString.equals("10")) {
                                            month = "October";
                                        } else if (monthInString.equals("11")) {
                                            month = "November";
                                        }
                                        if (monthInString.equals("12")) {
                                            month = "December";
                                        }

                                        // second confirmation: the title already shows the cancellation date
                                        if (txt_title.getText().equals(LanguageConstants.cancel_subscription + " " + day + " " + month + " " + year + LanguageConstants.miss_you)) {
                                            // Starts the cancel request with this row's
                                            // subscription and order ids and hides the dialog; the
                                            // task shows the pop-up later.
                                            new UpdateVoucherActivationNewCheck(context, values.get(position).getRecurring_subscription_id(), values.get(position).getOrder_id()).execute(new String[0]);
                                            dialog.hide();
                                        } else {
                                            // Writes the date text that the check above looks for
                                            // on the next tap, and hides the close icon so only
                                            // the OK button remains.
                                            txt_title.setText(LanguageConstants.cancel_subscription + " " + day + " " + month + " " + year + LanguageConstants.miss_you);
                                            cross_btn.setVisibility(View.GONE);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });

                    btncancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            try {
                                dialog.dismiss();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * Posts the cancellation off the main thread and reports the outcome as a pop-up on the main
     * thread.
     */
    private class UpdateVoucherActivationNewCheck extends AsyncTask<String, Void, String> {
        String subId, orderId;
        Context context;
        String response;

        public UpdateVoucherActivationNewCheck(Context con, String subId, String orderId) {
            context = con;
            this.subId = subId;
            this.orderId = orderId;
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                // Sends the body from getJOBJECTVoucherNewCheck to the payment-process path under
                // the domain prefix from PPUConstants. The reply is kept in the adapter field and
                // the method returns null.
                resultVoucherAppliedNewCheck = WebUtils.getPostResponce(context, getJOBJECTVoucherNewCheck(subId, orderId), PPUConstants.Fetch_Prefixdomainname(context) + "api/v1.0/paymentprocess", "Reedem Voucher", "Voucher");
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            try {
                // Only a "status" of "success" counts as cancelled, and any other status shows the
                // generic error. An unparsable or absent reply throws and is caught, so no pop-up
                // appears.
                String message = new JSONObject(resultVoucherAppliedNewCheck).getString("status");
                if (message.equals("success")) {
                    Custom_Toast.sucess_pop_up(context, LanguageConstants.subscription_cancel_sucessfully, 1, 4);
                } else {
                    Custom_Toast.sucess_pop_up(context, LanguageConstants.something_went_wrong_text, 1, 4);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Builds the cancel-subscription request body: the subscription and order ids, a zero amount,
     * and a one-element package array. That element carries the package id from Singleton, with
     * its other fields empty or zero.
     */
    public JSONObject getJOBJECTVoucherNewCheck(String subid, String order_id) {
        JSONObject Jobj_location = new JSONObject();
        try {
            Jobj_location.put("request_type", "cancel_subscription");
            Jobj_location.put("category_type_id", "");
            Jobj_location.put("category_name", "");
            Jobj_location.put("transaction_amount", "0");
            Jobj_location.put("coupon_id", "");
            Jobj_location.put("subscription_id", subid);
            Jobj_location.put("coupon_code", "");
            Jobj_location.put("order_id", order_id);
            Jobj_location.put("apikey", "apikey");

            JSONArray jsonArray = new JSONArray();
            JSONObject Jobj_pkg_info = new JSONObject();
            Jobj_pkg_info.put("package_id", Singleton.getInstance().package_id);
            Jobj_pkg_info.put("purchase_date", "");
            Jobj_pkg_info.put("pkg_payment_type", "razorpay");
            Jobj_pkg_info.put("pkg_payment_details", "");
            Jobj_pkg_info.put("pkg_activation_date", "");
            Jobj_pkg_info.put("discount_amount", "0");
            Jobj_pkg_info.put("package_price", "0");
            Jobj_pkg_info.put("paid_price", "0");
            // Currency is AED when the IS_JEE_UAE flag is set, otherwise INR.
            if (PPUConstants.IS_JEE_UAE) {
                Jobj_pkg_info.put("currency", "AED");
            } else {
                Jobj_pkg_info.put("currency", "INR");
            }
            Jobj_pkg_info.put("package_name", "");
            Jobj_pkg_info.put("board_id", "");
            Jobj_pkg_info.put("class_id", "");
            Jobj_pkg_info.put("subject_id", "");
            Jobj_pkg_info.put("unique_package_id", "");
            Jobj_pkg_info.put("valid_till", "");
            Jobj_pkg_info.put("days", "");
            Jobj_pkg_info.put("status", "success");
            Jobj_pkg_info.put("purchase_id", "");
            Jobj_pkg_info.put("transaction_product_type", "");
            Jobj_pkg_info.put("ip", "");
            Jobj_pkg_info.put("package_category_type", "");
            jsonArray.put(Jobj_pkg_info);
            Jobj_location.put("package", jsonArray);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Jobj_location;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // Every row uses the same layout; the view type is only kept as the view's tag.
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.nd_tab_validity_based_row_test_prep_new, parent, false);
        view.setTag(viewType);
        return new MyViewHolder(view);
    }

    /*  set image in views   */
    public void setImage(String imagePath, ImageView imageView) {

        // A null or empty path skips loading, so the ImageView keeps whatever it already shows.
        if (imagePath != null && !imagePath.isEmpty()) {
            Picasso.with(mContext).load(imagePath).placeholder(R.drawable.background).error(R.drawable.background).into(imageView);
        }
    }
}

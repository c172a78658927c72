/*
 * Shows the details of a voucher passed in the launching Intent, lets the user pick a board and
 * class, and redeems the voucher with a server POST. onCreate reads the Intent extras, fills the
 * labels and builds the spinners. The redeem button stays unclickable until onCheckboxClicked sees
 * the confirmation box checked. Pressing it runs activate_Class on a worker thread, which posts
 * the body from getJOBJECTVoucher and handles the reply on the UI thread. The fields boardId and
 * classId are shared state: spinner selections write them and the request body reads them, so the
 * selection must happen before redeeming.
 */
package com.Mivinex.neetaiimspreparation.voucher;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;

import com.Mivinex.neetaiimspreparation.Dashboard.BaseActivityDashboard;
import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.buymodel.CheckSubscriptionStatus;
import com.Mivinex.neetaiimspreparation.connection.WebUtils;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.DbManager;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.models.ClassModel;
import com.Mivinex.neetaiimspreparation.utility.Device_info;
import com.Mivinex.neetaiimspreparation.utility.Singleton;
import com.Mivinex.neetaiimspreparation.utility.UtilCommon;

import fr.ganfra.materialspinner.MaterialSpinner;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class VoucherCodeDetails_N_IN extends AppCompatActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener {

    MaterialSpinner spinner1, spinner2;
    TextView txtVoucherId, txtDetails, txtValid, textValidity, textGrade, header_text;
    RelativeLayout rlContent;
    CheckBox img_condition;
    ImageView img_back;
    TextView txt_next;
    private String userId;
    private boolean flag = true;
    /**
     * Rows from the local database; spinner positions are used directly as indexes into this list.
     */
    private ArrayList<ClassModel> list_data = null;
    private DbManager dbManager;
    /**
     * Written on the worker thread in activate_Class and read only by the runnable it posts to the
     * UI thread, after the write.
     */
    private String resultVoucherApplied;
    /**
     * Progress loader shown by activate_Class; every outcome of the request hides it again.
     */
    private Dialog dialog;
    LinearLayout detailContainer;
    private Intent intent;
    private ArrayAdapter<String> adapter, adapter2;
    private String[] boardArray, classArray;
    /**
     * boardId starts as the "boardId" extra and is overwritten when spinner1 reports a selection;
     * classId is set only by a spinner2 selection and stays null until then.
     */
    private String boardId, classId, couponAmt, couponId, coupon_name, expiryDate;

    /**
     * From API 21 on, lets the window draw the system bar backgrounds and sets the status bar
     * colour to transparent; on older versions it does nothing.
     */
    @TargetApi(21)
    public static void setStatusBarGradiant(Activity activity) {
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(activity.getResources().getColor(android.R.color.transparent));
        }

    }

    /**
     * Drops the final character, e.g. "abc" gives "ab"; the empty case returns early because
     * substring(0, -1) would throw.
     */
    private static String removeLastChar(String s) {
        if (s.equalsIgnoreCase(""))
            return "";

        return s.substring(0, s.length() - 1);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Tablets are locked to landscape and other devices to portrait.
        if (Device_info.isTablet(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        setContentView(R.layout.activity_voucher_details_n_in);
        dbManager = new DbManager(this);
        intent = getIntent();
        spinner1 = (MaterialSpinner) findViewById(R.id.spinner1);
        spinner2 = (MaterialSpinner) findViewById(R.id.spinner);
        txtVoucherId = (TextView) findViewById(R.id.text_voucher_code);
        txtDetails = (TextView) findViewById(R.id.text_voucher_detail);
        txtValid = (TextView) findViewById(R.id.text_voucher_activation_val);
        rlContent = (RelativeLayout) findViewById(R.id.rlContent);

        img_back = (ImageView) findViewById(R.id.img_back);

        img_condition = (CheckBox) findViewById(R.id.img_condition);
        txt_next = (TextView) findViewById(R.id.txt_next);

        textValidity = (TextView) findViewById(R.id.text_voucher_validity);

        detailContainer = (LinearLayout) findViewById(R.id.detail_container);
        textGrade = (TextView) findViewById(R.id.text_grade);
        header_text = (TextView) findViewById(R.id.header_text);
        couponAmt = intent.getStringExtra("coupon_amount");
        couponId = intent.getStringExtra("coupon_id");
        coupon_name = intent.getStringExtra("coupon_name");
        boardId = intent.getStringExtra("boardId");
        userId = intent.getStringExtra("userID");

        txtVoucherId.setText(intent.getStringExtra("coupon_name"));
        // An empty amount is shown as "N/A", but the view is hidden on the next line anyway.
        txtDetails.setText(intent.getStringExtra("coupon_amount").equalsIgnoreCase("") ? "N/A" : intent.getStringExtra("coupon_amount"));
        txtDetails.setVisibility(View.GONE);
        String couponValidity = intent.getStringExtra("validity");
        int couponValidtyInt = 0;
        // The literal text "null" counts as no validity; any other value goes through parseInt, so
        // it must be an integer string.
        if(couponValidity.equalsIgnoreCase("null")){

            couponValidtyInt = 0;

        }else {

            couponValidtyInt = Integer.parseInt(couponValidity);

        }

        expiryDate = null;

        header_text.setText(LanguageConstants.redeemVoucher);

        if (couponValidtyInt > 0) {
            // parseInt accepts a leading sign but isNumber does not, so "30" becomes "30 days"
            // while "+30" is shown unchanged.
            if (isNumber(couponValidity))
                expiryDate = couponValidtyInt + " days";

            else
                expiryDate = couponValidity;
        }

        // 0 shows the not-available label and forces expiryDate to "N/A"; 1 uses the singular
        // label; 30 shows "30 " plus the days label.
        if (couponValidtyInt == 0) {
            textValidity.setText(LanguageConstants.voucher_validity_na);
            expiryDate = "N/A";
        } else if (couponValidtyInt == 1)
            textValidity.setText(LanguageConstants.One_Day_Voucher);
        else
            textValidity.setText(couponValidtyInt + " " + LanguageConstants.days_voucher);


        txtValid.setText(expiryDate);

        // The stored class name is shown as the grade only when it is non-empty.
        String getClass_name=SharedPrefrences.getPreferences(VoucherCodeDetails_N_IN.this).getString(PPUConstants.USER_CLASS_NAME,"");
        TextView text_message1 = (TextView) findViewById(R.id.text_message1);
        text_message1.setText(LanguageConstants.voucher);

        TextView voucher_activation_extended = (TextView) findViewById(R.id.text_voucher_activation);
        voucher_activation_extended.setText(LanguageConstants.validUpto);

        TextView text_message2 = (TextView) findViewById(R.id.text_message2);
        text_message2.setText(LanguageConstants.redeemFor);

        TextView text_spinner1 = (TextView) findViewById(R.id.text_spinner1);
        text_spinner1.setText(LanguageConstants.title_board);

        TextView text_spinner2 = (TextView) findViewById(R.id.text_spinner2);
        text_spinner2.setText(LanguageConstants.title_class);

        // These locals look up the same views as the fields of the same name, so the text set here
        // appears on the views that setonClick wires.
        CheckBox img_condition = (CheckBox) findViewById(R.id.img_condition);
        img_condition.setText(LanguageConstants.dataAboveCorrect);

        TextView txt_next = (TextView) findViewById(R.id.txt_next);
        txt_next.setText(LanguageConstants.redeem);


        if(!TextUtils.isEmpty(getClass_name)){
            textGrade.setText(LanguageConstants.class_small + getClass_name);
        }

        // The spinners are filled and the button is disabled before the selection listeners are
        // attached.
        setSpinnerValueDefault();
        setonClick();

        spinner1.setOnItemSelectedListener(this);
        spinner2.setOnItemSelectedListener(this);

    }

    /**
     * setOnClickListener makes a view clickable, so setClickable(false) has to come after it;
     * onCheckboxClicked later switches clickability.
     */
    private void setonClick() {
        txt_next.setOnClickListener(this);
        txt_next.setClickable(false);
        img_back.setOnClickListener(this);


    }

    /**
     * An empty database list hides both spinners, while a null list leaves them visible. The board
     * spinner always gets one fixed entry, whatever the list holds.
     */
    private void setSpinnerValueDefault() {
        list_data = new ArrayList<>();
        list_data = dbManager.getAllTestDataExceptTOC();
        if (list_data != null && list_data.size() == 0) {
            spinner1.setVisibility(View.GONE);
            spinner2.setVisibility(View.GONE);
        }
        boardArray = new String[1];
        boardArray[0] = "JEE";
        adapter = new ArrayAdapter<>(VoucherCodeDetails_N_IN.this,
                android.R.layout.simple_spinner_item, boardArray);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner1.setAdapter(adapter);
    }

    /**
     * Back closes the screen. Redeem passes the current coupon fields and boardId, which may
     * already have been replaced by a spinner selection.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.img_back:

                finish();
                break;


            case R.id.txt_next:
                activate_Class(VoucherCodeDetails_N_IN.this, couponId, couponAmt, boardId, userId);
                break;
        }


    }

    /**
     * Creates a CheckSubscriptionStatus for the user with an empty third argument and does not
     * keep the reference.
     */
    protected void SyncSubscription(Activity context, String userId) {
        new CheckSubscriptionStatus(context, userId, "");

    }

    /**
     * Shows the loader and hides the content while the request runs. Network I/O happens on a new
     * thread, and every view change goes back through runOnUiThread because views may only be
     * touched on the UI thread.
     */
    public void activate_Class(final Context cn, final String coupon_id, final String coupon_amount, final String board_id, final String user_id) {

        dialog = UtilCommon.showProgressLoader(this);
        rlContent.setVisibility(View.GONE);
        detailContainer.setVisibility(View.GONE);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The URL is the configured domain prefix plus the payment path. coupon_amount
                    // fills the parameter that getJOBJECTVoucher writes under "coupon_code".
                    resultVoucherApplied = WebUtils.getPostResponse(cn, getJOBJECTVoucher(coupon_id, coupon_amount, board_id, user_id), PPUConstants.Fetch_Prefixdomainname(cn) + "api/v1.0/paymentprocess", "Reedem Voucher", "Voucher");
                    Log.e("result Voucher>>>", resultVoucherApplied);

                    ((Activity) cn).runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            try {
                                // A reply that is not valid JSON throws here, and the catch below
                                // restores the content views.
                                JSONObject jsonObjectVoucherValidityResponse = new JSONObject(resultVoucherApplied);
                                UtilCommon.hideProgressLoader(dialog);
                                rlContent.setVisibility(View.VISIBLE);
                                detailContainer.setVisibility(View.VISIBLE);

                                // Status "1" with a non-empty order_id syncs the subscription and
                                // shows the success dialog. Status "1" without one toasts msg_text
                                // and closes the screen. Any other status toasts msg_text and
                                // keeps the screen open so the user can retry.
                                if (jsonObjectVoucherValidityResponse.optString("status").equalsIgnoreCase("1")) {

                                    // optString returns "" for a missing key, so a reply without
                                    // order_id falls to the else branch.
                                    if (jsonObjectVoucherValidityResponse.optString("order_id") != null && !TextUtils.isEmpty(jsonObjectVoucherValidityResponse.optString("order_id"))) {


                                        SyncSubscription((Activity) cn, user_id);
                                        showDialog(VoucherCodeDetails_N_IN.this);

                                    } else {
                                        Toast.makeText(cn, jsonObjectVoucherValidityResponse.optString("msg_text"), Toast.LENGTH_LONG).show();
                                        finish();
                                    }
                                } else {

                                    Toast.makeText(cn, jsonObjectVoucherValidityResponse.optString("msg_text"), Toast.LENGTH_LONG).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                UtilCommon.hideProgressLoader(dialog);
                                rlContent.setVisibility(View.VISIBLE);
                                detailContainer.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                } catch (Exception e) {
                    // Failures on the worker thread end up here; the loader and views are restored
                    // on the UI thread rather than from this thread.
                    e.printStackTrace();
                    ((Activity) cn).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            UtilCommon.hideProgressLoader(dialog);
                            rlContent.setVisibility(View.VISIBLE);
                            detailContainer.setVisibility(View.VISIBLE);
                        }
                    });
                }
            }
        }).start();

    }

    /**
     * Builds the free-voucher payment body with fixed zero amounts and a single package entry.
     * Board and class come from the boardId and classId fields, not from the board_id parameter. A
     * JSON exception is caught, so the caller may get a partly filled object.
     */
    public JSONObject getJOBJECTVoucher(String coupon_id, String coupon_code, String board_id, String user_id) {


        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("request_type", "freevoucher");
            jsonObj.put("category_type_id", "");
            jsonObj.put("category_name", "");
            jsonObj.put("transaction_amount", "0");
            jsonObj.put("QR_CODE", "");

            jsonObj.put("coupon_id", coupon_id);
            jsonObj.put("coupon_code", coupon_code);

            jsonObj.put("apikey", PPUConstants.API_KEY_NAME);
            JSONArray jArray = new JSONArray();
            JSONObject jsonObjectVoucher = new JSONObject();
            // The package id comes from the shared Singleton, so whatever set it earlier decides
            // which package is redeemed.
            jsonObjectVoucher.put("package_id", Singleton.getInstance().package_id);
            jsonObjectVoucher.put("purchase_date", "");
            jsonObjectVoucher.put("pkg_payment_type", "");
            jsonObjectVoucher.put("pkg_payment_details", "");
            jsonObjectVoucher.put("pkg_activation_date", "");
            jsonObjectVoucher.put("discount_amount", "0");
            jsonObjectVoucher.put("package_price", "0");
            jsonObjectVoucher.put("paid_price", "0");

            // The currency follows a build flag: AED when IS_JEE_UAE is set, INR otherwise.
            if (PPUConstants.IS_JEE_UAE) {
                jsonObjectVoucher.put("currency", "AED");
            } else
                jsonObjectVoucher.put("currency", "INR");

            jsonObjectVoucher.put("package_name", "");
            jsonObjectVoucher.put("board_id", boardId);
            jsonObjectVoucher.put("class_id", classId);
            jsonObjectVoucher.put("subject_id", "");
            jsonObjectVoucher.put("unique_package_id", "");
            jsonObjectVoucher.put("valid_till", "");
            jsonObjectVoucher.put("days", "");
            jsonObjectVoucher.put("status", "");
            // The user id is sent as purchase_id.
            jsonObjectVoucher.put("purchase_id", user_id);
            jsonObjectVoucher.put("transaction_product_type", "");
            jsonObjectVoucher.put("ip", "");
            jsonObjectVoucher.put("package_category_type", "");

            jArray.put(jsonObjectVoucher);

            jsonObj.put("package", jArray);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObj;
    }

    /**
     * Paints the redeem button with a left-to-right two-colour gradient and square corners;
     * parseColor throws on a malformed colour string.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void setView(String color, String color1) {
        int[] colors = {
                Color.parseColor(color),
                Color.parseColor(color1)
        };
        GradientDrawable gradient = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
        gradient.setCornerRadius(0f);
        txt_next.setBackground(gradient);
    }

    public void onCheckboxClicked(View view) {
        // Is the view now checked?
        boolean checked = ((CheckBox) view).isChecked();

        // Check which checkbox was clicked
        switch (view.getId()) {
            case R.id.img_condition:
                if (checked) {

                    // Checked gives the orange gradient and makes redeem clickable; unchecked
                    // gives flat grey and blocks it again.
                    setView("#F79649", "#FBBE52");
                    flag = false;
                    txt_next.setClickable(true);

                } else {

                    setView("#E3E4E8", "#E3E4E8");
                    flag = true;
                    txt_next.setClickable(false);
                }

                break;
        }
    }

    /**
     * The success dialog cannot be cancelled, so its close button is the only way out; it opens
     * the dashboard and finishes this screen. The local dialog shadows the progress-loader field.
     */
    public void showDialog(Activity activity) {

        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.subscribed_voucher_n_in);
        if (Device_info.isTablet(activity)) {
            // On tablets the window is fixed to 1000 by 600 pixels and centred; phones keep the
            // layout's own size.
            dialog.getWindow().setLayout(1000, 600);
            dialog.getWindow().setGravity(Gravity.CENTER);
        }
        TextView txtVoucherMSg = (TextView) dialog.findViewById(R.id.txtVoucherMSg);
        TextView textMsgHeading = (TextView) dialog.findViewById(R.id.textMsgHeading);

        TextView tv_thanks = (TextView) dialog.findViewById(R.id.tv_thanks);
        tv_thanks.setText(LanguageConstants.thank_you);
        textMsgHeading.setText(LanguageConstants.purchaseSuccessHeading);
        if (Device_info.isTablet(this)) {
            // The message uses expiryDate, or "N/A" when the validity extra was the literal text
            // "null".
            txtVoucherMSg.setText(String.format(Locale.getDefault(), LanguageConstants.purchaseComplete, intent.getStringExtra("validity").equalsIgnoreCase("null")?"N/A":expiryDate));

        } else {

            txtVoucherMSg.setText(String.format(Locale.getDefault(),LanguageConstants.purchaseComplete,intent.getStringExtra("validity").equalsIgnoreCase("null")?"N/A":expiryDate));

        }


        ImageButton imgClose = (ImageButton) dialog.findViewById(R.id.imgClose);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                Intent intent = new Intent(VoucherCodeDetails_N_IN.this, BaseActivityDashboard.class);
                VoucherCodeDetails_N_IN.this.startActivity(intent);
                finish();
            }
        });

        dialog.show();

    }

    /**
     * Selecting on spinner1 takes the board id from the list row at that position and rebuilds the
     * class spinner from the rack name of every row. Selecting on spinner2 stores that row's rack
     * id as classId.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
        switch (parent.getId()) {
            case R.id.spinner1:
                if (pos >= 0) {
                    boardId = String.valueOf(list_data.get(pos).getBoard_id());
                    // The class array has one slot per row, so class position i maps back to
                    // list_data row i in the spinner2 branch.
                    classArray = new String[list_data.size()];
                    for (int i = 0; i < list_data.size(); i++) {

                        classArray[i] = list_data.get(i).getRack_name();
                    }
                    adapter2 = new ArrayAdapter<String>(VoucherCodeDetails_N_IN.this,
                            android.R.layout.simple_spinner_item, classArray);
                    adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spinner2.setAdapter(adapter2);
                }
                break;
            case R.id.spinner:
                if (pos >= 0) {
                    classId = list_data.get(pos).getRack_id();
                }
                break;
        }
    }

    /**
     * Returns true only when every character is a digit, so an empty string gives true and "-5" or
     * "+30" give false.
     */
    private boolean isNumber(String s) {
        for (int i = 0; i < s.length(); i++) {
            if (!Character.isDigit(s.charAt(i)))
                return false;
        }
        return true;
    }


    /**
     * Nothing is cleared here, so boardId and classId keep their last values.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}

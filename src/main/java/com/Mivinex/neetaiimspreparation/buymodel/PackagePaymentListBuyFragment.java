/*
 * Shows the purchase screen for one package and runs its checkout. IntView reads the package from
 * the arguments, prices and ids from the shared Singleton, and buyer details from stored
 * preferences, then fills the labels and payment choices. A coupon code can be typed, picked from
 * the coupon list through the ChangeCouponCodeInBuyPackage callback, or passed in as VOUCHER_CODE.
 * Each code goes through RequestToDiscountSever, whose result rewrites transaction_amount, val1,
 * coupun_id and the shown prices. The checkout click in onClick reads those fields and branches by
 * counter name, amount and chosen radio button to a web payment page, GenrateOrderId, a
 * paymentprocess request followed by Razorpay Checkout, PayemntProcessEbs, or a zero-price
 * purchase task. A coupon must finish before checkout for its discount to be sent, and onResume
 * undoes the loader and field lock that checkout sets.
 */
package com.Mivinex.neetaiimspreparation.buymodel;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.Hdfc_Payment.PayemntProcessEbs;
import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.buymodel.adapters.BatchDateSelectionAdapter;
import com.Mivinex.neetaiimspreparation.buymodel.adapters.CouponsFeatureListAdapter;
import com.Mivinex.neetaiimspreparation.buymodel.models.CouponsModel;
import com.Mivinex.neetaiimspreparation.buymodel.models.PackageModel;
import com.Mivinex.neetaiimspreparation.buymodel.models.PackageSummary;
import com.Mivinex.neetaiimspreparation.connection.CheckConnection;
import com.Mivinex.neetaiimspreparation.connection.WebUtils;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.customView.Custom_Toast;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.loginprocess.TermsAndPrivacyActivity;
import com.Mivinex.neetaiimspreparation.models.ModelpaymentGaetway;
import com.Mivinex.neetaiimspreparation.tasks.UserLogStatusAsyncTask;
import com.Mivinex.neetaiimspreparation.utility.DateUtility;
import com.Mivinex.neetaiimspreparation.utility.Device_info;
import com.Mivinex.neetaiimspreparation.utility.PreventScreenCapture;
import com.Mivinex.neetaiimspreparation.utility.Singleton;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;
import com.Mivinex.neetaiimspreparation.utility.UtilCommon;
import com.razorpay.Checkout;

import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts both as click listener for its own buttons and as the coupon-list callback target.
 * handleApplyCouponLayoutVisibility stores it in a static slot of CouponsFeatureListAdapter, so a
 * tapped coupon arrives in changeEditCouponText.
 */
public class PackagePaymentListBuyFragment extends Fragment implements View.OnClickListener, CouponsFeatureListAdapter.ChangeCouponCodeInBuyPackage {
    private Context context;
    private PackageModel packageDetail;

    private Spinner langSpinner;
    private TextView text1, text2;
    /**
     * Prefix chosen in IntView from the counter name or the UAE flag. The price labels use a fixed
     * "Rs. " text instead.
     */
    private String currency_type = "";
    private TextView txt_discnt_price, txt_orginal_price;
    private LinearLayout lnrchk, lnrbatch, batchDetail, batchType;
    private TextView checkNew;
    private TextView allsubjects, frequency, session, duration, days_buy, textDays, textfrequency, textsession, textduration, textDiscount;
    private CheckBox termAndCondition;
    private EditText phone_edt;
    private TextView textstartdate, subjectbuytext;
    private ImageView calenderIcon;
    /**
     * transaction_amount is the amount to pay, held as a string. It starts as the package amount
     * and becomes the coupon's first response field once a coupon is accepted. coupon_code and
     * coupun_id stay empty until a coupon succeeds, and the checkout routes pass them on.
     */
    private String uId = "", transaction_discount_coupon_id = "", coupon_code = "", transaction_amount = "", coupun_id = "";
    LinearLayout payment_btn;
    private String subject_id = "";
    private EditText txt_discount;
    private TextView textPaymentDetail, textTotalPrice, textTotalPayment;
    private TextView txt_pay;
    private TextView checkout;
    private String email = "", phone = "";
    private SharedPreferences pref;
    private TextView text_payment_option;
    private TextView discount_btn1;
    private String selectedDate = "";
    private String unique_package_id = "";
    private NestedScrollView scroll_view_two;
    private RadioButton paytm_radiobtn, credit_radiobtn, rb_razorpay;
    private CoordinatorLayout main_content;
    /**
     * Selected payment route: 0 none, 1 the first radio button, 2 credit_radiobtn, 3 rb_razorpay.
     * Checkout refuses 0 while the payment options are visible.
     */
    private int which_radiobtn_click = 0;
    private TextView tv_months;
    private TextView tv_mobile;
    private View view_netbanking, view_paytm;
    private LinearLayout layoutPaymentOptions;
    private LinearLayout lnr_apply_coupon;
    private String check = "";
    private TextView txtValidity;
    private TextView terms;
    private String voucherCode;
    private TextView available_coupons;
    private ImageView downArrow;
    private LinearLayout showLnr;
    private TextView txtPackName;
    private RecyclerView recyclerView1;
    /**
     * Raw response of the paymentprocess request. It is written on the background thread and
     * parsed in onPostExecute.
     */
    private String resultVoucherAppliedNew = "";
    /**
     * Discount in whole units, sent as transaction_discount and discount_amount. It stays 0 until
     * a coupon is accepted.
     */
    private int val1 = 0;
    /**
     * First field of the coupon response, which this code treats as the amount left to pay. It is
     * also placed in the ZA payment URL, where it is 0 if no coupon was applied.
     */
    private int transaction_discount;
    private List<PackageSummary> summaryList = new ArrayList<>();
    /**
     * Batch id chosen in the date dialog, empty when none is chosen. It is forwarded as
     * batch_value and as Singleton.select_batch_date.
     */
    private String selectBatchDateSend = "";
    /**
     * Static, so the ids outlive the request task that sets them. Every instance shares and
     * overwrites them.
     */
    public static String subscriptionId = "";
    public static String orderId = "";
    public ArrayList<CouponsModel> couponsList = new ArrayList<>();
    private int margin_bottom = 0;
    /**
     * Loader for the coupon request, kept apart from the checkout loader so each is hidden by its
     * own code path.
     */
    private Dialog pDialog;

    /**
     * The arguments must carry a PackageModel under PACK_DETAIL; VOUCHER_CODE is optional.
     */
    public static PackagePaymentListBuyFragment newInstance(Bundle args) {
        PackagePaymentListBuyFragment fragment = new PackagePaymentListBuyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Root view inflated in onCreateView; IntView looks up every widget inside it.
     */
    private View view;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // IntView reads widgets from this field, so the inflate must come before it.
        view = inflater.inflate(R.layout.profiledetails_buy_new, container, false);
        IntView();
        return view;
    }

    @SuppressLint("SetTextI18n")
    private void IntView() {
        context = getActivity();
        if (getArguments() != null) {
            voucherCode = getArguments().getString("VOUCHER_CODE");
        }
        // Marks the flow as not started from the old dashboard. This is a static flag shared with
        // other screens.
        PPUConstants.fromOldDashboard = false;
        // Read without the null check used above, so a missing bundle or package makes the
        // getPackage_type calls below throw.
        packageDetail = (PackageModel) getArguments().getSerializable("PACK_DETAIL");
        new PreventScreenCapture(context);
        EditText name_edt = view.findViewById(R.id.name_edt);
        EditText email_edt = view.findViewById(R.id.email_edt);
        phone_edt = view.findViewById(R.id.phone_edt);
        EditText address_edt = view.findViewById(R.id.address_edt);
        EditText postal_edt = view.findViewById(R.id.postal_edt);
        EditText city_edt = view.findViewById(R.id.city_edt);
        scroll_view_two = view.findViewById(R.id.scroll_view_two);
        // Name, email and phone come from preferences and are shown read-only.
        name_edt.setEnabled(false);
        email_edt.setEnabled(false);
        phone_edt.setEnabled(false);
        txt_discount = view.findViewById(R.id.txt_discount);
        payment_btn = view.findViewById(R.id.payment_btn);
        txt_pay = view.findViewById(R.id.txt_pay);
        discount_btn1 = view.findViewById(R.id.discount_btn1);
        discount_btn1.setText(LanguageConstants.apply_caps);
        // Apply stays disabled until the coupon watcher sees more than three characters.
        discount_btn1.setEnabled(false);
        discount_btn1.setOnClickListener(this);
        text_payment_option = view.findViewById(R.id.text_payment_option);
        text_payment_option.setText(LanguageConstants.payment_option);
        checkout = view.findViewById(R.id.checkout);
        checkout.setText(LanguageConstants.checkout);
        txt_orginal_price = view.findViewById(R.id.txt_orginal_price);
        txt_discnt_price = view.findViewById(R.id.txt_discnt_price);
        checkNew = view.findViewById(R.id.checkNew);
        lnrchk = view.findViewById(R.id.lnrchk);
        terms = view.findViewById(R.id.terms);
        terms.setText(LanguageConstants.note_subscription);
        termAndCondition = view.findViewById(R.id.termAndCondition);
        // Stays hidden until a coupon request finishes. After that, checkout also demands the box
        // be ticked whenever checkNew is on screen.
        lnrchk.setVisibility(View.GONE);
        termAndCondition.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                // Logs an analytics event each time the box is ticked; unticking logs nothing.
                StaticUtilCommon.setFireBaseEvents("confirm_package", "when user confirm package", getClass().getSimpleName(), "894syd");
            }
        });
        txtValidity = view.findViewById(R.id.txtValidity);

        txtPackName = view.findViewById(R.id.txtPackName);
        textPaymentDetail = view.findViewById(R.id.textPaymentDetail);
        textPaymentDetail.setText(LanguageConstants.payment_detail_new);
        textTotalPrice = view.findViewById(R.id.textTotalPrice);
        textTotalPrice.setText(LanguageConstants.total_price);
        textDiscount = view.findViewById(R.id.textDiscount);
        textDiscount.setText(LanguageConstants.coupon_discount);
        textTotalPayment = view.findViewById(R.id.textTotalPayment);
        textTotalPayment.setText(LanguageConstants.total_payment);
        txt_discount.setHint(LanguageConstants.enter_coupon_code);
        RadioGroup radioGroup = view.findViewById(R.id.radiogroup);
        paytm_radiobtn = view.findViewById(R.id.paytm_radiobtn);
        rb_razorpay = view.findViewById(R.id.rb_razorpay);
        credit_radiobtn = view.findViewById(R.id.credit_radiobtn);
        main_content = view.findViewById(R.id.main_content);
        tv_months = view.findViewById(R.id.tv_months);
        tv_mobile = view.findViewById(R.id.tv_mobile);
        view_paytm = view.findViewById(R.id.view_paytm);
        view_netbanking = view.findViewById(R.id.view_netbanking);
        layoutPaymentOptions = view.findViewById(R.id.layoutPaymentOptions);
        lnr_apply_coupon = view.findViewById(R.id.lnr_apply_coupon);
        available_coupons = view.findViewById(R.id.available_coupons);
        lnr_apply_coupon.setOnClickListener(this);
        available_coupons.setText(LanguageConstants.txt_available_coupons);
        lnrbatch = view.findViewById(R.id.lnrbatch);
        batchType = view.findViewById(R.id.batchType);
        langSpinner = view.findViewById(R.id.langSpinner);
        calenderIcon = view.findViewById(R.id.calImage);
        batchDetail = view.findViewById(R.id.batchDetail);
        allsubjects = view.findViewById(R.id.allsubjects);
        frequency = view.findViewById(R.id.frequency);
        days_buy = view.findViewById(R.id.days);
        session = view.findViewById(R.id.session);
        duration = view.findViewById(R.id.duration);
        textstartdate = view.findViewById(R.id.textstartdate);
        text1 = view.findViewById(R.id.text1);
        text2 = view.findViewById(R.id.text2);
        subjectbuytext = view.findViewById(R.id.subjectbuytext);
        textfrequency = view.findViewById(R.id.textfrequency);
        textDays = view.findViewById(R.id.textDays);
        textsession = view.findViewById(R.id.textsession);
        textduration = view.findViewById(R.id.textduration);
        downArrow = view.findViewById(R.id.downArrow);
        showLnr = view.findViewById(R.id.showLnr);
        recyclerView1 = view.findViewById(R.id.tab_coupons);
        recyclerView1.setLayoutManager(new LinearLayoutManager(getContext()));
        downArrow.setOnClickListener(this);
        checkNew.setClickable(true);
        checkNew.setMovementMethod(LinkMovementMethod.getInstance());
        String termsText = LanguageConstants.agree_with_term_condition + " " + "<font color=#5195E8><u>" + LanguageConstants.term_condition + "</u></font>";
        checkNew.setText(Html.fromHtml(termsText));
        // Maps package_type codes 1 to 5 to a duration label. Any other code leaves the layout's
        // own text, and that text is then stored as PACKAGE_DURATION below.
        if (packageDetail.getPackage_type().equalsIgnoreCase("1")) {
            tv_months.setText("1 Month");
        } else if (packageDetail.getPackage_type().equalsIgnoreCase("2")) {
            tv_months.setText("3 Months");
        } else if (packageDetail.getPackage_type().equalsIgnoreCase("3")) {
            tv_months.setText("6 Months");
        } else if (packageDetail.getPackage_type().equalsIgnoreCase("4")) {
            tv_months.setText("12 Months");
        } else if (packageDetail.getPackage_type().equalsIgnoreCase("5")) {
            tv_months.setText("2 Years");
        }
        // Global copy of the duration text, for use by other screens.
        PPUConstants.PACKAGE_DURATION = tv_months.getText().toString();
        // The "ZA" counter relabels the first radio button and uses an "R. " prefix. The UAE flag
        // uses "AED", and all others show the rupee sign.
        if (PPUConstants.fetchCounterName(context).equalsIgnoreCase("ZA")) {
            paytm_radiobtn.setText(LanguageConstants.iverilite);
            currency_type = "R. ";
        } else if (PPUConstants.IS_JEE_UAE) {
            currency_type = "AED";
        } else {
            currency_type = "" + "₹" + " ";
            paytm_radiobtn.setText(LanguageConstants.payTm);
        }
        txt_discnt_price.setText("Rs. 0");
        pref = SharedPrefrences.getPreferences(getActivity());
        // User id, name and email are read once here. Checkout reads the mobile number, board,
        // class and user ids from preferences again.
        uId = pref.getString(PPUConstants.USERID, "");
        String name = pref.getString(PPUConstants.USERNAME, "");
        email = pref.getString(PPUConstants.USER_EMAIL, "");
        tv_mobile.setText(LanguageConstants.txt_mobile + ": " + pref.getString(PPUConstants.USER_MOBILE_NUMBER, ""));
        // Strip the "91" country prefix unless the number is exactly 10 digits long
        String mobileNumber;
        if (pref.getString(PPUConstants.USER_MOBILE_NUMBER, "").startsWith("91")) {
            mobileNumber = pref.getString(PPUConstants.USER_MOBILE_NUMBER, "");
            // Example: "919876543210" has 12 characters, so substring(2) leaves "9876543210". A
            // 10-character "9198765432" is kept whole.
            if (pref.getString(PPUConstants.USER_MOBILE_NUMBER, "").length() != 10) {
                mobileNumber = pref.getString(PPUConstants.USER_MOBILE_NUMBER, "").substring(2);
            } else {
                mobileNumber = pref.getString(PPUConstants.USER_MOBILE_NUMBER, "");
            }
        } else {
            mobileNumber = pref.getString(PPUConstants.USER_MOBILE_NUMBER, "");
        }
        address_edt.setText(pref.getString(PPUConstants.ADDRESS, ""));
        postal_edt.setText(pref.getString(PPUConstants.POSTAL_CODE, ""));
        city_edt.setText(pref.getString(PPUConstants.USER_CITY, ""));
        try {
            // On ParseException the validity label keeps its layout text and the error is only
            // printed.
            txtValidity.setText(" | " + LanguageConstants.valid_till_new + ": " + DateUtility.convertDateFormat("dd-mm-yyyy", "dd MMM yyyy", Singleton.getInstance().package_valid_till));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        txtPackName.setText(Singleton.getInstance().package_name);
        // transaction_amount starts as the full package amount; a valid coupon replaces it later.
        transaction_amount = Singleton.getInstance().package_amount;
        // A trailing comma marks a subject-id list: "12,15," becomes subject_id "12,15" with no
        // unique id. Without it, the whole value is a unique package id, for example "P7" with
        // subject_id empty. At most one of the two is non-empty.
        if (Singleton.getInstance().package_subject_id.endsWith(",")) {
            subject_id = Singleton.getInstance().package_subject_id.substring(0, Singleton.getInstance().package_subject_id.length() - 1);
            unique_package_id = "";
        } else {
            unique_package_id = Singleton.getInstance().package_subject_id;
            subject_id = "";
        }
        // "multiple" allows only rb_razorpay, preselects it and shows the subscription note, which
        // makes the terms box mandatory at checkout. "single" hides rb_razorpay, and "mono" shows
        // all three routes. Any other value leaves the layout defaults with no route preselected.
        if (Singleton.getInstance().payment_mode.equalsIgnoreCase("multiple")) {
            credit_radiobtn.setVisibility(View.GONE);
            paytm_radiobtn.setVisibility(View.GONE);
            rb_razorpay.setVisibility(View.VISIBLE);
            view_netbanking.setVisibility(View.GONE);
            view_paytm.setVisibility(View.GONE);
            which_radiobtn_click = 3;
            terms.setVisibility(View.VISIBLE);
        } else if (Singleton.getInstance().payment_mode.equalsIgnoreCase("single")) {
            credit_radiobtn.setVisibility(View.VISIBLE);
            paytm_radiobtn.setVisibility(View.VISIBLE);
            view_netbanking.setVisibility(View.VISIBLE);
            view_paytm.setVisibility(View.VISIBLE);
            rb_razorpay.setVisibility(View.GONE);
            terms.setVisibility(View.GONE);
        } else if (Singleton.getInstance().payment_mode.equalsIgnoreCase("mono")) {
            credit_radiobtn.setVisibility(View.VISIBLE);
            paytm_radiobtn.setVisibility(View.VISIBLE);
            rb_razorpay.setVisibility(View.VISIBLE);
            view_netbanking.setVisibility(View.VISIBLE);
            view_paytm.setVisibility(View.VISIBLE);
            terms.setVisibility(View.GONE);
        }
        // INVISIBLE keeps the space of these controls in the layout, unlike GONE.
        if (PPUConstants.IS_JEE_UAE) {
            paytm_radiobtn.setVisibility(View.INVISIBLE);
            text_payment_option.setVisibility(View.INVISIBLE);
            radioGroup.setVisibility(View.INVISIBLE);
        }
        // Both labels start at the full price; a coupon result rewrites them.
        txt_orginal_price.setText("Rs. " + Singleton.getInstance().package_price);
        txt_pay.setText("Rs. " + Singleton.getInstance().package_price);
        // Clears the shared subject id after reading it, so the value is consumed once. A second
        // pass through IntView would find it empty and leave both subject_id and unique_package_id
        // empty.
        Singleton.getInstance().package_subject_id = "";
        name_edt.setText(name);
        // Removes every "null" substring, so a stored literal "null" shows as empty.
        email_edt.setText(email.replace("null", ""));
        phone_edt.setText(mobileNumber);
        if (packageDetail.getPackage_type_id().equalsIgnoreCase("1")) {

        } else if (packageDetail.getPackage_type_id().equalsIgnoreCase("2")) {

        }

        // Clears the whole field when its text begins with 0. The watcher is attached after the
        // stored number is set above, so it does not check that initial value.
        phone_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().startsWith("0")) {
                    phone_edt.setText("");
                }
            }
        });
        // On phones only, jumps to the top and then scrolls to a fixed y offset: 1000 pixels under
        // the UAE flag, 700 otherwise. Tablets are left where they are.
        txt_discount.setOnClickListener(v -> {
            if (!Device_info.isTablet(context)) {
                if (PPUConstants.IS_JEE_UAE) {
                    scroll_view_two.fullScroll(View.FOCUS_UP);
                    scroll_view_two.scrollTo(0, 1000);
                } else {
                    scroll_view_two.fullScroll(View.FOCUS_UP);
                    scroll_view_two.scrollTo(0, 700);
                }
            }
        });
        txt_discount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // More than three characters enables Apply: "ABCD" enables it and "ABC" disables
                // it again. Clearing the field after a coupon request therefore disables the
                // button.
                if (s.toString().length() > 3) {
                    discount_btn1.setEnabled(true);
                    discount_btn1.setTextColor(Color.parseColor("#FF8C00"));
                } else {
                    discount_btn1.setEnabled(false);
                    discount_btn1.setTextColor(Color.parseColor("#808080"));
                }
            }
        });
        // Opens the terms page in TermsAndPrivacyActivity only when a network is available;
        // otherwise shows a toast.
        checkNew.setOnClickListener(v -> {
            if (CheckConnection.checkingMyNetworkConncetion(context)) {
                Intent i1 = new Intent(context, TermsAndPrivacyActivity.class);
                i1.putExtra("URL", "https://www.learning-portal.example/terms-conditions/terms-condition.html");
                i1.putExtra("TITLE", "Terms and Conditions");
                startActivity(i1);
            } else {
                Toast.makeText(context, LanguageConstants.no_internet, Toast.LENGTH_LONG).show();
            }
        });
        payment_btn.setOnClickListener(this);
        // Each choice records the route and restyles the three buttons. The payment call itself
        // waits for the checkout click.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.paytm_radiobtn:
                    which_radiobtn_click = 1;
                    updateValuesForSelectedMode();
                    break;
                case R.id.credit_radiobtn:
                    which_radiobtn_click = 2;
                    updateValuesForSelectedMode();
                    break;
                case R.id.rb_razorpay:
                    which_radiobtn_click = 3;
                    updateValuesForSelectedMode();
                    break;
            }
        });
        // Collects the batch language of every summary entry; a null summary list leaves the list
        // empty.
        List<String> list_language = new ArrayList<>();
        if (packageDetail.getPackageSummaryList() != null) {
            for (int i = 0; i < packageDetail.getPackageSummaryList().size(); i++) {
                list_language.add(packageDetail.getPackageSummaryList().get(i).getBatch_language());
            }
        }
        // Passing through a HashSet drops duplicates, so three entries with two distinct languages
        // become two. The resulting order follows the set, not the summary list.
        Set<String> set = new HashSet<String>();
        set.addAll(list_language);
        list_language.clear();
        list_language.addAll(set);
        // Uses the same item layout for the closed spinner and for its dropdown rows.
        ArrayAdapter<String> adapter1 = new ArrayAdapter<>(getActivity(), R.layout.nd_spinner_item_buy, list_language);
        adapter1.setDropDownViewResource(R.layout.nd_spinner_item_buy);
        // AutoApplyCouponCode
        if (voucherCode != null && voucherCode.length() > 0) {
            // The request runs asynchronously, so the price labels change only when its
            // onPostExecute runs, after IntView has returned.
            applyVoucherCode();
        }
        // A non-empty coupon list shows the heading and toggles showLnr, which opens the list if
        // the panel is not yet visible.
        couponsList = packageDetail.getList_coupons();
        if (couponsList != null && couponsList.size() > 0) {
            try {
                available_coupons.setVisibility(View.VISIBLE);
                handleApplyCouponLayoutVisibility();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            available_coupons.setVisibility(View.GONE);
        }
        setLayoutMargin();
    }

    private void setLayoutMargin() {
        try {
            // Adds a bottom margin equal to the soft-button bar height, so the content ends above
            // that bar. The cast assumes main_content sits in a FrameLayout, and any failure is
            // only printed.
            margin_bottom = StaticUtilCommon.getSoftButtonsBarSizePort(getActivity());

            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) main_content.getLayoutParams();

            params.setMargins(0, 0, 0, margin_bottom);
            main_content.setLayoutParams(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Toggles the coupon panel. Opening builds a new adapter from couponsList each time and
     * registers this fragment as the adapter's static callback; closing only hides the panel and
     * swaps the arrow.
     */
    private void handleApplyCouponLayoutVisibility() {
        if (showLnr.getVisibility() != View.VISIBLE) {
            showLnr.setVisibility(View.VISIBLE);
            downArrow.setImageResource(R.drawable.up_arrow);
            try {
                if (couponsList != null) {
                    CouponsFeatureListAdapter tabListAdapter = new CouponsFeatureListAdapter(context, couponsList, 1);
                    recyclerView1.setAdapter(tabListAdapter);
                    recyclerView1.setVisibility(View.VISIBLE);
                    CouponsFeatureListAdapter.changeCouponCodeInBuyPackage = this;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            showLnr.setVisibility(View.GONE);
            downArrow.setImageResource(R.drawable.down_arrow);
        }
    }

    /**
     * Called after a coupon is picked. It hides the list and its heading but leaves showLnr
     * visible, so the next arrow tap closes showLnr rather than reopening the list.
     */
    public void handleDrowdownVisibility() {
        recyclerView1.setVisibility(View.GONE);
        available_coupons.setVisibility(View.GONE);
    }


    /**
     * Gives the checkout button its active background. The chosen button gets the active bullet
     * and #4680E1 text, and the other two get the plain bullet and #333333. A value of 0 changes
     * only the button background.
     */
    private void updateValuesForSelectedMode() {
        payment_btn.setBackgroundResource(R.drawable.blue_gradient_buy_new);
        if (which_radiobtn_click == 1) {
            paytm_radiobtn.setButtonDrawable(R.drawable.radio_bullet_active);
            credit_radiobtn.setButtonDrawable(R.drawable.radio_bullet_buy_package);
            rb_razorpay.setButtonDrawable(R.drawable.radio_bullet_buy_package);
            paytm_radiobtn.setTextColor(Color.parseColor("#4680E1"));
            credit_radiobtn.setTextColor(Color.parseColor("#333333"));
            rb_razorpay.setTextColor(Color.parseColor("#333333"));

        } else if (which_radiobtn_click == 2) {
            paytm_radiobtn.setButtonDrawable(R.drawable.radio_bullet_buy_package);
            credit_radiobtn.setButtonDrawable(R.drawable.radio_bullet_active);
            rb_razorpay.setButtonDrawable(R.drawable.radio_bullet_buy_package);
            credit_radiobtn.setTextColor(Color.parseColor("#4680E1"));
            paytm_radiobtn.setTextColor(Color.parseColor("#333333"));
            rb_razorpay.setTextColor(Color.parseColor("#333333"));
        } else if (which_radiobtn_click == 3) {
            paytm_radiobtn.setButtonDrawable(R.drawable.radio_bullet_buy_package);
            credit_radiobtn.setButtonDrawable(R.drawable.radio_bullet_buy_package);
            rb_razorpay.setButtonDrawable(R.drawable.radio_bullet_active);
            paytm_radiobtn.setTextColor(Color.parseColor("#333333"));
            credit_radiobtn.setTextColor(Color.parseColor("#333333"));
            rb_razorpay.setTextColor(Color.parseColor("#4680E1"));
        }
    }


    /**
     * Checkout loader. Because it is named like the Dialog type, uses of Dialog as a value refer
     * to this field; onResume hides it.
     */
    private Dialog Dialog;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.downArrow:
                try {
                    handleApplyCouponLayoutVisibility();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case R.id.lnr_apply_coupon:
                try {
                    handleApplyCouponLayoutVisibility();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            // Empty or whitespace-only input shows an alert; otherwise the untrimmed text is sent
            // as the code.
            case R.id.discount_btn1:

                if (getActivity() != null) {
                    if (CheckConnection.checkingMyNetworkConncetion(getActivity())) {
                        if (txt_discount.getText().toString().trim().length() > 0) {
                            RequestToDiscountSever asyncTask = new RequestToDiscountSever(txt_discount.getText().toString());
                            asyncTask.execute();
                        } else {
                            Custom_Toast.showCustomAlert(LanguageConstants.enter_your_coupon, main_content);
                        }
                    } else {
                        Custom_Toast.sucess_pop_up(context, LanguageConstants.internet_problem, 5, 0);
                    }
                }
                break;

            case R.id.payment_btn:
                // The checkout event is logged before any validation, so it is recorded even when
                // a check below stops the click.
                StaticUtilCommon.setFireBaseEvents("begin_checkout", "when user select payment mode and click check out", getClass().getSimpleName(), "og7hed");

                // With the subscription note visible, the terms box must be ticked. Otherwise it
                // is required only while checkNew is on screen, which needs lnrchk to have been
                // made visible by a coupon result.
                if (terms.getVisibility() == View.VISIBLE) {
                    if (!termAndCondition.isChecked()) {
                        Toast.makeText(context, LanguageConstants.please_check_term_condition, Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else {
                    if (checkNew.isShown()) {
                        if (!termAndCondition.isChecked()) {
                            Toast.makeText(context, LanguageConstants.please_check_term_condition, Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                }

                // The payment options are hidden when the amount is 0, so no route is needed then.
                if (layoutPaymentOptions.getVisibility() == View.VISIBLE) {
                    if (which_radiobtn_click == 0) {
                        Toast.makeText(context, LanguageConstants.select_payment_option, Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                if (getActivity() != null) {
                    if (CheckConnection.checkingMyNetworkConncetion(getActivity())) {
                        String package_name = Singleton.getInstance().package_name;
                        String package_days = Singleton.getInstance().package_days;
                        String package_price = Singleton.getInstance().package_price;
                        // package_price holds transaction_amount after any coupon attempt. Under
                        // the UAE flag, checkout therefore proceeds only once a voucher has
                        // brought the price to "0".
                        if (PPUConstants.IS_JEE_UAE && !package_price.equalsIgnoreCase("0")) {
                            Toast.makeText(context, "Please apply voucher code!", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Logs the price-page visit with name, days and price before any payment
                        // route starts.
                        new UserLogStatusAsyncTask(context, "checked_price_page", 4, package_name, package_days, package_price).execute();

                        Dialog = UtilCommon.showProgressLoader(context);
                        // Coupon entry is locked while a payment is under way; onResume unlocks
                        // it.
                        txt_discount.setEnabled(false);
                        // The ZA counter skips the amount and route checks. It drops the loader
                        // and opens a web page at the URL built by GenratePaymentUrl.
                        if (PPUConstants.fetchCounterName(context).equalsIgnoreCase("ZA")) {
                            UtilCommon.hideProgressLoader(Dialog);
                            String url = GenratePaymentUrl();
                            Intent in = new Intent(getActivity(), PaymentWebViewActivity.class);
                            in.putExtra("WEB_URL", url);
                            Singleton.getInstance().from_practise = true;
                            in.putExtra("title_name", "");
                            getActivity().startActivity(in);
                        } else if (Integer.valueOf(transaction_amount) > 0) {
                            if (which_radiobtn_click == 1) {
                                // Route 1 hands amount, discount, coupon, ids, the loader and the
                                // coupon field to GenrateOrderId.
                                new GenrateOrderId(getActivity(), val1, transaction_amount, pref.getString(PPUConstants.USER_BOARD_ID, ""), pref.getString(PPUConstants.USER_CLASS_ID, ""), subject_id, Dialog,
                                        pref.getString(PPUConstants.USER_MOBILE_NUMBER, ""), pref.getString(PPUConstants.USER_EMAIL, ""), pref.getString(PPUConstants.USERID, ""), coupon_code, coupun_id, unique_package_id, txt_discount);
                                Singleton.firebase_payment_source = "Paytm";
                                StaticUtilCommon.setFireBaseEvents("paytm_wallet", "Paytm payment", getClass().getSimpleName(), "s5ii8i");
                            } else if (which_radiobtn_click == 3) {
                                if (txt_pay.getText().toString().equals(0)) {
                                    UpdateVoucherActivationNew asyncTask = new UpdateVoucherActivationNew(getActivity());
                                    asyncTask.execute();
                                } else if (rb_razorpay.isChecked()) {
                                    UpdateVoucherActivationNew asyncTask = new UpdateVoucherActivationNew(getActivity());
                                    asyncTask.execute();
                                } else {
                                    Toast.makeText(context, LanguageConstants.please_select_payment_mode, Toast.LENGTH_LONG).show();
                                    UtilCommon.hideProgressLoader(Dialog);
                                }
                            } else {
                                // Any other route copies buyer, amount, discount, coupon and batch
                                // details into static Singleton fields. These are all in place
                                // before PayemntProcessEbs is constructed.
                                Singleton.ebs_city = pref.getString(PPUConstants.USER_CITY, "");
                                Singleton.ebs_postal_code = "--";
                                Singleton.ebs_address = "--";
                                Singleton.ebs_mobile_nu = pref.getString(PPUConstants.USER_MOBILE_NUMBER, "");
                                Singleton.ebs_email = pref.getString(PPUConstants.USER_EMAIL, "");
                                Singleton.ebs_user_name = pref.getString(PPUConstants.USERNAME, "");
                                // Overwrites the shared package_amount with the amount to pay, so
                                // later readers of package_amount see the discounted value.
                                Singleton.getInstance().package_amount = transaction_amount;
                                Singleton.ebs_transaction_discount = String.valueOf(val1);
                                Singleton.ebs_transaction_amount = transaction_amount;
                                Singleton.ebs_coupun_id = coupun_id;
                                Singleton.ebs_coupon_code = coupon_code;
                                Singleton.ebs_board_id = pref.getString(PPUConstants.USER_BOARD_ID, "");
                                Singleton.ebs_USER_CLASS_ID = pref.getString(PPUConstants.USER_CLASS_ID, "");
                                Singleton.ebs_subject_id = subject_id;
                                Singleton.ebsunique_package_id = unique_package_id;
                                Singleton.ebs_user_id = pref.getString(PPUConstants.USERID, "");
                                Singleton.select_batch_date = selectBatchDateSend;
                                new PayemntProcessEbs("processing", getActivity(), "", Dialog, txt_discount);
                                Singleton.firebase_payment_source = "HDFC";
                                StaticUtilCommon.setFireBaseEvents("net_banking", "When user choose net banking", getClass().getSimpleName(), "qw5ztz");
                            }
                        } else {
                            // Zero-amount path: sends the purchase, including the chosen batch id,
                            // to PurchaseZeorPrice_Package. The analytics source label depends
                            // only on whether route 1 was chosen.
                            Dialog = UtilCommon.showProgressLoader(context);
                            txt_discount.setEnabled(false);
                            new PurchaseZeorPrice_Package(getActivity(), val1, transaction_amount, pref.getString(PPUConstants.USER_BOARD_ID, ""), pref.getString(PPUConstants.USER_CLASS_ID, ""), subject_id, Dialog,
                                    pref.getString(PPUConstants.USER_MOBILE_NUMBER, ""), pref.getString(PPUConstants.USER_EMAIL, ""), pref.getString(PPUConstants.USERID, ""), coupon_code, coupun_id, unique_package_id, selectBatchDateSend, txt_discount);

                            if (which_radiobtn_click == 1) {
                                Singleton.firebase_payment_source = "Paytm";
                                StaticUtilCommon.setFireBaseEvents("paytm_wallet", "Paytm payment", getClass().getSimpleName(), "s5ii8i");
                            } else {
                                Singleton.firebase_payment_source = "HDFC";
                                StaticUtilCommon.setFireBaseEvents("net_banking", "When user choose net banking", getClass().getSimpleName(), "qw5ztz");
                            }
                        }
                    } else {
                        Custom_Toast.sucess_pop_up(context, LanguageConstants.internet_problem, 5, 0);
                    }
                }
                break;
        }
    }

    /**
     * Auto apply the voucher code passed in the fragment arguments
     */
    private void applyVoucherCode() {
        // Does nothing when the fragment is detached; without a network it shows a pop-up instead
        // of sending.
        if (getActivity() != null) {
            if (CheckConnection.checkingMyNetworkConncetion(getActivity())) {
                if (voucherCode.length() > 0) {
                    RequestToDiscountSever asyncTask = new RequestToDiscountSever(voucherCode);
                    asyncTask.execute();
                } else {
                    Custom_Toast.showCustomAlert(LanguageConstants.enter_your_coupon, main_content);
                }
            } else {
                Custom_Toast.sucess_pop_up(context, LanguageConstants.internet_problem, 5, 0);
            }
        }
    }

    /**
     * Sends the purchase record to the paymentprocess endpoint. On a success status it stores the
     * returned subscription and order ids in the static fields and opens Checkout.
     */
    private class UpdateVoucherActivationNew extends AsyncTask<String, Void, String> {
        String response;
        Context context;

        public UpdateVoucherActivationNew(Context context) {
            this.context = context;
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                String url = PPUConstants.Fetch_Prefixdomainname(context) + "api/v1.0/paymentprocess";
                // The response goes into the fragment field rather than the task result, so
                // doInBackground always returns null.
                resultVoucherAppliedNew = WebUtils.getPostResponce(context, getJOBJECTVoucherNew(), url, "Reedem Voucher", "Voucher");

            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            try {
                // A null or malformed response, or missing ids, throws here and is only printed,
                // so the user sees no message in that case.
                JSONObject vRespnse = new JSONObject(resultVoucherAppliedNew);
                if (vRespnse.getString("status").equals("success")) {
                    subscriptionId = vRespnse.get("subscription_id").toString();
                    orderId = vRespnse.get("order_id").toString();
                    startPayment();
                } else {
                    Toast.makeText(this.context, LanguageConstants.voucher_not__applied_sucessfully, Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds the body for paymentprocess: top-level amount, discount, coupon and API key, plus a
     * one-element package array with status "0" and payment type razorpay. Currency is AED under
     * the UAE flag and INR otherwise. JSON errors are printed, and the partly built object is
     * still returned.
     */
    private JSONObject getJOBJECTVoucherNew() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("transaction_discount", val1);
            jsonObject.put("transaction_amount", transaction_amount);
            jsonObject.put("coupon_id", coupun_id);
            jsonObject.put("coupon_code", coupon_code);
            jsonObject.put("apikey", PPUConstants.API_KEY_EMSCC);
            JSONArray packageArray = new JSONArray();
            JSONObject packageJson = new JSONObject();

            packageJson.put("package_id", Singleton.getInstance().package_id);
            packageJson.put("purchase_date", "");
            packageJson.put("pkg_payment_type", "razorpay");
            packageJson.put("pkg_payment_details", "Processing");
            packageJson.put("pkg_activation_date", "");
            // package_price is the undiscounted amount and paid_price the amount after any coupon,
            // for example 1000 and 800 with discount_amount 200.
            packageJson.put("discount_amount", val1);
            packageJson.put("package_price", Singleton.getInstance().package_amount);
            packageJson.put("paid_price", transaction_amount);
            if (PPUConstants.IS_JEE_UAE) {
                packageJson.put("currency", "AED");
            } else {
                packageJson.put("currency", "INR");
            }

            packageJson.put("package_name", "");
            packageJson.put("board_id", pref.getString(PPUConstants.USER_BOARD_ID, ""));
            packageJson.put("class_id", pref.getString(PPUConstants.USER_CLASS_ID, ""));
            packageJson.put("subject_id", subject_id);
            packageJson.put("unique_package_id", unique_package_id);
            packageJson.put("valid_till", "");
            packageJson.put("days", "");
            packageJson.put("status", "0");
            packageJson.put("purchase_id", uId);
            packageJson.put("transaction_product_type", "");
            packageJson.put("ip", "");
            packageJson.put("package_category_type", "");
            packageJson.put("batch_value", selectBatchDateSend);
            packageArray.put(packageJson);

            jsonObject.put("package", packageArray);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    @SuppressLint("StaticFieldLeak")
    private class RequestToDiscountSever extends AsyncTask<String, Void, Integer> {
        String discnt = "";

        public RequestToDiscountSever(String discnt) {
            this.discnt = discnt;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Kept in a field so onPostExecute can hide this same loader.
            pDialog = UtilCommon.showProgressLoader(context);
        }

        @Override
        protected Integer doInBackground(String... params) {

            ModelpaymentGaetway mpg = new ModelpaymentGaetway();
            // The checksum input joins API key, package id, code, user id and salt with colons, in
            // that order. The hash is sent with the same values, except the salt, as query
            // parameters.
            String c = PPUConstants.API_KEY_NAME + ":" + Singleton.getInstance().package_id + ":" + discnt + ":" + uId + ":" + PPUConstants.SALT_NAME;
            String md5 = WebUtils.getMD5EncryptedString(c);
            // coupon_code is set before the result is known; onPostExecute clears it again if the
            // code is rejected.
            coupon_code = discnt;

            String url = PPUConstants.fetchDomainName(getActivity()) + "applyvouchercode?apikey=" + PPUConstants.API_KEY_NAME + "&checksum=" + md5 + "&package_id=" + Singleton.getInstance().package_id + "&voucher_code=" + discnt + "&user_id=" + uId;
            StaticUtilCommon.printLog("eclipse url coupon::", url);
            // An empty string means the code was rejected; otherwise it is a comma-separated
            // result parsed in onPostExecute.
            transaction_discount_coupon_id = mpg.getDiscount_Detail(url, context);
            StaticUtilCommon.printLog("eclipse  coupon disc txt::", transaction_discount_coupon_id);
            return null;
        }

        @Override
        protected void onPostExecute(Integer c) {
            super.onPostExecute(c);
            UtilCommon.hideProgressLoader(pDialog);
            // Clearing the field also disables Apply through the coupon watcher.
            txt_discount.setText("");
            // For a rejected code, shows a pop-up and restores the full package amount as the
            // amount to pay.
            if (transaction_discount_coupon_id.length() == 0) {
                Custom_Toast.sucess_pop_up(context, LanguageConstants.coupon_code_is_not_valid, 4, 0);
                transaction_amount = Singleton.getInstance().package_amount;
                coupon_code = "";
            } else {
                StaticUtilCommon.setFireBaseEvents("vouchher_code_apply", "when a user enter voucher code and clicks on  Apply successfully", PackagePaymentListBuyFragment.this.getClass().getSimpleName(), "b08ea7");
                // Comma separated response: [0] amount, [1] coupon id, [2] percentage, [3] discount type
                if (transaction_discount_coupon_id.split(",")[3].equalsIgnoreCase("fixed")) {
                    // Fixed example: package_amount 1000 and the response "800,12,20,fixed" give
                    // an amount to pay of 800, coupun_id "12" and val1 = 1000 - 800 = 200.
                    transaction_discount = Integer.parseInt(transaction_discount_coupon_id.split(",")[0]);
                    coupun_id = transaction_discount_coupon_id.split(",")[1];
                    transaction_amount = transaction_discount + "";
                    String p = "Pay " + currency_type + ". ";
                    String s = "<font color='#7a19e7'>" + transaction_discount + "</font>";
                    txt_pay.setText("Rs. " + transaction_discount);
                    txt_orginal_price.setText("Rs. " + Singleton.getInstance().package_amount);
                    txt_orginal_price.setPaintFlags(txt_orginal_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    val1 = (Integer.valueOf(Singleton.getInstance().package_amount) - (Integer.valueOf(transaction_discount_coupon_id.split(",")[0])));
                    txt_discnt_price.setText("Rs. " + val1);
                    txt_orginal_price.setVisibility(View.VISIBLE);
                    txt_discnt_price.setVisibility(View.VISIBLE);
                } else {
                    int value = 0;
                    transaction_discount = Integer.parseInt(transaction_discount_coupon_id.split(",")[0]);
                    value = Integer.parseInt(transaction_discount_coupon_id.split(",")[2]);
                    coupun_id = transaction_discount_coupon_id.split(",")[1];
                    transaction_amount = transaction_discount + "";
                    String p = "Pay " + currency_type + " ";
                    String s = "<font color='#7a19e7'>" + transaction_discount + "</font>";
                    txt_pay.setText("Rs. " + transaction_discount);
                    txt_orginal_price.setText("Rs. " + Singleton.getInstance().package_amount);
                    txt_orginal_price.setPaintFlags(txt_orginal_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    // Percentage example: package_amount 999 with field [2] = 15 gives val1 = 999
                    // * 15 / 100 = 149, because integer division drops the remainder. The amount
                    // to pay is still taken from field [0], not derived from val1.
                    val1 = (Integer.valueOf(Singleton.getInstance().package_amount) * value) / 100;
                    txt_discnt_price.setText("Rs. " + val1);
                    txt_orginal_price.setVisibility(View.VISIBLE);
                    txt_discnt_price.setVisibility(View.VISIBLE);
                }
                Custom_Toast.sucess_pop_up_CoupanAPplied(context, LanguageConstants.coupon_code_applied_sucessfully, 1, 0);
            }
            // Runs for valid and rejected codes alike, so package_price always mirrors the current
            // amount to pay. The UAE checkout check relies on this.
            Singleton.getInstance().package_price = transaction_amount;
            lnrchk.setVisibility(View.VISIBLE);
            // A zero result hides the payment routes, so checkout goes straight to the zero-price
            // task, and it toggles the coupon panel.
            if (transaction_amount.equals("0")) {
                layoutPaymentOptions.setVisibility(View.GONE);
                payment_btn.setBackgroundResource(R.drawable.blue_gradient_buy_new);
                handleApplyCouponLayoutVisibility();
            }
        }
    }

    /**
     * Opens Razorpay Checkout for the subscription stored by UpdateVoucherActivationNew, so it
     * must run after subscriptionId is set. Any JSON or Checkout error is only printed.
     */
    public void startPayment() {
        final Activity activity = getActivity();

        final Checkout co = new Checkout();

        try {
            JSONObject options = new JSONObject();
            options.put("name", "Learning Portal");
            options.put("description", "Demoing Charges");
            options.put("image", "https://rzp-mobile.s3.amazonaws.com/images/rzp.png");
            options.put("currency", "INR");
            options.put("subscription_id", subscriptionId);
            // The amount is sent in the smallest currency unit: "499" becomes 49900.0.
            options.put("amount", (Double.parseDouble(transaction_amount) * 100));

            JSONObject preFill = new JSONObject();
            preFill.put("email", email);
            preFill.put("contact", phone);

            options.put("prefill", preFill);

            co.open(activity, options);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the checksum-signed payment page URL used for the ZA counter
     */
    private String GenratePaymentUrl() {

        // Every field defaults to "0", so no path segment is empty. A stored value with content
        // replaces the default, with spaces turned into %20, so "A B" becomes "A%20B".
        String address = "0", state = "0", city = "0", postal = "0", mobile = "0", user_name = "0", co_id = "0", pack_id = "0";

        if (pref.getString(PPUConstants.ADDRESS, "").trim().length() > 0)
            address = pref.getString(PPUConstants.ADDRESS, "").replaceAll(" ", "%20");
        if (pref.getString(PPUConstants.USER_STATE_ID, "").trim().length() > 0)
            state = pref.getString(PPUConstants.USER_STATE_ID, "").replaceAll(" ", "%20");
        if (pref.getString(PPUConstants.USER_CITY, "").trim().length() > 0)
            city = pref.getString(PPUConstants.USER_CITY, "").replaceAll(" ", "%20");
        if (pref.getString(PPUConstants.POSTAL_CODE, "").trim().length() > 0)
            postal = pref.getString(PPUConstants.POSTAL_CODE, "").replaceAll(" ", "%20");
        if (pref.getString(PPUConstants.USER_MOBILE_NUMBER, "").trim().length() > 0)
            mobile = pref.getString(PPUConstants.USER_MOBILE_NUMBER, "").replaceAll(" ", "%20");
        if (pref.getString(PPUConstants.USERNAME, "").trim().length() > 0)
            user_name = pref.getString(PPUConstants.USERNAME, "").replaceAll(" ", "%20");
        // The coupon id and subject id replace their "0" defaults only when non-blank.
        if (coupun_id.trim().length() > 0) {
            co_id = coupun_id;
        }
        if (subject_id.trim().length() > 0) {
            pack_id = subject_id;
        }


        // The hash input lists the same values in the same order as the URL path below, with the
        // salt last; the URL puts the hash where the salt stands. transaction_discount is 0 here
        // unless a coupon was accepted.
        String hash = pref.getString(PPUConstants.USERID, "") + ":" + address + ":197:" + state + ":" + city + ":" + postal + ":" + mobile + ":" + user_name + ":iverilite:" + transaction_discount + ":" + co_id + ":" + 0 + ":" + Singleton.getInstance().package_id + ":" + pack_id + ":ZAR:" + PPUConstants.API_KEY_NAME + ":" + PPUConstants.SALT_NAME;
        String hash_hmac = WebUtils.getMD5EncryptedString(hash);


        String url = PPUConstants.fetchPrefixDomainName(getActivity()) + "paymentapp/" + pref.getString(PPUConstants.USERID, "") + "/" + address + "/197/" + state + "/" + city + "/" + postal + "/" + mobile + "/" + user_name + "/iverilite/" + transaction_discount + "/" + co_id + "/" + 0 + "/" + Singleton.getInstance().package_id + "/" + pack_id + "/" + "ZAR" + "/" + PPUConstants.API_KEY_NAME + "/" + hash_hmac;

        System.out.println("HDFCCCC " + url);

        return url;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back from any payment screen hides the checkout loader and unlocks the coupon
        // entry that onClick locked.
        UtilCommon.hideProgressLoader(Dialog);
        txt_discount.setEnabled(true);
    }

    /**
     * Shows the batch-date picker, with different dialog styles for tablets and phones. Any
     * failure while building it is only printed.
     */
    private void showCalenderDialog() {
        try {
            Dialog dialog;
            if (Device_info.isTablet(getContext())) {
                dialog = new Dialog(getContext(), R.style.Instruction_Dialog_tab2);
            } else {
                dialog = new Dialog(getContext(), R.style.Instruction_Dialog);
            }
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setContentView(R.layout.select_batch_date_package_dialog);
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.getWindow().setGravity(Gravity.CENTER_HORIZONTAL);
            }
            RecyclerView recyclerView = dialog.findViewById(R.id.batch_date_recycler_view);
            // The adapter callback stores the picked date, closes the dialog and then fills in the
            // batch details.
            BatchDateSelectionAdapter batchDateSelectionAdapter = new BatchDateSelectionAdapter(getContext(), summaryList, selectedDate, selectedItem -> {
                selectedDate = selectedItem;
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                if (summaryList != null) {
                    int selectedPositon = -1;
                    // The loop keeps scanning after a match, so with duplicate start dates the
                    // last matching entry wins.
                    for (int i = 0; i < summaryList.size(); i++) {
                        if (selectedDate.equalsIgnoreCase(summaryList.get(i).getBatch_start_date())) {
                            selectedPositon = i;
                        }
                    }
                    // With no match the batch selection is cleared, so no batch id is sent at
                    // checkout.
                    if (selectedPositon < 0) {
                        batchDetail.setVisibility(View.GONE);
                        textstartdate.setText(LanguageConstants.start_date);
                        selectBatchDateSend = "";
                    } else {
                        batchDetail.setVisibility(View.VISIBLE);

                        selectBatchDateSend = summaryList.get(selectedPositon).getBatch_id();
                        allsubjects.setText(validString(summaryList.get(selectedPositon).getSubjects()));
                        frequency.setText(validString(summaryList.get(selectedPositon).getFrequency_class()));
                        session.setText(validString(summaryList.get(selectedPositon).getTotal_session()));
                        duration.setText(validString(summaryList.get(selectedPositon).getDuration_speech()));

                        days_buy.setText(validString(summaryList.get(selectedPositon).getDays()));
                        if (summaryList.get(selectedPositon).getBatch_start_date() != null) {
                            String date = summaryList.get(selectedPositon).getBatch_start_date();
                            // The start date is read as year, month and day joined by dashes: s[0]
                            // year, s[1] month, s[2] day. Month "03" parses to 3, and getMonth
                            // turns it into the locale's third month name.
                            String s[] = date.split("-");
                            String da = s[2]; // Date
                            String mo = s[1]; // Month
                            String ye = s[0]; // Year
                            text1.setText(LanguageConstants.your_batch + " " + da + " " +
                                    getMonth(Integer.parseInt(mo)) + " " + ye);
                            textstartdate.setText(da + " " +
                                    getMonth(Integer.parseInt(mo)) + " " + ye);
                        }

                        // Highlights the batch row once a valid batch is selected.
                        Drawable bg = getResources().getDrawable(R.drawable.highlight_buy);
                        lnrbatch.setBackground(bg);
                    }

                }
            });
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setAdapter(batchDateSelectionAdapter);
            if (!dialog.isShowing()) {
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns the month name for a 1-based month number
     *
     * @param number month number, 1 for January
     * @return the month name
     */
    private String getMonth(int number) {
        // Month names come from the default locale. Valid input is 1 to 12; 13 returns the empty
        // trailing entry of the Gregorian array, and 0 or anything above 13 throws.
        DateFormatSymbols dfs = new DateFormatSymbols();
        String[] months = dfs.getMonths();
        return months[number - 1]; // months array is 0 indexed string
    }

    /*
     * Returns "NA" for null, empty or "null" values
     * */
    private String validString(String value) {
        // Example: " NULL " trims and matches, giving "NA". A blank "  " is neither empty nor
        // "null", so it is returned unchanged.
        if (value == null || value.isEmpty() || value.trim().equalsIgnoreCase("null")) {
            return "NA";
        }
        return value;
    }

    /**
     * Fills the coupon field with the code chosen from the coupon list
     *
     * @param rtext the chosen coupon code
     */
    @Override
    public void changeEditCouponText(String rtext) {
        // Filling the field triggers the coupon watcher, which enables Apply for codes longer than
        // three characters. The code is not sent until Apply is tapped.
        txt_discount.setText(rtext);
        handleDrowdownVisibility();
    }
}

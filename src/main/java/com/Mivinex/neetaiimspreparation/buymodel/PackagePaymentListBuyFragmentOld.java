/*
 * Runs the checkout screen for one package: it shows the buyer's saved details, the price and an
 * optional batch choice, applies voucher codes through a server lookup, and then hands payment to
 * one of several paths. IntView reads the fragment arguments and the shared Singleton package
 * fields and wires every listener. A voucher reply rewrites transaction_amount, val1 and
 * coupun_id, and the checkout click reads those fields to pick a payment path. For batch packages,
 * the language spinner fills summaryList, and the calendar dialog picks from it and sets
 * selectBatchDateSend, which checkout requires.
 */
package com.Mivinex.neetaiimspreparation.buymodel;

import android.annotation.SuppressLint;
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
import android.widget.AdapterView;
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
import com.Mivinex.neetaiimspreparation.utility.Device_info;
import com.Mivinex.neetaiimspreparation.utility.PreventScreenCapture;
import com.Mivinex.neetaiimspreparation.utility.Singleton;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;
import com.Mivinex.neetaiimspreparation.utility.UtilCommon;
import com.razorpay.Checkout;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements the coupon adapter callback so that tapping a listed coupon fills the voucher field.
 * The instance is stored in a static field of CouponsFeatureListAdapter, so whichever fragment
 * registered last receives those taps.
 */
public class PackagePaymentListBuyFragmentOld extends Fragment implements View.OnClickListener, CouponsFeatureListAdapter.ChangeCouponCodeInBuyPackage {
    private View view;
    private Context context;
    private TextView txt_orginal_price, txt_discnt_price, checkNew, terms, text2, tv_full_access, textPaymentDetail, textTotalPrice, textDiscount,
            textTotalPayment, text1, frequency, days_buy, session, duration, allsubjects, subjectbuytext, textfrequency, textDays,
            textsession, textduration, textstartdate;
    private TextView txt_pay;
    /**
     * Progress loader shown while checkout runs. It is passed to the payment helpers and is hidden
     * again in onResume, when the user comes back to this screen.
     */
    private Dialog Dialog;
    private TextView txtValidity, txtPackName, checkout;
    private TextView text_payment_option, discount_btn1;
    /**
     * transaction_discount_coupon_id holds the raw comma-separated voucher reply, and an empty
     * value means the code was rejected. coupon_code is the code last sent to the server and is
     * cleared on rejection.
     */
    private String currency_type = "", uId = "", transaction_discount_coupon_id = "", coupon_code = "";
    /**
     * Holds field 0 of the voucher reply, which the code uses as the new amount to pay, not as the
     * discount itself.
     */
    private int transaction_discount;
    /**
     * transaction_amount is the amount still to pay, as a whole-number string. It starts as the
     * package amount and a valid voucher replaces it, so it must parse with Integer.valueOf at
     * checkout. resultVoucherAppliedNew holds the raw reply of the paymentprocess call.
     */
    private String transaction_amount = "", coupun_id = "", resultVoucherAppliedNew = "", subject_id = "", email = "", phone = "";
    private Spinner langSpinner;
    private PackageModel packageDetail;
    private RadioButton paytm_radiobtn, rb_razorpay, credit_radiobtn;
    private SharedPreferences pref;
    private CoordinatorLayout main_content;
    private EditText phone_edt, txt_discount;
    private NestedScrollView scroll_view_two;
    private LinearLayout lnrbatch, batchType, batchDetail;
    private CheckBox termAndCondition;
    private LinearLayout showLnr;
    private RecyclerView recyclerView1;
    private ImageView calenderIcon, downArrow;
    private LinearLayout lnrchk;

    /**
     * Set to the whole package_subject_id when that value has no trailing comma, otherwise left
     * empty; it is sent alongside subject_id to every payment path.
     */
    private String unique_package_id = "";
    /**
     * Selected payment method: 1 and 2 stand for paytm_radiobtn and credit_radiobtn, and 3 stands
     * for rb_razorpay. It defaults to 1 and is forced to 3 when payment_mode is multiple.
     */
    private int which_radiobtn_click = 1;
    private String check = "";
    private String voucherCode;

    /**
     * Filled from a successful paymentprocess reply and read by startPayment. Being static, these
     * values are shared by all instances and outlive the fragment.
     */
    public static String subscriptionId = "";
    public static String orderId = "";

    /**
     * The bundle must carry a serializable PackageModel under PACK_DETAIL, because IntView uses it
     * without a null check. It may also carry VOUCHER_CODE, which is applied automatically once
     * the view is built.
     */
    public static PackagePaymentListBuyFragmentOld newInstance(Bundle bundle) {
        PackagePaymentListBuyFragmentOld packagePaymentListBuyFragment = new PackagePaymentListBuyFragmentOld();
        packagePaymentListBuyFragment.setArguments(bundle);

        return packagePaymentListBuyFragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view must be assigned before IntView runs, because every lookup in IntView goes
        // through this field.
        view = inflater.inflate(R.layout.profiledetails_buy_old, container, false);
        IntView();
        return view;
    }

    @SuppressLint("SetTextI18n")
    private void IntView() {
        context = getActivity();
        // voucherCode stays null when no VOUCHER_CODE entry exists; the auto-apply step below
        // checks for both null and empty.
        if (getArguments() != null)
            voucherCode = getArguments().getString("VOUCHER_CODE");

        packageDetail = (PackageModel) getArguments().getSerializable("PACK_DETAIL");

        new PreventScreenCapture(context);
        EditText name_edt = view.findViewById(R.id.name_edt);
        EditText email_edt = view.findViewById(R.id.email_edt);
        phone_edt = view.findViewById(R.id.phone_edt);
        EditText address_edt = view.findViewById(R.id.address_edt);
        EditText postal_edt = view.findViewById(R.id.postal_edt);
        EditText city_edt = view.findViewById(R.id.city_edt);
        scroll_view_two = view.findViewById(R.id.scroll_view_two);
        // Name, email and phone are shown read-only. The address, postal code and city fields stay
        // editable, but GenratePaymentUrl takes those values from the saved preferences, not from
        // these fields.
        name_edt.setEnabled(false);
        email_edt.setEnabled(false);
        phone_edt.setEnabled(false);
        txt_discount = view.findViewById(R.id.txt_discount);
        LinearLayout btnLogin = view.findViewById(R.id.payment_btn);
        txt_pay = view.findViewById(R.id.txt_pay);
        discount_btn1 = view.findViewById(R.id.discount_btn1);
        discount_btn1.setText(LanguageConstants.apply_caps);
        // The apply button stays disabled until the voucher text watcher sees at least four
        // characters.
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
        txtValidity = view.findViewById(R.id.txtValidity);
        txtPackName = view.findViewById(R.id.txtPackName);

        tv_full_access = view.findViewById(R.id.tv_full_access);
        tv_full_access.setText(LanguageConstants.full_access);
        textPaymentDetail = view.findViewById(R.id.textPaymentDetail);
        textPaymentDetail.setText(LanguageConstants.payment_detail);
        textTotalPrice = view.findViewById(R.id.textTotalPrice);
        textTotalPrice.setText(LanguageConstants.total_price);
        textDiscount = view.findViewById(R.id.textDiscount);
        textDiscount.setText(LanguageConstants.discount);
        textTotalPayment = view.findViewById(R.id.textTotalPayment);
        textTotalPayment.setText(LanguageConstants.total_payment);
        txt_discount.setHint(LanguageConstants.enter_voucher_code);
        RadioGroup radiogroup = view.findViewById(R.id.radiogroup);
        paytm_radiobtn = view.findViewById(R.id.paytm_radiobtn);
        rb_razorpay = view.findViewById(R.id.rb_razorpay);
        credit_radiobtn = view.findViewById(R.id.credit_radiobtn);
        main_content = view.findViewById(R.id.main_content);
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

        text2.setText(LanguageConstants.schedule_summary);
        subjectbuytext.setText(LanguageConstants.subjects);
        textfrequency.setText(LanguageConstants.frequency);
        textsession.setText(LanguageConstants.session);
        textduration.setText(LanguageConstants.duration_buy);
        textDays.setText(LanguageConstants.days);

        // The currency label depends on the counter name and the UAE flag. Only the non-"ZA",
        // non-UAE branch renames paytm_radiobtn to the Paytm text. In the UAE branch that button
        // is hidden further down.
        if (PPUConstants.fetchCounterName(context).equalsIgnoreCase("ZA")) {
            paytm_radiobtn.setText(LanguageConstants.iverilite);
            currency_type = "R. ";
        } else {
            if (PPUConstants.IS_JEE_UAE) {
                currency_type = "AED";
            } else {
                currency_type = "\u20b9 ";
                paytm_radiobtn.setText(LanguageConstants.payTm.trim());
            }
        }


        // The discount line starts at zero in the chosen currency and changes only after a voucher
        // is accepted.
        txt_discnt_price.setText(String.format(Locale.getDefault(), "Discount- %s %d", currency_type, 0));
        pref = SharedPrefrences.getPreferences(getActivity());
        uId = pref.getString(PPUConstants.USERID, "");


        String uName = pref.getString(PPUConstants.USERNAME, "");

        email = pref.getString(PPUConstants.USER_EMAIL, "");
        String mobile = pref.getString(PPUConstants.USER_MOBILE_NUMBER, "");
        // Drops a leading "91" when the stored number is not exactly ten digits long. For example,
        // "911234567890" (12 characters) becomes "1234567890", while a ten-digit number that
        // starts with 91 is kept whole.
        if (pref.getString(PPUConstants.USER_MOBILE_NUMBER, "").startsWith("91") && pref.getString(PPUConstants.USER_MOBILE_NUMBER, "").length() != 10) {
            mobile = pref.getString(PPUConstants.USER_MOBILE_NUMBER, "").substring(2);
        }


        String address = pref.getString(PPUConstants.ADDRESS, "");

        address_edt.setText(address);

        String pincode = pref.getString(PPUConstants.POSTAL_CODE, "");
        postal_edt.setText(pincode);
        String city = pref.getString(PPUConstants.USER_CITY, "");
        city_edt.setText(city);
        // The package name, days, amount and subject ids come from the shared Singleton, which
        // must be filled before this fragment is created.
        txtValidity.setText(LanguageConstants.validy + " " + Singleton.getInstance().package_days);
        txtPackName.setText(Singleton.getInstance().package_name);
        transaction_amount = Singleton.getInstance().package_amount;

        // A trailing comma marks a list of subjects. For "4,7,", subject_id becomes "4,7" and
        // unique_package_id stays empty. For "12", subject_id is empty and unique_package_id is
        // "12".
        if (Singleton.getInstance().package_subject_id.endsWith(",")) {
            subject_id = Singleton.getInstance().package_subject_id.substring(0, (Singleton.getInstance().package_subject_id.length() - 1));
        } else
            subject_id = "";

        if (Singleton.getInstance().package_subject_id.endsWith(",")) {
            unique_package_id = "";
        } else {
            unique_package_id = Singleton.getInstance().package_subject_id;
        }


        // payment_mode sets the visible methods. "multiple" shows only rb_razorpay plus the terms
        // checkbox, "single" shows the other two, and "mono" shows all three. Any other value
        // leaves the layout defaults in place.
        if (Singleton.getInstance().payment_mode.equalsIgnoreCase("multiple")) {
            credit_radiobtn.setVisibility(View.GONE);
            paytm_radiobtn.setVisibility(View.GONE);
            rb_razorpay.setVisibility(View.VISIBLE);
            which_radiobtn_click = 3;

            lnrchk.setVisibility(View.VISIBLE);
            checkNew.setClickable(true);
            checkNew.setMovementMethod(LinkMovementMethod.getInstance());
            String text = LanguageConstants.agree_with_term_condition + " " + LanguageConstants.term_condition;

            checkNew.setText(Html.fromHtml(text));

            terms.setVisibility(View.VISIBLE);
        } else if (Singleton.getInstance().payment_mode.equalsIgnoreCase("single")) {
            credit_radiobtn.setVisibility(View.VISIBLE);
            paytm_radiobtn.setVisibility(View.VISIBLE);
            rb_razorpay.setVisibility(View.GONE);
            lnrchk.setVisibility(View.GONE);
            terms.setVisibility(View.GONE);
        } else if (Singleton.getInstance().payment_mode.equalsIgnoreCase("mono")) {
            credit_radiobtn.setVisibility(View.VISIBLE);
            paytm_radiobtn.setVisibility(View.VISIBLE);
            rb_razorpay.setVisibility(View.VISIBLE);
            lnrchk.setVisibility(View.GONE);
            terms.setVisibility(View.GONE);
        }

        /**
         * UAE
         * */
        if (PPUConstants.IS_JEE_UAE) {
            paytm_radiobtn.setVisibility(View.INVISIBLE);
            text_payment_option.setVisibility(View.INVISIBLE);
            radiogroup.setVisibility(View.INVISIBLE);
        }

        // Both labels start at package_price. The voucher handler later rewrites them with the
        // struck-through original and the new amount.
        txt_orginal_price.setText(String.format(LanguageConstants.pay + " %s %s", currency_type, Singleton.getInstance().package_price));
        txt_pay.setText(String.format(LanguageConstants.pay + " %s %s", currency_type, Singleton.getInstance().package_price));
        // Cleared only after subject_id and unique_package_id have been derived from it, so a
        // later screen starts with no leftover subject ids.
        Singleton.getInstance().package_subject_id = "";
        name_edt.setText(uName);
        // Removes every "null" substring, so a missing email stored as the text "null" shows as
        // empty.
        String userMail = email.replace("null", "");
        email_edt.setText(userMail);

        phone_edt.setText(mobile);

        // Package types "1" and "2" need a batch. The batch rows are shown only for them, and
        // checkout refuses to continue for them until selectBatchDateSend is set.
        if (packageDetail.getPackage_type_id().equalsIgnoreCase("1") || packageDetail.getPackage_type_id().equalsIgnoreCase("2")) {
            batchType.setVisibility(View.VISIBLE);
            lnrbatch.setVisibility(View.VISIBLE);
        } else {
            batchType.setVisibility(View.GONE);
            lnrbatch.setVisibility(View.GONE);
        }

        phone_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence seq, int arg1, int arg2, int arg3) {
            }

            @Override
            public void onTextChanged(CharSequence seq, int arg1, int arg2, int arg3) {
            }

            @Override
            public void afterTextChanged(Editable edit) {
                String phoneText = edit.toString();
                // A number starting with 0 is wiped out rather than trimmed.
                if (phoneText.startsWith("0")) {
                    phone_edt.setText("");

                }
            }
        });

        // On phones, tapping the voucher field scrolls the page down so the field stays visible
        // above the keyboard. The UAE layout uses a larger offset (1000 instead of 700).
        txt_discount.setOnClickListener(view -> {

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
            public void beforeTextChanged(CharSequence s, int arg1, int arg2, int arg3) {
            }

            @Override
            public void onTextChanged(CharSequence s, int arg1, int arg2, int arg3) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Four or more characters enable the apply button and turn it orange; anything
                // shorter disables it and turns it grey.
                if (s.toString().length() > 3) {
                    discount_btn1.setEnabled(true);
                    discount_btn1.setTextColor(Color.parseColor("#FF8C00"));
                } else {
                    discount_btn1.setEnabled(false);
                    discount_btn1.setTextColor(Color.parseColor("#808080"));

                }
            }
        });


        // The terms page opens in TermsAndPrivacyActivity only when a network connection is
        // available; otherwise a toast reports no internet.
        checkNew.setOnClickListener(v -> {
            if (CheckConnection.checkingMyNetworkConncetion(context)) {
                Intent intent = new Intent(context, TermsAndPrivacyActivity.class);
                intent.putExtra("URL", "https://www.studyapp.example/terms-conditions/terms-condition.html");
                intent.putExtra("TITLE", "Terms and Conditions");
                startActivity(intent);
            } else
                Toast.makeText(context, LanguageConstants.no_internet, Toast.LENGTH_LONG).show();

        });

        btnLogin.setOnClickListener(this);

        // Keeps which_radiobtn_click in step with the checked radio button; the checkout click
        // branches on this value.
        radiogroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.paytm_radiobtn:
                    which_radiobtn_click = 1;
                    break;
                case R.id.credit_radiobtn:
                    which_radiobtn_click = 2;
                    break;
                case R.id.rb_razorpay:
                    which_radiobtn_click = 3;
                    break;
            }
        });

        // Rebuilds summaryList with only the batches whose batch_language matches the chosen
        // language, ignoring case. The calendar dialog reads this list, so batch dates always
        // follow the current language.
        langSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                String language = adapterView.getItemAtPosition(position).toString();
                summaryList.clear();

                for (int i = 0; i < packageDetail.getPackageSummaryList().size(); i++) {

                    if (packageDetail.getPackageSummaryList().get(i).getBatch_language().equalsIgnoreCase(language)) {
                        summaryList.add(packageDetail.getPackageSummaryList().get(i));
                        System.out.println("master_list_data_summary=" + packageDetail.getPackageSummaryList());
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        calenderIcon.setOnClickListener(v -> {
            showCalenderDialog();
        });

        // Collects each batch language once. Passing them through a HashSet removes duplicates but
        // leaves the spinner order unspecified. Setting the adapter makes the spinner select its
        // first entry, which fills summaryList before the calendar is opened.
        List<String> list = new ArrayList<>();

        if (packageDetail.getPackageSummaryList() != null) {
            for (int i = 0; i < packageDetail.getPackageSummaryList().size(); i++) {

                list.add(packageDetail.getPackageSummaryList().get(i).getBatch_language());
            }
        }
        Set<String> set = new HashSet<>(list);
        list.clear();
        list.addAll(set);

        ArrayAdapter<String> langadapter = new ArrayAdapter<>(getActivity(), R.layout.nd_spinner_item_buy, list);
        langadapter.setDropDownViewResource(R.layout.nd_spinner_item_buy);
        langSpinner.setAdapter(langadapter);

        // A voucher passed in the arguments is sent to the server straight away, just as if the
        // user had pressed apply.
        if (voucherCode != null && voucherCode.length() > 0) {
            applyVoucherCode();
        }

        // When the package carries coupons, the coupon list starts expanded and this fragment is
        // registered as the adapter callback. This is the same toggle that the arrow click
        // performs.
        couponsList = packageDetail.getList_coupons();
        if (couponsList != null && couponsList.size() > 0) {

            try {
                if (showLnr.getVisibility() != View.VISIBLE) {
                    showLnr.setVisibility(View.VISIBLE);
                    downArrow.setImageResource(R.drawable.up_arrow);
                    try {
                        if (couponsList != null) {
                            recyclerView1.setAdapter(new CouponsFeatureListAdapter(context, couponsList, 1));
                            CouponsFeatureListAdapter.changeCouponCodeInBuyPackage = this;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    showLnr.setVisibility(View.GONE);
                    downArrow.setImageResource(R.drawable.down_arrow);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Runs last, after main_content has been looked up.
        setLayoutMargin();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.discount_btn1:
                if (getActivity() != null) {
                    if (CheckConnection.checkingMyNetworkConncetion(getActivity())) {
                        // An empty or blank entry shows an alert. Otherwise the text is sent
                        // untrimmed, and RequestToDiscountSever stores it as coupon_code.
                        if (txt_discount.getText().toString().trim().length() > 0) {
                            new RequestToDiscountSever(txt_discount.getText().toString()).execute();
                        } else {
                            Custom_Toast.showCustomAlert(LanguageConstants.enter_your_coupon, main_content);

                        }
                    } else {
                        Custom_Toast.sucess_pop_up(context, LanguageConstants.internet_problem, 5, 0);

                    }
                }

                break;

            case R.id.downArrow:

                try {
                    if (showLnr.getVisibility() != View.VISIBLE) {
                        showLnr.setVisibility(View.VISIBLE);
                        downArrow.setImageResource(R.drawable.up_arrow);
                        try {
                            if (couponsList != null) {
                                recyclerView1.setAdapter(new CouponsFeatureListAdapter(context, couponsList, 1));
                                CouponsFeatureListAdapter.changeCouponCodeInBuyPackage = this;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        showLnr.setVisibility(View.GONE);
                        downArrow.setImageResource(R.drawable.down_arrow);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;


            case R.id.payment_btn:

                StaticUtilCommon.setFireBaseEvents("begin_checkout", "when user select payment mode and click check out", getClass().getSimpleName(), "og7hed");

                // The terms checkbox is enforced only when the terms note is visible, which
                // happens only in multiple payment mode.
                if (terms.getVisibility() == View.VISIBLE) {
                    if (!termAndCondition.isChecked()) {
                        Toast.makeText(context, LanguageConstants.please_check_term_condition, Toast.LENGTH_SHORT).show();
                        return;
                    }
                }


                // For batch packages, checkout stops and highlights the batch row until a batch id
                // has been picked in the calendar dialog.
                if (packageDetail.getPackage_type_id().equalsIgnoreCase("1") || packageDetail.getPackage_type_id().equalsIgnoreCase("2")) {
                    if (selectBatchDateSend == null || selectBatchDateSend.equalsIgnoreCase("") || selectBatchDateSend.equalsIgnoreCase(" ")) {
                        Toast.makeText(context, LanguageConstants.kindly_select_batch, Toast.LENGTH_SHORT).show();
                        Drawable drawable = getResources().getDrawable(R.drawable.highlight);
                        lnrbatch.setBackground(drawable);
                        return;
                    }
                }


                if (getActivity() != null) {
                    if (CheckConnection.checkingMyNetworkConncetion(getActivity())) {
                        // The package name, days and current price are passed to
                        // UserLogStatusAsyncTask as its tag, method and message values.
                        String tag = Singleton.getInstance().package_name;
                        String method = Singleton.getInstance().package_days;
                        String message = Singleton.getInstance().package_price;

                        // In UAE mode, checkout only goes ahead when package_price is "0". Only an
                        // accepted voucher can change package_price here, because the voucher
                        // handler copies transaction_amount into it.
                        if (PPUConstants.IS_JEE_UAE && !message.equalsIgnoreCase("0")) {
                            Toast.makeText(context, "Please apply voucher code!", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        new UserLogStatusAsyncTask(context, "checked_price_page", 4, tag, method, message).execute();

                        // The voucher field is locked while payment starts and is unlocked again
                        // in onResume.
                        Dialog = UtilCommon.showProgressLoader(context);
                        txt_discount.setEnabled(false);
                        // The "ZA" counter skips the method choice. It builds a signed payment URL
                        // and opens it in PaymentWebViewActivity.
                        if (PPUConstants.fetchCounterName(context).equalsIgnoreCase("ZA")) {
                            UtilCommon.hideProgressLoader(Dialog);
                            String genrarteUrl = GenratePaymentUrl();

                            Intent intentWevbView = new Intent(getActivity(), PaymentWebViewActivity.class);
                            intentWevbView.putExtra("WEB_URL", genrarteUrl);
                            Singleton.getInstance().from_practise = true;
                            intentWevbView.putExtra("title_name", "");
                            getActivity().startActivity(intentWevbView);


                        } else {
                            // Paid checkout branches on which_radiobtn_click, and a zero amount
                            // goes to PurchaseZeorPrice_Package. A negative amount also falls into
                            // the zero-price branch.
                            if (Integer.valueOf(transaction_amount) > 0) {
                                if (which_radiobtn_click == 1) {
                                    PPUConstants.fromOldDashboard = true;
                                    // Method 1 passes the discount, amount, coupon and package ids
                                    // to GenrateOrderId along with the loader and the voucher
                                    // field.
                                    new GenrateOrderId(getActivity(), val1, transaction_amount, pref.getString(PPUConstants.USER_OLD_BOARD_ID, ""),
                                            pref.getString(PPUConstants.USER_OLD_CLASS_ID, ""), subject_id, Dialog,
                                            pref.getString(PPUConstants.USER_MOBILE_NUMBER, ""), pref.getString(PPUConstants.USER_EMAIL, ""),
                                            pref.getString(PPUConstants.USERID, ""), coupon_code, coupun_id, unique_package_id, txt_discount);
                                    Singleton.firebase_payment_source = "Paytm";

                                } else if (which_radiobtn_click == 3) {
                                    if (txt_pay.getText().toString().equals(0)) {
                                        PPUConstants.fromOldDashboard = true;
                                        new UpdateVoucherActivationNew(getActivity()).execute();

                                    } else {
                                        // Even with method 3 preselected in multiple mode, the
                                        // user must actually tick rb_razorpay; otherwise the
                                        // loader is closed and a toast asks them to choose a mode.
                                        if (rb_razorpay.isChecked()) {
                                            new UpdateVoucherActivationNew(getActivity()).execute();
                                            PPUConstants.fromOldDashboard = true;
                                        } else {

                                            Toast.makeText(context, LanguageConstants.please_select_payment_mode, Toast.LENGTH_LONG).show();

                                            UtilCommon.hideProgressLoader(Dialog);
                                        }
                                    }
                                } else {


                                    // Method 2 copies the buyer, coupon, package and batch data
                                    // into static Singleton fields for PayemntProcessEbs, with the
                                    // postal code and address fixed to "--".
                                    Singleton.ebs_city = pref.getString(PPUConstants.USER_CITY, "");

                                    Singleton.ebs_postal_code = "--";
                                    Singleton.ebs_address = "--";
                                    Singleton.ebs_mobile_nu = pref.getString(PPUConstants.USER_MOBILE_NUMBER, "");
                                    Singleton.ebs_email = pref.getString(PPUConstants.USER_EMAIL, "");
                                    Singleton.ebs_user_name = pref.getString(PPUConstants.USERNAME, "");
                                    Singleton.getInstance().package_amount = transaction_amount;
                                    Singleton.ebs_transaction_discount = String.valueOf(val1);
                                    Singleton.ebs_transaction_amount = transaction_amount;
                                    Singleton.ebs_coupun_id = coupun_id;
                                    Singleton.ebs_coupon_code = coupon_code;
                                    Singleton.ebs_board_id = pref.getString(PPUConstants.USER_OLD_BOARD_ID, "");
                                    Singleton.ebs_USER_CLASS_ID = pref.getString(PPUConstants.USER_OLD_CLASS_ID, "");
                                    Singleton.ebs_subject_id = subject_id;
                                    Singleton.ebsunique_package_id = unique_package_id;
                                    Singleton.ebs_user_id = pref.getString(PPUConstants.USERID, "");
                                    Singleton.select_batch_date = selectBatchDateSend;
                                    PPUConstants.fromOldDashboard = true;
                                    new PayemntProcessEbs("processing", getActivity(), "", Dialog, txt_discount);
                                    Singleton.firebase_payment_source = "HDFC";

                                }
                            } else {
                                // When a voucher brings the amount to zero, the purchase is
                                // recorded through PurchaseZeorPrice_Package, together with the
                                // selected batch id. The source label used for logging still
                                // follows the chosen radio button.
                                Dialog = UtilCommon.showProgressLoader(context);
                                txt_discount.setEnabled(false);
                                PPUConstants.fromOldDashboard = true;
                                new PurchaseZeorPrice_Package(getActivity(), val1, transaction_amount,
                                        pref.getString(PPUConstants.USER_OLD_BOARD_ID, ""),
                                        pref.getString(PPUConstants.USER_OLD_CLASS_ID, ""),
                                        subject_id, Dialog, pref.getString(PPUConstants.USER_MOBILE_NUMBER, ""),
                                        pref.getString(PPUConstants.USER_EMAIL, ""), pref.getString(PPUConstants.USERID, ""),
                                        coupon_code, coupun_id, unique_package_id, selectBatchDateSend, txt_discount);

                                if (which_radiobtn_click == 1)
                                    Singleton.firebase_payment_source = "Paytm";
                                else
                                    Singleton.firebase_payment_source = "HDFC";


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
     * Loader for the voucher lookup, kept apart from the checkout loader Dialog.
     */
    private Dialog pDialog;

    /**
     * Validates a voucher code on a background thread. Its result lands in
     * transaction_discount_coupon_id, and onPostExecute then updates the price fields and labels
     * from it.
     */
    @SuppressLint("StaticFieldLeak")
    private class RequestToDiscountSever extends AsyncTask<String, Void, Integer> {

        String discnt = "";

        public RequestToDiscountSever(String discnt_code) {
            this.discnt = discnt_code;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = UtilCommon.showProgressLoader(context);
        }

        @Override
        protected Integer doInBackground(String... params) {
            // The MD5 checksum covers API key, package id, code, user id and salt joined by
            // colons, in that order. The server presumably checks the same order.
            String check_sum = PPUConstants.API_KEY_NAME + ":" + Singleton.getInstance().package_id + ":" + discnt + ":" + uId + ":" + PPUConstants.SALT_NAME;
            String checksum = WebUtils.getMD5EncryptedString(check_sum);
            // coupon_code is set before the lookup finishes and is cleared in onPostExecute if the
            // code turns out to be invalid.
            coupon_code = discnt;
            //before applying coupon check validity. coupon
            String url = PPUConstants.fetchDomainName(getActivity()) + "applyvouchercode?apikey=" + PPUConstants.API_KEY_NAME + "&checksum=" + checksum + "&package_id="
                    + Singleton.getInstance().package_id + "&voucher_code=" + discnt + "&user_id=" + uId;
            StaticUtilCommon.printLog("eclipse url coupon::", url);

            // The reply is a comma-separated string: field 0 is the new amount to pay, 1 is the
            // coupon id, 2 is the percent, and 3 is the type, where "fixed" is matched and
            // anything else is treated as a percentage. An empty string means the code was
            // rejected.
            transaction_discount_coupon_id = new ModelpaymentGaetway().getDiscount_Detail(url, context);

            StaticUtilCommon.printLog("eclipse  coupon disc txt::", transaction_discount_coupon_id);
            return null;

        }

        @Override
        protected void onPostExecute(Integer result) {
            super.onPostExecute(result);
            UtilCommon.hideProgressLoader(pDialog);
            // The input box is emptied whether the code was accepted or not.
            txt_discount.setText("");
            PPUConstants.fromOldDashboard = true;
            // On rejection the payable amount goes back to the full package amount. coupun_id and
            // val1 keep whatever an earlier voucher set.
            if (transaction_discount_coupon_id.length() == 0) {

                Custom_Toast.sucess_pop_up(context, LanguageConstants.coupon_code_is_not_valid, 4, 0);
                transaction_amount = Singleton.getInstance().package_amount;
                coupon_code = "";
            } else {

                StaticUtilCommon.setFireBaseEvents("vouchher_code_apply", "when a user enter voucher code and clicks on  Apply successfully", PackagePaymentListBuyFragmentOld.this.getClass().getSimpleName(), "");

                // Fixed case: with package amount "1000" and reply "800,42,0,fixed",
                // transaction_amount becomes "800", coupun_id becomes "42", and the discount val1
                // is 1000 - 800 = 200.
                if (transaction_discount_coupon_id.split(",")[3].equalsIgnoreCase("fixed")) {
                    transaction_discount = Integer.parseInt(transaction_discount_coupon_id.split(",")[0]);
                    coupun_id = transaction_discount_coupon_id.split(",")[1];
                    transaction_amount = transaction_discount + "";
                    String pay = "Pay " + currency_type + ". ";
                    String payNew = "<font color='#7a19e7'>" + transaction_discount + "" + "</font>";
                    txt_pay.setText(Html.fromHtml(pay + payNew));


                    txt_orginal_price.setText(String.format(LanguageConstants.original_price + "- %s %s", currency_type, Singleton.getInstance().package_amount));
                    txt_orginal_price.setPaintFlags(txt_orginal_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                    val1 = Integer.valueOf(Singleton.getInstance().package_amount) - Integer.valueOf(transaction_discount_coupon_id.split(",")[0]);

                    txt_discnt_price.setText(String.format(Locale.getDefault(), "Discount- %s %d", currency_type, val1));

                    txt_orginal_price.setVisibility(View.VISIBLE);
                    txt_discnt_price.setVisibility(View.VISIBLE);
                } else {

                    // Percent case: with package amount "1000" and reply "800,42,20,percent",
                    // transaction_amount becomes "800" from field 0, and val1 is 1000 * 20 / 100 =
                    // 200 using integer division.
                    transaction_discount = Integer.parseInt(transaction_discount_coupon_id.split(",")[0]);
                    int percent = Integer.parseInt(transaction_discount_coupon_id.split(",")[2]);
                    coupun_id = transaction_discount_coupon_id.split(",")[1];
                    transaction_amount = transaction_discount + "";
                    String pay = "Pay " + currency_type + " ";
                    String payNew = "<font color='#7a19e7'>" + transaction_discount + "" + "</font>";
                    txt_pay.setText(Html.fromHtml(pay + payNew));

                    txt_orginal_price.setText(String.format(LanguageConstants.original_price + "- %s %s", currency_type, Singleton.getInstance().package_amount));
                    txt_orginal_price.setPaintFlags(txt_orginal_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                    val1 = Integer.valueOf(Singleton.getInstance().package_amount) * percent / 100;
                    txt_discnt_price.setText(String.format(Locale.getDefault(), LanguageConstants.discount + "- %s %d", currency_type, val1));

                    txt_orginal_price.setVisibility(View.VISIBLE);
                    txt_discnt_price.setVisibility(View.VISIBLE);

                }

                Custom_Toast.sucess_pop_up(context, LanguageConstants.coupon_code_applied_sucessfully, 2, 0);
            }
            // package_price is synced to the payable amount on both outcomes. The UAE zero check
            // and later screens read it from here.
            Singleton.getInstance().package_price = transaction_amount;
        }
    }

    /**
     * Adds a bottom margin equal to the soft button bar height so the checkout button is not
     * hidden. The cast assumes main_content sits in a FrameLayout; if the cast fails, the
     * exception is caught and logged.
     */
    private void setLayoutMargin() {
        try {
            margin_bottom = StaticUtilCommon.getSoftButtonsBarSizePort(getActivity());

            FrameLayout.LayoutParams rlp = (FrameLayout.LayoutParams) main_content.getLayoutParams();
            rlp.setMargins(0, 0, 0, margin_bottom);
            main_content.setLayoutParams(rlp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * val1 is the discount in whole currency units, 0 until a voucher is accepted. It is sent as
     * transaction_discount and discount_amount. summaryList holds the batches for the language
     * chosen in the spinner.
     */
    private int val1 = 0, margin_bottom = 0;
    private List<PackageSummary> summaryList = new ArrayList<>();

    /**
     * Shares the apply button's checks and sends the voucherCode from the arguments instead of the
     * typed text.
     */
    private void applyVoucherCode() {
        if (getActivity() != null) {
            if (CheckConnection.checkingMyNetworkConncetion(getActivity())) {
                if (voucherCode.length() > 0) {
                    new RequestToDiscountSever(voucherCode).execute();
                } else {
                    Custom_Toast.showCustomAlert(LanguageConstants.enter_your_coupon, main_content);
                }
            } else {
                Custom_Toast.sucess_pop_up(context, LanguageConstants.internet_problem, 5, 0);
            }
        }
    }

    /**
     * Builds the paymentprocess request body from the current voucher state, so it must be built
     * after any voucher reply has been handled. The body holds one package entry marked for
     * razorpay with status "0".
     */
    private JSONObject getJOBJECTVoucherNew() {
        JSONObject jPurchaseSubmit = new JSONObject();
        try {
            jPurchaseSubmit.put("transaction_discount", val1);
            jPurchaseSubmit.put("transaction_amount", transaction_amount);
            jPurchaseSubmit.put("coupon_id", coupun_id);
            jPurchaseSubmit.put("coupon_code", coupon_code);
            jPurchaseSubmit.put("apikey", PPUConstants.API_KEY_EMSCC);
            JSONArray jPackage = new JSONArray();

            JSONObject jsonObjectPackage = new JSONObject();

            jsonObjectPackage.put("package_id", Singleton.getInstance().package_id);
            jsonObjectPackage.put("purchase_date", "");
            jsonObjectPackage.put("pkg_payment_type", "razorpay");
            jsonObjectPackage.put("pkg_payment_details", "Processing");
            jsonObjectPackage.put("pkg_activation_date", "");

            jsonObjectPackage.put("discount_amount", val1);
            jsonObjectPackage.put("package_price", Singleton.getInstance().package_amount);
            jsonObjectPackage.put("paid_price", transaction_amount);

            // The currency sent here follows the UAE flag, while the checkout options in
            // startPayment always use INR.
            if (PPUConstants.IS_JEE_UAE) {
                jsonObjectPackage.put("currency", "AED");
            } else {
                jsonObjectPackage.put("currency", "INR");
            }

            jsonObjectPackage.put("package_name", "");
            jsonObjectPackage.put("board_id", pref.getString(PPUConstants.USER_OLD_BOARD_ID, ""));
            jsonObjectPackage.put("class_id", pref.getString(PPUConstants.USER_OLD_CLASS_ID, ""));

            jsonObjectPackage.put("subject_id", subject_id);
            jsonObjectPackage.put("unique_package_id", unique_package_id);
            jsonObjectPackage.put("valid_till", "");
            jsonObjectPackage.put("days", "");
            jsonObjectPackage.put("status", "0");
            jsonObjectPackage.put("purchase_id", uId);
            jsonObjectPackage.put("transaction_product_type", "");
            jsonObjectPackage.put("ip", "");
            jsonObjectPackage.put("package_category_type", "");
            // batch_value carries the batch id picked in the calendar, or an empty string if none
            // was picked.
            jsonObjectPackage.put("batch_value", selectBatchDateSend);

            jPackage.put(jsonObjectPackage);
            jPurchaseSubmit.put("package", jPackage);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return jPurchaseSubmit;
    }

    /**
     * Called by the coupon adapter. Filling the field triggers the voucher text watcher, so a code
     * of four or more characters enables apply.
     */
    @Override
    public void changeEditCouponText(String coupon) {
        txt_discount.setText(coupon);
    }

    /**
     * Opens the Razorpay checkout for the subscription id saved by UpdateVoucherActivationNew,
     * prefilled with the user's email and the phone field.
     */
    public void startPayment() {

        final Checkout co = new Checkout();
        try {
            JSONObject options = new JSONObject();
            options.put("name", "StudyApp");
            options.put("description", "Demoing Charges");
            options.put("image", "https://rzp-mobile.s3.amazonaws.com/images/rzp.png");
            options.put("currency", "INR");
            options.put("subscription_id", subscriptionId);
            // The amount is sent in the smallest currency unit: a transaction_amount of "800"
            // becomes 80000.0.
            double total1 = Double.parseDouble(transaction_amount) * 100;
            options.put("amount", total1);

            JSONObject preFill = new JSONObject();
            preFill.put("email", email);
            preFill.put("contact", phone);

            options.put("prefill", preFill);

            co.open(getActivity(), options);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts the purchase body to the paymentprocess endpoint. When the reply has status "success",
     * it stores subscription_id and order_id and then starts the Razorpay checkout; otherwise it
     * shows a toast.
     */
    private class UpdateVoucherActivationNew extends AsyncTask<String, Void, String> {

        Context context;
        String response;

        public UpdateVoucherActivationNew(Context context) {
            this.context = context;
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                // getJOBJECTVoucherNew runs here on the background thread, so it reads the voucher
                // fields as they stand when the task runs.
                resultVoucherAppliedNew = WebUtils.getPostResponce(context, getJOBJECTVoucherNew(),
                        PPUConstants.Fetch_Prefixdomainname(context) + "api/v1.0/paymentprocess", "Reedem Voucher", "Voucher");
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
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            try {
                JSONObject jsonObject = new JSONObject(resultVoucherAppliedNew);
                // Only the exact status "success" (case-sensitive) leads on to the checkout.
                if (jsonObject.getString("status").equals("success")) {
                    subscriptionId = jsonObject.get("subscription_id").toString();
                    orderId = jsonObject.get("order_id").toString();
                    startPayment();
                } else {
                    Toast.makeText(context, LanguageConstants.voucher_not__applied_sucessfully, Toast.LENGTH_SHORT).show();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds the web payment URL used by the "ZA" path. The same values appear in a colon-joined
     * string for the MD5 checksum and in the slash-separated URL path, where the checksum takes
     * the place of the salt.
     */
    private String GenratePaymentUrl() {
        String address, state_id, city, postal_code, mobile_nu, user_name, coupon_id, subject;
        address = "0";
        state_id = "0";
        city = "0";
        postal_code = "0";
        mobile_nu = "0";
        user_name = "0";
        coupon_id = "0";
        subject = "0";

        // Each field falls back to "0" when blank and has spaces replaced by %20. For example, "a
        // b" becomes "a%20b", so the value stays a single path segment.
        if (pref.getString(PPUConstants.ADDRESS, "").trim().length() > 0) {
            address = pref.getString(PPUConstants.ADDRESS, "").replaceAll(" ", "%20");
        }

        if (pref.getString(PPUConstants.USER_STATE_ID, "").trim().length() > 0) {
            state_id = pref.getString(PPUConstants.USER_STATE_ID, "").replaceAll(" ", "%20");
        }

        if (pref.getString(PPUConstants.USER_CITY, "").trim().length() > 0) {
            city = pref.getString(PPUConstants.USER_CITY, "").replaceAll(" ", "%20");
        }
        if (pref.getString(PPUConstants.POSTAL_CODE, "").trim().length() > 0) {
            postal_code = pref.getString(PPUConstants.POSTAL_CODE, "").replaceAll(" ", "%20");
        }
        if (pref.getString(PPUConstants.USER_MOBILE_NUMBER, "").trim().length() > 0) {
            mobile_nu = pref.getString(PPUConstants.USER_MOBILE_NUMBER, "").replaceAll(" ", "%20");
        }
        if (pref.getString(PPUConstants.USERNAME, "").trim().length() > 0) {
            user_name = pref.getString(PPUConstants.USERNAME, "").replaceAll(" ", "%20");
        }

        if (coupun_id.trim().length() > 0) {
            coupon_id = coupun_id;
        }

        if (subject_id.trim().length() > 0) {
            subject = subject_id;
        }

        // The checksum string and the URL path must list the values in the same order; the only
        // difference is that the salt at the end of the checksum is replaced by md5_Data in the
        // URL.
        String chk_sum = pref.getString(PPUConstants.USERID, "") + ":" + address + ":" + "197" + ":" + state_id + ":"
                + city + ":" + postal_code + ":" + mobile_nu + ":" +
                user_name + ":" + "iverilite" + ":" + transaction_discount + ":" + coupon_id + ":" + "0" + ":" + Singleton.getInstance().package_id + ":" +
                subject + ":" + "ZAR" + ":" + PPUConstants.API_KEY_NAME + ":" + PPUConstants.SALT_NAME;

        String md5_Data = WebUtils.getMD5EncryptedString(chk_sum);

        String genrateBatchUrl = PPUConstants.fetchPrefixDomainName(getActivity()) + "paymentapp/" + pref.getString(PPUConstants.USERID, "") + "/" +
                address + "/" + "197" + "/" + state_id + "/"
                + city + "/" + postal_code + "/" + mobile_nu + "/" +
                user_name + "/" + "iverilite" + "/" + transaction_discount + "/" + coupon_id + "/" + "0" + "/" + Singleton.getInstance().package_id + "/" +
                subject + "/" + "ZAR" + "/" + PPUConstants.API_KEY_NAME + "/" + md5_Data;

        return genrateBatchUrl;
    }

    /**
     * selectedDate is the batch start date shown as picked in the dialog, while
     * selectBatchDateSend is the matching batch id sent with the purchase; the batch id is cleared
     * when no batch matches.
     */
    private String selectedDate = "";
    private String selectBatchDateSend = "";

    /**
     * Undoes the lock that checkout applies, closing its loader and re-enabling the voucher field
     * when the user returns from a payment screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        UtilCommon.hideProgressLoader(Dialog);
        txt_discount.setEnabled(true);
    }

    /**
     * Lists the batches in summaryList in a dialog, using a tablet style when Device_info reports
     * a tablet. Picking a day closes the dialog and fills the batch summary.
     */
    private void showCalenderDialog() {
        try {
            Dialog dialog;
            if (Device_info.isTablet(getContext()))
                dialog = new Dialog(getContext(), R.style.Instruction_Dialog_tab2);
            else
                dialog = new Dialog(getContext(), R.style.Instruction_Dialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setContentView(R.layout.select_batch_date_package_dialog);
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.getWindow().setGravity(Gravity.CENTER_HORIZONTAL);
            }

            RecyclerView recyclerView = dialog.findViewById(R.id.batch_date_recycler_view);
            // The callback gets the picked start date and matches it against summaryList to find
            // the batch to show.
            BatchDateSelectionAdapter adapter = new BatchDateSelectionAdapter(getContext(), summaryList, selectedDate, (day) -> {
                selectedDate = day;
                if (dialog.isShowing())
                    dialog.dismiss();

                if (summaryList != null) {
                    // The loop does not break, so when several batches share a start date the last
                    // one wins.
                    int selectedItem = -1;
                    for (int i = 0; i < summaryList.size(); i++) {
                        if (selectedDate.equalsIgnoreCase(summaryList.get(i).getBatch_start_date())) {
                            selectedItem = i;
                        }
                    }
                    // If no batch matches, the detail panel is hidden and the batch id is cleared,
                    // so checkout will ask for a batch again.
                    if (selectedItem < 0) {
                        batchDetail.setVisibility(View.GONE);
                        textstartdate.setText(LanguageConstants.start_date);
                        selectBatchDateSend = "";
                        return;
                    }
                    batchDetail.setVisibility(View.VISIBLE);
                    // Fills every summary field through validString, so missing values show as
                    // "NA".
                    selectBatchDateSend = summaryList.get(selectedItem).getBatch_id();
                    allsubjects.setText(validString(summaryList.get(selectedItem).getSubjects()));
                    frequency.setText(validString(summaryList.get(selectedItem).getFrequency_class()));
                    session.setText(validString(summaryList.get(selectedItem).getTotal_session()));
                    duration.setText(validString(summaryList.get(selectedItem).getDuration_speech()));
                    days_buy.setText(validString(summaryList.get(selectedItem).getDays()));
                    if (summaryList.get(selectedItem).getBatch_start_date() != null) {
                        // The start date is split on "-" in year-month-day order. A month part of
                        // "03" becomes getMonth(3), the third month name in the default locale.
                        String[] dateStrings = summaryList.get(selectedItem).getBatch_start_date().split("-");
                        String date = dateStrings[2];
                        String month = dateStrings[1];
                        String year = dateStrings[0];
                        text1.setText(LanguageConstants.your_batch + " " + date + " " + getMonth(Integer.parseInt(month)) + " " + year);
                        textstartdate.setText(date + " " + getMonth(Integer.parseInt(month)) + " " + year);
                    }
                    // Switches from the warning highlight set by checkout to the normal highlight.
                    Drawable drawable = getResources().getDrawable(R.drawable.highlight_buy);
                    lnrbatch.setBackground(drawable);
                }
            });

            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setAdapter(adapter);

            if (!dialog.isShowing())
                dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Expects month in 1..12 and indexes the default-locale month names with month - 1.
     */
    private String getMonth(int month) {
        DateFormatSymbols dfs = new DateFormatSymbols();
        String[] months = dfs.getMonths();
        return months[month - 1];
    }

    /**
     * Treats null, empty, and the literal text "null" (in any case, with surrounding spaces) as
     * missing and returns "NA".
     */
    private String validString(String string) {
        if (string == null || string.isEmpty() || string.trim().equalsIgnoreCase("null")) {
            return "NA";
        }
        return string;
    }

    /**
     * Replaced in IntView by the coupons of the package. The arrow toggle builds a new adapter
     * from it each time the list is opened.
     */
    public ArrayList<CouponsModel> couponsList = new ArrayList<>();

}

/*
 * Collects what an EYSE enrollment needs (class XI or XII, school, email) and forwards it with the
 * fee details to EysePaymentActivity. setId reads the intent extras, loads the class rows from
 * DbManager, binds the views and then calls updateValues and defaultSelectedClass. Taps reach
 * onClick, which sends them to selectClass, selectSchool or proceedToPayment. The school comes
 * back through onActivityResult from SchoolSelectionActivity. The two class flags, the school
 * fields and email_id are shared state that proceedToPayment checks before it starts the payment
 * screen.
 */
package com.Mivinex.neetaiimspreparation.eyseReport;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.database.DbManager;
import com.Mivinex.neetaiimspreparation.models.ClassModel;
import com.Mivinex.neetaiimspreparation.utility.PreventScreenCapture;

import java.util.ArrayList;

import org.apache.http.util.TextUtils;

public class EyseProceedPaymentActivity extends AppCompatActivity implements View.OnClickListener {

    private TextView txt_name, txt_eleventh_class, txt_twelfth_class, txt_title, txt_proceed_payment;
    private EditText edit_school_edt, edit_text_email_id;
    private ImageView img_btn_back;
    private DbManager testPrepDbManager;
    /**
     * school_name and school_id start empty and are filled only by the picker result; the fee,
     * price and slot values are passed on to the payment screen unchanged.
     */
    private String school_name = "", school_id = "", email_id, user_name, open_slot_start_date, open_slot_start_time, enrollment_fee, enrollment_discounted_price, default_class = "";
    private String selected_class = "";
    private LinearLayout lin_school_select, lin_email_container;
    /**
     * At most one of these is true at a time. They are set by defaultSelectedClass or selectClass,
     * and proceedToPayment needs one of them set.
     */
    private boolean isXI_selected, isXII_selected;
    /**
     * proceedToPayment takes row 0 as the XI class and row 1 as the XII class.
     */
    private ArrayList<ClassModel> arr_Test_board_class_data;
    private boolean isEmailValid = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.eyse_proceed_payment);
        new PreventScreenCapture(this);
        setId();
    }

    /**
     * Reads the intent extras, binds the views and sets their click listeners.
     */
    private void setId() {
        try {
            Bundle bundle = getIntent().getExtras();
            // These are reset before the extras are read so that a missing key leaves an empty
            // string, which updateValues and defaultSelectedClass can test without a null.
            email_id = "";
            default_class = "";

            if (bundle != null) {
                if (bundle.containsKey("email_id")) {
                    email_id = bundle.getString("email_id");
                }
                if (bundle.containsKey("user_name")) {
                    user_name = bundle.getString("user_name");
                }
                if (bundle.containsKey("enrollment_fee")) {
                    enrollment_fee = bundle.getString("enrollment_fee");
                }
                if (bundle.containsKey("enrollment_discounted_price")) {
                    enrollment_discounted_price = bundle.getString("enrollment_discounted_price");
                }
                if (bundle.containsKey("open_slot_start_date")) {
                    open_slot_start_date = bundle.getString("open_slot_start_date");
                }
                if (bundle.containsKey("open_slot_start_time")) {
                    open_slot_start_time = bundle.getString("open_slot_start_time");
                }

                if (bundle.containsKey("default_class")) {
                    default_class = bundle.getString("default_class");
                }


            }
            isEmailValid = false;
            isXI_selected = false;
            isXII_selected = false;
            testPrepDbManager = new DbManager(this);

            // Loaded once per screen; only proceedToPayment reads it afterwards.
            arr_Test_board_class_data= testPrepDbManager.getAllTestDataExceptTOC();

            txt_name = (TextView) findViewById(R.id.txt_name);
            edit_school_edt = (EditText) findViewById(R.id.edit_school_edt);

            // The field is clickable but not focusable, so a tap goes to onClick and opens the
            // school picker instead of the keyboard; the school can only be set through the
            // picker.
            edit_school_edt.setClickable(true);
            edit_school_edt.setFocusable(false);
            edit_text_email_id = (EditText) findViewById(R.id.edit_text_email_id);

            img_btn_back = (ImageView) findViewById(R.id.img_btn_back);
            lin_email_container = (LinearLayout) findViewById(R.id.lin_email_container);
            lin_school_select = (LinearLayout) findViewById(R.id.lin_school_select);

            txt_eleventh_class = (TextView) findViewById(R.id.txt_eleventh_class);
            txt_twelfth_class = (TextView) findViewById(R.id.txt_twelfth_class);
            txt_title = (TextView) findViewById(R.id.txt_title);
            txt_proceed_payment = (TextView) findViewById(R.id.txt_proceed_payment);

            txt_proceed_payment.setOnClickListener(this);
            img_btn_back.setOnClickListener(this);
            edit_school_edt.setOnClickListener(this);
            txt_eleventh_class.setOnClickListener(this);
            txt_twelfth_class.setOnClickListener(this);
            // These run only after every view is bound, because both of them write to the views.
            updateValues();
            defaultSelectedClass();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Picks the starting highlight from the suffix of default_class. "Class XI" selects XI. "Class
     * XII" ends in "II", so it fails the first test and selects XII. Any other value leaves both
     * buttons gray, which makes the user pick one. selected_class is not set here.
     */
    private void defaultSelectedClass() {
        if (default_class.endsWith("XI")) {
            txt_eleventh_class.setBackgroundResource(R.drawable.blue_round_corner);
            txt_eleventh_class.setTextColor(Color.WHITE);
            txt_twelfth_class.setBackgroundResource(R.drawable.gray_border_button);
            txt_twelfth_class.setTextColor(Color.BLACK);
            isXI_selected = true;
            isXII_selected = false;
        } else if (default_class.endsWith("XII")) {
            txt_twelfth_class.setBackgroundResource(R.drawable.blue_round_corner);
            txt_twelfth_class.setTextColor(Color.WHITE);
            txt_eleventh_class.setBackgroundResource(R.drawable.gray_border_button);
            txt_eleventh_class.setTextColor(Color.BLACK);
            isXII_selected = true;
            isXI_selected = false;
        } else {
            txt_twelfth_class.setBackgroundResource(R.drawable.gray_border_button);
            txt_eleventh_class.setBackgroundResource(R.drawable.gray_border_button);
            txt_eleventh_class.setTextColor(Color.BLACK);
            txt_twelfth_class.setTextColor(Color.BLACK);
            isXI_selected = false;
            isXII_selected = false;

        }
    }

    /**
     * Request code 2 matches the one used in selectSchool. The "MESSAGE" extra holds the school
     * name. A key that is absent keeps the earlier value, and a null result intent leaves the
     * school unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            if (requestCode == 2) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    if (bundle.containsKey("MESSAGE")) {
                        school_name = bundle.getString("MESSAGE");
                    }
                    if (bundle.containsKey("school_id")) {
                        school_id = bundle.getString("school_id");
                    }
                }
                if (edit_school_edt != null) {
                    edit_school_edt.setText(school_name);
                }
            }
        }
    }

    /**
     * The request code 2 must stay equal to the check in onActivityResult, or the chosen school is
     * never stored. The "102" extra is passed through as given.
     */
    private void selectSchool() {
        try {
            Intent intent = new Intent(this, SchoolSelectionActivity.class);
            intent.putExtra("school_selection", "102");
            startActivityForResult(intent, 2);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Shows the email field only when no email was passed in and sets the screen texts.
     */
    private void updateValues() {
        try {
            // If the caller already supplied an email, the input field is hidden and
            // proceedToPayment uses the supplied value.
            if (email_id != null && !email_id.isEmpty()) {
                lin_email_container.setVisibility(View.GONE);

            } else {
                lin_email_container.setVisibility(View.VISIBLE);
            }
            lin_school_select.setVisibility(View.VISIBLE);

            String name = "Hey" + "  " + user_name + "!";
            txt_title.setText("Enroll for EYSE 2020");
            txt_name.setText(name);
            txt_proceed_payment.setText("Proceed to Payment");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    /**
     * The flags are set from the tapped view's id first, and then the two blocks repaint the
     * buttons. Only one flag can be true, so only one block runs, and selected_class gets that
     * button's text.
     */
    private void selectClass(TextView textView) {
        if (textView.getId() == R.id.txt_eleventh_class) {
            isXI_selected = true;
            isXII_selected = false;
        } else if (textView.getId() == R.id.txt_twelfth_class) {
            isXII_selected = true;
            isXI_selected = false;
        }

        if (isXI_selected) {
            txt_eleventh_class.setTextColor(Color.WHITE);
            txt_eleventh_class.setBackgroundResource(R.drawable.blue_round_corner);
            selected_class = String.valueOf(txt_eleventh_class.getText());
            txt_twelfth_class.setTextColor(Color.BLACK);
            txt_twelfth_class.setBackgroundResource(R.drawable.gray_border_button);

        }
        if (isXII_selected) {
            txt_twelfth_class.setTextColor(Color.WHITE);
            txt_twelfth_class.setBackgroundResource(R.drawable.blue_round_corner);
            selected_class = String.valueOf(txt_twelfth_class.getText());

            txt_eleventh_class.setTextColor(Color.BLACK);
            txt_eleventh_class.setBackgroundResource(R.drawable.gray_border_button);
        }


    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.txt_proceed_payment:
                proceedToPayment();
                break;
            case R.id.edit_school_edt:
                selectSchool();
                break;
            case R.id.img_btn_back:
                onBackPressed();
                break;
            case R.id.txt_eleventh_class:
                selectClass(txt_eleventh_class);
                break;
            case R.id.txt_twelfth_class:
                selectClass(txt_twelfth_class);
                break;
        }
    }

    private void proceedToPayment() {
        try {
            // The input field is read only while email_id is empty. A value passed in the extras
            // is checked as it is.
            if (TextUtils.isEmpty(email_id)) {
                email_id = edit_text_email_id.getText().toString().trim();
            }
            isEmailValid = false;
            if (email_id.matches("[a-zA-Z0-9._-]+@[a-z]+\\.+[a-z]+")) {
                isEmailValid = true;
            }
            // All three checks must pass: a class is chosen, the email is valid and a school is
            // set. Otherwise only a toast is shown and nothing is started.
            if (!(isXI_selected || isXII_selected) || !isEmailValid || school_name.isEmpty()) {
                Toast.makeText(this, "Please provide valid details", Toast.LENGTH_SHORT).show();
            } else if (arr_Test_board_class_data.size()>0 && arr_Test_board_class_data !=null) {
                String class_id="";
                if (isXII_selected) {
                    // XII maps to the second database row and XI to the first, so the row order
                    // from getAllTestDataExceptTOC decides which class id is sent.
                    class_id = arr_Test_board_class_data.get(1).getRack_id();
                } else if (isXI_selected) {
                    class_id = arr_Test_board_class_data.get(0).getRack_id();
                }

                Intent intent = new Intent(this, EysePaymentActivity.class);
                // The discounted price is sent as the amount to pay, and the full fee as the
                // total.
                intent.putExtra("payable_amount",enrollment_discounted_price);
                intent.putExtra("total_amount",enrollment_fee);
                intent.putExtra("email_id",email_id);
                intent.putExtra("selected_class",class_id);
                intent.putExtra("school_id",school_id);
                intent.putExtra("school_name",school_name);
                intent.putExtra("open_slot_start_date",open_slot_start_date);
                intent.putExtra("open_slot_start_time",open_slot_start_time);
                startActivity(intent);

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}

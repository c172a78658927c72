/*
 * Shows the EYSE enrollment message and fees, and starts the payment screen with the user's
 * details. setId reads the enrollment info and paper info from the extras, binds the views, and
 * calls updateValues. updateValues splits the enrollment message into rows of a list and shows
 * both fees prefixed with the rupee sign. Tapping Next runs proceedPayment, which acts only when
 * both extras were present. It adds the email, name and class saved in shared preferences and
 * opens EyseProceedPaymentActivity.
 */
package com.Mivinex.neetaiimspreparation.eyseReport;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.Dashboard.models.EnrolledPaperInfoModel;
import com.Mivinex.neetaiimspreparation.Dashboard.models.EyseEnrollmentInfoModel;
import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.eyseReport.adapters.EnrollMessageAdapter;
import com.Mivinex.neetaiimspreparation.utility.PreventScreenCapture;

import java.util.ArrayList;
import java.util.Arrays;

public class EyseEnrollActivity extends AppCompatActivity implements View.OnClickListener {
    private TextView txt_next;
    private RecyclerView recycler_enroll;
    private EnrollMessageAdapter enrollMessageAdapter;
    /**
     * Null unless the extra was present; then it holds exactly the one model from the extras, and
     * code reads only index 0.
     */
    private ArrayList<EyseEnrollmentInfoModel> eyseEnrollmentInfoModels;
    private TextView txt_enrollment_fee, txt_discnt_price, txt_title;
    private ImageView img_btn_back;
    /**
     * proceedPayment does nothing while this is null.
     */
    private EnrolledPaperInfoModel eysPaperInfoModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.enroll_for_eyse);
        new PreventScreenCapture(this);
        setId();
    }

    private void setId() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("eyse_enrollment_info")) {
                // The single model is wrapped in a one-element list; if the stored value is null,
                // the list holds null and the first access in updateValues throws, which its catch
                // prints.
                EyseEnrollmentInfoModel eyseEnrollmentInfoModel = (EyseEnrollmentInfoModel) bundle.getSerializable("eyse_enrollment_info");
                eyseEnrollmentInfoModels = new ArrayList<EyseEnrollmentInfoModel>();
                eyseEnrollmentInfoModels.add(eyseEnrollmentInfoModel);
            }
            if (bundle.containsKey("eyse_paper_info")) {
                eysPaperInfoModel = (EnrolledPaperInfoModel) bundle.getSerializable("eyse_paper_info");
            }
        }

        recycler_enroll = (RecyclerView) findViewById(R.id.recycler_enroll);
        txt_enrollment_fee = (TextView) findViewById(R.id.txt_enrollment_fee);
        txt_discnt_price = (TextView) findViewById(R.id.txt_discnt_price);
        img_btn_back = (ImageView) findViewById(R.id.img_btn_back);
        txt_title = (TextView) findViewById(R.id.txt_title);
        txt_next = (TextView) findViewById(R.id.txt_next);
        txt_next.setOnClickListener(this);
        img_btn_back.setOnClickListener(this);
        updateValues();

    }

    private void updateValues() {
        try {
            if (null != eyseEnrollmentInfoModels && eyseEnrollmentInfoModels.size() > 0) {
                // the buy page message holds up to five parts separated by "%%"
                String[] messages = eyseEnrollmentInfoModels.get(0).getBuy_page_msg().split("%%", 5);
                // With a limit of 5, any further "%%" stays inside the fifth element; for example
                // "A%%B%%C" gives three rows: A, B, C.
                ArrayList<String> messageList = new ArrayList<>();
                messageList.addAll(Arrays.asList(messages));
                enrollMessageAdapter = new EnrollMessageAdapter(messageList);
                recycler_enroll.setLayoutManager(new LinearLayoutManager(this));
                recycler_enroll.setAdapter(enrollMessageAdapter);
                String enrollment_fee = "\u20B9 " + eyseEnrollmentInfoModels.get(0).getEnrollment_fee();
                String discounted_price = "\u20B9 " + eyseEnrollmentInfoModels.get(0).getEnrollment_discounted_price();
                txt_enrollment_fee.setText(enrollment_fee);
                txt_discnt_price.setText(discounted_price);
            }
            // The title and button text are set even when there is no enrollment info, but they
            // are skipped if the block above throws.
            txt_title.setText("Enroll for EYSE 2020");
            txt_next.setText("Next");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        // One listener serves both the back and the Next views, so the click is routed by view id.
        int id = view.getId();
        if (id == R.id.img_btn_back) {
            onBackPressed();
        } else if (id == R.id.txt_next) {
            proceedPayment();
        }
    }

    private void proceedPayment() {
        try {
            // Without both the enrollment info and the paper info, tapping Next does nothing.
            if (null != eyseEnrollmentInfoModels && eyseEnrollmentInfoModels.size() > 0 && eysPaperInfoModel != null) {
                SharedPreferences shPref = SharedPrefrences.getPreferences(this);
                // Missing preference values are forwarded as empty strings.
                String email = shPref.getString(PPUConstants.USER_EMAIL, "");
                String user_name = shPref.getString(PPUConstants.USERNAME, "");
                String user_class_name = shPref.getString(PPUConstants.USER_CLASS_NAME, "");

                String enrollment_discounted_price = eyseEnrollmentInfoModels.get(0).getEnrollment_discounted_price();
                String enrollment_fee = eyseEnrollmentInfoModels.get(0).getEnrollment_fee();
                Intent intent = new Intent(this, EyseProceedPaymentActivity.class);
                intent.putExtra("email_id", email);
                intent.putExtra("user_name", user_name);
                intent.putExtra("enrollment_discounted_price", enrollment_discounted_price);
                intent.putExtra("enrollment_fee", enrollment_fee);
                intent.putExtra("default_class", user_class_name);
                // Forwards the open slot start date and time from the paper info unchanged.
                intent.putExtra("open_slot_start_date", eysPaperInfoModel.getOpen_slot_start_date());
                intent.putExtra("open_slot_start_time", eysPaperInfoModel.getOpen_slot_start_time());
                startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

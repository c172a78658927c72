/*
 * onCreate records the entry path: the sign-up flag goes into the static PPUConstants.fromsignup
 * and the terms flag into a field. It then labels the form and wires its two buttons.
 * createPassword runs four checks in a fixed order (empty, shorter than six characters, not
 * matching the confirmation, no network), shows the first one that fails as a custom alert on the
 * coordinator layout, and starts the request only when all pass.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.connection.CheckConnection;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.customView.Custom_Toast;
import com.Mivinex.neetaiimspreparation.password.CreateNewpasswordAsyntask;

/**
 * Password creation for a user who has none yet (after sign-up, a temporary password or a
 * launch without a password). Extras: "from_signup" ("sign_up": go on to the dashboard the
 * server names once the password is stored) and "is_from_term_and_condition" (the user accepted
 * the terms, sent with the request). The request is CreateNewpasswordAsyntask ("create_pin").
 */
public class CreatePassordNewClass extends AppCompatActivity {
    private EditText create_password_edt, re_pasword_edt;
    private CoordinatorLayout cordinatelayout;
    private boolean isFromTermAndCondition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_create_password);
        // The literal comes first, so a missing extra (null) just fails the test.
        if ("sign_up".equalsIgnoreCase(getIntent().getStringExtra("from_signup"))) {
            // A static value, so it stays set after this screen closes; nothing here clears it.
            PPUConstants.fromsignup = "signup";
        }
        // Defaults to false when the extra is absent.
        isFromTermAndCondition = getIntent().getBooleanExtra("is_from_term_and_condition", false);
        cordinatelayout = findViewById(R.id.cordinatelayout);
        create_password_edt = findViewById(R.id.create_password_edt);
        re_pasword_edt = findViewById(R.id.re_pasword_edt);
        ((TextView) findViewById(R.id.textpass)).setText(LanguageConstants.Create_password);
        ((TextView) findViewById(R.id.errorchar)).setText(LanguageConstants.six_char_min);
        TextView btn_create = findViewById(R.id.btn_create);
        btn_create.setText(LanguageConstants.Create_password);
        btn_create.setOnClickListener(v -> createPassword());
        findViewById(R.id.img_cancels).setOnClickListener(v -> finish());
    }

    private void createPassword() {
        // Trimmed before every check: "  abc12 " becomes "abc12", length 5, and is rejected as too
        // short.
        String password = create_password_edt.getText().toString().trim();
        if (password.isEmpty()) {
            Custom_Toast.showCustomAlert(LanguageConstants.enter_password_txt, cordinatelayout);
        } else if (password.length() < 6) {
            Custom_Toast.showCustomAlert(LanguageConstants.six_char_min, cordinatelayout);
        } else if (!password.equals(re_pasword_edt.getText().toString().trim())) {
            Custom_Toast.showCustomAlert(LanguageConstants.pwd_not_matched, cordinatelayout);
        } else if (!CheckConnection.checkingMyNetworkConncetion(this)) {
            Custom_Toast.showCustomAlert(LanguageConstants.internet_problem, cordinatelayout);
        } else {
            // The trimmed password and the terms flag go to the request, so it is the trimmed text
            // that is sent.
            new CreateNewpasswordAsyntask(this, password, isFromTermAndCondition).execute();
        }
    }
}

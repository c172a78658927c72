/*
 * Shows a user's basic profile (name, gender, date of birth, email) and location (country, state,
 * city) as one page of ProfileActivity, and lets the user edit them. onCreateView loads stored
 * values from the main preferences and the location preferences into the views, then copies them
 * into temporary preferences as a snapshot. The Singleton's edit_profile_btn_click flag decides
 * whether the fields take input. In edit mode, fetchEditData validates the fields and writes them
 * back to the same temporary preferences, and reports a failure through a Singleton flag plus an
 * EMPTY_FIELD message. The date of birth comes from a picker that accepts only past dates, and
 * location can be filled from the device position by reverse geocoding.
 */
package com.Mivinex.neetaiimspreparation.profile;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.loginprocess.LocationRuntimePermission;
import com.Mivinex.neetaiimspreparation.loginprocess.PlaceSelectionActivity;
import com.Mivinex.neetaiimspreparation.utility.Device_info;
import com.Mivinex.neetaiimspreparation.utility.LocationPermission;
import com.Mivinex.neetaiimspreparation.utility.PreventScreenCapture;
import com.Mivinex.neetaiimspreparation.utility.Singleton;
import com.Mivinex.neetaiimspreparation.utility.UtilCommon;
import com.google.android.material.textfield.TextInputLayout;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Must be hosted by a ProfileActivity, because setUserVisibleHint casts the context to it. Most
 * fields are bound in initializeUI, so methods that touch views work only once onCreateView has
 * run.
 */
public class ProfileFullDetailsFragment extends Fragment {
    /**
     * Request code passed when the city field launches PlaceSelectionActivity.
     */
    private static final int AUTOCOMPLETE_REQUEST_CODE = 200;

    private LinearLayout city_layout1, state_layout1;
    private TextInputLayout name_edt_label, dob_edt_label, gender_edt_label, country_edt_label, email_edt_label;
    public TextView city_spinner_label, city_spinner, state_spinner, txt, txt_father_name;
    public EditText name_edt, dob_edt, email_edt, country_edt;
    public AutoCompleteTextView gender_edt;
    private ImageView profile_auto;
    /**
     * Main app preferences, the source of the stored profile values and the EMSCC flag.
     * onCreateView assigns it before initializeUI reads from it.
     */
    private SharedPreferences sharedPreferences;
    private Context cn;
    private String name, email, gender, dob;
    /**
     * Editor on TEMP_PREFERENCES, created in initializeUI. fetchEditData writes through it, so
     * fetchEditData needs initializeUI to have run first.
     */
    private SharedPreferences.Editor editor;
    private View rootView;

    /**
     * Location preferences that initializeUI reads to fill country, state and city.
     */
    private SharedPreferences pref_location;
    private UtilCommon utilCommon;
    private SharedPreferences temp_preferences;

    private final Pattern EMAIL_ADDRESS_PATTERN = Pattern.compile(
            "[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}" + "\\@" + "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}" + "(" + "\\." + "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25}" + ")+");

    /**
     * Values last accepted by fetchEditData, kept between calls. name_f and email_f change only
     * when their checks pass with input present, so a skipped field keeps its earlier value.
     * gender_f is reassigned on every successful pass.
     */
    private String name_f = "", gender_f = "", email_f = "";
    /**
     * Dropdown suggestions for the gender field. fetchEditData accepts exactly these two words,
     * ignoring case.
     */
    private String[] arr_gender = {"Male", "Female"};
    /**
     * Kept as a field so the dialog's click listeners can dismiss it.
     */
    Dialog mdialogLocation = null;

    private LocationRuntimePermission runtimePermissionHelper;
    /**
     * Read once in onCreateView. 1 marks an EMSCC user, and it is 0 when the key is absent.
     */
    private int isUserEMSCC;

    /**
     * Switches the fields between editable and read-only according to
     * Singleton.edit_profile_btn_click, and is public so the host can call it when the mode
     * changes. The editable branch does nothing until initializeUI has bound name_edt. The
     * read-only branch uses the views directly.
     */
    public void updateProfileDetailsFragment() {

        if (Singleton.getInstance().edit_profile_btn_click) {
            if (name_edt != null) {
                name_edt.setClickable(true);
                name_edt.setFocusableInTouchMode(true);
                name_edt.setCursorVisible(true);

                gender_edt.setClickable(true);
                gender_edt.setFocusableInTouchMode(true);
                gender_edt.setCursorVisible(true);

                // The date field stays unfocusable so a tap fires the click listener and opens the
                // picker instead of the keyboard. The date therefore comes only from
                // dobPickerDialog.
                dob_edt.setClickable(true);
                dob_edt.setFocusableInTouchMode(false);
                dob_edt.setFocusable(false);
                dob_edt.setCursorVisible(true);

                email_edt.setFocusable(true);
                email_edt.setClickable(true);
                email_edt.setFocusableInTouchMode(true);
                email_edt.setCursorVisible(true);

                // Country is read-only in both modes. It changes only through the location lookup
                // or updatecity.
                country_edt.setClickable(false);
                country_edt.setFocusableInTouchMode(false);
                country_edt.setCursorVisible(false);

                state_layout1.setClickable(true);
                state_layout1.setFocusable(true);
                state_spinner.setClickable(true);
                state_spinner.setFocusable(true);
                state_spinner.setEnabled(true);
                city_layout1.setClickable(true);
                city_layout1.setFocusable(true);
                city_spinner.setClickable(true);
                city_spinner.setFocusable(true);
                city_spinner.setEnabled(true);
                profile_auto.setClickable(true);
                profile_auto.setFocusable(true);
                // The locate button is shown only in edit mode, and it triggers getPermission.
                profile_auto.setVisibility(View.VISIBLE);


                // Each entry into edit mode installs a fresh listener, replacing any earlier one.
                dob_edt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dobPickerDialog();
                    }
                });
            }
        } else {
            name_edt.setClickable(false);
            name_edt.setFocusable(false);
            name_edt.setCursorVisible(false);

            gender_edt.setClickable(false);
            gender_edt.setFocusable(false);
            gender_edt.setCursorVisible(false);

            dob_edt.setClickable(false);
            dob_edt.setFocusable(false);
            dob_edt.setCursorVisible(false);
            // Removing the listener stops taps from opening the date picker while read-only.
            dob_edt.setOnClickListener(null);

            email_edt.setClickable(false);
            email_edt.setFocusable(false);
            email_edt.setCursorVisible(false);

            country_edt.setClickable(false);
            country_edt.setFocusable(false);
            country_edt.setCursorVisible(false);

            state_layout1.setClickable(false);
            state_layout1.setFocusable(false);
            state_spinner.setClickable(false);
            state_spinner.setFocusable(false);
            state_spinner.setEnabled(false);
            city_layout1.setClickable(false);
            city_layout1.setFocusable(false);
            city_spinner.setClickable(false);
            city_spinner.setFocusable(false);
            city_spinner.setEnabled(false);
            profile_auto.setClickable(false);
            profile_auto.setFocusable(false);
            profile_auto.setVisibility(View.GONE);
        }
    }

    /**
     * Returns true after writing the form to TEMP_PREFERENCES. Checks run in the order name,
     * email, gender. The first failure sets is_edittext_empty, stores its message under
     * EMPTY_FIELD, and returns false before any profile value from this call is written.
     */
    public boolean fetchEditData() {

        // Name is required. If name_edt is not yet bound, this check is skipped and name_f keeps
        // its previous value.
        if (name_edt != null) {
            if (name_edt.getText().toString().length() > 0) {
                name_f = name_edt.getText().toString();
            }
            else{
                Singleton.getInstance().is_edittext_empty = true;
                editor.putString("EMPTY_FIELD", "Please enter your name.");
                editor.commit();
                return false;
            }
        }

        // An empty email, or the "NA" shown for a stored "null", is allowed. In that case email_f
        // is not reassigned, so the value from the last accepted call, initially "", is what gets
        // saved.
        if (email_edt.getText().toString().trim().length() > 0
                && !("null".equalsIgnoreCase(email) && email_edt.getText().toString().trim().equals("NA"))) {
            // The trimmed text is validated, but the untrimmed text is what gets stored.
            if (checkEmail(email_edt.getText().toString().trim())) {
                email_f = email_edt.getText().toString();
            } else {
                Singleton.getInstance().is_edittext_empty = true;
                editor.putString("EMPTY_FIELD", LanguageConstants.email_error_txt);
                editor.commit();
                return false;
            }
        }

        // Gender may be left blank. Otherwise it must be Male or Female, ignoring case and outer
        // spaces. " male " passes and is stored with its spaces, while "M" fails.
        if (gender_edt.getText().toString().trim().length() > 0) {
            if (gender_edt.getText().toString().trim().equalsIgnoreCase("Male")
                    || gender_edt.getText().toString().trim().equalsIgnoreCase("Female")) {
                gender_f = gender_edt.getText().toString();
            } else {
                Singleton.getInstance().is_edittext_empty = true;
                editor.putString("EMPTY_FIELD", LanguageConstants.gender_error_txt);
                editor.commit();
                return false;
            }
        } else {
            gender_f = gender_edt.getText().toString();
        }

        // calPercent counts blank fields, so this value runs from 0 to 4. For example, it is 1
        // when only the email is blank.
        int page_percent = calPercent();
        editor.putString(PPUConstants.USERNAME, name_f);
        editor.putString(PPUConstants.USER_GENDER, gender_f);
        // The date is stored as displayed: dd-MM-yyyy when set by the picker, or empty when never
        // picked.
        editor.putString(PPUConstants.DOB, dob_edt.getText().toString());
        editor.putString(PPUConstants.USER_EMAIL, email_f);
        editor.putInt(PPUConstants.PERCENT_NO_ACCOUNT, page_percent);

        // commit writes synchronously, so callers can read the values as soon as this returns
        // true.
        editor.commit();
        return true;
    }

    /**
     * matches() requires the entire string to fit the pattern, so an address with trailing text
     * fails.
     */
    private boolean checkEmail(String email) {
        return EMAIL_ADDRESS_PATTERN.matcher(email).matches();
    }

    // Counts the profile fields that are still empty.
    public int calPercent() {
        int error = 0;
        if (name_edt.getText().toString().equalsIgnoreCase("")) {
            error++;
        }
        if (gender_edt.getText().toString().equalsIgnoreCase("")) {
            error++;
        }
        // A date equal to this literal also counts as blank.
        if (dob_edt.getText().toString().equalsIgnoreCase("")
                || dob_edt.getText().toString().equalsIgnoreCase("30-11--000")) {
            error++;
        }
        if (email_edt.getText().toString().equalsIgnoreCase("")) {
            error++;
        }
        // Ranges from 0, meaning all four fields are filled, to 4.
        return error;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_profile_detail, container, false);

        // Must be set before initializeUI, which reads both the EMSCC flag and the stored profile
        // from it.
        sharedPreferences = SharedPrefrences.getPreferences(getActivity());
        isUserEMSCC = sharedPreferences.getInt(PPUConstants.SP_IS_EMSCC_USER, 0);

        PreventScreenCapture preventScreenCapture = new PreventScreenCapture(getActivity());

        initializeUI();

        // Runs after initializeUI so the views are bound. It reapplies the edit mode, including
        // the locate button's visibility and enabling state_spinner, which initializeUI's own
        // toggling leaves out.
        updateProfileDetailsFragment();

        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisible() && isVisibleToUser) {
            if(isUserEMSCC == 1){
                ((ProfileActivity)cn).fab.setVisibility(View.GONE);
            }else {
                ((ProfileActivity)cn).fab.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Binds views, fills them from storage, snapshots the loaded state into TEMP_PREFERENCES,
     * applies the edit mode and wires the location handlers. cn is assigned first because
     * UtilCommon and the preference helpers below use it.
     */
    private void initializeUI() {
        cn = getActivity();
        utilCommon = new UtilCommon((Activity) cn);

        txt_father_name = rootView.findViewById(R.id.txt_father_name);

        // The parent line appears only for EMSCC users whose USER_TYPE is Parent and whose
        // PARENT_NAME is non-empty. A name X is shown as "X (Parent)".
        if (sharedPreferences.getInt(PPUConstants.SP_IS_EMSCC_USER, 0) == 1) {
            if("Parent".equalsIgnoreCase(sharedPreferences.getString(PPUConstants.USER_TYPE, ""))){
                if (!sharedPreferences.getString(PPUConstants.PARENT_NAME, "").isEmpty()) {
                    txt_father_name.setVisibility(View.VISIBLE);
                    txt_father_name.setText(sharedPreferences.getString(PPUConstants.PARENT_NAME, "") + " (Parent)");
                }
            }
        }

        name_edt = rootView.findViewById(R.id.name_edt);
        gender_edt = rootView.findViewById(R.id.gender_edt);


        name_edt_label = rootView.findViewById(R.id.name_edt_label);
        city_spinner_label = rootView.findViewById(R.id.city_spinner_label);
        email_edt_label = rootView.findViewById(R.id.email_edt_label);
        dob_edt_label = rootView.findViewById(R.id.dob_edt_label);
        gender_edt_label = rootView.findViewById(R.id.gender_edt_label);
        country_edt_label = rootView.findViewById(R.id.country_edt_label);
        txt = rootView.findViewById(R.id.txt);


        // A threshold of 1 shows suggestions after a single typed letter, so typing "F" offers
        // Female.
        ArrayAdapter adapter = new ArrayAdapter(getActivity(), android.R.layout.select_dialog_item, arr_gender);
        gender_edt.setThreshold(1);
        gender_edt.setAdapter(adapter);

        dob_edt = rootView.findViewById(R.id.dob_edt);
        email_edt = rootView.findViewById(R.id.email_edt);
        country_edt = rootView.findViewById(R.id.country_edt);

        name = sharedPreferences.getString(PPUConstants.USERNAME, "");
        gender = sharedPreferences.getString(PPUConstants.USER_GENDER, "");
        dob = sharedPreferences.getString(PPUConstants.DOB, "");
        email = sharedPreferences.getString(PPUConstants.USER_EMAIL, "");

        state_layout1 = rootView.findViewById(R.id.state_layout1);
        city_layout1 = rootView.findViewById(R.id.city_layout1);

        state_spinner = rootView.findViewById(R.id.state_spinner);
        city_spinner = rootView.findViewById(R.id.city_spinner);
        profile_auto = rootView.findViewById(R.id.profile_auto);

        name_edt.setText(name);
        name_edt_label.setHint(LanguageConstants.name);
        email_edt_label.setHint(LanguageConstants.email_id);
        dob_edt_label.setHint(LanguageConstants.dob);
        gender_edt_label.setHint(LanguageConstants.gender);
        country_edt_label.setHint(LanguageConstants.country);
        city_spinner_label.setText(LanguageConstants.city);
        txt.setText(LanguageConstants.state);

        gender_edt.setText(gender);
        // A stored date equal to this literal is not shown, so the field stays empty.
        if (!dob.equalsIgnoreCase("30-11--0001")) {
            dob_edt.setText(dob);
        }

        // A stored email of "null" is shown as "NA". fetchEditData recognizes that pair and skips
        // email validation.
        if (email.equalsIgnoreCase("null")) {
            email_edt.setText("NA");
        } else {
            email_edt.setText(email);
        }

        // This editor on TEMP_PREFERENCES is the same one fetchEditData later writes through.
        temp_preferences = getActivity().getSharedPreferences(PPUConstants.TEMP_PREFERENCES, Context.MODE_PRIVATE);
        editor = temp_preferences.edit();

        // Snapshot of the values as loaded. The blank-field count goes under PROFILE_PERCENT,
        // whereas fetchEditData uses PERCENT_NO_ACCOUNT.
        int page_percent = calPercent();
        editor.putString(PPUConstants.USERNAME, name_edt.getText().toString());
        editor.putString(PPUConstants.USER_GENDER, gender_edt.getText().toString());
        editor.putString(PPUConstants.DOB, dob_edt.getText().toString());
        editor.putString(PPUConstants.USER_EMAIL, email_edt.getText().toString());
        editor.putInt(PPUConstants.PROFILE_PERCENT, page_percent);
        // apply queues an asynchronous write, and the following commit writes synchronously, so
        // the snapshot is stored before this method goes on.
        editor.apply();
        editor.commit();

        if (Singleton.getInstance().edit_profile_btn_click) {

            name_edt.setClickable(true);
            name_edt.setFocusableInTouchMode(true);
            name_edt.setCursorVisible(true);

            gender_edt.setClickable(true);
            gender_edt.setFocusableInTouchMode(true);
            gender_edt.setCursorVisible(true);

            dob_edt.setClickable(true);
            dob_edt.setFocusableInTouchMode(false);
            dob_edt.setFocusable(false);
            dob_edt.setCursorVisible(true);

            // In edit mode the email can be typed only when none is stored, that is, empty or
            // "null". An existing email stays locked.
            if (email.equalsIgnoreCase("null") || email_edt.getText().toString().length() == 0) {
                email_edt.setFocusable(true);
                email_edt.setClickable(true);
                email_edt.setFocusableInTouchMode(true);
                email_edt.setCursorVisible(true);
            } else {
                email_edt.setFocusable(false);
                email_edt.setClickable(false);
                email_edt.setFocusableInTouchMode(false);
                email_edt.setCursorVisible(false);
            }

            country_edt.setClickable(false);
            country_edt.setFocusableInTouchMode(false);
            country_edt.setCursorVisible(false);

            // The state row becomes clickable here, but state_spinner is not enabled.
            // updateProfileDetailsFragment enables it once onCreateView calls it.
            state_layout1.setClickable(true);
            state_layout1.setFocusable(true);
            city_layout1.setClickable(true);
            city_layout1.setFocusable(true);

            city_spinner.setClickable(true);
            city_spinner.setFocusable(true);
            city_spinner.setEnabled(true);

            dob_edt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dobPickerDialog();
                }
            });

        } else {
            name_edt.setClickable(false);
            name_edt.setFocusable(false);
            name_edt.setCursorVisible(false);

            gender_edt.setClickable(false);
            gender_edt.setFocusable(false);
            gender_edt.setCursorVisible(false);

            dob_edt.setClickable(false);
            dob_edt.setFocusable(false);
            dob_edt.setCursorVisible(false);
            dob_edt.setOnClickListener(null);

            email_edt.setClickable(false);
            email_edt.setFocusable(false);
            email_edt.setCursorVisible(false);

            country_edt.setClickable(false);
            country_edt.setFocusable(false);
            country_edt.setCursorVisible(false);

            state_layout1.setClickable(false);
            state_layout1.setFocusable(false);
            city_layout1.setClickable(false);
            city_layout1.setFocusable(false);
            city_spinner.setClickable(false);
            city_spinner.setFocusable(false);
            city_spinner.setEnabled(false);
        }

        // Temp-store editor that receives only the non-empty location values. A missing value
        // shows "NA" on screen and writes nothing, so the store keeps whatever it already had for
        // that key.
        SharedPreferences.Editor editor1 = SharedPrefrences.setPreferences__temp(cn);

        pref_location = SharedPrefrences.getPreferences_LocationInfo(cn);
        // getString with an empty default returns "" for an absent key, so a missing country shows
        // "NA".
        if (pref_location.getString(PPUConstants.COUNTRY, "") == null
                || pref_location.getString(PPUConstants.COUNTRY, "").equalsIgnoreCase("")) {
            country_edt.setText("NA");
        } else {
            country_edt.setText(pref_location.getString(PPUConstants.COUNTRY, ""));
            editor1.putString(PPUConstants.COUNTRY, pref_location.getString(PPUConstants.COUNTRY, ""));
        }


        if (pref_location.getString(PPUConstants.STATE, "") == null
                || pref_location.getString(PPUConstants.STATE, "").equalsIgnoreCase("")) {
            state_spinner.setText("NA");
        } else {
            state_spinner.setText(pref_location.getString(PPUConstants.STATE, ""));
            editor1.putString(PPUConstants.STATE, pref_location.getString(PPUConstants.STATE, ""));
        }

        if (pref_location.getString(PPUConstants.CITY, "") == null
                || pref_location.getString(PPUConstants.CITY, "").equalsIgnoreCase("")) {
            city_spinner.setText("NA");
        } else {
            city_spinner.setText(pref_location.getString(PPUConstants.CITY, ""));
            editor1.putString(PPUConstants.CITY, pref_location.getString(PPUConstants.CITY, ""));
            // Combines city and state with a space. For example, CityA and StateB give "CityA
            // StateB", and an empty state leaves a trailing space.
            editor1.putString(PPUConstants.FORMATTED_ADDRESS, pref_location.getString(PPUConstants.CITY, "") + " " + pref_location.getString(PPUConstants.STATE, ""));
        }

        // Tapping the city opens the place selection screen. In read-only mode the spinner is
        // disabled, so the tap is ignored.
        city_spinner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getCityDetailsFromGooglePlaceAPI();
            }
        });

        // Same apply-then-commit pair as the snapshot above, so the copied location values are
        // written before the listeners are set.
        editor1.apply();
        editor1.commit();

        // The locate button goes through the permission check before reading the device location.
        profile_auto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getPermission();
            }
        });
    }


    /**
     * Starts PlaceSelectionActivity under AUTOCOMPLETE_REQUEST_CODE. Its result comes back through
     * onActivityResult with that code.
     */
    private void getCityDetailsFromGooglePlaceAPI() {
        Intent intent = new Intent(getContext(), PlaceSelectionActivity.class);
        startActivityForResult(intent, AUTOCOMPLETE_REQUEST_CODE);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Opens a date picker at today's date and writes the chosen date into dob_edt only if it lies
     * strictly before today. Any exception while building or showing the dialog is logged and
     * nothing opens.
     */
    private void dobPickerDialog() {
        try {
            // c records the moment the dialog opened. It seeds the picker's starting date and
            // later serves as "today" in the comparison.
            final Calendar c = Calendar.getInstance();
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);


            DatePickerDialog datePickerDialog = new DatePickerDialog(cn,
                    new DatePickerDialog.OnDateSetListener() {

                        @Override
                        public void onDateSet(DatePicker view, int year,
                                              int monthOfYear, int dayOfMonth) {
                            // Both today and the picked date are parsed through the same d-M-yyyy
                            // pattern. That drops the time of day, so picking today compares as
                            // equal rather than earlier.
                            SimpleDateFormat sdf = new SimpleDateFormat("d-M-yyyy");

                            String strDate = sdf.format(c.getTime());
                            // DatePicker months are zero-based, so picking 7 August 2005 gives
                            // monthOfYear 7 and strDate1 "7-8-2005".
                            String strDate1 = dayOfMonth + "-" + (monthOfYear + 1) + "-" + year;

                            Date date1, date2;
                            try {
                                date1 = sdf.parse(strDate);
                                date2 = sdf.parse(strDate1);

                                // An accepted date is zero-padded to dd-MM-yyyy. Day 7 with
                                // monthOfYear 7 in 2005 becomes "07-08-2005".
                                if (date1.after(date2)) {
                                    try {

                                        String day = String.valueOf(dayOfMonth);
                                        if (dayOfMonth < 10) {
                                            day = "0" + day;
                                        }
                                        String month = String.valueOf(monthOfYear + 1);
                                        if (monthOfYear + 1 < 10) {
                                            month = "0" + month;
                                        }
                                        String year1 = String.valueOf(year);
                                        dob_edt.setText(day + "-" + month + "-" + year1);

                                    } catch (Exception throwable) {
                                        throwable.printStackTrace();
                                    }
                                } else if (date1.before(date2)) {
                                    Toast.makeText(cn, LanguageConstants.enter_valid_date_of_birth, Toast.LENGTH_LONG).show();
                                } else if (date1.equals(date2)) {
                                    Toast.makeText(cn, LanguageConstants.enter_valid_date_of_birth, Toast.LENGTH_LONG).show();
                                }
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }

                        }
                    }, year, month, day);

            // A cancelled picker only dismisses, so the date field keeps its value.
            datePickerDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    try {
                        dialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            datePickerDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On Android 6.0 and later, the location is fetched only when LocationRuntimePermission
     * reports every permission granted. Otherwise it requests them and this call returns without
     * fetching. Older versions fetch directly.
     */
    private void getPermission() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            runtimePermissionHelper = LocationRuntimePermission.getInstance(getActivity());
            if (runtimePermissionHelper.isAllPermissionAvailable()) {
                setAutoLocationData();
            } else {
                runtimePermissionHelper.setActivity(getActivity());
                runtimePermissionHelper.requestPermissionsIfDenied();
            }
        } else {
            setAutoLocationData();
        }
    }

    /**
     * Builds a dialog asking the user to turn on device location, with a separate style for
     * tablets. It cannot be dismissed by an outside touch. The turn-on button dismisses it and
     * opens the system location settings under request code 1000.
     */
    private void enableLocationAlertView() {
        Dialog dialog = null;
        if (Device_info.isTablet(cn)) {
            dialog = new Dialog(cn, R.style.Instruction_Dialog_tab);
        } else {
            dialog = new Dialog(cn, R.style.Instruction_Dialog);
        }
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        dialog.setContentView(LayoutInflater.from(cn).inflate(R.layout.dialog_ask_location_permission, null));
        dialog.setCanceledOnTouchOutside(false);

        final Dialog finalDialog = dialog;
        TextView btn_retry1 = (TextView) dialog.findViewById(R.id.turnonloc);
        TextView cancel = (TextView) dialog.findViewById(R.id.cancel);

        TextView dialog_permission_txt = (TextView) dialog.findViewById(R.id.dialog_permission_txt);
        TextView dialog_permission_txt2 = (TextView) dialog.findViewById(R.id.dialog_permission_txt2);

        dialog_permission_txt.setText(LanguageConstants.turn_on_device_gps_location);
        dialog_permission_txt2.setText(LanguageConstants.uses_google_service);

        btn_retry1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                utilCommon.dismissDialog(finalDialog);
                Intent gpsOptionsIntent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivityForResult(gpsOptionsIntent, 1000);
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                utilCommon.dismissDialog(finalDialog);
            }
        });
        utilCommon.showDialog(dialog);
    }

    /**
     * Sets the city and country shown on screen. It writes nothing to preferences.
     */
    public void updatecity(String city, String country) {
        city_spinner.setText(city);
        country_edt.setText(country);
    }

    /**
     * Starts location updates through LocationPermission and, on each fix delivered to the
     * callback, reverse-geocodes it into state, city and country. It fills those views and stores
     * the fields in the temp preferences.
     */
    private void setAutoLocationData() {
        LocationPermission locationPermission = new LocationPermission(getActivity());
        locationPermission.init();
        locationPermission.getLocationUpdates();
        locationPermission.setDataFecthced(new LocationPermission.DataFecthced() {
            @Override
            public void data(Location location) {


                // A null location ends the callback without touching the views or preferences.
                if (location != null) {
                    Log.v("loc...", location.getLatitude() + "," + location.getLongitude());
                } else {
                    return;
                }

                Geocoder geocoder;
                List<Address> addresses;
                geocoder = new Geocoder(getActivity(), Locale.getDefault());

                try {
                    // Requests at most one address. getFromLocation does I/O and may throw
                    // IOException, which is logged and leaves the views unchanged. An empty result
                    // also changes nothing.
                    addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1); // Here 1 represent max location result to returned

                    if (addresses != null && addresses.size() > 0) {
                        // The local names stand as written. city holds getCountryName and goes to
                        // the country field and COUNTRY. countryName holds getCountryCode for
                        // COUNTRY_SHORT_NAME. cityName holds getLocality.
                        String address = addresses.get(0).getSubLocality();
                        String city = addresses.get(0).getCountryName();
                        String state = addresses.get(0).getAdminArea();
                        String countryName = addresses.get(0).getCountryCode();
                        String cityName = addresses.get(0).getLocality();

                        // The coordinates stored come from the returned address, not from the raw
                        // location fix.
                        double latitude = addresses.get(0).getLatitude();
                        double longitude = addresses.get(0).getLongitude();
                        state_spinner.setText(state);
                        city_spinner.setText(cityName);
                        country_edt.setText(city);

                        // Writes to the same temp store as editor1 in initializeUI. Here
                        // FORMATTED_ADDRESS is the locality alone, not the "city state" form.
                        SharedPreferences.Editor editor = SharedPrefrences.setPreferences__temp(cn);
                        editor.putString(PPUConstants.latitude, String.valueOf(latitude));
                        editor.putString(PPUConstants.longitude, String.valueOf(longitude));
                        editor.putString(PPUConstants.COUNTRY, city);
                        editor.putString(PPUConstants.STATE, state);
                        editor.putString(PPUConstants.CITY, cityName);
                        editor.putString(PPUConstants.Area, address);
                        editor.putString(PPUConstants.COUNTRY_SHORT_NAME, countryName);
                        editor.putString(PPUConstants.FORMATTED_ADDRESS, cityName);
                        editor.apply();
                        editor.commit();

                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }


            }
        });
    }

    /**
     * Shows a bottom-anchored location consent sheet. Back and outside taps cannot close it, so
     * only its buttons do. Accept starts setAutoLocationData and cancel just dismisses. Exceptions
     * while building it are logged.
     */
    public void showLocationRequest() {
        try {
            mdialogLocation = new Dialog(getActivity(), R.style.DialogSlideAnim);
            mdialogLocation.requestWindowFeature(Window.FEATURE_NO_TITLE);
            if (mdialogLocation.getWindow() != null) {
                mdialogLocation.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            }
            mdialogLocation.setCanceledOnTouchOutside(false);
            mdialogLocation.setCancelable(false);
            View view = getLayoutInflater().inflate(R.layout.location_permission_request, null);
            mdialogLocation.setContentView(view);
            // Tablets and phones get the same full-width, content-height layout.
            if (Device_info.isTablet(getActivity())) {
                mdialogLocation.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            } else {
                mdialogLocation.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            }

            TextView btn_accept = (TextView) view.findViewById(R.id.btn_accept);
            TextView btn_cancel = (TextView) view.findViewById(R.id.btn_cancel);
            TextView msg1 = (TextView) view.findViewById(R.id.txtMsg1);
            msg1.setText("We are capturing your location during Profile in order to serve content as per your child’s Board and curriculum.");
            btn_accept.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setAutoLocationData();
                    mdialogLocation.dismiss();
                }
            });
            btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mdialogLocation.dismiss();

                }
            });

            // The window is moved to the bottom, and the dim flag is cleared so the page behind
            // stays undimmed.
            Window window = mdialogLocation.getWindow();
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.gravity = Gravity.BOTTOM;
            wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            window.setAttributes(wlp);
            if (mdialogLocation != null)
                mdialogLocation.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}

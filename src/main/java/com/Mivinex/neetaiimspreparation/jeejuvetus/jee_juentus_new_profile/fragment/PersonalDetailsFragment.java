/*
 * Shows the user's personal profile form (name, gender, date of birth, class, target year and
 * location), fills it from shared preferences, and locks or unlocks its fields according to the
 * Singleton edit flag. onCreateView must run initializeUI first, because
 * updateProfileDetailsFragment and initialPageSetup use the views and the name, gender and DOB
 * fields it sets. Saving goes two ways: tapping Save calls the host activity's updateProfileData,
 * and fetchEditData checks the name and writes name, gender, DOB and a missing-field count to
 * preferences. Location comes from saved location preferences, from PlaceSelectionActivity, or
 * from a device fix turned into an address by Geocoder and written to the temp location
 * preferences. Class and year picks arrive through adapter callbacks and go into static
 * PPUConstants fields and preferences.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus.jee_juentus_new_profile.fragment;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.Target_Year;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.MySharedPreference;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.jeejuvetus.jee_juentus_new_profile.activity.ProfileNewJuentusActivity;
import com.Mivinex.neetaiimspreparation.jeejuvetus.jee_juentus_new_profile.adapter.TargetYearAdapter;
import com.Mivinex.neetaiimspreparation.jeejuvetus.jee_juentus_new_profile.adapter.class_adapter;
import com.Mivinex.neetaiimspreparation.loginprocess.LocationRuntimePermission;
import com.Mivinex.neetaiimspreparation.loginprocess.PlaceSelectionActivity;
import com.Mivinex.neetaiimspreparation.utility.Device_info;
import com.Mivinex.neetaiimspreparation.utility.LocationPermission;
import com.Mivinex.neetaiimspreparation.utility.PreventScreenCapture;
import com.Mivinex.neetaiimspreparation.utility.Singleton;
import com.Mivinex.neetaiimspreparation.utility.UtilCommon;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Receives class taps from class_adapter and year taps from TargetYearAdapter through the two
 * listener interfaces, so both adapters are built with this fragment as their callback.
 */
public class PersonalDetailsFragment extends Fragment implements class_adapter.ClassListner, TargetYearAdapter.YearListner {
    private Context cn;
    public EditText email_edt;

    public EditText name_edt;
    public EditText country_edt;
    public EditText dob_edt;
    public TextView state_spinner;
    public TextView city_spinner;
    public TextView txt, txt_father_name;
    public TextView name_edt_label;
    public TextView dob_edt_label;
    public TextView city_spinner_label;
    public TextView tv_save;
    private UtilCommon utilCommon;
    private RecyclerView class_list, target_year_list;
    private TextInputLayout email_edt_label, gender_edt_label, country_edt_label;
    /**
     * Local part of 1 to 256 letters, digits or + . _ % -, then @, a domain label that starts with
     * a letter or digit and has up to 64 more characters, and one or more dot labels of the same
     * shape; checkEmail tests the whole string against it.
     */
    private final Pattern EMAIL_ADDRESS_PATTERN = Pattern.compile("[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}\\@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+");
    private SharedPreferences.Editor editor;
    private SharedPreferences pref_location;
    private String name_f = "";
    private String gender_f = "";
    private String email_f = "";

    private String[] arr_gender = {"Male", "Female"};
    private TextView female, male;
    /**
     * Set by handleGender and initialPageSetup and read by fetchEditData; it starts false, so a
     * profile with no stored gender and no tap is saved as "Female".
     */
    private boolean genderMale = false;
    private LinearLayout state_layout1, city_layout1;
    /**
     * Year list shown by the year adapters, with duplicate and empty years removed;
     * targetYrListtemp below holds the raw parsed list it is built from.
     */
    private List<Target_Year> targetYrList;
    List<Target_Year> targetYrListtemp;
    private TargetYearAdapter targetYearAdapter;
    private MySharedPreference sharedPreference;
    private Gson gson;

    private View rootView;
    private SharedPreferences sharedPreferences;
    private String target_year;
    private EditText et_target_year;
    /**
     * Read once in onCreateView; initializeUI reads the same preference key again itself rather
     * than using this value.
     */
    private int isUserEMSCC;
    private ImageView profile_auto;
    private LocationRuntimePermission runtimePermissionHelper;
    /**
     * Kept as a field so the accept and cancel listeners built inside showLocationRequest can
     * dismiss the same dialog instance.
     */
    Dialog mdialogLocation = null;
    /**
     * Request code used when PlaceSelectionActivity is launched from the city field; 1000 is used
     * separately for the system location settings screen.
     */
    private static final int AUTOCOMPLETE_REQUEST_CODE = 200;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = this.getArguments();
    }

    /**
     * Any exception during setup is printed and swallowed, so the method still returns rootView,
     * which is null if inflation itself failed, or a partly wired view otherwise.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            rootView = inflater.inflate(R.layout.fragment_personal_details, container, false);
            sharedPreferences = SharedPrefrences.getPreferences(getActivity());
            isUserEMSCC = sharedPreferences
                    .getInt(PPUConstants.SP_IS_EMSCC_USER, 0);
            new PreventScreenCapture(getActivity());
            // Order matters: updateProfileDetailsFragment may build a year adapter before
            // getPreviousYrData has run, and initialPageSetup then loads the saved years and sets
            // a fresh adapter built from them.
            initializeUI();
            updateProfileDetailsFragment();
            initialPageSetup();

            male.setOnClickListener(v -> handleGender(true));
            female.setOnClickListener(v -> handleGender(false));
            // Capitalises only the very first character: typing "a" into an empty field becomes
            // "A" with the cursor after it, while later letters such as the "b" in "Ab" are left
            // as typed.
            name_edt.addTextChangedListener(new TextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    String originalText = s.toString();
                    if (!originalText.equals(originalText.toUpperCase())) {
                        if (originalText.length() == 1) {
                            originalText = originalText.toUpperCase();
                            // setText fires afterTextChanged again, but the text is then already
                            // uppercase, so the outer check stops a second rewrite.
                            name_edt.setText(originalText);
                            name_edt.setSelection(1);
                        }
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rootView;
    }

    /**
     * Highlights the tapped button with the gradient background and white text, greys the other
     * one, and records the choice in genderMale for fetchEditData.
     */
    private void handleGender(boolean isMale) {
        if (isMale) {
            male.setBackgroundResource(R.drawable.gradient_rectangle_radius_small_juvetus);
            male.setTextColor(Color.parseColor("#ffffff"));
            female.setBackgroundResource(R.drawable.rectangle_eyse_button_gray_border);
            female.setTextColor(Color.parseColor("#333333"));
            genderMale = true;
        } else {
            female.setBackgroundResource(R.drawable.gradient_rectangle_radius_small_juvetus);
            female.setTextColor(Color.parseColor("#ffffff"));
            male.setBackgroundResource(R.drawable.rectangle_eyse_button_gray_border);
            male.setTextColor(Color.parseColor("#333333"));
            genderMale = false;
        }
    }

    /**
     * Wires both horizontal lists; the class adapter needs no data here, while the year adapter
     * needs targetYrList, so getPreviousYrData must fill it before the adapter is built.
     */
    private void initialPageSetup() {
        class_list.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
        class_list.setLayoutManager(layoutManager);
        class_adapter madaptercs = new class_adapter(getActivity(), this);
        class_list.setAdapter(madaptercs);

        getPreviousYrData();
        target_year_list.setHasFixedSize(true);
        LinearLayoutManager yearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
        target_year_list.setLayoutManager(yearLayoutManager);
        targetYearAdapter = new TargetYearAdapter(getActivity(), targetYrList, this,true);
        target_year_list.setAdapter(targetYearAdapter);
        // gender was loaded from preferences in initializeUI; any value other than Male or Female,
        // such as an empty string, leaves both buttons in their layout state and genderMale false.
        if (gender.equalsIgnoreCase("Male")) {

            male.setBackgroundResource(R.drawable.gradient_rectangle_radius_small_juvetus);
            male.setTextColor(Color.parseColor("#ffffff"));
            female.setBackgroundResource(R.drawable.rectangle_eyse_button_gray_border);
            female.setTextColor(Color.parseColor("#333333"));
            genderMale = true;

        } else if (gender.equalsIgnoreCase("Female")) {

            female.setBackgroundResource(R.drawable.gradient_rectangle_radius_small_juvetus);
            female.setTextColor(Color.parseColor("#ffffff"));
            male.setBackgroundResource(R.drawable.rectangle_eyse_button_gray_border);
            male.setTextColor(Color.parseColor("#333333"));
            genderMale = false;

        }
    }

    /**
     * Finds every view, fills the form from preferences, snapshots it into the temp preferences,
     * applies the edit or read-only state, and attaches the city, auto-location and custom-year
     * listeners.
     */
    private void initializeUI() {
        cn = getActivity();
        utilCommon = new UtilCommon((Activity) cn);
        txt_father_name = rootView.findViewById(R.id.txt_father_name);
        tv_save = rootView.findViewById(R.id.tv_save);
        // The cast assumes the host is ProfileNewJuentusActivity; any other host makes this tap
        // throw ClassCastException.
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((ProfileNewJuentusActivity)getActivity()).updateProfileData();
            }
        });
        // The parent's name line is shown only when all three hold: the EMSCC flag is 1, the user
        // type is Parent in any case, and a parent name is stored.
        if(sharedPreferences.getInt(PPUConstants.SP_IS_EMSCC_USER, 0) == 1) {
            if ("Parent".equalsIgnoreCase(sharedPreferences.getString(PPUConstants.USER_TYPE, ""))) {
                if (!sharedPreferences.getString(PPUConstants.PARENT_NAME, "").isEmpty()) {
                    txt_father_name.setVisibility(View.VISIBLE);
                    txt_father_name.setText(sharedPreferences.getString(PPUConstants.PARENT_NAME, "") + " (Parent)");
                }
            }
        }
        name_edt = rootView.findViewById(R.id.name_edt);
        class_list = rootView.findViewById(R.id.class_list);
        target_year_list = rootView.findViewById(R.id.target_year_list);
        male = rootView.findViewById(R.id.male);
        female = rootView.findViewById(R.id.female);
        name_edt_label = rootView.findViewById(R.id.name);
        city_spinner_label = rootView.findViewById(R.id.city_spinner_label);
        dob_edt_label = rootView.findViewById(R.id.dob_edt_label);
        country_edt_label = rootView.findViewById(R.id.country_edt_label);
        txt = rootView.findViewById(R.id.txt);

        et_target_year = rootView.findViewById(R.id.ed_CustomYear);
        new ArrayAdapter<String>(getActivity(), android.R.layout.select_dialog_item, arr_gender);

        dob_edt = rootView.findViewById(R.id.dob_edt);
        country_edt = rootView.findViewById(R.id.country_edt);


        // These four fields are read again by initialPageSetup (gender) and by the DOB check
        // below; missing keys default to empty strings.
        name = sharedPreferences.getString(PPUConstants.USERNAME, "");
        gender = sharedPreferences.getString(PPUConstants.USER_GENDER, "");
        dob = sharedPreferences.getString(PPUConstants.DOB, "");
        email = sharedPreferences.getString(PPUConstants.USER_EMAIL, "");


        state_layout1 = (LinearLayout) rootView.findViewById(R.id.state_layout1);
        city_layout1 = (LinearLayout) rootView.findViewById(R.id.city_layout1);
        state_spinner = (TextView) rootView.findViewById(R.id.state_spinner);
        city_spinner = (TextView) rootView.findViewById(R.id.city_spinner);
        profile_auto = rootView.findViewById(R.id.profile_auto);

        name_edt.setText(name);
        name_edt_label.setText(LanguageConstants.name);
        dob_edt_label.setText("Date of Birth");
        country_edt_label.setHint(LanguageConstants.country);
        city_spinner_label.setText(LanguageConstants.city);
        txt.setText(LanguageConstants.state);

        // When the stored DOB equals this literal the field stays empty, so calPercent counts the
        // date as missing.
        if (!dob.equalsIgnoreCase("30-11--0001"))
            dob_edt.setText(dob);
        email.equalsIgnoreCase("null");

        // Snapshot of the form as loaded: gender and email are written as empty strings, while
        // name and DOB come from the fields just filled.
        temp_preferences = getActivity().getSharedPreferences(PPUConstants.TEMP_PREFERENCES, Context.MODE_PRIVATE);
        editor = temp_preferences.edit();

        // calPercent reads name_edt and dob_edt, so it must run after they are filled above.
        int percent = calPercent();

        editor.putString(PPUConstants.USERNAME, name_edt.getText().toString());
        editor.putString(PPUConstants.USER_GENDER, "");
        editor.putString(PPUConstants.DOB, dob_edt.getText().toString());
        editor.putString(PPUConstants.USER_EMAIL, "");
        editor.putInt(PPUConstants.PROFILE_PERCENT, percent);

        // apply queues the write in the background and commit then writes the same edits
        // synchronously; the boolean commit returns is not checked.
        editor.apply();
        editor.commit();
        // Same lock and unlock pattern as updateProfileDetailsFragment; in edit mode the DOB field
        // is clickable but not focusable, so a tap opens the date picker instead of the keyboard.
        if (Singleton.getInstance().edit_profile_btn_click) {

            name_edt.setClickable(true);
            name_edt.setFocusableInTouchMode(true);
            name_edt.setCursorVisible(true);

            dob_edt.setClickable(true);
            dob_edt.setFocusableInTouchMode(false);
            dob_edt.setFocusable(false);
            dob_edt.setCursorVisible(true);
            country_edt.setClickable(false);
            country_edt.setFocusableInTouchMode(false);
            country_edt.setCursorVisible(false);

            state_layout1.setClickable(true);
            state_layout1.setFocusable(true);

            city_layout1.setClickable(true);
            city_layout1.setFocusable(true);

            city_spinner.setClickable(true);
            city_spinner.setFocusable(true);
            city_spinner.setEnabled(true);

            dob_edt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dobPickerDialog();
                }
            });

        } else {

            // Read-only mode also removes the DOB click listener, so a fragment reused after
            // editing cannot still open the picker.
            name_edt.setClickable(false);
            name_edt.setFocusable(false);
            name_edt.setCursorVisible(false);

            dob_edt.setClickable(false);
            dob_edt.setFocusable(false);
            dob_edt.setCursorVisible(false);
            dob_edt.setOnClickListener(null);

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

        // Each location part is copied into the temp location preferences only when it is present;
        // a missing or empty part shows "NA" on screen and its temp key is left untouched.
        SharedPreferences.Editor locationEditor = SharedPrefrences.setPreferences__temp(cn);
        pref_location = SharedPrefrences.getPreferences_LocationInfo(cn);
        if (pref_location.getString(PPUConstants.COUNTRY, "") == null || pref_location.getString(PPUConstants.COUNTRY, "").equalsIgnoreCase("")) {
            country_edt.setText("NA");
        } else {
            country_edt.setText(pref_location.getString(PPUConstants.COUNTRY, ""));
            locationEditor.putString(PPUConstants.COUNTRY, pref_location.getString(PPUConstants.COUNTRY, ""));

        }
        if (pref_location.getString(PPUConstants.STATE, "") == null || pref_location.getString(PPUConstants.STATE, "").equalsIgnoreCase("")) {
            state_spinner.setText("NA");
        } else {

            state_spinner.setText(pref_location.getString(PPUConstants.STATE, ""));
            locationEditor.putString(PPUConstants.STATE, pref_location.getString(PPUConstants.STATE, ""));

        }
        if (pref_location.getString(PPUConstants.CITY, "") == null || pref_location.getString(PPUConstants.CITY, "").equalsIgnoreCase("")) {
            city_spinner.setText("NA");
        } else {
            city_spinner.setText(pref_location.getString(PPUConstants.CITY, ""));
            locationEditor.putString(PPUConstants.CITY, pref_location.getString(PPUConstants.CITY, ""));
            // Built only when a city exists, as city then state with one space, for example city
            // "X" and state "Y" give "X Y"; an empty state leaves a trailing space.
            locationEditor.putString(PPUConstants.FORMATTED_ADDRESS, pref_location.getString(PPUConstants.CITY, "") + " " + pref_location.getString(PPUConstants.STATE, ""));
        }
        // The picked place comes back with request code 200 through onActivityResult.
        city_spinner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getCityDetailsFromGooglePlaceAPI();
            }
        });
        locationEditor.apply();
        locationEditor.commit();

        // The location icon starts the permission check; a device fix is read only once permission
        // is already granted or the platform predates runtime permissions.
        profile_auto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPermission();
            }
        });

        et_target_year.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each keystroke posts its own check one second later, and each check reads the
                // field's text at the time it runs, not the text at the keystroke.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new Runnable() {
                    public void run() {
                        if (!et_target_year.getText().toString().equalsIgnoreCase("")) {
                            // parseInt throws on an empty string, so the empty check above must
                            // come first.
                            int year = Integer.parseInt(et_target_year.getText().toString());
                            int yearCount = 0;
                            try {
                                // Counts decimal digits: 2027 gives log10 of about 3.31, truncated
                                // to 3, plus 1 is 4. A value of 0 gives negative infinity, which
                                // casts to Integer.MIN_VALUE, so it never reaches 4.
                                yearCount = (int) Math.log10(year) + 1;
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                            // only a four-digit year may extend the list, up to three years past its last entry
                            if (yearCount == 4 && !targetYrList.isEmpty()) {
                                // With a last list entry of 2025, only 2026, 2027 and 2028 are
                                // accepted; 2025 or 2029 clears the field and shows the toast. A
                                // three-digit value such as 202 skips both branches and stays in
                                // the field.
                                if (year > Integer.parseInt(targetYrList.get(targetYrList.size() - 1).getTargetYear()) && year <= (Integer.parseInt(targetYrList.get(targetYrList.size() - 1).getTargetYear()) + 3)) {
                                    PPUConstants.SELECTED_YEAR_FOR_EDIT_PROFILE = "edit";
                                    // The typed year is handed on through these static fields, not
                                    // added to targetYrList, and setData then rebuilds the list
                                    // view.
                                    PPUConstants.selectedYear = et_target_year.getText().toString();
                                    setData();
                                } else {
                                    et_target_year.setText("");
                                    Toast.makeText(getActivity(), "Input year is not valid", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }
                }, 1000);
            }
        });
    }

    /**
     * Rebuilds the year list with the adapter's last argument false, whereas initialPageSetup and
     * setTargetYear pass true.
     */
    private void setData() {
        targetYearAdapter = new TargetYearAdapter(getActivity(), targetYrList, this,false);
        target_year_list.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        target_year_list.setItemAnimator(new DefaultItemAnimator());
        target_year_list.setAdapter(targetYearAdapter);

    }

    /**
     * Filled in initializeUI: temp_preferences backs the editor snapshot, and name, email, gender
     * and DOB hold the stored profile values.
     */
    private SharedPreferences temp_preferences;
    private String name, email, gender, dob;

    private void getCityDetailsFromGooglePlaceAPI() {
        Intent intent = new Intent(getContext(), PlaceSelectionActivity.class);
        startActivityForResult(intent, AUTOCOMPLETE_REQUEST_CODE);
    }

    /**
     * Public so the host can call it again when the edit flag changes; in edit mode the body runs
     * only after initializeUI has found the views, checked through name_edt.
     */
    public void updateProfileDetailsFragment() {
        if (Singleton.getInstance().edit_profile_btn_click) {
            if (name_edt != null) {
                name_edt.setClickable(true);
                name_edt.setFocusableInTouchMode(true);
                name_edt.setCursorVisible(true);

                dob_edt.setClickable(true);
                dob_edt.setFocusableInTouchMode(false);
                dob_edt.setFocusable(false);
                dob_edt.setCursorVisible(true);
                male.setEnabled(true);
                female.setEnabled(true);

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
                profile_auto.setVisibility(View.VISIBLE);


                dob_edt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dobPickerDialog();
                    }
                });

            }
        } else {
            // This branch has no null check, so a call before initializeUI has run would fail on
            // name_edt.
            name_edt.setClickable(false);
            name_edt.setFocusable(false);
            name_edt.setCursorVisible(false);
            male.setEnabled(false);
            female.setEnabled(false);

            dob_edt.setClickable(false);
            dob_edt.setFocusable(false);
            dob_edt.setCursorVisible(false);
            dob_edt.setOnClickListener(null);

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

        // Only edit mode rebuilds the year list, with the same adapter flag as initialPageSetup.
        if (Singleton.getInstance().edit_profile_btn_click) {
            setTargetYear();
        }
    }

    private void setTargetYear() {
        target_year_list.setHasFixedSize(true);
        LinearLayoutManager yearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
        target_year_list.setLayoutManager(yearLayoutManager);
        TargetYearAdapter targetadapt = new TargetYearAdapter(getActivity(), targetYrList, this,true);
        target_year_list.setAdapter(targetadapt);
    }

    /**
     * Validates the form and writes it to the main preferences; it returns false only when the
     * name field exists and is empty, leaving the message under "EMPTY_FIELD" and the Singleton
     * flag set for the caller to show.
     */
    public boolean fetchEditData() {
        editor = SharedPrefrences.setPreferences(getActivity());

        // If the view is not created yet, name_f keeps its previous value, which starts as an
        // empty string, and the check is skipped.
        if (name_edt != null) {
            if (name_edt.getText().toString().length() > 0) {
                name_f = name_edt.getText().toString();
            } else {
                Singleton.getInstance().is_edittext_empty = true;
                editor.putString("EMPTY_FIELD", "Please enter your name.");
                editor.commit();
                return false;
            }
        }

        // The custom year is copied only when typed; otherwise target_year keeps whatever it held
        // before.
        if (et_target_year.getText().toString().length() > 0) {
            target_year = et_target_year.getText().toString();
        }

        if (genderMale) {
            gender_f = "Male";
        } else {
            gender_f = "Female";
        }

        // Stored under PERCENT_NO_ACCOUNT, while initializeUI stores the same count under
        // PROFILE_PERCENT in the temp preferences.
        int percent = calPercent();

        editor.putString(PPUConstants.USERNAME, name_f);
        editor.putString(PPUConstants.USER_GENDER, gender_f);
        // DOB is saved as shown in the field, which after a pick is "dd Mon yyyy", for example "05
        // Mar 2008".
        editor.putString(PPUConstants.DOB, dob_edt.getText().toString());
        editor.putInt(PPUConstants.PERCENT_NO_ACCOUNT, percent);

        editor.commit();

        return true;
    }

    private boolean checkEmail(String email) {
        return EMAIL_ADDRESS_PATTERN.matcher(email).matches();
    }

    /**
     * Counts empty fields rather than filled ones, giving 0 to 2: a filled name with an empty DOB
     * returns 1, and both empty return 2.
     */
    public int calPercent() {
        int percent = 0;
        if (name_edt.getText().toString().equalsIgnoreCase("")) {
            percent += 1;
        }
        if (dob_edt.getText().toString().equalsIgnoreCase("") || dob_edt.getText().toString().equalsIgnoreCase("30-11--000")) {
            percent += 1;
        }

        return percent;

    }

    /**
     * Opens a date picker that starts on today and accepts only dates at least 5110 days before
     * today, writing the result as "dd Mon yyyy".
     */
    private void dobPickerDialog() {

        try {
            // c is captured by the listener below, and c.getTime() there is the moment this method
            // ran, so today means the day the dialog opened.
            Calendar c = Calendar.getInstance();

            int mYear = c.get(Calendar.YEAR);

            int mMonth = c.get(Calendar.MONTH);

            int mDay = c.get(Calendar.DAY_OF_MONTH);


            DatePickerDialog datePickerDialog = new DatePickerDialog(cn, new DatePickerDialog.OnDateSetListener() {

                @Override
                public void onDateSet(DatePicker view, int year,
                                      int month, int dayOfMonth) {
                    // Both strings use the same pattern so parse and Daybetween compare like with
                    // like; month is zero-based from the picker, hence the +1 in pickedDateText.
                    SimpleDateFormat sdf = new SimpleDateFormat("d-M-yyyy");

                    String todayText = sdf.format(c.getTime());
                    String pickedDateText = dayOfMonth + "-" + (month + 1) + "-" + year;
                    try {
                        Date startDate = sdf.parse(todayText);
                        Date endDate = sdf.parse(pickedDateText);
                        // The accept branch treats a negative count as a picked date before today.
                        // A date exactly 5110 days back gives -5110 and is accepted; one 5109 days
                        // back reaches the else branch, where today is after the pick, so the
                        // 14-year message shows.
                        long dayCount = UtilCommon.Daybetween(todayText, pickedDateText, "d-M-yyyy");
                        Log.d("day_diff", String.valueOf(dayCount));
                        // the chosen date must lie at least 5110 days (about 14 years) in the past
                        if (dayCount <= -5110) {
                            try {
                                String mnth = "", dt = "";
                                // Only the day is zero-padded, so 5 becomes "05" while the month
                                // becomes a name such as "Mar"; month 7 is spelled "July", not a
                                // three-letter form.
                                if (dayOfMonth < 10) {
                                    dt = "0" + dayOfMonth;
                                } else {
                                    dt = String.valueOf(dayOfMonth);
                                }
                                mnth = String.valueOf((month + 1));
                                if (mnth.equalsIgnoreCase("1")) {
                                    mnth = "Jan";
                                } else if (mnth.equalsIgnoreCase("2")) {
                                    mnth = "Feb";
                                } else if (mnth.equalsIgnoreCase("3")) {
                                    mnth = "Mar";
                                } else if (mnth.equalsIgnoreCase("4")) {
                                    mnth = "Apr";
                                } else if (mnth.equalsIgnoreCase("5")) {
                                    mnth = "May";
                                } else if (mnth.equalsIgnoreCase("6")) {
                                    mnth = "Jun";
                                } else if (mnth.equalsIgnoreCase("7")) {
                                    mnth = "July";
                                } else if (mnth.equalsIgnoreCase("8")) {
                                    mnth = "Aug";
                                } else if (mnth.equalsIgnoreCase("9")) {
                                    mnth = "Sep";
                                } else if (mnth.equalsIgnoreCase("10")) {
                                    mnth = "Oct";
                                } else if (mnth.equalsIgnoreCase("11")) {
                                    mnth = "Nov";
                                } else if (mnth.equalsIgnoreCase("12")) {
                                    mnth = "Dec";
                                }

                                String yearText = String.valueOf(year);

                                dob_edt.setText(dt + " " + mnth + " " + yearText);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            // A future date and today's date both get the generic invalid-date
                            // message; only past dates that are too recent get the age message.
                            if (startDate.before(endDate)) {
                                Toast.makeText(cn, "Please enter valid date of birth.", Toast.LENGTH_LONG).show();
                            } else if (startDate.equals(endDate)) {
                                Toast.makeText(cn, "Please enter valid date of birth.", Toast.LENGTH_LONG).show();
                            } else {

                                Toast.makeText(cn, "Your date of birth can not be less than 14 yrs. please enter a valid date.", Toast.LENGTH_LONG).show();

                            }
                        }

                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                }
            }, mYear, mMonth, mDay);
            // Cancelling, for example with the back key, just dismisses the dialog and leaves the
            // DOB field as it was.
            datePickerDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    try {
                        dialog.dismiss();
                    } catch (Exception exceptions) {
                        exceptions.printStackTrace();
                    }
                }
            });
            datePickerDialog.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Hands each result, including place-picker code 200 and settings code 1000, to the
     * superclass; this method reads neither the code nor the data.
     */
    @Override
    public void onActivityResult(int requestCode, final int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);


    }

    /**
     * Loads the saved year list as JSON through MySharedPreference and keeps the first entry for
     * each year string, dropping entries whose year is empty.
     */
    private void getPreviousYrData() {
        try {
            targetYrList = new ArrayList<>();

            sharedPreference = new MySharedPreference(getActivity());
            gson = new Gson();
            // Gson returns null for a null JSON string, which the null check below turns into an
            // empty list.
            String json = sharedPreference.getHighScoreList();

            Type type = new TypeToken<List<Target_Year>>() {
            }.getType();
            targetYrListtemp = gson.fromJson(json, type);

            if (targetYrListtemp == null) {
                targetYrListtemp = new ArrayList<>();
            }
            // Quadratic scan: for each parsed entry it searches the kept list, so [2025, 2026,
            // 2025, ""] keeps 2025 and 2026 in that order.
            for (Target_Year targetYear : targetYrListtemp) {
                boolean sNoAlreadyExists = false;
                for (Target_Year targetYr : targetYrList) {
                    if (targetYr.getTargetYear().equals(targetYear.getTargetYear())) {
                        sNoAlreadyExists = true;
                        break;
                    } else if (targetYr.equals(targetYear)) {
                        sNoAlreadyExists = true;
                        break;
                    }
                }
                if (!sNoAlreadyExists) {
                    if (!targetYear.getTargetYear().equalsIgnoreCase("")) {
                        targetYrList.add(targetYear);
                    }
                }
            }

        } catch (JsonSyntaxException e) {
            // targetYrList was created before parsing, so malformed JSON leaves it empty, not
            // null.
            e.printStackTrace();
        }
    }

    /**
     * Runtime permissions exist only from API 23 (M); on older versions the install-time grant is
     * assumed and the location is read directly.
     */
    private void getPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            runtimePermissionHelper = LocationRuntimePermission.getInstance(getActivity());
            if (runtimePermissionHelper.isAllPermissionAvailable()) {
                setAutoLocationData();
            } else {
                // The helper is given the current activity before asking; this method does not
                // itself read the location after the request.
                runtimePermissionHelper.setActivity(getActivity());
                runtimePermissionHelper.requestPermissionsIfDenied();
            }
        } else {
            setAutoLocationData();
        }
    }

    /**
     * Builds a dialog asking the user to turn on device location, using a tablet or phone style
     * from Device_info.isTablet.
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
        View view = LayoutInflater.from(cn).inflate(R.layout.dialog_ask_location_permission, null);
        dialog.setContentView(view);

        // Taps outside do not close it; only the two buttons dismiss it through utilCommon.
        dialog.setCanceledOnTouchOutside(false);
        TextView btn_done = (TextView) dialog.findViewById(R.id.turnonloc);
        TextView btn_cancel = (TextView) dialog.findViewById(R.id.cancel);
        TextView tv_titleTxt = (TextView) dialog.findViewById(R.id.dialog_permission_txt);
        TextView tv_desTxt = (TextView) dialog.findViewById(R.id.dialog_permission_txt2);
        tv_titleTxt.setText(LanguageConstants.turn_on_device_gps_location);
        tv_desTxt.setText(LanguageConstants.uses_google_service);

        final Dialog gpsDialog = dialog;
        // The settings screen is started with request code 1000, so its return comes back through
        // onActivityResult.
        btn_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                utilCommon.dismissDialog(gpsDialog);
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivityForResult(intent, 1000);
            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                utilCommon.dismissDialog(gpsDialog);
            }
        });

        utilCommon.showDialog(dialog);
    }

    /**
     * Public setter for the host: updates only the three labels and writes nothing to preferences.
     */
    public void updatecity(String city, String country, String state) {
        city_spinner.setText(city);
        country_edt.setText(country);
        state_spinner.setText(state);
    }

    /**
     * Stored in static PPUConstants fields, so the pick stays visible app-wide until the next tap
     * overwrites it.
     */
    @Override
    public void classSelectListner(String id, String c) {
        PPUConstants.TEMP_CLASS_ID = id;
        PPUConstants.TEMP_CLASS_NAME = c;
    }

    @Override
    public void yearSelectListner(String year_id, String year) {
        // Clears the "edit" marker that an accepted typed year sets, so a tapped year replaces a
        // typed one; the tapped year goes to the main preferences under "target_year".
        PPUConstants.SELECTED_YEAR_FOR_EDIT_PROFILE = "";
        SharedPreferences.Editor editor = SharedPrefrences.setPreferences(getActivity());
        editor.putString("target_year", year);
        editor.commit();
    }

    /**
     * Makes the Save button visible and the custom year field editable, without changing the edit
     * flag or other fields.
     */
    public void MyMethod() {
        tv_save.setVisibility(View.VISIBLE);

        et_target_year.setEnabled(true);
    }

    /**
     * Starts location updates and registers a callback that turns the first address Geocoder finds
     * for each fix into country, state and city labels plus temp location preferences.
     */
    private void setAutoLocationData() {
        LocationPermission locationPermission = new LocationPermission(getActivity());
        locationPermission.init();
        locationPermission.getLocationUpdates();
        locationPermission.setDataFecthced(new LocationPermission.DataFecthced() {
            @Override
            public void data(Location location) {
                if (location != null) {
                    Log.v("loc...", location.getLatitude() + "," + location.getLongitude());
                }
                // A null fix is logged nowhere and ignored, leaving the current labels and
                // preferences unchanged.
                if (location == null) {
                    return;
                }
                Geocoder geocoder = new Geocoder(getActivity(), Locale.getDefault());

                try {
                    // At most one address is asked for; an empty or null result changes nothing,
                    // and an IOException from the geocoder is printed and also changes nothing.
                    List<Address> addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                    if (addresses != null && addresses.size() > 0) {
                        String area = addresses.get(0).getSubLocality();
                        String country = addresses.get(0).getCountryName();
                        String state = addresses.get(0).getAdminArea();
                        String countryShortName = addresses.get(0).getCountryCode();

                        String city = addresses.get(0).getLocality();
                        double latitude = addresses.get(0).getLatitude();
                        double longitude = addresses.get(0).getLongitude();

                        // Geocoder fields can be null, in which case the label is set to null text
                        // and null is stored in the preferences.
                        state_spinner.setText(state);
                        city_spinner.setText(city);
                        country_edt.setText(country);
                        SharedPreferences.Editor editor = SharedPrefrences.setPreferences__temp(cn);
                        editor.putString(PPUConstants.latitude, String.valueOf(latitude));
                        editor.putString(PPUConstants.longitude, String.valueOf(longitude));
                        editor.putString(PPUConstants.COUNTRY, country);
                        editor.putString(PPUConstants.STATE, state);
                        editor.putString(PPUConstants.CITY, city);
                        editor.putString(PPUConstants.Area, area);
                        editor.putString(PPUConstants.COUNTRY_SHORT_NAME, countryShortName);
                        // Here the formatted address is the city alone, whereas initializeUI
                        // stores city and state joined by a space.
                        editor.putString(PPUConstants.FORMATTED_ADDRESS, city);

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
     * Shows a bottom-anchored location consent sheet that cannot be cancelled by back or outside
     * taps, so only its two buttons close it.
     */
    public void showLocationRequest() {
        try {
            mdialogLocation  = new Dialog(getActivity(), R.style.DialogSlideAnim);
            mdialogLocation.requestWindowFeature(Window.FEATURE_NO_TITLE);
            if (mdialogLocation.getWindow() != null) {
                mdialogLocation.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            }
            mdialogLocation.setCanceledOnTouchOutside(false);
            mdialogLocation.setCancelable(false);
            View view = getLayoutInflater().inflate(R.layout.location_permission_request, null);
            mdialogLocation.setContentView(view);
            if (Device_info.isTablet(getActivity())) {
                mdialogLocation.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            } else {
                mdialogLocation.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            }

            final TextView btn_accept = view.findViewById(R.id.btn_accept);
            final TextView btn_cancel = view.findViewById(R.id.btn_cancel);
            final TextView txtMsg1 = view.findViewById(R.id.txtMsg1);

            txtMsg1.setText("We are capturing your location during Profile in order to serve content as per your child’s Board and curriculum.");


            // Accept reads the location directly through setAutoLocationData, without the
            // permission check that getPermission performs, then closes the sheet.
            btn_accept.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setAutoLocationData();
                    mdialogLocation.dismiss();
                }
            });
            btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    mdialogLocation.dismiss();
                }
            });

            Window window = mdialogLocation.getWindow();
            WindowManager.LayoutParams wlp = window.getAttributes();

            // Anchors the sheet to the bottom edge and clears the dim flag so the form behind
            // stays fully visible.
            wlp.gravity = Gravity.BOTTOM;
            wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            window.setAttributes(wlp);

            if (mdialogLocation != null) {
                mdialogLocation.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}

/*
 * Shows a dialog-sized activity that asks the user to choose a city, either through
 * PlaceSelectionActivity or from the device's current location, and then posts the user's profile
 * with that location to the server. Both ways of choosing resolve the place into country, state,
 * city, area, coordinates and formatted address and write them to the temp preferences. createJson
 * reads those values back to build the request body. savePrefData copies them into the
 * location-info and main preferences, but only after the server answers with status "1". Skip
 * records that the city dialog was handled and closes the activity.
 */
package com.Mivinex.neetaiimspreparation;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;

import com.Mivinex.neetaiimspreparation.connection.GenrateJsonForStream;
import com.Mivinex.neetaiimspreparation.connection.WebUtils;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.customView.Custom_Toast;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.loginprocess.CheckLocationPermission;
import com.Mivinex.neetaiimspreparation.loginprocess.LocationRuntimePermission;
import com.Mivinex.neetaiimspreparation.loginprocess.PlaceSelectionActivity;
import com.Mivinex.neetaiimspreparation.utility.PreventScreenCapture;
import com.Mivinex.neetaiimspreparation.utility.Singleton;
import com.Mivinex.neetaiimspreparation.utility.UtilCommon;
import com.google.android.gms.common.api.Status;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.AutocompleteActivity;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class Activity_UpdateCityAreaPopup  extends AppCompatActivity implements View.OnClickListener {
    TextView city_edt,txt_skip,txt_next,txtcreate,txt_serve;
    ImageView location_icon;
    /**
     * Both are written by UpdateDataOnServer on its background thread and read in onPostExecute to
     * choose which pop-up to show.
     */
    String info_status="",server_message="";
    RelativeLayout cordinatelayout;
    /**
     * sharedPreferences is loaded in onCreate. temp is assigned only inside createJson, so
     * savePrefData depends on createJson having run first, which holds because savePrefData is
     * called only from onPostExecute after doInBackground called createJson.
     */
    SharedPreferences sharedPreferences,temp;
    private LocationRuntimePermission runtimePermissionHelper;
    /**
     * init passes the literal 200 instead of this constant, so the two must stay equal or
     * onActivityResult will ignore the picker's result.
     */
    private static final  int AUTOCOMPLETE_REQUEST_CODE = 200;
    /**
     * Boxed coordinates from the picker's extras, set only in onActivityResult, where a missing
     * extra becomes 0.0.
     */
    Double latitude;
    Double longitude;
    /**
     * Set true once a place has been resolved and false when the picker returns no data; onClick
     * does not consult it.
     */
    boolean is_valid_city=false;
    /**
     * Sent as-is in the profile JSON: 1 after a free-text "others" city, 0 after a geocoded pick.
     * It starts at 0, and the current-location path leaves it unchanged.
     */
    int geo_city_not_verified=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new PreventScreenCapture(Activity_UpdateCityAreaPopup.this);
        setContentView(R.layout.update_city_dialog);
        // Outside touches do not close the window, and onBackPressed is empty, so the only
        // finish() call in this class is the Skip branch.
        setFinishOnTouchOutside(false);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int height = dm.heightPixels;
        int width = dm.widthPixels;
        // Makes the window 100 px narrower and 300 px shorter than the display, e.g. a 1080x2340
        // screen gives a 980x2040 window. The transparent background lets the layout's own shape
        // show.
        getWindow().setLayout(width-100, height-300);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        sharedPreferences = SharedPrefrences.getPreferences(Activity_UpdateCityAreaPopup.this);
        InitViews();
        // Sets a shared static flag for other screens; nothing in this class sets it back to
        // false.
        PPUConstants.CityUpdatePopUp_Visibility=true;
    }

    /**
     * Binds the views and routes the four clickable ones to onClick. All visible text comes from
     * LanguageConstants rather than string resources.
     */
    private void InitViews() {
        city_edt=(TextView)findViewById(R.id.city_edt);
        txtcreate = (TextView)findViewById(R.id.txtcreate);
        location_icon = (ImageView)findViewById(R.id.location_icon);
        cordinatelayout = (RelativeLayout)findViewById(R.id.cordinatelayout);
        txt_skip = (TextView)findViewById(R.id.txt_skip);
        txt_next = (TextView)findViewById(R.id.txt_next);
        txt_serve = (TextView)findViewById(R.id.txt_serve);

        txt_skip.setOnClickListener(this);
        txt_next.setOnClickListener(this);
        city_edt.setOnClickListener(this);
        location_icon.setOnClickListener(this);

        //set language
        city_edt.setHint(LanguageConstants.city);
        txtcreate.setText(LanguageConstants.Update_city);
        txt_serve.setText(LanguageConstants.Update_city_txt);
        txt_next.setText(LanguageConstants.next);
        txt_skip.setText(LanguageConstants.Skip);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_skip:
                // commit writes synchronously, so the dialog-status flag is stored before finish()
                // closes the screen.
                SharedPreferences.Editor skip = SharedPrefrences.setPreferences(Activity_UpdateCityAreaPopup.this);
                skip.putBoolean(PPUConstants.PREF_CITY_DIALOG_STATUS, true);
                skip.commit();
                finish();
                break;

            case R.id.txt_next:
                // Rejects blank input, e.g. "   " trims to "" and only shows the error toast.
                if (city_edt.getText().toString().trim().equalsIgnoreCase("")) {
                    Custom_Toast.showCustomAlertinfo(getResources().getString(R.string.error_enter_city), Activity_UpdateCityAreaPopup.this, cordinatelayout);
                    return;
                }

                if (city_edt.getText().toString().trim().length() > 0) {
                    // The text in city_edt is not sent itself; createJson takes the city and the
                    // other location fields from the temp preferences written by the pickers.
                    new Activity_UpdateCityAreaPopup.UpdateDataOnServer(Activity_UpdateCityAreaPopup.this).execute();
                } else {
                    Custom_Toast.showCustomAlertinfo(getResources().getString(R.string.error_enter_city), Activity_UpdateCityAreaPopup.this, cordinatelayout);
                }
                break;
            case R.id.city_edt:
                // Tapping the city field opens the place picker instead of a keyboard.
                init();
                break;
            case R.id.location_icon:
                getPermission();
                break;
        }
    }

    /**
     * Copies nine location values from temp into the location-info store, and the city and country
     * into the main store as USER_CITY and COUNTRY. PLACE_ID is never written by this class, so it
     * carries over whatever temp already held, or "". Each editor calls apply and then commit, the
     * second being a synchronous write.
     */
    private void savePrefData() {
        String COUNTRY = temp.getString(PPUConstants.COUNTRY, "");
        String STATE = temp.getString(PPUConstants.STATE, "");
        String CITY = temp.getString(PPUConstants.CITY, "");
        String Area = temp.getString(PPUConstants.Area, "");
        String PLACE_ID = temp.getString(PPUConstants.PLACE_ID, "");
        String latitude = temp.getString(PPUConstants.latitude, "");
        String longitude = temp.getString(PPUConstants.longitude, "");

        String FORMATTED_ADDRESS = temp.getString(PPUConstants.FORMATTED_ADDRESS, "");
        String COUNTRY_SHORT_NAME = temp.getString(PPUConstants.COUNTRY_SHORT_NAME, "");

        SharedPreferences.Editor editor = SharedPrefrences.setPreferences__LocationInfo(Activity_UpdateCityAreaPopup.this);
        editor.putString(PPUConstants.COUNTRY, COUNTRY);
        editor.putString(PPUConstants.STATE, STATE);
        editor.putString(PPUConstants.CITY, CITY);
        editor.putString(PPUConstants.Area, Area);
        editor.putString(PPUConstants.PLACE_ID, PLACE_ID);
        editor.putString(PPUConstants.latitude, latitude);
        editor.putString(PPUConstants.longitude, longitude);
        editor.putString(PPUConstants.FORMATTED_ADDRESS, FORMATTED_ADDRESS);
        editor.putString(PPUConstants.COUNTRY_SHORT_NAME, COUNTRY_SHORT_NAME);
        editor.apply();
        editor.commit();

        SharedPreferences.Editor editor2 = SharedPrefrences.setPreferences(Activity_UpdateCityAreaPopup.this);
        editor2.putString(PPUConstants.USER_CITY, CITY);
        editor2.putString(PPUConstants.COUNTRY, COUNTRY);
       editor2.apply();
        editor2.commit();

    }

    /**
     * Builds the request body in three parts: userinfo with the profile and location, api_details
     * with the key and an MD5 checksum, and google_place_api_data in the shape of a place result.
     * As a side effect it assigns temp, which savePrefData reads later.
     */
    public JSONObject createJson() {
        String USER_EMAIL = sharedPreferences.getString(PPUConstants.USER_EMAIL, "");
        String USERNAME = sharedPreferences.getString(PPUConstants.USERNAME, "");
        String USER_GENDER = sharedPreferences.getString(PPUConstants.USER_GENDER, "");
        String DOB = sharedPreferences.getString(PPUConstants.DOB, "");
        String USER_MOBILE_NUMBER = sharedPreferences.getString(PPUConstants.USER_MOBILE_NUMBER, "");
        String USERID = sharedPreferences.getString(PPUConstants.USERID, "");
        String USER_BOARD_ID = sharedPreferences.getString(PPUConstants.USER_BOARD_ID, "");
        String USER_CLASS_ID = sharedPreferences.getString(PPUConstants.USER_CLASS_ID, "");
        temp = SharedPrefrences.getPreferences_temp(Activity_UpdateCityAreaPopup.this);

        // Removes square brackets and escapes double quotes in the stored number, e.g.
        // [98765"43210] becomes 98765\"43210.
        if(USER_MOBILE_NUMBER!=null)
            USER_MOBILE_NUMBER=USER_MOBILE_NUMBER.replaceAll("\\[","").replaceAll("\\]","").replaceAll("\"","\\\\\"");

        // The literal text "null", in any case, is treated like a missing email.
        if (USER_EMAIL==null || USER_EMAIL.equalsIgnoreCase("null")){
            USER_EMAIL="";
        }

        String COUNTRY = temp.getString(PPUConstants.COUNTRY, "");
        String STATE = temp.getString(PPUConstants.STATE, "");
        String CITY = temp.getString(PPUConstants.CITY, "");
        String Area = temp.getString(PPUConstants.Area, "");
        String latitude = temp.getString(PPUConstants.latitude, "");
        String longitude = temp.getString(PPUConstants.longitude, "");

        String FORMATTED_ADDRESS = temp.getString(PPUConstants.FORMATTED_ADDRESS, "");

        String COUNTRY_SHORT_NAME = temp.getString(PPUConstants.COUNTRY_SHORT_NAME, "");

        String COUNTRY_ID = "";
        String PHONECODE = "";

            // The country id and phone code depend only on the IS_JEE_UAE build flag, not on the
            // chosen place.
            if(PPUConstants.IS_JEE_UAE){
                COUNTRY_ID = "224";
                PHONECODE = PPUConstants.PHONECODE_UAE_VALUE;
            }else {
                COUNTRY_ID = PPUConstants.COUNTRY_ID_VALUE;
                PHONECODE = PPUConstants.PHONECODE_VALUE;
            }

        // Fields are joined with ':' in the same order as the userinfo keys. The empty slots line
        // up with postalcode, state_id and school_name, which are sent empty. The salt name is
        // hashed but never sent, so any change to the order or the values changes the checksum.
        String postString =  USERID + ":" + USERNAME.trim() + ":" + USER_GENDER + ":" + ":" + PHONECODE + ":" + USER_MOBILE_NUMBER.trim() + ":" + COUNTRY_ID + ":" + CITY + ":" + ":" + USER_BOARD_ID + ":" + USER_CLASS_ID + ":" + ":"+PPUConstants.API_KEY_NAME+":"+PPUConstants.SALT_NAME;
        String checksum = WebUtils.getMD5EncryptedString(postString);
        JSONObject object = new JSONObject();
        try {
            JSONObject uObject = new JSONObject();
            uObject.put("user_id", USERID);
            uObject.put("name", USERNAME);
            uObject.put("gender", USER_GENDER);
            uObject.put("postalcode", "");
            uObject.put("phonecode", PHONECODE);
            uObject.put("phonenumber", USER_MOBILE_NUMBER.trim());
            uObject.put("country_id", COUNTRY_ID);
            uObject.put("city", CITY);
            uObject.put("state_id", "");
            uObject.put("board_id", USER_BOARD_ID);
            uObject.put("class_id", USER_CLASS_ID);
            uObject.put("school_name", "");
            uObject.put("address", FORMATTED_ADDRESS);
            uObject.put("email", USER_EMAIL);
            uObject.put("dob", "");
            uObject.put("latitude", latitude);
            uObject.put("longitude", longitude);
            uObject.put("city_area", Area);
            uObject.put("country_name", COUNTRY);
            uObject.put("state_name", STATE);
            uObject.put("country_short_name", COUNTRY_SHORT_NAME);
            uObject.put("formatted_address", FORMATTED_ADDRESS);
            // Sent as a number (0 or 1), while latitude and longitude go out as the strings stored
            // in temp.
            uObject.put("geo_city_not_verified", geo_city_not_verified);
            object.put("userinfo", uObject);

            JSONObject aObject = new JSONObject();
            aObject.put("apikey", PPUConstants.API_KEY_NAME);
            aObject.put("checksum", checksum);
            object.put("api_details", aObject);

            // Repeats the formatted address and nests the coordinates as
            // geometry.location.lat/lng.
            JSONObject postalDetails = new JSONObject();
            postalDetails.put("formatted_address", FORMATTED_ADDRESS);

            JSONObject postalgeometryDetails = new JSONObject();
            JSONObject postallocationDetails = new JSONObject();
            postallocationDetails.put("lat", latitude);
            postallocationDetails.put("lng", longitude);
            postalgeometryDetails.put("location", postallocationDetails);

            postalDetails.put("geometry", postalgeometryDetails);
            object.put("google_place_api_data", postalDetails);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return object;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == AUTOCOMPLETE_REQUEST_CODE) {
            try {
                if(data==null){
                    is_valid_city=false;
                }else{
                String MESSAGE=null;
                String others=null;
                String full_place_address=null;
                MESSAGE=data.getStringExtra("MESSAGE");
                others=data.getStringExtra("others");
                full_place_address=data.getStringExtra("full_place_address");

                    latitude=data.getDoubleExtra("latitude",0.0);
                    longitude=data.getDoubleExtra("longitude",0.0);

                    city_edt.setText(MESSAGE);

                 // The "others" branch stores the user's own entry without geocoding. Country
                 // names come from the build flag, the state is the placeholder "state", city and
                 // area are both MESSAGE, and the field shows the full address.
                 if (others.equalsIgnoreCase("others")){
                  //If user select the city which is not has in google place api
                     String city_Others = data.getStringExtra("MESSAGE");
                     String country_name;
                     String short_countryname;
                     if (PPUConstants.IS_JEE_UAE){
                         country_name=PPUConstants.COUNTRY_NAME_UAE;
                         short_countryname=PPUConstants.COUNTRY_SHORT_NAME_UAE;
                     }else{
                         country_name=PPUConstants.COUNTRY_NAME;
                         short_countryname=PPUConstants.COUNTRY_SHORT_NAME;
                     }
                     latitude=latitude;
                    longitude=longitude;
                    geo_city_not_verified=1;
                     is_valid_city=true;
                    city_edt.setText(full_place_address);
                     SharedPreferences.Editor editor_preferences_temp = SharedPrefrences.setPreferences__temp(Activity_UpdateCityAreaPopup.this);
                     editor_preferences_temp.putString(PPUConstants.latitude, String.valueOf(latitude));
                     editor_preferences_temp.putString(PPUConstants.longitude, String.valueOf(longitude));
                     editor_preferences_temp.putString(PPUConstants.COUNTRY, country_name);
                     editor_preferences_temp.putString(PPUConstants.STATE, "state");
                     editor_preferences_temp.putString(PPUConstants.CITY, city_Others);
                     editor_preferences_temp.putString(PPUConstants.Area, MESSAGE);
                     editor_preferences_temp.putString(PPUConstants.COUNTRY_SHORT_NAME, short_countryname);
                     editor_preferences_temp.putString(PPUConstants.FORMATTED_ADDRESS,  full_place_address);
                     editor_preferences_temp.apply();
                     editor_preferences_temp.commit();
                 }else{

                    // The geocoded branch reverse-geocodes the picker coordinates into one
                    // Address, turning a null sublocality, admin area or locality into "". The
                    // local latitude and longitude shadow the fields, so temp gets the Address
                    // coordinates while the fields keep the picker's values. If no Geocoder is
                    // present, temp and the flag stay as they were.
                    if (Geocoder.isPresent()) {
                        Geocoder geocoder = new Geocoder(Activity_UpdateCityAreaPopup.this, Locale.getDefault());
                        try {
                            String subLoclaity="";
                            String locality="";
                            String adminArea="";
                            List<Address> alamat = geocoder.getFromLocation(latitude, longitude, 1);
                            if (alamat.get(0).getSubLocality() != null) {
                                subLoclaity = alamat.get(0).getSubLocality();
                            }
                            String country = alamat.get(0).getCountryName();
                            if (alamat.get(0).getAdminArea()!=null){
                                adminArea=alamat.get(0).getAdminArea();
                            }
                            String code = alamat.get(0).getCountryCode();
                            if (alamat.get(0).getLocality()!=null){
                                locality=alamat.get(0).getLocality();
                            }
                            double latitude = alamat.get(0).getLatitude();
                            double longitude = alamat.get(0).getLongitude();
                            is_valid_city = true;
                            city_edt.setText(locality);
                            SharedPreferences.Editor editor_preferences_temp = SharedPrefrences.setPreferences__temp(Activity_UpdateCityAreaPopup.this);
                            editor_preferences_temp.putString(PPUConstants.latitude, String.valueOf(latitude));
                            editor_preferences_temp.putString(PPUConstants.longitude, String.valueOf(longitude));
                            editor_preferences_temp.putString(PPUConstants.COUNTRY, country);
                            editor_preferences_temp.putString(PPUConstants.STATE,adminArea);
                            editor_preferences_temp.putString(PPUConstants.CITY, locality);
                            editor_preferences_temp.putString(PPUConstants.Area, subLoclaity);
                            editor_preferences_temp.putString(PPUConstants.COUNTRY_SHORT_NAME, code);
                            // The formatted address is just the locality, e.g. a pick that
                            // resolves to locality "Pune" stores "Pune" for both CITY and
                            // FORMATTED_ADDRESS.
                            editor_preferences_temp.putString(PPUConstants.FORMATTED_ADDRESS, locality);
                            editor_preferences_temp.apply();
                            editor_preferences_temp.commit();

                            // Resets the flag, so a geocoded pick made after an "others" pick
                            // sends 0.
                            geo_city_not_verified=0;
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    }
                }
                }
                // The result code is checked only after the extras have been handled. Any
                // exception in the block is printed, which can leave temp partly updated.
                if (resultCode == AutocompleteActivity.RESULT_ERROR) {
                    Status status = Autocomplete.getStatusFromIntent(data);
                    Log.d("places", status.getStatusMessage());
                } else if (resultCode == RESULT_CANCELED) {
                    Log.d("places", "canceled");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    private void init() {
        Intent intent = new Intent(Activity_UpdateCityAreaPopup.this, PlaceSelectionActivity.class);
        startActivityForResult(intent, 200);

    }


    /**
     * On API 23 and above, location is fetched only if the helper reports every permission
     * granted; otherwise it asks for them. Below 23 the fetch runs directly.
     */
    private void getPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            runtimePermissionHelper = LocationRuntimePermission.getInstance(Activity_UpdateCityAreaPopup.this);
            if (runtimePermissionHelper.isAllPermissionAvailable()) {
                auto_location_data();
            } else {
                runtimePermissionHelper.setActivity(Activity_UpdateCityAreaPopup.this);
                runtimePermissionHelper.requestPermissionsIfDenied();
            }
        } else {
            auto_location_data();
        }

    }

    private void auto_location_data() {
        // Shows an info toast, starts location updates and registers the callback that handles
        // each fix.
        Custom_Toast.showCustomAlertinfo(LanguageConstants.auto_location, Activity_UpdateCityAreaPopup.this, cordinatelayout);
        CheckLocationPermission mCheckLocationPermission = new CheckLocationPermission(Activity_UpdateCityAreaPopup.this);
        mCheckLocationPermission.init();
        mCheckLocationPermission.getLocationUpdates();
        mCheckLocationPermission.setDataFecthced(new CheckLocationPermission.Datafetched() {
            @Override
            public void data(Location loc) {
                // A null fix is ignored, leaving the field and temp unchanged.
                if (loc != null) {
                    Log.v("loc...", String.valueOf(loc.getLatitude()) + "," + String.valueOf(loc.getLongitude()));
                } else {
                    return;
                }
                Geocoder geocoder = new Geocoder(Activity_UpdateCityAreaPopup.this, Locale.getDefault());
                try {
                    List<Address> alamat = geocoder.getFromLocation(loc.getLatitude(), loc.getLongitude(), 1);
                    // Unlike the picker path, null fields from the geocoder are stored as null
                    // rather than "".
                    String subLoclaity = alamat.get(0).getSubLocality();
                    String country = alamat.get(0).getCountryName();
                    String adminArea=alamat.get(0).getAdminArea();
                    String code = alamat.get(0).getCountryCode();
                    String locality=alamat.get(0).getLocality();

                    double latitude = alamat.get(0).getLatitude();
                    double longitude = alamat.get(0).getLongitude();

                    is_valid_city = true;
                    city_edt.setText(locality);
                    SharedPreferences.Editor editor = SharedPrefrences.setPreferences__temp(Activity_UpdateCityAreaPopup.this);
                    editor.putString(PPUConstants.latitude, String.valueOf(latitude));
                    editor.putString(PPUConstants.longitude, String.valueOf(longitude));
                    editor.putString(PPUConstants.COUNTRY, country);
                    editor.putString(PPUConstants.STATE, adminArea);
                    editor.putString(PPUConstants.CITY, locality);
                    editor.putString(PPUConstants.Area, subLoclaity);
                    editor.putString(PPUConstants.COUNTRY_SHORT_NAME, code);
                    editor.putString(PPUConstants.FORMATTED_ADDRESS, locality);
                    editor.apply();
                    editor.commit();

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 1 re-runs getPermission, which fetches the location if access is now
        // granted or asks again.
        if (requestCode == 1) {
            getPermission();
        }
    }



    /**
     * Inner task that posts the profile off the main thread and reports through the outer
     * activity's fields and pop-ups.
     */
    class UpdateDataOnServer extends AsyncTask<String, Void, String> {
        Dialog progress;
        String response = "";
        String user_id = "";
        String board_id = "";
        String class_id = "";
        String mob = "";
        String server_result = "";
        Context context;

        public UpdateDataOnServer(Context context) {
            this.context = context;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The loader stays up until onPostExecute hides it.
            progress = UtilCommon.showProgressLoader(context);
        }

        @Override
        protected String doInBackground(String... params) {
            try {

                user_id = sharedPreferences.getString(PPUConstants.USERID, "");
                board_id = sharedPreferences.getString(PPUConstants.USER_BOARD_ID, "");
                class_id = sharedPreferences.getString(PPUConstants.USER_CLASS_ID, "");
                mob = sharedPreferences.getString(PPUConstants.USER_MOBILE_NUMBER, "");
                String postData;
                String _prefixDomain = PPUConstants.fetchPrefixDomainName(context);
                // The endpoint is the configured domain prefix plus a fixed profile-update path.
                String url = _prefixDomain + "api/v1.1/profileupdate";
                postData = createJson().toString();
                response = WebUtils.getPostResponce(postData,url);
                // Constructed after the post returns and before the response is parsed, so it is
                // built for both success and error replies.
                GenrateJsonForStream g = new GenrateJsonForStream("update", Singleton.getInstance().has_subject_id, user_id, context, class_id,board_id);


                // Status "1" or "0" keeps the raw response as the result. Any other status leaves
                // the result "" and sets a generic message. Any exception, such as a missing
                // "message" key, also leaves the result "".
                JSONObject jsonObject = new JSONObject(response);
                info_status = jsonObject.optString("status");
                server_message=jsonObject.getString("message");
                if (info_status.equalsIgnoreCase("1")) {
                    server_result=response;
                }
                else if (info_status.equalsIgnoreCase("0")) {
                    server_result=response;
                    server_message=jsonObject.getString("message");

                } else {
                    server_message="Something went wrong, please try again.";
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            return server_result;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            UtilCommon.hideProgressLoader(progress);
            // Status "1" saves the location and shows the success pop-up. Another status with a
            // body shows the server's message. An empty result shows server_message, which may
            // still be "" if parsing failed early.
            if (s != null && s.length() > 0) {

                if (info_status.equals("1")) {
                    savePrefData();
                   Custom_Toast.sucess_pop_up(context,context.getResources().getString(R.string.detail_update_sucess),1,1);
                } else{
                    Custom_Toast.sucess_pop_up(context,server_message,6,0);
                }
            } else {
               Custom_Toast.sucess_pop_up(context,server_message,7,0);
            }
        }
    }
    /**
     * Back is swallowed so the dialog can only be left through its own buttons.
     */
    @Override
    public void onBackPressed() {
    }

}

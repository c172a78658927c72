/*
 * Lets the user pick a city and hands it back to the calling activity as a result with code 200,
 * then finishes. There are three ways to pick: type a name into a field backed by a city name
 * array from ModelCityArea, choose a Google Places autocomplete prediction that is geocoded to
 * coordinates, or tap the current-location row. That last path checks location permission, takes a
 * device fix and reverse-geocodes it. All three end in setValue, which packs the city name,
 * coordinates, a source tag ("others", "selected" or "current"), full address and place id into
 * the result intent. Text watchers on the two input fields share fields such as txt_size,
 * hide_cross and reg_city_name, which control the clear icon, the progress spinner and the next
 * button.
 */
package com.Mivinex.neetaiimspreparation.loginprocess;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.loginprocess.Adapter.AutoCompleteAdapter;
import com.Mivinex.neetaiimspreparation.loginprocess.Adapter.AutoCompleteAdapters;
import com.Mivinex.neetaiimspreparation.utility.Singleton;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.net.PlacesClient;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Every listener is attached in onCreate, and the selection state lives in the fields below,
 * shared between the text watchers and the methods that build the result.
 */
public class PlaceSelectionActivity extends AppCompatActivity {

    EditText edt_city;
    RelativeLayout header2;
    RelativeLayout header3;
    RelativeLayout header4;
    ImageView img_back,img_cancel;
    RelativeLayout rel_current_location;
    CoordinatorLayout coordinate_layout;
    AutoCompleteTextView city_edt_more;

    Button btn_bext;
    /**
     * Hold "show" or "hide" from the Places field's watcher. txt_size becomes "hide" at exactly
     * two characters and "show" from three; txt_size2 becomes "show" from three; both reset to
     * "hide" when the field is emptied. setOther reads txt_size to decide whether to reveal the
     * next button.
     */
    String txt_size = "", txt_size2 = "";
    private LatLng latLng;
    ProgressBar progress_map;
    SharedPreferences.Editor edit;
    View view_new;
    /**
     * Indexes returned by isCityMatch refer to this array, and it is also the source list for the
     * manual-entry dropdown.
     */
    private String[] city_name;
    /**
     * Coordinates collected by the last Places geocode; only the first entry is used, and an empty
     * list makes setNewGoogleLeKey fall back to zero coordinates.
     */
    List<LatLng> ll;
    private ProgressBar rProgressbar;
    private LocationRuntimePermission runtimePermissionHelper;
    AutoCompleteAdapter adapter;
    PlacesClient placesClient;
    AutoCompleteTextView autoCompleteTextView;
    /**
     * True after the Places field has been emptied, so setOther keeps the clear icon hidden; false
     * while that field holds text.
     */
    boolean hide_cross=false;
    /**
     * Name of the city last matched or picked; set by valid(), by the manual dropdown click and by
     * the Places selection.
     */
    private String reg_city_name="";
    /**
     * Coordinates of the Places selection, set to 0 whenever no geocoded position is available.
     */
    private double latitude=0.0;
    private double longitude=0.0;
    /**
     * initView must run first because the listeners below use the views it finds; after that the
     * city list is loaded and a listener is attached for each way of picking a city.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_place_selection);
        initView();
        setStatusBarGradiant(PlaceSelectionActivity.this);
        int lengthOfCity = 99;

        if(PPUConstants.IS_JEE_UAE)
        {
            lengthOfCity = 224;
        }
        new FetchCityArea(PlaceSelectionActivity.this,"city","country",lengthOfCity);
        // Threshold 3 only stays in effect when the city list is empty; autoSerchCity lowers it to
        // 1 once names are available.
        city_edt_more.setThreshold(3);
        city_name = new ModelCityArea().getCityNameId(PlaceSelectionActivity.this);
        // With no names the manual field gets no adapter and shows no suggestions, though its text
        // can still be submitted with the next button.
        if (city_name != null && city_name.length>0) {
            autoSerchCity();
        }



        btn_bext.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String countryName;
                if(PPUConstants.IS_JEE_UAE)
                    countryName = PPUConstants.COUNTRY_NAME_UAE;
                else
                    countryName= PPUConstants.COUNTRY_NAME;
                // An empty field only shows a toast and keeps the activity open. Any other text is
                // returned exactly as typed, tagged "others", with zero coordinates and empty
                // address and place id.
                if (!city_edt_more.getText().toString().equalsIgnoreCase("")) {
                    // When valid() finds a case-insensitive match it stores the listed spelling in
                    // reg_city_name and the matching id in Singleton.city_selected_id. Either way
                    // the text sent back is the text the user typed.
                    if(valid()){
                        setValue(city_edt_more.getText().toString(),0,0,"others","","");
                    }else{
                        setValue(city_edt_more.getText().toString(),0,0,"others","","");
                    }


                } else {
                    Toast.makeText(PlaceSelectionActivity.this, LanguageConstants.you_have_not_selected_any_city, Toast.LENGTH_SHORT).show();
                }

            }

        });

        header2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // When either location permission is missing, the check requests both and returns
                // false, so this tap does nothing more; the user has to tap again after granting.
                if (isStoragePermissionGranted()) {
                    rProgressbar.setVisibility(View.VISIBLE);

                  // The fetch starts one second after the tap while rProgressbar is shown; the
                  // spinner is hidden right after getPermission returns, not when a location
                  // callback fires.
                  Handler handler = new Handler();
                  Runnable r = new Runnable() {
                      public void run() {
                          getPermission();
                          rProgressbar.setVisibility(View.GONE);
                      }
                  };

                    handler.postDelayed(r, 1000);
                }
            }

        });
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        img_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets both entry fields at once and hides the next button and spinner, which
                // also clears a not-found state left by setOther.
                autoCompleteTextView.setText("");
                city_edt_more.setText("");
                header4.setVisibility(View.GONE);
                progress_map.setVisibility(View.GONE);
                img_cancel.setVisibility(View.GONE);
                btn_bext.setVisibility(View.GONE);
            }
        });

        autoCompleteTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Typing into the Places field clears the manual field, so only one entry field
                // holds text at a time.
                if(s.length()>0){
                    city_edt_more.setText("");
                    hide_cross=false;
                    img_cancel.setVisibility(View.VISIBLE);

                }else{
                    hide_cross=true;
                    img_cancel.setVisibility(View.GONE);
                }


                // The spinner appears from the third character, the same point at which the Places
                // adapter starts suggesting (threshold 3); setOther hides it again.
                if(s.length()>2){
                    progress_map.setVisibility(View.VISIBLE);
                }else{
                    progress_map.setVisibility(View.GONE);

                }
                // Example: after "Pu" txt_size is "hide"; after "Pun" both flags are "show"; a
                // length of one leaves the flags as they were; clearing the field sets both to
                // "hide".
                if(s.length() == 2){
                    txt_size =  "hide";
                }else if ( s.length() >= 3){
                    txt_size =  "show";
                    txt_size2 =  "show";

                }

                if(s.length() == 0 || s.equals("")){
                    txt_size2 =  "hide";
                    txt_size =  "hide";

                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    /**
     * Returns true only when the trimmed manual text equals a listed name ignoring case. For
     * example, "  pune " matches "Pune", so reg_city_name takes the list's spelling and
     * city_selected_id the id mapped to that spelling.
     */
    private boolean valid(){
        boolean result = false;
        System.out.println("city3-"+reg_city_name);
        int matchResult = isCityMatch(city_edt_more.getText().toString().trim());
        if(matchResult >=0){
            reg_city_name = city_name[matchResult];
            Singleton.getInstance().city_selected_id = Singleton.getInstance().city_id.get(reg_city_name);
            System.out.println("city4-"+reg_city_name);
            result = true;
        }
        return result;
    }
    /**
     * Scans the list in order and returns the first case-insensitive match, so a duplicate name
     * resolves to its earlier index. Integer.MIN_VALUE means no match or an empty list, which is
     * why callers test for >= 0.
     */
    public int isCityMatch(String match) {
        int posi = Integer.MIN_VALUE;
        try {
            if (city_name != null && city_name.length>0) {
                for (int i = 0; i < city_name.length; i++) {
                    if (match.equalsIgnoreCase(city_name[i])) {
                        return i;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return posi;
    }
    /**
     * The one place a pick is returned: the caller receives result code 200 with the extras below,
     * and this activity finishes. Address and place id are empty except on the Places path. The
     * latitude and longitude parameters hide the fields of the same name.
     */
    private void setValue(String city_edt_more_txt,double latitude,double longitude,String others,String full_place_address,String place_id) {
        Log.e("Placeselection"," city "+ city_edt_more_txt +" latitude "+ latitude +" longitude "+ longitude +" others "+ others +" full_place_address "+ full_place_address);
        Intent mIntent = new Intent();
        mIntent.putExtra("MESSAGE", city_edt_more_txt);
        mIntent.putExtra("others", others);
        mIntent.putExtra("latitude", latitude);
        mIntent.putExtra("longitude", longitude);
        mIntent.putExtra("full_place_address", full_place_address);
        mIntent.putExtra("place_id", place_id);
        setResult(200, mIntent);
        finish();

    }


    /**
     * Acts only when other is "show" and the Places field has reached three characters (txt_size
     * "show"): it then shows the not-found toast and reveals the next button. In every other case
     * the button and spinner are hidden, and the clear icon follows hide_cross.
     */
    public void setOther(String other) {

        if (other.equalsIgnoreCase("show") && txt_size.equalsIgnoreCase("show")) {
            Toast.makeText(PlaceSelectionActivity.this, LanguageConstants.your_city_is_not_found , Toast.LENGTH_SHORT).show();
          progress_map.setVisibility(View.GONE);
            header4.setVisibility(View.GONE);
            btn_bext.setVisibility(View.VISIBLE);
        } else {
            header4.setVisibility(View.GONE);
            btn_bext.setVisibility(View.GONE);
            progress_map.setVisibility(View.GONE);

            if(hide_cross){
                img_cancel.setVisibility(View.GONE);

            }else {
                img_cancel.setVisibility(View.VISIBLE);

            }
            if(btn_bext.getVisibility() == View.VISIBLE){
                img_cancel.setVisibility(View.VISIBLE);
                progress_map.setVisibility(View.GONE);
            }
        }
    }
    /**
     * Finds the views and sets their labels from LanguageConstants, so the screen's text comes
     * from those constants rather than layout strings; the Places setup follows.
     */
    private void initView() {
        edit= SharedPrefrences.setPreferences(PlaceSelectionActivity.this);
        coordinate_layout = (CoordinatorLayout) findViewById(R.id.coordinate_layout);
        edt_city = (EditText) findViewById(R.id.edt_city);
        view_new =  findViewById(R.id.view_new);
        header2 = (RelativeLayout) findViewById(R.id.header2);
        img_cancel = (ImageView) findViewById(R.id.img_cancel);
        header3 = (RelativeLayout) findViewById(R.id.header3);
        header4 = (RelativeLayout) findViewById(R.id.header4);
        img_back =(ImageView) findViewById(R.id.img_back);
        progress_map =(ProgressBar) findViewById(R.id.progress_map);
        rel_current_location = (RelativeLayout) findViewById(R.id.rel_current_location);
        city_edt_more = (AutoCompleteTextView) findViewById(R.id.city_edt_more);
        rProgressbar =  findViewById(R.id.rProgressbar);
        btn_bext = (Button) findViewById(R.id.btn_bext);
        btn_bext.setText(LanguageConstants.next);
        city_edt_more.setHint(LanguageConstants.type_your_own_city);
        TextView city_hint = (TextView) findViewById(R.id.city_hint);
        TextView txt_current_location = (TextView) findViewById(R.id.txt_current_location);
        TextView txt_others = (TextView) findViewById(R.id.txt_others);
        TextView txt_using_gps = (TextView) findViewById(R.id.txt_using_gps);
        city_hint.setText(LanguageConstants.city);
        txt_current_location.setText(LanguageConstants.current_location);
        txt_using_gps.setText(LanguageConstants.using_gps);
        txt_others.setText(LanguageConstants.txt_others);



        String apiKey = PPUConstants.PLACES_API_KEY;

        /**
         * Without an API key the Places client and the AutocompleteTextView are not set up.
         */
        if (apiKey.isEmpty()) {

            return;
        }

        // Setup Places Client
        if (!Places.isInitialized()) {
            Places.initialize(getApplicationContext(), apiKey);
        }
        placesClient = Places.createClient(this);

        initAutoCompleteTextView();
    }

    /**
     * Suggestions start at the third character; picking one goes to autocompleteClickListener,
     * which reads the prediction back from this same adapter by position.
     */
    private void initAutoCompleteTextView() {
        autoCompleteTextView = findViewById(R.id.auto);
        autoCompleteTextView.setHint(LanguageConstants.enter_city);
        autoCompleteTextView.setThreshold(3);
        autoCompleteTextView.setOnItemClickListener(autocompleteClickListener);
        adapter = new AutoCompleteAdapter(this, placesClient);
        autoCompleteTextView.setAdapter(adapter);
    }
    private AdapterView.OnItemClickListener autocompleteClickListener
            = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            try {
                // Exceptions that escape setNewGoogleLeKey are printed here and leave the activity
                // open with no result set.
                final AutocompletePrediction item = adapter.getItem(i);
                String placeID = null;
                if (item != null) {
                    placeID = item.getPlaceId();
                }

                setNewGoogleLeKey(item, placeID);

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };
    /**
     * Turns a prediction into coordinates and returns it. With a Geocoder available, the full text
     * (for example "Pune, Maharashtra, India") is geocoded to at most five addresses, and those
     * with both latitude and longitude go into ll; the first one supplies the position. Without a
     * Geocoder, or when no position is found, the city is returned at 0,0.
     */
    private void setNewGoogleLeKey(AutocompletePrediction pl,String placeID) {
        if (Geocoder.isPresent()) {
            try {
                // Passing null to getFullText gives the text without style spans; appending ""
                // turns the CharSequence into a String.
                String location = pl.getFullText(null)+"";
                Geocoder gc = new Geocoder(this);
                List<Address> addresses= gc.getFromLocationName(location, 5); // get the found Address Objects
                ll =  new ArrayList<LatLng>(addresses.size()); // A list to save the coordinates if they are available
                for(Address a : addresses){
                    if(a.hasLatitude() && a.hasLongitude()){
                        ll.add(new LatLng(a.getLatitude(), a.getLongitude()));
                    }
                }
            } catch (IOException ex) {
            }

            try {
                reg_city_name = pl.getPrimaryText(null)+"";
                String full_place_address = pl.getFullText(null)+"";

                // When ll holds no entry, get(0) throws, and the catch below returns the city
                // without a position.
                latitude =  ll.get(0).latitude;
                longitude = ll.get(0).longitude;
                Log.e("Latitude---->Longitude", latitude +" "+"----->" + longitude);

                SharedPreferences pref = SharedPrefrences.getPreferences(PlaceSelectionActivity.this);

                setValue(reg_city_name,latitude,longitude,"selected",full_place_address,placeID);


            } catch (Exception e) {
                e.printStackTrace();

                // No coordinates found: fall back to the secondary text without a position
                reg_city_name = pl.getPrimaryText(null)+"";
                String full_place_address = pl.getSecondaryText(null)+"";
                latitude =  0;
                longitude = 0;
                SharedPreferences pref = SharedPrefrences.getPreferences(PlaceSelectionActivity.this);

                setValue(reg_city_name,latitude,longitude,"selected",full_place_address,placeID);

            }

        } else{
            // The device has no Geocoder backend, so the primary name and full text are returned
            // with zero coordinates.
            reg_city_name = pl.getPrimaryText(null)+"";
            String full_place_address = pl.getFullText(null)+"";
            latitude =  0;
            longitude = 0;
            SharedPreferences pref = SharedPrefrences.getPreferences(PlaceSelectionActivity.this);
            setValue(reg_city_name,latitude,longitude,"selected",full_place_address,placeID);

        }


        // Hides the soft keyboard after the result is set; when nothing has focus, a new view is
        // created only to supply a window token.
        InputMethodManager inputMethodManager;
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = this.getCurrentFocus();
        if (view == null) {
            view = new View(PlaceSelectionActivity.this);
        }
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
    /**
     * Starts a location fetch and returns the reverse-geocoded locality through setValue with the
     * tag "current". From Android M on, the LocationRuntimePermission helper must report every
     * permission present; otherwise it requests them and no fetch starts. Below M the fetch runs
     * directly.
     */
    private void getPermission() {
     if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            runtimePermissionHelper = LocationRuntimePermission.getInstance(PlaceSelectionActivity.this);
            if (runtimePermissionHelper.isAllPermissionAvailable()) {
                CheckLocationPermission checkLocationPermission = new CheckLocationPermission(PlaceSelectionActivity.this);
                checkLocationPermission.init();
                checkLocationPermission.getLocationUpdates();
                // The callback runs when CheckLocationPermission delivers a fix. A null fix or an
                // empty geocoder answer returns without a result, leaving the activity open.
                checkLocationPermission.setDataFecthced(new CheckLocationPermission.Datafetched() {
                    @Override
                    public void data(Location loc) {
                        if(loc!= null){
                            Log.v("loc...", loc.getLatitude()+","+loc.getLongitude());
                        }


                        Geocoder geocoder;
                        List<Address> addresses;
                        geocoder = new Geocoder(PlaceSelectionActivity.this, Locale.getDefault());
                        try {
                            if (loc == null) return;
                            // Only one address is requested. Its locality becomes the city, or an
                            // empty string when absent, and the coordinates sent back are the
                            // address's rather than the raw fix's.
                            addresses = geocoder.getFromLocation(loc.getLatitude(), loc.getLongitude(), 1);
                            if (addresses == null || addresses.isEmpty()) return;

                            String subLocality;
                            String locality;
                            String country_name;
                            String state_name ;
                            if (addresses.get(0).getSubLocality() != null) {
                                subLocality = addresses.get(0).getSubLocality();
                            } else {
                                subLocality = addresses.get(0).getSubLocality();
                            }
                            country_name = addresses.get(0).getCountryName();
                            if (addresses.get(0).getAdminArea() != null) {
                                state_name = addresses.get(0).getAdminArea();
                            } else {
                                state_name = "";
                            }
                            if (addresses.get(0).getLocality() != null) {
                                locality = addresses.get(0).getLocality();
                            } else {
                                locality = "";
                            }
                            String reg_city_name;

                            double lat =  addresses.get(0).getLatitude();
                            double longitude = addresses.get(0).getLongitude();

                            // This local hides the field of the same name, so the field keeps its
                            // value. Only locality is returned as the city.
                            reg_city_name = locality+" "+state_name;
                            setValue(locality,lat,longitude,"current","","");


                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
            } else {
                runtimePermissionHelper.setActivity(PlaceSelectionActivity.this);
                runtimePermissionHelper.requestPermissionsIfDenied();
            }

        } else {
            // Before API 23 location permissions are granted at install, so the same fetch and
            // callback run without the helper.
            CheckLocationPermission checkLocationPermission = new CheckLocationPermission(PlaceSelectionActivity.this);
            checkLocationPermission.init();
            checkLocationPermission.getLocationUpdates();
            checkLocationPermission.setDataFecthced(new CheckLocationPermission.Datafetched() {
                @Override
                public void data(Location loc) {
                    if(loc!= null){
                        Log.v("loc...", loc.getLatitude()+","+loc.getLongitude());
                    }


                    Geocoder geocoder;
                    List<Address> addresses;
                    geocoder = new Geocoder(PlaceSelectionActivity.this, Locale.getDefault());
                    try {
                        if (loc == null) return;
                        addresses = geocoder.getFromLocation(loc.getLatitude(), loc.getLongitude(), 1);
                        if (addresses == null || addresses.isEmpty()) return;

                        String subLocality;
                        String locality;
                        String country_name;
                        String state_name ;
                        if (addresses.get(0).getSubLocality() != null) {
                            subLocality = addresses.get(0).getSubLocality();
                        } else {
                            subLocality = addresses.get(0).getSubLocality();
                        }
                        country_name = addresses.get(0).getCountryName();
                        if (addresses.get(0).getAdminArea() != null) {
                            state_name = addresses.get(0).getAdminArea();
                        } else {
                            state_name = "";
                        }
                        if (addresses.get(0).getLocality() != null) {
                            locality = addresses.get(0).getLocality();
                        } else {
                            locality = "";
                        }


                        double lat =  addresses.get(0).getLatitude();
                        double longitude = addresses.get(0).getLongitude();
                        setValue(locality,lat,longitude,"current","","");


                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }
            });
        }
    }

    /**
     * Attaches the city list to the manual field with a one-character threshold. Picking from the
     * dropdown shows a check icon and stores the picked name and its id from Singleton.city_id.
     */
    public void autoSerchCity(){
        try{
            ArrayList<String> list = new ArrayList<String>();
            Collections.addAll(list, city_name);
            final AutoCompleteAdapters adapter = new AutoCompleteAdapters(this,
                    android.R.layout.simple_dropdown_item_1line,
                    android.R.id.text1, list, "");
            city_edt_more.setAdapter(adapter);
            city_edt_more.setThreshold(1);
            city_edt_more.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> parent, View arg1, int pos, long arg3) {
                    try{
                        city_edt_more.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.check_box, 0);
                        // The id is looked up by the displayed name, and trim() needs a non-null
                        // entry; if this throws, the catch leaves reg_city_name unchanged.
                        Singleton.getInstance().city_selected_id=Singleton.getInstance().city_id.get(parent.getItemAtPosition(pos)).trim();
                        reg_city_name = parent.getItemAtPosition(pos).toString().trim();
                    }catch (Exception e){
                        e.printStackTrace();
                    }


                }
            });
            // Runs after each edit. A leading space wipes the field, which runs this watcher again
            // with empty text. The trailing icon becomes a check when the adapter's Wordcout is 1
            // and its Wordname equals the text, a red error when Wordname differs and no dropdown
            // is showing, and none otherwise or when the text is blank.
            city_edt_more.addTextChangedListener(new TextWatcher() {
                @SuppressLint("WrongConstant")
                @Override
                public void afterTextChanged(Editable s) {

                    String sText = s.toString();
                    if(sText.startsWith(" ")){
                        city_edt_more.setText("");
                    }
                    if (adapter != null) {

                        if (adapter.Wordcout() == 1 && adapter.Wordname().equalsIgnoreCase(sText)) {
                            city_edt_more.dismissDropDown();
                            city_edt_more.setCompoundDrawablesWithIntrinsicBounds(0,
                                    0, R.drawable.check_box, 0);
                        }else  if (!adapter.Wordname().equalsIgnoreCase(sText)
                                && !city_edt_more.isPopupShowing()) {
                            city_edt_more.setCompoundDrawablesWithIntrinsicBounds(0,
                                    0, R.drawable.error_red, 0);
                        }else {
                            city_edt_more.setCompoundDrawablesWithIntrinsicBounds(0,
                                    0,0, 0);
                        }
                    }
                    if (sText.trim().length() == 0) {
                        city_edt_more.setCompoundDrawablesWithIntrinsicBounds(0,
                                0,  0, 0);
                    }
                    System.out.println("city000-"+reg_city_name);

                    try {

                        // city_selected_id is overwritten on every edit with the map's entry for
                        // the trimmed text, so it follows the current text rather than only the
                        // last dropdown pick.
                        Singleton.getInstance().city_selected_id = Singleton.getInstance().city_id.get(sText.trim());
                    }catch (Exception e){
                        e.printStackTrace();

                    }


                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count,
                                              int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before,
                                          int count) {

                }
            });
        }catch (Exception e){
            e.printStackTrace();

        }
    }

    /**
     * No result is set on this path, so the caller receives RESULT_CANCELED.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Static, so any activity can call it: on API 21 and later the window draws its system bar
     * backgrounds and the status bar is made transparent; earlier versions are left unchanged.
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
     * Checks the fine and coarse location permissions. On API 23 and later both must be granted;
     * if either is missing, both are requested with request code 1 and false is returned at once,
     * before the user answers.
     */
    public boolean isStoragePermissionGranted() {
        if (android.os.Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED && checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED) {
                Log.v("ContentValues", "Permission is granted");
                return true;
            } else {
                Log.v("ContentValues", "Permission is revoked");
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
                return false;
            }
        } else { //permission is automatically granted on sdk<23 upon installation
            Log.v("ContentValues", "Permission is granted");
            return true;
        }
    }


}

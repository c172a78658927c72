/*
 * Shows and edits the signed-in user's profile. The screen has a header with name, picture, class
 * label and completeness bar, and a two-tab pager holding an account-details fragment and a
 * full-details fragment. Values start out from the app's shared preferences and from flags on the
 * Singleton (isImageUpdate, profile_url, img_update, edit_profile_btn_click, is_edittext_empty,
 * is_from_class), which this class both reads and resets. Every save goes through
 * UpdateDataOnServerAsyncTask: it posts profile_postData, then optionally a picture (either an
 * avatar index or a cropped camera or gallery bitmap), and on a status of "1" writes the fields
 * back to preferences. Location results come back through onActivityResult, are geocoded into a
 * temporary preferences file that the next save reads, and are copied to the location preferences
 * on success. Logout clears preferences and local databases in DeleteVlaueAsyncTask and restarts
 * at the splash screen.
 */
package com.Mivinex.neetaiimspreparation.profile;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Base64;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.Mivinex.neetaiimspreparation.ChangeBoardClassActivity;
import com.Mivinex.neetaiimspreparation.Dashboard.BaseActivityDashboard;
import com.Mivinex.neetaiimspreparation.Interface.NoInternetInterface;
import com.Mivinex.neetaiimspreparation.Interface.ProfileDataUpdateInterface;
import com.Mivinex.neetaiimspreparation.NoInternetListenerClass;
import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.SplashActivity;
import com.Mivinex.neetaiimspreparation.adapters.MyRecyclerViewAvtarAdapter;
import com.Mivinex.neetaiimspreparation.buymodel.CheckSubscriptionStatus;
import com.Mivinex.neetaiimspreparation.chatbot.model.ChatViewModel;
import com.Mivinex.neetaiimspreparation.connection.CheckConnection;
import com.Mivinex.neetaiimspreparation.connection.GenrateJsonForStream;
import com.Mivinex.neetaiimspreparation.connection.WebUtils;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.customView.CircleImageView;
import com.Mivinex.neetaiimspreparation.customView.CropImageView;
import com.Mivinex.neetaiimspreparation.customView.Custom_Toast;
import com.Mivinex.neetaiimspreparation.customView.DailogLogout;
import com.Mivinex.neetaiimspreparation.database.DbManager;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.models.ModelUsesClass;
import com.Mivinex.neetaiimspreparation.playlist.interfaces.WatchListItemListener;
import com.Mivinex.neetaiimspreparation.utility.Device_info;
import com.Mivinex.neetaiimspreparation.utility.PreventScreenCapture;
import com.Mivinex.neetaiimspreparation.utility.Singleton;
import com.Mivinex.neetaiimspreparation.utility.UtilCommon;
import com.facebook.login.LoginManager;
import com.google.android.gms.common.api.Status;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.AutocompleteActivity;
import com.google.android.material.tabs.TabLayout;
import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the single click listener for the header controls. It is also the callback target for
 * profile-data updates, for the offline listener and for the fragments' request to leave edit mode
 * after a mobile number change.
 */
public class ProfileActivity extends AppCompatActivity implements View.OnClickListener, ProfileDataUpdateInterface, NoInternetInterface, ChangeUpdateButtonStatus {

    /**
     * Request code for the camera permission. onRequestPermissionsResult matches on it and
     * launches the capture intent when permission is granted.
     */
    public static final int PERMISSION_REQUEST_CODE = 556;

    /**
     * Compared in onActivityResult for a Places Autocomplete result. No call in this class starts
     * a request with this code.
     */
    public static final int AUTOCOMPLETE_REQUEST_CODE = 448;
    /**
     * Static copy of the current class name. It is set just before the board/class picker opens
     * and is also passed to it as the "class_selected" extra.
     */
    public static String class_selected = "";
    public TextView txt_update;
    public TextView txt_class_name;
    public TextView txt_user_name1;
    public TextView txt_subscription;
    public TextView percent_txt;
    /**
     * Both pager pages are created once here and handed out by Adapter.getItem. This lets the
     * activity call fetchEditData and the update methods on them directly from click handlers and
     * task callbacks.
     */
    private ProfileAccountDetailsFragment profileAccountDetailsFragment = new ProfileAccountDetailsFragment();
    private ProfileFullDetailsFragment profileFullDetailsFragment = new ProfileFullDetailsFragment();
    ViewPager viewPager;
    double latitude;
    double longitude;
    ImageView icon_logout, back_btn_profile, class_arrow, fab, user_pic_editor;
    TextView my_profile;
    CircleImageView user_pic_imageview;
    /**
     * 0 means the picture is a cropped camera or gallery bitmap. Any positive value is the 1-based
     * index into thumb_stickerIds, which the upload task sends as avtar_id and then resets to 0.
     */
    int is_avtar_selected = 0;
    LinearLayout class_layout;
    ProgressBar img_progress, progressBar1;
    UtilCommon utilCommon;
    Context context;
    int height;
    int width;
    String email = "", userPhoneNumber = "", name = "";
    String gender = "", dob = "";
    CoordinatorLayout coordinatorLayout;
    String uId = "", board_id = " ", class_id = "", type = "";
    /**
     * The _dummy copies keep the class id and name read at start. saveDataInPrefrence writes back
     * these copies, not the class_id field, and the avatar upload and subscription check also use
     * class_id_dummy.
     */
    String password = "", class_id_dummy = "", class_name_dummy = "";
    String class1 = "", resultt = "";
    String board_name = "";
    /**
     * False while only viewing. The first fab tap sets it; a successful plain save or
     * changeUpdateBtnStatus clears it again.
     */
    boolean isEditableMode = false;
    Dialog ad1, open_image_dialog;
    /**
     * Index of the last tab selected through the tab bar: 0 for account details, 1 for full
     * details.
     */
    int tabb = 0;
    LayoutInflater inflater;
    DbManager dbhlpr;
    MyRecyclerViewAvtarAdapter avtaradapter;
    UsedAvatarListAdapter avtaradapter1;
    /**
     * Completeness figures read back from preferences each time a save starts.
     */
    int percent_acc = 0, percent_detail = 0;
    /**
     * Becomes false when Picasso cannot load the profile picture. calculate_percent then takes 10
     * points off the displayed completeness.
     */
    boolean is_image_valid = true;
    /**
     * Temporary preferences file holding the last picked location. profile_postData reads it for
     * every save, and a successful save copies its city, state, country, area and address into the
     * location preferences.
     */
    SharedPreferences preflocation;
    private CardView performace_cardview;
    SeekBar seekBar;
    ChatViewModel chatViewModel;
    /**
     * Bundled avatar drawables, sixteen in all. Grid position p shows thumb_stickerIds[p], and the
     * recent-avatar preferences store that same p as a string, so its order must not change.
     */
    private int[] thumb_stickerIds = new int[]{R.drawable.avatar1, R.drawable.avatar2, R.drawable.avatar3, R.drawable.avatar4,
            R.drawable.avatar5, R.drawable.avatar6, R.drawable.avatar7,
            R.drawable.avatar8, R.drawable.avatar9, R.drawable.avatar10,R.drawable.avatar11,R.drawable.avatar12,R.drawable.avatar13,R.drawable.avatar14
            , R.drawable.avatar15, R.drawable.avatar16};
    RecyclerView recyclerView, recyclerViewlastused;
    /**
     * Cropped bitmap waiting for the background upload. sendImageOnServer compresses and then
     * recycles it, so it can be used for only one send.
     */
    Bitmap send_crop_image;
    private int CAMERA_REQUEST = 101;
    private int GALLARY_REQUEST = 201;
    /**
     * Marks a save started from the update buttons. When such a save returns a non-"1" status, the
     * fragments are put back into edit mode and the flag is cleared.
     */
    private boolean is_from_update_profile = false;
    /**
     * Sent with the profile as geo_city_not_verified. It is 1 after an "others" city result that
     * was not geocoded and 0 after a city resolved by the Geocoder.
     */
    int geo_city_not_verified = 0;

    SharedPreferences sharedPreferencesRecent;
    /**
     * Two-slot last-used list, refilled from the recent-avatar preferences by recentImg before the
     * chooser dialog is built.
     */
    private int[] thumb_stickerIds_new = new int[]{R.drawable.avatar1, R.drawable.avatar2};
    SharedPreferences sharedPreferences;
    /**
     * Template for the profile-picture request. Its nine %s slots take user id, display name, user
     * type, board id, class id, Base64 image, avatar id, API key and checksum, in that order; the
     * avatar path passes an empty image, the bitmap path passes avatar id "0".
     */
    private final String jsonUploadImage = "{\"action\":\"updateprofilepic\",\"user_details\":{\"user_id\":\"%s\",\"user_display_name\":\"%s\",\"user_type\":\"%s\",\"board_id\":\"%s\",\"class_id\":\"%s\",\"upload_img\":\"%s\",\"avtar_id\":\"%s\"},\"api_details\":{\"apikey\":\"%s\",\"checksum\":\"%s\"}}";

    View gifLayout,serverLayout;
    Button tryAgain;


    TabLayout tabLayout;

    String profile_image;

    /**
     * Blocks screen capture, sets up an edge-to-edge status bar, then builds the profile UI only
     * when a connection is present. Offline, Lollipop and later hand control to
     * NoInternetListenerClass, while older versions get a toast.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        new PreventScreenCapture(ProfileActivity.this);
        setContentView(R.layout.activity_user_profile);

        // The offline layout and its Try again button are looked up before the connection check
        // because noInternet needs them even when initializeValues never runs.
        gifLayout = findViewById(R.id.gifLayout);
        serverLayout = findViewById(R.id.serverLayout);

        my_profile = (TextView) findViewById(R.id.my_profile);
        my_profile.setText(LanguageConstants.my_profile);
        tryAgain =  findViewById(R.id.tryAgain_button);

        // KitKat only: a translucent status bar lets the layout draw behind it, since
        // setStatusBarColor does not exist before Lollipop.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, true);
        }
        // Lets the content extend under the status bar while keeping the layout insets stable as
        // the bars change.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

        }
        // From Lollipop on, the translucent flag is cleared and the status bar is painted
        // transparent instead, which gives the same edge-to-edge look with a real transparent bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }



        // Everything that needs preferences or views is set up inside initializeValues. When
        // offline, fields such as sharedPreferences, tabLayout and txt_class_name stay null, and
        // onResume guards against that.
        if (CheckConnection.checkingMyNetworkConncetion(this)) {
            findViewById(R.id.appbar).setVisibility(View.VISIBLE);
            findViewById(R.id.tabs).setVisibility(View.VISIBLE);
            findViewById(R.id.rel1).setVisibility(View.VISIBLE);
            findViewById(R.id.fab).setVisibility(View.GONE);
            initializeValues();

        } else {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                new NoInternetListenerClass(this).listenerMethod();
            }
            else {
                Custom_Toast.sucess_pop_up(this,LanguageConstants.internet_problem,5,0);
            }

        }
    }




    /**
     * Order matters here. context and sharedPreferences must exist before initializeUI (the
     * DbManager and the EMSCC check use them), the views and tabs before
     * fetchSavedPreferencesValues writes into them, and the two tabs before the adapter reads
     * getTabCount.
     */
    private void initializeValues() {

        context = ProfileActivity.this;
        utilCommon = new UtilCommon(this);
        // The screen size is read once into width and height.
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);

        width = size.x;
        height = size.y;
        sharedPreferences = SharedPrefrences.getPreferences(this);


        initializeUI();//for initializing the xml components
        initializeToolBar();//initilizing tool bar and data there
        fetchSavedPreferencesValues();//fetching all the saved datas of the users here

        // Clears the shared edit-click flag that the fab raises when editing begins, so the screen
        // opens in view mode.
        Singleton.getInstance().edit_profile_btn_click = false;

        // The page count comes from the two tabs added in initializeToolBar, which matches the two
        // positions Adapter.getItem serves.
        Adapter adapter = new Adapter(getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(adapter);
        // Swipes move the tab indicator through this listener, and the tab listener below moves
        // the pager the other way.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
                // On each tab switch the fragment for the new tab collects its edited values
                // through fetchEditData, so nothing typed on a page is lost when leaving it.
                tabb = tab.getPosition();
                if (tabb == 0) {
                    profileAccountDetailsFragment.fetchEditData();

                } else if (tabb == 1) {
                    profileFullDetailsFragment.fetchEditData();


                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Publishes this activity through a static field on PPUConstants.
        PPUConstants.profile_context = ProfileActivity.this;
        // First run uses is_image_valid as true. A failed picture load later runs it again with
        // false, so the shown figure can drop once the image request finishes.
        calculate_percent(is_image_valid);
        animateView(performace_cardview);

    }

    /**
     * Maps the two stored grid positions to drawables. The defaults "0" and "1" give avatar1 and
     * avatar2 when nothing has been saved. Each stored value must parse as an int from 0 to 15,
     * otherwise parseInt or the array access throws.
     */
    public void recentImg() {
        sharedPreferencesRecent = SharedPrefrences.getRecentAvatar(ProfileActivity.this);
        String pic1 = sharedPreferencesRecent.getString("Pic1", "0");
        String pic2 = sharedPreferencesRecent.getString("Pic2", "1");
        thumb_stickerIds_new[0] = thumb_stickerIds[Integer.parseInt(pic1)];
        thumb_stickerIds_new[1] = thumb_stickerIds[Integer.parseInt(pic2)];
    }

    /**
     * Copies the stored user fields into the activity and chooses the picture source. A local
     * cropped file named by Singleton.profile_url is used when present, and otherwise the stored
     * image URL is loaded through Picasso. The board decides which seek bar drawable is used.
     */
    private void fetchSavedPreferencesValues() {
        preflocation = SharedPrefrences.getPreferences_temp(ProfileActivity.this);
        profile_image = sharedPreferences.getString(PPUConstants.USER_IMAGE, "");
        uId = sharedPreferences.getString(PPUConstants.USERID, "");
        board_name = sharedPreferences.getString(PPUConstants.USER_BOARD_NAME, "");
        board_id = sharedPreferences.getString(PPUConstants.USER_BOARD_ID, "");
        class_id = sharedPreferences.getString(PPUConstants.USER_CLASS_ID, "");
        class_id_dummy = sharedPreferences.getString(PPUConstants.USER_CLASS_ID, "");
        class_name_dummy = sharedPreferences.getString(PPUConstants.USER_CLASS_NAME, "");
        type = sharedPreferences.getString(PPUConstants.USER_TYPE, "");
        name = sharedPreferences.getString(PPUConstants.USERNAME, "");
        class1 = sharedPreferences.getString(PPUConstants.USER_CLASS_NAME, "");
        password = sharedPreferences.getString(PPUConstants.PASSWORD, "");
        gender = sharedPreferences.getString(PPUConstants.USER_GENDER, "");
        dob = sharedPreferences.getString(PPUConstants.DOB, "");
        email = sharedPreferences.getString(PPUConstants.USER_EMAIL, "");
        userPhoneNumber = sharedPreferences.getString(PPUConstants.USER_MOBILE_NUMBER, "");
        txt_user_name1.setText(name);

        // The spinner stays visible until a branch below loads a picture or finds there is none to
        // load.
        img_progress.setVisibility(View.VISIBLE);

        // IMG_UPDATE is stored as true after a successful picture upload. In that case the local
        // cropped copy, when its folder is still named in the singleton, is shown first.
        if (sharedPreferences.getBoolean(PPUConstants.IMG_UPDATE, false)) {


            if (Singleton.getInstance().profile_url != null && Singleton.getInstance().profile_url.length() > 0) {
                img_progress.setVisibility(View.GONE);
                loadImageFromStorage(Singleton.getInstance().profile_url);
                // Clearing the path means the local file is shown only once; later visits load the
                // server URL.
                Singleton.getInstance().profile_url = "";

            } else {
                setImage(sharedPreferences.getString(PPUConstants.USER_IMAGE, ""), user_pic_imageview);
            }

        } else {


            // A picture is loaded only when a stored URL exists and is not the literal "image".
            // Otherwise the spinner is hidden and the layout's default picture stays.
            if (!sharedPreferences.getString(PPUConstants.USER_IMAGE, "").equalsIgnoreCase("") && sharedPreferences.getString(PPUConstants.USER_IMAGE, "") != null && !sharedPreferences.getString(PPUConstants.USER_IMAGE, "").equalsIgnoreCase("image")) {
                // When Singleton.user_pic is true the network URL is loaded even if a local
                // cropped copy is pending.
                if (Singleton.getInstance().user_pic) {
                    setImage(sharedPreferences.getString(PPUConstants.USER_IMAGE, ""), user_pic_imageview);
                } else {


                    if (Singleton.getInstance().profile_url != null && Singleton.getInstance().profile_url.length() > 0) {
                        img_progress.setVisibility(View.GONE);
                        loadImageFromStorage(Singleton.getInstance().profile_url);
                        Singleton.getInstance().profile_url = "";
                    } else {


                        setImage(sharedPreferences.getString(PPUConstants.USER_IMAGE, ""), user_pic_imageview);


                    }
                }
            } else {
                img_progress.setVisibility(View.GONE);
            }

        }

        // Only the ICSE board name sets board_pos to 1; every other board leaves it at 0.
        if (board_name.equalsIgnoreCase("ICSE")) {
            board_pos = 1;
        }

        // One specific board id gets its own progress drawable for the completeness bar, and every
        // other board uses the default one.
        if (board_id.equals("445")){
            seekBar.setProgressDrawable(getResources().getDrawable(R.drawable.seekbar_progress_neet));
        }else {
            seekBar.setProgressDrawable(getResources().getDrawable(R.drawable.seekbar_progressbar));
        }

    }

    /**
     * Installs the toolbar as the action bar and adds the two tabs in the order Adapter.getItem
     * expects: account details at 0, profile details at 1.
     */
    private void initializeToolBar() {
        Toolbar toolbarProfileUpdate = (Toolbar) findViewById(R.id.toolbar);

        setSupportActionBar(toolbarProfileUpdate);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.addTab(tabLayout.newTab().setText(LanguageConstants.account_details));
        tabLayout.addTab(tabLayout.newTab().setText(LanguageConstants.profile_details));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);


    }

    /**
     * Looks up the header views and routes their clicks to onClick. sharedPreferences and context
     * must already be set because of the EMSCC check and the DbManager created here.
     */
    private void initializeUI() {
        img_progress = (ProgressBar) findViewById(R.id.img_progress);
        inflater = (LayoutInflater) getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        class_layout = (LinearLayout) findViewById(R.id.class_layout);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        fab = (ImageView) findViewById(R.id.fab);
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.main_content);
        class_arrow = (ImageView) findViewById(R.id.class_arrow);
        percent_txt = (TextView) findViewById(R.id.percent_txt);
        txt_user_name1 = (TextView) findViewById(R.id.txt_user_name1);
        txt_class_name = (TextView) findViewById(R.id.txt_class_name);
        txt_subscription = (TextView) findViewById(R.id.txt_subscription);
        txt_subscription.setVisibility(View.GONE);

        user_pic_editor = (ImageView) findViewById(R.id.user_pic_editor);
        user_pic_imageview = (CircleImageView) findViewById(R.id.user_pic_imageview);
        user_pic_imageview.setBorderWidth(1);

        dbhlpr = new DbManager(context);
        icon_logout = (ImageView) findViewById(R.id.icon_logout);
        back_btn_profile = (ImageView) findViewById(R.id.back_btn_profile);
        performace_cardview = (CardView) findViewById(R.id.performace_cardview);
        // The seek bar only displays completeness. It is made non-clickable, non-focusable and
        // disabled so the user cannot drag it.
        seekBar = (SeekBar) findViewById(R.id.seekbar);
        seekBar.setClickable(false);
        seekBar.setFocusable(false);
        seekBar.setEnabled(false);
        int colorCodeDark = Color.parseColor("#00FF80");
        // SRC_IN tinting paints the progress drawable's visible pixels in this colour while
        // keeping their shape.
        seekBar.getProgressDrawable().setColorFilter(colorCodeDark,  android.graphics.PorterDuff.Mode.SRC_IN);
        txt_update = (TextView) findViewById(R.id.txt_update);
        txt_update.setText(LanguageConstants.update);

        // EMSCC users cannot edit or change class. The fab and the class arrow are hidden for
        // them, and onClick also ignores taps on the class row.
        if (sharedPreferences.getInt(PPUConstants.SP_IS_EMSCC_USER, 0) == 1) {
            fab.setVisibility(View.GONE);
            class_arrow.setVisibility(View.GONE);
        }

        fab.setOnClickListener(this);
        user_pic_editor.setOnClickListener(this);
        class_arrow.setOnClickListener(this);
        class_layout.setOnClickListener(this);
        icon_logout.setOnClickListener(this);
        back_btn_profile.setOnClickListener(this);
        txt_update.setOnClickListener(this);

        // The chat view model is used only at logout, where DeleteVlaueAsyncTask deletes its chat
        // database.
        chatViewModel = ViewModelProviders.of(this).get(ChatViewModel.class);


    }


    /**
     * Dispatches every header tap by view id. The fab and txt_update cases both end in the same
     * save flow, but they differ in where the edited values are read from.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_btn_profile:
                onBackPressed();
                break;
            // The arrow opens the class picker with no EMSCC check of its own, because for those
            // users it is hidden instead.
            case R.id.class_arrow:

                createClassPopupActivity();

                break;
            case R.id.class_layout:
                if (sharedPreferences.getInt(PPUConstants.SP_IS_EMSCC_USER, 0) != 1) {
                    createClassPopupActivity();
                }
                break;
            case R.id.fab:
                // The first tap enters edit mode. The details fragment switches to editable
                // fields, the update text appears and the fab is hidden.
                if (!isEditableMode) {

                    Singleton.getInstance().edit_profile_btn_click = true;
                    profileFullDetailsFragment.updateProfileDetailsFragment();
                    viewPager.setCurrentItem(viewPager.getCurrentItem());
                    isEditableMode = true;

                    fab.setImageResource(R.drawable.profile_update_icon);
                    txt_update.setVisibility(View.VISIBLE);


                    fab.setVisibility(View.GONE);
                } else {
                    try {
                        // In the save branch both fragments flush their fields through
                        // fetchEditData before the values are read from preferences, so this order
                        // must be kept.
                        if (CheckConnection.checkingMyNetworkConncetion(ProfileActivity.this)) {

                            profileAccountDetailsFragment.fetchEditData();
                            profileFullDetailsFragment.fetchEditData();

                            email = sharedPreferences.getString(PPUConstants.USER_EMAIL, "");
                            userPhoneNumber = sharedPreferences.getString(PPUConstants.USER_MOBILE_NUMBER, "");
                            password = sharedPreferences.getString(PPUConstants.PASSWORD, "");
                            percent_acc = sharedPreferences.getInt(PPUConstants.PROFILE_PERCENT, 0);
                            name = sharedPreferences.getString(PPUConstants.USERNAME, "");
                            gender = sharedPreferences.getString(PPUConstants.USER_GENDER, "");
                            dob = sharedPreferences.getString(PPUConstants.DOB, "");


                            percent_detail = sharedPreferences.getInt(PPUConstants.PERCENT_NO_ACCOUNT, 0);

                            // is_edittext_empty is a shared flag raised for a blank required
                            // field. The EMPTY_FIELD preference names the field and becomes the
                            // alert text, with "userPhoneNumber" shown as the localized
                            // enter-mobile message. The flag is then reset so the next tap is
                            // checked afresh.
                            if (!Singleton.getInstance().is_edittext_empty) {
                                new UpdateDataOnServerAsyncTask().execute();
                                // Setting this after execute is still early enough, because
                                // onPostExecute runs later on this same main thread.
                                is_from_update_profile = true;
                            } else {
                                isEditableMode = true;
                                String flag = sharedPreferences.getString("EMPTY_FIELD", "");
                                System.out.println("EMPTY_FIELDDDDDD " + flag);
                                if (flag.equals("userPhoneNumber")) {
                                    Custom_Toast.showCustomAlert(LanguageConstants.enter_mobile_number, coordinatorLayout);
                                } else {
                                    Custom_Toast.showCustomAlert(flag, coordinatorLayout);
                                }
                                Singleton.getInstance().is_edittext_empty = false;

                            }
                        } else {
                            Custom_Toast.showCustomAlert(LanguageConstants.check_conn, coordinatorLayout);

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.user_pic_editor:
                openImageDialog();
                break;
            case R.id.icon_logout:
                // After the user confirms, a preferences file opened by name is cleared here, and
                // the rest of the reset runs in DeleteVlaueAsyncTask.
                new DailogLogout().logOut_Dialog(ProfileActivity.this, new WatchListItemListener() {
                    @Override
                    public void itemListener(boolean isConfirmed) {
                        if (isConfirmed) {
                            SharedPreferences prefs = getSharedPreferences("shared preferences", MODE_PRIVATE);
                            SharedPreferences.Editor editor = prefs.edit();
                            editor.clear();
                            editor.apply();
                            PPUConstants.IsAppInvokeRequested = false;
                            new DeleteVlaueAsyncTask(ProfileActivity.this).execute();

                        }
                    }
                });


                break;
            case R.id.txt_update:

                try {
                    if (CheckConnection.checkingMyNetworkConncetion(ProfileActivity.this)) {

                        profileAccountDetailsFragment.fetchEditData();
                        profileFullDetailsFragment.fetchEditData();


                        userPhoneNumber = sharedPreferences.getString(PPUConstants.USER_MOBILE_NUMBER, "");
                        password = sharedPreferences.getString(PPUConstants.PASSWORD, "");
                        percent_acc = sharedPreferences.getInt(PPUConstants.PROFILE_PERCENT, 0);
                        // Unlike the fab path, name, email, gender and date of birth are read
                        // straight from the details fragment's text fields, with name and email
                        // trimmed. Mobile number, password and percentages still come from
                        // preferences.
                        email = profileFullDetailsFragment.email_edt.getText().toString().trim();
                        name = profileFullDetailsFragment.name_edt.getText().toString().trim();
                        gender = profileFullDetailsFragment.gender_edt.getText().toString();
                        dob = profileFullDetailsFragment.dob_edt.getText().toString();

                        percent_detail = sharedPreferences.getInt(PPUConstants.PERCENT_NO_ACCOUNT, 0);

                        if (!Singleton.getInstance().is_edittext_empty) {
                            new UpdateDataOnServerAsyncTask().execute();
                            is_from_update_profile = true;
                        } else {
                            isEditableMode = true;
                            String flag = sharedPreferences.getString("EMPTY_FIELD", "");
                            System.out.println("EMPTY_FIELDDDDDD " + flag);
                            if (flag.equals("userPhoneNumber")) {
                                Custom_Toast.showCustomAlert(LanguageConstants.enter_mobile_number, coordinatorLayout);
                            } else {
                                Custom_Toast.showCustomAlert(flag, coordinatorLayout);
                            }
                            Singleton.getInstance().is_edittext_empty = false;

                        }
                    } else {
                        Custom_Toast.showCustomAlert(LanguageConstants.check_conn, coordinatorLayout);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
        }
    }

    /**
     * Opens the board/class picker with the current class and a "PROFILE_UPDATE" screen marker,
     * then finishes this activity so it is not left on the back stack.
     */
    private void createClassPopupActivity() {

        Intent intent = new Intent(ProfileActivity.this, ChangeBoardClassActivity.class);
        class_selected = class1;
        intent.putExtra("class_selected", class_selected);
        intent.putExtra("SCREEN", "PROFILE_UPDATE");
        startActivity(intent);
        finish();
    }

    /**
     * Loads a remote picture with Picasso while skipping both the memory cache and the disk cache,
     * so a new picture stored at the same URL is fetched again. The profile icon serves as
     * placeholder and error image. A null or empty path leaves the view and spinner as they are.
     */
    public void setImage(String imagePath, ImageView imageView) {


        System.out.println("IMAGEEEEEEEEEE URRRRRRRLLLLLLLLL " + imagePath);
        if ((imagePath != null && imagePath.length() > 0)) {
            // The anonymous subclass overrides both callbacks without calling super, so
            // ImageLoadedCallback's own bodies do not run here.
            Picasso.with(context).load(imagePath).placeholder(R.mipmap.profile).memoryPolicy(MemoryPolicy.NO_CACHE).networkPolicy(NetworkPolicy.NO_CACHE).error(R.mipmap.profile).into(imageView, new ImageLoadedCallback(img_progress) {
                @Override
                public void onSuccess() {
                    if (img_progress != null) {
                        img_progress.setVisibility(View.GONE);
                    }
                    img_progress.setVisibility(View.GONE);
                    is_image_valid = true;
                }

                @Override
                public void onError() {
                    if (img_progress != null) {
                        img_progress.setVisibility(View.GONE);
                    }
                    // A failed load recomputes completeness with the picture counted as missing,
                    // so the bar drops by 10 points.
                    is_image_valid = false;
                    calculate_percent(is_image_valid);

                }
            });
            txt_user_name1.setText(name);
        }

    }


    int board_pos = 0;

    /**
     * Multiplies the value from CalculateProgressPercentage by 10 to get a percentage and takes 10
     * off when the picture is invalid. Example: a value of 8 shows 80%, or 70% when the picture
     * failed to load.
     */
    public void calculate_percent(boolean is_image_valid) {

        int value = new CalculateProgressPercentage().Progree_Percentge_Value(sharedPreferences);

        value = value * 10;
        // There is no floor at zero. A value of 0 with an invalid picture gives -10 in the text,
        // while the seek bar clamps its progress to 0.
        if (!is_image_valid) {

            value = value - 10;
            percent_txt.setText(LanguageConstants.profile_completeness_txt + ": " + value + "% ");
            seekBar.setProgress(value);
        } else {
            percent_txt.setText(LanguageConstants.profile_completeness_txt + ": " + value + "% ");
            seekBar.setProgress(value);
        }

    }


    /**
     * Builds the picture chooser: a two-row sideways grid of all sixteen avatars, a one-row strip
     * with the two last-used avatars, and gallery and camera buttons. Picking an avatar shows it
     * at once and starts the upload with just its index.
     */
    public void openImageDialog() {


        // Tablets get a separate dialog style.
        if (Device_info.isTablet(ProfileActivity.this)) {
            ad1 = new Dialog(ProfileActivity.this, R.style.Instruction_Dialog_tab2);
        } else {
            ad1 = new Dialog(ProfileActivity.this, R.style.Instruction_Dialog);
        }


        if (ad1.getWindow() != null) {
            ad1.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        // Touches outside the dialog are ignored, so it closes only through its buttons or an
        // avatar pick.
        ad1.setCanceledOnTouchOutside(false);
        LayoutInflater inflater = ((Activity) context).getLayoutInflater();
        View view = inflater.inflate(R.layout.nd_profile_new_dialog, null);
        ad1.setContentView(view);


        recyclerViewlastused = (RecyclerView) view.findViewById(R.id.my_recycler_view1);
        recyclerView = (RecyclerView) view.findViewById(R.id.my_recycler_view);
        TextView change_avatar = view.findViewById(R.id.change_avatar);
        TextView last_used = view.findViewById(R.id.last_used);
        TextView select_avatar = view.findViewById(R.id.text);


        last_used.setText(LanguageConstants.last_used);
        change_avatar.setText(LanguageConstants.change_avatar);
        select_avatar.setText(LanguageConstants.select_avatar);

        TextView btn_gallery = (TextView) view.findViewById(R.id.btn_gallery);
        TextView btn_camera = (TextView) view.findViewById(R.id.btn_camera);
        ImageView img_cancels = (ImageView) view.findViewById(R.id.img_cancels);

        btn_gallery.setText(LanguageConstants.select_from_gallery);
        btn_camera.setText(LanguageConstants.take_picture);

        // Two rows scrolling sideways give eight columns for the sixteen avatars.
        GridLayoutManager mLayoutManager = new GridLayoutManager(context, 2, GridLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(mLayoutManager);


        GridLayoutManager mLayoutManager1 = new GridLayoutManager(context, 1, GridLayoutManager.HORIZONTAL, false);
        recyclerViewlastused.setLayoutManager(mLayoutManager1);

        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerViewlastused.setItemAnimator(new DefaultItemAnimator());

        // The last-used pair is refreshed from preferences before its adapter is built, so the
        // strip reflects the most recent pick.
        recentImg();
        avtaradapter = new MyRecyclerViewAvtarAdapter(context, thumb_stickerIds, false);
        recyclerView.setAdapter(avtaradapter);

        avtaradapter1 = new UsedAvatarListAdapter(thumb_stickerIds_new);
        recyclerViewlastused.setAdapter(avtaradapter1);

        // Kept in a field so the camera, permission and retry paths can close the chooser later.
        open_image_dialog = ad1;

        // Taps are caught with an item touch listener instead of adapter callbacks. Only the full
        // avatar grid gets one, so positions here always index thumb_stickerIds.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getBaseContext(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Position 0 becomes 1, so a positive is_avtar_selected always means an avatar.
                // The upload task sends this number and then resets it to 0.
                is_avtar_selected = position + 1;
                if (is_avtar_selected == 0) {
                    ad1.cancel();
                } else {

                    try {
                        // Tells the upload task to send a picture as well. onPostExecute clears
                        // the flag after a successful picture upload.
                        Singleton.getInstance().isImageUpdate = true;
                        Drawable drawable = getResources().getDrawable(thumb_stickerIds[is_avtar_selected - 1]);

                        // Recorded as most recent before the connection check, so it is saved even
                        // when no upload happens.
                        setRecentProfile(String.valueOf(position));


                        if (CheckConnection.checkingMyNetworkConncetion(ProfileActivity.this)) {
                            // The avatar is shown right away; the server URL replaces it only
                            // after the upload succeeds.
                            user_pic_imageview.setImageDrawable(drawable);
                            // Choosing an avatar also resubmits the whole profile, because the
                            // task always posts profile_postData before the picture.
                            new UpdateDataOnServerAsyncTask().execute();

                        } else {

                            Custom_Toast.showCustomAlert(LanguageConstants.check_conn, coordinatorLayout);
                        }
                    } catch (Exception e) {
                         Custom_Toast.showCustomAlert(LanguageConstants.something_went_wrong_text, coordinatorLayout);

                    }
                    ad1.cancel();
                }

            }
        }));


        btn_gallery.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Standard pick intent over external images. The chosen URI comes back in
                // onActivityResult under GALLARY_REQUEST.
                Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

                startActivityForResult(photoPickerIntent, GALLARY_REQUEST);
                ad1.dismiss();


            }
        });

        btn_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                open_image_dialog = ad1;
                // The camera needs a runtime permission. The chooser is dismissed only once
                // capture has actually started.
                checkRunTimePermission();


            }
        });


        img_cancels.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ad1.dismiss();
                ad1.cancel();
            }
        });

        ad1.show();


    }


    /**
     * Keeps a two-slot most-recent-first list. If Pic1 is filled it moves to Pic2 and the new
     * position takes Pic1; otherwise the position only fills Pic1. Example: with Pic1 "3" and Pic2
     * "7", tapping position 5 gives Pic1 "5" and Pic2 "3". Picking the same avatar twice fills
     * both slots with it.
     */
    public void setRecentProfile(String position) {

        SharedPreferences.Editor editor = SharedPrefrences.setRecentAvatar(ProfileActivity.this);
        sharedPreferencesRecent = SharedPrefrences.getRecentAvatar(ProfileActivity.this);

        String pic1 = sharedPreferencesRecent.getString("Pic1", "");
        String pic2 = sharedPreferencesRecent.getString("Pic2", "");

        if (pic2 != null && !pic2.equalsIgnoreCase("")) {

            editor.putString("Pic2", sharedPreferencesRecent.getString("Pic1", ""));
            editor.putString("Pic1", position);
            editor.commit();
        } else {

            if (pic1 != null && !pic1.equalsIgnoreCase("")) {

                // play with pic1 and make pic 2;

                editor.putString("Pic2", sharedPreferencesRecent.getString("Pic1", ""));
                editor.putString("Pic1", position);
                editor.commit();

            } else {

                if (pic1 != null && !pic1.equalsIgnoreCase("")) {

                    editor.putString("Pic2", position);


                    editor.commit();

                } else {
                    editor.putString("Pic1", position);


                    editor.commit();


                }


            }

        }

        // Reloads thumb_stickerIds_new so the next chooser shows the new order.
        recentImg();

    }


    /**
     * Starts capture straight away when the camera permission is held, and otherwise asks for it,
     * with the answer arriving in onRequestPermissionsResult. It relies on open_image_dialog being
     * set, which openImageDialog does before any button can be tapped.
     */
    private void checkRunTimePermission() {

        //Check permission here
        int resultcamera = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA);
        if (resultcamera != PackageManager.PERMISSION_GRANTED) {
            //request permission if not granted
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, PERMISSION_REQUEST_CODE);
        } else {


            // camera
            Intent iCamera = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
            // Without EXTRA_OUTPUT the camera app returns only a small thumbnail bitmap in the
            // "data" extra, which onActivityResult passes to the crop dialog.
            startActivityForResult(iCamera, CAMERA_REQUEST);


            open_image_dialog.dismiss();

        }


    }


    /**
     * A grant takes the same capture path as checkRunTimePermission. On denial, each permission
     * for which no rationale would be shown opens the app's system settings page, and the rest get
     * the retry dialog. shouldShowRequestPermissionRationale needs API 23, hence the annotation.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case PERMISSION_REQUEST_CODE: {

                // An empty grantResults array, as when the request is interrupted, takes the
                // denial branch. There an empty permissions array makes the loop do nothing.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {


                    Intent iCamera = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
                    startActivityForResult(iCamera, CAMERA_REQUEST);

                    if (open_image_dialog != null && open_image_dialog.isShowing()) {
                        open_image_dialog.dismiss();
                    }


                } else {
                    for (String permission : permissions) {
                        boolean showRationale = shouldShowRequestPermissionRationale(permission);
                        if (!showRationale) {
                            // user also CHECKED "never ask again"
                            // Go to app settings



                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", getPackageName(), null);
                            intent.setData(uri);
                            // Request code 100 has no case in onActivityResult, so coming back
                            // from settings does not start the camera by itself.
                            startActivityForResult(intent, 100);


                        } else {

                            alertView();
                        }
                    }


                }
                break;
            }

            // Request code 1 only shows the auto-detection message; this class never requests it.
            case 1: {


                Custom_Toast.showCustomAlert(LanguageConstants.auto_detection, coordinatorLayout);

                break;
            }
        }
    }

    /**
     * Reuses the location-permission dialog layout with its image hidden and camera texts filled
     * in. Retry closes it and asks again through checkRunTimePermission; Cancel closes it and the
     * picture chooser.
     */
    private void alertView() {
        Dialog open_mobile_dailog;
        if (Device_info.isTablet(ProfileActivity.this)) {
            open_mobile_dailog = new Dialog(ProfileActivity.this, R.style.Instruction_Dialog_tab);
        } else {
            open_mobile_dailog = new Dialog(ProfileActivity.this, R.style.Instruction_Dialog);
        }


        if (open_mobile_dailog.getWindow() != null) {
            open_mobile_dailog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        open_mobile_dailog.setContentView(LayoutInflater.from(this).inflate(R.layout.dialog_ask_location_permission, null));
        open_mobile_dailog.setCanceledOnTouchOutside(false);
        TextView turnonloc = (TextView) open_mobile_dailog.findViewById(R.id.turnonloc);
        TextView cancel = (TextView) open_mobile_dailog.findViewById(R.id.cancel);

        TextView dialog_permission_txt = (TextView) open_mobile_dailog.findViewById(R.id.dialog_permission_txt);
        TextView dialog_permission_txt2 = (TextView) open_mobile_dailog.findViewById(R.id.dialog_permission_txt2);
        ImageView im_dialog_permission = open_mobile_dailog.findViewById(R.id.im_dialog_permission);
        im_dialog_permission.setVisibility(View.GONE);


        dialog_permission_txt.setText(LanguageConstants.permission_denied);
        dialog_permission_txt2.setText(LanguageConstants.permission_denied_txt_camera);
        cancel.setText(LanguageConstants.cancel);
        turnonloc.setText(LanguageConstants.retry);


        // A local copy that the anonymous listeners can capture, so either button can close this
        // dialog.
        Dialog dialog = open_mobile_dailog;
        turnonloc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                utilCommon.dismissDialog(dialog);
                checkRunTimePermission();
            }
        });


        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                utilCommon.dismissDialog(dialog);

                if (open_image_dialog != null && open_image_dialog.isShowing()) {
                    open_image_dialog.dismiss();
                }
            }
        });

        utilCommon.showDialog(open_mobile_dailog);
    }


    /**
     * Handles four kinds of result. Camera and gallery bitmaps go to the crop dialog. A Places
     * Autocomplete result and any result with code 200 become location fields in the temporary
     * preferences and the details fragment.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CAMERA_REQUEST && resultCode == RESULT_OK) {
            Bitmap photo = (Bitmap) data.getExtras().get("data");
            showCustomDialog(photo);
        } else if (requestCode == GALLARY_REQUEST && resultCode == RESULT_OK) {


            if (data != null) {
                Uri fileUri = data.getData();
                Bitmap bitmap = null;
                try {
                    // Decodes the full-size picked image; showCustomDialog then scales it down to
                    // 512 px wide.
                    bitmap = MediaStore.Images.Media.getBitmap(
                            getContentResolver(), fileUri);

                    if (bitmap != null) {
                        showCustomDialog(bitmap);
                    } else {
                        Custom_Toast.showCustomAlert(LanguageConstants.something_went_wrong_text, coordinatorLayout);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }


        } else if (requestCode == AUTOCOMPLETE_REQUEST_CODE) {

            if (resultCode == RESULT_OK) {
                String country = "", state = "", city = "", city_area = "";
                // These locals shadow the latitude and longitude fields. If the place has no
                // LatLng the exception is caught and geocoding runs with 0.0, 0.0.
                double latitude = 0.0, longitude = 0.0;
                Place place = Autocomplete.getPlaceFromIntent(data);
                Log.d("places", "Place: " + place.getName() + ", " + place.getId());
                String place_id = "";
                try {
                    place_id = place.getId();
                    latitude = place.getLatLng().latitude;
                    longitude = place.getLatLng().longitude;


                } catch (Exception e) {
                    e.printStackTrace();
                }


                String countryShortName = "";

                Geocoder geocoder = new Geocoder(this, Locale.getDefault());
                try {
                    // Only the best match is requested. An empty list throws at get(0), and the
                    // catch leaves both the fragment and the preferences unchanged.
                    List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
                    city_area = addresses.get(0).getSubLocality();
                    country = addresses.get(0).getCountryName();
                    state = addresses.get(0).getAdminArea();
                    countryShortName = addresses.get(0).getCountryCode();
                    city = addresses.get(0).getLocality();

                    profileFullDetailsFragment.state_spinner.setText(state);
                    profileFullDetailsFragment.city_spinner.setText(city);
                    profileFullDetailsFragment.country_edt.setText(country);

                    // Written to the temporary file. profile_postData reads it at the next save,
                    // and a successful save copies it to the location file.
                    SharedPreferences.Editor editor = SharedPrefrences.setPreferences__temp(context);

                    editor.putString(PPUConstants.PLACE_ID, place_id);
                    editor.putString(PPUConstants.latitude, String.valueOf(latitude));
                    editor.putString(PPUConstants.longitude, String.valueOf(longitude));
                    editor.putString(PPUConstants.COUNTRY, country);
                    editor.putString(PPUConstants.STATE, state);
                    editor.putString(PPUConstants.CITY, city);
                    editor.putString(PPUConstants.Area, city_area);
                    editor.putString(PPUConstants.COUNTRY_SHORT_NAME, countryShortName);
                    // In this branch FORMATTED_ADDRESS holds the city name, not a full address.
                    editor.putString(PPUConstants.FORMATTED_ADDRESS, city);
                    editor.apply();
                    editor.commit();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        } else if (resultCode == 200) {


            // Result code 200 is matched on its own, without a request code. The returned intent
            // is read for "MESSAGE", "others", "full_add", latitude and longitude extras, and any
            // exception in this block is logged and ignored.
            try {
                if (data != null) {
                    String city_area = data.getStringExtra("MESSAGE");
                    String others = data.getStringExtra("others");
                    String full_address = data.getStringExtra("full_add");

                    latitude = data.getDoubleExtra("latitude", 0);
                    longitude = data.getDoubleExtra("longitude", 0);
                    // An "others" value means the city was not resolved. The country comes from
                    // the build constants (the UAE pair when IS_JEE_UAE is set), the state is the
                    // literal "state", and geo_city_not_verified becomes 1. A missing "others"
                    // extra is null and throws here, which the outer catch absorbs.
                    if (others.equalsIgnoreCase("others")) {
                        String city = data.getStringExtra("MESSAGE");
                        String country;
                        String short_country;
                        if (PPUConstants.IS_JEE_UAE) {
                            country = PPUConstants.COUNTRY_NAME_UAE;
                            short_country = PPUConstants.COUNTRY_SHORT_NAME_UAE;
                        } else {
                            country = PPUConstants.COUNTRY_NAME;
                            short_country = PPUConstants.COUNTRY_SHORT_NAME;
                        }
                        String state = "state";


                        latitude = latitude;
                        longitude = longitude;

                        geo_city_not_verified = 1;
                        // The fragment shows the full returned address together with the
                        // configured country.
                        profileFullDetailsFragment.updatecity(full_address, country);
                        SharedPreferences.Editor editor = SharedPrefrences.setPreferences__temp(this);
                        editor.putString(PPUConstants.latitude, String.valueOf(latitude));
                        editor.putString(PPUConstants.longitude, String.valueOf(longitude));
                        editor.putString(PPUConstants.COUNTRY, country);
                        editor.putString(PPUConstants.STATE, state);
                        editor.putString(PPUConstants.CITY, city);
                        editor.putString(PPUConstants.Area, city_area);
                        editor.putString(PPUConstants.COUNTRY_SHORT_NAME, short_country);
                        editor.putString(PPUConstants.FORMATTED_ADDRESS, full_address);
                        editor.apply();
                        editor.commit();
                    } else {
                        // You need to ensure that a Geocoder service is available

                        if (Geocoder.isPresent()) {
                            latitude = latitude;
                            longitude = longitude;
                            String city, country, state = "", short_country = "", Area = "";
                            // Reverse-geocodes the returned point. A missing sub-locality, admin
                            // area or locality falls back to an empty string, so only country and
                            // country code can be stored as null.
                            Geocoder geocoder = new Geocoder(this, Locale.getDefault());
                            try {
                                List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1); // 1 represents max location result to returned
                                if (addresses.get(0).getSubLocality() != null) {

                                    Area = addresses.get(0).getSubLocality();
                                }
                                country = addresses.get(0).getCountryName();
                                if (addresses.get(0).getAdminArea() != null) {

                                    state = addresses.get(0).getAdminArea();
                                }
                                short_country = addresses.get(0).getCountryCode();
                                if (addresses.get(0).getLocality() != null) {
                                    city = addresses.get(0).getLocality();

                                } else {
                                    city = "";
                                }
                                // The stored coordinates are those of the geocoded address, not of
                                // the returned point.
                                double latitude = addresses.get(0).getLatitude();
                                double longitude = addresses.get(0).getLongitude();

                                profileFullDetailsFragment.updatecity(city, country);
                                SharedPreferences.Editor editor = SharedPrefrences.setPreferences__temp(this);
                                editor.putString(PPUConstants.latitude, String.valueOf(latitude));
                                editor.putString(PPUConstants.longitude, String.valueOf(longitude));
                                editor.putString(PPUConstants.COUNTRY, country);
                                editor.putString(PPUConstants.STATE, state);
                                editor.putString(PPUConstants.CITY, city);
                                editor.putString(PPUConstants.Area, Area);
                                editor.putString(PPUConstants.COUNTRY_SHORT_NAME, short_country);
                                editor.putString(PPUConstants.FORMATTED_ADDRESS, city);

                                editor.apply();
                                editor.commit();

                                // The city was resolved by the Geocoder, so the flag goes back to
                                // 0.
                                geo_city_not_verified = 0;


                            } catch (IOException ex) {

                                ex.printStackTrace();
                            }
                        }

                    }


                } else {
                    // With no intent data, the fragment's city and country are cleared.
                    profileFullDetailsFragment.updatecity("", "");


                }

                if (resultCode == AutocompleteActivity.RESULT_ERROR) {
                    Status status = Autocomplete.getStatusFromIntent(data);
                    Log.d("places", status.getStatusMessage());
                } else if (resultCode == RESULT_CANCELED) {
                    // The user canceled the operation.
                    Log.d("places", "canceled");
                }

            } catch (Exception e) {
                e.printStackTrace();

            }
        }
    }

    /**
     * Scales the bitmap to 512 px wide while keeping its aspect ratio (for example, 1024x768
     * becomes 512x384) and opens a circular crop dialog with rotate, OK and cancel. OK shows the
     * crop, saves it to private storage, stores that folder in Singleton.profile_url and starts
     * the upload when online.
     */
    protected void showCustomDialog(Bitmap photo) {

        double scale = 512.0 / (double) photo.getWidth();
        int targetHeight = (int) (photo.getHeight() * scale);
        Bitmap baseBitmap = Bitmap.createScaledBitmap(photo, 512, targetHeight, true);


        final Dialog dialog = new Dialog(ProfileActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.profile_crop_old);

        Button svebtn = (Button) dialog.findViewById(R.id.svebtn);
        Button rotate = (Button) dialog.findViewById(R.id.rotate);
        Button cancel = (Button) dialog.findViewById(R.id.cancel);
        TextView title = (TextView) dialog.findViewById(R.id.title);
        title.setText(LanguageConstants.crop_your_image);

        svebtn.setText(LanguageConstants.ok);
        rotate.setText(LanguageConstants.rotate);
        cancel.setText(LanguageConstants.cancel);

        final CropImageView cropImageView = (CropImageView) dialog.findViewById(R.id.cropImageView);
        cropImageView.setCropMode(CropImageView.CropMode.CIRCLE);
        cropImageView.setMinFrameSizeInDp(100);
        cropImageView.setHandleShowMode(CropImageView.ShowMode.SHOW_ALWAYS);
        cropImageView.setGuideShowMode(CropImageView.ShowMode.SHOW_ON_TOUCH);
        cropImageView.setImageBitmap(baseBitmap);
        // A full 360-degree turn leaves the picture's orientation as it was; each Rotate tap then
        // turns it by 90 degrees.
        cropImageView.rotateImage(CropImageView.RotateDegrees.ROTATE_360D);
        svebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets the avatar index so the upload task sends the cropped bitmap instead of
                // an avatar number.
                is_avtar_selected = 0;
                Singleton.getInstance().isImageUpdate = true;
                user_pic_imageview.setImageBitmap(cropImageView.getCroppedBitmap());
                send_crop_image = cropImageView.getCroppedBitmap();
                try {
                    // saveToInternalStorage returns the folder path, not the file path.
                    // loadImageFromStorage appends "profile.jpg" itself.
                    Singleton.getInstance().profile_url = saveToInternalStorage(send_crop_image);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                cropImageView.getCroppedBitmap().recycle();
                try {
                    if (CheckConnection.checkingMyNetworkConncetion(ProfileActivity.this)) {
                        new UpdateDataOnServerAsyncTask().execute();
                    } else {
                        Custom_Toast.showCustomAlert(LanguageConstants.check_conn, coordinatorLayout);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                dialog.dismiss();


            }
        });
        rotate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cropImageView.rotateImage(CropImageView.RotateDegrees.ROTATE_90D);

            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.cancel();
            }
        });
        dialog.show();
    }

    /**
     * Builds the picture upload body. The bitmap is compressed to PNG (the quality argument has no
     * effect for PNG), Base64-encoded and put into jsonUploadImage with avatar id "0". The
     * checksum is the MD5 of the action, user id, trimmed name, type, board id, class id, API key
     * and salt, joined by colons. A JSON error or an out-of-memory error returns the empty object;
     * out-of-memory also shows an alert on the UI thread.
     */
    private JSONObject sendImageOnServer(Bitmap image) {
        JSONObject image_obj = new JSONObject();


        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 3;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.PNG, 30, baos);
        // The bitmap is recycled here, so whatever it points to, including send_crop_image, cannot
        // be drawn or sent again afterwards.
        image.recycle();
        byte[] byteArray = baos.toByteArray();
        if (byteArray != null) {

            try {
                System.gc();
                String image_str = Base64.encodeToString(byteArray, Base64.DEFAULT);

                try {
                    String checksum = WebUtils.getMD5EncryptedString("updateprofilepic:" + uId + ":" + name.trim() + ":" + type + ":" + board_id + ":" + class_id + ":" + PPUConstants.API_KEY_NAME + ":" + PPUConstants.SALT_NAME);
                    image_obj = new JSONObject(String.format(jsonUploadImage, uId, name.trim(), type, board_id, class_id, image_str, "0", PPUConstants.API_KEY_NAME, checksum));
                    System.out.println("image_obj" + image_obj.toString());
                } catch (JSONException e) {
                    System.out.println("image_obj" + e.getMessage());
                }
                System.out.println("image_str" + image_str);
                return image_obj;

            } catch (OutOfMemoryError e) {
                runOnUiThread(new Runnable() {
                    public void run() {
                        Custom_Toast.showCustomAlert(LanguageConstants.image_size_big, coordinatorLayout);
                    }
                });
            }
        }
        return image_obj;

    }

    /**
     * Writes the bitmap at full quality as PNG to profile.jpg in the app-private imageDir folder,
     * overwriting any earlier file, and returns the folder's absolute path. BitmapFactory detects
     * the format from the content, so loadImageFromStorage still reads the PNG bytes despite the
     * .jpg name.
     */
    private String saveToInternalStorage(Bitmap bitmapImage) throws IOException {
        ContextWrapper cw = new ContextWrapper(getApplicationContext());
        // app-private "imageDir" directory
        File directory = cw.getDir("imageDir", Context.MODE_PRIVATE);
        File mypath = new File(directory, "profile.jpg");

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(mypath);
            // Use the compress method on the BitMap object to write image to the OutputStream
            bitmapImage.compress(Bitmap.CompressFormat.PNG, 100, fos);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            fos.close();
        }
        return directory.getAbsolutePath();
    }

    /**
     * Posts the full profile in doInBackground and, when Singleton.isImageUpdate is set, the
     * picture as well. onPostExecute then applies the results on the main thread. Every save path
     * in the activity starts this task.
     */
    public class UpdateDataOnServerAsyncTask extends AsyncTask<String, Void, String> {
        Dialog progress;
        /**
         * Stays empty when no picture was sent, and is parsed only while isImageUpdate is still
         * set.
         */
        String  image_UpdateResponce = "";

        @Override
        protected String doInBackground(String... strings) {
            try {
                JSONObject json = profile_postData();
                // The response goes into the activity field resultt, which onPostExecute reads
                // instead of its own argument.
                resultt = WebUtils.getPostResponce(json.toString(), PPUConstants.fetchPrefixDomainName(context) + "api/v1.1/profileupdate");
                new GenrateJsonForStream("update", Singleton.getInstance().has_subject_id, uId, context, class_id_dummy, board_id);
                if (Singleton.getInstance().isImageUpdate) {
                    // An avatar sends an empty upload_img with the avatar number. Otherwise the
                    // cropped bitmap goes through sendImageOnServer, which sends avatar id "0".
                    if (is_avtar_selected > 0) {
                        try {
                            String checksum = WebUtils.getMD5EncryptedString("updateprofilepic:" + uId + ":" + name.trim() + ":" + type + ":" + board_id + ":" + class_id_dummy + ":" + PPUConstants.API_KEY_NAME + ":" + PPUConstants.SALT_NAME);
                            // class_id_dummy is used here, while sendImageOnServer uses class_id;
                            // both are read from the same preference key at start.
                            JSONObject jsonS = new JSONObject(String.format(jsonUploadImage, uId, name.trim(), type, board_id, class_id_dummy, "", is_avtar_selected, PPUConstants.API_KEY_NAME, checksum));
                            image_UpdateResponce = WebUtils.getPostResponce(jsonS.toString(), PPUConstants.fetchPrefixDomainName(context) + "api/v1.1/" + PPUConstants.PROFILE_PIC_UPDATE);
                            // Reset only after the request has returned without a JSON error.
                            is_avtar_selected = 0;
                        } catch (JSONException e) {
                            System.out.println("image_obj" + e.getMessage());
                        }
                    } else {
                        image_UpdateResponce = WebUtils.getPostResponce(sendImageOnServer(send_crop_image).toString(), PPUConstants.fetchPrefixDomainName(context) + "api/v1.1/" + PPUConstants.PROFILE_PIC_UPDATE);
                        System.out.println("image_UpdateResponce_Gallery" + image_UpdateResponce);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            return resultt;
        }


        /**
         * Hides the loader and broadcasts two refresh intents. On status "1" it copies the
         * temporary location into the location and main preferences and stores the name. If a
         * picture is pending, it stores and shows the returned url; otherwise a class change
         * closes the screen and a profile edit returns the fragments to view mode.
         */
        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            UtilCommon.hideProgressLoader(progress);
            System.out.println("image_UpdateResponce" + image_UpdateResponce + "\n " + resultt);
            // A response that is empty or not JSON throws at the parse below, and the catch
            // swallows it with no message to the user.
            if (resultt != null) {

                try {

                    // Both broadcasts are sent before the status is checked, so listeners refresh
                    // even after a failed save.
                    Intent intent = new Intent("OnUpdateNotifai");
                    sendBroadcast(intent);
                    Intent intentSlideNavigation = new Intent("OnUpdateSlideNavigation");
                    sendBroadcast(intentSlideNavigation);
                    JSONObject JsonObject = new JSONObject(resultt);
                    if (JsonObject.optString("status").equalsIgnoreCase("1")) {
                        new CheckSubscriptionStatus(ProfileActivity.this, uId, class_id_dummy, "");
                        SharedPreferences.Editor editor_location = SharedPrefrences.setPreferences__LocationInfo(context);
                        editor_location.putString(PPUConstants.COUNTRY, preflocation.getString(PPUConstants.COUNTRY, ""));
                        editor_location.putString(PPUConstants.STATE, preflocation.getString(PPUConstants.STATE, ""));
                        editor_location.putString(PPUConstants.CITY, preflocation.getString(PPUConstants.CITY, ""));
                        editor_location.putString(PPUConstants.Area, preflocation.getString(PPUConstants.Area, ""));
                        editor_location.putString(PPUConstants.FORMATTED_ADDRESS, preflocation.getString(PPUConstants.FORMATTED_ADDRESS, ""));

                        editor_location.apply();

                        SharedPreferences.Editor editor = SharedPrefrences.setPreferences(context);
                        editor.putString(PPUConstants.USERNAME, name.trim());
                        // Marks the city status as 1 and copies the city and country from the
                        // temporary location into the main preferences.
                        editor.putInt(PPUConstants.PREF_CITY_STATUS,1);
                        editor.putString(PPUConstants.USER_CITY,preflocation.getString(PPUConstants.CITY,""));
                        editor.putString(PPUConstants.COUNTRY,preflocation.getString(PPUConstants.COUNTRY,""));
                        editor.apply();
                        Singleton.getInstance().isupdate = true;
                        if (Singleton.getInstance().isImageUpdate) {
                            if (image_UpdateResponce != null) {

                                try {
                                    JSONObject jsonObjectImage = new JSONObject(image_UpdateResponce);
                                    if (jsonObjectImage.optString("status").equalsIgnoreCase("1")) {
                                        // Setting img_update makes setImage1 load the new url
                                        // without a placeholder and then clear the flag.
                                        Singleton.getInstance().img_update = true;
                                        Singleton.getInstance().isImageUpdate = false;
                                        SharedPreferences.Editor editor_img = SharedPrefrences.setPreferences(context);
                                        editor_img.putString(PPUConstants.USER_IMAGE, jsonObjectImage.optString("url"));
                                        editor_img.putBoolean(PPUConstants.IMG_UPDATE, (Singleton.getInstance().img_update));
                                        editor_img.commit();
                                        System.out.println("image_UpdateResponce_Gallery urlllllllllll  " + jsonObjectImage.optString("url"));
                                        setImage1(jsonObjectImage.optString("url"), user_pic_imageview);
                                        saveDataInPrefrence();

                                        Custom_Toast.sucess_pop_up(context, LanguageConstants.profile_updated_sucess, 111, 0);
                                        calculate_percent(is_image_valid);

                                    } else {
                                        Custom_Toast.showCustomAlert(LanguageConstants.try_again_later, coordinatorLayout);

                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();

                                }

                            }
                        } else {

                            txt_user_name1.setText(name);

                            saveDataInPrefrence();
                            calculate_percent(is_image_valid);
                            // is_from_class is a shared flag for a save that began with a class
                            // change. The new class position is stored, both flags are cleared and
                            // the screen closes with a slide.
                            if (Singleton.getInstance().is_from_class) {
                                SharedPreferences.Editor editor_class_position = SharedPrefrences.setPreferences(context);
                                editor_class_position.putInt(PPUConstants.CLASS_POSITION, Singleton.getInstance().class_position);
                                editor_class_position.commit();
                                Custom_Toast.sucess_pop_up(context, LanguageConstants.class_updated_successfully, 1, 1);

                                Singleton.getInstance().is_from_class = false;
                                Singleton.getInstance().isImageUpdate = false;
                                finish();
                                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                            } else {
                                // Plain profile edit: the screen leaves edit mode, both fragments
                                // refresh, and the fab gets the edit icon back.
                                isEditableMode = false;
                                Singleton.getInstance().edit_profile_btn_click = false;
                                Singleton.getInstance().isImageUpdate = false;

                                profileAccountDetailsFragment.updateProfileAccountFragment();
                                profileFullDetailsFragment.updateProfileDetailsFragment();
                                fab.setImageResource(R.drawable.edit);

                                Custom_Toast.sucess_pop_up(context,LanguageConstants.profile_updated_sucess,111,1);
                                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                            }
                        }
                        // Runs for both branches with status "1", hiding the update text whether
                        // or not a picture was involved.
                        txt_update.setVisibility(View.GONE);

                    } else {
                        // With a non-"1" status after a button save, the fragments are put back
                        // into edit mode so the user can correct the fields and try again.
                        if (is_from_update_profile) {
                            Singleton.getInstance().edit_profile_btn_click = true;
                            profileAccountDetailsFragment.updateProfileAccountFragment();
                            profileFullDetailsFragment.updateProfileDetailsFragment();
                            is_from_update_profile = false;
                            isEditableMode = false;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }


            }


        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            try {
                // If creating the loader throws, progress stays null when onPostExecute hides it.
                progress = UtilCommon.showProgressLoader(context);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * Clears the pending-picture flag before leaving, then finishes with the slide-out transition.
     */
    @Override
    public void onBackPressed() {
       super.onBackPressed();
        Singleton.getInstance().isImageUpdate = false;
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    /**
     * Writes the activity's copies of the user fields back to preferences after a successful save.
     * PASSWORD is kept only as "1"; any other value is stored, and held in the field, as empty.
     * The name is stored with its first letter upper-cased, so "abc" becomes "Abc", and an empty
     * name is stored as empty.
     */
    public void saveDataInPrefrence() {
        SharedPreferences.Editor editor = SharedPrefrences.setPreferences(ProfileActivity.this);

        editor.putString(PPUConstants.USER_EMAIL, email.trim());
        editor.putString(PPUConstants.USER_MOBILE_NUMBER, userPhoneNumber);
        System.out.println("password profile " + password);
        if (password.equalsIgnoreCase("1")) {
            editor.putString(PPUConstants.PASSWORD, "1");
        } else {
            password = "";
            editor.putString(PPUConstants.PASSWORD, "");
        }
        if (name.length() > 0) {
            String dname = name.substring(0, 1).toUpperCase() + name.substring(1);
            editor.putString(PPUConstants.USERNAME, dname);
        } else {
            editor.putString(PPUConstants.USERNAME, "");
        }
        editor.putString(PPUConstants.USER_GENDER, gender);
        editor.putString(PPUConstants.DOB, dob);
        // Class id and name come from the copies read at start, so the stored class does not
        // change here.
        editor.putString(PPUConstants.USER_CLASS_ID, class_id_dummy);
        editor.putString(PPUConstants.USER_CLASS_NAME, class_name_dummy);

        ModelUsesClass modelUsesClass = new ModelUsesClass();

        modelUsesClass.setBoard_id(board_id);
        modelUsesClass.setClass_id(class_id_dummy);
        modelUsesClass.setUsage("0");
        modelUsesClass.setUser_id(uId);

        // commit writes synchronously, so the values are on disk before the caller goes on.
        editor.commit();

    }

    /**
     * Shows the uploaded picture's url. With img_update set, it loads without placeholder or fade,
     * so the just-cropped image stays until the new one arrives, falls back to the local file on
     * error and clears img_update. Otherwise it behaves like setImage but hides progressBar1.
     */
    public void setImage1(String imagePath, ImageView imageView) {

        if (Singleton.getInstance().img_update) {
            Picasso.with(context).load(imagePath).memoryPolicy(MemoryPolicy.NO_CACHE).networkPolicy(NetworkPolicy.NO_CACHE).error(R.mipmap.profile).noFade().into(imageView, new ImageLoadedCallback(img_progress) {
                @Override
                public void onSuccess() {
                    if (img_progress != null) {
                        img_progress.setVisibility(View.GONE);
                    }
                    is_image_valid = true;
                }

                @Override
                public void onError() {
                    if (img_progress != null) {
                        img_progress.setVisibility(View.GONE);


                        try {
                            // If the new url cannot be loaded, the locally saved crop is shown
                            // instead.
                            if (Singleton.getInstance().profile_url != null && Singleton.getInstance().profile_url.length() > 0) {


                                loadImageFromStorage(Singleton.getInstance().profile_url);

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    is_image_valid = false;
                    calculate_percent(is_image_valid);
                }
            });
            // Cleared as soon as the request is queued, before Picasso's callback runs.
            Singleton.getInstance().img_update = false;
        } else {
            Picasso.with(context).load(imagePath).placeholder(R.mipmap.profile).memoryPolicy(MemoryPolicy.NO_CACHE).networkPolicy(NetworkPolicy.NO_CACHE).error(R.mipmap.profile).into(imageView, new ImageLoadedCallback(img_progress) {
                @Override
                public void onSuccess() {
                    if (progressBar1 != null) {
                        progressBar1.setVisibility(View.GONE);
                    }
                    is_image_valid = true;
                }

                @Override
                public void onError() {
                    if (progressBar1 != null) {
                        progressBar1.setVisibility(View.GONE);
                    }
                    is_image_valid = false;
                    calculate_percent(is_image_valid);
                }
            });

        }

    }


    /**
     * Base Picasso callback that hides the given spinner on both success and error. Every use in
     * this class overrides both methods.
     */
    private class ImageLoadedCallback implements Callback {
        ProgressBar progressBar;

        private ImageLoadedCallback(ProgressBar progBar) {
            progressBar = progBar;
        }

        @Override
        public void onSuccess() {
            progressBar.setVisibility(View.GONE);
        }

        @Override
        public void onError() {

            progressBar.setVisibility(View.GONE);

        }
    }

    /**
     * Decodes profile.jpg from the folder path saved by saveToInternalStorage and shows it. A
     * missing file is logged and the current picture stays.
     */
    private void loadImageFromStorage(String path) {
        try {
            File f = new File(path, "profile.jpg");
            Bitmap b = BitmapFactory.decodeStream(new FileInputStream(f));

            user_pic_imageview.setImageBitmap(b);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

    }


    /**
     * Serves the two prebuilt fragments by position and has no page beyond position 1, so the
     * count passed in must be the two tabs.
     */
    class Adapter extends FragmentPagerAdapter {
        int mNumOfTabs;

        public Adapter(FragmentManager fm, int NumOfTabs) {
            super(fm);
            this.mNumOfTabs = NumOfTabs;
        }

        @Override
        public Fragment getItem(int position) {

            switch (position) {
                case 0:
                    return profileAccountDetailsFragment;
                case 1:
                    return profileFullDetailsFragment;
                default:
                    return null;
            }
        }

        @Override
        public int getCount() {
            return mNumOfTabs;
        }
    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Refreshes the class label on every return to the screen. The null check skips it when the
     * offline path never built the UI.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (txt_class_name != null) {
            setClassName();
        }
    }

    /**
     * Update callback: opens the dashboard and closes this screen.
     */
    @Override
    public void updateDataSuccess(String message) {

        startActivity(new Intent(ProfileActivity.this,BaseActivityDashboard.class));
        finish();

    }

    /**
     * Hides the profile content and shows the offline layout. Try again restarts the activity with
     * its original intent, which runs the connection check in onCreate again.
     */
    @Override
    public void noInternet() {
        findViewById(R.id.appbar).setVisibility(View.GONE);
        findViewById(R.id.tabs).setVisibility(View.GONE);
        findViewById(R.id.rel1).setVisibility(View.GONE);
        findViewById(R.id.fab).setVisibility(View.GONE);
        gifLayout.setVisibility(View.VISIBLE);
        tryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = getIntent();
                finish();
                startActivity(intent);
            }
        });

    }

    /**
     * Runs after a mobile number change. It rereads the number from preferences, leaves edit mode,
     * clears the shared edit and picture flags, refreshes both fragments and shows the change
     * message.
     */
    @Override
    public void changeUpdateBtnStatus(String flag) {

        isEditableMode = false;
        userPhoneNumber = sharedPreferences.getString(PPUConstants.USER_MOBILE_NUMBER, "");
        Singleton.getInstance().edit_profile_btn_click = false;
        Singleton.getInstance().isImageUpdate = false;
        profileAccountDetailsFragment.updateProfileAccountFragment();
        profileFullDetailsFragment.updateProfileDetailsFragment();
        fab.setImageResource(R.drawable.edit);
        Custom_Toast.sucess_pop_up(context,LanguageConstants.mobile_change_message,1,1);

    }


    /**
     * Makes the completeness card visible and plays the slide-up animation on it.
     */
    private void animateView(View view) {

        view.setVisibility(View.VISIBLE);
        Animation shake = AnimationUtils.loadAnimation(this, R.anim.slide_up);
        view.startAnimation(shake);

    }


    /**
     * Builds the header class label only when APPLICATION_CODE is 5. Parents see no label. Others
     * see the text after the first "-" in the course name, then " - ", then the class name with
     * "Class " removed, so course "X - Medical" and class "Class 12" give "Medical - 12". Only the
     * second piece of the split is used, so "A - B - C" gives "B". Course id 4 puts "NEET"
     * directly in front of the label.
     */
    private void setClassName() {
        SharedPrefrences.setCoursePreferences(this);

        String course_name = "";
        if (SharedPrefrences.getUserCourseName() != null && !SharedPrefrences.getUserCourseName().isEmpty() && SharedPrefrences.getUserCourseName().contains("-")) {

            course_name = SharedPrefrences.getUserCourseName().split("-")[1].trim();
        }


        if (PPUConstants.APPLICATION_CODE == 5) {
            if (sharedPreferences.getString(PPUConstants.USER_TYPE, "").equalsIgnoreCase("Parent")) {
                txt_class_name.setVisibility(View.GONE);
            } else {

                String modified_class = class1.replaceAll("Class ", "");
                String courseModifiedClassName = course_name + " - " + modified_class;
                txt_class_name.setText(courseModifiedClassName);

                if (SharedPrefrences.getUserCourseID(context) == 4) {

                    txt_class_name.setText("NEET" + courseModifiedClassName);

                }
            }
        }

    }


    /**
     * Builds the profile-update body from the activity fields and the temporary location
     * preferences. It holds userinfo, api_details with an MD5 checksum, and a
     * google_place_api_data block echoing the address and coordinates. Coordinates stay strings as
     * stored, and missing keys are sent as empty strings. A JSONException returns the partly
     * filled object.
     */
    private JSONObject profile_postData() {


        String phonenumber = "";
        String phone_code = "";
        String country_id = "";
        String country = "", state = "", city = "", presentaddress = "", latitude = "", longitude = "", country_short_name = "", city_area = "", formatted_address = "";

        country_id = PPUConstants.COUNTRY_ID_VALUE;
        phone_code = PPUConstants.PHONECODE_VALUE;
        phonenumber = userPhoneNumber;

        // When IS_JEE_UAE is set, the default country id and phone code are replaced by the fixed
        // values here.
        if (PPUConstants.IS_JEE_UAE) {

            country_id = "224";
            phone_code = PPUConstants.PHONECODE_UAE_VALUE;

        }
        country = preflocation.getString(PPUConstants.COUNTRY, "");
        presentaddress = preflocation.getString(PPUConstants.FORMATTED_ADDRESS, "");
        state = preflocation.getString(PPUConstants.STATE, "");
        city = preflocation.getString(PPUConstants.CITY, "");
        latitude = preflocation.getString(PPUConstants.latitude, "");
        longitude = preflocation.getString(PPUConstants.longitude, "");
        city_area = preflocation.getString(PPUConstants.Area, "");
        formatted_address = preflocation.getString(PPUConstants.FORMATTED_ADDRESS, "");
        country_short_name = preflocation.getString(PPUConstants.COUNTRY_SHORT_NAME, "");

        // The checksum joins, with colons: user id, trimmed name, gender, an empty slot, phone
        // code, trimmed number, country id, city, STATE_ID, board id, class id, another empty
        // slot, API key and salt. Changing any of these values or their order changes the hash
        // sent in api_details.
        String checksum = WebUtils.getMD5EncryptedString(uId + ":" + name.trim() + ":" + gender + ":" + ":" + phone_code + ":" + phonenumber.trim() + ":" + country_id + ":" + city + ":" + PPUConstants.STATE_ID + ":" + board_id + ":" + class_id + ":" + ":" + PPUConstants.API_KEY_NAME + ":" + PPUConstants.SALT_NAME);

        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject userinfo = new JSONObject();
            userinfo.put("user_id", uId);
            userinfo.put("name", (name.trim()));
            userinfo.put("gender", gender);
            userinfo.put("postalcode", "");
            userinfo.put("phonecode", phone_code);
            userinfo.put("phonenumber", phonenumber.trim());
            userinfo.put("country_id", country_id);
            userinfo.put("city", city);
            userinfo.put("state_id", "");
            userinfo.put("board_id", board_id);
            userinfo.put("class_id", class_id);
            userinfo.put("school_name", "");
            userinfo.put("address", formatted_address);
            userinfo.put("email", email);
            userinfo.put("dob", dob);
            userinfo.put("latitude", latitude);
            userinfo.put("longitude", longitude);
            userinfo.put("city_area", city_area);
            userinfo.put("country_name", country);
            userinfo.put("state_name", state);
            userinfo.put("country_short_name", country_short_name);
            userinfo.put("formatted_address", presentaddress);
            // 0 or 1, depending on how the last city result was resolved.
            userinfo.put("geo_city_not_verified", geo_city_not_verified);
            jsonObject.put("userinfo", userinfo);


            JSONObject apidetails = new JSONObject();
            apidetails.put("apikey", PPUConstants.API_KEY_NAME);
            apidetails.put("checksum", checksum);
            jsonObject.put("api_details", apidetails);

            JSONObject latlok = new JSONObject();
            latlok.put("formatted_address", presentaddress);

            JSONObject geometry = new JSONObject();
            JSONObject location = new JSONObject();
            location.put("lat", latitude);
            location.put("lng", longitude);
            geometry.put("location", location);

            latlok.put("geometry", geometry);


            jsonObject.put("google_place_api_data", latlok);


        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject;
    }

    /**
     * Sets or clears only the given bits in the window's layout flags and keeps the rest. For
     * example, on=false removes FLAG_TRANSLUCENT_STATUS and leaves every other flag as it was.
     */
    private void setWindowFlag(Activity activity, final int bits, boolean on) {
        Window win = activity.getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }


    /**
     * Logout reset run off the main thread. It deletes the chat database, resets and clears local
     * tables, clears the main preferences, starts the splash screen in a fresh task, finishes this
     * activity and logs out of Facebook Login.
     */
    private  class DeleteVlaueAsyncTask extends AsyncTask<Void, Void, Integer>
    {
        /**
         * Only onPostExecute reads this reference, returning early when the activity is gone.
         */
        private WeakReference<Activity> weakActivity;

        public DeleteVlaueAsyncTask(Activity myClassInstance){
            weakActivity = new WeakReference<Activity>(myClassInstance);
        }

        @Override
        protected Integer doInBackground(Void... params) {

            chatViewModel.deleteChatDB();

            DbManager dbManager = new DbManager(ProfileActivity.this);
            dbManager.ResetPreferenceStatus();
            dbManager.getAllTestData();
            dbhlpr.deleteOptionalSubjectTable();


            // Clears the main preferences; the earlier clear in onClick targeted a file opened by
            // name.
            sharedPreferences.edit().clear().apply();
            SharedPreferences.Editor editor = SharedPrefrences.setPreferences(ProfileActivity.this);
            editor.remove("TimeCapturingData");
            editor.apply();
            editor.commit();

            Intent intent = new Intent(ProfileActivity.this, SplashActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // setFlags replaces the flags each time, so only this last call counts. NEW_TASK with
            // CLEAR_TASK makes the splash screen the root of a new task and removes this
            // activity's task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
            if (LoginManager.getInstance() != null) {
                LoginManager.getInstance().logOut();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Integer result)
        {


            Activity activity = weakActivity.get();
            if(activity == null)
            {
                return;
            }
        }
    }


}

/*
 * Shows and saves the user's profile in two tabs, with a shared edit flag in Singleton deciding
 * what the edit button does. The tabs write edited values and validation messages into shared
 * preferences and static temp fields, which this activity reads when saving. A save first checks
 * both tabs, then builds a request with a checksum and posts it in the background; on success it
 * stores the new class and city, refreshes the subscription and tells the dashboard drawer to
 * update.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus.jee_juentus_new_profile.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.buymodel.CheckSubscriptionStatus;
import com.Mivinex.neetaiimspreparation.connection.CheckConnection;
import com.Mivinex.neetaiimspreparation.connection.WebUtils;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.DbManager;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.jeejuvetus.jee_juentus_new_profile.fragment.AccountDetailsFragment;
import com.Mivinex.neetaiimspreparation.jeejuvetus.jee_juentus_new_profile.fragment.PersonalDetailsFragment;
import com.Mivinex.neetaiimspreparation.models.ClassModel;
import com.Mivinex.neetaiimspreparation.utility.Singleton;
import com.Mivinex.neetaiimspreparation.utility.UtilCommon;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The profile screen of the new dashboard: a personal-details tab and an account tab. The edit
 * button (fab) switches both tabs to edit mode; their save buttons call updateProfileData(),
 * which takes the fields the tabs stored and sends them to profileupdate (the request of
 * profile.ProfileActivity).
 */
public class ProfileNewJuentusActivity extends FragmentActivity {

    /** Classes of the user's board, listed by the personal tab's class_adapter. */
    public static ArrayList<ClassModel> arr_Test_board_class_data = new ArrayList<>();

    public View fab;
    /**
     * Replaced by the fragment the pager really attaches, so calls made here reach the tab that is
     * shown.
     */
    private PersonalDetailsFragment personalDetailsFragment = new PersonalDetailsFragment();
    private AccountDetailsFragment accountDetailsFragment = new AccountDetailsFragment();
    private SharedPreferences pref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_new_juentus);
        pref = SharedPrefrences.getPreferences(this);
        Singleton.getInstance().edit_profile_btn_click = false;
        // Cleared on entry so a class picked earlier but never saved is not sent with this
        // profile.
        PPUConstants.TEMP_CLASS_ID = "";
        PPUConstants.TEMP_CLASS_NAME = "";

        String boardId = pref.getString(PPUConstants.USER_BOARD_ID, "");
        arr_Test_board_class_data = new ArrayList<>();
        // Keeps only classes whose board id, compared as text, equals the stored board; an empty
        // stored board matches none of them.
        for (ClassModel model : new DbManager(this).getAllTestDataExceptTOC()) {
            if (boardId.equals(model.getBoard_id() + "")) arr_Test_board_class_data.add(model);
        }

        ((TextView) findViewById(R.id.tv_title)).setText(LanguageConstants.profile_details);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        ViewPager view_pager = findViewById(R.id.view_pager);
        TabLayout tab_layout = findViewById(R.id.tab_layout);
        // Only the visible tab is resumed; the other is created but stays paused.
        view_pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return position == 0 ? personalDetailsFragment : accountDetailsFragment;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // After the activity is recreated the fragment manager can return an existing tab
                // instead of calling getItem, so the fields are overwritten with the instance
                // actually returned.
                Fragment fragment = (Fragment) super.instantiateItem(container, position);
                if (position == 0) {
                    personalDetailsFragment = (PersonalDetailsFragment) fragment;
                } else {
                    accountDetailsFragment = (AccountDetailsFragment) fragment;
                }
                return fragment;
            }

            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return position == 0 ? "Personal Details" : "Account Details";
            }
        });
        tab_layout.setupWithViewPager(view_pager);

        fab = findViewById(R.id.fab);
        fab.setOnClickListener(v -> {
            // The button toggles: the first tap enters edit mode, the next one saves.
            if (Singleton.getInstance().edit_profile_btn_click) {
                updateProfileData();
            } else {
                setEditMode(true);
            }
        });
    }

    private void setEditMode(boolean edit) {
        Singleton.getInstance().edit_profile_btn_click = edit;
        ((ImageView) fab).setImageResource(edit ? R.drawable.tick_white : R.drawable.edit);
        // Tabs without a view yet are skipped.
        if (personalDetailsFragment.getView() != null) personalDetailsFragment.updateProfileDetailsFragment();
        if (accountDetailsFragment.getView() != null) accountDetailsFragment.updateProfileAccountFragment();
    }

    /** Stores what both tabs hold, then saves it on the server. */
    public void updateProfileData() {
        // Old validation results are cleared first, so a message from the previous attempt cannot
        // block this one.
        Singleton.getInstance().is_edittext_empty = false;
        SharedPreferences.Editor editor = SharedPrefrences.setPreferences(this);
        editor.remove("EMPTY_FIELD").commit();
        // A tab whose view is not created counts as valid. The account tab is checked only when
        // the personal tab passes.
        boolean valid = personalDetailsFragment.getView() == null || personalDetailsFragment.fetchEditData();
        if (valid && accountDetailsFragment.getView() != null) {
            accountDetailsFragment.fetchEditData();
        }
        String emptyField = pref.getString("EMPTY_FIELD", "");
        // The message shown is the one a tab stored; it is empty when a failed check stored none.
        if (!valid || (Singleton.getInstance().is_edittext_empty && !emptyField.isEmpty())) {
            Toast.makeText(this, emptyField, Toast.LENGTH_SHORT).show();
            return;
        }
        if (!CheckConnection.checkingMyNetworkConncetion(this)) {
            Toast.makeText(this, LanguageConstants.internet_problem, Toast.LENGTH_SHORT).show();
            return;
        }
        new UpdateDataOnServerAsyncTask().execute();
    }

    private JSONObject profilePostData() {
        SharedPreferences location = SharedPrefrences.getPreferences_temp(this);
        String userId = pref.getString(PPUConstants.USERID, "");
        String name = pref.getString(PPUConstants.USERNAME, "").trim();
        String gender = pref.getString(PPUConstants.USER_GENDER, "");
        String phone = pref.getString(PPUConstants.USER_MOBILE_NUMBER, "");
        String city = location.getString(PPUConstants.CITY, "");
        String boardId = pref.getString(PPUConstants.USER_BOARD_ID, "");
        // A class picked in this session wins over the saved one.
        String classId = PPUConstants.TEMP_CLASS_ID.isEmpty() ? pref.getString(PPUConstants.USER_CLASS_ID, "") : PPUConstants.TEMP_CLASS_ID;
        // The checksum is the MD5 of these values joined by colons in this fixed order, empty
        // slots included, so changing any field or the order changes the hash.
        String checksum = WebUtils.getMD5EncryptedString(userId + ":" + name + ":" + gender + ":" + ":" + PPUConstants.PHONECODE_VALUE + ":" + phone + ":"
                + PPUConstants.COUNTRY_ID_VALUE + ":" + city + ":" + PPUConstants.STATE_ID + ":" + boardId + ":" + classId + ":" + ":"
                + PPUConstants.API_KEY_NAME + ":" + PPUConstants.SALT_NAME);
        JSONObject json = new JSONObject();
        try {
            JSONObject userinfo = new JSONObject();
            userinfo.put("user_id", userId);
            userinfo.put("name", name);
            userinfo.put("gender", gender);
            userinfo.put("postalcode", "");
            userinfo.put("phonecode", PPUConstants.PHONECODE_VALUE);
            userinfo.put("phonenumber", phone);
            userinfo.put("country_id", PPUConstants.COUNTRY_ID_VALUE);
            userinfo.put("city", city);
            userinfo.put("state_id", "");
            userinfo.put("board_id", boardId);
            userinfo.put("class_id", classId);
            userinfo.put("target_year", pref.getString("target_year", ""));
            userinfo.put("school_name", "");
            userinfo.put("address", location.getString(PPUConstants.FORMATTED_ADDRESS, ""));
            userinfo.put("email", pref.getString(PPUConstants.USER_EMAIL, ""));
            userinfo.put("dob", pref.getString(PPUConstants.DOB, ""));
            userinfo.put("latitude", location.getString(PPUConstants.latitude, ""));
            userinfo.put("longitude", location.getString(PPUConstants.longitude, ""));
            userinfo.put("city_area", location.getString(PPUConstants.Area, ""));
            userinfo.put("country_name", location.getString(PPUConstants.COUNTRY, ""));
            userinfo.put("state_name", location.getString(PPUConstants.STATE, ""));
            userinfo.put("country_short_name", location.getString(PPUConstants.COUNTRY_SHORT_NAME, ""));
            userinfo.put("formatted_address", location.getString(PPUConstants.FORMATTED_ADDRESS, ""));
            json.put("userinfo", userinfo);
            JSONObject api = new JSONObject();
            api.put("apikey", PPUConstants.API_KEY_NAME);
            api.put("checksum", checksum);
            json.put("api_details", api);
        } catch (JSONException e) {
            // On a JSON error the partly built object is still returned and sent.
            e.printStackTrace();
        }
        return json;
    }

    private class UpdateDataOnServerAsyncTask extends AsyncTask<Void, Void, String> {
        private Dialog progress;
        private JSONObject request;

        @Override
        protected void onPreExecute() {
            progress = UtilCommon.showProgressLoader(ProfileNewJuentusActivity.this);
            // Built on the main thread before the request starts, so all values are read from
            // preferences before doInBackground.
            request = profilePostData();
        }

        @Override
        protected String doInBackground(Void... voids) {
            return WebUtils.getPostResponce(request.toString(), PPUConstants.fetchPrefixDomainName(ProfileNewJuentusActivity.this) + "api/v1.1/profileupdate");
        }

        @Override
        protected void onPostExecute(String result) {
            UtilCommon.hideProgressLoader(progress);
            try {
                JSONObject reply = new JSONObject(result);
                // Only a reply with status "1" counts as saved; any other status shows the
                // server's message.
                if (reply.optString("status").equalsIgnoreCase("1")) {
                    JSONObject userinfo = request.getJSONObject("userinfo");
                    SharedPreferences.Editor editor = SharedPrefrences.setPreferences(ProfileNewJuentusActivity.this);
                    // The temp class becomes the saved class only when one was picked during this
                    // edit.
                    if (!PPUConstants.TEMP_CLASS_ID.isEmpty()) {
                        editor.putString(PPUConstants.USER_CLASS_ID, PPUConstants.TEMP_CLASS_ID);
                        editor.putString(PPUConstants.USER_CLASS_NAME, PPUConstants.TEMP_CLASS_NAME);
                    }
                    editor.putString(PPUConstants.USER_CITY, userinfo.optString("city"));
                    editor.commit();
                    // The subscription check uses the class id that was just sent.
                    new CheckSubscriptionStatus(ProfileNewJuentusActivity.this, userinfo.optString("user_id"), userinfo.optString("class_id"), "");
                    // Reaches the receiver that JuvetusDashboardActivity registers, so its drawer
                    // shows the new details.
                    sendBroadcast(new Intent("OnUpdateSlideNavigation"));
                    // The tabs switch back to view mode only after a successful save.
                    setEditMode(false);
                    Toast.makeText(ProfileNewJuentusActivity.this, LanguageConstants.profile_updated_sucess, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(ProfileNewJuentusActivity.this, reply.optString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                // A reply that is not JSON shows the generic error and leaves edit mode on.
                Toast.makeText(ProfileNewJuentusActivity.this, LanguageConstants.something_went_wrong_text, Toast.LENGTH_SHORT).show();
            }
        }
    }
}

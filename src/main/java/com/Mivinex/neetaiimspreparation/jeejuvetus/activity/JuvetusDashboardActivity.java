/*
 * Hosts the question-bank home screen and routes what the user does there: drawer items and the
 * profile header open other screens, back closes the drawer before offering to exit, and the
 * virtual-class check picks between classroom and enrolment. A helper built in onCreate owns the
 * drawer and a broadcast receiver, which this activity registers for its whole lifetime. The photo
 * search is a chain of activity results: camera or gallery, then the crop screen, then text
 * recognition, whose text is handed to the fragment in the container. Permission answers and
 * recognised text reach that fragment only when it is the one currently shown.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.SpannableString;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.Mivinex.neetaiimspreparation.ChangeBoardClassActivity;
import com.Mivinex.neetaiimspreparation.OCR.ImageTextExtractor;
import com.Mivinex.neetaiimspreparation.OCR.PhotoHelperForOCR;
import com.Mivinex.neetaiimspreparation.Dashboard.DashboardDrawerItems;
import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.chatbot.Interface.TextExtractionCompleteListener;
import com.Mivinex.neetaiimspreparation.connection.CheckConnection;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.customView.ExitDailog;
import com.Mivinex.neetaiimspreparation.jeejuvetus.DashboardJuventusDashboard;
import com.Mivinex.neetaiimspreparation.jeejuvetus.jee_juentus_new_profile.activity.ProfileNewJuentusActivity;
import com.Mivinex.neetaiimspreparation.virtualclassroom.VirtualClassroomDashboardActivity;
import com.Mivinex.neetaiimspreparation.virtualclassroom.VirtualClassroomEnrolActivity;
import com.Mivinex.neetaiimspreparation.virtualclassroom.task.GetEnrolStatusForVirtualClass;
import com.google.android.material.navigation.NavigationView;
import com.theartofdev.edmodo.cropper.CropImage;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The new (JEE/NEET) home screen: a drawer (header, validity line, menu) around the question-bank
 * fragment. BaseNavigationAndMethodsDashboardnew sets up the drawer, header and fragment and fills
 * in the fields below; this activity handles the drawer's and header's clicks and the photo search
 * (camera or gallery, crop, text recognition, then the keyword search of the fragment).
 */
public class JuvetusDashboardActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener,
        View.OnClickListener, TextExtractionCompleteListener {

    /** Camera and gallery for the photo search of the question bank. */
    public static PhotoHelperForOCR photoHelper;

    SharedPreferences pref;
    LinearLayout gifLayout;
    String userId;
    String className;
    String boardName;
    int isEmsccUser;
    /**
     * Drawer menu kept for the helper to show or hide items; it is not read in this class.
     */
    Menu nav_Menu;
    /**
     * Must be set by the helper before any drawer click or back press, since those methods close
     * the drawer through it without a null check.
     */
    DrawerLayout drawerLayout;
    SharedPreferences sharedPreferences;
    /**
     * Passed with userId to DashboardDrawerItems.open for every drawer item this class does not
     * handle itself.
     */
    String user_pass;
    SpannableString refMessage;

    private BaseNavigationAndMethodsDashboardnew navigationAndMethods;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_juvetus_dashboard);
        // Replaced on each creation; the static field is what onActivityResult reads the camera
        // photo's Uri from.
        photoHelper = new PhotoHelperForOCR(this);
        navigationAndMethods = new BaseNavigationAndMethodsDashboardnew(this);
        // Listens for the broadcast that ProfileNewJuentusActivity sends after a successful
        // profile update, so the helper can refresh the drawer.
        IntentFilter filter = new IntentFilter("OnUpdateSlideNavigation");
        if (Build.VERSION.SDK_INT >= 33) {
            // From API 33 the export flag can be passed; RECEIVER_NOT_EXPORTED keeps other apps
            // from delivering this action to the receiver.
            registerReceiver(navigationAndMethods.broadcastReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(navigationAndMethods.broadcastReceiver, filter);
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate; leaving it registered would keep the destroyed
        // activity reachable from the receiver.
        unregisterReceiver(navigationAndMethods.broadcastReceiver);
        super.onDestroy();
    }

    public void setupNavigationDrawer(Toolbar toolbar) {
        navigationAndMethods.setupNavigationDrawer(toolbar);
    }

    /**
     * The virtual-class tile: asks for the user's live-class enrolment; an enrolled user ("status"
     * "1") goes to the virtual classroom, anyone else to its enrolment screen.
     */
    public void callApiForEnrolStatus() {
        // Without a connection the request is never sent and no screen opens.
        if (!CheckConnection.checkingMyNetworkConncetion(this)) {
            Toast.makeText(this, LanguageConstants.internet_problem, Toast.LENGTH_SHORT).show();
            return;
        }
        new GetEnrolStatusForVirtualClass(this, "long_term", 1, response -> {
            // Stays empty when the reply is null or not JSON, so a failed request leads to the
            // enrolment screen.
            String status = "";
            try {
                status = new JSONObject(response).optString("status");
            } catch (JSONException | NullPointerException e) {
                e.printStackTrace();
            }
            // Example: {"status":"1"} opens the classroom; {"status":"0"} or an unreadable reply
            // opens enrolment.
            Intent intent = new Intent(this, "1".equals(status)
                    ? VirtualClassroomDashboardActivity.class : VirtualClassroomEnrolActivity.class);
            intent.putExtra("IsFromOldDashboard", false);
            startActivity(intent);
        }).execute();
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // The drawer closes first so it is already shut when the user comes back to this screen.
        drawerLayout.closeDrawer(GravityCompat.START);
        int id = item.getItemId();
        if (id == R.id.nav_bookmarks) {
            startActivity(new Intent(this, BookmarksQuestionActivity.class));
        } else if (id == R.id.nav_progress || id == R.id.tabOverallOrPrevious) {
            startActivity(new Intent(this, OverAllReportAndPreviousTestActivity.class));
        } else if (id == R.id.nav_change_class) {
            startActivity(new Intent(this, ChangeBoardClassActivity.class).putExtra("class_selected", ""));
        } else {
            // Any other item is handed on with the user's credentials and an empty list.
            DashboardDrawerItems.open(this, id, user_pass, userId, new ArrayList<>());
        }
        // Returning true marks the item as handled.
        return true;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.prfile_panel) {
            drawerLayout.closeDrawer(GravityCompat.START);
            startActivity(new Intent(this, ProfileNewJuentusActivity.class));
        }
    }

    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            // Back on a closed drawer asks before leaving; the activity is not finished here
            // directly.
            new ExitDailog().exit(this);
        }
    }

    /** The fragment asks for the camera permission through this activity: hand the answer on to it. */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Null when the container holds no question-bank fragment, in which case the answer is
        // dropped.
        DashboardJuventusDashboard dashboard = dashboard();
        if (dashboard != null) {
            dashboard.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PhotoHelperForOCR.CAMERA_REQUEST_CODE) {
            // The camera result carries no data here; the photo is read from the Uri the helper
            // gave the camera.
            Uri cameraUri = photoHelper.getPhotoUri();
            // A cancelled or failed shot shows the toast and stops the chain before cropping.
            if (resultCode == RESULT_OK && cameraUri != null) {
                CropImage.activity(cameraUri).start(this);
            } else {
                Toast.makeText(this, LanguageConstants.image_not_fetched, Toast.LENGTH_LONG).show();
            }
        } else if (requestCode == PhotoHelperForOCR.PICK_REQUEST_CODE) {
            if (resultCode == RESULT_OK && data != null) {
                // The picked Uri is kept in the helper the same way as a camera photo before
                // cropping starts; a cancelled pick does nothing.
                photoHelper.setPhotoUri(data.getData());
                CropImage.activity(data.getData()).start(this);
            }
        } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE && resultCode == RESULT_OK) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            // Only a successful crop continues; a cancelled crop ends the search silently.
            photoHelper.writeImageToFileSystem();
            try {
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), result.getUri());
                // Passes this activity as the listener, so the recognised text comes back through
                // onTextExtracted.
                new ImageTextExtractor(this, bitmap, this).extractText();
            } catch (Exception e) {
                e.printStackTrace();
                // A bitmap that cannot be read gives the same toast as a failed camera shot.
                Toast.makeText(this, LanguageConstants.image_not_fetched, Toast.LENGTH_LONG).show();
            }
        }
    }

    /** The text read from the photo becomes the question-bank search. */
    @Override
    public void onTextExtracted(String extractedText) {
        DashboardJuventusDashboard dashboard = dashboard();
        if (dashboard != null) {
            // The recognised text is run as the fragment's search.
            dashboard.SearchCameraText(extractedText);
        }
    }

    private DashboardJuventusDashboard dashboard() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // Any other fragment, or none yet, gives null, and callers skip the hand-off.
        return fragment instanceof DashboardJuventusDashboard ? (DashboardJuventusDashboard) fragment : null;
    }
}

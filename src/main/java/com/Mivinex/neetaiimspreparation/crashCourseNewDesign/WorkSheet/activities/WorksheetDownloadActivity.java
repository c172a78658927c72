/*
 * Shows the files of one worksheet, passed as a JSON array string in the "download_url" extra. The
 * "from_result" extra decides whether entries are parsed into evaluated or assigned file models,
 * and setdata later reads the same value to pick the matching list and adapter. After a storage
 * permission check, several files appear in a grid, while a single file is handed to
 * DownloadWorksheetTask, whose callback stores the local path that the view-more control opens.
 * The status bar is made see-through, with the layout drawn behind it.
 */
package com.Mivinex.neetaiimspreparation.crashCourseNewDesign.WorkSheet.activities;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.crashCourseNewDesign.HomeWork.models.FileDetailWorksheetEvaluated;
import com.Mivinex.neetaiimspreparation.crashCourseNewDesign.HomeWork.tasks.GetDownloadedPath;
import com.Mivinex.neetaiimspreparation.crashCourseNewDesign.WorkSheet.adapters.AssignedworksheetAdapter;
import com.Mivinex.neetaiimspreparation.crashCourseNewDesign.WorkSheet.adapters.WorksheetdownloadAdapter;
import com.Mivinex.neetaiimspreparation.crashCourseNewDesign.WorkSheet.models.FileDetailWorksheetAssigned;
import com.Mivinex.neetaiimspreparation.crashCourseNewDesign.WorkSheet.tasks.DownloadWorksheetTask;
import com.Mivinex.neetaiimspreparation.utility.Device_info;
import com.Mivinex.neetaiimspreparation.utility.PreventScreenCapture;
import com.Mivinex.neetaiimspreparation.utility.UtilCommon;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import uk.co.senab.photoview.PhotoViewAttacher;

public class WorksheetDownloadActivity extends AppCompatActivity implements View.OnClickListener {

    public ImageView back_button;
    public TextView tv_heading;
    public TextView tv_sub_heading;
    public TextView tv_viewmore;
    public LinearLayout linear_document;
    public ImageView im_file_type_icon;
    public TextView tx_file_type;
    public ImageView iv_homework;
    /**
     * Set only by the DownloadWorksheetTask callback; until that arrives, view more shows the
     * error toast.
     */
    private String downloaded_path;
    /**
     * Matched in onRequestPermissionsResult to recognise the answer to this screen's storage
     * request.
     */
    private final int READ_WRITE_REQUEST_CODE = 2011;
    PhotoViewAttacher photoViewAttacher;
    private RecyclerView rvImagelist;
    private String title = "";
    private String id;
    /**
     * Only one of the two lists is filled, chosen by from_result; the other stays empty.
     */
    private ArrayList<FileDetailWorksheetEvaluated> fileDetails=new ArrayList<>();
    private ArrayList<FileDetailWorksheetAssigned> assignedDetails=new ArrayList<>();
    /**
     * Raw extra value; it is compared with equalsIgnoreCase, so the extra must be present or a
     * NullPointerException follows.
     */
    private String from_result;

    /**
     * Sets or clears only the given bits and keeps the rest: with on false, flags &= ~bits removes
     * exactly those bits. The changed copy only takes effect through setAttributes.
     */
    public static void setWindowFlag(Activity activity, final int bits, boolean on) {
        Window win = activity.getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new PreventScreenCapture(this);
        setContentView(R.layout.activity_worksheet_download);
        // Both extras are read only when non-null, so title keeps its empty default and id stays
        // null when absent.
        if (getIntent().getStringExtra("id") != null) {
            id = getIntent().getStringExtra("id");
        }
        if (getIntent().getStringExtra("title") != null) {
            title = getIntent().getStringExtra("title");
        }
        try {
            // KitKat alone uses the translucent status flag; Lollipop and later clear it again and
            // colour the status bar transparent instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, true);
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                View w = getWindow().getDecorView();
                // Lets the content extend behind the status bar, which the see-through bar then
                // shows.
                w.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
                getWindow().setStatusBarColor(Color.TRANSPARENT);
            }

        }catch (Exception e){
            e.printStackTrace();
        }
        from_result =getIntent().getStringExtra("from_result");
        // A value of "from_result" in any letter case fills the evaluated list; any other value
        // fills the assigned list.
        if (getIntent().getStringExtra("from_result") .equalsIgnoreCase("from_result")) {
            if (getIntent().getStringExtra("download_url") != null) {
                String imageJson = getIntent().getStringExtra("download_url");
                JSONArray jarray = null;
                // Malformed JSON leaves jarray null, so the list stays empty and setdata later
                // shows only the heading.
                try {
                    jarray = new JSONArray(imageJson);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (jarray!=null && jarray.length() > 0) {

                    for (int i = 0; i < jarray.length(); i++) {
                        FileDetailWorksheetEvaluated fdetail = new FileDetailWorksheetEvaluated();
                        try {
                            // An element that is not an object throws here and is skipped, and
                            // optString yields an empty string for a missing key. For example,
                            // [{"download_url":"a","media_type":"pdf"},7] gives one entry.
                            JSONObject fileObja = jarray.getJSONObject(i);
                            fdetail.setDownloadUrl(fileObja.optString("download_url"));
                            fdetail.setMediaType(fileObja.optString("media_type"));
                            fileDetails.add(fdetail);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                }
            }
        }else {
            if (getIntent().getStringExtra("download_url") != null) {
                String imageJson = getIntent().getStringExtra("download_url");
                JSONArray jarray = null;
                try {
                    jarray = new JSONArray(imageJson);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (jarray!=null && jarray.length() > 0) {

                    for (int i = 0; i < jarray.length(); i++) {
                        FileDetailWorksheetAssigned fdetail = new FileDetailWorksheetAssigned();
                        try {
                            JSONObject fileObja = jarray.getJSONObject(i);
                            // Same parsing as the evaluated branch, but into the assigned model.
                            fdetail.setDownloadUrl(fileObja.optString("download_url"));
                            fdetail.setMediaType(fileObja.optString("media_type"));
                            assignedDetails.add(fdetail);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                }
            }
        }
        // initView must come first, since setdata, reached from initialpageSetup, writes to those
        // views.
        initView();
        initialpageSetup();
    }

    private void initialpageSetup() {
        // The request is made only when neither permission is granted; if either is already held,
        // setdata runs at once.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

            // The answer arrives later in onRequestPermissionsResult, which then calls setdata.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, READ_WRITE_REQUEST_CODE);
        } else {
            setdata();
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

  case R.id.back_button:
      finish();
                break;
            case R.id.tv_viewmore:

                // A null or empty path means the download callback has not delivered a path.
                if (downloaded_path != null && !downloaded_path.isEmpty()) {
                    new UtilCommon().openDownlodedFile(WorksheetDownloadActivity.this, downloaded_path, title);
                } else {
                    Toast.makeText(WorksheetDownloadActivity.this, LanguageConstants.Something_went_wrong_message, Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == READ_WRITE_REQUEST_CODE) {
            try {
                // Only grantResults[0], the write permission by request order, is checked; a
                // denial shows a toast and setdata never runs, so the heading stays unset.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    setdata();

                } else {
                    Toast.makeText(this, LanguageConstants.storage_permission_requires, Toast.LENGTH_LONG).show();

                }
            } catch (Exception  e) {
                e.printStackTrace();
            }
        }
    }

    private void initView() {
        back_button = (ImageView) findViewById(R.id.back_button);
        tv_sub_heading = (TextView) findViewById(R.id.tv_sub_heading);
        // The sub heading is hidden on every path of this screen.
        tv_sub_heading.setVisibility(View.GONE);
        tv_viewmore = (TextView) findViewById(R.id.tv_viewmore);
        rvImagelist = (RecyclerView) findViewById(R.id.iv_image_list);
        iv_homework = (ImageView) findViewById(R.id.iv_homework);
        tv_heading = (TextView) findViewById(R.id.tv_heading);
        linear_document = (LinearLayout) findViewById(R.id.linear_document);
        im_file_type_icon = (ImageView) findViewById(R.id.im_file_type_icon);
        tx_file_type = (TextView) findViewById(R.id.tx_file_type);
        back_button.setOnClickListener(this);
        tv_viewmore.setOnClickListener(this);
        // Wraps iv_homework for pinch zoom and is created before any file is shown.
        photoViewAttacher = new PhotoViewAttacher(iv_homework);
        photoViewAttacher.update();

    }

    /**
     * Starts the download of one file URL, or shows the unsupported-file toast when the URL is
     * null or empty; any exception is logged and swallowed.
     */
    private void displaydownlodedWOrksheet(String path) {
        Log.e("EM"," displaydownlodedWOrksheet path "+path);
            try {
               if (path != null && !path.isEmpty()){
                   new DownloadWorksheetTask(WorksheetDownloadActivity.this, true, WorksheetDownloadActivity.this, new GetDownloadedPath() {
                       @Override
                       public void getdownloadpath(String path) {
                           // The callback only records the path for the view-more control.
                           downloaded_path = path;

                       }
                   }).execute(path);

               }else {
                   Toast.makeText(WorksheetDownloadActivity.this,LanguageConstants.unsupprted_file_error,Toast.LENGTH_SHORT).show();

               }
            } catch (Exception exe) {
                Log.e("EM", exe.getMessage());
            }


    }


    /**
     * With more than one file it shows the grid and hides the single-file views; with exactly one
     * it hides the grid and downloads that file; with none, only the heading changes.
     */
    private void setdata() {
        tv_heading.setText(title);
        if (from_result .equalsIgnoreCase("from_result")) {
            if(fileDetails!=null && fileDetails.size()>0){
                if(fileDetails.size()>1) {
                    rvImagelist.setVisibility(View.VISIBLE);
                    iv_homework.setVisibility(View.GONE);
                    linear_document.setVisibility(View.GONE);
                    tv_viewmore.setVisibility(View.GONE);

                    rvImagelist.setHasFixedSize(true);
                    // Tablets get four columns and phones two, so five files on a phone fill three
                    // rows.
                    if (Device_info.isTablet(this)) {
                        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
                        rvImagelist.setLayoutManager(gridLayoutManager);
                    } else {
                        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
                        rvImagelist.setLayoutManager(gridLayoutManager);
                    }
                    // The grid's adapter takes the whole list and the title; the view-more path is
                    // unused here because tv_viewmore was just hidden.
                    WorksheetdownloadAdapter reportCardDetailHomeworkAdapter = new WorksheetdownloadAdapter(this, fileDetails, title);
                    rvImagelist.setAdapter(reportCardDetailHomeworkAdapter);
                }else{
                    rvImagelist.setVisibility(View.GONE);
                    // Exactly one file skips the grid and goes straight to download.
                    displaydownlodedWOrksheet(fileDetails.get(0).getDownloadUrl());
                }
            }
        }else {
            // Mirrors the evaluated branch with the assigned list and AssignedworksheetAdapter.
            if(assignedDetails!=null && assignedDetails.size()>0){
                if(assignedDetails.size()>1) {
                    rvImagelist.setVisibility(View.VISIBLE);
                    linear_document.setVisibility(View.GONE);
                    iv_homework.setVisibility(View.GONE);
                    tv_viewmore.setVisibility(View.GONE);
                    rvImagelist.setHasFixedSize(true);
                    rvImagelist.setHasFixedSize(true);
                    if (Device_info.isTablet(this)) {
                        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
                        rvImagelist.setLayoutManager(gridLayoutManager);
                    } else {
                        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
                        rvImagelist.setLayoutManager(gridLayoutManager);
                    }
                    AssignedworksheetAdapter reportCardDetailHomeworkAdapter = new AssignedworksheetAdapter(this, assignedDetails, title);
                    rvImagelist.setAdapter(reportCardDetailHomeworkAdapter);
                }else{
                    rvImagelist.setVisibility(View.GONE);
                    // A single assigned file is downloaded directly, as on the evaluated side.
                    displaydownlodedWOrksheet(assignedDetails.get(0).getDownloadUrl());
                }
            }
        }
    }


}

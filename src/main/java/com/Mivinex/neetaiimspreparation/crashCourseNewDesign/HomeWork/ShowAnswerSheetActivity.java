/*
 * Displays an answer sheet named by the launching intent and lets the user open the downloaded
 * file. onCreate reads title and answer_file_path, binds views, and attaches PhotoView zooming to
 * the image view. It then starts DownloadAnswerSheetTask when storage permission is present, or
 * requests it otherwise; onRequestPermissionsResult starts the same task once permission is
 * granted. The task's callback stores the saved file name in fileName, which the view-more click
 * needs before it can open the file.
 */
package com.Mivinex.neetaiimspreparation.crashCourseNewDesign.HomeWork;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.crashCourseNewDesign.WorkSheet.tasks.DownloadAnswerSheetTask;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;
import com.Mivinex.neetaiimspreparation.utility.UtilCommon;

import uk.co.senab.photoview.PhotoViewAttacher;

public class ShowAnswerSheetActivity extends AppCompatActivity implements View.OnClickListener {

    ImageView back_button;
    TextView tv_heading, tv_sub_heading;
    private String answer_file_path, title;
    public LinearLayout linear_document;
    public TextView tv_viewmore, tx_file_type;
    public ImageView im_file_type_icon;
    /**
     * Ties the permission request below to its result in onRequestPermissionsResult.
     */
    private final int READ_WRITE_REQUEST_CODE = 2013;
    /**
     * Empty until the download callback runs, so tapping view more earlier shows the error toast.
     */
    private String fileName = "";
    PhotoViewAttacher pAttacher;
    public ImageView iv_homework;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_answer_sheet);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            extras.getString("id");
            title = extras.getString("title");
            answer_file_path = extras.getString("answer_file_path");
            StaticUtilCommon.printLog("EM", "Answer_Sheet_URL" + answer_file_path);
        }

        back_button = (ImageView) findViewById(R.id.back_button);
        tv_heading = (TextView) findViewById(R.id.tv_heading);
        iv_homework = findViewById(R.id.iv_answer_homework);
        tv_viewmore = (TextView) findViewById(R.id.tv_viewmore);
        tv_sub_heading = (TextView) findViewById(R.id.tv_sub_heading);
        tv_sub_heading.setVisibility(View.GONE);
        linear_document = (LinearLayout) findViewById(R.id.linear_document);
        im_file_type_icon = (ImageView) findViewById(R.id.im_file_type_icon);
        tx_file_type = (TextView) findViewById(R.id.tx_file_type);
        // PhotoViewAttacher adds pinch-zoom and panning to iv_homework.
        pAttacher = new PhotoViewAttacher(iv_homework);
        pAttacher.update();

        // A missing or empty title falls back to the generic answer sheet heading.
        if (title != null && !title.isEmpty()) {
            tv_heading.setText(title);
        } else
            tv_heading.setText(LanguageConstants.answer_sheet);

        //if neither storage permission is granted
        if (ActivityCompat.checkSelfPermission(this,
                WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                &&
                ActivityCompat.checkSelfPermission(this,
                        READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {


            // Both permissions are requested together. If either one is already granted, the else
            // branch downloads directly.
            ActivityCompat.requestPermissions(this, new String[]
                    {WRITE_EXTERNAL_STORAGE,
                            READ_EXTERNAL_STORAGE}, READ_WRITE_REQUEST_CODE);
        } else {
            // The callback only records the file name. answer_file_path is passed as is and may be
            // null when the extra was missing.
            new DownloadAnswerSheetTask(this, this, fileName -> {
                this.fileName = fileName;

            }).execute(answer_file_path);
        }

        //onclick-listeners for views
        back_button.setOnClickListener(this);
        tv_viewmore.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_button:
                onBackPressed();
                break;

            case R.id.tv_viewmore:
                // The file is opened by UtilCommon.openDownlodedFile using the stored name and the
                // title.
                if (fileName != null && !fileName.isEmpty())
                    new UtilCommon().openDownlodedFile(this, fileName, title);
                else
                    Toast.makeText(this, LanguageConstants.Something_went_wrong_message, Toast.LENGTH_SHORT).show();


                break;
        }

    }


    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] permissionResults) {
        super.onRequestPermissionsResult(requestCode, permissions, permissionResults);
        // Responses for other request codes get only the superclass handling above.
        if (requestCode == READ_WRITE_REQUEST_CODE) {
            try {
                // Only the first result decides whether the download starts; this is
                // WRITE_EXTERNAL_STORAGE, as listed first in the request.
                if (permissionResults.length > 0 && permissionResults[0] == PackageManager.PERMISSION_GRANTED) {
                    android.util.Log.e("EM", "ShowHomeworkActivity Permission granted");
                    new DownloadAnswerSheetTask(this, this, fileName -> {
                        this.fileName = fileName;

                    }).execute(answer_file_path);
                } else {
                    // On denial nothing is downloaded, so view more keeps showing the error toast.
                    Toast.makeText(this, "Storage Permission is Required", Toast.LENGTH_LONG).show();
                }
            } catch (Exception e) {
                Log.e("EM", e.getMessage());
            }
        }
    }

}

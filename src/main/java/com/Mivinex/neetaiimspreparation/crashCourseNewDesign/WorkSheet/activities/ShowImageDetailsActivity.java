/*
 * Shows one image, taken from the "image" extra, full screen under the "title" extra as its
 * heading, with pinch zoom from PhotoViewAttacher. A progress loader covers the first 500 ms,
 * after which Glide loads the image into the zoomable view; both back controls close the activity.
 */
package com.Mivinex.neetaiimspreparation.crashCourseNewDesign.WorkSheet.activities;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.utility.PreventScreenCapture;
import com.Mivinex.neetaiimspreparation.utility.UtilCommon;
import com.bumptech.glide.Glide;

import uk.co.senab.photoview.PhotoViewAttacher;

public class ShowImageDetailsActivity extends AppCompatActivity implements View.OnClickListener {
    private Dialog customDialog;
    private String imageUrl = "";
    private ImageView ivBack,iv_homework;
    private RelativeLayout rl_back;
    private TextView txt_title;

    PhotoViewAttacher photoViewAttacher;
    private String title;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_image_details);
        new PreventScreenCapture(this);
        // getStringExtra returns null for a missing extra, so the empty default is replaced even
        // then.
        imageUrl =  getIntent().getStringExtra("image");
        title =  getIntent().getStringExtra("title");

        // initView has to run first, because initialpageSetup and the attacher both use the views
        // it looks up.
        initView();
        initialpageSetup();
        // The attacher is set up while the view is still empty; the bitmap only arrives from the
        // delayed Glide load.
        photoViewAttacher = new PhotoViewAttacher(iv_homework);
        photoViewAttacher.update();
        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            finish();
            }
        });
        // This listener replaces the one initView set on ivBack, since a view keeps a single click
        // listener.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initialpageSetup() {
        txt_title.setText(title);
        customDialog = UtilCommon.showProgressLoader(this);

        // A Handler built with no arguments uses the current thread's looper, here the main
        // thread, so the runnable may touch views.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The loader is hidden before the destroyed check, so it is dismissed on every
                // path.
                UtilCommon.hideProgressLoader(customDialog);
                // A viewer closed or recreated (turned) within the 500 ms is destroyed, and Glide refuses it.
                if (isDestroyed()) return;

                Glide.with(ShowImageDetailsActivity.this)
                        .load(imageUrl)
                        .into(iv_homework);
            }
        }, 500);


    }

    private void initView() {
        ivBack = (ImageView) findViewById(R.id.back_img_btn);
        iv_homework = (ImageView) findViewById(R.id.iv_homework);
        txt_title = (TextView) findViewById(R.id.txt_title);
        rl_back = (RelativeLayout) findViewById(R.id.rl_back);
        ivBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }
}

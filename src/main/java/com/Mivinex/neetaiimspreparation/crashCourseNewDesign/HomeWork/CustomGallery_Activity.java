/*
 * Lets the user pick images from device storage and hands the chosen paths back to the caller.
 * onCreate runs initViews, fetchGalleryImages and setUpGridView in that order. The fetch fills the
 * static galleryImageUrls, which the grid setup reads to choose between the grid and the empty
 * view. The public static imageUrlspath holds one ImageModel per path, in the same order, with a
 * checked flag. A send click collects the paths whose flag reads "true", returns them as one
 * string with result code 5, and clears the shared list before finishing.
 */
package com.Mivinex.neetaiimspreparation.crashCourseNewDesign.HomeWork;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.crashCourseNewDesign.HomeWork.adapters.GalleryAdapter;
import com.Mivinex.neetaiimspreparation.crashCourseNewDesign.HomeWork.models.ImageModel;
import com.Mivinex.neetaiimspreparation.utility.Device_info;
import com.Mivinex.neetaiimspreparation.utility.PreventScreenCapture;

import java.util.ArrayList;

public class CustomGallery_Activity extends AppCompatActivity implements View.OnClickListener {
    private RecyclerView rv_image;
    private ImageView ivSend;
    /**
     * Static, so it outlives the activity and is replaced by each fetch; the adapter is given this
     * list directly.
     */
    private static ArrayList<String> galleryImageUrls;
    /**
     * Matches galleryImageUrls index by index. It is emptied on send and on back so a later
     * opening starts without old selections.
     */
    public static ArrayList<ImageModel> imageUrlspath = new ArrayList<>();
    private ImageView back_button;
    private ProgressBar progress;
    private RelativeLayout rl_oops;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_gallery_);
        new PreventScreenCapture(this);
        Log.e("Rowan", "gallery fetched ****************");

        initViews();
        fetchGalleryImages();
        setUpGridView();
        ivSend.setOnClickListener(this);
        back_button.setOnClickListener(this);

    }

    private void initViews() {
        ivSend = (ImageView) findViewById(R.id.iv_send);
        rv_image = (RecyclerView) findViewById(R.id.rv_image);
        back_button = (ImageView) findViewById(R.id.back_button);
        rl_oops = (RelativeLayout) findViewById(R.id.rl_oops);
        progress = (ProgressBar) findViewById(R.id.progress);
        // Progress stays hidden until the send button is tapped.
        progress.setVisibility(View.GONE);
    }

    /**
     * Fetch Images from Gallery
     */
    @SuppressWarnings("deprecation")
    private void fetchGalleryImages() {
        try {
            // DATA gives each image's file path, the only column read below.
            String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.Media._ID};
            // Sorted by DATE_TAKEN descending, so the newest photo comes first in both lists and
            // in the grid.
            @SuppressWarnings("deprecation")
            Cursor cursor = managedQuery(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null,
                    null, MediaStore.Images.Media.DATE_TAKEN + " DESC");

            galleryImageUrls = new ArrayList<String>();

            if (cursor != null) {
                // Rows are visited by position; with zero rows nothing is added and the list stays
                // empty.
                for (int i = 0; i < cursor.getCount(); i++) {
                    cursor.moveToPosition(i);
                    int dataColumnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                    galleryImageUrls.add(cursor.getString(dataColumnIndex));
                    System.out.println("Array path" + galleryImageUrls.get(i));
                }
            }

            if (galleryImageUrls != null && galleryImageUrls.size() > 0) {

                // Cleared before refilling so entries from an earlier fetch are not appended
                // again, which keeps index g here equal to index g in galleryImageUrls.
                if (imageUrlspath.size() > 0) {
                    imageUrlspath.clear();
                }

                for (int g = 0; g < galleryImageUrls.size(); g++) {

                    ImageModel imageModel = new ImageModel();
                    imageModel.setImagePath(galleryImageUrls.get(g));
                    // Every image starts unselected; the flag is a string, compared
                    // case-insensitively with "true" on send.
                    imageModel.setChecked("false");
                    imageUrlspath.add(imageModel);
                }
            }
        } catch (Exception e) {
            Log.e("EM", e.getMessage());
            // Shows the empty view on a failed query. setUpGridView still runs afterwards and sets
            // visibility again from galleryImageUrls' size.
            rl_oops.setVisibility(View.VISIBLE);
            rv_image.setVisibility(View.GONE);
        }
    }

    /**
     * Set Up GridView method
     */
    private void setUpGridView() {

        if (galleryImageUrls != null && galleryImageUrls.size() > 0) {

            rl_oops.setVisibility(View.GONE);
            rv_image.setVisibility(View.VISIBLE);

            rv_image.setHasFixedSize(true);
            GridLayoutManager gridLayoutManager = null;
            // Tablets get four columns, other devices three. For example, 10 images fill three
            // rows (4, 4, 2) on a tablet and four rows (3, 3, 3, 1) otherwise.
            if (Device_info.isTablet(CustomGallery_Activity.this)) {
                gridLayoutManager = new GridLayoutManager(CustomGallery_Activity.this, 4, GridLayoutManager.VERTICAL, false);
                rv_image.setLayoutManager(gridLayoutManager);
            } else {
                gridLayoutManager = new GridLayoutManager(CustomGallery_Activity.this, 3, GridLayoutManager.VERTICAL, false);
                rv_image.setLayoutManager(gridLayoutManager);
            }
            GalleryAdapter galleryAdapter = new GalleryAdapter(CustomGallery_Activity.this, CustomGallery_Activity.galleryImageUrls, true, ivSend);
            rv_image.setAdapter(galleryAdapter);
        } else {
            rl_oops.setVisibility(View.VISIBLE);
            rv_image.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.iv_send:

                progress.setVisibility(View.VISIBLE);
                ArrayList<String> imageList = new ArrayList<String>();

                // The selection is gathered only when GalleryAdapter's static imageUrls is
                // non-empty; otherwise an empty list is returned.
                if (GalleryAdapter.imageUrls != null && GalleryAdapter.imageUrls.size() > 0) {

                    for (int i = 0; i < imageUrlspath.size(); i++) {
                        if (imageUrlspath.get(i).getChecked().equalsIgnoreCase("true")) {
                            imageList.add(imageUrlspath.get(i).getImagePath());
                        }
                    }
                }
                Intent intent = new Intent();
                // ArrayList.toString joins the paths as "[a, b]", so the caller receives one
                // string rather than an array. With nothing chosen it gets "[]".
                intent.putExtra("ImageArray", imageList.toString());
                // Result code 5 marks a send; the back button finishes without setting any result.
                setResult(5, intent);
                imageUrlspath.clear();
                finish();
                break;

            case R.id.back_button:
                imageUrlspath.clear();
                finish();
                break;

            default:
                break;
        }
    }
}

/*
 * Shows a grid of local image files and, when used in the custom gallery screen, lets the user
 * tick up to five of them. Each bound row loads its file through the shared Universal Image
 * Loader. It also gets a checkbox listener that updates a running count, a per-position checked
 * map, the checked flag at the same position in CustomGallery_Activity.imageUrlspath, and the
 * visibility of the send icon passed in by the caller. The count lives in the adapter, so it
 * starts again at zero whenever a new adapter is built.
 */
package com.Mivinex.neetaiimspreparation.crashCourseNewDesign.HomeWork.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.crashCourseNewDesign.HomeWork.CustomGallery_Activity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;

public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.MyViewHolder> {


    /**
     * Static, so the list given to the latest constructor is the one every instance and every
     * other reader of this field sees. A position indexes both this list and
     * CustomGallery_Activity.imageUrlspath, so the two must line up entry for entry.
     */
    public static ArrayList<String> imageUrls;
    private Context context;
    /**
     * Number of currently ticked images; five is the cap, tested both when binding and in the
     * listener.
     */
    private int imageCounter = 0;
    private boolean isCustomGalleryActivity;
    private ImageView ivSend;
    /**
     * Checked state by adapter position, used to restore a checkbox when its row is rebound while
     * fewer than five are selected.
     */
    private SparseBooleanArray mSparseBooleanArray;
    private com.nostra13.universalimageloader.core.DisplayImageOptions options;

    public GalleryAdapter(Context context, ArrayList<String> imageUrls, boolean isCustomGalleryActivity, ImageView ivSend) {
        this.context = context;
        GalleryAdapter.imageUrls = imageUrls;
        this.isCustomGalleryActivity = isCustomGalleryActivity;
        this.ivSend = ivSend;
        mSparseBooleanArray = new SparseBooleanArray();

        // Re-initialises the process-wide ImageLoader singleton with default settings each time an
        // adapter is constructed.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context).build();
        ImageLoader.getInstance().init(config);
        // Memory and disk caching plus resetViewBeforeLoading keep a recycled cell from showing
        // its previous image. RGB_565 uses 2 bytes per pixel instead of 4 for ARGB_8888, and EXIF
        // orientation is applied.
        options = new DisplayImageOptions
                .Builder()
                .cacheInMemory(true)
                .resetViewBeforeLoading(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.customgridview_item,
                parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {

        // Outside the custom gallery the checkbox is hidden, so rows are view-only.
        if (!isCustomGalleryActivity) {
            holder.mCheckBox.setVisibility(View.GONE);
        }
        ImageLoader.getInstance().displayImage("file://" + imageUrls.get(position), holder.imageView, options);
        // Below the cap, the row's tag is set to its position, which the listener reads back as
        // the key into mSparseBooleanArray. Above the cap the box is forced clear, and at exactly
        // five neither branch runs.
        if (imageCounter < 5) {
            holder.mCheckBox.setTag(position);
            holder.mCheckBox.setChecked(mSparseBooleanArray.get(position));
        } else if (imageCounter > 5) {

            holder.mCheckBox.setChecked(false);
        }
        // At most five images can be selected at a time
        holder.mCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Example: with four ticked, ticking a fifth passes this test, shows the send icon,
            // marks the entry "true" and raises the count to five; the next tick then goes to the
            // else branch.
            if (imageCounter < 5) {
                if (!isChecked) {
                    // Unticking hides the send icon when it leaves nothing selected; at zero the
                    // count is not lowered.
                    if (imageCounter == 0) {
                        ivSend.setVisibility(View.GONE);
                    } else if (imageCounter == 1) {
                        ivSend.setVisibility(View.GONE);
                        imageCounter--;
                        CustomGallery_Activity.imageUrlspath.get(position).setChecked("false");
                    } else {
                        imageCounter--;
                        CustomGallery_Activity.imageUrlspath.get(position).setChecked("false");
                    }
                } else {
                    ivSend.setVisibility(View.VISIBLE);
                    CustomGallery_Activity.imageUrlspath.get(position).setChecked("true");
                    imageCounter++;
                }
                // Keyed by the tag set during binding, so restoring on rebind reads the same slot.
                mSparseBooleanArray.put((Integer) buttonView.getTag(), isChecked);
            } else {
                // At the cap, a new tick is undone with setChecked(false) and a toast states the
                // five-image limit; an untick still lowers the count and clears the entry's flag.
                if (isChecked) {
                    holder.mCheckBox.setChecked(false);
                }
                if (!isChecked) {
                    if (imageCounter != 0){
                        imageCounter--;
                        CustomGallery_Activity.imageUrlspath.get(position).setChecked("false");

                    }
                }
                Toast.makeText(context, LanguageConstants.not_select_image_five , Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows.
        if (imageUrls != null && imageUrls.size() > 0) {
            return imageUrls.size();
        } else {
            return 0;
        }
    }


    public static class MyViewHolder extends RecyclerView.ViewHolder {
        private CheckBox mCheckBox;
        private ImageView imageView;


        public MyViewHolder(View itemView) {
            super(itemView);
            mCheckBox = (CheckBox) itemView.findViewById(R.id.selectCheckBox);
            imageView = (ImageView) itemView.findViewById(R.id.galleryImageView);
        }
    }
}

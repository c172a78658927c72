/*
 * Binds the quiz subject list: each card shows the subject name, icon and video count, and tapping
 * it opens the chapter list fragment for that subject in the host activity's R.id.container. Icons
 * load through Picasso with memory and network caching turned off. When loading fails, a bundled
 * drawable chosen by subject name is used instead. Rows slide in from the left when their position
 * is further down than any bound so far, tracked by lastPosition, and the slide is cleared when a
 * row leaves the window.
 */
package com.Mivinex.neetaiimspreparation.quiz.adapter;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.customView.ShimmerLayout;
import com.Mivinex.neetaiimspreparation.models.ModelSubjectList;
import com.Mivinex.neetaiimspreparation.quiz.Fragment.QuizChapterListfragment;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;
import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class QuizSubjectListAdapter extends RecyclerView.Adapter<QuizSubjectListAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Starts at -1 so that position 0 counts as new and animates on its first bind.
     */
    private int lastPosition = -1;

    private ArrayList<ModelSubjectList> list_data;

    public QuizSubjectListAdapter(Context context, ArrayList<ModelSubjectList> list_data) {

        this.mContext = context;
        this.list_data = list_data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_quiz_subject, viewGroup, false);
        // The tag holds the view type passed in, not a row position.
        v.setTag(i);

        return new ViewHolder(v);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onBindViewHolder( @NonNull final ViewHolder viewHolder, int i) {


        // Shows the content row and hides and stops the shimmer placeholder before filling in the
        // subject.
        if (list_data.size() > 0) {

            viewHolder.tvTitle.setVisibility(View.VISIBLE);
            viewHolder.shimmer_layout.setVisibility(View.GONE);
            viewHolder.shimmer_layout.stopShimmerAnimation();

            viewHolder.txt_package_title.setText(list_data.get(i).getSubject_name());
            // Switches to the 3x icon folder, e.g. ".../images/icons/ess_icons/phy.png" becomes
            // ".../images/icons/ess_icons/3x/phy.png".
            setImage(list_data.get(i).getIcon().replace("/images/icons/ess_icons/", "/images/icons/ess_icons/3x/"),
                    viewHolder.img, list_data.get(i).getSubject_name());

            // Builds the count label, e.g. a total of "12" is shown as "12 Videos".
            viewHolder.txt_video_count.setText(String.format("%s Videos", list_data.get(i).getTotal_video()));
            viewHolder.parent_card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Bundle bundle = new Bundle();
                    // Reads the holder's position at click time rather than the bound index, so
                    // the tap maps to the row as it currently stands in the adapter.
                    bundle.putString(PPUConstants.USER_SUBJECT_ID, list_data.get(viewHolder.getAdapterPosition()).getSubject_id());
                    bundle.putString(PPUConstants.USER_SUBJECT_NAME, list_data.get(viewHolder.getAdapterPosition()).getSubject_name());

                    StaticUtilCommon.setFireBaseEvents("subject_wise_quiz", "when user choose any subject",
                            QuizSubjectListAdapter.this.getClass().getSimpleName(), "");

                    // The chapter fragment replaces the container on the back stack, so
                    // Quiz_Panel's onBackPressed later finds a QuizChapterListfragment on top;
                    // mContext must be a FragmentActivity for the cast.
                    Fragment fragment = new QuizChapterListfragment();
                    fragment.setArguments(bundle);
                    ((FragmentActivity) mContext)
                            .getSupportFragmentManager()
                            .beginTransaction()
                            .addToBackStack(null)
                            .setCustomAnimations(R.anim.slide_in,
                                    R.anim.slide_out)
                            .replace(R.id.container, fragment).commit();
                }
            });
        }
        else {

            viewHolder.tvTitle.setVisibility(View.GONE);
            viewHolder.shimmer_layout.setVisibility(View.VISIBLE);
        }

        // Animation is decided before lastPosition is overwritten with this holder's adapter
        // position.
        setAnimation(viewHolder.itemView,i);
        lastPosition = viewHolder.getAdapterPosition();

    }
    @Override
    public int getItemCount() {

        return list_data != null ? list_data.size() : 0;

    }

    /**
     * Clearing stops any running slide, so a recycled view is not reused mid-animation.
     */
    @Override
    public void onViewDetachedFromWindow(@NonNull ViewHolder holder) {
        holder.clearAnimation();
    }

    /**
     * Every new holder starts with the progress bar and shimmer hidden and the title row visible;
     * binding changes only the shimmer and the title row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView img;
        TextView txt_package_title, txt_video_count;
        CardView parent_card;
        ProgressBar seekBar_test;
        ShimmerLayout shimmer_layout;
        LinearLayout tvTitle;



        public ViewHolder(View itemView) {
            super(itemView);

            img = itemView.findViewById(R.id.user_pic_editor);
            txt_package_title = itemView.findViewById(R.id.txt_package_title);
            txt_video_count = itemView.findViewById(R.id.txt_video_count);
            parent_card = itemView.findViewById(R.id.parent_card);
            seekBar_test = itemView.findViewById(R.id.seekBar_test);
            shimmer_layout = itemView.findViewById(R.id.shimmer_layout);
            tvTitle = itemView.findViewById(R.id.tvTitle);

            seekBar_test.setVisibility(View.GONE);
            tvTitle.setVisibility(View.VISIBLE);
            shimmer_layout.setVisibility(View.GONE);

        }

        public void clearAnimation(){

            this.itemView.clearAnimation();
        }

    }

    /**
     * Only rows further down than any bound so far slide in, e.g. with lastPosition 4, binding 5
     * animates and sets it to 5, while scrolling back to 2 does nothing.
     */
    private void setAnimation(View viewToAnimate, int position) {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(mContext, android.R.anim.slide_in_left);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }


    /**
     * Makes no request when the path is null or empty. With both caches off, every bind downloads
     * the icon again, showing circle_white while loading and as the error image before onError
     * replaces it.
     */
    public void setImage(String imagePath, final ImageView myImage, String sub_name) {
        if (imagePath != null && imagePath.length() > 0) {
            StaticUtilCommon.printLog("imagurl", imagePath);
            Picasso.with(mContext).load(imagePath).placeholder(R.drawable.circle_white).memoryPolicy(MemoryPolicy.NO_CACHE)
                    .networkPolicy(NetworkPolicy.NO_CACHE)

                    .error(R.drawable.circle_white).into(myImage, new ImageLoadedCallback() {
                // on load failure, fall back to a bundled icon for the subject
                @Override
                public void onError() {
                    // Lowercasing makes "Physics" and "physics" match; "mathematics" and "maths"
                    // share one icon, and any other name keeps circle_white.
                    switch (sub_name.toLowerCase()) {
                        case "physics":
                            myImage.setImageResource(R.drawable.ic_physics_new_design);
                            break;
                        case "mathematics":
                            myImage.setImageResource(R.drawable.ic_math_new_design);
                            break;
                        case "maths":
                            myImage.setImageResource(R.drawable.ic_math_new_design);
                            break;
                        case "chemistry":
                            myImage.setImageResource(R.drawable.ic_chemistry_new_design);
                            break;
                        case "botany":
                            myImage.setImageResource(R.drawable.ic_botany);
                            break;
                        case "zoology":
                            myImage.setImageResource(R.drawable.ic_zoology);
                            break;
                        default:
                            myImage.setImageResource(R.drawable.circle_white);
                            break;
                    }
                }

                @Override
                public void onSuccess() {

                }
            });
        }
    }

    /**
     * Empty Picasso Callback; the anonymous subclass in setImage supplies the only behaviour, the
     * onError fallback.
     */
    private class ImageLoadedCallback implements Callback {
        ImageLoadedCallback() {
        }

        @Override
        public void onSuccess() {
        }

        @Override
        public void onError() {
        }
    }
}

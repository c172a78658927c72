/*
 * Shows every subject as a tile that the user can toggle on or off. A tap flips the model's
 * selected flag, adds it to or removes it from selectedSubject, swaps the border drawable and
 * tells the ClickListener. While a first-time preference is unset, binding the first tile plays a
 * short fade on it. A MaterialShowcaseView hint then points at that tile's image. The listener is
 * told when the hint appears and when it is dismissed, and dismissal stores the preference so the
 * hint is not shown again.
 */
package com.Mivinex.neetaiimspreparation.customtest.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.doubtsession.models.SubjectListModel;
import com.Mivinex.neetaiimspreparation.IShowcaseListener;
import com.Mivinex.neetaiimspreparation.MaterialShowcaseSequence;
import com.Mivinex.neetaiimspreparation.MaterialShowcaseView;
import com.Mivinex.neetaiimspreparation.ShowcaseConfig;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class SubjectSelectionAdapter extends RecyclerView.Adapter<SubjectSelectionAdapter.MyViewHolder> {
    private Context context;
    private ArrayList<SubjectListModel> allSubjectList;
    private ArrayList<SubjectListModel> selectedSubject;
    private ClickListener listener;
    /**
     * This id both clears the showcase's single-use record and names the sequence, so the two
     * calls must use the same value.
     */
    private final String SHOWCASE_ID = "custom_test_subject_select";

    public SubjectSelectionAdapter(Context context, ArrayList<SubjectListModel> allSubjectList, ClickListener listener) {
        // selectedSubject starts empty and is filled only by clicks; models that arrive already
        // selected are not added to it.
        selectedSubject = new ArrayList<>();
        this.allSubjectList = allSubjectList;
        this.listener = listener;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_test_select_subj_item, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        holder.subjectName.setText(allSubjectList.get(position).getSubjectName());
        // A null or empty icon URL skips Picasso and leaves the image view as it already is.
        if (allSubjectList.get(position).getSubjectIcon() != null && !allSubjectList.get(position).getSubjectIcon().equals("")) {
            Picasso.with(context).load(allSubjectList.get(position).getSubjectIcon()).placeholder(R.drawable.chapter_defualt).error(R.drawable.chapter_defualt).into(holder.subjectImage);
        }
        // Only the selected border is applied at bind time; the gray border is applied only when a
        // click deselects a tile.
        if (allSubjectList.get(position).isSelected()) {
            holder.lin_subject_layout.setBackground(context.getResources().getDrawable(R.drawable.selected_orange_border_round_corner));
        }
        // The hint is tied to the first tile only and runs while the preference is false, which is
        // also its value when never written.
        if (position == 0) {
            SharedPreferences pref = SharedPrefrences.getPreferences(context);
            if (pref != null) {
                if (!pref.getBoolean(PPUConstants.IS_FIRST_TIME_CUSTOM_TEST_SUBJECT_SELECTION, false)) {
                    MaterialShowcaseView.resetSingleUse(context, SHOWCASE_ID);
                    showOverlay(holder);
                }
            }
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toggle is driven by the model's flag. Clicking an unselected tile sets it
                // true, adds it, shows orange and calls the listener with isUnSelect false; a
                // second click reverses each step and passes true.
                if (allSubjectList.get(position).isSelected()) {
                    allSubjectList.get(position).setSelected(false);
                    // ArrayList.remove drops the first element equal to this model and does
                    // nothing if it was never added.
                    selectedSubject.remove(allSubjectList.get(position));
                    holder.lin_subject_layout.setBackground(context.getResources().getDrawable(R.drawable.selected_gray_border_round_corner));
                    listener.onClickListener(allSubjectList.get(position), true);
                } else {
                    allSubjectList.get(position).setSelected(true);
                    selectedSubject.add(allSubjectList.get(position));
                    holder.lin_subject_layout.setBackground(context.getResources().getDrawable(R.drawable.selected_orange_border_round_corner));
                    listener.onClickListener(allSubjectList.get(position), false);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return allSubjectList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView subjectImage;
        private TextView subjectName;
        private LinearLayout lin_subject_layout;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            subjectImage = itemView.findViewById(R.id.subject_image);
            subjectName = itemView.findViewById(R.id.subject_name);
            lin_subject_layout = itemView.findViewById(R.id.lin_subject_layout);
        }
    }

    /**
     * Host callback. isUnSelect is true when the tile was just deselected, and isOverlayVisible
     * reports whether the hint is on screen.
     */
    public interface ClickListener {
        void onClickListener(SubjectListModel subject, boolean isUnSelect);

        void isOverlayVisible(boolean isOverlayVisible);
    }

    /**
     * Both casts require an Activity context; another Context type throws ClassCastException.
     */
    private void showOverlay(MyViewHolder holder) {
        ShowcaseConfig config = new ShowcaseConfig();
        config.setContentTextSize(16.0f);
        config.setButtonTextSize(18.0f);
        config.setMaskColor(Color.parseColor("#BF000000"));
        IShowcaseListener showcaseListener = new IShowcaseListener() {
            @Override
            public void onShowcaseDisplayed(MaterialShowcaseView showcaseView) {
                listener.isOverlayVisible(true);
            }

            @Override
            public void onShowcaseDismissed(MaterialShowcaseView showcaseView, MaterialShowcaseView.DismissedType dismissedType) {
                listener.isOverlayVisible(false);
                // commit writes the flag at once, so the next bind of the first tile sees true and
                // skips the hint.
                SharedPrefrences.setPreferences(context).putBoolean(PPUConstants.IS_FIRST_TIME_CUSTOM_TEST_SUBJECT_SELECTION, true).commit();
            }
        };
        MaterialShowcaseSequence sequence = new MaterialShowcaseSequence((Activity) context, SHOWCASE_ID);
        sequence.setConfig(config);
        // The fade runs from 0.2 to full opacity over 100 ms. The showcase is built and queued
        // only when it ends, with the subject image as its target.
        AlphaAnimation animation = new AlphaAnimation(0.2f, 1f);
        animation.setDuration(100);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                holder.subjectImage.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                MaterialShowcaseView showcaseView = new MaterialShowcaseView.Builder((Activity) context)
                        .setTarget(holder.subjectImage)
                        .setContentText(LanguageConstants.you_can_select_the_multiple_subjects).setUseAutoRadius(true)
                        .setListener(showcaseListener).build();
                sequence.addSequenceItem(showcaseView);
                sequence.connectToSubSequence();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        animation.setInterpolator(new AccelerateInterpolator());
        holder.lin_subject_layout.startAnimation(animation);
    }
}

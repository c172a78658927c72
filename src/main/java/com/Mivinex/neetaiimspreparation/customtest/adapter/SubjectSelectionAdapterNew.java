/*
 * Binds a list of subjects to selectable rows, each with a name and a check box, and keeps three
 * things in step on every toggle: the model's selected flag, a local list of picked subjects, and
 * the row's colours. The host learns of each change through ClickListener, with status true for a
 * removal and false for an add. The constructor's val string can force every bound row selected
 * ("2") or cleared ("3"). Binding row 0 can also start a guided overlay whose visibility is
 * reported to the host and whose dismissal is saved in shared preferences so it is not shown
 * again.
 */
package com.Mivinex.neetaiimspreparation.customtest.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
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

import java.util.ArrayList;

public class SubjectSelectionAdapterNew extends RecyclerView.Adapter<SubjectSelectionAdapterNew.MyViewHolder> {
    /**
     * Held by reference from the caller, so every toggle writes the selected flag straight into
     * the caller's models.
     */
    private ArrayList<SubjectListModel> allSubjectList;
    private Context context;
    private ClickListener listener;
    /**
     * Grows on each select and shrinks on each deselect; removal matches through the model's
     * equals.
     */
    private ArrayList<SubjectListModel> selectedSubject = new ArrayList<>();
    /**
     * Key the showcase library uses to track this overlay; the same key is reset before showing
     * and used to build the sequence.
     */
    private final String SHOWCASE_ID = "custom_test_subject_select";
    /**
     * Mode read on every bind: "2" forces rows selected, "3" forces them cleared, and any other
     * value leaves each row as its model says.
     */
    private String val;

    public SubjectSelectionAdapterNew(Context context, ArrayList<SubjectListModel> allSubjectList, ClickListener listener, String val) {
        this.allSubjectList = allSubjectList;
        this.listener = listener;
        this.context = context;
        this.val = val;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the layout's own size params are applied.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.custom_test_new_select_subj_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        try {
            holder.subjectName.setText(allSubjectList.get(position).getSubjectName());
            // Only the selected styling is set here; the unselected styling is set by the
            // deselect-all branch and the click handlers.
            if (allSubjectList.get(position).isSelected()) {
                holder.lin_subject_layout.setBackground(context.getResources().getDrawable(R.drawable.blue_round_corner_gradient_sub_selection));
                holder.subjectName.setTextColor(Color.parseColor("#FFFFFF"));
                holder.check_sub.setChecked(true);

                // setButtonTintList exists only from API 21, so older devices keep the default
                // check box tint.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    holder.check_sub.setButtonTintList(ContextCompat.getColorStateList(context, R.color.white_color));
                }

            }
            // This show-case will be displayed only first time.
            if (position == 0) {
                SharedPreferences prefs = SharedPrefrences.getPreferences(context);
                // The flag stays false until the overlay is dismissed, so each bind of row 0
                // before then shows it again; a null preferences object skips it.
                if (prefs != null && !prefs.getBoolean(PPUConstants.IS_FIRST_TIME_CUSTOM_TEST_SUBJECT_SELECTION, false)) {
                    // Clears the library's own single-use record for this id, so the app's
                    // preference flag alone decides whether the overlay runs.
                    MaterialShowcaseView.resetSingleUse(context, SHOWCASE_ID);
                    showOverlay(holder);
                }
            }

            // A row already selected is first cleared and reported as removed (true), then set and
            // reported as added (false), so the host gets remove-then-add for it; with row A
            // selected and row B not, A yields true then false and B yields only false.
            if (val.equalsIgnoreCase("2")) {    //select all
                if (allSubjectList.get(position).isSelected()) {
                    allSubjectList.get(position).setSelected(false);
                    listener.onClickListener(allSubjectList.get(position), true);
                }
                allSubjectList.get(position).setSelected(true);
                selectedSubject.add(allSubjectList.get(position));
                holder.lin_subject_layout.setBackground(context.getResources().getDrawable(R.drawable.blue_round_corner_gradient_sub_selection));
                holder.subjectName.setTextColor(Color.parseColor("#FFFFFF"));
                listener.onClickListener(allSubjectList.get(position), false);
                holder.check_sub.setChecked(true);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    holder.check_sub.setButtonTintList(ContextCompat.getColorStateList(context, R.color.white_color));
                }

            } else if (val.equalsIgnoreCase("3")) { //deselect all
                // Every bound row is cleared and reported with true, including one that was not
                // selected.
                allSubjectList.get(position).setSelected(false);
                selectedSubject.remove(allSubjectList.get(position));
                holder.lin_subject_layout.setBackground(context.getResources().getDrawable(R.drawable.selected_gray_border_round_corner));
                holder.subjectName.setTextColor(Color.parseColor("#444444"));
                listener.onClickListener(allSubjectList.get(position), true);
                holder.check_sub.setChecked(false);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    holder.check_sub.setButtonTintList(ContextCompat.getColorStateList(context, R.color.juvetus_fill));
                }
            }

            // The row and the check box below share one toggle: it flips the model's flag, updates
            // the local list, restyles the row and tells the host, with true meaning removed and
            // false meaning added.
            holder.lin_subject_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The model's flag, not the check box, picks the direction, so the box ends in
                    // step with the model even though a click on the box toggles its own checked
                    // state first.
                    if (allSubjectList.get(position).isSelected()) {
                        allSubjectList.get(position).setSelected(false);
                        selectedSubject.remove(allSubjectList.get(position));
                        holder.lin_subject_layout.setBackground(context.getResources().getDrawable(R.drawable.selected_gray_border_round_corner));
                        holder.subjectName.setTextColor(Color.parseColor("#444444"));
                        listener.onClickListener(allSubjectList.get(position), true);
                        holder.check_sub.setChecked(false);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            holder.check_sub.setButtonTintList(ContextCompat.getColorStateList(context, R.color.juvetus_fill));
                        }
                    } else {
                        allSubjectList.get(position).setSelected(true);
                        selectedSubject.add(allSubjectList.get(position));
                        holder.lin_subject_layout.setBackground(context.getResources().getDrawable(R.drawable.blue_round_corner_gradient_sub_selection));
                        holder.subjectName.setTextColor(Color.parseColor("#FFFFFF"));
                        listener.onClickListener(allSubjectList.get(position), false);
                        holder.check_sub.setChecked(true);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            holder.check_sub.setButtonTintList(ContextCompat.getColorStateList(context, R.color.white_color));
                        }
                    }
                }
            });

            // Needed as well because the check box takes its own clicks, so a tap on it does not
            // reach the row's listener.
            holder.check_sub.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (allSubjectList.get(position).isSelected()) {
                        allSubjectList.get(position).setSelected(false);
                        selectedSubject.remove(allSubjectList.get(position));
                        holder.lin_subject_layout.setBackground(context.getResources().getDrawable(R.drawable.selected_gray_border_round_corner));
                        holder.subjectName.setTextColor(Color.parseColor("#444444"));
                        listener.onClickListener(allSubjectList.get(position), true);
                        holder.check_sub.setChecked(false);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            holder.check_sub.setButtonTintList(ContextCompat.getColorStateList(context, R.color.juvetus_fill));
                        }
                    } else {
                        allSubjectList.get(position).setSelected(true);
                        selectedSubject.add(allSubjectList.get(position));
                        holder.lin_subject_layout.setBackground(context.getResources().getDrawable(R.drawable.blue_round_corner_gradient_sub_selection));
                        holder.subjectName.setTextColor(Color.parseColor("#FFFFFF"));
                        listener.onClickListener(allSubjectList.get(position), false);
                        holder.check_sub.setChecked(true);

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            holder.check_sub.setButtonTintList(ContextCompat.getColorStateList(context, R.color.white_color));
                        }

                    }
                }
            });
        } catch (Exception ex) {
            // A failure anywhere in the bind is logged and the row keeps whatever state it
            // reached.
            ex.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return allSubjectList.size();
    }

    /**
     * Looks up the row's views once per inflated row so later binds reuse them.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout lin_subject_layout;
        private TextView subjectName;
        private LinearLayout lnr_check_sub;
        private CheckBox check_sub;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            lin_subject_layout = itemView.findViewById(R.id.lin_subject_layout);
            subjectName = itemView.findViewById(R.id.subject_name);
            lnr_check_sub = itemView.findViewById(R.id.lnr_check_sub);
            check_sub = itemView.findViewById(R.id.check_sub);
        }
    }

    /**
     * Implemented by the host screen to follow both the selection and the overlay.
     */
    public interface ClickListener {
        /**
         * status is true when the subject was deselected and false when it was selected.
         */
        void onClickListener(SubjectListModel subjectListModel, boolean status);

        /**
         * Receives true when the overlay appears and false when it is dismissed.
         */
        void isOverlayVisible(boolean visibility);
    }

    /**
     * Builds a one-item showcase sequence aimed at the row and adds the item only after a short
     * fade on the row ends; context must be an Activity, since it is cast both for the sequence
     * and for the item builder.
     */
    private void showOverlay(final SubjectSelectionAdapterNew.MyViewHolder viewHolder) {
        ShowcaseConfig config = new ShowcaseConfig();
        config.setContentTextSize(16);
        config.setButtonTextSize(18);
        config.setMaskColor(Color.parseColor("#BF000000"));
        IShowcaseListener mIShowcaseListenerSubjectSelection = new IShowcaseListener() {
            @Override
            public void onShowcaseDisplayed(MaterialShowcaseView showcaseView) {
                listener.isOverlayVisible(true);
            }

            @Override
            public void onShowcaseDismissed(MaterialShowcaseView showcaseView,
                                            MaterialShowcaseView.DismissedType type) {
                listener.isOverlayVisible(false);
                // commit writes synchronously, so the flag is stored before the next bind of row 0
                // checks it.
                SharedPrefrences.setPreferences(context).putBoolean(PPUConstants.IS_FIRST_TIME_CUSTOM_TEST_SUBJECT_SELECTION, true).commit();
            }
        };

        MaterialShowcaseSequence sequence = new MaterialShowcaseSequence((Activity) context, SHOWCASE_ID);
        sequence.setConfig(config);

        // A single 100 ms fade from 20% to full opacity on row 0, to draw the eye to it. The
        // showcase on the row is added when the fade ends.
        AlphaAnimation blinkan = new AlphaAnimation(0.2f, 1.0f);
        blinkan.setDuration(100);
        blinkan.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationEnd(Animation animation) {
                sequence.addSequenceItem(new MaterialShowcaseView.Builder((Activity) context)
                        .setTarget(viewHolder.lin_subject_layout)
                        .setContentText(LanguageConstants.you_can_select_the_multiple_subjects).setUseAutoRadius(true)
                        .setListener(mIShowcaseListenerSubjectSelection).build());
                sequence.connectToSubSequence();
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationStart(Animation animation) {
            }
        });
        // Accelerating interpolation keeps the row dim for most of the fade and brightens it near
        // the end.
        blinkan.setInterpolator(new AccelerateInterpolator());
        viewHolder.lin_subject_layout.startAnimation(blinkan);
    }
}

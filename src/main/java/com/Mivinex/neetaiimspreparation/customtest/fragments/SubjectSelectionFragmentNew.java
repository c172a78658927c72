/*
 * Shows the subjects passed in the arguments as a list, plus an "all subjects" row that selects or
 * clears the whole list at once. Tapping that row or its checkbox flips isCheckedClickAll. It then
 * rebuilds the list adapter in mode "2" or "3" and restyles the row as highlighted or gray. Each
 * single-subject toggle that the adapter reports is forwarded to the host activity through
 * FragmentChangeListener and tallied in count. The "all" row is switched on when the tally reaches
 * the list size, and switched off when any subject is removed while it is on. The host must
 * implement FragmentChangeListener, or attaching throws.
 */
package com.Mivinex.neetaiimspreparation.customtest.fragments;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.customtest.adapter.SubjectSelectionAdapterNew;
import com.Mivinex.neetaiimspreparation.customtest.interfaces.FragmentChangeListener;
import com.Mivinex.neetaiimspreparation.doubtsession.models.SubjectListModel;

import java.util.ArrayList;

public class SubjectSelectionFragmentNew extends CreateTestBaseFragmentNew implements SubjectSelectionAdapterNew.ClickListener {
    /**
     * Host activity, set in onAttach and cleared in onDetach; every adapter callback is forwarded
     * to it, so those callbacks only work while the fragment is attached.
     */
    private FragmentChangeListener fragmentChangeListener;
    private RecyclerView subject_list_recycler;
    private TextView select_subject_text, all_subject_name;
    /**
     * Read from the "subject_list_key" argument; the same list backs every adapter built here, and
     * its size is the target that count is compared against.
     */
    private ArrayList<SubjectListModel> allSubjectList;
    private LinearLayout lnr_all_check_sub;
    private SubjectSelectionAdapterNew subjectSelectionAdapter;
    private CheckBox set_checkbox;
    /**
     * True while the "all" row is shown as selected; onActivityCreated reads it to restyle the row
     * when the view is rebuilt on the same fragment instance.
     */
    private boolean all_val = false;
    /**
     * Tally of subjects added through the adapter, up on each add and down on each removal. For
     * example, with 3 subjects, three adds give count 3, which equals the size, so the "all" row
     * turns on.
     */
    private int count = 0;
    /**
     * Chooses the branch of the next "all" tap: false selects all (mode "2"), true clears all
     * (mode "3").
     */
    private boolean isCheckedClickAll = false;

    /* Toggles "all subjects" when the surrounding row is tapped. */
    class AllSubjectRowClickListener implements View.OnClickListener {
        AllSubjectRowClickListener() {
        }

        @Override
        public void onClick(View view) {
            // Swaps the adapter first, then styles the row, then records the new state so the next
            // tap takes the other branch.
            if (!isCheckedClickAll) {
                updateValues("2");
                all_val = true;
                lnr_all_check_sub.setBackground(getActivity().getResources().getDrawable(R.drawable.blue_round_corner_gradient_sub_selection));
                all_subject_name.setTextColor(Color.parseColor("#FFFFFF"));
                set_checkbox.setChecked(true);
                // setButtonTintList exists only from API 21, so older devices keep the default
                // checkbox tint.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    set_checkbox.setButtonTintList(ContextCompat.getColorStateList(getActivity(), R.color.white_color));
                }
                isCheckedClickAll = true;
            } else {
                updateValues("3");
                all_val = false;
                lnr_all_check_sub.setBackground(getActivity().getResources().getDrawable(R.drawable.selected_gray_border_round_corner));
                all_subject_name.setTextColor(Color.parseColor("#444444"));
                set_checkbox.setChecked(false);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    set_checkbox.setButtonTintList(ContextCompat.getColorStateList(getActivity(), R.color.juvetus_fill));
                }
                isCheckedClickAll = false;
            }
        }
    }

    /* Toggles "all subjects" when the checkbox itself is tapped. */
    class AllSubjectCheckboxClickListener implements View.OnClickListener {
        AllSubjectCheckboxClickListener() {
        }

        @Override
        public void onClick(View view) {
            // Same toggle as the row listener; both read and write isCheckedClickAll, so the row
            // and the checkbox stay in step whichever one is tapped.
            if (!isCheckedClickAll) {
                updateValues("2");
                all_val = true;
                lnr_all_check_sub.setBackground(getActivity().getResources().getDrawable(R.drawable.blue_round_corner_gradient_sub_selection));
                all_subject_name.setTextColor(Color.parseColor("#FFFFFF"));
                // CheckBox flips its own checked state before this listener runs, so setting it
                // explicitly keeps it matched to isCheckedClickAll rather than to that automatic
                // flip.
                set_checkbox.setChecked(true);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    set_checkbox.setButtonTintList(ContextCompat.getColorStateList(getActivity(), R.color.white_color));
                }
                isCheckedClickAll = true;
            } else {
                updateValues("3");
                all_val = false;
                lnr_all_check_sub.setBackground(getActivity().getResources().getDrawable(R.drawable.selected_gray_border_round_corner));
                all_subject_name.setTextColor(Color.parseColor("#444444"));
                set_checkbox.setChecked(false);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    set_checkbox.setButtonTintList(ContextCompat.getColorStateList(getActivity(), R.color.juvetus_fill));
                }
                isCheckedClickAll = false;
            }
        }
    }

    /**
     * The bundle is expected to hold a serializable subject list under "subject_list_key", which
     * onActivityCreated reads.
     */
    public static SubjectSelectionFragmentNew newInstance(Bundle bundle) {
        SubjectSelectionFragmentNew subjectSelectionFragmentNew = new SubjectSelectionFragmentNew();
        subjectSelectionFragmentNew.setArguments(bundle);
        return subjectSelectionFragmentNew;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Checks the host type at attach time, so a host without FragmentChangeListener fails at
        // once rather than on the first click.
        if (context instanceof FragmentChangeListener) {
            this.fragmentChangeListener = (FragmentChangeListener) context;
            return;
        }
        throw new ClassCastException(context.toString() + " must implement FragmentChangeListener interface");
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_new_subject_selection_custom_test, viewGroup, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle bundle) {
        super.onActivityCreated(bundle);
        View view = getView();
        Bundle arguments = getArguments();
        if (arguments != null) {
            // The serializable is cast to a list without checking; with no arguments,
            // allSubjectList keeps its earlier value.
            this.allSubjectList = (ArrayList) arguments.getSerializable("subject_list_key");
        }
        this.select_subject_text = (TextView) view.findViewById(R.id.select_subject_text);
        this.select_subject_text.setText(LanguageConstants.select_subject_your_choice + "*");
        this.subject_list_recycler = (RecyclerView) view.findViewById(R.id.subject_list_recycler);
        this.lnr_all_check_sub = (LinearLayout) view.findViewById(R.id.lnr_all_check_sub);
        this.all_subject_name = (TextView) view.findViewById(R.id.all_subject_name);
        this.set_checkbox = (CheckBox) view.findViewById(R.id.set_checkbox);
        // The first adapter is built in mode "1"; updateValues later replaces it in mode "2" or
        // "3".
        this.subjectSelectionAdapter = new SubjectSelectionAdapterNew(getContext(), this.allSubjectList, this, "1");
        this.subject_list_recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        this.subject_list_recycler.setAdapter(this.subjectSelectionAdapter);
        // The checkbox takes its own clicks, so it needs its own listener; otherwise tapping the
        // box would not reach the row's handler.
        this.lnr_all_check_sub.setOnClickListener(new AllSubjectRowClickListener());
        this.set_checkbox.setOnClickListener(new AllSubjectCheckboxClickListener());
        // Reapplies the highlighted style when the view is rebuilt while all_val survived on this
        // instance.
        if (this.all_val) {
            try {
                this.lnr_all_check_sub.setBackground(getActivity().getResources().getDrawable(R.drawable.blue_round_corner_gradient_sub_selection));
                this.all_subject_name.setTextColor(Color.parseColor("#FFFFFF"));
                this.set_checkbox.setChecked(true);
                this.isCheckedClickAll = false;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    this.set_checkbox.setButtonTintList(ContextCompat.getColorStateList(getActivity(), R.color.white_color));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds a fresh adapter in the given mode over the same list and installs it with a new
     * layout manager, so every row rebinds. Any exception is printed and swallowed, and the
     * earlier adapter stays in place.
     */
    private void updateValues(String selectionMode) {
        try {
            SubjectSelectionAdapterNew subjectSelectionAdapterNew = new SubjectSelectionAdapterNew(getContext(), this.allSubjectList, this, selectionMode);
            this.subjectSelectionAdapter = subjectSelectionAdapterNew;
            this.subject_list_recycler.setLayoutManager(new LinearLayoutManager(getContext()));
            this.subject_list_recycler.setAdapter(this.subjectSelectionAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClickListener(SubjectListModel subjectListModel, boolean isRemoved) {
        // The host is told first, so it sees every add and removal whichever branch runs below.
        this.fragmentChangeListener.fragmentChangeStepOne(subjectListModel, isRemoved);
        // A removal means not every subject is selected, so a checked "all" row is unchecked,
        // grayed, and its state flags are cleared.
        if (isRemoved) {
            this.count--;
            if (this.set_checkbox.isChecked()) {
                this.set_checkbox.setChecked(false);
                this.all_val = false;
                this.isCheckedClickAll = false;
                this.lnr_all_check_sub.setBackground(getActivity().getResources().getDrawable(R.drawable.selected_gray_border_round_corner));
                this.all_subject_name.setTextColor(Color.parseColor("#444444"));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    this.set_checkbox.setButtonTintList(ContextCompat.getColorStateList(getActivity(), R.color.juvetus_fill));
                    return;
                }
                return;
            }
            return;
        }
        // On an add, the "all" row is turned on only when the tally equals the list size. For
        // example, with 4 subjects the fourth add makes count 4, which matches, so the row is
        // marked selected and isCheckedClickAll becomes true.
        this.count++;
        if (this.allSubjectList.size() == this.count && !this.set_checkbox.isChecked()) {
            this.set_checkbox.setChecked(true);
            this.all_val = true;
            this.isCheckedClickAll = true;
            this.lnr_all_check_sub.setBackground(getActivity().getResources().getDrawable(R.drawable.blue_round_corner_gradient_sub_selection));
            this.all_subject_name.setTextColor(Color.parseColor("#FFFFFF"));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                this.set_checkbox.setButtonTintList(ContextCompat.getColorStateList(getActivity(), R.color.white_color));
            }
        }
    }

    @Override
    public void isOverlayVisible(boolean isVisible) {
        // Passes the adapter's overlay visibility straight to the host.
        this.fragmentChangeListener.isOverlayVisible(isVisible);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the host reference so the fragment does not keep the detached activity.
        this.fragmentChangeListener = null;
    }
}

/*
 * Shows a bottom-sheet filter panel for the session list, built from the session_schedule_filter1
 * layout with labels taken from LanguageConstants. The panel lets the user filter by search
 * category, faculty name and date. The owning SessionListActivity receives clicks on the panel's
 * sections, reset, close and bottom bar. A faculty AutoCompleteTextView is filled from
 * facultyNamesArrayList, and whatever is typed or picked is copied into the searchFacultyName
 * label. Callers must assign facultyNamesArrayList before calling openBottomSheetDialog. After the
 * sheet is shown it stays fully expanded, because dragging snaps it back.
 */
package com.Mivinex.neetaiimspreparation.sessionSchedule.Dialog;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.Mivinex.neetaiimspreparation.Practice_Test.interfaces.CustomAutoCompleteAdapter;
import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.sessionSchedule.SessionListActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;

public class FilterOpenDialog {

    /**
     * Host activity used for the dialog context, the layout inflater, the faculty details list and
     * as the click listener for every clickable section; it must therefore implement
     * View.OnClickListener.
     */
    public SessionListActivity sessionListActivity;


    /**
     * Null until openBottomSheetDialog runs; each call builds a new dialog and replaces this
     * reference.
     */
    public BottomSheetDialog mBottomSheetDialog = null;



    /**
     * Read only when openBottomSheetDialog creates the autocomplete adapter, so later changes
     * reach the adapter only if it uses the same list object.
     */
    public ArrayList<String> facultyNamesArrayList;
    public RadioGroup search_categerory_radio_group;
    public boolean isSearchByStatus;
    public DatePicker datePicker1;
    /**
     * Assigned at the end of openBottomSheetDialog; the drag callback below relies on it being set
     * by then.
     */
    public BottomSheetBehavior bottomSheetBehavior;
    public TextView apply,txt_Facalty_filter,txt_date_filter,txt_search_by,filters_txt,searchName,searchDate,searchFacultyName;

    public AutoCompleteTextView autotextview_faculty;

    /**
     * Forces the sheet back to expanded as soon as a drag starts, so, together with a peek height
     * of 0, the user cannot collapse or move the sheet by swiping.
     */
    private BottomSheetBehavior.BottomSheetCallback bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(@NonNull View view, int newState) {
            if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        }

        @Override
        public void onSlide(@NonNull View view, float v) {
        }
    };
    public ImageView img_faculty,select_search_by,selectDate;
    RelativeLayout rel_search_by,faculty_search_layout,rel_date;
    public RelativeLayout rel_faculty_detail;

    public FilterOpenDialog(SessionListActivity sessionListActivity) {
        this.sessionListActivity = sessionListActivity;
    }

    /**
     * Inflates and binds the sheet, applies localized labels, sets initial visibility, shows the
     * dialog, then wires listeners and the bottom-sheet behavior.
     */
    public void openBottomSheetDialog(){
        mBottomSheetDialog = new BottomSheetDialog(sessionListActivity);
        final View sheetView = sessionListActivity.getLayoutInflater().inflate(R.layout.session_schedule_filter1, null);

        // Taps outside do not dismiss the sheet, so it closes only through the activity's handling
        // of the close or apply views.
        mBottomSheetDialog.setCanceledOnTouchOutside(false);
        rel_search_by=sheetView.findViewById(R.id.rel_search_by);
        faculty_search_layout=sheetView.findViewById(R.id.faculty_search_layout);
        rel_date=sheetView.findViewById(R.id.rel_date);
        search_categerory_radio_group=sheetView.findViewById(R.id.search_categerory_radio_group);
        searchDate=sheetView.findViewById(R.id.search_date);
        autotextview_faculty=sheetView.findViewById(R.id.autotextview_faculty);
        autotextview_faculty.setHint(LanguageConstants.select_faculty_name);
        rel_faculty_detail=sheetView.findViewById(R.id.rel_faculty_detail);
        // The faculty detail panel starts hidden on every open.
        rel_faculty_detail.setVisibility(View.GONE);
        datePicker1=sheetView.findViewById(R.id.datePicker1);
        filters_txt=sheetView.findViewById(R.id.filters_txt);
        filters_txt.setText(LanguageConstants.filters);
        txt_search_by=sheetView.findViewById(R.id.txt_search_by);
        txt_search_by.setText(LanguageConstants.search_by);
        ImageView imgCrossFilter = sheetView.findViewById(R.id.img_cross_filter);
        TextView tv_resetAll = sheetView.findViewById(R.id.tv_resetAll);
        tv_resetAll.setText(LanguageConstants.reset_all);
        img_faculty=sheetView.findViewById(R.id.img_faculty);
        select_search_by=sheetView.findViewById(R.id.select_search_by);
        selectDate=sheetView.findViewById(R.id.selectDate);
        searchName=sheetView.findViewById(R.id.search_name);
        searchName.setText(LanguageConstants.search_by);
        searchDate = sheetView.findViewById(R.id.search_date);
        searchFacultyName = sheetView.findViewById(R.id.search_faculty_name);
        txt_date_filter = sheetView.findViewById(R.id.txt_date_filter);
        txt_date_filter.setText(LanguageConstants.date);
        apply = sheetView.findViewById(R.id.apply);
        apply.setText(LanguageConstants.apply);
        txt_Facalty_filter=sheetView.findViewById(R.id.txt_Facalty_filter);
        txt_Facalty_filter.setText(LanguageConstants.faculty);
        // Places the cursor after any existing text; on a freshly inflated view this is position
        // 0.
        autotextview_faculty.setSelection(autotextview_faculty.getText().length());
        search_categerory_radio_group.setVisibility(View.GONE);
        // Overrides the search_by text set on searchName above, so the category row starts out
        // showing "all".
        searchName.setText(LanguageConstants.all);
        LinearLayout ll_filter_bottom = sheetView.findViewById(R.id.ll_filter_bottom);
        // The content view must be attached before BottomSheetBehavior.from below, which looks up
        // the sheet's parent container.
        mBottomSheetDialog.setContentView(sheetView);

        mBottomSheetDialog.show();
        // All six views share the activity as listener, so the activity must tell them apart by
        // view id.
        ll_filter_bottom.setOnClickListener(sessionListActivity);
        tv_resetAll.setOnClickListener(sessionListActivity);
        rel_search_by.setOnClickListener(sessionListActivity);
        faculty_search_layout.setOnClickListener(sessionListActivity);
        rel_date.setOnClickListener(sessionListActivity);
        imgCrossFilter.setOnClickListener(sessionListActivity);

        CustomAutoCompleteAdapter customAutoCompleteAdapter=new CustomAutoCompleteAdapter(sessionListActivity,facultyNamesArrayList,sessionListActivity.facultyDetailsArrayList);
        // AutoCompleteTextView treats a threshold below 1 as 1, so the touch listener below is
        // what shows the full list before anything is typed.
        autotextview_faculty.setThreshold(0);
        autotextview_faculty.setAdapter(customAutoCompleteAdapter);
        autotextview_faculty.setOnTouchListener((view, motionEvent) -> {
            // Whenever the user touches the EditText, the popup list will be shown
            autotextview_faculty.showDropDown();
            // Returning false leaves the touch unconsumed, so normal focus and cursor handling
            // still run after the dropdown opens.
            return false;
        });
        autotextview_faculty.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Copies non-empty text into the summary label and keeps suggestions visible; an
                // empty field clears the label.
                if (charSequence.length()!=0)
                {
                    searchFacultyName.setText(charSequence);
                    autotextview_faculty.showDropDown();
                }else{
                    searchFacultyName.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        //After selecting item from dropdown list
        autotextview_faculty.setOnItemClickListener((parent, view1, position, id) -> {
            //Getting item as String from list
            String selectedItemName = (String) parent.getItemAtPosition(position);
            // Writing the picked name back into the field also fires onTextChanged, which copies
            // it into searchFacultyName.
            autotextview_faculty.setText(selectedItemName);
        });
        /*Code to restrict the bottom sheet from dragging up and down*/
        bottomSheetBehavior = BottomSheetBehavior.from((View) sheetView.getParent());
        // STATE_EXPANDED with a peek height of 0 opens the sheet at full height with no partly
        // open resting state.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        bottomSheetBehavior.setPeekHeight(0);
        bottomSheetBehavior.setBottomSheetCallback(bottomSheetCallback);
    }
}

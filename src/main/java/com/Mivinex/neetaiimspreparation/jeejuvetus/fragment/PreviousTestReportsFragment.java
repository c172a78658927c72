/*
 * Shows the user's previously attempted tests in a list and lets them narrow it by category,
 * subject, percentage band and date range chosen in a FilterDialogFragment. Once the view exists
 * it asks PreviousTestListApiManager for the list; the callback keeps the full list, builds the
 * filter options from it and fills the adapter. The dialog reports choices through onClickItem and
 * onDateRecevied, which only record state and echo it back to the dialog. onFilterApplied then
 * rebuilds the shown list from the stored full list, and onResetFilter clears every choice and
 * restores it. Tapping a row opens the practice or the mock report screen depending on the test's
 * evaluation category id.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.adapters.PrevoiusTestFilterAdapter;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.jeejuvetus.activity.MockTestReportsActivity;
import com.Mivinex.neetaiimspreparation.jeejuvetus.activity.PracticeTestReportsActivity;
import com.Mivinex.neetaiimspreparation.jeejuvetus.adapter.PreviousTestListAdapter;
import com.Mivinex.neetaiimspreparation.jeejuvetus.dialogfragment.FilterDialogFragment;
import com.Mivinex.neetaiimspreparation.jeejuvetus.manager.PreviousTestListApiManager;
import com.Mivinex.neetaiimspreparation.jeejuvetus.model.CategoriesModel;
import com.Mivinex.neetaiimspreparation.jeejuvetus.model.PreviousTestsItem;
import com.Mivinex.neetaiimspreparation.jeejuvetus.model.Response;
import com.Mivinex.neetaiimspreparation.jeejuvetus.model.SubjectItem;
import com.Mivinex.neetaiimspreparation.utility.Util;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class PreviousTestReportsFragment extends Fragment implements PreviousTestListApiManager.PreviousTestApiListener, PreviousTestListAdapter.HandleViewResultListner, View.OnClickListener, PrevoiusTestFilterAdapter.FilterClickListener, FilterDialogFragment.FilterDialogListener, FilterDialogFragment.DatePickerListener {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private RecyclerView recyclerViewPerviousTestAttampted;
    private String mParam1;
    private String mParam2;
    private RelativeLayout mRlFilterLayout;
    /**
     * Band labels offered by the filter dialog; their "min - max" form is what
     * isPercentageAvailable parses.
     */
    private ArrayList<String> percentageFilterList = new ArrayList<>();
    /**
     * Subject names keyed by themselves, so a subject that appears in many tests is offered once.
     */
    private HashMap<String, String> subjectFilterList = new HashMap<>();
    /**
     * Categories keyed by name; the "All" entry must exist because applyFilter reads its selected
     * flag. Case 1 of onClickItem replaces this map with the dialog's copy, whose selected flags
     * drive filtering.
     */
    private HashMap<String, CategoriesModel> mCategoriesList = new HashMap<>();
    /**
     * The full server list; every filter pass starts from this, never from what the adapter
     * currently shows.
     */
    private List<PreviousTestsItem> mPrevioustTestList;
    PreviousTestListAdapter practiceTestFilterAdapter;
    /**
     * Each selection below is null until chosen, and applyFilter picks its branch from which of
     * them are non-null.
     */
    private String mSubjectSelected;
    private String seletedCategories;
    private String mPercentageSelected;
    private String dateSelected;
    private FilterDialogFragment filterDialogFragment;
    /**
     * The Date forms are compared against attempt times; the String forms are handed back to the
     * dialog so it can redisplay the chosen dates.
     */
    private Date mStartDate;
    private Date mEndDate;
    private String mStringStartDate;
    private String mStringEndDate;


    public PreviousTestReportsFragment() {
        // Required empty public constructor
    }

    /**
     * Parameters go into the arguments bundle so onCreate can read them again if the fragment is
     * re-created.
     */
    public static PreviousTestReportsFragment newInstance(String param1, String param2) {
        PreviousTestReportsFragment fragment = new PreviousTestReportsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_previous_test_reports, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
        // Requested after bindViews so the RecyclerView is already bound when the response calls
        // setAdapter.
        PreviousTestListApiManager.getInstance().hitRackWiseQuestionDetail(getContext(), this);
    }

    private void bindViews(View view) {
        mRlFilterLayout = view.findViewById(R.id.rl_filter_layout);
        mRlFilterLayout.setOnClickListener(this);
        recyclerViewPerviousTestAttampted = view.findViewById(R.id.recyclerViewPerviousTestAttampted);
    }

    @Override
    public void handleError() {

    }

    @Override
    public void handlePrevioustTestList(Response response) {
        mPrevioustTestList = response.getPreviousTests();
        // A non-null but empty list still takes this branch, giving an empty list with no toast.
        if (mPrevioustTestList != null && mPrevioustTestList.size() >= 0) {
            // Failures while building filter options are caught so the list is still shown.
            try {
                setData(mPrevioustTestList);
            } catch (Exception e) {
                e.printStackTrace();
            }
            setAdapter(mPrevioustTestList);
        } else {
            recyclerViewPerviousTestAttampted.setVisibility(View.GONE);
            showToast("No Data Found.");
        }
    }

    public void showToast(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
    }

    private void preparePercentageDataList() {
        percentageFilterList.add("All");
        percentageFilterList.add("0 - 20");
        // Index 1 gives "21 - 40", then "41 - 60", "61 - 80" and "81 - 100", after the fixed "All"
        // and "0 - 20" entries.
        for (int index = 1; index < 5; index++) {
            String percentage = (index * 20) + 1 + " - " + (index + 1) * 20;
            percentageFilterList.add(percentage);
        }

    }

    /**
     * Fills the category and subject option maps from the tests, with an "All" entry added to each
     * first.
     */
    private void setData(List<PreviousTestsItem> mPrevioustTestList) throws Exception {
        preparePercentageDataList();
        CategoriesModel allCategory = new CategoriesModel();
        allCategory.setCategoiryName("All");
        allCategory.setSelected(false);
        mCategoriesList.put("All", allCategory);
        subjectFilterList.put("All", "All");
        for (PreviousTestsItem index : mPrevioustTestList) {
            CategoriesModel categoriesModel = new CategoriesModel();
            categoriesModel.setCategoiryName(index.getCategoryName());
            categoriesModel.setSelected(false);
            // put overwrites by name, so each distinct category name yields one unselected entry.
            mCategoriesList.put(index.getCategoryName(), categoriesModel);
            // A test whose subject list is null would throw here; the caller's catch absorbs it,
            // and tests after it are then left out of the options.
            for (SubjectItem subjectItem : index.getSubject()) {
                subjectFilterList.put(subjectItem.getContainerName(), subjectItem.getContainerName());
            }
        }
    }


    private void setAdapter(List<PreviousTestsItem> list) {
        // The adapter is created once per response; applyFilter and resetFilter reuse it through
        // updateList.
        practiceTestFilterAdapter = new PreviousTestListAdapter(this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerViewPerviousTestAttampted.setLayoutManager(mLayoutManager);
        recyclerViewPerviousTestAttampted.setAdapter(practiceTestFilterAdapter);
        practiceTestFilterAdapter.updateList(list);
    }

    @Override
    public void handleViewResultClick(PreviousTestsItem previousTestsItem) {
        Intent intent;
        // The fixed id set in showPracticeTestReports decides which report screen opens; the same
        // extras are sent to either one.
        if (showPracticeTestReports(previousTestsItem.getEvaluationCategoryId())) {
            intent = new Intent(getContext(), PracticeTestReportsActivity.class);
        } else {
            intent = new Intent(getContext(), MockTestReportsActivity.class);
        }
        intent.putExtra("isTestScreen", true);
        intent.putExtra("assignAutoId", previousTestsItem.getAssignAutoId());
        intent.putExtra("categoryId", previousTestsItem.getEvaluationCategoryId());
        intent.putExtra("test_title", previousTestsItem.getPaperName());
        startActivity(intent);
    }

    private boolean showPracticeTestReports(String evaluationCategoryId) {
        // Calling equals on the literals means a null id matches nothing and falls through to the
        // mock report screen.
        return "39".equals(evaluationCategoryId) || "40".equals(evaluationCategoryId) || "41".equals(evaluationCategoryId) || "42".equals(evaluationCategoryId) || "43".equals(evaluationCategoryId) || "44".equals(evaluationCategoryId) || "45".equals(evaluationCategoryId) || "46".equals(evaluationCategoryId) || "47".equals(evaluationCategoryId) || "48".equals(evaluationCategoryId) || "49".equals(evaluationCategoryId) || "50".equals(evaluationCategoryId) || "51".equals(evaluationCategoryId) || "21".equals(evaluationCategoryId) || "61".equals(evaluationCategoryId);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_filter_layout:
                // Current selections and date strings are passed in so the dialog reopens showing
                // earlier choices; this fragment fills all three listener roles.
                filterDialogFragment = FilterDialogFragment.newInstance(PreviousTestReportsFragment.class.getName(), mCategoriesList, subjectFilterList, percentageFilterList, seletedCategories, mSubjectSelected, mPercentageSelected, this, PreviousTestReportsFragment.this, PreviousTestReportsFragment.this, mStringStartDate, mStringEndDate);
                filterDialogFragment.show(getChildFragmentManager(), FilterDialogFragment.class.getName());
                break;
        }
    }

    @Override
    public void onFilterApplied() {
        applyFilter();
    }

    private void applyFilter() {
        List<PreviousTestsItem> list = new ArrayList<>();
        // Applying before the list has loaded does nothing.
        if (mPrevioustTestList == null || practiceTestFilterAdapter == null) {
            return;
        }
        // Snapshot of the categories for the per-category loops below.
        List<CategoriesModel> categoriesModel = new ArrayList<>(mCategoriesList.values());
        CategoriesModel allCategories = mCategoriesList.get("All");
        // Branches run from the most filter kinds chosen to the fewest and the first match wins;
        // every branch except the last also applies any date bounds. When the "All" category is
        // flagged selected, the category-name test is skipped.
        if (seletedCategories != null && mSubjectSelected != null && mPercentageSelected != null) {
            if (allCategories.isSelected()) {
                for (int index = 0; index < mPrevioustTestList.size(); index++) {
                    if (allCategories.isSelected() &&
                            isPercentageAvailable(mPrevioustTestList.get(index).getPercentage()) &&
                            isSubjectAvailable(mPrevioustTestList.get(index).getSubject()) &&
                            isDateTestAvailbale(Util.doStaticDatetoDateConversion(mPrevioustTestList.get(index).getAttemptedOn(), PPUConstants.YYYY_MM_DD_HH_MM_SS_DATE_FORMATE))
                    ) {
                        list.add(mPrevioustTestList.get(index));
                    }
                }
            } else {
                // Several categories can be selected; a test is added once for each selected
                // category whose name equals its category name ignoring case, so results come
                // grouped in the map's iteration order.
                for (int i = 0; i < categoriesModel.size(); i++) {
                    CategoriesModel category = categoriesModel.get(i);
                    for (int index = 0; index < mPrevioustTestList.size(); index++) {
                        if (category.isSelected() &&
                                mPrevioustTestList.get(index).getCategoryName().equalsIgnoreCase(category.getmCategoiryName()) &&
                                isPercentageAvailable(mPrevioustTestList.get(index).getPercentage()) &&
                                isSubjectAvailable(mPrevioustTestList.get(index).getSubject()) &&
                                isDateTestAvailbale(Util.doStaticDatetoDateConversion(mPrevioustTestList.get(index).getAttemptedOn(), PPUConstants.YYYY_MM_DD_HH_MM_SS_DATE_FORMATE))
                        ) {
                            list.add(mPrevioustTestList.get(index));
                        }
                    }
                }
            }
        } else if (seletedCategories != null && mSubjectSelected != null) {
            if (allCategories.isSelected()) {
                for (int index = 0; index < mPrevioustTestList.size(); index++) {
                    if (allCategories.isSelected() &&
                            isSubjectAvailable(mPrevioustTestList.get(index).getSubject()) &&
                            isDateTestAvailbale(Util.doStaticDatetoDateConversion(mPrevioustTestList.get(index).getAttemptedOn(), PPUConstants.YYYY_MM_DD_HH_MM_SS_DATE_FORMATE))
                    ) {
                        list.add(mPrevioustTestList.get(index));
                    }
                }
            } else {
                for (int i = 0; i < categoriesModel.size(); i++) {
                    CategoriesModel category = categoriesModel.get(i);
                    for (int index = 0; index < mPrevioustTestList.size(); index++) {
                        if (category.isSelected() &&
                                mPrevioustTestList.get(index).getCategoryName().equalsIgnoreCase(category.getmCategoiryName()) &&
                                isSubjectAvailable(mPrevioustTestList.get(index).getSubject()) &&
                                isDateTestAvailbale(Util.doStaticDatetoDateConversion(mPrevioustTestList.get(index).getAttemptedOn(), PPUConstants.YYYY_MM_DD_HH_MM_SS_DATE_FORMATE))) {
                            list.add(mPrevioustTestList.get(index));
                        }
                    }
                }
            }
        } else if (seletedCategories != null && mPercentageSelected != null) {
            if (allCategories.isSelected()) {
                for (int index = 0; index < mPrevioustTestList.size(); index++) {
                    if (allCategories.isSelected() &&
                            isPercentageAvailable(mPrevioustTestList.get(index).getPercentage())
                            && isDateTestAvailbale(Util.doStaticDatetoDateConversion(mPrevioustTestList.get(index).getAttemptedOn(), PPUConstants.YYYY_MM_DD_HH_MM_SS_DATE_FORMATE))) {
                        list.add(mPrevioustTestList.get(index));
                    }
                }
            } else {
                for (int i = 0; i < categoriesModel.size(); i++) {
                    CategoriesModel category = categoriesModel.get(i);
                    for (int index = 0; index < mPrevioustTestList.size(); index++) {
                        if (category.isSelected() &&
                                mPrevioustTestList.get(index).getCategoryName().equalsIgnoreCase(category.getmCategoiryName()) &&
                                isPercentageAvailable(mPrevioustTestList.get(index).getPercentage()) &&
                                isDateTestAvailbale(Util.doStaticDatetoDateConversion(mPrevioustTestList.get(index).getAttemptedOn(), PPUConstants.YYYY_MM_DD_HH_MM_SS_DATE_FORMATE))) {
                            list.add(mPrevioustTestList.get(index));
                        }
                    }
                }
            }
        } else if (mSubjectSelected != null && mPercentageSelected != null) {
            for (int index = 0; index < mPrevioustTestList.size(); index++) {
                if (isPercentageAvailable(mPrevioustTestList.get(index).getPercentage()) &&
                        isSubjectAvailable(mPrevioustTestList.get(index).getSubject()) &&
                        isDateTestAvailbale(Util.doStaticDatetoDateConversion(mPrevioustTestList.get(index).getAttemptedOn(), PPUConstants.YYYY_MM_DD_HH_MM_SS_DATE_FORMATE))) {
                    list.add(mPrevioustTestList.get(index));
                }
            }
        } else if (seletedCategories != null) {
            if (allCategories.isSelected()) {
                for (int index = 0; index < mPrevioustTestList.size(); index++) {
                    if (allCategories.isSelected() && isDateTestAvailbale(Util.doStaticDatetoDateConversion(mPrevioustTestList.get(index).getAttemptedOn(), PPUConstants.YYYY_MM_DD_HH_MM_SS_DATE_FORMATE))) {
                        list.add(mPrevioustTestList.get(index));
                    }
                }
            } else {
                for (int i = 0; i < categoriesModel.size(); i++) {
                    CategoriesModel category = categoriesModel.get(i);
                    for (int index = 0; index < mPrevioustTestList.size(); index++) {
                        if (category.isSelected() && mPrevioustTestList.get(index).getCategoryName().equalsIgnoreCase(category.getmCategoiryName()) && isDateTestAvailbale(Util.doStaticDatetoDateConversion(mPrevioustTestList.get(index).getAttemptedOn(), PPUConstants.YYYY_MM_DD_HH_MM_SS_DATE_FORMATE))) {
                            list.add(mPrevioustTestList.get(index));
                        }
                    }
                }
            }
        } else if (mSubjectSelected != null) {
            for (int index = 0; index < mPrevioustTestList.size(); index++) {
                if (isSubjectAvailable(mPrevioustTestList.get(index).getSubject()) && isDateTestAvailbale(Util.doStaticDatetoDateConversion(mPrevioustTestList.get(index).getAttemptedOn(), PPUConstants.YYYY_MM_DD_HH_MM_SS_DATE_FORMATE))) {
                    list.add(mPrevioustTestList.get(index));
                }
            }
        } else if (mPercentageSelected != null) {
            for (int index = 0; index < mPrevioustTestList.size(); index++) {
                if (isPercentageAvailable(mPrevioustTestList.get(index).getPercentage()) && isDateTestAvailbale(Util.doStaticDatetoDateConversion(mPrevioustTestList.get(index).getAttemptedOn(), PPUConstants.YYYY_MM_DD_HH_MM_SS_DATE_FORMATE))) {
                    list.add(mPrevioustTestList.get(index));
                }
            }
        } else if (mStartDate != null && mEndDate != null) {
            for (int index = 0; index < mPrevioustTestList.size(); index++) {
                if (isBothStartAndEndDateAvailable(Util.doStaticDatetoDateConversion(mPrevioustTestList.get(index).getAttemptedOn(), PPUConstants.YYYY_MM_DD_HH_MM_SS_DATE_FORMATE))) {
                    list.add(mPrevioustTestList.get(index));
                }
            }
        } else if (mStartDate != null) {
            for (int index = 0; index < mPrevioustTestList.size(); index++) {
                if (isStartDateAvailable(Util.doStaticDatetoDateConversion(mPrevioustTestList.get(index).getAttemptedOn(), PPUConstants.YYYY_MM_DD_HH_MM_SS_DATE_FORMATE))) {
                    list.add(mPrevioustTestList.get(index));
                }
            }
        } else if (mEndDate != null) {
            for (int index = 0; index < mPrevioustTestList.size(); index++) {
                if (isEndDateAvailable(Util.doStaticDatetoDateConversion(mPrevioustTestList.get(index).getAttemptedOn(), PPUConstants.YYYY_MM_DD_HH_MM_SS_DATE_FORMATE))) {
                    list.add(mPrevioustTestList.get(index));
                }
            }
        } else {
            // Nothing chosen at all: the full list is shown.
            list.addAll(mPrevioustTestList);
        }
        practiceTestFilterAdapter.updateList(list);
        // Reads the adapter's count after the update, so the toast reflects what is now displayed.
        if (practiceTestFilterAdapter.getItemCount() == 0) {
            showToast("No Data Found.");
        }
    }

    /**
     * Chooses the comparison from which bounds are set; with no bounds every attempt passes.
     */
    public boolean isDateTestAvailbale(Date attemptedOn) {
        if (mStartDate != null && mEndDate != null) {
            return isBothStartAndEndDateAvailable(attemptedOn);
        } else if (mStartDate != null) {
            return isStartDateAvailable(attemptedOn);
        } else if (mEndDate != null) {
            return isEndDateAvailable(attemptedOn);
        }
        return true;

    }

    public boolean isBothStartAndEndDateAvailable(Date attemptedDate) {
        // Both bounds are strict, so an attempt exactly at the start or end instant is excluded.
        return attemptedDate.after(mStartDate) && attemptedDate.before(mEndDate);
    }

    public boolean isStartDateAvailable(Date attemptedDate) {
        return attemptedDate.after(mStartDate);
    }

    public boolean isEndDateAvailable(Date attemptedDate) {
        return attemptedDate.before(mEndDate);
    }

    /**
     * Only called in branches where mPercentageSelected is non-null.
     */
    public boolean isPercentageAvailable(double percentage) {
        boolean check = false;
        if (mPercentageSelected.equalsIgnoreCase("All")) {
            return true;
        } else {
            // selection looks like "21 - 40"
            String bandEnds[] = mPercentageSelected.split("-");
            // For "41 - 60" the split gives "41 " and " 60"; parseDouble trims the spaces, so 41.0
            // to 60.0 passes inclusive. A score such as 20.5 lies between "0 - 20" and "21 - 40"
            // and matches neither band.
            double minPercent = Double.parseDouble(bandEnds[0]);
            double maxPercent = Double.parseDouble(bandEnds[1]);
            if (percentage >= minPercent && percentage <= maxPercent) {
                check = true;
            }
        }
        return check;

    }

    /**
     * Only called in branches where mSubjectSelected is non-null; a test passes if any of its
     * subjects matches the choice ignoring case.
     */
    public boolean isSubjectAvailable(List<SubjectItem> subjectItemList) {
        boolean check = false;
        if (mSubjectSelected.equalsIgnoreCase("All")) {
            return true;
        } else if (subjectItemList != null) {
            for (SubjectItem subjectItem : subjectItemList) {
                if (subjectItem.getContainerName().equalsIgnoreCase(mSubjectSelected)) {
                    check = true;
                    break;
                }
            }
        }
        return check;
    }

    @Override
    public void onResetFilter() {
        resetFilter();
    }

    /**
     * Clears every choice, echoes the cleared state to the dialog and shows the full list again
     * without going through applyFilter. filterDialogFragment must already exist, which holds
     * because this runs from a dialog callback.
     */
    private void resetFilter() {
        seletedCategories = null;
        mSubjectSelected = null;
        mPercentageSelected = null;
        dateSelected = null;
        mStartDate = null;
        mEndDate = null;
        mStringStartDate = null;
        mStringEndDate = null;
        filterDialogFragment.handlePrevoiusTestReport(seletedCategories, mCategoriesList, mSubjectSelected, mPercentageSelected, mStringStartDate, mStringEndDate, false);
        if (practiceTestFilterAdapter != null && mPrevioustTestList != null) {
            practiceTestFilterAdapter.updateList(mPrevioustTestList);
        }
    }

    @Override
    public void onClickItem(String seletedCategorie, int filterType, HashMap<String, CategoriesModel> mCategoriesList) {
        // filterType 1 sets the category and adopts the dialog's map, 2 the subject, 3 the
        // percentage band and 4 the date label; each case echoes the full state back to the
        // dialog, and only case 1 passes true as the last argument.
        switch (filterType) {
            case 1:
                this.seletedCategories = seletedCategorie;
                this.mCategoriesList = mCategoriesList;
                filterDialogFragment.handlePrevoiusTestReport(this.seletedCategories, this.mCategoriesList, mSubjectSelected, mPercentageSelected, mStringStartDate, mStringEndDate, true);
                Log.d("onClickItemvalue", "seletedCategories " + this.seletedCategories);
                break;
            case 2:
                mSubjectSelected = seletedCategorie;
                Log.d("onClickItemvalue", "mSubjectSelected " + mSubjectSelected);
                filterDialogFragment.handlePrevoiusTestReport(this.seletedCategories, this.mCategoriesList, mSubjectSelected, mPercentageSelected, mStringStartDate, mStringEndDate, false);
                break;
            case 3:
                mPercentageSelected = seletedCategorie;
                Log.d("onClickItemvalue", "mPercentageSelected " + mPercentageSelected);
                filterDialogFragment.handlePrevoiusTestReport(this.seletedCategories, this.mCategoriesList, mSubjectSelected, mPercentageSelected, mStringStartDate, mStringEndDate, false);
                break;
            case 4:
                // Only the label is kept; the date bounds used for filtering come from
                // onDateRecevied.
                dateSelected = seletedCategorie;
                filterDialogFragment.handlePrevoiusTestReport(this.seletedCategories, this.mCategoriesList, mSubjectSelected, mPercentageSelected, mStringStartDate, mStringEndDate, false);
                break;
            default:
                break;

        }
    }


    @Override
    public void onDateRecevied(int type, String mString) {
        // Type 1 sets the start bound and any other value the end bound; both are parsed with the
        // same format as attemptedOn so the comparisons line up.
        if (type == 1) {
            mStringStartDate = mString;
            mStartDate = Util.doStaticDatetoDateConversion(mStringStartDate, PPUConstants.YYYY_MM_DD_HH_MM_SS_DATE_FORMATE);

        } else {
            mStringEndDate = mString;
            mEndDate = Util.doStaticDatetoDateConversion(mStringEndDate, PPUConstants.YYYY_MM_DD_HH_MM_SS_DATE_FORMATE);
        }
    }
}

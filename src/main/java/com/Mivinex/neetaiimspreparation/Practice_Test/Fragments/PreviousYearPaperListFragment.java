/*
 * Shows previous-year papers in a vertical RecyclerView. The host supplies the list through
 * getArrayPreviousYearPaperModel, which must be called before onCreateView runs, because IntView
 * reads the field only once while building the view.
 */
package com.Mivinex.neetaiimspreparation.Practice_Test.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.Practice_Test.ModelsIITJEEAdvance.PreviousPaperModel;
import com.Mivinex.neetaiimspreparation.Practice_Test.PreviousYearPaperListAdapter;
import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.utility.PreventScreenCapture;

import java.util.ArrayList;

public class PreviousYearPaperListFragment extends Fragment {

    public PreviousYearPaperListFragment() {

    }

    /**
     * Set only through getArrayPreviousYearPaperModel, so a fragment recreated through the empty
     * constructor starts with it null.
     */
    private ArrayList<PreviousPaperModel> previousPaperModels;

    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View view = layoutInflater.inflate(R.layout.fragment_chapter, viewGroup, false);
        new PreventScreenCapture(getActivity());
        // Sets a shared static screen code before the list is wired, so other code reading
        // PPUConstants.SCREEN_CODE sees 123 from this point on.
        PPUConstants.SCREEN_CODE = 123;
        this.IntView(view);
        return view;
    }

    private void IntView(View v) {
        FragmentActivity currentActivity = getActivity();
        int PPUId = SharedPrefrences.getUserCourseID(currentActivity);

        RecyclerView previousyearPaper_recyclerView = v.findViewById(R.id.recyclerview);

        previousyearPaper_recyclerView.setLayoutManager(new LinearLayoutManager(currentActivity));
        previousyearPaper_recyclerView.setItemAnimator(new DefaultItemAnimator());
        previousyearPaper_recyclerView.setVisibility(View.VISIBLE);

        // The adapter is attached only when the stored course ID is 1, 2, 4 or 5 and the list is
        // non-null and non-empty. Otherwise the RecyclerView stays visible with no adapter and
        // shows nothing: course 3 with ten papers still shows an empty list, as does course 2 with
        // a null list.
        if (PPUId == 2 || PPUId == 4 || PPUId == 5 || PPUId == 1) {
            if (previousPaperModels != null) {
                if (previousPaperModels.size() > 0) {
                    previousyearPaper_recyclerView.setAdapter(new PreviousYearPaperListAdapter(getActivity(), previousPaperModels));
                }
            }
        }
    }

    public void getArrayPreviousYearPaperModel(ArrayList<PreviousPaperModel> previousPaperModel) {
        this.previousPaperModels = previousPaperModel;
    }
}

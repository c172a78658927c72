/*
 * Shows a review screen for a list of question models, with one of two toolbar styles picked by an
 * adaptive-test flag. newInstance packs the list and flag into the arguments bundle, onCreate
 * reads them back into fields, and onActivityCreated binds the inflated views, attaches a
 * ReviewAdapter when the list has items and styles the toolbar. The fragment passes itself to the
 * adapter as its row click listener. The back arrow hands control to the host activity's back
 * handling.
 */
package com.torvirix.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.torvirix.R;
import com.torvirix.adapters.ReviewAdapter;
import com.torvirix.models.ModernDataModel;

import java.util.ArrayList;
import java.util.List;

public class TestReviewFragment extends Fragment implements ReviewAdapter.OnRowItemClickListener {
    private RecyclerView reviewRecyclerView;
    private LinearLayout toolbarLinearLayout;
    private ImageView backArrowButton;
    private TextView titleText;
    /**
     * Argument keys shared by newInstance, which writes them, and onCreate, which reads them back;
     * both sides must use the same constant.
     */
    private static final String DATA_LIST_KEY = "data_list_key";
    private static final String IS_ADAPTIVE_TEST_KEY = "is_Adaptive_test_key";
    private List<ModernDataModel> dataModelList;
    private boolean isAdaptiveTest;

    public static TestReviewFragment newInstance(List<ModernDataModel> modelList, boolean
            isAdaptiveTest) {
        TestReviewFragment testReviewFragment = new TestReviewFragment();
        Bundle args = new Bundle();
        // The list is cast to ArrayList for putParcelableArrayList, so modelList must be an
        // ArrayList at runtime or this throws ClassCastException; a null list passes the cast and
        // is stored as null.
        args.putParcelableArrayList(DATA_LIST_KEY, (ArrayList<ModernDataModel>) modelList);
        args.putBoolean(IS_ADAPTIVE_TEST_KEY, isAdaptiveTest);
        testReviewFragment.setArguments(args);
        return testReviewFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments the list stays null and the flag stays false, which later gives the
        // blue weekly styling and no adapter.
        if (getArguments() != null) {
            dataModelList = getArguments().getParcelableArrayList(DATA_LIST_KEY);
            isAdaptiveTest = getArguments().getBoolean(IS_ADAPTIVE_TEST_KEY);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_test_review, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getView() is non-null here because onCreateView has already returned the inflated layout
        // before this callback runs.
        toolbarLinearLayout = getView().findViewById(R.id.toolbar_linear_layout);
        backArrowButton = getView().findViewById(R.id.back_arrow);
        titleText = getView().findViewById(R.id.title_text);
        reviewRecyclerView = getView().findViewById(R.id.review_recycler_view);
        // A null or empty list leaves the RecyclerView without an adapter, so it shows no rows; a
        // list of 3 models hands all 3 to the adapter along with this fragment and the flag.
        if (dataModelList != null && dataModelList.size() > 0) {
            ReviewAdapter reviewAdapter = new ReviewAdapter(getContext(), dataModelList, this,
                    isAdaptiveTest);
            reviewRecyclerView.setAdapter(reviewAdapter);
        }
        // The flag decides both the toolbar background and the title text: true gives the orange
        // gradient and the adaptive title, false the blue gradient and the weekly title.
        if (isAdaptiveTest) {
            toolbarLinearLayout.setBackgroundResource(R.drawable.toolbar_gradient_orange);
            titleText.setText("Adaptive Test Review");
        } else {
            toolbarLinearLayout.setBackgroundResource(R.drawable.toolbar_gradient_blue);
            titleText.setText("Weekly Test Review");
        }

        backArrowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getActivity() returns null once the fragment is detached, so a late click is
                // ignored instead of throwing.
                if (getActivity() != null)
                    getActivity().onBackPressed();
            }
        });

    }

    @Override
    public void onItemClick(int pos) {

    }
}

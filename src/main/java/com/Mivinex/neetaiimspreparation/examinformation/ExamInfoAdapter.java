/*
 * Supplies one fragment per exam information entry to the pager, each showing the details text of
 * its entry. The page count is taken from the list size at construction. getItem builds a
 * TestFragment from a CONTENT filler string and the position, and the fragment reads its entry
 * from a static list reference that newInstance sets. Only posValue decides what the fragment
 * displays.
 */
package com.Mivinex.neetaiimspreparation.examinformation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.Mivinex.neetaiimspreparation.R;

import java.util.ArrayList;

public class ExamInfoAdapter extends FragmentPagerAdapter {
    private static final String[] CONTENT = new String[]{"This", "Is", "A", "Test", "AA"};
    private ArrayList<ExamInfoModel> allExamInformation;
    /**
     * Page count, fixed at construction and changed only through setCount.
     */
    private int mCount;

    public ExamInfoAdapter(FragmentManager fm, ArrayList<ExamInfoModel> allExamInformation) {
        super(fm);
        this.allExamInformation = allExamInformation;
        mCount = allExamInformation.size();

    }

    @Override
    public Fragment getItem(int position) {
        // Filler content cycles through CONTENT by position, e.g. position 7 uses index 7 % 5 = 2.
        return ExamInfoAdapter.TestFragment.newInstance(CONTENT[position % CONTENT.length], position, allExamInformation);
    }

    @Override
    public int getCount() {
        return mCount;
    }

    public void setCount(int count) {
        // Counts outside 1 to 10 are ignored, leaving the current count unchanged.
        if (count > 0 && count <= 10) {
            mCount = count;
            notifyDataSetChanged();
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return ExamInfoAdapter.CONTENT[position % CONTENT.length];
    }

    public static final class TestFragment extends Fragment {
        static final String KEY_CONTENT = "TestFragment:Content";
        static final String KEY_POS = "TestFragment:Pos";
        /**
         * Static, so every fragment shares the list passed to the latest newInstance call.
         */
        static ArrayList<ExamInfoModel> allExamInformationDetailsData;

        public static TestFragment newInstance(String content, int posValue, ArrayList<ExamInfoModel> allExamInformationDetailsData) {
            ExamInfoAdapter.TestFragment fragment = new ExamInfoAdapter.TestFragment();
            ExamInfoAdapter.TestFragment.allExamInformationDetailsData = allExamInformationDetailsData;
            StringBuilder builder = new StringBuilder();
            // Repeats content 20 times separated by spaces and then drops the trailing space, so
            // "A" becomes twenty A's with single spaces between.
            for (int i = 0; i < 20; i++) {
                builder.append(content).append(" ");
            }
            builder.deleteCharAt(builder.length() - 1);
            fragment.mContent = builder.toString();
            fragment.posValue = posValue;
            return fragment;
        }

        private TextView tv;
        private String mContent = "???";
        private int posValue = 0;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            // Restores position and content after recreation; the presence of KEY_CONTENT marks
            // that both were saved.
            if ((savedInstanceState != null) && savedInstanceState.containsKey(KEY_CONTENT)) {
                mContent = savedInstanceState.getString(KEY_CONTENT);
                posValue = savedInstanceState.getInt(KEY_POS);
            }
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.exam_info_details_fragment, container, false);
            tv = (TextView) view.findViewById(R.id.tv);

            tv.setText(allExamInformationDetailsData.get(posValue).getExamInfoDetails());

            // An entry whose type equals info_type, ignoring case, shows a fixed heading instead
            // of its details.
            if (allExamInformationDetailsData.get(posValue).getExamInfoType().equalsIgnoreCase("info_type")) {
                tv.setText("Jee Main 2018 recent notifications");
            }

            return view;
        }

        @Override
        public void onSaveInstanceState(Bundle outState) {
            super.onSaveInstanceState(outState);
            outState.putString(KEY_CONTENT, mContent);
            outState.putInt(KEY_POS, posValue);
        }
    }
}

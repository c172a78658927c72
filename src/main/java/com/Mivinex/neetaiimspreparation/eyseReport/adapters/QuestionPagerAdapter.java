/*
 * Backs a fragment pager whose pages and tab titles are added in pairs through addFragment and
 * kept in two parallel lists, so page i is titled by title i. Besides the standard pager calls, it
 * builds custom tab views from one layout. The title picks the label and which count from the
 * analysis model appears beside it. The selected variant also colors the label and swaps the
 * count's background.
 */
package com.Mivinex.neetaiimspreparation.eyseReport.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.eyseReport.models.QuestionWiseAnalysisModel;

import java.util.ArrayList;
import java.util.List;

public class QuestionPagerAdapter extends FragmentPagerAdapter {
    /**
     * Index-aligned with mFragmentTitleList; both lists grow only together, in addFragment.
     */
    private final List<Fragment> mFragmentList;
    private final List<String> mFragmentTitleList;
    private Context context;
    /**
     * Supplies the skipped, wrong and right counts shown on tabs; it is read each time a tab view
     * is built.
     */
    private QuestionWiseAnalysisModel questionWiseAnalysisModel;


    public QuestionPagerAdapter(FragmentManager manager, Context context, QuestionWiseAnalysisModel questionWiseAnalysisModel) {

        super(manager);
        this.context = context;
        this.questionWiseAnalysisModel = questionWiseAnalysisModel;
        mFragmentList = new ArrayList<>();
        mFragmentTitleList = new ArrayList<>();

    }

    @Override
    public Fragment getItem(int position) {

        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {

        return mFragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {

        return mFragmentTitleList.get(position);
    }

    /**
     * Does not notify observers, so fragments added after the pager has read getCount need a
     * notifyDataSetChanged call before they appear.
     */
    public void addFragment(Fragment fragment, String title) {
        mFragmentList.add(fragment);
        mFragmentTitleList.add(title);
    }

    /**
     * Matching on the stored title ignores case: "Skipped" shows the skip count, "Incorrect" the
     * wrong count and "Correct" the right count. Any other title leaves both text views as the
     * layout defines them. The view is inflated without a parent, so no parent layout params are
     * applied.
     */
    public View getTabView(int position) {

        View v = LayoutInflater.from(context).inflate(R.layout.tab_layout_custom1, null);
        TextView tv = v.findViewById(R.id.tv_txt_tab);
        TextView question_count = v.findViewById(R.id.tv_txt_tab_question_count);
        if (mFragmentTitleList.get(position).equalsIgnoreCase("Skipped")) {
            tv.setText("Skipped");
            question_count.setText(questionWiseAnalysisModel.getSkip_count());
        }

        if (mFragmentTitleList.get(position).equalsIgnoreCase("Incorrect")) {
            tv.setText("Incorrect");
            question_count.setText(questionWiseAnalysisModel.getWrong_count());
        }
        if (mFragmentTitleList.get(position).equalsIgnoreCase("Correct")) {
            tv.setText("Correct");
            question_count.setText(questionWiseAnalysisModel.getRight_count());
        }


        return v;
    }

    public View getSelectedTabView(int position) {

        View v = LayoutInflater.from(context).inflate(R.layout.tab_layout_custom1, null);
        TextView tv = v.findViewById(R.id.tv_txt_tab);
        TextView question_count = v.findViewById(R.id.tv_txt_tab_question_count);
        if (mFragmentTitleList.get(position).equalsIgnoreCase("Skipped")) {
            tv.setText("Skipped");
            question_count.setText(questionWiseAnalysisModel.getSkip_count());
        }

        if (mFragmentTitleList.get(position).equalsIgnoreCase("Incorrect")) {
            tv.setText("Incorrect");
            question_count.setText(questionWiseAnalysisModel.getWrong_count());
        }
        if (mFragmentTitleList.get(position).equalsIgnoreCase("Correct")) {
            tv.setText("Correct");
            question_count.setText(questionWiseAnalysisModel.getRight_count());
        }

        // Color matching trims the title first, unlike the text checks above. Every title that is
        // not Skipped or Incorrect, including unknown ones, gets the green correct styling.
        if (mFragmentTitleList.get(position).trim().equalsIgnoreCase("Skipped")) {
            tv.setTextColor(ContextCompat.getColor(context, R.color.darkGray));
            question_count.setBackground(context.getResources().getDrawable(R.drawable.dark_gray_circle));
        } else if (mFragmentTitleList.get(position).trim().equalsIgnoreCase("Incorrect")) {
            tv.setTextColor(ContextCompat.getColor(context, R.color.red));
            question_count.setBackground(context.getResources().getDrawable(R.drawable.ic_worng_bg));
        } else {
            tv.setTextColor(ContextCompat.getColor(context, R.color.green));
            question_count.setBackground(context.getResources().getDrawable(R.drawable.ic_correct_bg));
        }
        return v;
    }
}

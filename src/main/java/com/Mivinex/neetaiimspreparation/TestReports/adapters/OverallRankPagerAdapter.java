/*
 * Supplies rank pages, each built by OverallRankPagerFragment.instanceOf from a Bundle holding
 * user rank, total rank, percentile and fragment_position. Page 0 uses the overall rank info, page
 * 1 the batch-wise values and page 2 the class-wise values. Three pages are shown when isEMSCCUser
 * is 1; otherwise only the overall page is shown.
 */
package com.Mivinex.neetaiimspreparation.TestReports.adapters;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.Mivinex.neetaiimspreparation.TestReports.fragments.OverallRankPagerFragment;
import com.Mivinex.neetaiimspreparation.TestReports.models.ModelReportSubjectWise;

public class OverallRankPagerAdapter extends FragmentStatePagerAdapter {

    private static final int PAGER_COUNT_FOR_EMSCC_USER = 3;
    private static final int PAGER_COUNT_FOR_NON_EMSCC_USER = 1;
    private ModelReportSubjectWise modelReportSubjectWise;
    /**
     * Only the value 1 enables the batch and class pages; any other value gives a single page.
     */
    private int isEMSCCUser;

    public OverallRankPagerAdapter(FragmentManager fm, ModelReportSubjectWise modelReportSubjectWise,int isEMSCCUser) {
        super(fm);
        this.modelReportSubjectWise = modelReportSubjectWise;
        this.isEMSCCUser=isEMSCCUser;
    }

    @Override
    public Fragment getItem(int position) {
        Bundle bundle = new Bundle();

        // A position outside 0 to 2 would produce an empty bundle, but getCount keeps positions
        // within that range.
        if (position == 0) {
            bundle.putString("user_rank", modelReportSubjectWise.getRank_info_get_rank());
            bundle.putString("total_rank", modelReportSubjectWise.getRank_info_total_rank());
            bundle.putString("user_percentile", modelReportSubjectWise.getRank_info_percentile());
            bundle.putInt("fragment_position", 0);
        }

        if (position == 1) {
            bundle.putString("user_rank", modelReportSubjectWise.getBatchWiseGetRank());
            bundle.putString("total_rank", modelReportSubjectWise.getBatchWiseTotalRank());
            bundle.putString("user_percentile", modelReportSubjectWise.getBatchWisePercentile());
            bundle.putInt("fragment_position", 1);
        }

        if (position == 2) {
            bundle.putString("user_rank", modelReportSubjectWise.getClassWiseGetRank());
            bundle.putString("total_rank", modelReportSubjectWise.getClassWiseTotalRank());
            bundle.putString("user_percentile", modelReportSubjectWise.getClassWisePercentile());
            bundle.putInt("fragment_position", 2);
        }

        return OverallRankPagerFragment.instanceOf(bundle);
    }

    @Override
    public int getCount() {
        // For example, isEMSCCUser 0 gives 1 page, while 1 gives 3 pages.
        return isEMSCCUser==1?PAGER_COUNT_FOR_EMSCC_USER:PAGER_COUNT_FOR_NON_EMSCC_USER;
    }
}

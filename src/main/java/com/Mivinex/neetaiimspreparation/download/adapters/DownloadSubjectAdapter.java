/*
 * Feeds a ViewPager with one page per subject in the download list. Each page is a
 * DownloadListFragment built from that subject's id and download list, and it is titled with the
 * subject name.
 */
package com.Mivinex.neetaiimspreparation.download.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.Mivinex.neetaiimspreparation.download.fragment.DownloadListFragment;
import com.Mivinex.neetaiimspreparation.download.models.DownloadModel;

import java.util.ArrayList;

public class DownloadSubjectAdapter extends FragmentStatePagerAdapter {

    private ArrayList<DownloadModel> downloadModelArrayList;

    public DownloadSubjectAdapter(FragmentManager fm, ArrayList<DownloadModel> downloadModelArrayList) {
        super(fm);
        this.downloadModelArrayList = downloadModelArrayList;

    }

    @Override
    public Fragment getItem(int position) {
        return DownloadListFragment.newInstance(downloadModelArrayList.
                get(position).getSubjectId(), downloadModelArrayList.get(position).getDownload_list());

    }

    @Override
    public int getCount() {
        return downloadModelArrayList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return downloadModelArrayList.get(position).getSubjectName();
    }
}

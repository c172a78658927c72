/*
 * Builds one leaderboard page per subject, keeping only entries whose subject name is non-empty;
 * e.g. names ["Physics", "", null, "Biology"] give two pages, with Biology at position 1. The
 * constructor filters the input into subject_list and subject_rank_list, which always grow
 * together so one index addresses both. It then shows or hides the no-data text and reports "data"
 * or "no_data" to the context, which must implement FragmentReplaceInterface. getItem hands each
 * LeaderboardQuizPagerFragment its position, rank list, subject name and screen tag.
 */
package com.Mivinex.neetaiimspreparation.leaderboard.Adapters;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.Mivinex.neetaiimspreparation.Interface.FragmentReplaceInterface;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.leaderboard.Fragments.LeaderboardQuizPagerFragment;
import com.Mivinex.neetaiimspreparation.leaderboard.Model.ModelQuizSubjectRank;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class ViewPagerAdapterQuiz extends FragmentStatePagerAdapter {

    private Context _mContext;
    private ArrayList<ModelQuizSubjectRank> quiz_subject_ranks_list;
    private String from_which;
    /**
     * Holds the names that passed the filter; its size is the page count.
     */
    private ArrayList<String> subject_list = new ArrayList<>();
    /**
     * Holds the full entries that passed the filter, at the same indices as subject_list.
     */
    private ArrayList<ModelQuizSubjectRank> subject_rank_list = new ArrayList<>();
    private TextView no_data_txt;

    private final SparseArray<WeakReference<Fragment>> instantiatedFragments = new SparseArray<>();

    public ViewPagerAdapterQuiz(@NonNull FragmentManager fm, Context context, ArrayList<ModelQuizSubjectRank> quiz_subject_ranks_list, String from_which, TextView no_data_txt) {
        super(fm);

        if(context!=null) {
            _mContext = context;
            this.quiz_subject_ranks_list = quiz_subject_ranks_list;
            this.from_which = from_which;
            this.no_data_txt=no_data_txt;
        }

        // Any exception raised here, such as a null input list or a context that does not
        // implement FragmentReplaceInterface, is printed and not thrown. The lists then keep
        // whatever entries were added before the failure.
        try {
            subject_list=new ArrayList<>();
            for (int i = 0; i < quiz_subject_ranks_list.size(); i++) {
                if (quiz_subject_ranks_list.get(i).getSubjectName() != null && quiz_subject_ranks_list.get(i).getSubjectName().length() > 0) {
                    subject_list.add(quiz_subject_ranks_list.get(i).getSubjectName());
                    subject_rank_list.add(quiz_subject_ranks_list.get(i));

                }
            }

            System.out.println("FRAGMENTTTTTTTTTT 2 "+subject_list.size());
            // The context is cast to FragmentReplaceInterface, so building this adapter from a
            // context without that interface ends in the catch below.
            FragmentReplaceInterface replaceListener = (FragmentReplaceInterface) _mContext;
            // The host receives "data" when at least one subject passed the filter and "no_data"
            // when none did, at the same time the no-data text is hidden or shown.
            if(subject_list!=null&&subject_list.size()!=0){
                no_data_txt.setVisibility(View.GONE);
                replaceListener.noDataAvailable("data");
            }
            else
            {
                no_data_txt.setVisibility(View.VISIBLE);
                no_data_txt.setText(LanguageConstants.no_data_txt);
                replaceListener.noDataAvailable("no_data");
            }

        }catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {

        System.out.println("FRAGMENTTTTTTTTTT 1 "+from_which + "  "+position);

        // The position indexes subject_rank_list, which holds only the entries that passed the
        // name filter above, so page n matches subject n.
        return LeaderboardQuizPagerFragment.newInstance(position,subject_rank_list.get(position).getQuizRankList(),subject_rank_list.get(position).getSubjectName(),from_which);
    }

    @Override
    public int getCount() {
        // The count follows the filtered names, so skipped entries never become pages.
        return (subject_list == null) ? 0 : subject_list.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Every entry in subject_rank_list has already passed the name filter, so this returns the
        // subject name; the "" fallback covers only an entry whose name changes after filtering.
        return (subject_rank_list.get(position).getSubjectName() != null && subject_rank_list.get(position).getSubjectName().length() > 0) ? subject_rank_list.get(position).getSubjectName() : "";
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Fragment fragment=(Fragment) super.instantiateItem(container, position);
        // Records the fragment that the superclass restored or built via getItem under its
        // position, held weakly.
        instantiatedFragments.put(position, new WeakReference<>(fragment));
        return fragment;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removed before the superclass destroys the fragment, so the map holds only pages still
        // alive.
        instantiatedFragments.remove(position);
        super.destroyItem(container, position, object);
    }
}

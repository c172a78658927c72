package com.Mivinex.neetaiimspreparation.jeejuvetus.activity;

import android.content.Context;

import com.Mivinex.neetaiimspreparation.jeejuvetus.DashboardJuventusDashboard;
import com.Mivinex.neetaiimspreparation.jeejuvetus.Filter_MOdel;

import java.util.ArrayList;

/**
 * The class list of the bookmarks filter: the question-bank class list (JeeClassAdapterNw), which
 * reports to a BookmarksQuestionActivity context when no dashboard is given.
 */
public class JeeClassAdapter extends JeeClassAdapterNw {

    public JeeClassAdapter(Context mContext, ArrayList<Filter_MOdel> albumList, DashboardJuventusDashboard dashboard) {
        super(mContext, albumList, dashboard);
    }
}

/*
 * Callback with two methods: one receives a list of SubjectListModel items, the other a boolean
 * live-session flag.
 */
package com.Mivinex.neetaiimspreparation.Practice_Test.interfaces;

import com.Mivinex.neetaiimspreparation.doubtsession.models.SubjectListModel;

import java.util.ArrayList;

public interface OnLiveFragmentInteractionListener {
    void onFragmentInteraction( ArrayList<SubjectListModel> list);
    void isliveSesssion(boolean isOpenLiveSession);


}

/*
 * Callback that delivers a list of UpcomingPreviousPaperModel together with a date string for
 * display.
 */
package com.Mivinex.neetaiimspreparation.weeklytestseries.interfaces;

import com.Mivinex.neetaiimspreparation.weeklytestseries.models.UpcomingPreviousPaperModel;

import java.util.ArrayList;

public interface WeeklyUpcommingPaperList {

	 void getUpCommingPaperList(ArrayList<UpcomingPreviousPaperModel> dataList,
								String dateToDisplay);
}

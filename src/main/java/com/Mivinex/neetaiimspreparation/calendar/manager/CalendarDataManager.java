package com.Mivinex.neetaiimspreparation.calendar.manager;

import com.Mivinex.neetaiimspreparation.calendar.model.MonthlySchedules;
import com.Mivinex.neetaiimspreparation.calendar.model.Schedules;
import com.Mivinex.neetaiimspreparation.calendar.model.YearlySchedules;
import com.Mivinex.neetaiimspreparation.testReportAdaptive.core.MvpUtils;
import com.Mivinex.neetaiimspreparation.utility.CalendarUtil;
import com.Mivinex.neetaiimspreparation.utility.StringHandler;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * This class provides methods to fetch data from the data models as per passed parameters/cases.
 * Note: Date is helpful but in this specific case, only number of month is enough for pick the data but we need to have the date to position the date.
 */
public class CalendarDataManager {

    private static CalendarDataManager instance;

    private CalendarDataManager() {

    }

    /**
     * Same lazy pattern as CalendarApiManager: once set, the stored instance is returned.
     */
    public static CalendarDataManager getInstance() {
        if (null != instance) {
            return instance;
        }
        synchronized (CalendarDataManager.class) {
            instance = new CalendarDataManager();
            return instance;
        }
    }

    /**
     * @return map of display key vs list of schedules for that day
     */
    public Map<String, List<Schedules>> getSchedulesMapData(Calendar currentDate, List<Schedules> currentDayDataList) {

        // LinkedHashMap keeps entries in the order of the input list, and
        // getAdapterPositionForSelectedDate counts positions in that order.
        Map<String, List<Schedules>> mapDateVsSchedules = new LinkedHashMap<>();

        // Checking the current month in Calendar form.
        int currentMonth = currentDate.get(Calendar.MONTH);

        // First check the list from response and have it in map as that will be easily available state in Adapter.
        // If list is available and it has some items.
        if (MvpUtils.doesCollectionContainData(currentDayDataList)) {
            /*
            To store schedules shown under single day is handled with the help of map.
            Map is structured by keeping the key (above date) , value (list of schedule for date).
            */

            // The above approach is implemented in the below code.
            String previousDate = "00";
            // Days are expected in ascending order. previousDate starts at 00, so a first day of
            // 05 gives a difference of 5 and the key "<month> 1 - <month> 4". Entries without
            // lecture data are skipped and do not move previousDate, so the next gap spans them.
            for (Schedules schedules : currentDayDataList) {

                // Checking if there is lecture data in current object or not.
                // If not then we need not to account it in the calculation.
                if (MvpUtils.doesCollectionContainData(schedules.getLectureData())) {
                    // Day of the month of the processed element.
                    String currentDate_ = schedules.getDayIndexMonth();

                    // The key names the run of days with no schedule before this day. A difference
                    // of 1 means no gap. A difference of 2 means one free day, so day 3 after day
                    // 1 gives "<month> 2". Anything else gives a range.
                    String key = null;
                    // Now checking for the no schedules case.
                    // If incremental difference is 1 it means there will be no schedule in between.
                    if (Integer.parseInt(currentDate_) - Integer.parseInt(previousDate) == 1) {
                        // To Show in between list, this will be helpful in Adapter.
                        key = "Ignore" + currentDate_;

                    } else if (Integer.parseInt(currentDate_) - Integer.parseInt(previousDate) == 2) {
                        key = CalendarUtil.getMonthName(currentMonth) + " " + (Integer.parseInt(previousDate) + 1);
                    } else {
                        // A difference of 0 from a repeated day also lands here; day 05 after 05
                        // gives "<month> 6 - <month> 4".
                        key = CalendarUtil.getMonthName(currentMonth) + " " + (Integer.parseInt(previousDate) + 1) + " - " + CalendarUtil.getMonthName(currentMonth) + " " + (Integer.parseInt(currentDate_) - 1);
                    }

                    // Each day gets its own one-item list.
                    List<Schedules> listToHold = new ArrayList<>();
                    // Now adding the key value pair to map.
                    listToHold.add(schedules);
                    // A repeated key replaces the earlier list but keeps the earlier position in
                    // the map.
                    mapDateVsSchedules.put(key, listToHold);

                    // Updating the processed element, to be compared with next element incrementally.
                    previousDate = currentDate_;
                }
            }
        }
        return mapDateVsSchedules;
    }

    /**
     * Returns the schedules of the month in currentDate, or null if none match. Calendar.MONTH is
     * zero-based, so 1 is added to match month strings such as "11".
     */
    public List<Schedules> getSchedulesList(Calendar currentDate, List<YearlySchedules> baseList) {
        // Fetch the current date's month and year which will be needed to pick the data for that period.
        int currentMonth = currentDate.get(Calendar.MONTH) + 1;
        int currentYear = currentDate.get(Calendar.YEAR);
        /*
        Now the year's element needs to be searched.
        Below are the use cases for which the base list can be null or empty.
         */
        if (null == baseList || baseList.isEmpty()) {
            return null;
        }
        // Stays null when no year and month pair matches.
        List<Schedules> matchingSchedulesList = null;
        for (YearlySchedules yearlySchedules : baseList) {
            String yearFromList = yearlySchedules.getYear();
            // Parsing of string is done only after the empty check.
            if (!StringHandler.doesStringContainData(yearFromList)) {
                continue;
            }
            int year = Integer.parseInt(yearFromList);
            if (year != currentYear) {
                continue;
            }
            // Means year is matched. Now search the current month in the same item.
            List<MonthlySchedules> monthlySchedulesList = yearlySchedules.getMonthlySchedulesList();
            if (null == monthlySchedulesList || monthlySchedulesList.isEmpty()) {
                continue;
            }
            // The loops do not stop at a match, so if several entries match, the last one's list
            // is returned.
            for (MonthlySchedules monthlySchedules : monthlySchedulesList) {
                String monthFromList = monthlySchedules.getMonth();
                // Parsing of string is done only after the empty check.
                if (!StringHandler.doesStringContainData(monthFromList)) {
                    continue;
                }
                int month = Integer.parseInt(monthFromList);
                if (month != currentMonth) {
                    continue;
                }
                // Means month is also matched. Store the list.
                matchingSchedulesList = monthlySchedules.getSchedulesList();
                // Since this list is having sequentially arrange items, just set the scheduleStatus which will be helpful to draw vertical line in adapter class.
                if (MvpUtils.doesCollectionContainData(matchingSchedulesList)) {
                    // Statuses are written onto the model items in place: the first gets 2 and
                    // every later one gets 3.
                    matchingSchedulesList.get(0).setScheduleStatus(2);
                    for (int index = 1; index < matchingSchedulesList.size(); index++) {
                        matchingSchedulesList.get(index).setScheduleStatus(3);
                    }
                }
            }
        }
        return matchingSchedulesList;
    }

    /**
     * Same search as getSchedulesList, but it only reports whether the month exists, stops at the
     * first match and leaves the model unchanged.
     */
    public boolean isMonthAvailableInYearlySchedulesList(Calendar currentDate, List<YearlySchedules> baseList) {
        // Fetch the current date's month and year which will be needed to pick the data for that period.
        int currentMonth = currentDate.get(Calendar.MONTH) + 1;
        int currentYear = currentDate.get(Calendar.YEAR);
        /*
        Now the year's element needs to be searched.
        Below are the use cases for which the base list can be null or empty.
         */
        if (null == baseList || baseList.isEmpty()) {
            return false;
        }
        boolean isAvailable = false;
        for (YearlySchedules yearlySchedules : baseList) {
            String yearFromList = yearlySchedules.getYear();
            // Parsing of string is done only after the empty check.
            if (!StringHandler.doesStringContainData(yearFromList)) {
                continue;
            }
            int year = Integer.parseInt(yearFromList);
            if (year != currentYear) {
                continue;
            }
            // Means year is matched. Now search the current month in the same item.
            List<MonthlySchedules> monthlySchedulesList = yearlySchedules.getMonthlySchedulesList();
            if (null == monthlySchedulesList || monthlySchedulesList.isEmpty()) {
                continue;
            }
            for (MonthlySchedules monthlySchedules : monthlySchedulesList) {
                String monthFromList = monthlySchedules.getMonth();
                // Parsing of string is done only after the empty check.
                if (!StringHandler.doesStringContainData(monthFromList)) {
                    continue;
                }
                int month = Integer.parseInt(monthFromList);
                if (month != currentMonth) {
                    continue;
                }
                // Means month is also matched. Break the loop.
                isAvailable = true;
                break;
            }
            if (isAvailable) {
                break;
            }
        }
        return isAvailable;
    }

    /**
     * currentMonth is compared directly with the month strings, so it must be 1-based (January =
     * 1), unlike Calendar.MONTH.
     */
    public boolean isMonthAvailableInYearlySchedulesList(int currentMonth, int currentYear, List<YearlySchedules> baseList) {
        /*
        Now the year's element needs to be searched.
        Below are the use cases for which the base list can be null or empty.
         */
        if (null == baseList || baseList.isEmpty()) {
            return false;
        }
        boolean isAvailable = false;
        for (YearlySchedules yearlySchedules : baseList) {
            String yearFromList = yearlySchedules.getYear();
            // Parsing of string is done only after the empty check.
            if (!StringHandler.doesStringContainData(yearFromList)) {
                continue;
            }
            int year = Integer.parseInt(yearFromList);
            if (year != currentYear) {
                continue;
            }
            // Means year is matched. Now search the current month in the same item.
            List<MonthlySchedules> monthlySchedulesList = yearlySchedules.getMonthlySchedulesList();
            if (null == monthlySchedulesList || monthlySchedulesList.isEmpty()) {
                continue;
            }
            for (MonthlySchedules monthlySchedules : monthlySchedulesList) {
                String monthFromList = monthlySchedules.getMonth();
                // Parsing of string is done only after the empty check.
                if (!StringHandler.doesStringContainData(monthFromList)) {
                    continue;
                }
                int month = Integer.parseInt(monthFromList);
                if (month != currentMonth) {
                    continue;
                }
                // Means month is also matched. Break the loop.
                isAvailable = true;
                break;
            }
            if (isAvailable) {
                break;
            }
        }
        return isAvailable;
    }

    /**
     * Returns -1 for an empty map or when no entry's first schedule falls on selectedDate.
     */
    public int getAdapterPositionForSelectedDate(int selectedDate, Map<String, List<Schedules>> map) {
        if (null == map || map.isEmpty()) {
            return -1;
        }
        // Since the schedules data passed is corresponding to only one month. It doesn't matter which year it is.
        // We just need to check the selected date.
        int adapterPosition = 0;
        for (Map.Entry<String, List<Schedules>> entryLoop : map.entrySet()) {
            List<Schedules> schedulesList = entryLoop.getValue();
            if (MvpUtils.doesCollectionContainData(schedulesList)) {
                String dayIndexMonthString = schedulesList.get(0).getDayIndexMonth();
                // Day text that is not numeric throws NumberFormatException here.
                int dayIndexMonth = Integer.parseInt(dayIndexMonthString);
                // Checking the condition with parsed day.
                if (selectedDate == dayIndexMonth) {
                    return adapterPosition;
                }
                // Each entry with data counts as two positions, so the third such entry is at
                // position 4; entries with empty lists count as none.
                adapterPosition += 2;
            }
        }
        return -1;
    }
}

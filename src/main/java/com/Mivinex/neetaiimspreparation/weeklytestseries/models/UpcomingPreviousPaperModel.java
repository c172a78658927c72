/*
 * Merges upcoming and previous test papers into one Serializable type, so a single list can hold
 * both kinds, such as the list handed over through WeeklyUpcommingPaperList. One constructor
 * copies from UpcomingTestModel and sets isUpcoming to true; the other copies from
 * PreviousTestModel and sets it to false. Each source fills only its own subset of fields, and the
 * rest keep Java defaults (null or 0). Readers should therefore check isUpcoming before relying on
 * any field.
 */
package com.Mivinex.neetaiimspreparation.weeklytestseries.models;

import java.io.Serializable;

public class UpcomingPreviousPaperModel  implements Serializable {

	private int paper_id;
	private int paper_duration;
	private int attempt_status_id;
	private int report_display_time;
	private String paper_name;
	private String paper_start_time;
	private String paper_end_time;
	/**
	 * Set only by the previous-paper constructor, from PreviousTestModel's text status; stays null
	 * for upcoming papers.
	 */
	private String attempt_status_previous;
	private int assign_auto_id;
	/**
	 * Filled only from PreviousTestModel marks; stays null for upcoming papers.
	 */
	private String marKs;
	private String categoryName;
	/**
	 * Set only from UpcomingTestModel, as is paper_question_count; a previous paper leaves this
	 * null and the count 0.
	 */
	private String paper_assign_time;
	private int paper_question_count;
	private boolean isUpcoming;
	/**
	 * Numeric attempt status for upcoming papers; stays 0 for previous papers, which use
	 * attempt_status_id and attempt_status_previous instead.
	 */
	private int attempt_status_upcoming;
	private String subjectTestName;
	private String isAdaptiveTest;
	public UpcomingPreviousPaperModel(UpcomingTestModel upcomingTestModel) {
		// This constructor leaves category name, marks, report display time and both
		// previous-status fields unset, so they keep null or 0.
		setUpcoming(true);
		setAssign_auto_id(upcomingTestModel.getAssign_auto_id());
		setPaper_id(upcomingTestModel.getPaper_id());
		setPaper_duration(upcomingTestModel.getPaper_duration());
		setPaper_question_count(upcomingTestModel.getPaper_question_count());
		setPaper_name(upcomingTestModel.getPaper_name());
		setPaper_assign_time(upcomingTestModel.getPaper_assign_time());
		setPaper_start_time(upcomingTestModel.getPaper_start_time());
		setPaper_end_time(upcomingTestModel.getPaper_end_time());
		setAttempt_status_upcoming(upcomingTestModel.getAttempt_status());
		setSubjectTestName(upcomingTestModel.getSubjectTestName());
		setIsAdaptiveTest(upcomingTestModel.getIsAdaptiveTest());
		

	}

	public String getIsAdaptiveTest() {
		return isAdaptiveTest;
	}

	public void setIsAdaptiveTest(String isAdaptiveTest) {
		this.isAdaptiveTest = isAdaptiveTest;
	}

	public UpcomingPreviousPaperModel(PreviousTestModel previousTestModel) {
		// This constructor leaves question count, assign time and the upcoming attempt status
		// unset, so they keep 0 or null.
		setUpcoming(false);
		setAssign_auto_id(previousTestModel.getAssign_auto_id());
		setPaper_id(previousTestModel.getPaper_id());
		setPaper_duration(previousTestModel.getPaper_duration());
		setPaper_name(previousTestModel.getPaper_name());
		setCategoryName(previousTestModel.getCategory_name());
		// The user's own start time is used only when it is non-null, is not the text "null" in
		// any letter case and is not empty; values such as "NULL" or "" fall back to the scheduled
		// paper_start_time. The null test has to come first, or the equalsIgnoreCase calls would
		// throw on null.
		if(previousTestModel.getUser_paper_start_time() != null && !previousTestModel.getUser_paper_start_time().equalsIgnoreCase("null") && !previousTestModel.getUser_paper_start_time().equalsIgnoreCase(""))
		{
			setPaper_start_time(previousTestModel.getUser_paper_start_time());
		} else {
			setPaper_start_time(previousTestModel.getPaper_start_time());
		}

		// The end time is always the scheduled one; PreviousTestModel's user end time is not
		// copied.
		setPaper_end_time(previousTestModel.getPaper_end_time());
		setAttempt_status_previous(previousTestModel.getAttempt_status());
		setAttempt_status_id(previousTestModel.getAttempt_status_id());
		setMarKs(previousTestModel.getMarks());
		setReport_display_time(previousTestModel.getReport_display_time());
		setSubjectTestName(previousTestModel.getSubjectTestName());
		// Carries over PreviousTestModel's "0" default when that flag was never set.
		setIsAdaptiveTest(previousTestModel.getIsAdaptiveTest());

	}

	public boolean isUpcoming() {
		return isUpcoming;
	}

	public void setUpcoming(boolean upcoming) {
		isUpcoming = upcoming;
	}

	public int getAttempt_status_upcoming() {
		return attempt_status_upcoming;
	}

	public void setAttempt_status_upcoming(int attempt_status_upcoming) {
		this.attempt_status_upcoming = attempt_status_upcoming;
	}

	public int getAssign_auto_id() {
		return assign_auto_id;
	}

	public void setAssign_auto_id(int assign_auto_id) {
		this.assign_auto_id = assign_auto_id;
	}

	public int getPaper_id() {
		return paper_id;
	}

	public void setPaper_id(int paper_id) {
		this.paper_id = paper_id;
	}

	public int getPaper_duration() {
		return paper_duration;
	}

	public void setPaper_duration(int paper_duration) {
		this.paper_duration = paper_duration;
	}

	public int getPaper_question_count() {
		return paper_question_count;
	}

	public void setPaper_question_count(int paper_question_count) {
		this.paper_question_count = paper_question_count;
	}

	public String getPaper_name() {
		return paper_name;
	}

	public void setPaper_name(String paper_name) {
		this.paper_name = paper_name;
	}

	public String getPaper_assign_time() {
		return paper_assign_time;
	}

	public void setPaper_assign_time(String paper_assign_time) {
		this.paper_assign_time = paper_assign_time;
	}

	public String getPaper_start_time() {
		return paper_start_time;
	}

	public void setPaper_start_time(String paper_start_time) {
		this.paper_start_time = paper_start_time;
	}

	public String getPaper_end_time() {
		return paper_end_time;
	}

	public void setPaper_end_time(String paper_end_time) {
		this.paper_end_time = paper_end_time;
	}

	public int getAttempt_status_id() {
		return attempt_status_id;
	}

	public void setAttempt_status_id(int attempt_status_id) {
		this.attempt_status_id = attempt_status_id;
	}

	public int getReport_display_time() {
		return report_display_time;
	}

	public void setReport_display_time(int report_display_time) {
		this.report_display_time = report_display_time;
	}

	public String getAttempt_status_previous() {
		return attempt_status_previous;
	}

	public void setAttempt_status_previous(String attempt_status_previous) {
		this.attempt_status_previous = attempt_status_previous;
	}

	public String getCategoryName() {
		return categoryName;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

	public String getMarKs() {
		return marKs;
	}

	public void setMarKs(String marKs) {
		this.marKs = marKs;
	}

	public String getSubjectTestName() {
		return subjectTestName;
	}

	public void setSubjectTestName(String subjectTestName) {
		this.subjectTestName = subjectTestName;
	}
}

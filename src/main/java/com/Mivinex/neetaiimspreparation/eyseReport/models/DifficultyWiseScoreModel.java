/*
 * Holds correct, incorrect and skipped counts for one difficulty level as strings; the setters
 * store values unchecked, so a count may be null, empty or non-numeric until a reader parses it.
 */
package com.Mivinex.neetaiimspreparation.eyseReport.models;

public class DifficultyWiseScoreModel{
	private String correct_answers;
	private String incorrect_answers;
	private String skipped_questions;

	public String getCorrect_answers(){
		return correct_answers;
	}

	public void setCorrect_answers(String correct_answers){
		this.correct_answers = correct_answers;
	}

	public String getIncorrect_answers(){
		return incorrect_answers;
	}

	public void setIncorrect_answers(String incorrect_answers){
		this.incorrect_answers = incorrect_answers;
	}

	public String getSkipped_questions(){
		return skipped_questions;
	}

	public void setSkipped_questions(String skipped_questions){
		this.skipped_questions = skipped_questions;
	}
}

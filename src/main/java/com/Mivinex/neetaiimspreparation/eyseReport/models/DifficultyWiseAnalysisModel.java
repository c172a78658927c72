/*
 * Describes one difficulty category by name and id and links three DifficultyWiseScoreModel
 * breakdowns, one each for the your, average and highest score objects. The accessors only pass
 * references, so a score object fetched here is the same instance any other holder sees.
 */
package com.Mivinex.neetaiimspreparation.eyseReport.models;

public class DifficultyWiseAnalysisModel{	
	private String difficulty_category;
	private DifficultyWiseScoreModel Your_scoreObject;
	private String difficulty_category_id;
	private DifficultyWiseScoreModel Average_scoreObject;
	private DifficultyWiseScoreModel Highest_scoreObject;

	public String getDifficulty_category(){
		return difficulty_category;
	}

	public void setDifficulty_category(String difficulty_category){
		this.difficulty_category = difficulty_category;
	}

	public String getDifficulty_category_id(){
		return difficulty_category_id;
	}

	public void setDifficulty_category_id(String difficulty_category_id){
		this.difficulty_category_id = difficulty_category_id;
	}

	public DifficultyWiseScoreModel getYour_scoreObject(){
		return Your_scoreObject;
	}

	public void setYour_scoreObject(DifficultyWiseScoreModel Your_scoreObject){
		this.Your_scoreObject = Your_scoreObject;
	}

	public DifficultyWiseScoreModel getAverage_scoreObject(){
		return Average_scoreObject;
	}

	public void setAverage_scoreObject(DifficultyWiseScoreModel Average_scoreObject){
		this.Average_scoreObject = Average_scoreObject;
	}

	public DifficultyWiseScoreModel getHighest_scoreObject(){
		return Highest_scoreObject;
	}

	public void setHighest_scoreObject(DifficultyWiseScoreModel Highest_scoreObject){
		this.Highest_scoreObject = Highest_scoreObject;
	}
}

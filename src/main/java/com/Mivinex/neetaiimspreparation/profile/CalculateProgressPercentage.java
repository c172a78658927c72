/*
 * Scores how complete a stored user profile is by counting filled fields in SharedPreferences and
 * turning the count into a score whose maximum is 10.
 */
package com.Mivinex.neetaiimspreparation.profile;

import android.content.SharedPreferences;

import com.Mivinex.neetaiimspreparation.constants.PPUConstants;

public class CalculateProgressPercentage {
	/**
	 * The count lives on the instance and is never reset, so a second call on the same object adds
	 * to the first call's count.
	 */
	private int fill_count = 0;
	
	public int Progree_Percentge_Value(SharedPreferences sp)
	{
		System.out.println("Username-"+sp.getString(PPUConstants.USERNAME, "")+
				"Board_name-" + sp.getString(PPUConstants.USER_BOARD_NAME,"")  +
				"Class_name"+sp.getString(PPUConstants.USER_CLASS_NAME,"")  + 
				"mobile_nu-"+sp.getString(PPUConstants.USER_MOBILE_NUMBER,"")  +
				"Email-"+sp.getString(PPUConstants.USER_EMAIL,"")  + 
				"DOB-"+sp.getString(PPUConstants.DOB,"")  + 
				"gENDER-"+sp.getString(PPUConstants.USER_GENDER,"")  +
				"uSERIMAG-"+sp.getString(PPUConstants.USER_IMAGE,"") );
		
		// The mobile number is printed above but is not counted.
		if(sp.getString(PPUConstants.USERNAME, "").length()>0)
			fill_count++;
		// A "Parent" user type earns two points in place of the board and class checks.
		if(sp.getString(PPUConstants.USER_TYPE, "").equals("Parent"))
		{
			fill_count++;
			fill_count++;
		}
		else
		{
			if(sp.getString(PPUConstants.USER_BOARD_NAME,"").length()>0)
				fill_count++;
			if(sp.getString(PPUConstants.USER_CLASS_NAME,"").length()>0)
				fill_count++;
		}
		if(sp.getString(PPUConstants.USER_EMAIL,"").length()>0)
			fill_count++;
		if(sp.getString(PPUConstants.DOB,"").length()>0)
			fill_count++;
		if(sp.getString(PPUConstants.USER_GENDER,"").length()>0)
			fill_count++;
		if(sp.getString(PPUConstants.USER_IMAGE,"").length()>0)
			fill_count++;
		
		// The result equals fill_count + 3. All seven points give 10; username, board and email
		// alone give 7 - 3 = 4 missing, so 10 - 4 = 6.
		int height_count = 7 - fill_count;
		int progree_percentage = 10 - height_count;
		return progree_percentage;
	}
}

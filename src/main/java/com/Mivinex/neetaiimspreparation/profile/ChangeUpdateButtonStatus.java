/*
 * Declares one callback method that hands a String result to its implementer.
 */
package com.Mivinex.neetaiimspreparation.profile;

public interface ChangeUpdateButtonStatus 
{
	public void changeUpdateBtnStatus(String result);
}

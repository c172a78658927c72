/*
 * Holds the Paytm merchant parameters and checksum endpoints that GenrateOrderId copies into each
 * payment order; the fields are static but not final.
 */
package com.Mivinex.neetaiimspreparation.buymodel;

public class MerchantDetail {

	public static String INDUSTRY_TYPE_ID = "Education";
	public static String CHANNEL_ID = "WAP";
	public static String THEME = "merchant";
	public static String GENRATE_CHECKSUM_URL="https://www.shop.example/generatepaytmchecksum";
	public static String VERIFY_CHECKSUM_URL="https://www.shop.example/package/verifypaytmchecksum";
	public static String MID = "YOUR_PAYTM_MID";
	public static String WEBSITE = "YOUR_PAYTM_WEBSITE"; 
	
}

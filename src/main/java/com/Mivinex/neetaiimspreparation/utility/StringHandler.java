package com.Mivinex.neetaiimspreparation.utility;

public class StringHandler {

    public static boolean isStringEmptyOrNull(String string) {
        return null == string || string.length() == 0;
    }

    public static boolean doesStringContainData(String string) {
        return !isStringEmptyOrNull(string);
    }

    /**
     * @param resultString = "\"[\"10\",\"13\",\"15\",\"5\",\"12\"]\""  //input
     *                     return 10","13","15","5","12         //output
     * @return the string without its first two and last two characters
     */
    public static String subString(String resultString) {
        // Input shorter than four characters throws StringIndexOutOfBoundsException.
        return resultString.substring(2, resultString.length() - 2);
    }
}

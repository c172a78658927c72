package com.torvirix.utils;

import com.Mivinex.neetaiimspreparation.constants.PPUConstants;

/**
 * Settings of the test engine; the app fills the share flag, class and domain while its dashboard
 * loads, the server addresses come from the app's constants.
 */
public class TestEngineConstants {

    // share icon on the question screen
    public static boolean IS_SHARE_QUESTION_SHOW = false;
    // class sent with a shared question
    public static String CLASS_ID = "";
    // host of the shared-question link
    public static String DomainName = "";
    // text put before the shared-question link
    public static String prefix_txt = PPUConstants.prefix_txt;

    // base URL of the question pages (images with relative paths)
    public static String SERVER_IMG_URL = PPUConstants.ServerUrl;
    // paper fetch, single answers and submit (by action)
    public static String TEST_ENGINE_URL = PPUConstants.JUVETUS_BASE_URL + "/test_engine";
    // share count of a question
    public static String SHARE_COUNT_URL = PPUConstants.SERVER_ADDRESS + "/school_lms/public/api/v1.0/galaxyquestion/update_share_count";
    // adaptive next-question call
    public static String IRT_TEST_URL = PPUConstants.IRTURL;
    // per-question status store read on resume
    public static String MONGO_BASE_URL = PPUConstants.EYSE_BASE_URL;
    // domain sent with the adaptive call
    public static String GO_TO_SCHOOL_DOMAIN = PPUConstants.IIT_APP_BASE_CODE;

    public static String internetNotAvailable = "Internet not available, please check your connection.";
}

package com.Mivinex.neetaiimspreparation.ExoPlayer_Main;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;

/** Player set-up shared by the video screens. */
public final class DemoUtil {

    private static final CookieManager DEFAULT_COOKIE_MANAGER;

    static {
        DEFAULT_COOKIE_MANAGER = new CookieManager();
        DEFAULT_COOKIE_MANAGER.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
    }

    private DemoUtil() {
    }

    /** Lets media requests keep the cookies of the server they came from, unless a cookie handler is already set. */
    public static void setDefaultCookieManager() {
        if (CookieHandler.getDefault() != DEFAULT_COOKIE_MANAGER) {
            CookieHandler.setDefault(DEFAULT_COOKIE_MANAGER);
        }
    }
}

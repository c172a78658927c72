package com.Mivinex.neetaiimspreparation;

import java.util.Locale;

/** Helpers of the showcase overlay. */
public class UtilShow {

    /** True when the device language is Chinese as used in mainland China (zh-CN). */
    public static boolean isZhCN() {
        Locale locale = Locale.getDefault();
        return "zh".equals(locale.getLanguage()) && "CN".equals(locale.getCountry());
    }
}

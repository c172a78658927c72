/*
 * Turns a remaining duration in milliseconds into a countdown label that starts with the localized
 * "live in" text, choosing seconds, minutes, hours with minutes, or days by size.
 */
package com.Mivinex.neetaiimspreparation;

import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;

public class ConvertTimeLeft {

    /**
     * Each unit is truncated by integer division, and a negative duration lands in the seconds
     * branch.
     */
    public static String changeTimeLeft(long timeMills,String s) {
        String live_in = LanguageConstants.liveIn;
        String liveon = LanguageConstants.liveon;
        long second = (timeMills / 1000) ;
        long minute = second / 60;
        long hour = minute / 60;
        long day = hour / 24;
        long second2 = second % 60;
        // minute2 and hour2 split the same total, so 9,000,000 ms gives hour2 2 and minute2 30,
        // shown as "2 h 30 m".
        long minute2 = (timeMills / (1000 * 60)) % 60;
        long hour2 = (timeMills / (1000 * 60 * 60));

        if(60 > second){
           return live_in+" "+second+" "+LanguageConstants.seconds_txt;
        } else if(60 >= minute){
            return live_in+" "+minute+" m";
        }else if(24 > hour){
            if (hour==1){
                return live_in+" "+hour2+" h "+minute2+" m";
            }else{
                return live_in+" "+hour2+" h "+minute2+" m";
            }

        }else if(hour>=24){
            if (day==1){
                return live_in+" "+day+" "+LanguageConstants.day_txt;
            }else{
                return live_in+" "+day+" "+LanguageConstants.days_txt;
            }
        }else{
            return liveon+" "+s;
        }

    }
}

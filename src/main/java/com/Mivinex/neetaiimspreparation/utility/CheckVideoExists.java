/*
 * Reports a video as available only when external storage is present, the file for that ID and
 * extension exists there, and the local database also has a record for it; otherwise it returns
 * false.
 */
package com.Mivinex.neetaiimspreparation.utility;

import android.content.Context;

import com.Mivinex.neetaiimspreparation.database.DbManager;
import com.gardenex.CheckForSDCard;

public class CheckVideoExists {

    public boolean checkvideo(Context context, String videoID, String extension, Boolean IsEncProtect, String id) {
        CheckForSDCard sdCardObj = new CheckForSDCard();
        DbManager dbobj = new DbManager(context);
        if (sdCardObj.isSDCardPresent()) {
            if (sdCardObj.doesVideoExists(videoID, context.getPackageName(), extension, IsEncProtect)) {
                return dbobj.checkvideoexists(videoID,id);
            }

        }
        return false;
    }

}

package com.Mivinex.neetaiimspreparation.models;

import android.content.Context;

import com.Mivinex.neetaiimspreparation.connection.HttpConnector;

/**
 * Asks the server for the study progress report of a user's class after a video was watched, so
 * the server brings the report up to date. The reply is not read. Runs on the caller's thread.
 */
public class ModelStudyProgress {

    public void getStudyProgress(String url, Context context, String classId, String userId) {
        new HttpConnector(url.trim()).fetchData(context, "Study Progress");
    }
}

package com.Mivinex.neetaiimspreparation.crashCourseNewDesign.HomeWork.tasks;

/**
 * Receives the path of a downloaded file.
 */

public interface GetDownloadedPath {
     /**
      * Called with the downloaded file's path as a plain string.
      */
     void getdownloadpath(String filepath);
}

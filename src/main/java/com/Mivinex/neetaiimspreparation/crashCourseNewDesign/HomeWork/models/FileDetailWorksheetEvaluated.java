package com.Mivinex.neetaiimspreparation.crashCourseNewDesign.HomeWork.models;

import com.Mivinex.neetaiimspreparation.crashCourseNewDesign.WorkSheet.models.FileDetailWorksheetSubmitted;

/**
 * One file of an evaluated worksheet entry's file_detail list: the same keys (download_url, media_type) as a
 * submitted worksheet's file.
 */
public class FileDetailWorksheetEvaluated extends FileDetailWorksheetSubmitted {
}

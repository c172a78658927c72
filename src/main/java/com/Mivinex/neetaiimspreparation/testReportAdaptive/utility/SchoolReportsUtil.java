/*
 * Turns report response data into plain values for display. getEfficiencyLevelAreaArray counts
 * comma-separated question ids per efficiency category into a fixed eight-slot array, and
 * getQuestionsCount applies the same counting to one string. The study-wise helpers each pull one
 * column from the same StudyDetail list, so names and the three numeric series line up by index.
 * Every method is static and keeps no state.
 */
package com.Mivinex.neetaiimspreparation.testReportAdaptive.utility;

import android.content.Context;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.testReportAdaptive.core.MvpUtils;
import com.Mivinex.neetaiimspreparation.testReportAdaptive.data.network.responses.QuestionEfficiency;
import com.Mivinex.neetaiimspreparation.testReportAdaptive.data.network.responses.StudyDetail;

import java.util.ArrayList;
import java.util.regex.Pattern;

import org.apache.http.util.TextUtils;

public class SchoolReportsUtil {

  /**
   * Categories 1 to 8 feed four levels A to D, each with an average and a need-improvement count;
   * other or absent categories leave 0. A repeated category overwrites the earlier count rather
   * than adding. Example: category 2 with ids 11,12,13 sets averageA to 3, which lands in slot 7.
   */
  public static Number[] getEfficiencyLevelAreaArray(ArrayList<QuestionEfficiency> questionEfficiencyList) {
    int averageA = 0;
    int averageB = 0;
    int averageC = 0;
    int averageD = 0;
    int needImprovementA = 0;
    int needImprovementB = 0;
    int needImprovementC = 0;
    int needImprovementD = 0;


    // The list itself must not be null; entries whose ids are null or empty are skipped.
    for (QuestionEfficiency questionEfficiency : questionEfficiencyList) {
      if (TextUtils.isEmpty(questionEfficiency.getQuestionsId())) {
        continue;
      }

      // Trailing empty pieces are dropped, so 4,5, counts 2, but a leading comma as in ,4 keeps an
      // empty first piece and also counts 2.
      Pattern pattern = Pattern.compile(",");
      String[] result = pattern.split(questionEfficiency.getQuestionsId());
      int questionCount = result.length;
      switch (questionEfficiency.getEfficiencyCategoryId()) {
        case 1:
          averageC = questionCount;
          break;
        case 2:
          averageA = questionCount;
          break;
        case 3:
          averageD = questionCount;
          break;
        case 4:
          averageB = questionCount;
          break;
        case 5:
          needImprovementC = questionCount;
          break;
        case 6:
          needImprovementA = questionCount;
          break;
        case 7:
          needImprovementD = questionCount;
          break;
        case 8:
          needImprovementB = questionCount;
          break;
        default:
          break;
      }
    }

    // Slots run from need-improvement D at 0 up to average A at 7, need-improvement then average
    // within each level; reordering changes what each position means.
    Number[] yLevels = new Number[8];

    yLevels[7] = averageA;
    yLevels[6] = needImprovementA;
    yLevels[5] = averageB;
    yLevels[4] = needImprovementB;
    yLevels[3] = averageC;
    yLevels[2] = needImprovementC;
    yLevels[1] = averageD;
    yLevels[0] = needImprovementD;

    return yLevels;
  }

  /**
   * Counts ids in one comma-separated string by the same split, returning 0 for null or empty
   * input; 7,9,12 gives 3.
   */
  public static int getQuestionsCount(String questionsId) {
    int questionCount = 0;
    if (!TextUtils.isEmpty(questionsId)) {
      Pattern pattern = Pattern.compile(",");
      String[] result = pattern.split(questionsId);
      questionCount = result.length;
    }
    return questionCount;
  }

  /**
   * Returns null, not an empty list, when MvpUtils.doesCollectionContainData rejects the input, so
   * callers must check for null; otherwise one name per row in order.
   */
  public static ArrayList<String> getChaptersNamesForStudyWisePerformance(ArrayList<StudyDetail>
                                                                              studyDetailList) {
    ArrayList<String> chaptersNames = null;

    if (MvpUtils.doesCollectionContainData(studyDetailList)) {

      chaptersNames = new ArrayList<>();

      for (StudyDetail studyDetail : studyDetailList) {
        chaptersNames.add(studyDetail.getChapterName());
      }
    }

    return chaptersNames;
  }

  /**
   * Same null rule as the names; null day counts are copied as null entries, keeping index i
   * aligned with chapter i.
   */
  public static ArrayList<Double> getNoOfDaysListForStudyWisePerformance(ArrayList<StudyDetail> studyDetailList) {
    ArrayList<Double> series1Nums = null;

    if (MvpUtils.doesCollectionContainData(studyDetailList)) {

      series1Nums = new ArrayList<>();

      for (StudyDetail studyDetail : studyDetailList) {
        series1Nums.add(studyDetail.getStudyBeforeNumberOfDays());
      }
    }
    return series1Nums;
  }

  /**
   * Student percentages, aligned by index with the names and day counts.
   */
  public static ArrayList<Double> getTestPerformanceListForStudyWisePerformance(ArrayList<StudyDetail> studyDetailList) {
    ArrayList<Double> series2Nums = null;

    if (MvpUtils.doesCollectionContainData(studyDetailList)) {

      series2Nums = new ArrayList<>();

      for (StudyDetail studyDetail : studyDetailList) {
        series2Nums.add(studyDetail.getPercentage());
      }
    }

    return series2Nums;
  }

  /**
   * Peer percentages, the third series aligned by index with the others.
   */
  public static ArrayList<Double> getPeerPerformanceListForStudyWisePerformance(ArrayList<StudyDetail> studyDetailList) {
    ArrayList<Double> series3Nums = null;

    if (MvpUtils.doesCollectionContainData(studyDetailList)) {

      series3Nums = new ArrayList<>();

      for (StudyDetail studyDetail : studyDetailList) {
        series3Nums.add(studyDetail.getPeerPercentage());
      }
    }

    return series3Nums;
  }

  /**
   * modValue must not be null, since the switch unboxes it. Non-negative values cycle: 0 gives
   * case 1, 14 gives 15, 15 wraps to 1, and 22 gives 22 % 15 + 1 = 8.
   */
  public static int getColorCodeForEfficiencyChapters(Context context, Integer modValue) {
    // Stays 0 when no case matches, as for a negative value that is not a multiple of 15: -1 gives
    // -1 % 15 + 1 = 0.
    int color = 0;
    // Cycles through the 15 chapter colours
    switch (modValue % 15 + 1) {

      case 1:
        color = context.getResources().getColor(R.color.efficiency_chapter_1);
        break;
      case 2:
        color = context.getResources().getColor(R.color.efficiency_chapter_2);
        break;
      case 3:
        color = context.getResources().getColor(R.color.efficiency_chapter_3);
        break;
      case 4:
        color = context.getResources().getColor(R.color.efficiency_chapter_4);
        break;
      case 5:
        color = context.getResources().getColor(R.color.efficiency_chapter_5);
        break;
      case 6:
        color = context.getResources().getColor(R.color.efficiency_chapter_6);
        break;
      case 7:
        color = context.getResources().getColor(R.color.efficiency_chapter_7);
        break;
      case 8:
        color = context.getResources().getColor(R.color.efficiency_chapter_8);
        break;

      case 9:
        color = context.getResources().getColor(R.color.efficiency_chapter_9);
        break;
      case 10:
        color = context.getResources().getColor(R.color.efficiency_chapter_10);
        break;
      case 11:
        color = context.getResources().getColor(R.color.efficiency_chapter_11);
        break;
      case 12:
        color = context.getResources().getColor(R.color.efficiency_chapter_12);
        break;
      case 13:
        color = context.getResources().getColor(R.color.efficiency_chapter_13);
        break;
      case 14:
        color = context.getResources().getColor(R.color.efficiency_chapter_14);
        break;
      case 15:
        color = context.getResources().getColor(R.color.efficiency_chapter_15);
        break;
    }
    return color;
  }
}

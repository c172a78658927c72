/*
 * Holds distinct integer tags for the school tests and school reports requests.
 */
package com.Mivinex.neetaiimspreparation.testReportAdaptive.utility;

public class MvpAppConstants {

  public interface ApiTags {
    int SCHOOL_TESTS = 1001;
    int SCHOOL_REPORTS = 1002;
  }
}

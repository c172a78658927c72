package com.Mivinex.neetaiimspreparation.TakeTest.models;

/**
 * Element type of MockTestPO's category list; no member is read.
 */
public class QuestionCategory {
}

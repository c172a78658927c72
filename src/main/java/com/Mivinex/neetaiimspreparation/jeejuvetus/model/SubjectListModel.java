package com.Mivinex.neetaiimspreparation.jeejuvetus.model;

/**
 * A subject of the question-bank filter.
 */
public class SubjectListModel {
}

package com.Mivinex.neetaiimspreparation.weeklytestseries.models;

/**
 * Topic entry of a chapter in a weekly test's syllabus; the same four fields (container id and
 * name, rack type id and name) as a chapter entry.
 */
public class WeeklYTestInfoTopicModel extends WeeklYTestInfoChapterModel {
}

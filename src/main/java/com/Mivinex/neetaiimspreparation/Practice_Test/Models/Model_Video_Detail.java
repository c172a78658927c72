/*
 * Adapts TopicVideoModel to snake_case setters. The constructor passes null for all five of the
 * parent's constructor arguments. Each setter then forwards its value unchanged to the matching
 * parent setter, so values arrive only through these calls.
 */
package com.Mivinex.neetaiimspreparation.Practice_Test.Models;

import com.Mivinex.neetaiimspreparation.Practice_Test.ModelsIITJEEAdvance.subjectWise.TopicVideoModel;

/**
 * A TopicVideoModel filled field by field.
 */
public class Model_Video_Detail extends TopicVideoModel {

    public Model_Video_Detail() {
        super(null, null, null, null, null);
    }

    public void setFaculty_id(String faculty_id) {
        setFacultyId(faculty_id);
    }

    public void setFaculty_name(String faculty_name) {
        setFacultyName(faculty_name);
    }

    public void setLecture_date_time(String lecture_date_time) {
        setLectureDteTime(lecture_date_time);
    }

    public void setVideo_path(String video_path) {
        setVideoPath(video_path);
    }
}

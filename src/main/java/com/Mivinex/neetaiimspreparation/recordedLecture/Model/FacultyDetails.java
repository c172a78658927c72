/*
 * Plain holder of five strings for one faculty member, set and read with no checks or conversion.
 * Unlike Chapter and Topic, it is not Serializable, so it cannot be passed as a Serializable
 * extra.
 */
package com.Mivinex.neetaiimspreparation.recordedLecture.Model;

/** A faculty member as the faculty list gives it (id, name, rating, bio, picture URL). */
public class FacultyDetails {
    private String facultyId;
    private String facultyName;
    /**
     * The rating is text, not a number. A caller that needs a value must parse it and handle a
     * null or non-numeric string.
     */
    private String facultyRating;
    private String facultyBio;
    private String facultyPic;

    public String getFacultyId() {
        return facultyId;
    }

    public void setFacultyId(String facultyId) {
        this.facultyId = facultyId;
    }

    public String getFacultyName() {
        return facultyName;
    }

    public void setFacultyName(String facultyName) {
        this.facultyName = facultyName;
    }

    public String getFacultyRating() {
        return facultyRating;
    }

    public void setFacultyRating(String facultyRating) {
        this.facultyRating = facultyRating;
    }

    public String getFacultyBio() {
        return facultyBio;
    }

    public void setFacultyBio(String facultyBio) {
        this.facultyBio = facultyBio;
    }

    public String getFacultyPic() {
        return facultyPic;
    }

    public void setFacultyPic(String facultyPic) {
        this.facultyPic = facultyPic;
    }
}

/*
 * A plain holder for a picture path and a picked flag. The flag is kept as the text "true" or
 * "false" rather than a boolean, and both fields stay null until set.
 */
package com.Mivinex.neetaiimspreparation.crashCourseNewDesign.HomeWork.models;

/**
 * A gallery picture and whether it is picked ("true" / "false").
 */
public class ImageModel {

    private String imagePath;
    private String checked;

    public ImageModel() {
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getChecked() {
        return checked;
    }

    public void setChecked(String checked) {
        this.checked = checked;
    }
}

/*
 * Mutable holder for a category name and its selection flag, with package-visible fields and the
 * default constructor, so the two start as null and false.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus.model;

public class CategoriesModel {

    String categoiryName;
    boolean isSelected;

    public String getmCategoiryName() {
        return categoiryName;
    }

    public void setCategoiryName(String categoiryName) {
        this.categoiryName = categoiryName;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}

/*
 * A mutable Parcelable that passes a dialog's texts and image ids to the screen that shows them.
 * Callers fill it with setters. writeToParcel then writes the seven strings followed by the three
 * ints in a fixed order, and the parcel constructor reads them back in that same order. A new
 * field must be added at the same position in both methods, or every value after it comes back
 * shifted.
 */
package com.Mivinex.neetaiimspreparation.testReportAdaptive.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Texts and pictures of an explanation dialog of the adaptive report: a header and up to three
 * instruction / explanation / image rows. An image left unset is -1 (no image).
 */
public class EducativeDialogModel implements Parcelable {
    private String headerText, instruction1, instruction2, instruction3, explanation1, explanation2, explanation3;
    /**
     * These start at -1, and the parcel carries them unchanged, so an image never set is still -1
     * after a round trip.
     */
    private int imageResource1 = -1, imageResource2 = -1, imageResource3 = -1;

    /**
     * Creates an empty model for filling field by field through the setters.
     */
    public EducativeDialogModel() {
    }

    /**
     * The read order must mirror writeToParcel exactly. Swapping two readString lines would
     * silently swap the texts, because nothing in the parcel names the fields.
     */
    protected EducativeDialogModel(Parcel in) {
        headerText = in.readString();
        instruction1 = in.readString();
        instruction2 = in.readString();
        instruction3 = in.readString();
        explanation1 = in.readString();
        explanation2 = in.readString();
        explanation3 = in.readString();
        imageResource1 = in.readInt();
        imageResource2 = in.readInt();
        imageResource3 = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null string is written as null and read back as null, so unset texts stay unset.
        dest.writeString(headerText);
        dest.writeString(instruction1);
        dest.writeString(instruction2);
        dest.writeString(instruction3);
        dest.writeString(explanation1);
        dest.writeString(explanation2);
        dest.writeString(explanation3);
        // The three image ints come after all seven strings, matching the reads in the parcel
        // constructor.
        dest.writeInt(imageResource1);
        dest.writeInt(imageResource2);
        dest.writeInt(imageResource3);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are carried.
        return 0;
    }

    /**
     * Used by Parcel and Bundle to rebuild the model on the receiving side.
     */
    public static final Creator<EducativeDialogModel> CREATOR = new Creator<EducativeDialogModel>() {
        @Override
        public EducativeDialogModel createFromParcel(Parcel in) {
            return new EducativeDialogModel(in);
        }

        @Override
        public EducativeDialogModel[] newArray(int size) {
            return new EducativeDialogModel[size];
        }
    };

    public String getHeaderText() { return headerText; }
    public void setHeaderText(String headerText) { this.headerText = headerText; }
    public String getInstruction1() { return instruction1; }
    public void setInstruction1(String instruction1) { this.instruction1 = instruction1; }
    public String getInstruction2() { return instruction2; }
    public void setInstruction2(String instruction2) { this.instruction2 = instruction2; }
    public String getInstruction3() { return instruction3; }
    public void setInstruction3(String instruction3) { this.instruction3 = instruction3; }
    public String getExplanation1() { return explanation1; }
    public void setExplanation1(String explanation1) { this.explanation1 = explanation1; }
    public String getExplanation2() { return explanation2; }
    public void setExplanation2(String explanation2) { this.explanation2 = explanation2; }
    public String getExplanation3() { return explanation3; }
    public void setExplanation3(String explanation3) { this.explanation3 = explanation3; }
    public int getImageResource1() { return imageResource1; }
    public void setImageResource1(int imageResource1) { this.imageResource1 = imageResource1; }
    public int getImageResource2() { return imageResource2; }
    public void setImageResource2(int imageResource2) { this.imageResource2 = imageResource2; }
    public int getImageResource3() { return imageResource3; }
    public void setImageResource3(int imageResource3) { this.imageResource3 = imageResource3; }
}

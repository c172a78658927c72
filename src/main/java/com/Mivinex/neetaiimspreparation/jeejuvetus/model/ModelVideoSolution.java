/*
 * Carries four strings (video_thumb, video_src, video_title and video_subtitle) through an Android
 * Parcel. writeToParcel and the Parcel constructor must handle the fields in the same order, and
 * CREATOR rebuilds instances through that constructor.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ModelVideoSolution implements Parcelable {

    /**
     * The platform calls createFromParcel when unparcelling an instance, and newArray when it
     * needs a typed array of this class.
     */
    public static final Creator<ModelVideoSolution> CREATOR = new Creator<ModelVideoSolution>() {
        @Override
        public ModelVideoSolution createFromParcel(Parcel in) {
            return new ModelVideoSolution(in);
        }

        @Override
        public ModelVideoSolution[] newArray(int size) {
            return new ModelVideoSolution[size];
        }
    };
    private String video_thumb;
    private String video_src;
    private String video_title;
    private String video_subtitle;

    public ModelVideoSolution() {

    }

    protected ModelVideoSolution(Parcel in) {
        // Reads in exactly the order writeToParcel writes. Because all four fields are strings,
        // swapping two lines here silently swaps their values instead of failing.
        video_thumb = in.readString();
        video_src = in.readString();
        video_title = in.readString();
        video_subtitle = in.readString();

    }

    public String getVideo_thumb() {
        return video_thumb;
    }

    public void setVideo_thumb(String video_thumb) {
        this.video_thumb = video_thumb;
    }

    public String getVideo_src() {
        return video_src;
    }

    public void setVideo_src(String video_src) {
        this.video_src = video_src;
    }

    public String getVideo_title() {
        return video_title;
    }

    public void setVideo_title(String video_title) {
        this.video_title = video_title;
    }

    public String getVideo_subtitle() {
        return video_subtitle;
    }

    public void setVideo_subtitle(String video_subtitle) {
        this.video_subtitle = video_subtitle;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(video_thumb);
        dest.writeString(video_src);
        dest.writeString(video_title);
        dest.writeString(video_subtitle);

    }

    /**
     * 0 means the parcelled form holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}

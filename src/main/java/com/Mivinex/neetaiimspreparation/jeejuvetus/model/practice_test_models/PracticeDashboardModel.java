/*
 * Carries the practice dashboard: status and version strings, three test-type strings, a list of
 * dynamic categories and two single categories, all held as TestModel. writeToParcel and the
 * Parcel constructor move the fields in one fixed order, and each TestModel in turn parcels its
 * own paper list, so parceling the dashboard copies the whole tree of categories and papers.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus.model.practice_test_models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PracticeDashboardModel implements Parcelable {
    /**
     * Fields are public as well as wrapped by getters and setters, so writes can bypass the
     * setters.
     */
    public String status;
    public String action;
    public String patch_version;
    public String part_tests;
    public String half_syllabus_test;
    public String full_syllabus_test;
    /**
     * Written with writeTypedList and read with createTypedArrayList(TestModel.CREATOR); a null
     * list is sent as a -1 length marker and comes back as null rather than empty.
     */
    public List<TestModel> dynamic_categoriesList;
    public TestModel mock_test;
    public TestModel test_series;

    public PracticeDashboardModel() {
    }

    /**
     * Reads six strings, then the list, then the two single TestModel values, mirroring
     * writeToParcel step by step.
     */
    protected PracticeDashboardModel(Parcel in) {
        status = in.readString();
        action = in.readString();
        patch_version = in.readString();
        part_tests = in.readString();
        half_syllabus_test = in.readString();
        full_syllabus_test = in.readString();
        dynamic_categoriesList = in.createTypedArrayList(TestModel.CREATOR);
        // readParcelable needs a class loader that can load TestModel; a null written by
        // writeParcelable comes back as null.
        mock_test = in.readParcelable(TestModel.class.getClassLoader());
        test_series = in.readParcelable(TestModel.class.getClassLoader());
    }

    public static final Creator<PracticeDashboardModel> CREATOR = new Creator<PracticeDashboardModel>() {
        @Override
        public PracticeDashboardModel createFromParcel(Parcel in) {
            return new PracticeDashboardModel(in);
        }

        @Override
        public PracticeDashboardModel[] newArray(int size) {
            return new PracticeDashboardModel[size];
        }
    };

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(status);
        dest.writeString(action);
        dest.writeString(patch_version);
        dest.writeString(part_tests);
        dest.writeString(half_syllabus_test);
        dest.writeString(full_syllabus_test);
        dest.writeTypedList(dynamic_categoriesList);
        dest.writeParcelable(mock_test, flags);
        dest.writeParcelable(test_series, flags);
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getPatch_version() {
        return patch_version;
    }

    public void setPatch_version(String patch_version) {
        this.patch_version = patch_version;
    }

    public TestModel getMock_test() {
        return mock_test;
    }

    public void setMock_test(TestModel mock_test) {
        this.mock_test = mock_test;
    }

    public TestModel getTest_series() {
        return test_series;
    }

    public void setTest_series(TestModel test_series) {
        this.test_series = test_series;
    }

    public String getPart_tests() {
        return part_tests;
    }

    public void setPart_tests(String part_tests) {
        this.part_tests = part_tests;
    }

    public String getHalf_syllabus_test() {
        return half_syllabus_test;
    }

    public void setHalf_syllabus_test(String half_syllabus_test) {
        this.half_syllabus_test = half_syllabus_test;
    }

    public String getFull_syllabus_test() {
        return full_syllabus_test;
    }

    public void setFull_syllabus_test(String full_syllabus_test) {
        this.full_syllabus_test = full_syllabus_test;
    }

    public List<TestModel> getDynamic_categoriesList() {
        return dynamic_categoriesList;
    }

    public void setDynamic_categoriesList(List<TestModel> dynamic_categoriesList) {
        this.dynamic_categoriesList = dynamic_categoriesList;
    }

}

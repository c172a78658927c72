/*
 * Plain holder of one schedule reply's paper list. The setter keeps the caller's list itself, so
 * later changes to it show through the getter, which returns null until set.
 */
package com.Mivinex.neetaiimspreparation.weeklytestseries.models;

import java.util.List;

/**
 * The papers of one weekly_test_schedule reply.
 */
public class WeeklyTestScheduleModel {
    private List<WeeklYTestInfoModel> weeklYTestInfoModelList;

    public List<WeeklYTestInfoModel> getWeeklYTestInfoModelList() {
        return weeklYTestInfoModelList;
    }

    public void setWeeklYTestInfoModelList(List<WeeklYTestInfoModel> weeklYTestInfoModelList) {
        this.weeklYTestInfoModelList = weeklYTestInfoModelList;
    }
}

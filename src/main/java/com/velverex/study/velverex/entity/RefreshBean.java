/*
 * Groups seven independent boolean refresh flags that all start false. A single setter or
 * setAll2Refresh raises flags, and each flag stays true until its own setter is called with false.
 * A reader that checks a flag and refreshes must then set it back to false, or it will see true
 * again on the next check.
 */
package com.velverex.study.velverex.entity;

public class RefreshBean {
    /**
     * The explicit false matches the default for boolean fields; it states the starting state
     * rather than changing it.
     */
    private boolean refreshHomeFragment = false;
    private boolean refreshSortFragment = false;
    private boolean refreshSubLearnCourseFragment = false;
    private boolean refreshSubLearnResourceFragment = false;
    private boolean refreshSubLearnPracticeFragment1 = false;
    private boolean refreshSubLearnPracticeFragment2 = false;
    private boolean refreshMyHome = false;

    public boolean isRefreshHomeFragment() {
        return refreshHomeFragment;
    }

    public boolean isRefreshMyHome() {
        return refreshMyHome;
    }

    public boolean isRefreshSortFragment() {
        return refreshSortFragment;
    }

    public boolean isRefreshSubLearnCourseFragment() {
        return refreshSubLearnCourseFragment;
    }

    public boolean isRefreshSubLearnPracticeFragment1() {
        return refreshSubLearnPracticeFragment1;
    }

    public boolean isRefreshSubLearnPracticeFragment2() {
        return refreshSubLearnPracticeFragment2;
    }

    public boolean isRefreshSubLearnResourceFragment() {
        return refreshSubLearnResourceFragment;
    }

    /**
     * Sets all seven flags to true in one call and clears none, so afterwards every is... accessor
     * returns true until its setter is called with false.
     */
    public void setAll2Refresh(){
        refreshHomeFragment = true;
        refreshSortFragment = true;
        refreshSubLearnCourseFragment = true;
        refreshSubLearnResourceFragment = true;
        refreshSubLearnPracticeFragment1 = true;
        refreshSubLearnPracticeFragment2 = true;
        refreshMyHome = true;
    }

    /**
     * Each individual setter touches only its own flag, so clearing one flag leaves the other six
     * as they were.
     */
    public void setRefreshHomeFragment(boolean refreshHomeFragment) {
        this.refreshHomeFragment = refreshHomeFragment;
    }

    public void setRefreshMyHome(boolean refreshMyHome) {
        this.refreshMyHome = refreshMyHome;
    }

    public void setRefreshSortFragment(boolean refreshSortFragment) {
        this.refreshSortFragment = refreshSortFragment;
    }

    public void setRefreshSubLearnCourseFragment(boolean refreshSubLearnCourseFragment) {
        this.refreshSubLearnCourseFragment = refreshSubLearnCourseFragment;
    }

    public void setRefreshSubLearnPracticeFragment1(boolean refreshSubLearnPracticeFragment1) {
        this.refreshSubLearnPracticeFragment1 = refreshSubLearnPracticeFragment1;
    }

    public void setRefreshSubLearnPracticeFragment2(boolean refreshSubLearnPracticeFragment2) {
        this.refreshSubLearnPracticeFragment2 = refreshSubLearnPracticeFragment2;
    }

    public void setRefreshSubLearnResourceFragment(boolean refreshSubLearnResourceFragment) {
        this.refreshSubLearnResourceFragment = refreshSubLearnResourceFragment;
    }
}

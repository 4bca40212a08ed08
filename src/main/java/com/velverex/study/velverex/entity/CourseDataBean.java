/*
 * Title and link of one course material entry, held as two plain strings with no validation.
 */
package com.velverex.study.velverex.entity;

/**
 * 课程资料
 */
public class CourseDataBean {

    private String title;
    /**
     * Stored as given. Nothing here parses or joins URLs.
     */
    private String courseUrl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCourseUrl() {
        return courseUrl;
    }

    public void setCourseUrl(String courseUrl) {
        this.courseUrl = courseUrl;
    }
}

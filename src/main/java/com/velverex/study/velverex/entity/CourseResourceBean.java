/*
 * Carries only the id of a resource, which is 0 when unset.
 */
package com.velverex.study.velverex.entity;

/**
 * 加入我的空间的资源
 */
public class CourseResourceBean {

    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}

/*
 * Holds one visit count, 0 until set. The field has package access, so classes in the same package
 * can read and write it without the accessors.
 */
package com.velverex.study.velverex.entity;

public class VisitCountBean {
    int visitCount;

    public int getVisitCount() {
        return visitCount;
    }

    public void setVisitCount(int visitCount) {
        this.visitCount = visitCount;
    }
}

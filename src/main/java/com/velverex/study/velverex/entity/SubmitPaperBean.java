/*
 * Carries a paper's id, its start and end time strings and a list of PaperAnswer.PaperBean
 * entries, each stored and returned as the same reference.
 */
package com.velverex.study.velverex.entity;

import java.util.List;

public class SubmitPaperBean {
    private String endTime;
    private int id;
    /**
     * Null until setPaper is called.
     */
    private List<PaperAnswer.PaperBean> paper;
    private String startTime;

    public String getEndTime() {
        return endTime;
    }

    public int getId() {
        return id;
    }

    public List<PaperAnswer.PaperBean> getPaper() {
        return paper;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPaper(List<PaperAnswer.PaperBean> paper) {
        this.paper = paper;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}

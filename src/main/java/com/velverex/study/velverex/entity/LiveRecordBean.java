/*
 * Holds one recorded live session: a record name, id, sumtimes value and URL.
 */
package com.velverex.study.velverex.entity;

public class LiveRecordBean {

    /**
     * backRecordName : 00012018032015470526424696097
     * id : 48
     * sumtimes : 4.0
     */

    private String backRecordName;
    private int id;
    /**
     * sumtimes is a double, so fractional values fit; the sample value 4.0 carries no unit here.
     */
    private double sumtimes;
    /**
     * url is not in the sample and stays null until set.
     */
    private String url;

    public String getBackRecordName() {
        return backRecordName;
    }

    public int getId() {
        return id;
    }

    public double getSumtimes() {
        return sumtimes;
    }

    public String getUrl() {
        return url;
    }

    public void setBackRecordName(String backRecordName) {
        this.backRecordName = backRecordName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSumtimes(double sumtimes) {
        this.sumtimes = sumtimes;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

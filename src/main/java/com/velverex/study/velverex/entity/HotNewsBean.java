/*
 * Holds one news entry: id, title, add date and two image URLs, with plain accessors.
 */
package com.velverex.study.velverex.entity;

public class HotNewsBean {
    /**
     * addDate : 2018-03-10
     * iconUrl : null
     * id : 63909
     */

    private String addDate;
    private String coverUrl;
    /**
     * iconUrl can be null, as the sample shows, and coverUrl is absent from the sample, so both
     * need a null check before loading an image.
     */
    private String iconUrl;
    private int id;
    private String title;

    public String getAddDate() {
        return addDate;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setAddDate(String addDate) {
        this.addDate = addDate;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

/*
 * Extends the Aria library's DownloadEntity with display data (a description, cover picture URL
 * and file suffix), so one object carries both the download record and what a list shows for it.
 */
package com.velverex.study.velverex.entity;

import com.arialyy.aria.core.download.DownloadEntity;

public class MyDownLoadBean extends DownloadEntity {

    private String details;
    //课程封面
    private String picUrl;
    private String suffix;

    public String getDetails() {
        return details;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getSuffix() {
        return suffix;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }
}

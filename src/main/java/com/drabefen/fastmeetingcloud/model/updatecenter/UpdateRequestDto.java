/*
 * Mutable bean of seven request fields, each with a plain getter and setter and no validation, so
 * unset strings stay null. Renaming a field changes the key it maps to, so the lower-case
 * spellings must be kept as they are.
 */
package com.drabefen.fastmeetingcloud.model.updatecenter;

/**
 * 检查更新请求内容（字段名即 JSON 键）
 */
public class UpdateRequestDto {
    /**
     * Stays 0 unless the setter is called.
     */
    private int bpartnerId;
    private String appkey;
    private String curversion;
    private String lang;
    private String channel;
    private String appid;
    private String productid;

    public int getBpartnerId() {
        return bpartnerId;
    }

    public void setBpartnerId(int bpartnerId) {
        this.bpartnerId = bpartnerId;
    }

    public String getAppkey() {
        return appkey;
    }

    public void setAppkey(String appkey) {
        this.appkey = appkey;
    }

    public String getCurversion() {
        return curversion;
    }

    public void setCurversion(String curversion) {
        this.curversion = curversion;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getProductid() {
        return productid;
    }

    public void setProductid(String productid) {
        this.productid = productid;
    }
}

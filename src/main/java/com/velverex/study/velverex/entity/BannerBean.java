/*
 * Single-field holder for a banner image URL, used only through its getter and setter.
 */
package com.velverex.study.velverex.entity;

/**
 * 首页轮播图
 */
public class BannerBean {

    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}

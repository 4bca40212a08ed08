/*
 * Read-only product name, expiry and user count. expireTime stays a raw string and is not parsed
 * here.
 */
package com.drabefen.fastmeetingcloud.domain;

/**
 * 产品/授权信息
 */
public class ProductInfo {
    private String productName;
    private String expireTime;
    private int userCount;

    public String getProductName() {
        return productName;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public int getUserCount() {
        return userCount;
    }
}

/*
 * Request payload holding only the company id, fixed at construction and readable through its
 * getter.
 */
package com.drabefen.fastmeetingcloud.model.configCenter;

/**
 * 查询网络功能配置的请求内容
 */
public class ConfigNetRequestDto {
    private int companyId;

    public ConfigNetRequestDto(int companyId) {
        this.companyId = companyId;
    }

    public int getCompanyId() {
        return companyId;
    }
}

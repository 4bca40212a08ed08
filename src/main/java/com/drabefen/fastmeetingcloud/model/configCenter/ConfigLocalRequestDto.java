/*
 * Request payload of a company id and product id, set once in the constructor and offering no
 * accessors.
 */
package com.drabefen.fastmeetingcloud.model.configCenter;

/**
 * 查询本地功能配置的请求内容
 */
public class ConfigLocalRequestDto {
    private int companyId;
    private String productId;

    public ConfigLocalRequestDto(int companyId, String productId) {
        this.companyId = companyId;
        this.productId = productId;
    }
}

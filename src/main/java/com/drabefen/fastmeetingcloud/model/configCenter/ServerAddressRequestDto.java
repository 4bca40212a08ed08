/*
 * Request payload of a company id and product id, set in the constructor, with no accessors.
 */
package com.drabefen.fastmeetingcloud.model.configCenter;

/**
 * 查询服务器地址的请求内容
 */
public class ServerAddressRequestDto {
    private int companyId;
    private String productId;

    public ServerAddressRequestDto(int companyId, String productId) {
        this.companyId = companyId;
        this.productId = productId;
    }
}

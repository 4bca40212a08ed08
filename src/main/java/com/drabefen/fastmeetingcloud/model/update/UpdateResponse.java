/*
 * Plain holder with public mutable fields and no methods.
 */
package com.drabefen.fastmeetingcloud.model.update;

/**
 * 升级提示内容
 */
public class UpdateResponse {
    public String newVersion;
    public String desc;
    public String downloadUrl;
    public String title;
    public boolean optionalUpdate;
}

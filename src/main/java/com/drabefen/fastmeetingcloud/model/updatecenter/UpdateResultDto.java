/*
 * Mutable bean for an update-check reply with a getter and setter for each field and no logic.
 * Boolean getters follow the isX pattern, which gives isHasNewVersion for hasNewVersion.
 */
package com.drabefen.fastmeetingcloud.model.updatecenter;

/**
 * 检查更新返回 {hasNewVersion, optionalUpdate, updateUrl, title, desc, newVersion}
 */
public class UpdateResultDto {
    /**
     * False until set.
     */
    private boolean hasNewVersion;
    private boolean optionalUpdate;
    private String updateUrl;
    private String title;
    private String desc;
    /**
     * Null until set.
     */
    private String newVersion;

    public boolean isHasNewVersion() {
        return hasNewVersion;
    }

    public void setHasNewVersion(boolean hasNewVersion) {
        this.hasNewVersion = hasNewVersion;
    }

    public boolean isOptionalUpdate() {
        return optionalUpdate;
    }

    public void setOptionalUpdate(boolean optionalUpdate) {
        this.optionalUpdate = optionalUpdate;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }

    public void setUpdateUrl(String updateUrl) {
        this.updateUrl = updateUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getNewVersion() {
        return newVersion;
    }

    public void setNewVersion(String newVersion) {
        this.newVersion = newVersion;
    }
}

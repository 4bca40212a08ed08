/*
 * Builds the request body for an update check from app, locale and client-config values. It keeps
 * one lazily created shared instance, which remembers the last non-null partner id across calls.
 */
package com.drabefen.fastmeetingcloud.model.updatecenter;

import com.drabefen.fastmeetingcloud.model.login.ServerManager;
import com.drabefen.fastmeetingcloud.util.SystemUtils;
import com.drabefen.fastmeetingcloud.util.UmsUtils;
import com.drabefen.nativeapi.interfaces.ConfConfig;

public class UpdateCenterModel {
    private static UpdateCenterModel instance;
    /**
     * Holds the last non-null partner id passed to getUpdateRequestDto; it stays null until one
     * arrives.
     */
    Integer partnerId = null;

    private UpdateCenterModel() {
    }

    public static UpdateCenterModel getInstance() {
        if (instance == null) {
            instance = new UpdateCenterModel();
        }
        return instance;
    }

    public Integer getPartnerId() {
        return partnerId;
    }

    public UpdateRequestDto getUpdateRequestDto(Integer partnerId) {
        UpdateRequestDto dto = new UpdateRequestDto();
        // An explicit id wins and is stored; a null id reuses the stored one; with neither, 0 is
        // sent. For example, a call with 7 and then a call with null both send 7.
        if (partnerId != null) {
            dto.setBpartnerId(partnerId);
            this.partnerId = partnerId;
        } else if (this.partnerId != null) {
            dto.setBpartnerId(this.partnerId);
        } else {
            dto.setBpartnerId(0);
        }
        // The real app key is sent only when the current server is the FM server; otherwise a
        // fixed literal is sent.
        if (ServerManager.getInstance().isCurFMServer()) {
            dto.setAppkey(UmsUtils.getAppKey());
        } else {
            dto.setAppkey("YOUR_APP_KEY");
        }
        dto.setCurversion(UmsUtils.getVersionName());
        dto.setLang(SystemUtils.getLanguage());
        dto.setChannel(UmsUtils.getChannel());
        dto.setAppid(UmsUtils.getAppID());
        dto.setProductid(ConfConfig.getInstance().readClientConfig().productID);
        return dto;
    }
}

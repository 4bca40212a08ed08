/*
 * Holds one permission flag; as a primitive boolean it reads false when never set, so absence
 * looks the same as an explicit false.
 */
package com.velverex.study.velverex.entity;

public class HavePermissionBean {

    /**
     * havePermission : true
     */

    private boolean havePermission;

    public boolean isHavePermission() {
        return havePermission;
    }

    public void setHavePermission(boolean havePermission) {
        this.havePermission = havePermission;
    }
}

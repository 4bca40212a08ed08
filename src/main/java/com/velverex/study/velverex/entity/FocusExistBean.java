/*
 * Holds one flag telling whether a focus record exists; if never set, the primitive boolean reads
 * false.
 */
package com.velverex.study.velverex.entity;

public class FocusExistBean {

    /**
     * focusExist : true
     */

    private boolean focusExist;

    public boolean isFocusExist() {
        return focusExist;
    }

    public void setFocusExist(boolean focusExist) {
        this.focusExist = focusExist;
    }
}

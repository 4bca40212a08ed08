/*
 * Holds one flag telling whether a favorite exists; left unset, the primitive boolean reads false.
 */
package com.velverex.study.velverex.entity;

public class FavoriteExistBean {

    /**
     * favoriteExist : true
     */

    private boolean favoriteExist;

    public boolean isFavoriteExist() {
        return favoriteExist;
    }

    public void setFavoriteExist(boolean favoriteExist) {
        this.favoriteExist = favoriteExist;
    }
}

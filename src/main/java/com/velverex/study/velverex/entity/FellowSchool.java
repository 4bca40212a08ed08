/*
 * Holds one shop entry with ids, a logo, two counts and text fields, exposed through getters and
 * setters with no checks or defaults beyond Java's.
 */
package com.velverex.study.velverex.entity;

public class FellowSchool {
    /**
     * id : 116
     * pcount : 1
     * scount : 88
     * shopDesc : saafff
     * shopId : 125
     * shopTitle : 3232
     */

    private int id;
    /**
     * logo and shopName are not in the sample, so they stay null unless set.
     */
    private String logo;
    private int pcount;
    private int scount;
    private String shopDesc;
    private int shopId;
    private String shopName;
    private String shopTitle;

    public int getId() {
        return id;
    }

    public String getLogo() {
        return logo;
    }


    public int getPcount() {
        return pcount;
    }

    public int getScount() {
        return scount;
    }

    public String getShopDesc() {
        return shopDesc;
    }

    public int getShopId() {
        return shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public String getShopTitle() {
        return shopTitle;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setPcount(int pcount) {
        this.pcount = pcount;
    }

    public void setScount(int scount) {
        this.scount = scount;
    }

    public void setShopDesc(String shopDesc) {
        this.shopDesc = shopDesc;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setShopTitle(String shopTitle) {
        this.shopTitle = shopTitle;
    }
}

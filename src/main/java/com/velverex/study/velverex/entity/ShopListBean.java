/*
 * A shop list reply held as plain data: ShopListBean wraps a list of ShopsBean records, and each
 * record keeps a shop's ids, name, status and display fields. Both classes store and return
 * exactly what their setters are given, with no checks and no defaults beyond Java's own, which
 * are null for references and 0 for ints.
 */
package com.velverex.study.velverex.entity;

import java.util.List;

public class ShopListBean {

    /**
     * Null until setShops runs; getShops returns the stored list object itself, so changes made
     * through it show up here.
     */
    private List<ShopsBean> shops;

    public List<ShopsBean> getShops() {
        return shops;
    }

    public void setShops(List<ShopsBean> shops) {
        this.shops = shops;
    }

    /**
     * A static nested class, so it can be built without an outer ShopListBean, as a parser filling
     * the shops list would need.
     */
    public static class ShopsBean {

        private String firstCode;
        private int gradeId;
        private int id;
        /**
         * Typed as Object, like logo, so any value can be stored here; callers have to check and
         * cast the runtime type before using it as text.
         */
        private Object imageUrl;
        private Object logo;
        private int orgId;
        private int orgParentId;
        private String shopName;
        private int shopStatus;
        private String sourceName;

        public String getFirstCode() {
            return firstCode;
        }

        public int getGradeId() {
            return gradeId;
        }

        public int getId() {
            return id;
        }

        public Object getImageUrl() {
            return imageUrl;
        }

        public Object getLogo() {
            return logo;
        }

        public int getOrgId() {
            return orgId;
        }

        public int getOrgParentId() {
            return orgParentId;
        }

        public String getShopName() {
            return shopName;
        }

        public int getShopStatus() {
            return shopStatus;
        }

        public String getSourceName() {
            return sourceName;
        }

        public void setFirstCode(String firstCode) {
            this.firstCode = firstCode;
        }

        public void setGradeId(int gradeId) {
            this.gradeId = gradeId;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImageUrl(Object imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setLogo(Object logo) {
            this.logo = logo;
        }

        public void setOrgId(int orgId) {
            this.orgId = orgId;
        }

        public void setOrgParentId(int orgParentId) {
            this.orgParentId = orgParentId;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public void setShopStatus(int shopStatus) {
            this.shopStatus = shopStatus;
        }

        public void setSourceName(String sourceName) {
            this.sourceName = sourceName;
        }
    }
}

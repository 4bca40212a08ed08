/*
 * Models a response envelope of msg, code and an ObjBean payload whose fields repeat the user
 * profile fields of UserBean. Every class here is a plain holder with no observers and no checks,
 * so code is never inspected and obj may be null. ObjBean.ShopsBean stores id and shopId
 * independently and adds secondDomain and selfDomain, so it is not interchangeable with
 * UserBean.ShopsBean. Moving shops from one to the other means copying each field into new
 * UserBean.ShopsBean objects.
 */
package com.velverex.study.velverex.entity;

import java.util.List;

public class UserResponse {

    private String msg;
    /**
     * code is a String, so comparisons against it must use equals rather than ==.
     */
    private String code;
    /**
     * Null until setObj is called, so callers reading the payload should check getObj for null
     * first.
     */
    private ObjBean obj;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public ObjBean getObj() {
        return obj;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setObj(ObjBean obj) {
        this.obj = obj;
    }

    /**
     * Uses the same profile field names as UserBean, but setting them here notifies nothing; only
     * a UserBean's bindable setters update bound views.
     */
    public static class ObjBean {

        private String belongShop;
        private String realName;
        private String sex;
        private String photo;
        private String cellPhone;
        private String id;
        private String beTeacher;
        private String nick;
        private String passwordSalt;
        private String password_MD5;
        private String learned;
        private String userName;
        /**
         * Stays null until setShops is called, and getShops returns the same list reference
         * without copying.
         */
        private List<ShopsBean> shops;
        /**
         * permitShops is a list of Integer values, while the shop ids below are Strings.
         */
        private List<Integer> permitShops;

        public String getBelongShop() {
            return belongShop;
        }

        public String getRealName() {
            return realName;
        }

        public String getSex() {
            return sex;
        }

        public String getPhoto() {
            return photo;
        }

        public String getCellPhone() {
            return cellPhone;
        }

        public String getId() {
            return id;
        }

        public String getBeTeacher() {
            return beTeacher;
        }

        public String getNick() {
            return nick;
        }

        public String getPasswordSalt() {
            return passwordSalt;
        }

        public String getPassword_MD5() {
            return password_MD5;
        }

        public String getLearned() {
            return learned;
        }

        public String getUserName() {
            return userName;
        }

        public List<ShopsBean> getShops() {
            return shops;
        }

        public List<Integer> getPermitShops() {
            return permitShops;
        }

        public void setBelongShop(String belongShop) {
            this.belongShop = belongShop;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public void setCellPhone(String cellPhone) {
            this.cellPhone = cellPhone;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setBeTeacher(String beTeacher) {
            this.beTeacher = beTeacher;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public void setPasswordSalt(String passwordSalt) {
            this.passwordSalt = passwordSalt;
        }

        public void setPassword_MD5(String password_MD5) {
            this.password_MD5 = password_MD5;
        }

        public void setLearned(String learned) {
            this.learned = learned;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setShops(List<ShopsBean> shops) {
            this.shops = shops;
        }

        public void setPermitShops(List<Integer> permitShops) {
            this.permitShops = permitShops;
        }

        /**
         * Keeps shopId and id as two unrelated fields. Setting one leaves the other untouched, and
         * neither getter falls back to the other, unlike UserBean.ShopsBean.
         */
        public static class ShopsBean {

            private String logo;
            private String businessSphere;
            private String shopId;
            private String title;
            private String focused;
            private String id;
            private String sourceName;
            private String imageUrl;
            private String shopName;
            private String orgParentId;
            private String orgId;
            /**
             * secondDomain and selfDomain have no counterpart in UserBean.ShopsBean, so they are
             * dropped when shops are copied into that type.
             */
            private String secondDomain;
            private String selfDomain;

            public String getLogo() {
                return logo;
            }

            public String getBusinessSphere() {
                return businessSphere;
            }

            /**
             * Returns shopId as stored, so it is null when only id was set, with no fallback to
             * id.
             */
            public String getShopId() {
                return shopId;
            }

            public String getTitle() {
                return title;
            }

            public String getFocused() {
                return focused;
            }

            /**
             * Returns id as stored, with no fallback to shopId.
             */
            public String getId() {
                return id;
            }

            public String getSourceName() {
                return sourceName;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public String getShopName() {
                return shopName;
            }

            public String getOrgParentId() {
                return orgParentId;
            }

            public String getOrgId() {
                return orgId;
            }
            public String getSecondDomain() {
                return secondDomain;
            }

            public String getSelfDomain() {
                return selfDomain;
            }

            public void setSecondDomain(String secondDomain) {
                this.secondDomain = secondDomain;
            }

            public void setSelfDomain(String selfDomain) {
                this.selfDomain = selfDomain;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public void setBusinessSphere(String businessSphere) {
                this.businessSphere = businessSphere;
            }

            /**
             * Writes shopId alone. When copying into UserBean.ShopsBean, set only one of id or
             * shopId there: each setter on that type overwrites both, so id "3" followed by shopId
             * "5" leaves both as "5".
             */
            public void setShopId(String shopId) {
                this.shopId = shopId;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setFocused(String focused) {
                this.focused = focused;
            }

            /**
             * Writes id alone and leaves shopId unchanged.
             */
            public void setId(String id) {
                this.id = id;
            }

            public void setSourceName(String sourceName) {
                this.sourceName = sourceName;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public void setShopName(String shopName) {
                this.shopName = shopName;
            }

            public void setOrgParentId(String orgParentId) {
                this.orgParentId = orgParentId;
            }

            public void setOrgId(String orgId) {
                this.orgId = orgId;
            }
        }
    }
}

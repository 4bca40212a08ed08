/*
 * Holds a user's profile as an Android data binding observable. Four properties (learned,
 * cellPhone, nick and photo) have @Bindable getters and setters that call notifyPropertyChanged
 * after assigning, so bound views re-read them through the getters. All other fields are plain,
 * and changing them updates no view. The nested ShopsBean keeps id and shopId as aliases of one
 * another, so code can read either name.
 */
package com.velverex.study.velverex.entity;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import java.util.List;

public class UserBean extends BaseObservable {
    private String id;
    private String sex;
    private String userName;
    private String belongShop;
    /**
     * permitShops holds Integer values while ShopsBean.getId returns a String, so comparing them
     * needs a conversion; for example, String.valueOf(7) equals "7".
     */
    private List<Integer> permitShops;
    private String passwordSalt;
    private String password_MD5;
    private String beTeacher;
    /**
     * Only the four bindable properties have setters that notify. A new bindable field also needs
     * its generated id passed to notifyPropertyChanged in its setter.
     */
    @Bindable
    private String learned;
    private String realName;
    private List<ShopsBean> shops;
    @Bindable
    private String cellPhone;
    @Bindable
    private String nick;
    @Bindable
    private String photo;

    public String getBeTeacher() {
        return beTeacher;
    }

    public String getBelongShop() {
        return belongShop;
    }

    @Bindable
    public String getCellPhone() {
        return cellPhone;
    }

    public String getId() {
        return id;
    }

    @Bindable
    public String getLearned() {
        return learned;
    }

    @Bindable
    public String getNick() {
        return nick;
    }

    public String getPasswordSalt() {
        return passwordSalt;
    }

    public String getPassword_MD5() {
        return password_MD5;
    }

    public List<Integer> getPermitShops() {
        return permitShops;
    }

    @Bindable
    public String getPhoto() {
        return photo;
    }

    public String getRealName() {
        return realName;
    }

    public String getSex() {
        return sex;
    }

    public List<ShopsBean> getShops() {
        return shops;
    }

    public String getUserName() {
        return userName;
    }

    public void setBeTeacher(String beTeacher) {
        this.beTeacher = beTeacher;
    }

    public void setBelongShop(String belongShop) {
        this.belongShop = belongShop;
    }

    // 5 is the generated binding id of cellPhone
    public void setCellPhone(String cellPhone) {
        this.cellPhone = cellPhone;
        // Notifying after the assignment lets listeners that call getCellPhone see the new value.
        // The notification fires even when the value did not change.
        notifyPropertyChanged(5);
    }

    public void setId(String id) {
        this.id = id;
    }

    // 2 is the generated binding id of learned
    public void setLearned(String learned) {
        this.learned = learned;
        notifyPropertyChanged(2);
    }

    // 1 is the generated binding id of nick
    public void setNick(String nick) {
        this.nick = nick;
        notifyPropertyChanged(1);
    }

    public void setPasswordSalt(String passwordSalt) {
        this.passwordSalt = passwordSalt;
    }

    public void setPassword_MD5(String password_MD5) {
        this.password_MD5 = password_MD5;
    }

    public void setPermitShops(List<Integer> permitShops) {
        this.permitShops = permitShops;
    }

    // 4 is the generated binding id of photo
    public void setPhoto(String photo) {
        this.photo = photo;
        notifyPropertyChanged(4);
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setShops(List<ShopsBean> shops) {
        this.shops = shops;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Shop entry whose id and shopId are kept in step: each setter writes both fields, and each
     * getter falls back to the other field when its own is null.
     */
    public static class ShopsBean {

        private String id;
        private String shopId;
        private String imageUrl;
        private String sourceName;
        private String shopName;
        private String businessSphere;
        private String title;
        private String focused;
        private String logo;
        private String orgParentId;
        private String orgId;

        public String getBusinessSphere() {
            return businessSphere;
        }

        public String getFocused() {
            return focused;
        }

        public String getId() {
            // Prefers id and falls back to shopId. With id null and shopId "7" it returns "7", and
            // with both null it returns null.
            if (id == null)
                return shopId;
            else
                return id;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getLogo() {
            return logo;
        }

        public String getOrgId() {
            return orgId;
        }

        public String getOrgParentId() {
            return orgParentId;
        }

        public String getShopId() {
            // Mirror of getId: prefers shopId and falls back to id, so both getters agree whenever
            // only one field is set.
            if (shopId == null)
                return id;
            else
                return shopId;
        }

        public String getShopName() {
            return shopName;
        }

        public String getSourceName() {
            return sourceName;
        }

        public String getTitle() {
            return title;
        }

        public void setBusinessSphere(String businessSphere) {
            this.businessSphere = businessSphere;
        }

        public void setFocused(String focused) {
            this.focused = focused;
        }

        /**
         * Writes the same value to both fields, so setId("3") makes getShopId return "3".
         * setId(null) clears both, and both getters then return null.
         */
        public void setId(String id) {
            this.shopId = id;
            this.id = id;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setOrgId(String orgId) {
            this.orgId = orgId;
        }

        public void setOrgParentId(String orgParentId) {
            this.orgParentId = orgParentId;
        }

        public void setShopId(String shopId) {
            // Overwrites id as well. Calling setId("3") then setShopId("5") leaves both getters
            // returning "5", because the last of the two setters wins.
            this.shopId = shopId;
            this.id = shopId;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public void setSourceName(String sourceName) {
            this.sourceName = sourceName;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}

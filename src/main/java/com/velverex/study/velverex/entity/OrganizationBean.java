/*
 * Groups shop entries into area, city, normal and province lists, plus one myShop entry, all typed
 * as UserBean.ShopsBean.
 */
package com.velverex.study.velverex.entity;

import java.util.List;

public class OrganizationBean {
    private List<UserBean.ShopsBean> areaList;
    private List<UserBean.ShopsBean> cityList;
    private UserBean.ShopsBean myShop;
    private List<UserBean.ShopsBean> normalList;
    private List<UserBean.ShopsBean> provinceList;
    /**
     * size is stored, not computed from the lists, so it need not match any list length; each list
     * and myShop stays null until set, so callers check before iterating.
     */
    private int size;

    /**
     * Getters return the stored lists themselves, so changes made through them alter this object.
     */
    public List<UserBean.ShopsBean> getAreaList() {
        return areaList;
    }

    public List<UserBean.ShopsBean> getCityList() {
        return cityList;
    }

    public UserBean.ShopsBean getMyShop() {
        return myShop;
    }

    public List<UserBean.ShopsBean> getNormalList() {
        return normalList;
    }

    public List<UserBean.ShopsBean> getProvinceList() {
        return provinceList;
    }

    public int getSize() {
        return size;
    }

    public void setAreaList(List<UserBean.ShopsBean> areaList) {
        this.areaList = areaList;
    }

    public void setCityList(List<UserBean.ShopsBean> cityList) {
        this.cityList = cityList;
    }

    public void setMyShop(UserBean.ShopsBean myShop) {
        this.myShop = myShop;
    }

    public void setNormalList(List<UserBean.ShopsBean> normalList) {
        this.normalList = normalList;
    }

    public void setProvinceList(List<UserBean.ShopsBean> provinceList) {
        this.provinceList = provinceList;
    }

    public void setSize(int size) {
        this.size = size;
    }
}

/*
 * Serializable record for one floor, a configured content section, carrying int codes for
 * ordering, mobile display, resource selection and shop scope, plus a name and category path.
 * Every member is a plain field with a getter and setter and no logic, so the meaning of each code
 * rests with the code that reads it. Serializable lets it travel in an Intent or Bundle. With no
 * serialVersionUID declared, Java computes one from the class shape, so changing fields or methods
 * breaks reading copies serialized before the change.
 */
package com.velverex.study.velverex.entity;

import java.io.Serializable;

public class FloorBean implements Serializable {
    /**
     * Every field except categoryPath and floorName is a primitive int, so a value the source
     * omits reads as 0 and can't be told apart from an explicit 0.
     */
    private int categoryId;
    private String  categoryPath;// : null,
    private int courseType;
    private int  dataModule;//: 1,
    private int  delStatus;//: 0,
    /**
     * displaySequence and mobileOrder are two separate orderings; nothing here ties one to the
     * other.
     */
    private int displaySequence;
    private int enable;
    private String  floorName;
    private int id;
    /**
     * isInitFloor, isMobile and mobileShow are int flags, not booleans, so readers compare them
     * against numbers such as the 0, 1 and 1 noted beside them.
     */
    private int isInitFloor;// : 0,
    private int isMobile;// : 1,
    private int mobileOrder;// : 2,
    private int mobileShow;// : 1,
    /**
     * resourceFormat, resourceType and resourceUse are independent codes; no combination of them
     * is checked here.
     */
    private int resourceFormat;//: 1,
    private int resourceType;//: 1,
    private int resourceUse;
    /**
     * setType, showType and template accept any int, since no setter checks a range.
     */
    private int setType;
    private int shopId;
    private int showType;
    private int template;
    /**
     * topSpecialZoneIdx and topSpecialZoneImg are both int codes, held without range checks.
     */
    private int topSpecialZoneIdx;//: 0,
    private int topSpecialZoneImg;// : 0,
    private int typeId;

    public int getCategoryId() {
        return categoryId;
    }

    public String getCategoryPath() {
        return categoryPath;
    }

    public int getCourseType() {
        return courseType;
    }

    public int getDataModule() {
        return dataModule;
    }

    public int getDelStatus() {
        return delStatus;
    }

    public int getDisplaySequence() {
        return displaySequence;
    }

    public int getEnable() {
        return enable;
    }

    public String getFloorName() {
        return floorName;
    }

    public int getId() {
        return id;
    }

    public int getIsInitFloor() {
        return isInitFloor;
    }

    public int getIsMobile() {
        return isMobile;
    }

    public int getMobileOrder() {
        return mobileOrder;
    }

    public int getMobileShow() {
        return mobileShow;
    }

    public int getResourceFormat() {
        return resourceFormat;
    }

    public int getResourceType() {
        return resourceType;
    }

    public int getResourceUse() {
        return resourceUse;
    }

    public int getSetType() {
        return setType;
    }

    public int getShopId() {
        return shopId;
    }

    public int getShowType() {
        return showType;
    }

    public int getTemplate() {
        return template;
    }

    public int getTopSpecialZoneIdx() {
        return topSpecialZoneIdx;
    }

    public int getTopSpecialZoneImg() {
        return topSpecialZoneImg;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryPath(String categoryPath) {
        this.categoryPath = categoryPath;
    }

    public void setCourseType(int courseType) {
        this.courseType = courseType;
    }

    public void setDataModule(int dataModule) {
        this.dataModule = dataModule;
    }

    public void setDelStatus(int delStatus) {
        this.delStatus = delStatus;
    }

    public void setDisplaySequence(int displaySequence) {
        this.displaySequence = displaySequence;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }

    public void setFloorName(String floorName) {
        this.floorName = floorName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsInitFloor(int isInitFloor) {
        this.isInitFloor = isInitFloor;
    }

    public void setIsMobile(int isMobile) {
        this.isMobile = isMobile;
    }

    public void setMobileOrder(int mobileOrder) {
        this.mobileOrder = mobileOrder;
    }

    public void setMobileShow(int mobileShow) {
        this.mobileShow = mobileShow;
    }

    public void setResourceFormat(int resourceFormat) {
        this.resourceFormat = resourceFormat;
    }

    public void setResourceType(int resourceType) {
        this.resourceType = resourceType;
    }

    public void setResourceUse(int resourceUse) {
        this.resourceUse = resourceUse;
    }

    public void setSetType(int setType) {
        this.setType = setType;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public void setTemplate(int template) {
        this.template = template;
    }

    public void setTopSpecialZoneIdx(int topSpecialZoneIdx) {
        this.topSpecialZoneIdx = topSpecialZoneIdx;
    }

    public void setTopSpecialZoneImg(int topSpecialZoneImg) {
        this.topSpecialZoneImg = topSpecialZoneImg;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }
}

/*
 * Plain holder for one listed item: its course URL, image path, product name, short description
 * and several int attributes. Setters store values as given. Nothing checks the URL or path or
 * keeps displaySequence unique, and unset ints read as 0 while unset strings read as null.
 */
package com.velverex.study.velverex.entity;

public class SpecialEntity {
    private String courseUrl;
    private String imagePath;
    private String productName;
    private String shortDescription;
    /**
     * courseType and topicSource are raw ints with no constants defined here.
     */
    private int courseType;
    /**
     * displaySequence is only stored; sorting items by it has to be done by whoever holds a list
     * of them.
     */
    private int displaySequence;
    private int id;
    private int moduleId;
    private int topicSource;

    public int getCourseType() {
        return courseType;
    }

    public String getCourseUrl() {
        return courseUrl;
    }

    public int getDisplaySequence() {
        return displaySequence;
    }

    public int getId() {
        return id;
    }

    public String getImagePath() {
        return imagePath;
    }

    public int getModuleId() {
        return moduleId;
    }

    public String getProductName() {
        return productName;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public int getTopicSource() {
        return topicSource;
    }

    public void setCourseType(int courseType) {
        this.courseType = courseType;
    }

    public void setCourseUrl(String courseUrl) {
        this.courseUrl = courseUrl;
    }

    public void setDisplaySequence(int displaySequence) {
        this.displaySequence = displaySequence;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setModuleId(int moduleId) {
        this.moduleId = moduleId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public void setTopicSource(int topicSource) {
        this.topicSource = topicSource;
    }
}

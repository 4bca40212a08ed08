/*
 * Course item for favourites and personal course lists, combining server fields with two local UI
 * flags. courseType picks the kind of course, and startTime is a nested object holding
 * milliseconds. No field is validated; each is a plain mutable holder.
 */
package com.velverex.study.velverex.entity;

/**
 * 课程（收藏、我的课程）；courseType 1 视频课 2 直播 3 互动课堂 4 资源；select、showDelete 为本地状态
 */
public class CourseBean {

    private int id;
    /**
     * Stored separately from id. Nothing in this class links the two values.
     */
    private int productId;
    /**
     * Kept as a raw int, so values outside the documented codes are accepted unchecked.
     */
    private int courseType;
    private String productName;
    /**
     * The lowercase "d" carries into the accessor names getProductdescriptions and
     * setProductdescriptions.
     */
    private String productdescriptions;
    private String imagePath;
    /**
     * Can be null, so check it before calling getStartTime().getTime().
     */
    private StartTimeBean startTime;
    /**
     * Counter that defaults to 0 when unset, as does joinNum.
     */
    private int visitCount;
    private int joinNum;
    /**
     * Both local flags start false, and this class never sets them itself.
     */
    private boolean select;
    private boolean showDelete;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public int getCourseType() {
        return courseType;
    }

    public void setCourseType(int courseType) {
        this.courseType = courseType;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductdescriptions() {
        return productdescriptions;
    }

    public void setProductdescriptions(String productdescriptions) {
        this.productdescriptions = productdescriptions;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public StartTimeBean getStartTime() {
        return startTime;
    }

    public void setStartTime(StartTimeBean startTime) {
        this.startTime = startTime;
    }

    public int getVisitCount() {
        return visitCount;
    }

    public void setVisitCount(int visitCount) {
        this.visitCount = visitCount;
    }

    public int getJoinNum() {
        return joinNum;
    }

    public void setJoinNum(int joinNum) {
        this.joinNum = joinNum;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isShowDelete() {
        return showDelete;
    }

    public void setShowDelete(boolean showDelete) {
        this.showDelete = showDelete;
    }

    /**
     * 开始时间，time 为毫秒
     */
    public static class StartTimeBean {

        /**
         * A long because an int holds at most 2,147,483,647 ms, which is only about 24.8 days.
         */
        private long time;

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }
    }
}

/*
 * Holds one item listed under a floor: counts, a type code, an image URL and display names. Field
 * names use snake_case so each equals its key in the sample above, and the accessors keep those
 * names, as in getComment_praise.
 */
package com.velverex.study.velverex.entity;

public class FloorDetailBean {
    /**
     * comment_praise : 92
     * course_count : 0
     * course_type : 8
     * id : 2792
     * member_count : 53
     * shop_name : 深圳一号店铺
     * teacher_name : 十一教师名称是可以这么长的
     * title : 测试问卷调查----------------8啊关于港币测试专
     * visit_count : 16979
     */

    private int comment_praise;
    private int course_count;
    /**
     * course_type is an int code, 8 in the sample; course_count can be 0 as shown, so any display
     * has to handle an empty count.
     */
    private int course_type;
    private int id;
    /**
     * image_url is not in the sample, so it stays null until set.
     */
    private String image_url;
    private int member_count;
    /**
     * shop_name and teacher_name are free text of any length; the sample teacher name runs long,
     * so layouts showing it need room for that.
     */
    private String shop_name;
    private String teacher_name;
    private String title;
    private int visit_count;

    public int getComment_praise() {
        return comment_praise;
    }

    public int getCourse_count() {
        return course_count;
    }

    public int getCourse_type() {
        return course_type;
    }

    public int getId() {
        return id;
    }

    public String getImage_url() {
        return image_url;
    }

    public int getMember_count() {
        return member_count;
    }

    public String getShop_name() {
        return shop_name;
    }

    public String getTeacher_name() {
        return teacher_name;
    }

    public String getTitle() {
        return title;
    }

    public int getVisit_count() {
        return visit_count;
    }

    public void setComment_praise(int comment_praise) {
        this.comment_praise = comment_praise;
    }

    public void setCourse_count(int course_count) {
        this.course_count = course_count;
    }

    public void setCourse_type(int course_type) {
        this.course_type = course_type;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public void setMember_count(int member_count) {
        this.member_count = member_count;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public void setTeacher_name(String teacher_name) {
        this.teacher_name = teacher_name;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVisit_count(int visit_count) {
        this.visit_count = visit_count;
    }
}

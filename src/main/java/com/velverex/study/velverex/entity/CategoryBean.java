/*
 * Holds a list of categories, each an id and name plus two flags used by the selection UI. Each
 * entry is a mutable object, so changing select or show on one entry affects no other entry.
 */
package com.velverex.study.velverex.entity;

import java.util.List;

/**
 * 分类（学科/子学科）
 */
public class CategoryBean {

    /**
     * Null until set, so callers must guard before iterating.
     */
    private List<CategorysBean> categorys;

    public List<CategorysBean> getCategorys() {
        return categorys;
    }

    public void setCategorys(List<CategorysBean> categorys) {
        this.categorys = categorys;
    }

    /**
     * 一个分类；select、show 为本地状态（选中、收起时是否显示）
     */
    public static class CategorysBean {

        private int id;
        private String name;
        /**
         * Starts false for every new entry, and only setSelect changes it.
         */
        private boolean select;
        /**
         * Starts false for every new entry, and only setShow changes it.
         */
        private boolean show;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public boolean isShow() {
            return show;
        }

        public void setShow(boolean show) {
            this.show = show;
        }
    }
}

/*
 * Holds one share-area entry: id, title, type and whether it is the shown one. It does not
 * override equals, so ShareBeanManager's contains and remove match by identity.
 */
package com.drabefen.manager.share;

import com.drabefen.nativeapi.adaptor.RoomWndState;

/**
 * 共享区域中的一项（白板、屏幕共享、媒体共享）
 */
public class BaseShareBean {
    private long id;
    private boolean show;
    private String title;
    /**
     * Starts as DATA_TYPE_NONE until a creator sets the real type.
     */
    private RoomWndState.DataType type = RoomWndState.DataType.DATA_TYPE_NONE;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public RoomWndState.DataType getType() {
        return type;
    }

    public void setType(RoomWndState.DataType type) {
        this.type = type;
    }
}

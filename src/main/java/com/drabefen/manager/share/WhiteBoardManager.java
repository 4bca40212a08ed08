/*
 * Answers white-board questions by filtering ShareBeanManager's entries by the white-board type,
 * so each call builds a new list and the counts follow the share list, not WhiteBoardModel's map.
 */
package com.drabefen.manager.share;

import com.drabefen.nativeapi.adaptor.RoomWndState;

import java.util.List;

/**
 * 白板共享项的查询
 */
public class WhiteBoardManager {
    /** 同时打开的白板上限 */
    public static final int MAX_WHITE_BOARD = 5;

    public static BaseShareBean getById(long id) {
        for (BaseShareBean bean : ShareBeanManager.getByType(RoomWndState.DataType.DATA_TYPE_WHITEBOARD)) {
            if (bean.getId() == id) {
                return bean;
            }
        }
        return null;
    }

    public static List<BaseShareBean> getAll() {
        return ShareBeanManager.getByType(RoomWndState.DataType.DATA_TYPE_WHITEBOARD);
    }

    public static boolean isEmpty() {
        return getAll().isEmpty();
    }

    public static boolean isFull() {
        // With MAX_WHITE_BOARD 5, a sixth board is refused once five white-board entries exist.
        return getAll().size() >= MAX_WHITE_BOARD;
    }
}
